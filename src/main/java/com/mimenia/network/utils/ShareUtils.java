/*
 * Builds the share payload for a feed post and opens the bottom-sheet share dialog. Each method
 * first forms a link from the post id and builds a UMWeb card with a title, a thumbnail and a
 * description. It then creates BottomSheetDialogUtils with the same link, the card and a listener
 * that reports the outcome by toast. Next it sets the share type, name, content type, image, id
 * and content on the dialog, and calls show only after all of these are set. The two methods run
 * identical steps over two different post entity types.
 */
package com.mimenia.network.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.homepage.bean.DynamicListEntity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    public static void shareDynamic(Context context, DynamicListEntity data) {
        // The post id is concatenated straight into the link, and this same string goes to both
        // the card and the dialog.
        String url = "http://admin.app.example/#/Home?id=" + data.getId() + "&idname=2";
        UMWeb web = new UMWeb(url);
        // Posts with a voting object get the vote title and the bundled vote icon. Other posts
        // take the first attached file's URL as the thumbnail, or the default logo when the file
        // list is empty. When that first file is a video, its file URL is still used here, while
        // the dialog below uses its cover URL.
        if (data.getVoting() != null) {
            web.setTitle(data.getPublisherName() + " 的 奶酪社交投票");//标题
            web.setThumb(new UMImage(context, R.mipmap.icon_vote_share));  //缩略图
        } else {
            web.setTitle(data.getPublisherName() + " 的 奶酪社交动态");//标题
            if (data.getFile().size() <= 0) {//没有图片
                web.setThumb(new UMImage(context, R.mipmap.deflut_logo));
            } else { //有图片的不一定是图片
                web.setThumb(new UMImage(context, data.getFile().get(0).getFileUrl()));
            }
        }
        web.setDescription(data.getContent());//描述

        // onStart does nothing. The other three callbacks show a long toast for success, error or
        // cancel, using the context captured from the parameter.
        BottomSheetDialogUtils bottomSheetDialogUtils = new BottomSheetDialogUtils(context, url, web, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(context, "失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(context, "取消", Toast.LENGTH_LONG).show();
            }
        });

        bottomSheetDialogUtils.setShareType("2"); //2动态

        // For vote posts, content type "1" and a fixed image string are set. Otherwise the name
        // depends on type "1" or "2", and any other type leaves the name unset. A first file of
        // type "1" counts as an image and uses its file URL. Any other type is treated as video
        // and uses its cover URL with content type "2". With no files, this branch sets neither
        // image nor content type.
        if (data.getVoting() != null) { //投票
            bottomSheetDialogUtils.setShareName(data.getPublisherName() + " 的 奶酪社交投票");
            bottomSheetDialogUtils.setShareContentType("1");
            bottomSheetDialogUtils.setShareImage("123");
        } else {
            if (data.getType().equals("1")) {
                bottomSheetDialogUtils.setShareName(data.getPublisherName() + " 的动态");
            } else if (data.getType().equals("2")) {
                bottomSheetDialogUtils.setShareName(data.getPublisherName() + " 圈子的动态");
            }

            if (data.getFile() != null && data.getFile().size() > 0) { //有图片的不一定是图片
                if (data.getFile().get(0).getFileType().equals("1")) { //图片
                    bottomSheetDialogUtils.setShareContentType("1");
                    bottomSheetDialogUtils.setShareImage(data.getFile().get(0).getFileUrl());
                } else {
                    bottomSheetDialogUtils.setShareImage(data.getFile().get(0).getCoverUrl());
                    bottomSheetDialogUtils.setShareContentType("2");
                }
            }
        }


        bottomSheetDialogUtils.setShareId(data.getId());
        // If the text is empty, a placeholder is chosen from the first file's type, and nothing is
        // set when there are no files. Non-empty text sets content type "1" after the step above,
        // so a video post with a caption ends with "1" rather than "2".
        if (TextUtils.isEmpty(data.getContent())) {
            if (data.getFile() != null && data.getFile().size() > 0) {
                if (data.getFile().get(0).getFileType().equals("1")) {
                    bottomSheetDialogUtils.setShareContent("[图片]");
                } else {
                    bottomSheetDialogUtils.setShareContent("[视频]");
                }
            }
        } else {
            bottomSheetDialogUtils.setShareContent(data.getContent());
            bottomSheetDialogUtils.setShareContentType("1");
        }
        bottomSheetDialogUtils.show();
    }

    /**
     * Same steps as shareDynamic but reading a DynamicStateEntity, so a change to one method needs
     * the same change in the other.
     */
    public static void shareDynamic2(Context context, DynamicStateEntity data) {
        String url = "http://admin.app.example/#/Home?id=" + data.getId() + "&idname=2";
        UMWeb web = new UMWeb(url);
        if (data.getVoting() != null) {
            web.setTitle(data.getPublisherName() + " 的 奶酪社交投票");//标题
            web.setThumb(new UMImage(context, R.mipmap.icon_vote_share));  //缩略图
        } else {
            web.setTitle(data.getPublisherName() + " 的 奶酪社交动态");//标题
            if (data.getFile().size() <= 0) {//没有图片
                web.setThumb(new UMImage(context, R.mipmap.deflut_logo));
            } else { //有图片的不一定是图片
                web.setThumb(new UMImage(context, data.getFile().get(0).getFileUrl()));
            }
        }
        web.setDescription(data.getContent());//描述

        BottomSheetDialogUtils bottomSheetDialogUtils = new BottomSheetDialogUtils(context, url, web, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(context, "失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(context, "取消", Toast.LENGTH_LONG).show();
            }
        });

        bottomSheetDialogUtils.setShareType("2"); //2动态

        // Same vote and type handling as in shareDynamic: a type other than "1" or "2" leaves the
        // name unset, and a first file that is not type "1" is treated as video.
        if (data.getVoting() != null) { //投票
            bottomSheetDialogUtils.setShareName(data.getPublisherName() + " 的 奶酪社交投票");
            bottomSheetDialogUtils.setShareContentType("1");
            bottomSheetDialogUtils.setShareImage("123");
        } else {
            if (data.getType().equals("1")) {
                bottomSheetDialogUtils.setShareName(data.getPublisherName() + " 的动态");
            } else if (data.getType().equals("2")) {
                bottomSheetDialogUtils.setShareName(data.getPublisherName() + " 圈子的动态");
            }

            if (data.getFile() != null && data.getFile().size() > 0) { //有图片的不一定是图片
                if (data.getFile().get(0).getFileType().equals("1")) { //图片
                    bottomSheetDialogUtils.setShareContentType("1");
                    bottomSheetDialogUtils.setShareImage(data.getFile().get(0).getFileUrl());
                } else {
                    bottomSheetDialogUtils.setShareImage(data.getFile().get(0).getCoverUrl());
                    bottomSheetDialogUtils.setShareContentType("2");
                }
            }
        }


        bottomSheetDialogUtils.setShareId(data.getId());
        // Text, when present, overrides the content type with "1". Empty text falls back to the
        // image or video placeholder.
        if (TextUtils.isEmpty(data.getContent())) {
            if (data.getFile() != null && data.getFile().size() > 0) {
                if (data.getFile().get(0).getFileType().equals("1")) {
                    bottomSheetDialogUtils.setShareContent("[图片]");
                } else {
                    bottomSheetDialogUtils.setShareContent("[视频]");
                }
            }
        } else {
            bottomSheetDialogUtils.setShareContent(data.getContent());
            bottomSheetDialogUtils.setShareContentType("1");
        }
        bottomSheetDialogUtils.show();
    }

}
