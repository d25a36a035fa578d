/*
 * Connects XuanzeYinseActivity's four view fields to their views and routes clicks on rl_next to
 * next(); unbind undoes both.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class XuanzeYinseActivity_ViewBinding implements Unbinder {
  private XuanzeYinseActivity target;

  private View view7f0a0229;

  @UiThread
  public XuanzeYinseActivity_ViewBinding(XuanzeYinseActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuanzeYinseActivity_ViewBinding(final XuanzeYinseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.rv_yinse = Utils.findRequiredViewAsType(source, R.id.rv_yinse, "field 'rv_yinse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'next'");
    view7f0a0229 = view;
    // The debouncing listener ignores a click that arrives right after another, so next() cannot
    // fire twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XuanzeYinseActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.ib_back = null;
    target.tv_middle = null;
    target.rv_yinse = null;

    // Detaching the listener drops its reference to the activity.
    view7f0a0229.setOnClickListener(null);
    view7f0a0229 = null;
  }
}
