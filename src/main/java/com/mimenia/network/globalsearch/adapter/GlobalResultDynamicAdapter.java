/*
 * Binds each search-result post into a list row, covering the publisher header, text with
 * @-mentions and a "...全部" tail, media, topic/circle/location chips, like and comment counts, hot
 * comments and an optional vote. BaseQuickAdapter calls convert for every bound row, and convert
 * hands the text to showDynamicContent and the chips to showFlShowData, whose taps go through
 * onClickShowData. A vote tap runs voteItem, which posts the choice, redraws the VoteView from the
 * server reply and posts an EventBus event. Header and footer taps are only registered on the
 * holder, while image-grid taps go to the FeedListener given to the constructor.
 */
package com.mimenia.network.globalsearch.adapter;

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
import com.mimenia.network.eventbus.UpdateListVoteStatuEnent;
import com.mimenia.network.globalsearch.entity.DynamicSearchEntity;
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
 * Rows are recycled, so every view that convert shows in one branch is hidden or reset in the
 * others before the row is drawn.
 */
public class GlobalResultDynamicAdapter extends BaseQuickAdapter<DynamicSearchEntity, BaseViewHolder> {

    /**
     * Receives taps on the multi-image grid together with the URLs of all the files and the tapped
     * position, so the listener can open a full-screen viewer.
     */
    private final FeedListener feedListener;

    /**
     * resId is the row layout that BaseQuickAdapter inflates for every item. data may be null, as
     * the annotation allows.
     */
    public GlobalResultDynamicAdapter(int resId, FeedListener feedListener, @Nullable List<DynamicSearchEntity> data) {

        super(resId, data);

        this.feedListener = feedListener;

    }

