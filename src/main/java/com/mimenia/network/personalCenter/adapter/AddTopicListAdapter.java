/*
 * Lists topic search results. Each row shows the discussion count with the suffix "条讨论" and the
 * topic title. The title is highlighted wherever it matches the search text that
 * AddTopicListActivity keeps in a static field.
 */
package com.mimenia.network.personalCenter.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.AddTopicListActivity;
import com.mimenia.network.personalCenter.bean.SearchTopicEntity;
import com.mimenia.network.utils.HighlightShowUtils;

import java.util.List;

public class AddTopicListAdapter extends BaseQuickAdapter<SearchTopicEntity, BaseViewHolder> {
    public AddTopicListAdapter(int layoutResId, List<SearchTopicEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTopicEntity item) {

        // getNum() must be non-null, since toString is called on it. A count of 12 shows as
        // "12条讨论".
        helper.setText(R.id.discussNum,item.getNum().toString()+"条讨论");

        // The static search text is read on every bind. Changing it and refreshing the list
        // redraws all highlights, and an empty or null value shows plain titles.
        if (!TextUtils.isEmpty(AddTopicListActivity.text)) {
            helper.setText(R.id.tv_topicname, HighlightShowUtils.matcherSearchText(mContext.getResources().getColor(R.color.color_orange_cf), item.getTitle(), AddTopicListActivity.text));
        }else{
            helper.setText(R.id.tv_topicname, item.getTitle());
        }
    }

}
