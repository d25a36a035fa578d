/*
 * Binds both ImageViews of a XuanzeXingxiangAdapter row, iv_xingxiang and iv_xuanze, into the
 * holder on construction. Both fields are cleared together on unbind.
 */
package com.quanoto.szlr.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class XuanzeXingxiangAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XuanzeXingxiangAdapter.ViewHolder target;

  public XuanzeXingxiangAdapter$ViewHolder_ViewBinding(XuanzeXingxiangAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_xingxiang = Utils.findRequiredViewAsType(source, R.id.iv_xingxiang, "field 'iv_xingxiang'", ImageView.class);
    target.iv_xuanze = Utils.findRequiredViewAsType(source, R.id.iv_xuanze, "field 'iv_xuanze'", ImageView.class);
  }

  @Override
  public void unbind() {
    XuanzeXingxiangAdapter.ViewHolder target = this.target;
    // The null check makes a repeated unbind throw rather than clear fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_xingxiang = null;
    target.iv_xuanze = null;
  }
}