    /**
     * Runs once per bound row with that row's item. item.getType(), item.getFile() and
     * item.getDynamicAscriptions() are dereferenced without null checks, so the entity must supply
     * non-null values for them. The nested adapters for the image grid and the hot comments are
     * created anew on each bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, DynamicSearchEntity item) {
        helper.setText(R.id.tvPublishName, item.getPublisherName())
                .setText(R.id.tvPublishTime, item.getPublishTime());
        // The text view is handed to showDynamicContent, which decides visibility, truncation and
        // the clickable spans.
        TextView tvDynamicContent = helper.getView(R.id.tvDynamicContent);

        showDynamicContent(item, tvDynamicContent);

        // TextUtils.isEmpty is true for both null and "", so a missing logo falls back to the
        // bundled default header image.
        if (!TextUtils.isEmpty(item.getPublisherLogo())) {
            ImageUtil.showUrlImage(mContext, (ImageView) helper.getView(R.id.ivPublisherLogo), item.getPublisherLogo());
        } else {
            ImageUtil.showLocalImage(mContext, (ImageView) helper.getView(R.id.ivPublisherLogo), R.mipmap.user_default_header);
        }

        TextView tvPublishName = (TextView) helper.getView(R.id.tvPublishName);
        // Marks and the name color are reset before the type branches because the holder may still
        // show a previous item's state. ivKolMark and ivPayMark are reset here too and shown inside
        // the branches below.
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
        ((TextView) helper.getView(R.id.tvPublishName)).setTextColor(mContext.getResources().getColor(R.color.color_black_1A));
        // Type "1" is a personal post, where official "1" shows the official mark and "2" shows
        // the KOL mark. Type "2" is a circle post and is marked by its circle classification and
        // circle type. Any other type keeps all marks hidden by the reset above.
        if (item.getType().equals("1")) {
            //个人动态
            if (null != item.getOfficial() && item.getOfficial().equals("1")) {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            } else if (null != item.getOfficial() && item.getOfficial().equals("2")) {
                helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            }
        } else if (item.getType().equals("2")) {
            // circleClassify "2" shows the brand mark and recolors the publisher name, and "3"
            // shows the official mark. Any other value, including empty, leaves both marks hidden.
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            //企业动态
            if (!TextUtils.isEmpty(item.getCircleClassify()) && item.getCircleClassify().equals("1")) {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(item.getCircleClassify()) && item.getCircleClassify().equals("2")) {
                helper.getView(R.id.ivBrandMark).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tvPublishName)).setTextColor(mContext.getResources().getColor(R.color.brand_mark_color));
            } else if (!TextUtils.isEmpty(item.getCircleClassify()) && item.getCircleClassify().equals("3")) {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            }
            // The pay mark appears only when circleType is exactly "2". An empty or different
            // value keeps it hidden.
            if (TextUtils.isEmpty(item.getCircleType())) {
                helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
            } else {
                if (item.getCircleType().equals("2")) {
                    helper.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
                }
            }
        }

        ImageView ivOneImage;
        // All three media containers start hidden, and at most one of them is made visible below,
        // depending on how many files the post has and of what type.
        helper.getView(R.id.llOneImage).setVisibility(View.GONE);
        helper.getView(R.id.rlVideo).setVisibility(View.GONE);
        RecyclerView rvImageShow = helper.getView(R.id.rvImageShow);
        rvImageShow.setVisibility(View.GONE);

        List<Resource> images = item.getFile();
        // Two or more files go into a grid. Exactly one file is shown as either a video cover or a
        // single sized image. Zero files leave all media hidden.
        if (images.size() >= 2) {
            rvImageShow.setVisibility(View.VISIBLE);

            // Fixed size lets the grid skip re-measuring itself when its adapter contents change.
            rvImageShow.setHasFixedSize(true);
            // 禁用滑动冲突
            rvImageShow.setNestedScrollingEnabled(false);
            int column;
            // Column count follows the file count. More than four files give 3 columns at full
            // width, exactly four give a 2x2 grid, and two or three give 3 columns at full width.
            if (item.getFile().size() > 4) {
                column = 3;
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

            } else if (item.getFile().size() == 4) {
                column = 2;
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                ViewGroup.LayoutParams layoutParams = rvImageShow.getLayoutParams();
                // The 2x2 grid is narrowed to two thirds of the screen width so its cells stay
                // close to the size of 3-column cells. On a 1080px-wide display the grid is 720px
                // wide.
                layoutParams.width = (width * 2) / 3;

            } else if (item.getFile().size() <= 1) {
                column = 1;
            } else {
                column = 3;
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // A new layout manager and adapter are attached on each bind, so a recycled row never
            // keeps the previous item's column count or images.
            rvImageShow.setLayoutManager(new GridLayoutManager(mContext, column));
            ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.d(TAG, "onItemClick:" + position);
                    // Type "2", circleType "2" and joinState "3" mark a circle post the viewer
                    // cannot open yet. A toast is shown instead of the viewer. The same three-way
                    // check guards every path into the post's detail.
                    if (item.getType().equals("2") && item.getCircleType().equals("2") && item.getJoinState().equals("3")) {
                        IToastImage.show("加入圈子后才可查看");
                        return;
                    }

                    // The URL list is built from every file in order, so the tapped adapter
                    // position indexes straight into it.
                    ArrayList<String> imgUrlList = new ArrayList<>();
                    for (int i = 0; i < item.getFile().size(); i++) {
                        imgUrlList.add(item.getFile().get(i).getFileUrl());
                    }
                    feedListener.onImageClick(rvImageShow, imgUrlList, position);
                }
            });
            // The adapter is attached before its data is replaced, so the grid draws the new
            // images on the next layout pass.
            rvImageShow.setAdapter(imageAdapter);
            imageAdapter.replaceData(item.getFile());
        } else {
            if (images.size() == 1) {
                // A file type of "2" is treated as a video, and any other type as a still image.
                if (images.get(0).getFileType().equals("2")) {
                    helper.getView(R.id.rlVideo).setVisibility(View.VISIBLE);
                    RelativeLayout rlVideoShow = (RelativeLayout) helper.getView(R.id.rlVideoShow);
                    rlVideoShow.setVisibility(View.GONE);
                    RelativeLayout rlVideoShow2 = (RelativeLayout) helper.getView(R.id.rlVideoShow2);
                    rlVideoShow2.setVisibility(View.GONE);
                    ivOneImage = (ImageView) helper.getView(R.id.ivVideoCover);
                    ImageView ivVideoCover2 = (ImageView) helper.getView(R.id.ivVideoCover2);
                    TextView tvVideoLong = (TextView) helper.getView(R.id.tvVideoLong);
                    TextView tvVideoLong2 = (TextView) helper.getView(R.id.tvVideoLong2);
                    // When the server gives a width, orientation comes from comparing it with the
                    // height as floats. For example, 1920 by 1080 is wider than tall, so the
                    // landscape cover is used. Equal or taller sizes use the second, portrait
                    // cover. The height must then also be a parseable number.
                    String width = images.get(0).getFileWidth();
                    if (!TextUtils.isEmpty(width)) {
                        if (Float.valueOf(images.get(0).getFileWidth()) > Float.valueOf(images.get(0).getFileHeight())) {
                            rlVideoShow.setVisibility(View.VISIBLE);
                            ImageUtil.showSmallRadius((Activity) mContext, ivOneImage, images.get(0).getCoverUrl());
                            tvVideoLong.setText(images.get(0).getDuration());
                        } else {
                            rlVideoShow2.setVisibility(View.VISIBLE);
                            ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, images.get(0).getCoverUrl());
                            tvVideoLong2.setText(images.get(0).getDuration());
                        }
                    } else {
                        // Without a stored width, the size is read from the video at its URL. A
                        // rotation of "90", or a width not greater than the height, selects the
                        // portrait cover. The width and height strings must parse as integers.
                        VideoUtils.VideoInfo info = VideoUtils.getNetVideoInfo(images.get(0).getFileUrl());
                        if (info.getRotation().equals("90") || Integer.parseInt(info.getWidth()) <= Integer.parseInt(info.getHeight())) {
                            rlVideoShow2.setVisibility(View.VISIBLE);
                            ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, images.get(0).getCoverUrl());
                            tvVideoLong2.setText(images.get(0).getDuration());
                        } else {
                            rlVideoShow.setVisibility(View.VISIBLE);
                            ImageUtil.showSmallRadius((Activity) mContext, ivOneImage, images.get(0).getCoverUrl());
                            tvVideoLong.setText(images.get(0).getDuration());
                        }
                    }
                } else {
                    // A single image gets its height from its aspect ratio, scaled to the view's
                    // current layout width.
                    ivOneImage = (ImageView) helper.getView(R.id.ivOneImage);
                    Resource trends = images.get(0);
                    String mWidth = trends.getFileWidth();
                    String mHeight = trends.getFileHeight();
                    int width = ivOneImage.getLayoutParams().width;
                    if (!TextUtils.isEmpty(mWidth) && !TextUtils.isEmpty(mHeight)) {
                        // Decimal sizes are cut to their integer part before parsing, so "1080.0"
                        // becomes "1080" and Integer.parseInt does not throw.
                        if (mWidth.contains(".")) {
                            mWidth = mWidth.substring(0, trends.getFileWidth().indexOf("."));
                        }
                        if (mHeight.contains(".")) {
                            mHeight = mHeight.substring(0, trends.getFileHeight().indexOf("."));
                        }
                        // A zero width or height would make the ratio undefined or divide by zero,
                        // so it falls back to the fixed 172dp height.
                        if (!mWidth.equals("0") && !mHeight.equals("0")) {

                            // Height is the view width times the image height over the image
                            // width. A 600px-wide view and an 800 by 1200 image give 600 * 1200 /
                            // 800 = 900.
                            int heigh = width * Integer.parseInt(mHeight) / Integer.parseInt(mWidth);

                            // A scaled height at least as large as the width (a portrait or square
                            // image) is used as is. A landscape image gets the fixed 172dp height
                            // instead, so 1200 by 800 in a 600px view gives 400, which is replaced
                            // by 172dp.
                            if (heigh >= ivOneImage.getLayoutParams().width) {
                                ivOneImage.getLayoutParams().height = heigh;
                            } else {
                                ivOneImage.getLayoutParams().height = EasyUtil.dip2px(mContext, 172);
                            }
                            // Tall images are capped at 1.5 times the width. An 800 by 2000 image
                            // in a 600px view scales to 1500, which is cut to 900.
                            if (heigh > ivOneImage.getLayoutParams().width * 1.5) {
                                ivOneImage.getLayoutParams().height = (int) (ivOneImage.getLayoutParams().width * 1.5);
                            }
                        } else {
                            ivOneImage.getLayoutParams().height = EasyUtil.dip2px(mContext, 172);
                        }

                    }
                    // The same default logo is used while the image loads and when loading fails.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.deflut_logo);//设置占位图
                    options.error(R.mipmap.deflut_logo);//设置错误图

                    // Glide decodes the image at exactly the view's layout size and center-crops
                    // it, so the bitmap matches the height chosen above.
                    options.override(ivOneImage.getLayoutParams().width, ivOneImage.getLayoutParams().height).centerCrop();
                    //使用原来的宽度进行加载 保持比例
                    helper.getView(R.id.llOneImage).setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(item.getFile().get(0).getFileUrl()).apply(options).into(ivOneImage);
                }
            }
        }

        //  同步到圈子・话题・位置
        ArrayList<FlShowDataEntity> flShowDataList = new ArrayList<>();
        //1.话题
        if (!TextUtils.isEmpty(item.getTopicId()) && !TextUtils.isEmpty(item.getTopicTitle())) {
            // A topic chip is added only when both the topic id and the title are non-empty. The
            // id is needed later to open the topic page.
            FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
            flShowDataEntity.setType("1");
            flShowDataEntity.setTopicId(item.getTopicId());
            flShowDataEntity.setText(item.getTopicTitle());
            flShowDataList.add(flShowDataEntity);
        }

        //2.圈子
        List<DynamicBelongCircle> dynamicAscriptions = item.getDynamicAscriptions();
        // Every circle the post belongs to becomes a chip of type "2" carrying the circle's id and
        // name. The list itself must be non-null.
        if (!dynamicAscriptions.isEmpty() ){
            for (int i = 0; i < dynamicAscriptions.size(); i++) {
                FlShowDataEntity flShowDataEntity1 = new FlShowDataEntity();
                flShowDataEntity1.setType("2");
                flShowDataEntity1.setCircleId(dynamicAscriptions.get(i).getBelongId());
                flShowDataEntity1.setText(dynamicAscriptions.get(i).getBelongName());
                flShowDataList.add(flShowDataEntity1);
            }
        }

        //3.位置
        if (!TextUtils.isEmpty(item.getAddress())) {
            // A location chip of type "3" carries only the address text and no id, so tapping it
            // does nothing in onClickShowData.
            FlShowDataEntity flShowDataEntity3 = new FlShowDataEntity();
            flShowDataEntity3.setType("3");
            flShowDataEntity3.setText(item.getAddress());
            flShowDataList.add(flShowDataEntity3);
        }

        FlowLayout flSyncCircle = helper.getView(R.id.fl_sync_circle);
        // Chips appear in the order topic, circles, location. The flow layout is hidden when none
        // of them applies.
        if (flShowDataList.isEmpty()) {
            flSyncCircle.setVisibility(View.GONE);
        } else {
            flSyncCircle.setVisibility(View.VISIBLE);
            showFlShowData(mContext,flShowDataList,flSyncCircle);
        }


        // The counts are shown as the strings the entity holds, with no formatting.
        helper.setText(R.id.tvCommentNum, item.getCommentCount())
                .setText(R.id.tvLikeNum, item.getLikeCount());
        ImageView ivLike = helper.getView(R.id.ivLike);
        // The like icon reflects only the liked state of the bound item. Tapping it is handled
        // through the child click registered on ivLike.
        if (item.getLike()) {
            ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_attention2));
        } else {
            ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_unselected));
        }
        // The hot-comment list is rebuilt on each bind with a fresh adapter, which starts empty
        // and is filled only when there are comments.
        RecyclerView rvHotComment = helper.getView(R.id.rvHotComment);
        rvHotComment.setHasFixedSize(true);
        // 禁用滑动冲突
        rvHotComment.setNestedScrollingEnabled(false);
        rvHotComment.setLayoutManager(new LinearLayoutManager(mContext));
        DynamicListCommentAdapter multipleSectionAdapter = new DynamicListCommentAdapter(R.layout.item_comment_text, new ArrayList<>());
        rvHotComment.setAdapter(multipleSectionAdapter);

        // A null or empty comment list hides the hot-comment area, so a recycled row does not show
        // the previous post's comments.
        if (item.getComments() != null && !item.getComments().isEmpty()) {
            rvHotComment.setVisibility(View.VISIBLE);
            multipleSectionAdapter.replaceData(item.getComments());
        } else {
            rvHotComment.setVisibility(View.GONE);
        }
        // A tap on any hot comment opens the post itself, not the comment. The same locked-circle
        // check runs first.
        multipleSectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                if (item.getType().equals("2") && item.getCircleType().equals("2") && item.getJoinState().equals("3")) {
                    IToastImage.show("加入圈子后才可查看");
                    return;
                }
                // The detail screen is chosen from the first file only. A video (type "2") opens
                // the video detail, and anything else, including a post with no files, opens the
                // regular detail. Both receive the post id under "dynamic_id".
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
        });
        helper.setText(R.id.tvLikeNum, item.getLikeCount())
                .setText(R.id.tvCommentNum, item.getCommentCount());

        //投票
        RelativeLayout rlVoteView = helper.getView(R.id.rlVoteView);
        VoteView voteView = helper.getView(R.id.voteView);
        View dynamic_list_vote_view = helper.getView(R.id.dynamic_list_vote_view);
        // A null voting object means the post has no vote, and both the vote block and its divider
        // are hidden.
        if (item.getVoting() != null) {
            //显示投票
            rlVoteView.setVisibility(View.VISIBLE);
            dynamic_list_vote_view.setVisibility(View.VISIBLE);
            List<OptionMenu> optionMenus = new ArrayList<>();
            // index stays -1 when the user has chosen no option. If several options were marked
            // chosen, the last one wins because the loop keeps overwriting it.
            int index = -1;
            List<VoteData.DynamicVotesBean> votingList = item.getVoting().getDynamicVotes();
            // Each server option becomes one OptionMenu in server order, so a position in
            // optionMenus matches the same position in votingList.
            for (VoteData.DynamicVotesBean votingBean : votingList) {
                optionMenus.add(new OptionMenu(votingBean.getOptions(), votingBean.getName(), votingBean.getPercentage(), votingBean.getCount(), votingBean.getId()));
                // 是否选中
                if (votingBean.isChoose()) {
                    index = votingList.indexOf(votingBean);
                }
            }
            voteView.initVote(optionMenus);
            voteView.setAnimationRate(600);
            // The listener's index parameter is the tapped position in optionMenus. It replaces
            // the outer index inside this callback. The tapped option and the participant-count
            // view are passed to voteItem, and returning true reports the tap as handled.
            voteView.setVoteListener(new VoteListener() {
                @Override
                public boolean onItemClick(View v, int index, boolean canCel) {
                    voteItem(voteView, v, item.getId(), optionMenus.get(index),
                            helper.getView(R.id.tvVoteTotalNumber));
                    return true;
                }
            });
            // A user who has already voted sees the chosen option highlighted. Otherwise an open
            // vote shows no results, and an ended vote shows its results.
            if (item.getVoting().isIsVote()) {
                ////本人已投票
                voteView.setInitItem(index);
            } else {
                // getEndTime is parsed as an integer count of days left. A value of 0 or less
                // means the vote has ended, and a non-numeric value throws NumberFormatException.
                if (Integer.parseInt(item.getVoting().getEndTime()) > 0) {
                    //true:未结束
                    voteView.resetNumbers();
                } else {
                    voteView.setVoteEndShoResult();
                }
            }
            //更新投票人数
            helper.setText(R.id.tvVoteTotalNumber,  item.getVoting().getParticipateNum() + "人参与");
            //更新投票剩余时间
            TextView tvVoteTime = helper.getView(R.id.tvVoteTime);
            // The remaining days are shown as is, so an end time of "3" reads as three days left
            // in gray. Ended votes show the ended text in red.
            if (Integer.parseInt(item.getVoting().getEndTime()) > 0) {
                //true:未结束
                tvVoteTime.setText(String.format("还有%s天结束", item.getVoting().getEndTime()));
                tvVoteTime.setTextColor(mContext.getResources().getColor(R.color.text_gray_80));
            } else {
                tvVoteTime.setText("活动已结束");
                tvVoteTime.setTextColor(mContext.getResources().getColor(R.color.common_text_red));

            }
        } else {
            rlVoteView.setVisibility(View.GONE);
            dynamic_list_vote_view.setVisibility(View.GONE);
        }


        // These ids are only registered here. Their taps reach the OnItemChildClickListener that
        // the screen owning this adapter sets, along with the view and the row position.
        helper.addOnClickListener(R.id.ivPublisherLogo)
                .addOnClickListener(R.id.tvCommentNum)
                .addOnClickListener(R.id.ivLike)
                .addOnClickListener(R.id.ivShare)
                .addOnClickListener(R.id.tvLikeNum)
                .addOnClickListener(R.id.ivMore);
        // The single-image view is registered separately, so taps on it reach the same child-click
        // listener as the header and footer controls.
        helper.addOnClickListener(R.id.ivOneImage);




    }

    /**
     * 投票事件
     */
    private void voteItem(VoteView voteView, View v, String
            dynamicId, OptionMenu optionMenu, TextView tvVoteTotalNumber) {
        // Sends the logged-in token, the post id and the tapped option's id. The VoteView and the
        // count view captured here are updated only when the reply arrives.
        HttpHelper.getInstance().create(ApiService.class).dynamicVote(StaticMembers.TOKEN, dynamicId
                , optionMenu.getId())
                .compose(RxSchedulers.io_main()).subscribeWith(
                new com.mimenia.network.network.RxSubscriber<ReturnResult<VoteData>>() {

                    @Override
                    public void onSuccess(ReturnResult<VoteData> returnResult) {

                        // On a successful reply the options are rebuilt from the server's fresh
                        // counts and percentages, so the view matches the server and not the local
                        // tap.
                        if (returnResult.isSuccess()) {
                            List<OptionMenu> optionMenus = new ArrayList<>();
                            // voteData and returnResult.getData() are the same object. It supplies
                            // the option list and the new participant count.
                            VoteData voteData = returnResult.getData();
                            int selectIndex = -1;
                            List<VoteData.DynamicVotesBean> votingList = returnResult.getData().getDynamicVotes();
                            for (VoteData.DynamicVotesBean voting : votingList) {
                                optionMenus.add(new OptionMenu(voting.getOptions(),
                                        voting.getName(), voting.getPercentage(),
                                        voting.getCount(), voting.getId()));
                                // 是否选中
                                if (voting.isChoose()) {
                                    selectIndex = votingList.indexOf(voting);
                                }
                            }
                            // The view is re-initialised with the new options before the chosen
                            // item is set. selectIndex stays -1 if the reply marks no option as
                            // chosen.
                            voteView.initVote(optionMenus);
                            voteView.setAnimationRate(600);
                            voteView.setInitItem(selectIndex);
                            //更新投票人数
                            tvVoteTotalNumber.setText(String.format("%s人参与",
                                    voteData.getParticipateNum()));
                            // Subscribers on the default EventBus are told that the vote on this
                            // post changed. They identify the post only by its id.
                            EventBus.getDefault().post(new UpdateListVoteStatuEnent(dynamicId));
                        } else {
                            // The server answered but rejected the vote, so its own message is
                            // shown as a toast and the view keeps its state.
                            IToast.show(returnResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // A transport or parsing failure also ends in a toast of the given
                        // message. The code value is not used.
                        IToast.show(msg);
                    }
                });
    }

    //    展示动态内容
    private void showDynamicContent(DynamicSearchEntity data, TextView tvDynamicContent) {
        // 隐藏动态内容为空或者空格内容分支
        if (TextUtils.isEmpty(data.getContent().trim()) && (data.getRemindUsers() == null || data.getRemindUsers().isEmpty())) {
            // The text view is hidden only when the content is blank after trimming and there are
            // no mentions. getContent must not return null because trim is called on it directly.
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);

            // Lines are measured with the view's own paint against the screen width less 32dp. On
            // a 1080px display at density 3 that is 1080 - 96 = 984px.
            TextPaint paint = tvDynamicContent.getPaint();
            // The measured width must match the view's real text width for the cut to land at the
            // end of the third visible line.
            int width = mContext.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(mContext, 32);

            // 解析@符号对人员列表分支
            if (data.getRemindUsers() != null && !data.getRemindUsers().isEmpty()) {
                // Mentions are written first, each as "@" plus the nickname and a space, followed
                // by the content. Two mentions of Ann and Bo give "@Ann @Bo " followed by the
                // text.
                List<RemindUsers> remindUsers = data.getRemindUsers();
                StringBuilder content = new StringBuilder();

                for (int j = 0; j < remindUsers.size(); j++) {
                    content.append("@" + remindUsers.get(j).getNickName() + " ");
                }
                content.append(data.getContent());

                // The StaticLayout wraps the text exactly as a TextView would at that width, so
                // its line count and line starts tell where the third displayed line ends.
                StaticLayout staticLayout = new StaticLayout(content,
                        paint,
                        width,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.0F,
                        0.0F,
                        false);
                // Text is cut only when it wraps to more than three lines and has more than five
                // characters once trimmed and stripped of newlines. Otherwise the full text is
                // shown with its mention spans.
                if (staticLayout.getLineCount() > 3 && content.toString().trim().replace("\n", "").length() > 5) {
                    // 处理多行数据

                    // 获取第四行的截取位置
                    int sizeZero = staticLayout.getLineStart(3) - 1;
                    // getLineStart(3) - 1 is the last index of the third line, and getLineStart(2)
                    // - 1 is the last index of the second, so their difference is the length of
                    // the third line. With line starts 0, 20, 40 and 60, sizeZero is 59 and
                    // sizeOne is 39.
                    int sizeOne = staticLayout.getLineStart(2) - 1;

                    // A third line of 15 or more characters loses two extra characters, which
                    // leaves room for the suffix on that line. Both branches append the same five
                    // characters "...全部". With sizeZero 59 and a 20-character third line, the
                    // result is the first 57 characters plus the suffix, 62 characters in all.
                    String content1;
                    // 截取位置判断，避免敏感字数查过
                    if (sizeZero - sizeOne >= 15) {
                        content1 = content.toString().substring(0, sizeZero - 2) + "...全部";
                    } else {
                        content1 = content.toString().substring(0, sizeZero) + "..." + "全部";
                    }

                    // Spans are laid on a spannable of the cut text, so a mention that falls past
                    // the cut does not get a span.
                    SpannableString spannableString = new SpannableString(content1);

                    // Pattern.quote makes regex characters in a nickname match literally. Every
                    // occurrence of "@name" in the text gets a span, including any that the user
                    // typed inside the content.
                    for (int i = 0; i < remindUsers.size(); i++) {
                        // 匹配@字符串
                        Pattern pattern = Pattern.compile(Pattern.quote("@" + remindUsers.get(i).getNickName()));
                        SpannableString spannable = new SpannableString(content1);
                        // Match offsets come from the truncated text, which is the copy the spans
                        // go on.
                        Matcher matcher = pattern.matcher(spannable);
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            // A match means the nickname is present in the cut text. That
                            // occurrence is then made clickable and colored orange.
                            if (spannableString.toString().contains(remindUsers.get(i).getNickName())) {
                                final int finalI = i;
                                // Tapping a mention opens the user's own center when the mentioned
                                // id equals the logged-in StaticMembers.USER_ID. Any other id
                                // opens the visitor page with the id under "personal_id". The
                                // underline is removed so the mention looks like colored text
                                // rather than a link.
                                spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        //跳转人员个人资料
                                        if (StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())) {
                                            // 当前登陆人id，跳转我的中心
                                            Intent intent = new Intent(mContext,
                                                    MineCenterVisitorActivity.class);
                                            mContext.startActivity(intent);
                                        } else {
                                            // 否则他人访客
                                            Intent intent = new Intent(mContext,
                                                    PersonalCenterVisitorActivity.class);
                                            intent.putExtra("personal_id", remindUsers.get(finalI).getUserId());
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                //设置关键字前景 为了作区分
                                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            } else {
                                //设置关键字前景  为了作区分
                                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), 0, spannableString.toString().length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }

                    }



                        // The tap target covers the last three characters of the suffix, and the
                        // gray color set next covers all five. Tapping opens the post's detail
                        // after the same locked-circle check used for comments.
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                                if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                                    IToastImage.show("加入圈子后才可查看");
                                    return;
                                }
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
                        }, content1.length() - 3, content1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //设置关键字前景   为了作区分
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), content1.length() - 5, content1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // LinkMovementMethod is what passes touch events to the ClickableSpans.
                        // Without it, mention and "全部" taps do nothing.
                        tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                        tvDynamicContent.setText(spannableString);
                        tvDynamicContent.setSelected(true);


                } else {
                    // 小于或等于三行
                    SpannableString spannableString = new SpannableString(content);
                    // At three lines or fewer the whole mention-prefixed text is shown, and every
                    // occurrence of each "@nickname" gets the same click and color spans as in the
                    // cut case.
                    for (int i = 0; i < remindUsers.size(); i++) {
                        // 匹配@字符串
                        Pattern pattern = Pattern.compile(Pattern.quote("@" + remindUsers.get(i).getNickName()));
                        SpannableString spannable = new SpannableString(content);
                        Matcher matcher = pattern.matcher(spannable);
                        while (matcher.find()) {

                            int start = matcher.start();
                            int end = matcher.end();
                            final int finalI = i;
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);
                                }

                                @Override
                                public void onClick(@NonNull View widget) {
                                    //跳转人员个人资料
                                    if (StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())) {
                                        // 当前登陆人id，跳转我的中心
                                        Intent intent = new Intent(mContext,
                                                MineCenterVisitorActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        // 否则他人访客
                                        Intent intent = new Intent(mContext,
                                                PersonalCenterVisitorActivity.class);
                                        intent.putExtra("personal_id", remindUsers.get(finalI).getUserId());
                                        mContext.startActivity(intent);
                                    }
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            //设置关键字前景
                            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }

                    }
                    // The movement method is set here as well, so mention taps work in the short
                    // form too.
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(spannableString);
                }

            } else {

                // Without mentions, the plain content is measured with the same paint and width to
                // decide whether to cut it after the third line.
                StaticLayout staticLayout = new StaticLayout(data.getContent(),
                        paint,
                        width,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.0F,
                        0.0F,
                        false);

                // Content of more than three lines is cut when it has more than five characters
                // after trimming and removing newlines. Shorter content, which is mostly line
                // breaks, is joined into one line instead.
                if (staticLayout.getLineCount() > 3) {
                    // 动态超过三行，进行处理
                    // 截取指定行的文本
                    if (data.getContent().trim().replace("\n", "").length() > 5) {
                        // 第五个及更多文字

                        // 获取第四行的截取位置
                        int sizeZero = staticLayout.getLineStart(3) - 1;
                        // The cut point is worked out exactly as in the mention branch, from where
                        // the third and fourth lines start.
                        int sizeOne = staticLayout.getLineStart(2) - 1;

                        // Both branches end the string with the same five-character suffix, so the
                        // span offsets below can be counted back from the end.
                        String content;
                        // 截取位置判断，避免敏感字数查过
                        if (sizeZero - sizeOne >= 15) {
                            content = data.getContent().substring(0, sizeZero - 2) + "...全部";
                        } else {
                            content = data.getContent().substring(0, sizeZero) + "..." + "全部";
                        }
                        SpannableString spannableString = new SpannableString(content);

                        // Here the tap target starts seven characters from the end, so it also
                        // covers the two characters of post text just before the five-character
                        // suffix. In a 62-character result, taps on indices 55 to 61 open the
                        // post.
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                                if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                                    IToastImage.show("加入圈子后才可查看");
                                    return;
                                }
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
                        }, content.length() - 7, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //设置关键字前景
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), content.length() - 5, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The cut text with its gray suffix is set as a spannable. Text of three
                        // lines or fewer is set trimmed and without spans.
                        tvDynamicContent.setText(spannableString);
                        tvDynamicContent.setSelected(true);
                    } else {
                        // 4+换行数据合并为一段数据
                        tvDynamicContent.setText(data.getContent().replace("\n", ""));
                    }

                } else {
                    // 动态不超过三行，直接显示
                    tvDynamicContent.setText(data.getContent().trim());
                }
            }
        }
    }

