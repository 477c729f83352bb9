/*
 * Binds the activity's views and click handlers in the form ButterKnife generates. The constructor
 * looks up each required view by id and stores it in the activity's fields. For the seven
 * clickable views it also keeps the view and attaches a debouncing listener that forwards to
 * onViewClicked. unbind reverses this by clearing the activity's fields and removing the listeners
 * from the kept views.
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

public class EditEmployeeUnAuthentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * caught.
   */
  private EditEmployeeUnAuthentActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other six view
   * fields below.
   */
  private View viewDeleteEmployee;

  private View viewEmployeeEntryTime;

  private View viewEmployeeDepartment;

  private View viewIncumbencyAuth;

  private View viewFeeIdentitySelect;

  private View viewSave;

  private View viewPaymentTimeSelect;

  /**
   * Uses the window's decor view as the root, so lookups search all the content the activity has
   * set; the layout must already be inflated.
   */
  public EditEmployeeUnAuthentActivity_ViewBinding(EditEmployeeUnAuthentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing and castView throws when the type is wrong,
   * naming the field through the strings passed here. A layout change therefore fails at bind time
   * instead of showing up later as a null.
   */
  public EditEmployeeUnAuthentActivity_ViewBinding(
      final EditEmployeeUnAuthentActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtEmployeeName = Utils.findRequiredViewAsType(source, R.id.edtEmployeeName, "field 'edtEmployeeName'", AppCompatEditText.class);
    target.tvEmployeePhone = Utils.findRequiredViewAsType(source, R.id.tvEmployeePhone, "field 'tvEmployeePhone'", TextView.class);
    target.edtEmployeePosition = Utils.findRequiredViewAsType(source, R.id.edtEmployeePosition, "field 'edtEmployeePosition'", AppCompatEditText.class);
    // Each clickable view is found once as a plain View and then cast for the field, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tvEmployeeDepartment, "field 'tvEmployeeDepartment' and method 'onViewClicked'");
    target.tvEmployeeDepartment = Utils.castView(view, R.id.tvEmployeeDepartment, "field 'tvEmployeeDepartment'", TextView.class);
    viewEmployeeDepartment = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // re-enables them after the first, which keeps a double tap from opening two pickers or
    // sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmployeeEntryTime, "field 'tvEmployeeEntryTime' and method 'onViewClicked'");
    target.tvEmployeeEntryTime = Utils.castView(view, R.id.tvEmployeeEntryTime, "field 'tvEmployeeEntryTime'", TextView.class);
    viewEmployeeEntryTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIncumbencyAuth, "field 'tvIncumbencyAuth' and method 'onViewClicked'");
    target.tvIncumbencyAuth = Utils.castView(view, R.id.tvIncumbencyAuth, "field 'tvIncumbencyAuth'", SuperButton.class);
    viewIncumbencyAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Switches and labels without handlers are only assigned; the fee switch's toggle behaviour
    // lives in the activity's own listener.
    target.switchContactState = Utils.findRequiredViewAsType(source, R.id.switch_contact_state, "field 'switchContactState'", Switch.class);
    view = Utils.findRequiredView(source, R.id.sbtn_save, "field 'sbtnSave' and method 'onViewClicked'");
    target.sbtnSave = Utils.castView(view, R.id.sbtn_save, "field 'sbtnSave'", SuperButton.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_delete_employee, "field 'sbtnDeleteEmployee' and method 'onViewClicked'");
    target.sbtnDeleteEmployee = Utils.castView(view, R.id.sbtn_delete_employee, "field 'sbtnDeleteEmployee'", SuperButton.class);
    viewDeleteEmployee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchMemberFee = Utils.findRequiredViewAsType(source, R.id.switch_member_fee, "field 'switchMemberFee'", Switch.class);
    target.tvFeeIdentity = Utils.findRequiredViewAsType(source, R.id.tvFeeIdentity, "field 'tvFeeIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFeeIdentitySelect, "field 'tvFeeIdentitySelect' and method 'onViewClicked'");
    target.tvFeeIdentitySelect = Utils.castView(view, R.id.tvFeeIdentitySelect, "field 'tvFeeIdentitySelect'", TextView.class);
    viewFeeIdentitySelect = view;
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
    viewPaymentTimeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPayFeeSet = Utils.findRequiredViewAsType(source, R.id.ll_pay_fee_set, "field 'llPayFeeSet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditEmployeeUnAuthentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means a second unbind throws IllegalStateException before it
    // touches any field.
    this.target = null;

    // After this, code in the activity that reads these fields sees null.
    target.titleBar = null;
    target.edtEmployeeName = null;
    target.tvEmployeePhone = null;
    target.edtEmployeePosition = null;
    target.tvEmployeeDepartment = null;
    target.tvEmployeeEntryTime = null;
    target.tvIncumbencyAuth = null;
    target.switchContactState = null;
    target.sbtnSave = null;
    target.sbtnDeleteEmployee = null;
    target.switchMemberFee = null;
    target.tvFeeIdentity = null;
    target.tvFeeIdentitySelect = null;
    target.tvPaymentAmount = null;
    target.edtPaymentAmountNum = null;
    target.tvPaymentTime = null;
    target.tvPaymentTimeSelect = null;
    target.llPayFeeSet = null;

    // Removing each listener drops the anonymous listener that holds a reference to the activity.
    viewEmployeeDepartment.setOnClickListener(null);
    viewEmployeeDepartment = null;
    viewEmployeeEntryTime.setOnClickListener(null);
    viewEmployeeEntryTime = null;
    viewIncumbencyAuth.setOnClickListener(null);
    viewIncumbencyAuth = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewDeleteEmployee.setOnClickListener(null);
    viewDeleteEmployee = null;
    viewFeeIdentitySelect.setOnClickListener(null);
    viewFeeIdentitySelect = null;
    viewPaymentTimeSelect.setOnClickListener(null);
    viewPaymentTimeSelect = null;
  }
}
