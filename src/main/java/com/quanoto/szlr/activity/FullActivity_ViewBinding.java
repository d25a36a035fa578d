/*
 * Connects a FullActivity to its layout. The constructor looks up the status-bar spacer and the
 * right-hand text view and stores them on the activity. It also routes ib_back clicks to
 * target.back() through a debounced listener. unbind() reverses all of this.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class FullActivity_ViewBinding implements Unbinder {
  private FullActivity target;

  private View ibBackView;

  public FullActivity_ViewBinding(FullActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullActivity_ViewBinding(final FullActivity target, View source) {
    this.target = target;

    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    View view;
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
  public void unbind() {
    FullActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.tv_right = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
