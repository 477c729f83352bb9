/*
 * Connects PhoneNumInviteEmployeeActivity's eighteen view fields to views under a root view and
 * routes clicks on search, clear, department, entry time and invite to the activity's
 * onViewClicked. The constructor fills every field and keeps the five clickable views in fields of
 * its own. unbind nulls the activity's fields and removes those five listeners, and it can run
 * only once.
 */
package com.mimenia.network.companyCenter;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class PhoneNumInviteEmployeeActivity_ViewBinding implements Unbinder {
  private PhoneNumInviteEmployeeActivity target;

  /**
   * Each of these fields holds one of the five clickable views for unbind. Views bound only as
   * fields, such as the inputs and panels, get no listener and need no entry here.
   */
  private View view2131230947;

  private View view2131230913;

  private View view2131232608;

  private View view2131232543;

  private View view2131232546;

  public PhoneNumInviteEmployeeActivity_ViewBinding(PhoneNumInviteEmployeeActivity target) {
    // Roots the lookup at the window's decor view, the same root ButterKnife.bind uses for an
    // activity, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the listeners capture it. Every required lookup throws if its id is
   * missing or has another type, so a layout that lacks any of these ids fails here rather than
   * later.
   */
  public PhoneNumInviteEmployeeActivity_ViewBinding(final PhoneNumInviteEmployeeActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edtPhoneNum, "field 'edtPhoneNum'", AppCompatEditText.class);
    // A clickable view is fetched uncast, cast for the field, and then kept uncast and given a
    // debouncing listener that passes the clicked view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", SuperButton.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIntAndClear = Utils.findRequiredViewAsType(source, R.id.llIntAndClear, "field 'llIntAndClear'", LinearLayout.class);
    target.tvUserPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvUserPhoneNum, "field 'tvUserPhoneNum'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    target.tvEmployeePhone = Utils.findRequiredViewAsType(source, R.id.tvEmployeePhone, "field 'tvEmployeePhone'", TextView.class);
    target.llNoFindUser = Utils.findRequiredViewAsType(source, R.id.llNoFindUser, "field 'llNoFindUser'", LinearLayout.class);
    target.icHeardImage = Utils.findRequiredViewAsType(source, R.id.icHeardImage, "field 'icHeardImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", SuperButton.class);
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Result panels and form inputs are bound as fields only; the activity drives their visibility
    // and text, not clicks.
    target.rLUserInfo = Utils.findRequiredViewAsType(source, R.id.rLUserInfo, "field 'rLUserInfo'", RelativeLayout.class);
    target.edtEmployeeName = Utils.findRequiredViewAsType(source, R.id.edtEmployeeName, "field 'edtEmployeeName'", AppCompatEditText.class);
    target.edtInviteInfo = Utils.findRequiredViewAsType(source, R.id.edtInviteInfo, "field 'edtInviteInfo'", AppCompatEditText.class);
    target.edtEmployeePosition = Utils.findRequiredViewAsType(source, R.id.edtEmployeePosition, "field 'edtEmployeePosition'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvEmployeeDepartment, "field 'tvEmployeeDepartment' and method 'onViewClicked'");
    target.tvEmployeeDepartment = Utils.castView(view, R.id.tvEmployeeDepartment, "field 'tvEmployeeDepartment'", TextView.class);
    view2131232543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmployeeEntryTime, "field 'tvEmployeeEntryTime' and method 'onViewClicked'");
    target.tvEmployeeEntryTime = Utils.castView(view, R.id.tvEmployeeEntryTime, "field 'tvEmployeeEntryTime'", TextView.class);
    view2131232546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invite button's listener is attached regardless of the position field; the activity's
    // text watcher toggles the button only through setButtonClickable.
    view = Utils.findRequiredView(source, R.id.tvInviteEmployee, "field 'tvInviteEmployee' and method 'onViewClicked'");
    target.tvInviteEmployee = Utils.castView(view, R.id.tvInviteEmployee, "field 'tvInviteEmployee'", SuperButton.class);
    view2131232608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled first, so a repeated unbind sees null and
    // throws.
    PhoneNumInviteEmployeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen activity fields are nulled, leaving the activity with no references to views of
    // this layout.
    target.titleBar = null;
    target.edtPhoneNum = null;
    target.btnSearch = null;
    target.llIntAndClear = null;
    target.tvUserPhoneNum = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvEmployeePhone = null;
    target.llNoFindUser = null;
    target.icHeardImage = null;
    target.btnClear = null;
    target.rLUserInfo = null;
    target.edtEmployeeName = null;
    target.edtInviteInfo = null;
    target.edtEmployeePosition = null;
    target.tvEmployeeDepartment = null;
    target.tvEmployeeEntryTime = null;
    target.tvInviteEmployee = null;

    // Clearing the five listeners removes the references from the views to the captured activity,
    // and nulling each field drops this binding's hold on the view.
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131232543.setOnClickListener(null);
    view2131232543 = null;
    view2131232546.setOnClickListener(null);
    view2131232546 = null;
    view2131232608.setOnClickListener(null);
    view2131232608 = null;
  }
}
