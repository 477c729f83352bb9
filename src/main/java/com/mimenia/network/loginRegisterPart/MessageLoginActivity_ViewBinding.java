/*
 * Binds MessageLoginActivity's views: the constructor finds each required view by id under a root
 * view and casts it into the activity's field. The four clickable views also get a
 * DebouncingOnClickListener that calls onViewClicked. The *ViewRef fields keep those four views so
 * unbind can detach their listeners. unbind clears every field it set and works only once; a
 * second call throws IllegalStateException.
 */
package com.mimenia.network.loginRegisterPart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.CountDownTextView;

import top.androidman.SuperButton;

public class MessageLoginActivity_ViewBinding implements Unbinder {
  private MessageLoginActivity target;

  private View btnLoginViewRef;
  private View tvPasswordLoginViewRef;
  private View btnWechatLoginViewRef;
  private View btnQqLoginViewRef;

  @UiThread
  public MessageLoginActivity_ViewBinding(MessageLoginActivity target) {
    // With no root given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageLoginActivity_ViewBinding(final MessageLoginActivity target, View source) {
    this.target = target;

    // Fails with the quoted field description if the id is absent or the view has another type, so
    // layout and fields must match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.tvLoginErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_login_error_tip, "field 'tvLoginErrorTip'", AppCompatTextView.class);
    target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'edtSmsCode'", AppCompatEditText.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.countDownTextView, "field 'countDownTextView'", CountDownTextView.class);
    View view;
    // The same view is both cast into the field and given the click listener, and is kept in
    // btnLoginViewRef for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", SuperButton.class);
    btnLoginViewRef = view;
    // The debouncing listener ignores a tap that arrives while an earlier click is still being
    // handled, so a double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPasswordLogin, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tvPasswordLogin, "field 'tvPasswordLogin'", TextView.class);
    tvPasswordLoginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat_login, "field 'btnWechatLogin' and method 'onViewClicked'");
    target.btnWechatLogin = Utils.castView(view, R.id.btn_wechat_login, "field 'btnWechatLogin'", AppCompatImageView.class);
    btnWechatLoginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq_login, "field 'btnQqLogin' and method 'onViewClicked'");
    target.btnQqLogin = Utils.castView(view, R.id.btn_qq_login, "field 'btnQqLogin'", AppCompatImageView.class);
    btnQqLoginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.tvRegisterProtocol, "field 'tvRegisterProtocol'", TextView.class);
    target.rlSmsVerCode = Utils.findRequiredViewAsType(source, R.id.rl_sms_verCode, "field 'rlSmsVerCode'", RelativeLayout.class);
    target.tvRegisterTips = Utils.findRequiredViewAsType(source, R.id.tvRegisterTips, "field 'tvRegisterTips'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLoginActivity target = this.target;
    // The null target marks bindings already cleared, so a repeated call fails here instead of
    // going on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.tvLoginErrorTip = null;
    target.edtSmsCode = null;
    target.countDownTextView = null;
    target.btnLogin = null;
    target.tvPasswordLogin = null;
    target.btnWechatLogin = null;
    target.btnQqLogin = null;
    target.tvRegisterProtocol = null;
    target.rlSmsVerCode = null;
    target.tvRegisterTips = null;
    target.checkbox = null;

    // Removing the listeners stops the views from holding this binding and the activity through
    // their click callbacks.
    btnLoginViewRef.setOnClickListener(null);
    btnLoginViewRef = null;
    tvPasswordLoginViewRef.setOnClickListener(null);
    tvPasswordLoginViewRef = null;
    btnWechatLoginViewRef.setOnClickListener(null);
    btnWechatLoginViewRef = null;
    btnQqLoginViewRef.setOnClickListener(null);
    btnQqLoginViewRef = null;
  }
}
