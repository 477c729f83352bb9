/*
 * Binds pending member applications: avatar, nickname, a company and position line, the
 * application time, and reject and agree buttons that report to the host as child clicks.
 */
package com.mimenia.network.circlePart.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.bean.CircleMemberEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ToAuditMemberAdapter extends BaseQuickAdapter<CircleMemberEntity, BaseViewHolder> {
    public ToAuditMemberAdapter(int layoutResId, List<CircleMemberEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleMemberEntity item) {
        CircleImageView ivMemberLogo = helper.getView(R.id.ivMemberLogo);
        // The avatar loads only when a URL is present; otherwise the image view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(item.getHeaderImg())) {
            Glide.with(mContext).load(item.getHeaderImg()).into(ivMemberLogo);
        }
        helper.setText(R.id.tvMemberName, item.getNickName());
        StringBuilder stringBuilder = new StringBuilder();
        // Company "A" with position "B" gives "A · B". Company alone gives "A", and position alone
        // gives "B". With neither, the text is empty and the line is hidden.
        if (!TextUtils.isEmpty(item.getComponyName())) {
            if (!TextUtils.isEmpty(item.getPosition())) {
                stringBuilder.append(item.getComponyName()).append(" · ");
            } else {
                stringBuilder.append(item.getComponyName());
            }
        }
        if (!TextUtils.isEmpty(item.getPosition())) {
            stringBuilder.append(item.getPosition());
        }
        if (TextUtils.isEmpty(stringBuilder)) {
            helper.getView(R.id.tvMemberICard).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvMemberICard).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tvMemberICard, stringBuilder).setText(R.id.tvApplyTime, item.getCreateTime())
                .addOnClickListener(R.id.ivAuditReject)
                .addOnClickListener(R.id.ivAuditAgree);
    }
}
