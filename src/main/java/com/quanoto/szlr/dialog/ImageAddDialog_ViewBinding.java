/*
 * Assigns ImageAddDialog's three TextView fields from a view tree and nulls them on unbind.
 */
package com.quanoto.szlr.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class ImageAddDialog_ViewBinding implements Unbinder {
  private ImageAddDialog target;

  public ImageAddDialog_ViewBinding(ImageAddDialog target) {
    // Takes the window's decor view as root, which contains the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ImageAddDialog_ViewBinding(ImageAddDialog target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or is not a TextView.
    target.tv_paizhao = Utils.findRequiredViewAsType(source, R.id.tv_paizhao, "field 'tv_paizhao'", TextView.class);
    target.tv_xiangce = Utils.findRequiredViewAsType(source, R.id.tv_xiangce, "field 'tv_xiangce'", TextView.class);
    target.tv_quxiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageAddDialog target = this.target;
    // Unbinding a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_paizhao = null;
    target.tv_xiangce = null;
    target.tv_quxiao = null;
  }
}
