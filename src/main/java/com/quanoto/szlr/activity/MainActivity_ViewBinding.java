/*
 * Binds MainActivity's layout views into its fields and wires four debounced click handlers, then
 * undoes both in unbind. The constructor looks up each view by id under the source view, and Utils
 * fails right away if a required view is missing or has the wrong type. For each clickable view
 * the raw View is kept here so unbind can later detach its listener. unbind may run only once: it
 * clears target first, so a second call throws, and it nulls every field it assigned.
 */
package com.quanoto.szlr.activity;

import ai.guiji.duix.sdk.client.render.DUIXTextureView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;
import com.quanoto.szlr.views.MineRecordButton;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which also marks the binding
   * as cleared.
   */
  private MainActivity target;

  /**
   * The four *ClickView fields hold the views that got listeners, so unbind can reach them even
   * where the activity has no matching field, as with tv_wode.
   */
  private View ibMoshiClickView;

  private View tvDaziClickView;

  private View llHeadClickView;

  private View tvWodeClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.du_view = Utils.findRequiredViewAsType(source, R.id.du_view, "field 'du_view'", DUIXTextureView.class);
    // One lookup serves both the field and the click handler, and the description names both uses
    // so an error for a missing view points at each.
    view = Utils.findRequiredView(source, R.id.ib_moshi, "field 'ib_moshi' and method 'moshiqiehuan'");
    target.ib_moshi = Utils.castView(view, R.id.ib_moshi, "field 'ib_moshi'", ImageButton.class);
    ibMoshiClickView = view;
    // DebouncingOnClickListener drops clicks that arrive back to back, so rapid taps reach
    // moshiqiehuan once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moshiqiehuan();
      }
    });
    target.rb_record = Utils.findRequiredViewAsType(source, R.id.rb_record, "field 'rb_record'", MineRecordButton.class);
    view = Utils.findRequiredView(source, R.id.tv_dazi, "field 'tv_dazi' and method 'showMessageDialog'");
    target.tv_dazi = Utils.castView(view, R.id.tv_dazi, "field 'tv_dazi'", TextView.class);
    tvDaziClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMessageDialog();
      }
    });
    target.rv_liaotianjilu = Utils.findRequiredViewAsType(source, R.id.rv_liaotianjilu, "field 'rv_liaotianjilu'", RecyclerView.class);
    target.iv_friendhead = Utils.findRequiredViewAsType(source, R.id.iv_friendhead, "field 'iv_friendhead'", ImageView.class);
    target.tv_friendname = Utils.findRequiredViewAsType(source, R.id.tv_friendname, "field 'tv_friendname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'll_head' and method 'friendinfo'");
    target.ll_head = Utils.castView(view, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    llHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendinfo();
      }
    });
    target.ll_wode = Utils.findRequiredViewAsType(source, R.id.ll_wode, "field 'll_wode'", LinearLayout.class);
    // tv_wode is bound only for its click and no activity field is assigned, so for this view
    // unbind only has tvWodeClickView to clear.
    view = Utils.findRequiredView(source, R.id.tv_wode, "method 'wode'");
    tvWodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wode();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.du_view = null;
    target.ib_moshi = null;
    target.rb_record = null;
    target.tv_dazi = null;
    target.rv_liaotianjilu = null;
    target.iv_friendhead = null;
    target.tv_friendname = null;
    target.ll_head = null;
    target.ll_wode = null;

    // Listeners are removed before the references are dropped, so clicks on views that outlive
    // this binding no longer call into the activity.
    ibMoshiClickView.setOnClickListener(null);
    ibMoshiClickView = null;
    tvDaziClickView.setOnClickListener(null);
    tvDaziClickView = null;
    llHeadClickView.setOnClickListener(null);
    llHeadClickView = null;
    tvWodeClickView.setOnClickListener(null);
    tvWodeClickView = null;
  }
}
