/*
 * Connects KeepAccountExpenditureFragment's view fields to views found by id in the inflated
 * layout and wires the date label's click to onViewClicked. ButterKnife.bind creates it in the
 * fragment's onCreateView, and the fragment calls unbind from onDestroyView, which clears the
 * fields and the listener.
 */
package com.mimenia.network.KeepAccounts.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;

public class KeepAccountExpenditureFragment_ViewBinding implements Unbinder {
    private KeepAccountExpenditureFragment target;

    private View tvBillDateView;

    public KeepAccountExpenditureFragment_ViewBinding(final KeepAccountExpenditureFragment target, View source) {
        this.target = target;

        View view;
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", ClearEditText.class);
        // A required view: if the layout lacks this id, binding throws with this description
        // instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.tvBillDate, "field 'tvBillDate' and method 'onViewClicked'");
        target.tvBillDate = Utils.castView(view, R.id.tvBillDate, "field 'tvBillDate'", TextView.class);
        tvBillDateView = view;
        // The debouncing listener ignores repeat clicks in quick succession, so a double tap opens
        // only one date picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.edtBillRemark = Utils.findRequiredViewAsType(source, R.id.edtBillRemark, "field 'edtBillRemark'", ClearEditText.class);
        target.tvRemarkCount = Utils.findRequiredViewAsType(source, R.id.tvRemarkCount, "field 'tvRemarkCount'", TextView.class);
        target.tvDeleteBill = Utils.findRequiredViewAsType(source, R.id.tvDeleteBill, "field 'tvDeleteBill'", TextView.class);
    }

    @Override
    public void unbind() {
        KeepAccountExpenditureFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtAmount = null;
        target.tvBillDate = null;
        target.edtBillRemark = null;
        target.tvRemarkCount = null;
        target.tvDeleteBill = null;

        // The listener is removed because it holds the fragment, and the saved view reference
        // exists only so this step can reach it.
        tvBillDateView.setOnClickListener(null);
        tvBillDateView = null;
    }
}
