/*
 * Binds rows for choosing circles to publish a joint post with. Each row shows the logo, the name,
 * an auth mark whose icon depends on the auth type, a member-role badge, and either a join button
 * or a status button covered by a masking view. Only the join button is registered as a child
 * click, so the host screen receives join taps and nothing else from these rows.
 */
package com.mimenia.network.circlePart.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.bean.CircleJointlyListEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

import top.androidman.SuperButton;

/**
 * 创建联名动态
 */
public class SelectJointlyCircleAdapter extends BaseQuickAdapter<CircleJointlyListEntity, BaseViewHolder> {

    public SelectJointlyCircleAdapter(int layoutResId, List<CircleJointlyListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleJointlyListEntity item) {
        ImageView ivCircleLogo = helper.getView(R.id.ivCircleLogo);
        ImageUtil.showUrlImage(mContext, ivCircleLogo, item.getLogo());
        helper.setText(R.id.tvCircleName, item.getName());
        ImageView ivCircleAuthMark = helper.getView(R.id.ivCircleAuthMark);
        // authState "0" hides the mark. "1" shows it, and type then picks the icon: "1" gives the
        // personal icon and "2" the circle icon. With any other type, the image keeps whatever
        // drawable it already had. Any other authState leaves visibility unchanged.
        if (item.getAuthState().equals("0")) {
            ivCircleAuthMark.setVisibility(View.GONE);
        } else if (item.getAuthState().equals("1")) {
            ivCircleAuthMark.setVisibility(View.VISIBLE);
            /*认证类型 1 个人   2认证圈子*/
               if(!TextUtils.isEmpty(item.getType())&&item.getType().equals("1")){//个人
                   ivCircleAuthMark.setImageDrawable(mContext.getDrawable(R.mipmap.icon_certification)); //认证标志
               }else  if(!TextUtils.isEmpty(item.getType())&&item.getType().equals("2")){//圈子
                   ivCircleAuthMark.setImageDrawable(mContext.getDrawable(R.mipmap.icon_certification_circle)); //认证标志
               }
        }
        SuperButton btnMemberRole = helper.getView(R.id.btnMemberRole);
        Button btnJointlyCircle = helper.getView(R.id.btnJointlyCircle);
        Button btnAlreadyJointlyCircle = helper.getView(R.id.btnAlreadyJointlyCircle);
        // An empty state shows the join button with no mask. "0" shows the status button with the
        // applying text, and "1" shows it with the already-joined text. Both of these also show
        // the masking view over the row.
        if (TextUtils.isEmpty(item.getState())) {
            btnJointlyCircle.setVisibility(View.VISIBLE);
            btnAlreadyJointlyCircle.setVisibility(View.GONE);
            helper.getView(R.id.vMasking).setVisibility(View.GONE);
        } else if (item.getState().equals("0")) {
            btnJointlyCircle.setVisibility(View.GONE);
            btnAlreadyJointlyCircle.setVisibility(View.VISIBLE);
            btnAlreadyJointlyCircle.setText("申请中");
            helper.getView(R.id.vMasking).setVisibility(View.VISIBLE);
        } else if (item.getState().equals("1")) {
            btnJointlyCircle.setVisibility(View.GONE);
            btnAlreadyJointlyCircle.setVisibility(View.VISIBLE);
            btnAlreadyJointlyCircle.setText("已联名");
            helper.getView(R.id.vMasking).setVisibility(View.VISIBLE);
        }
        // The badge is made visible first, then hidden only for role "3". For role "2", the
        // background uses the same color as the text with alpha 0x1a (26/255, about 10%), giving a
        // faint tint behind the blue text. Role "1" applies the same tint idea with an orange
        // tone.
        btnMemberRole.setVisibility(View.VISIBLE);
        if (item.getMemberRole().equals("1")) {
            btnMemberRole.setText("圈主");
            btnMemberRole.setTextColor(mContext.getResources().getColor(R.color.tab_indicator_yellow_ff));
            btnMemberRole.setColorNormal(Color.parseColor("#1aFF952F"));
        } else if (item.getMemberRole().equals("2")) {
            btnMemberRole.setText("管理员");
            btnMemberRole.setTextColor(Color.parseColor("#4168EF"));
            btnMemberRole.setColorNormal(Color.parseColor("#1a4168EF"));
        } else if (item.getMemberRole().equals("3")) {
            btnMemberRole.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.btnJointlyCircle);
    }
}
