/*
 * Binds each feed entry to a card row: publisher header, collapsible text with an optional
 * clickable topic prefix, a media area, synced-circle chips, like and collect state, location, and
 * action buttons. Row views are reused, so convert runs on every bind and first resets each view
 * it changes conditionally. It then picks one media layout from the file count: a grid for two or
 * more files, a video frame or a single sized image for one file, and nothing for zero. Grid image
 * taps go to the FeedListener passed in. Text, topic and circle taps start activities directly
 * from mContext. Button taps are registered as child clicks for the BaseQuickAdapter's own
 * listener.
 */
package com.mimenia.network.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.companyCenter.adapter.ImageAdapter;
import com.mimenia.network.companyCenter.bean.DynamicStateHomepageEntity;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import com.mimenia.network.topic.TopicHomepageActivity;
import com.mimenia.network.utils.IToastImage;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.JoinCircleHomepageUtils;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.VideoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * mContext is cast to Activity when video covers load, so the adapter must be used where its
 * context is an Activity.
 */
public class AttentionAdapter extends BaseQuickAdapter<DynamicStateHomepageEntity, BaseViewHolder> {

    /**
     * Receives taps on grid images only; no other part of convert calls it.
     */
    private final FeedListener feedListener;

    /**
     * layoutId must be a row layout containing every view id that convert looks up, since getView
     * is called on all of them for each item.
     */
    public AttentionAdapter(int layoutId, FeedListener feedListener, List<DynamicStateHomepageEntity> dynamicStateHomepageEntities) {
        super( layoutId,dynamicStateHomepageEntities);
        this.feedListener = feedListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicStateHomepageEntity item) {
        // The plain content text set here is replaced with spans, or hidden, by showDynamicContent
        // on the next step, so this call must stay before it.
        helper.setText(R.id.tvDynamicContent, item.getContent())
                .setText(R.id.tvPublishName, item.getPublisherName())
                .setText(R.id.tvPublishTime,item.getPublishTime())
        ;

        showDynamicContent(item, (TextView) helper.getView(R.id.tvDynamicContent));

        // An empty logo URL falls back to the bundled default header image.
        if (!TextUtils.isEmpty(item.getPublisherLogo())) {
            ImageUtil.showUrlImage(mContext, ((ImageView) helper.getView(R.id.ivPublisherLogo))
                    , item.getPublisherLogo());
        } else {
            ImageUtil.showLocalImage(mContext, ((ImageView) helper.getView(R.id.ivPublisherLogo))
                    , R.mipmap.user_default_header);
        }
        TextView tvPublishName = helper.getView(R.id.tvPublishName);
        // The pay mark and its 4dp gap are cleared on every bind before possibly being added back;
        // otherwise a reused row would keep the mark from a previous item.
        tvPublishName.setCompoundDrawables(null, null, null, null);
        tvPublishName.setCompoundDrawablePadding(EasyUtil.dip2px(mContext,0));
        if (item.getType().equals("2") && item.getCircleType().equals("2")) { //付费圈子
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_pay_fee_circle_mark);
            // setCompoundDrawables draws the drawable at its own bounds, so the bounds must be set
            // to its size first or the icon does not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPublishName.setCompoundDrawables(null, null, drawable , null);
            tvPublishName.setCompoundDrawablePadding(EasyUtil.dip2px(mContext,4));
        }
        // Both single-media containers start hidden; only the matching one-file branch below makes
        // one of them visible again, and zero files leaves all media hidden.
        helper.getView(R.id.llOneImage).setVisibility(View.GONE);
        helper.getView(R.id.rlVideo).setVisibility(View.GONE);

