/*
 * Shows each comment entity as one text row reading "name: comment", with the name and its colon
 * bold in a fixed colour.
 */
package com.mimenia.network.homepage.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.homepage.bean.CommentTextListEntity;

import java.util.List;

public class DynamicListCommentAdapter extends BaseQuickAdapter<CommentTextListEntity, BaseViewHolder> {

    public DynamicListCommentAdapter(int layoutResId, List<CommentTextListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentTextListEntity commentTextListEntity) {
        // The name and comment are joined with ": ", so the name's length alone fixes where the
        // styled part ends.
        String replayDetails = commentTextListEntity.getUserName() + ": " + commentTextListEntity.getComment();
        SpannableStringBuilder replyBuilder = new SpannableStringBuilder();
        replyBuilder.append(replayDetails);
        // The end offset of userName length + 1 covers the name and the colon, e.g. "Ann: hi"
        // styles indices 0 to 3, "Ann:", and leaves the space and comment plain.
        // EXCLUSIVE_INCLUSIVE also extends both spans over any text later inserted at that end.
        replyBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_black_1A)),
                0, commentTextListEntity.getUserName().length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        replyBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, commentTextListEntity.getUserName().length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        baseViewHolder.setText(R.id.tvCommentContent, replyBuilder);
    }
}
