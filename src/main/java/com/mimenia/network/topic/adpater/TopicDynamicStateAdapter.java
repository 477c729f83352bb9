/*
 * Binds feed entries of type DynamicStateEntity into recycled list rows. A row shows the publisher
 * header with its marks and follow or join buttons, text with @-mentions cut to three lines, an
 * image grid or a single image or video cover, topic, circle and address chips, the like state,
 * hot comments and an optional vote panel. convert first hides the optional views and then shows
 * what the entry needs, because a reused row still carries the previous entry's state. Image taps
 * go to the FeedListener given at construction, vote taps go through voteItem, and header buttons
 * are reported as child clicks.
 */
package com.mimenia.network.topic.adpater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.mimenia.network.companyCenter.adapter.ImageAdapter;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.bean.FlShowDataEntity;
import com.mimenia.network.eventbus.UpdateListVoteStatuEnent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * The row layout and list come from the constructor, and BaseQuickAdapter calls convert once for
 * each bound position. The shared mContext is used both for resources and for starting activities.
 */
public class TopicDynamicStateAdapter extends BaseQuickAdapter<DynamicStateEntity, BaseViewHolder> {
    /**
     * Receives image-grid taps as the full list of file URLs plus the tapped index, so the
     * listener can open a gallery at that image.
     */
    private final FeedListener feedListener;

