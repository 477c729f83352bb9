/*
 * Binds circle entries for a popup list: the logo with rounded corners of 6, the name, and badges
 * chosen from the classify and type strings.
 */
package com.mimenia.network.personalCenter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.CircleListShowEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

/**
 * 用于弹框列表的适配器
 */


public class PopupWindowCircleListAdapter extends BaseQuickAdapter<CircleListShowEntity, BaseViewHolder> {
    public PopupWindowCircleListAdapter(int layoutResId, List<CircleListShowEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListShowEntity item) {
        ImageView imageView = helper.getView(R.id.ivCircleLogo);
//        logo
        ImageUtil.showUrlImageRectangle(mContext, imageView, item.getLogo(), 6);
//                    圈子名
        helper.setText(R.id.tvCircleName, item.getName());
        // Both badges start hidden, so a reused row never keeps the previous item's badges.
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        // Classify "2" shows only the brand badge and "3" only the official badge; "1", empty or
        // any other value shows neither.
        if (!TextUtils.isEmpty(item.getClassify()) && item.getClassify().equals("1")) {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(item.getClassify()) && item.getClassify().equals("2")) {
            helper.getView(R.id.ivBrandMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(item.getClassify()) && item.getClassify().equals("3")) {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        }
        // Type "2" shows ivPayMark; every other value, including empty, hides it.
        if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("2")){
            helper.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);

        }else {
            helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
        }

    }
}
