/*
 * Binds a reply row in the full reply list of one comment: avatar, name, time and content, plus an
 * official or KOL badge chosen from the replier's official code. The content carries the "回复B："
 * prefix only when the reply targets someone other than the name passed into the constructor, so
 * direct replies read plainly.
 */
package com.mimenia.network.dynamic.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.dynamic.bean.CommentReplayEntity;
import com.mimenia.network.utils.HighlightShowUtils;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class CommentReplayListAdapter extends BaseQuickAdapter<CommentReplayEntity, BaseViewHolder> {

    /**
     * Name compared with each reply's target; it must be non-null, because equals is called on it.
     */
    private final String commentName;

    public CommentReplayListAdapter(int layoutResId, @Nullable List<CommentReplayEntity> data,String commentName) {
        super(layoutResId, data);
        this.commentName = commentName;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplayEntity item) {
        // An empty or null avatar URL falls back to the bundled default header image.
        if (!TextUtils.isEmpty(item.getReplyingHeaderImg())) {
            ImageUtil.showUrlImage(mContext, (ImageView) helper.getView(R.id.ivCommentReplayHeaderImage), item.getReplyingHeaderImg());
        } else {
            ImageUtil.showLocalImage(mContext, (ImageView) helper.getView(R.id.ivCommentReplayHeaderImage), R.mipmap.user_default_header);
        }
        // Taps on the avatar and the content are reported through the adapter's child click
        // listener, not handled here.
        helper.setText(R.id.tvCommentReplayName, item.getReplyingName())
                .setText(R.id.tvCommentTime, item.getReplyTime())
                .addOnClickListener(R.id.ivCommentReplayHeaderImage)
                .addOnClickListener(R.id.tvCommentReplayContent);

        TextView tv = helper.getView(R.id.tvCommentReplayName);
        if (item.getReplyingOfficial() != null && item.getReplyingOfficial().equals("1")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_official_circle_mark);/// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
            tv.setCompoundDrawablePadding(EasyUtil.dip2px(mContext,4));
        } else {
            // Rows are recycled, so the mark must be cleared for non-official repliers, or one
            // left from an earlier bind would remain.
            tv.setCompoundDrawables(null,null,null,null);
        }

        // KOL标志
        if(item.getReplyingOfficial() != null && item.getReplyingOfficial().equals("2")){
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        }

        // Example: with commentName "A", a reply to "A" shows just its content, while a reply to
        // "C" shows "回复C：content" with C highlighted.
        if (commentName.equals(item.getReplyingToName())){
            helper.setText(R.id.tvCommentReplayContent,item.getReplyingContent());
        }else {
            String str = "回复" + item.getReplyingToName() + "："+item.getReplyingContent();
            helper.setText(R.id.tvCommentReplayContent, HighlightShowUtils.matcherSearchText(mContext.getResources().getColor(R.color.color_orange_cf), str, item.getReplyingToName()));
        }
    }
}
