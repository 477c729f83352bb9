/*
 * Binds product cards exactly like SellProductCircleALLAdapter, but takes no context argument and
 * uses the adapter's inherited mContext.
 */
package com.mimenia.network.searchFind.adapter;

import android.app.Activity;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.searchFind.bean.ProductCircleEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class SellProductCircleAdapter extends BaseQuickAdapter<ProductCircleEntity, BaseViewHolder> {
    public SellProductCircleAdapter(int layoutResId, List<ProductCircleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCircleEntity item) {
        // mContext is cast to Activity, so this adapter must be attached to a view whose context
        // is an Activity.
        ImageUtil.showSmallRadius((Activity) mContext, (ImageView) helper.getView(R.id.ivProductCoverImage), item.getCoverImg());
        ImageUtil.showSmallRadius((Activity) mContext, (ImageView) helper.getView(R.id.ivUserHeaderImage), item.getHeaderImg());
        // The title is rendered as HTML and the user name as plain text.
        helper.setText(R.id.tvProductName, Html.fromHtml(item.getTitle()))
                .setText(R.id.tvUserName,item.getUserName());
    }
}
