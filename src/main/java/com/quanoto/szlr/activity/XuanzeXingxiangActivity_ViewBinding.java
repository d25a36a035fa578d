/*
 * Attaches XuanzeXingxiangActivity's fields and click handlers to its inflated layout.
 * Construction finds the status bar placeholder, back button, title and appearance grid, and wires
 * debounced clicks on the back button and next row to back() and next(). unbind() nulls those
 * fields, removes both listeners and throws if it is called again.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class XuanzeXingxiangActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind() so a second call fails fast.
   */
  private XuanzeXingxiangActivity target;

  /**
   * Holds the back button so its listener can be removed later, separately from the ib_back field.
   */
  private View view7f0a0137;

  /**
   * The next row is kept only here because the activity declares no field for it.
   */
  private View view7f0a0229;

  @UiThread
  public XuanzeXingxiangActivity_ViewBinding(XuanzeXingxiangActivity target) {
    // Searches the whole window content through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuanzeXingxiangActivity_ViewBinding(final XuanzeXingxiangActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails immediately, with the quoted description naming the field.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'back'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view7f0a0137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // The grid must be a RecyclerView; the typed lookup fails if the view has another type.
    target.rv_xingxiang = Utils.findRequiredViewAsType(source, R.id.rv_xingxiang, "field 'rv_xingxiang'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'next'");
    view7f0a0229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XuanzeXingxiangActivity target = this.target;
    // Rejects a repeated unbind, since the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.ib_back = null;
    target.tv_middle = null;
    target.rv_xingxiang = null;

    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
    view7f0a0229.setOnClickListener(null);
    view7f0a0229 = null;
  }
}
