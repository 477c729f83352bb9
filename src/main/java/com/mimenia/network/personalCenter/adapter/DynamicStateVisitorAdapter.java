/*
 * Binds each feed entry (a DynamicStateEntity) into one BaseQuickAdapter row: the post text with
 * tappable @mentions, a media area, a row of topic, circle and location tags, the like icon, hot
 * comments and an optional vote. convert drives each bind and hands parts of the work to the
 * private helpers: showDynamicContent, showFlShowData and voteItem. Views are recycled, so convert
 * hides the media containers before it decides which one to show. Image taps in the grid go to the
 * FeedListener given to the constructor. Tag, mention, comment and vote taps are handled here, and
 * the like, comment, share, sync-circle and single-image views are registered as child-click ids
 * for whoever owns the adapter.
 */
package com.mimenia.network.personalCenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
 * description：动态列表适配器
 */
public class DynamicStateVisitorAdapter extends BaseQuickAdapter<DynamicStateEntity, BaseViewHolder> {
    /**
     * Receives grid image taps, along with the full URL list and the tapped index, so the owner
     * decides how to show the images.
     */
    private final FeedListener feedListener;

    /**
     * layoutResId is the row layout that every entry inflates, and data is the initial list handed
     * to BaseQuickAdapter.
     */
    public DynamicStateVisitorAdapter(@LayoutRes int layoutResId, FeedListener feedListener, @Nullable List<DynamicStateEntity> data) {
        super(layoutResId, data);
        this.feedListener = feedListener;
    }

    /**
     * Called by BaseQuickAdapter once for each row bind. It fills every section from the entity
     * alone, so the same holder can be reused for any other entry without leftover state.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, DynamicStateEntity data) {
        // Counts and time are shown as the entity supplies them, with no formatting here.
        holder.setText(R.id.tvPublishTime, data.getPublishTime())
                .setText(R.id.tvLikeNum, data.getLikeCount())
                .setText(R.id.tvCommentNum, data.getCommentCount());

        //动态内容
        View view = holder.getView(R.id.tvDynamicContent);
        // Hides the text view when there is neither content nor any mentioned user.
        showDynamicContent(data, ((TextView) view));

        // A recycled holder may still show the previous entry's single image or video, so both
        // start hidden and only the matching branch below makes one visible again.
        holder.getView(R.id.llOneImage).setVisibility(View.GONE);
        holder.getView(R.id.rlVideo).setVisibility(View.GONE);
        /**
         * 图片展示
         */
        RecyclerView rvImageShow = holder.getView(R.id.rvImageShow);
        rvImageShow.setVisibility(View.GONE);

