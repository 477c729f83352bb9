/*
 * Runs the identity-card step of real-name verification: it fetches an OSS upload token on start,
 * lets the user pick a front and a reverse card photo, uploads each one, and sends the resulting
 * URL to the view model for OCR. Server replies come back through the repository event subscribers
 * registered in dataObserver, which fill shared fields (token, client, image URLs, OCR entities)
 * that later steps read. The steps depend on this order: an upload can only build its request
 * after the token reply has set ossToken and ossClient, and submission reads the front OCR result.
 */
package com.mimenia.network.companyCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.companyCenter.bean.IdCardFrontInfoEntity;
import com.mimenia.network.companyCenter.bean.IdCardReverseInfoEntity;
import com.mimenia.network.companyCenter.bean.SubmitRealNameAuthEntity;
import com.mimenia.network.eventbus.RealNameAuthEvent;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.personalCenter.AlreadyRealNameActivity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageChooseUtils;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.wildma.pictureselector.PictureBean;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class RealNameAuthActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {

    EasyTitleBar titleBar;
    ImageView ivIdentityFront;
    TextView tvIdentityFront;
    ImageView ivIdentityReverse;
    TextView tvIdentityReverse;
    TextView tvLegalPersonName;
    TextView tvLegalPersonNum;
    TextView tvLegalPersonGender;
    Button btnSubmitCertification;

    /**
     * Presigned OSS URLs of the two uploaded photos, set in the upload success callback just
     * before OCR is requested; each stays null until its upload finishes.
     */
    private String idCardFrontImage, idCardReverseImage;
    /**
     * Request codes for the image picker. onActivityResult compares against them.
     */
    private static final int ID_CARD_FRONT = 1000;
    private static final int ID_CARD_REVERSE = 2000;
    private IdCardFrontInfoEntity idCardFrontInfoEntity;
    private IdCardReverseInfoEntity idCardReverseInfoEntity;
    /**
     * Both are set together from the token reply and stay null until that reply succeeds;
     * uploadImage dereferences both.
     */
    private OSSClient ossClient;
    private OssToken ossToken;
    private SubmitRealNameAuthEntity submitRealNameAuthEntity;
    /**
     * The field initialiser runs during construction, so this holds the activity itself; it is
     * cast to Activity and FragmentActivity where helpers need those types.
     */
    private Context context = this;
    private WeakReference<RealNameAuthActivity> weakReference;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_auth;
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
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(view -> finish());
        // Requests the upload token as soon as the views exist, so it is normally in place before
        // the user picks a photo; the reply arrives under EVENT_KEY_USER_GET_OSS_TOKEN.
        mViewModel.getOSSuploadToken("04");

    }

    @Override
    protected void dataObserver() {
        // On a successful submission the key "realAuth" is saved as "1" in the "Login_File"
        // preferences and a RealNameAuthEvent is posted before switching to
        // AlreadyRealNameActivity and closing this screen.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_USER_SUBMIT_REAL_NAME_AUTH, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                SharedPreferencesUtils.save2SharedPreferences(context, "Login_File", "realAuth", "1");
                EventBus.getDefault().post(new RealNameAuthEvent());
                Intent intent1 = new Intent(context, AlreadyRealNameActivity.class);
                startActivity(intent1);
                finish();
            } else {
                IToast.show(returnResult2.getMessage());
            }
        });
        // Reverse-side OCR only stores its entity and shows the photo; none of its data goes into
        // the text views or the submission.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_OCR_ID_CARD_REVERSE, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                idCardReverseInfoEntity = (IdCardReverseInfoEntity) returnResult.getData();
                ImageUtil.showSmallRadius((Activity) context, ivIdentityReverse, idCardReverseImage);
                checkEnableOnClick();
            } else {
                IToast.show(returnResult.getMessage());
            }
        });
        // Front-side OCR fills the name, number and gender views; the submit branch reads those
        // views back, not the entity.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_OCR_ID_CARD_FRONT, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                idCardFrontInfoEntity = (IdCardFrontInfoEntity) returnResult.getData();
                ImageUtil.showSmallRadius((Activity) context, ivIdentityFront, idCardFrontImage);
                tvLegalPersonName.setText(idCardFrontInfoEntity.getName());
                tvLegalPersonNum.setText(idCardFrontInfoEntity.getNumber());
                tvLegalPersonGender.setText(idCardFrontInfoEntity.getSex());
                checkEnableOnClick();
            } else {
                IToast.show(returnResult.getMessage());
            }
        });
        // Only a successful reply is handled; otherwise ossToken stays null, and the resulting
        // exception in uploadImage is caught and shown as the upload-error toast.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                ossToken = (OssToken) returnResult.getData();
                ossClient = OssUtils.getOssClient(ossToken, context);
            }
        });

    }

    /**
     * Enables and restyles the submit button once the front OCR entity and the reverse image URL
     * are both set, whichever reply arrives last; nothing here turns it off again.
     */
    private void checkEnableOnClick() {
        if (idCardFrontInfoEntity != null && idCardReverseImage != null) {
            btnSubmitCertification.setEnabled(true);
            btnSubmitCertification.setTextColor(getResources().getColor(R.color.color_orange_cf));
            btnSubmitCertification.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds RealNameAuthActivity_ViewBinding by class name and lets it fill
        // the view fields and attach the listeners that call onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * The image and the caption of a card side open the same picker; the request code passed here
     * is how onActivityResult tells the two sides apart.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivIdentityFront:
            case R.id.tvIdentityFront:
                ImageChooseUtils.imageChoose((FragmentActivity) context, false, ID_CARD_FRONT);
                break;
            case R.id.ivIdentityReverse:
            case R.id.tvIdentityReverse:
                ImageChooseUtils.imageChoose((FragmentActivity) context, false, ID_CARD_REVERSE);
                break;
            case R.id.btn_submit_certification:
                // A new submission object is built on each tap from the current text of the name,
                // number and gender views; the same name and number are also written back into the
                // front OCR entity.
                submitRealNameAuthEntity = new SubmitRealNameAuthEntity();
                submitRealNameAuthEntity.setRealName(tvLegalPersonName.getText().toString().trim());
                idCardFrontInfoEntity.setName(tvLegalPersonName.getText().toString().trim());
                submitRealNameAuthEntity.setAddress(idCardFrontInfoEntity.getAddress());
                submitRealNameAuthEntity.setBirthday(idCardFrontInfoEntity.getBirth());
                submitRealNameAuthEntity.setCardFront(idCardFrontImage);
                submitRealNameAuthEntity.setCardBack(idCardReverseImage);
                String sex = tvLegalPersonGender.getText().toString().trim();
                // Only the two recognised gender labels map to a code, "0" or "1"; any other text,
                // including an empty view, leaves gender null.
                String gender = null;
                if (sex.equals("男")) {
                    gender = "0";
                } else if (sex.equals("女")) {
                    gender = "1";
                }
                submitRealNameAuthEntity.setGender(gender);
                submitRealNameAuthEntity.setIdCard(tvLegalPersonNum.getText().toString().trim());
                idCardFrontInfoEntity.setNumber(tvLegalPersonNum.getText().toString().trim());
                mViewModel.submitRealNameAuth(submitRealNameAuthEntity);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a null Intent is the only case skipped.
        if (requestCode == ID_CARD_FRONT) {
            if (data != null) {
                // The picker returns a PictureBean under the "picture_result" extra; its file path
                // is uploaded, tagged with the same request code.
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                String path = pictureBean.getPath();
                uploadImage(path, ID_CARD_FRONT);

            }
        } else if (requestCode == ID_CARD_REVERSE) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                String path = pictureBean.getPath();
                uploadImage(path, ID_CARD_REVERSE);
            }
        }
    }

    /**
     * Uploads one local file and, when the upload succeeds, requests OCR for the side given by
     * type. The AsyncTask only starts the OSS request; the upload itself completes in the SDK
     * callback.
     */
    private void uploadImage(String path, int type) {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... params) {
                try {
                    // A random UUID name keeps each upload distinct; the object key is the token's
                    // prefix plus that name, and the same key is used again to presign the URL.
                    String ImageFileName = UUIDUtil.getUUID() + ".jpg";
                    PutObjectRequest putObjectRequest = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + ImageFileName,
                            path);
                    // asyncPutObject returns without waiting, so the boolean below only says
                    // whether the request could be built and started.
                    ossClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // The presigned URL, not the local path, is what the OCR request and
                            // the later submission carry.
                            String imageUrl = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + ImageFileName);
                            if (type == ID_CARD_FRONT) {
                                idCardFrontImage = imageUrl;
                                //传给后台进行OCR识别
                                mViewModel.ocrIdentityFront(imageUrl);
                            } else if (type == ID_CARD_REVERSE) {
                                idCardReverseImage = imageUrl;
                                //传给后台进行OCR识别
                                mViewModel.ocrIdentityReverse(imageUrl);
                            }

                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                        }
                    });
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // False shows the upload-error toast; true shows nothing, since the upload outcome
                // arrives later in the callback.
                if (!aBoolean) {
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }

}
