/*
 * Shows the signed-in user's profile card with a QR code, and lets the user share a picture of
 * that card to WeChat, WeChat Moments or QQ, or save it to the gallery. initViews asks the view
 * model for the user's base data, builds the four action tabs and draws the QR code. The profile
 * data arrives later through the subscriber set up in dataObserver, which fills the counters, the
 * name and the company line. Each share or save draws the `download` layout into a new bitmap at
 * its size at that moment, so the picture holds whatever the card shows when the user taps. Share
 * outcomes come back through shareListener, and onActivityResult passes activity results on to the
 * share SDK.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hyphenate.util.DensityUtil;
import com.king.zxing.util.CodeUtils;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.personalCenter.bean.UserBaseInfoEntity;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CodeActivity extends AbsLifecycleActivity<IMViewModel> {
    EasyTitleBar titleBar;
    private WeakReference<CodeActivity> weakReference;
    CommonTabLayout cm;
    private Context context = this;
    /**
     * These three lists run in parallel by tab position, and initcmBar fills them in the same
     * order. The tab listener's switch cases 0 to 3 depend on that order, so adding or reordering
     * a tab means changing all three lists and both switches together.
     */
    private ArrayList<Integer> selectedIconRes = new ArrayList<>();
    private ArrayList<Integer> unselectedIconRes = new ArrayList<>();
    private ArrayList<String> titleRes = new ArrayList<>();
    private List<CustomTabEntity> data = new ArrayList<>();
    CircleImageView ivHeader;
    ImageView ivCode;
    TextView company;
    TextView name;
    private UserBaseInfoEntity userBaseInfoEntity;
    TextView tvPraiseNum;
    TextView tvConcernNum;
    TextView tvConcernMeNum;
    /**
     * The card container that share and inDownLoad draw into a bitmap. Its current on-screen
     * contents become the shared or saved image.
     */
    RelativeLayout download;

    @Override
    protected int getScreenMode() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        // Only sends the request. The result is applied asynchronously by the subscriber in
        // dataObserver.
        initUserBaseData();

        initcmBar();

        // QR code content expires one week (in seconds) from now
        long futureTimestamp = System.currentTimeMillis() / 1000 + 604800;
        // The QR payload is three comma-separated fields: a "person" tag, the user id and an
        // expiry in epoch seconds. For example, if the current time is 1000 seconds, the third
        // field is 1000 + 604800 = 605800.
        showCode("person," + StaticMembers.USER_ID + "," + futureTimestamp);

        // Positions follow titleRes: 0 is WeChat friends, 1 is Moments, 2 is QQ and 3 saves the
        // image.
        cm.setOnTabSelectListener(new OnTabSelectListener() {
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
                }
            }

            // onTabReselect repeats the same actions so that tapping the tab that is already
            // selected still shares or saves again. onTabSelect alone would not react to a second
            // tap on the same tab.
            @Override
            public void onTabReselect(int position) {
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
                }
            }
        });

    }

    private void share(SHARE_MEDIA form) {
        // The bitmap takes the card's current width and height. Bitmap.createBitmap throws
        // IllegalArgumentException if either is 0, which happens if the card has not been laid out
        // yet.
        Bitmap bitmap= Bitmap.createBitmap(download.getWidth(),download.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bitmap);
        // The view is laid out again at its existing bounds before drawing, so its position does
        // not change.
        download.layout(download.getLeft(),download.getTop(),download.getRight(),download.getBottom());
        download.draw(canvas);
        UMImage image = new UMImage(this,bitmap);
        // context is this activity, so the cast to Activity always succeeds. The result is
        // reported to shareListener.
        new ShareAction((Activity) context).setPlatform(form)
                .withMedia(image).setCallback(shareListener).share();
    }

    /**
     * onStart does nothing. Each of the other three callbacks shows a long toast for success,
     * error or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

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
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI, so the share SDK gets the result from the
        // app it launched and can report it through shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void inDownLoad(View view) {
        // Both read and write storage are requested together, but only the write permission is
        // checked below.
        String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //检测是否有写的权限
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // If write permission is missing, this call only asks for it (request code 1111) and
        // returns without saving anything.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,1111);
        } else {
            Bitmap bitmap= Bitmap.createBitmap(view.getWidth(),view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas=new Canvas(bitmap);
            view.layout(view.getLeft(),view.getTop(),view.getRight(),view.getBottom());
            view.draw(canvas);
            // The file name is the current local time to the second, as 14 digits, plus ".PNG".
            // Two saves in the same second produce the same name.
            SimpleDateFormat sDateFormat   =   new SimpleDateFormat("yyyyMMddHHmmss");
            String   date   =   sDateFormat.format(new   Date());
            saveBitmap(bitmap, date + ".PNG");
        }
    }

    private void saveBitmap(Bitmap bitmap, String bitName) {
        String fileName;
        // Build.BRAND is compared exactly, including case. A "Xiaomi" brand saves to DCIM/Camera,
        // and every other brand saves to the DCIM root.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {  // 其他机型
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        File file = new File(fileName);
        // A file with the same name is deleted first, so a save within the same second replaces
        // the earlier picture.
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Android ignores the quality argument for PNG, which is lossless. If compress returns
            // false, the gallery insert and the success toast are both skipped.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
                // The stream is flushed and closed before insertImage reads the file back by path,
                // so the gallery gets the complete PNG.
                out.close();
                // 插入图库
                MediaStore.Images.Media.insertImage(this.getContentResolver(), file.getAbsolutePath(), bitName, null);
                IToast.show("保存成功");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initUserBaseData() {
        mViewModel.getUserBaseData(StaticMembers.USER_ID);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // On success the counters, name and company line are filled. On failure the server message
        // is shown and AppUtils.exitLogin is called with this activity.
        registerSubscriber(IMRepository.EVENT_KEY_USER_GET_USER_BASE_INFOO, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                userBaseInfoEntity = (UserBaseInfoEntity) returnResult.getData();
                tvPraiseNum.setText(String.valueOf(userBaseInfoEntity.getLikeCount()));
                tvConcernNum.setText(String.valueOf(userBaseInfoEntity.getAttentionCount()));
                tvConcernMeNum.setText(String.valueOf(userBaseInfoEntity.getAttentionMeCount()));
                name.setText(userBaseInfoEntity.getUserInfo().getNickName());
                showUserInfo(userBaseInfoEntity.getUserInfo());
            } else {
                ToastUtil.errorShortToast(returnResult.getMessage());
                AppUtils.exitLogin(CodeActivity.this);
            }
        });
    }

    /**
     * The avatar loads only when there is a header image URL, otherwise the layout's default
     * stays. The company line joins the company name and position with " · ". For example, "Acme"
     * and "Engineer" give "Acme · Engineer", "Acme" alone gives "Acme", and if both are empty the
     * line is hidden.
     */
    private void showUserInfo(UserBaseInfoEntity.UserInfoBean userInfo) {
        if (!TextUtils.isEmpty(userInfo.getHeaderImg())) {
            Glide.with(this).load(userInfo.getHeaderImg()).into(ivHeader);
        }

        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(userInfo.getCompanyName())) {
            if (!TextUtils.isEmpty(userInfo.getPosition())) {
                builder.append(userInfo.getCompanyName()).append(" · ");
            } else {
                builder.append(userInfo.getCompanyName());
            }
        }
        if (!TextUtils.isEmpty(userInfo.getPosition())) {
            builder.append(userInfo.getPosition());
        }

        if (TextUtils.isEmpty(builder)) {
            company.setVisibility(View.GONE);
        } else {
            company.setVisibility(View.VISIBLE);
        }
        company.setText(builder);
    }

    /**
     * The selected and unselected lists use the same icons, so a tab looks the same whether it is
     * selected or not.
     */
    private void initcmBar() {
        selectedIconRes.add(R.mipmap.icon_wechat);
        selectedIconRes.add(R.mipmap.icon_circle_friends);
        selectedIconRes.add(R.mipmap.icon_qqq);
        selectedIconRes.add(R.mipmap.icon_download);
        unselectedIconRes.add(R.mipmap.icon_wechat);
        unselectedIconRes.add(R.mipmap.icon_circle_friends);
        unselectedIconRes.add(R.mipmap.icon_qqq);
        unselectedIconRes.add(R.mipmap.icon_download);
        titleRes.add("微信好友");
        titleRes.add("朋友圈");
        titleRes.add("QQ好友");
        titleRes.add("保存图片");
        for (int i = 0; i < titleRes.size(); i++) {
            // The loop index is copied into a local variable so the anonymous CustomTabEntity can
            // capture it. Each entity reads its own position from the three lists.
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
        // setTabData needs an ArrayList. The raw cast works because data was created as an
        // ArrayList.
        cm.setTabData((ArrayList) data);
    }

    private void showCode(String data) {
        // The QR side is 250 dp converted to pixels. For example, on a density-3 screen it is 750
        // px square.
        Bitmap bitmap = CodeUtils.createQRCode(data, DensityUtil.dip2px(this.context, 250));
        ivCode.setImageBitmap(bitmap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code;
    }
}
