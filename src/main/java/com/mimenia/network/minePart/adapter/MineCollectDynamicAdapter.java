/*
 * Renders each post entity as one feed row: publisher header with follow, join and badge states,
 * then the post text, a media block (image grid, single image or video cover), topic, circle and
 * address tags, like and comment counts, inline comments and an optional poll. convert is the
 * per-row entry point; it calls showDynamicContent to lay out and truncate the text and
 * showFlShowData to build the tag chips. Poll taps go to voteItem, which posts the choice and
 * rebuilds the poll from the server's reply. Image taps go to the shared feedListener, and clicks
 * on the registered child views go to the host's child-click listener. The current user id and
 * token come from StaticMembers.
 */
package com.mimenia.network.minePart.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lingkai.library.vote.OptionMenu;
import com.lingkai.library.vote.VoteListener;
import com.lingkai.library.vote.VoteView;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.RemindUsers;
import com.mimenia.network.bean.VoteData;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.companyCenter.adapter.ImageAdapter;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.bean.FlShowDataEntity;
import com.mimenia.network.homepage.adapter.DynamicListCommentAdapter;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import com.mimenia.network.topic.TopicHomepageActivity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.IToastImage;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.JoinCircleHomepageUtils;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.VideoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Row adapter over DynamicStateEntity items. Rows are recycled, so convert resets every badge,
 * media container and text color before choosing the state that fits the bound item.
 */
public class MineCollectDynamicAdapter extends BaseQuickAdapter<DynamicStateEntity, BaseViewHolder> {

    /**
     * Receives taps on the multi-image grid, together with the full list of file URLs for the post
     * and the tapped index.
     */
    private final FeedListener feedListener;

    /**
     * The layout passed in must contain every view id that convert and showDynamicContent look up;
     * a missing id gives a null view and fails on first use.
     */
    public MineCollectDynamicAdapter(int layoutResId, FeedListener feedListener, List<DynamicStateEntity> data) {
        super(layoutResId, data);
        this.feedListener = feedListener;
    }

