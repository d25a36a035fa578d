/*
 * Binds the tv_xingge TextView of an XinggeBiaoqianAdapter row holder to its view when
 * constructed, and clears that field on unbind, so each binding object serves one holder for one
 * bind cycle.
 */
package com.quanoto.szlr.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class XinggeBiaoqianAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XinggeBiaoqianAdapter.ViewHolder target;

  public XinggeBiaoqianAdapter$ViewHolder_ViewBinding(XinggeBiaoqianAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_xingge = Utils.findRequiredViewAsType(source, R.id.tv_xingge, "field 'tv_xingge'", TextView.class);
  }

  @Override
  public void unbind() {
    XinggeBiaoqianAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xingge = null;
  }
}
