/*
 * Binds feed posts (DynamicListEntity) into list rows for a BaseQuickAdapter. convert first resets
 * each recycled row's optional views, then fills the publisher header, circle badges, join
 * buttons, media (grid, single image or video), topic/circle/address chips, like state, hot
 * comments and an optional vote. showDynamicContent builds the post text, prefixing @-mentions and
 * cutting text longer than three lines down to a clickable suffix. showFlShowData and
 * onClickShowData build and route the chips, and voteItem posts a vote and redraws the VoteView
 * from the server reply. Image taps go to the FeedListener; comment, suffix and mention taps start
 * activities directly; header, join, share and like taps are registered as child clicks.
 */
package com.mimenia.network.searchFind.adapter;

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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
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
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.bean.FlShowDataEntity;
import com.mimenia.network.homepage.adapter.DynamicListCommentAdapter;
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

/**
 * One adapter instance holds a single FeedListener. All other state is per bind: nested adapters,
 * layout managers, spans and listeners are created anew in each convert call and capture that
 * call's entity.
 */
public class HomePageCircleAdapter extends BaseQuickAdapter<DynamicListEntity, BaseViewHolder> {

    /**
     * Receives taps from the multi-image grid, together with the grid view, every file URL of the
     * post in order, and the tapped position.
     */
    private final FeedListener feedListener;

    /**
     * layoutResId is the row layout passed to BaseQuickAdapter. It must contain every view id that
     * convert looks up. data may be null, as the annotation allows.
     */
    public HomePageCircleAdapter(int layoutResId, FeedListener feedListener, @Nullable List<DynamicListEntity> data) {
        super(layoutResId, data);
        this.feedListener = feedListener;
    }

