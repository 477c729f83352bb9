/*
 * Fills the activity's view fields from its layout and sends clicks on the set-password button to
 * onViewClicked. The one-argument constructor searches the window's decor view. unbind clears the
 * fields and the click listener and may be called only once.
 */
package com.mimenia.network.loginRegisterPart;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.PasswordEditText;

import top.androidman.SuperButton;

public class SettingLoginPasswordActivity_ViewBinding implements Unbinder {
  private SettingLoginPasswordActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same button.
   */
  private View view7f0800e4;

  public SettingLoginPasswordActivity_ViewBinding(SettingLoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingLoginPasswordActivity_ViewBinding(final SettingLoginPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and names the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", PasswordEditText.class);
    target.rlPasswordInput = Utils.findRequiredViewAsType(source, R.id.rl_password_input, "field 'rlPasswordInput'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSetPassword, "field 'btnSetPassword' and method 'onViewClicked'");
    target.btnSetPassword = Utils.castView(view, R.id.btnSetPassword, "field 'btnSetPassword'", SuperButton.class);
    view7f0800e4 = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // does not start two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingLoginPasswordActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPassword = null;
    target.rlPasswordInput = null;
    target.btnSetPassword = null;

    view7f0800e4.setOnClickListener(null);
    view7f0800e4 = null;
  }
}
