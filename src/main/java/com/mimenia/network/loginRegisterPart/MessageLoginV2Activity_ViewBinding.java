/*
 * Binds the message-login activity's fields to views found under a root view and sends clicks on
 * five of them to the activity's onViewClicked, then undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as that root, so the activity's content view must
 * already be set. The two-argument constructor fills each field in turn and fails on the first
 * view that is missing or has the wrong type. Clickable views are also kept in private fields so
 * unbind can still detach their listeners after nulling the activity's fields; unbind may run only
 * once.
 */
package com.mimenia.network.loginRegisterPart;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;

public class MessageLoginV2Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private MessageLoginV2Activity target;

  /**
   * Clickable views are held here as well as in the activity, because unbind nulls the activity's
   * fields before removing listeners and needs its own references to do so.
   */
  private View view7f090316;

  private View view7f0903d7;

  private View view7f090151;

  private View view7f0900be;

  private View view7f09003c;

  @UiThread
  public MessageLoginV2Activity_ViewBinding(MessageLoginV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageLoginV2Activity_ViewBinding(final MessageLoginV2Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast into the activity
    // field, stored for unbind and given a listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.tvRegisterProtocol, "field 'tvRegisterProtocol'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.llPhoneInput = Utils.findRequiredViewAsType(source, R.id.ll_phone_input, "field 'llPhoneInput'", LinearLayout.class);
    // The message names both the field and the click method, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.countDownTextView, "field 'countDownTextView' and method 'onViewClicked'");
    target.countDownTextView = Utils.castView(view, R.id.countDownTextView, "field 'countDownTextView'", Button.class);
    view7f090316 = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so rapid taps reach onViewClicked once; all five views share that one handler, which
    // tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPasswordLogin, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tvPasswordLogin, "field 'tvPasswordLogin'", TextView.class);
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in a single call.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.llLoginSpace = Utils.findRequiredViewAsType(source, R.id.llLoginSpace, "field 'llLoginSpace'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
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
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second call fail the null check and
    // throw, rather than clear twice.
    MessageLoginV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv1 = null;
    target.tvRegisterProtocol = null;
    target.etPhone = null;
    target.llPhoneInput = null;
    target.countDownTextView = null;
    target.tvPasswordLogin = null;
    target.btnLogin = null;
    target.llLoginSpace = null;
    target.checkbox = null;
    target.btnWechatLogin = null;
    target.btnQqLogin = null;
    target.btnAlipayLogin = null;
    target.tvError = null;

    // Listeners are removed through the stored views because the activity fields above are already
    // null; the anonymous listeners capture the activity, so leaving them attached would keep it
    // reachable from the views.
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09003c.setOnClickListener(null);
    view7f09003c = null;
  }
}