    /**
     * layoutResId is the row layout inflated by BaseQuickAdapter, and data may be null, as the
     * annotation allows.
     */
    public TopicDynamicStateAdapter(int layoutResId, FeedListener feedListener, @Nullable List<DynamicStateEntity> data) {
        super(layoutResId, data);
        this.feedListener = feedListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicStateEntity data) {
        // This raw content is a first value only: showDynamicContent below either replaces it with
        // formatted or truncated text, or hides the view.
        helper.setText(R.id.tvDynamicContent, data.getContent())
                .setText(R.id.tvPublishName, data.getPublisherName());
        showDynamicContent(data, (TextView) helper.getView(R.id.tvDynamicContent));
        TextView tvPublishName = helper.getView(R.id.tvPublishName);
        // Marks and the name colour are put back to their defaults here because a recycled row may
        // still show the brand colour or a mark from an earlier entry.
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        ((TextView) helper.getView(R.id.tvPublishName)).setTextColor(mContext.getResources().getColor(R.color.color_black_1A));
        if (!TextUtils.isEmpty(data.getPublisherLogo())) {
            ImageUtil.showUrlImage(mContext, (ImageView) helper.getView(R.id.ivPublisherLogo), data.getPublisherLogo());
        } else {
            ImageUtil.showLocalImage(mContext, (ImageView) helper.getView(R.id.ivPublisherLogo), R.mipmap.user_default_header);
        }
        ((TextView) helper.getView(R.id.tvCompanyName)).setText(data.getPublishTime());
        helper.setText(R.id.tvLikeNum, data.getLikeCount())
                .setText(R.id.tvCommentNum, data.getCommentCount());
        // The follow, join and mark views all start hidden, so every branch below only has to
        // switch on what applies and unmatched states end up showing nothing.
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
        helper.getView(R.id.tvDynamicTop).setVisibility(View.GONE);
        helper.getView(R.id.tvAddAttention).setVisibility(View.GONE);
        helper.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
        helper.getView(R.id.tvAddCircle).setVisibility(View.GONE);
        helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
        helper.getView(R.id.tvApplyingAddCircle).setVisibility(View.GONE);
        // Type "1" rows get follow buttons and official or KOL marks, and type "2" rows get circle
        // marks, a member count and join buttons.
        if (data.getType().equals("1")) {
            // No follow button is offered on the current user's own post, which is found by
            // comparing the publisher id with StaticMembers.USER_ID.
            if (data.getPublisherId().equals(StaticMembers.USER_ID)) {
                helper.getView(R.id.tvAddAttention).setVisibility(View.GONE);
                helper.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
            } else if (data.getAttentionState().equals("1") || data.getAttentionState().equals("2")) {
                helper.getView(R.id.tvAlreadyAttention).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvAddAttention).setVisibility(View.GONE);
            } else if (data.getAttentionState().equals("0")) {
                helper.getView(R.id.tvAddAttention).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
            }
            // Official "1" shows the official mark and "2" shows the KOL mark. A null or other
            // value hides both.
            if (data.getOfficial() != null && data.getOfficial().equals("1")) {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            } else if (data.getOfficial() != null && data.getOfficial().equals("2")) {
                helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            }
        } else if (data.getType().equals("2")) {
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
            helper.setText(R.id.tvCompanyName, data.getMemberCount() + "人已加入");
            // Classify "2" also recolours the publisher name with the brand colour, which is why
            // the colour is reset to black near the top of convert.
            if (!TextUtils.isEmpty(data.getCircleClassify()) && data.getCircleClassify().equals("1")) {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(data.getCircleClassify()) && data.getCircleClassify().equals("2")) {
                helper.getView(R.id.ivBrandMark).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tvPublishName)).setTextColor(mContext.getResources().getColor(R.color.brand_mark_color));
            } else if (!TextUtils.isEmpty(data.getCircleClassify()) && data.getCircleClassify().equals("3")) {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            }
            // Circle type "2" shows the pay mark. The same value, together with join state "3",
            // also locks image, comment and full-text taps further down.
            if (!TextUtils.isEmpty(data.getCircleType()) && data.getCircleType().equals("2")) {
                helper.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
            }
            // A deleted entry shows no join button at all, whatever its join state says.
            if (data.isDelete()) {
                helper.getView(R.id.tvAddCircle).setVisibility(View.GONE);
                helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
                helper.getView(R.id.tvApplyingAddCircle).setVisibility(View.GONE);
            } else if (data.getJoinState().equals("3")) {  //没有加入圈子
                helper.getView(R.id.tvAddCircle).setVisibility(View.VISIBLE);
            } else if (data.getJoinState().equals("2")) {  //申请加入圈子中
                helper.getView(R.id.tvApplyingAddCircle).setVisibility(View.VISIBLE);
            } else if (data.getJoinState().equals("1") && !data.isDelete()) {   //   已经加入圈子
                helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.VISIBLE);
            }
        }
        // Both media containers and the grid start hidden, so an entry with no files shows no
        // media area.
        helper.getView(R.id.llOneImage).setVisibility(View.GONE);
        helper.getView(R.id.rlVideo).setVisibility(View.GONE);
        RecyclerView rvImageShow = helper.getView(R.id.rvImageShow);
        rvImageShow.setVisibility(View.GONE);
        List<Resource> dynamicFiles = data.getDynamicFiles();
        //设置照片或视频
        if (dynamicFiles.size() >= 2) {//显示图片
            rvImageShow.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off so the inner grid lets the outer feed do the
            // scrolling.
            rvImageShow.setHasFixedSize(true);
            rvImageShow.setNestedScrollingEnabled(false);
            int spanCount = 2;
            if (data.getDynamicFiles().size() > 4) {
                spanCount = 3;
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (data.getDynamicFiles().size() == 4) {
                spanCount = 2;
                WindowManager wm1 = (WindowManager) mContext
                        .getSystemService(Context.WINDOW_SERVICE);
                int width = wm1.getDefaultDisplay().getWidth();
                int hight = wm1.getDefaultDisplay().getHeight();
                rvImageShow.getLayoutParams().width = width * 2 / 3;
            } else if (data.getDynamicFiles().size() <= 1) {
                spanCount = 1;
            } else {
                spanCount = 3;
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            rvImageShow.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            // A new ImageAdapter is made on each bind, so its click listener captures this row's
            // entry rather than an entry from an earlier bind.
            ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.d(TAG, "onItemClick:" + position);
                    // A locked post, meaning type "2" with circle type "2" and join state "3" (not
                    // joined), shows a toast instead of opening the images.
                    if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                        IToastImage.show("加入圈子后才可查看");
                    } else {
                        // The URL list is built in the same order as the grid, so the tapped
                        // position indexes the same image in the viewer.
                        ArrayList<String> urls = new ArrayList<>();
                        for (int i = 0; i < data.getDynamicFiles().size(); i++) {
                            urls.add(data.getDynamicFiles().get(i).getFileUrl());
                        }
                        feedListener.onImageClick(rvImageShow, urls, position);
                    }
                }
            });
            rvImageShow.setAdapter(imageAdapter);
            // The data is handed over after the adapter is attached, and it replaces whatever the
            // new adapter held.
            imageAdapter.replaceData(data.getDynamicFiles());
        } else {
            if (dynamicFiles.size() == 1) {  //只有一张图片或一个视频
                // File type "2" is a video. It has two containers: rlVideoShow for landscape
                // covers and rlVideoShow2 for portrait covers. Both are hidden first and then
                // exactly one is shown.
                if (dynamicFiles.get(0).getFileType().equals("2")) {//显示视频
                    helper.getView(R.id.rlVideo).setVisibility(View.VISIBLE);
                    RelativeLayout rlVideoShow = helper.getView(R.id.rlVideoShow);
                    rlVideoShow.setVisibility(View.GONE);
                    RelativeLayout rlVideoShow2 = helper.getView(R.id.rlVideoShow2);
                    rlVideoShow2.setVisibility(View.GONE);
                    //普通视频显示
                    ImageView ivVideoCover = helper.getView(R.id.ivVideoCover);
                    ImageView ivVideoCover2 = helper.getView(R.id.ivVideoCover2);
                    TextView videoTime = helper.getView(R.id.tvVideoLong);
                    TextView videoTime2 = helper.getView(R.id.tvVideoLong2);
                    // When the server gives a width, the sizes are compared as floats, so 1920 by
                    // 1080 goes to the landscape container. Equal sizes go to the portrait one.
                    if (!TextUtils.isEmpty(dynamicFiles.get(0).getFileWidth())) {
                        if (Float.valueOf(dynamicFiles.get(0).getFileWidth()) > Float.valueOf(dynamicFiles.get(0).getFileHeight())) {
                            rlVideoShow.setVisibility(View.VISIBLE);
                            ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, dynamicFiles.get(0).getCoverUrl());
                            videoTime.setText(dynamicFiles.get(0).getDuration());
                        } else {
                            rlVideoShow2.setVisibility(View.VISIBLE);
                            ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, dynamicFiles.get(0).getCoverUrl());
                            videoTime2.setText(dynamicFiles.get(0).getDuration());
                        }

                    } else {
                        // Without a width, the video itself is probed through VideoUtils. A
                        // rotation of "90", or a width not greater than the height, chooses the
                        // portrait container, so a 1920 by 1080 stream rotated by 90 is shown in
                        // portrait.
                        VideoUtils.VideoInfo netVideoInfo = VideoUtils.getNetVideoInfo(dynamicFiles.get(0).getFileUrl());
                        if (netVideoInfo.getRotation().equals("90") || Integer.parseInt(netVideoInfo.getWidth()) <= Integer.parseInt(netVideoInfo.getHeight())) {
                            rlVideoShow2.setVisibility(View.VISIBLE);
                            ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, dynamicFiles.get(0).getCoverUrl());
                            videoTime2.setText(dynamicFiles.get(0).getDuration());
                        } else {
                            rlVideoShow.setVisibility(View.VISIBLE);
                            ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, dynamicFiles.get(0).getCoverUrl());
                            videoTime.setText(dynamicFiles.get(0).getDuration());
                        }
                    }
                } else {//动态只有1张图片
                    // A single image is loaded by Glide with a placeholder and an error image. It
                    // is sized to the view's layout params and centre-cropped, so the bitmap fills
                    // the fixed box.
                    ImageView ivOneImage = helper.getView(R.id.ivOneImage);
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.deflut_logo);
                    options.error(R.mipmap.deflut_logo);
                    options.override(ivOneImage.getLayoutParams().width, ivOneImage.getLayoutParams().height).centerCrop();
                    helper.getView(R.id.llOneImage).setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(data.getDynamicFiles().get(0).getFileUrl()).apply(options).into(ivOneImage);
                }
            }
        }
        //显示标签
        ArrayList<FlShowDataEntity> flShowData = new ArrayList<>();
        // Chips are collected in order: the topic first (it needs both an id and a title), then
        // one chip per belonging circle, then the address. The type strings "1", "2" and "3"
        // choose the icon and the click behaviour in showFlShowData and onClickShowData.
        if (!TextUtils.isEmpty(data.getTopicId()) && !TextUtils.isEmpty(data.getTopicTitle())) {
            FlShowDataEntity entity = new FlShowDataEntity();
            entity.setType("1");
            entity.setTopicId(data.getTopicId());
            entity.setText(data.getTopicTitle());
            flShowData.add(entity);
        }
        List<DynamicBelongCircle> dynamicAscriptions = data.getDynamicAscriptions();
        if (!dynamicAscriptions.isEmpty()) {
            for (int i = 0; i < dynamicAscriptions.size(); i++) {
                FlShowDataEntity entity = new FlShowDataEntity();
                entity.setType("2");
                entity.setCircleId(dynamicAscriptions.get(i).getBelongId());
                entity.setText(dynamicAscriptions.get(i).getBelongName());
                flShowData.add(entity);
            }
        }
        if (!TextUtils.isEmpty(data.getAddress())) {
            FlShowDataEntity entity = new FlShowDataEntity();
            entity.setType("3");
            entity.setText(data.getAddress());
            flShowData.add(entity);
        }
        FlowLayout flShowMark = helper.getView(R.id.fl_show_mark);
        // With no topic, circles or address, the whole flow layout is hidden instead of being left
        // with chips from an earlier row.
        if (flShowData.isEmpty()) {
            flShowMark.setVisibility(View.GONE);
        } else {
            flShowMark.setVisibility(View.VISIBLE);
            showFlShowData(mContext, flShowData, flShowMark);
        }
        // 评论数和点赞数
        helper.setText(R.id.tvCommentNum, data.getCommentCount())
                .setText(R.id.tvLikeNum, data.getLikeCount());
        ImageView ivLike = helper.getView(R.id.ivLike);
        // The like icon is chosen from the entry's like flag on each bind, so a recycled row does
        // not keep an old liked state.
        if (data.getLike()) {
            ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_attention2));
        } else {
            ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_unselected));
        }
        // 热门评论
        RecyclerView rvHotComment = helper.getView(R.id.rvHotComment);
        // The hot-comment list gets a fresh adapter and layout manager on each bind. It is shown
        // only when the entry has a non-null, non-empty comment list.
        rvHotComment.setHasFixedSize(true);
        rvHotComment.setNestedScrollingEnabled(false);
        rvHotComment.setLayoutManager(new LinearLayoutManager(mContext));
        DynamicListCommentAdapter commentAdapter = new DynamicListCommentAdapter(R.layout.item_comment_text, new ArrayList<>());
        rvHotComment.setAdapter(commentAdapter);
        if (data.getComments() != null && !data.getComments().isEmpty()) {
            rvHotComment.setVisibility(View.VISIBLE);
            commentAdapter.replaceData(data.getComments());
        } else {
            rvHotComment.setVisibility(View.GONE);
        }

        // A comment tap follows the same lock rule as images. Otherwise it opens the video detail
        // screen when the first file has type "2", or else the general detail screen, passing the
        // entry id as "dynamic_id".
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                    IToastImage.show("加入圈子后才可查看");
                } else {
                    if (data.getDynamicFiles() != null && data.getDynamicFiles().size() != 0 && (data.getDynamicFiles().get(0).getFileType().equals("2"))) {
                        Intent intent = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                        intent.putExtra("dynamic_id", data.getId());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                        intent.putExtra("dynamic_id", data.getId());
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        // 投票
        RelativeLayout rlVoteView = helper.getView(R.id.rlVoteView);
        VoteView voteView = helper.getView(R.id.voteView);
        // The entry id is stored on the VoteView, so that when a vote reply comes back later,
        // voteItem can check that this row still shows the same entry.
        voteView.setTag(R.id.voteView, data.getId());
        if (data.getVoting() != null) {
            rlVoteView.setVisibility(View.VISIBLE);
            ArrayList<OptionMenu> optionMenus = new ArrayList<>();
            List<VoteData.DynamicVotesBean> dynamicVotes = data.getVoting().getDynamicVotes();
            // initItemIndex stays -1 when no option is marked chosen. If several are marked, the
            // last one found wins.
            int initItemIndex = -1;
            for (VoteData.DynamicVotesBean item : dynamicVotes) {
                optionMenus.add(new OptionMenu(item.getOptions(), item.getName(), item.getPercentage(), item.getCount(), item.getId()));
                if (item.isChoose()) {
                    initItemIndex = dynamicVotes.indexOf(item);
                }
            }
            voteView.initVote(optionMenus);
            voteView.setAnimationRate(600);
            // The tapped option is sent through voteItem together with this row's total-count
            // view, and returning true tells VoteView the tap was handled.
            voteView.setVoteListener(new VoteListener() {
                @Override
                public boolean onItemClick(final View view, final int position, boolean isChecked) {
                    voteItem(voteView, view, data.getId(), optionMenus.get(position), (TextView) helper.getView(R.id.tvVoteTotalNumber));
                    return true;
                }
            });
            // If the user has voted, the chosen option is highlighted. Otherwise a positive
            // endTime resets the numbers so a vote can be cast, and zero or less shows the final
            // results.
            if (data.getVoting().isIsVote()) { //已投票
                voteView.setInitItem(initItemIndex);
            } else {
                if (Integer.parseInt(data.getVoting().getEndTime()) > 0) {  //未投票，未结束
                    voteView.resetNumbers();
                } else {    //未投票，已结束
                    voteView.setVoteEndShoResult();
                }
            }
            helper.setText(R.id.tvVoteTotalNumber, data.getVoting().getParticipateNum() + "人参与");
            TextView tvVoteTime = helper.getView(R.id.tvVoteTime);
            // endTime is read as a count of days, so "3" gives "还有3天结束" in grey and "0" gives
            // "活动已结束" in red.
            if (Integer.parseInt(data.getVoting().getEndTime()) > 0) {
                tvVoteTime.setText(String.format("还有%s天结束", data.getVoting().getEndTime()));
                tvVoteTime.setTextColor(mContext.getResources().getColor(R.color.text_gray_80));
            } else {
                tvVoteTime.setText("活动已结束");
                tvVoteTime.setTextColor(mContext.getResources().getColor(R.color.common_text_red));
            }
        } else {    //没有投票
            rlVoteView.setVisibility(View.GONE);
        }
        // These views report taps through BaseQuickAdapter's item-child click callback with this
        // row's position, instead of being handled inside the adapter.
        helper.addOnClickListener(R.id.rlPublishInfo)
                .addOnClickListener(R.id.tvAddAttention)
                .addOnClickListener(R.id.tvAlreadyAttention)
                .addOnClickListener(R.id.ivLike)
                .addOnClickListener(R.id.tvLikeNum)
                .addOnClickListener(R.id.tvAddCircle)
                .addOnClickListener(R.id.tvAlreadyAddCircle)
                .addOnClickListener(R.id.tvApplyingAddCircle)
                .addOnClickListener(R.id.ivShare);
        helper.addOnClickListener(R.id.ivOneImage);
    }

    /**
     * Sends the chosen option id with StaticMembers.TOKEN and the entry id, and the call is
     * composed through RxSchedulers.io_main before it is subscribed. On success the options are
     * rebuilt from the server's VoteData, and an UpdateListVoteStatuEnent carrying the entry id is
     * posted whether or not this row was redrawn.
     */
    private void voteItem(VoteView voteView, View view, String dynamicId, OptionMenu optionMenu, TextView tvVoteTotalNumber) {
        HttpHelper.getInstance().create(ApiService.class)
                .dynamicVote(StaticMembers.TOKEN, dynamicId, optionMenu.getId())
                .compose(RxSchedulers.<ReturnResult<VoteData>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<VoteData>>() {

                    @Override
                    public void onSuccess(ReturnResult<VoteData> result) {
                        if (result.isSuccess()) {
                            ArrayList<OptionMenu> optionMenuss = new ArrayList<>();
                            VoteData data = result.getData();
                            List<VoteData.DynamicVotesBean> dynamicVotes = result.getData().getDynamicVotes();
                            // The chosen option is found again from the server's answer rather
                            // than from the local tap, so the highlight matches what the server
                            // recorded.
                            int initItemIndex = -1;
                            for (VoteData.DynamicVotesBean item : dynamicVotes) {
                                optionMenuss.add(new OptionMenu(item.getOptions(), item.getName(), item.getPercentage(), item.getCount(), item.getId()));
                                if (item.isChoose()) {
                                    initItemIndex = dynamicVotes.indexOf(item);
                                }
                            }
                            // The row may have been recycled to another entry while the request
                            // was running. The view is updated only if its stored tag still equals
                            // this entry's id.
                            if (dynamicId.equals(voteView.getTag(R.id.voteView))) {
                                voteView.initVote(optionMenuss);
                                voteView.setAnimationRate(600);
                                voteView.setInitItem(initItemIndex);
                                // The total is refreshed from the reply, for example 12 gives
                                // "12人参与".
                                tvVoteTotalNumber.setText(String.format("%s人参与", data.getParticipateNum()));
                            }
                            EventBus.getDefault().post(new UpdateListVoteStatuEnent(dynamicId));
                        } else {
                            // A reply that is not marked successful only shows its message and
                            // leaves the vote view as the tap left it.
                            IToast.show(result.getMessage());
                        }
                    }

                    // A failed request shows its message and redraws the rows from their data.
                    @Override
                    public void onFailure(String msg, int code) {
                        IToast.show(msg);
                        notifyDataSetChanged();
                    }
                });


    }

    /**
     * Clears the flow layout first because it belongs to a recycled row, then inflates one
     * TextView chip per entry with the asset typeface and the icon for its type.
     */
    private void showFlShowData(Context context, ArrayList<FlShowDataEntity> flShowData, FlowLayout flSyncCircle) {
        flSyncCircle.removeAllViews();
        for (FlShowDataEntity showDataEntity : flShowData) {
            TextView flItemTxtView = (TextView) View.inflate(context, R.layout.item_fl_show_data, null);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "PingFang Medium.ttf");
            flItemTxtView.setTypeface(typeface);
            if (showDataEntity.getType().equals("1")) {
                flItemTxtView.setText(showDataEntity.getText());
                Drawable topic = context.getResources().getDrawable(R.mipmap.icon_sync_topic);
                // setCompoundDrawables draws nothing until the drawable has bounds, so the bounds
                // are set to the icon's minimum size first.
                topic.setBounds(0, 0, topic.getMinimumWidth(), topic.getMinimumHeight());
                flItemTxtView.setCompoundDrawables(topic, null, null, null);
            } else if (showDataEntity.getType().equals("2")) {
                flItemTxtView.setText(showDataEntity.getText());
                Drawable circle = context.getResources().getDrawable(R.mipmap.icon_sync_circle);
                circle.setBounds(0, 0, circle.getMinimumWidth(), circle.getMinimumHeight());
                flItemTxtView.setCompoundDrawables(circle, null, null, null);
            } else if (showDataEntity.getType().equals("3")) {
                flItemTxtView.setText(showDataEntity.getText());
                Drawable position = context.getResources().getDrawable(R.mipmap.icon_position);
                position.setBounds(0, 0, position.getMinimumWidth(), position.getMinimumHeight());
                flItemTxtView.setCompoundDrawables(position, null, null, null);
            }
            // Each chip's listener captures its own entry, so a tap routes to that chip's topic or
            // circle.
            flItemTxtView.setOnClickListener(v -> {
                onClickShowData(context, showDataEntity);
            });
            flSyncCircle.addView(flItemTxtView);
        }
    }

    /**
     * Type "1" opens the topic page with "topic_id", and type "2" hands the circle id to
     * JoinCircleHomepageUtils.payCircleTypeJumb. Address chips (type "3") do nothing on tap.
     */
    private void onClickShowData(Context context, FlShowDataEntity showData) {
        if (showData.getType().equals("1")) {
            Intent intent = new Intent(context, TopicHomepageActivity.class);
            intent.putExtra("topic_id", showData.getTopicId());
            context.startActivity(intent);
        } else if (showData.getType().equals("2")) {
            JoinCircleHomepageUtils.payCircleTypeJumb(context, showData.getCircleId());
        }
    }

    /**
     * Hides the text view when the trimmed content is empty and there are no mentions. Otherwise
     * it measures the text with a StaticLayout using the view's own paint and a width of screen
     * width minus 32dp, and decides from the line count whether to cut it to three lines with a
     * tappable "...全部" suffix.
     */
    private void showDynamicContent(DynamicStateEntity data, TextView tvDynamicContent) {
        if (TextUtils.isEmpty((data.getContent().trim())) && (data.getRemindUsers() == null || data.getRemindUsers().isEmpty())) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
            TextPaint paint = tvDynamicContent.getPaint();
            int textWith = mContext.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(mContext, 32f);
            // Mentions are put in front of the content as "@name " each, so users A and B with the
            // content "hi" give "@A @B hi", and the mention search below runs on that joined text.
            if (data.getRemindUsers() != null && !data.getRemindUsers().isEmpty()) {
                final List<RemindUsers> remindUsers = data.getRemindUsers();
                final StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < remindUsers.size(); i++) {
                    String userName = "@" + remindUsers.get(i).getNickName() + " ";
                    stringBuilder.append(userName);
                }
                stringBuilder.append(data.getContent());
                StaticLayout staticLayout = new StaticLayout(stringBuilder, paint,
                        textWith, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

                // 超过三行时截断，末尾追加“...全部”
                if (staticLayout.getLineCount() > 3 && stringBuilder.toString().trim().replace("\n", "").length() > 5) {
                    // lineEnd is the index just before the fourth line starts. Line starts of 0,
                    // 20, 40 and 60 give a lineEnd of 59 and a third line of 20 characters, which
                    // is 15 or more, so 57 characters are kept and "...全部" is added, making
                    // showText 62 characters long.
                    int lineEnd = staticLayout.getLineStart(3) - 1;
                    String showText;
                    if (lineEnd - (staticLayout.getLineStart(2) - 1) >= 15) {
                        showText = stringBuilder.toString().substring(0, lineEnd - 2) + "...全部";
                    } else {
                        showText = stringBuilder.toString().substring(0, lineEnd) + "...全部";
                    }
                    final SpannableString spannableString = new SpannableString(showText);
                    for (int i = 0; i < remindUsers.size(); i++) {
                        final int finalI = i;
                        String talkContent = "@" + remindUsers.get(i).getNickName();
                        // Pattern.quote makes nicknames that contain regex symbols match
                        // literally. Matching runs on the full untruncated text, so only matches
                        // that start before the suffix are used.
                        Pattern pattern = Pattern.compile(Pattern.quote(talkContent));
                        Matcher matcher = pattern.matcher(new SpannableString(stringBuilder));
                        while (matcher.find() && matcher.start() < showText.length() - 5) {
                            final int start = matcher.start();
                            // Each mention span is clipped at showText length minus 5, so with 62
                            // characters it stops at index 57 and never overlaps the suffix spans.
                            final int end = Math.min(matcher.end(), showText.length() - 5);
                            // If the nickname is still present in the cut text, the match gets a
                            // click span and the orange colour. Otherwise everything before the
                            // suffix is coloured orange.
                            if (spannableString.toString().contains(remindUsers.get(finalI).getNickName())) {
                                ClickableSpan clickableSpan1 = new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        // A tap on the current user's own mention opens their own
                                        // centre page. Other users open the visitor page with
                                        // their id as "personal_id".
                                        if (StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())) {
                                            Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                            intent.putExtra("personal_id", remindUsers.get(finalI).getUserId());
                                            mContext.startActivity(intent);
                                        }
                                    }
                                };
                                spannableString.setSpan(clickableSpan1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf));
                                spannableString.setSpan(foregroundColorSpan1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf));
                                spannableString.setSpan(foregroundColorSpan1, 0, spannableString.toString().length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }


                    // The "全部" tap follows the same lock rule as image taps and then opens the
                    // video or general detail screen. Here the choice is based on the first entry
                    // of getFile().
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                                IToastImage.show("加入圈子后才可查看");
                            } else {
                                if (data.getFile() != null && data.getFile().size() != 0 && (data.getFile().get(0).getFileType().equals("2"))) {
                                    Intent intent = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                                    intent.putExtra("dynamic_id", data.getId());
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                    intent.putExtra("dynamic_id", data.getId());
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    };
                    // The click span covers the last three characters of showText, while the grey
                    // colour covers all five suffix characters.
                    spannableString.setSpan(clickableSpan, showText.length() - 3, showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3));
                    spannableString.setSpan(foregroundColorSpan, showText.length() - 5, showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod is what passes touches to ClickableSpan. Without it the
                    // mention and "全部" spans would not react to taps.
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(spannableString);
                    tvDynamicContent.setSelected(true);
                } else {
                    // Text that fits in three lines keeps its full length, and every occurrence of
                    // each "@name" gets its own click span and orange colour.
                    final SpannableString spannableString = new SpannableString(stringBuilder);
                    for (int i = 0; i < remindUsers.size(); i++) {
                        final int finalI = i;
                        String talkContent = "@" + remindUsers.get(i).getNickName();
                        Pattern pattern = Pattern.compile(Pattern.quote(talkContent));
                        Matcher matcher = pattern.matcher(new SpannableString(stringBuilder));
                        while (matcher.find()) {
                            final int start = matcher.start();
                            final int end = matcher.end();
                            ClickableSpan clickableSpan1 = new ClickableSpan() {
                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);
                                }

                                @Override
                                public void onClick(View widget) {
                                    if (StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())) {
                                        Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                        intent.putExtra("personal_id", remindUsers.get(finalI).getUserId());
                                        mContext.startActivity(intent);
                                    }
                                }
                            };
                            spannableString.setSpan(clickableSpan1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf));
                            spannableString.setSpan(foregroundColorSpan1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }
                    }
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(spannableString);
                }
            } else {
                // Without mentions the plain content is measured, and it is cut in the same way
                // and with the same suffix arithmetic as the mention case.
                StaticLayout staticLayout = new StaticLayout(data.getContent(), paint,
                        textWith, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                if (staticLayout.getLineCount() > 3) {
                    // 大于3
                    if (data.getContent().trim().replace("\n", "").length() > 5) {
                        int lineEnd = staticLayout.getLineStart(3) - 1;
                        String showText;
                        if (lineEnd - (staticLayout.getLineStart(2) - 1) >= 15) {
                            showText = data.getContent().substring(0, lineEnd - 2) + "...全部";
                        } else {
                            showText = data.getContent().substring(0, lineEnd) + "...全部";
                        }
                        final SpannableString spannableString = new SpannableString(showText);
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                                    IToastImage.show("加入圈子后才可查看");
                                } else {
                                    if (data.getFile() != null && data.getFile().size() != 0 && (data.getFile().get(0).getFileType().equals("2"))) {
                                        Intent intent = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                                        intent.putExtra("dynamic_id", data.getId());
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                        intent.putExtra("dynamic_id", data.getId());
                                        mContext.startActivity(intent);
                                    }
                                }
                            }
                        };
                        // The tap target here is the five-character suffix.
                        spannableString.setSpan(clickableSpan, showText.length() - 5, showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3));
                        spannableString.setSpan(foregroundColorSpan, showText.length() - 5, showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDynamicContent.setText(spannableString);
                        tvDynamicContent.setSelected(true);
                    } else {
                        tvDynamicContent.setText(data.getContent().replace("\n", ""));
                    }
                } else {
                    // Content of three lines or fewer is shown trimmed, without a suffix or spans.
                    tvDynamicContent.setText(data.getContent().trim());
                }
            }

        }
    }
}