    /**
     * Runs for each row bind with a recycled holder, so every optional view is set to a known
     * visibility before the branches below make some of them visible again. The code dereferences
     * content, the file list, dynamicAscriptions and, for rows that are not deleted, joinState
     * without null checks, so these must be present.
     */
    @Override
    protected void convert(BaseViewHolder holder, DynamicListEntity data) {
        // Plain text is set first. showDynamicContent then overwrites tvDynamicContent with the
        // styled or truncated version, or hides the view.
        holder.setText(R.id.tvDynamicContent, data.getContent())
                .setText(R.id.tvPublishName, data.getPublisherName());
        showDynamicContent(data, ((TextView) holder.getView(R.id.tvDynamicContent)));
        // A null or empty logo URL falls back to the bundled default header image. A URL is drawn
        // through ImageUtil with a corner value of 6.
        if (!TextUtils.isEmpty(data.getPublisherLogo())) {
            ImageUtil.showUrlImageRectangle(mContext, holder.getView(R.id.ivPublisherLogo),
                    data.getPublisherLogo(),
                    6);
        } else {
            ImageUtil.showLocalImage(mContext, holder.getView(R.id.ivPublisherLogo),
                    R.mipmap.user_default_header);
        }

        ((TextView) holder.getView(R.id.tvPublishName)).setCompoundDrawables(null, null, null, null);
        ((TextView) holder.getView(R.id.tvPublishName)).setCompoundDrawablePadding(EasyUtil.dip2px(mContext, 0));
        ((TextView) holder.getView(R.id.tvPublishName)).setTextColor(mContext.getResources().getColor(R.color.color_black_1A));
        // These resets matter because holders are reused. Without them, a badge or join button
        // shown for an earlier post would stay visible on this row. The name color reset above
        // likewise clears a brand color left from a previous post.
        holder.getView(R.id.tvAddCircle).setVisibility(View.GONE);
        holder.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
        holder.getView(R.id.tvApplyingAddCircle).setVisibility(View.GONE);
        holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        holder.getView(R.id.ivBrandMark).setVisibility(View.GONE);


        // circleClassify "1", an empty value or any unknown value leaves both badges hidden. "2"
        // shows the brand badge and colors the publisher name with brand_mark_color. "3" shows the
        // official badge only.
        if (!TextUtils.isEmpty(data.getCircleClassify()) && data.getCircleClassify().equals("1")) {
            holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            holder.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(data.getCircleClassify()) && data.getCircleClassify().equals("2")) {
            holder.getView(R.id.ivBrandMark).setVisibility(View.VISIBLE);
            holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tvPublishName)).setTextColor(mContext.getResources().getColor(R.color.brand_mark_color));
        } else if (!TextUtils.isEmpty(data.getCircleClassify()) && data.getCircleClassify().equals("3")) {
            holder.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            holder.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        }
        // Only circleType "2" shows the pay badge. Both branches set the visibility, so a recycled
        // row never keeps a stale badge.
        if (!TextUtils.isEmpty(data.getCircleType()) && data.getCircleType().equals("2")) {
            holder.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ivPayMark).setVisibility(View.GONE);
        }

        holder.setText(R.id.tvReleaseName, data.getReleaseName());
        // Deleted posts show no join button. Otherwise joinState picks one button: "3" shows
        // tvAddCircle and "2" shows tvApplyingAddCircle. "1" shows tvAlreadyAddCircle unless
        // circleType is "2". Any other value shows none, because every button was hidden above.
        if (data.isDelete()) {
            (holder.getView(R.id.tvAddCircle)).setVisibility(View.GONE);
            (holder.getView(R.id.tvAlreadyAddCircle)).setVisibility(View.GONE);
            (holder.getView(R.id.tvApplyingAddCircle)).setVisibility(View.GONE);
        } else {
            if (data.getJoinState().equals("3")) {
                //没有加入
                holder.getView(R.id.tvAddCircle).setVisibility(View.VISIBLE);
            } else if (data.getJoinState().equals("2")) {
                //等待加入
                holder.getView(R.id.tvApplyingAddCircle).setVisibility(View.VISIBLE);
            } else if (data.getJoinState().equals("1")) {
                if (!data.isDelete()) {
                    // A joined member of a circle whose type is "2" gets no joined button. Every
                    // other joined row shows it.
                    if (data.getCircleType().equals("2") && data.getJoinState().equals("1")) {
                        holder.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.tvAlreadyAddCircle).setVisibility(View.VISIBLE);
                    }


                }

                //已经加入
            }
        }


        // Media views start hidden. Below, exactly one of grid, single image or video is shown for
        // a non-empty file list, and none for an empty list.
        holder.getView(R.id.llOneImage).setVisibility(View.GONE);
        holder.getView(R.id.rlVideo).setVisibility(View.GONE);
        RecyclerView rvImageShow = holder.getView(R.id.rvImageShow);
        rvImageShow.setVisibility(View.GONE);
        // Two or more files use the grid, and the file count sets columns and width. Five or more
        // files give 3 columns at full width. Exactly 4 give 2 columns at two thirds of the
        // display width, so a 1080 px display gives a 720 px, 2 by 2 block. Two or three files
        // take the final branch and also get 3 columns at full width.
        if (data.getFile().size() >= 2) {
            rvImageShow.setVisibility(View.VISIBLE);
            // The grid sits inside the outer list, so its own nested scrolling is turned off.
            // Fixed size lets it skip resizing when its items change.
            rvImageShow.setHasFixedSize(true);
            rvImageShow.setNestedScrollingEnabled(false);
            int spanCount = 2;
            //图片数量大于4张，每行显示三张图片
            if (data.getFile().size() > 4) {
                spanCount = 3;
                // Width is set explicitly in each branch because a reused row may still carry the
                // two-thirds width from an earlier 4-image post.
                rvImageShow.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            } else if (data.getFile().size() == 4) {
                //图片数量等于4张，每行显示两张，分两行显示

                spanCount = 2;
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                // The display width in pixels drives the two-thirds grid width below.
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                rvImageShow.getLayoutParams().width = 2 * width / 3;
            } else {
                if (data.getFile().size() <= 1) {
                    spanCount = 1;
                } else {
                    spanCount = 3;
                    rvImageShow.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                }
            }
            // A new GridLayoutManager and ImageAdapter are made on every bind, so no grid state
            // carries over between posts.
            rvImageShow.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
            // The listener captures this bind's entity, so a tap reports the post that is
            // currently bound. A post of type "2" in a circle of type "2" with joinState "3" only
            // shows a toast. Otherwise all file URLs are collected in list order, so position
            // indexes the same list the grid shows, and are handed to feedListener.
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(data.getType().equals("2")&&data.getCircleType().equals("2")&&data.getJoinState().equals("3")){
                        IToastImage.show("加入圈子后才可查看");
                    }else{
                        LogUtil.d(TAG, "onItemClick:" + position);
                        ArrayList<String> urls = new ArrayList<>();
                        for (int i = 0; i < data.getFile().size(); i++) {
                            urls.add(data.getFile().get(i).getFileUrl());
                        }
                        feedListener.onImageClick(rvImageShow, urls, position);
                    }

                }
            });
            rvImageShow.setAdapter(imageAdapter);
            // The grid adapter receives the file entities after its click listener is attached.
            imageAdapter.replaceData(data.getFile());
        } else {
            // With one file, fileType "2" shows the video block with the cover image and duration
            // text, and any other type shows a single image. Zero files leave all media hidden.
            if (data.getFile().size() == 1) {
                if (data.getFile().get(0).getFileType().equals("2")) {
                    holder.getView(R.id.rlVideo).setVisibility(View.VISIBLE);
                    RelativeLayout rlShowVideo = holder.getView(R.id.rlVideoShow);
                    rlShowVideo.setVisibility(View.GONE);
                    TextView tvVideoLong = holder.getView(R.id.tvVideoLong);
                    ImageView ivVideoCover = holder.getView(R.id.ivVideoCover);
                    rlShowVideo.setVisibility(View.VISIBLE);
                    // The cast requires the adapter's context to be an Activity. Any other Context
                    // throws ClassCastException here.
                    ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, data.getFile().get(0).getCoverUrl());
                    tvVideoLong.setText(data.getFile().get(0).getDuration());
                } else {
                    ImageView ivOneImage = holder.getView(R.id.ivOneImage);
                    // The default logo covers both loading and failure. override sizes the decode
                    // to the image view's layout params, and centerCrop fills the view.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.deflut_logo);
                    options.error(R.mipmap.deflut_logo);
                    options.override(ivOneImage.getLayoutParams().width, ivOneImage.getLayoutParams().height);
                    options.centerCrop();
                    holder.getView(R.id.llOneImage).setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(data.getFile().get(0).getFileUrl())
                            .apply(options)
                            .into(ivOneImage);

                }
            }

        }
        // Chips are collected in a fixed order. The topic comes first, but only when both its id
        // and title are present. Then comes one chip per entry in dynamicAscriptions, and last the
        // address when it is non-empty. The type string on each chip, "1", "2" or "3", later
        // selects its icon and its tap action.
        ArrayList<FlShowDataEntity> flContentShowData = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getTopicId()) && !TextUtils.isEmpty(data.getTopicTitle())) {
            FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
            flShowDataEntity.setType("1");
            flShowDataEntity.setTopicId(data.getTopicId());
            flShowDataEntity.setText(data.getTopicTitle());
            flContentShowData.add(flShowDataEntity);
        }

        // getDynamicAscriptions must return a list rather than null, since isEmpty is called on it
        // directly.
        List<DynamicBelongCircle> dynamicAscriptions = data.getDynamicAscriptions();
        if (!dynamicAscriptions.isEmpty()) {
            for (int i = 0; i < dynamicAscriptions.size(); i++) {
                FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
                flShowDataEntity.setType("2");
                flShowDataEntity.setCircleId(dynamicAscriptions.get(i).getBelongId());
                flShowDataEntity.setText(dynamicAscriptions.get(i).getBelongName());
                flContentShowData.add(flShowDataEntity);
            }
        }

        if (!TextUtils.isEmpty(data.getAddress())) {
            FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
            flShowDataEntity.setType("3");
            flShowDataEntity.setText(data.getAddress());
            flContentShowData.add(flShowDataEntity);
        }

        // An empty chip list hides the FlowLayout. Otherwise showFlShowData clears and refills its
        // children.
        FlowLayout flShowMark = holder.getView(R.id.fl_show_mark);
        if (flContentShowData.isEmpty()) {
            flShowMark.setVisibility(View.GONE);
        } else {
            flShowMark.setVisibility(View.VISIBLE);
            showFlShowData(mContext, flContentShowData, flShowMark);
        }


        holder.setText(R.id.tvCommentNum, data.getCommentCount())
                .setText(R.id.tvLikeNum, data.getLikeCount());
        LottieAnimationView lottieAnimationViewLike = holder.getView(R.id.ivLike);
        ImageView imageView2 = holder.getView(R.id.ivLike2);
        // Liked posts show the static ivLike2 icon. Unliked posts show the Lottie view loaded with
        // dynamic_like.json and set to play once. It is then cancelled and cleared, so a recycled
        // view does not keep a running or finished animation from another post.
        if (data.isLike()) {
            imageView2.setVisibility(View.VISIBLE);
            lottieAnimationViewLike.setVisibility(View.GONE);
        } else {
            lottieAnimationViewLike.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.GONE);
            lottieAnimationViewLike.setAnimation("dynamic_like.json");
            lottieAnimationViewLike.loop(false);
            lottieAnimationViewLike.cancelAnimation();
            lottieAnimationViewLike.clearAnimation();
        }

        // The hot comment list gets a fresh LinearLayoutManager and adapter on each bind. It is
        // shown only when the post has at least one comment; a null or empty list hides it.
        RecyclerView rvHotComment = (RecyclerView) holder.getView(R.id.rvHotComment);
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
        // A tap on any comment opens the post rather than the comment, and the same membership
        // gate as the image grid applies. A first file of type "2" then opens the video details
        // screen. Anything else, including no files, opens the standard details screen. Both
        // intents carry dynamic_id set to the post id.
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if(data.getType().equals("2")&&data.getCircleType().equals("2")&&data.getJoinState().equals("3")){
                    IToastImage.show("加入圈子后才可查看");
                }else{
                    if (data.getFile() != null && data.getFile().size() != 0 &&
                            data.getFile().get(0).getFileType().equals("2")) {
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

        // optionMenus is built once per bind and captured by the vote listener. This way a tapped
        // position maps to the OptionMenu whose id is sent to the server.
        RelativeLayout rlVoteView = holder.getView(R.id.rlVoteView);
        VoteView voteView = holder.getView(R.id.voteView);
        ArrayList<OptionMenu> optionMenus = new ArrayList<OptionMenu>();
        if (data.getVoting() != null) {
            //展示投票
            rlVoteView.setVisibility(View.VISIBLE);

            // index ends as the indexOf position of the chosen option. If several options report
            // isChoose, the last one in the loop wins, and if none do, index stays -1.
            int index = -1;
            List<VoteData.DynamicVotesBean> dynamicVotes = data.getVoting().getDynamicVotes();
            for (VoteData.DynamicVotesBean dynamicVotesBean : dynamicVotes) {
                OptionMenu optionMenu = new OptionMenu(dynamicVotesBean.getOptions(),
                        dynamicVotesBean.getName(),
                        dynamicVotesBean.getPercentage(),
                        dynamicVotesBean.getCount(),
                        dynamicVotesBean.getId());
                optionMenus.add(optionMenu);
                if (dynamicVotesBean.isChoose()) {
                    index = dynamicVotes.indexOf(dynamicVotesBean);
                }
            }
            voteView.initVote(optionMenus);
            //投票动画速率为600毫秒
            voteView.setAnimationRate(600);
            //投票事件监听
            voteView.setVoteListener(new VoteListener() {
                @Override
                public boolean onItemClick(View v, int position, boolean canVote) {
                    // Each tap posts the vote through voteItem. The participant label passed along
                    // is this row's, so voteItem can rewrite it from the reply.
                    voteItem(voteView, v, data.getId(), optionMenus.get(position),
                            (TextView) holder.getView(R.id.tvVoteTotalNumber));
                    return true;
                }
            });
            // A post the user has already voted on passes index to setInitItem. Otherwise endTime
            // decides: a positive value calls resetNumbers, and zero or below calls
            // setVoteEndShoResult. endTime is parsed with Integer.parseInt, so a null or
            // non-numeric value throws NumberFormatException.
            if (data.getVoting().isIsVote()) {
                voteView.setInitItem(index);
            } else {
                if (Integer.parseInt(data.getVoting().getEndTime()) > 0) {
                    voteView.resetNumbers();
                } else {
                    voteView.setVoteEndShoResult();
                }

            }

            // The participant count is concatenated with a fixed suffix. voteItem rewrites the
            // same label after a successful vote.
            holder.setText(R.id.tvVoteTotalNumber, data.getVoting().getParticipateNum() + "人参与");
            TextView tvVoteTime = holder.getView(R.id.tvVoteTime);
            // An endTime above 0 is formatted into the remaining-days text in gray; for example,
            // "3" fills the %s with 3. A value of 0 or less shows the ended text in
            // common_text_red.
            if (Integer.parseInt(data.getVoting().getEndTime()) > 0) {
                tvVoteTime.setText(String.format("还有%s天结束", data.getVoting().getEndTime()));
                tvVoteTime.setTextColor(mContext.getResources().getColor(R.color.text_gray_80));
            } else {
                tvVoteTime.setText("活动已结束");
                tvVoteTime.setTextColor(mContext.getResources().getColor(R.color.common_text_red));
            }
        } else {
            //隐藏投票
            rlVoteView.setVisibility(View.GONE);
        }
        // These child views report taps through BaseQuickAdapter's item child click listener,
        // which whoever owns this adapter attaches. They need no handler here.
        holder.addOnClickListener(R.id.rlPublishInfo)
                .addOnClickListener(R.id.tvAddCircle)
                .addOnClickListener(R.id.tvAlreadyAddCircle)
                .addOnClickListener(R.id.ivShare)
                .addOnClickListener(R.id.ivLike)
                .addOnClickListener(R.id.ivLike2)
                .addOnClickListener(R.id.tvLikeNum)
                .addOnClickListener(R.id.tvApplyingAddCircle);
        holder.addOnClickListener(R.id.ivOneImage);
    }

    /**
     * Sends the vote for the chosen option's id with the current token. On success the whole
     * option list is rebuilt from the server's reply. A reply that is not successful shows its
     * message as a toast. A transport failure shows its error.
     */
    private void voteItem(VoteView voteView, View v, String dynamicId, OptionMenu optionMenu, TextView tvVoteTotalNumber) {
        // The request carries StaticMembers.TOKEN, the post id and the id of the tapped option.
        HttpHelper.getInstance().create(ApiService.class)
                .dynamicVote(StaticMembers.TOKEN, dynamicId, optionMenu.getId())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<VoteData>>() {
                    @Override
                    public void onSuccess(ReturnResult<VoteData> returnResult) {
                        // The rebuild repeats the option loop in convert. Names, percentages,
                        // counts and the chosen flag all come from the reply, so the view shows
                        // the server's totals rather than a local increment.
                        if (returnResult.isSuccess()) {
                            ArrayList<OptionMenu> optionMenus = new ArrayList<OptionMenu>();
                            // data here is the reply's VoteData, not the post entity used in
                            // convert.
                            VoteData data = returnResult.getData();
                            int index = -1;
                            List<VoteData.DynamicVotesBean> dynamicVotes = returnResult.getData().getDynamicVotes();
                            for (VoteData.DynamicVotesBean dynamicVotesBean : dynamicVotes) {
                                OptionMenu optionMenu = new OptionMenu(dynamicVotesBean.getOptions(),
                                        dynamicVotesBean.getName(),
                                        dynamicVotesBean.getPercentage(),
                                        dynamicVotesBean.getCount(),
                                        dynamicVotesBean.getId());
                                optionMenus.add(optionMenu);
                                if (dynamicVotesBean.isChoose()) {
                                    index = dynamicVotes.indexOf(dynamicVotesBean);
                                }
                            }
                            voteView.initVote(optionMenus);
                            //投票动画速率为600毫秒
                            voteView.setAnimationRate(600);
                            // After a successful reply, setInitItem always runs, even with -1 when
                            // no option in the reply is marked chosen.
                            voteView.setInitItem(index);
                            tvVoteTotalNumber.setText(String.format("%s人参与", data.getParticipateNum()));
                        } else {
                            // An unsuccessful reply leaves the vote view unchanged and only shows
                            // the server message.
                            IToast.show(returnResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Only the failure message is shown; the code is not used.
                        IToast.show(msg);
                    }
                });
    }

    /**
     * Rebuilds the chip row from scratch. Existing children are removed first, since the
     * FlowLayout belongs to a recycled row and would otherwise collect chips from earlier posts.
     * Each entry inflates item_fl_show_data, whose root must be a TextView for the cast to hold.
     */
    private void showFlShowData(Context context, ArrayList<FlShowDataEntity> flShowData, FlowLayout
            flSyncCircle) {
        flSyncCircle.removeAllViews();
        for (FlShowDataEntity showData : flShowData) {
            TextView tvSynCircle = (TextView) View.inflate(context, R.layout.item_fl_show_data, null);
            // The typeface is loaded from assets once per chip. The font file must exist in
            // assets, or createFromAsset throws.
            tvSynCircle.setTypeface(Typeface.createFromAsset(context.getAssets(), "PingFang Medium.ttf"));
            // Type selects the left icon: "1" topic, "2" circle, "3" position. Bounds come from
            // the drawable's minimum size because setCompoundDrawables draws nothing without
            // bounds. Any other type leaves the chip's text and icon as inflated.
            if (showData.getType().equals("1")) {
                tvSynCircle.setText(showData.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_topic);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSynCircle.setCompoundDrawables(drawable, null, null, null);
            } else if (showData.getType().equals("2")) {
                tvSynCircle.setText(showData.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_circle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSynCircle.setCompoundDrawables(drawable, null, null, null);
            } else if (showData.getType().equals("3")) {
                tvSynCircle.setText(showData.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_position);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSynCircle.setCompoundDrawables(drawable, null, null, null);
            }
            // Each chip routes its tap through onClickShowData with its own entry.
            tvSynCircle.setOnClickListener(v -> onClickShowData(context, showData));
            flSyncCircle.addView(tvSynCircle);
        }
    }

    /**
     * Type "1" opens the topic homepage with topic_id. Type "2" hands the circle id to
     * JoinCircleHomepageUtils.payCircleTypeJumb. Address chips and any other type do nothing on
     * tap.
     */
    private void onClickShowData(Context context, FlShowDataEntity showData) {
        if (showData.getType().equals("1")) {
            //跳话题详情
            Intent topicHomeIntent = new Intent(context, TopicHomepageActivity.class);
            topicHomeIntent.putExtra("topic_id", showData.getTopicId());
            context.startActivity(topicHomeIntent);
        } else if (showData.getType().equals("2")) {
            //跳圈子详情
            JoinCircleHomepageUtils.payCircleTypeJumb(context, showData.getCircleId());

        }
    }

    /**
     * Decides the visibility, mention styling and truncation of the post text. Text is measured
     * with a StaticLayout that uses the view's own paint and the screen width minus 32 dp; for
     * example, 1080 px at density 3 gives 984 px. getContent must be non-null, because trim is
     * called before any other check.
     */
    private void showDynamicContent(DynamicListEntity data, TextView dynamicContentTv) {
        // The view is shown when the trimmed content is non-empty or at least one user is
        // mentioned. Otherwise it is hidden in the final branch.
        if (!TextUtils.isEmpty(data.getContent().trim()) || (data.getRemindUsers() != null && !data.getRemindUsers().isEmpty())) {
            dynamicContentTv.setVisibility(View.VISIBLE);
            TextPaint textPaint = dynamicContentTv.getPaint();
            int textWidth = mContext.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(mContext, 32);
            // Each mention is written as "@", the nickname and a space, in list order, and the
            // content follows. With users A and B and content "hi", the measured text is "@A @B
            // hi".
            if (data.getRemindUsers() != null && !data.getRemindUsers().isEmpty()) {
                List<RemindUsers> remindUserList = data.getRemindUsers();
                StringBuilder remindUser = new StringBuilder();
                for (int i = 0; i < remindUserList.size(); i++) {
                    String remindName = remindUserList.get(i).getNickName();
                    remindUser.append("@" + remindName + " ");
                }
                remindUser.append(data.getContent());
                //计算可以显示的字数
                StaticLayout staticLayout = new StaticLayout(remindUser, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F,
                        0.0F, false);
                int lineCount = staticLayout.getLineCount();
                if (lineCount > 3 && remindUser.toString().trim().replace("\n", "").length() > 5) {
                    // end is the index just before the fourth line starts, and start the index
                    // just before the third line starts, so end - start is the third line's
                    // length. For line starts 0, 20, 40 and 60, end is 59 and start is 39. The
                    // difference, 20, is at least 15, so the text is cut at 57, leaving room for
                    // the suffix. A short third line keeps everything up to end.
                    int end = staticLayout.getLineStart(3) - 1;
                    int start = staticLayout.getLineStart(2) - 1;
                    String ellipsis = "";
                    if ((end - start) >= 15) {
                        ellipsis = remindUser.toString().substring(0, end - 2) + "...全部";
                    } else {
                        ellipsis = remindUser.toString().substring(0, end) + "...全部";
                    }

                    // The suffix is five characters: three dots and two letters. So
                    // ellipsis.length() - 5 marks where the whole suffix begins, and
                    // ellipsis.length() - 3 marks its last three characters.
                    SpannableString spannableStringBuilder = new SpannableString(ellipsis);
                    SpannableString content = new SpannableString(remindUser);
                    // Each nickname is matched literally, through Pattern.quote, over the full
                    // untruncated text. Because the kept text is a prefix of that text, match
                    // positions line up with the truncated string. A match that ends past the
                    // start of the suffix stops the scan for that user.
                    for (int i = 0; i < remindUserList.size(); i++) {
                        String remindName = remindUserList.get(i).getNickName();
                        String pattern = "@" + Pattern.quote(remindName);
                        Pattern p = Pattern.compile(pattern);
                        Matcher m = p.matcher(content);
                        while (m.find()) {
                            int startRemind = m.start();
                            int endRemind = m.end();
                            if (endRemind > ellipsis.length() - 5) {
                                break;
                            }
                            if (spannableStringBuilder.toString().contains(remindUserList.get(i).getNickName())) {
                                // finalI copies the loop index because the anonymous span can only
                                // capture effectively final locals.
                                int finalI = i;
                                spannableStringBuilder.setSpan(new ClickableSpan() {//需要clickabelSpan
                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false); //去除下划线
                                    }

                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        // A mention of the signed-in user, compared against
                                        // StaticMembers.USER_ID, opens the own-profile screen with
                                        // no extra. Anyone else opens the visitor profile with
                                        // personal_id set.
                                        if (StaticMembers.USER_ID.equals(remindUserList.get(finalI).getUserId())) {
                                            Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                            intent.putExtra("personal_id", remindUserList.get(finalI).getUserId());
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }, startRemind, endRemind, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), startRemind, endRemind, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), 0, spannableStringBuilder.toString().length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }

                    }
                    // This click opens the post behind the same membership gate used elsewhere,
                    // and it covers only the last three suffix characters. The gray color below
                    // spans all five.
                    spannableStringBuilder.setSpan(new ClickableSpan() {//需要clickabelSpan
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false); //去除下划线
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            if(data.getType().equals("2")&&data.getCircleType().equals("2")&&data.getJoinState().equals("3")){
                                IToastImage.show("加入圈子后才可查看");
                            }else{
                                if (data.getFile() != null && data.getFile().size() != 0 &&
                                        data.getFile().get(0).getFileType().equals("2")) {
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
                    }, ellipsis.length() - 3, ellipsis.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), ellipsis.length() - 5, ellipsis.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod lets the TextView pass taps to its ClickableSpans;
                    // without it, mention and suffix links would not respond.
                    dynamicContentTv.setMovementMethod(LinkMovementMethod.getInstance());
                    dynamicContentTv.setText(spannableStringBuilder);
                    dynamicContentTv.setSelected(true);
                } else {
                    // Text that is not truncated: every literal match of each nickname anywhere in
                    // the text becomes an orange profile link. This includes matches of "@name"
                    // that occur inside the content itself.
                    SpannableString spannableStringBuilder1 = new SpannableString(remindUser);
                    for (int i = 0; i < remindUserList.size(); i++) {
                        String remindName = remindUserList.get(i).getNickName();
                        String pattern = "@" + Pattern.quote(remindName);
                        Pattern p = Pattern.compile(pattern);
                        Matcher m = p.matcher(new SpannableString(remindUser));
                        while (m.find()) {
                            int startRemind = m.start();
                            int endRemind = m.end();
                            int finalI = i;
                            spannableStringBuilder1.setSpan(new ClickableSpan() {//需要clickabelSpan
                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false); //去除下划线
                                }

                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (StaticMembers.USER_ID.equals(remindUserList.get(finalI).getUserId())) {
                                        Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                        intent.putExtra("personal_id", remindUserList.get(finalI).getUserId());
                                        mContext.startActivity(intent);
                                    }
                                }
                            }, startRemind, endRemind, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), startRemind, endRemind, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    dynamicContentTv.setMovementMethod(LinkMovementMethod.getInstance());
                    dynamicContentTv.setText(spannableStringBuilder1);
                }

            } else {
                // Without mentions, the raw content is measured untrimmed, so leading or trailing
                // blank lines count toward the three-line limit.
                StaticLayout staticLayout = new StaticLayout(data.getContent(), textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F,
                        0.0F, false);
                int lineCount = staticLayout.getLineCount();
                if (lineCount > 3) {
                    // Content over three lines but with at most five characters besides newlines
                    // is not truncated. For example, "a\nb\nc\nd" is shown as "abcd" on one line.
                    if (data.getContent().trim().replace("\n", "").length() > 5) {
                        int end = staticLayout.getLineStart(3) - 1;
                        int start = staticLayout.getLineStart(2) - 1;
                        String ellipsis = "";
                        if ((end - start) >= 15) {
                            // Same cut rule as the mention branch, applied to the content alone.
                            ellipsis = data.getContent().substring(0, end - 2) + "...全部";
                        } else {
                            ellipsis = data.getContent().substring(0, end) + "...全部";
                        }
                        SpannableString spannableStringBuilder = new SpannableString(ellipsis);
                        // In this branch, the click span and the gray color both cover the whole
                        // five-character suffix.
                        spannableStringBuilder.setSpan(new ClickableSpan() {//需要clickabelSpan
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false); //去除下划线
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                                if(data.getType().equals("2")&&data.getCircleType().equals("2")&&data.getJoinState().equals("3")){
                                    IToastImage.show("加入圈子后才可查看");
                                }else{
                                    if (data.getFile() != null && data.getFile().size() != 0 &&
                                            data.getFile().get(0).getFileType().equals("2")) {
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
                        }, ellipsis.length() - 5, ellipsis.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), ellipsis.length() - 5, ellipsis.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dynamicContentTv.setText(spannableStringBuilder);
                        dynamicContentTv.setSelected(true);
                    } else {
                        dynamicContentTv.setText(data.getContent().replace("\n", ""));
                    }
                } else {
                    // Three lines or fewer show the trimmed content unchanged.
                    dynamicContentTv.setText(data.getContent().trim());
                }
            }
        } else {
            // Reached when the content is blank after trimming and no one is mentioned.
            dynamicContentTv.setVisibility(View.GONE);
        }
    }
}
