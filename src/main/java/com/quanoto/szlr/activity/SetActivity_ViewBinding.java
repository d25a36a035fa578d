/*
 * Butter Knife binding for SetActivity. It finds the annotated views under a root view and writes
 * them into the activity's fields. It then attaches a debounced click listener to each clickable
 * row that calls the matching activity method. It keeps each clicked view so unbind can remove the
 * listeners, and it allows unbind only once.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value marks this binding as already released.
   */
  private SetActivity target;

  /**
   * These views are stored only so that unbind can detach their click listeners.
   */
  private View gerenxinxishoujiqingdanView;
  private View disanfangxinxigongxiangqingdanView;
  private View backView;
  private View qingchuhuancunView;
  private View fuzhiidView;
  private View tuichuView;
  private View zhuxiaoView;

  public SetActivity_ViewBinding(SetActivity target) {
    // Searching from the window's decor view only works once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field in the error message.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    // This variant also casts the found view to TextView and fails with the same description if
    // the type does not match.
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_yonghuid = Utils.findRequiredViewAsType(source, R.id.tv_yonghuid, "field 'tv_yonghuid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gerenxinxishoujiqingdan, "method 'gerenxinxishoujiqingdan'");
    gerenxinxishoujiqingdanView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the next main-thread frame, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gerenxinxishoujiqingdan();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_disanfangxinxigongxiangqingdan, "method 'disanfangxinxigongxiangqingdan'");
    disanfangxinxigongxiangqingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disanfangxinxigongxiangqingdan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qingchuhuancun, "method 'qingchuhuancun'");
    qingchuhuancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qingchuhuancun();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fuzhiid, "method 'fuzhiid'");
    fuzhiidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fuzhiid();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exit, "method 'tuichu'");
    tuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tuichu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuxiao, "method 'zhuxiao'");
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhuxiao();
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view tree from the activity.
    target.v_bar = null;
    target.tv_middle = null;
    target.tv_yonghuid = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    gerenxinxishoujiqingdanView.setOnClickListener(null);
    gerenxinxishoujiqingdanView = null;
    disanfangxinxigongxiangqingdanView.setOnClickListener(null);
    disanfangxinxigongxiangqingdanView = null;
    backView.setOnClickListener(null);
    backView = null;
    qingchuhuancunView.setOnClickListener(null);
    qingchuhuancunView = null;
    fuzhiidView.setOnClickListener(null);
    fuzhiidView = null;
    tuichuView.setOnClickListener(null);
    tuichuView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
  }
}
