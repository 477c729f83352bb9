/*
 * Binds each feed item of a home-page list into a recycled row: publisher info and badges, a
 * follow or circle-join button, one of three media layouts, a tag strip, counts, like state, hot
 * comments and an optional vote. convert runs for every bound row and calls showDynamicContent to
 * fold long text and make @-mentions tappable, and showFlShowData to fill the tag strip.
 * showFlShowData sends tag taps to onClickShowData, and vote taps go to voteItem, which posts the
 * vote and redraws the vote view from the server's counts. Image-grid taps go to the FeedListener
 * given at construction. Taps on the registered child views go to whatever item-child listener the
 * host sets on the adapter.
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
import android.text.Spannable;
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

public class ChoicenessDynamicListAdapter extends BaseQuickAdapter<DynamicListEntity, BaseViewHolder> {
    /**
     * Receives image-grid taps as the grid view, every file URL of the item in order, and the
     * tapped position. It is set once in the constructor and shared by all rows.
     */
    private final FeedListener feedListener;

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public ChoicenessDynamicListAdapter(int layoutResId, FeedListener feedListener, List<DynamicListEntity> data) {
        // layoutResId is the item layout inflated for every row, and the data list is handed to
        // the base adapter as its backing list.
        super(layoutResId, data);
        this.feedListener = feedListener;
    }

    /**
     * The base adapter calls this for each row it binds, passing a recycled holder. Most
     * visibility flags are therefore reset to GONE first and then switched on per item, because a
     * view left visible by an earlier item would stay visible otherwise.
     */
    @Override
    protected void convert(BaseViewHolder holder, DynamicListEntity data) {
        // The plain content set here is replaced by showDynamicContent on every path where the
        // content view stays visible.
        holder.setText(R.id.tvDynamicContent, data.getContent())
                .setText(R.id.tvPublishName, data.getPublisherName());
        showDynamicContent(data, holder.getView(R.id.tvDynamicContent));
        // A null or empty logo URL falls back to the bundled default header image.
        if (!TextUtils.isEmpty(data.getPublisherLogo()))
            ImageUtil.showUrlImage(mContext, holder.getView(R.id.ivPublisherLogo), data.getPublisherLogo());
        else
            ImageUtil.showLocalImage(mContext, holder.getView(R.id.ivPublisherLogo), R.mipmap.user_default_header);
        //动态或者圈子信息
        TextView tvPublishName = holder.getView(R.id.tvPublishName);

        //重置显示按钮状态
        holder.getView(R.id.tvAddAttention).setVisibility(View.GONE);
        // All five follow/join buttons start hidden, so at most the one chosen by the type
        // branches below shows for this item.
        holder.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
        holder.getView(R.id.tvAddCircle).setVisibility(View.GONE);
        holder.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
        holder.getView(R.id.tvApplyingAddCircle).setVisibility(View.GONE);

        ((TextView) holder.getView(R.id.tvPublishName)).setTextColor(mContext.getResources().getColor(R.color.color_black_1A));

        // The four badge marks are cleared too. The name colour was reset to black just above
        // because brand circles recolour it and a recycled row would keep that colour.
        holder.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        holder.getView(R.id.ivKolMark).setVisibility(View.GONE);
        holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        holder.getView(R.id.ivPayMark).setVisibility(View.GONE);
        // Type "1" rows show a follower count and follow buttons. Type "2" rows show a member
        // count, circle marks and join buttons. Any other type leaves them all hidden. getType is
        // compared with equals on the value itself, so it must not be null.
        if (data.getType().equals("1")) {
            holder.setText(R.id.tvAttentionNum, data.getFansCount() + "人关注ta");
            // On the viewer's own post, where publisher id equals StaticMembers.USER_ID, neither
            // follow button is shown. The publisher id must not be null here.
            if (data.getPublisherId().equals(StaticMembers.USER_ID)) {
                holder.getView(R.id.tvAddAttention).setVisibility(View.GONE);
                holder.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
            } else {
                // Attention states "1" and "2" both show the already-following button and "0"
                // shows the follow button. Any other value leaves both hidden.
                if (data.getAttentionState().equals("1") || data.getAttentionState().equals("2")) {
                    holder.getView(R.id.tvAlreadyAttention).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvAddAttention).setVisibility(View.GONE);
                } else if (data.getAttentionState().equals("0")) {
                    holder.getView(R.id.tvAddAttention).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
                }
            }
            // official "1" shows the official mark and "2" the KOL mark. Null or any other value
            // shows neither.
            if (data.getOfficial() != null && data.getOfficial().equals("1")) {
                holder.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            } else if (data.getOfficial() != null && data.getOfficial().equals("2")) {
                holder.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ivKolMark).setVisibility(View.GONE);
                holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            }
        } else if (data.getType().equals("2")) {
            holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            holder.getView(R.id.ivKolMark).setVisibility(View.GONE);
            holder.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            // circleClassify "2" shows the brand mark and turns the name brand-coloured, and "3"
            // shows the official mark. "1", empty or other values show no mark.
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

            // circleType "2" shows the pay mark. The same value, together with joinState "3",
            // blocks image, comment and "全部" taps until the user joins.
            if (!TextUtils.isEmpty(data.getCircleType()) && data.getCircleType().equals("2")) {
                holder.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ivPayMark).setVisibility(View.GONE);
            }
            holder.setText(R.id.tvAttentionNum, data.getMemberCount() + "人加入");
            // A deleted circle item shows no join button, whatever its join state.
            if (data.isDelete()) {
                holder.getView(R.id.tvAddCircle).setVisibility(View.GONE);
                holder.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
                holder.getView(R.id.tvApplyingAddCircle).setVisibility(View.GONE);
            } else {
                // joinState "3" shows the join button and "2" the applying button. "1" shows
                // already-joined, except for circleType "2" circles, where nothing shows.
                // joinState must not be null.
                if (data.getJoinState().equals("3")) {
                    holder.getView(R.id.tvAddCircle).setVisibility(View.VISIBLE);
                } else if (data.getJoinState().equals("2")) {
                    holder.getView(R.id.tvApplyingAddCircle).setVisibility(View.VISIBLE);
                } else if (data.getJoinState().equals("1") && !data.isDelete()) {
                    if (data.getCircleType().equals("2") && data.getJoinState().equals("1")) {
                        holder.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.tvAlreadyAddCircle).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Grid, video and single-image containers are hidden first, so an item with no files shows
        // none of them. getFile must not be null because size is read from it.
        holder.getView(R.id.llOneImage).setVisibility(View.GONE);
        holder.getView(R.id.rlVideo).setVisibility(View.GONE);
        //多图
        RecyclerView rvImageShow = holder.getView(R.id.rvImageShow);
        rvImageShow.setVisibility(View.GONE);
        List<Resource> file = data.getFile();
        // Two or more files use the grid. Five or more files give 3 columns at full width. Exactly
        // 4 give 2 columns, laid out 2x2. Two or three fall into the final else and also get 3
        // columns at full width.
        if (file.size() >= 2) {
            rvImageShow.setVisibility(View.VISIBLE);
            rvImageShow.setHasFixedSize(true);
            rvImageShow.setNestedScrollingEnabled(false);
            int spanConut;
            if (data.getFile().size() > 4) {
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                spanConut = 3;
            } else if (data.getFile().size() == 4) {
                // For four images the grid is two thirds of the default display width in integer
                // math. For example, 1080 px gives 1080*2/3 = 720 px.
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                rvImageShow.getLayoutParams().width = width * 2 / 3;
                spanConut = 2;
            } else if (data.getFile().size() <= 1) {
                spanConut = 1;
            } else {
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                spanConut = 3;
            }
            // A fresh GridLayoutManager is set on every bind so the span count matches this item's
            // file count, not the previous occupant's.
            rvImageShow.setLayoutManager(new GridLayoutManager(mContext, spanConut));

            // A new ImageAdapter is created per bind so its click listener captures this item's
            // data.
            ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A paid circle (circleType "2") the user has not joined (joinState "3") only
                    // shows a toast and does not open the images.
                    if (data.getType().equals("2")) {
                        if (data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                            IToastImage.show("加入圈子后才可查看");
                            return;
                        }
                    }
                    LogUtil.d(TAG, "onItemClick:" + position);
                    // URLs are collected from all files in list order, so the tapped position
                    // indexes the same image in the list passed to feedListener.
                    ArrayList<String> images = new ArrayList<>();
                    for (int i = 0; i < data.getFile().size(); i++) {
                        images.add(data.getFile().get(i).getFileUrl());
                    }
                    feedListener.onImageClick(rvImageShow, images, position);
                }
            });
            rvImageShow.setAdapter(imageAdapter);
            // The grid is filled with the item's own Resource list.
            imageAdapter.replaceData(data.getFile());
        } else if (file.size() == 1) {
            // A single file with fileType "2" is shown as a video cover with its duration text.
            // mContext is cast to Activity for the cover load, so the adapter must be built with
            // an Activity context.
            if (file.get(0).getFileType().equals("2")) {
                //视频
                holder.getView(R.id.rlVideo).setVisibility(View.VISIBLE);
                RelativeLayout rlVideoShow = holder.getView(R.id.rlVideoShow);
                rlVideoShow.setVisibility(View.GONE);
                TextView tvVideoLong = holder.getView(R.id.tvVideoLong);
                ImageView ivVideoCover = holder.getView(R.id.ivVideoCover);
                rlVideoShow.setVisibility(View.VISIBLE);
                ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, file.get(0).getCoverUrl());
                tvVideoLong.setText(file.get(0).getDuration());
            } else {
                //单图片
                ImageView ivOneImage = holder.getView(R.id.ivOneImage);
                // Glide shows the default logo while loading and on error. It skips the memory
                // cache, keeps all disk cache variants, and decodes to the view's layout-param
                // size with a centre crop.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.deflut_logo);
                options.error(R.mipmap.deflut_logo);
                options.skipMemoryCache(true);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                options.override(ivOneImage.getLayoutParams().width, ivOneImage.getLayoutParams().height)
                        .centerCrop();
                // The single-image container is made visible only in this branch. Its image view
                // is also a registered child-click target below.
                holder.getView(R.id.llOneImage).setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(data.getFile().get(0).getFileUrl())
                        .apply(options)
                        .into(ivOneImage);
            }
        }

        // Tags are collected in a fixed order: topic, then each owning circle, then address. The
        // type string "1", "2" or "3" picks the icon in showFlShowData and the tap target in
        // onClickShowData.
        ArrayList<FlShowDataEntity> flShowData = new ArrayList<FlShowDataEntity>();
        // A topic tag is added only when both its id and its title are non-empty.
        if (!TextUtils.isEmpty(data.getTopicId()) && !TextUtils.isEmpty(data.getTopicTitle())) {
            FlShowDataEntity item = new FlShowDataEntity();
            item.setType("1");
            item.setTopicId(data.getTopicId());
            item.setText(data.getTopicTitle());
            flShowData.add(item);
        }
        // getDynamicAscriptions must not be null because isEmpty is called on it. Each entry
        // becomes a type "2" tag carrying its belong id as the circle id.
        List<DynamicBelongCircle> dynamicAscriptions = data.getDynamicAscriptions();
        if (!dynamicAscriptions.isEmpty()) {
            for (int i = 0; i < dynamicAscriptions.size(); i++) {
                FlShowDataEntity item = new FlShowDataEntity();
                item.setType("2");
                item.setCircleId(dynamicAscriptions.get(i).getBelongId());
                item.setText(dynamicAscriptions.get(i).getBelongName());
                flShowData.add(item);
            }
        }
        // The address tag carries text only. onClickShowData does nothing for type "3".
        if (!TextUtils.isEmpty(data.getAddress())) {
            FlShowDataEntity item = new FlShowDataEntity();
            item.setType("3");
            item.setText(data.getAddress());
            flShowData.add(item);
        }

        FlowLayout flShowMark = holder.getView(R.id.fl_show_mark);
        // An empty tag list hides the flow layout. Otherwise showFlShowData clears and refills it.
        if (flShowData.isEmpty()) {
            flShowMark.setVisibility(View.GONE);
        } else {
            flShowMark.setVisibility(View.VISIBLE);
            showFlShowData(mContext, flShowData, flShowMark);
        }

        // Comment and like counts come straight from the item.
        holder.setText(R.id.tvCommentNum, data.getCommentCount())
                .setText(R.id.tvLikeNum, data.getLikeCount());
        LottieAnimationView lottieAnimationView = holder.getView(R.id.ivLike);
        ImageView ivLike2 = holder.getView(R.id.ivLike2);
        // Liked items show the static icon. Unliked items show the Lottie view, reloaded with
        // looping off and cancelled, so a recycled view does not keep playing an animation started
        // for another item. Both icons are child-click targets, so the host reacts to taps.
        if (data.isLike()) {
            ivLike2.setVisibility(View.VISIBLE);
            lottieAnimationView.setVisibility(View.GONE);
        } else {
            lottieAnimationView.setVisibility(View.VISIBLE);
            ivLike2.setVisibility(View.GONE);
            lottieAnimationView.setAnimation("dynamic_like.json");//设置动画文件
            lottieAnimationView.loop(false);
            lottieAnimationView.cancelAnimation();  //停止动画
            lottieAnimationView.clearAnimation();
        }
        // The hot-comment list gets a new layout manager and adapter on each bind. It is hidden
        // when comments are null or empty.
        RecyclerView rvHotComment = holder.getView(R.id.rvHotComment);
        rvHotComment.setHasFixedSize(true);
        rvHotComment.setNestedScrollingEnabled(false);
        rvHotComment.setLayoutManager(new LinearLayoutManager(mContext));
        DynamicListCommentAdapter commentAdapter = new DynamicListCommentAdapter(R.layout.item_comment_text, new ArrayList<>());
        rvHotComment.setAdapter(commentAdapter);
        if (data.getComments() == null || data.getComments().isEmpty()) {
            rvHotComment.setVisibility(View.GONE);
        } else {
            rvHotComment.setVisibility(View.VISIBLE);
            commentAdapter.replaceData(data.getComments());
        }

        // A tap on a hot comment opens the item's detail screen, after the same paid-circle join
        // check used for image taps.
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (data.getType().equals("2")) {
                    if (data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                        IToastImage.show("加入圈子后才可查看");
                        return;
                    }
                }
                // The video detail screen is used only when the first file has fileType "2". Null
                // or empty file lists go to the general detail screen. Both get the item id as
                // "dynamic_id".
                if (data.getFile()!=null&&data.getFile().size()!=0&&data.getFile().get(0).getFileType().equals("2")) {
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

        //投票
        RelativeLayout rlVoteView = holder.getView(R.id.rlVoteView);
        // The vote block shows only when the item has voting data. Otherwise it is hidden.
        VoteView voteView = holder.getView(R.id.voteView);
        if (data.getVoting() != null) {
            rlVoteView.setVisibility(View.VISIBLE);
            List<OptionMenu> optionMenus = new ArrayList<>();
            List<VoteData.DynamicVotesBean> dynamicVotes = data.getVoting().getDynamicVotes();
            // initItem stays -1 when no option is marked as chosen. If several are marked, the
            // last one wins, because each match overwrites it.
            int initItem = -1;
            for (VoteData.DynamicVotesBean dynamicVotesBean : dynamicVotes) {
                OptionMenu optionMenu = new OptionMenu(dynamicVotesBean.getOptions(), dynamicVotesBean.getName(), dynamicVotesBean.getPercentage(), dynamicVotesBean.getCount(), dynamicVotesBean.getId());
                optionMenus.add(optionMenu);
                if (dynamicVotesBean.isChoose())
                    initItem = dynamicVotes.indexOf(dynamicVotesBean);
            }
            // Options are built in server order, so a VoteView position maps directly into
            // optionMenus.
            voteView.initVote(optionMenus);
            voteView.setAnimationRate(600);
            // A tap sends the tapped OptionMenu and the total-count TextView to voteItem, which
            // redraws this VoteView once the server answers.
            voteView.setVoteListener(new VoteListener() {
                @Override
                public boolean onItemClick(View v, int position, boolean isChoosed) {
                    voteItem(voteView, v, data.getId(), optionMenus.get(position), holder.getView(R.id.tvVoteTotalNumber));
                    return true;
                }
            });
            // When the user has already voted, setInitItem marks their option. Otherwise a
            // positive endTime resets the numbers for a fresh vote, and zero or less shows the
            // final result. endTime is parsed with Integer.parseInt, so a non-numeric value throws
            // NumberFormatException.
            if (data.getVoting().isIsVote()) {
                voteView.setInitItem(initItem);
            } else {
                if (Integer.parseInt(data.getVoting().getEndTime()) > 0)
                    voteView.resetNumbers();
                else
                    voteView.setVoteEndShoResult();

            }
            holder.setText(R.id.tvVoteTotalNumber, data.getVoting().getParticipateNum() + "人参与");

            TextView tvVoteTime = holder.getView(R.id.tvVoteTime);
            // endTime is shown as days remaining. For example, "3" gives 还有3天结束 in grey, while 0
            // or a negative value gives 活动已结束 in red.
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

        // These ids are routed through BaseQuickAdapter's item-child click mechanism, so the
        // host's child click listener decides what each tap does.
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
        // Taps on the single image go to the host's child listener, unlike grid taps, which go to
        // feedListener.
        holder.addOnClickListener(R.id.ivOneImage);
    }

    /**
     * Sends the chosen option for one dynamic to the server. On success it rebuilds the given
     * VoteView from the returned tallies and updates the participant count. On a rejected or
     * failed call it only shows a toast and leaves the view as it was.
     */
    private void voteItem(VoteView voteView, View v, String dynamicId, OptionMenu optionMenu, TextView tvVoteTotalNumber) {
        // The request carries StaticMembers.TOKEN, the dynamic id and the option's id. It is
        // composed with RxSchedulers.io_main() before the callbacks touch the views.
        HttpHelper.getInstance().create(ApiService.class)
                .dynamicVote(StaticMembers.TOKEN, dynamicId, optionMenu.getId())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<VoteData>>() {
                    @Override
                    public void onSuccess(ReturnResult<VoteData> returnResult) {
                        // The options are rebuilt from the server's counts and percentages rather
                        // than patched locally, so the view shows the server's totals after the
                        // vote.
                        if (returnResult.isSuccess()) {
                            List<OptionMenu> optionMenus = new ArrayList<>();
                            VoteData voteData = returnResult.getData();
                            List<VoteData.DynamicVotesBean> dynamicVotes = returnResult.getData().getDynamicVotes();
                            int initItem = -1;
                            for (VoteData.DynamicVotesBean dynamicVotesBean : dynamicVotes) {
                                OptionMenu optionMenu = new OptionMenu(dynamicVotesBean.getOptions(), dynamicVotesBean.getName(), dynamicVotesBean.getPercentage(), dynamicVotesBean.getCount(), dynamicVotesBean.getId());
                                optionMenus.add(optionMenu);
                                if (dynamicVotesBean.isChoose())
                                    initItem = dynamicVotes.indexOf(dynamicVotesBean);
                            }
                            voteView.initVote(optionMenus);
                            voteView.setAnimationRate(600);
                            // setInitItem marks the option the server reports as chosen, or passes
                            // -1 when none is marked.
                            voteView.setInitItem(initItem);
                            tvVoteTotalNumber.setText(String.format("%s人参与", voteData.getParticipateNum()));
                            // The event carries the dynamic id so other subscribers can refresh
                            // that item's vote state.
                            EventBus.getDefault().post(new UpdateListVoteStatuEnent(dynamicId));
                        } else {
                            // If the server rejects the vote, its message is shown and the view is
                            // left unchanged.
                            IToast.show(returnResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Transport or parsing failures surface only as a toast with the failure
                        // message.
                        IToast.show(msg);
                    }
                });
    }

    /**
     * Replaces the flow layout's children with one tappable TextView per tag. Each view gets a
     * left icon chosen by tag type and a click handler that calls onClickShowData.
     */
    private void showFlShowData(Context context, ArrayList<FlShowDataEntity> flShowData, FlowLayout flSyncCircle) {
        // The flow layout belongs to a recycled row, so old tags are removed first. Without this,
        // tags from earlier items would pile up.
        flSyncCircle.removeAllViews();
        for (FlShowDataEntity item : flShowData) {
            // The inflated root is cast to TextView, so item_fl_show_data must have a TextView as
            // its root or this throws ClassCastException.
            View view = View.inflate(context, R.layout.item_fl_show_data, null);
            TextView tvTag = (TextView) view;
            // The font is loaded from the asset file again for every tag.
            Typeface plus = Typeface.createFromAsset(context.getAssets(), "PingFang Medium.ttf");
            tvTag.setTypeface(plus);
            if (item.getType().equals("1")) {
                tvTag.setText(item.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_topic);
                // setCompoundDrawables draws using the drawable's current bounds, so they are set
                // to its minimum size first. Otherwise the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTag.setCompoundDrawables(drawable, null, null, null);
            } else if (item.getType().equals("2")) {
                tvTag.setText(item.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sync_circle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTag.setCompoundDrawables(drawable, null, null, null);
            } else if (item.getType().equals("3")) {
                tvTag.setText(item.getText());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_position);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTag.setCompoundDrawables(drawable, null, null, null);
            }
            // Each tag captures its own entity, so the tap uses that tag's topic or circle id.
            tvTag.setOnClickListener(v -> onClickShowData(context, item));
            flSyncCircle.addView(tvTag);
        }
    }

    /**
     * Type "1" opens the topic home page with "topic_id". Type "2" goes through
     * JoinCircleHomepageUtils.payCircleTypeJumb with the circle id. Type "3" and any other type do
     * nothing.
     */
    private void onClickShowData(Context context, FlShowDataEntity showData) {
        if (showData.getType().equals("1")) {
            //话题
            Intent intent = new Intent(context, TopicHomepageActivity.class);
            intent.putExtra("topic_id", showData.getTopicId());
            context.startActivity(intent);
        } else if (showData.getType().equals("2")) {
            //圈子
            JoinCircleHomepageUtils.payCircleTypeJumb(context, showData.getCircleId());
        }
    }

    /**
     * Sets the content view from the item's text plus any @-mentions. Text that lays out to more
     * than three lines is cut to three and ends with a tappable "...全部" that opens the detail
     * screen. Mentions inside the shown text are coloured and open the mentioned user's page.
     */
    private void showDynamicContent(DynamicListEntity data, TextView tvDynamicContent) {
        //设置动态内容
        if (TextUtils.isEmpty(data.getContent().trim()) && (data.getRemindUsers() == null || data.getRemindUsers().isEmpty())) {
            // The view is hidden only when the trimmed content is empty and there are no mentions.
            // getContent must not be null because trim is called on it.
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
            TextPaint paint = tvDynamicContent.getPaint();
            // The available width, screen width in pixels less EasyUtil.dip2px(mContext, 32), is
            // used by StaticLayout to count how many lines the text will wrap to.
            int contentWidth = mContext.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(mContext, 32);
            // With mentions, the text is "@nick " for each user followed by the content. For
            // example, users A and B with content "hi" give "@A @B hi".
            if (data.getRemindUsers() != null && !data.getRemindUsers().isEmpty()) {
                List<RemindUsers> remindUsers = data.getRemindUsers();
                StringBuilder builder = new StringBuilder();//写一个String类型的Builder
                for (int i = 0; i < remindUsers.size(); i++) {
                    builder.append("@" + remindUsers.get(i).getNickName() + " ");
                }
                builder.append(data.getContent());
                // StaticLayout measures with the view's own paint, line spacing multiplier 1, no
                // extra spacing and no font padding, to predict the wrapped line count.
                StaticLayout staticLayoutTemp = new StaticLayout(builder, paint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
                // Folding happens only when there are more than three lines and more than five
                // characters remain after trimming and removing newlines.
                if (staticLayoutTemp.getLineCount() > 3 && builder.toString().trim().replace("\n", "").length() > 5) {
                    // getLineStart(3) is the first index of line four, so lineEnd is the last
                    // index of line three. For example, with line starts 0, 20, 40 and 60, lineEnd
                    // is 59, and the third-line length 59 - 39 = 20 is at least 15, so lineEnd
                    // becomes 57.
                    int lineEnd = staticLayoutTemp.getLineStart(3) - 1;
                    //第三行较长时多截掉两个字符，给"...全部"留出位置
                    if ((lineEnd - (staticLayoutTemp.getLineStart(2) - 1)) >= 15) {
                        lineEnd = lineEnd - 2;
                    }
                    // The kept prefix is identical to the start of builder, so match offsets found
                    // in builder are also valid positions in s1. In the example, s1 is 57
                    // characters plus "...全部", 62 in all.
                    String s1 = builder.toString().substring(0, lineEnd) + "..." + "全部";
                    SpannableString spannableString = new SpannableString(s1);
                    for (int i = 0; i < remindUsers.size(); i++) {
                        // Pattern.quote makes nickname characters match literally. Every
                        // occurrence of "@nick" in the full builder is visited.
                        Pattern pattern = Pattern.compile(Pattern.quote("@" + remindUsers.get(i).getNickName()));
                        Matcher matcher = pattern.matcher(new SpannableString(builder));
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            if (spannableString.toString().contains(remindUsers.get(i).getNickName())) {
                                int finalI = i;
                                // A match ending past lineEnd lies in the cut-off text and gets no
                                // span. continue moves on to the next occurrence.
                                if (end > lineEnd) continue;
                                spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                    }

                                    // A tap on a mention opens the viewer's own centre when the
                                    // mentioned user id equals StaticMembers.USER_ID. Otherwise it
                                    // opens the visitor page with that id as "personal_id".
                                    @Override
                                    public void onClick(View widget) {
                                        //点击事件
                                        if (StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())) {
                                            Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                            intent.putExtra("personal_id", remindUsers.get(finalI).getUserId());
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The orange colour covers the same range as the clickable span.
                                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), 0, spannableString.toString().length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                    // This span opens the detail screen with the same paid-circle join check as
                    // the comment tap. Its range starts three characters before the end of s1.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);

                        }

                        @Override
                        public void onClick(View widget) {
                            if (data.getType().equals("2")) {
                                if (data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                                    IToastImage.show("加入圈子后才可查看");
                                    return;
                                }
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
                    }, s1.length() - 3, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // "...全部" is five characters long, so length - 5 greys exactly that suffix.
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), s1.length() - 5, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod is needed for the ClickableSpans to receive taps.
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(spannableString);
                    tvDynamicContent.setSelected(true);
                } else {
                    // When not folded, the whole builder is shown and every occurrence of each
                    // "@nick" gets a span.
                    SpannableString spannableString = new SpannableString(builder);
                    for (int i = 0; i < remindUsers.size(); i++) {
                        Pattern pattern = Pattern.compile(Pattern.quote("@" + remindUsers.get(i).getNickName()));
                        Matcher matcher = pattern.matcher(new SpannableString(builder));
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            // The index is copied to an effectively final local so the anonymous
                            // span can capture it.
                            int finalI = i;
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);
                                }

                                // Same routing as the folded case: the viewer's own centre or the
                                // visitor page with "personal_id".
                                @Override
                                public void onClick(View widget) {
                                    //点击事件
                                    if (StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())) {
                                        Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                        intent.putExtra("personal_id", remindUsers.get(finalI).getUserId());
                                        mContext.startActivity(intent);
                                    }
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // Without this movement method, the mention spans would draw but not respond
                    // to taps.
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(spannableString);
                }

            } else {
                //1,动态无艾特
                StaticLayout staticLayout = new StaticLayout(data.getContent(), paint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
                // Without mentions, the same three-line fold rule is applied to the content alone.
                if (staticLayout.getLineCount() > 3) {
                    if (data.getContent().trim().replace("\n", "").length() > 5) {
                        // lineEnd is computed exactly as in the mention branch, including the
                        // extra two-character cut when the third line is 15 or more characters
                        // long.
                        int lineEnd = staticLayout.getLineStart(3) - 1;
                        //第三行较长时多截掉两个字符，给"...全部"留出位置
                        if ((lineEnd - (staticLayout.getLineStart(2) - 1)) >= 15)
                            lineEnd = lineEnd - 2;
                        // s1 is the content prefix plus the five-character "...全部".
                        String s1 = data.getContent().substring(0, lineEnd) + "..." + "全部";
                        SpannableString spannableString = new SpannableString(s1);
                        // The clickable range starts seven characters before the end, so it covers
                        // the last two kept content characters as well as "...全部".
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                if (data.getType().equals("2")) {
                                    if (data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                                        IToastImage.show("加入圈子后才可查看");
                                        return;
                                    }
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
                        }, s1.length() - 7, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Only the five-character "...全部" suffix is greyed.
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), s1.length() - 5, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                        tvDynamicContent.setText(spannableString);
                        tvDynamicContent.setSelected(true);
                    } else {
                        // More than three lines but at most five non-newline characters means the
                        // lines come from newlines, so they are removed. For example, "a\nb\nc\nd"
                        // is shown as "abcd".
                        tvDynamicContent.setText(data.getContent().replace("\n", ""));
                    }
                } else {
                    // Text of three lines or fewer is shown in full, trimmed, with no spans.
                    tvDynamicContent.setText(data.getContent().trim());
                }
            }
        }
    }
}