        RecyclerView rvImageShow = helper.getView(R.id.rvImageShow);
        rvImageShow.setVisibility(View.GONE);
        List<Resource> file = item.getFile();
        // With two or more files the grid is used, sized by count. More than four files, e.g. 5 or
        // 9, get 3 columns at full width. Exactly four get 2 columns at two thirds of the screen
        // width. Two or three get 3 columns at full width.
        if (file.size() >= 2) {
            rvImageShow.setVisibility(View.VISIBLE);
            rvImageShow.setHasFixedSize(true);
            // Nested scrolling is turned off so the inner grid does not scroll on its own inside
            // the outer list.
            rvImageShow.setNestedScrollingEnabled(false);
            int num = 1;
            if (item.getFile().size() > 4) {
                rvImageShow.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
                num = 3;
            } else if (item.getFile().size() == 4) {
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                // The four-image grid is two thirds of the display width, e.g. 1080px gives 720px,
                // so each of the 2 columns is 360px wide.
                rvImageShow.getLayoutParams().width = width * 2 / 3;
                num = 2;
            } else if (item.getFile().size() > 1) {
                rvImageShow.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
                num = 3;
            } else {
                num = 1;
            }

            // A new layout manager and ImageAdapter are created on every bind, so no grid state
            // carries over from the item this row showed before.
            rvImageShow.setLayoutManager(new GridLayoutManager(mContext, num));
            ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.d(TAG, "onItemClick:" + position);
                    // The URL list is rebuilt at tap time from all of this item's files in order,
                    // so the position passed on indexes the image that was tapped.
                    ArrayList<String> objects = new ArrayList<>();
                    for (int i = 0; i < item.getFile().size(); i++) {
                        objects.add(item.getFile().get(i).getFileUrl());
                    }
                    feedListener.onImageClick(rvImageShow, objects, position);
                }
            });
            rvImageShow.setAdapter(imageAdapter);
            imageAdapter.replaceData(item.getFile());
        } else if (file.size() == 1) {
            // For a single video, the frame depends on orientation. Orientation comes from the
            // stored width and height when present, otherwise from the info returned for the video
            // URL.
            if (file.get(0).getFileType().equals("2")) { //视频
                helper.getView(R.id.rlVideo).setVisibility(View.VISIBLE);
                // 宽大于高的视频图片 rlVideoShow
                RelativeLayout rlVideoShow = helper.getView(R.id.rlVideoShow);
                rlVideoShow.setVisibility(View.GONE);
                // 宽小于高的视频图片 rlVideoShow2
                RelativeLayout rlVideoShow2 = helper.getView(R.id.rlVideoShow2);
                rlVideoShow2.setVisibility(View.GONE);

                ImageView ivVideoCover = helper.getView(R.id.ivVideoCover);
                ImageView ivVideoCover2 = helper.getView(R.id.ivVideoCover2);
                TextView tvVideoLong = helper.getView(R.id.tvVideoLong);
                TextView tvVideoLong2 = helper.getView(R.id.tvVideoLong2);

                if (!TextUtils.isEmpty(file.get(0).getFileWidth())) {
                    // A width greater than the height, e.g. 1920 x 1080, uses the wide frame.
                    // Equal or smaller, e.g. 720 x 1280 or 1080 x 1080, uses the tall frame.
                    if (Float.valueOf(file.get(0).getFileWidth()) > Float.valueOf(file.get(0).getFileHeight())) {
                        rlVideoShow.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, file.get(0).getCoverUrl());
                        tvVideoLong.setText(file.get(0).getDuration());
                    } else {
                        rlVideoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, file.get(0).getCoverUrl());
                        tvVideoLong2.setText(file.get(0).getDuration());
                    }
                } else { // 获取视频信息
                    // Without stored dimensions, VideoUtils.getNetVideoInfo supplies them for the
                    // file URL. A rotation of "90" goes straight to the tall frame without
                    // comparing sizes; otherwise the parsed width and height decide as above.
                    VideoUtils.VideoInfo netVideoInfo = VideoUtils.getNetVideoInfo(file.get(0).getFileUrl());
                    if (netVideoInfo.getRotation().equals("90")) {
                        rlVideoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, file.get(0).getCoverUrl());
                        tvVideoLong2.setText(file.get(0).getDuration());
                    } else {
                        if (Integer.parseInt(netVideoInfo.getWidth()) > Integer.parseInt(netVideoInfo.getHeight())) {
                            rlVideoShow.setVisibility(View.VISIBLE);
                            ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, file.get(0).getCoverUrl());
                            tvVideoLong.setText(file.get(0).getDuration());
                        } else {
                            rlVideoShow2.setVisibility(View.VISIBLE);
                            ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, file.get(0).getCoverUrl());
                            tvVideoLong2.setText(file.get(0).getDuration());
                        }
                    }
                }
            } else { // 图片
                // For a single image, the view height is derived from the image's aspect ratio and
                // the view's layout width, then bounded.
                ImageView ivOneImage = helper.getView(R.id.ivOneImage);
                Resource resource = file.get(0);
                if(!TextUtils.isEmpty(resource.getFileWidth())&&!TextUtils.isEmpty(resource.getFileHeight())){
                    int width = ivOneImage.getLayoutParams().width;
                    String filewidth;
                    String fileHeight;
                    // Dimensions may arrive with a decimal part, which is cut at the dot so
                    // Integer.parseInt gets a whole number, e.g. "1080.0" becomes "1080".
                    if (resource.getFileWidth().contains(".")){
                        filewidth = resource.getFileWidth().substring(0,resource.getFileWidth().indexOf("."));
                    }else {
                        filewidth = resource.getFileWidth();
                    }
                    if (resource.getFileHeight().contains(".")){
                        fileHeight = resource.getFileHeight().substring(0,resource.getFileHeight().indexOf("."));
                    }else {
                        fileHeight = resource.getFileHeight();
                    }
                    // A zero dimension gives no usable ratio and would divide by zero, so a fixed
                    // 172dp height is used instead.
                    if(filewidth.equals("0")||fileHeight.equals("0")){
                        ivOneImage.getLayoutParams().height = EasyUtil.dip2px(mContext,172);
                    }else {
                        // Example with a 600px-wide view: 1000x1500 gives 900, which stays since
                        // it is neither below 600 nor above 900. 1000x500 gives 300, below the
                        // width, so it becomes 172dp. 1000x2000 gives 1200, which is capped at 600
                        // * 1.5 = 900.
                        int height = (width * Integer.parseInt(fileHeight)) / Integer.parseInt(filewidth);
                        if (height >= ivOneImage.getLayoutParams().width) {
                            ivOneImage.getLayoutParams().height = height;
                        } else {
                            ivOneImage.getLayoutParams().height = EasyUtil.dip2px(mContext,172);
                        }
                        if (height > ivOneImage.getLayoutParams().width * 1.5){
                            ivOneImage.getLayoutParams().height = (int) (ivOneImage.getLayoutParams().width * 1.5);
                        }
                    }
                }
                // Glide loads at exactly the view's layout size, centre-cropped, with the default
                // logo shown while loading and on failure. When no dimensions were given, the
                // layout's own height is used.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.deflut_logo);
                options.error(R.mipmap.deflut_logo);
                options.override(ivOneImage.getLayoutParams().width, ivOneImage.getLayoutParams().height)
                        .centerCrop()
                ;
                helper.getView(R.id.llOneImage).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getFile().get(0).getFileUrl())
                        .apply(options)
                        .into(ivOneImage);
            }
        }

        // Synced circles: none hides the chip row, and one or two are drawn as clickable chips.
        // Three or more hide the chips and show one summary row with the count, e.g. 5 gives
        // "同步圈子(5)".
        FlowLayout flSyncCircle = helper.getView(R.id.fl_sync_circle);
        RelativeLayout rlSyncCircle = helper.getView(R.id.rlSyncCircle);
        // Both containers are reset here because each branch below only changes the ones it needs.
        flSyncCircle.setVisibility(View.VISIBLE);
        rlSyncCircle.setVisibility(View.GONE);
        List<DynamicBelongCircle> dynamicAscriptions = item.getDynamicAscriptions();
        if (dynamicAscriptions == null || dynamicAscriptions.size() == 0) {
            flSyncCircle.setVisibility(View.GONE);
        } else if (dynamicAscriptions.size() <= 2) {
            showDynamicSynaCircle(mContext, dynamicAscriptions, flSyncCircle);
        } else if (dynamicAscriptions.size() >= 3) {
            flSyncCircle.setVisibility(View.GONE);
            rlSyncCircle.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvSyncCircleNum, String.format("同步圈子(%d)", dynamicAscriptions.size()));
        }

        TextView tvDynamicLikeNum = helper.getView(R.id.tvDynamicLikeNum);
        // Like and collect icons follow the item's flags, and each needs bounds for the same
        // reason as the pay mark. The count text is set after the icons.
        if (item.getLike()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_dynamic_likee);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDynamicLikeNum.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_dynamic_like_unselectedd);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDynamicLikeNum.setCompoundDrawables(drawable, null, null, null);
        }

        TextView tvDynamicCollectNum = helper.getView(R.id.tvDynamicCollectNum);
        if (item.getCollect()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_dynamic_collectt);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDynamicCollectNum.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_dynamic_collect_unselectedd);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDynamicCollectNum.setCompoundDrawables(drawable, null, null, null);
        }

        helper.setText(R.id.tvDynamicLikeNum, item.getLikeCount())
                .setText(R.id.tvDynamicCommentNum, item.getCommentCount())
                .setText(R.id.tvDynamicCollectNum, item.getCollectCount())
        ;

        TextView tvDynamicLocation = helper.getView(R.id.tvDynamicLocation);
        // The location row shows only for a non-empty address.
        if (!TextUtils.isEmpty(item.getAddress())) {
            tvDynamicLocation.setVisibility(View.VISIBLE);
            tvDynamicLocation.setText(item.getAddress());
        } else {
            tvDynamicLocation.setVisibility(View.GONE);
        }

        // isDel picks the trailing action: the more menu when true, the share button otherwise, so
        // exactly one of the two is visible.
        if (item.isDel()) {
            helper.getView(R.id.ivMore).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivShare).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ivMore).setVisibility(View.GONE);
            helper.getView(R.id.ivShare).setVisibility(View.VISIBLE);
        }

        // These ids are registered as child clicks, so their taps reach the adapter's child-click
        // listener set by the owner rather than being handled in this class.
        helper.addOnClickListener(R.id.ivPublisherLogo)
                .addOnClickListener(R.id.rlSyncCircle)
                .addOnClickListener(R.id.tvDynamicLikeNum)
                .addOnClickListener(R.id.tvCommentNum)
                .addOnClickListener(R.id.tvDynamicCollectNum)
                .addOnClickListener(R.id.ivMore)
                .addOnClickListener(R.id.ivShare);
        // ivOneImage is registered the same way, so single-image taps go through the child-click
        // listener while grid image taps go to feedListener.
        helper.addOnClickListener(R.id.ivOneImage);
    }

    /**
     * 动态内容
     */
    private void showDynamicContent(DynamicStateHomepageEntity item, TextView tvDynamicContent) {
        // The view is hidden only when the content is blank after trimming and there is no topic
        // title. Content must be non-null, since trim is called on it directly.
        if (TextUtils.isEmpty(item.getContent().trim()) && TextUtils.isEmpty(item.getTopicTitle())) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
            //按屏幕宽度减去边距计算内容的行数
            TextPaint textPaint = tvDynamicContent.getPaint();
            // The content is measured with the TextView's own paint at screen width minus 32dp, so
            // the line count follows what the row renders. The "#" topic prefix is not part of
            // this measurement.
            int textWidth = mContext.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(mContext, 32);
            StaticLayout staticLayout = new StaticLayout(item.getContent(), textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            if (staticLayout.getLineCount() > 3) { //超过三行折叠展示
                if (TextUtils.isEmpty(item.getTopicId())) {
                    // Content that measures over three lines but has at most five characters once
                    // newlines are removed, e.g. "a\nb\nc\nd", is shown as "abcd" with no suffix.
                    if (item.getContent().trim().replace("\n", "").length() <= 5){
                        tvDynamicContent.setText(item.getContent().replace("\n",""));
                    }else {
                        //超过三行
                        String endString = null;
                        // end is the index of the third line's last character. If that line holds
                        // 15 or more characters, four more are dropped to make room for the
                        // suffix. Example with lines starting at 0, 20, 40 and 60: end = 59, and
                        // 59 - 39 = 20, so the text becomes substring(0, 55) plus the suffix.
                        int end = staticLayout.getLineStart(3) - 1;
                        if (end - (staticLayout.getLineStart(2) - 1) >= 15) {
                            endString = item.getContent().substring(0, end - 4) + "..." + "查看全部";
                        } else {
                            endString = item.getContent().substring(0, end) + "..." + "查看全部";
                        }
                        // The suffix "..." plus "查看全部" is exactly 7 characters, which is why the
                        // spans start at endString.length() - 7. Changing the suffix text means
                        // changing that offset.
                        SpannableString spannableString = new SpannableString(endString);
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // The underline that ClickableSpan draws by default is turned off
                                // for the suffix.
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {

                                // In this branch only, this circle case with join state "3" shows
                                // a toast and opens nothing. Otherwise a first file of type "2"
                                // opens the video detail screen, and no files or any other first
                                // file open the general detail screen. Both screens receive
                                // dynamic_id.
                                if (item.getType().equals("2") && item.getCircleType().equals("2") && item.getJoinState().equals("3")) {
                                    IToastImage.show("加入圈子后才可查看");
                                } else {
                                    if (item.getFile() == null || item.getFile().size() == 0) {
                                        Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                        intent.putExtra("dynamic_id", item.getId());
                                        mContext.startActivity(intent);
                                    } else {
                                        //看图片\视频 到动态详情
                                        if (item.getFile().get(0).getFileType().equals("2")) {
                                            Intent intent = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                                            intent.putExtra("dynamic_id", item.getId());
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                            intent.putExtra("dynamic_id", item.getId());
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }
                            }
                        }, endString.length() - 7, endString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Only the 7-character suffix is coloured; the kept content keeps the
                        // view's default colour.
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)),
                                endString.length() - 7, endString.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // LinkMovementMethod is what delivers taps to the ClickableSpans; without
                        // it the suffix renders but does not respond.
                        tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                        tvDynamicContent.setText(spannableString);
                        tvDynamicContent.setSelected(true);
                    }

                } else {
                    String setWord = "#" + item.getTopicTitle() + item.getContent();
                    // If the prefixed text has at most five characters once newlines are removed,
                    // only the content is shown, without the "#" prefix.
                    if (setWord.replace("\n","").length() <= 5){
                        tvDynamicContent.setText(item.getContent().replace("\n",""));
                    }else {
                        String endString = null;
                        // The cut index comes from the content-only layout but is applied to
                        // setWord, which is longer by the "#" plus title prefix.
                        int end = staticLayout.getLineStart(3) - 1;
                        if (end - (staticLayout.getLineStart(2) - 1) >= 15) {
                            endString = setWord.substring(0, end - 4) + "..." + "查看全部";
                        } else {
                            endString = setWord.substring(0, end) + "..." + "查看全部";
                        }
                        SpannableString spannableString = new SpannableString(endString);
                        // The span from 0 to title length + 1 covers "#" and the title, e.g. title
                        // "Art" covers "#Art" at indices 0 to 3, and opens the topic page with
                        // topic_id.
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                //进入话题推荐
                                Intent intent = new Intent(mContext, TopicHomepageActivity.class);
                                intent.putExtra("topic_id", item.getTopicId());
                                mContext.startActivity(intent);
                            }
                        }, 0, item.getTopicTitle().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The second span runs from just after the topic to one character before
                        // the end, so the content and most of the suffix open the detail screen,
                        // with no join-state check.
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                if (item.getFile() == null || item.getFile().size() == 0) {
                                    Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                    intent.putExtra("dynamic_id", item.getId());
                                    mContext.startActivity(intent);
                                } else {
                                    //看图片\视频 到动态详情
                                    if (item.getFile().get(0).getFileType().equals("2")) {
                                        Intent intent = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                                        intent.putExtra("dynamic_id", item.getId());
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                        intent.putExtra("dynamic_id", item.getId());
                                        mContext.startActivity(intent);
                                    }
                                }
                            }
                        }, item.getTopicTitle().length() + 1, endString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The topic and the suffix are coloured orange; the content between them
                        // keeps the default colour.
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)),
                                0, item.getTopicTitle().length() + 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)),
                                endString.length() - 7, endString.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                        tvDynamicContent.setText(spannableString);
                        tvDynamicContent.setSelected(true);
                    }

                }

            } else {
                //判断不超过三行的时候，显示发表的内容，再在上面加一个话题
                if (!TextUtils.isEmpty(item.getTopicId()) && !TextUtils.isEmpty(item.getTopicTitle())) {
                    SpannableString spannableString = new SpannableString("#" + item.getTopicTitle() + item.getContent());
                    // Same topic span as above: "#" plus the title, opening the topic page.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            //进入话题推荐
                            Intent intent = new Intent(mContext, TopicHomepageActivity.class);
                            intent.putExtra("topic_id", item.getTopicId());
                            mContext.startActivity(intent);
                        }
                    }, 0, item.getTopicTitle().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The detail span stops one character before the end of the text. For example,
                    // "#Art hello" puts the topic on 0 to 3 and " hell" on 4 to 8.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            if (item.getFile() == null || item.getFile().size() == 0) {
                                Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                intent.putExtra("dynamic_id", item.getId());
                                mContext.startActivity(intent);
                            } else {
                                //看图片\视频 到动态详情
                                if (item.getFile().get(0).getFileType().equals("2")) {
                                    Intent intent = new Intent(mContext, DynamicStateVideoDetailsActivity.class);
                                    intent.putExtra("dynamic_id", item.getId());
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, DynamicStateDetailsV2Activity.class);
                                    intent.putExtra("dynamic_id", item.getId());
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }, item.getTopicTitle().length() + 1, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf)),
                            0, item.getTopicTitle().length() + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The movement method is set here too, since no other branch is guaranteed to
                    // have set it on this view.
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(spannableString);
                } else {
                    tvDynamicContent.setText(item.getContent().trim());
                }
            }
        }

    }

    /**
     * 加载同步圈子列表
     */
    private void showDynamicSynaCircle(Context context, List<DynamicBelongCircle> dynamicAscriptions,
                                       FlowLayout flSyncCircle) {
        // Chips from the item this row showed before are removed first, because the FlowLayout is
        // reused.
        flSyncCircle.removeAllViews();
        for (DynamicBelongCircle circle : dynamicAscriptions) {
            // One TextView chip is inflated per circle, in list order, and each click goes to
            // onClickBelongCircle for that circle.
            TextView tvCircleName = (TextView) View.inflate(context, R.layout.item_dynamin_sync_circle, null);
            tvCircleName.setText(circle.getBelongName());
            tvCircleName.setOnClickListener((view) -> {
                onClickBelongCircle(context, circle);
            });
            flSyncCircle.addView(tvCircleName);
        }

    }

    /**
     * 进入所属圈子首页
     */
    private void onClickBelongCircle(Context context, DynamicBelongCircle belongCircle) {
        // A circleType of "1" opens the circle home page directly with circle_id. Any other value
        // is handed to JoinCircleHomepageUtils.payCircleJumb with the belong id.
        if (belongCircle.getCircleType().equals("1")) { //基本圈子
            Intent intent = new Intent(context, CircleHomepageV2Activity.class);
            intent.putExtra("circle_id", belongCircle.getBelongId());
            context.startActivity(intent);
        } else { //付费圈子
            JoinCircleHomepageUtils.payCircleJumb(context, belongCircle.getBelongId());
        }
    }


}
