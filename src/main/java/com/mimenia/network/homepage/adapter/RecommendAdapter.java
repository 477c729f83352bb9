/*
 * Binds each recommended feed entry for the home page into one list row. Long text is cut to three
 * lines and given an orange "...查看全部" tail. The publisher avatar, badge and follow or join
 * controls depend on whether the publisher is a person (type "1") or a circle (type "2"), and the
 * file count picks an image grid or a single video cover. Below that come the circles the post is
 * synced to and a strip of likers. Because rows are recycled, convert first sets the shared views
 * to GONE and then shows only those that fit the item. Child clicks go to the host through
 * BaseQuickAdapter's child-click listener, while synced-circle tags open the circle page
 * themselves through showDynamicSynaCircle and onClickBelongCircle.
 */
package com.mimenia.network.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.adapter.ItemImageAdapter;
import com.mimenia.network.homepage.bean.RecommendDynamicEntity;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.VideoUtils;

import java.util.List;

/**
 * RecommendAdapter
 * 首页：推荐
 */
public class RecommendAdapter extends BaseQuickAdapter<RecommendDynamicEntity, BaseViewHolder> {

    /**
     * layoutResId must be a row layout that contains every view id looked up in convert, or
     * getView returns nothing to bind.
     */
    public RecommendAdapter(int layoutResId, List<RecommendDynamicEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each row as it is bound, including rebinds of recycled views, so every view it
     * may change must be set on every path.
     */
    @Override
    protected void convert(BaseViewHolder helper, RecommendDynamicEntity item) {
        // The raw content is set first; the branch below may replace it with a shortened or
        // flattened version.
        helper.setText(R.id.tvDynamicContent, item.getContent())
                .setText(R.id.tvPublishName, item.getPublisherName());
        TextView textView = helper.getView(R.id.tvDynamicContent);
        if (TextUtils.isEmpty(item.getContent())) {
            helper.getView(R.id.tvDynamicContent).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvDynamicContent).setVisibility(View.VISIBLE);
            TextPaint paint = textView.getPaint();
            // The text is measured against the screen width less 32dp, so it assumes the content
            // view spans the screen with that much horizontal margin in total. For example, a
            // 1080px screen at density 3 gives 1080 - 96 = 984px.
            int textW = mContext.getResources().getDisplayMetrics().widthPixels
                    - EasyUtil.dip2px(mContext, 32);
            // Measuring with the TextView's own paint gives the number of lines the content will
            // really wrap to at that width.
            StaticLayout layout = new StaticLayout(item.getContent(), paint, textW, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            if (layout.getLineCount() > 3) {
                // Content that runs past three lines only because of line breaks, and has five or
                // fewer other characters, is shown with its breaks removed instead of being cut.
                if ((item.getContent().replace("\n", "")).length() > 5) {
                    // Line indices are zero-based, so getLineStart(3) is where the fourth line
                    // begins and loc is the last character of the third line.
                    int loc = layout.getLineStart(3) - 1; //第3行开始的下标位置，减一是因为要在第三行末尾显示'查看全部'所以要留换行空间
                    // Four more characters are dropped so the seven-character tail fits on the
                    // third line. If the fourth line starts at index 60, then loc is 59 and the
                    // first 55 characters are kept. Math.max stops a negative end index when loc
                    // is below 4.
                    String str = item.getContent().substring(0, Math.max(0, loc - 4)) + "..." + "查看全部";
                    SpannableString ss = new SpannableString(str); //创建Spannablestring
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_orange_cf));
                    // The last seven characters are exactly "..." (3) plus "查看全部" (4), so only the
                    // tail turns orange.
                    ss.setSpan(colorSpan, ss.length() - 7, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //为...查看全部设置字体颜色
                    textView.setText(ss); //设置给TextView
                    textView.setSelected(true);
                } else {
                    textView.setText((item.getContent().replace("\n", "")));
                }
            } else {
                textView.setText(item.getContent());
            }
        }

        // With no logo URL the default header image is loaded, so a recycled avatar is always
        // replaced.
        if (!TextUtils.isEmpty(item.getPublisherLogo())) {
            ImageUtil.showUrlImage(mContext, helper.getView(R.id.ivPublisherLogo), item.getPublisherLogo());
        } else {
            ImageUtil.showLocalImage(mContext, helper.getView(R.id.ivPublisherLogo), R.mipmap.user_default_header);
        }

        TextView tvPublishName = helper.getView(R.id.tvPublishName);
        // All five action buttons start hidden so a recycled row never keeps a previous item's
        // button. Types other than "1" and "2" leave them all hidden.
        helper.getView(R.id.tvAddAttention).setVisibility(View.GONE);
        helper.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
        helper.getView(R.id.tvAddCircle).setVisibility(View.GONE);
        helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
        helper.getView(R.id.tvApplyingAddCircle).setVisibility(View.GONE);
        // getType() must be non-null, since equals is called on it directly; the same holds for
        // the other string states compared below.
        if (item.getType().equals("1")) { //个人
            // Any non-empty realAuth other than "0" counts as verified. setBounds is needed
            // because setCompoundDrawables draws the drawable at its current bounds.
            if (!TextUtils.isEmpty(item.getRealAuth()) && !item.getRealAuth().equals("0")) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_already_auther);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPublishName.setCompoundDrawables(null, null, drawable, null);
            } else {
                // The badge is cleared explicitly because a recycled TextView keeps the previous
                // item's drawable.
                tvPublishName.setCompoundDrawables(null, null, null, null);
            }

