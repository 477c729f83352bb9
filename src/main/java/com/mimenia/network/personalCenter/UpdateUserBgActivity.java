/*
 * Shows a user's homepage background image full screen and lets the owner replace it. The button
 * opens a single-image picker with a 2:1 crop. The cropped file is previewed and an OSS upload
 * token is requested from the view model. When the token arrives through the subscriber set up in
 * dataObserver, an OSS client is built and the file is uploaded from an AsyncTask. On upload
 * success, the object's public URL is sent to the server; on server success, an
 * UpdateUserBgImageEvent is posted and the screen closes. A failed token request, OSS upload or
 * server call shows an error toast and makes the button visible again.
 */
package com.mimenia.network.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.mvvm.base.AbsLifecycleActivity;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.UpdateUserBgImageEvent;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.androidman.SuperButton;

public class UpdateUserBgActivity extends AbsLifecycleActivity<PersonalViewModel> {

    private Context context = this;
    PhotoView ivUserHomePageBg;
    SuperButton tvUpdateBg;
    /**
     * Image URL the caller passes under "user_center_bg"; it is loaded only when non-empty.
     */
    private String imageBg;
    private WeakReference<UpdateUserBgActivity> weakReference;
    /**
     * Holds the picked image from onActivityResult until the token callback uploads its cut path.
     */
    private LocalMedia localMedia;
    private OssToken ossToken;
    private OSSClient ossClient;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        imageBg = getIntent().getStringExtra("user_center_bg");
        String text = getIntent().getStringExtra("user_center_bg_visitor");
        // When the caller passes "visitor" under "user_center_bg_visitor", the update button is
        // hidden and the screen is view-only.
        if (!TextUtils.isEmpty(text) && text.equals("visitor")) {
            tvUpdateBg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(imageBg)) {
            Glide.with(this).load(imageBg).into(ivUserHomePageBg);
        }

        // Tapping anywhere on the photo closes the screen.
        ivUserHomePageBg.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * UpdateUserBgActivity_ViewBinding routes tvUpdateBg clicks here.
     */
    public void onViewClicked() {
        selectImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:   //相册选取
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // selectImage allows exactly one image, so the first entry is the chosen one.
                    // Its cut path is the cropped file, because cropping is enabled.
                    localMedia = selectList.get(0);
                    Glide.with(this).load(localMedia.getCutPath()).into(ivUserHomePageBg);

                    // The button stays hidden while the token request and upload run, so a second
                    // pick cannot start. The failure paths show it again.
                    tvUpdateBg.setVisibility(View.GONE);
                    // The token result arrives through the EVENT_KEY_USER_GET_OSS_TOKEN_6
                    // subscriber in dataObserver.
                    mViewModel.getOSSuploadToken6("02");

                    break;
            }
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN_6, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        ossToken = (OssToken) returnResult.getData();
                        //获取OSS 请先从服务端获取Token
                        ossClient = OssUtils.getOssClient(ossToken, context);
                        // Uploads the cropped file stored by onActivityResult.
                        uploadImage(localMedia.getCutPath());
                    } else {
                        ToastUtil.errorShortToast(R.string.error_upload_image);
                        tvUpdateBg.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * doInBackground builds the object key and queues the put on the OSS client; onPostExecute
     * runs on the UI thread.
     */
    private void uploadImage(String path) {
        new AsyncTask<String, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    //获取文件名
                    String ImageFileName = UUIDUtil.getUUID() + OssUtils.getFormatName(path);


                    // 构造上传请求。
                    PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + ImageFileName, path);
                    // asyncPutObject returns at once. true therefore means only that the put was
                    // queued. The error toast below covers exceptions while building the request;
                    // the upload's own failure is reported in onFailure.
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            //图片URl
                            String url = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + ImageFileName);
                            com.mvvm.http.HttpHelper.getInstance()
                                    .create(ApiService.class)
                                    .uploadPersonalHomePageBg(StaticMembers.TOKEN, StaticMembers.USER_ID, url)
                                    .compose(RxSchedulers.io_main())
                                    .subscribeWith(new RxSubscriber<ReturnResult2>() {
                                        @Override
                                        public void onSuccess(ReturnResult2 returnResult) {
                                            if (returnResult.isSuccess()) {
                                                // The new URL is posted to EventBus subscribers
                                                // before this screen finishes.
                                                EventBus.getDefault().post(new UpdateUserBgImageEvent(url));
                                                UpdateUserBgActivity.this.finish();
                                            } else {
                                                ToastUtil.errorShortToast(R.string.error_upload_image);
                                                tvUpdateBg.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        @Override
                                        public void onFailure(String msg, int code) {
                                            ToastUtil.errorShortToast(R.string.error_upload_image);
                                            tvUpdateBg.setVisibility(View.VISIBLE);
                                        }
                                    });
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // The toast and the visibility change are posted to the UI thread
                            // rather than run on whatever thread delivers this callback.
                            UpdateUserBgActivity.this.runOnUiThread(() -> {
                                ToastUtil.errorShortToast(R.string.error_upload_image);
                                tvUpdateBg.setVisibility(View.VISIBLE);
                            });
                        }
                    });
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // false means only that the catch above ran while the request was being built or
                // queued.
                if (!result) {
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }


    /**
     * Gallery pick of one image, with no camera entry, 2:1 free-style cropping, rotation, scaling
     * and compression. The result comes back to onActivityResult under CHOOSE_REQUEST.
     */
    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(2, 1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .previewEggs(true)
                .cropCompressQuality(100)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_user_bg;
    }

    @Override
    protected int getScreenMode() {
        return 4;
    }
}