    /**
     * Called once per bind; every view state set here must be set on every path, because a
     * recycled row keeps whatever the previous item left behind.
     */
    @Override
    protected void convert(BaseViewHolder helper, DynamicStateEntity item) {
        helper.setText(R.id.tvDynamicContent, item.getContent())
                .setText(R.id.tvPublishName, item.getPublisherName())
                .setText(R.id.tvAttentionNum, item.getPublishTime());

        // The content text set just above is only a first value; showDynamicContent replaces it
        // with truncated or span-decorated text, or hides the view.
        TextView tvDynamicContent = helper.getView(R.id.tvDynamicContent);
        showDynamicContent(item, tvDynamicContent);
        TextView tvPublishName = helper.getView(R.id.tvPublishName);
        ((TextView) helper.getView(R.id.tvPublishName)).setTextColor(mContext.getResources().getColor(R.color.color_black_1A));
        // All follow and join buttons start hidden so that only the branch matching this item
        // turns one on; any state value not handled below leaves them all hidden.
        helper.getView(R.id.tvAddAttention).setVisibility(View.GONE);
        helper.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
        helper.getView(R.id.tvAddCircle).setVisibility(View.GONE);
        helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
        helper.getView(R.id.tvApplyingAddCircle).setVisibility(View.GONE);
        // Type "1" is a user post, which shows follow buttons; type "2" is a circle post, which
        // shows join buttons.
        if(item.getType().equals("1")){//用户动态
            // Posts by the signed-in user, matched by id against StaticMembers.USER_ID, never show
            // a follow button.
            if(item.getPublisherId().equals(StaticMembers.USER_ID)){
                helper.getView(R.id.tvAddAttention).setVisibility(View.GONE);
                helper.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
            }else {
                // Attention states "1" and "2" both count as already following; "0" offers the
                // follow button.
                if(item.getAttentionState().equals("1")||item.getAttentionState().equals("2")){
                    helper.getView(R.id.tvAlreadyAttention).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvAddAttention).setVisibility(View.GONE);
                }else if(item.getAttentionState().equals("0")){
                    helper.getView(R.id.tvAddAttention).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
                }
            }
        }else if(item.getType().equals("2")){//圈子动态
            // A deleted circle post shows none of the join buttons.
            if(item.isDelete()){//圈子动态是否被删除，true：已删除
                helper.getView(R.id.tvAddCircle).setVisibility(View.GONE);
                helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
                helper.getView(R.id.tvApplyingAddCircle).setVisibility(View.GONE);
            }else {//没有被删除
                // Join state "3" shows the join button, "2" the pending-application label and "1"
                // the joined label.
                if(item.getJoinState().equals("3")){//未加入
                    helper.getView(R.id.tvAddCircle).setVisibility(View.VISIBLE);
                }else if(item.getJoinState().equals("2")){//申请中
                    helper.getView(R.id.tvApplyingAddCircle).setVisibility(View.VISIBLE);
                }else if(item.getJoinState().equals("1") && !item.isDelete()){//已经加入的
                    if(item.getType().equals("2")&&item.getJoinState().equals("1")){
                        helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.VISIBLE);
                    }else {
                        helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
                    }
                }
            }
        }
        // Clears any compound drawable and padding left on the name by an earlier binding of this
        // recycled view.
        tvPublishName.setCompoundDrawables(null, null, null, null);
        tvPublishName.setCompoundDrawablePadding(EasyUtil.dip2px(mContext, 0));
        // The four badge marks start hidden; the publisher-type branches below switch on at most
        // the ones that apply.
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        helper.getView(R.id.ivPayMark).setVisibility(View.GONE);

        //加载头像
        if(item.getType().equals("1")){
            // User avatars fall back to the default header image; circle logos below are drawn
            // with 8-pixel corner rounding and use a different fallback image.
            if (!TextUtils.isEmpty(item.getPublisherLogo())) {
                ImageUtil.showUrlImage(mContext, helper.getView(R.id.ivPublisherLogo), item.getPublisherLogo());
            } else {
                ImageUtil.showLocalImage(mContext, helper.getView(R.id.ivPublisherLogo), R.mipmap.user_default_header);
            }
            // Official value "1" shows the official mark and "2" the KOL mark; null or any other
            // value shows neither.
            if(item.getOfficial()!=null&&item.getOfficial().equals("1")){//官方
                helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            }else if(item.getOfficial()!=null&&item.getOfficial().equals("2")){//kol
                helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            }
        }else if(item.getType().equals("2")){
            if (!TextUtils.isEmpty(item.getPublisherLogo())) {
                ImageUtil.showUrlImageRectangle(mContext, helper.getView(R.id.ivPublisherLogo), item.getPublisherLogo(),8);
            } else {
                ImageUtil.showLocalImage(mContext, helper.getView(R.id.ivPublisherLogo), R.mipmap.default_noiv);
            }
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            // Circle classify "1" shows no mark, "2" shows the brand mark and tints the name with
            // the brand color, and "3" shows the official mark.
            if (!TextUtils.isEmpty(item.getCircleClassify())&&item.getCircleClassify().equals("1")){
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            }else if (!TextUtils.isEmpty(item.getCircleClassify())&&item.getCircleClassify().equals("2")){//品牌
                helper.getView(R.id.ivBrandMark).setVisibility(View.VISIBLE);//品牌标识
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                ((TextView)helper.getView(R.id.tvPublishName)).setTextColor(mContext.getResources().getColor(R.color.brand_mark_color));
            }else if (!TextUtils.isEmpty(item.getCircleClassify())&&item.getCircleClassify().equals("3")){
                helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            }
            // Circle type "2" marks a paid circle; the same value gates image, comment and
            // full-text access further down.
            if (!TextUtils.isEmpty(item.getCircleType())&&item.getCircleType().equals("2")){
                helper.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);//付费标识
            } else {
                helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
            }
        }

        //处理图片或视频
        helper.getView(R.id.llOneImage).setVisibility(View.GONE);
        // The three media containers start hidden; at most one is shown, chosen by the number of
        // files: two or more use the grid, exactly one uses the video or single-image block, and
        // zero shows nothing.
        helper.getView(R.id.rlVideo).setVisibility(View.GONE);
        RecyclerView rvImageShow = helper.getView(R.id.rvImageShow);
        rvImageShow.setVisibility(View.GONE);
        List<Resource> resources = item.getDynamicFiles();
        // For two or more files the grid is sized by count: more than four use three columns at
        // full width, exactly four use two columns at two thirds of the screen width (a 2 by 2
        // block), and two or three fall to the last branch with three columns at full width.
        if (resources.size() >= 2) {
            rvImageShow.setVisibility(View.VISIBLE);
            rvImageShow.setHasFixedSize(true); // 如果Item够简单，高度是确定的，打开FixSize将提高性能
            rvImageShow.setNestedScrollingEnabled(false);//禁止滑动
            int itemColum = 2;//列项
            if (item.getDynamicFiles().size() > 4) {
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemColum = 3;
            } else if (item.getDynamicFiles().size() == 4) {
                // Width is read from the default display, so for four files the grid is two thirds
                // of the whole screen, for example 720 of 1080 pixels.
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                rvImageShow.getLayoutParams().width = width * 2 / 3;
            } else if (item.getDynamicFiles().size() <= 1) {
                itemColum = 1;
            } else {
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemColum = 3;
            }
            // A new layout manager and image adapter are built on every bind, so nothing from the
            // previous item's grid carries over.
            rvImageShow.setLayoutManager(new GridLayoutManager(mContext, itemColum));
            ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.d(TAG, "onItemClick:" + position);
                    // A circle post (type "2") in a paid circle (circle type "2") that the user
                    // has not joined (join state "3") only shows a toast instead of opening the
                    // images.
                    if(item.getType().equals("2")&&item.getCircleType().equals("2") && item.getJoinState().equals("3")){
                        IToastImage.show("加入圈子后才可查看");
                    } else {
                        // The viewer gets the URL of every file in the post, not only the tapped
                        // one, so it can page through them starting at position.
                        ArrayList<String> imagePaths = new ArrayList<>();
                        for (int i = 0; i < item.getDynamicFiles().size(); i++) {
                            imagePaths.add(item.getDynamicFiles().get(i).getFileUrl());
                        }
                        feedListener.onImageClick(rvImageShow, imagePaths, position);
                    }

                }
            });
            rvImageShow.setAdapter(imageAdapter);
            // Data is handed to the adapter after it is attached; the grid shows the same file
            // list that the click handler rebuilds.
            imageAdapter.replaceData(item.getDynamicFiles());
        } else if (resources.size() == 1) {
            // A single file of file type "2" is shown as a video cover with its duration; any
            // other single file is shown as an image.
            if (resources.get(0).getFileType().equals("2")) {
                helper.getView(R.id.rlVideo).setVisibility(View.VISIBLE);
                RelativeLayout rlVideoShow = helper.getView(R.id.rlVideoShow);
                rlVideoShow.setVisibility(View.GONE);
                RelativeLayout rlVideoShow2 = helper.getView(R.id.rlVideoShow2);
                rlVideoShow2.setVisibility(View.GONE);
                ImageView ivVideoCover = helper.getView(R.id.ivVideoCover);
                ImageView ivVideoCover2 = helper.getView(R.id.ivVideoCover2);
                TextView tvVideoLong = helper.getView(R.id.tvVideoLong);
                TextView tvVideoLong2 = helper.getView(R.id.tvVideoLong2);
                // When the entity carries a width, landscape versus portrait is decided from the
                // stored width and height; otherwise the video's own metadata is read through
                // VideoUtils.
                if (!TextUtils.isEmpty(resources.get(0).getFileWidth())) {
                    // Width greater than height uses the landscape container, and anything else,
                    // including a square video, uses the portrait one. The context is cast to
                    // Activity, so the adapter must be created with an Activity context.
                    if (Float.valueOf(resources.get(0).getFileWidth()) > Float.valueOf(resources.get(0).getFileHeight())) {
                        rlVideoShow.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, resources.get(0).getCoverUrl());
                        tvVideoLong.setText(resources.get(0).getDuration());
                    } else {
                        rlVideoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, resources.get(0).getCoverUrl());
                        tvVideoLong2.setText(resources.get(0).getDuration());
                    }
                } else {
                    // The width and height strings from the video info are parsed as integers, so
                    // a non-numeric value throws NumberFormatException here.
                    VideoUtils.VideoInfo videoInfo = VideoUtils.getNetVideoInfo(resources.get(0).getFileUrl());
                    // A reported rotation of "90" always selects the portrait container, whatever
                    // the raw width and height say.
                    if (!videoInfo.getRotation().equals("90") && Integer.parseInt(videoInfo.getWidth()) > Integer.parseInt(videoInfo.getHeight())) {
                        rlVideoShow.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, resources.get(0).getCoverUrl());
                        tvVideoLong.setText(resources.get(0).getDuration());
                    } else {
                        rlVideoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, resources.get(0).getCoverUrl());
                        tvVideoLong2.setText(resources.get(0).getDuration());
                    }
                }
            } else {
                // A single image is sized from its stored dimensions before loading; if either
                // dimension is empty, the view keeps the height it already had.
                ImageView ivOneImage = helper.getView(R.id.ivOneImage);
                Resource resource = resources.get(0);
                // Width of the image view's layout params is the width used for scaling.
                if (!TextUtils.isEmpty(resource.getFileWidth()) && !TextUtils.isEmpty(resource.getFileHeight())) {
                    int maxWidth = ivOneImage.getLayoutParams().width;
                    //设置图片的大小
                    String tempFileWidth = "";
                    // Dimensions may arrive with a fractional part, which is cut off at the
                    // decimal point so that Integer.parseInt can read them, e.g. "1080.0" becomes
                    // "1080".
                    if (resource.getFileWidth().contains(".")) {
                        tempFileWidth = resource.getFileWidth().substring(0, resource.getFileWidth().indexOf("."));
                    } else {
                        tempFileWidth = resource.getFileWidth();
                    }
                    String tempFileHeight = "";
                    if (resource.getFileHeight().contains(".")) {
                        tempFileHeight = resource.getFileHeight().substring(0, resource.getFileHeight().indexOf("."));
                    } else {
                        tempFileHeight = resource.getFileHeight();
                    }
                    // A zero dimension cannot give a ratio, so the view falls back to a fixed
                    // height of 172dp.
                    if (tempFileWidth.equals("0") || tempFileHeight.equals("0")) {
                        ivOneImage.getLayoutParams().height = EasyUtil.dip2px(mContext, 172);
                    } else {
                        // Height follows the image's aspect ratio at the view's width. With width
                        // 600 and a 1080 by 1920 image this gives 600 * 1920 / 1080 = 1066; that
                        // is at least 600, so it is kept, then capped below to 900.
                        int currentHeight = maxWidth * Integer.parseInt(tempFileHeight) / Integer.parseInt(tempFileWidth);
                        if (currentHeight >= ivOneImage.getLayoutParams().width) {
                            ivOneImage.getLayoutParams().height = currentHeight;
                        } else {
                            ivOneImage.getLayoutParams().height = EasyUtil.dip2px(mContext, 172);
                        }
                        // Tall images are capped at one and a half times the width, e.g. 900 for a
                        // width of 600.
                        if (currentHeight > (ivOneImage.getLayoutParams().width * 1.5)) {
                            ivOneImage.getLayoutParams().height = (int) (ivOneImage.getLayoutParams().width * 1.5);
                        }
                    }
                }
                // The same placeholder and error image are used, and Glide decodes at the sized
                // view dimensions with a center crop, so the picture fills the computed box.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.deflut_logo);
                options.error(R.mipmap.deflut_logo);
                options.override(ivOneImage.getLayoutParams().width, ivOneImage.getLayoutParams().height).centerCrop();
                helper.getView(R.id.llOneImage).setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(item.getDynamicFiles().get(0).getFileUrl())
                        .apply(options)
                        .into(ivOneImage);
            }
        }

        //话题
        ArrayList<FlShowDataEntity> flShowData = new ArrayList<>();
        // Tag chips are built in a fixed order: the topic first (type "1", only when both id and
        // title are present), then each circle the post belongs to (type "2"), then the address
        // (type "3").
        if (!TextUtils.isEmpty(item.getTopicId()) && !TextUtils.isEmpty(item.getTopicTitle())) {
            FlShowDataEntity fsdeTopic = new FlShowDataEntity();
            fsdeTopic.setType("1");
            fsdeTopic.setTopicId(item.getTopicId());
            fsdeTopic.setText(item.getTopicTitle());
            flShowData.add(fsdeTopic);
        }
        // getDynamicAscriptions must return a non-null list, since isEmpty is called on it
        // directly.
        List<DynamicBelongCircle> belongCircles = item.getDynamicAscriptions();
        if (!belongCircles.isEmpty()) {
            for (int i = 0; i < belongCircles.size(); i++) {
                FlShowDataEntity fsdeCircle = new FlShowDataEntity();
                fsdeCircle.setType("2");
                fsdeCircle.setCircleId(belongCircles.get(i).getBelongId());
                fsdeCircle.setText(belongCircles.get(i).getBelongName());
                flShowData.add(fsdeCircle);
            }
        }
        if (!TextUtils.isEmpty(item.getAddress())) {
            FlShowDataEntity fsdeAddress = new FlShowDataEntity();
            fsdeAddress.setType("3");
            fsdeAddress.setText(item.getAddress());
            flShowData.add(fsdeAddress);
        }
        FlowLayout flSyncCircle = helper.getView(R.id.fl_sync_circle);
        // The flow layout is hidden when there are no tags at all, so no empty row is left.
        if (flShowData.isEmpty()) {
            flSyncCircle.setVisibility(View.GONE);
        } else {
            flSyncCircle.setVisibility(View.VISIBLE);
            showFlShowData(mContext, flShowData, flSyncCircle);
        }

        //数量
        helper.setText(R.id.tvCommentNum, item.getCommentCount()).setText(R.id.tvLikeNum, item.getLikeCount());
        //处理喜欢和未喜欢
        ImageView ivLike = helper.getView(R.id.ivLike);
        // The like icon is chosen from the item on every bind so a recycled row cannot keep the
        // previous item's liked state.
        if (item.getLike()) {
            ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_attention2));
        } else {
            ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_unselected));
        }
        //评论列表
        RecyclerView rvHotComment = helper.getView(R.id.rvHotComment);
        // Comments are laid out inside the feed row with nested scrolling off, so the outer list
        // scrolls and the comment list expands to its full height.
        rvHotComment.setHasFixedSize(true); // 如果Item够简单，高度是确定的，打开FixSize将提高性能
        rvHotComment.setNestedScrollingEnabled(false);//禁止滑动
        rvHotComment.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh comment adapter is created per bind, starting empty, and filled only when the
        // item has comments.
        DynamicListCommentAdapter commentAdapter = new DynamicListCommentAdapter(R.layout.item_comment_text, new ArrayList<>());
        rvHotComment.setAdapter(commentAdapter);
        if (item.getComments() != null && !item.getComments().isEmpty()) {
            rvHotComment.setVisibility(View.VISIBLE);
            commentAdapter.replaceData(item.getComments());
        } else {
            rvHotComment.setVisibility(View.GONE);
        }
        // Tapping any comment opens the post's detail screen, with the same paid-circle gate as
        // the images.
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if(item.getType().equals("2")&&item.getCircleType().equals("2") && item.getJoinState().equals("3")){
                    IToastImage.show("加入圈子后才可查看");
                } else {
                    // If the first file is a video (file type "2"), the video detail screen opens;
                    // any other post, including one without files, opens the general detail
                    // screen. Both receive the post id as "dynamic_id".
                    if (item.getDynamicFiles() != null && item.getDynamicFiles().size() != 0 &&  item.getDynamicFiles().get(0).getFileType().equals("2")) {
                        Intent intent = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                        intent.putExtra("dynamic_id", item.getId());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                        intent.putExtra("dynamic_id", item.getId());
                        mContext.startActivity(intent);
                    }
                }

            }
        });

        //投票
        RelativeLayout rlVoteView = helper.getView(R.id.rlVoteView);
        VoteView voteView = helper.getView(R.id.voteView);
        // The poll block appears only when the item carries voting data.
        if(item.getVoting()!=null){
            rlVoteView.setVisibility(View.VISIBLE);
            List<VoteData.DynamicVotesBean> dynamicVotesBeans = item.getVoting().getDynamicVotes();
            // currentVoteNum stays -1 when no option is marked chosen; if several are marked, the
            // last one wins, since each match overwrites it.
            int currentVoteNum = -1;
            ArrayList<OptionMenu> optionMenus = new ArrayList<>();
            // Each server option becomes an OptionMenu that holds its options text, name,
            // percentage, count and id, so that voteItem can send the id of the tapped option.
            for (VoteData.DynamicVotesBean vote : dynamicVotesBeans) {
                OptionMenu one = new OptionMenu(vote.getOptions(), vote.getName(), vote.getPercentage(),vote.getCount(),vote.getId());
                optionMenus.add(one);
                if (vote.isChoose()) {
                    currentVoteNum = dynamicVotesBeans.indexOf(vote);
                }
            }
            voteView.initVote(optionMenus);//为VoteView设置数据
            voteView.setAnimationRate(600);//设置投票的动画速率
            voteView.setVoteListener(new VoteListener() {
                @Override
                public boolean onItemClick(View v, int position, boolean check) {
                    // The tap is sent to voteItem with the option at the tapped position, and
                    // returning true reports the click as handled to the vote view.
                    voteItem(voteView, v, item.getId(), optionMenus.get(position), helper.getView(R.id.tvVoteTotalNumber));
                    return true;
                }
            });
            // If the user has already voted, the view shows results with their choice; otherwise a
            // positive end time resets the bars for voting, and zero or less shows the final
            // results.
            if(item.getVoting().isIsVote()){
                voteView.setInitItem(currentVoteNum);
            }else {
                // getEndTime is parsed as an integer count of days remaining, so a non-numeric
                // value throws NumberFormatException.
                if(Integer.parseInt(item.getVoting().getEndTime())>0){
                    voteView.resetNumbers();//(超时之前) 重置
                }else {
                    voteView.setVoteEndShoResult();//(超时之后) 设置投票结束
                }
            }
            // The participant count is shown with the "人参与" suffix, and voteItem later overwrites
            // this same view with the count from the server.
            helper.setText(R.id.tvVoteTotalNumber, item.getVoting().getParticipateNum()+"人参与");
            TextView tvVoteTime = helper.getView(R.id.tvVoteTime);
            // A positive end time shows the days left in gray; zero or negative shows the ended
            // message in red.
            if(Integer.parseInt(item.getVoting().getEndTime())>0){
                tvVoteTime.setText(String.format("还有%s天结束",item.getVoting().getEndTime()));//结束时间
                tvVoteTime.setTextColor(mContext.getResources().getColor(R.color.text_gray_80));
            }else {
                tvVoteTime.setText("活动已结束");
                tvVoteTime.setTextColor(mContext.getResources().getColor(R.color.common_text_red));
            }

        }else {
            rlVoteView.setVisibility(View.GONE);
        }
        // Registering these ids lets BaseQuickAdapter send their taps to the host's item-child
        // click listener, which handles follow, join, like and share actions.
        helper.addOnClickListener(R.id.rlPublishInfo)
                .addOnClickListener(R.id.rlSyncCircle)
                .addOnClickListener(R.id.ivLike)
                .addOnClickListener(R.id.ivShare)
                .addOnClickListener(R.id.tvLikeNum)
                .addOnClickListener(R.id.tvAddAttention)
                .addOnClickListener(R.id.tvAlreadyAttention)
                .addOnClickListener(R.id.tvAddCircle)
                .addOnClickListener(R.id.tvAlreadyAddCircle);
        // The single image is also routed to the child-click listener, because it has no handler
        // inside this adapter.
        helper.addOnClickListener(R.id.ivOneImage);

    }

    /**
     * Posts the vote with the stored token. On success the vote view and participant count are
     * rebuilt from the returned data; a non-success result toasts the server message; a failure
     * toasts its error.
     */
    private void voteItem(VoteView voteView, View v, String dynamicId, OptionMenu optionMenu1,TextView mVoteTotalNumber) {

        // The request carries the stored token, the post id and the option id, and the result is
        // delivered through the composed RxSchedulers transformer before it touches the views.
        HttpHelper.getInstance().create(ApiService.class)
                .dynamicVote(StaticMembers.TOKEN, dynamicId,optionMenu1.getId())
                .compose(RxSchedulers.<ReturnResult<VoteData>>io_main()).
                subscribeWith(new RxSubscriber<ReturnResult<VoteData>>() {
                    @Override
                    public void onSuccess(ReturnResult<VoteData> result) {
                        // Only a successful result changes the views; otherwise the view is left
                        // as it was and only a toast is shown.
                        if (result.isSuccess()) {
                            ArrayList<OptionMenu> optionMenus = new ArrayList<>();
                            VoteData voteData = result.getData();
                            // The whole option list is rebuilt from the reply, so percentages and
                            // counts reflect the server's tally rather than a local guess.
                            List<VoteData.DynamicVotesBean> dynamicVotesBeans = result.getData().getDynamicVotes();
                            int currentVoteNum = -1;
                            for (VoteData.DynamicVotesBean vote : dynamicVotesBeans) {
                                OptionMenu one = new OptionMenu(vote.getOptions(), vote.getName(), vote.getPercentage(), vote.getCount(),vote.getId());
                                optionMenus.add(one);
                                if (vote.isChoose()) {
                                    currentVoteNum = dynamicVotesBeans.indexOf(vote);
                                }
                            }
                            voteView.initVote(optionMenus);//为VoteView设置数据
                            voteView.setAnimationRate(600);//设置投票的动画速率
                            // Marks the chosen option and shows results; a -1 index means the
                            // reply marked no option as chosen.
                            voteView.setInitItem(currentVoteNum); // 设置初始化时 已经投过的选项
                            mVoteTotalNumber.setText(String.format("%s人参与", voteData.getParticipateNum()));

                        } else {
                            // The server's message is shown unchanged.
                            IToast.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Network or request failures show the message passed to onFailure.
                        IToast.show(msg);
                    }
                });
    }

    /**
     * Fills the flow layout with one chip per tag, giving each an icon by tag type and a click
     * handler.
     */
    private void showFlShowData(Context context, ArrayList<FlShowDataEntity> flShowData, FlowLayout flSyncCircle) {
        // Existing chips are removed first, because the flow layout is reused across bindings and
        // would otherwise pile up chips from earlier items.
        flSyncCircle.removeAllViews();
        for (FlShowDataEntity data : flShowData) {
            TextView tv = (TextView) View.inflate(context, R.layout.item_fl_show_data, null);
            // The typeface is loaded from the app assets for every chip, so that font file must be
            // present in assets.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "PingFang Medium.ttf");
            tv.setTypeface(typeface);
            // Types "1", "2" and "3" get the topic, circle and location icons; a chip of any other
            // type keeps its text empty and has no icon.
            if (data.getType().equals("1")) {
                tv.setText(data.getText());
                Drawable nav_up = context.getResources().getDrawable(R.mipmap.icon_sync_topic);
                // setCompoundDrawables draws nothing unless bounds are set, so each icon is given
                // its intrinsic minimum size first.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tv.setCompoundDrawables(nav_up, null, null, null);
            } else if (data.getType().equals("2")) {
                tv.setText(data.getText());
                Drawable nav_up = context.getResources().getDrawable(R.mipmap.icon_sync_circle);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tv.setCompoundDrawables(nav_up, null, null, null);
            } else if (data.getType().equals("3")) {
                tv.setText(data.getText());
                Drawable nav_up = context.getResources().getDrawable(R.mipmap.icon_position);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tv.setCompoundDrawables(nav_up, null, null, null);
            }
            tv.setOnClickListener(v -> {
                onClickShowData(context, data);
            });
            flSyncCircle.addView(tv);
        }
    }

    /**
     * Topic chips open the topic homepage with "topic_id", and circle chips go through
     * JoinCircleHomepageUtils; address chips do nothing on tap.
     */
    private void onClickShowData(Context context, FlShowDataEntity data) {
        if (data.getType().equals("1")) {
            Intent intent = new Intent(context, TopicHomepageActivity.class);
            intent.putExtra("topic_id", data.getTopicId());
            context.startActivity(intent);
        } else if (data.getType().equals("2")) {
            JoinCircleHomepageUtils.payCircleTypeJumb(context, data.getCircleId());
        }
    }

    private void showDynamicContent(DynamicStateEntity item, TextView tvDynamicContent) {
        // Hidden only when the trimmed content is empty and there are no mentioned users;
        // getContent must not be null, since trim is called on it.
        if (TextUtils.isEmpty(item.getContent().trim())&&(item.getRemindUsers() == null|| item.getRemindUsers().isEmpty())){
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
            TextPaint paint = tvDynamicContent.getPaint();
            // Wrap width is the screen width less 32dp, and the StaticLayouts below use it to
            // count the lines the text will take.
            int width = mContext.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(mContext, 32);
            // Mentions are prepended in list order, so the text reads "@a @b " followed by the
            // content, and spans are later located by searching this combined string.
            if (item.getRemindUsers() != null && !item.getRemindUsers().isEmpty()) {
                List<RemindUsers> remindUsers = item.getRemindUsers();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < remindUsers.size(); i++) {
                    stringBuilder.append("@"+remindUsers.get(i).getNickName() + " ");
                }
                stringBuilder.append(item.getContent());
                StaticLayout layout = new StaticLayout(stringBuilder, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                // Truncation needs more than three lines and more than five characters once
                // newlines are removed; text with fewer characters stays whole.
                if (layout.getLineCount() > 3 && stringBuilder.toString().trim().replace("\n","").length()>5) {
                    int startEllipsis;
                    // getLineStart(3) - 1 is the last index of the third line and getLineStart(2)
                    // - 1 the last of the second, so their difference is the third line's length.
                    // With line starts 0, 20, 40 and 60 the values are 59 and 39, a difference of
                    // 20.
                    startEllipsis = layout.getLineStart(3) - 1;
                    int startEllipsis2 = layout.getLineStart(2) - 1;
                    String content;
                    // A third line of 15 or more characters gives up two more characters to make
                    // room for the suffix: in the example, substring(0, 57) plus "...全部" yields 62
                    // characters.
                    if ((startEllipsis - startEllipsis2) >= 15) {
                        content = stringBuilder.toString().substring(0, startEllipsis-2) + "..." + "全部";
                    } else {
                        content = stringBuilder.toString().substring(0, startEllipsis) + "..." + "全部";
                    }
                    SpannableString ssAll = new SpannableString(content);
                    for (int i = 0; i < remindUsers.size(); i++) {
                        // Pattern.quote makes nicknames containing regex symbols match literally
                        // after the "@".
                        Pattern p = Pattern.compile("@"+Pattern.quote(remindUsers.get(i).getNickName()));
                        // Matches are found in the full untruncated text, while spans are applied
                        // to the truncated copy, so match offsets line up only within the kept
                        // prefix.
                        Matcher m = p.matcher(new SpannableString(stringBuilder));
                        while (m.find()) {
                            int start = m.start();
                            int end = m.end();
                            // When a match ends beyond the truncated text and the nickname still
                            // appears in it, scanning of that nickname stops, so no span is set
                            // past the end of ssAll.
                            if (end > ssAll.length() && ssAll.toString().contains(remindUsers.get(i).getNickName())) break;
                            if (ssAll.toString().contains(remindUsers.get(i).getNickName())) {
                                int finalI = i;
                                // Each mention becomes clickable without an underline; finalI is
                                // captured so the click looks up the right user.
                                ssAll.setSpan(new ClickableSpan() {
                                    @Override

                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                    }
                                    @Override
                                    public void onClick(View widget) {
                                        // A tap on one's own mention opens the personal center;
                                        // any other user opens the visitor page with
                                        // "personal_id".
                                        if(StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())){
                                            Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                            mContext.startActivity(intent);
                                        }else {
                                            Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                            intent.putExtra("personal_id", remindUsers.get(finalI).getUserId());
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Orange marks the mention over the same range as its click span.
                                ssAll.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                ssAll.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), 0, ssAll.toString().length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                        }
                    }
                    // The tail of the text works as a link to the full post, behind the same
                    // paid-circle gate as the images and comments.
                    ssAll.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                        @Override
                        public void onClick(View widget) {
                            // Type "2" with circle type "2" and join state "3" means an unjoined
                            // paid circle, which gets a toast and no navigation.
                            if(item.getType().equals("2")&&item.getCircleType().equals("2") && item.getJoinState().equals("3")){
                                IToastImage.show("加入圈子后才可查看");
                            } else {

                                if (item.getDynamicFiles() != null && item.getDynamicFiles().size() != 0 && item.getDynamicFiles().get(0).getFileType().equals("2")) {
                                    Intent intent = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                                    intent.putExtra("dynamic_id", item.getId());
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                    intent.putExtra("dynamic_id", item.getId());
                                    mContext.startActivity(intent);
                                }
                            }

                        }
                    }, content.length() - 3, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The last five characters are exactly "...全部" (three dots and two
                    // characters), which are drawn in gray.
                    ssAll.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), content.length() - 5, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod is what lets ClickableSpan receive taps; without it the
                    // mentions and the "全部" link would not respond.
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(ssAll);
                    tvDynamicContent.setSelected(true);
                } else {
                    // For untruncated text, every occurrence of each "@nickname" gets a click span
                    // and orange color, with no length checks needed because offsets come from the
                    // same string.
                    SpannableString ssAll = new SpannableString(stringBuilder);
                    for (int i = 0; i < remindUsers.size(); i++) {
                        Pattern p = Pattern.compile("@"+Pattern.quote(remindUsers.get(i).getNickName()));
                        Matcher m = p.matcher(new SpannableString(stringBuilder));
                        while (m.find()) {
                            int start = m.start();
                            int end = m.end();
                            int finalI = i;
                            ssAll.setSpan(new ClickableSpan() {
                                @Override

                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);
                                }
                                @Override
                                public void onClick(View widget) {
                                    if(StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())){
                                        Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                        mContext.startActivity(intent);
                                    }else {
                                        Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                        intent.putExtra("personal_id", remindUsers.get(finalI).getUserId());
                                        mContext.startActivity(intent);
                                    }
                                }
                            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssAll.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }
                    }
                    // Set here as well because the spans in this branch are clickable too.
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(ssAll);
                }
            } else {
                // Without mentions, the raw content is measured directly at the same wrap width.
                StaticLayout layout = new StaticLayout(item.getContent(), paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                if (layout.getLineCount() > 3) {
                    // Long text is truncated only when it has more than five characters after
                    // newlines are removed; with five or fewer, such as "a\nb\nc\nd", the newlines
                    // are dropped and "abcd" is shown on one line.
                    if(item.getContent().trim().replace("\n","").length()>5){
                        int startEllipsis;
                        startEllipsis = layout.getLineStart(3) - 1;
                        int startEllipsis2 = layout.getLineStart(2) - 1;
                        String content;
                        // Same cut rule as the mention branch: a third line of 15 or more
                        // characters loses two more characters before the suffix is appended.
                        if ((startEllipsis - startEllipsis2) >= 15) {
                            content = item.getContent().substring(0, startEllipsis-2) + "..." + "全部";
                        } else {
                            content = item.getContent().substring(0, startEllipsis) + "..." + "全部";
                        }

                        SpannableString ssAll = new SpannableString(content);
                        ssAll.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                if(item.getType().equals("2")&&item.getCircleType().equals("2") && item.getJoinState().equals("3")){
                                    IToastImage.show("加入圈子后才可查看");
                                } else {
                                    if (item.getDynamicFiles() != null && item.getDynamicFiles().size() != 0 && item.getDynamicFiles().get(0).getFileType().equals("2")) {
                                        Intent intent = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                                        intent.putExtra("dynamic_id", item.getId());
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                        intent.putExtra("dynamic_id", item.getId());
                                        mContext.startActivity(intent);
                                    }
                                }
                            }
                        }, content.length() - 7, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The gray range again covers exactly the five characters of "...全部".
                        ssAll.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), content.length() - 5, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDynamicContent.setText(ssAll);
                        tvDynamicContent.setSelected(true);
                    }else {
                        tvDynamicContent.setText(item.getContent().replace("\n",""));
                    }
                } else {
                    // Text that fits in three lines is shown trimmed, without spans or a link.
                    tvDynamicContent.setText(item.getContent().trim());
                }
            }
        }
    }

    private void showDynamicSynaCircle(Context context, List<DynamicBelongCircle> circles, FlowLayout flSyncCircle) {
        flSyncCircle.removeAllViews();
        for (DynamicBelongCircle circle : circles) {
            TextView tv = (TextView) View.inflate(context, R.layout.item_dynamin_sync_circle, null);
            tv.setText(circle.getBelongName());
            tv.setOnClickListener(v -> {
                onClickBelongCircle(context, circle);
            });
            flSyncCircle.addView(tv);
        }
    }

    private void onClickBelongCircle(Context context, DynamicBelongCircle circle) {
        if(circle.getCircleType().equals("1")){//免费
            Intent intent = new Intent(context, CircleHomepageV2Activity.class);
            intent.putExtra("circle_id", circle.getBelongId());
            context.startActivity(intent);
        }else {
            JoinCircleHomepageUtils.payCircleJumb(context , circle.getBelongId());
        }

    }


}
