/*
 * Connects an ImageShowActivity to its layout. The constructor finds the pager, the status-bar
 * spacer and the counter text by id and stores them on the activity. It also routes ib_back clicks
 * to target.back() through a debounced listener. unbind() nulls those fields, detaches the click
 * listener and throws if called twice.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class ImageShowActivity_ViewBinding implements Unbinder {
  private ImageShowActivity target;

  private View ibBackView;

  public ImageShowActivity_ViewBinding(ImageShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageShowActivity_ViewBinding(final ImageShowActivity target, View source) {
    this.target = target;

    target.vp_image = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vp_image'", ViewPager.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_mulu = Utils.findRequiredViewAsType(source, R.id.tv_mulu, "field 'tv_mulu'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ImageShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_image = null;
    target.v_bar = null;
    target.tv_mulu = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer reaches it.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
