/*
 * Binds each feed post into a list row: the publisher header and badges, the follow or join
 * button, media (image grid, single image or video cover), tag chips, like state, hot comments and
 * an optional poll. convert runs once per row bind and hands work to showDynamicContent for the
 * truncated text with @mention links, to showFlShowData for the chips (whose taps go through
 * onClickShowData) and to voteItem for casting a vote. Grid image taps go to the FeedListener
 * given at construction. The header and action buttons are registered as child click ids for a
 * handler outside this adapter. For a circle post whose circle type is "2" and join state is "3",
 * image, comment and "全部" taps show a toast and do not navigate.
 */
package com.mimenia.network.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.bean.FlShowDataEntity;
import com.mimenia.network.eventbus.UpdateListVoteStatuEnent;
import com.mimenia.network.homepage.bean.DynamicListEntity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Each row is bound entirely inside convert. Nested adapters and listeners are created anew on
 * every bind, so nothing from a recycled row's previous post is reused.
 */
public class NewsDynamicAdapter extends BaseQuickAdapter<DynamicListEntity, BaseViewHolder> {

    /**
     * Set once in the constructor and only used by the grid image click, which passes the tapped
     * grid view, every file URL of the post in order, and the tapped position.
     */
    private final FeedListener feedListener;

    /**
     * layoutResId is the row layout the base adapter inflates for every item; data is the initial
     * list of posts.
     */
    public NewsDynamicAdapter(int layoutResId, FeedListener feedListener, List<DynamicListEntity> data) {
        super(layoutResId, data);
        this.feedListener = feedListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DynamicListEntity data) {
        // The raw content is set first, then replaced on the next line by showDynamicContent with
        // mention spans and possible truncation.
        holder.setText(R.id.tvDynamicContent, data.getContent())
                .setText(R.id.tvPublishName, data.getPublisherName());
        showDynamicContent(data, holder.getView(R.id.tvDynamicContent));
        // An empty or null logo URL falls back to the bundled default avatar instead of requesting
        // an image.
        if (!TextUtils.isEmpty(data.getPublisherLogo())) {
            ImageUtil.showUrlImage(mContext, holder.getView(R.id.ivPublisherLogo), data.getPublisherLogo());
        } else {
            ImageUtil.showLocalImage(mContext, holder.getView(R.id.ivPublisherLogo), R.mipmap.user_default_header);
        }
        // Rows are recycled, so all four badge marks and all five follow/join buttons are hidden
        // first and only the branches below turn on what this post needs; without this reset a row
        // could keep the previous post's badges or buttons.
        holder.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        holder.getView(R.id.ivKolMark).setVisibility(View.GONE);
        holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        holder.getView(R.id.ivPayMark).setVisibility(View.GONE);

        holder.getView(R.id.tvAddAttention).setVisibility(View.GONE);
        holder.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
        holder.getView(R.id.tvAddCircle).setVisibility(View.GONE);
        holder.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
        holder.getView(R.id.tvApplyingAddCircle).setVisibility(View.GONE);

        // Type "1" is a user post and type "2" a circle post; any other type leaves every badge
        // and button hidden from the reset above. Both types put the publish time into
        // tvAttentionNum.
        if (data.getType().equals("1")) {
            // 用户动态
            // 发表时间
            holder.setText(R.id.tvAttentionNum, data.getPublishTime());

            // The follow buttons are never shown on the current user's own posts, matched by
            // comparing the publisher id with StaticMembers.USER_ID.
            if (data.getPublisherId().equals(StaticMembers.USER_ID)) {
                // 自己的动态
                holder.getView(R.id.tvAddAttention).setVisibility(View.GONE);
                holder.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
            } else {
                // Attention state "1" or "2" shows the already-following button and "0" shows the
                // follow button; any other value keeps both hidden.
                if (data.getAttentionState().equals("1") || data.getAttentionState().equals("2")) {
                    holder.getView(R.id.tvAddAttention).setVisibility(View.GONE);
                    holder.getView(R.id.tvAlreadyAttention).setVisibility(View.VISIBLE);
                } else if (data.getAttentionState().equals("0")) {
                    holder.getView(R.id.tvAddAttention).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
                }
            }

            // Official "1" shows the official mark and "2" the Kol mark; null or any other value
            // shows neither.
            if (data.getOfficial() != null) {
                // 品牌官方
                if (data.getOfficial().equals("1")) {
                    holder.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
                } else if (data.getOfficial().equals("2")) {
                    holder.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ivKolMark).setVisibility(View.GONE);
                    holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                }
            } else {
                holder.getView(R.id.ivKolMark).setVisibility(View.GONE);
                holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            }

        } else if (data.getType().equals("2")) {
            // 圈子动态
            holder.getView(R.id.ivKolMark).setVisibility(View.GONE);
            holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            holder.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            // Circle classify "2" shows the brand mark and "3" the official mark; "1", empty or
            // any other value shows neither. Separately, circle type "2" shows the pay mark.
            if (!TextUtils.isEmpty(data.getCircleClassify()) && data.getCircleClassify().equals("1")) {
                // 普通圈子
                holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                holder.getView(R.id.ivBrandMark).setVisibility(View.GONE);

            } else if (!TextUtils.isEmpty(data.getCircleClassify()) && data.getCircleClassify().equals("2")) {
                // 品牌圈子
                holder.getView(R.id.ivBrandMark).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);


            } else if (!TextUtils.isEmpty(data.getCircleClassify()) && data.getCircleClassify().equals("3")) {
                // 官方圈子
                holder.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);

            } else {
                holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                holder.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            }
            // 付费类型
            if (!TextUtils.isEmpty(data.getCircleType()) && data.getCircleType().equals("2")) {
                // 付费
                holder.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);

            } else {
                holder.getView(R.id.ivPayMark).setVisibility(View.GONE);
            }
            // 发表时间
            holder.setText(R.id.tvAttentionNum, data.getPublishTime());
            // A deleted circle keeps all three join buttons hidden whatever the join state is.
            if (data.isDelete()) {
                // 圈子已删除，不显示
                holder.getView(R.id.tvAddCircle).setVisibility(View.GONE);
                holder.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
                holder.getView(R.id.tvApplyingAddCircle).setVisibility(View.GONE);
            } else {
                // Join state "3" shows the join button and "2" the applying button. For "1" this
                // branch always hides tvAlreadyAddCircle, because a circle post has already been
                // established at this point.
                if (data.getJoinState().equals("3")) {
                    // 未加入圈子
                    holder.getView(R.id.tvAddCircle).setVisibility(View.VISIBLE);

                } else if (data.getJoinState().equals("2")) {
                    // 申请中
                    holder.getView(R.id.tvApplyingAddCircle).setVisibility(View.VISIBLE);

                } else if (data.getJoinState().equals("1")) {
                    // 已经加入,判断圈子是否删除
                    if (!data.isDelete()) {
                        // 没有删除
                        if (data.getType().equals("2") && data.getJoinState().equals("1")) {
                            // 圈子动态已经加入，不显示
                            holder.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
                        } else {
                            // 已经加入
                            holder.getView(R.id.tvAlreadyAddCircle).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        // 图片 视频
        holder.getView(R.id.llOneImage).setVisibility(View.GONE);
        // Both media containers and the grid start hidden, and the file count picks which one is
        // shown. A post with no files shows no media.
        holder.getView(R.id.rlVideo).setVisibility(View.GONE);
        RecyclerView rvImageShow = holder.getView(R.id.rvImageShow);
        rvImageShow.setVisibility(View.GONE);
        List<Resource> file = data.getFile();

        // Two or more files are laid out as a grid. A single file is shown either as a video cover
        // or as one large image.
        if (file.size() >= 2) {
            rvImageShow.setVisibility(View.VISIBLE);
            int spanCount = 2;
            rvImageShow.setHasFixedSize(true);
            rvImageShow.setNestedScrollingEnabled(false);

            // Column choice by file count: more than 4 gives 3 columns at full width; exactly 4
            // gives a 2x2 grid at two thirds of the screen width (a 1080px-wide screen gives
            // 720px); 2 or 3 give 3 columns at full width.
            if (data.getFile().size() > 4) {
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                spanCount = 3;
            } else if (data.getFile().size() == 4) {
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                wm.getDefaultDisplay().getHeight();
                rvImageShow.getLayoutParams().width = width * 2 / 3;
                spanCount = 2;
            } else if (data.getFile().size() > 1) {
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                spanCount = 3;
            } else {
                spanCount = 1;
            }

            rvImageShow.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            // A new ImageAdapter is built on each bind and filled at the end of this branch with
            // the post's files.
            ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A paid circle post the user has not joined shows a toast and blocks the
                    // image viewer.
                    if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                        // 付费圈子
                        IToastImage.show("加入圈子后才可查看");
                        return;
                    }
                    LogUtil.d(TAG, "onItemClick:" + position);
                    // The URLs are collected in file order, so the adapter position passed on
                    // matches the index of the tapped image in the list.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < data.getFile().size(); i++) {
                        list.add(data.getFile().get(i).getFileUrl());
                    }
                    feedListener.onImageClick(rvImageShow, list, position);
                }
            });
            rvImageShow.setAdapter(imageAdapter);
            imageAdapter.replaceData(data.getFile());

        } else if (file.size() == 1) {
            // File type "2" is a video: only the cover image and the duration text are shown. Any
            // other type is treated as an image.
            if (file.get(0).getFileType().equals("2")) {
                // 视频
                holder.getView(R.id.rlVideo).setVisibility(View.VISIBLE);
                RelativeLayout rlVideoShow = holder.getView(R.id.rlVideoShow);
                rlVideoShow.setVisibility(View.GONE);
                TextView tvVideoLong = holder.getView(R.id.tvVideoLong);
                ImageView ivVideoCover = holder.getView(R.id.ivVideoCover);

                rlVideoShow.setVisibility(View.VISIBLE);
                // mContext is cast to Activity here, so the adapter must be bound within an
                // Activity context or this line throws ClassCastException.
                ImageUtil.showSmallRadius(((Activity) mContext), ivVideoCover, file.get(0).getCoverUrl());
                tvVideoLong.setText(file.get(0).getDuration());

            } else {
                // 图片
                ImageView ivOneImage = holder.getView(R.id.ivOneImage);
                // Both the placeholder and error states use the default logo. The memory cache is
                // skipped and the disk cache keeps everything.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.deflut_logo);
                requestOptions.error(R.mipmap.deflut_logo);
                requestOptions.skipMemoryCache(true);
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                // The requested size comes from the view's layout params, so the image is decoded
                // to the view's box and center-cropped into it.
                requestOptions.override(ivOneImage.getLayoutParams().width, ivOneImage.getLayoutParams().height).centerCrop();
                holder.getView(R.id.llOneImage).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getFile().get(0).getFileUrl()).apply(requestOptions).into(ivOneImage);
            }
        }

        // 添加数据到标签显示
        ArrayList<FlShowDataEntity> flSyncCircleList = new ArrayList<>();
        // The chip order here is the display order: a topic chip (type "1") only when both topic
        // id and title are non-empty, then one circle chip (type "2") per circle the post was
        // published to, then an address chip (type "3").
        if (!TextUtils.isEmpty(data.getTopicId()) && !TextUtils.isEmpty(data.getTopicTitle())) {
            FlShowDataEntity bean = new FlShowDataEntity();
            bean.setType("1");
            bean.setTopicId(data.getTopicId());
            bean.setText(data.getTopicTitle());
            flSyncCircleList.add(bean);
        }
        // 所属圈子 就是动态发表到哪些圈子上面
        List<DynamicBelongCircle> dynamicAscriptions = data.getDynamicAscriptions();
        if (!dynamicAscriptions.isEmpty()) {
            for (int i = 0; i < dynamicAscriptions.size(); i++) {
                FlShowDataEntity bean = new FlShowDataEntity();
                bean.setType("2");
                bean.setCircleId(dynamicAscriptions.get(i).getBelongId());
                bean.setText(dynamicAscriptions.get(i).getBelongName());
                flSyncCircleList.add(bean);
            }
        }
        if (!TextUtils.isEmpty(data.getAddress())) {
            FlShowDataEntity bean = new FlShowDataEntity();
            bean.setType("3");
            bean.setText(data.getAddress());
            flSyncCircleList.add(bean);
        }
        FlowLayout flShowMark = holder.getView(R.id.fl_show_mark);
        // With no chips the FlowLayout is hidden entirely, so it takes no space in the row.
        if (flSyncCircleList.isEmpty()) {
            flShowMark.setVisibility(View.GONE);
        } else {
            flShowMark.setVisibility(View.VISIBLE);
            showFlShowData(mContext, flSyncCircleList, flShowMark);
        }

        // 评论数 点赞数
        holder.setText(R.id.tvCommentNum, data.getCommentCount())
                .setText(R.id.tvLikeNum, data.getLikeCount());

        LottieAnimationView ivLike = holder.getView(R.id.ivLike);
        ImageView ivLike2 = holder.getView(R.id.ivLike2);
        // A liked post shows the static icon ivLike2. An unliked post shows the Lottie view,
        // loaded with dynamic_like.json, set not to loop and stopped, so a recycled row does not
        // keep a running animation.
        if (data.isLike()) {
            ivLike2.setVisibility(View.VISIBLE);
            ivLike.setVisibility(View.GONE);
        } else {
            ivLike.setVisibility(View.VISIBLE);
            ivLike2.setVisibility(View.GONE);
            ivLike.setAnimation("dynamic_like.json");
            ivLike.loop(false);
            ivLike.cancelAnimation();
            ivLike.clearAnimation();
        }

        // 评论列表
        RecyclerView rvHotComment = holder.getView(R.id.rvHotComment);
        // The comment list is rebuilt with a fresh adapter on each bind. With null or empty
        // comments it stays hidden.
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
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The same paid-circle gate as the image grid applies before any detail screen
                // opens.
                if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                    // 付费圈子
                    IToastImage.show("加入圈子后才可查看");
                    return;
                }
                // When the first file has type "2" the post opens in the video detail screen;
                // otherwise it opens in the standard detail screen. Both receive the post id as
                // "dynamic_id".
                if (data.getFile() != null && data.getFile().size() != 0 && data.getFile().get(0).getFileType().equals("2")) {
                    Intent intent = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                    intent.putExtra("dynamic_id", data.getId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                    intent.putExtra("dynamic_id", data.getId());
                    mContext.startActivity(intent);
                }
            }
        });

        // 投票
        RelativeLayout rlVoteView = holder.getView(R.id.rlVoteView);
        VoteView voteView = holder.getView(R.id.voteView);
        //展示数据
        if (data.getVoting() != null) {
            rlVoteView.setVisibility(View.VISIBLE);
            // Remains -1 when no option is marked as chosen. The options keep the server's order,
            // so this index and the listener's curPos refer to the same list.
            int position = -1;
            ArrayList<OptionMenu> optionMenus = new ArrayList<>();
            List<VoteData.DynamicVotesBean> dynamicVotes = data.getVoting().getDynamicVotes();
            for (VoteData.DynamicVotesBean dynamicVotesBean : dynamicVotes) {
                OptionMenu optionMenu = new OptionMenu(dynamicVotesBean.getOptions(), dynamicVotesBean.getName(), dynamicVotesBean.getPercentage(), dynamicVotesBean.getCount(), dynamicVotesBean.getId());
                optionMenus.add(optionMenu);
                if (dynamicVotesBean.isChoose()) {
                    // 标识的地址
                    position = dynamicVotes.indexOf(dynamicVotesBean);
                }
            }
            // 添加选项
            voteView.initVote(optionMenus);
            //设置动画时长
            voteView.setAnimationRate(600);
            // Every tap sends a vote for the tapped option through voteItem and returns true. The
            // total-count view is passed along so the reply can update it.
            voteView.setVoteListener(new VoteListener() {
                @Override
                public boolean onItemClick(View itemRootView, int curPos, boolean isChecked) {
                    voteItem(voteView, itemRootView, data.getId(), optionMenus.get(curPos), holder.getView(R.id.tvVoteTotalNumber));
                    return true;
                }
            });
            // 标注选中的item
            if (data.getVoting().isIsVote()) {
                // When the user has already voted, the chosen option is marked. Otherwise an
                // endTime above 0 resets the numbers for the animated display, and 0 or less shows
                // the final results.
                voteView.setInitItem(position);
            } else {
                // endTime is parsed as a whole number of remaining days, so a non-numeric value
                // throws NumberFormatException during bind.
                if (Integer.parseInt(data.getVoting().getEndTime()) > 0) {
                    // 没选中，没结束，就动画展示
                    voteView.resetNumbers();
                } else {
                    // 刷新界面显示结果
                    voteView.setVoteEndShoResult();
                }
            }
            // 投票人数
            holder.setText(R.id.tvVoteTotalNumber, data.getVoting().getParticipateNum() + "人参与");

            // 活动时间
            TextView tvVoteTime = holder.getView(R.id.tvVoteTime);
            // For example, endTime "3" shows "还有3天结束" in gray, while "0" or a negative value shows
            // "活动已结束" in red.
            if (Integer.parseInt(data.getVoting().getEndTime()) > 0) {
                tvVoteTime.setText(String.format("还有%s天结束", data.getVoting().getEndTime()));
                tvVoteTime.setTextColor(mContext.getResources().getColor(R.color.text_gray_80));
            } else {
                tvVoteTime.setText("活动已结束");
                tvVoteTime.setTextColor(mContext.getResources().getColor(R.color.common_text_red));
            }
        } else {
            rlVoteView.setVisibility(View.GONE);
        }


        // 添加点击事件
        holder.addOnClickListener(R.id.rlPublishInfo)
                .addOnClickListener(R.id.tvAddAttention)
                .addOnClickListener(R.id.tvAlreadyAttention)
                .addOnClickListener(R.id.tvAddCircle)
                .addOnClickListener(R.id.tvAlreadyAddCircle)
                .addOnClickListener(R.id.ivShare)
                .addOnClickListener(R.id.ivLike)
                .addOnClickListener(R.id.ivLike2)
                .addOnClickListener(R.id.tvLikeNum)
                .addOnClickListener(R.id.tvApplyingAddCircle);
        // 图片
        holder.addOnClickListener(R.id.ivOneImage);
    }

    /**
     * 投票
     *
     * @param tvVoteTotalNumber 数量
     */
    private void voteItem(VoteView voteViews, View parent, String dynamicId, OptionMenu optionMenu, TextView tvVoteTotalNumber) {
        // Sends the vote for one option. On success the options are rebuilt from the server's
        // answer, the chosen option is marked, the participant count is updated and
        // UpdateListVoteStatuEnent is posted with the post id. An unsuccessful result shows its
        // message, and a network failure shows its message and rebinds the rows from their data.
        HttpHelper.getInstance().create(ApiService.class)
                .dynamicVote(StaticMembers.TOKEN, dynamicId, optionMenu.getId())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<VoteData>>() {
                    @Override
                    public void onSuccess(ReturnResult<VoteData> stringReturnResult) {
                        if (stringReturnResult.isSuccess()) {
                            // The options are rebuilt from the server's reply rather than from the
                            // tapped row, so percentages and counts reflect the stored totals.
                            // position stays -1 if the reply marks no option as chosen.
                            int position = -1;
                            ArrayList<OptionMenu> optionMenus = new ArrayList<>();
                            VoteData responseData = stringReturnResult.getData();
                            List<VoteData.DynamicVotesBean> dynamicVotes = stringReturnResult.getData().getDynamicVotes();
                            for (VoteData.DynamicVotesBean dynamicVotesBean : dynamicVotes) {
                                OptionMenu optionMenu = new OptionMenu(dynamicVotesBean.getOptions(), dynamicVotesBean.getName(), dynamicVotesBean.getPercentage(), dynamicVotesBean.getCount(), dynamicVotesBean.getId());
                                optionMenus.add(optionMenu);
                                if (dynamicVotesBean.isChoose()) {
                                    // 标识的地址
                                    position = dynamicVotes.indexOf(dynamicVotesBean);
                                }
                            }
                            // 添加选项
                            voteViews.initVote(optionMenus);
                            // 设置动画时长
                            voteViews.setAnimationRate(600);
                            // 标注选中的item
                            voteViews.setInitItem(position);
                            // 投票人数
                            tvVoteTotalNumber.setText(String.format("%s人参与", responseData.getParticipateNum()));
                            // 刷新数据
                            EventBus.getDefault().post(new UpdateListVoteStatuEnent(dynamicId));
                        } else {
                            IToast.show(stringReturnResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        IToast.show(msg);
                        // The list data was not changed by the failed vote, so rebinding every row
                        // redraws the polls from their stored data.
                        NewsDynamicAdapter.this.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 展示所属数据 展示新样式的
     */
    private void showFlShowData(Context mContext, ArrayList<FlShowDataEntity> flowDatas, FlowLayout flSyncCircle) {
        // The FlowLayout is recycled with its row, so the old chips are removed before new ones
        // are added; otherwise they would pile up on every bind.
        flSyncCircle.removeAllViews();
        for (FlShowDataEntity data : flowDatas) {
            TextView tv = (TextView) View.inflate(mContext, R.layout.item_fl_show_data, null);
            // The font is loaded from the app's assets for every chip, and the asset must exist
            // under exactly this name.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "PingFang Medium.ttf");
            tv.setTypeface(typeface);
            if (data.getType().equals("1")) {
                tv.setText(data.getText());
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_sync_topic);
                // setBounds is required because setCompoundDrawables, unlike the intrinsic-bounds
                // variant, draws nothing when a drawable has no bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(drawable, null, null, null);

            } else if (data.getType().equals("2")) {
                tv.setText(data.getText());
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_sync_circle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(drawable, null, null, null);

            } else if (data.getType().equals("3")) {
                tv.setText(data.getText());
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_position);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(drawable, null, null, null);
            }
            // Every chip gets a listener, but onClickShowData acts only on topic and circle chips,
            // so address chips do nothing when tapped.
            tv.setOnClickListener(v -> onClickShowData(mContext, data));
            //给FlowLayout添加控件
            flSyncCircle.addView(tv);
        }
    }

    /**
     * 点击话题 圈子
     */
    private void onClickShowData(Context mContext, FlShowDataEntity data) {
        // 话题
        if (data.getType().equals("1")) {
            // 跳转到话题详情页面
            Intent intent = new Intent(mContext, TopicHomepageActivity.class);
            // The topic page receives only the topic id, under the key "topic_id".
            intent.putExtra("topic_id", data.getTopicId());
            mContext.startActivity(intent);

        } else if (data.getType().equals("2")) {
            // 跳转到圈子详情页,判断圈子进入
            JoinCircleHomepageUtils.payCircleTypeJumb(mContext, data.getCircleId());
        }
    }

    /**
     * 展示动态文字内容，超过三行时截断并显示"全部"
     */
    private void showDynamicContent(final DynamicListEntity item, TextView tvDynamicContent) {
        // The text view is hidden only when the trimmed content is empty and there are no
        // mentioned users. With mentions it is shown even for blank content.
        if (TextUtils.isEmpty(item.getContent().trim()) && ((item.getRemindUsers() == null || item.getRemindUsers().isEmpty()))) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
            TextPaint paint = tvDynamicContent.getPaint();
            // The available width (screen width minus 32dp) is given to a StaticLayout so the line
            // breaks can be predicted before the TextView has been measured.
            int widthDp = mContext.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(mContext, 32);

            if (item.getRemindUsers() != null && !item.getRemindUsers().isEmpty()) {
                // 文字填写了提醒人
                List<RemindUsers> remindUsersList = item.getRemindUsers();
                // Each mentioned user becomes a prefix "@nickname " ahead of the content; for
                // example users A and B with content "hi" give "@A @B hi".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < remindUsersList.size(); i++) {
                    stringBuilder.append("@" + remindUsersList.get(i).getNickName() + " ");
                }
                stringBuilder.append(item.getContent());

                StaticLayout layout = new StaticLayout(stringBuilder, paint, widthDp, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
                // Truncation needs both more than three laid-out lines and more than five
                // characters once trimmed and stripped of newlines.
                if (layout.getLineCount() > 3 && stringBuilder.toString().trim().replace("\n", "").length() > 5) {
                    // endIndex is the last character of the third line and startIndex the last
                    // character of the second. For example, lines starting at 40 and 60 give
                    // startIndex 39 and endIndex 59.
                    int endIndex = layout.getLineStart(3) - 1;
                    int startIndex = layout.getLineStart(2) - 1;// 第二行行尾

                    String spannableString;
                    // A third line of 15 or more characters drops two more characters to make room
                    // for the five-character "...全部". In the example, 59 - 39 = 20, so the text is
                    // cut at 57 and the result has 62 characters.
                    if ((endIndex - startIndex >= 15)) {
                        spannableString = stringBuilder.toString().substring(0, endIndex - 2) + "...全部";
                    } else {
                        spannableString = stringBuilder.toString().substring(0, endIndex) + "...全部";
                    }
                    SpannableString ss = new SpannableString(spannableString);
                    for (int i = 0; i < remindUsersList.size(); i++) {
                        // Pattern.quote makes nicknames containing regex symbols match literally.
                        // Matching runs on the full untruncated text; the truncated text is a
                        // prefix of it, so the offsets are the same in both.
                        Pattern pattern = Pattern.compile("@" + Pattern.quote(remindUsersList.get(i).getNickName()));
                        SpannableString spannableStrings = new SpannableString(stringBuilder);
                        Matcher matcher = pattern.matcher(spannableStrings);
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            if (ss.toString().contains(remindUsersList.get(i).getNickName())) {
                                // A match ending inside the last five characters of the truncated
                                // text would run into "...全部" or past the end, so it gets no link.
                                // With 62 characters, any match ending after 57 is skipped.
                                if (end > ss.length() - 5) {
                                    continue;
                                }
                                int finalI = i;
                                ss.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);// 去除下划线
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        // Tapping your own mention opens your own center page with
                                        // no extras. Any other user's page receives their id as
                                        // "personal_id".
                                        if (StaticMembers.USER_ID.equals(remindUsersList.get(finalI).getUserId())) {
                                            // 自己的主页
                                            Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                            mContext.startActivity(intent);
                                        } else {
                                            // 别人的主页
                                            Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                            intent.putExtra("personal_id", remindUsersList.get(finalI).getUserId());
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), 0, ss.toString().length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }

                    // Only the last three characters (".全部") are tappable, while all five
                    // characters of "...全部" are colored gray. The tap reuses the paid-circle gate
                    // and the video or standard detail routing used for comment taps.
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);// 去除下划线
                        }

                        @Override
                        public void onClick(View widget) {
                            if (item.getType().equals("2") && item.getCircleType().equals("2") && item.getJoinState().equals("3")) {
                                // 付费圈子
                                IToastImage.show("加入圈子后才可查看");
                                return;
                            }
                            if (item.getFile() != null && item.getFile().size() != 0 && item.getFile().get(0).getFileType().equals("2")) {
                                Intent intent = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                                intent.putExtra("dynamic_id", item.getId());
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                intent.putExtra("dynamic_id", item.getId());
                                mContext.startActivity(intent);
                            }
                        }
                    }, spannableString.length() - 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), spannableString.length() - 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod is what delivers taps to the ClickableSpans. Without it
                    // the mentions and "全部" would render but ignore clicks.
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(ss);
                    tvDynamicContent.setSelected(true);
                } else {
                    // Text of three lines or fewer is shown in full, untrimmed, with every
                    // occurrence of each mention made clickable and orange.
                    SpannableString ss2 = new SpannableString(stringBuilder);
                    for (int i = 0; i < remindUsersList.size(); i++) {
                        Pattern pattern = Pattern.compile("@" + Pattern.quote(remindUsersList.get(i).getNickName()));
                        SpannableString spannableStrings = new SpannableString(stringBuilder);
                        Matcher matcher = pattern.matcher(spannableStrings);
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            int finalI = i;
                            ss2.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);// 去除下划线
                                }

                                @Override
                                public void onClick(View widget) {
                                    if (StaticMembers.USER_ID.equals(remindUsersList.get(finalI).getUserId())) {
                                        // 自己的主页
                                        Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        // 别人的主页
                                        Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                        intent.putExtra("personal_id", remindUsersList.get(finalI).getUserId());
                                        mContext.startActivity(intent);
                                    }
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(ss2);
                }

            } else {
                // 文字没提醒人
                StaticLayout layout = new StaticLayout(item.getContent(), paint, widthDp, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
                // Without mentions the same three-line rule applies to the content alone, with the
                // same cut positions as above.
                if (layout.getLineCount() > 3) {
                    if (item.getContent().trim().replace("\n", "").length() > 5) {
                        int endIndex = layout.getLineStart(3) - 1;
                        int startIndex = layout.getLineStart(2) - 1;// 第二行行尾

                        String spannableString;
                        if ((endIndex - startIndex >= 15)) {
                            spannableString = item.getContent().substring(0, endIndex - 2) + "...全部";
                        } else {
                            spannableString = item.getContent().substring(0, endIndex) + "...全部";
                        }
                        SpannableString ss = new SpannableString(spannableString);
                        ss.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);// 去除下划线
                            }

                            @Override
                            public void onClick(View widget) {
                                if (item.getType().equals("2") && item.getCircleType().equals("2") && item.getJoinState().equals("3")) {
                                    // 付费圈子
                                    IToastImage.show("加入圈子后才可查看");
                                    return;
                                }
                                if (item.getFile() != null && item.getFile().size() != 0 && item.getFile().get(0).getFileType().equals("2")) {
                                    Intent intent = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                                    intent.putExtra("dynamic_id", item.getId());
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                    intent.putExtra("dynamic_id", item.getId());
                                    mContext.startActivity(intent);
                                }
                            }
                        }, spannableString.length() - 7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), spannableString.length() - 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                        tvDynamicContent.setText(ss);
                        tvDynamicContent.setSelected(true);
                    } else {
                        // Content longer than three lines but with at most five real characters is
                        // mostly line breaks, so stripping the newlines collapses it into a single
                        // line.
                        tvDynamicContent.setText(item.getContent().replace("\n", ""));
                    }
                } else {
                    // Content that fits in three lines is shown trimmed and without any link.
                    tvDynamicContent.setText(item.getContent().trim());
                }
            }
        }

    }
}
