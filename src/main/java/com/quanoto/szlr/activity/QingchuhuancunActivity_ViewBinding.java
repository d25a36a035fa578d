/*
 * Connects QingchuhuancunActivity's three display views to its fields and sends clicks on
 * tv_qingchu and ib_back to qingchu and back. Neither clickable view has a field on the activity,
 * so each is held here only to detach its listener in unbind. unbind clears fields and listeners
 * once and throws if it is called again.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class QingchuhuancunActivity_ViewBinding implements Unbinder {
  private QingchuhuancunActivity target;

  private View qingchuClickView;

  private View backClickView;

  public QingchuhuancunActivity_ViewBinding(QingchuhuancunActivity target) {
    // Looks views up from the window's decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public QingchuhuancunActivity_ViewBinding(final QingchuhuancunActivity target, View source) {
    this.target = target;

    View view;
    // The label that the size and delete threads post their text into.
    target.tv_huancundaxiao = Utils.findRequiredViewAsType(source, R.id.tv_huancundaxiao, "field 'tv_huancundaxiao'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qingchu, "method 'qingchu'");
    qingchuClickView = view;
    // Debounced, so a quick double tap reaches qingchu once, and qingchu's own flags filter
    // further taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qingchu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    QingchuhuancunActivity target = this.target;
    // target also marks whether the binding is live; a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_huancundaxiao = null;
    target.v_bar = null;
    target.tv_middle = null;

    // Listeners go before the references so the views stop calling qingchu or back after unbind.
    qingchuClickView.setOnClickListener(null);
    qingchuClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
