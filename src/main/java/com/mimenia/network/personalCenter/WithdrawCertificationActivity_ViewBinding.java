/*
 * Connects the withdrawal-certification screen's views to the activity's fields and routes submit
 * clicks to the activity. The constructor looks up each view by id under a root view and stores it
 * in a field. It also attaches a debounced listener to the submit button, which calls
 * onViewClicked. unbind reverses this. It nulls every field and detaches the listener, and may run
 * only once per binding.
 */
package com.mimenia.network.personalCenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class WithdrawCertificationActivity_ViewBinding implements Unbinder {
  private WithdrawCertificationActivity target;

  private View btSubmitView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public WithdrawCertificationActivity_ViewBinding(WithdrawCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawCertificationActivity_ViewBinding(final WithdrawCertificationActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editIdNumber = Utils.findRequiredViewAsType(source, R.id.editIdNumber, "field 'editIdNumber'", EditText.class);
    // The submit view is looked up once as a plain View and serves both as the typed field and as
    // the click target. Keeping it in btSubmitView lets unbind detach the listener after the
    // activity's field is cleared.
    View view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    // A debounced listener drops repeated taps until it re-enables itself, so quick double taps
    // give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawCertificationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editName = null;
    target.editIdNumber = null;
    target.btSubmit = null;
    target.tvHint = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
