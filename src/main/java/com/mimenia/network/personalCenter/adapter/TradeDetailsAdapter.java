/*
 * Binds transaction records into rows showing a title, a creation time and an amount. The amount's
 * sign and text color are picked from the record's type string, and the price is appended exactly
 * as given.
 */
package com.mimenia.network.personalCenter.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.TradeDetailsEntity;

import java.util.List;

/**
 * 描述：交易明细适配器
 */
public class TradeDetailsAdapter extends BaseQuickAdapter<TradeDetailsEntity, BaseViewHolder> {
    public TradeDetailsAdapter(int layoutResId, List<TradeDetailsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeDetailsEntity item) {
        helper.setText(R.id.tvTradeType, item.getTitle())
                .setText(R.id.tvTradeTime, item.getCreateTime());//交易时间
        //1 充值   2  支出   3 提现  4 转入
        TextView tvTradeAmount = helper.getView(R.id.tvTradeAmount);
        // Types "1" and "4" prefix " + " and types "2" and "3" prefix " - ", each with its own
        // fixed color. For example, type "2" with price "9.90" shows " - 9.90". Any other type
        // sets neither the text nor the color here.
        if (item.getType().equals("1")) {
            tvTradeAmount.setText(" + " + item.getPrice());
            tvTradeAmount.setTextColor(Color.parseColor("#E6404E"));
        } else if (item.getType().equals("2")) {
            tvTradeAmount.setText(" - " + item.getPrice());
            tvTradeAmount.setTextColor(Color.parseColor("#00B578"));
        } else if (item.getType().equals("3")) {
            tvTradeAmount.setText(" - " + item.getPrice());
            tvTradeAmount.setTextColor(Color.parseColor("#1A202C"));
        }else if (item.getType().equals("4")) {//转入
            tvTradeAmount.setText(" + " + item.getPrice());
            tvTradeAmount.setTextColor(Color.parseColor("#FFCA05"));
        }
    }
}
