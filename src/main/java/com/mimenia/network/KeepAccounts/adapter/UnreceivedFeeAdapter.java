/*
 * Binds unreceived fee rows: name with a slash-prefixed role, department and position joined by a
 * space, unformatted dues, and an overdue note hidden only for the exact text 0.
 */
package com.mimenia.network.KeepAccounts.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.KeepAccounts.bean.UnreceviedFeeEntity;
import com.mimenia.network.R;

import java.util.List;

/**
 * 待收账款
 */

public class UnreceivedFeeAdapter extends BaseQuickAdapter<UnreceviedFeeEntity, BaseViewHolder> {
    public UnreceivedFeeAdapter(int layoutResId, List<UnreceviedFeeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnreceviedFeeEntity item) {
        helper.setText(R.id.tvFeeName, item.getMemberName())
                .setText(R.id.tvFeeDuty, "/" + item.getDuesRole())
                .setText(R.id.tvOrganName, item.getDeptName() + " " + item.getPosition())
                .setText(R.id.tvBillAmount, "¥" + item.getDues());
        if (item.getOverdueDuration().equals("0")) {
            helper.getView(R.id.tvOverdueTips).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tvOverdueTips, item.getOverdueDuration());
            helper.getView(R.id.tvOverdueTips).setVisibility(View.VISIBLE);
        }

        // Registers the confirm button as a child view, so its taps reach the adapter's item-child
        // click listener with this row's position.
        helper.addOnClickListener(R.id.sbtn_confirm_income);
    }
}
