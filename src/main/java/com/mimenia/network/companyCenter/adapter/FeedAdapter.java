/*
 * Renders each company feed post as a list row. A row has a header with the company logo or the
 * first character of its name, the post text and counters, a pinned badge, a like icon, and either
 * a video player or an image grid. The first attached file decides between player and grid. The
 * single CompanyBaseInfo given to the constructor supplies the header of every row, and
 * DynamicStateEntity supplies the rest. Like-counter taps go to the adapter's item-child listener,
 * and grid image taps become a URL list passed to FeedListener.onImageClick.
 */
package com.mimenia.network.companyCenter.adapter;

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
import com.mimenia.network.companyCenter.bean.CompanyBaseInfo;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.LogUtil;

import java.util.ArrayList;

/**
 * 动态适配器
 */
public class FeedAdapter extends BaseQuickAdapter<DynamicStateEntity, BaseViewHolder> {

    /**
     * Receives image taps together with the grid view, every file URL of the post and the tapped
     * index.
     */
    private final FeedListener feedListener;
    /**
     * Shared by all rows, since its logo and name head every post; convert assumes it is non-null.
     */
    private final CompanyBaseInfo companyBaseInfo;

    /**
     * Uses the layout-only base constructor, so rows are supplied later through the base adapter's
     * data methods.
     */
    public FeedAdapter(int layoutResId, FeedListener feedListener, CompanyBaseInfo companyBaseInfo) {
        super(layoutResId);
        this.feedListener = feedListener;
        this.companyBaseInfo = companyBaseInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicStateEntity item) {
        //无logo时显示公司名首字
        if (TextUtils.isEmpty(companyBaseInfo.getLogo())) {
            helper.getView(R.id.tvCompanyNameFirstWord).setVisibility(View.VISIBLE);
            // Takes the first character of the name, so "Blue Sky" shows "B". An empty name throws
            // StringIndexOutOfBoundsException.
            helper.setText(R.id.tvCompanyNameFirstWord, companyBaseInfo.getName().substring(0, 1));
            helper.getView(R.id.ivCompanyLogo).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvCompanyNameFirstWord).setVisibility(View.GONE);
            helper.getView(R.id.ivCompanyLogo).setVisibility(View.VISIBLE);
            ImageUtil.showSmallRadius((Activity) mContext, (ImageView) helper.getView(R.id.ivCompanyLogo), companyBaseInfo.getLogo());
        }
        // Every bind rewrites these texts, so a recycled row never keeps another post's name,
        // time, content or counts.
        helper.setText(R.id.tvCompanyName, companyBaseInfo.getName())
                .setText(R.id.tvFeedCreateTime, item.getCreateTime())
                .setText(R.id.tvFeedContent, item.getContent())
                .setText(R.id.tvCommentNum, item.getCommentCount())
                .setText(R.id.tvLikeNum, item.getLikeCount())
        ;
        TextView tvZhiding = helper.getView(R.id.tvZhiding);
        // Top value "1" shows the pinned badge and "0" hides it. Other values leave the badge as
        // the recycled row had it, and a null value throws at equals.
        if (item.getTop().equals("0")) {
            tvZhiding.setVisibility(View.GONE);
        } else if (item.getTop().equals("1")) {
            tvZhiding.setVisibility(View.VISIBLE);
        }
        final TextView tvLikeNum = helper.getView(R.id.tvLikeNum);
        helper.addOnClickListener(R.id.tvLikeNum);
        if (item.getLike()) {
            //已点赞
            Drawable ls_shangchuan_ = mContext.getResources().getDrawable(R.mipmap.icon_zan_clicked);
            // setCompoundDrawables draws only inside the drawable's bounds, so the bounds are
            // first set to the icon's minimum size. The icon then sits left of the like count.
            ls_shangchuan_.setBounds(0, 0, ls_shangchuan_.getMinimumWidth(), ls_shangchuan_.getMinimumHeight());
            tvLikeNum.setCompoundDrawables(ls_shangchuan_, null, null, null);
        } else {
            //未点赞
            Drawable ls_shangchuan_ = mContext.getResources().getDrawable(R.mipmap.icon_zan);
            ls_shangchuan_.setBounds(0, 0, ls_shangchuan_.getMinimumWidth(), ls_shangchuan_.getMinimumHeight());
            tvLikeNum.setCompoundDrawables(ls_shangchuan_, null, null, null);
        }

        final RecyclerView rv = helper.getView(R.id.rv);
        final JzvdStd jz_video = helper.getView(R.id.jz_video);
        final RelativeLayout rl_video = helper.getView(R.id.rl_video);
        // Only the first file's type decides the media. Type "2" makes the row a video, and the
        // player is set up with that first file's URL alone.
        if (item.getFile() != null && item.getFile().size() > 0 && item.getFile().get(0).getFileType().equals("2")) {
            rv.setVisibility(View.GONE);
            jz_video.setVisibility(View.VISIBLE);
            rl_video.setVisibility(View.VISIBLE);
            jz_video.setUp(item.getFile().get(0).getFileUrl(), "");
            // 加载封面图片
            Glide.with(mContext)
                    .load(item.getFile().get(0).getFileUrl() + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto")
                    .into(jz_video.posterImageView);
            // The poster is loaded from the video URL with a snapshot processing query appended,
            // so the app extracts no frame locally. CENTER shows the poster without scaling.
            jz_video.posterImageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            rl_video.setVisibility(View.GONE);
            jz_video.setVisibility(View.GONE);
        }

        // Type "1" shows the grid. Every other case, including the video case above, hides the
        // grid and detaches its adapter so a recycled row does not keep another post's images.
        if (item.getFile() != null && item.getFile().size() > 0 && item.getFile().get(0).getFileType().equals("1")) {
            jz_video.setVisibility(View.GONE);
            rl_video.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);
            // 图片超过4张为3列，超过1张为2列，否则为1列
            int col = 1;
            // Columns follow the file count: 5 or more files give 3 columns, 2 to 4 files give 2,
            // and a single file gives 1.
            if (item.getFile().size() > 4) {
                col = 3;
            } else if (item.getFile().size() > 1) {
                col = 2;
            }
            rv.setLayoutManager(new GridLayoutManager(mContext, col));
            // 设置帖子图片
            final ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.d(TAG, "onItemClick:" + position);
                    // 查看大图
                    ArrayList<String> photos = new ArrayList<>();
                    // Collects the URL of every file in list order, so the tapped position points
                    // at the same file the cell shows.
                    for (int i = 0; i < item.getFile().size(); i++) {
                        photos.add(item.getFile().get(i).getFileUrl());
                    }
                    feedListener.onImageClick(rv, photos, position);
                }
            });
            rv.setAdapter(imageAdapter);
            imageAdapter.replaceData(item.getFile());
        } else {
            rv.setVisibility(View.GONE);
            rv.setAdapter(null);
        }

    }
}
