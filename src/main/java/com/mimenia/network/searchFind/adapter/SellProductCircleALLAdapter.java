/*
 * Binds product cards in the search-result product grid: cover image and user avatar with small
 * rounded corners, the title rendered as HTML, and the user name as plain text.
 */
package com.mimenia.network.searchFind.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.searchFind.bean.ProductCircleEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class SellProductCircleALLAdapter extends BaseQuickAdapter<ProductCircleEntity, BaseViewHolder> {
    public SellProductCircleALLAdapter(int layoutResId, List<ProductCircleEntity> data,Context context) {
        super(layoutResId, data);
        // mContext is assigned from the argument; convert casts it to Activity, so callers must
        // pass an Activity.
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCircleEntity item) {
        // Both images load through ImageUtil.showSmallRadius, which needs the Activity cast of
        // mContext.
        ImageUtil.showSmallRadius((Activity) mContext, (ImageView) helper.getView(R.id.ivProductCoverImage), item.getCoverImg());
        ImageUtil.showSmallRadius((Activity) mContext, (ImageView) helper.getView(R.id.ivUserHeaderImage), item.getHeaderImg());
        // The title passes through Html.fromHtml so any markup in it renders, while the user name
        // is set as plain text.
        helper.setText(R.id.tvProductName, Html.fromHtml(item.getTitle()))
                .setText(R.id.tvUserName,item.getUserName());
    }
}
