/*
 * Connects XuanzeJingliActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each view under the given root, stores it in the target's field and
 * attaches listeners that call back() for ib_back and next() for rl_next. The two clickable views
 * are also kept in fields so unbind() can detach their listeners. unbind() may be called only
 * once, and it drops every reference to the target's views.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class XuanzeJingliActivity_ViewBinding implements Unbinder {
  private XuanzeJingliActivity target;

  private View view2131362103;

  private View view2131362345;

  public XuanzeJingliActivity_ViewBinding(XuanzeJingliActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public XuanzeJingliActivity_ViewBinding(final XuanzeJingliActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names the
    // field.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'back'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view2131362103 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.rv_jingli = Utils.findRequiredViewAsType(source, R.id.rv_jingli, "field 'rv_jingli'", RecyclerView.class);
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
    XuanzeJingliActivity target = this.target;
    // A second call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.ib_back = null;
    target.tv_middle = null;
    target.rv_jingli = null;

    view2131362103.setOnClickListener(null);
    view2131362103 = null;
    view2131362345.setOnClickListener(null);
    view2131362345 = null;
  }
}
