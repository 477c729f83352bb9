/*
 * Binds one feed entry into a recycled list row: the publisher header and badges, the post text
 * with tappable @mentions and an expand/collapse toggle, a video cover or an image banner, chips
 * for topic, circles and location, hot comments, the comment count and an optional vote. convert
 * runs for each bound row and hands the work to initContent, initBannerOrVideo and showFlShowData,
 * while vote taps go to voteItem, which rebuilds the VoteView from the server reply. Most views
 * are first hidden or reset and then switched on per entry, because a recycled row keeps whatever
 * state its previous entry left. Taps on header and action views are only registered with
 * addOnClickListener, so the screen that owns the adapter must handle them.
 */
package com.mimenia.network.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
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
import com.mimenia.network.bean.VoteData;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicBigImgActivity;
import com.mimenia.network.dynamic.bean.FlShowDataEntity;
import com.mimenia.network.dynamic.fragment.VideoCommentFirstBottomDialogFragment;
import com.mimenia.network.homepage.bean.Attention2Entity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import com.mimenia.network.topic.TopicHomepageActivity;
import com.mimenia.network.utils.DeviceInfoUtils;
import com.mimenia.network.utils.GlideImageLoader2;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.JoinCircleHomepageUtils;
import com.mimenia.network.utils.VideoUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * mContext is cast to Activity and to AppCompatActivity further down, so the adapter has to be
 * created with an AppCompatActivity context or those casts throw ClassCastException.
 */
public class Attention2Adapter extends BaseQuickAdapter<Attention2Entity, BaseViewHolder> {

    /**
     * Static and reassigned on every convert call, so it is shared by all instances and only
     * refers to the hot-comment adapter of the row bound most recently.
     */
    public static DynamicListCommentAdapter dynamicListCommentAdapter;

    private int maxLine = 2;
    private final FeedListener feedListener;

    /**
     * The layout id and the starting list go straight to BaseQuickAdapter; the listener is kept in
     * a final field.
     */
    public Attention2Adapter(int layoutResId, FeedListener feedListener, List<Attention2Entity> data) {
        super(layoutResId, data);
        this.feedListener = feedListener;
    }

