/*
 * Builds a bottom-sheet share panel whose tabs each send a UMWeb link through the Umeng
 * ShareAction to one SHARE_MEDIA target. In the five-tab instance form, the first tab instead
 * opens SelectShareCheeseActivity with the share fields set through the setters. The constructor
 * builds that dialog without showing it, so show() must be called afterwards; the setters only
 * need to run before a tab is tapped, because the first tab reads the fields at tap time. The
 * static noShareTopp builds a four-tab dialog without that first tab and shows it at once. Both
 * write the static dialog and ct fields, which show() and share() read, so they act on the most
 * recently built dialog.
 */
package com.mimenia.network.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.SelectShareCheeseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetDialogUtils {
    /**
     * Static, so shared by every instance and by the static methods: each construction or
     * noShareTopp call replaces it, and show() and share() act on the latest one.
     */
    static BottomSheetDialog dialog;
    /**
     * Static like dialog and overwritten the same way; only used while wiring the tabs during
     * construction.
     */
    static CommonTabLayout ct;
    /**
     * The three parallel lists are indexed together: entry i of each supplies the icons and title
     * of tab i, so they must keep the same length and order.
     */
    private ArrayList<Integer> selectedIconRes = new ArrayList<>();
    private ArrayList<Integer> unselectedIconRes = new ArrayList<>();
    private ArrayList<String> titleRes = new ArrayList<>();
    /**
     * Declared as List but always created as an ArrayList, which the cast at setTabData relies on.
     */
    private List<CustomTabEntity> data = new ArrayList<>();
    /**
     * The six share fields are copied into intent extras for the first tab; shareType and shareId
     * must both be non-null or that tab does nothing.
     */
    private String shareType;
    private String shareImage;
    private String shareName;
    private String shareContentType;
    private String shareContent;
    private String shareId;


    /**
     * Fills the lists with five entries, wires the cancel button and the tab listeners, and
     * returns without showing the dialog. context must be an Activity, because share() casts it
     * when a platform tab is tapped.
     */
    public BottomSheetDialogUtils(Context context, String URL, UMWeb web, UMShareListener umShareListener) {
        dialog = new BottomSheetDialog(context);
        // Inflated without a parent; it is attached only by setContentView further down.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_dialog, null);
        ct = view.findViewById(R.id.ct);
        selectedIconRes.add(R.mipmap.icon_share_topp);
        selectedIconRes.add(R.mipmap.icon_wechat);
        selectedIconRes.add(R.mipmap.icon_circle_friends);
        selectedIconRes.add(R.mipmap.icon_qqq);
        selectedIconRes.add(R.mipmap.icon_qzone);

        unselectedIconRes.add(R.mipmap.icon_share_topp);
        unselectedIconRes.add(R.mipmap.icon_wechat);
        unselectedIconRes.add(R.mipmap.icon_circle_friends);
        unselectedIconRes.add(R.mipmap.icon_qqq);
        unselectedIconRes.add(R.mipmap.icon_qzone);

        // Titles are in tab order and must line up with the switch positions in the listener
        // below, where position 0 is the in-app target and 1 to 4 are WEIXIN, WEIXIN_CIRCLE, QQ
        // and QZONE.
        titleRes.add("奶酪好友");
        titleRes.add("微信好友");
        titleRes.add("朋友圈");
        titleRes.add("QQ好友");
        titleRes.add("QQ空间");

        // Each entry reads the lists lazily by index when the tab layout asks; the loop variable
        // is copied into index because a changing i cannot be captured by the anonymous class.
        for (int i = 0; i < titleRes.size(); i++) {
            int index = i;
            data.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titleRes.get(index);
                }

                @Override
                public int getTabSelectedIcon() {
                    return selectedIconRes.get(index);
                }

                @Override
                public int getTabUnselectedIcon() {
                    return unselectedIconRes.get(index);
                }
            });
        }
        // Works only because data is an ArrayList; replacing it with another List type would make
        // this cast throw ClassCastException.
        ct.setTabData((ArrayList<CustomTabEntity>) data);
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tapping outside the sheet dismisses it, in addition to the cancel button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // Looked up after setContentView, because design_bottom_sheet is the container the
        // BottomSheetDialog places the content in; its default background is replaced with a
        // transparent one.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Positions follow the list order above. For example, tapping the fourth tab gives
        // position 3 and shares to QQ.
        ct.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        // The fields are read at tap time, so setter calls made after construction
                        // still apply; if shareType or shareId is null, the tap is ignored and the
                        // dialog stays open.
                        if (shareType != null && shareId != null) {
                            Intent intent = new Intent(context, SelectShareCheeseActivity.class);
                            intent.putExtra("shareType", shareType);
                            intent.putExtra("shareImage", shareImage);
                            intent.putExtra("shareName", shareName);
                            intent.putExtra("shareContentType", shareContentType);
                            intent.putExtra("shareContent", shareContent);
                            intent.putExtra("shareId", shareId);
                            context.startActivity(intent);
                            dialog.dismiss();
                        }
                        break;
                    case 1:
                        share(context, URL, web, SHARE_MEDIA.WEIXIN, umShareListener);
                        break;
                    case 2:
                        share(context, URL, web, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
                        break;
                    case 3:
                        share(context, URL, web, SHARE_MEDIA.QQ, umShareListener);
                        break;
                    case 4:
                        share(context, URL, web, SHARE_MEDIA.QZONE, umShareListener);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
                switch (position) {
                    case 0:
                        if (shareType != null && shareId != null) {
                            Intent intent = new Intent(context, SelectShareCheeseActivity.class);
                            intent.putExtra("shareType", shareType);
                            intent.putExtra("shareImage", shareImage);
                            intent.putExtra("shareName", shareName);
                            intent.putExtra("shareContentType", shareContentType);
                            intent.putExtra("shareContent", shareContent);
                            intent.putExtra("shareId", shareId);
                            context.startActivity(intent);
                            dialog.dismiss();
                        }
                        break;
                    case 1:
                        share(context, URL, web, SHARE_MEDIA.WEIXIN, umShareListener);
                        break;
                    case 2:
                        share(context, URL, web, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
                        break;
                    case 3:
                        share(context, URL, web, SHARE_MEDIA.QQ, umShareListener);
                        break;
                    case 4:
                        share(context, URL, web, SHARE_MEDIA.QZONE, umShareListener);
                        break;
                }
            }
        });
    }

    /**
     * Builds the same sheet with only the four external targets and shows it immediately.
     * Positions shift down by one compared with the constructor, so position 0 is WEIXIN here. It
     * uses local lists because it is static, but it still overwrites the static dialog and ct.
     */
    public static void noShareTopp(Context context, String URL, UMWeb web, UMShareListener umShareListener) {
        ArrayList<Integer> selectedIconRes = new ArrayList<>();
        ArrayList<Integer> unselectedIconRes = new ArrayList<>();
        ArrayList<String> titleRes = new ArrayList<>();
        List<CustomTabEntity> data = new ArrayList<>();
        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_dialog, null);
        ct = view.findViewById(R.id.ct);
        selectedIconRes.add(R.mipmap.icon_wechat);
        selectedIconRes.add(R.mipmap.icon_circle_friends);
        selectedIconRes.add(R.mipmap.icon_qqq);
        selectedIconRes.add(R.mipmap.icon_qzone);

        unselectedIconRes.add(R.mipmap.icon_wechat);
        unselectedIconRes.add(R.mipmap.icon_circle_friends);
        unselectedIconRes.add(R.mipmap.icon_qqq);
        unselectedIconRes.add(R.mipmap.icon_qzone);

        titleRes.add("微信好友");
        titleRes.add("朋友圈");
        titleRes.add("QQ好友");
        titleRes.add("QQ空间");

        // Same lazy per-index entries as the constructor, capturing these local lists instead of
        // instance fields.
        for (int i = 0; i < titleRes.size(); i++) {
            int index = i;
            data.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titleRes.get(index);
                }

                @Override
                public int getTabSelectedIcon() {
                    return selectedIconRes.get(index);
                }

                @Override
                public int getTabUnselectedIcon() {
                    return unselectedIconRes.get(index);
                }
            });
        }
        ct.setTabData((ArrayList<CustomTabEntity>) data);
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // No null checks are needed here, because every tab goes straight to share() with the
        // captured arguments.
        ct.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        share(context, URL, web, SHARE_MEDIA.WEIXIN, umShareListener);
                        break;
                    case 1:
                        share(context, URL, web, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
                        break;
                    case 2:
                        share(context, URL, web, SHARE_MEDIA.QQ, umShareListener);
                        break;
                    case 3:
                        share(context, URL, web, SHARE_MEDIA.QZONE, umShareListener);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
                switch (position) {
                    case 0:
                        share(context, URL, web, SHARE_MEDIA.WEIXIN, umShareListener);
                        break;
                    case 1:
                        share(context, URL, web, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
                        break;
                    case 2:
                        share(context, URL, web, SHARE_MEDIA.QQ, umShareListener);
                        break;
                    case 3:
                        share(context, URL, web, SHARE_MEDIA.QZONE, umShareListener);
                        break;
                }
            }
        });
        // Shown here because this static method returns no instance on which show() could be
        // called.
        dialog.show();
    }

    /**
     * Shows the static dialog, which is whichever one was built last by any instance or by
     * noShareTopp, not necessarily this instance's.
     */
    public void show() {
        dialog.show();
    }

    /**
     * Sends URL as text and web as media to one platform and reports the outcome to
     * umShareListener. context must be an Activity or the cast throws ClassCastException, and a
     * dialog must already have been built or the dismiss below throws NullPointerException.
     */
    public static void share(Context context, String URL, UMWeb web, SHARE_MEDIA shareMedia, UMShareListener umShareListener) {
        ShareAction shareAction = new ShareAction((Activity) context);
        shareAction.setPlatform(shareMedia)
                .withText(URL)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
        // Dismisses right after share() is issued, without waiting for the listener callback.
        dialog.dismiss();
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getShareContentType() {
        return shareContentType;
    }

    public void setShareContentType(String shareContentType) {
        this.shareContentType = shareContentType;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
