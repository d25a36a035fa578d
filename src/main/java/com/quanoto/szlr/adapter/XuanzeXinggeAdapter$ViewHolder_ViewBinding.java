/*
 * Sets the tv_miaoshu TextView of a XuanzeXinggeAdapter holder from the row view, and nulls it
 * when the binding is released.
 */
package com.quanoto.szlr.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class XuanzeXinggeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XuanzeXinggeAdapter.ViewHolder target;

  public XuanzeXinggeAdapter$ViewHolder_ViewBinding(XuanzeXinggeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
  }

  @Override
  public void unbind() {
    XuanzeXinggeAdapter.ViewHolder target = this.target;
    // Guards against a double unbind: after the first call the target is null, so the second
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_miaoshu = null;
  }
}
