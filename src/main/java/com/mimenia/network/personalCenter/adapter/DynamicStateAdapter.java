/*
 * Binds feed posts (DynamicListEntity) into list rows. Each row shows publish time and counts, pin
 * and visibility badges, media (an image grid, one image, or a video cover placed by orientation),
 * a flow of topic, circle and location tags, hot comments, an optional vote panel, and body text
 * with clickable @mentions cut to three lines. convert drives every bind and delegates body text
 * to showDynamicContent and tags to showFlShowData, which routes taps through onClickShowData.
 * Vote taps go to voteItem, which posts the choice, redraws the vote from the server reply and
 * posts an EventBus event. Grid image taps go to the FeedListener; like, share and single-image
 * taps are registered as child clicks.
 */
package com.mimenia.network.personalCenter.adapter;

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
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.bean.FlShowDataEntity;
import com.mimenia.network.eventbus.UpdateListVoteStatuEnent;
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
import com.mimenia.network.utils.VideoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are recycled by BaseQuickAdapter, so convert sets the visibility of each optional block on
 * every bind rather than relying on layout defaults; a block left untouched would keep the state
 * of whatever post the row showed before.
 */
public class DynamicStateAdapter  extends BaseQuickAdapter<DynamicListEntity, BaseViewHolder> {
    /**
     * Receives taps on the multi-image grid: the grid view, every file URL of the post, and the
     * tapped position.
     */
    private final FeedListener feedListener;

    /**
     * layoutResId is the row layout and must contain every view id that convert looks up; the data
     * list is handed straight to the base adapter.
     */
    public DynamicStateAdapter(int layoutResId, FeedListener feedListener, List<DynamicListEntity> data) {
        super(layoutResId, data);
        this.feedListener = feedListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, DynamicListEntity item) {
        // Time and counts are written as strings from the entity; the comment and like counts are
        // written again with the same values further down.
        helper
                .setText(R.id.tvPublishTime, item.getPublishTime())
                .setText(R.id.tvLikeNum, item.getLikeCount())
                .setText(R.id.tvCommentNum, item.getCommentCount());
        //设置动态内容
        TextView tvDynamicContent = helper.getView(R.id.tvDynamicContent);
        // showDynamicContent decides both visibility and text of the body, including the case
        // where only mentions exist and the content is blank.
        showDynamicContent(item, tvDynamicContent);


        // The pin badge is hidden only when top is exactly "0"; a null, empty or any other value
        // shows it. Example: top = "" fails the first test, so the badge becomes visible.
        if (!TextUtils.isEmpty(item.getTop()) &&item.getTop().equals("0")) {//0不置顶
            helper.getView(R.id.tvDynamicTop).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tvDynamicTop).setVisibility(View.VISIBLE);
        }

