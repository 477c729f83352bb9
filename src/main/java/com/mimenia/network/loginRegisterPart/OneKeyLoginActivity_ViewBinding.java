/*
 * Connects the one-key login screen's views to the activity's fields, and sends taps on the cancel
 * icon, the one-key login button and the other-login button to the activity's single
 * onViewClicked. That handler receives the tapped view, so it must tell the three apart by the
 * view. The constructor looks up every view and attaches the listeners. unbind nulls the fields
 * and detaches the listeners, and it may run only once.
 */
package com.mimenia.network.loginRegisterPart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;

public class OneKeyLoginActivity_ViewBinding implements Unbinder {
  private OneKeyLoginActivity target;

  /**
   * The clickable views are also held here, so unbind can detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View viewcancel;

  private View viewbtnOneKeyLogin;

  private View viewbtnOtherLogin;

  public OneKeyLoginActivity_ViewBinding(OneKeyLoginActivity target) {
    // Looks up views under the window's decor view, so the activity's content must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public OneKeyLoginActivity_ViewBinding(final OneKeyLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the error raised when the id is missing from the
    // layout; castView likewise fails at once if the view there is not an ImageView.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    viewcancel = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one is handled,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener, so only their fields need clearing in unbind.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvPhoneVerify = Utils.findRequiredViewAsType(source, R.id.tvPhoneVerify, "field 'tvPhoneVerify'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.tvRegisterProtocol, "field 'tvRegisterProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOneKeyLogin, "field 'btnOneKeyLogin' and method 'onViewClicked'");
    target.btnOneKeyLogin = Utils.castView(view, R.id.btnOneKeyLogin, "field 'btnOneKeyLogin'", Button.class);
    viewbtnOneKeyLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOtherLogin, "field 'btnOtherLogin' and method 'onViewClicked'");
    target.btnOtherLogin = Utils.castView(view, R.id.btnOtherLogin, "field 'btnOtherLogin'", Button.class);
    viewbtnOtherLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneKeyLoginActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tvPhone = null;
    target.tvPhoneVerify = null;
    target.checkbox = null;
    target.tvRegisterProtocol = null;
    target.btnOneKeyLogin = null;
    target.btnOtherLogin = null;

    // Not null here, because the constructor set each view field before unbind could run.
    viewcancel.setOnClickListener(null);
    viewcancel = null;

    viewbtnOneKeyLogin.setOnClickListener(null);
    viewbtnOneKeyLogin = null;

    viewbtnOtherLogin.setOnClickListener(null);
    viewbtnOtherLogin = null;
  }
}
