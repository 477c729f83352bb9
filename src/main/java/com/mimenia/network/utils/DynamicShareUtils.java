/*
 * Builds a share card for a post or a vote, opens a bottom-sheet share dialog for it, and
 * separately reports a share to the server. goShare first stores the application context in
 * mContext. It then fills a UMWeb with link, title, thumbnail and description, and passes it, with
 * the share link and the static shareListener, to BottomSheetDialogUtils, setting that dialog's
 * extra fields before show(). The listener's toasts read mContext, so they depend on goShare
 * having run first. addDynamicStateComment works independently and only sends its request.
 */
package com.mimenia.network.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.network.RxSubscriber;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class DynamicShareUtils {
    public DynamicShareUtils() {

    }
    /**
     * Holds the application context from the latest goShare call, and the shared listener's toasts use it.
     * Each call replaces it.
     */
    private static Context mContext;

    /**
     * One listener instance serves every dialog. It toasts success, failure or cancel in Chinese
     * and ignores onStart.
     */
    private static UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA media) {

            Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {

            Toast.makeText(mContext, "失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {

            Toast.makeText(mContext, "取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA media) {

        }

    };

    /**
     * A null circleType marks a vote, which gets the vote title, the vote icon and content type
     * "1"; "1" and "2" mark a post. Any other non-null value sets no title and no share name. When
     * remark is empty, type must be non-null because it is compared straight away.
     */
    public static void goShare(Context context, String dynamicId, String circleType, String shareName, String type, String url, String remark) {
        mContext = context.getApplicationContext();
        // The link carries only dynamicId and serves both as the UMWeb target and as the URL
        // handed to the dialog.
        String shareUrl = "http://share.example/#/Home?id=" + dynamicId + "&idname=2";
        UMWeb web = new UMWeb(shareUrl);
        if (circleType != null) {
            if (circleType.equals("1")) {
                web.setTitle(shareName + " 的 奶酪社交动态");

            } else if (circleType.equals("2")) {
                web.setTitle(shareName + " 的 奶酪社交动态");

            }
            // With no image URL, the default logo becomes the thumbnail.
            if (TextUtils.isEmpty(url) || url == null) {
                web.setThumb(new UMImage(context, R.mipmap.deflut_logo));
            } else {
                web.setThumb(new UMImage(context, url));
            }

        } else {
            web.setTitle(shareName + " 的 奶酪社交投票");

            web.setThumb(new UMImage(context, R.mipmap.icon_vote_share));
        }
        web.setDescription(remark);
        BottomSheetDialogUtils bottomSheetDialogUtils = new BottomSheetDialogUtils(context, shareUrl, web,
                shareListener);
        bottomSheetDialogUtils.setShareType("2");
        if (circleType != null) {
            if (circleType.equals("1")) {
                bottomSheetDialogUtils.setShareName(shareName + " 的动态");

            } else if (circleType.equals("2")) {
                bottomSheetDialogUtils.setShareName(shareName + " 圈子的动态");

            }
        } else {
            bottomSheetDialogUtils.setShareName(shareName + " 的 奶酪社交投票");
            bottomSheetDialogUtils.setShareContentType("1");
            bottomSheetDialogUtils.setShareImage("123");
        }
        bottomSheetDialogUtils.setShareId(dynamicId);
        if (TextUtils.isEmpty(remark)) {
            if (type.equals("1")) {//图片
                bottomSheetDialogUtils.setShareContent("[图片]");
            } else {
                bottomSheetDialogUtils.setShareContent("[视频]");
            }

        } else {
            bottomSheetDialogUtils.setShareContent(remark);
            bottomSheetDialogUtils.setShareContentType("1");
        }
        // This block runs last, so for posts it overrides the content type set above. For example,
        // remark "hi" with type "2" keeps content "hi" but gives content type "2" and url as the
        // image, while an empty remark with type "1" gives "[图片]", type "1" and url. Votes skip
        // this block and keep their earlier settings.
        if (circleType != null && type != null) {
            if (type.equals("1")) {//图片
                bottomSheetDialogUtils.setShareContentType("1");
                bottomSheetDialogUtils.setShareImage(url);
            } else if (type.equals("2")) {//视频
                bottomSheetDialogUtils.setShareImage(url);
                bottomSheetDialogUtils.setShareContentType("2");
            }
        }
        bottomSheetDialogUtils.show();
    }

    /**
     * 添加动态转发数量
     */
    public static void addDynamicStateComment(String issueId) {
        // Sends the current token and issueId; neither success nor failure changes any state here.
        HttpHelper.getInstance().create(ApiService.class)
                .userShares(StaticMembers.TOKEN, issueId)
                .compose(RxSchedulers.<ReturnResult2>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        t.isSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {

                    }
                });
    }


}
