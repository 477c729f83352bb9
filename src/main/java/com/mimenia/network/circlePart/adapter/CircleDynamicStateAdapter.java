/*
 * Binds each feed post into a recycled list row: the publisher header with its marks and buttons,
 * the body text, a media area (an image grid, one video cover or one image), the like icon, a flow
 * row of topic and address tags, and a nested list of hot comments. BaseQuickAdapter calls convert
 * once per bind, so convert first hides or resets views and then reveals only what the post needs.
 * convert hands the body text to showDynamicContent, which measures it with StaticLayout, cuts
 * anything past three lines down to a "...全部" link, and makes @mentions clickable. The tag row is
 * built by showFlShowData, whose tag taps go to onClickShowData. Grid image taps go to the
 * FeedListener passed in at construction, and the header buttons are registered as child clicks
 * for the host screen to handle.
 */
package com.mimenia.network.circlePart.adapter;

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
import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.bean.RemindUsers;
import com.mimenia.network.companyCenter.adapter.ImageAdapter;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.bean.FlShowDataEntity;
import com.mimenia.network.homepage.adapter.DynamicListCommentAdapter;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.topic.TopicHomepageActivity;
import com.mimenia.network.utils.IToastImage;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.JoinCircleHomepageUtils;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.VideoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rows come from the list given to the constructor. The row layout must contain every view id that
 * convert and showDynamicContent look up, or the visibility calls on the missing views will throw.
 */
public class CircleDynamicStateAdapter extends BaseQuickAdapter<DynamicStateEntity, BaseViewHolder> {
    /**
     * Gets grid image taps, with the URLs of all of the post's files in order and the tapped
     * position.
     */
    private final FeedListener feedListener;

