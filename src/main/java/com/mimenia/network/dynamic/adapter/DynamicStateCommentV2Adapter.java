/*
 * Binds each comment of a post: commenter avatar, name, time, text, an official or KOL badge, and
 * a nested list of its replies. The nested list is built on every bind with a fresh
 * CommentReplayAdapter over the entity's reply list, and tapping a reply or the "view all" footer
 * opens LookCommentAllReplaysActivity with the comment entity and its dynamic id. Taps on the
 * avatar, reply button, reply list and text go to the adapter's child click listener instead.
 */
package com.mimenia.network.dynamic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.dynamic.LookCommentAllReplaysActivity;
import com.mimenia.network.dynamic.bean.DynamicCommentEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class DynamicStateCommentV2Adapter extends BaseQuickAdapter<DynamicCommentEntity, BaseViewHolder> {

    public DynamicStateCommentV2Adapter(int layoutResId, @Nullable List<DynamicCommentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicCommentEntity item) {
        if (TextUtils.isEmpty(item.getHeaderImg())) {
            ImageUtil.showLocalImage(mContext, (ImageView) helper.getView(R.id.ivCommentatorHeaderImage), R.mipmap.user_default_header);
        } else {
            // showSmallRadius takes an Activity, so this adapter's context must be one or the cast
            // throws.
            ImageUtil.showSmallRadius((Activity) mContext, (ImageView) helper.getView(R.id.ivCommentatorHeaderImage), item.getHeaderImg());
        }
        helper.setText(R.id.tvCommentatorName, item.getUserName())
                .setText(R.id.tvCommentTime, item.getCommentTime())
                .setText(R.id.tvCommentContent, item.getComment())
                .addOnClickListener(R.id.ivCommentatorHeaderImage)
                .addOnClickListener(R.id.ivReplayComment)
                .addOnClickListener(R.id.rvCommentReplays)
                .addOnClickListener(R.id.tvCommentContent);

        TextView tv = helper.getView(R.id.tvCommentatorName);
        if (item.getOfficial() != null && item.getOfficial().equals("1")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_official_circle_mark);/// 这一步必须要做,否则不会显示.
            // setCompoundDrawables draws within the drawable's bounds, so without setBounds the
            // mark would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
            tv.setCompoundDrawablePadding(EasyUtil.dip2px(mContext,4));
        } else {
            // Recycled rows must drop a mark set for an earlier official commenter.
            tv.setCompoundDrawables(null,null,null,null);
        }

        // KOL标志
        helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        if (item.getOfficial() != null && item.getOfficial().equals("2")) {
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        }

        RecyclerView rvCommentReplayList = helper.getView(R.id.rvCommentReplays);
        // getCommentReplys must be non-null; an empty list hides the nested list entirely.
        if (item.getCommentReplys().size() > 0) {
            rvCommentReplayList.setVisibility(View.VISIBLE);
            rvCommentReplayList.setHasFixedSize(true);
            // Nested scrolling is off so the inner list does not scroll by itself inside the outer
            // list.
            rvCommentReplayList.setNestedScrollingEnabled(false);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(OrientationHelper.VERTICAL);
            rvCommentReplayList.setLayoutManager(manager);
            // The nested rows show exactly the entity's reply list, while the footer decision
            // below uses getReplyTotal, not this list's size.
            CommentReplayAdapter adapter = new CommentReplayAdapter(R.layout.item_comment_replay, item.getCommentReplys());
            rvCommentReplayList.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    Intent intent = new Intent(mContext, LookCommentAllReplaysActivity.class);
                    // These extra keys must match what LookCommentAllReplaysActivity reads; the
                    // footer click uses the same two keys.
                    intent.putExtra("comment_entity", item);
                    intent.putExtra("dynamic_id", item.getDynamicId());
                    mContext.startActivity(intent);
                }
            });
            //查看全部评论回复
            if (item.getReplyTotal() > 2) {
                // Example: a total of 5 adds a footer reading "查看全部5条回复"; a total of 2 or less
                // shows no footer.
                adapter.addFooterView(CreateFootView(item));
            } else {
                adapter.removeAllFooterView();
            }
        } else {
            rvCommentReplayList.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the footer with no parent, fills in the reply total and makes the whole footer open
     * the full reply list, the same target as tapping a reply row.
     */
    private View CreateFootView(DynamicCommentEntity item) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.foot_comment_replay_list, null);
        TextView tvAllReplay = view.findViewById(R.id.tvAllCommentReplay);
        tvAllReplay.setText("查看全部" + item.getReplyTotal() + "条回复");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LookCommentAllReplaysActivity.class);
                intent.putExtra("comment_entity", item);
                intent.putExtra("dynamic_id", item.getDynamicId());
                mContext.startActivity(intent);
            }
        });
        return view;
    }
}
