/*
 * Binds circle-member entities to list rows through BaseQuickAdapter, which calls convert once per
 * visible row with its holder and entity to fill the avatar, the name and a role badge. The avatar
 * comes from the entity's URL when there is one, else from a bundled default image. One fixed
 * nickname marks a special entry, whose avatar is replaced by an add icon and whose badge is
 * hidden.
 */
package com.mimenia.network.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.bean.CircleMangerMemberEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

import top.androidman.SuperButton;

public class CircleMangerAdapter extends BaseQuickAdapter<CircleMangerMemberEntity, BaseViewHolder> {

    public CircleMangerAdapter(int layoutResId, @Nullable List<CircleMangerMemberEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CircleMangerMemberEntity memberEntity) {
        if (!TextUtils.isEmpty(memberEntity.getHeaderImg())) {
            ImageUtil.showUrlImage(mContext, (ImageView) baseViewHolder.getView(R.id.ivHeaderImage), memberEntity.getHeaderImg());
        } else {
            ImageUtil.showLocalImage(mContext, (ImageView) baseViewHolder.getView(R.id.ivHeaderImage), R.mipmap.user_default_header);
        }
        // The fixed-nickname check runs after the avatar branch, so its icon overwrites whichever
        // image was just loaded.
        if (memberEntity.getNickName().equals("邀请成员")) {
            ImageUtil.showLocalImage(mContext, (ImageView) baseViewHolder.getView(R.id.ivHeaderImage), R.mipmap.icon_add_circle_member);
        }
        baseViewHolder.setText(R.id.tvMemberName, memberEntity.getNickName());
        SuperButton superButton = (SuperButton) baseViewHolder.getView(R.id.btnMemberRole);
        // Visibility is reset first because holders are recycled; a row hidden earlier for role
        // "3" or for the special entry would otherwise stay hidden after rebinding.
        superButton.setVisibility(View.VISIBLE);
        if (memberEntity.getMemberRole().equals("1")) {
            superButton.setText("圈主");
            superButton.setTextColor(mContext.getResources().getColor(R.color.tab_indicator_yellow_ff));
            superButton.setColorNormal(Color.parseColor("#1aFF952F"));
        } else if (memberEntity.getMemberRole().equals("2")) {
            superButton.setText("管理员");
            superButton.setTextColor(Color.parseColor("#4168EF"));
            superButton.setColorNormal(Color.parseColor("#1a4168EF"));
        } else if (memberEntity.getMemberRole().equals("3")) {
            superButton.setVisibility(View.GONE);
        }
        // Checked after the role branch, so the special entry hides its badge whatever role it
        // carries.
        if (memberEntity.getNickName().equals("邀请成员")) {
            superButton.setVisibility(View.GONE);
        }

    }
}
