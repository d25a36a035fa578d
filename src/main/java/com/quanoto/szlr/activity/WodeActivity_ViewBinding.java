/*
 * Connects a WodeActivity to its layout and tears that link down again. The constructor finds each
 * required view by id under a root view, writes the views into the activity's fields and sets
 * click listeners that call the activity's handler methods. The views that have listeners are also
 * kept in this object, so that unbind can detach them. unbind clears the activity's fields and
 * those listeners, and it may be called only once per binding.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class WodeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, which stays non-null until unbind runs; unbind checks it to detect a
   * second call.
   */
  private WodeActivity target;

  /**
   * This and the following View fields exist only so unbind can remove the click listeners it
   * installed; several of them are never stored on the activity.
   */
  private View ibRightView;

  private View rlYijianfankuiView;

  private View ibBackView;

  private View rlKefuView;

  private View rlHuiyuanchongzhiView;

  private View rlBanbenView;

  private View tvTuichudengluView;

  @UiThread
  public WodeActivity_ViewBinding(WodeActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WodeActivity_ViewBinding(final WodeActivity target, View source) {
    this.target = target;

    // The required-view lookups throw if the id is missing or the view has the wrong type, and the
    // message uses the quoted description to name the failing field.
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", TextView.class);
    View view;
    // ib_right is both a field and a click target, so it is looked up once, cast for the field,
    // and the same view also gets the listener.
    view = Utils.findRequiredView(source, R.id.ib_right, "field 'ib_right' and method 'shezhi'");
    target.ib_right = Utils.castView(view, R.id.ib_right, "field 'ib_right'", ImageButton.class);
    ibRightView = view;
    // The debouncing listener ignores clicks that come before the previous one has finished, so a
    // fast double tap calls shezhi only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shezhi();
      }
    });
    target.v_banbentishi = Utils.findRequiredView(source, R.id.v_banbentishi, "field 'v_banbentishi'");
    // The remaining views are bound for clicks only; the activity never receives a reference to
    // them.
    view = Utils.findRequiredView(source, R.id.rl_yijianfankui, "method 'yijianfankui'");
    rlYijianfankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yijianfankui();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kefu, "method 'kefu'");
    rlKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huiyuanchongzhi, "method 'huiyuanchongzhi'");
    rlHuiyuanchongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huiyuanchongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_banben, "method 'banben'");
    rlBanbenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.banben();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuichudenglu, "method 'tuichu'");
    tvTuichudengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tuichu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WodeActivity target = this.target;
    // A second unbind fails loudly instead of hitting the listener views, which were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_middle = null;
    target.v_bar = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_banben = null;
    target.ib_right = null;
    target.v_banbentishi = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // holds the activity through the captured target.
    ibRightView.setOnClickListener(null);
    ibRightView = null;
    rlYijianfankuiView.setOnClickListener(null);
    rlYijianfankuiView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rlKefuView.setOnClickListener(null);
    rlKefuView = null;
    rlHuiyuanchongzhiView.setOnClickListener(null);
    rlHuiyuanchongzhiView = null;
    rlBanbenView.setOnClickListener(null);
    rlBanbenView = null;
    tvTuichudengluView.setOnClickListener(null);
    tvTuichudengluView = null;
  }
}
