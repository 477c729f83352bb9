/*
 * Binds circle members into rows showing avatar, name, role badge, dues status and official or KOL
 * marks, then decides which action icons appear. The viewer's own role and the list type, both
 * fixed at construction, drive the icons. A chain of checks writes the visibility of the
 * speed-chat and more icons in turn, and later checks override earlier ones, ending with the
 * viewer's own row. Taps on the avatar, speed-chat and more icons are reported as child clicks.
 */
package com.mimenia.network.circlePart.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.bean.CircleMemberEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import top.androidman.SuperButton;

public class CircleMemberListShowAdapter extends BaseQuickAdapter<CircleMemberEntity, BaseViewHolder> {

    /**
     * role is the viewing user's role code ("1" owner, "2" admin, per the inline comments), and
     * type selects the admin rule below. Both must be non-null, since convert calls equals on
     * them.
     */
    String role,type;
    public CircleMemberListShowAdapter(int layoutResId, List<CircleMemberEntity> data,String role,String type) {
        super(layoutResId, data);
        this.role = role;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleMemberEntity item) {

        CircleImageView ivMemberLogo = (CircleImageView) helper.getView(R.id.ivMemberLogo);
        // An empty or null URL shows the local default header instead of starting a Glide load.
        if(!TextUtils.isEmpty(item.getHeaderImg()))
        {
            Glide.with(mContext).load(item.getHeaderImg()).into(ivMemberLogo);
        }
        else{
            ImageUtil.showLocalImage(mContext,ivMemberLogo,R.mipmap.user_default_header);
        }

        helper.setText(R.id.tvMemberName,item.getNickName());
        SuperButton memberRole = helper.getView(R.id.btnMemberRole);
        // Roles "1" and "2" show a coloured badge and "3" hides it; any other value leaves the
        // badge as the recycled view last had it.
        if(item.getMemberRole().equals("1"))
        {
            memberRole.setVisibility(View.VISIBLE);
            memberRole.setText("圈主");
            memberRole.setTextColor(mContext.getResources().getColor(R.color.tab_indicator_yellow_ff));
            // The leading 1a is the alpha byte, 26 of 255, so the label gets a tint of about 10%
            // of its text colour behind it.
            memberRole.setColorNormal(Color.parseColor("#1aFF952F"));
        }
        else if(item.getMemberRole().equals("2"))
        {
            memberRole.setVisibility(View.VISIBLE);
            memberRole.setText("管理员");
            memberRole.setTextColor(Color.parseColor("#4168EF"));
            memberRole.setColorNormal(Color.parseColor("#1a4168EF"));
        }
        else if(item.getMemberRole().equals("3"))
        {
            memberRole.setVisibility(View.GONE);
        }

        // Any non-empty dues role is shown exactly as received.
        if(TextUtils.isEmpty(item.getDuesRole()))
        {
            helper.getView(R.id.tvMemberStatus).setVisibility(View.GONE);
        }
        else{
            helper.getView(R.id.tvMemberStatus).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvMemberStatus,item.getDuesRole());
        }

        if(item.getOfficial()!=null && item.getOfficial().equals("1"))
        {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        }

        else if(item.getOfficial()!=null && item.getOfficial().equals("2"))
        {
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        }

        else{
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        }

        // Base rule: an owner viewer gets the more menu on every row, and any other viewer gets
        // speed chat.
        if(role.equals("1"))
        {
            //圈主
            helper.getView(R.id.ivSpeedChat).setVisibility(View.GONE);
            helper.getView(R.id.ivMore).setVisibility(View.VISIBLE);
        }
        else{
            helper.getView(R.id.ivSpeedChat).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivMore).setVisibility(View.GONE);
        }

        // For an admin viewer with type "1", this replaces the base rule: owner and admin rows get
        // no actions, and other rows get only more. For example, role "2", type "1" and member
        // role "3" give speed chat hidden and more shown.
        if(type.equals("1") && role.equals("2"))
        {
            //管理员
            if(item.getMemberRole().equals("2") || item.getMemberRole().equals("1"))
            {
                helper.getView(R.id.ivSpeedChat).setVisibility(View.GONE);
                helper.getView(R.id.ivMore).setVisibility(View.GONE);
            }
            else{
                helper.getView(R.id.ivSpeedChat).setVisibility(View.GONE);
                helper.getView(R.id.ivMore).setVisibility(View.VISIBLE);
            }

        }
        // Runs last, so the viewer's own row always loses both action icons and is tagged as
        // theirs, whatever the checks above decided.
        if(item.getUserId().equals(StaticMembers.USER_ID))
        {
            helper.getView(R.id.tvMine).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivSpeedChat).setVisibility(View.GONE);
            helper.getView(R.id.ivMore).setVisibility(View.GONE);
        }
        else{
            helper.getView(R.id.tvMine).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.ivSpeedChat).addOnClickListener(R.id.ivMemberLogo).addOnClickListener(R.id.ivMore);
    }
}
