/*
 * Binds one expenditure bill per row: the pay time becomes a month-and-day label, the remark is
 * copied unchanged, and the dues text is shown as a yuan amount with grouping and two decimals.
 */
package com.mimenia.network.KeepAccounts.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.KeepAccounts.bean.BillInfoEntity;
import com.mimenia.network.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 支出账单
 */

public class MonthExpenditureBillAdapter extends BaseQuickAdapter<BillInfoEntity, BaseViewHolder> {
    public MonthExpenditureBillAdapter(int layoutResId, List<BillInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillInfoEntity item) {
        // The pay time is cut at its first and last hyphen, so it needs year-month-day shape with
        // integer parts; a part such as 05 parses to 5, and any other shape makes substring or
        // parseInt throw.
        String payTime = item.getPayTime();
        int year = Integer.parseInt(payTime.substring(0, payTime.indexOf("-")));
        int month = Integer.parseInt(payTime.substring(payTime.indexOf("-") + 1, payTime.lastIndexOf("-")));
        int day = Integer.parseInt(payTime.substring(payTime.lastIndexOf("-") + 1, payTime.length()));

        // Groups by three and keeps two fixed decimals, rounding half-even, with separators from
        // the default locale: dues 1234.5 shows as ¥1,234.50.
        DecimalFormat df = new DecimalFormat("##,##0.00");
        helper.setText(R.id.tvBillDate, month + "月" + day + "日")
                .setText(R.id.tvBillRemark, item.getRemarks())
                .setText(R.id.tvBillAmount, "¥" + df.format(new BigDecimal(item.getDues())));
    }
}
