/*
 * Binds joined circles to rows with a logo, a name, an auth mark, an already-joined button and a
 * member role badge. The auth mark's icon depends on authState and type, and the badge's text and
 * colours depend on the role string. The already-joined button's visibility follows
 * getRelieveControl, and its taps go out as item child clicks.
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

public class JointlyCircleAdapter extends BaseQuickAdapter<CircleJointlyListEntity, BaseViewHolder> {

    public JointlyCircleAdapter(int layout, List<CircleJointlyListEntity> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleJointlyListEntity item) {
        ImageView ivCircleLogo = helper.getView(R.id.ivCircleLogo);
        ImageUtil.showUrlImage(mContext, ivCircleLogo, item.getLogo());
        helper.setText(R.id.tvCircleName, item.getName());
        ImageView ivCircleAuthMark = helper.getView(R.id.ivCircleAuthMark);
        // authState "0" hides the mark and "1" shows it. Other values leave the recycled view's
        // visibility unchanged, and equals on a null state throws.
        if (item.getAuthState().equals("0")) {
            ivCircleAuthMark.setVisibility(View.GONE);
        } else if (item.getAuthState().equals("1")) {
            ivCircleAuthMark.setVisibility(View.VISIBLE);
            // With authState "1" and a type other than "1" or "2", the mark keeps whatever
            // drawable the view already had.
            if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("1")) {
                ivCircleAuthMark.setImageDrawable(mContext.getDrawable(R.mipmap.icon_certification));
            } else if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("2")) {
                ivCircleAuthMark.setImageDrawable(mContext.getDrawable(R.mipmap.icon_certification_circle));
            }
        }

        Button btnAlreadyJointlyCircle;
        btnAlreadyJointlyCircle = helper.getView(R.id.btnAlreadyJointlyCircle);
        if (item.getRelieveControl()) {
            btnAlreadyJointlyCircle.setVisibility(View.VISIBLE);
        } else {
            btnAlreadyJointlyCircle.setVisibility(View.GONE);
        }
        SuperButton btnMemberRole;
        btnMemberRole = helper.getView(R.id.btnMemberRole);
        // Reset to visible so a badge hidden on a reused row comes back. An empty role or "3"
        // hides it, and an unknown role keeps the old text.
        btnMemberRole.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.getMemberRole())) {
            btnMemberRole.setVisibility(View.GONE);
        } else {

            if (item.getMemberRole().equals("1")) {
                btnMemberRole.setText("\u5708\u4e3b");
                btnMemberRole.setTextColor(mContext.getResources().getColor(R.color.tab_indicator_yellow_ff));
                btnMemberRole.setColorNormal(Color.parseColor("#1aFF952F"));
            } else if (item.getMemberRole().equals("2")) {
                btnMemberRole.setText("\u7ba1\u7406\u5458");
                btnMemberRole.setTextColor(Color.parseColor("#4168EF"));
                btnMemberRole.setColorNormal(Color.parseColor("#1a4168EF"));
            } else if (item.getMemberRole().equals("3")) {
                btnMemberRole.setVisibility(View.GONE);
            }
        }
        // Registered on every row, even when the button is hidden.
        helper.addOnClickListener(R.id.btnAlreadyJointlyCircle);
    }
}
