/*
 * Connects AddCompanyEmployeeActivity's fields to views in its layout. Five of them get click
 * listeners that all forward to the activity's onViewClicked, and unbind undoes both. The
 * constructor must run before the activity touches any field. After unbind the fields are null,
 * and a second unbind throws.
 */
package com.mimenia.network.companyCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AddCompanyEmployeeActivity_ViewBinding implements Unbinder {
  private AddCompanyEmployeeActivity target;

  /**
   * The five clickable views are kept here only so that unbind can remove their listeners.
   */
  private View departmentViewRef;
  private View entryTimeViewRef;
  private View addEmployeeViewRef;
  private View feeIdentitySelectViewRef;
  private View paymentTimeSelectViewRef;

  @UiThread
  public AddCompanyEmployeeActivity_ViewBinding(AddCompanyEmployeeActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompanyEmployeeActivity_ViewBinding(final AddCompanyEmployeeActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception that includes the quoted
    // description when the id is absent or has a different type. A layout missing a view fails
    // here, not later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtEmployeeName = Utils.findRequiredViewAsType(source, R.id.edtEmployeeName, "field 'edtEmployeeName'", AppCompatEditText.class);
    target.tvEmployeePhone = Utils.findRequiredViewAsType(source, R.id.tvEmployeePhone, "field 'tvEmployeePhone'", TextView.class);
    target.edtEmployeePosition = Utils.findRequiredViewAsType(source, R.id.edtEmployeePosition, "field 'edtEmployeePosition'", AppCompatEditText.class);
    View view;
    // Lookup and cast are separate steps here because the same view is needed both as the field
    // and as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.tvEmployeeDepartment, "field 'tvEmployeeDepartment' and method 'onViewClicked'");
    target.tvEmployeeDepartment = Utils.castView(view, R.id.tvEmployeeDepartment, "field 'tvEmployeeDepartment'", TextView.class);
    departmentViewRef = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too soon after the previous
    // one, so a double tap on add does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmployeeEntryTime, "field 'tvEmployeeEntryTime' and method 'onViewClicked'");
    target.tvEmployeeEntryTime = Utils.castView(view, R.id.tvEmployeeEntryTime, "field 'tvEmployeeEntryTime'", TextView.class);
    entryTimeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddEmployee, "field 'tvAddEmployee' and method 'onViewClicked'");
    target.tvAddEmployee = Utils.castView(view, R.id.tvAddEmployee, "field 'tvAddEmployee'", SuperButton.class);
    addEmployeeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id is switch_member_fee while the field is switchMemberFee; renaming either side
    // has to keep this mapping.
    target.switchMemberFee = Utils.findRequiredViewAsType(source, R.id.switch_member_fee, "field 'switchMemberFee'", Switch.class);
    target.tvFeeIdentity = Utils.findRequiredViewAsType(source, R.id.tvFeeIdentity, "field 'tvFeeIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFeeIdentitySelect, "field 'tvFeeIdentitySelect' and method 'onViewClicked'");
    target.tvFeeIdentitySelect = Utils.castView(view, R.id.tvFeeIdentitySelect, "field 'tvFeeIdentitySelect'", TextView.class);
    feeIdentitySelectViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tvPaymentAmount, "field 'tvPaymentAmount'", TextView.class);
    target.edtPaymentAmountNum = Utils.findRequiredViewAsType(source, R.id.edtPaymentAmountNum, "field 'edtPaymentAmountNum'", AppCompatEditText.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tvPaymentTime, "field 'tvPaymentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPaymentTimeSelect, "field 'tvPaymentTimeSelect' and method 'onViewClicked'");
    target.tvPaymentTimeSelect = Utils.castView(view, R.id.tvPaymentTimeSelect, "field 'tvPaymentTimeSelect'", TextView.class);
    paymentTimeSelectViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container toggled by the fee switch; it is bound without a listener.
    target.llPayFeeSet = Utils.findRequiredViewAsType(source, R.id.ll_pay_fee_set, "field 'llPayFeeSet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCompanyEmployeeActivity target = this.target;
    // The target is cleared first so that a repeated unbind is detected by this null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtEmployeeName = null;
    target.tvEmployeePhone = null;
    target.edtEmployeePosition = null;
    target.tvEmployeeDepartment = null;
    target.tvEmployeeEntryTime = null;
    target.tvAddEmployee = null;
    target.switchMemberFee = null;
    target.tvFeeIdentity = null;
    target.tvFeeIdentitySelect = null;
    target.tvPaymentAmount = null;
    target.edtPaymentAmountNum = null;
    target.tvPaymentTime = null;
    target.tvPaymentTimeSelect = null;
    target.llPayFeeSet = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    departmentViewRef.setOnClickListener(null);
    departmentViewRef = null;
    entryTimeViewRef.setOnClickListener(null);
    entryTimeViewRef = null;
    addEmployeeViewRef.setOnClickListener(null);
    addEmployeeViewRef = null;
    feeIdentitySelectViewRef.setOnClickListener(null);
    feeIdentitySelectViewRef = null;
    paymentTimeSelectViewRef.setOnClickListener(null);
    paymentTimeSelectViewRef = null;
  }
}
