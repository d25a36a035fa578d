/*
 * Binds the login screen's title, status-bar spacer and two input fields into the activity, and
 * sends taps on the back and login buttons to back() and login(). The clicked views are kept only
 * so unbind() can detach their listeners and clear every field it set.
 */
package com.quanoto.szlr.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.szlr.R;

public class AdminLoginActivity_ViewBinding implements Unbinder {
  private AdminLoginActivity target;

  private View ibBackView;

  private View btLoginView;

  /**
   * The window's decor view is the lookup root, so the activity's content view must already be set
   * for the lookups to find their ids.
   */
  public AdminLoginActivity_ViewBinding(AdminLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdminLoginActivity_ViewBinding(final AdminLoginActivity target, View source) {
    this.target = target;

    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.et_admin = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_admin'", EditText.class);
    target.et_passwrod = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_passwrod'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'login'");
    btLoginView = view;
    // The debouncing listener drops a rapid second tap, so a double tap on the login button does
    // not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    AdminLoginActivity target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_middle = null;
    target.v_bar = null;
    target.et_admin = null;
    target.et_passwrod = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // holding the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
