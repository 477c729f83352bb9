/*
 * Binds a person's work-experience entries into a timeline list, with isOneself deciding whether
 * the add and edit controls appear. An entry whose id is "0" is a placeholder row: visitors see an
 * invitation text, while the owner sees an add button. When the placeholder is the only entry, the
 * main empty-state block replaces the smaller one. Real entries show the time range, organisation,
 * department and position, description, certificate image and review state. Clicks on add, edit,
 * the certificate image and the enter-circle text are registered for the hosting screen.
 */
package com.mimenia.network.personalCenter.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

//个人履历列表适配器
public class PersonalRecordAdapter extends BaseQuickAdapter<UserExperienceInfoEntity, BaseViewHolder> {
    //        是否是登录用户查看自己的履历
    private final boolean isOneself;

    public PersonalRecordAdapter(int layoutResId, @Nullable List<UserExperienceInfoEntity> data, boolean isOneself) {
        super(layoutResId, data);
        this.isOneself = isOneself;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserExperienceInfoEntity userExperienceInfoEntity) {
        // The connecting line is shown by default and hidden only on the last entry, matched by
        // reference; with a single entry the line stays visible.
        holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
        if (mData != null && mData.size() > 1) {
            if (mData.get(mData.size() - 1) == userExperienceInfoEntity) {
                holder.getView(R.id.v_line).setVisibility(View.GONE);
            }
        }
//        占位条目
        if (userExperienceInfoEntity.getId().equals("0")) {
//        查看别人的履历的占位符
            if (!isOneself) {
                // Visitors get no add button and a fixed invitation text in the main placeholder.
                holder.getView(R.id.tvAddExperience).setVisibility(View.GONE);
                holder.getView(R.id.llWorkExperience).setVisibility(View.GONE);
                holder.setText(R.id.tvZhanwei, "暂无履历内容，快去邀请他完善履历能提高自身曝光率吧");
            } else {
                holder.getView(R.id.tvAddExperience).setVisibility(View.VISIBLE);
                holder.getView(R.id.llWorkExperience).setVisibility(View.GONE);
            }
            // A placeholder among other entries uses the smaller second block. Example: with mData
            // size 3 vZhanwei2 stays shown, while with size 1 it is swapped for vZhanwei and
            // tvZhanwei.
            holder.getView(R.id.vZhanwei2).setVisibility(View.VISIBLE);
            holder.getView(R.id.tvZhanwei2).setVisibility(View.VISIBLE);
            if (mData.size() == 1) {
                holder.getView(R.id.vZhanwei).setVisibility(View.VISIBLE);
                holder.getView(R.id.tvZhanwei).setVisibility(View.VISIBLE);

                holder.getView(R.id.vZhanwei2).setVisibility(View.GONE);
                holder.getView(R.id.tvZhanwei2).setVisibility(View.GONE);
            }
        } else {
//            展示履历信息
            holder.getView(R.id.vZhanwei2).setVisibility(View.GONE);
            holder.getView(R.id.tvZhanwei2).setVisibility(View.GONE);
            holder.getView(R.id.tvAddExperience).setVisibility(View.GONE);
            holder.getView(R.id.llWorkExperience).setVisibility(View.VISIBLE);
        }
        // isOneself is fixed for the adapter, so this hiding never has to be undone on reused
        // rows.
        if (!isOneself) {
            holder.getView(R.id.tvExperienceEdit).setVisibility(View.GONE);

        }
        // Department and position are joined with a dot, and the two checks below keep only the
        // part that is present. Example: an empty department with position "Engineer" shows
        // "Engineer" rather than " · Engineer".
        holder.setText(R.id.tvExperienceTime, userExperienceInfoEntity.getJoinTime() + " - " + userExperienceInfoEntity.getLeaveTime())
                .setText(R.id.tvCompanyName, userExperienceInfoEntity.getOrgName())
                .setText(R.id.tvPosition, userExperienceInfoEntity.getDeptName() + " · " + userExperienceInfoEntity.getPosition())
                .setText(R.id.tvWorkIntro, userExperienceInfoEntity.getDescribe());
        if (TextUtils.isEmpty(userExperienceInfoEntity.getDeptName())){
            holder.setText(R.id.tvPosition, userExperienceInfoEntity.getPosition());
        }
        if (TextUtils.isEmpty(userExperienceInfoEntity.getPosition())){
            holder.setText(R.id.tvPosition,userExperienceInfoEntity.getDeptName());

        }

        // An empty certificate hides the image; otherwise it loads with small rounded corners,
        // which needs mContext to be an Activity.
        if (TextUtils.isEmpty(userExperienceInfoEntity.getCertificate())) {
            holder.getView(R.id.ivExperienceImage).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ivExperienceImage).setVisibility(View.VISIBLE);
            ImageUtil.showSmallRadius(((Activity) mContext), ((ImageView) holder.getView(R.id.ivExperienceImage)), userExperienceInfoEntity.getCertificate());
        }


        // Auth state "2" shows the failure block with its reason, and state "1" with type "2"
        // shows the enter-circle text. Every branch sets both views, so reused rows never keep the
        // previous entry's state.
        if (!TextUtils.isEmpty(userExperienceInfoEntity.getAuthState()) && userExperienceInfoEntity.getAuthState().equals("2")) {
            holder.getView(R.id.llExperienceCheckFailed).setVisibility(View.VISIBLE);
            holder.getView(R.id.tvEnterIntoAlumniCircle).setVisibility(View.GONE);
            holder.setText(R.id.tvExperienceCheckCause, userExperienceInfoEntity.getAuthReason());
        } else if (!TextUtils.isEmpty(userExperienceInfoEntity.getAuthState()) && userExperienceInfoEntity.getAuthState().equals("1") && userExperienceInfoEntity.getType().equals("2")) {
            holder.getView(R.id.tvEnterIntoAlumniCircle).setVisibility(View.VISIBLE);
            holder.getView(R.id.llExperienceCheckFailed).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.llExperienceCheckFailed).setVisibility(View.GONE);
            holder.getView(R.id.tvEnterIntoAlumniCircle).setVisibility(View.GONE);
        }
        holder.addOnClickListener(R.id.tvAddExperience).addOnClickListener(R.id.tvExperienceEdit).addOnClickListener(R.id.ivExperienceImage).addOnClickListener(R.id.tvEnterIntoAlumniCircle);
    }
}
