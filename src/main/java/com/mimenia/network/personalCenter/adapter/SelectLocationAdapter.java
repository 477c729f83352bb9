/*
 * Binds AMap POI search results into list rows, showing each POI's title and snippet. When a
 * keyword has been set through setKeyWord, both texts go through
 * HighlightShowUtils.matcherSearchText with one fixed color so matches stand out. The keyword is
 * read on every bind, so rows already on screen change only after the caller refreshes the list.
 */
package com.mimenia.network.personalCenter.adapter;

import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.utils.HighlightShowUtils;

import java.util.List;

/**
 * 描述：选择位置适配器
 */
public class SelectLocationAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    private String keyWord;//关键字

    public SelectLocationAdapter(int layoutResId, List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // A null or empty keyword falls back to plain text with no highlighting.
        if(TextUtils.isEmpty(keyWord)){
            helper.setText(R.id.tvPoiltemName,item.getTitle())
                    .setText(R.id.tvPoiltemAddress,item.getSnippet());
        }else {
            helper.setText(R.id.tvPoiltemName, HighlightShowUtils.matcherSearchText(mContext.getResources().getColor(R.color.color_orange_cf),item.getTitle(),keyWord))
                    .setText(R.id.tvPoiltemAddress, HighlightShowUtils.matcherSearchText(mContext.getResources().getColor(R.color.color_orange_cf),item.getSnippet(),keyWord));

        }
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
