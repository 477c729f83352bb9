/*
 * Binds MonthIncomeBillFragment's views. The constructor finds ten views in source by id and
 * writes them into the fragment's package-private fields, which it can reach only because both
 * classes share a package. unbind writes null back into the same ten fields. The fragment obtains
 * this binding through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.mimenia.network.KeepAccounts.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class MonthIncomeBillFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which also marks the binding as cleared.
   */
  private MonthIncomeBillFragment target;

  @UiThread
  public MonthIncomeBillFragment_ViewBinding(MonthIncomeBillFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field text is used in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlBillTitle = Utils.findRequiredViewAsType(source, R.id.rlBillTitle, "field 'rlBillTitle'", RelativeLayout.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.rlReceivedFeeTitle = Utils.findRequiredViewAsType(source, R.id.rlReceivedFeeTitle, "field 'rlReceivedFeeTitle'", RelativeLayout.class);
    target.rvReceivedFee = Utils.findRequiredViewAsType(source, R.id.rvReceivedFee, "field 'rvReceivedFee'", RecyclerView.class);
    target.rlOtherReceivedTitle = Utils.findRequiredViewAsType(source, R.id.rlOtherReceivedTitle, "field 'rlOtherReceivedTitle'", RelativeLayout.class);
    target.rvOtherIncome = Utils.findRequiredViewAsType(source, R.id.rvOtherIncome, "field 'rvOtherIncome'", RecyclerView.class);
    target.ivReceivedArrow = Utils.findRequiredViewAsType(source, R.id.ivReceivedArrow, "field 'ivReceivedArrow'", ImageView.class);
    target.ivOtherArrow = Utils.findRequiredViewAsType(source, R.id.ivOtherArrow, "field 'ivOtherArrow'", ImageView.class);
    target.ivLoadMore = Utils.findRequiredViewAsType(source, R.id.ivLoadMore, "field 'ivLoadMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthIncomeBillFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rlBillTitle = null;
    target.tvLoadMore = null;
    target.rlReceivedFeeTitle = null;
    target.rvReceivedFee = null;
    target.rlOtherReceivedTitle = null;
    target.rvOtherIncome = null;
    target.ivReceivedArrow = null;
    target.ivOtherArrow = null;
    target.ivLoadMore = null;
  }
}
