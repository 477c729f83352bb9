/*
 * Binds trade options as single-choice rows keyed by their data value, which is also shown as the
 * label. A row is checked when that value equals selectId. setOnSelectId replaces the id without
 * notifying, so the caller refreshes the list afterwards.
 */
package com.mimenia.network.personalCenter.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.SelectTradeEntity;

import java.util.List;

/**
 * 描述：选择工作行业适配器
 */
public class SelectWorkTradeAdapter extends BaseQuickAdapter<SelectTradeEntity, BaseViewHolder>{
    private String selectId;

    public SelectWorkTradeAdapter(int layoutResId, List<SelectTradeEntity> data,String selectId) {
        super(layoutResId, data);
        this.selectId = selectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTradeEntity item) {
        CheckBox cb_select = helper.getView(R.id.cb_select);

        // The match uses the same data value that is displayed, so two entries with an equal value
        // would both show as checked. An empty selectId checks none.
        if(!TextUtils.isEmpty(selectId)&&item.getDataValue().equals(selectId)){
            cb_select.setChecked(true);
        }else {
            cb_select.setChecked(false);
        }
        helper.setText(R.id.tvTradeName,item.getDataValue());
        helper.addOnClickListener(R.id.cb_select);
    }

    public void setOnSelectId(String selectId) {
        this.selectId = selectId;
    }
}