        // A missing file list is treated as empty, so fileSize is 0 and no media section is shown.
        List<Resource> dynamicFiles = data.getDynamicFiles();
        if (dynamicFiles == null) dynamicFiles = new ArrayList<>();
        int fileSize = dynamicFiles.size();
        // Two or more files go to the grid. The width and column count below are picked from
        // data.getFile().size(). For example, 5 files give full width and 3 columns, 4 give two
        // thirds of the screen width and 2 columns, and 2 or 3 give full width and 3 columns.
        if (fileSize >= 2) {
            rvImageShow.setVisibility(View.VISIBLE);
            // The grid sits inside a scrolling list, so nested scrolling is turned off and the
            // outer list does the scrolling.
            rvImageShow.setHasFixedSize(true);
            rvImageShow.setNestedScrollingEnabled(false);

            int spanCount = 2;
            if (data.getFile().size() > 4) {
                //大于4张图，铺满列表
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                spanCount = 3;
            } else if (data.getFile().size() == 4) {
                //4张，2/3列表
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                // Screen width in pixels. On a 1080 px wide screen the 4-image grid is set to 1080
                // * 2 / 3 = 720 px, so two columns of about 360 px form a 2x2 block.
                int width = wm.getDefaultDisplay().getWidth();
                wm.getDefaultDisplay().getHeight();
                rvImageShow.getLayoutParams().width = width * 2 / 3;
            } else if (data.getFile().size() > 1) {
                //2~3张，铺满列表
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                spanCount = 3;
            } else {
                //一张，展示一个宽度
                spanCount = 1;
            }

            // spanCount stays 2 only in the 4-image case; every other branch sets its own value.
            rvImageShow.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            // A new ImageAdapter is made on every bind, so a recycled row never keeps the click
            // listener or images of an earlier entry.
            ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.d(TAG, "onItemClick:" + position);
                    // Builds the URLs of all files in order, so position indexes into the same
                    // sequence the grid shows.
                    ArrayList<String> imageUrlList = new ArrayList<>();
                    for (int i = 0; i < data.getFile().size(); i++) {
                        imageUrlList.add(data.getFile().get(i).getFileUrl());
                    }
                    feedListener.onImageClick(rvImageShow, imageUrlList, position);
                }
            });
            rvImageShow.setAdapter(imageAdapter);
            // Fills the grid with the same list the click handler reads URLs from.
            imageAdapter.replaceData(data.getFile());
        } else if (dynamicFiles.size() == 1) {
            if (dynamicFiles.get(0).getFileType().equals("2")) {
                //视频
                holder.getView(R.id.rlVideo).setVisibility(View.VISIBLE);
                // Two cover layouts exist, one for wide and one for narrow videos. Both start
                // hidden and exactly one is shown below.
                RelativeLayout rlVideoShow = holder.getView(R.id.rlVideoShow);       //宽图-封面
                rlVideoShow.setVisibility(View.GONE);
                RelativeLayout rlVideoShow2 = holder.getView(R.id.rlVideoShow2);       //窄图-封面
                rlVideoShow2.setVisibility(View.GONE);

                //封面
                ImageView ivVideoCover = holder.getView(R.id.ivVideoCover);   //宽图-封面
                ImageView ivVideoCover2 = holder.getView(R.id.ivVideoCover2);   //窄图-封面
                //时长
                TextView tvVideoLong = holder.getView(R.id.tvVideoLong);      //宽图-时长
                TextView tvVideoLong2 = holder.getView(R.id.tvVideoLong2);      //窄图-时长

                // When the entity carries a width, the stored width and height decide the layout,
                // and the height must then also parse as a number. 1920 against 1080 picks the
                // wide cover, and equal sides pick the narrow one because the test is strictly
                // greater.
                if (!TextUtils.isEmpty(dynamicFiles.get(0).getFileWidth())) {
                    if (Float.valueOf(dynamicFiles.get(0).getFileWidth()) > Float.valueOf(dynamicFiles.get(0).getFileHeight())) {
                        //宽图
                        rlVideoShow.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, dynamicFiles.get(0).getCoverUrl());
                        tvVideoLong.setText(dynamicFiles.get(0).getDuration());
                    } else {
                        //窄图
                        rlVideoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, dynamicFiles.get(0).getCoverUrl());
                        tvVideoLong2.setText(dynamicFiles.get(0).getDuration());
                    }
                } else {
                    // With no stored width, the video's own metadata is read from its URL. A
                    // rotation of "90" always counts as narrow, so a 1280x720 clip recorded in
                    // portrait gets the narrow cover.
                    VideoUtils.VideoInfo videoInfo = VideoUtils.getNetVideoInfo(dynamicFiles.get(0).getFileUrl());
                    if (videoInfo.getRotation().equals("90") || !(Integer.parseInt(videoInfo.getWidth()) > Integer.parseInt(videoInfo.getHeight()))) {//窄图
                        rlVideoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, dynamicFiles.get(0).getCoverUrl());
                        tvVideoLong2.setText(dynamicFiles.get(0).getDuration());
                    } else {//宽图
                        rlVideoShow.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, dynamicFiles.get(0).getCoverUrl());
                        tvVideoLong.setText(dynamicFiles.get(0).getDuration());
                    }
                }
            } else {

                //图片
                //计算图片宽高，计算机等比例显示
                ImageView ivOneImage = holder.getView(R.id.ivOneImage);
                // The single image's height is derived from its aspect ratio against the view's
                // set width. Height is only changed when both stored dimensions are non-empty;
                // otherwise the layout params keep the height they already have.
                Resource resource = dynamicFiles.get(0);
                if (!TextUtils.isEmpty(resource.getFileWidth()) && !TextUtils.isEmpty(resource.getFileHeight())) {
                    int expectWidth = ivOneImage.getLayoutParams().width;
                    String widthStr = resource.getFileWidth();
                    // Drops any fractional part so the value can go through Integer.parseInt, for
                    // example "1080.5" becomes "1080".
                    if (resource.getFileWidth().contains(".")) {
                        widthStr = resource.getFileWidth().substring(0, resource.getFileWidth().indexOf("."));
                    }
                    String heightStr = resource.getFileHeight();
                    if (resource.getFileHeight().contains(".")) {
                        heightStr = resource.getFileHeight().substring(0, resource.getFileHeight().indexOf("."));
                    }
                    // A zero dimension can't give a ratio, so the view falls back to a fixed 172dp
                    // height.
                    if (widthStr.equals("0") || heightStr.equals("0")) {
                        ivOneImage.getLayoutParams().height = EasyUtil.dip2px(mContext, 172);
                    } else {
                        // Integer math. With a 600 px view width, an 800x1200 image gives 600 *
                        // 1200 / 800 = 900. That is at least 600, so the height is 900, and it is
                        // not above 600 * 1.5 = 900, so it stays. An 800x1600 image gives 1200,
                        // which is capped to 900. A 1200x800 image gives 400, which is below the
                        // width, so the height becomes 172dp.
                        int expectHeight = expectWidth * Integer.parseInt(heightStr) / Integer.parseInt(widthStr);
                        if (expectHeight >= ivOneImage.getLayoutParams().width) {
                            ivOneImage.getLayoutParams().height = expectHeight;
                        } else {
                            //有些图片高小于宽度，这就还是用展一开的固定高度
                            ivOneImage.getLayoutParams().height = EasyUtil.dip2px(mContext, 172);
                        }
                        // Caps tall images so a row is never taller than one and a half times the
                        // image width.
                        if (expectHeight > ivOneImage.getLayoutParams().width * 1.5) {
                            //如果高度大于1.5倍的宽度时，则缩成1.5
                            ivOneImage.getLayoutParams().height = (int) (ivOneImage.getLayoutParams().width * 1.5);
                        }
                    }
                }
                // The same drawable serves as placeholder and error image, so the slot never stays
                // blank while loading or after a failed load.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.deflut_logo);
                options.error(R.mipmap.deflut_logo);
                // Glide decodes to exactly the computed view size and crops the center, which
                // keeps the aspect-based height from stretching the picture.
                options.override(ivOneImage.getLayoutParams().width, ivOneImage.getLayoutParams().height).centerCrop();
                holder.getView(R.id.llOneImage).setVisibility(View.VISIBLE);
                // Loads from data.getFile(), not dynamicFiles, so the URL comes from that list's
                // first element.
                Glide.with(mContext).load(data.getFile().get(0).getFileUrl()).apply(options).into(ivOneImage);
            }
        }
        /**
         * 标签数据（话题、圈子、位置）
         */
        ArrayList<FlShowDataEntity> flShowDataList = new ArrayList<>();
        //话题标签
        if (!TextUtils.isEmpty(data.getTopicId()) && !TextUtils.isEmpty(data.getTopicTitle())) {
            //话题标签
            FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
            // Type codes are shared with showFlShowData and onClickShowData: "1" is a topic, "2" a
            // circle and "3" a location. A topic tag needs both an id and a title.
            flShowDataEntity.setType("1");
            flShowDataEntity.setTopicId(data.getTopicId());
            flShowDataEntity.setText(data.getTopicTitle());
            flShowDataList.add(flShowDataEntity);
        }

        //同步圈子标签
        List<DynamicBelongCircle> dynamicAscriptions = data.getDynamicAscriptions();
        // getDynamicAscriptions() must not be null here. Each circle the post is synced to adds
        // one tag, after the topic tag and before the location tag.
        if (!dynamicAscriptions.isEmpty()) {
            for (int i = 0; i < dynamicAscriptions.size(); i++) {
                FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
                flShowDataEntity.setType("2");
                flShowDataEntity.setCircleId(dynamicAscriptions.get(i).getBelongId());
                flShowDataEntity.setText(dynamicAscriptions.get(i).getBelongName());
                flShowDataList.add(flShowDataEntity);
            }

        }

        //位置标签
        if (!TextUtils.isEmpty(data.getAddress())) {
            FlShowDataEntity flShowDataEntity = new FlShowDataEntity();
            // A location tag carries only text and no id, so tapping it opens nothing.
            flShowDataEntity.setType("3");
            flShowDataEntity.setText(data.getAddress());
            flShowDataList.add(flShowDataEntity);
        }

        FlowLayout flSyncCircle = holder.getView(R.id.fl_sync_circle);
        // With no tags the whole flow layout is hidden. Otherwise showFlShowData clears it and
        // rebuilds it from this list.
        if (flShowDataList.isEmpty()) {
            flSyncCircle.setVisibility(View.GONE);
        } else {
            flSyncCircle.setVisibility(View.VISIBLE);
            showFlShowData(mContext, flShowDataList, flSyncCircle);
        }

        /**
         * 点赞评论提示
         */
        holder.setText(R.id.tvCommentNum, data.getCommentCount())
                .setText(R.id.tvLikeNum, data.getLikeCount());
        //点赞
        ImageView ivLike = holder.getView(R.id.ivLike);
        // The icon shows whether the current user has liked this post.
        if (data.getLike()) {
            ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_attention2));
        } else {
            ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_unselected));
        }
        /**
         * 热门评论
         */
        RecyclerView rvHotComment = holder.getView(R.id.rvHotComment);
        // The comment list is nested in the feed row, so its own scrolling is turned off and its
        // size is fixed.
        rvHotComment.setHasFixedSize(true);
        rvHotComment.setNestedScrollingEnabled(false);
        rvHotComment.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh comment adapter starts empty on every bind, so a recycled row shows no earlier
        // comments when this entry has none.
        DynamicListCommentAdapter dynamicListCommentAdapter = new DynamicListCommentAdapter(R.layout.item_comment_text, new ArrayList<>());
        rvHotComment.setAdapter(dynamicListCommentAdapter);
        if (data.getComments() != null && !data.getComments().isEmpty()) {
            rvHotComment.setVisibility(View.VISIBLE);
            dynamicListCommentAdapter.replaceData(data.getComments());
        } else {
            rvHotComment.setVisibility(View.GONE);
        }

        // Tapping any hot comment opens the post's detail page rather than the single comment.
        dynamicListCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts of type "2" in a circle of type "2" whose join state is "3" can't be
                // opened. The user gets a toast asking them to join the circle first.
                if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                    IToastImage.show("加入圈子后才可查看");
                } else {
                    // The first file decides the page: a video file (type "2") opens the video
                    // detail screen, and anything else, including no files, opens the standard
                    // detail screen. Both pages get the post id under "dynamic_id".
                    if (data.getDynamicFiles() != null && data.getDynamicFiles().size() != 0) {
                        if (data.getDynamicFiles().get(0).getFileType().equals("2")) {
                            Intent intent = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                            intent.putExtra("dynamic_id", data.getId());
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                            intent.putExtra("dynamic_id", data.getId());
                            mContext.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                        intent.putExtra("dynamic_id", data.getId());
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        //电子投票
        RelativeLayout rlVoteView = holder.getView(R.id.rlVoteView);
        VoteView voteView = holder.getView(R.id.voteView);
        // The vote block is only built when the entity carries voting data.
        if (data.getVoting() != null) {
            rlVoteView.setVisibility(View.VISIBLE);
            //1.设置投票菜单
            ArrayList<OptionMenu> optionMenus = new ArrayList<>();
            // Stays -1 when no option is marked as chosen. If several options are marked, the last
            // one wins.
            int position = -1;
            for (VoteData.DynamicVotesBean menu : data.getVoting().getDynamicVotes()) {
                optionMenus.add(new OptionMenu(
                        menu.getOptions(),
                        menu.getName(),
                        menu.getPercentage(),
                        menu.getCount(),
                        menu.getId()
                ));
                if (menu.isChoose()) {
                    position = data.getVoting().getDynamicVotes().indexOf(menu);
                }
            }

            // Options are given to the VoteView in server order, so index i in the listener below
            // matches optionMenus.get(i).
            voteView.initVote(optionMenus);
            //设置动画速率
            voteView.setAnimationRate(600);
            //2.设置监听
            int finalPosition = position;
            voteView.setVoteListener(new VoteListener() {
                @Override
                public boolean onItemClick(View v, int i, boolean isChecked) {
                    // Sends the tapped option's id to the server. The view is redrawn from the
                    // server's reply inside voteItem, not from local state.
                    voteItem(voteView, v, data.getId(), optionMenus.get(i), holder.getView(R.id.tvVoteTotalNumber));
                    return true;
                }

            });
            // If the user has already voted, the chosen option is highlighted. If not, an end time
            // above zero means voting is still open, so the view hides its numbers; otherwise the
            // vote has closed and the results are shown.
            if (data.getVoting().isIsVote()) {
                //投过之后初始化投票选中项
                voteView.setInitItem(finalPosition);
            } else {
                // getEndTime() must be an integer string. It is read as the number of days left,
                // and zero or less means the vote has ended.
                if (Integer.parseInt(data.getVoting().getEndTime()) > 0) {
                    //未投票之前重置百分比数量
                    voteView.resetNumbers();
                } else {
                    //活动结束不可投票
                    voteView.setVoteEndShoResult();
                }
            }
            //参加人数
            holder.setText(R.id.tvVoteTotalNumber, data.getVoting().getParticipateNum() + "人参与");

            //投票时间说明
            TextView tvVoteTime = holder.getView(R.id.tvVoteTime);
            // Open votes show the days left in gray, and ended votes show an ended notice in red.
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


        // These ids are sent to the adapter's item child-click listener, so the activity or
        // fragment that owns the adapter handles like, comment, share and sync-circle taps.
        holder.addOnClickListener(R.id.rlSyncCircle)
                .addOnClickListener(R.id.rlLikeNum)
                .addOnClickListener(R.id.rlCommentNum)
                .addOnClickListener(R.id.ivShare);
        // Single-image taps are also sent to the owner, while grid images go through feedListener
        // instead.
        holder.addOnClickListener(R.id.ivOneImage);
    }

    //投票
    private void voteItem(VoteView voteView, View v, String dynamicId, OptionMenu optionMenu, TextView tvVoteTotalNumber) {
        //dynamicId:动态Id，optionMenu:所选选项
        HttpHelper.getInstance().create(ApiService.class)
                .dynamicVote(StaticMembers.TOKEN, dynamicId, optionMenu.getId())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<VoteData>>() {
                    @Override
                    public void onSuccess(ReturnResult<VoteData> returnResult) {
                        // isSuccess() separates a server-side rejection, which shows the server's
                        // message, from a vote that was accepted.
                        if (returnResult.isSuccess()) {
                            //1.设置投票菜单
                            ArrayList<OptionMenu> optionMenus = new ArrayList<>();
                            // The reply carries the full updated vote, with new percentages,
                            // counts and the chosen flag. The view is rebuilt from it in the same
                            // way convert does on bind.
                            VoteData voteData = returnResult.getData();
                            int position = -1;
                            for (VoteData.DynamicVotesBean menu : returnResult.getData().getDynamicVotes()) {
                                optionMenus.add(new OptionMenu(
                                        menu.getOptions(),
                                        menu.getName(),
                                        menu.getPercentage(),
                                        menu.getCount(),
                                        menu.getId()
                                ));
                                if (menu.isChoose()) {
                                    position = returnResult.getData().getDynamicVotes().indexOf(menu);
                                }
                            }
                            // Only this row's views are changed here; the entity behind the row is
                            // not written to.
                            voteView.initVote(optionMenus);
                            //设置动画速率
                            voteView.setAnimationRate(600);
                            // Highlights the option the server marks as chosen, or -1 if none is
                            // marked.
                            voteView.setInitItem(position);
                            //参加人数
                            tvVoteTotalNumber.setText(String.format("%s人参与", voteData.getParticipateNum()));

                            // Broadcasts the dynamic id so other EventBus subscribers can refresh
                            // that post's vote status.
                            EventBus.getDefault().post(new UpdateListVoteStatuEnent(dynamicId));
                        } else {
                            IToast.show(returnResult.getMessage());
                        }
                    }

                    // A failed request shows its error.
                    @Override
                    public void onFailure(String msg, int code) {
                        IToast.show(msg);
                    }
                });
    }

    /**
     * 显示动态内容，以及@的用户可以进入个人主页
     */
    private void showDynamicContent(DynamicStateEntity data, TextView tvDynamicContent) {
        // getContent() must not be null. Text that is only whitespace, with no mentioned users,
        // hides the view.
        if (TextUtils.isEmpty(data.getContent().trim()) && (data.getRemindUsers() == null || data.getRemindUsers().isEmpty())) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
            tvDynamicContent.getPaint();
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            EasyUtil.dip2px(mContext, 32);
            // With mentions, the text shown is every "@nickname " in list order followed by the
            // untrimmed content. Users "Ann" and "Bob" with content "hi" give "@Ann @Bob hi".
            if (data.getRemindUsers() != null && !data.getRemindUsers().isEmpty()) {
                List<RemindUsers> remindUsers = data.getRemindUsers();
                StringBuilder allRemindUser = new StringBuilder();  //全部@的人
                for (int i = 0; i < remindUsers.size(); i++) {
                    allRemindUser.append("@" + remindUsers.get(i).getNickName() + " ");
                }
                allRemindUser.append(data.getContent());
                SpannableString ss = new SpannableString(allRemindUser);

                for (int i = 0; i < remindUsers.size(); i++) {
                    //设置@中名字跳转
                    String str1 = "@" + remindUsers.get(i).getNickName();
                    // Pattern.quote makes a nickname match literally even when it contains regex
                    // characters such as '.' or '+'.
                    Pattern p = Pattern.compile(Pattern.quote(str1));
                    Matcher m = p.matcher(new SpannableString(allRemindUser));
                    // Every occurrence in the full text gets styled and made tappable, including
                    // one inside the content itself. A nickname that is a prefix of another user's
                    // nickname also matches inside it.
                    while (m.find()) {
                        int start = m.start();
                        int end = m.end();

                        // The loop index is copied so each span opens the profile of the user it
                        // was built for.
                        int finalI1 = i;
                        ss.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // Mentions keep the orange color without the default link
                                // underline.
                                ds.setUnderlineText(false);  //去掉下划线
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                                // Mentioning yourself opens your own center. Any other user opens
                                // their profile with the id under "personal_id".
                                if (StaticMembers.USER_ID.equals(remindUsers.get(finalI1).getUserId())) {
                                    //我的个人中心
                                    Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                    mContext.startActivity(intent);
                                } else {
                                    //他人个人中心
                                    Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                    intent.putExtra("personal_id", remindUsers.get(finalI1).getUserId());
                                    mContext.startActivity(intent);
                                }
                            }
                        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // Without LinkMovementMethod the TextView would not pass touches to the
                // ClickableSpans, and the mentions would not respond.
                tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvDynamicContent.setText(ss);
            } else {
                // Without mentions the content is trimmed before display, unlike the mention
                // branch above.
                tvDynamicContent.setText(data.getContent().trim());
            }

        }
    }

    /*
     *     显示动态同步圈子
     * */
    private void showDynamicSynaCircle(Context context, List<DynamicBelongCircle> dataList, FlowLayout flSyncCircle) {
        // Clears earlier children first so a recycled layout does not add circles on top of the
        // previous entry's. Each circle gets one tappable TextView.
        flSyncCircle.removeAllViews();
        for (DynamicBelongCircle data : dataList) {
            TextView textView = (TextView) View.inflate(context, R.layout.item_dynamin_sync_circle, null);
            textView.setText(data.getBelongName());
            textView.setOnClickListener(v -> {
                onClickBelongCircle(context, data);
            });
            flSyncCircle.addView(textView);
        }
    }

    //跳转同步（预览）圈子
    private void onClickBelongCircle(Context context, DynamicBelongCircle data) {
        // Circle type "1" opens the circle homepage directly with "circle_id". Every other type is
        // passed to JoinCircleHomepageUtils.payCircleJumb with the circle id.
        if (data.getCircleType().equals("1")) {
            Intent intent = new Intent(context, CircleHomepageV2Activity.class);
            intent.putExtra("circle_id", data.getBelongId());
            context.startActivity(intent);
        } else {
            JoinCircleHomepageUtils.payCircleJumb(context, data.getBelongId());
        }
    }

    /*
     *     显示标签信息
     *
     * Type类型：
     * 1：#话题
     * 2：同步圈子
     * 3：位置poi
     * */

    private void showFlShowData(Context context, ArrayList<FlShowDataEntity> flShowDataList, FlowLayout flSyncCircle) {
        // Clears the flow layout before adding, since convert calls this on every bind of a
        // recycled row. Tags appear in list order: topic, then circles, then location.
        flSyncCircle.removeAllViews();
        for (FlShowDataEntity data : flShowDataList) {
            TextView textView = (TextView) View.inflate(context, R.layout.item_fl_show_data, null);
            // The font is loaded from the app's assets once for each tag view.
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "PingFang Medium.ttf"));  //加载自定义字体
            if (data.getType().equals("1")) {
                //《1》话题标签
                textView.setText(data.getText());

                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_topic);
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its minimum size first; without this the icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);

            } else if (data.getType().equals("2")) {
                //《2》同步圈子
                textView.setText(data.getText());

                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_circle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            } else if (data.getType().equals("3")) {
                //《3》位置
                textView.setText(data.getText());

                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_position);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            // Every tag gets a click listener, but only types "1" and "2" lead anywhere in
            // onClickShowData.
            textView.setOnClickListener(v -> {
                onClickShowData(context, data);
            });
            flSyncCircle.addView(textView);
        }
    }

    // 跳转到话题、圈子
    private void onClickShowData(Context context, FlShowDataEntity data) {
        // A topic tag opens the topic homepage with "topic_id". A circle tag goes through
        // JoinCircleHomepageUtils.payCircleTypeJumb with its circle id. A location tag (type "3")
        // does nothing.
        if (data.getType().equals("1")) {
            //《1》话题标签
            Intent intent = new Intent(context, TopicHomepageActivity.class);
            intent.putExtra("topic_id", data.getTopicId());
            context.startActivity(intent);
        } else if (data.getType().equals("2")) {
            JoinCircleHomepageUtils.payCircleTypeJumb(context, data.getCircleId());
        }
    }

}
