/*
 * Shows a share card with the user's avatar and a four-tab bar. The tabs share the card to WeChat,
 * WeChat Moments or QQ, or save it to the gallery. Both sharing and saving first render the
 * download layout into an ARGB_8888 bitmap at its current size, so they need it to be laid out.
 * Tab positions 0 to 3 follow the order in which initcmBar fills its lists, and the switch
 * statements in initViews rely on that order. Share results come back through shareListener, and
 * onActivityResult must forward results to UMShareAPI for the share SDK to finish.
 */
package com.mimenia.network.imPart;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.personalCenter.bean.UserBaseInfoEntity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MineCommentActivity extends AbsLifecycleActivity<IMViewModel> {


  @BindView(R.id.title_bar) EasyTitleBar titleBar;
  @BindView(R.id.iv) ImageView iv;
  @BindView(R.id.iv_code) ImageView ivCode;
    /**
     * Its tab order comes from initcmBar and must stay aligned with the position cases in
     * initViews.
     */
    @BindView(R.id.ct) CommonTabLayout ct;
    /**
     * This view is what gets rendered into the shared or saved image, not the whole screen.
     */
    @BindView(R.id.download) RelativeLayout download;
    private WeakReference<MineCommentActivity> weakReference;

    private UserBaseInfoEntity userBaseInfoEntity;
    private ArrayList<Integer> selectedIconRes = new ArrayList<>();
    private ArrayList<Integer> unselectedIconRes = new ArrayList<>();
    private ArrayList<String> titleRes = new ArrayList<>();
    private List<CustomTabEntity> data = new ArrayList<>();
    /**
     * Set when the instance is created, so toasts and analytics calls always use this activity.
     */
    private Context context = this;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @Override public int getLayoutId() {
        return R.layout.activity_mine_comment;
    }

    @Override public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);

        // Shows the content state at once; nothing is loaded before this screen is displayed.
        loadManager.showSuccess();


        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        // Must run before the tab listener is used, because it fills the lists the tab entities
        // read from.
        initcmBar();

        // When no login avatar is stored, iv keeps whatever image the layout sets.
        if (!TextUtils.isEmpty(StaticMembers.LOGIN_HEADER_IMAGE)) {
            ImageUtil.showUrlImage(context,iv,StaticMembers.LOGIN_HEADER_IMAGE);
        }
        // Selecting a new tab only acts; tapping the already selected tab also logs a
        // MobclickAgent event before acting.
        ct.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        share(SHARE_MEDIA.WEIXIN);
                        break;
                    case 1:
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 2:
                        share(SHARE_MEDIA.QQ);
                        break;
                    case 3:
                        inDownLoad(download);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(context,"Share_WX");
                        share(SHARE_MEDIA.WEIXIN);
                        break;
                    case 1:
                        MobclickAgent.onEvent(context,"Share_WechatTimeLine");
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 2:
                        MobclickAgent.onEvent(context,"Share_QQ");
                        share(SHARE_MEDIA.QQ);
                        break;
                    case 3:

                        MobclickAgent.onEvent(context,"Share_download");
                        inDownLoad(download);
                        break;
                    default:
                        break;

                }
            }

        });
    }

    /**
     * If download has not been laid out yet, its width or height is zero and createBitmap throws
     * an IllegalArgumentException.
     */
    private void share(SHARE_MEDIA form) {
        Bitmap bmp = Bitmap.createBitmap(download.getWidth(), download.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        //把控件画到画板上
        download.layout(download.getLeft(),download.getTop(),download.getRight(),download.getBottom());
        download.draw(canvas);
        UMImage localImage = new UMImage(this,bmp);
        // The context field holds this activity, so the cast always succeeds.
        new ShareAction((Activity) context).setPlatform(form)
                .withMedia(localImage)
                .setCallback(shareListener)
                .share();
    }

    /**
     * onStart is left empty; only a result, an error or a cancel shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(context,"成功了",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context,"失败",Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context,"取消",Toast.LENGTH_LONG).show();

        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without this forwarding, the share SDK never sees what the platform's activity returned.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The permission check covers only WRITE_EXTERNAL_STORAGE, though both storage permissions are
     * requested.
     */
    private void inDownLoad(View view) {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

        //首先判断是否具有权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // When permission is missing, this tap only asks for it and saves nothing, so the user
            // has to tap again.
            ActivityCompat.requestPermissions(this, permissions, 1111);
        } else {
            Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            //把控件画到画板上
            view.layout(view.getLeft(),view.getTop(),view.getRight(),view.getBottom());
            view.draw(canvas);
            // The name is a timestamp down to the second, so two saves in the same second produce
            // the same file name.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
            String date = sdf.format(new Date());
            saveBitmap(bmp, date+".PNG");
        }
    }

    /**
     * On Xiaomi devices the file goes into the DCIM/Camera folder and on every other brand into
     * DCIM, both under external storage.
     */
    private void saveBitmap(Bitmap b, String bitName) {
        String fileName = "";
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        File file = new File(fileName);
        // Any existing file with the same name is removed first, so a save within the same second
        // replaces the earlier one.
        if (file.exists()){
            file.delete();
        }
        try (FileOutputStream fout = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 90 has no effect; if compress returns false,
            // no toast appears.
            if (b.compress(Bitmap.CompressFormat.PNG, 90, fout)) {
                fout.flush();
                fout.close();
                // Adds the saved file to the MediaStore images collection so gallery apps can list
                // it.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), bitName, null);
                IToast.show("保存成功");
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * Fills three parallel lists by index, and each tab entity reads its title and icons at its
     * own index from them.
     */
    private void initcmBar() {

        selectedIconRes.add(R.mipmap.icon_wechat);
        selectedIconRes.add(R.mipmap.icon_circle_friends);
        selectedIconRes.add(R.mipmap.icon_qqq);
        selectedIconRes.add(R.mipmap.icon_download);


        // The same icons as the selected list, so a tab looks the same whether or not it is
        // selected.
        unselectedIconRes.add(R.mipmap.icon_wechat);
        unselectedIconRes.add(R.mipmap.icon_circle_friends);
        unselectedIconRes.add(R.mipmap.icon_qqq);
        unselectedIconRes.add(R.mipmap.icon_download);

        titleRes.add("微信好友");
        titleRes.add("朋友圈");
        titleRes.add("QQ好友");
        titleRes.add("保存图片");
        for (int i = 0; i < titleRes.size(); i ++) {
            // A final copy of i is needed because the anonymous class captures it; each entity
            // keeps its own index.
            final int index = i;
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

        // The cast holds only because data was created as an ArrayList.
        ct.setTabData((ArrayList<CustomTabEntity>) data);
    }


    @Override protected int getScreenMode() {
        return 0;
    }

}
