/*
 * Connects ForgetPasswordV2Activity's annotated view fields to views found by id and sends the
 * submit button's clicks to onViewClicked, following ButterKnife's binding pattern. unbind undoes
 * all of it and may be called only once.
 */
package com.mimenia.network.loginRegisterPart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.CountDownTextView;

/**
 * Keeps the target and the button so unbind can clear the fields and detach the click listener.
 */
public class ForgetPasswordV2Activity_ViewBinding implements Unbinder {
  private ForgetPasswordV2Activity target;

  private View viewBtnForgetPassword;

  @UiThread
  public ForgetPasswordV2Activity_ViewBinding(ForgetPasswordV2Activity target) {
    // Searches the window's decor view, which contains the whole content layout set for the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordV2Activity_ViewBinding(final ForgetPasswordV2Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these ids fails at bind time instead of later with a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'edtSmsCode'", AppCompatEditText.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.countDownTextView, "field 'countDownTextView'", CountDownTextView.class);
    target.rlSmsVerCode = Utils.findRequiredViewAsType(source, R.id.rl_sms_verCode, "field 'rlSmsVerCode'", RelativeLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", ClearEditText.class);
    target.rlPasswordInput = Utils.findRequiredViewAsType(source, R.id.rl_password_input, "field 'rlPasswordInput'", RelativeLayout.class);
    View view;
    // Looked up as a plain View first so the same reference can take the listener and be kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_forgetPassword, "field 'btnForgetPassword' and method 'onViewClicked'");
    target.btnForgetPassword = Utils.castView(view, R.id.btn_forgetPassword, "field 'btnForgetPassword'", Button.class);
    viewBtnForgetPassword = view;
    // The debouncing listener drops a click that follows another too closely, which limits
    // duplicate verify requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.onViewClicked();
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordV2Activity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.edtSmsCode = null;
    target.countDownTextView = null;
    target.rlSmsVerCode = null;
    target.etPassword = null;
    target.rlPasswordInput = null;
    target.btnForgetPassword = null;
    target.tvError = null;

    // Removing the listener drops the click callback's reference to the activity.
    viewBtnForgetPassword.setOnClickListener(null);
    viewBtnForgetPassword = null;
  }
}