//    同步到圈子・话题・位置
    private void showFlShowData(Context context,ArrayList<FlShowDataEntity> flShowData, FlowLayout flSyncCircle) {
        // The flow layout is reused across rows, so its old chips are removed before the new ones
        // are added.
        flSyncCircle.removeAllViews();
        for (FlShowDataEntity showData : flShowData) {
            // Each chip is inflated from its own layout with no parent, and the root view must be
            // a TextView for the cast to hold.
            TextView textView = (TextView) View.inflate(context, R.layout.item_fl_show_data, null);
            // The typeface is created from the asset file once per chip and applied to that chip's
            // text.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "PingFang Medium.ttf");
            textView.setTypeface(tf);
            // 1.话题  2.圈子  3.位置
            if (showData.getType().equals("1")) {
                // setCompoundDrawables uses the drawable's bounds as they are set, so the bounds
                // are first set to the icon's minimum size, or the icon would not draw.
                textView.setText(showData.getText());
                // 使用具体的drawable生成drawable
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_topic);
                // 调用setBounds tw设置其大小
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //作用为在TextView的左侧绘制选定的drawable
                textView.setCompoundDrawables(drawable,null, null, null);
            } else if (showData.getType().equals("2")) {
                // Circle chips get the circle icon, and location chips below get the position
                // icon. Any other type shows a chip with no text and no icon.
                textView.setText(showData.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_circle);
                // 调用setBounds tw设置其大小
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            } else if (showData.getType().equals("3")) {
                textView.setText(showData.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_position);
                // 调用setBounds tw设置其大小
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            // The lambda captures the chip's own entity, so each tap reports the data it was built
            // from.
            textView.setOnClickListener(view -> onClickShowData(context,showData));
            flSyncCircle.addView(textView);
        }
    }
