/*
 * Shows a circle's logo, name and introduction from Intent extras and lets members with role "1"
 * or "2" edit them; any other role gets a read-only screen. A new logo is chosen with the image
 * picker and shown from its local crop path. Next, an upload token is requested through the view
 * model. The token observer builds an OSS client and uploads the file, and on success replaces
 * logo with a presigned public URL. saveData will not submit while logo is still a local path, so
 * saving waits for the upload. A successful edit ends the screen with result code 9008.
 */
package com.mimenia.network.circlePart;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mvvm.base.AbsLifecycleActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.CircleEditEntity;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;
import java.util.List;

public class EditDataActivity extends AbsLifecycleActivity<CircleViewModel> {

    /**
     * These view fields are assigned by EditDataActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, which is why they have package access instead of private.
     */
    ImageView ivCircleLogo;
    RelativeLayout rlCircleLogo;
    TextView circleName;
    ClearEditText editCircleName;
    TextView tvTopicDescribe;
    EditText editContent;
    TextView tvContextNum;
    LinearLayout liContent;
    Button save;
    ImageView back;
    TextView title;
    TextView tvSave;
    RelativeLayout rlTitle;
    ImageView ivEditLogo;

    private Context context = this;
    /**
     * Holds either a remote URL (from the Intent or a finished upload) or a local crop path while
     * an upload is pending; saveData tells the two apart by the "http" prefix.
     */
    String logo;
    String name;
    String introduction;
    String circleId;
    /**
     * Last image picked; the token observer reads its crop path, so it has to be set before the
     * token request goes out, as onActivityResult does.
     */
    private LocalMedia localMedia;
    /**
     * Object name inside the token's prefix: a UUID plus the source file's format name; set back
     * to null when the upload fails.
     */
    private String avatarFileName;
    /**
     * Both are set by the token observer just before the upload starts, and the upload task and
     * its callback read them.
     */
    private OssToken ossToken;
    private OSSClient ossClient;
    private WeakReference<EditDataActivity> weakReference;
    String memberRole;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        // Missing extras leave these fields null; introduction is checked below before use.
        circleId = getIntent().getStringExtra("circle_id");
        logo = getIntent().getStringExtra("circle_logo");
        name = getIntent().getStringExtra("CircleName");
        introduction = getIntent().getStringExtra("CircleIntro");
        memberRole = getIntent().getStringExtra("circle_member_role");
        editCircleName.setText(name);
        ImageUtil.showUrlImageRectangle(context, ivCircleLogo, logo, 8);
        // For a 12-character introduction the counter reads "12/300"; with no extra the editor
        // stays empty and the counter keeps its layout text.
        if (introduction != null) {
            editContent.setText(introduction);
            tvContextNum.setText(introduction.length() + "/300");
        }
        // Roles "1" and "2" get edit mode; the name field asks for focus last, so it ends up
        // focused.
        if (memberRole.equals("1") || memberRole.equals("2")) {
            title.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.VISIBLE);
            save.setVisibility(View.VISIBLE);
            ivEditLogo.setVisibility(View.VISIBLE);
            editContent.setFocusableInTouchMode(true);
            editContent.setFocusable(true);
            editContent.requestFocus();
            editCircleName.setFocusableInTouchMode(true);
            editCircleName.setFocusable(true);
            editCircleName.requestFocus();
            ivCircleLogo.setEnabled(true);
            tvContextNum.setVisibility(View.VISIBLE);
        } else {
            editContent.setFocusable(false);
            editContent.setFocusableInTouchMode(false);
            editCircleName.setFocusable(false);
            editCircleName.setFocusableInTouchMode(false);
            title.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
            save.setVisibility(View.GONE);
            ivCircleLogo.setClickable(false);
            ivEditLogo.setVisibility(View.GONE);
            ivCircleLogo.setEnabled(false);
            tvContextNum.setVisibility(View.INVISIBLE);
        }
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text, so typing "hello" into an empty box shows
                // "5/300"; the 300 is only displayed here, not enforced.
                tvContextNum.setText(s.toString().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Two subscriptions: the upload-token reply, which starts the logo upload, and the circle-edit
     * reply, which closes the screen or reports the error.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(CircleRepository.EVENT_KEY_USER_GET_OSS_TOKEN, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                ossToken = (OssToken) returnResult.getData();
                ossClient = OssUtils.getOssClient(ossToken, context);
                // Uploads the cropped file of the image picked in onActivityResult.
                upLoadCircleLogoImage(localMedia.getCutPath());
            } else {
                ToastUtil.errorShortToast(R.string.error_upload_image);
            }
        });

        registerSubscriber(CircleRepository.EVENT_KRY_CIRCLE_EDIT, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                IToast.show(returnResult.getMessage());
                // 9008 is the result code the caller receives when the edit succeeded.
                setResult(9008,new Intent());
                finish();
            } else {
                // A code of "include_sensitive_words" gets a modal dialog; every other failure is
                // shown as a toast with the server message.
                if (returnResult.getCode().equals("include_sensitive_words")) {
                    new ShowDialog().show5(context, "昵称含有敏感词汇，请重新编辑", "我知道了");
                }else {
                    IToast.show(returnResult.getMessage());
                }
            }
        });

    }

    /**
     * doInBackground only builds the request and hands it to asyncPutObject, returning true once
     * it is queued; the real outcome comes later in the SDK callback, which switches to the UI
     * thread for view work. false, and the toast in onPostExecute, happen only when building or
     * queuing the request throws.
     */
    private void upLoadCircleLogoImage(String locateMedia) {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    // The object key is the token prefix followed by a UUID and the file's format
                    // name, so two uploads do not share a key.
                    avatarFileName = UUIDUtil.getUUID() + OssUtils.getFormatName(locateMedia);
                    PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(),
                            ossToken.getPrefix() + avatarFileName, locateMedia);
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Swapping the local path for this URL is what lets saveData pass its
                            // "http" check.
                            logo = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + avatarFileName);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ImageUtil.showUrlImageRectangle(context, ivCircleLogo, logo, 8);
                                }
                            });

                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException,
                                              ServiceException serviceException) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    avatarFileName = null;
                                    ToastUtil.errorShortToast(R.string.error_upload_image);
                                }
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
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if (!aBoolean) {
                    avatarFileName = null;
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }

            }
        }.execute(locateMedia);
    }

    /**
     * Opens the gallery for exactly one image, cropped 1:1 and compressed. The result comes back
     * to onActivityResult under request code PictureConfig.CHOOSE_REQUEST.
     */
    private void selectImage() {
        // Cropping is enabled, which is why the result is read through getCutPath and not the
        // original file path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                // 每行显示个数
                .imageSpanCount(3)
                // 多选 or 单选
                .selectionMode(PictureConfig.SINGLE)
                // 是否可预览图片
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".JPEG")
                .isZoomAnim(true)  // 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(true)
                .showCropGrid(true)// 设置是否显示裁剪矩形网格 boolean
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 图片滑动一半即可看到上一张是否选中 boolean
                .cropCompressQuality(100)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(false)

                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST matches the code used in selectImage. A null Intent means the picker returned
        // nothing. Single selection means only the first item is used.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            localMedia = list.get(0);
            // The preview switches to the local crop at once, and logo stays a local path until
            // the upload finishes, so saveData blocks until then.
            logo = localMedia.getCutPath();
            ImageUtil.showUrlImageRectangle(context, ivCircleLogo, logo, 8);
            // The token arrives in the token observer in dataObserver, and that observer does the
            // upload.
            mViewModel.getOSSuploadToken("02");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated EditDataActivity_ViewBinding, which fills the view fields and wires
        // clicks on the logo and save views to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_data;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    /**
     * Called only through the debounced listeners set up in EditDataActivity_ViewBinding, for the
     * logo view and the save button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCircleLogo:
                String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

                // Only the write permission is checked. When it is missing, both storage
                // permissions are requested with code 1111 and the picker is not opened on this
                // tap.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, 1111);
                } else {
                    selectImage();
                }
                break;
            case R.id.save:
                saveData();
                break;
        }
    }

    /**
     * Reached from both tvSave and the save button. Outcomes, in order: still uploading (logo not
     * starting with "http"), submit, or empty-name toast.
     */
    public void saveData() {
        if (!logo.startsWith("http")) {
            IToast.show("图片正在上传，请稍后再试");
        } else if (!TextUtils.isEmpty(editCircleName.getText().toString().replace(" ", ""))) {
            CircleEditEntity circleEditEntity = new CircleEditEntity();
            circleEditEntity.setLogo(logo);
            circleEditEntity.setId(circleId);
            circleEditEntity.setName(editCircleName.getText().toString().replace(" ", ""));
            // An empty introduction is not set, so the entity keeps its default value for that
            // field.
            if (!TextUtils.isEmpty(editContent.getText().toString())) {
                circleEditEntity.setIntroduction(editContent.getText().toString());
            }
            mViewModel.circleEdit(circleEditEntity);
        } else {
            IToast.show("圈子名称不可为空");
        }
    }
}
