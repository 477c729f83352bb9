/*
 * Binds work experience entries into rows showing the company's first character as an avatar, the
 * position, the company name, a join–leave range and a description. Taps on the details icon and
 * on the description are reported through the item-child click listener.
 */
package com.mimenia.network.personalCenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;

import java.util.List;

/**
 * 描述：工作经历适配器
 */
public class WorkExperienceAdapter extends BaseQuickAdapter<UserExperienceInfoEntity, BaseViewHolder> {
    public WorkExperienceAdapter(int layoutResId, List<UserExperienceInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserExperienceInfoEntity item) {
        // substring(0, 1) needs a non-empty experience name, and the range joins the raw join and
        // leave strings with " - ".
        helper.setText(R.id.tvNameFirstWord, item.getExperienceName().substring(0, 1))
                .setText(R.id.tvPosition, item.getProfessionName())
                .setText(R.id.tvCompanyName, item.getExperienceName())
                .setText(R.id.tvExperienceTime, item.getJoinTime() + " - " + item.getLeaveTime())
                .setText(R.id.tvDescription, item.getDescribe());
        helper.addOnClickListener(R.id.ivExperienceDetails)
                .addOnClickListener(R.id.tvDescription);
    }
}
