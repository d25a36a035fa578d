/*
 * Looks up the three row views of a XuanzeYinseAdapter.ViewHolder by id and assigns them to the
 * holder's fields, and clears them again on unbind. The holder constructor calls ButterKnife.bind,
 * which creates this binder before any field is read.
 */
package com.quanoto.szlr.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class XuanzeYinseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XuanzeYinseAdapter.ViewHolder target;

  public XuanzeYinseAdapter$ViewHolder_ViewBinding(XuanzeYinseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the item
    // layout or has another view type, so layout and field types must stay in step.
    target.tv_leixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
    target.ib_bofang = Utils.findRequiredViewAsType(source, R.id.ib_bofang, "field 'ib_bofang'", ImageButton.class);
    target.iv_xuanze = Utils.findRequiredViewAsType(source, R.id.iv_xuanze, "field 'iv_xuanze'", ImageView.class);
  }

  @Override
  public void unbind() {
    XuanzeYinseAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_leixing = null;
    target.ib_bofang = null;
    target.iv_xuanze = null;
  }
}
