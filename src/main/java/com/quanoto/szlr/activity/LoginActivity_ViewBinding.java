/*
 * Connects LoginActivity's layout to its fields and click handlers. Five views are stored in
 * activity fields, and seven get debounced click listeners that call sendCode, exit, testlogin,
 * wxlogin, yinsixieyi, yonghuxieyi and login. tv_sendcode is both a field and a click target, so
 * it is found once and then cast. Each view with a listener is also kept in a private field so
 * unbind can detach it. Construction comes first, and unbind may run only once.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0a0301;

  private View view7f0a0139;

  private View view7f0a02eb;

  private View view7f0a0230;

  private View view7f0a0314;

  private View view7f0a0317;

  private View view7f0a02e3;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Defaults the lookup root to the decor view, so ids are resolved across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing, so a layout without any of these views fails
    // here at bind time rather than later with a null field.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tv_sendcode' and method 'sendCode'");
    target.tv_sendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tv_sendcode'", TextView.class);
    view7f0a0301 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being processed on the main thread, so a fast double tap calls sendCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendCode();
      }
    });
    target.cb_xieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cb_xieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'exit'");
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.exit();
      }
    });
    // Only a listener is bound for tv_name; the activity has no field for it, so testlogin sees
    // the taps but never the view itself.
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'testlogin'");
    view7f0a02eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.testlogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wxlogin, "method 'wxlogin'");
    view7f0a0230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.wxlogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "method 'yinsixieyi'");
    view7f0a0314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.yinsixieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'yonghuxieyi'");
    view7f0a0317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.yonghuxieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'login'");
    view7f0a02e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second call, by which time every field here is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_sendcode = null;
    target.cb_xieyi = null;

    // Each listener is cleared before its reference is dropped, so a view that outlives the
    // binding no longer calls into the finished activity.
    view7f0a0301.setOnClickListener(null);
    view7f0a0301 = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a02eb.setOnClickListener(null);
    view7f0a02eb = null;
    view7f0a0230.setOnClickListener(null);
    view7f0a0230 = null;
    view7f0a0314.setOnClickListener(null);
    view7f0a0314 = null;
    view7f0a0317.setOnClickListener(null);
    view7f0a0317 = null;
    view7f0a02e3.setOnClickListener(null);
    view7f0a02e3 = null;
  }
}
