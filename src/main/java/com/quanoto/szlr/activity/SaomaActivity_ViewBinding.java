/*
 * Binds SaomaActivity's status-bar spacer and title root, and routes clicks on ib_right to back
 * and on rl_xiangce to xiangce. The two click views have no fields on the activity and are kept
 * here only so unbind can remove their listeners. unbind nulls the fields and listeners, and
 * throws if the binding was already cleared.
 */
package com.quanoto.szlr.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class SaomaActivity_ViewBinding implements Unbinder {
  private SaomaActivity target;

  private View ibRightClickView;

  private View xiangceClickView;

  /**
   * Using the decor view as the lookup root requires the layout to be in place first.
   */
  public SaomaActivity_ViewBinding(SaomaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaomaActivity_ViewBinding(final SaomaActivity target, View source) {
    this.target = target;

    View view;
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    // Bound as a plain View because the activity only changes its background color.
    target.ll_title_root = Utils.findRequiredView(source, R.id.ll_title_root, "field 'll_title_root'");
    view = Utils.findRequiredView(source, R.id.ib_right, "method 'back'");
    ibRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiangce, "method 'xiangce'");
    xiangceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiangce();
      }
    });
  }

  @Override
  public void unbind() {
    SaomaActivity target = this.target;
    // target doubles as the live flag, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.ll_title_root = null;

    // With the listeners removed, a late tap can no longer call back or xiangce on the unbound
    // activity.
    ibRightClickView.setOnClickListener(null);
    ibRightClickView = null;
    xiangceClickView.setOnClickListener(null);
    xiangceClickView = null;
  }
}
