/*
 * Connects YijianfankuiActivity's three view fields to their views and routes clicks on ib_back
 * and bt_queren to exit() and queren(); unbind undoes both.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class YijianfankuiActivity_ViewBinding implements Unbinder {
  private YijianfankuiActivity target;

  /**
   * The clicked views are kept in fields so unbind can remove their listeners later.
   */
  private View view7f0a0137;

  private View view7f0a0078;

  @UiThread
  public YijianfankuiActivity_ViewBinding(YijianfankuiActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YijianfankuiActivity_ViewBinding(final YijianfankuiActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.et_callback = Utils.findRequiredViewAsType(source, R.id.et_callback, "field 'et_callback'", EditText.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'exit'");
    view7f0a0137 = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap on the submit button runs queren() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_queren, "method 'queren'");
    view7f0a0078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queren();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YijianfankuiActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_callback = null;
    target.tv_middle = null;
    target.v_bar = null;

    // Removing both listeners drops their references to the activity.
    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
    view7f0a0078.setOnClickListener(null);
    view7f0a0078 = null;
  }
}
