/*
 * Shows one month of the year bill per row: revenue, unpaid dues, expenditure and balance as yuan
 * amounts. Unpaid dues above zero and a negative balance get an alert colour, and the current
 * month's row is highlighted. Each recoloured view is set on both branches, so a reused row does
 * not carry another month's styling.
 */
package com.mimenia.network.KeepAccounts.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.KeepAccounts.bean.YearBillEntity;
import com.mimenia.network.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 年度账单--月份统计列表
 */

public class MonthStatisticcsDataAdapter extends BaseQuickAdapter<YearBillEntity.MonthsStatisticsEntity, BaseViewHolder> {
    public MonthStatisticcsDataAdapter(int layoutResId, List<YearBillEntity.MonthsStatisticsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YearBillEntity.MonthsStatisticsEntity item) {
        DecimalFormat df = new DecimalFormat("##,##0.00");
        // Each amount must be numeric text, since BigDecimal here and Float.parseFloat below throw
        // on anything else; 1234.5 shows as ¥1,234.50 with the pattern's grouping and two fixed
        // decimals.
        helper.setText(R.id.tvMonthRevenue, "¥" + df.format(new BigDecimal(item.getMonthRevenue())))
                .setText(R.id.tvMonthUnpaidDues, "¥" + df.format(new BigDecimal(item.getMonthUnpaidDues())))
                .setText(R.id.tvMonthExpenditure, "¥" + df.format(new BigDecimal(item.getMonthExpenditure())))
                .setText(R.id.tvMonthBalance, "¥" + df.format(new BigDecimal(item.getMonthBalance())));

        // Colours are decided with Float while the text uses BigDecimal. Unpaid dues turn red only
        // above zero; 0 or 0.00 keeps the layout colour.
        // tvMonthRevenue is never recoloured, so it keeps the layout colour for a reused row.
        ColorStateList layoutColors = ((TextView) helper.getView(R.id.tvMonthRevenue)).getTextColors();
        TextView tvMonthUnpaidDues = (TextView) helper.getView(R.id.tvMonthUnpaidDues);
        if (Float.parseFloat(item.getMonthUnpaidDues()) > 0) {
            tvMonthUnpaidDues.setTextColor(Color.parseColor("#E6404E"));
        } else {
            tvMonthUnpaidDues.setTextColor(layoutColors);
        }

        TextView tvMonthBalance = (TextView) helper.getView(R.id.tvMonthBalance);
        // Strict check: -0.01 gets the alert colour, while 0 and -0.00 keep the layout colour
        // because negative zero is not less than zero.
        if (Float.parseFloat(item.getMonthBalance()) < 0) {
            tvMonthBalance.setTextColor(Color.parseColor("#E6404E"));
        } else {
            tvMonthBalance.setTextColor(layoutColors);
        }

        Calendar calendar = Calendar.getInstance();
        // Compares the month text only; the +1 turns the zero-based 2 into 3 for March, so only
        // the row whose text is exactly 3月 is highlighted.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        if (item.getMonth().equals(String.valueOf(currentMonth) + "月")) {
            helper.getView(R.id.rlMonthBill).setBackgroundColor(Color.parseColor("#FFEEE6"));
        } else {
            helper.getView(R.id.rlMonthBill).setBackgroundColor(Color.TRANSPARENT);
        }
    }

}