    /**
     * layoutResId is the row layout that BaseQuickAdapter inflates for every item.
     */
    public CircleDynamicStateAdapter(int layoutResId, FeedListener feedListener, List<DynamicStateEntity> allList) {
        super(layoutResId, allList);
        this.feedListener = feedListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicStateEntity data) {

        // The plain content set here is replaced by showDynamicContent, which either sets spanned
        // or truncated text or hides the view.
        holder.setText(R.id.tvDynamicContent, data.getContent())
                .setText(R.id.tvPublishName, data.getPublisherName());
        showDynamicContent(data, holder.getView(R.id.tvDynamicContent));

        TextView tvPublishName = holder.getView(R.id.tvPublishName);
        // Drawables and padding are cleared so that a reused row starts clean before the publisher
        // marks are set.
        tvPublishName.setCompoundDrawables(null, null, null, null);
        tvPublishName.setCompoundDrawablePadding(EasyUtil.dip2px(mContext, 0f));
        // The publish time goes into the view with id tvCompanyName.
        holder.<TextView>getView(R.id.tvCompanyName).setText(data.getPublishTime());
        // The default name color is set on every bind, because only the brand circle branch below
        // changes it to the brand color.
        holder.<TextView>getView(R.id.tvPublishName).setTextColor(mContext.getResources().getColor(R.color.color_black_1A));
        // getType must not be null. Type "1" rows get an avatar with the value 44 passed to
        // showUrlImageRectangle, plus official/KOL marks and follow buttons. Type "2" rows get a
        // logo with the value 8 and circle marks. Any other type runs neither branch.
        if (data.getType().equals("1")) {
            if (!TextUtils.isEmpty(data.getPublisherLogo())) {
                ImageUtil.showUrlImageRectangle(mContext, holder.getView(R.id.ivPublisherLogo), data.getPublisherLogo(), 44);
            } else {
                ImageUtil.showLocalImage(mContext, holder.getView(R.id.ivPublisherLogo), R.mipmap.user_default_header);
            }

            holder.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            holder.getView(R.id.ivPayMark).setVisibility(View.GONE);
            // getOfficial "1" shows only the official mark and "2" shows only the KOL mark. Null
            // or any other value hides both.
            if (data.getOfficial() != null && data.getOfficial().equals("1")) {//official/KOL mark
                holder.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivKolMark).setVisibility(View.GONE);
            } else if (data.getOfficial() != null && data.getOfficial().equals("2")) {
                holder.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.ivKolMark).setVisibility(View.GONE);
                holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            }
            // The ivMore/ivShare visibility set here is overwritten by the isDelete check further
            // down, which runs for every row.
            if (data.getPublisherId().equals(StaticMembers.USER_ID)) {//delete
                holder.getView(R.id.ivMore).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivShare).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.ivMore).setVisibility(View.GONE);
                holder.getView(R.id.ivShare).setVisibility(View.VISIBLE);
            }
        } else if (data.getType().equals("2")) {
            if (!TextUtils.isEmpty(data.getPublisherLogo())) {
                ImageUtil.showUrlImageRectangle(mContext, holder.getView(R.id.ivPublisherLogo), data.getPublisherLogo(), 8);
            } else {
                ImageUtil.showLocalImage(mContext, holder.getView(R.id.ivPublisherLogo), R.mipmap.default_noiv);
            }

            holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            holder.getView(R.id.ivKolMark).setVisibility(View.GONE);
            holder.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            // Only circle classify "2" shows the brand mark and tints the name, and only "3" shows
            // the official mark. "1", empty or unknown values leave both hidden.
            if (!TextUtils.isEmpty(data.getCircleClassify()) && data.getCircleClassify().equals("1")) {//companyCircle
                holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                holder.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(data.getCircleClassify()) && data.getCircleClassify().equals("2")) {//brandCircle
                holder.getView(R.id.ivBrandMark).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                holder.<TextView>getView(R.id.tvPublishName).setTextColor(mContext.getResources().getColor(R.color.brand_mark_color));
            } else if (!TextUtils.isEmpty(data.getCircleClassify()) && data.getCircleClassify().equals("3")) {//officialCircle
                holder.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
                holder.getView(R.id.ivBrandMark).setVisibility(View.GONE);
            }
            // The pay mark is shown only when circle type is "2".
            if (!TextUtils.isEmpty(data.getCircleType()) && data.getCircleType().equals("2")) {
                holder.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ivPayMark).setVisibility(View.GONE);
            }
            holder.getView(R.id.ivMore).setVisibility(View.GONE);
            holder.getView(R.id.ivShare).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tvLikeNum, data.getLikeCount())
                .setText(R.id.tvCommentNum, data.getCommentCount());
        // The top label and both follow buttons start hidden. For type "1" rows, only posts by
        // someone other than the current user can show a follow button.
        holder.getView(R.id.tvDynamicTop).setVisibility(View.GONE);
        holder.getView(R.id.tvAddAttention).setVisibility(View.GONE);
        holder.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
        if (data.getType().equals("1")) {
            if (data.getPublisherId().equals(StaticMembers.USER_ID)) {
                holder.getView(R.id.tvAddAttention).setVisibility(View.GONE);
                holder.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
            } else if (data.getAttentionState().equals("1") || data.getAttentionState().equals("2")) {
                holder.getView(R.id.tvAlreadyAttention).setVisibility(View.VISIBLE);
                holder.getView(R.id.tvAddAttention).setVisibility(View.GONE);
            } else if (data.getAttentionState().equals("0")) {
                holder.getView(R.id.tvAddAttention).setVisibility(View.VISIBLE);
                holder.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
            }
        } else {
            // getTop must not be null for non-type-1 rows. The top label stays hidden on both
            // paths.
            if (data.getTop().equals("0")) {
                holder.getView(R.id.tvDynamicTop).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tvDynamicTop).setVisibility(View.GONE);
            }
        }


        // All three media containers are hidden first, so at most one is revealed by the file
        // count below. getFile must not be null. An empty list leaves all three hidden.
        holder.getView(R.id.llOneImage).setVisibility(View.GONE);
        holder.getView(R.id.rlVideo).setVisibility(View.GONE);
        RecyclerView rvImageShow = (RecyclerView) holder.getView(R.id.rvImageShow);
        rvImageShow.setVisibility(View.GONE);
        List<Resource> file = data.getFile();
        // Two or more files use the grid. Example: 5 files give 3 columns at full width, 4 files
        // give 2 columns at two thirds of the screen width, and 2 or 3 files give 3 columns at
        // full width.
        if (file.size() >= 2) {
            int spanCount = 2;
            rvImageShow.setVisibility(View.VISIBLE);
            rvImageShow.setHasFixedSize(true);
            //禁用滑动事件
            rvImageShow.setNestedScrollingEnabled(false);
            if (data.getFile().size() > 4) {
                spanCount = 3;
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (data.getFile().size() == 4) {
                spanCount = 2;
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                // On a display 1080 px wide, the four-image grid below gets a width of 1080 * 2 /
                // 3 = 720 px.
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                rvImageShow.getLayoutParams().width = width * 2 / 3;
            } else if (data.getFile().size() > 1) {
                spanCount = 3;
                rvImageShow.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                spanCount = 1;
            }
            rvImageShow.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            // A new ImageAdapter is created on every bind, so the click handler always closes over
            // the current post and never a recycled one.
            ImageAdapter photoAdapter = new ImageAdapter(R.layout.item_image);
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.d(TAG, "onItemClick:" + position);
                    // Every file URL is collected in file order, so the adapter position indexes
                    // straight into this list for the viewer.
                    ArrayList<String> photo = new ArrayList<>();
                    for (int i = 0; i < data.getFile().size(); i++) {
                        photo.add(data.getFile().get(i).getFileUrl());
                    }

                    feedListener.onImageClick(rvImageShow, photo, position);
                }
            });
            rvImageShow.setAdapter(photoAdapter);

            photoAdapter.replaceData(data.getFile());

        } else if (file.size() == 1) {
            // File type "2" is shown as a video cover with its duration. rlVideoShow is used for
            // wide videos and rlVideoShow2 for tall or square ones, and exactly one of them is
            // made visible.
            if (file.get(0).getFileType().equals("2")) {
                holder.getView(R.id.rlVideo).setVisibility(View.VISIBLE);
                RelativeLayout rlVideoShow = holder.getView(R.id.rlVideoShow);
                rlVideoShow.setVisibility(View.GONE);
                RelativeLayout rlVideoShow2 = holder.getView(R.id.rlVideoShow2);
                rlVideoShow2.setVisibility(View.GONE);

                ImageView ivVideoCover = holder.getView(R.id.ivVideoCover);
                ImageView ivVideoCover2 = holder.getView(R.id.ivVideoCover2);
                TextView tvVideoLong = holder.getView(R.id.tvVideoLong);
                TextView tvVideoLong2 = holder.getView(R.id.tvVideoLong2);
                VideoUtils.VideoInfo netVideoInfo;

                // When the server supplies a width, both width and height must parse as floats.
                // Example: "1920" by "1080" picks rlVideoShow. Equal sizes go to rlVideoShow2.
                if (!TextUtils.isEmpty(file.get(0).getFileWidth())) {
                    if (Float.valueOf(file.get(0).getFileWidth()) > Float.valueOf(file.get(0).getFileHeight())) {
                        rlVideoShow.setVisibility(View.VISIBLE);
                        // mContext is cast to Activity here, so the adapter has to be created with
                        // an Activity context when a video row is bound.
                        ImageUtil.showSmallRadius((Activity) mContext,ivVideoCover, file.get(0).getCoverUrl());
                        tvVideoLong.setText(file.get(0).getDuration());
                    } else {
                        rlVideoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext,ivVideoCover2, file.get(0).getCoverUrl());
                        tvVideoLong2.setText(file.get(0).getDuration());
                    }
                } else {
                    // Without a width, size and rotation come from VideoUtils.getNetVideoInfo for
                    // the file URL. Rotation "90" or width <= height picks the tall layout.
                    // Example: 1920x1080 with rotation "90" goes to rlVideoShow2.
                    netVideoInfo = VideoUtils.getNetVideoInfo(file.get(0).getFileUrl());
                    if (netVideoInfo.getRotation().equals("90") || Integer.parseInt(netVideoInfo.getWidth()) <= Integer.parseInt(netVideoInfo.getHeight())) {
                        rlVideoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext,ivVideoCover2, file.get(0).getCoverUrl());
                        tvVideoLong2.setText(file.get(0).getDuration());
                    } else {
                        rlVideoShow.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext,ivVideoCover, file.get(0).getCoverUrl());
                        tvVideoLong.setText(file.get(0).getDuration());
                    }
                }


            } else {
                ImageView ivOneImage = holder.getView(R.id.ivOneImage);

                // For a single non-video file, the placeholder and the error image are both the
                // default logo. The decode size is overridden to the image view's layout width and
                // height and center-cropped.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.deflut_logo);
                requestOptions.error(R.mipmap.deflut_logo);
                requestOptions.override(ivOneImage.getLayoutParams().width, ivOneImage.getLayoutParams().height).centerCrop();
                holder.getView(R.id.llOneImage).setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(data.getFile().get(0).getFileUrl())
                        .apply(requestOptions)
                        .into(ivOneImage);

            }

        }

        ImageView ivLike = holder.getView(R.id.ivLike);
        // The filled or empty heart is chosen on every bind, so a reused row never keeps the
        // previous post's state.
        if (data.getLike()) {
            ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_attention2));
        } else {
            ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like_unselected));
        }

        // The tag list is rebuilt on every bind. A topic tag (type "1") needs both an id and a
        // title. An address tag (type "3") needs a non-empty address.
        ArrayList<FlShowDataEntity> flShowData = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getTopicId()) && !TextUtils.isEmpty(data.getTopicTitle())) {
            FlShowDataEntity showData = new FlShowDataEntity();
            showData.setType("1");
            showData.setTopicId(data.getTopicId());
            showData.setText(data.getTopicTitle());
            flShowData.add(showData);
        }
        if (!TextUtils.isEmpty(data.getAddress())) {
            FlShowDataEntity showData = new FlShowDataEntity();
            showData.setType("3");
            showData.setText(data.getAddress());
            flShowData.add(showData);

        }

        FlowLayout flShowMark = holder.getView(R.id.fl_show_mark);
        // With no tags the whole flow row is hidden, so it takes no space.
        if (flShowData.isEmpty()) {
            flShowMark.setVisibility(View.GONE);
        } else {
            flShowMark.setVisibility(View.VISIBLE);
            showFlShowData(mContext, flShowData, flShowMark);
        }

        // This is the last word on ivMore versus ivShare for every row: deletable posts show the
        // more menu, and all others show share.
        if (data.isDelete()) {
            holder.getView(R.id.ivMore).setVisibility(View.VISIBLE);
            holder.getView(R.id.ivShare).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ivMore).setVisibility(View.GONE);
            holder.getView(R.id.ivShare).setVisibility(View.VISIBLE);
        }



        // The comment list gets a new adapter on every bind. Nested scrolling is off so the outer
        // feed keeps the scroll.
        RecyclerView rvHotComment = holder.getView(R.id.rvHotComment);
        rvHotComment.setHasFixedSize(true);
        rvHotComment.setNestedScrollingEnabled(false);
        rvHotComment.setLayoutManager(new LinearLayoutManager(mContext));
        DynamicListCommentAdapter commentAdapter = new DynamicListCommentAdapter(R.layout.item_comment_text, new ArrayList<>());
        rvHotComment.setAdapter(commentAdapter);
        // A null or empty comment list hides the nested list. The adapter is still attached either
        // way.
        if (data.getComments() == null || data.getComments().isEmpty()) {
            rvHotComment.setVisibility(View.GONE);
        } else {
            rvHotComment.setVisibility(View.VISIBLE);

            commentAdapter.replaceData(data.getComments());
        }

        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A type "2" post in a circle of type "2" with join state "3" only shows a toast.
                // Otherwise a first file of type "2" opens the video detail screen, and anything
                // else opens the standard detail screen. The same rule drives the "全部" link.
                if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                    IToastImage.show("加入圈子后才可查看");
                } else if (data.getFile() != null && data.getFile().size() != 0 && data.getFile().get(0).getFileType().equals("2")) {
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
        // These ids are reported as child clicks through BaseQuickAdapter, so the host's
        // item-child-click listener decides what follow, like, more and share do.
        holder.addOnClickListener(R.id.rlPublishInfo)
                .addOnClickListener(R.id.tvAddAttention)
                .addOnClickListener(R.id.tvAlreadyAttention)
                .addOnClickListener(R.id.tvLikeNum)
                .addOnClickListener(R.id.ivLike)
                .addOnClickListener(R.id.ivMore)
                .addOnClickListener(R.id.ivShare);

        holder.addOnClickListener(R.id.ivOneImage);
    }

    /**
     * 参加的话题或者圈子
     */
    private void showFlShowData(Context context, ArrayList<FlShowDataEntity> flShowData, FlowLayout flSyncCircle) {
        // Old tags are removed first, because the same FlowLayout is reused across rows.
        flSyncCircle.removeAllViews();
        for (FlShowDataEntity showData : flShowData) {
            TextView tvShowData = (TextView) View.inflate(context, R.layout.item_fl_show_data, null);
            // The font is loaded from assets for every tag. The asset must exist, or
            // createFromAsset throws.
            tvShowData.setTypeface(Typeface.createFromAsset(context.getAssets(), "PingFang Medium.ttf"));
            if (showData.getType().equals("1")) {//话题
                tvShowData.setText(showData.getText());
                Drawable icon = context.getResources().getDrawable(R.mipmap.icon_sync_topic);
                // setCompoundDrawables draws using the drawable's bounds, so the icon would not
                // show without setBounds.
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());//设置边界
                tvShowData.setCompoundDrawables(icon, null, null, null);
            } else if (showData.getType().equals("2")) {//圈子
                tvShowData.setText(showData.getText());
                Drawable icon = context.getResources().getDrawable(R.mipmap.icon_sync_circle);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());//设置边界
                tvShowData.setCompoundDrawables(icon, null, null, null);
            } else if (showData.getType().equals("3")) {//位置
                tvShowData.setText(showData.getText());
                Drawable icon = context.getResources().getDrawable(R.mipmap.icon_position);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());//设置边界
                tvShowData.setCompoundDrawables(icon, null, null, null);
            }
            // Each tag keeps its own entry for the tap handler.
            tvShowData.setOnClickListener(v -> onClickShowData(context, showData));
            flSyncCircle.addView(tvShowData);
        }
    }

    /**
     * 话题或圈子标签的点击跳转
     */
    private void onClickShowData(Context context, FlShowDataEntity showData) {
        // Topic tags open the topic page with topic_id, and type "2" tags go through
        // JoinCircleHomepageUtils with the circle id. Address tags (type "3") do nothing when
        // tapped.
        if (showData.getType().equals("1")) {//话题
            Intent intent = new Intent(context, TopicHomepageActivity.class);
            intent.putExtra("topic_id", showData.getTopicId());
            context.startActivity(intent);
        } else if (showData.getType().equals("2")) {//圈子
            JoinCircleHomepageUtils.payCircleTypeJumb(context, showData.getCircleId());
        }
    }

    /**
     * 动态正文部分
     */
    private void showDynamicContent(DynamicStateEntity data, TextView tvDynamicContent) {

        // The view is hidden only when the trimmed content is empty and there are no mentioned
        // users. getContent must not be null.
        if (TextUtils.isEmpty(data.getContent().trim()) && (data.getRemindUsers() == null || data.getRemindUsers().isEmpty())) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);

            TextPaint paint = tvDynamicContent.getPaint();
            // Text is measured at the screen width minus 32dp. The three-line cut matches what is
            // displayed only while that equals the TextView's real text width.
            int width = mContext.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(mContext, 32f);
            if (data.getRemindUsers() != null && !data.getRemindUsers().isEmpty()) {
                List<RemindUsers> remindUsers = data.getRemindUsers();
                // Mentions are put before the content, each as "@name " with a trailing space.
                // Example: users A and B with content "hi" give "@A @B hi".
                StringBuilder remindUsersStr = new StringBuilder();
                for (int i = 0; i < remindUsers.size(); i++) {
                    remindUsersStr.append("@" + remindUsers.get(i).getNickName() + " ");
                }
                remindUsersStr.append(data.getContent());
                StaticLayout layout = new StaticLayout(remindUsersStr, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                // The text is cut only when it takes more than three measured lines and has more
                // than five characters once trimmed and stripped of newlines.
                if (layout.getLineCount() > 3 && remindUsersStr.toString().trim().replace("\n", "").length() > 5) {
                    // getLineStart(3) - 1 is the last index of the third line. Example: line
                    // starts 0, 20, 40 and 60 give endIndex3 59 and endIndex2 39. That is a gap of
                    // 20, which is not below 15, so str is the first 57 characters plus "...全部",
                    // 62 characters in all.
                    int endIndex3 = layout.getLineStart(3) - 1;
                    int endIndex2 = layout.getLineStart(2) - 1;
                    String str = "";
                    if (endIndex3 - endIndex2 < 15) {
                        str = remindUsersStr.toString().substring(0, endIndex3) + "..." + "全部";
                    } else {
                        str = remindUsersStr.toString().substring(0, endIndex3 - 2) + "..." + "全部";

                    }
                    SpannableString text = new SpannableString(str);

                    //设置前段话的点击事件
                    for (int i = 0; i < remindUsers.size(); i++) {
                        // Pattern.quote makes nicknames containing regex symbols match literally.
                        String pattern = Pattern.quote("@" + remindUsers.get(i).getNickName());
                        Pattern p = Pattern.compile(pattern);
                        // Matching runs on the untruncated string, but the spans go on text. The
                        // offsets agree because str starts with the same characters up to the cut;
                        // a match that ends past the cut text gets no span of its own.
                        Matcher m = p.matcher(new SpannableString(remindUsersStr));
                        while (m.find()) {
                            int start = m.start();
                            int end = m.end();
                            // The break stops looking for further matches of this nickname, but
                            // only when the nickname still appears somewhere in the cut text.
                            if (end > text.length() && text.toString().contains(remindUsers.get(i).getNickName())) break;
                            // When the nickname is missing from the cut text, the orange color
                            // goes from 0 to length - 5. That covers everything except the "...全部"
                            // suffix and adds no click span.
                            if (text.toString().contains(remindUsers.get(i).getNickName())) {
                                int finalI = i;
                                text.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);

                                        // The underline that ClickableSpan draws by default is
                                        // removed.
                                        ds.setUnderlineText(false);
                                    }

                                    // 这个是点击响应事件
                                    @Override
                                    public void onClick(View widget) {
                                        // Tapping your own mention opens your own center. Any
                                        // other user opens the visitor page with their id as
                                        // personal_id.
                                        if (StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())) {
                                            Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                            intent.putExtra("personal_id", remindUsers.get(finalI).getUserId());
                                            mContext.startActivity(intent);
                                        }

                                    }
                                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), 0, text.toString().length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }
                        }

                    }


                    //“全部”的点击事件
                    text.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);

                            ds.setUnderlineText(false);
                        }

                        // 这个是点击响应事件
                        @Override
                        public void onClick(View widget) {
                            // Uses the same locked-circle, video and standard detail rule as
                            // tapping a hot comment.
                            if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                                IToastImage.show("加入圈子后才可查看");
                            } else if (data.getFile() != null && data.getFile().size() != 0 && data.getFile().get(0).getFileType().equals("2")) {
                                Intent intent = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                                intent.putExtra("dynamic_id", data.getId());
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                intent.putExtra("dynamic_id", data.getId());
                                mContext.startActivity(intent);
                            }
                        }
                    }, str.length() - 3, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Gray covers the whole five-character suffix "...全部" (from length - 5), while
                    // the tap span set just above starts at length - 3 and covers only the last
                    // three characters.
                    text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), str.length() - 5, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod is needed for ClickableSpans in a TextView to receive
                    // taps.
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(text);
                    tvDynamicContent.setSelected(true);
                } else {
                    // When the text is not cut, every occurrence of each "@nickname" in the full
                    // string gets a click span and the orange color.
                    SpannableString text = new SpannableString(remindUsersStr);
                    for (int i = 0; i < remindUsers.size(); i++) {
                        String pattern = Pattern.quote("@" + remindUsers.get(i).getNickName());
                        Pattern p = Pattern.compile(pattern);
                        Matcher m = p.matcher(new SpannableString(remindUsersStr));
                        while (m.find()) {
                            int start = m.start();
                            int end = m.end();
                            int finalI = i;
                            text.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);

                                    ds.setUnderlineText(false);
                                }

                                // 这个是点击响应事件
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
                            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }
                    }

                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(text);
                }
            } else {
                // With no mentions, the raw content is measured and the same three-line rule is
                // used without any mention spans.
                StaticLayout layout = new StaticLayout(data.getContent(), paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                if (layout.getLineCount() > 3) {
                    // Text longer than three lines but with no more than five visible characters
                    // (mostly newlines) is not given the "全部" link.
                    if (data.getContent().trim().replace("\n", "").length() > 5) {
                        int endIndex3 = layout.getLineStart(3) - 1;
                        int endIndex2 = layout.getLineStart(2) - 1;
                        String str = "";
                        if (endIndex3 - endIndex2 < 15) {
                            str = data.getContent().substring(0, endIndex3) + "..." + "全部";
                        } else {
                            str = data.getContent().substring(0, endIndex3 - 2) + "..." + "全部";

                        }
                        SpannableString text = new SpannableString(str);

                        //“全部”的点击事件
                        text.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);

                                ds.setUnderlineText(false);
                            }

                            // 这个是点击响应事件
                            @Override
                            public void onClick(View widget) {
                                if (data.getType().equals("2") && data.getCircleType().equals("2") && data.getJoinState().equals("3")) {
                                    IToastImage.show("加入圈子后才可查看");
                                } else if (data.getFile() != null && data.getFile().size() != 0 && data.getFile().get(0).getFileType().equals("2")) {
                                    Intent intent = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                                    intent.putExtra("dynamic_id", data.getId());
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                    intent.putExtra("dynamic_id", data.getId());
                                    mContext.startActivity(intent);
                                }
                            }
                        }, str.length() - 7, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                        // Here the tap span set above starts at length - 7, which covers the last
                        // two kept content characters and the five-character suffix. Gray covers
                        // only the suffix.
                        text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), str.length() - 5, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDynamicContent.setText(text);
                        tvDynamicContent.setSelected(true);
                    } else {
                        // Newlines are removed so the near-empty text collapses. Example:
                        // "a\n\n\nb" is shown as "ab".
                        tvDynamicContent.setText(data.getContent().replace("\n", ""));
                    }
                } else {
                    // Text of up to three lines is shown in full, with surrounding whitespace
                    // trimmed.
                    tvDynamicContent.setText(data.getContent().trim());
                }
            }


        }
    }
}
