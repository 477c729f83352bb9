/*
 * Binds circle entries into selectable rows showing a logo, a name, a check box that mirrors the
 * item's select flag, and badges chosen from the classify and type strings. Each bind clears the
 * name's drawables and hides both classify badges before choosing, so a recycled row shows only
 * the current item's marks. The adapter itself never changes isSelect: it only displays the flag
 * and reports taps on the box.
 */
package com.mimenia.network.personalCenter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.CircleListShowEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

/**
 * 描述：选择同步到圈子适配器
 */
public class SelectSyncCircleAdapter extends BaseQuickAdapter<CircleListShowEntity, BaseViewHolder> {
    public SelectSyncCircleAdapter(int layoutResId, List<CircleListShowEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListShowEntity item) {
        ImageView ivCircleLogo = helper.getView(R.id.ivCircleLogo);
        // The logo is drawn through showUrlImageRectangle with a corner value of 6.
        ImageUtil.showUrlImageRectangle(mContext, ivCircleLogo, item.getLogo(), 6);
        helper.setText(R.id.tvCircleName, item.getName());//圈子名
        TextView tvCircleName =  helper.getView(R.id.tvCircleName);//圈子名
        // Removing any compound drawable and zeroing the padding leaves the reused name view with
        // text only.
        tvCircleName.setCompoundDrawables(null, null, null, null);//圈子名
        tvCircleName.setCompoundDrawablePadding(EasyUtil.dip2px(mContext, 0));//圈子名
        CheckBox cbSelectSynchronization = (CheckBox) helper.getView(R.id.cbSelectSynchronization);
        cbSelectSynchronization.setChecked(item.isSelect());
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);//官方标识
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);//品牌标识
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);//官方标识
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);//品牌标识
        // classify "1" keeps both badges hidden, "2" shows only the brand badge, "3" shows the
        // official badge while the brand badge stays hidden from the reset above, and empty or
        // unknown values hide both. For example, classify "3" gives official VISIBLE and brand
        // GONE.
        if (!TextUtils.isEmpty(item.getClassify()) && item.getClassify().equals("1")) {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);//官方标识
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);//品牌标识
        } else if (!TextUtils.isEmpty(item.getClassify()) && item.getClassify().equals("2")) {
            helper.getView(R.id.ivBrandMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);//官方标识
        } else if (!TextUtils.isEmpty(item.getClassify()) && item.getClassify().equals("3")) {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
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
        // Check box taps go to the item-child click listener; the box's checked state is bound
        // from the item above, so a recycled row never keeps another circle's tick.
        helper.addOnClickListener(R.id.cbSelectSynchronization);
    }
}
