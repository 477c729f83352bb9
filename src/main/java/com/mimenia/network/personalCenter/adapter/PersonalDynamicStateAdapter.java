/*
 * Binds each post of one person's feed into a reused row. The constructor fixes the author name
 * and avatar that every row shares, and convert fills the rest of the row from one
 * DynamicStateEntity. A row shows the pinned label, comment and like counts with a like icon, and
 * then either a video player or an image grid, chosen by the type of the first attached file. Taps
 * on the like count are only registered here and reach the adapter's child-click listener. Taps on
 * a grid image go to the FeedListener together with every file URL of the post.
 */
package com.mimenia.network.personalCenter.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.adapter.ImageAdapter;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.LogUtil;

import java.util.ArrayList;

/**
 * 个人中心——动态适配器
 */


public class PersonalDynamicStateAdapter extends BaseQuickAdapter<DynamicStateEntity, BaseViewHolder> {
    /**
     * Receives taps from the nested image grid, with the grid view, the URLs of all files of the
     * post and the tapped index.
     */
    private final FeedListener feedListener;
     /**
      * Name and avatar URL are the same for every row because the list belongs to one person, so
      * they are passed in once rather than read from each entity.
      */
     private final String  userName;
    private final String  userHeardImg;
    public PersonalDynamicStateAdapter(int layoutResId, FeedListener feedListener, String userName, String userHeardImg) {
        super(layoutResId);
        this.feedListener = feedListener;
        this.userName = userName;
        this.userHeardImg = userHeardImg;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicStateEntity dynamicStateEntity) {
        // Every row shows the avatar view and hides the first-letter badge; when the avatar URL is
        // empty nothing is loaded into the view.
        helper.getView(R.id.tvCompanyNameFirstWord).setVisibility(View.GONE);
        helper.getView(R.id.ivCompanyLogo).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(userHeardImg)) {
            // mContext is cast to Activity, so the adapter must be bound with an Activity context.
            ImageUtil.showSmallRadius(((Activity) mContext), ((ImageView) helper.getView(R.id.ivCompanyLogo)), userHeardImg);
        }

        helper.setText(R.id.tvCompanyName, userName)
                .setText(R.id.tvFeedCreateTime, dynamicStateEntity.getCreateTime())
                .setText(R.id.tvFeedContent, dynamicStateEntity.getContent())
                .setText(R.id.tvCommentNum, dynamicStateEntity.getCommentCount())
                .setText(R.id.tvLikeNum, dynamicStateEntity.getLikeCount());


        TextView zhiding = helper.getView(R.id.tvZhiding);
        // A top flag of "0" hides the pinned label and "1" shows it; any other value leaves the
        // visibility the reused view already had.
        if (dynamicStateEntity.getTop().equals("0")) {
            zhiding.setVisibility(View.GONE);
        } else if (dynamicStateEntity.getTop().equals("1")) {
            zhiding.setVisibility(View.VISIBLE);
        }


        TextView textViewLike = helper.getView(R.id.tvLikeNum);
        //点赞的点击事件，需要在外部页面实现
        helper.addOnClickListener(R.id.tvLikeNum);

        // Both branches set an icon because rows are reused, so a liked post's icon would
        // otherwise stay on an unliked one. setBounds is needed because setCompoundDrawables uses
        // the drawable's own bounds, unlike the WithIntrinsicBounds variant.
        if (dynamicStateEntity.getLike()) {
            Drawable drawableLike = mContext.getResources().getDrawable(R.mipmap.icon_zan_clicked);
            drawableLike.setBounds(0, 0, drawableLike.getMinimumWidth(), drawableLike.getMinimumHeight());

            textViewLike.setCompoundDrawables(drawableLike, null, null, null);
        } else {
            Drawable drawableLike = mContext.getResources().getDrawable(R.mipmap.icon_zan);
            drawableLike.setBounds(0, 0, drawableLike.getMinimumWidth(), drawableLike.getMinimumHeight());

            textViewLike.setCompoundDrawables(drawableLike, null, null, null);
        }

        //九宫格部分
        RecyclerView rv = (RecyclerView) helper.getView(R.id.rv);
        //视频部分
        JzvdStd jzVideo = helper.getView(R.id.jz_video);
        RelativeLayout rllVideo = helper.getView(R.id.rl_video);

        // The first file decides the media. Type "2" hides the grid and sets the player up on that
        // file's URL; later files are not shown in this branch.
        if (dynamicStateEntity.getFile() != null && dynamicStateEntity.getFile().size() > 0 && dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
            rv.setVisibility(View.GONE);
            jzVideo.setVisibility(View.VISIBLE);
            rllVideo.setVisibility(View.VISIBLE);
            jzVideo.setUp(dynamicStateEntity.getFile().get(0).getFileUrl(), "");

            // The poster is loaded by Glide from the video URL with a fixed query suffix appended,
            // into the player's own poster view.
            Glide.with(mContext).load(dynamicStateEntity.getFile().get(0).getFileUrl()+"?x-oss-process=video/snapshot,t_1,m_fast,ar_auto").into(jzVideo.posterImageView);
            jzVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            // Hiding the player here resets rows that showed a video before being reused for a
            // post without one.
            rllVideo.setVisibility(View.GONE);
            jzVideo.setVisibility(View.GONE);

        }


        // Type "1" puts every file of the post into the grid. Example: 4 images give spanCount 2,
        // a 2x2 grid, while 5 images give 3 columns.
        if (dynamicStateEntity.getFile() != null && dynamicStateEntity.getFile().size() > 0 && dynamicStateEntity.getFile().get(0).getFileType().equals("1")) {
            jzVideo.setVisibility(View.GONE);
            rllVideo.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            // Disabling nested scrolling lets the inner grid lay out inside the outer list instead
            // of scrolling on its own.
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);
            int spanCount = 2;
            int datasize;
            datasize = dynamicStateEntity.getFile().size();
            if (datasize > 4) {
                spanCount = 3;
            }

            rv.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            // A new ImageAdapter is made on every bind, so no images from the previously bound
            // post stay in the grid.
            ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The URL list is rebuilt at tap time from the entity captured in this bind,
                    // in the same order the grid received the files, so position indexes it
                    // directly.
                    LogUtil.d(TAG, "onItemClick:" + position);
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    for (int i = 0; i < dynamicStateEntity.getFile().size(); i++) {
                        stringArrayList.add(dynamicStateEntity.getFile().get(i).getFileUrl());
                    }
                    feedListener.onImageClick(rv, stringArrayList, position);
                }
            });
            rv.setAdapter(imageAdapter);
            imageAdapter.replaceData(dynamicStateEntity.getFile());
        } else {
            // Without images the grid is hidden and its adapter removed; this also runs for video
            // posts.
            rv.setVisibility(View.GONE);
            rv.setAdapter(null);
        }


    }
}
