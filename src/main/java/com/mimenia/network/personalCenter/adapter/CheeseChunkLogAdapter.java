/*
 * Shows the history of cheese-chunk changes as rows of time, change type and signed amount. The
 * string type code picks the label, the text color and the sign. Types "1" and "2" are rewards
 * shown with a plus sign in one color, and type "3", a gift exchange, shows a minus sign in
 * another color.
 */
package com.mimenia.network.personalCenter.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.CheeseChunkLogEntity;

import java.util.List;

public class CheeseChunkLogAdapter extends BaseQuickAdapter<CheeseChunkLogEntity, BaseViewHolder> {

    public CheeseChunkLogAdapter(int layoutResId, List<CheeseChunkLogEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheeseChunkLogEntity item) {


        helper.setText(R.id.tvTradeTime, item.getCreateTime());

        TextView tvCheeseChunkNumTv = (TextView) helper.getView(R.id.tvCheeseChunkNum);

        // Switches on the string code. A type other than "1", "2" or "3" sets neither label nor
        // amount, so the row keeps the text its layout or previous binding held.
        switch (item.getType()) {
            case "1":
                helper.setText(R.id.tvTradeType, "签到奖励");
                tvCheeseChunkNumTv.setTextColor(Color.parseColor("#FFD936"));
                tvCheeseChunkNumTv.setText("+ " + item.getNum());
                break;
            case "2":
                helper.setText(R.id.tvTradeType, "活动奖励");
                tvCheeseChunkNumTv.setTextColor(Color.parseColor("#FFD936"));
                tvCheeseChunkNumTv.setText("+ " + item.getNum());
                break;
            case "3":
                helper.setText(R.id.tvTradeType, "兑换礼品");
                tvCheeseChunkNumTv.setTextColor(Color.parseColor("#4168EF"));
                // For type "3" with num 50, the amount reads "- 50".
                tvCheeseChunkNumTv.setText("- " + item.getNum());
                break;
        }

    }
}
