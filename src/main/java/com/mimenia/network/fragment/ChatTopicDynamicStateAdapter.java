/*
 * Binds social-feed posts to list rows. Each row gets the author header, badges, follow and join
 * buttons, media, topic/circle/address chips, like state, hot comments and an optional vote.
 * convert fills every view of a recycled row and hands the harder parts to helpers:
 * showDynamicContent lays out the text with mentions and truncation, showFlShowData builds the
 * chips, and voteItem sends a vote and redraws the VoteView. Some taps go to the host through
 * child-click ids or FeedListener; others start activities directly. The code reads the current
 * user's id and token from StaticMembers, and stores the post id as a tag on the VoteView so that
 * a late vote reply can tell whether the row still shows the same post.
 */
package com.mimenia.network.fragment;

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
 * Adapter over DynamicStateEntity rows built on BaseQuickAdapter, which supplies mContext, mData
 * and view-holder recycling; every row is built from the single layout passed in.
 */
public class ChatTopicDynamicStateAdapter extends BaseQuickAdapter<DynamicStateEntity, BaseViewHolder> {
    /**
     * Host callback used only when a cell of the multi-image grid is tapped; it receives the grid
     * view, every file URL of the post and the tapped position.
     */
    private final FeedListener feedListener;

    /**
     * The row layout id and the starting list go straight to BaseQuickAdapter; the listener is
     * kept for grid image taps.
     */
    public ChatTopicDynamicStateAdapter(int layoutResId, FeedListener feedListener, List<DynamicStateEntity> data) {
        super(layoutResId, data);
        this.feedListener = feedListener;
    }

