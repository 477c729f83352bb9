/*
 * Binds dynamic-state comments into rows showing the commenter's avatar, name, time and text.
 */
package com.mimenia.network.companyCenter.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CommentContent;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class DynamicStateCommentAdapter extends BaseQuickAdapter<CommentContent,BaseViewHolder> {
    public DynamicStateCommentAdapter(int layoutResId, @Nullable List<CommentContent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentContent commentContent) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the bundled default
        // avatar drawable. Any other value is loaded as a URL, which needs mContext to be an
        // Activity for the cast.
        if (TextUtils.isEmpty(commentContent.getHeaderImg())){
            ImageUtil.showLocalImage(mContext,(ImageView)baseViewHolder.getView(R.id.ivCommentatorHeaderImage),R.drawable.ease_default_avatar);
        }else {
            ImageUtil.showSmallRadius((Activity) mContext,(ImageView)baseViewHolder.getView(R.id.ivCommentatorHeaderImage),commentContent.getHeaderImg());
        }

        // The creation time is shown as the string the record holds, with no formatting here.
        baseViewHolder.setText(R.id.tvCommentatorName,commentContent.getUserName())
                      .setText(R.id.tvCommentTime,commentContent.getCreateTime())
                      .setText(R.id.tvCommentContent,commentContent.getComment());
    }


}
