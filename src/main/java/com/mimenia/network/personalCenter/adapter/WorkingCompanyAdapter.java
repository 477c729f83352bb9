/*
 * Binds a person's company experience rows with a logo or name initial, a company name styled by
 * authentication state, the position, the work period and an action button. The button appears
 * only when personId equals StaticMembers.USER_ID. convert also writes "至今" into an item's empty
 * leave time, so the bound list data itself changes on first display. scanForActivity unwraps the
 * adapter context to an Activity for logo loading. Taps on the company name and on the button go
 * to the item-child click listener.
 */
package com.mimenia.network.personalCenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

/**
 * 描述：工作经历列表adapter
 */

public class WorkingCompanyAdapter extends BaseQuickAdapter<UserExperienceInfoEntity, BaseViewHolder> {
    /**
     * This id is compared with StaticMembers.USER_ID on each bind to decide whether the action
     * button stays visible.
     */
    private String personId;//用户id

    public WorkingCompanyAdapter(int layoutResId, List<UserExperienceInfoEntity> data, String personId) {
        super(layoutResId, data);
        this.personId = personId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserExperienceInfoEntity data) {
        // With no logo, the first character of the org name stands in for it, which needs a
        // non-empty org name. Otherwise the initial is hidden and the logo is loaded.
        if (TextUtils.isEmpty(data.getLogo())) {
            baseViewHolder.getView(R.id.tvCompanyNameFirstWord).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.ivCompanyLogo).setVisibility(View.GONE);
            baseViewHolder.setText(R.id.tvCompanyNameFirstWord, data.getOrgName().substring(0, 1));//公司图标名字
        } else {
            baseViewHolder.getView(R.id.tvCompanyNameFirstWord).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ivCompanyLogo).setVisibility(View.VISIBLE);
            ImageUtil.showSmallRadius(scanForActivity(mContext), baseViewHolder.getView(R.id.ivCompanyLogo), data.getLogo());//公司图标 头像
        }
        TextView tvCompanyName = (TextView) baseViewHolder.getView(R.id.tvCompanyName);//公司名称
        ImageView ivStateMark = (ImageView) baseViewHolder.getView(R.id.ivStateMark);
        // authState "1" gets the highlighted name color, icon_entercompany2 and a "查看" button; any
        // other value gets the grey name color, icon_entercompany1 and a plain "编辑" button, so a
        // recycled row keeps nothing of the other state.
        if (data.getAuthState().equals("1")) {
            tvCompanyName.setTextColor(mContext.getResources().getColor(R.color.tab_indicator_yellow));//公司名称
            Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.icon_entercompany2);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size. The same step is repeated in the other branch.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvCompanyName.setCompoundDrawables(null, null, rightDrawable, null);//公司名称 右边标志
            ivStateMark.setImageDrawable(mContext.getDrawable(R.mipmap.icon_workingsign));//状态标志
            // Only this branch sets the button VISIBLE. Hiding it for other users happens after
            // both branches, at the USER_ID check.
            baseViewHolder.getView(R.id.tvWorkingCompanyEdit).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tvWorkingCompanyEdit).setBackground(mContext.getResources().getDrawable(R.drawable.shape_person_working_look));//编辑
            baseViewHolder.setText(R.id.tvWorkingCompanyEdit, "查看")//编辑
                    .setTextColor(R.id.tvWorkingCompanyEdit, mContext.getResources().getColor(R.color.blue_right_word));//编辑
        } else {
            tvCompanyName.setTextColor(mContext.getResources().getColor(R.color.color_999999));//公司名称
            Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.icon_entercompany1);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvCompanyName.setCompoundDrawables(null, null, rightDrawable, null);//公司名称 右边标志

            ivStateMark.setImageDrawable(mContext.getDrawable(R.mipmap.icon_unworkingsign));//状态标志
            // Clearing the background removes the look shape a recycled authenticated row may have
            // set.
            baseViewHolder.getView(R.id.tvWorkingCompanyEdit).setBackground(null);//编辑
            baseViewHolder.setText(R.id.tvWorkingCompanyEdit, "编辑")//编辑
                    .setTextColor(R.id.tvWorkingCompanyEdit, mContext.getResources().getColor(R.color.common_text_3));//编辑
        }
        // The item itself is changed here. With join time J and an empty leave time, the period
        // reads "· J - 至今", and later binds of the same item see the stored "至今".
        if (TextUtils.isEmpty(data.getLeaveTime())) {
            data.setLeaveTime("至今");
        }
        // A null personId or one different from USER_ID hides the button, overriding any VISIBLE
        // set above.
        if (!StaticMembers.USER_ID.equals(personId)) {
            baseViewHolder.getView(R.id.tvWorkingCompanyEdit).setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tvCompanyName, data.getOrgName())//公司名称
                .setText(R.id.tvCompanyPosition, data.getPosition())//岗位
                .setText(R.id.tvWorkTime, "· " + data.getJoinTime() + " - " + data.getLeaveTime());//工作时间
        // The period line is hidden whenever the join time is empty, even though the leave time
        // was filled in above.
        if (TextUtils.isEmpty(data.getJoinTime())) {
            baseViewHolder.getView(R.id.tvWorkTime).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.tvWorkTime).setVisibility(View.VISIBLE);
        }
        baseViewHolder.addOnClickListener(R.id.tvCompanyName)//公司名称
                .addOnClickListener(R.id.tvWorkingCompanyEdit);//编辑
    }

    /**
     * Walks the ContextWrapper base-context chain until it reaches an Activity. For example, a
     * ContextThemeWrapper around an Activity returns that Activity. It returns null for a null
     * context or for a context that is neither an Activity nor a wrapper.
     */
    private static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }
}
