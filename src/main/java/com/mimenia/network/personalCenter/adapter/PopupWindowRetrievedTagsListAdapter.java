/*
 * Shows tags found by a search in a popup list. Once setKeyWord has stored a non-empty keyword,
 * each name goes through HighlightShowUtils with an orange colour so that the matched text stands
 * out. A null or empty keyword shows the plain name.
 */
package com.mimenia.network.personalCenter.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.bean.TagEntity;
import com.mimenia.network.utils.HighlightShowUtils;

import java.util.List;

/**
 * 功能描述：弹框动态展示搜索出来的标签列表
 */


public class PopupWindowRetrievedTagsListAdapter extends BaseQuickAdapter<TagEntity, BaseViewHolder> {

    private String keyWord;
    public PopupWindowRetrievedTagsListAdapter(int layoutResId, List<TagEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagEntity item) {
        if (TextUtils.isEmpty(keyWord)){
            helper.setText(R.id.tvTagName , item.getName());
        }else {
            helper.setText(R.id.tvTagName , HighlightShowUtils.matcherSearchText(mContext.getResources().getColor(R.color.color_orange_cf),  item.getName() ,keyWord));

        }
    }
    /**
     * Only stores the keyword; rows already on screen change after the adapter is notified.
     */
    public  void  setKeyWord(String keyWord){
        this.keyWord=keyWord;
    }
}
