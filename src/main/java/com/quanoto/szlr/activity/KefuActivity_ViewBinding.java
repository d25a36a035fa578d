/*
 * Binds KefuActivity's views by id and routes their clicks to its methods, then undoes both on
 * unbind. The constructor resolves each view from the source view, stores five of them in activity
 * fields and attaches debounced click listeners to four. ib_back is both a field and a click
 * target. Each clicked view is also kept in a private field so unbind can clear its listener;
 * unbind runs after construction and at most once.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class KefuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which later uses that null as the sign that bindings are already gone.
   */
  private KefuActivity target;

  private View view7f0a0137;

  private View view7f0a02bb;

  private View view7f0a0314;

  private View view7f0a0317;

  public KefuActivity_ViewBinding(KefuActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public KefuActivity_ViewBinding(final KefuActivity target, View source) {
    this.target = target;

    View view;
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // Looked up once as a plain View so the same instance serves both the ib_back field cast and
    // the back() listener.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'back'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view7f0a0137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.iv_qun = Utils.findRequiredViewAsType(source, R.id.iv_qun, "field 'iv_qun'", ImageView.class);
    target.ll_title_root = Utils.findRequiredView(source, R.id.ll_title_root, "field 'll_title_root'");
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'addQQGroup'");
    view7f0a02bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addQQGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "method 'yinsixieyi'");
    view7f0a0314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.yinsixieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'yonghuxieyi'");
    view7f0a0317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.yonghuxieyi();
      }
    });
  }

  @Override
  public void unbind() {
    KefuActivity target = this.target;
    // A second unbind call fails here instead of reaching the view fields, which the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_middle = null;
    target.ib_back = null;
    target.v_bar = null;
    target.iv_qun = null;
    target.ll_title_root = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity even if they outlive this binding.
    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
    view7f0a02bb.setOnClickListener(null);
    view7f0a02bb = null;
    view7f0a0314.setOnClickListener(null);
    view7f0a0314 = null;
    view7f0a0317.setOnClickListener(null);
    view7f0a0317 = null;
  }
}
