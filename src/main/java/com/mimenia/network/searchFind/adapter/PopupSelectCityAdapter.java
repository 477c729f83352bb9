/*
 * Lists city names for a picker and colours the one matching the name set by setSelectCity in
 * blue, the rest in the normal text colour.
 */
package com.mimenia.network.searchFind.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.bean.AddressCityEntity;

import java.util.List;

public class PopupSelectCityAdapter extends BaseQuickAdapter<AddressCityEntity, BaseViewHolder> {
    /**
     * This is null until setSelectCity runs; equals(null) is false, so no row is highlighted
     * before that.
     */
    private String city;
    public PopupSelectCityAdapter(int layoutResId, List<AddressCityEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressCityEntity item) {
        TextView tvCity = helper.getView(R.id.tvCity);
        if (item.getName().equals(city)) {
            tvCity.setTextColor(mContext.getResources().getColor(R.color.blue_right_word));
        }else {
            tvCity.setTextColor(mContext.getResources().getColor(R.color.common_text_3));
        }

        helper.setText(R.id.tvCity,item.getName());
    }

    /**
     * 设置选中的市
     * @param city
     */
    public void setSelectCity(String city){
        // Only stores the name; rows already bound keep their colour until the adapter is
        // refreshed.
        this.city = city;
    }
}
