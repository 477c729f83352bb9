/*
 * Binds circle entries into list rows. Each row shows the logo with rounded corners, the name and
 * the member count. A brand or official badge is chosen from classify, and the selection checkbox
 * is drawn from isSelect. Taps on the checkbox go to the adapter's child-click listener rather
 * than the row click.
 */
package com.mimenia.network.loginRegisterPart.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.loginRegisterPart.entity.CircleVestEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class CircleVestAdapter extends BaseQuickAdapter<CircleVestEntity, BaseViewHolder> {
    public CircleVestAdapter(int layoutResId, List<CircleVestEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleVestEntity item) {
        CheckBox cbSelect = (CheckBox) helper.getView(R.id.cbSelect);
        ImageUtil.showUrlImageRectangle(mContext, (ImageView) helper.getView(R.id.ivLogo), item.getLogo(), 8);
        // The member count is joined with the suffix, so 120 shows as "120人加入".
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvNum, item.getMemberCount() + "人加入");
        //圈子分类 classify：2 品牌 3 官方
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        // Both badges were already hidden just above, which matters because recycled rows may
        // still show a badge from an earlier item. "1", empty, null or any other value leaves both
        // hidden, "2" shows only the brand badge and "3" only the official one.
        if (!TextUtils.isEmpty(item.getClassify()) && item.getClassify().equals("1")) {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(item.getClassify()) && item.getClassify().equals("2")) {
            //品牌
            helper.getView(R.id.ivBrandMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(item.getClassify()) && item.getClassify().equals("3")) {
            //官方
            helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        }
        // The icon used as the checkbox background is what shows selection; only the selected
        // branch sets the checked state.
        if (item.isSelect()) {
            cbSelect.setChecked(true);
            cbSelect.setBackgroundResource(R.mipmap.icon_selected);
        } else {
            cbSelect.setBackgroundResource(R.mipmap.icon_unselect);
        }
        // Child-click registration sends checkbox taps to the adapter's OnItemChildClickListener
        // with this row's position.
        helper.addOnClickListener(R.id.cbSelect);
    }
}