    /**
     * Called for each visible row, often with a recycled holder, so every view that a branch can
     * show or hide is first put into a known state. The method then follows the post's type code
     * and its counts to choose what to show. It relies on getType, getFile and
     * getDynamicAscriptions being non-null, because it calls methods on them without checks.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final DynamicStateEntity data) {
        helper.setText(R.id.tvDynamicContent, data.getContent())
                .setText(R.id.tvPublishName, data.getPublisherName());
        // Replaces the plain content set just above with the measured, possibly truncated and
        // span-decorated text; if content is blank and nobody is mentioned, the view is hidden.
        showDynamicContent(data, (TextView) helper.getView(R.id.tvDynamicContent));

        // The name colour is reset to the default on every bind because the brand-circle branch
        // below changes it; without the reset a recycled row would keep the brand colour.
        TextView tvPublishName = helper.getView(R.id.tvPublishName);
        ((TextView) helper.getView(R.id.tvPublishName)).setTextColor(mContext.getResources().getColor(R.color.color_black_1A));

        if (!TextUtils.isEmpty(data.getPublisherLogo())) {
            ImageUtil.showUrlImage(mContext, (ImageView) helper.getView(R.id.ivPublisherLogo), data.getPublisherLogo());
        } else {
            ImageUtil.showLocalImage(mContext, (ImageView) helper.getView(R.id.ivPublisherLogo), R.mipmap.user_default_header);
        }

        // The view with id tvCompanyName shows the publish time here, not a company name.
        TextView tvCompanyNameTemp = helper.getView(R.id.tvCompanyName);
        tvCompanyNameTemp.setText(data.getPublishTime());
        helper.setText(R.id.tvLikeNum, data.getLikeCount())
                .setText(R.id.tvCommentNum, data.getCommentCount());
        // Every badge and action button is hidden first; the type branches below only turn on what
        // applies, so a recycled row never shows a button left over from another post.
        helper.getView(R.id.tvDynamicTop).setVisibility(View.GONE);
        helper.getView(R.id.tvAddAttention).setVisibility(View.GONE);
        helper.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
        helper.getView(R.id.tvAddCircle).setVisibility(View.GONE);
        helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
        helper.getView(R.id.tvApplyingAddCircle).setVisibility(View.GONE);
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
        helper.getView(R.id.ivKolMark).setVisibility(View.GONE);


        // Type "1" drives follow buttons and official/KOL marks, type "2" drives circle marks and
        // join buttons; any other type leaves all of them hidden.
        if (data.getType().equals("1")) {
            //本人不显示添加关注
            if (data.getPublisherId().equals(StaticMembers.USER_ID)) {
                helper.getView(R.id.tvAddAttention).setVisibility(View.GONE);
                helper.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
            } else {
                // Attention states "1" and "2" both show the already-following label and "0" shows
                // the follow button; any other value leaves both hidden from the reset above.
                if (data.getAttentionState().equals("1") || data.getAttentionState().equals("2")) {
                    helper.getView(R.id.tvAlreadyAttention).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvAddAttention).setVisibility(View.GONE);
                } else if (data.getAttentionState().equals("0")) {
                    helper.getView(R.id.tvAddAttention).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
                }
            }

            // Official "1" shows the official mark and "2" shows the KOL mark; null or any other
            // value keeps both hidden.
            if (data.getOfficial() != null && data.getOfficial().equals("1")) {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            } else if (data.getOfficial() != null && data.getOfficial().equals("2")) {
                helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            }
        } else if (data.getType().equals("2")) {
            // Circle classify "2" shows the brand mark and colours the name; "3" shows the
            // official mark; "1", empty or unknown values leave both marks off.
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

            // Circle type "2" shows the pay mark; this same code also hides the already-joined
            // label and restricts media and detail access further down.
            if (!TextUtils.isEmpty(data.getCircleType()) && data.getCircleType().equals("2")) {
                helper.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
            }

            // A deleted circle hides all join buttons. Otherwise join state "3" shows the join
            // button, "2" the applying label and "1" the already-joined label. getJoinState must
            // be non-null on this path.
            if (data.isDelete()) {
                helper.getView(R.id.tvAddCircle).setVisibility(View.GONE);
                helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
                helper.getView(R.id.tvApplyingAddCircle).setVisibility(View.GONE);
            } else if (data.getJoinState().equals("3")) {
                helper.getView(R.id.tvAddCircle).setVisibility(View.VISIBLE);
            } else if (data.getJoinState().equals("2")) {
                helper.getView(R.id.tvApplyingAddCircle).setVisibility(View.VISIBLE);
            } else if (data.getJoinState().equals("1") && !data.isDelete()) {
                // A joined circle of type "2" keeps the already-joined label hidden; joined
                // circles of any other type show it.
                if (data.getCircleType().equals("2") && data.getJoinState().equals("1")) {
                    helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.VISIBLE);
                }
            }
        }
        //设置图片根据返回数量决定
        helper.getView(R.id.llOneImage).setVisibility(View.GONE);
        // The single-image box, the video box and the grid all start hidden; the file count below
        // decides which one, if any, becomes visible. An empty file list leaves all three hidden.
        helper.getView(R.id.rlVideo).setVisibility(View.GONE);
        final RecyclerView rvImageShow = helper.getView(R.id.rvImageShow);
        rvImageShow.setVisibility(View.GONE);
        List<Resource> file = data.getFile();
        int numColumn = 2;
        // Two or more files use a grid. More than 4 gives 3 columns at full width, exactly 4 gives
        // a 2×2 grid, and 2 or 3 give 3 columns at full width. For example, 6 images make two
        // full-width rows of 3.
        if (file.size() >= 2) {
            rvImageShow.setVisibility(View.VISIBLE);
            rvImageShow.setHasFixedSize(true);
            rvImageShow.setNestedScrollingEnabled(false);
            if (data.getFile().size() > 4) {
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                numColumn = 3;
            } else if (data.getFile().size() == 4) {
                // Four images are squeezed to two thirds of the screen width; on a 1080 px wide
                // display the grid is set to 1080 * 2 / 3 = 720 px, so each of the 2 columns is
                // about 360 px.
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                rvImageShow.getLayoutParams().width = width * 2 / 3;
                numColumn = 2;
            } else if (data.getFile().size() <= 1) {
                numColumn = 1;
            } else {
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                numColumn = 3;
            }
            rvImageShow.setLayoutManager(new GridLayoutManager(mContext, numColumn));
            // A fresh ImageAdapter is created on every bind, so the click listener always closes
            // over the data of the post now bound to this row.
            final ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.d(TAG, "onItemClick:" + position);
                    // Type "2" post, circle type "2", join state "3": this combination blocks
                    // viewing and shows a toast instead. The same test guards comment taps and the
                    // full-text link.
                    if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                        IToastImage.show("加入圈子后才可查看");
                    } else {
                        // The URL list is rebuilt from all files in order, so the tapped position
                        // indexes the same image in the list passed to the host.
                        ArrayList<String> imgUrl = new ArrayList<>();
                        for (int i = 0; i < data.getFile().size(); i++) {
                            imgUrl.add(data.getFile().get(i).getFileUrl());
                        }
                        feedListener.onImageClick(rvImageShow, imgUrl, position);
                    }
                }
            });
            rvImageShow.setAdapter(imageAdapter);
            imageAdapter.replaceData(data.getFile());
        } else if (file.size() == 1) {
            // A single file of type "2" is shown as a video cover with its duration; any other
            // type is shown as one image.
            if (file.get(0).getFileType().equals("2")) {
                helper.getView(R.id.rlVideo).setVisibility(View.VISIBLE);
                RelativeLayout rlVideoShow = helper.getView(R.id.rlVideoShow);
                rlVideoShow.setVisibility(View.GONE);
                RelativeLayout rlVideoShow2 = helper.getView(R.id.rlVideoShow2);
                rlVideoShow2.setVisibility(View.GONE);

                ImageView ivVideoCover = helper.getView(R.id.ivVideoCover);
                ImageView ivVideoCover2 = helper.getView(R.id.ivVideoCover2);
                TextView tvVideoLong = helper.getView(R.id.tvVideoLong);
                TextView tvVideoLong2 = helper.getView(R.id.tvVideoLong2);
                // When the server sends dimensions, they are parsed as floats and compared. Width
                // greater than height uses the landscape container; equal or taller uses the
                // second container. Example: 1920 × 1080 → first container, 720 × 1280 → second.
                if (!TextUtils.isEmpty(file.get(0).getFileWidth())) {
                    if (Float.valueOf(file.get(0).getFileWidth()) > Float.valueOf(file.get(0).getFileHeight())) {
                        rlVideoShow.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, file.get(0).getCoverUrl());
                        tvVideoLong.setText(file.get(0).getDuration());


                    } else {
                        rlVideoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, file.get(0).getCoverUrl());
                        tvVideoLong2.setText(file.get(0).getDuration());
                    }
                } else {
                    // Without server dimensions, VideoUtils reads metadata from the video URL. A
                    // rotation of "90" always picks the second container; otherwise the width and
                    // height it returns are parsed as ints and compared as above.
                    VideoUtils.VideoInfo videoInfo = VideoUtils.getNetVideoInfo(file.get(0).getFileUrl());
                    if (!videoInfo.getRotation().equals("90") && Integer.parseInt(videoInfo.getWidth()) > Integer.parseInt(videoInfo.getHeight())) {
                        rlVideoShow.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, file.get(0).getCoverUrl());
                        tvVideoLong.setText(file.get(0).getDuration());
                    } else {
                        rlVideoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, file.get(0).getCoverUrl());
                        tvVideoLong2.setText(file.get(0).getDuration());
                    }
                }

            } else {
                // A lone image is loaded with Glide at the size given in the view's layout params,
                // centre-cropped, with the same default logo as placeholder and error image.
                ImageView ivOneImage = helper.getView(R.id.ivOneImage);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.deflut_logo);
                options.error(R.mipmap.deflut_logo);
                options.override(ivOneImage.getLayoutParams().width, ivOneImage.getLayoutParams().height).centerCrop();
                helper.getView(R.id.llOneImage).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getFile().get(0).getFileUrl()).apply(options).into(ivOneImage);
            }
        }


        // Chips are collected in a fixed order: topic (type "1"), then each circle the post
        // belongs to (type "2"), then the address (type "3"). A post with a topic, two circles and
        // an address gives four chips in that order.
        ArrayList<FlShowDataEntity> flShowData = new ArrayList<>();

        // A topic chip needs both an id and a title; if either is empty the chip is left out.
        if (!TextUtils.isEmpty(data.getTopicId()) && !TextUtils.isEmpty(data.getTopicTitle())) {
            FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
            flShowDataEntity.setType("1");
            flShowDataEntity.setTopicId(data.getTopicId());
            flShowDataEntity.setText(data.getTopicTitle());
            flShowData.add(flShowDataEntity);
        }
        List<DynamicBelongCircle> dynamicAscriptions = data.getDynamicAscriptions();
        // getDynamicAscriptions must be non-null; an empty list adds no circle chips.
        if (!dynamicAscriptions.isEmpty()) {
            for (int i = 0; i < dynamicAscriptions.size(); i++) {
                FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
                flShowDataEntity.setType("2");
                flShowDataEntity.setCircleId(dynamicAscriptions.get(i).getBelongId());
                flShowDataEntity.setText(dynamicAscriptions.get(i).getBelongName());
                flShowData.add(flShowDataEntity);
            }
        }
        if (!TextUtils.isEmpty(data.getAddress())) {
            FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
            flShowDataEntity.setType("3");
            flShowDataEntity.setText(data.getAddress());
            flShowData.add(flShowDataEntity);
        }
        FlowLayout flShowMark = helper.getView(R.id.fl_show_mark);
        // The FlowLayout is hidden when there are no chips; otherwise showFlShowData refills it.
        if (flShowData.isEmpty()) {
            flShowMark.setVisibility(View.GONE);
        } else {
            flShowMark.setVisibility(View.VISIBLE);
            showFlShowData(mContext, flShowData, flShowMark);
        }
        helper.setText(R.id.tvCommentNum, data.getCommentCount())
                .setText(R.id.tvLikeNum, data.getLikeCount());
        ImageView ivLike = helper.getView(R.id.ivLike);
        // getLike picks between the selected and unselected like icon on each bind.
        if (data.getLike()) {
            ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_attention2));
        } else {
            ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_unselected));
        }
        // The hot-comment list gets a new LinearLayoutManager and adapter on every bind; nested
        // scrolling is off so it does not scroll on its own inside the row.
        RecyclerView rvHotComment = helper.getView(R.id.rvHotComment);
        rvHotComment.setHasFixedSize(true);
        rvHotComment.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvHotComment.setLayoutManager(linearLayoutManager);
        DynamicListCommentAdapter dynamicCommentAdapter = new DynamicListCommentAdapter(R.layout.item_comment_text, new ArrayList<>());
        rvHotComment.setAdapter(dynamicCommentAdapter);

        // The list shows only when comments are non-null and non-empty; otherwise it is hidden and
        // its new adapter stays empty.
        if (data.getComments() != null && !data.getComments().isEmpty()) {
            rvHotComment.setVisibility(View.VISIBLE);
            dynamicCommentAdapter.replaceData(data.getComments());
        } else {
            rvHotComment.setVisibility(View.GONE);
        }

        // Tapping a comment applies the circle-join restriction, then opens the video detail
        // screen if the first entry of getDynamicFiles has type "2", or the regular detail screen
        // otherwise; both get the post id as "dynamic_id".
        dynamicCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                    IToastImage.show("加入圈子后才可查看");
                } else {
                    if (data.getDynamicFiles() != null && data.getDynamicFiles().size() != 0 && data.getDynamicFiles().get(0).getFileType().equals("2")) {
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


        final RelativeLayout rlVoteView = helper.getView(R.id.rlVoteView);
        final VoteView voteView = helper.getView(R.id.voteView);
        // The post id is stored on the VoteView under its own view id. voteItem compares it with
        // the id it voted for before redrawing, because the row may hold a different post by the
        // time the reply arrives.
        voteView.setTag(R.id.voteView, data.getId());
        if (data.getVoting() != null) {
            rlVoteView.setVisibility(View.VISIBLE);
            //声明对象集合
            final ArrayList<OptionMenu> optionMenus = new ArrayList<>();
            List<VoteData.DynamicVotesBean> dynamicVotes = data.getVoting().getDynamicVotes();
            // Stays -1 if no option is marked chosen; if several are marked, the last one in the
            // loop wins.
            int itemIndex = -1;
            for (VoteData.DynamicVotesBean bean : dynamicVotes) {
                optionMenus.add(new OptionMenu(bean.getOptions(), bean.getName(), bean.getPercentage(), bean.getCount(), bean.getId()));
                if (bean.isChoose()) {
                    itemIndex = dynamicVotes.indexOf(bean);
                }
            }
            //初始化投票控件
            voteView.initVote(optionMenus);
            voteView.setAnimationRate(600L);
            // A tap votes with the OptionMenu at the tapped index, taken from the list built
            // above, so indexes in the view and the list line up; returning true tells VoteView
            // the click was handled.
            voteView.setVoteListener(new VoteListener() {
                @Override
                public boolean onItemClick(View v, int index, boolean complete) {
                    voteItem(voteView, v, data.getId(), optionMenus.get(index), helper.getView(R.id.tvVoteTotalNumber));
                    return true;
                }
            });

            // Already voted: highlight the chosen item. Not voted and time left: show counts
            // reset. Not voted and ended: show results. getEndTime must parse as an integer,
            // because Integer.parseInt throws otherwise.
            if (data.getVoting().isIsVote()) {
                voteView.setInitItem(itemIndex);
            } else {
                if (Integer.parseInt(data.getVoting().getEndTime()) > 0) {
                    voteView.resetNumbers();
                } else {
                    voteView.setVoteEndShoResult();
                }
            }
            // The participant total is the server count with a fixed suffix; voteItem later
            // rewrites the same view after a successful vote.
            helper.setText(R.id.tvVoteTotalNumber, data.getVoting().getParticipateNum() + "人参与");
            TextView tvVoteTime = helper.getView(R.id.tvVoteTime);
            // A positive end time is shown as the remaining number of days in gray; zero or
            // negative shows a fixed ended message in red.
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


        // These child views report taps through BaseQuickAdapter's item-child click listener,
        // which the host sets up; the adapter itself does nothing else for them.
        helper.addOnClickListener(R.id.rlPublishInfo)
                .addOnClickListener(R.id.tvAddAttention)
                .addOnClickListener(R.id.tvAlreadyAttention)
                .addOnClickListener(R.id.tvAddCircle)
                .addOnClickListener(R.id.tvAlreadyAddCircle)
                .addOnClickListener(R.id.tvApplyingAddCircle)
                .addOnClickListener(R.id.tvLikeNum)
                .addOnClickListener(R.id.ivLike)
                .addOnClickListener(R.id.ivShare);
        helper.addOnClickListener(R.id.ivOneImage);
    }

    /**
     * Sends one vote to the server with the current token, post id and option id. On success it
     * rebuilds the option list from the returned VoteData and, if the VoteView still belongs to
     * this post, redraws it with the chosen item and the new total.
     */
    private void voteItem(final VoteView voteView, View v, final String id, OptionMenu optionMenu, final TextView tvVoteTotalNumber) {
        HttpHelper.getInstance().create(ApiService.class)
                .dynamicVote(StaticMembers.TOKEN, id, optionMenu.getId())
                .compose(RxSchedulers.<ReturnResult<VoteData>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<VoteData>>() {
                    @Override
                    public void onSuccess(ReturnResult<VoteData> returnResult) {
                        // isSuccess covers answers from the server; an unsuccessful answer shows
                        // its message, while transport errors arrive in onFailure instead.
                        if (returnResult.isSuccess()) {
                            final ArrayList<OptionMenu> optionMenus = new ArrayList<>();
                            VoteData data = returnResult.getData();
                            List<VoteData.DynamicVotesBean> dynamicVotes = returnResult.getData().getDynamicVotes();
                            int itemIndex = -1;
                            for (VoteData.DynamicVotesBean bean : dynamicVotes) {
                                optionMenus.add(new OptionMenu(bean.getOptions(), bean.getName(), bean.getPercentage(), bean.getCount(), bean.getId()));
                                if (bean.isChoose()) {
                                    itemIndex = dynamicVotes.indexOf(bean);
                                }
                            }
                            //初始化投票控件
                            if (id.equals(voteView.getTag(R.id.voteView))) {
                                voteView.initVote(optionMenus);
                                voteView.setAnimationRate(600L);
                                voteView.setInitItem(itemIndex);
                                tvVoteTotalNumber.setText(String.format("%s人参与", data.getParticipateNum()));
                            }
                            // The event is posted on every successful vote, even if the row was
                            // rebound, so other screens holding the same post id can refresh their
                            // vote state.
                            EventBus.getDefault().post(new UpdateListVoteStatuEnent(id));
                        } else {
                            IToast.show(returnResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        IToast.show(msg);
                    }
                });
    }


    /**
     * Rebuilds the chip row: one inflated TextView per entry, with a text, a leading icon chosen
     * by the entry type and a click handler.
     */
    private void showFlShowData(final Context context, ArrayList<FlShowDataEntity> flShowData, FlowLayout flSyncCircle) {
        // Old chips are removed first because the FlowLayout belongs to a recycled row; without
        // this, chips from earlier posts would pile up.
        flSyncCircle.removeAllViews();
        for (final FlShowDataEntity details : flShowData) {
            TextView textView = (TextView) View.inflate(context, R.layout.item_fl_show_data, null);
            // The typeface is loaded from the asset file once per chip, on every bind.
            Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "PingFang Medium.ttf");
            textView.setTypeface(fromAsset);
            if (details.getType().equals("1")) {
                textView.setText(details.getText());
                Drawable dra = context.getResources().getDrawable(R.mipmap.icon_sync_topic);
                // setCompoundDrawables draws a drawable within its bounds, so they are set to the
                // drawable's minimum size; without bounds the icon would not appear.
                dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                textView.setCompoundDrawables(dra, null, null, null);
            } else if (details.getType().equals("2")) {
                textView.setText(details.getText());
                Drawable dra = context.getResources().getDrawable(R.mipmap.icon_sync_circle);
                dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                textView.setCompoundDrawables(dra, null, null, null);
            } else if (details.getType().equals("3")) {
                textView.setText(details.getText());
                Drawable dra = context.getResources().getDrawable(R.mipmap.icon_position);
                dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                textView.setCompoundDrawables(dra, null, null, null);
            }
            // Each chip's listener captures its own entry, so the click opens the matching topic
            // or circle.
            textView.setOnClickListener(v -> onClickShowData(context, details));
            flSyncCircle.addView(textView);
        }
    }

    /**
     * Topic chips open the topic homepage with "topic_id"; circle chips go to
     * JoinCircleHomepageUtils with the circle id; address chips (type "3") do nothing.
     */
    private void onClickShowData(final Context context, FlShowDataEntity showData) {
        if (showData.getType().equals("1")) {
            Intent intent = new Intent(context, TopicHomepageActivity.class);
            intent.putExtra("topic_id", showData.getTopicId());
            context.startActivity(intent);
        } else if (showData.getType().equals("2")) {
            JoinCircleHomepageUtils.payCircleTypeJumb(context, showData.getCircleId());
        }
    }

    private void showDynamicContent(final DynamicStateEntity data, TextView tvDynamicContent) {
        // The view is hidden only when the trimmed content is empty and the mention list is null
        // or empty; mentions alone still show.
        if (TextUtils.isEmpty(data.getContent().trim()) && (data.getRemindUsers() == null || data.getRemindUsers().isEmpty())) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
            TextPaint tp = tvDynamicContent.getPaint();
            // The available width is the screen width minus 32 dp; StaticLayout uses it with the
            // TextView's own paint to predict where lines break.
            int handWith = mContext.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(mContext, 32);
            if (data.getRemindUsers() != null && !data.getRemindUsers().isEmpty()) {
                List<RemindUsers> remindUserList = data.getRemindUsers();
                StringBuilder remindContent = new StringBuilder();
                // Mentions are joined in list order with a trailing space each. For users "a" and
                // "bob" and content "hi", the text is "@a @bob hi".
                for (int i = 0; i < remindUserList.size(); i++) {
                    remindContent.append("@" + remindUserList.get(i).getNickName() + " ");
                }
                remindContent.append(data.getContent());
                StaticLayout staticLayout = new StaticLayout(remindContent, tp, handWith, Layout.Alignment.ALIGN_NORMAL, (float) 1.0, 0, false);
                if (staticLayout.getLineCount() > 3) {
                    // Text with more than 3 lines is truncated only if it has more than 5
                    // characters once trimmed and stripped of newlines; shorter text is shown in
                    // full.
                    if (remindContent.toString().trim().replace("\n", "").length() > 5) {
                        // endIndex is one character before the fourth line starts. If lines start
                        // at 0, 20, 40 and 60, endIndex is 59 and the third line spans 59 - 39 =
                        // 20 characters.
                        int endIndex = staticLayout.getLineStart(3) - 1;
                        String str;
                        // A third line under 15 characters is cut at endIndex; a longer one drops
                        // 2 more characters to leave room for the 5-character "...全部". Starts 0,
                        // 20, 40, 60 give substring(0, 57) plus the suffix, 62 characters in all.
                        if (endIndex - (staticLayout.getLineStart(2) - 1) < 15) {
                            str = remindContent.toString().substring(0, endIndex) + "...全部";
                        } else {
                            str = remindContent.toString().substring(0, endIndex - 2) + "...全部";
                        }

                        // The suffix gets two spans added further down: a clickable one over the
                        // last 3 characters and a gray one over all 5.
                        SpannableString spannableString = new SpannableString(str);
                        for (int i = 0; i < remindUserList.size(); i++) {
                            // Pattern.quote makes nicknames match literally, so characters like
                            // "." or "(" in a nickname are not treated as regex syntax.
                            Pattern pattern = Pattern.compile(Pattern.quote("@" + remindUserList.get(i).getNickName()));
                            // Match positions come from the full, untruncated text. A span is
                            // placed only for a match that ends before the "...全部" suffix and when
                            // the nickname still appears in the shortened string.
                            Matcher matcher = pattern.matcher(new SpannableString(remindContent));
                            while (matcher.find()) {
                                int start = matcher.start();
                                int end = matcher.end();
                                // Matches are found left to right, so once one reaches into the
                                // suffix, every later match for this nickname would too; the loop
                                // stops there.
                                if (end > spannableString.length() - 5) {
                                    break;
                                }
                                if (spannableString.toString().contains(remindUserList.get(i).getNickName())) {
                                    int finalI = i;
                                    spannableString.setSpan(new ClickableSpan() {
                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            super.updateDrawState(ds);
                                            ds.setUnderlineText(false);
                                        }

                                        @Override
                                        public void onClick(View widget) {
                                            // Tapping a mention of the current user opens the
                                            // user's own center; any other user opens the visitor
                                            // page with "personal_id".
                                            if (StaticMembers.USER_ID.equals(remindUserList.get(finalI).getUserId())) {
                                                Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                                mContext.startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                                intent.putExtra("personal_id", remindUserList.get(finalI).getUserId());
                                                mContext.startActivity(intent);
                                            }
                                        }

                                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (start < spannableString.toString().length() - 5) {
                                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, spannableString.toString().length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                                }

                            }
                        }
                        // 设置点击事件
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                // Tapping the full-text link checks the same circle restriction,
                                // then chooses the video detail screen from the first entry of
                                // getFile, not getDynamicFiles.
                                if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                                    IToastImage.show("加入圈子后才可查看");
                                } else {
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

                            }
                        }, str.length() - 3, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), str.length() - 5, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // LinkMovementMethod is required for ClickableSpan taps to reach onClick;
                        // without it the spans would only be coloured.
                        tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                        tvDynamicContent.setText(spannableString);
                        tvDynamicContent.setSelected(true);
                    } else {
                        // More than 3 lines but at most 5 real characters: the whole mention text
                        // is shown untruncated, with every match coloured and clickable.
                        SpannableString spannableString = new SpannableString(remindContent);
                        for (int i = 0; i < remindUserList.size(); i++) {
                            Pattern pattern = Pattern.compile(Pattern.quote("@" + remindUserList.get(i).getNickName()));
                            Matcher matcher = pattern.matcher(new SpannableString(remindContent));
                            while (matcher.find()) {
                                int start = matcher.start();
                                int end = matcher.end();
                                int finalI = i;
                                spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        if (StaticMembers.USER_ID.equals(remindUserList.get(finalI).getUserId())) {
                                            Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                            intent.putExtra("personal_id", remindUserList.get(finalI).getUserId());
                                            mContext.startActivity(intent);
                                        }
                                    }

                                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }
                        }
                        tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                        tvDynamicContent.setText(spannableString);
                    }
                } else {
                    // Three lines or fewer: the whole mention text is shown, and every occurrence
                    // of each "@nick" gets an orange clickable span.
                    SpannableString spannableString = new SpannableString(remindContent);
                    for (int i = 0; i < remindUserList.size(); i++) {
                        Pattern pattern = Pattern.compile(Pattern.quote("@" + remindUserList.get(i).getNickName()));
                        Matcher matcher = pattern.matcher(new SpannableString(remindContent));
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            int finalI = i;
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);
                                }

                                @Override
                                public void onClick(View widget) {
                                    if (StaticMembers.USER_ID.equals(remindUserList.get(finalI).getUserId())) {
                                        Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                        intent.putExtra("personal_id", remindUserList.get(finalI).getUserId());
                                        mContext.startActivity(intent);
                                    }
                                }

                            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }
                    }
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(spannableString);
                }
            } else {
                // Without mentions only the content is measured; the same three-line and
                // 15-character truncation rules apply.
                StaticLayout staticLayout = new StaticLayout(data.getContent(), tp, handWith, Layout.Alignment.ALIGN_NORMAL, (float) 1.0, 0, false);
                if (staticLayout.getLineCount() > 3) {
                    if (data.getContent().trim().replace("\n", "").length() > 5) {
                        int endIndex = staticLayout.getLineStart(3) - 1;
                        String str;
                        if (endIndex - (staticLayout.getLineStart(2) - 1) < 15) {
                            str = data.getContent().substring(0, endIndex) + "...全部";
                        } else {
                            str = data.getContent().substring(0, endIndex - 2) + "...全部";
                        }
                        // In this branch the click span further down starts 7 characters from the
                        // end, covering the last two kept characters plus the suffix, while the
                        // gray colour covers only the 5-character suffix.
                        SpannableString spannableString = new SpannableString(str);
                        // 设置点击事件
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                                    IToastImage.show("加入圈子后才可查看");
                                } else {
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

                            }
                        }, str.length() - 7, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), str.length() - 5, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                        tvDynamicContent.setText(spannableString);
                        tvDynamicContent.setSelected(true);
                    } else {
                        // Over 3 lines but at most 5 real characters: newlines are removed, so
                        // "1\n2\n3\n4" (four lines) is shown as "1234" on one line.
                        tvDynamicContent.setText(data.getContent().replace("\n", ""));
                    }
                } else {
                    // Three lines or fewer: the content is shown trimmed, with no spans and no
                    // link handling.
                    tvDynamicContent.setText(data.getContent().trim());
                }
            }
        }
    }
}
