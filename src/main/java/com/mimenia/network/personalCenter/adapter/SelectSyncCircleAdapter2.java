/*
 * Binds circle entries into display-only rows with a logo, a name, classify badges and a pay
 * badge. Unlike the selectable variant, it has no check box and registers no child click
 * listeners. It loads the logo with plain showUrlImage and does not touch the name's drawables.
 * Both badges are hidden first on every bind so a recycled row carries over no marks.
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
 * 描述：选择同步到圈子适配器
 */
public class SelectSyncCircleAdapter2 extends BaseQuickAdapter<CircleListShowEntity, BaseViewHolder> {
    public SelectSyncCircleAdapter2(int layoutResId, List<CircleListShowEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListShowEntity item) {
        ImageView ivCircleLogo = helper.getView(R.id.ivCircleLogo);
        ImageUtil.showUrlImage(mContext, ivCircleLogo, item.getLogo());
        helper.setText(R.id.tvCircleName, item.getName());//圈子名
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);//官方标识
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);//品牌标识
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);//官方标识
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);//品牌标识
        // classify "1" keeps both badges hidden, "2" shows only the brand badge, and "3" shows the
        // official badge while the brand badge stays GONE from the reset. Empty or unknown values
        // hide both.
        if (!TextUtils.isEmpty(item.getClassify()) && item.getClassify().equals("1")) {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);//官方标识
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);//品牌标识
        } else if (!TextUtils.isEmpty(item.getClassify()) && item.getClassify().equals("2")) {
            helper.getView(R.id.ivBrandMark).setVisibility(View.VISIBLE);//品牌标识
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);//官方标识
        } else if (!TextUtils.isEmpty(item.getClassify()) && item.getClassify().equals("3")) {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);//官方标识
        } else {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);//官方标识
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);//品牌标识
        }
        //付费标识  1免费   2付费
        if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("2")) {
            helper.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ivPayMark).setVisibility(View.GONE);//付费标识  1免费   2付费
        }
    }
}
