/*
 * Links the activity's annotated fields to views found by id under a root view, and sends clicks
 * on the department, entry-date, leave-date and confirm views to onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. Each lookup is required, so a missing id
 * or wrong view type throws while binding. The binding keeps the target and the four clickable
 * views, so unbind can null every field and remove the listeners. After the first unbind, a second
 * call throws IllegalStateException.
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

public class EditEmployeeDimissionAuthActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks this binding as already released.
   */
  private EditEmployeeDimissionAuthActivity target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View tvEmployeeDepartmentView;

  private View tvEmployeeEntryTimeView;

  private View tvEmployeeDimissionTimeView;

  private View btnDimissionConfirmView;

  @UiThread
  public EditEmployeeDimissionAuthActivity_ViewBinding(EditEmployeeDimissionAuthActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEmployeeDimissionAuthActivity_ViewBinding(final EditEmployeeDimissionAuthActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtEmployeeName = Utils.findRequiredViewAsType(source, R.id.edtEmployeeName, "field 'edtEmployeeName'", AppCompatEditText.class);
    target.tvEmployeePhone = Utils.findRequiredViewAsType(source, R.id.tvEmployeePhone, "field 'tvEmployeePhone'", TextView.class);
    target.edtEmployeePosition = Utils.findRequiredViewAsType(source, R.id.edtEmployeePosition, "field 'edtEmployeePosition'", AppCompatEditText.class);
    // One local is reused for each clickable view. Each is found and cast in two steps because the
    // same view both fills the field and receives a listener, and the error text names both.
    View view;
    view = Utils.findRequiredView(source, R.id.tvEmployeeDepartment, "field 'tvEmployeeDepartment' and method 'onViewClicked'");
    target.tvEmployeeDepartment = Utils.castView(view, R.id.tvEmployeeDepartment, "field 'tvEmployeeDepartment'", TextView.class);
    tvEmployeeDepartmentView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs a
    // reset posted after the first one. Its flag is shared by all such listeners, so a quick
    // double tap cannot open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmployeeEntryTime, "field 'tvEmployeeEntryTime' and method 'onViewClicked'");
    target.tvEmployeeEntryTime = Utils.castView(view, R.id.tvEmployeeEntryTime, "field 'tvEmployeeEntryTime'", TextView.class);
    tvEmployeeEntryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmployeeDimissionTime, "field 'tvEmployeeDimissionTime' and method 'onViewClicked'");
    target.tvEmployeeDimissionTime = Utils.castView(view, R.id.tvEmployeeDimissionTime, "field 'tvEmployeeDimissionTime'", TextView.class);
    tvEmployeeDimissionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDimissionConfirm, "field 'btnDimissionConfirm' and method 'onViewClicked'");
    target.btnDimissionConfirm = Utils.castView(view, R.id.btnDimissionConfirm, "field 'btnDimissionConfirm'", SuperButton.class);
    btnDimissionConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are plain lookups with no listeners; the quoted field name appears in
    // the exception if the view is missing.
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
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first, so any later unbind call fails the null
    // check.
    EditEmployeeDimissionAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtEmployeeName = null;
    target.tvEmployeePhone = null;
    target.edtEmployeePosition = null;
    target.tvEmployeeDepartment = null;
    target.tvEmployeeEntryTime = null;
    target.tvEmployeeDimissionTime = null;
    target.btnDimissionConfirm = null;
    target.switchMemberFee = null;
    target.tvFeeIdentitySelect = null;
    target.tvPaymentAmount = null;
    target.edtPaymentAmountNum = null;
    target.tvPaymentTime = null;
    target.tvPaymentTimeSelect = null;
    target.llPayFeeSet = null;
    target.llPaymentFee = null;
    target.tvDimissionIntro = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    tvEmployeeDepartmentView.setOnClickListener(null);
    tvEmployeeDepartmentView = null;
    tvEmployeeEntryTimeView.setOnClickListener(null);
    tvEmployeeEntryTimeView = null;
    tvEmployeeDimissionTimeView.setOnClickListener(null);
    tvEmployeeDimissionTimeView = null;
    btnDimissionConfirmView.setOnClickListener(null);
    btnDimissionConfirmView = null;
  }
}
