/*
 * Lists the month names from the year statistics and gives the row for the current calendar month
 * a fixed highlight background.
 */
package com.mimenia.network.KeepAccounts.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.KeepAccounts.bean.YearBillEntity;
import com.mimenia.network.R;

import java.util.Calendar;
import java.util.List;

/**
 * 月份
 */

public class MonthNameListAdapter extends BaseQuickAdapter<YearBillEntity.MonthsStatisticsEntity, BaseViewHolder> {
    public MonthNameListAdapter(int layoutResId, List<YearBillEntity.MonthsStatisticsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YearBillEntity.MonthsStatisticsEntity item) {
        helper.setText(R.id.tvMonthName, item.getMonth());

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; in March this gives 3, which matches only
        // the exact text 3月 and not 03月.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        if (item.getMonth().equals(String.valueOf(currentMonth) + "月")) {
            helper.getView(R.id.rlMonthBill).setBackgroundColor(Color.parseColor("#FFEEE6"));
        } else {
            // The transparent reset is needed because rows are reused, and a recycled row would
            // otherwise keep the highlight of the row it showed before.
            helper.getView(R.id.rlMonthBill).setBackgroundColor(Color.TRANSPARENT);
        }
    }

}
