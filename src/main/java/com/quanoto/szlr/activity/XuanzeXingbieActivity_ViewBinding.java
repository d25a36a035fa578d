/*
 * Connects XuanzeXingbieActivity's annotated fields and click methods to its layout. ib_back,
 * tv_nan, tv_nv and rl_next each get a listener that calls back(), nan(), nv() or next() in turn.
 * Those four views are held in fields so unbind() can remove the listeners. v_bar and tv_middle
 * are only looked up and assigned.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class XuanzeXingbieActivity_ViewBinding implements Unbinder {
  private XuanzeXingbieActivity target;

  private View view2131362103;

  private View view2131362540;

  private View view2131362545;

  private View view2131362345;

  public XuanzeXingbieActivity_ViewBinding(XuanzeXingbieActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XuanzeXingbieActivity_ViewBinding(final XuanzeXingbieActivity target, View source) {
    this.target = target;

    View view;
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    // One lookup serves both the field and the click handler; castView throws if the view is not
    // an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'back'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view2131362103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // tv_nan and tv_nv are fields as well as click targets, which lets nan() and nv() restyle both
    // buttons.
    view = Utils.findRequiredView(source, R.id.tv_nan, "field 'tv_nan' and method 'nan'");
    target.tv_nan = Utils.castView(view, R.id.tv_nan, "field 'tv_nan'", TextView.class);
    view2131362540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nv, "field 'tv_nv' and method 'nv'");
    target.tv_nv = Utils.castView(view, R.id.tv_nv, "field 'tv_nv'", TextView.class);
    view2131362545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nv();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'next'");
    view2131362345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    XuanzeXingbieActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.ib_back = null;
    target.tv_middle = null;
    target.tv_nan = null;
    target.tv_nv = null;

    // Removing each listener breaks the link from the views back to the activity through the
    // anonymous listeners.
    view2131362103.setOnClickListener(null);
    view2131362103 = null;
    view2131362540.setOnClickListener(null);
    view2131362540 = null;
    view2131362545.setOnClickListener(null);
    view2131362545 = null;
    view2131362345.setOnClickListener(null);
    view2131362345 = null;
  }
}
