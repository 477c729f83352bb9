/*
 * Fills the view fields of a RegisterActivity from a view hierarchy and sends clicks on four of
 * those views to the activity's single onViewClicked method. The constructor looks up each view by
 * id and casts it to its field's type. For each clickable view it also keeps the view in a private
 * field and attaches a debouncing listener. unbind reverses this: it clears the activity's fields,
 * detaches the four listeners and marks the binding as spent, so it must follow construction and
 * may be called only once.
 */
package com.mimenia.network.loginRegisterPart;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.CountDownTextView;
import com.mimenia.network.view.PasswordEditText;

import top.androidman.SuperButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind sets it to null, and that null is what makes a second unbind
   * call fail.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the click listener from the countdown view. The three fields
   * below do the same for the confirm-password field, the register button and the go-to-login
   * text.
   */
  private View view2131231087;

  private View view2131231216;

  private View view2131230998;

  private View view2131232572;

  /**
   * Searches the activity's whole window, so the activity must already have its content view set
   * before this runs, or the required lookups will not find their ids.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.tvLoginErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_login_error_tip, "field 'tvLoginErrorTip'", AppCompatTextView.class);
    target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'edtSmsCode'", AppCompatEditText.class);
    // Fetched as a plain View first, so one reference serves both the typed field and the listener
    // bookkeeping below.
    View view = Utils.findRequiredView(source, R.id.countDownTextView, "field 'countDownTextView' and method 'onViewClicked'");
    target.countDownTextView = Utils.castView(view, R.id.countDownTextView, "field 'countDownTextView'", CountDownTextView.class);
    view2131231087 = view;
    // Every listener here calls the same onViewClicked, so the activity has to tell the four views
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSmsErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_sms_error_tip, "field 'tvSmsErrorTip'", AppCompatTextView.class);
    target.etSettingPassword = Utils.findRequiredViewAsType(source, R.id.etSettingPassword, "field 'etSettingPassword'", PasswordEditText.class);
    target.tvSettingPasswordErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_setting_password_error_tip, "field 'tvSettingPasswordErrorTip'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.etConfirmPassword, "field 'etConfirmPassword' and method 'onViewClicked'");
    target.etConfirmPassword = Utils.castView(view, R.id.etConfirmPassword, "field 'etConfirmPassword'", PasswordEditText.class);
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", SuperButton.class);
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoLogin, "field 'tvGoLogin' and method 'onViewClicked'");
    target.tvGoLogin = Utils.castView(view, R.id.tvGoLogin, "field 'tvGoLogin'", TextView.class);
    view2131232572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for reading only; no click handler is attached to it.
    target.tvRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.tvRegisterProtocol, "field 'tvRegisterProtocol'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the activity's views are nulled.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv1 = null;
    target.etName = null;
    target.etPhone = null;
    target.tvLoginErrorTip = null;
    target.edtSmsCode = null;
    target.countDownTextView = null;
    target.tvSmsErrorTip = null;
    target.etSettingPassword = null;
    target.tvSettingPasswordErrorTip = null;
    target.etConfirmPassword = null;
    target.btnRegister = null;
    target.tvGoLogin = null;
    target.tvRegisterProtocol = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so a view that
    // outlives it does not keep it reachable.
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131232572.setOnClickListener(null);
    view2131232572 = null;
  }
}
