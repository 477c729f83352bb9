/*
 * Connects ApplyRefundActivity's annotated fields to views found under a root view and routes taps
 * on bt to target.onViewClicked. The constructor does all lookups; unbind reverses them, nulling
 * each field and detaching the listener, and may run only once per binding.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  /**
   * Kept so unbind can remove the listener even after the target's bt field is cleared.
   */
  private View viewbt;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvContextNum = Utils.findRequiredViewAsType(source, R.id.tvContextNum, "field 'tvContextNum'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.btNo = Utils.findRequiredViewAsType(source, R.id.bt_no, "field 'btNo'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    viewbt = view;
    // Debounced listener: further taps are ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.liContent = Utils.findRequiredViewAsType(source, R.id.li_content, "field 'liContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editContent = null;
    target.tvContextNum = null;
    target.tvRefundReason = null;
    target.btNo = null;
    target.bt = null;
    target.liContent = null;

    viewbt.setOnClickListener(null);
    viewbt = null;
  }
}
