/*
 * Binds other-income rows from fee entities: a month-and-day label from the pay time, the remark,
 * and the dues as a grouped two-decimal yuan amount.
 */
package com.mimenia.network.KeepAccounts.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.KeepAccounts.bean.UnreceviedFeeEntity;
import com.mimenia.network.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 其他收益
 */

public class OtherIncomeAdapter extends BaseQuickAdapter<UnreceviedFeeEntity, BaseViewHolder> {
    public OtherIncomeAdapter(int layoutResId, List<UnreceviedFeeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnreceviedFeeEntity item) {
        // Cut at the first and last hyphen, so the pay time needs year-month-day shape with
        // integer parts; 07 parses to 7, and any other shape throws from substring or parseInt.
        String payTime = item.getPayTime();
        int year = Integer.parseInt(payTime.substring(0, payTime.indexOf("-")));
        int month = Integer.parseInt(payTime.substring(payTime.indexOf("-") + 1, payTime.lastIndexOf("-")));
        int day = Integer.parseInt(payTime.substring(payTime.lastIndexOf("-") + 1, payTime.length()));
        // Same pattern as the other bill rows: dues 1234.5 shows as ¥1,234.50.
        DecimalFormat df = new DecimalFormat("##,##0.00");

        helper.setText(R.id.tvBillDate, month + "月" + day + "日")
                .setText(R.id.tvBillRemark, item.getRemark())
                .setText(R.id.tvBillAmount, "¥" + df.format(new BigDecimal(item.getDues())));
    }
}
