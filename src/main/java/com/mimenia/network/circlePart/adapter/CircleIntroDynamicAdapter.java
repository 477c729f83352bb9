/*
 * Binds a feed post row: publisher avatar, name colour and badge icons, publish time, text with
 * tappable @mentions, and media shown as a grid, a single video cover or a single image. convert
 * first hides every badge and media container and then turns on only the matching ones, because
 * rows are recycled and would otherwise keep another post's state. The text goes to
 * showDynamicContent, which measures it with a StaticLayout and cuts anything past three lines
 * down to a "...全部" tail. Tapping a mention opens a profile screen, and tapping the tail can show
 * a join notice for a paid circle.
 */
package com.mimenia.network.circlePart.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.bean.RemindUsers;
import com.mimenia.network.companyCenter.adapter.ImageAdapter;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.IToastImage;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.VideoUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CircleIntroDynamicAdapter extends BaseQuickAdapter<DynamicStateEntity, BaseViewHolder> {
    public CircleIntroDynamicAdapter(int layoutResId, List<DynamicStateEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Order matters here: resets come before each branch that shows a view, because the branches
     * only switch views on.
     */
    @Override
    protected void convert(final BaseViewHolder helper, DynamicStateEntity item) {
        // The raw content set here is replaced at once by showDynamicContent, which either hides
        // the view or sets measured, possibly truncated and spanned text.
        helper.setText(R.id.tvDynamicContent,item.getContent()).setText(R.id.tvPublishName,item.getPublisherName());

        //动态内容
        TextView tvDynamicContent = helper.getView(R.id.tvDynamicContent);
        showDynamicContent(item,tvDynamicContent);

        //头像
        if (!TextUtils.isEmpty(item.getPublisherLogo())) {
            // With no publisher logo the local default header is shown, so one of the two images
            // is always set and a recycled row cannot keep another user's avatar.
            ImageUtil.showUrlImage(mContext, (ImageView) helper.getView(R.id.ivPublisherLogo),item.getPublisherLogo());
        } else {
            ImageUtil.showLocalImage(mContext, (ImageView) helper.getView(R.id.ivPublisherLogo), R.mipmap.user_default_header);
        }
        TextView tvPublishName = helper.getView(R.id.tvPublishName);
        // The name colour and all four badges are reset to their defaults before the checks below
        // turn any of them on.
        tvPublishName.setTextColor(mContext.getResources().getColor(R.color.color_black_1A));
        helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
        helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
        // Classify "1", an empty value and unknown values leave the brand and official badges
        // hidden. "2" shows the brand badge and switches the name to the brand colour. "3" shows
        // the official badge.
        if (!TextUtils.isEmpty(item.getCircleClassify()) && item.getCircleClassify().equals("1")) {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(item.getCircleClassify()) && item.getCircleClassify().equals("2")) {
            helper.getView(R.id.ivBrandMark).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            tvPublishName.setTextColor(mContext.getResources().getColor(R.color.brand_mark_color));
        } else if (!TextUtils.isEmpty(item.getCircleClassify()) && item.getCircleClassify().equals("3")) {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
            helper.getView(R.id.ivBrandMark).setVisibility(View.GONE);
        }
        // Only circle type "2" shows the pay badge.
        if (!TextUtils.isEmpty(item.getCircleType()) && item.getCircleType().equals("2")) {
            helper.getView(R.id.ivPayMark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivPayMark).setVisibility(View.GONE);
        }
        // This runs after the classify checks and can override them. Official "1" shows the
        // official badge and "2" shows the KOL badge. Any other value, null included, hides both,
        // so classify "3" with a null official ends with no official badge.
        if (item.getOfficial() != null && item.getOfficial().equals("1")) {
            helper.getView(R.id.ivOfficialMark).setVisibility(View.VISIBLE);
        } else if (item.getOfficial() != null && item.getOfficial().equals("2")) {
            helper.getView(R.id.ivKolMark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivKolMark).setVisibility(View.GONE);
            helper.getView(R.id.ivOfficialMark).setVisibility(View.GONE);
        }

        // Names do not match the ids. The tvCompanyName view shows the publish time.
        final TextView tvPublishTime = helper.getView(R.id.tvCompanyName);

        tvPublishTime.setText(item.getPublishTime());

        // All three media containers start hidden. At most one of them is shown again, depending
        // on how many files the post has; with no files all stay hidden.
        helper.getView(R.id.llOneImage).setVisibility(View.GONE);
        helper.getView(R.id.rlVideo).setVisibility(View.GONE);
        RecyclerView rvImageShow = helper.getView(R.id.rvImageShow);
        rvImageShow.setVisibility(View.GONE);
        List<Resource> resources = item.getFile();

        //图片/视频
        int size = resources.size();
        // Two or more files go into the grid.
        if (size >= 2) {
            rvImageShow.setVisibility(View.VISIBLE);
            rvImageShow.setHasFixedSize(true);
            rvImageShow.setNestedScrollingEnabled(false);
            int spanCount = 2;
            // More than four files use three columns at width -1 (MATCH_PARENT). Exactly four use
            // a 2x2 grid at two thirds of the display width, so a 1080 px display gives 720. Two
            // or three files fall to the last branch, which is three columns at full width.
            if (item.getFile().size() > 4) {
                spanCount = 3;
                rvImageShow.getLayoutParams().width = -1;

            } else if (item.getFile().size() == 4) {
                spanCount = 2;
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                rvImageShow.getLayoutParams().width = width * 2 / 3;
            }else if (item.getFile().size()<=1 ) {
                spanCount = 1;
            }else {
                spanCount = 3;
                rvImageShow.getLayoutParams().width = -1;
            }
            rvImageShow.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            // A new ImageAdapter is attached on every bind, and replaceData fills it with this
            // post's files.
            ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
            rvImageShow.setAdapter(imageAdapter);
            imageAdapter.replaceData(item.getFile());
        } else if (resources.size() ==1){
            if (resources.get(0).getFileType().equals("2")){
                helper.getView(R.id.rlVideo).setVisibility(View.VISIBLE);
                // Both video containers start hidden. rlVideoShow is used for covers wider than
                // tall, and rlVideoShow2 for all others.
                RelativeLayout rlVideoShow = helper.getView(R.id.rlVideoShow);
                rlVideoShow.setVisibility(View.GONE);
                RelativeLayout rlVideoShow2 = helper.getView(R.id.rlVideoShow2);
                rlVideoShow2.setVisibility(View.GONE);
                final ImageView ivVideoCover = helper.getView(R.id.ivVideoCover);
                final ImageView ivVideoCover2 = helper.getView(R.id.ivVideoCover2);
                final TextView tvVideoLong = helper.getView(R.id.tvVideoLong);
                final TextView tvVideoLong2 = helper.getView(R.id.tvVideoLong2);
                //当width或height 不存在则根据链接获取
                if (!TextUtils.isEmpty(resources.get(0).getFileWidth())) {
                    if (Float.valueOf(resources.get(0).getFileWidth()) > Float.valueOf(resources.get(0).getFileHeight())) {
                        rlVideoShow.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, resources.get(0).getCoverUrl());
                        tvVideoLong.setText(resources.get(0).getDuration());
                    } else {
                        rlVideoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, resources.get(0).getCoverUrl());
                        tvVideoLong2.setText(resources.get(0).getDuration());
                    }
                }else {
                    // Without a stored width, the sizes come from VideoUtils.getNetVideoInfo for
                    // the file URL. A rotation of "90" always picks the second container;
                    // otherwise the probed width and height are compared as integers.
                    VideoUtils.VideoInfo videoInfo= VideoUtils.getNetVideoInfo(resources.get(0).getFileUrl());
                    //判断旋转角度
                    if (!(videoInfo.getRotation().equals("90"))){
                        if (Integer.parseInt(videoInfo.getWidth())>Integer.parseInt(videoInfo.getHeight())){
                            rlVideoShow.setVisibility(View.VISIBLE);
                            ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover, resources.get(0).getCoverUrl());
                            tvVideoLong.setText(resources.get(0).getDuration());
                        }else {
                            rlVideoShow2.setVisibility(View.VISIBLE);
                            ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, resources.get(0).getCoverUrl());
                            tvVideoLong2.setText(resources.get(0).getDuration());
                        }
                    }else {
                        rlVideoShow2.setVisibility(View.VISIBLE);
                        ImageUtil.showSmallRadius((Activity) mContext, ivVideoCover2, resources.get(0).getCoverUrl());
                        tvVideoLong2.setText(resources.get(0).getDuration());
                    }
                }
            }else {
                ImageView ivOneImage = helper.getView(R.id.ivOneImage);
                Resource resource = resources.get(0);
                // The height follows the sizes only when both are present. Otherwise 172dp is
                // used.
                if (!TextUtils.isEmpty(resource.getFileWidth())&&!TextUtils.isEmpty(resource.getFileHeight())){
                    // The image's current layout width is the base that the height is scaled from.
                    int screenWidth =ivOneImage.getLayoutParams().width;
                    // Everything from the first "." on is dropped, so "1080.0" becomes "1080" and
                    // Integer.parseInt gets a whole number.
                    String fileWidth = resource.getFileWidth().contains(".")? resource.getFileWidth().substring(0,resource.getFileWidth().indexOf(".")):resource.getFileWidth();
                    String fileHeight = resource.getFileHeight().contains(".") ? resource.getFileHeight().substring(0,resource.getFileHeight().indexOf(".")) :resource.getFileHeight();
                    // A zero size is sent to the fixed 172dp height instead, which keeps the
                    // division below from dividing by zero.
                    if (!fileWidth.equals("0")&&!fileHeight.equals("0")){
                        // For example, with a layout width of 600 and a 1000 by 1500 file, the
                        // height is 900. That is at least 600, so it is kept, and it does not
                        // exceed 600 * 1.5, so it is not capped. A 1000 by 2000 file gives 1200,
                        // which is capped to 900. A 2000 by 1000 file gives 300, which is below
                        // 600 and so gets 172dp.
                        int imageHeight =screenWidth*Integer.parseInt(fileHeight)/Integer.parseInt(fileWidth);
                        if (imageHeight >= ivOneImage.getLayoutParams().width){
                            ivOneImage.getLayoutParams().height = imageHeight;
                        }else {
                            ivOneImage.getLayoutParams().height = EasyUtil.dip2px(mContext, 172);
                        }
                        if (imageHeight > ivOneImage.getLayoutParams().width*1.5){
                            ivOneImage.getLayoutParams().height = (int) (ivOneImage.getLayoutParams().width*1.5);
                        }
                    }else {
                        ivOneImage.getLayoutParams().height = EasyUtil.dip2px(mContext, 172);
                    }
                }else {
                    ivOneImage.getLayoutParams().height = EasyUtil.dip2px(mContext, 172);
                }
                //创建 RequestOptions 对象
                RequestOptions requestOptions = new RequestOptions();
                //设置加载中或错误图片
                requestOptions.placeholder(R.mipmap.deflut_logo);
                requestOptions.error(R.mipmap.deflut_logo);
                //设置图片宽高,不必太大导致OOM
                requestOptions.override(ivOneImage.getLayoutParams().width,ivOneImage.getLayoutParams().height).centerCrop();
                // The single-image container is shown only in this branch, after the height has
                // been fixed.
                helper.getView(R.id.llOneImage).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getFile().get(0).getFileUrl()).apply(requestOptions).into(ivOneImage);
            }
        }

    }

    private void showDynamicContent(final DynamicStateEntity item, final TextView tvDynamicContent) {
        //动态内容显示
        if (TextUtils.isEmpty(item.getContent().trim()) && (item.getRemindUsers() == null || item.getRemindUsers().isEmpty())) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
            TextPaint textPaint = tvDynamicContent.getPaint();
            int recyWeigth = mContext.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(mContext, 32.0f);

            if (item.getRemindUsers() != null && !item.getRemindUsers().isEmpty()) {
                final List<RemindUsers> remindUsers = item.getRemindUsers();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < remindUsers.size(); i++) {
                    // Each mention adds "@", the nickname and a space, so users A and B with
                    // content "hi" give "@A @B hi".
                    stringBuilder.append("@" + remindUsers.get(i).getNickName() + " ");
                }
                stringBuilder.append(item.getContent());

                StaticLayout staticLayout = new StaticLayout(stringBuilder, textPaint, recyWeigth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                // Truncation happens only when the combined text takes more than three lines and
                // has more than five characters once trimmed and stripped of newlines.
                if (staticLayout.getLineCount() > 3 && stringBuilder.toString().trim().replace("\n", "").length() > 5) {
                    // getLineStart(3) - 1 is the last index on the third line, and getLineStart(2)
                    // - 1 is the last index on the second, so their difference is the third line's
                    // length. For example, with starts at 40 and 60, the values are 59 and 39, a
                    // difference of 20, which is at least 15. The cut is then substring(0, 57),
                    // leaving room for the five-character "...全部" tail.
                    int lastCharShown = staticLayout.getLineStart(3)-1;

                    int lastCharShown1 = staticLayout.getLineStart(2)-1;

                    String substring;
                    if ((lastCharShown - lastCharShown1) >= 15) {
                        substring = stringBuilder.toString().substring(0, lastCharShown - 2) + "..." + "全部";
                    } else {
                        substring = stringBuilder.toString().substring(0, lastCharShown) + "..." + "全部";
                    }
                    SpannableString spannableString = new SpannableString(substring);
                    for (int i = 0; i < remindUsers.size(); i++) {
                        SpannableString spanString1 = new SpannableString(stringBuilder);

                        // Pattern.quote makes a nickname match literally even when it contains
                        // regex characters. Matches are searched in the full text, and their
                        // offsets are applied to the shorter, cut text.
                        Pattern p = Pattern.compile(Pattern.quote("@" + remindUsers.get(i).getNickName()));
                        Matcher m = p.matcher(spanString1);
                        while (m.find()) {
                            int start = m.start();
                            int end = m.end();
                            // A match that ends past the cut text stops this user's loop when the
                            // nickname still occurs in the cut text. If the nickname does not
                            // occur in it at all, the else branch below colours everything from 0
                            // up to the five-character tail orange instead of a single mention.
                            if (end > spannableString.length() && spannableString.toString().contains(remindUsers.get(i).getNickName())) break;
                            final int finalI = i;
                            if (spannableString.toString().contains(remindUsers.get(i).getNickName())) {
                                spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);// 去除超链接的下划线
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        // Tapping a mention of the logged-in user opens
                                        // MineCenterVisitorActivity. Any other user opens
                                        // PersonalCenterVisitorActivity with that user's id under
                                        // "personal_id".
                                        if (StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())) {
                                            Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                            intent.putExtra("personal_id",remindUsers.get(finalI).getUserId());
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
                    // The clickable span covers the last three characters, ".全部", while the grey
                    // colour below covers the whole five-character tail.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);// 去除超链接的下划线
                        }

                        @Override
                        public void onClick(View widget) {
                            //未加入的付费圈子提示加入后查看
                            if (item.getType().equals("2") && item.getCircleType().equals("2") && item.getJoinState().equals("3")){
                                IToastImage.show("加入圈子后才可查看");
                            }
                        }
                    }, substring.length() - 3, substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), substring.length() - 5, substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod is what lets a tap on a ClickableSpan reach its onClick.
                    tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvDynamicContent.setText(spannableString);
                    tvDynamicContent.setSelected(true);
                } else {
                    // Without truncation, the offsets found in the full text are valid everywhere,
                    // so every match of every nickname gets both the click span and the orange
                    // colour.
                    SpannableString spannableString = new SpannableString(stringBuilder);
                    for (int i = 0; i < remindUsers.size(); i++) {
                        SpannableString spanString1 = new SpannableString(stringBuilder);
                        Pattern p = Pattern.compile(Pattern.quote("@" + remindUsers.get(i).getNickName()));
                        Matcher m = p.matcher(spanString1);
                        while (m.find()) {
                            int start = m.start();
                            int end = m.end();
                            final int finalI = i;
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);// 去除超链接的下划线
                                }

                                @Override
                                public void onClick(View widget) {
                                    if (StaticMembers.USER_ID.equals(remindUsers.get(finalI).getUserId())) {
                                        Intent intent = new Intent(mContext, MineCenterVisitorActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, PersonalCenterVisitorActivity.class);
                                        intent.putExtra("personal_id",remindUsers.get(finalI).getUserId());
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
                // With no mentions, only the content itself is measured.
                StaticLayout staticLayout = new StaticLayout(item.getContent(), textPaint, recyWeigth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                if (staticLayout.getLineCount() > 3) {
                    // With more than three lines but five or fewer visible characters, the text is
                    // shown with its newlines removed, so "a\n\n\nb" becomes "ab".
                    if (item.getContent().trim().replace("\n", "").length() > 5) {
                        int lastCharShown = staticLayout.getLineStart(3)-1;

                        int lastCharShown1 = staticLayout.getLineStart(2)-1;

                        String substring;
                        if ((lastCharShown - lastCharShown1) >= 15) {
                            substring = item.getContent().substring(0, lastCharShown - 2) + "..." + "全部";
                        } else {
                            substring = item.getContent().substring(0, lastCharShown) + "..." + "全部";
                        }
                        SpannableString spannableString = new SpannableString(substring);
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);// 去除超链接的下划线
                            }

                            @Override
                            public void onClick(View widget) {
                                //未加入的付费圈子提示加入后查看
                                if (item.getType().equals("2") && item.getCircleType().equals("2") && item.getJoinState().equals("3")){
                                    IToastImage.show("加入圈子后才可查看");

                                }
                            }
                        }, substring.length() - 7, substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray_b3)), substring.length() - 5, substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
                        tvDynamicContent.setText(spannableString);
                        tvDynamicContent.setSelected(true);
                    } else {
                        tvDynamicContent.setText(item.getContent().replace("\n",""));
                    }
                } else {
                    // Content of three lines or fewer is shown in full, only trimmed.
                    tvDynamicContent.setText(item.getContent().trim());
                }
            }
        }
    }
}