    /**
     * Called by the base adapter each time a row is bound or rebound. Entry fields are compared
     * with equals and parsed with Integer.parseInt, so type, comment count and vote end time must
     * be non-null, and the counts must be numeric strings.
     */
    @Override
    protected void convert(BaseViewHolder helper, Attention2Entity data) {
        // The publish time gets a leading middle dot; the two counts are written as they are.
        helper.setText(R.id.tvPublishTime, "·" + data.getPublishTime())
                .setText(R.id.tvAttentionCommentNum, data.getCommentCount())
                .setText(R.id.tvLikeNum, data.getLikeCount());

        TextView tvPublishName = helper.getView(R.id.tvPublishName);
        // The name must carry no icon and no drawable padding, whatever the reused view showed
        // before.
        tvPublishName.setCompoundDrawables(null, null, null, null);
        tvPublishName.setCompoundDrawablePadding(EasyUtil.dip2px(mContext, 0));
        initContent((TextView) helper.getView(R.id.tvAttentionContent), data);
        // An empty or null logo URL falls back to the bundled default avatar rather than leaving
        // the previous row's picture in place.
        if (!TextUtils.isEmpty(data.getPublisherLogo())) {
            ImageUtil.showUrlImage(mContext, (ImageView) helper.getView(R.id.ivPublisherLogo), data.getPublisherLogo());
        } else {
            ImageUtil.showLocalImage(mContext, (ImageView) helper.getView(R.id.ivPublisherLogo), R.mipmap.user_default_header);
        }
        helper.setText(R.id.tvPublishName, data.getPublisherName());
        // All four badges are hidden first, so the branches below only need to turn on the ones
        // that apply. Without this, a recycled row would keep badges from an earlier entry.
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
        ((TextView) helper.getView(R.id.tvPublishName)).setTextColor(mContext.getResources().getColor(R.color.color_black_1A));
        // type  1用户动态 2圈子动态
        if (data.getType().equals("1")) {
            // 是否是付费圈 1 普通圈 2 付费圈
            if (!TextUtils.isEmpty(data.getCircleType()) && data.getCircleType().equals("2")) {
                // User posts in type "1" show the pay badge only when circleType is exactly "2".
                helper.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
            }

            // 1 官方 2 kol
            if (data.getOfficial() != null && data.getOfficial().equals("1")) {
                // official "1" shows the official badge and "2" shows the KOL badge. Any other
                // value, null included, leaves both hidden.
                helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            } else if (data.getOfficial() != null && data.getOfficial().equals("2")) {
                helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            } else {
                // 没有标记
                helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            }

        } else if (data.getType().equals("2")) {
            // 1 普通圈子 2 品牌圈。 3官方圈
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getCircleClassify()) && data.getCircleClassify().equals("1")) {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(data.getCircleClassify()) && data.getCircleClassify().equals("2")) {
                // Only the brand case changes the name color. Every other case keeps the default
                // black that was set just before the type checks.
                helper.getView(R.id.ivBrandMark).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tvPublishName)).setTextColor(mContext.getResources().getColor(R.color.brand_mark_color));
            } else if (!TextUtils.isEmpty(data.getCircleClassify()) && data.getCircleClassify().equals("3")) {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            }
            // 是否是付费圈 1 普通圈 2 付费圈
            if (!TextUtils.isEmpty(data.getCircleType()) && data.getCircleType().equals("2")) {
                // The pay badge rule is the same as for user posts. A type other than "1" or "2"
                // skips both blocks, so all badges stay hidden.
                helper.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
            }
        }

        // Video or images are laid out before the like state and the chips. The method hides its
        // own containers first, so call order relative to the rest of convert does not matter.
        initBannerOrVideo(helper, data);     // 初始化多图或视频

        LottieAnimationView ivLikeAnimation = helper.getView(R.id.ivLike);
        ImageView ivLikeSolid = helper.getView(R.id.ivLike2);
        // A liked entry shows the static filled icon. An unliked one shows the Lottie view, which
        // is reloaded and stopped with looping off so that a recycled row does not keep playing a
        // like animation started for an earlier entry.
        if (data.isLike()) {
            ivLikeSolid.setVisibility(View.VISIBLE);
            ivLikeAnimation.setVisibility(View.GONE);
        } else {
            ivLikeAnimation.setVisibility(View.VISIBLE);
            ivLikeSolid.setVisibility(View.GONE);
            ivLikeAnimation.setAnimation("dynamic_like.json");
            ivLikeAnimation.loop(false);
            ivLikeAnimation.cancelAnimation();
            ivLikeAnimation.clearAnimation();
        }

        // 是否是我的动态
        if (data.isIsDelete()) {
            // Both branches make the more and share buttons visible, so the result here does not
            // depend on isIsDelete.
            helper.getView(R.id.ivMore).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivShare).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivMore).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivShare).setVisibility(View.VISIBLE);
        }

        // 同步话题
        ArrayList<FlShowDataEntity> flShowData = new ArrayList<>();
        // Chips are collected in a fixed order: topic first, then circles, then location. A topic
        // chip needs both an id and a title.
        if (!TextUtils.isEmpty(data.getTopicId()) && !TextUtils.isEmpty(data.getTopicTitle())) {
            FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
            flShowDataEntity.setType("1");
            flShowDataEntity.setTopicId(data.getTopicId());
            flShowDataEntity.setText(data.getTopicTitle());
            flShowData.add(flShowDataEntity);
        }
        // 是否同步圈子
        List<DynamicBelongCircle> dynamicAscriptions = data.getDynamicAscriptions();
        // getDynamicAscriptions must not be null because isEmpty is called on it. Each circle
        // becomes a type "2" chip carrying its belongId, in list order.
        if (!dynamicAscriptions.isEmpty()) {
            for (int i = 0; i < dynamicAscriptions.size(); i++) {
                FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
                flShowDataEntity.setType("2");
                flShowDataEntity.setCircleId(dynamicAscriptions.get(i).getBelongId());
                flShowDataEntity.setText(dynamicAscriptions.get(i).getBelongName());
                flShowData.add(flShowDataEntity);
            }
        }

        // 地理位置
        if (!TextUtils.isEmpty(data.getAddress())){
            // The location chip is type "3" and carries only text. onClickShowData does nothing
            // for this type, so tapping it has no effect.
            FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
            flShowDataEntity.setType("3");
            flShowDataEntity.setText(data.getAddress());
            flShowData.add(flShowDataEntity);
        }

        FlowLayout flSyncCircle = helper.getView(R.id.fl_sync_circle);
        // With no chips the whole flow layout is hidden. Otherwise it is rebuilt from scratch by
        // showFlShowData.
        if (flShowData.isEmpty()) {
            flSyncCircle.setVisibility(View.GONE);
        } else {
            flSyncCircle.setVisibility(View.VISIBLE);
            showFlShowData(mContext, flShowData, flSyncCircle);
        }

        // 热门评论
        RecyclerView rvHotComment = helper.getView(R.id.rvHotComment);
        // A fresh comment adapter is created on every bind. Nested scrolling is off so the inner
        // list does not scroll on its own inside the feed.
        rvHotComment.setHasFixedSize(true);
        rvHotComment.setNestedScrollingEnabled(false);
        rvHotComment.setLayoutManager(new LinearLayoutManager(mContext));
        dynamicListCommentAdapter = new DynamicListCommentAdapter(R.layout.item_comment_text, new ArrayList<>());
        rvHotComment.setAdapter(dynamicListCommentAdapter);
        // Null or empty comments hide the list, but the empty adapter is still attached.
        // replaceData fills it only when there is something to show.
        if (data.getComments() != null && !data.getComments().isEmpty()) {
            rvHotComment.setVisibility(View.VISIBLE);
            dynamicListCommentAdapter.replaceData(data.getComments());
        } else {
            rvHotComment.setVisibility(View.GONE);
        }
        dynamicListCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping any hot comment opens the comment bottom sheet for the whole entry. It
                // passes the entry id, the like count as a string, an empty listener and "2". The
                // getSupportFragmentManager call needs mContext to be an AppCompatActivity.
                VideoCommentFirstBottomDialogFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(),
                        data.getId(), String.valueOf(data.getLikeCount()), new VideoCommentFirstBottomDialogFragment.DynamicListener() {
                        }, "2");
            }
        });

        // 全部评论
        TextView tvCommentNum = helper.getView(R.id.tvCommentNum);
        LinearLayout liLoading = helper.getView(R.id.liLoading);
        // The comment count is parsed twice as an int. For example, "0" hides the loading row, "2"
        // shows it without a total, and "5" shows it along with the text 共5条评论.
        if (Integer.parseInt(data.getCommentCount()) > 0) {
            liLoading.setVisibility(View.VISIBLE);
            if (Integer.parseInt(data.getCommentCount()) > 2) {
                tvCommentNum.setVisibility(View.VISIBLE);
                tvCommentNum.setText("共" + data.getCommentCount() + "条评论");
            } else {
                tvCommentNum.setVisibility(View.GONE);
            }
        } else {
            liLoading.setVisibility(View.GONE);
        }

        //设置VoteView
        RelativeLayout rlVoteView = helper.getView(R.id.rlVoteView);
        VoteView voteView = helper.getView(R.id.voteView);
        View dynamicListVoteView = helper.getView(R.id.dynamic_list_vote_view);
        // A null voting object hides both vote containers. Otherwise the options are rebuilt on
        // every bind.
        if (data.getVoting() != null) {
            rlVoteView.setVisibility(View.VISIBLE);
            dynamicListVoteView.setVisibility(View.VISIBLE);
            ArrayList<OptionMenu> optionMenus = new ArrayList<>();
            // Stays -1 when no option is flagged as chosen. The VoteView then gets -1 if the entry
            // is marked as already voted.
            int index = -1;        //默认投票的选中下标
            List<VoteData.DynamicVotesBean> dynamicVotes = data.getVoting().getDynamicVotes();
            // Each server option becomes an OptionMenu carrying options text, name, percentage,
            // count and id. index ends at the indexOf position of the last option flagged chosen.
            for (VoteData.DynamicVotesBean item : dynamicVotes) {
                optionMenus.add(new OptionMenu(item.getOptions(), item.getName(), item.getPercentage(), item.getCount(), item.getId()));
                if (item.isChoose()) {
                    index = dynamicVotes.indexOf(item);
                }
            }
            voteView.initVote(optionMenus);
            voteView.setAnimationRate(600L);
            // A tap sends the tapped option to voteItem along with this row's participant-count
            // view. The VoteView is redrawn only when the server reply arrives.
            voteView.setVoteListener(new VoteListener() {
                @Override
                public boolean onItemClick(View view, int position, boolean canVote) {
                    voteItem(voteView, view, data.getId(), optionMenus.get(position), helper.getView(R.id.tvVoteTotalNumber));
                    return true;
                }
            });

            // There are three display states. If already voted, the chosen option is shown. If not
            // voted and endTime parses above zero, the counts are reset so the user can vote.
            // Otherwise the final results are shown.
            if (data.getVoting().isIsVote()) {
                //已经投过了
                voteView.setInitItem(index);
            } else if (Integer.parseInt(data.getVoting().getEndTime()) > 0) {
                //没有投票，投票没有到期
                voteView.resetNumbers();
            } else {
                // Reached when the user has not voted and endTime parses to zero or less.
                voteView.setVoteEndShoResult();
            }

            // 人员数量
            helper.setText(R.id.tvVoteTotalNumber, data.getVoting().getParticipateNum() + "人参与");

            // 时间
            TextView tvVoteTime = helper.getView(R.id.tvVoteTime);
            // endTime is treated as days remaining. For example, "3" gives 还有3天结束 in gray, while
            // "0" or a negative value gives 活动已结束 in red.
            if (Integer.parseInt(data.getVoting().getEndTime()) > 0) {
                tvVoteTime.setText(String.format("还有%s天结束", data.getVoting().getEndTime()));
                tvVoteTime.setTextColor(mContext.getResources().getColor(R.color.text_gray_80));
            } else {
                tvVoteTime.setText("活动已结束");
                tvVoteTime.setTextColor(mContext.getResources().getColor(R.color.common_text_red));
            }

        } else {
            // Both the vote container and the separate vote view are hidden, so a recycled row
            // that once showed a vote does not show it again.
            rlVoteView.setVisibility(View.GONE);
            dynamicListVoteView.setVisibility(View.GONE);
        }

        // 设置不同的点击事件
        helper.addOnClickListener(R.id.ivPublisherLogo)
                .addOnClickListener(R.id.rlSyncCircle)
                .addOnClickListener(R.id.ivLike)
                .addOnClickListener(R.id.ivLike2)
                .addOnClickListener(R.id.tvAttentionCommentNum)
                .addOnClickListener(R.id.ivMore)
                .addOnClickListener(R.id.ivShare)
                .addOnClickListener(R.id.liLoading);
    }

    /**
     * 投票
     */
    private void voteItem(VoteView voteView, View view, String id, OptionMenu optionMenu, TextView tvVoteTotalNumber) {
        //网络请求
        HttpHelper.getInstance().create(ApiService.class)
                .dynamicVote(StaticMembers.TOKEN, id, optionMenu.getId())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<VoteData>>() {

                    // A success flag in the reply replaces the VoteView contents with the server's
                    // fresh option list. A false flag only shows the server message and leaves the
                    // view as it was.
                    @Override
                    public void onSuccess(ReturnResult<VoteData> returnResult) {
                        if (returnResult.isSuccess()) {
                            ArrayList<OptionMenu> optionMenuList = new ArrayList<>();
                            VoteData data = returnResult.getData();
                            List<VoteData.DynamicVotesBean> dynamicVotes = returnResult.getData().getDynamicVotes();
                            // Computed the same way as in convert, so -1 means the reply flagged
                            // no option as chosen.
                            int checkedIndex = -1;
                            for (VoteData.DynamicVotesBean item : dynamicVotes) {
                                optionMenuList.add(new OptionMenu(item.getOptions(), item.getName(), item.getPercentage(), item.getCount(), item.getId()));
                                if (item.isChoose()) {
                                    checkedIndex = dynamicVotes.indexOf(item);
                                }
                            }
                            // The order matters: initVote loads the new options, the animation
                            // rate is set, and then setInitItem shows the chosen option with its
                            // results. The count text is written to the view that was captured
                            // when the row was bound.
                            voteView.initVote(optionMenuList);
                            voteView.setAnimationRate(600L);
                            voteView.setInitItem(checkedIndex);
                            tvVoteTotalNumber.setText(String.format("%s人参与", data.getParticipateNum()));

                        } else {
                            IToast.show(returnResult.getMessage());
                        }
                    }

                    // Transport or server failures only show the message. The VoteView keeps its
                    // earlier state.
                    @Override
                    public void onFailure(String msg, int code) {
                        IToast.show(msg);
                    }
                });
    }

    // 显示同步话题或圈子数据
    private void showFlShowData(Context context, ArrayList<FlShowDataEntity> flShowData, FlowLayout flSyncCircle) {
        // The existing chips are cleared first, so rebinding a recycled row does not pile new
        // chips onto the old ones.
        flSyncCircle.removeAllViews();
        for (FlShowDataEntity flShowDataEntity : flShowData) {
            // Each chip is inflated without a parent, so the item layout's root must be a
            // TextView. The font is loaded from the assets folder again for every chip.
            TextView tvFlItem = (TextView) View.inflate(context, R.layout.item_fl_show_data, null);
            tvFlItem.setTypeface(Typeface.createFromAsset(context.getAssets(), "PingFang Medium.ttf"));
            // 处理话题
            if (flShowDataEntity.getType().equals("1")) {
                tvFlItem.setText(flShowDataEntity.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_topic);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvFlItem.setCompoundDrawables(drawable, null, null, null);
            } else if (flShowDataEntity.getType().equals("2")) {
                // 处理圈子
                tvFlItem.setText(flShowDataEntity.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_circle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvFlItem.setCompoundDrawables(drawable, null, null, null);
            } else if (flShowDataEntity.getType().equals("3")){
                // 处理地理位置
                tvFlItem.setText(flShowDataEntity.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_position);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvFlItem.setCompoundDrawables(drawable, null, null, null);
            }
            // Each chip's lambda captures its own entity, so a tap always routes the data of that
            // chip.
            tvFlItem.setOnClickListener(v -> onClickShowData(context, flShowDataEntity));
            flSyncCircle.addView(tvFlItem);
        }
    }

    /**
     * A topic chip opens the topic page with the id under "topic_id". A circle chip hands its id
     * to JoinCircleHomepageUtils. Location and any other type are ignored.
     */
    private void onClickShowData(Context context, FlShowDataEntity showData) {
        if (showData.getType().equals("1")) {
            // 话题
            Intent intent = new Intent(context, TopicHomepageActivity.class);
            intent.putExtra("topic_id", showData.getTopicId());
            context.startActivity(intent);
        } else if (showData.getType().equals("2")) {
            // 圈子
            JoinCircleHomepageUtils.payCircleTypeJumb(context, showData.getCircleId());
        }
    }

    /**
     * 初始化多图和视频
     */
    private void initBannerOrVideo(BaseViewHolder helper, Attention2Entity data) {
        // The landscape video, portrait video and image containers are all hidden first. Only the
        // branch below reopens one of them.
        helper.getView(R.id.rlVideoShow).setVisibility(View.GONE);
        RelativeLayout rlImagesShow = helper.getView(R.id.rlImagesShow);
        RelativeLayout rlVideoShow2 = helper.getView(R.id.rlVideoShow2);
        Banner banner = helper.getView(R.id.banner);
        TextView tvImageNum = helper.getView(R.id.tvImageNum);
        TextView tvImageTotal = helper.getView(R.id.tvImageTotal);
        rlImagesShow.setVisibility(View.GONE);
        rlVideoShow2.setVisibility(View.GONE);
        // 视频
        List<Resource> file = data.getFile();
        // getFile must not be null. An empty list returns here with all three containers hidden.
        if (file.size() < 1) {
            return;
        }
        // Only the first file decides the layout. fileType "2" is handled as a video; anything
        // else goes to the image banner.
        if (file.get(0).getFileType().equals("2")) {
            // The landscape container is made visible and then hidden again. It ends hidden here,
            // and only the size checks below reopen one of the two video containers.
            helper.getView(R.id.rlVideoShow).setVisibility(View.VISIBLE);
            RelativeLayout rlVideoShow = helper.getView(R.id.rlVideoShow);
            rlVideoShow.setVisibility(View.GONE);
            rlVideoShow2.setVisibility(View.GONE);
            ImageView ivVideoCover = helper.getView(R.id.ivVideoCover);
            ImageView ivVideoCover2 = helper.getView(R.id.ivVideoCover2);
            TextView tvVideoLong = helper.getView(R.id.tvVideoLong);
            TextView tvVideoLong2 = helper.getView(R.id.tvVideoLong2);
            // With a recorded width, the sizes are compared as floats. For example, 1920x1080 uses
            // the landscape container, while 1080x1920 or a square 1080x1080 uses the portrait
            // one. The height string must parse, or Float.valueOf throws.
            if (!TextUtils.isEmpty(file.get(0).getFileWidth())) {
                Float width = Float.valueOf(file.get(0).getFileWidth());
                Float height = Float.valueOf(file.get(0).getFileHeight());
                if (width > height) {
                    rlVideoShow.setVisibility(View.VISIBLE);
                    // 给首页的视频封面赋值
                    Glide.with(mContext)
                            .load(data.getFile().get(0).getCoverUrl())
                            .into(ivVideoCover);
                } else {
                    rlVideoShow2.setVisibility(View.VISIBLE);
                    // 给首页的视频封面赋值
                    Glide.with(mContext)
                            .load(data.getFile().get(0).getCoverUrl())
                            .into(ivVideoCover2);
                }
            } else {
                // Without a stored width, the size and rotation come from VideoUtils for the file
                // URL. A rotation of exactly "90" always picks portrait; any other rotation, such
                // as "270", falls back to comparing width and height as ints.
                VideoUtils.VideoInfo netVideoInfo = VideoUtils.getNetVideoInfo(file.get(0).getFileUrl());
                if (!netVideoInfo.getRotation().equals("90")) {
                    if (Integer.parseInt(netVideoInfo.getWidth()) > Integer.parseInt(netVideoInfo.getHeight())) {
                        rlVideoShow.setVisibility(View.VISIBLE);
                        // 给首页的视频封面赋值
                        Glide.with(mContext)
                                .load(data.getFile().get(0).getCoverUrl())
                                .into(ivVideoCover);
                    } else {
                        rlVideoShow2.setVisibility(View.VISIBLE);
                        // 给首页的视频封面赋值
                        Glide.with(mContext)
                                .load(data.getFile().get(0).getCoverUrl())
                                .into(ivVideoCover2);
                    }
                } else {
                    // 视频旋转 90 度
                    rlVideoShow2.setVisibility(View.VISIBLE);
                    // 给首页的视频封面赋值
                    Glide.with(mContext)
                            .load(data.getFile().get(0).getCoverUrl())
                            .into(ivVideoCover2);
                }
            }
        } else {
            // 多张图的显示位置
            rlImagesShow.setVisibility(View.VISIBLE);
            // The image container's height is computed from the tallest image so the banner is
            // sized before it starts.
            ViewGroup.LayoutParams imageShowLp = rlImagesShow.getLayoutParams();
            if (data.getFile() != null && data.getFile().size() > 0) {
                String dataItemHeight = null;
                // The screen width comes from the Activity's display, so mContext must be an
                // Activity.
                int screenWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
                // 获取到这一条动态中高度最高的
                int dataItemNum = 0;
                // Scans for the tallest image, cutting any decimal part off the height string. For
                // example, heights "800.5", "1200" and "600" give "800", which is replaced by
                // "1200" at index 1. If the first file has width or height "0", its height becomes
                // the pixel value of 274dp instead.
                for (int t = 0; t < data.getFile().size(); t++) {
                    if (t == 0) {
                        if (!TextUtils.isEmpty(data.getFile().get(t).getFileWidth()) && data.getFile().get(t).getFileWidth().equals("0")
                                || !TextUtils.isEmpty(data.getFile().get(t).getFileHeight()) && data.getFile().get(t).getFileHeight().equals("0")) {
                            dataItemHeight = String.valueOf(EasyUtil.dip2px(mContext, 274));
                        } else {
                            if (!TextUtils.isEmpty(data.getFile().get(t).getFileHeight()) && data.getFile().get(t).getFileHeight().contains(".")) {
                                dataItemHeight = data.getFile().get(t).getFileHeight().substring(0, data.getFile().get(t).getFileHeight().indexOf("."));
                            } else {
                                dataItemHeight = data.getFile().get(t).getFileHeight();
                            }
                        }
                    }
                    // Later files take part only when neither width nor height is "0". Their
                    // height is compared with the current maximum only when both strings are
                    // non-empty.
                    if (t > 0 && (TextUtils.isEmpty(data.getFile().get(t).getFileWidth()) || !data.getFile().get(t).getFileWidth().equals("0")) && (TextUtils.isEmpty(data.getFile().get(t).getFileHeight()) || !data.getFile().get(t).getFileHeight().equals("0"))) {
                        String dataItemHeight1;
                        if (!TextUtils.isEmpty(data.getFile().get(t).getFileHeight()) && data.getFile().get(t).getFileHeight().contains(".")) {
                            dataItemHeight1 = data.getFile().get(t).getFileHeight().substring(0, data.getFile().get(t).getFileHeight().indexOf("."));
                        } else {
                            dataItemHeight1 = data.getFile().get(t).getFileHeight();
                        }
                        if (!TextUtils.isEmpty(dataItemHeight1) && !TextUtils.isEmpty(dataItemHeight)) {
                            if (Integer.parseInt(dataItemHeight1) > Integer.parseInt(dataItemHeight)) {
                                dataItemHeight = dataItemHeight1;
                                dataItemNum = t;
                            }
                        }
                    }
                }
                // The width used is that of the tallest image, with any decimal part cut off. It
                // falls back to the device width when that width is empty or exactly "0".
                String maxItemWidth = !TextUtils.isEmpty(data.getFile().get(dataItemNum).getFileWidth()) && data.getFile().get(dataItemNum).getFileWidth().contains(".")
                        ? data.getFile().get(dataItemNum).getFileWidth().substring(0, data.getFile().get(dataItemNum).getFileWidth().indexOf("."))
                        : !TextUtils.isEmpty(data.getFile().get(dataItemNum).getFileWidth()) && !data.getFile().get(dataItemNum).getFileWidth().equals("0")
                        ? data.getFile().get(dataItemNum).getFileWidth()
                        : String.valueOf(DeviceInfoUtils.getDeviceWidth(mContext));
                // The height keeps the tallest image's aspect ratio across the full screen width,
                // in integer arithmetic. For example, 1080 * 1200 / 900 = 1440 px, clamped to
                // 500dp. A zero screen width or an empty or "0" height uses 274dp instead.
                if (screenWidth != 0 && !TextUtils.isEmpty(dataItemHeight) && !dataItemHeight.equals("0")) {
                    imageShowLp.height = screenWidth * Integer.parseInt(dataItemHeight) / Integer.parseInt(maxItemWidth);   // 图片的高
                    if (imageShowLp.height > (EasyUtil.dip2px(mContext, 500))) {
                        imageShowLp.height = (EasyUtil.dip2px(mContext, 500));
                    }
                } else {
                    imageShowLp.height = (EasyUtil.dip2px(mContext, 274));
                }
            }

            if (data.getFile() != null && data.getFile().size() > 0) {
                // A counter appears only for more than one image. It starts at "1" and shows the
                // total as, for example, "/3".
                banner.setVisibility(View.VISIBLE);
                if (data.getFile().size() > 1) {
                    tvImageNum.setVisibility(View.VISIBLE);
                    tvImageTotal.setVisibility(View.VISIBLE);
                    tvImageNum.setText(String.valueOf(1));
                    tvImageTotal.setText("/" + data.getFile().size());
                } else {
                    tvImageNum.setVisibility(View.GONE);
                    tvImageTotal.setVisibility(View.GONE);
                }
                //设置样式，里面有很多种样式可以自己都看看效果
                banner.setBannerStyle(0);
                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader2());
                //设置图片网址或地址的集合
                banner.setImages(file);
                //设置轮播的动画效果,内含多种特效，可点入方法内查找后内逐一体验
                banner.setBannerAnimation(Transformer.Default);
                //轮播时间
                banner.setDelayTime(3000);
                //设置是否为自动轮播，默认是true
                banner.isAutoPlay(false);
                //设置指示器的位置，小点点，居中
                banner.setIndicatorGravity(6)
                        .start();
                //设置点击事件
                banner.setOnBannerListener(new OnBannerListener() {
                    // Tapping a page opens the large-image screen with the whole file list under
                    // "resourceDate" and the tapped position under "clickPosition". The list is
                    // cast to Serializable, so its implementation must be serializable.
                    @Override
                    public void OnBannerClick(int position) {
                        Intent intent = new Intent(mContext, DynamicBigImgActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("resourceDate", (Serializable) data.getFile());
                        intent.putExtras(bundle);
                        intent.putExtra("clickPosition", position);
                        mContext.startActivity(intent);
                    }
                });
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The counter shows position as given, except when it exceeds the image
                        // count. For example, with 3 images, position 2 shows 2 and position 4
                        // shows 3.
                        if (position > data.getFile().size()) {
                            tvImageNum.setText(String.valueOf(position - 1));
                        } else {
                            tvImageNum.setText(String.valueOf(position));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                // The image container is hidden when there are no files to show.
                rlImagesShow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化content
     */
    private void initContent(TextView tvAttentionContent, Attention2Entity data) {
        // The text is cleared first so a recycled view never shows the previous entry's content.
        // getContent must not be null because trim is called on it.
        tvAttentionContent.setText("");
        // 如果无at用户和动态文本为空，则隐藏
        if (TextUtils.isEmpty(data.getContent().trim()) && (data.getRemindUsers() == null || data.getRemindUsers().isEmpty())) {
            tvAttentionContent.setVisibility(View.GONE);
            return;

        } else {
            tvAttentionContent.setVisibility(View.VISIBLE);
        }

        TextPaint paint = tvAttentionContent.getPaint();
        // Lines are measured at the screen width minus 32dp. The collapse decision and cut point
        // match what is displayed only if this equals the TextView's real text width.
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(mContext, 32);
        String elipseStr;   //假省略文字
        String notElipseStr;    //收起或者展开
        // Mentions come first in the text, each as "@name " followed by a space. For example,
        // users A and B with content "hi" give "@A @B hi".
        if (data.getRemindUsers() != null && !data.getRemindUsers().isEmpty()) {
            // 有at用户
            List<Attention2Entity.RemindUsersBean> remindUserList = data.getRemindUsers();
            StringBuilder builderAttStr = new StringBuilder();
            // 拼接文本
            for (int i = 0; i < remindUserList.size(); i++) {
                builderAttStr.append("@" + remindUserList.get(i).getNickName() + " ");
            }
            builderAttStr.append(data.getContent());

            // The text collapses only when it takes more than two lines and still has more than 5
            // characters once trimmed and stripped of newlines.
            StaticLayout staticLayoutCheck = new StaticLayout(builderAttStr, paint, screenWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            if (staticLayoutCheck.getLineCount() > 2 && builderAttStr.toString().trim().replace("\n", "").length() > 5) {
                // The expanded text is the full text plus four spaces and 收起. Its last two
                // characters are the collapse link.
                notElipseStr = builderAttStr.toString() + "    收起";
                SpannableString notElipseString = new SpannableString(notElipseStr);


                // lineStart(2) minus lineStart(1) is the length of the second line. For example,
                // with lines starting at 0, 20 and 38, the second line has 18 characters (15 or
                // more), so the cut is at 37 - 2 = 35. With starts 0, 20 and 30, the cut is at 29.
                // The two-character trim leaves room for the five-character suffix ...展开.
                if (staticLayoutCheck.getLineStart(2) - 1 - (staticLayoutCheck.getLineStart(1) - 1) >= 15) {
                    elipseStr = builderAttStr.toString().substring(0, (staticLayoutCheck.getLineStart(2) - 1) - 2) + "...展开";
                } else {
                    elipseStr = builderAttStr.toString().substring(0, staticLayoutCheck.getLineStart(2) - 1) + "...展开";
                }
                SpannableString elipseString = new SpannableString(elipseStr);

                // at文本高亮
                for (int i = 0; i < remindUserList.size(); i++) {
                    int finalI = i;
                    String atName = "@" + remindUserList.get(i).getNickName();
                    Pattern userPattern = Pattern.compile(Pattern.quote(atName));
                    Matcher userMatcher = userPattern.matcher(new SpannableString(builderAttStr));
                    while (userMatcher.find()) {
                        int start = userMatcher.start();
                        int end = userMatcher.end();
                        // In the collapsed text, a mention gets a link and color only if it ends
                        // before the five-character ...展开 suffix. A mention cut off by the
                        // truncation gets nothing here.
                        if (elipseString.toString().contains(remindUserList.get(i).getNickName()) && end <= elipseStr.length() - 5) {
                            elipseString.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    //去掉下划线
                                    ds.setUnderlineText(false);
                                }

                                // Tapping a mention opens the viewer's own page when the mentioned
                                // id equals StaticMembers.USER_ID. Any other user opens the
                                // visitor page with the id under "personal_id".
                                @Override
                                public void onClick(View widget) {
                                    // 跳转
                                    if (StaticMembers.USER_ID.equals(remindUserList.get(finalI).getUserId())) {
                                        // 自己，跳转个人主页
                                        Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                        intent.putExtra("personal_id", remindUserList.get(finalI).getUserId());
                                        mContext.startActivity(intent);
                                    }
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            elipseString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        } else if (!elipseString.toString().contains(remindUserList.get(i).getNickName())) {
                            // When the collapsed text lacks the nickname entirely, everything from
                            // index 0 up to the suffix is colored orange.
                            elipseString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), 0, elipseString.toString().length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        // In the expanded text, every occurrence of each mention always gets the
                        // link and color, with no truncation check.
                        notElipseString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                //去掉下划线
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                // 跳转
                                if (StaticMembers.USER_ID.equals(remindUserList.get(finalI).getUserId())) {
                                    // 自己，跳转个人主页
                                    Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                    intent.putExtra("personal_id", remindUserList.get(finalI).getUserId());
                                    mContext.startActivity(intent);
                                }
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        notElipseString.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.color_orange_cf)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }

                }

                // 可点击的“展开”和“收起”
                notElipseString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        //去掉下划线
                        ds.setUnderlineText(false);
                    }

                    // The collapse link swaps back to the collapsed spannable. The two spannables
                    // refer to each other through these click handlers, so toggling needs no
                    // rebuild.
                    @Override
                    public void onClick(View widget) {
                        // 收起
                        tvAttentionContent.setText(elipseString);
                    }
                }, notElipseStr.length() - 2, notElipseStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The expand link covers exactly the last five characters, ...展开, which were
                // appended when the collapsed text was built.
                elipseString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        //去掉下划线
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        // 展开
                        tvAttentionContent.setText(notElipseString);
                    }
                }, elipseStr.length() - 5, elipseStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The expand suffix is gray in the collapsed text, while the collapse suffix is
                // orange in the expanded text.
                elipseString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), elipseStr.length() - 5, elipseStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                notElipseString.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.color_orange_cf)), notElipseStr.length() - 2, notElipseStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The row starts collapsed. LinkMovementMethod is required, or the ClickableSpans
                // never receive taps.
                tvAttentionContent.setText(elipseString);
                tvAttentionContent.setMovementMethod(LinkMovementMethod.getInstance());

                ViewGroup.LayoutParams tvContentLp = tvAttentionContent.getLayoutParams();
                tvContentLp.height = EasyUtil.dip2px(mContext, -1);  // 超过2行 动态设置tvContent的高度
                tvAttentionContent.setLayoutParams(tvContentLp);
            } else {
                // Short text with mentions is shown in full with no toggle. Every mention
                // occurrence is still tappable and orange.
                SpannableString notElipseString = new SpannableString(builderAttStr);
                for (int i = 0; i < remindUserList.size(); i++) {
                    int finalI = i;
                    String atName = "@" + remindUserList.get(i).getNickName();
                    Pattern userPattern = Pattern.compile(Pattern.quote(atName));
                    Matcher userMatcher = userPattern.matcher(new SpannableString(builderAttStr));
                    while (userMatcher.find()) {
                        int start = userMatcher.start();
                        int end = userMatcher.end();
                        notElipseString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                //去掉下划线
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                // 跳转
                                if (StaticMembers.USER_ID.equals(remindUserList.get(finalI).getUserId())) {
                                    // 自己，跳转个人主页
                                    Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                    intent.putExtra("personal_id", remindUserList.get(finalI).getUserId());
                                    mContext.startActivity(intent);
                                }
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        notElipseString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }

                }
                tvAttentionContent.setText(notElipseString);
                tvAttentionContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // 无at用户
        } else {
            // Without mentions, only the raw content is measured, using the same width and spacing
            // as the mention case.
            StaticLayout staticLayout = new StaticLayout(data.getContent(), paint, screenWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);


            if (staticLayout.getLineCount() > 2) {
                // 出现收起和展开
                // 假省略文字
                if (data.getContent().trim().replace("\n", "").length() > 5) {
                    // The cut point is computed the same way as for text with mentions, so the
                    // ...展开 suffix again occupies the last five characters.
                    if (staticLayout.getLineStart(2) - 1 - (staticLayout.getLineStart(1) - 1) >= 15) {
                        elipseStr = data.getContent().substring(0, (staticLayout.getLineStart(2) - 1) - 2) + "...展开";
                    } else {
                        elipseStr = data.getContent().substring(0, staticLayout.getLineStart(2) - 1) + "...展开";
                    }

                    SpannableString elipseString = new SpannableString(elipseStr);
                    notElipseStr = data.getContent() + "    收起";
                    SpannableString notElipseString = new SpannableString(notElipseStr);

                    // The collapse suffix gets the same orange color at this line and again at
                    // 823.
                    notElipseString.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.color_orange_cf)), notElipseStr.length() - 2, notElipseStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    notElipseString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            //去掉下划线
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            // 收起
                            tvAttentionContent.setText(elipseString);
                        }
                    }, notElipseStr.length() - 2, notElipseStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The expand span covers the five-character suffix and switches the view to
                    // the full text plus 收起.
                    elipseString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            //去掉下划线
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            // 展开
                            tvAttentionContent.setText(notElipseString);
                        }
                    }, elipseStr.length() - 5, elipseStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    elipseString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), elipseStr.length() - 5, elipseStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    notElipseString.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.color_orange_cf)), notElipseStr.length() - 2, notElipseStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // As in the mention case, the text starts collapsed and needs
                    // LinkMovementMethod for the toggle links to respond.
                    tvAttentionContent.setText(elipseString);
                    tvAttentionContent.setMovementMethod(LinkMovementMethod.getInstance());

                    ViewGroup.LayoutParams tvContentLp = tvAttentionContent.getLayoutParams();
                    tvContentLp.height = EasyUtil.dip2px(mContext, -1);  // 超过2行 动态设置tvContent的高度
                    tvAttentionContent.setLayoutParams(tvContentLp);
                } else {
                    // Reached when the text spans more than two lines but has 5 or fewer visible
                    // characters, for example "a\n\n\nb". The newlines are removed so it shows as
                    // "ab".
                    tvAttentionContent.setText(data.getContent().replace("\n", ""));
                }

            } else {
                // Text of two lines or fewer is shown trimmed, with no toggle.
                tvAttentionContent.setText(data.getContent().trim());
            }
        }
    }
}
