/*
 * Fills FasongxiaoxiDialog's input and send fields from a view tree and clears them on unbind.
 */
package com.quanoto.szlr.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class FasongxiaoxiDialog_ViewBinding implements Unbinder {
  private FasongxiaoxiDialog target;

  public FasongxiaoxiDialog_ViewBinding(FasongxiaoxiDialog target) {
    // Uses the decor view as root, so it works only once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public FasongxiaoxiDialog_ViewBinding(FasongxiaoxiDialog target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or belongs to another view type.
    target.et_xiaoxi = Utils.findRequiredViewAsType(source, R.id.et_xiaoxi, "field 'et_xiaoxi'", EditText.class);
    target.tv_fasong = Utils.findRequiredViewAsType(source, R.id.tv_fasong, "field 'tv_fasong'", TextView.class);
  }

  @Override
  public void unbind() {
    FasongxiaoxiDialog target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_xiaoxi = null;
    target.tv_fasong = null;
  }
}
