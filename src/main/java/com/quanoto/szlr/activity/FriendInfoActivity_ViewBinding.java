/*
 * Binds eleven view fields of the companion profile screen and routes taps on seven views to its
 * back, play and edit methods. ib_back and ib_play are both fields and click targets, so each is
 * looked up once and then cast. Every clicked view is also kept here so unbind() can remove its
 * listener, and unbind() clears the same fields it set.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class FriendInfoActivity_ViewBinding implements Unbinder {
  private FriendInfoActivity target;

  /**
   * These hold the clicked views only for unbind(); the activity never sees them.
   */
  private View ibBackView;

  private View ibPlayView;

  private View tvYinsexiugaiView;

  private View ibXinggexiugaiView;

  private View ibJinglixiugaiView;

  private View ibGuanxixiugaiView;

  private View ibNamesexxingxiangeditView;

  /**
   * The decor view is the lookup root, so the activity's content view must be set before this
   * runs.
   */
  public FriendInfoActivity_ViewBinding(FriendInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout without one of these ids fails here instead of leaving a
   * null field.
   */
  public FriendInfoActivity_ViewBinding(final FriendInfoActivity target, View source) {
    this.target = target;

    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    View view;
    // The description names both the field and the method, so an error for a missing view states
    // every use of it.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'back'");
    // castView checks that the found view is an ImageButton before it is stored.
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener drops a rapid second tap, so a double tap on back runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.iv_friendhead = Utils.findRequiredViewAsType(source, R.id.iv_friendhead, "field 'iv_friendhead'", ImageView.class);
    target.tv_friendname = Utils.findRequiredViewAsType(source, R.id.tv_friendname, "field 'tv_friendname'", TextView.class);
    target.iv_friendxingbie = Utils.findRequiredViewAsType(source, R.id.iv_friendxingbie, "field 'iv_friendxingbie'", ImageView.class);
    target.tv_guanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tv_guanxi'", TextView.class);
    target.tv_jingli = Utils.findRequiredViewAsType(source, R.id.tv_jingli, "field 'tv_jingli'", TextView.class);
    target.fl_xingge = Utils.findRequiredViewAsType(source, R.id.fl_xingge, "field 'fl_xingge'", TagFlowLayout.class);
    target.tv_yinseleixing = Utils.findRequiredViewAsType(source, R.id.tv_yinseleixing, "field 'tv_yinseleixing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_play, "field 'ib_play' and method 'play'");
    target.ib_play = Utils.castView(view, R.id.ib_play, "field 'ib_play'", ImageButton.class);
    ibPlayView = view;
    // A rapid second tap is dropped here too, which keeps one double tap from toggling play and
    // pause at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    // The edit views are only click targets, so they get no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_yinsexiugai, "method 'yinsexiugai'");
    tvYinsexiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsexiugai();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_xinggexiugai, "method 'xinggexiugai'");
    ibXinggexiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xinggexiugai();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_jinglixiugai, "method 'jinglixiugai'");
    ibJinglixiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jinglixiugai();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_guanxixiugai, "method 'guanxixiugai'");
    ibGuanxixiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guanxixiugai();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_namesexxingxiangedit, "method 'namesexxingxiangedit'");
    ibNamesexxingxiangeditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.namesexxingxiangedit();
      }
    });
  }

  @Override
  public void unbind() {
    FriendInfoActivity target = this.target;
    // Unbinding is one-shot: target is cleared before anything else, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the views once they are unbound.
    target.v_bar = null;
    target.ib_back = null;
    target.tv_middle = null;
    target.iv_friendhead = null;
    target.tv_friendname = null;
    target.iv_friendxingbie = null;
    target.tv_guanxi = null;
    target.tv_jingli = null;
    target.fl_xingge = null;
    target.tv_yinseleixing = null;
    target.ib_play = null;

    // The listeners capture the final target, so clearing them stops the views from holding the
    // activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibPlayView.setOnClickListener(null);
    ibPlayView = null;
    tvYinsexiugaiView.setOnClickListener(null);
    tvYinsexiugaiView = null;
    ibXinggexiugaiView.setOnClickListener(null);
    ibXinggexiugaiView = null;
    ibJinglixiugaiView.setOnClickListener(null);
    ibJinglixiugaiView = null;
    ibGuanxixiugaiView.setOnClickListener(null);
    ibGuanxixiugaiView = null;
    ibNamesexxingxiangeditView.setOnClickListener(null);
    ibNamesexxingxiangeditView = null;
  }
}