//     点击同步到圈子・话题・位置
    private void onClickShowData(Context context,FlShowDataEntity showData) {
        // 1.话题  2.圈子  3.位置
        if (showData.getType().equals("1")) {
            // A topic tap opens the topic page with its id under "topic_id".
            Intent intent = new Intent(context, TopicHomepageActivity.class);
            intent.putExtra("topic_id", showData.getTopicId());
            context.startActivity(intent);
        } else if (showData.getType().equals("2")) {

            // A circle tap passes only the circle id to the join helper, which picks the target
            // screen. Location chips (type "3") have no branch and do nothing.
            JoinCircleHomepageUtils.payCircleTypeJumb(context,showData.getCircleId());
        }
    }




//    展示动态内容
    private void showDynamicContent(DynamicStateEntity data, TextView tvDynamicContent) {
        // 隐藏动态内容为空或者空格内容分支
        if (TextUtils.isEmpty(data.getContent().trim()) && (data.getRemindUsers() == null || data.getRemindUsers().isEmpty())) {
            // This overload does the same layout for DynamicStateEntity, with files read from
            // getDynamicFiles instead of getFile. getContent must not return null.
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);

            TextPaint paint = tvDynamicContent.getPaint();
            // The same measuring width is used, the screen width less 32dp, so both overloads cut
            // at the same place for the same text.
            int width = mContext.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(mContext, 32);

            // 解析@符号对人员列表分支
            if (data.getRemindUsers() != null && !data.getRemindUsers().isEmpty()) {
                // Mentions are prepended in list order, each followed by a space, before the
                // content is measured.
                List<RemindUsers> remindUsers = data.getRemindUsers();
                StringBuilder content = new StringBuilder();

                for (int j = 0; j < remindUsers.size(); j++) {
                    content.append("@" + remindUsers.get(j).getNickName() + " ");
                }
                content.append(data.getContent());

                StaticLayout staticLayout = new StaticLayout(content,
                        paint,
                        width,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.0F,
                        0.0F,
                        false);
                // Text is cut under the same rule as the other overload, more than three wrapped
                // lines and more than five non-newline characters.
                if (staticLayout.getLineCount() > 3 && content.toString().trim().replace("\n", "").length() > 5) {
                    // 处理多行数据

                    // 获取第四行的截取位置
                    int sizeZero = staticLayout.getLineStart(3) - 1;
                    // sizeZero and sizeOne are the last indices of the third and second lines, and
                    // their difference decides whether two extra characters are removed before the
                    // suffix.
                    int sizeOne = staticLayout.getLineStart(2) - 1;

                    String content1;
                    // 截取位置判断，避免敏感字数查过
                    if (sizeZero - sizeOne >= 15) {
                        content1 = content.toString().substring(0, sizeZero - 2) + "...全部";
                    } else {
                        content1 = content.toString().substring(0, sizeZero) + "..." + "全部";
                    }

                    SpannableString spannableString = new SpannableString(content1);

                    for (int i = 0; i < remindUsers.size(); i++) {
                        // 匹配@字符串
                        Pattern pattern = Pattern.compile(Pattern.quote("@" + remindUsers.get(i).getNickName()));
                        // In this overload the mention matches are searched in the uncut text
                        // built above, and the spans are placed on the cut copy.
                        SpannableString spannable = new SpannableString(content);
                        Matcher matcher = pattern.matcher(spannable);
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            final int finalI = i;
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);
                                }

                                @Override
                                public void onClick(@NonNull View widget) {
                                    //跳转人员个人资料
                                    if (StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())) {
                                        // 当前登陆人id，跳转我的中心
                                        Intent intent = new Intent(mContext,
                                                MineCenterVisitorActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        // 否则他人访客
                                        Intent intent = new Intent(mContext,
                                                PersonalCenterVisitorActivity.class);
                                        intent.putExtra("personal_id", remindUsers.get(finalI).getUserId());
                                        mContext.startActivity(intent);
                                    }
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            //设置关键字前景
                            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }


                    }


                        // Only the last three characters of the suffix respond to taps. The gray
                        // color covers all five.
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                                if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                                    IToastImage.show("加入圈子后才可查看");
                                    return;
                                }
                                // The detail screen is chosen by the type of the first entry in
                                // getDynamicFiles. "2" opens the video detail, and anything else,
                                // or no files, opens the regular one.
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
                        }, content1.length() - 3, content1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //设置关键字前景
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), content1.length() - 5, content1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The movement method lets the mention and suffix spans receive taps.
                        tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                        tvDynamicContent.setText(spannableString);
                        tvDynamicContent.setSelected(true);


                } else {
                    // 小于或等于三行
                    SpannableString spannableString = new SpannableString(content);
                    // Text of three lines or fewer is shown in full, with every "@nickname"
                    // occurrence clickable and colored orange.
                    for (int i = 0; i < remindUsers.size(); i++) {
                        // 匹配@字符串
                        Pattern pattern = Pattern.compile(Pattern.quote("@" + remindUsers.get(i).getNickName()));
                        SpannableString spannable = new SpannableString(content);
                        Matcher matcher = pattern.matcher(spannable);
                        while (matcher.find()) {

                            int start = matcher.start();
                            int end = matcher.end();
                            final int finalI = i;
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);
                                }

                                @Override
                                public void onClick(@NonNull View widget) {
                                    //跳转人员个人资料
                                    if (StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())) {
                                        // 当前登陆人id，跳转我的中心
                                        Intent intent = new Intent(mContext,
                                                MineCenterVisitorActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        // 否则他人访客
                                        Intent intent = new Intent(mContext,
                                                PersonalCenterVisitorActivity.class);
                                        intent.putExtra("personal_id", remindUsers.get(finalI).getUserId());
                                        mContext.startActivity(intent);
                                    }
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            //设置关键字前景
                            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }

                    }
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(spannableString);
                }

            } else {

                // Plain content without mentions is measured to decide whether to cut it after the
                // third line.
                StaticLayout staticLayout = new StaticLayout(data.getContent(),
                        paint,
                        width,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.0F,
                        0.0F,
                        false);

                // More than three lines with over five real characters are cut with a tappable
                // suffix. Fewer characters are joined into one line, and three lines or fewer are
                // shown trimmed.
                if (staticLayout.getLineCount() > 3) {
                    // 动态超过三行，进行处理
                    // 截取指定行的文本
                    if (data.getContent().trim().replace("\n", "").length() > 5) {
                        // 第五个及更多文字

                        // 获取第四行的截取位置
                        int sizeZero = staticLayout.getLineStart(3) - 1;
                        // The third line's length, sizeZero minus sizeOne, decides whether two
                        // more characters are dropped before the suffix.
                        int sizeOne = staticLayout.getLineStart(2) - 1;

                        String content;
                        // 截取位置判断，避免敏感字数查过
                        if (sizeZero - sizeOne >= 15) {
                            content = data.getContent().substring(0, sizeZero - 2) + "...全部";
                        } else {
                            content = data.getContent().substring(0, sizeZero) + "..." + "全部";
                        }
                        SpannableString spannableString = new SpannableString(content);
                            // As in the other overload, the tap target spans the last seven
                            // characters and the gray color the last five.
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);
                                }

                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                                        IToastImage.show("加入圈子后才可查看");
                                        return;
                                    }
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
                            }, content.length() - 7, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            //设置关键字前景
                            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), content.length() - 5, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            tvDynamicContent.setText(spannableString);
                            tvDynamicContent.setSelected(true);

                    } else {
                        // 4+换行数据合并为一段数据
                        tvDynamicContent.setText(data.getContent().replace("\n", ""));
                    }

                } else {
                    // 动态不超过三行，直接显示
                    tvDynamicContent.setText(data.getContent().trim());
                }
            }
        }
    }

    /**
     * 显示同步到圈子
     *
     * @param belongCircle
     * @param syncCircle
     */
    private void showDynamicSynaCircle(Context context, List<DynamicBelongCircle> belongCircle, FlowLayout syncCircle) {
        // Builds one chip per circle the post belongs to, after clearing the reused layout. Each
        // chip shows only the circle name.
        syncCircle.removeAllViews();
        for (DynamicBelongCircle belong : belongCircle) {
            // The chip layout's root must be a TextView for the cast and the setText call.
            TextView textView = (TextView) View.inflate(context, R.layout.item_dynamin_sync_circle, null);
            textView.setText(belong.getBelongName());
            // Each lambda keeps its own DynamicBelongCircle, so a tap opens the circle it was
            // built from.
            textView.setOnClickListener(view -> onClickBelongCircle(context, belong));
            syncCircle.addView(textView);
        }
    }

    /**
     * 点击同步到圈子
     */
    private void onClickBelongCircle(Context context, DynamicBelongCircle belong) {
        // circleType "1" opens the circle page directly with its id under "circle_id". Any other
        // value, including empty, goes through the join helper. A null circleType would throw
        // here.
        if (belong.getCircleType().equals("1")) {
            Intent intent1 = new Intent(context, CircleHomepageV2Activity.class);
            intent1.putExtra("circle_id", belong.getBelongId());
            context.startActivity(intent1);
        } else {

           // Only the circle id is passed, and the helper decides what to show for a circle that
           // is not opened directly.
           JoinCircleHomepageUtils.payCircleJumb(context,belong.getBelongId());
        }

    }

}
