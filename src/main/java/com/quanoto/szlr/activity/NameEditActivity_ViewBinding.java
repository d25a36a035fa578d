/*
 * Attaches NameEditActivity's views to its fields and routes clicks on ib_back and rl_next to back
 * and next, then reverses this in unbind. ib_back is both a field and a click target, while
 * rl_next is only a click target, so its View lives only in nextClickView. Any required id missing
 * from the layout makes the constructor fail at once.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class NameEditActivity_ViewBinding implements Unbinder {
  private NameEditActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View backClickView;

  private View nextClickView;

  public NameEditActivity_ViewBinding(NameEditActivity target) {
    // Looks views up from the decor view, which needs the activity's layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public NameEditActivity_ViewBinding(final NameEditActivity target, View source) {
    this.target = target;

    View view;
    // v_bar is bound as a plain View because the activity only changes its height.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'back'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'next'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    NameEditActivity target = this.target;
    // target also serves as the bound flag, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.ib_back = null;
    target.tv_middle = null;
    target.et_name = null;

    // Detaching the listeners stops later clicks from calling back or next on an activity whose
    // fields are already null.
    backClickView.setOnClickListener(null);
    backClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
