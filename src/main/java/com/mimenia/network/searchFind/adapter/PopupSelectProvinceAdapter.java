/*
 * Lists province names for a picker. The row whose name equals the one given to setSelectProvince
 * gets blue text, a visible side mark and the common background. Every other row gets normal text,
 * no mark and a white background.
 */
package com.mimenia.network.searchFind.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.bean.AddressCityEntity;

import java.util.List;

/**
 * 选择省份
 * */
public class PopupSelectProvinceAdapter extends BaseQuickAdapter<AddressCityEntity, BaseViewHolder> {

    private String province;
    public PopupSelectProvinceAdapter(int layoutResId, List<AddressCityEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressCityEntity item) {
        TextView tvProvince = helper.getView(R.id.tvProvince);
        // Each branch sets all three of colour, mark and background, so a reused row never keeps
        // the previous row's selection look.
        if (item.getName().equals(province)) {
            tvProvince.setTextColor(mContext.getResources().getColor(R.color.blue_right_word));
            helper.getView(R.id.vSelectMark).setVisibility(View.VISIBLE);
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.commom_bg));
        }else {
            tvProvince.setTextColor(mContext.getResources().getColor(R.color.common_text_3));
            helper.getView(R.id.vSelectMark).setVisibility(View.GONE);
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        helper.setText(R.id.tvProvince,item.getName());
    }

    /**
     * 设置选中的省份
     * @param province
     */
    public void setSelectProvince(String province){
        // Only stores the name; the list must be refreshed before rows already bound change.
        this.province = province;
    }
}
