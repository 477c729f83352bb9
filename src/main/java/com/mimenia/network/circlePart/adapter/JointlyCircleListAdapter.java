/*
 * Binds each joined circle to a row with only its logo, loaded from a URL, and its name. It
 * registers no click ids and sets no auth mark or role badge.
 */
package com.mimenia.network.circlePart.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.bean.CircleJointlyListEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class JointlyCircleListAdapter extends BaseQuickAdapter<CircleJointlyListEntity, BaseViewHolder> {

    public JointlyCircleListAdapter(int layout, List<CircleJointlyListEntity> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleJointlyListEntity item) {
        ImageView ivCircleLogo = helper.getView(R.id.ivCircleLogo);
        ImageUtil.showUrlImage(mContext, ivCircleLogo, item.getLogo());
        helper.setText(R.id.tvCircleName, item.getName());
    }
}
