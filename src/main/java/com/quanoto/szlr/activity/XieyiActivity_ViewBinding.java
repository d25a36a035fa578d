/*
 * Binds XieyiActivity's title, spacer and WebView fields and sends clicks on the back button to
 * back(). The back view is kept only so unbind can remove its listener. After unbind, the activity
 * fields are null and a second unbind throws.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class XieyiActivity_ViewBinding implements Unbinder {
  private XieyiActivity target;

  private View ibBackView;

  @UiThread
  public XieyiActivity_ViewBinding(XieyiActivity target) {
    // The decor view is the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieyiActivity_ViewBinding(final XieyiActivity target, View source) {
    this.target = target;

    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.wb_data = Utils.findRequiredViewAsType(source, R.id.wb_data, "field 'wb_data'", WebView.class);
    View view;
    // ib_back is bound for a click only and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XieyiActivity target = this.target;
    // The target is cleared first, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_middle = null;
    target.v_bar = null;
    target.wb_data = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
