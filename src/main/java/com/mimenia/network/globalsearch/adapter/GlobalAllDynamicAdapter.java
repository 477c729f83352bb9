/*
 * Binds one search-result post into a list row: the publisher header, the badge marks, the text
 * with @mentions and a "...全部" cut, the media (an image grid, one video cover or one scaled
 * image), a flow of topic, circle and address tags, the hot comments, the like state and an
 * optional vote. The base adapter calls convert for each visible row. convert calls
 * showDynamicContent and showFlShowData, and a tap on a vote option calls voteItem, which sends
 * the vote and redraws the VoteView from the server reply. Rows are recycled, so convert hides
 * every badge and media container before showing what the current item needs. Image taps go to the
 * FeedListener passed in. Tag, mention, comment and "全部" taps start activities directly.
 */
package com.mimenia.network.globalsearch.adapter;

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
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.bean.FlShowDataEntity;
import com.mimenia.network.eventbus.UpdateListVoteStatuEnent;
import com.mimenia.network.globalsearch.entity.AllSearchEntity;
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
 * Adapter over AllSearchEntity.DynamicsBean items built on the quick-adapter base, which supplies
 * mContext and calls convert with a BaseViewHolder for each row it shows.
 */
public class GlobalAllDynamicAdapter extends BaseQuickAdapter<AllSearchEntity.DynamicsBean, BaseViewHolder> {

    /**
     * Receives image-grid taps as the grid RecyclerView, the ordered list of every file URL of the
     * post, and the tapped index. It is set once in the constructor and used only by the grid
     * click listener.
     */
    private final FeedListener feedListener;

    /**
     * layoutId is the row layout the base adapter inflates, so it must contain every view id that
     * convert and showDynamicContent look up; data is the starting item list.
     */
    public GlobalAllDynamicAdapter(int layoutId, FeedListener feedListener, List<AllSearchEntity.DynamicsBean> data) {
        super(layoutId, data);
        this.feedListener = feedListener;
    }

    /**
     * Works top to bottom: text and header, badges, media, tag flow, counts and like icon,
     * comments, vote, then child-click registration. Each section first resets its views, because
     * the holder may still show the previous item.
     */
    @Override
    protected void convert(BaseViewHolder helper, AllSearchEntity.DynamicsBean dynamicSearchEntity) {
        // The content text set here is replaced right after by showDynamicContent, which adds the
        // mention spans and the three-line cut.
        helper.setText(R.id.tvDynamicContent, dynamicSearchEntity.getContent())
                .setText(R.id.tvPublishName, dynamicSearchEntity.getPublisherName())
                .setText(R.id.tvPublishTime, dynamicSearchEntity.getPublishTime());
        showDynamicContent(dynamicSearchEntity, (TextView) helper.getView(R.id.tvDynamicContent));
        // A missing or empty logo URL falls back to the bundled default avatar, so a recycled row
        // never keeps another publisher's picture.
        if (!TextUtils.isEmpty(dynamicSearchEntity.getPublisherLogo())) {
            ImageUtil.showUrlImage(mContext, helper.getView(R.id.ivPublisherLogo), dynamicSearchEntity.getPublisherLogo());
        } else {
            ImageUtil.showLocalImage(mContext, helper.getView(R.id.ivPublisherLogo), R.mipmap.user_default_header);
        }
        TextView tvPublishName = helper.getView(R.id.tvPublishName);
        // All four marks and the name colour are reset on every bind. The branches below only turn
        // on what this item needs, so a stale mark or brand colour from a recycled row cannot
        // remain.
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
        helper.<TextView>getView(R.id.tvPublishName).setTextColor(mContext.getResources().getColor(R.color.color_black_1A));
        //圈子分类标识显示  没有就默认隐藏
        if (dynamicSearchEntity.getType().equals("1")) {//动态
            if (dynamicSearchEntity.getOfficial() != null && dynamicSearchEntity.getOfficial().equals("1")) {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            } else if (dynamicSearchEntity.getOfficial() != null && dynamicSearchEntity.getOfficial().equals("2")) {
                helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            }
        } else if (dynamicSearchEntity.getType().equals("2")) {//圈子
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(dynamicSearchEntity.getCircleClassify()) && dynamicSearchEntity.getCircleClassify().equals("1")) {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(dynamicSearchEntity.getCircleClassify()) && dynamicSearchEntity.getCircleClassify().equals("2")) {
                helper.getView(R.id.ivBrandMark).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                helper.<TextView>getView(R.id.tvPublishName).
                        setTextColor(mContext.getResources().getColor(R.color.brand_mark_color));
            } else if (!TextUtils.isEmpty(dynamicSearchEntity.getCircleClassify()) && dynamicSearchEntity.getCircleClassify().equals("3")) {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            }

            // The pay mark appears only for circle results whose circleType is "2". Post results
            // never reach this check, so they keep the hidden state set above.
            if (!TextUtils.isEmpty(dynamicSearchEntity.getCircleType()) && dynamicSearchEntity.getCircleType().equals("2")) {
                helper.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
            }
        }

