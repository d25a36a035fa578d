/*
 * Looks up LoadingDialog's spinner image and message text in a view tree and nulls them on unbind.
 */
package com.quanoto.szlr.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  public LoadingDialog_ViewBinding(LoadingDialog target) {
    // LoadingDialog's ButterKnife.bind(this) ends up here, with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing or has the wrong view type.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image_loading, "field 'iv_image'", ImageView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_message = null;
  }
}
