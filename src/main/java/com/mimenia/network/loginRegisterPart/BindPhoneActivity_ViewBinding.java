/*
 * Binds BindPhoneActivity's six view fields by id, from the activity's decor view or from a given
 * root, and sends clicks on the login button to the no-argument onViewClicked. A missing view, or
 * one of another type, makes the lookup throw with the quoted field description. unbind nulls the
 * fields, detaches the listener and throws if called twice.
 */
package com.mimenia.network.loginRegisterPart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.CountDownTextView;

import top.androidman.SuperButton;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Only btn_login gets a listener here; the countdown view's click handler is set in
   * BindPhoneActivity.initListener.
   */
  private View btnLoginClickView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.tvLoginErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_login_error_tip, "field 'tvLoginErrorTip'", AppCompatTextView.class);
    target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'edtSmsCode'", AppCompatEditText.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.countDownTextView, "field 'countDownTextView'", CountDownTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", SuperButton.class);
    btnLoginClickView = view;
    // Debounced, so repeated taps on the login button while one is being handled do not send a
    // second binding request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of detaching a
    // listener from an already-null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.tvLoginErrorTip = null;
    target.edtSmsCode = null;
    target.countDownTextView = null;
    target.btnLogin = null;

    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
  }
}
