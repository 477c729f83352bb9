/*
 * Binds circle members for a transfer list, filling rows only for members whose realAuth is "1". A
 * filled row shows the avatar, the nickname, a role badge for roles "1" and "2", and a
 * company-and-position line joined by a separator. Every row registers btn_let as a child click,
 * so the transfer action is handled by the adapter's child click listener.
 */
package com.mimenia.network.circlePart.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.bean.CircleMemberEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import top.androidman.SuperButton;

public class CircleTransferAdapter extends BaseQuickAdapter<CircleMemberEntity, BaseViewHolder> {

    public CircleTransferAdapter(int layoutResId, List<CircleMemberEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleMemberEntity item) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);
        // "0" hides the whole rl block and "1" fills it. Any other value leaves the recycled views
        // as they were, and a null value makes the string switch throw.
        switch (item.getRealAuth()) {
            case "0":
                helper.getView(R.id.rl).setVisibility(View.GONE);
                break;
            case "1":
                helper.getView(R.id.rl).setVisibility(View.VISIBLE);
                SuperButton btnMemberRole;
                CircleImageView circleImageView = helper.getView(R.id.ivMemberLogo);
                Glide.with(mContext).load(item.getHeaderImg()).apply(options).into(circleImageView);
                helper.setText(R.id.tvMemberName, item.getNickName());
                btnMemberRole = helper.getView(R.id.btnMemberRole);
                // Shown first so a badge hidden by a role-"3" row is restored. An unknown role
                // keeps the previous row's label and colours.
                btnMemberRole.setVisibility(View.VISIBLE);
                switch (item.getMemberRole()) {
                    case "1":
                        btnMemberRole.setText("\u5708\u4e3b");
                        btnMemberRole.setTextColor(mContext.getResources().getColor(R.color.tab_indicator_yellow_ff));
                        btnMemberRole.setColorNormal(Color.parseColor("#1aFF952F"));
                        break;
                    case "2":
                        btnMemberRole.setText("\u7ba1\u7406\u5458");
                        btnMemberRole.setTextColor(Color.parseColor("#4168EF"));
                        btnMemberRole.setColorNormal(Color.parseColor("#1a4168EF"));
                        break;
                    case "3":
                        btnMemberRole.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                // Examples: company "A" and position "B" give "A", the separator, then "B"; only
                // company gives "A"; only position gives "B"; neither hides tvCompanyName.
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(item.getComponyName())) {
                    if (!TextUtils.isEmpty(item.getPosition())) {
                        stringBuilder.append(item.getComponyName());
                        stringBuilder.append(" \u00b7 ");
                    } else {
                        stringBuilder.append(item.getComponyName());
                    }
                }
                if (!TextUtils.isEmpty(item.getPosition())) {
                    stringBuilder.append(item.getPosition());
                }
                if (TextUtils.isEmpty(stringBuilder)) {
                    helper.getView(R.id.tvCompanyName).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tvCompanyName, stringBuilder);
                    helper.getView(R.id.tvCompanyName).setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;

        }

        // Registered on every row, including rows whose rl block is hidden.
        helper.addOnClickListener(R.id.btn_let);
    }
}
