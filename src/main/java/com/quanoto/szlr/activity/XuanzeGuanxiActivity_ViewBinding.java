/*
 * Binds XuanzeGuanxiActivity's spacer, back button, title and grid fields. It sends clicks on the
 * back button to back() and clicks on rl_next to next(). Both click views are kept so unbind can
 * detach their listeners, and a second unbind throws.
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

public class XuanzeGuanxiActivity_ViewBinding implements Unbinder {
  private XuanzeGuanxiActivity target;

  private View ibBackView;

  private View rlNextView;

  @UiThread
  public XuanzeGuanxiActivity_ViewBinding(XuanzeGuanxiActivity target) {
    // The decor view is the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuanzeGuanxiActivity_ViewBinding(final XuanzeGuanxiActivity target, View source) {
    this.target = target;

    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    View view;
    // ib_back is both a field and a click target, so it is looked up once, cast for the field, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'back'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.rv_guanxi = Utils.findRequiredViewAsType(source, R.id.rv_guanxi, "field 'rv_guanxi'", RecyclerView.class);
    // rl_next is bound for a click only; the activity holds no reference to it.
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'next'");
    rlNextView = view;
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
    XuanzeGuanxiActivity target = this.target;
    // The target is cleared first, so any later call fails here before touching the listener
    // views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.ib_back = null;
    target.tv_middle = null;
    target.rv_guanxi = null;

    // Removing the listeners drops the anonymous classes that hold the activity through the
    // captured target.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
