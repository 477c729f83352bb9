/*
 * Collects a company's certification for a circle from three photos: a business licence and both
 * sides of an identity card. Each picked photo is uploaded to Alibaba OSS under a random name, and
 * its public URL is sent to the view model for OCR. The OCR results come back through the
 * subscribers registered in dataObserver, which fill the form and call checkEnableOnClick.
 * Submitting copies the form text, the stored URLs and the licence entity into a
 * SubmitCompanyCircleAuthEntity. The OSS token requested in initViews has to arrive before any
 * upload can succeed, because both upload methods build their request from ossToken and ossClient.
 */
package com.mimenia.network.circlePart;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.circlePart.bean.SubmitCompanyCircleAuthEntity;
import com.mimenia.network.circlePart.event.CircleAuthSuccessEvent;
import com.mimenia.network.circlePart.event.UpdateUserCircleListEvent;
import com.mimenia.network.companyCenter.bean.IdCardFrontInfoEntity;
import com.mimenia.network.companyCenter.bean.IdCardReverseInfoEntity;
import com.mimenia.network.companyCenter.bean.LicenseInfoEntity;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageChooseUtils;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.wildma.pictureselector.PictureBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class CompanyCircleAuthActivity extends AbsLifecycleActivity<CircleViewModel> {
    /**
     * Holds this activity, so the casts to Activity and FragmentActivity further down always
     * succeed.
     */
    private Context context = this;
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.ivCircleLogo)
    CircleImageView ivCircleLogo;
    @BindView(R.id.tvCircleName)
    TextView tvCircleName;
    @BindView(R.id.ivBusinessLicense)
    ImageView ivBusinessLicense;
    @BindView(R.id.tvUpLoadBusinessLicense)
    TextView tvUpLoadBusinessLicense;
    @BindView(R.id.ivIdentityFront)
    ImageView ivIdentityFront;
    @BindView(R.id.tvIdentityFront)
    TextView tvIdentityFront;
    @BindView(R.id.ivIdentityReverse)
    ImageView ivIdentityReverse;
    @BindView(R.id.tvIdentityReverse)
    TextView tvIdentityReverse;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvCompanyLegalPerson)
    TextView tvCompanyLegalPerson;
    @BindView(R.id.tvCompanyCapital)
    TextView tvCompanyCapital;
    @BindView(R.id.tvCompanyEstablishDate)
    TextView tvCompanyEstablishDate;
    @BindView(R.id.tvCompanyAddress)
    TextView tvCompanyAddress;
    @BindView(R.id.tvCompanyOrganizationCode)
    TextView tvCompanyOrganizationCode;
    @BindView(R.id.tvLegalPersonName)
    TextView tvLegalPersonName;
    @BindView(R.id.tvLegalPersonNum)
    TextView tvLegalPersonNum;
    @BindView(R.id.btn_submit_certification)
    Button btnSubmitCertification;
    /**
     * Set only for the business-licence result (request code 21); the identity card results read
     * their PictureBean inline.
     */
    private PictureBean pictureBean;
    /**
     * Public URL of the uploaded business licence, set in uploadImage's onSuccess. The licence OCR
     * subscriber displays it, and submitCircleAuth sends it as the licence.
     */
    private String imageUrl;
    private OssToken ossToken;
    private OSSClient ossClient;
    private String circleId;
    private String circleName;
    private String circleLogo;
    /**
     * The URLs of the identity card images are stored before their OCR call is made, so the
     * matching subscriber can show the image once recognition succeeds.
     */
    private String idCardFrontImage;
    private String idCardReverseImage;
    /**
     * The OCR result entities stay null until their subscriber reports success. checkEnableOnClick
     * tests them for null.
     */
    private IdCardFrontInfoEntity idCardFrontInfoEntity;
    private IdCardReverseInfoEntity idCardReverseInfoEntity;
    /**
     * Licence OCR result. submitCircleAuth reads creditCode and companyType straight from it
     * instead of from the views.
     */
    private LicenseInfoEntity data;
    /**
     * Picker request codes, used alongside the literal 21 for the licence. onActivityResult sends
     * each one to the matching upload path, and uploadImage2 also uses it as the type.
     */
    private static final int ID_CARD_FRONT = 1000;
    private static final int ID_CARD_REVERSE = 2000;
    private WeakReference<CompanyCircleAuthActivity> weakReference;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_circle_auth;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });
        // Requests the upload token early so ossToken and ossClient are ready by the time the user
        // picks a photo. The answer arrives in the EVENT_KEY_USER_GET_OSS_TOKEN_3 subscriber.
        mViewModel.getOSSuploadToken3("04");
        // Extras supplied by the caller. circleId is only used when submitting; the name and logo
        // are only displayed.
        circleId = getIntent().getStringExtra("circle_id");
        circleName = getIntent().getStringExtra("CircleName");
        circleLogo = getIntent().getStringExtra("circle_logo");
        Glide.with(this).load(circleLogo).into(ivCircleLogo);
        tvCircleName.setText(circleName);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // On success the screen closes and two events are posted so other screens can refresh. On
        // failure the server's message is shown and the form stays as it is.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_SUBMIT_COMPANG_CIRCLE_AUTH, ReturnResult2.class).observe(this, tReturnResult -> {
            if (tReturnResult.isSuccess()) {
                finish();
                EventBus.getDefault().post(new CircleAuthSuccessEvent());
                EventBus.getDefault().post(new UpdateUserCircleListEvent());
                IToast.show("提交认证成功，等待系统审核");
            }else {
                IToast.show(tReturnResult.getMessage());
            }
        });
        // The reverse-side OCR only stores its entity and shows the image; no form field is filled
        // from it.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_OCR_ID_CARD_REVERSE, ReturnResult.class).observe(this, new Observer<ReturnResult<IdCardReverseInfoEntity>>() {
            @Override
            public void onChanged(ReturnResult<IdCardReverseInfoEntity> idCardReverseInfoEntityReturnResult) {
                if (idCardReverseInfoEntityReturnResult.isSuccess()) {
                    idCardReverseInfoEntity = idCardReverseInfoEntityReturnResult.getData();
                    ImageUtil.showSmallRadius((Activity) context, ivIdentityReverse, idCardReverseImage);
                    checkEnableOnClick();
                } else {
                    IToast.show(idCardReverseInfoEntityReturnResult.getMessage());
                }
            }
        });
        // The front-side OCR fills the legal person's name and number. submitCircleAuth later
        // compares that name and sends the number.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_OCR_ID_CARD_FRONT, ReturnResult.class).observe(this, new Observer<ReturnResult<IdCardFrontInfoEntity>>() {
            @Override
            public void onChanged(ReturnResult<IdCardFrontInfoEntity> idCardFrontInfoEntityReturnResult) {
                if (idCardFrontInfoEntityReturnResult.isSuccess()) {
                    idCardFrontInfoEntity = idCardFrontInfoEntityReturnResult.getData();
                    ImageUtil.showSmallRadius((Activity) context, ivIdentityFront, idCardFrontImage);
                    tvLegalPersonName.setText(idCardFrontInfoEntity.getName());
                    tvLegalPersonNum.setText(idCardFrontInfoEntity.getNumber());
                    checkEnableOnClick();
                } else {
                    IToast.show(idCardFrontInfoEntityReturnResult.getMessage());
                }
            }
        });
        // The licence OCR fills the company fields shown to the user. The whole entity is also
        // kept in data for the values that are not displayed.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_COMPANY_GET_LICENSE_INFO, ReturnResult.class).observe(this, new Observer<ReturnResult<LicenseInfoEntity>>() {
            @Override
            public void onChanged(ReturnResult<LicenseInfoEntity> licenseInfoEntityReturnResult) {
                if (licenseInfoEntityReturnResult.isSuccess()) {
                    data = licenseInfoEntityReturnResult.getData();
                    ImageUtil.showSmallRadius((Activity) context, ivBusinessLicense, imageUrl);
                    tvCompanyName.setText(data.getCompanyName());
                    tvCompanyAddress.setText(data.getAddress());
                    tvCompanyCapital.setText(data.getCapital());
                    tvCompanyEstablishDate.setText(data.getEstablishDate());
                    tvCompanyLegalPerson.setText(data.getLegalPerson());
                    tvCompanyOrganizationCode.setText(data.getCreditCode());
                    checkEnableOnClick();
                } else {
                    IToast.show(licenseInfoEntityReturnResult.getMessage());
                }
            }
        });
        // If the token request fails, ossToken and ossClient stay null. Any later upload then
        // throws inside doInBackground and shows the upload error toast.
        registerSubscriber(CircleRepository.EVENT_KEY_USER_GET_OSS_TOKEN_3, ReturnResult.class).observe(this, tReturnResult -> {
            if (tReturnResult.isSuccess()) {
                ossToken = (OssToken) tReturnResult.getData();
                ossClient = OssUtils.getOssClient(ossToken, context);
            }
        });
    }

    /**
     * The submit button is enabled and restyled once the front OCR entity, the reverse image URL
     * and the licence entity are all non-null. Nothing in this class disables it again.
     */
    private void checkEnableOnClick() {
        if(idCardFrontInfoEntity!=null&&idCardReverseImage!=null&&data!=null){
            btnSubmitCertification.setEnabled(true);
            btnSubmitCertification.setTextColor(getResources().getColor(R.color.color_orange_cf));
            btnSubmitCertification.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 21 comes from the licence picker. A null Intent, as when nothing is
        // returned, skips the upload.
        if (requestCode == 21 && data != null) {
            pictureBean = data.getParcelableExtra("picture_result");
            uploadImage(pictureBean.getPath());
        }
        // The identity card request code is passed on as the type, so the upload callback knows
        // which URL field to fill and which OCR call to make.
        if (requestCode == ID_CARD_FRONT) {
            if (data != null) {
                uploadImage2(((PictureBean) data.getParcelableExtra("picture_result")).getPath(), ID_CARD_FRONT);
            }
        } else if (requestCode == ID_CARD_REVERSE) {
            if (data != null) {
                uploadImage2(((PictureBean) data.getParcelableExtra("picture_result")).getPath(), ID_CARD_REVERSE);
            }
        }
    }

    @OnClick({R.id.ivBusinessLicense, R.id.ivIdentityFront, R.id.ivIdentityReverse, R.id.btn_submit_certification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBusinessLicense:
                // The request code given here is the one that comes back to onActivityResult.
                ImageChooseUtils.imageChoose((FragmentActivity) context, false, 21);
                break;
            case R.id.ivIdentityFront:
                ImageChooseUtils.imageChoose((FragmentActivity) context, false, ID_CARD_FRONT);
                break;
            case R.id.ivIdentityReverse:
                ImageChooseUtils.imageChoose((FragmentActivity) context, false, ID_CARD_REVERSE);
                break;
            case R.id.btn_submit_certification:
                submitCircleAuth();
                break;
        }
    }

    private void submitCircleAuth() {
        // Blocks submission while either OCR result is missing. For example, if the licence was
        // recognised but the card front was not, the legal person name is empty and the prompt is
        // shown.
        if(TextUtils.isEmpty(tvCompanyName.getText().toString().trim())|TextUtils.isEmpty(tvLegalPersonName.getText().toString().trim())){
            IToast.show("请完善认证资料");
            return;
        }
        // The legal person on the licence must match the name read from the identity card after
        // trimming. A difference only in leading or trailing spaces passes; different inner
        // spacing fails.
        if(!tvCompanyLegalPerson.getText().toString().trim().equals(tvLegalPersonName.getText().toString().trim())){
            IToast.show("识别的营业执照和法人身份证，法人姓名一致");
            return;
        }
        // Most values are copied from the trimmed view text, but creditCode and enterpriseType
        // come from data, and the three image fields come from the stored URLs.
        SubmitCompanyCircleAuthEntity submitCompanyCircleAuthEntity = new SubmitCompanyCircleAuthEntity();
        submitCompanyCircleAuthEntity.setCapital(tvCompanyCapital.getText().toString().trim());
        submitCompanyCircleAuthEntity.setCreditCode(data.getCreditCode());
        submitCompanyCircleAuthEntity.setEstablishDate(tvCompanyEstablishDate.getText().toString().trim());
        submitCompanyCircleAuthEntity.setLegalPerson(tvCompanyLegalPerson.getText().toString().trim());
        submitCompanyCircleAuthEntity.setLegalIdcard(tvLegalPersonNum.getText().toString().trim());
        submitCompanyCircleAuthEntity.setLicense(imageUrl);
        submitCompanyCircleAuthEntity.setIdcardFront(idCardFrontImage);
        submitCompanyCircleAuthEntity.setIdcardBack(idCardReverseImage);
        submitCompanyCircleAuthEntity.setEnterpriseType(data.getCompanyType());
        submitCompanyCircleAuthEntity.setEnterpriseName(tvCompanyName.getText().toString().trim());
        submitCompanyCircleAuthEntity.setEnterpriseAddress(tvCompanyAddress.getText().toString().trim());
        // The result comes back through the EVENT_KEY_CIRCLE_SUBMIT_COMPANG_CIRCLE_AUTH
        // subscriber.
        mViewModel.submitCompanyCircleAuth(circleId,submitCompanyCircleAuthEntity);
    }

    /**
     * 上传图片
     */
    private void uploadImage2(String path, int type) {
        // doInBackground only queues an asynchronous put. Its true or false result therefore
        // reports whether the request could be built, not whether the upload finished. The upload
        // outcome arrives through the OSS callback instead.
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    // The object name is a UUID with a fixed .jpg suffix whatever the source
                    // format; uploadImage takes the extension from the path instead.
                    String ImageFileName = UUIDUtil.getUUID() + ".jpg";
                    // This throws when ossToken or ossClient is still null, for example when the
                    // photo is picked before the token arrives. The exception is caught below, and
                    // onPostExecute then shows the error.
                    PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + ImageFileName, path);
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // The URL is built from the same bucket and prefix-plus-name as the
                            // put, so it points at the object just stored.
                            String imageUrl = ossClient.presignPublicObjectURL(ossToken.getBucketName(),
                                    ossToken.getPrefix() + ImageFileName);
                            // A type other than the two card codes stores nothing and starts no
                            // OCR.
                            if(type==ID_CARD_FRONT){
                                idCardFrontImage = imageUrl;
                                mViewModel.ocrIdentityFront(imageUrl);
                            }else if(type==ID_CARD_REVERSE){
                                idCardReverseImage = imageUrl;
                                mViewModel.ocrIdentityReverse(imageUrl);
                            }
                        }

                        // A failed put shows the upload error and leaves the earlier URL and form
                        // fields unchanged.
                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            runOnUiThread(() -> ToastUtil.errorShortToast(R.string.error_upload_image));
                        }
                    });
                    // Means only that the request was queued.
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                super.onPostExecute(isSuccess);
                // onPostExecute runs on the main thread, so the toast is shown directly here,
                // whereas the OSS callbacks go through runOnUiThread.
                if (!isSuccess) {
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }

    /**
     * 上传图片
     */
    private void uploadImage(String path) {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    // Unlike the card uploads, the extension is taken from the source path through
                    // OssUtils.getFormatName.
                    String imageFileName = UUIDUtil.getUUID() + OssUtils.getFormatName(path);
                    PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + imageFileName, path);
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Overwrites any earlier licence URL, so picking a new photo replaces
                            // what submitCircleAuth will send.
                            imageUrl = ossClient.presignPublicObjectURL(ossToken.getBucketName(),
                                    ossToken.getPrefix() + imageFileName);
                            // Starts licence recognition; the result reaches the
                            // EVENT_KEY_CIRCLE_COMPANY_GET_LICENSE_INFO subscriber.
                            mViewModel.ocrDetectionBusinessLicense(imageUrl);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // A failed put keeps the previous imageUrl and the previously filled
                            // company fields.
                            runOnUiThread(() -> ToastUtil.errorShortToast(R.string.error_upload_image));
                        }
                    });
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                super.onPostExecute(isSuccess);
                if (!isSuccess) {
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }
}