        // Only viewRights "3" shows the private lock; empty or any other code hides it.
        if (!TextUtils.isEmpty(item.getViewRights()) &&item.getViewRights().equals("3")) { //0所有人1粉丝，2好友，3仅自己，4仅圈子成员
            helper.getView(R.id.tvDynamicLock).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tvDynamicLock).setVisibility(View.GONE);
        }

        // Independent of the check above, so at most one of the two lock badges is visible for a
        // given code.
        if (!TextUtils.isEmpty(item.getViewRights()) &&item.getViewRights().equals("4")) { //0所有人1粉丝，2好友，3仅自己，4仅圈子成员
            helper.getView(R.id.tvDynamicCircleLock).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tvDynamicCircleLock).setVisibility(View.GONE);
        }

        //多张图的列表
        helper.getView(R.id.llOneImage).setVisibility(View.GONE);
        // All three media containers are hidden first so a recycled row cannot keep a previous
        // post's video or images; the branches below show at most one.
        helper.getView(R.id.rlVideo).setVisibility(View.GONE);
        RecyclerView rvImageShow = helper.getView(R.id.rvImageShow);
        rvImageShow.setVisibility(View.GONE);

        // Media layout depends on file count: two or more gives the grid, exactly one gives a
        // video or single image by fileType, zero leaves all media hidden.
        List<Resource> files = item.getFile();
        int resourceSize = files.size();
        int span = 2;
        if (resourceSize >= 2) {
            rvImageShow.setVisibility(View.VISIBLE);
            rvImageShow.setHasFixedSize(true);
            rvImageShow.setNestedScrollingEnabled(false);
            // Column choice: more than 4 files gives 3 columns at full width; exactly 4 gives a
            // 2x2 block at two thirds of the screen width; 2 or 3 files reach the final branch and
            // use 3 columns at full width.
            if (item.getFile().size() > 4) {
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                span = 3;
            } else if (item.getFile().size() == 4) {
                // Screen width comes from the default display; the width of a 4-image grid is
                // derived from it.
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                wm.getDefaultDisplay().getHeight();
                // Example: on a 1080 px wide screen the 4-image grid is 1080 * 2 / 3 = 720 px
                // wide, split into two 360 px columns.
                rvImageShow.getLayoutParams().width = width * 2 / 3;
                span = 2;
            } else if (item.getFile().size() <= 1) {
                span = 1;
            } else {
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                span = 3;
            }

            // A new layout manager and ImageAdapter are built on every bind, so the grid carries
            // nothing over from a recycled row.
            rvImageShow.setLayoutManager(new GridLayoutManager(mContext, span));
            ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
            // The URL list is rebuilt from the post's files at click time, so the position passed
            // on lines up with the same order the grid was filled in.
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.d(TAG, "onItemClick:" + position);
                    ArrayList<String> urls = new ArrayList<>();
                    for (int i = 0; i < item.getFile().size(); i++) {
                        urls.add(item.getFile().get(i).getFileUrl());
                    }
                    feedListener.onImageClick(rvImageShow, urls, position);
                }
            });
            rvImageShow.setAdapter(imageAdapter);
            imageAdapter.replaceData(item.getFile());
        } else if (files.size() == 1) {

            // fileType "2" marks a video here and in the detail-navigation checks below; any other
            // type is shown as a single image.
            if (files.get(0).getFileType().equals("2")) {
                helper.getView(R.id.rlVideo).setVisibility(View.VISIBLE);

                // rlVideoShow holds the landscape cover and rlVideoShow2 the portrait one; both
                // start hidden and exactly one is shown below.
                RelativeLayout rlVideoShow = helper.getView(R.id.rlVideoShow);
                rlVideoShow.setVisibility(View.GONE);

                RelativeLayout rlVideoShow2 = helper.getView(R.id.rlVideoShow2);
                rlVideoShow2.setVisibility(View.GONE);

                ImageView ivVideoCover = helper.getView(R.id.ivVideoCover);
                ImageView ivVideoCover2 = helper.getView(R.id.ivVideoCover2);

                TextView tvVideoLong = helper.getView(R.id.tvVideoLong);
                TextView tvVideoLong2 = helper.getView(R.id.tvVideoLong2);


                // With a server-supplied width, width and height are parsed as floats, so both
                // must be numeric strings. Wider than tall goes to the landscape container; equal
                // or taller goes to portrait. Example: 1920 x 1080 is landscape, 720 x 1280
                // portrait.
                if (!TextUtils.isEmpty(files.get(0).getFileWidth())) {
                    if (Float.valueOf(files.get(0).getFileWidth()) > Float.valueOf(files.get(0).getFileHeight())) {
                        rlVideoShow.setVisibility(View.VISIBLE);
                        // The adapter's context is cast to Activity, so this adapter must be
                        // created with an Activity context.
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, files.get(0).getCoverUrl());
                        tvVideoLong.setText(files.get(0).getDuration());
                    } else {
                        rlVideoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, files.get(0).getCoverUrl());
                        tvVideoLong2.setText(files.get(0).getDuration());
                    }
                } else {
                    // Without a stored width, dimensions come from VideoUtils.getNetVideoInfo for
                    // the file URL. Portrait is chosen when rotation is "90" or width <= height.
                    // Example: rotation "0" at 1280 x 720 is landscape; rotation "90" at 1920 x
                    // 1080 is portrait despite the wider frame. Width and height must parse as
                    // integers.
                    VideoUtils.VideoInfo videoParams = VideoUtils.getNetVideoInfo(files.get(0).getFileUrl());
                    //拍摄时手机的方向，为0时表示是横屏拍摄，为90时表示竖屏拍摄
                    if (videoParams.getRotation().equals("90") || Integer.parseInt(videoParams.getWidth()) <= Integer.parseInt(videoParams.getHeight())) { //竖屏
                        rlVideoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, files.get(0).getCoverUrl());
                        tvVideoLong2.setText(files.get(0).getDuration());
                    } else {//横屏
                        rlVideoShow.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, files.get(0).getCoverUrl());
                        tvVideoLong.setText(files.get(0).getDuration());
                    }
                }


            } else {
                // A single image is loaded with Glide, using the same logo as placeholder and
                // error image and cropped to the view's layout-param width and height.
                ImageView ivOneImage = helper.getView(R.id.ivOneImage);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.deflut_logo)
                        .error(R.mipmap.deflut_logo)
                        .override(ivOneImage.getLayoutParams().width, ivOneImage.getLayoutParams().height).centerCrop();

                helper.getView(R.id.llOneImage).setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(item.getFile().get(0).getFileUrl())
                        .apply(options)
                        .into(ivOneImage);
            }
        }


        // Tags use type codes "1" topic, "2" circle, "3" location and are added in that order;
        // showFlShowData and onClickShowData both switch on these codes.
        ArrayList<FlShowDataEntity> flShowData = new ArrayList<>();//fl展示数据的集合
        // A topic tag needs both an id and a title; either one empty skips it.
        if (!TextUtils.isEmpty(item.getTopicId()) && !TextUtils.isEmpty(item.getTopicTitle())) {
            FlShowDataEntity flShowDataEntity1 = new FlShowDataEntity();
            flShowDataEntity1.setType("1");
            flShowDataEntity1.setTopicId(item.getTopicId());
            flShowDataEntity1.setText(item.getTopicTitle());
            flShowData.add(flShowDataEntity1);
        }


        //动态归属集合
        List<DynamicBelongCircle> dynamicAscriptions = item.getDynamicAscriptions();
        // One circle tag per belonging entry, in list order; an empty list adds none. The list
        // itself is read without a null check.
        if (!dynamicAscriptions.isEmpty()) {
            for (int i = 0; i < dynamicAscriptions.size(); i++) {
                FlShowDataEntity flShowDataEntity2 = new FlShowDataEntity();
                flShowDataEntity2.setType("2");
                flShowDataEntity2.setCircleId(dynamicAscriptions.get(i).getBelongId());
                flShowDataEntity2.setText(dynamicAscriptions.get(i).getBelongName());
                flShowData.add(flShowDataEntity2);
            }
        }

        //地理位置
        if (!TextUtils.isEmpty(item.getAddress())) {
            FlShowDataEntity flShowDataEntity3 = new FlShowDataEntity();
            flShowDataEntity3.setType("3");
            flShowDataEntity3.setText(item.getAddress());
            flShowData.add(flShowDataEntity3);
        }

        //显示
        FlowLayout flShowMark =  helper.getView(R.id.fl_show_mark);
        // With no tags the flow layout is hidden so it takes no space in the row.
        if (flShowData.isEmpty()) {
            flShowMark.setVisibility(View.GONE);
        } else {
            flShowMark.setVisibility(View.VISIBLE);
            showFlShowData(mContext, flShowData, flShowMark);
        }

        helper.setText(R.id.tvCommentNum, item.getCommentCount());
        helper.setText(R.id.tvLikeNum, item.getLikeCount());

        ImageView ivLike = helper.getView(R.id.ivLike);
        // The like icon reflects isLike only; tapping it is handled through the child-click
        // registration at the end of convert.
        if (item.isLike()) {
            ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_attention2));
        } else {
            ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_unselected));
        }

        //热评
        RecyclerView rvHotComment = helper.getView(R.id.rvHotComment);
        // A fresh comment adapter is attached on each bind; the list shows only when comments are
        // non-null and non-empty.
        rvHotComment.setHasFixedSize(true);
        rvHotComment.setNestedScrollingEnabled(false);
        rvHotComment.setLayoutManager(new LinearLayoutManager(mContext));
        DynamicListCommentAdapter commentDetailAdapter = new DynamicListCommentAdapter(R.layout.item_comment_text, new ArrayList<>());
        rvHotComment.setAdapter(commentDetailAdapter);
        if (!(item.getComments() == null || item.getComments().isEmpty())) {
            rvHotComment.setVisibility(View.VISIBLE);
            commentDetailAdapter.replaceData(item.getComments());
        } else {
            rvHotComment.setVisibility(View.GONE);
        }

        //点击事件
        commentDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (item.getType().equals("2") && item.getCircleType().equals("2") && item.getJoinState().equals("3")) {
                    IToastImage.show("加入圈子后才可查看");
                    return;
                }
                //点击视频资源跳转视频动态详情
                if (item.getFile() != null && item.getFile().size() != 0 && item.getFile().get(0).getFileType().equals("2")) {
                    Intent it = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                    it.putExtra("dynamic_id", item.getId());
                    mContext.startActivity(it);
                } else {
                    Intent it = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                    it.putExtra("dynamic_id", item.getId());
                    mContext.startActivity(it);
                }
            }
        });


        //获取投票数据
        RelativeLayout rlVoteView = helper.getView(R.id.rlVoteView);
        VoteView voteView = helper.getView(R.id.voteView);
        // The vote panel appears only when the post carries voting data.
        if (item.getVoting() != null) {
            rlVoteView.setVisibility(View.VISIBLE);
            List<OptionMenu> optionMenus = new ArrayList<>();

            //初始化投票
            int index = -1;
            List<VoteData.DynamicVotesBean> dynamicVotes = item.getVoting().getDynamicVotes();
            for (VoteData.DynamicVotesBean dynamicVotesBean : dynamicVotes) {
                optionMenus.add(new OptionMenu(dynamicVotesBean.getOptions(), dynamicVotesBean.getName(), dynamicVotesBean.getPercentage(), dynamicVotesBean.getCount(), dynamicVotesBean.getId()));
                //选中项把投票默认结果
                if (dynamicVotesBean.isChoose()) {
                    index = dynamicVotes.indexOf(dynamicVotesBean);
                }
            }

            // The options are loaded into the view before the listener and initial state are set,
            // so setInitItem and resetNumbers act on these options.
            voteView.initVote(optionMenus);
            voteView.setAnimationRate(600);
            // Each option tap calls voteItem with the tapped option and the total-count view and
            // returns true; the view is redrawn only once the server replies.
            voteView.setVoteListener(new VoteListener() {
                @Override
                public boolean onItemClick(View view, int position, boolean isVoted) {
                    voteItem(voteView, view, item.getId(), optionMenus.get(position),helper.getView(R.id.tvVoteTotalNumber));
                    return true;
                }
            });
            // An existing vote selects the chosen option (-1 when none is flagged). Otherwise
            // endTime, which must be an integer string, decides: a positive value resets the
            // numbers for an open vote, zero or less shows final results.
            if (item.getVoting().isIsVote()) {
                voteView.setInitItem(index);
            } else {
                //判断投票结束时间
                if (Integer.parseInt(item.getVoting().getEndTime()) > 0) {
                    voteView.resetNumbers();
                } else {
                    voteView.setVoteEndShoResult();
                }
            }

            helper.setText(R.id.tvVoteTotalNumber, item.getVoting().getParticipateNum() + "人参与");

            TextView tvVoteTime = helper.getView(R.id.tvVoteTime);
            // endTime is shown as days remaining. Example: "3" gives "还有3天结束" in gray; "0" gives
            // "活动已结束" in red.
            if (Integer.parseInt(item.getVoting().getEndTime()) > 0) {
                tvVoteTime.setText(String.format("还有%s天结束", item.getVoting().getEndTime()));
                tvVoteTime.setTextColor(mContext.getResources().getColor(R.color.text_gray_80));
            } else {
                tvVoteTime.setText("活动已结束");
                tvVoteTime.setTextColor(mContext.getResources().getColor(R.color.common_text_red));
            }

        } else {
            rlVoteView.setVisibility(View.GONE);
        }


        // These views are registered as child clicks, so taps on them reach the adapter's
        // item-child click listener, wherever that is set, instead of being handled here.
        helper.addOnClickListener(R.id.tvLikeNum)
                .addOnClickListener(R.id.ivLike)
                .addOnClickListener(R.id.ivShare);

        helper.addOnClickListener(R.id.ivOneImage);
    }


    /**
     * Sends the token, post id and option id to dynamicVote, composed with RxSchedulers.io_main.
     * On a success flag the options are rebuilt from the reply, the view is reinitialised with the
     * chosen option selected, the total is updated and UpdateListVoteStatuEnent is posted with the
     * post id. Only views change; the bound entity is left as it was. A non-success reply or a
     * failure only shows a toast.
     */
    private void voteItem(VoteView voteView, View view, String dynamicId, OptionMenu optionMenu,TextView tvVoteTotalNumber) {
        //报名投票
        HttpHelper.getInstance().create(ApiService.class)
                .dynamicVote(StaticMembers.TOKEN, dynamicId, optionMenu.getId())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<VoteData>>() {
                    @Override
                    public void onSuccess(ReturnResult<VoteData> returnResult) {
                        if (returnResult.isSuccess()) {
                            ArrayList<OptionMenu> optionsList = new ArrayList<>();
                            VoteData data = returnResult.getData();
                            List<VoteData.DynamicVotesBean> dynamicVotes = returnResult.getData().getDynamicVotes();
                            // As in convert, -1 remains when the reply flags no option as chosen.
                            int index = -1;
                            for (VoteData.DynamicVotesBean bean : dynamicVotes) {
                                optionsList.add(new OptionMenu(bean.getOptions(), bean.getName(), bean.getPercentage(), bean.getCount(), bean.getId()));
                                if (bean.isChoose()) {
                                    index = dynamicVotes.indexOf(bean);
                                }
                            }

                            voteView.initVote(optionsList);
                            voteView.setAnimationRate(600);
                            voteView.setInitItem(index);

                            tvVoteTotalNumber.setText(String.format("%s人参与",data.getParticipateNum()));

                            //刷新外面列表的状态
                            EventBus.getDefault().post(new UpdateListVoteStatuEnent(dynamicId));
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
     * 展示fl的可点击性数据
     *
     * @param flShowData 数据源
     * @param flSyncCircle
     */
    private void showFlShowData(Context context, ArrayList<FlShowDataEntity> flShowData, FlowLayout flSyncCircle) {
        // The flow layout is cleared first because rows are recycled; without this, tags from
        // every earlier bind would pile up.
        flSyncCircle.removeAllViews();
        for (FlShowDataEntity item : flShowData) {
            // The root of item_fl_show_data must be a TextView, since the inflated view is cast to
            // one.
            TextView textView = (TextView) View.inflate(context, R.layout.item_fl_show_data, null);
            // The font is loaded from assets for every tag; the asset file must exist, as
            // createFromAsset throws when it cannot find it.
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "PingFang Medium.ttf"));
            // setCompoundDrawables draws the drawable at its own bounds, so setBounds to its
            // minimum size is required or the icon has no area. A type outside "1" to "3" keeps
            // the layout's default text and gets no icon.
            if (item.getType().equals("1")) {
                textView.setText(item.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_topic);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null); //设置左图标
            } else if (item.getType().equals("2")) {
                textView.setText(item.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_circle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null); //设置左图标
            } else if (item.getType().equals("3")) {
                textView.setText(item.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_position);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null); //设置左图标
            }

            // Each tag gets its own listener capturing its entity, so taps route by that tag's
            // type.
            textView.setOnClickListener(v -> {
                onClickShowData(context, item);
            });
            flSyncCircle.addView(textView);
        }
    }

    /**
     * 点击fl展示的可点击的数据跳转不同的界面
     *
     * @param context
     * @param showData
     */
    private void onClickShowData(Context context, FlShowDataEntity showData) {
        // Topic tags open the topic homepage with "topic_id"; circle tags go through
        // JoinCircleHomepageUtils with the circle id; any other type, including location, does
        // nothing.
        if (showData.getType().equals("1")) { //话题
            Intent itTopic = new Intent(context, TopicHomepageActivity.class);
            itTopic.putExtra("topic_id", showData.getTopicId());
            context.startActivity(itTopic);
        } else if (showData.getType().equals("2")) { //圈子
            JoinCircleHomepageUtils.payCircleTypeJumb(context, showData.getCircleId());
        }
    }


    /**
     * Hidden only when the trimmed content is empty and there are no mentions; content must be
     * non-null because it is trimmed. Lines are measured against the screen width minus 32 dp, so
     * the cut matches what is drawn only when the view really has that width.
     */
    private void showDynamicContent(DynamicListEntity item, TextView tvDynamicContent) {
        if (TextUtils.isEmpty(item.getContent().trim()) && (item.getRemindUsers() == null || item.getRemindUsers().isEmpty())) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
            TextPaint paint = tvDynamicContent.getPaint();
            int contentWidth = mContext.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(mContext, 32);

            // Mention text is built as "@nick " for each user, then the content. Example: users A
            // and B with content "hi" give "@A @B hi".
            if (item.getRemindUsers() != null && !item.getRemindUsers().isEmpty()) { //@+昵称

                List<RemindUsers> remindUsers = item.getRemindUsers();

                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < remindUsers.size(); i++) {
                    builder.append("@" + remindUsers.get(i).getNickName() + " ");
                }
                builder.append(item.getContent());

                // StaticLayout uses the TextView's own paint to find where lines break without
                // drawing anything.
                StaticLayout staticLayout = new StaticLayout(builder, paint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                // Truncation needs more than three lines and more than five characters once outer
                // whitespace and newlines are removed.
                if (staticLayout.getLineCount() > 3 && builder.toString().trim().replace("\n", "").length() > 5) {
                    // 显示3行
                    //第二行到第三行是一个换行符，从第三行开全文显示
                    // 这地方包含了换行符所以需求-1
                    int secondeLineEnd = staticLayout.getLineStart(3) - 1;
                    int secondlineStart = staticLayout.getLineStart(2) - 1;
                    int secondeLineLong = secondeLineEnd - secondlineStart;
                    String sub;
                    if (secondeLineLong >= 15) { //如果第二行字数大于15个
                        // Dropping two more characters on a long third line leaves room for the
                        // five-character suffix "...全部" on that line.
                        sub = builder.toString().substring(0, (secondeLineEnd - 2)) + "..." + "全部";
                    } else {
                        // Example: starts 40 and 50 give a length of 10, so indices 0 to 48 are
                        // kept and the suffix follows.
                        sub = builder.toString().substring(0, (secondeLineEnd)) + "..." + "全部";
                    }
                    SpannableString spanStr = new SpannableString(sub);
                    for (int i = 0; i < remindUsers.size(); i++) {
                        // Pattern.quote makes the nickname literal, so characters such as "." or
                        // "(" in a nickname match only themselves.
                        Pattern mSpechailPattern = Pattern.compile("@" + Pattern.quote(remindUsers.get(i).getNickName()));
                        // Matches come from the full untruncated text but spans go on the shorter
                        // string. When a match runs past its end while the nickname still appears,
                        // matching stops for that user. When the nickname is absent from the
                        // shortened text, everything before the "..." is colored orange.
                        Matcher mMatcher = mSpechailPattern.matcher(new SpannableString(builder));
                        while (mMatcher.find()) {
                            int mStart = mMatcher.start();
                            int mEnd = mMatcher.end();
                            if (mEnd > spanStr.length() && spanStr.toString().contains(remindUsers.get(i).getNickName())) break;
                            if (spanStr.toString().contains(remindUsers.get(i).getNickName())) {
                                // Java lets the anonymous class capture only an effectively final
                                // variable, so each span keeps its own copy of the user index.
                                int finalI = i;//这一点很重要，不然只会出现一个@搜索者名字的情况
                                spanStr.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);  //去掉超链接的下划线
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        // A mention of the signed-in user (StaticMembers.USER_ID,
                                        // which must be non-null) opens the own-profile screen
                                        // with no extras; anyone else opens the visitor profile
                                        // with "personal_id".
                                        if (StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())) {
                                            Intent it = new Intent(mContext, MineCenterVisitorActivity.class);
                                            mContext.startActivity(it);

                                        } else {
                                            Intent it = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                            it.putExtra("personal_id", remindUsers.get(finalI).getUserId());
                                            mContext.startActivity(it);
                                        }
                                    }
                                }, mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spanStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                spanStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), 0, (spanStr.toString().length() - 5), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }

                    // The suffix is five characters, "..." then "全部", so this span covers the last
                    // dot and "全部". The same circle gate and video-or-general routing as hot
                    // comments apply.
                    spanStr.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            if (item.getType().equals("2") && item.getCircleType().equals("2") && item.getJoinState().equals("3")) {
                                IToastImage.show("加入圈子后才可查看");
                                return;
                            }
                            //点击视频资源跳转视频动态详情
                            if (item.getFile() != null && item.getFile().size() != 0 && item.getFile().get(0).getFileType().equals("2")) {
                                Intent it = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                                it.putExtra("dynamic_id", item.getId());
                                mContext.startActivity(it);
                            } else {
                                Intent it = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                it.putExtra("dynamic_id", item.getId());
                                mContext.startActivity(it);
                            }
                        }
                    }, sub.length() - 3, sub.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Starting at length - 5, the gray span covers the whole "...全部" suffix.
                    spanStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), (sub.length() - 5), sub.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // LinkMovementMethod is what delivers touches to ClickableSpan.onClick;
                    // without it the mentions and link would not respond.
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(spanStr);
                    tvDynamicContent.setSelected(true); //用于跑马灯效果
                } else {
                    // Under the limit, the full text is shown and every occurrence of each "@nick"
                    // is made clickable and orange, including ones typed inside the content
                    // itself.
                    SpannableString spanStr = new SpannableString(builder);
                    for (int i = 0; i < remindUsers.size(); i++) {
                        Pattern mSpechailPattern = Pattern.compile("@" + Pattern.quote(remindUsers.get(i).getNickName()));
                        Matcher mMatcher = mSpechailPattern.matcher(new SpannableString(builder));
                        while (mMatcher.find()) {
                            int mStart = mMatcher.start();
                            int mEnd = mMatcher.end();
                            int finalI = i;//这一点很重要，不然只会出现一个@搜索者名字的情况
                            spanStr.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);  //去掉超链接的下划线
                                }

                                @Override
                                public void onClick(View widget) {
                                    if (StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())) {
                                        Intent it = new Intent(mContext, MineCenterVisitorActivity.class);
                                        mContext.startActivity(it);

                                    } else {
                                        Intent it = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                        it.putExtra("personal_id", remindUsers.get(finalI).getUserId());
                                        mContext.startActivity(it);
                                    }
                                }
                            }, mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(spanStr);
                }
            } else {
                //这个方法是用来帮助我们获取 View 上的宽，高信息
                StaticLayout staticLayout = new StaticLayout(item.getContent(), paint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

                //如果返回的行数大于3,每行显示字数大于15个显示全部
                if (staticLayout.getLineCount() > 3) {
                    if (item.getContent().trim().replace("\n", "").length() > 5) {
                        // 显示3行
                        //第二行到第三行是一个换行符，从第三行开全文显示
                        // 这地方包含了换行符所以需求-1
                        int secondeLineEnd = staticLayout.getLineStart(3) - 1;
                        int secondlineStart = staticLayout.getLineStart(2) - 1;
                        int secondeLineLong = secondeLineEnd - secondlineStart;
                        String sub;
                        if (secondeLineLong >= 15) { //如果第二行字数大于15个
                            sub = item.getContent().substring(0, (secondeLineEnd - 2)) + "..." + "全部";
                        } else {
                            sub = item.getContent().substring(0, (secondeLineEnd)) + "..." + "全部";
                        }
                        SpannableString spanStr = new SpannableString(sub);
                        // Here the click span starts at length - 7, covering the last two content
                        // characters plus "...全部", a larger touch target than in the mention path.
                        spanStr.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);  //去掉超链接的下划线
                            }

                            @Override
                            public void onClick(View widget) {
                                if (item.getType().equals("2") && item.getCircleType().equals("2") && item.getJoinState().equals("3")) {
                                    IToastImage.show("加入圈子后才可查看");
                                    return;
                                }
                                //点击视频资源跳转视频动态详情
                                if (item.getFile() != null && item.getFile().size() != 0 && item.getFile().get(0).getFileType().equals("2")) {
                                    Intent it = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                                    it.putExtra("dynamic_id", item.getId());
                                    mContext.startActivity(it);
                                } else {
                                    Intent it = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                    it.putExtra("dynamic_id", item.getId());
                                    mContext.startActivity(it);
                                }
                            }
                        }, sub.length() - 7, sub.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The gray color still covers only the five-character suffix, so the two
                        // extra tappable characters keep the normal text color.
                        spanStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), (sub.length() - 5), sub.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tvDynamicContent.setText(spanStr);
                        tvDynamicContent.setSelected(true); //用于跑马灯效果
                    } else {
                        // Newlines are removed so a short post made of many blank lines collapses
                        // to one line instead of taking several rows.
                        tvDynamicContent.setText(item.getContent().replace("\n", ""));
                    }
                } else {
                    tvDynamicContent.setText(item.getContent().trim());
                }
            }
        }
    }


}
