/*
 * Connects EditEmployeeIncumbencyActivity's view fields to views found by id under a source view
 * and routes taps on seven of them to its onViewClicked. The constructor looks up each view and
 * fails if one is missing or of the wrong type. It keeps the clickable views in fields so that
 * unbind can detach their listeners later. unbind nulls the activity's view fields and these
 * references, and it can succeed only once per instance.
 */
package com.mimenia.network.companyCenter;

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

public class EditEmployeeIncumbencyActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses null here to detect a second call.
     */
    private EditEmployeeIncumbencyActivity target;

    /**
     * These fields hold the seven clickable views so that unbind can remove their listeners
     * without looking the views up again.
     */
    private View view2131232543;
    private View view2131232205;
    private View view2131232546;
    private View view2131232518;
    private View view2131232202;
    private View view2131232560;
    private View view2131232694;

    @UiThread
    public EditEmployeeIncumbencyActivity_ViewBinding(EditEmployeeIncumbencyActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window. The content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditEmployeeIncumbencyActivity_ViewBinding(final EditEmployeeIncumbencyActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error message raised when the view is missing or
        // has a different type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
        target.edtEmployeeName = Utils.findRequiredViewAsType(source, R.id.edtEmployeeName, "field 'edtEmployeeName'", AppCompatEditText.class);
        target.tvEmployeePhone = Utils.findRequiredViewAsType(source, R.id.tvEmployeePhone, "field 'tvEmployeePhone'", TextView.class);
        target.edtEmployeePosition = Utils.findRequiredViewAsType(source, R.id.edtEmployeePosition, "field 'edtEmployeePosition'", AppCompatEditText.class);
        // Clickable views are fetched as plain Views and then cast, so the same View both fills
        // the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.tvEmployeeDepartment, "field 'tvEmployeeDepartment' and method 'onViewClicked'");
        target.tvEmployeeDepartment = Utils.castView(view, R.id.tvEmployeeDepartment, "field 'tvEmployeeDepartment'", TextView.class);
        view2131232543 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap on save or delete reaches onViewClicked once.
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
        view = Utils.findRequiredView(source, R.id.tvDimissionAuth, "field 'tvDimissionAuth' and method 'onViewClicked'");
        target.tvDimissionAuth = Utils.castView(view, R.id.tvDimissionAuth, "field 'tvDimissionAuth'", SuperButton.class);
        view2131232518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are just looked up and cast in one step.
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        target.switchContactState = Utils.findRequiredViewAsType(source, R.id.switch_contact_state, "field 'switchContactState'", Switch.class);
        view = Utils.findRequiredView(source, R.id.sbtn_save, "field 'sbtnSave' and method 'onViewClicked'");
        target.sbtnSave = Utils.castView(view, R.id.sbtn_save, "field 'sbtnSave'", SuperButton.class);
        view2131232205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbtn_delete_employee, "field 'sbtnDeleteEmployee' and method 'onViewClicked'");
        target.sbtnDeleteEmployee = Utils.castView(view, R.id.sbtn_delete_employee, "field 'sbtnDeleteEmployee'", SuperButton.class);
        view2131232202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
        target.tvEntryTime = Utils.findRequiredViewAsType(source, R.id.tvEntryTime, "field 'tvEntryTime'", TextView.class);
        target.switchMemberFee = Utils.findRequiredViewAsType(source, R.id.switch_member_fee, "field 'switchMemberFee'", Switch.class);
        target.tvFeeIdentity = Utils.findRequiredViewAsType(source, R.id.tvFeeIdentity, "field 'tvFeeIdentity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvFeeIdentitySelect, "field 'tvFeeIdentitySelect' and method 'onViewClicked'");
        target.tvFeeIdentitySelect = Utils.castView(view, R.id.tvFeeIdentitySelect, "field 'tvFeeIdentitySelect'", TextView.class);
        view2131232560 = view;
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
        view2131232694 = view;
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
        EditEmployeeIncumbencyActivity target = this.target;
        // A second unbind throws IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a nested or repeated unbind fails at the check
        // above.
        this.target = null;

        target.titleBar = null;
        target.edtEmployeeName = null;
        target.tvEmployeePhone = null;
        target.edtEmployeePosition = null;
        target.tvEmployeeDepartment = null;
        target.tvEmployeeEntryTime = null;
        target.tvDimissionAuth = null;
        target.tvPosition = null;
        target.switchContactState = null;
        target.sbtnSave = null;
        target.sbtnDeleteEmployee = null;
        target.tvDepartment = null;
        target.tvEntryTime = null;
        target.switchMemberFee = null;
        target.tvFeeIdentity = null;
        target.tvFeeIdentitySelect = null;
        target.tvPaymentAmount = null;
        target.edtPaymentAmountNum = null;
        target.tvPaymentTime = null;
        target.tvPaymentTimeSelect = null;
        target.llPayFeeSet = null;

        // Removing the listeners ends the views' references to the anonymous listeners, which hold
        // target.
        view2131232543.setOnClickListener(null);
        view2131232543 = null;
        view2131232546.setOnClickListener(null);
        view2131232546 = null;
        view2131232518.setOnClickListener(null);
        view2131232518 = null;
        view2131232205.setOnClickListener(null);
        view2131232205 = null;
        view2131232202.setOnClickListener(null);
        view2131232202 = null;
        view2131232560.setOnClickListener(null);
        view2131232560 = null;
        view2131232694.setOnClickListener(null);
        view2131232694 = null;
    }
}
