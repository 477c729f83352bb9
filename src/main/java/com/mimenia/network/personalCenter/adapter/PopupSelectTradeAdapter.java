/*
 * Lists industry options in a popup and highlights the one whose name equals the trade passed to
 * setSelectTrade. The highlighted row gets blue text, a visible mark and a tinted background, and
 * all other rows get the default colours. convert reads the field only when rows bind, so set the
 * trade first and then refresh the adapter.
 */
package com.mimenia.network.personalCenter.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.PositionEntity;

import java.util.List;

/**
* *功能描述：设置行业消息源弹框列表的适配器
*/


public class PopupSelectTradeAdapter extends BaseQuickAdapter<PositionEntity, BaseViewHolder> {

    private String  trade;
    public PopupSelectTradeAdapter(int layoutResId, List<PositionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionEntity positionEntity) {
        TextView  tvProvince  =  helper.getView(R.id.tvProvince);
        // A null trade matches no row. Both branches set the text colour, the mark and the
        // background, so reused rows reset fully.
        if (positionEntity.getName().equals(trade)){
            tvProvince.setTextColor(mContext.getResources().getColor(R.color.blue_right_word));
            helper.getView(R.id.vSelectMark).setVisibility(View.VISIBLE);
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.commom_bg));
        }else {
            tvProvince.setTextColor(mContext.getResources().getColor(R.color.common_text_3));
            helper.getView(R.id.vSelectMark).setVisibility(View.GONE);
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        helper.setText(R.id.tvProvince,positionEntity.getName());


    }
    public  void  setSelectTrade(String trade){
        this.trade=trade;
    }

}
