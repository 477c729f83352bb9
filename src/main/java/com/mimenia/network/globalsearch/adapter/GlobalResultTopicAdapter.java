/*
 * Binds each SearchTopicEntity to a row that shows its title and its discussion count followed by
 * a fixed suffix; the count is converted with toString, so a value of 8 reads 8条讨论.
 */
package com.mimenia.network.globalsearch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.SearchTopicEntity;

import java.util.List;

public class GlobalResultTopicAdapter extends BaseQuickAdapter<SearchTopicEntity, BaseViewHolder> {

    public GlobalResultTopicAdapter(int layoutResId, @Nullable List<SearchTopicEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTopicEntity item) {
        helper.setText(R.id.tv_topicname, item.getTitle().toString())
                .setText(R.id.discussNum, item.getNum().toString() + "条讨论");
    }
}
