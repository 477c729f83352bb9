/*
 * Binds each user in a like list: avatar with a default fallback, nickname, and badges. The
 * official mark beside the name is shown for one fixed nickname or for official code "1", and a
 * separate KOL image for code "2".
 */
package com.mimenia.network.dynamic.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.dynamic.bean.LikeListEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class LikeListAdapter extends BaseQuickAdapter<LikeListEntity, BaseViewHolder> {

    public LikeListAdapter(int layoutResId, @Nullable List<LikeListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeListEntity item) {
        if (!TextUtils.isEmpty(item.getHeaderImg())) {
            ImageUtil.showUrlImage(mContext, (ImageView) helper.getView(R.id.ivLogo), item.getHeaderImg());
        } else {
            ImageUtil.showLocalImage(mContext, (ImageView) helper.getView(R.id.ivLogo), R.mipmap.user_default_header);
        }
        helper.setText(R.id.tvName, item.getNickName());

        TextView tv = helper.getView(R.id.tvName);
        // getNickName must be non-null since equals is called on it. This check also clears any
        // old mark, which the official check below relies on because it only ever adds the mark.
        if (item.getNickName().equals("奶酪小助手")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_official_circle_mark);/// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
            tv.setCompoundDrawablePadding(EasyUtil.dip2px(mContext,4));
        } else {
            tv.setCompoundDrawables(null, null, null, null);
        }

        // Both checks can match the same row; the mark is then set twice with the same drawable
        // and padding.
        if (item.getOfficial() != null && item.getOfficial().equals("1")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_official_circle_mark);/// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
            tv.setCompoundDrawablePadding(EasyUtil.dip2px(mContext,4));
        }

        // Visibility is set in both branches so a recycled row does not keep a KOL image from an
        // earlier user.
        if(item.getOfficial() != null && item.getOfficial().equals("2")){
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        }

    }
}