        // All three media containers are hidden first, and then at most one is shown according to
        // the file count. With an empty file list nothing appears. getFile must not be null,
        // because size is called on it.
        helper.getView(R.id.llOneImage).setVisibility(View.GONE);
        helper.getView(R.id.rlVideo).setVisibility(View.GONE);
        RecyclerView recyclerView = helper.getView(R.id.rvImageShow);
        recyclerView.setVisibility(View.GONE);
        List<Resource> file = dynamicSearchEntity.getFile();
        // Two or more files go into a grid. More than four files give three columns at full width.
        // Exactly four give a 2x2 grid two-thirds of the screen wide. Two or three files also get
        // three columns at full width.
        if (file.size() >= 2) {
            recyclerView.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off, so the inner grid does not take scroll gestures from
            // the outer list. The grid is sized only by its images.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            // Starting column count. Every branch below sets its own value before the layout
            // manager is built.
            int spanCount = 2;
            if (dynamicSearchEntity.getFile().size() > 4) {
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                //三列布局
                spanCount = 3;
            } else if (dynamicSearchEntity.getFile().size() == 4) {
                // Example: on a display 1080 pixels wide, the four-image grid becomes 1080 * 2 / 3
                // = 720 pixels wide, so each of its two columns is about 360 pixels.
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();//屏幕宽度
                int height = wm.getDefaultDisplay().getHeight();//屏幕高度
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                params.width = width * 2 / 3;
                //两列布局
                spanCount = 2;
            } else {
                if (dynamicSearchEntity.getFile().size() <= 1) {
                    //单列布局
                    spanCount = 1;
                } else {
                    // With two or three files, the grid spans the full width in three columns, so
                    // three images fill one row exactly and two images leave one cell empty.
                    ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    //是三列布局
                    spanCount = 3;
                }
            }
            // A new layout manager and a new ImageAdapter are made on every bind, so no span count
            // or grid data carries over from a recycled row.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.d(TAG, "onItemClick:" + position);
                    // A locked paid circle is a circle result (type "2") whose circleType is "2"
                    // and whose joinState is "3". For it, tapping only shows a toast asking to
                    // join first. The same check guards comment taps and the "全部" link.
                    if (dynamicSearchEntity.getType().equals("2") && dynamicSearchEntity.getCircleType().equals("2")
                            && dynamicSearchEntity.getJoinState().equals("3")) {
                        IToastImage.show("加入圈子后才可查看");
                        return;
                    }
                    // Collects every file URL in order, so the viewer the listener opens can page
                    // through all images, starting at the tapped position.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < dynamicSearchEntity.getFile().size(); i++) {
                        list.add(dynamicSearchEntity.getFile().get(i).getFileUrl());
                    }
                    feedListener.onImageClick(recyclerView, list, position);
                }
            });
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.replaceData(dynamicSearchEntity.getFile());
        } else if (file.size() == 1) {
            if (file.get(0).getFileType().equals("2")) {
                helper.getView(R.id.rlVideo).setVisibility(View.VISIBLE);
                // There are two video boxes: rlVideoShow for landscape and rlVideoShow2 for
                // portrait or square. Both are hidden before one is chosen, so a recycled row
                // never shows both.
                RelativeLayout rl_video_show = helper.getView(R.id.rlVideoShow);
                rl_video_show.setVisibility(View.GONE);
                RelativeLayout rl_video_show2 = helper.getView(R.id.rlVideoShow2);
                rl_video_show2.setVisibility(View.GONE);
                ImageView ivVideoCover = helper.getView(R.id.ivVideoCover);
                ImageView ivVideoCover2 = helper.getView(R.id.ivVideoCover2);
                TextView tv_video_long = helper.getView(R.id.tvVideoLong);
                TextView tv_video_long2 = helper.getView(R.id.tvVideoLong2);
                //判断是否传了宽度
                if (!TextUtils.isEmpty(file.get(0).getFileWidth())) {
                    //判断视频是横版或是竖版
                    if (Float.valueOf(file.get(0).getFileWidth()) > Float.valueOf(file.get(0).getFileHeight())) {
                        // When the file reports a width, width and height are compared as floats.
                        // For example, 1920 by 1080 counts as landscape and uses the first box,
                        // while 720 by 1280 uses the second. Equal sides also use the second box.
                        rl_video_show.setVisibility(View.VISIBLE);
                        // Casting mContext to Activity requires that the adapter was created with
                        // an Activity context.
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, file.get(0).getCoverUrl());
                        tv_video_long.setText(file.get(0).getDuration());
                    } else {
                        rl_video_show2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, file.get(0).getCoverUrl());
                        tv_video_long2.setText(file.get(0).getDuration());
                    }
                } else {
                    //判断视频是横版或是竖版
                    VideoUtils.VideoInfo videoInfo = VideoUtils.getNetVideoInfo(file.get(0).getFileUrl());
                    // Without a stored width, VideoUtils.getNetVideoInfo supplies width, height
                    // and rotation from the file URL. A rotation of "90" always selects the
                    // portrait box. Otherwise the video is landscape only when its integer width
                    // exceeds its integer height.
                    if (!videoInfo.getRotation().equals("90") && Integer.parseInt(videoInfo.getWidth()) > Integer.parseInt(videoInfo.getHeight())) {
                        rl_video_show.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, file.get(0).getCoverUrl());
                        tv_video_long.setText(file.get(0).getDuration());
                    } else {
                        rl_video_show2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, file.get(0).getCoverUrl());
                        tv_video_long2.setText(file.get(0).getDuration());
                    }
                }
            } else {
                // Single image case. Its height is derived from the file's stated size, and its
                // width comes from the ImageView's layout params.
                ImageView imageView = helper.getView(R.id.ivOneImage);
                Resource resource = file.get(0);
                // The height is recomputed only when both dimensions are present. Otherwise the
                // ImageView keeps whatever height its layout params already hold.
                if (!TextUtils.isEmpty(resource.getFileWidth()) && !TextUtils.isEmpty(resource.getFileHeight())) {
                    int width = imageView.getLayoutParams().width;
                    String fileWidth = "";
                    // Dimensions may arrive as decimals. Everything from the first dot on is
                    // dropped, so "1080.0" becomes "1080" and parseInt can read it.
                    if (resource.getFileWidth().contains(".")) {
                        int fileWidthIndex = resource.getFileWidth().indexOf(".");
                        fileWidth = resource.getFileWidth().substring(0, fileWidthIndex);
                    } else {
                        fileWidth = resource.getFileWidth();
                    }
                    String fileHeight = "";
                    if (resource.getFileHeight().contains(".")) {
                        int fileHeightIndex = resource.getFileHeight().indexOf(".");
                        fileHeight = resource.getFileHeight().substring(0, fileHeightIndex);
                    } else {
                        fileHeight = resource.getFileHeight();
                    }
                    // A zero dimension would give a zero height or divide by zero, so it falls
                    // back to a fixed 172 dp height.
                    if (!fileWidth.equals("0") && !fileHeight.equals("0")) {
                        // The height keeps the source aspect ratio at the view's width. With a
                        // 600-pixel width, a 1200 by 1600 image gives 600 * 1600 / 1200 = 800,
                        // which is kept because it is at least the width. A 1600 by 900 image
                        // gives 337, which is below the width, so 172 dp is used instead.
                        int length = width * Integer.parseInt(fileHeight) / Integer.parseInt(fileWidth);
                        if (length >= imageView.getLayoutParams().width) {
                            imageView.getLayoutParams().height = length;
                        } else {
                            imageView.getLayoutParams().height = EasyUtil.dip2px(mContext, 172);
                        }
                        // Tall images are capped at 1.5 times the width. For example, a 600 by
                        // 2000 image at width 600 gives 2000, which is cut to 900.
                        if (length > imageView.getLayoutParams().width * 1.5) {
                            imageView.getLayoutParams().height = (int) (imageView.getLayoutParams().width * 1.5);
                        }
                    } else {
                        imageView.getLayoutParams().height = EasyUtil.dip2px(mContext, 172);
                    }
                }
                // Glide loads the image at exactly the layout size with centre crop. The default
                // logo serves as both the placeholder and the error image.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.deflut_logo);
                options.error(R.mipmap.deflut_logo);
                options.override(imageView.getLayoutParams().width, imageView.getLayoutParams().height).centerCrop();
                helper.getView(R.id.llOneImage).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(dynamicSearchEntity.getFile().get(0).getFileUrl()).apply(options).into(imageView);
            }
        }

        // Tag entries are collected in a fixed order. First comes the topic (type "1"), but only
        // when both its id and its title are set. Then comes one circle entry (type "2") for each
        // ascription. Last comes the address (type "3") when it is not empty.
        ArrayList<FlShowDataEntity> arrayList = new ArrayList<>();
        if ((!TextUtils.isEmpty(dynamicSearchEntity.getTopicId())) && (!TextUtils.isEmpty(dynamicSearchEntity.getTopicTitle()))) {
            FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
            flShowDataEntity.setType("1");
            flShowDataEntity.setTopicId(dynamicSearchEntity.getTopicId());
            flShowDataEntity.setText(dynamicSearchEntity.getTopicTitle());
            arrayList.add(flShowDataEntity);
        }
        // getDynamicAscriptions must not be null. An empty list adds no circle tags.
        List<DynamicBelongCircle> dynamicAscriptions = dynamicSearchEntity.getDynamicAscriptions();
        if (!dynamicAscriptions.isEmpty()) {
            for (int i = 0; i < dynamicAscriptions.size(); i++) {
                FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
                flShowDataEntity.setType("2");
                flShowDataEntity.setCircleId(dynamicAscriptions.get(i).getBelongId());
                flShowDataEntity.setText(dynamicAscriptions.get(i).getBelongName());
                arrayList.add(flShowDataEntity);
            }
        }
        if (!TextUtils.isEmpty(dynamicSearchEntity.getAddress())) {
            FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
            flShowDataEntity.setType("3");
            flShowDataEntity.setText(dynamicSearchEntity.getAddress());
            arrayList.add(flShowDataEntity);
        }
        FlowLayout flSyncCircle = helper.getView(R.id.fl_sync_circle);
        // With no entries the whole flow layout is hidden. Otherwise showFlShowData rebuilds it
        // from scratch.
        if (arrayList.isEmpty()) {
            flSyncCircle.setVisibility(View.GONE);
        } else {
            flSyncCircle.setVisibility(View.VISIBLE);
            showFlShowData(mContext, arrayList, flSyncCircle);
        }

        helper.setText(R.id.tvCommentNum, dynamicSearchEntity.getCommentCount())
                .setText(R.id.tvLikeNum, dynamicSearchEntity.getLikeCount());
        ImageView mIvLike = helper.getView(R.id.ivLike);
        // The like icon only reflects isLike. Taps on ivLike and tvLikeNum are registered as child
        // clicks below, so any change of like state is handled by the host.
        if (dynamicSearchEntity.isLike()) {
            mIvLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_attention2));
        } else {
            mIvLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_unselected));
        }
        // The hot-comment list gets a fresh LinearLayoutManager and adapter on each bind. It is
        // hidden when comments are null or empty, and otherwise filled through replaceData.
        RecyclerView rv_comments = helper.getView(R.id.rvHotComment);
        rv_comments.setHasFixedSize(true);
        rv_comments.setNestedScrollingEnabled(false);
        rv_comments.setLayoutManager(new LinearLayoutManager(mContext));
        DynamicListCommentAdapter dynamicListCommentAdapter = new DynamicListCommentAdapter(R.layout.item_comment_text, new ArrayList<>());
        rv_comments.setAdapter(dynamicListCommentAdapter);
        if (dynamicSearchEntity.getComments() == null || dynamicSearchEntity.getComments().isEmpty()) {
            rv_comments.setVisibility(View.GONE);
        } else {
            rv_comments.setVisibility(View.VISIBLE);
            dynamicListCommentAdapter.replaceData(dynamicSearchEntity.getComments());
        }
        // Tapping any comment opens the post detail, unless the post is in a locked paid circle.
        // The video detail screen opens when the first file has type "2", and the regular detail
        // screen otherwise. Both receive the post id as "dynamic_id".
        dynamicListCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (dynamicSearchEntity.getType().equals("2") && dynamicSearchEntity.getCircleType().equals("2")
                        && dynamicSearchEntity.getJoinState().equals("3")) {
                    IToastImage.show("加入圈子后才可查看");
                    return;
                }
                if ((dynamicSearchEntity.getFile() != null) && (dynamicSearchEntity.getFile().size() != 0) && (dynamicSearchEntity.getFile().get(0).getFileType().equals("2"))) {
                    Intent intent = new Intent(GlobalAllDynamicAdapter.this.mContext, DynamicStateVideoDetailsActivity.class);
                    intent.putExtra("dynamic_id", dynamicSearchEntity.getId());
                    GlobalAllDynamicAdapter.this.mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(GlobalAllDynamicAdapter.this.mContext, DynamicStateDetailsV2Activity.class);
                    intent.putExtra("dynamic_id", dynamicSearchEntity.getId());
                    GlobalAllDynamicAdapter.this.mContext.startActivity(intent);
                }
            }
        });
        helper.setText(R.id.tvLikeNum, dynamicSearchEntity.getLikeCount())
                .setText(R.id.tvCommentNum, dynamicSearchEntity.getCommentCount());
        RelativeLayout voteLayout = helper.getView(R.id.rlVoteView);
        VoteView voteView = helper.getView(R.id.voteView);
        View rv_vote_view = helper.getView(R.id.dynamic_list_vote_view);
        // The vote block is shown only when getVoting is not null. rlVoteView and
        // dynamic_list_vote_view are always shown or hidden together.
        if (dynamicSearchEntity.getVoting() != null) {
            voteLayout.setVisibility(View.VISIBLE);
            rv_vote_view.setVisibility(View.VISIBLE);
            ArrayList<OptionMenu> optionMenus = new ArrayList<>();
            List<VoteData.DynamicVotesBean> dynamicVotes = dynamicSearchEntity.getVoting().getDynamicVotes();
            // chooseItem stays -1 when no option is marked chosen. If several options are marked,
            // the last one found in the loop wins.
            int chooseItem = -1;
            for (VoteData.DynamicVotesBean dynamicVote : dynamicVotes) {
                optionMenus.add(new OptionMenu(dynamicVote.getOptions(),
                        dynamicVote.getName(),
                        dynamicVote.getPercentage(),
                        dynamicVote.getCount(),
                        dynamicVote.getId()));
                if (dynamicVote.isChoose()) {
                    chooseItem = dynamicVotes.indexOf(dynamicVote);
                }
            }
            voteView.initVote(optionMenus);
            voteView.setAnimationRate(600);
            // A tap on an option passes that option's id to voteItem, together with this row's
            // VoteView and participant counter, so the server reply can redraw them.
            voteView.setVoteListener(new VoteListener() {
                @Override
                public boolean onItemClick(View view, int pos, boolean isChoice) {
                    voteItem(voteView, view, dynamicSearchEntity.getId(), optionMenus.get(pos),
                            helper.getView(R.id.tvVoteTotalNumber));
                    return true;
                }
            });
            // If the user has already voted, the chosen option is preselected. If not, an endTime
            // above zero means the vote is still open, so the numbers are reset for voting; zero
            // or below means it has ended, so the results are shown. endTime must be an integer
            // string, or parseInt throws NumberFormatException.
            if (dynamicSearchEntity.getVoting().isIsVote()) {
                //进行选中的项
                voteView.setInitItem(chooseItem);
            } else {
                if (Integer.parseInt(dynamicSearchEntity.getVoting().getEndTime()) > 0) {
                    //未参与投票 活动未结束
                    voteView.resetNumbers();
                } else {
                    //未参与投票 活动结束
                    voteView.setVoteEndShoResult();
                }
            }
            //参与数
            helper.setText(R.id.tvVoteTotalNumber, dynamicSearchEntity.getVoting().getParticipateNum() + "人参与");
            // endTime is shown as the days left: "3" gives "还有3天结束" in grey. Zero or less shows
            // "活动已结束" in red.
            TextView mVoteTime = helper.getView(R.id.tvVoteTime);
            if (Integer.parseInt(dynamicSearchEntity.getVoting().getEndTime()) > 0) {
                mVoteTime.setText(String.format("还有%s天结束", dynamicSearchEntity.getVoting().getEndTime()));
                mVoteTime.setTextColor(mContext.getResources().getColor(R.color.text_gray_80));
            } else {
                mVoteTime.setText("活动已结束");
                mVoteTime.setTextColor(mContext.getResources().getColor(R.color.common_text_red));
            }
        } else {
            voteLayout.setVisibility(View.GONE);
            rv_vote_view.setVisibility(View.GONE);
        }

        // These ids are registered as child clicks. The quick-adapter base forwards them to the
        // item-child-click listener the host sets; they are not handled in this class.
        helper.addOnClickListener(R.id.ivPublisherLogo)
                .addOnClickListener(R.id.rlSyncCircle)
                .addOnClickListener(R.id.tvCommentNum).addOnClickListener(R.id.ivMore)
                .addOnClickListener(R.id.ivLike).addOnClickListener(R.id.ivShare)
                .addOnClickListener(R.id.tvLikeNum);

        helper.addOnClickListener(R.id.ivOneImage);
    }

    /**
     * Sends the vote for one option of the given post on an IO thread, and handles the reply on
     * the main thread through RxSchedulers.io_main. It needs StaticMembers.TOKEN for the request.
     */
    private void voteItem(VoteView voteView, View view, String id, OptionMenu optionMenu, TextView tvVoteTotalNumber) {
        HttpHelper.getInstance()
                .create(ApiService.class)
                .dynamicVote(StaticMembers.TOKEN, id, optionMenu.getId())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<VoteData>>() {
                    @Override
                    public void onSuccess(ReturnResult<VoteData> returnResult) {
                        // If isSuccess is false, the server's message is shown as a toast. A
                        // request failure shows the message from onFailure. In neither case does
                        // this method redraw the VoteView.
                        if (returnResult.isSuccess()) {
                            ArrayList<OptionMenu> optionMenus = new ArrayList<>();
                            VoteData voteData = returnResult.getData();
                            // The vote block is rebuilt entirely from the server's option list, so
                            // the shown percentages and counts are the server's. The option the
                            // reply marks as chosen is then selected.
                            List<VoteData.DynamicVotesBean> dynamicVotes = returnResult.getData().getDynamicVotes();
                            int chooseItem = -1;
                            for (VoteData.DynamicVotesBean dynamicVote : dynamicVotes) {
                                optionMenus.add(new OptionMenu(dynamicVote.getOptions(),
                                        dynamicVote.getName(),
                                        dynamicVote.getPercentage(),
                                        dynamicVote.getCount(),
                                        dynamicVote.getId()));
                                if (dynamicVote.isChoose()) {
                                    chooseItem = dynamicVotes.indexOf(dynamicVote);
                                }
                            }
                            voteView.initVote(optionMenus);
                            voteView.setAnimationRate(600);
                            voteView.setInitItem(chooseItem);
                            tvVoteTotalNumber.setText(String.format("%s人参与", voteData.getParticipateNum()));
                            // Posts UpdateListVoteStatuEnent with the post id on the default
                            // EventBus, so subscribers elsewhere can refresh their copy of this
                            // vote.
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
     * Clears the flow layout, then adds one tag per belonging circle, labelled with its name. A
     * tap on a tag is passed to onClickBelongCircle.
     */
    private void showDynamicSynaCircle(Context mContext, List<DynamicBelongCircle> mBelongCircles, FlowLayout flSyncCircle) {
        flSyncCircle.removeAllViews();
        for (DynamicBelongCircle synaCircle : mBelongCircles) {
            TextView textView = (TextView) View.inflate(mContext, R.layout.item_dynamin_sync_circle, null);
            textView.setText(synaCircle.getBelongName());
            textView.setOnClickListener(view -> {
                onClickBelongCircle(mContext, synaCircle);
            });
            flSyncCircle.addView(textView);
        }
    }

    /**
     * circleType "1" opens CircleHomepageV2Activity with the id as "circle_id". Any other value is
     * passed to JoinCircleHomepageUtils.payCircleJumb.
     */
    private void onClickBelongCircle(Context mContext, DynamicBelongCircle synaCircle) {
        if (synaCircle.getCircleType().equals("1")) {
            Intent intent = new Intent(mContext, CircleHomepageV2Activity.class);
            intent.putExtra("circle_id", synaCircle.getBelongId());
            mContext.startActivity(intent);
        } else {
            JoinCircleHomepageUtils.payCircleJumb(mContext, synaCircle.getBelongId());
        }

    }

    /**
     * Topic tags open TopicHomepageActivity with "topic_id". Circle tags go through
     * JoinCircleHomepageUtils.payCircleTypeJumb. Address tags (type "3") and any other type do
     * nothing when tapped.
     */
    private void onClickShowData(Context mContext, FlShowDataEntity showData) {
        if (showData.getType().equals("1")) {
            Intent intent = new Intent(mContext, TopicHomepageActivity.class);
            intent.putExtra("topic_id", showData.getTopicId());
            mContext.startActivity(intent);
        } else if (showData.getType().equals("2")) {
            JoinCircleHomepageUtils.payCircleTypeJumb(mContext, showData.getCircleId());
        }
    }

    /**
     * removeAllViews runs first, so a recycled row shows only this item's tags, in the order the
     * list was built in convert.
     */
    private void showFlShowData(Context mContext, ArrayList<FlShowDataEntity> mFlShowDataEntities, FlowLayout flSyncCircle) {
        flSyncCircle.removeAllViews();
        for (FlShowDataEntity showDataEntity : mFlShowDataEntities) {
            TextView textView = (TextView) View.inflate(mContext, R.layout.item_fl_show_data, null);
            // Every tag uses a typeface loaded from the app's assets, and Typeface.createFromAsset
            // runs again for each tag. The tag type then picks the left icon: topic, circle or
            // location.
            textView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "PingFang Medium.ttf"));
            if (showDataEntity.getType().equals("1")) {
                textView.setText(showDataEntity.getText());
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_sync_topic);
                // setCompoundDrawables draws a drawable only within the bounds it has, so the
                // bounds are set to the drawable's own minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            } else if (showDataEntity.getType().equals("2")) {
                textView.setText(showDataEntity.getText());
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_sync_circle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            } else if (showDataEntity.getType().equals("3")) {
                textView.setText(showDataEntity.getText());
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_position);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            textView.setOnClickListener(view -> {
                onClickShowData(mContext, showDataEntity);
            });
            flSyncCircle.addView(textView);
        }
    }

    /**
     * Fills the content TextView with any mentions prepended and cuts longer text to three lines
     * with a "...全部" link. It predicts wrapping with a StaticLayout at a computed width.
     */
    private void showDynamicContent(AllSearchEntity.DynamicsBean dynamicSearchEntity, TextView
            tvDynamicContent) {
        // The view is hidden only when the content is blank after trimming and there are no
        // mentioned users. getContent must not be null here.
        if (TextUtils.isEmpty(dynamicSearchEntity.getContent().trim())
                && (dynamicSearchEntity.getRemindUsers() == null || dynamicSearchEntity.getRemindUsers().isEmpty())) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
            TextPaint paint = tvDynamicContent.getPaint();
            // The wrap width is the screen width minus 32 dp. StaticLayout uses it with the
            // TextView's own paint to predict how many lines the text will take.
            int width = mContext.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(mContext, 32f);
            if (dynamicSearchEntity.getRemindUsers() != null && !dynamicSearchEntity.getRemindUsers().isEmpty()) {
                List<RemindUsers> remindUsers = dynamicSearchEntity.getRemindUsers();
                // Each mention is prepended as "@name " and the content follows. For example,
                // users A and B with the content "hi" give "@A @B hi".
                StringBuilder userName = new StringBuilder();
                for (int i = 0; i < remindUsers.size(); i++) {
                    userName.append("@" + remindUsers.get(i).getNickName() + " ");
                }
                userName.append(dynamicSearchEntity.getContent());
                StaticLayout layout = new StaticLayout(userName, paint, width
                        , Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                // The cut applies only when the text wraps past three lines and still has more
                // than five characters after trimming and removing newlines.
                if (layout.getLineCount() > 3 && userName.toString().trim().replace("\n", "").length() > 5) {
                    // getLineStart(3) - 1 is the index of the last character of the third line,
                    // and getLineStart(2) - 1 is that of the second line, so length is the number
                    // of characters on the third line. For example, line starts of 0, 20, 40 and
                    // 58 give lineEnd 57, lineEnd2 39 and length 18.
                    int lineEnd = layout.getLineStart(3) - 1;
                    int lineEnd2 = layout.getLineStart(2) - 1;
                    int length = lineEnd - lineEnd2;
                    String contentText;
                    // A third line of 15 or more characters loses two more characters to make room
                    // for the five-character suffix "...全部". With the numbers above, the kept text
                    // is substring(0, 55). The character at lineEnd itself is dropped in both
                    // cases.
                    if (length >= 15) {
                        contentText = userName.toString().substring(0, lineEnd - 2) + "...全部";
                    } else {
                        contentText = userName.toString().substring(0, lineEnd) + "...全部";
                    }
                    SpannableString spannableString = new SpannableString(contentText);
                    for (int i = 0; i < remindUsers.size(); i++) {
                        String regularString = "@" + remindUsers.get(i).getNickName();
                        Pattern pattern = Pattern.compile(Pattern.quote(regularString));
                        int start;
                        int end;
                        // The matcher scans the full text, not the cut one. contentText starts
                        // with the same characters, so match positions before the cut are also
                        // valid in spannableString.
                        Matcher matcher = pattern.matcher(new SpannableString(userName));
                        // currentIndex is an effectively final copy of i, which the anonymous span
                        // class needs in order to read the right user when tapped.
                        int currentIndex = i;
                        while (matcher.find()) {
                            start = matcher.start();
                            end = matcher.end();
                            // A match that ends past length - 5, where the suffix begins, stops
                            // the search for this nickname. A span there would reach into or
                            // beyond the "...全部" suffix.
                            if (end > spannableString.length() - 5) {
                                break;
                            }
                            // When the kept text contains the nickname, the match gets a click
                            // span and the orange colour. Otherwise the orange colour is applied
                            // from the start of the text up to the suffix.
                            if (spannableString.toString().contains(remindUsers.get(i).getNickName())) {
                                spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        // Tapping a mention of the signed-in user, compared by
                                        // StaticMembers.USER_ID, opens MineCenterVisitorActivity.
                                        // Any other user opens PersonalCenterVisitorActivity with
                                        // their id as "personal_id".
                                        if (StaticMembers.USER_ID.equals(remindUsers.get(currentIndex).getUserId())) {
                                            Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                            intent.putExtra("personal_id", remindUsers.get(currentIndex).getUserId());
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), 0, spannableString.toString().length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                    // The last three characters, the final dot and "全部", open the post detail,
                    // subject to the locked paid circle check. The grey colour covers the last
                    // five characters, which is the whole suffix.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            if (dynamicSearchEntity.getType().equals("2") && dynamicSearchEntity.getCircleType().equals("2")
                                    && dynamicSearchEntity.getJoinState().equals("3")) {
                                IToastImage.show("加入圈子后才可查看");
                                return;
                            }
                            if ((dynamicSearchEntity.getFile() != null) && (dynamicSearchEntity.getFile().size() != 0) && (dynamicSearchEntity.getFile().get(0).getFileType().equals("2"))) {
                                Intent intent = new Intent(GlobalAllDynamicAdapter.this.mContext, DynamicStateVideoDetailsActivity.class);
                                intent.putExtra("dynamic_id", dynamicSearchEntity.getId());
                                GlobalAllDynamicAdapter.this.mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(GlobalAllDynamicAdapter.this.mContext, DynamicStateDetailsV2Activity.class);
                                intent.putExtra("dynamic_id", dynamicSearchEntity.getId());
                                GlobalAllDynamicAdapter.this.mContext.startActivity(intent);
                            }
                        }
                    }, spannableString.length() - 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), spannableString.length() - 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod lets taps on the text reach its ClickableSpans.
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(spannableString);
                    tvDynamicContent.setSelected(true);
                } else {
                    // Mentioned text that fits in three lines is shown whole, with every
                    // occurrence of each "@name" made orange and tappable. Matching is literal,
                    // because Pattern.quote escapes any regex characters in a nickname.
                    SpannableString spannableString = new SpannableString(userName);
                    for (int i = 0; i < remindUsers.size(); i++) {
                        String regularString = "@" + remindUsers.get(i).getNickName();
                        Pattern pattern = Pattern.compile(Pattern.quote(regularString));
                        int start;
                        int end;
                        Matcher matcher = pattern.matcher(new SpannableString(userName));
                        int currentIndex = i;
                        while (matcher.find()) {
                            start = matcher.start();
                            end = matcher.end();
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);
                                }

                                @Override
                                public void onClick(View widget) {
                                    if (StaticMembers.USER_ID.equals(remindUsers.get(currentIndex).getUserId())) {
                                        Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                        intent.putExtra("personal_id", remindUsers.get(currentIndex).getUserId());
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
                // Without mentions, the plain content is measured the same way and uses the same
                // three-line limit.
                StaticLayout layout = new StaticLayout(dynamicSearchEntity.getContent(), paint, width
                        , Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                if (layout.getLineCount() > 3) {
                    // Text over three lines but with five or fewer visible characters, such as
                    // "a\nb\nc\nd", is shown with its newlines removed as "abcd" instead of being
                    // cut.
                    if (dynamicSearchEntity.getContent().trim().replace("\n", "").length() > 5) {
                        // This is the same cut as in the mention branch: the third line's length
                        // decides whether two extra characters are dropped before "...全部" is
                        // added.
                        int lineEnd = layout.getLineStart(3) - 1;
                        int lineEnd2 = layout.getLineStart(2) - 1;
                        int length = lineEnd - lineEnd2;
                        String contentText;
                        if (length >= 15) {
                            contentText = dynamicSearchEntity.getContent().substring(0, lineEnd - 2) + "...全部";
                        } else {
                            contentText = dynamicSearchEntity.getContent().substring(0, lineEnd) + "...全部";
                        }
                        SpannableString spannableString = new SpannableString(contentText);
                        // In this branch the click span covers the last seven characters, the two
                        // kept characters before the suffix plus "...全部", while the grey colour at
                        // 682 covers only the five suffix characters.
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                if (dynamicSearchEntity.getType().equals("2") && dynamicSearchEntity.getCircleType().equals("2")
                                        && dynamicSearchEntity.getJoinState().equals("3")) {
                                    IToastImage.show("加入圈子后才可查看");
                                    return;
                                }
                                if ((dynamicSearchEntity.getFile() != null) && (dynamicSearchEntity.getFile().size() != 0) && (dynamicSearchEntity.getFile().get(0).getFileType().equals("2"))) {
                                    Intent intent = new Intent(GlobalAllDynamicAdapter.this.mContext, DynamicStateVideoDetailsActivity.class);
                                    intent.putExtra("dynamic_id", dynamicSearchEntity.getId());
                                    GlobalAllDynamicAdapter.this.mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(GlobalAllDynamicAdapter.this.mContext, DynamicStateDetailsV2Activity.class);
                                    intent.putExtra("dynamic_id", dynamicSearchEntity.getId());
                                    GlobalAllDynamicAdapter.this.mContext.startActivity(intent);
                                }
                            }
                        }, spannableString.length() - 7, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), spannableString.length() - 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDynamicContent.setText(spannableString);
                        tvDynamicContent.setSelected(true);
                    } else {
                        tvDynamicContent.setText(dynamicSearchEntity.getContent().replace("\n", ""));
                    }
                } else {
                    // Text of three lines or fewer is shown trimmed, as plain text without spans.
                    tvDynamicContent.setText(dynamicSearchEntity.getContent().trim());
                }
            }
        }
    }
}
