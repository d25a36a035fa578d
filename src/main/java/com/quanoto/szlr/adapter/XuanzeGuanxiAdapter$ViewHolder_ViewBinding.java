/*
 * Finds the tv_miaoshu TextView inside a XuanzeGuanxiAdapter row and stores it on the holder;
 * unbind drops both the holder reference and that field.
 */
package com.quanoto.szlr.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class XuanzeGuanxiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XuanzeGuanxiAdapter.ViewHolder target;

  public XuanzeGuanxiAdapter$ViewHolder_ViewBinding(XuanzeGuanxiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
  }

  @Override
  public void unbind() {
    XuanzeGuanxiAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_miaoshu = null;
  }
}
