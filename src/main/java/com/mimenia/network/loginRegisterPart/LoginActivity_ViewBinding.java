/*
 * Connects LoginActivity's view fields to the views in its layout and sends clicks on the
 * forgot-password text and the login button to LoginActivity.onViewClicked. The one-argument
 * constructor searches the window's decor view. Each lookup fails with an exception if the id is
 * absent or the view has the wrong type. unbind undoes everything once: it nulls the activity's
 * fields and removes the two click listeners.
 */
package com.mimenia.network.loginRegisterPart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.PasswordEditText;

import top.androidman.SuperButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These two clickable views are kept separately so unbind can detach their listeners after the
   * activity's fields are already null.
   */
  private View tvForgetPasswordView;

  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", PasswordEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.tvLoginErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_login_error_tip, "field 'tvLoginErrorTip'", AppCompatTextView.class);
    View view;
    // The description string is only used in the exception message when the view is missing. It
    // names both the field and the click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap on login does
    // not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", SuperButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoRegister = Utils.findRequiredViewAsType(source, R.id.tvGoRegister, "field 'tvGoRegister'", TextView.class);
    target.tvRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.tvRegisterProtocol, "field 'tvRegisterProtocol'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPassword = null;
    target.etPhone = null;
    target.tvLoginErrorTip = null;
    target.tvForgetPassword = null;
    target.btnLogin = null;
    target.tvGoRegister = null;
    target.tvRegisterProtocol = null;
    target.checkbox = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // view.
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