            helper.setText(R.id.tvAttentionNum, item.getFansCount() + "人关注了ta");
            // On the user's own posts neither follow button is shown. Attention states other than
            // "0", "1" and "2" also leave both buttons hidden.
            if (item.getPublisherId().equals(StaticMembers.USER_ID)) {
                helper.getView(R.id.tvAddAttention).setVisibility(View.GONE); //本人
                helper.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE); //本人
            } else if (item.getAttentionState().equals("1") || item.getAttentionState().equals("2")) { //1已关注 2已互粉
                helper.getView(R.id.tvAlreadyAttention).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvAddAttention).setVisibility(View.GONE);
            } else if (item.getAttentionState().equals("0")) { //未关注
                helper.getView(R.id.tvAddAttention).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvAlreadyAttention).setVisibility(View.GONE);
            }
        } else if (item.getType().equals("2")) { //圈子
            if (!TextUtils.isEmpty(item.getRealAuth()) && !item.getRealAuth().equals("0")) {
                // The verified-circle badge depends on circleType: "1" and "2" each map to their
                // own icon.
                if (item.getCircleType().equals("1")) { //圈子类型（1 官方认证 2普通认证）
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_certification);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPublishName.setCompoundDrawables(null, null, drawable, null);
                } else if (item.getCircleType().equals("2")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_certification_circle);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPublishName.setCompoundDrawables(null, null, drawable, null);
                }
            } else {
                tvPublishName.setCompoundDrawables(null, null, null, null);
            }
            // A person row shows the fan count and a circle row shows the member count in the same
            // tvAttentionNum view.
            helper.setText(R.id.tvAttentionNum, item.getMemberCount() + "人已加入");
            // A deleted circle shows no join control whatever its join state.
            if (item.isDelete()) { //false 未删除 true已删除  ---已删除，不显示加入/已加入/申请中
                helper.getView(R.id.tvAddCircle).setVisibility(View.GONE);
                helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.GONE);
                helper.getView(R.id.tvApplyingAddCircle).setVisibility(View.GONE);
            } else { //未删除
                // A circle that has not been joined offers the join button only when applyControl
                // is "1"; any other control value shows no button.
                if (item.getJoinState().equals("3")) { //1已加入 2申请中 3未加入
                    if (item.getApplyControl().equals("1")) { //加入控制：1申请加入
                        helper.getView(R.id.tvAddCircle).setVisibility(View.VISIBLE);
                    }
                } else if (item.getJoinState().equals("2")) {
                    helper.getView(R.id.tvApplyingAddCircle).setVisibility(View.VISIBLE);
                } else if (item.getJoinState().equals("1") && !item.isDelete()) {
                    helper.getView(R.id.tvAlreadyAddCircle).setVisibility(View.VISIBLE);
                }
            }
        }

        //重置
        helper.getView(R.id.llOneImage).setVisibility(View.GONE);
        // The media containers are reset before the file count picks one. Zero files leave all of
        // them hidden, but getFile() must not be null.
        helper.getView(R.id.llTwoImage).setVisibility(View.GONE);
        helper.getView(R.id.llThreeImage).setVisibility(View.GONE);
        helper.getView(R.id.rlVideo).setVisibility(View.GONE);
        TextView tvSurplusImageNum = helper.getView(R.id.tvSurplusImageNum);
        tvSurplusImageNum.setVisibility(View.GONE); //默认不显示数量
        List<Resource> files = item.getFile();
        // With more than three files only the first three are shown, plus a remainder count: five
        // files give " + 2".
        if (files.size() > 3) {
            helper.getView(R.id.llThreeImage).setVisibility(View.VISIBLE);
            tvSurplusImageNum.setVisibility(View.VISIBLE); //显示数量
            tvSurplusImageNum.setText(" + " + (files.size() - 3));
            ImageUtil.showUrlImage(mContext, helper.getView(R.id.ivTreeImageOne), files.get(0).getFileUrl());
            ImageUtil.showUrlImage(mContext, helper.getView(R.id.ivTreeImageTwo), files.get(1).getFileUrl());
            ImageUtil.showUrlImage(mContext, helper.getView(R.id.ivTreeImageTree), files.get(2).getFileUrl());
        } else if (files.size() == 3) {
            helper.getView(R.id.llThreeImage).setVisibility(View.VISIBLE);
            ImageUtil.showUrlImage(mContext, helper.getView(R.id.ivTreeImageOne), files.get(0).getFileUrl());
            ImageUtil.showUrlImage(mContext, helper.getView(R.id.ivTreeImageTwo), files.get(1).getFileUrl());
            ImageUtil.showUrlImage(mContext, helper.getView(R.id.ivTreeImageTree), files.get(2).getFileUrl());
        } else if (files.size() == 2) {
            helper.getView(R.id.llTwoImage).setVisibility(View.VISIBLE);
            ImageUtil.showUrlImage(mContext, helper.getView(R.id.ivTwoImageOne), files.get(0).getFileUrl());
            ImageUtil.showUrlImage(mContext, helper.getView(R.id.ivTwoImageTwo), files.get(1).getFileUrl());
        } else if (files.size() == 1) {
            // A single file whose fileType is "2" is treated as a video; any other type is shown
            // as a single image.
            if (files.get(0).getFileType().equals("2")) { //视频
                helper.getView(R.id.rlVideo).setVisibility(View.VISIBLE);
                RelativeLayout videoShow = helper.getView(R.id.rlVideoShow);
                videoShow.setVisibility(View.GONE);
                RelativeLayout videoShow2 = helper.getView(R.id.rlVideoShow2);
                videoShow2.setVisibility(View.GONE);
                ImageView ivVideoCover = helper.getView(R.id.ivVideoCover);
                ImageView ivVideoCover2 = helper.getView(R.id.ivVideoCover2);
                TextView tvVideoLong = helper.getView(R.id.tvVideoLong);
                TextView tvVideoLong2 = helper.getView(R.id.tvVideoLong2);

                // When the stored width is present, both width and height are parsed as floats, so
                // both must be numeric. Wider than tall uses the landscape frame rlVideoShow;
                // square or taller uses rlVideoShow2.
                if (!TextUtils.isEmpty(files.get(0).getFileWidth())) { //宽高存储了 直接用
                    if (Float.valueOf(files.get(0).getFileWidth()) > Float.valueOf(files.get(0).getFileHeight())) { //横屏
                        videoShow.setVisibility(View.VISIBLE);
                        // The cast requires the adapter's context to be an Activity.
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, files.get(0).getCoverUrl());
                        tvVideoLong.setText(files.get(0).getDuration());
                    } else {
                        videoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, files.get(0).getCoverUrl());
                        tvVideoLong2.setText(files.get(0).getDuration());
                    }
                } else { //宽高不存在 实时计算
                    // Without stored size, the metadata is read from the video URL. A rotation of
                    // "90" forces the portrait frame whatever the raw size, so a 1920x1080 video
                    // with rotation "90" still uses rlVideoShow2, as does any video whose width is
                    // not greater than its height.
                    VideoUtils.VideoInfo info = VideoUtils.getNetVideoInfo(files.get(0).getFileUrl());
                    if (info.getRotation().equals("90") || (Integer.parseInt(info.getWidth()) <= Integer.parseInt(info.getHeight()))) { //竖屏
                        videoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, files.get(0).getCoverUrl());
                        tvVideoLong2.setText(files.get(0).getDuration());
                    } else {
                        videoShow.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, files.get(0).getCoverUrl());
                        tvVideoLong.setText(files.get(0).getDuration());
                    }
                }
            } else { //图片
                helper.getView(R.id.llOneImage).setVisibility(View.VISIBLE);
                ImageUtil.showUrlImage(mContext, helper.getView(R.id.ivOneImage), files.get(0).getFileUrl());
            }
        }

        //同步圈子 (最多逐个展示两个，多于两个只显示数量)
        FlowLayout fl_sync_circle = helper.getView(R.id.fl_sync_circle);
        // The default is tags visible and the count row hidden; the branches below switch this per
        // item.
        RelativeLayout rlSyncCircle = helper.getView(R.id.rlSyncCircle);
        fl_sync_circle.setVisibility(View.VISIBLE);
        rlSyncCircle.setVisibility(View.GONE);
        List<DynamicBelongCircle> dynamicBelongCircles = item.getDynamicAscriptions();
        // One or two circles are shown as tappable tags. Three or more collapse into a "同步圈子(n)"
        // row, whose clicks reach the host through the rlSyncCircle listener registered below. A
        // null or empty list hides both.
        if (null != dynamicBelongCircles && dynamicBelongCircles.size() != 0) {
            if (dynamicBelongCircles.size() <= 2) {
                showDynamicSynaCircle(mContext, dynamicBelongCircles, fl_sync_circle);
            } else if (dynamicBelongCircles.size() >= 3) {
                fl_sync_circle.setVisibility(View.GONE);
                rlSyncCircle.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvSyncCircleNum, String.format("同步圈子(%d)",
                        dynamicBelongCircles.size()));
            }
        } else {
            fl_sync_circle.setVisibility(View.GONE);
        }

        RelativeLayout RlClickLike = helper.getView(R.id.RlClickLike);
        RecyclerView rvList = helper.getView(R.id.rvLikeList); //点赞列表
        // %s turns any likeCount value into text, including a null one.
        helper.setText(R.id.tvLikeNum, String.format("%s人赞过", item.getLikeCount()));
        // getLikeImg() must be non-null. A new horizontal layout manager and ItemImageAdapter are
        // created on every bind, so the strip always shows this item's likers.
        if (item.getLikeImg().size() > 0) { //点赞列表
            rvList.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            layoutManager.setReverseLayout(false);//列表翻转
            layoutManager.setStackFromEnd(true); //延伸铺满
            rvList.setLayoutManager(layoutManager);
            rvList.setAdapter(new ItemImageAdapter(R.layout.item_image_adapter, item.getLikeImg()));
        } else { //没人点赞
            // With no likes the avatar strip is hidden and the RlClickLike area is shown in its
            // place.
            RlClickLike.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvPageView, item.getVisits()); //浏览量

        // These child ids are reported to the host's child-click listener, which tells them apart
        // by view id. The follow and join buttons are only wired here, so any state change they
        // cause happens outside this adapter.
        helper.addOnClickListener(R.id.rlPublishInfo)
                .addOnClickListener(R.id.tvAddAttention)
                .addOnClickListener(R.id.tvAlreadyAttention)
                .addOnClickListener(R.id.tvAddCircle)
                .addOnClickListener(R.id.tvAlreadyAddCircle)
                .addOnClickListener(R.id.tvApplyingAddCircle)
                .addOnClickListener(R.id.rlSyncCircle);

        //图片点击
        helper.addOnClickListener(R.id.ivOneImage)
                .addOnClickListener(R.id.ivTwoImageOne)
                .addOnClickListener(R.id.ivTwoImageTwo)
                .addOnClickListener(R.id.ivTreeImageOne)
                .addOnClickListener(R.id.ivTreeImageTwo)
                .addOnClickListener(R.id.ivTreeImageTree);
    }

    //同步圈子
    private void showDynamicSynaCircle(Context context, List<DynamicBelongCircle> arrs, FlowLayout fl_sync_circle) {
        // Tags from a previous bind of the recycled FlowLayout are removed first; otherwise they
        // would pile up.
        fl_sync_circle.removeAllViews();
        for (DynamicBelongCircle name : arrs) {
            // The tag layout's root view must be a TextView for this cast to work.
            TextView textView = (TextView) View.inflate(context, R.layout.item_dynamin_sync_circle, null);
            textView.setText(name.getBelongName());
            // Each lambda captures its own circle, so tapping a tag opens that circle and not the
            // last one in the list.
            textView.setOnClickListener((View v) -> {
                onClickBelongCircle(context, name);
            });
            fl_sync_circle.addView(textView);
        }
    }

    //跳转到圈子详情
    private void onClickBelongCircle(Context context, DynamicBelongCircle item) {
        // The circle's belongId is passed under the key "circle_id", which the circle page must
        // read under the same key.
        Intent to = new Intent(context, CircleHomepageV2Activity.class);
        to.putExtra("circle_id", item.getBelongId());
        context.startActivity(to);
    }
}
