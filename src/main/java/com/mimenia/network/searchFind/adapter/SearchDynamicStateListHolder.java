/*
 * Fills one search-result row for a feed post with its author, content, like state and attached
 * media. The author is shown as either an avatar image or a one-character placeholder, and the
 * name and content are rendered as HTML. The first attached file decides the media area: type "2"
 * shows a video player, and type "1" shows an image grid whose taps open a full-screen photo
 * viewer. Tapping the avatar or the placeholder goes through enterHomepage, which opens a company
 * or personal homepage. The inner ViewHolder looks up every view once, and onBindViewHolder then
 * only sets content, visibility and listeners.
 */
package com.mimenia.network.searchFind.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.adapter.holder.AbsHolder;
import com.adapter.holder.AbsItemHolder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.CompanyHomepageActivity;
import com.mimenia.network.companyCenter.adapter.ImageAdapter;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.personalCenter.PersonalHomepageActivity;
import com.mimenia.network.searchFind.bean.SearchDynamicStateEntity;
import com.mimenia.network.utils.ImageUtil;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;

public class SearchDynamicStateListHolder extends AbsItemHolder<SearchDynamicStateEntity, SearchDynamicStateListHolder.ViewHolder> {
    public SearchDynamicStateListHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder helper, SearchDynamicStateEntity data) {
        // With no avatar URL, the image view is hidden and the placeholder text is shown instead,
        // so exactly one of the two is visible after either branch.
        if (TextUtils.isEmpty(data.getAvatar())) {
            helper.tvCompanyNameFirstWord.setVisibility(View.VISIBLE);
            // The name must be non-empty here, since substring(0, 1) throws on an empty string;
            // for example, "Acme" gives "A".
            String substring = data.getName().substring(0, 1);
            helper.tvCompanyNameFirstWord.setText(substring);
            helper.ivCompanyLogo.setVisibility(View.GONE);
        } else {
            helper.tvCompanyNameFirstWord.setVisibility(View.GONE);
            helper.ivCompanyLogo.setVisibility(View.VISIBLE);
            // mContext is cast to Activity, so this holder must be created with an Activity
            // context.
            ImageUtil.showSmallRadius((Activity) mContext, helper.ivCompanyLogo, data.getAvatar());
        }
        // Name and content go through Html.fromHtml, so any markup in them is rendered rather than
        // shown literally.
        helper.tvCompanyName.setText(Html.fromHtml((data.getName())));
        helper.tvFeedCreateTime.setText(data.getCreateTime());
        helper.tvFeedContent.setText(Html.fromHtml(data.getContent()));
        // Both the placeholder and the logo get new listeners on every bind, so each click acts on
        // the entry currently bound to the row.
        helper.tvCompanyNameFirstWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterHomepage(data);
            }
        });
        helper.ivCompanyLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterHomepage(data);
            }
        });
        // Like value "0" shows the plain icon and "1" shows the clicked icon; a null, empty or
        // other value leaves whatever drawable the view already had.
        if (!TextUtils.isEmpty(data.getLike()) && data.getLike().equals("0")) {
            Drawable drawableL2 = mContext.getResources().getDrawable(R.mipmap.icon_zan);
            // setCompoundDrawables does not size drawables itself, so bounds are set to the
            // drawable's minimum size first, or the icon would not appear.
            drawableL2.setBounds(0, 0, drawableL2.getMinimumWidth(), drawableL2.getMinimumHeight());
            helper.tvLikeNum.setCompoundDrawables(drawableL2, null, null, null);
        } else if (!TextUtils.isEmpty(data.getLike()) && data.getLike().equals("1")) {
            Drawable drawableL2 = mContext.getResources().getDrawable(R.mipmap.icon_zan_clicked);
            drawableL2.setBounds(0, 0, drawableL2.getMinimumWidth(), drawableL2.getMinimumHeight());
            helper.tvLikeNum.setCompoundDrawables(drawableL2, null, null, null);
        }

        // Only the first attached file's type is checked; "2" selects video mode, which hides the
        // image grid.
        if (data.getDynamicFiles() != null && data.getDynamicFiles().size() > 0 && data.getDynamicFiles().get(0).getFileType().equals("2")) {
            helper.rv.setVisibility(View.GONE);
            helper.jz_video.setVisibility(View.VISIBLE);
            helper.rl_video.setVisibility(View.VISIBLE);
            // The video source is the first file's URL, with an empty title.
            helper.jz_video.setUp(data.getDynamicFiles().get(0).getFileUrl(), "");
            // The poster image is loaded from the same URL with a storage-service video snapshot
            // query appended, so the player shows a frame of the video before playback.
            Glide.with(mContext).load(data.getDynamicFiles().get(0).getFileUrl() + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto").into(helper.jz_video.posterImageView);
        } else {
            helper.rl_video.setVisibility(View.GONE);
            helper.jz_video.setVisibility(View.GONE);
        }
        // Type "1" selects image mode; the video views are hidden and the grid is shown.
        if (data.getDynamicFiles() != null && data.getDynamicFiles().size() > 0 && data.getDynamicFiles().get(0).getFileType().equals("1")) {
            if (data.getDynamicFiles() != null && data.getDynamicFiles().size() > 0 && data.getDynamicFiles().get(0).getFileType().equals("1")) {
                if (data.getDynamicFiles() != null && data.getDynamicFiles().size() > 0 && data.getDynamicFiles().get(0).getFileType().equals("1")) {
                    helper.jz_video.setVisibility(View.GONE);
                    helper.rl_video.setVisibility(View.GONE);
                    helper.rv.setVisibility(View.VISIBLE);
                    helper.rv.setHasFixedSize(true);
                    helper.rv.setNestedScrollingEnabled(false);
                    // The column count is 3 when there are more than 4 files, and 2 otherwise; for
                    // example, 5 images give 3 columns and 4 images give 2.
                    int size = data.getDynamicFiles().size() > 4 ? 3 : 2;
                    GridLayoutManager manager = new GridLayoutManager(mContext, size);
                    helper.rv.setLayoutManager(manager);
                    //创建并设置Adapter
                    ImageAdapter adapter = new ImageAdapter(R.layout.item_image);
                    // A tap collects every file URL in order and opens the photo viewer at the
                    // tapped index i, so the viewer pages through all images of this post.
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            ArrayList<String> urls = new ArrayList<>();
                            for (int index = 0; index < data.getDynamicFiles().size(); index++) {
                                urls.add(data.getDynamicFiles().get(index).getFileUrl());
                            }
                            PhotoViewer.INSTANCE.setData(urls)
                                    .setCurrentPage(i)//设置起始也示位置
                                    .setImgContainer(helper.rv)
                                    .setShowImageViewInterface((imageView, url) -> {
                                        // The viewer leaves image loading to this callback, which
                                        // uses Glide with the same context.
                                        Glide.with(mContext).load(url).into(imageView);
                                    })
                                    .start((AppCompatActivity) mContext);
                        }
                    });
                    // A new adapter is created and attached on every bind, and the post's file
                    // list is then handed to it as its data.
                    helper.rv.setAdapter(adapter);
                    //设置数据
                    adapter.replaceData(data.getDynamicFiles());
                } else {
                    helper.rv.setVisibility(View.GONE);
                    helper.rv.setAdapter(null);
                }
            }
        } else {
            // With no files, or a first file that is not an image, the grid is hidden and its
            // adapter detached, so images from a previously bound entry are not kept.
            helper.rv.setVisibility(View.GONE);
            helper.rv.setAdapter(null);
        }
    }

    /**
     * Source type "2" opens the company homepage with the source id, and "1" opens the personal
     * homepage with name, id and avatar; any other value does nothing. The source type must be
     * non-null, because equals is called on it.
     */
    private void enterHomepage(SearchDynamicStateEntity data) {
        if (data.getSourceType().equals("2")) {
            Intent intent = new Intent(mContext, CompanyHomepageActivity.class);
            intent.putExtra("companyId", data.getSourceId());
            mContext.startActivity(intent);
        } else if (data.getSourceType().equals("1")) {
            Intent intent = new Intent(mContext, PersonalHomepageActivity.class);
            intent.putExtra("personalName", data.getName());
            intent.putExtra("personalId", data.getSourceId());
            intent.putExtra("personalHeardimg", data.getAvatar());
            mContext.startActivity(intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_search_dynamic;
    }

    static class ViewHolder extends AbsHolder {
        //头像文字
        private final TextView tvCompanyNameFirstWord;
        //公司名称
        private final TextView tvCompanyName;
        //时间
        private final TextView tvFeedCreateTime;
        //背景头像
        private final ImageView ivCompanyLogo;
        private final TextView tvFeedContent;
        //置顶
        private final TextView tvZhiding;
        //点赞数量
        private final TextView tvLikeNum;
        /**
         * Grid that shows image attachments.
         */
        private final RecyclerView rv;
        /**
         * Player that shows a video attachment.
         */
        private final JzvdStd jz_video;
        /**
         * Container around the video player, shown and hidden together with it.
         */
        private final RelativeLayout rl_video;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCompanyNameFirstWord = itemView.findViewById(R.id.tvCompanyNameFirstWord);
            tvCompanyName = itemView.findViewById(R.id.tvCompanyName);
            tvFeedCreateTime = itemView.findViewById(R.id.tvFeedCreateTime);
            ivCompanyLogo = itemView.findViewById(R.id.ivCompanyLogo);
            tvFeedContent = itemView.findViewById(R.id.tvFeedContent);
            tvZhiding = itemView.findViewById(R.id.tvZhiding);
            tvLikeNum = itemView.findViewById(R.id.tvLikeNum);
            rv = itemView.findViewById(R.id.rv);
            jz_video = itemView.findViewById(R.id.jz_video);
            rl_video = itemView.findViewById(R.id.rl_video);
        }
    }
}
