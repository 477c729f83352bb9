/*
 * Binds received-fee rows: member name with role, department and position, a formatted amount, an
 * optional overdue note and the month and day of payment. Visibility is set on both branches every
 * time, so recycled rows don't keep another item's state.
 */
package com.mimenia.network.KeepAccounts.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.KeepAccounts.bean.UnreceviedFeeEntity;
import com.mimenia.network.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 已收账款
 */

public class ReceivedFeeAdapter extends BaseQuickAdapter<UnreceviedFeeEntity, BaseViewHolder> {
    public ReceivedFeeAdapter(int layoutResId, List<UnreceviedFeeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnreceviedFeeEntity item) {
        DecimalFormat df = new DecimalFormat("##,##0.00");
        // Dues go through BigDecimal and the grouped pattern, so 1234.5 shows as ¥1,234.50, and
        // non-numeric dues throw.
        helper.setText(R.id.tvFeeName, item.getMemberName())
                .setText(R.id.tvFeeDuty, "/" + item.getDuesRole())
                .setText(R.id.tvOrganName, item.getDeptName() + " " + item.getPosition())
                .setText(R.id.tvBillAmount, "¥" + df.format(new BigDecimal(item.getDues())));
        // Only the exact text 0 hides the note; 0.0 or 00 would still show it, and a null duration
        // throws here.
        if (item.getOverdueDuration().equals("0")) {
            helper.getView(R.id.tvOverdueTips).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tvOverdueTips, item.getOverdueDuration());
            helper.getView(R.id.tvOverdueTips).setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty treats null and empty alike; the joined text is already set, so when
        // either part is missing the whole line is hidden instead of shown half-filled.
        if (TextUtils.isEmpty(item.getDeptName()) || TextUtils.isEmpty(item.getPosition())) {
            helper.getView(R.id.tvOrganName).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvOrganName).setVisibility(View.VISIBLE);
        }

        // Cut at the first and last hyphen, so a day part of 09 displays as 9.
        String payTime = item.getPayTime();
        int year = Integer.parseInt(payTime.substring(0, payTime.indexOf("-")));
        int month = Integer.parseInt(payTime.substring(payTime.indexOf("-") + 1, payTime.lastIndexOf("-")));
        int day = Integer.parseInt(payTime.substring(payTime.lastIndexOf("-") + 1, payTime.length()));

        helper.setText(R.id.tvReceivedTime, month + "月" + day + "日");
    }
}
