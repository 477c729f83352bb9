/*
 * Binds the views of PersonalWorkRecordFragment from its layout and routes clicks to its
 * onViewClicked. The constructor looks up four input fields by id, and four clickable views that
 * also get click listeners. unbind undoes all of this once: it nulls the fragment's view fields,
 * removes the four listeners and forgets the fragment. A second unbind throws an
 * IllegalStateException.
 */
package com.mimenia.network.personalCenter.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

import top.androidman.SuperButton;

public class PersonalWorkRecordFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; it doubles as the flag that detects a repeated
     * unbind.
     */
    private PersonalWorkRecordFragment target;
    /**
     * The clickable views are kept so unbind can remove their listeners after the fragment's own
     * fields have been cleared.
     */
    private View edtEnterpriseJoinTimeView;
    private View edtEnterpriseLeaveTimeView;
    private View btnSaveEnterpriseView;
    private View tvDeleteRecordView;

    public PersonalWorkRecordFragment_ViewBinding(final PersonalWorkRecordFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with a message naming the field when the layout lacks the id
        // or the view has another type.
        target.edtAddEnterpriseCompanyName = Utils.findRequiredViewAsType(source, R.id.edtAddEnterpriseCompanyName, "field 'edtAddEnterpriseCompanyName'", AppCompatEditText.class);
        target.edtAddEnterpriseCompanyPosition = Utils.findRequiredViewAsType(source, R.id.edtAddEnterpriseCompanyPosition, "field 'edtAddEnterpriseCompanyPosition'", AppCompatEditText.class);
        target.edtAddEnterpriseDepartment = Utils.findRequiredViewAsType(source, R.id.edtAddEnterpriseDepartment, "field 'edtAddEnterpriseDepartment'", AppCompatEditText.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatEditText.class);
        // The join-date label is both a field and a click target; its listener sends the clicked
        // view to onViewClicked, which branches on its id.
        view = Utils.findRequiredView(source, R.id.edtEnterpriseJoinTime, "field 'edtEnterpriseJoinTime' and method 'onViewClicked'");
        target.edtEnterpriseJoinTime = Utils.castView(view, R.id.edtEnterpriseJoinTime, "field 'edtEnterpriseJoinTime'", TextView.class);
        edtEnterpriseJoinTimeView = view;
        // The debouncing listener drops clicks that come right after one it has just handled, so a
        // double tap does not open two date dialogs or send two save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edtEnterpriseLeaveTime, "field 'edtEnterpriseLeaveTime' and method 'onViewClicked'");
        target.edtEnterpriseLeaveTime = Utils.castView(view, R.id.edtEnterpriseLeaveTime, "field 'edtEnterpriseLeaveTime'", TextView.class);
        edtEnterpriseLeaveTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSaveEnterprise, "field 'btnSaveEnterprise' and method 'onViewClicked'");
        target.btnSaveEnterprise = Utils.castView(view, R.id.btnSaveEnterprise, "field 'btnSaveEnterprise'", SuperButton.class);
        btnSaveEnterpriseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDeleteRecord, "field 'tvDeleteRecord' and method 'onViewClicked'");
        target.tvDeleteRecord = Utils.castView(view, R.id.tvDeleteRecord, "field 'tvDeleteRecord'", TextView.class);
        tvDeleteRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalWorkRecordFragment target = this.target;
        // Reading and clearing target first makes a second call fail here, before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtAddEnterpriseCompanyName = null;
        target.edtAddEnterpriseCompanyPosition = null;
        target.edtAddEnterpriseDepartment = null;
        target.tvDescription = null;
        target.edtEnterpriseJoinTime = null;
        target.edtEnterpriseLeaveTime = null;
        target.btnSaveEnterprise = null;
        target.tvDeleteRecord = null;

        // Removing the listeners stops the views from calling back into a fragment whose view
        // fields are already null.
        edtEnterpriseJoinTimeView.setOnClickListener(null);
        edtEnterpriseJoinTimeView = null;
        edtEnterpriseLeaveTimeView.setOnClickListener(null);
        edtEnterpriseLeaveTimeView = null;
        btnSaveEnterpriseView.setOnClickListener(null);
        btnSaveEnterpriseView = null;
        tvDeleteRecordView.setOnClickListener(null);
        tvDeleteRecordView = null;
    }
}
