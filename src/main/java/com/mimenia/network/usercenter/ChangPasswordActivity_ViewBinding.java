/*
 * Binds a password screen's title bar, two password fields, confirm button and error tip into the
 * activity, and routes taps on the confirm button to onViewClicked(). The one-argument constructor
 * searches the window's decor view, so the content view has to be set first. unbind nulls the five
 * fields, then detaches the button listener, and throws on a second call.
 */
package com.mimenia.network.usercenter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.mimenia.network.view.PasswordEditText;
import com.next.easytitlebar.view.EasyTitleBar;
import top.androidman.SuperButton;

public class ChangPasswordActivity_ViewBinding implements Unbinder {
  private ChangPasswordActivity target;

  /**
   * Kept so unbind can still reach the button after target.btnConfirm is nulled.
   */
  private View viewbtnconfirm;

  public ChangPasswordActivity_ViewBinding(ChangPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangPasswordActivity_ViewBinding(final ChangPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordEditText.class);
    target.etPasswordSure = Utils.findRequiredViewAsType(source, R.id.et_password_sure, "field 'etPasswordSure'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", SuperButton.class);
    viewbtnconfirm = view;
    // Taps that land before the debounce re-enables on the main thread are dropped, so a quick
    // double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPasswordErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_password_eroor_tip, "field 'tvPasswordErrorTip'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ChangPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPassword = null;
    target.etPasswordSure = null;
    target.btnConfirm = null;
    target.tvPasswordErrorTip = null;

    // The listener captures target, so leaving it attached would keep the activity reachable from
    // the button.
    viewbtnconfirm.setOnClickListener(null);
    viewbtnconfirm = null;
  }
}
