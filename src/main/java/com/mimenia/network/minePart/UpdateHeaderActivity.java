/*
 * Shows a user's head image full screen and, for the owner, lets them pick, crop and upload a new
 * one. A tap on the update button checks the storage permission and opens the picture picker.
 * onActivityResult then previews the cropped image, hides the buttons and asks the view model for
 * an upload token. The token arrives through the observer in dataObserver, which builds the OSS
 * client and calls uploadImage. The upload's success callback sends the new URL to the user-info
 * endpoint; when the server accepts it, the screen finishes and posts an
 * UpdateUserHeaderImageEvent. Token, upload and save failures call showUploadFailed, which
 * restores the buttons.
 */
package com.mimenia.network.minePart;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.mimenia.network.eventbus.UpdateUserHeaderImageEvent;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import top.androidman.SuperButton;

public class UpdateHeaderActivity extends AbsLifecycleActivity<PersonalViewModel> {

    @BindView(R.id.ivHeaderImage)
    PhotoView ivHeaderImage;
    @BindView(R.id.tvUpdateHeader)
    SuperButton tvUpdateHeader;
    @BindView(R.id.btnCancel)
    SuperButton btnCancel;
    @BindView(R.id.btnMakeSure)
    SuperButton btnMakeSure;
    /**
     * URL from the "headImageUrl" extra; when it is empty or missing, Glide is skipped and nothing
     * is loaded.
     */
    private String headerImage;
    private WeakReference<UpdateHeaderActivity> weakReference;
    /**
     * The picked image; it stays null until onActivityResult, and the token observer uploads only
     * when it is set.
     */
    private LocalMedia localMedia;
    /**
     * Both this and ossToken come from the latest token result and are read inside uploadImage's
     * background work and callbacks.
     */
    private OSSClient ossClient;
    private OssToken ossToken;
    /**
     * The field initializer runs during construction, so this equals the activity itself; it is
     * used for the OSS client and the permission request.
     */
    private Context context = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        headerImage = getIntent().getStringExtra("headImageUrl");


        // A "visitor" type hides the update button, so the image can only be viewed; any other or
        // missing type keeps it.
        String type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("visitor")) {
                tvUpdateHeader.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(headerImage)) {
            Glide.with(this).load(headerImage).into(ivHeaderImage);
        }


        // A tap anywhere on the photo closes the screen, just as the cancel button does.
        ivHeaderImage.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                finish();
            }
        });

    }


    /**
     * The token arrives asynchronously. The upload starts only when an image has already been
     * picked. An unsuccessful token result after a pick shows the upload error.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN, ReturnResult.class)
                .observe(this, (data) -> {
                    // Each successful result replaces the client, so a retry through btnMakeSure
                    // uses a freshly built one.
                    if (data.isSuccess()) {
                        ossToken = (OssToken) data.getData();
                        ossClient = OssUtils.getOssClient(ossToken, context);
                        if (localMedia != null) {
                            uploadImage(localMedia.getCutPath());
                        }
                    } else if (localMedia != null) {
                        showUploadFailed();
                    }
                });
    }

    /** The upload or the save failed: the error is shown and the buttons come back for a retry. */
    private void showUploadFailed() {
        ToastUtil.errorShortToast(R.string.error_upload_image);
        tvUpdateHeader.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        btnMakeSure.setVisibility(View.VISIBLE);
    }

    //修改用户头像
    private void uploadImage(String path) {

        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    // The key is a random UUID plus the suffix OssUtils.getFormatName gives for
                    // the path, placed under the token's prefix, so each upload lands at a new
                    // key.
                    String ImageFileName = UUIDUtil.getUUID() + OssUtils.getFormatName(path);
                    PutObjectRequest putBitmapMogoRunPaperRequest = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + ImageFileName, path);
                    // asyncPutObject returns at once and reports later through the callbacks, so
                    // the true returned below means only that the request was queued.
                    ossClient.asyncPutObject(putBitmapMogoRunPaperRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            //修改用户信息
                            String imageUrl = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + ImageFileName);
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("headerImg", imageUrl);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The body is the JSON object {"headerImg": url}, sent with the stored
                            // token and user id.
                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), (jsonObject.toString()));
                            HttpHelper.getInstance().create(ApiService.class).changUserInfoDetails(StaticMembers.TOKEN, StaticMembers.USER_ID, requestBody)
                                    .compose(RxSchedulers.io_main())
                                    .subscribeWith(new RxSubscriber<ReturnResult2>() {
                                        @Override
                                        public void onSuccess(ReturnResult2 data) {
                                            if (data.isSuccess()) {
                                                // finish() only schedules the close, so the event
                                                // carrying the new URL still reaches any subscriber.
                                                finish();
                                                EventBus.getDefault().post(new UpdateUserHeaderImageEvent(imageUrl));
                                            } else {
                                                showUploadFailed();
                                            }
                                        }

                                        @Override
                                        public void onFailure(String errorMessage, int errorCode) {
                                            showUploadFailed();
                                        }
                                    });
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // This callback can run off the main thread, so the view changes are
                            // posted to it.
                            runOnUiThread(() -> showUploadFailed());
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
                // Only an exception while building or queuing the request lands here; it shows the
                // toast but leaves the buttons hidden.
                if (!result) {
                    ToastUtil.errorShortToast(R.string.error_upload_image);

                }
            }
        }.execute(path);
    }

    /**
     * 选择相册
     */
    private void selectImage() {
        // Picks one image from the gallery or camera and crops it to a 1:1 square shown with a
        // circular mask, as JPEG. Request code PictureConfig.CHOOSE_REQUEST is matched in
        // onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(PictureMimeType.JPEG)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .previewEggs(true)
                .cropCompressQuality(100)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // Single-select mode means the result holds one item; its cut path is the
                    // cropped file, used both for the preview and for the upload.
                    localMedia = result.get(0);

                    Glide.with(this).load(localMedia.getCutPath()).into(ivHeaderImage);

                    // The upload starts once this token result reaches the observer in
                    // dataObserver.
                    mViewModel.getOSSuploadToken("02");

                    // The buttons stay hidden while the upload runs, so it cannot be started
                    // twice; showUploadFailed brings them back.
                    tvUpdateHeader.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                    btnMakeSure.setVisibility(View.GONE);

                    break;
            }
        }
    }

    @OnClick({R.id.tvUpdateHeader, R.id.btnCancel, R.id.btnMakeSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnMakeSure:
                // Asks for a fresh token; the observer uploads only if an image was already
                // picked, so with none picked nothing visible happens.
                mViewModel.getOSSuploadToken("02");
                break;
            case R.id.tvUpdateHeader: {
                String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                //增加权限判断
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
//动态申请权限
                    ActivityCompat.requestPermissions((Activity) context, mPermissionList, 1);
                } else {
                    selectImage();
                }

            }
            break;
            case R.id.btnCancel:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // grantResults follows the order of mPermissionList, so index 0 is the read
            // permission; an empty array means the request was cancelled.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectImage();
            } else {
                Toast.makeText(this, "访问被拒绝！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_header;
    }

    @Override
    protected int getScreenMode() {
        return 4;
    }
}
