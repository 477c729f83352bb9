/*
 * Binds the password-login activity's fields to views found under a root view and sends clicks on
 * six of them to the activity's onViewClicked, then undoes this in unbind. The one-argument
 * constructor uses the window's decor view as that root, so it only works after the activity's
 * content view is set. The two-argument constructor fills each field in turn and throws on the
 * first view that is missing or has the wrong type. Clickable views are also kept in private
 * fields so unbind can detach their listeners after it has nulled the activity's fields, and a
 * second unbind throws.
 */
package com.mimenia.network.loginRegisterPart;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; nulled by unbind, which is how a repeated unbind is
   * detected.
   */
  private PasswordLoginActivity target;

  /**
   * Each clickable view is held here as well as in the activity, because unbind clears the
   * activity's fields before removing listeners.
   */
  private View view7f090104;

  private View view7f0903dc;

  private View view7f0903b0;

  private View view7f090151;

  private View view7f0900be;

  private View view7f09003c;

  @UiThread
  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the activity field,
    // stored for unbind and given its listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.llPhoneInput = Utils.findRequiredViewAsType(source, R.id.ll_phone_input, "field 'llPhoneInput'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", ClearEditText.class);
    target.rlPasswordInput = Utils.findRequiredViewAsType(source, R.id.rl_password_input, "field 'rlPasswordInput'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.tvRegisterProtocol, "field 'tvRegisterProtocol'", TextView.class);
    // The message names both the field and the handler, so a failed lookup says which binding it
    // was.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f090104 = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread; all six views share onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessageLogin, "field 'tvMessageLogin' and method 'onViewClicked'");
    target.tvMessageLogin = Utils.castView(view, R.id.tvMessageLogin, "field 'tvMessageLogin'", TextView.class);
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat_login, "field 'btnWechatLogin' and method 'onViewClicked'");
    target.btnWechatLogin = Utils.castView(view, R.id.btn_wechat_login, "field 'btnWechatLogin'", AppCompatImageView.class);
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq_login, "field 'btnQqLogin' and method 'onViewClicked'");
    target.btnQqLogin = Utils.castView(view, R.id.btn_qq_login, "field 'btnQqLogin'", AppCompatImageView.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay_login, "field 'btnAlipayLogin' and method 'onViewClicked'");
    target.btnAlipayLogin = Utils.castView(view, R.id.btn_alipay_login, "field 'btnAlipayLogin'", AppCompatImageView.class);
    view7f09003c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox has no click handler, so a single call looks it up and checks its type.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling this.target first makes a repeated call fail the null check
    // and throw instead of clearing again.
    PasswordLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.llPhoneInput = null;
    target.etPassword = null;
    target.rlPasswordInput = null;
    target.tvError = null;
    target.tvRegisterProtocol = null;
    target.btnLogin = null;
    target.tvMessageLogin = null;
    target.tvForgetPassword = null;
    target.btnWechatLogin = null;
    target.btnQqLogin = null;
    target.btnAlipayLogin = null;
    target.checkbox = null;

    // Listeners are removed through the stored views because the activity fields are already null
    // here; the anonymous listeners capture the activity, so leaving them attached would keep it
    // reachable from the views.
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09003c.setOnClickListener(null);
    view7f09003c = null;
  }
}
