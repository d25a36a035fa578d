/*
 * Copies the six TextView references from an inflated view tree into AddTypeDialog's fields and
 * clears them again on unbind. The dialog's ButterKnife.bind(this, view) reaches the two-argument
 * constructor with the inflated layout as source.
 */
package com.quanoto.szlr.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class AddTypeDialog_ViewBinding implements Unbinder {
  private AddTypeDialog target;

  public AddTypeDialog_ViewBinding(AddTypeDialog target) {
    // Uses the window's decor view as the search root, so the content must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddTypeDialog_ViewBinding(AddTypeDialog target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view is not a
    // TextView, so a layout missing any of these ids fails at bind time.
    target.tv_jingzhunquandi = Utils.findRequiredViewAsType(source, R.id.tv_jingzhunquandi, "field 'tv_jingzhunquandi'", TextView.class);
    target.tv_dadianquandi = Utils.findRequiredViewAsType(source, R.id.tv_dadianquandi, "field 'tv_dadianquandi'", TextView.class);
    target.tv_zouyiquan = Utils.findRequiredViewAsType(source, R.id.tv_zouyiquan, "field 'tv_zouyiquan'", TextView.class);
    target.tv_bianzoubianhua = Utils.findRequiredViewAsType(source, R.id.tv_bianzoubianhua, "field 'tv_bianzoubianhua'", TextView.class);
    target.tv_koulintianjia = Utils.findRequiredViewAsType(source, R.id.tv_koulintianjia, "field 'tv_koulintianjia'", TextView.class);
    target.tv_quxiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
  }

  @Override
  public void unbind() {
    AddTypeDialog target = this.target;
    // A second unbind throws rather than passing silently; the target reference is dropped before
    // the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jingzhunquandi = null;
    target.tv_dadianquandi = null;
    target.tv_zouyiquan = null;
    target.tv_bianzoubianhua = null;
    target.tv_koulintianjia = null;
    target.tv_quxiao = null;
  }
}
