/*
 * Binds group-chat members to rows with avatar, nickname, a selection checkbox and two marker
 * labels. The isShowCheckBox flag, set by setShowCheckBox and setHideCheckBox and read by
 * getCheckBox, decides whether checkboxes appear. After that, convert hides the checkbox for a
 * member with role "2" and for the row whose member id equals StaticMembers.USER_ID, so those rows
 * never offer selection.
 */
package com.mimenia.network.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.bean.GroupChatDetailsInfo;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class GroupChatMumerListAdapter extends BaseQuickAdapter<GroupChatDetailsInfo.MembersBean, BaseViewHolder> {
    private boolean isShowCheckBox = false;

    public GroupChatMumerListAdapter(int layoutResId, @Nullable List<GroupChatDetailsInfo.MembersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupChatDetailsInfo.MembersBean membersBean) {
        if (!TextUtils.isEmpty(membersBean.getHeaderImg()))
            ImageUtil.showSmallRadius((Activity) mContext, (ImageView) baseViewHolder.getView(R.id.ivheardimage), membersBean.getHeaderImg());
        // The flag is read only during binding, so toggling it changes rows after the list is
        // refreshed.
        if (isShowCheckBox) {
            baseViewHolder.getView(R.id.cb_select).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.cb_select).setVisibility(View.GONE);
        }
        // These checks run after the flag so their GONE wins; with checkboxes shown, a role "2"
        // row still hides its checkbox and shows the owner mark.
        if (membersBean.getRole().equals("2")) {
            baseViewHolder.getView(R.id.tvGroupOwnerMark).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.cb_select).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.tvGroupOwnerMark).setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tvContactName, membersBean.getMemberNick());
        // The member id is turned into a string to compare with USER_ID; a match shows the self
        // marker and hides that row's checkbox.
        if (String.valueOf(membersBean.getMemberId()).equals(StaticMembers.USER_ID)) {
            baseViewHolder.getView(R.id.tvMyMark).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.cb_select).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.tvMyMark).setVisibility(View.GONE);
        }
    }

    public void setShowCheckBox() {
        isShowCheckBox = true;
    }

    public void setHideCheckBox() {
        isShowCheckBox = false;
    }

    public boolean getCheckBox() {
        return isShowCheckBox;
    }
}
