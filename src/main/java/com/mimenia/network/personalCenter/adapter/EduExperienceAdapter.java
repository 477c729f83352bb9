/*
 * Binds one education experience to each list row: an initial-letter badge, the school name, a
 * combined profession and industry line, the join-to-leave period and a description. The details
 * icon and the description are registered as child-click targets, so taps on them reach the host's
 * item-child listener.
 */
package com.mimenia.network.personalCenter.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;

import java.util.List;

public class EduExperienceAdapter extends BaseQuickAdapter<UserExperienceInfoEntity, BaseViewHolder> {
    public EduExperienceAdapter(int layoutResId, List<UserExperienceInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserExperienceInfoEntity userExperienceInfoEntity) {
        // Profession and industry are joined with " · " only when both are present. For example,
        // "Math" and "Science" give "Math · Science", profession alone gives "Math", and neither
        // gives an empty line.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(userExperienceInfoEntity.getProfessionName())) {
            if (!TextUtils.isEmpty(userExperienceInfoEntity.getIndustryName())) {
                sb.append(userExperienceInfoEntity.getProfessionName());
                sb.append(" · ");
            }else {
                sb.append(userExperienceInfoEntity.getProfessionName());
            }
        }
        if (!TextUtils.isEmpty(userExperienceInfoEntity.getIndustryName())) {
            sb.append(userExperienceInfoEntity.getIndustryName());
        }
        // The badge takes the first character of the experience name, so the name must be
        // non-empty when a row is bound.
        helper.setText(R.id.tvNameFirstWord, userExperienceInfoEntity.getExperienceName().substring(0, 1))
                .setText(R.id.tvSchoolName, userExperienceInfoEntity.getExperienceName())
                .setText(R.id.tvEducationBg, sb)
                .setText(R.id.tvExperienceTime, userExperienceInfoEntity.getJoinTime() + " - " + userExperienceInfoEntity.getLeaveTime())
                .setText(R.id.tvDescription, userExperienceInfoEntity.getDescribe());
        helper.addOnClickListener(R.id.ivExperienceDetails)
              .addOnClickListener(R.id.tvDescription);
    }
}
