/*
 * Lists education levels, each with a checkbox, and ticks the row whose data value equals
 * selectId. The selection comes from the constructor and can be replaced through setOnSelectId.
 * Checkbox taps go to the child-click listener, so the host updates the selection and refreshes
 * the list.
 */
package com.mimenia.network.personalCenter.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.EducationBgInfo;

import java.util.List;

/**
 * 功能描述：选择学历——视图列表适配器
 */


public class SelectEduBgAdapter extends BaseQuickAdapter<EducationBgInfo, BaseViewHolder> {
    private String selectId;
    public SelectEduBgAdapter(int layoutResId, List<EducationBgInfo> data, String selectId) {
        super(layoutResId, data);
        this.selectId=selectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, EducationBgInfo item) {
        CheckBox  checkBox  =  helper.getView(R.id.cb_select);
        // Both checked and unchecked are set so reused rows drop an old tick; an empty selectId
        // leaves every box unchecked.
        if (!TextUtils.isEmpty(selectId)&&item.getDataValue().equals(selectId)){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
        helper.setText(R.id.tvTradeName, item.getDataValue());
        helper.addOnClickListener(R.id.cb_select);
    }
    /**
     * Only stores the id; the adapter must be notified before the ticks redraw.
     */
    public  void  setOnSelectId(String selectId){
        this.selectId=selectId;
    }
}
