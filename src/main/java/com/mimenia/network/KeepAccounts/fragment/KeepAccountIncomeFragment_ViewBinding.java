/*
 * Binds KeepAccountIncomeFragment to its layout through ButterKnife. The constructor finds each
 * annotated view in the inflated layout and assigns it to the matching fragment field. It also
 * routes clicks on tvBillDate, tvFeeSelect and rlPaymentInfo to onViewClicked through debounced
 * listeners. unbind, reached from the fragment's onDestroyView through the Unbinder, nulls every
 * field and removes those three listeners, and it may succeed only once per binding.
 */
package com.mimenia.network.KeepAccounts.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;

public class KeepAccountIncomeFragment_ViewBinding implements Unbinder {
  private KeepAccountIncomeFragment target;

  /**
   * The three clickable views are kept here so unbind can still clear their listeners after the
   * fragment's fields are set to null.
   */
  private View tvBillDateView;

  private View tvFeeSelectView;

  private View rlPaymentInfoView;

  public KeepAccountIncomeFragment_ViewBinding(final KeepAccountIncomeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the description string names the field in that error.
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvBillDate, "field 'tvBillDate' and method 'onViewClicked'");
    target.tvBillDate = Utils.castView(view, R.id.tvBillDate, "field 'tvBillDate'", TextView.class);
    tvBillDateView = view;
    // The debouncing listener ignores repeat clicks that come before it re-enables itself, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    target.rbDues = Utils.findRequiredViewAsType(source, R.id.rb_dues, "field 'rbDues'", RadioButton.class);
    target.tvSelectFeeTips = Utils.findRequiredViewAsType(source, R.id.tvSelectFeeTips, "field 'tvSelectFeeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFeeSelect, "field 'tvFeeSelect' and method 'onViewClicked'");
    target.tvFeeSelect = Utils.castView(view, R.id.tvFeeSelect, "field 'tvFeeSelect'", TextView.class);
    tvFeeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtBillRemark = Utils.findRequiredViewAsType(source, R.id.edtBillRemark, "field 'edtBillRemark'", ClearEditText.class);
    target.tvRemarkCount = Utils.findRequiredViewAsType(source, R.id.tvRemarkCount, "field 'tvRemarkCount'", TextView.class);
    target.rlSelectFee = Utils.findRequiredViewAsType(source, R.id.rlSelectFee, "field 'rlSelectFee'", RelativeLayout.class);
    target.tvFeeName = Utils.findRequiredViewAsType(source, R.id.tvFeeName, "field 'tvFeeName'", TextView.class);
    target.tvFeeDuty = Utils.findRequiredViewAsType(source, R.id.tvFeeDuty, "field 'tvFeeDuty'", TextView.class);
    target.tvOrganName = Utils.findRequiredViewAsType(source, R.id.tvOrganName, "field 'tvOrganName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlPaymentInfo, "field 'rlPaymentInfo' and method 'onViewClicked'");
    target.rlPaymentInfo = Utils.castView(view, R.id.rlPaymentInfo, "field 'rlPaymentInfo'", RelativeLayout.class);
    rlPaymentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeleteBill = Utils.findRequiredViewAsType(source, R.id.tvDeleteBill, "field 'tvDeleteBill'", TextView.class);
  }

  @Override
  public void unbind() {
    KeepAccountIncomeFragment target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAmount = null;
    target.tvBillDate = null;
    target.rbOther = null;
    target.rbDues = null;
    target.tvSelectFeeTips = null;
    target.tvFeeSelect = null;
    target.edtBillRemark = null;
    target.tvRemarkCount = null;
    target.rlSelectFee = null;
    target.tvFeeName = null;
    target.tvFeeDuty = null;
    target.tvOrganName = null;
    target.rlPaymentInfo = null;
    target.tvDeleteBill = null;

    // Listeners are removed through the saved views, since the fragment fields were set to null
    // just above.
    tvBillDateView.setOnClickListener(null);
    tvBillDateView = null;
    tvFeeSelectView.setOnClickListener(null);
    tvFeeSelectView = null;
    rlPaymentInfoView.setOnClickListener(null);
    rlPaymentInfoView = null;
  }
}
