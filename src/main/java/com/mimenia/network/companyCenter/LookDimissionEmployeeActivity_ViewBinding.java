/*
 * Wires a LookDimissionEmployeeActivity to its layout through ButterKnife. The constructor looks
 * up each required view by id, casts it to the field's type and stores it on the activity. It also
 * gives the two SuperButton views debounced click listeners that forward to target.onViewClicked.
 * unbind() reverses this by nulling every field and detaching both listeners, and it can succeed
 * only once per binding. The one-argument constructor searches the window's decor view, so the
 * activity's content view has to be set before it is called.
 */
package com.mimenia.network.companyCenter;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class LookDimissionEmployeeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which nulls it and uses that null to refuse a second unbind.
   */
  private LookDimissionEmployeeActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the recover-working button.
   */
  private View view7f0805cc;

  /**
   * Kept only so unbind() can remove the click listener from the delete-employee button.
   */
  private View view7f0805ca;

  public LookDimissionEmployeeActivity_ViewBinding(LookDimissionEmployeeActivity target) {
    // The decor view is the root of the whole window hierarchy, so every id below is searched from
    // the top of the activity's views.
    this(target, target.getWindow().getDecorView());
  }

  public LookDimissionEmployeeActivity_ViewBinding(final LookDimissionEmployeeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text only names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtEmployeeName = Utils.findRequiredViewAsType(source, R.id.edtEmployeeName, "field 'edtEmployeeName'", AppCompatEditText.class);
    target.tvEmployeePhone = Utils.findRequiredViewAsType(source, R.id.tvEmployeePhone, "field 'tvEmployeePhone'", TextView.class);
    target.edtEmployeePosition = Utils.findRequiredViewAsType(source, R.id.edtEmployeePosition, "field 'edtEmployeePosition'", AppCompatEditText.class);
    target.tvEmployeeDepartment = Utils.findRequiredViewAsType(source, R.id.tvEmployeeDepartment, "field 'tvEmployeeDepartment'", TextView.class);
    target.tvEmployeeEntryTime = Utils.findRequiredViewAsType(source, R.id.tvEmployeeEntryTime, "field 'tvEmployeeEntryTime'", TextView.class);
    target.tvEmployeeDimissionTime = Utils.findRequiredViewAsType(source, R.id.tvEmployeeDimissionTime, "field 'tvEmployeeDimissionTime'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    // The lookup and the cast are separate calls here because the uncast View is also needed to
    // attach the listener and to fill the field kept for unbind().
    view = Utils.findRequiredView(source, R.id.sbtn_recover_working, "field 'sbtnRecoverWorking' and method 'onViewClicked'");
    target.sbtnRecoverWorking = Utils.castView(view, R.id.sbtn_recover_working, "field 'sbtnRecoverWorking'", SuperButton.class);
    view7f0805cc = view;
    // DebouncingOnClickListener ignores clicks that arrive before its own re-enable, posted to the
    // main thread, has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share onViewClicked, and the activity tells them apart by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_delete_employee, "field 'sbtnDeleteEmployee' and method 'onViewClicked'");
    target.sbtnDeleteEmployee = Utils.castView(view, R.id.sbtn_delete_employee, "field 'sbtnDeleteEmployee'", SuperButton.class);
    view7f0805ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchMemberFee = Utils.findRequiredViewAsType(source, R.id.switch_member_fee, "field 'switchMemberFee'", Switch.class);
    target.tvFeeIdentitySelect = Utils.findRequiredViewAsType(source, R.id.tvFeeIdentitySelect, "field 'tvFeeIdentitySelect'", TextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tvPaymentAmount, "field 'tvPaymentAmount'", TextView.class);
    target.edtPaymentAmountNum = Utils.findRequiredViewAsType(source, R.id.edtPaymentAmountNum, "field 'edtPaymentAmountNum'", AppCompatEditText.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tvPaymentTime, "field 'tvPaymentTime'", TextView.class);
    target.tvPaymentTimeSelect = Utils.findRequiredViewAsType(source, R.id.tvPaymentTimeSelect, "field 'tvPaymentTimeSelect'", TextView.class);
    target.llPayFeeSet = Utils.findRequiredViewAsType(source, R.id.ll_pay_fee_set, "field 'llPayFeeSet'", LinearLayout.class);
    target.llPaymentFee = Utils.findRequiredViewAsType(source, R.id.llPaymentFee, "field 'llPaymentFee'", LinearLayout.class);
    target.tvDimissionIntro = Utils.findRequiredViewAsType(source, R.id.tvDimissionIntro, "field 'tvDimissionIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    LookDimissionEmployeeActivity target = this.target;
    // Clearing target first makes any later call fail here instead of writing to an activity that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtEmployeeName = null;
    target.tvEmployeePhone = null;
    target.edtEmployeePosition = null;
    target.tvEmployeeDepartment = null;
    target.tvEmployeeEntryTime = null;
    target.tvEmployeeDimissionTime = null;
    target.tvDepartment = null;
    target.sbtnRecoverWorking = null;
    target.sbtnDeleteEmployee = null;
    target.switchMemberFee = null;
    target.tvFeeIdentitySelect = null;
    target.tvPaymentAmount = null;
    target.edtPaymentAmountNum = null;
    target.tvPaymentTime = null;
    target.tvPaymentTimeSelect = null;
    target.llPayFeeSet = null;
    target.llPaymentFee = null;
    target.tvDimissionIntro = null;

    // Removing the listeners drops the anonymous classes' references back to the activity.
    view7f0805cc.setOnClickListener(null);
    view7f0805cc = null;
    view7f0805ca.setOnClickListener(null);
    view7f0805ca = null;
  }
}
