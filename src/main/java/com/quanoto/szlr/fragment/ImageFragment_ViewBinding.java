/*
 * Binds ImageFragment's iv_image to the view with id iv_image inside the given root and clears it
 * on unbind. A missing view fails in the constructor, and a second unbind throws
 * IllegalStateException.
 */
package com.quanoto.szlr.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
  }
}
