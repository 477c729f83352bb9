/*
 * Binds circle members for the management screen: avatar, name, role badge, an admin switch row
 * and a delete icon. The role code sets the badge and the switch state first, then per-item flags
 * override it. oneself tags the name, setPermissions can hide the switch row, and del has the
 * final say on the delete icon. Taps on the switch, avatar and delete icon reach the host as child
 * clicks.
 */
package com.mimenia.network.circlePart.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Switch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.bean.CircleMemberEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import top.androidman.SuperButton;

/**
 * @Desc ：圈成员管理
 */
public class CircleMemberMangerAdapter extends BaseQuickAdapter<CircleMemberEntity, BaseViewHolder> {
    public CircleMemberMangerAdapter(int layoutResId, List<CircleMemberEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleMemberEntity item) {
        RequestOptions options = new RequestOptions().
                placeholder(R.mipmap.user_default_header).
                fallback(R.mipmap.user_default_header).
                error(R.mipmap.user_default_header);
        CircleImageView ivMemberLogo = (CircleImageView) helper.getView(R.id.ivMemberLogo);
        Glide.with(mContext).load(item.getHeaderImg()).apply(options).into(ivMemberLogo);
        helper.setText(R.id.tvMemberName,item.getNickName());

        Switch switchAdmin = (Switch)helper.getView(R.id.switchAdmin);
        SuperButton memberRole = helper.getView(R.id.btnMemberRole);
        // Owner rows get a badge and never show the switch row; admin rows show the switch
        // checked, and plain members ("3") show it unchecked.
        if(item.getMemberRole().equals("1"))
        {
            memberRole.setText("圈主");
            memberRole.setVisibility(View.VISIBLE);
            memberRole.setTextColor(mContext.getResources().getColor(R.color.tab_indicator_yellow_ff));
            memberRole.setColorNormal(Color.parseColor("#1aFF952F"));
            helper.getView(R.id.ivMemberDelete).setVisibility(View.GONE);
            helper.getView(R.id.llSetAdmin).setVisibility(View.GONE);
        }
        else if(item.getMemberRole().equals("2"))
        {
            memberRole.setText("管理员");
            memberRole.setTextColor(Color.parseColor("#4168EF"));
            memberRole.setColorNormal(Color.parseColor("#1a4168EF"));
            helper.getView(R.id.ivMemberDelete).setVisibility(View.VISIBLE);
            memberRole.setVisibility(View.VISIBLE);
            switchAdmin.setChecked(true);
            helper.getView(R.id.llSetAdmin).setVisibility(View.VISIBLE);
        }
        else if(item.getMemberRole().equals("3"))
        {
            memberRole.setVisibility(View.GONE);
            switchAdmin.setChecked(false);
            helper.getView(R.id.llSetAdmin).setVisibility(View.VISIBLE);

        }
        // Appends a marker after the name on the viewer's own row.
        if(item.getOneself())
        {
            helper.setText(R.id.tvMemberName,item.getNickName()+"(我)");
        }
        // Without permission the switch row is hidden for every role, overriding the branches
        // above.
        if(!item.getSetPermissions())
        {
            helper.getView(R.id.llSetAdmin).setVisibility(View.GONE);
        }

        // Decided last, so this flag, not the role branch, sets the final visibility of the delete
        // icon.
        if(item.getDel())
        {
            helper.getView(R.id.ivMemberDelete).setVisibility(View.VISIBLE);
        }
        else{
            helper.getView(R.id.ivMemberDelete).setVisibility(View.GONE);
        }
        // Clicks on the switch go to the host through the child-click listener; nothing in this
        // adapter changes the member's role.
        helper.addOnClickListener(R.id.switchAdmin).addOnClickListener(R.id.ivMemberLogo).addOnClickListener(R.id.ivMemberDelete);
    }
}
