/*
 * Looks up the four option TextViews of EditTypeDialog in a view tree, stores them in its fields
 * and nulls them on unbind.
 */
package com.quanoto.szlr.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class EditTypeDialog_ViewBinding implements Unbinder {
  private EditTypeDialog target;

  public EditTypeDialog_ViewBinding(EditTypeDialog target) {
    // Searches from the window's decor view, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EditTypeDialog_ViewBinding(EditTypeDialog target, View source) {
    this.target = target;

    // Throws, naming the field, if an id is missing or is not a TextView.
    target.tv_jingzhunquandi = Utils.findRequiredViewAsType(source, R.id.tv_jingzhunquandi, "field 'tv_jingzhunquandi'", TextView.class);
    target.tv_dadianquandi = Utils.findRequiredViewAsType(source, R.id.tv_dadianquandi, "field 'tv_dadianquandi'", TextView.class);
    target.tv_zouyiquan = Utils.findRequiredViewAsType(source, R.id.tv_zouyiquan, "field 'tv_zouyiquan'", TextView.class);
    target.tv_bianzoubianhua = Utils.findRequiredViewAsType(source, R.id.tv_bianzoubianhua, "field 'tv_bianzoubianhua'", TextView.class);
  }

  @Override
  public void unbind() {
    EditTypeDialog target = this.target;
    // Unbinding twice throws IllegalStateException; the first call drops the target before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jingzhunquandi = null;
    target.tv_dadianquandi = null;
    target.tv_zouyiquan = null;
    target.tv_bianzoubianhua = null;
  }
}
