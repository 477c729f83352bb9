/*
 * Displays a circle invitation card. The card holds a QR code encoding the circle id and an expiry
 * seven days ahead, the leader's name from the intent, and the circle's logo and name, which are
 * fetched through CircleViewModel and delivered back in dataObserver. A five-tab CommonTabLayout
 * works as an action bar, and each tab renders the on-screen download layout into a bitmap.
 * Depending on the tab, the bitmap is written as a PNG under DCIM for the in-app share screen,
 * handed to the UMeng share SDK for one platform, or saved and registered with the media store.
 * Writing a file requires write-storage permission. When that permission is missing, it is
 * requested and the tap does nothing else.
 */
package com.mimenia.network.circlePart;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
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
import com.mimenia.network.adapter.CircleMangerAdapter;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.bean.CircleBaseInfoEntity;
import com.mimenia.network.personalCenter.SelectShareCheeseActivity;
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

public class CircleCodeActivity extends AbsLifecycleActivity<CircleViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.cm)
    CommonTabLayout cm;
    @BindView(R.id.download)
    RelativeLayout download;
    @BindView(R.id.circleMainNick)
    TextView circleMainNick;
    @BindView(R.id.share)
    TextView share;

    private WeakReference<CircleCodeActivity> weakReference;
    private CircleMangerAdapter circleMangerAdapter;
    private String circleId;
    private String LeaderName;
    /**
     * These are parallel lists indexed by tab position. initcmBar fills all three in the same
     * order, and the case numbers in the tab listener rely on that order.
     */
    private ArrayList<Integer> selectedIconRes = new ArrayList<>();
    private ArrayList<Integer> unselectedIconRes = new ArrayList<>();
    private ArrayList<String> titleRes = new ArrayList<>();
    /**
     * These tab entries are built from the lists above. The list is created as an ArrayList, which
     * the cast in initcmBar depends on.
     */
    private List<CustomTabEntity> data = new ArrayList<>();
    private Context context = this;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_code;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        weakReference = new WeakReference<>(this);

        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(view -> finish());

        Intent intent = getIntent();
        circleId = intent.getStringExtra("circleId");
        LeaderName = intent.getStringExtra("LeaderName");
        // 604800 seconds is 7 × 86400, so a clock reading of 1000 s gives an expiry of 605800.
        long second = System.currentTimeMillis() / 1000 + 604800;//失效时间7天
        // The payload is three comma-separated fields: the literal circle, the circle id and the
        // expiry in epoch seconds, for example circle,42,605800.
        String code = "circle," + circleId + "," + second;
        circleMainNick.setText("圈主: " + LeaderName);
        // The leader name and the QR code appear at once, while the logo and circle name wait for
        // the view model result.
        showCode(code);
        initUserBaseData();
        initcmBar();
        // Both callbacks run the same switch, so tapping the already selected tab repeats its
        // action instead of being ignored. Positions follow the order of titleRes.
        cm.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        String filePath = shareCheeseFriend();
                        // An empty path means permission was just requested or the write failed,
                        // so no share screen is launched.
                        if (filePath.isEmpty()) {
                            break;
                        }
                        Intent intent = new Intent(context, SelectShareCheeseActivity.class);
                        intent.putExtra("shareImage", filePath);
                        intent.putExtra("shareType", "3");
                        startActivity(intent);
                        break;
                    case 1:
                        share(SHARE_MEDIA.WEIXIN);  //分享到微信
                        break;
                    case 2:
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);//分享到微信朋友圈
                        break;
                    case 3:
                        share(SHARE_MEDIA.QQ);//分享到QQ
                        break;
                    case 4:
                        inDownLoad(download);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
                switch (position) {
                    case 0:
                        String filePath = shareCheeseFriend();
                        if (filePath.isEmpty()) {
                            break;
                        }
                        Intent intent = new Intent(context, SelectShareCheeseActivity.class);
                        intent.putExtra("shareImage", filePath);
                        intent.putExtra("shareType", "3");
                        startActivity(intent);
                        break;
                    case 1:
                        share(SHARE_MEDIA.WEIXIN);  //分享到微信
                        break;
                    case 2:
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);//分享到微信朋友圈
                        break;
                    case 3:
                        share(SHARE_MEDIA.QQ);//分享到QQ
                        break;
                    case 4:
                        inDownLoad(download);
                        break;
                }
            }
        });
    }

    /**
     * Renders the card into a PNG and returns its path. Returns "" when write permission is
     * missing (a request is fired and nothing is written), when the compression fails, or when
     * opening or writing the file throws.
     */
    private String shareCheeseFriend() {
        String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(this, mPermissionList, 1111);
            return "";
        } else {
            // The download layout must already be laid out with a non-zero size, because
            // Bitmap.createBitmap rejects a zero width or height. Calling layout with the view's
            // current bounds keeps its position while draw paints it into the bitmap.
            Bitmap bitmap = Bitmap.createBitmap(download.getWidth(), download.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            download.layout(download.getLeft(), download.getTop(), download.getRight(), download.getBottom());
            download.draw(canvas);
            // The pattern yields fourteen digits. Two saves within the same second therefore get
            // the same name, and the later file replaces the earlier one.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");// 获取当前时间，进一步转化为字符串
            Date date = new Date();
            String bitName = dateFormat.format(date) + ".PNG";
            String FilePath;
            // One device brand gets DCIM/Camera and all others get DCIM directly, both under the
            // external storage root.
            if (Build.BRAND.equals("Xiaomi")) { // 小米手机
                FilePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
            } else {
                FilePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
            }
            File file = new File(FilePath);
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 90 has no effect on the output.
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                    out.flush();
                    out.close();
                    IToast.show("生成图片成功");
                    return FilePath;
                }
                return "";
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return "";
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }

        }
    }

    private void share(SHARE_MEDIA shareMedia) {
        // This uses the same rendering as shareCheeseFriend, but the bitmap goes to UMImage in
        // memory, so no file is written and no storage permission is checked.
        Bitmap bitmap = Bitmap.createBitmap(download.getWidth(), download.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        download.layout(download.getLeft(), download.getTop(), download.getRight(), download.getBottom());
        download.draw(canvas);
        UMImage umImage = new UMImage(this, bitmap);//bitmap文件
        new ShareAction((Activity) context)
                .setPlatform(shareMedia).withMedia(umImage)
                .setCallback(shareListener).share();
    }

    /**
     * Each callback shows a long toast for a result, an error or a cancel; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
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
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish platform flows that return through an
        // activity result, and then report the outcome to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void inDownLoad(View view) {
        String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Without permission, the request is fired and nothing is saved; the save tab has to be
        // tapped again once the permission is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(this, mPermissionList, 1111);
        } else {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");// 获取当前时间，进一步转化为字符串
            Date date = new Date();
            String bitName = dateFormat.format(date) + ".PNG";
            // Unlike shareCheeseFriend, no path comes back to the caller; success shows only as a
            // toast from saveBitmap.
            saveBitmap(bitmap, bitName);
        }
    }

    private void saveBitmap(Bitmap bitmap, String bitName) {
        String FilePath;
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            FilePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {
            FilePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        File file = new File(FilePath);
        // An existing file with the same name is deleted, so the new PNG is written in its place.
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The media store insert and the success toast follow only a successful compress; a
            // false return skips both without any message.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
                out.close();
                // 通知图库更新
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), bitName, null);
                IToast.show("保存成功");
            }
        } catch (FileNotFoundException e) {
            // Failures to open or write the file are printed to the log and the method returns
            // normally.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initUserBaseData() {
        // The result is not returned here. It arrives through the subscriber that dataObserver
        // registers under EVENT_KEY_CIRCLE_GET_CIRCLE_BASE_INFO.
        mViewModel.getCircleBaseInfo(circleId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // Observing with this activity as the lifecycle owner ties delivery of the result to the
        // activity's lifecycle.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_BASE_INFO, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        CircleBaseInfoEntity circleBaseInfoEntity = (CircleBaseInfoEntity) returnResult.getData();
                        Glide.with(this).load(circleBaseInfoEntity.getLogo()).into(ivHeader);
                        // String concatenation turns a null name into the text null instead of
                        // throwing.
                        name.setText("" + circleBaseInfoEntity.getName());
                    } else {
                        // Any failure shows the returned message and then calls AppUtils.exitLogin
                        // with this activity.
                        ToastUtil.errorShortToast(returnResult.getMessage());
                        AppUtils.exitLogin(this);
                    }
                });
    }

    private void initcmBar() {
        // The selected and unselected icon lists hold the same resources, so a tab looks the same
        // in both states.
        selectedIconRes.add(R.mipmap.icon_share_topp);
        selectedIconRes.add(R.mipmap.icon_wechat);
        selectedIconRes.add(R.mipmap.icon_circle_friends);
        selectedIconRes.add(R.mipmap.icon_qqq);
        selectedIconRes.add(R.mipmap.icon_download);

        unselectedIconRes.add(R.mipmap.icon_share_topp);
        unselectedIconRes.add(R.mipmap.icon_wechat);
        unselectedIconRes.add(R.mipmap.icon_circle_friends);
        unselectedIconRes.add(R.mipmap.icon_qqq);
        unselectedIconRes.add(R.mipmap.icon_download);

        titleRes.add("奶酪好友");
        titleRes.add("微信好友");
        titleRes.add("朋友圈");
        titleRes.add("QQ好友");
        titleRes.add("保存图片");

        for (int i = 0; i < titleRes.size(); i++) {
            // Each anonymous entry reads the lists through this captured copy of i, so entry k
            // returns element k of each list.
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
        // setTabData takes an ArrayList; the cast holds because data was created as one.
        cm.setTabData((ArrayList<CustomTabEntity>) data);
    }

    private void showCode(String code) {
        // 250 dp converted to pixels sets the size of the square bitmap, for example 750 px at a
        // density of 3.
        Bitmap bitmap = CodeUtils.createQRCode(code, DensityUtil.dip2px(context, 250));
        ivCode.setImageBitmap(bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields that the rest of this class reads.
        ButterKnife.bind(this);
    }
}
