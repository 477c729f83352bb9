/*
 * Binds the views of BindPhoneV2Activity's layout to the activity's fields, connects the login
 * button to its click handler, and undoes all of it on unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any root it is given. Each
 * required lookup fails during construction if the id is absent or the view has another type. The
 * button is also kept in view7f080109 so that unbind can detach its listener after clearing the
 * activity's fields, and unbind can run only once per binding.
 */
package com.mimenia.network.loginRegisterPart;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.CountDownTextView;

public class BindPhoneV2Activity_ViewBinding implements Unbinder {
  private BindPhoneV2Activity target;

  private View view7f080109;

  public BindPhoneV2Activity_ViewBinding(BindPhoneV2Activity target) {
    // With no explicit root, lookups start from the window's decor view, so the activity's content
    // must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneV2Activity_ViewBinding(final BindPhoneV2Activity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.llPhoneInput = Utils.findRequiredViewAsType(source, R.id.ll_phone_input, "field 'llPhoneInput'", LinearLayout.class);
    target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'edtSmsCode'", AppCompatEditText.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.countDownTextView, "field 'countDownTextView'", CountDownTextView.class);
    target.rlSmsVerCode = Utils.findRequiredViewAsType(source, R.id.rl_sms_verCode, "field 'rlSmsVerCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    // This reference is kept so unbind can still remove the listener after target.btnLogin has
    // been set to null.
    view7f080109 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneV2Activity target = this.target;
    // A second unbind finds target already null and throws here instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.llPhoneInput = null;
    target.edtSmsCode = null;
    target.countDownTextView = null;
    target.rlSmsVerCode = null;
    target.btnLogin = null;

    view7f080109.setOnClickListener(null);
    view7f080109 = null;
  }
}
