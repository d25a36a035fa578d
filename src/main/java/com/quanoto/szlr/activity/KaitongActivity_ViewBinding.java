/*
 * Connects a KaitongActivity to its layout. The constructor looks up the spacer, avatar, nickname,
 * price grid, price label, expiry text and membership-text views by id and assigns them to the
 * activity's fields. It then wires ib_back to back() and rl_confirm to confirm(), each with a
 * debounced listener. unbind() clears the seven fields and both listeners, and may run only once.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class KaitongActivity_ViewBinding implements Unbinder {
  private KaitongActivity target;

  private View ibBackView;

  private View rlConfirmView;

  public KaitongActivity_ViewBinding(KaitongActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public KaitongActivity_ViewBinding(final KaitongActivity target, View source) {
    this.target = target;

    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.rv_jiage = Utils.findRequiredViewAsType(source, R.id.rv_jiage, "field 'rv_jiage'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_daoqiriqi = Utils.findRequiredViewAsType(source, R.id.tv_daoqiriqi, "field 'tv_daoqiriqi'", TextView.class);
    target.tv_huiyuanneirong = Utils.findRequiredViewAsType(source, R.id.tv_huiyuanneirong, "field 'tv_huiyuanneirong'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The view variable is reused, so rlConfirmView keeps its own reference for unbind to detach
    // the listener later.
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'confirm'");
    rlConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    KaitongActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.iv_head = null;
    target.tv_nickname = null;
    target.rv_jiage = null;
    target.tv_price = null;
    target.tv_daoqiriqi = null;
    target.tv_huiyuanneirong = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
  }
}
