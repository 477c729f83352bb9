/*
 * Shows circle search results: each row loads the circle logo and sets the name with the part
 * matching the current keyword highlighted in orange. The keyword is stored in the adapter and
 * read on every bind.
 */
package com.mimenia.network.circlePart.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.bean.SearchCircleEntity;
import com.mimenia.network.utils.HighlightShowUtils;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class SearchCircleAdapter extends BaseQuickAdapter<SearchCircleEntity, BaseViewHolder> {
    private String keyword;

    public SearchCircleAdapter(int layoutResId, List<SearchCircleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCircleEntity item) {
        ImageView ivCircleLogo = helper.getView(R.id.ivCircleLogo);
        ImageUtil.showUrlImage(mContext, ivCircleLogo, item.getLogo());
        helper.setText(R.id.tvCircleName, HighlightShowUtils.matcherSearchText(
                mContext.getResources().getColor(R.color.color_orange_cf), item.getCircleName(), keyword));
    }

    /**
     * Only stores the term. Rows already on screen keep their old highlighting until they are
     * bound again, for example after notifyDataSetChanged.
     */
    public void setKeyWord(String name) {
        keyword = name;
    }
}
