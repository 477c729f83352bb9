/*
 * Binds ForgetPasswordActivity's fields to the views of its layout and sends clicks on the confirm
 * button to the activity's onViewClicked. The clicked view is passed along, so the activity's
 * switch on its id picks the confirm branch. Each required lookup fails during construction if an
 * id is missing or the view has a different type, so a layout that no longer matches shows up at
 * once. unbind clears every bound field and detaches the button listener, and it can run only
 * once.
 */
package com.mimenia.network.loginRegisterPart;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.CountDownTextView;
import com.mimenia.network.view.PasswordEditText;

import top.androidman.SuperButton;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view7f0800fc;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the activity's content
    // must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.tvPhoneErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_error_tip, "field 'tvPhoneErrorTip'", AppCompatTextView.class);
    target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'edtSmsCode'", AppCompatEditText.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.countDownTextView, "field 'countDownTextView'", CountDownTextView.class);
    target.tvSmsErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_sms_error_tip, "field 'tvSmsErrorTip'", AppCompatTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", PasswordEditText.class);
    target.tvPasswordErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_password_error_tip, "field 'tvPasswordErrorTip'", AppCompatTextView.class);
    target.ivPasswordSure = Utils.findRequiredViewAsType(source, R.id.iv_password_sure, "field 'ivPasswordSure'", AppCompatImageView.class);
    target.etPasswordSure = Utils.findRequiredViewAsType(source, R.id.etPassword_sure, "field 'etPasswordSure'", PasswordEditText.class);
    // The button is found once and used both for the btnConfirm field and, through view7f0800fc,
    // for the listener that unbind later removes.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", SuperButton.class);
    view7f0800fc = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // double tap does not send two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the button itself, whose id is btn_confirm, which is the only case that
        // onViewClicked handles.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Throwing on a second call stops unbind from running against fields and a listener that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.tvPhoneErrorTip = null;
    target.edtSmsCode = null;
    target.countDownTextView = null;
    target.tvSmsErrorTip = null;
    target.etPassword = null;
    target.tvPasswordErrorTip = null;
    target.ivPasswordSure = null;
    target.etPasswordSure = null;
    target.btnConfirm = null;

    // The listener is removed through the saved reference because target.btnConfirm was set to
    // null just above.
    view7f0800fc.setOnClickListener(null);
    view7f0800fc = null;
  }
}
