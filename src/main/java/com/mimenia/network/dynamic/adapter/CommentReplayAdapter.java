/*
 * Binds each reply entity into a single text line for a nested reply list, showing who replied to
 * whom and the reply text, with both names drawn in orange.
 */
package com.mimenia.network.dynamic.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.dynamic.bean.CommentReplayEntity;
import com.mimenia.network.utils.HighlightShowUtils;

import java.util.List;

public class CommentReplayAdapter extends BaseQuickAdapter<CommentReplayEntity, BaseViewHolder> {
    public CommentReplayAdapter(int layoutResId, @Nullable List<CommentReplayEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplayEntity item) {
        // For replier A, target B and content "hi", the line reads "A回复B：hi"; matcherReplayText
        // then colours the A and B spans.
        String str = item.getReplyingName() + "回复" + item.getReplyingToName() + "：" + item.getReplyingContent();
            helper.setText(R.id.tvCommentReplay, HighlightShowUtils.matcherReplayText(mContext.getResources().getColor(R.color.color_orange_cf), str, item.getReplyingName(), item.getReplyingToName()));
    }
}
