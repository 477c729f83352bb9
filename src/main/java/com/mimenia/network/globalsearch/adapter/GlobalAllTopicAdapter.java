/*
 * Binds each topic from a combined search result to a row that shows its title and its discussion
 * count followed by a fixed suffix, so a count of 5 reads 5条讨论.
 */
package com.mimenia.network.globalsearch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.globalsearch.entity.AllSearchEntity;

import java.util.List;

public class GlobalAllTopicAdapter extends BaseQuickAdapter<AllSearchEntity.TopicsBean, BaseViewHolder> {

    public GlobalAllTopicAdapter(int layoutResId, @Nullable List<AllSearchEntity.TopicsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSearchEntity.TopicsBean item) {
        helper.setText(R.id.tv_topicname, item.getTitle().toString())
                .setText(R.id.discussNum, item.getNum() + "条讨论");
    }
}
