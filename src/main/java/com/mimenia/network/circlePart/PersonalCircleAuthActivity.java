/*
 * Runs the screen where a user submits personal real-name authentication for one circle, using
 * ID-card photos or an already verified profile. At start it asks the view model for an
 * object-storage upload token and for the user's profile. Tapping an ID-card image opens a picture
 * chooser; the chosen file is uploaded in uploadImage, and its public URL is stored and sent for
 * OCR. OCR and profile results come back through the subscribers in dataObserver, which fill the
 * form and enable the submit button. initCertificationInfo then builds the request from the form
 * and submits it with the circle id; on success two EventBus events are posted and the screen
 * closes.
 */
package com.mimenia.network.circlePart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.mimenia.network.circlePart.event.CircleAuthSuccessEvent;
import com.mimenia.network.circlePart.event.UpdateUserCircleListEvent;
import com.mimenia.network.companyCenter.UserInfoDetailsEntity;
import com.mimenia.network.companyCenter.bean.IdCardFrontInfoEntity;
import com.mimenia.network.companyCenter.bean.IdCardReverseInfoEntity;
import com.mimenia.network.companyCenter.bean.SubmitRealNameAuthEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.ImageChooseUtils;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.mimenia.network.utils.isID;
import com.wildma.pictureselector.PictureBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for one circle's personal authentication; each server reply reaches it through a
 * registerSubscriber key in dataObserver rather than as a return value.
 */
public class PersonalCircleAuthActivity extends AbsLifecycleActivity<CircleViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.ivCircleLogo)
    CircleImageView ivCircleLogo;
    @BindView(R.id.tvCircleName)
    TextView tvCircleName;
    @BindView(R.id.ivIdentityFront)
    ImageView ivIdentityFront;
    @BindView(R.id.tvIdentityFront)
    TextView tvIdentityFront;
    @BindView(R.id.ivIdentityReverse)
    ImageView ivIdentityReverse;
    @BindView(R.id.tvIdentityReverse)
    TextView tvIdentityReverse;
    @BindView(R.id.tvLegalPersonName)
    TextView tvLegalPersonName;
    @BindView(R.id.tvCertificateType)
    TextView tvCertificateType;
    @BindView(R.id.tvLegalPersonNum)
    TextView tvLegalPersonNum;
    @BindView(R.id.tvLegalPersonGender)
    TextView tvLegalPersonGender;
    @BindView(R.id.tvUserAuthInfoTip)
    TextView tvUserAuthInfoTip;
    @BindView(R.id.btn_submit_certification)
    Button btnSubmitCertification;
    @BindView(R.id.llFrontTips)
    LinearLayout llFrontTips;
    @BindView(R.id.llReverseTips)
    LinearLayout llReverseTips;

    /**
     * Held as a Context but cast to Activity and FragmentActivity where helpers need those types;
     * it is the activity itself.
     */
    private Context context = this;
    /**
     * Request codes given to the picture chooser and reused as the upload type, so
     * onActivityResult and the upload callback can tell front from reverse.
     */
    private static final int ID_CARD_FRONT = 1000;
    private static final int ID_CARD_REVERSE = 2000;
    /**
     * Public URLs of the uploaded ID-card images, set only in the upload success callback; a
     * non-null value means that side's upload finished.
     */
    private String idCardFrontImage, idCardReverseImage;
    private String circleId, circleName, circleLogo;
    private WeakReference<PersonalCircleAuthActivity> weakReference;
    /**
     * OCR results for the uploaded images; the front one supplies address, birth date and sex at
     * submit time.
     */
    private IdCardFrontInfoEntity idCardFrontInfoEntity;
    private IdCardReverseInfoEntity idCardReverseInfoEntity;
    private SubmitRealNameAuthEntity submitRealNameAuthEntity;
    /**
     * Filled by the token subscriber; uploadImage reads both, so an upload started before the
     * token arrives fails inside its try block and shows the upload error toast.
     */
    private OssToken ossToken;
    private OSSClient ossClient;
    /**
     * The current user's profile; when its real-auth flag is "1" it can replace the ID-card data
     * at submit time.
     */
    private UserInfoDetailsEntity userInfoDetailsEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_circle_auth;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // Requested up front so the upload client exists before the user can pick an image; the
        // reply arrives on EVENT_KEY_USER_GET_OSS_TOKEN_2.
        mViewModel.getOSSuploadToken2("04");
        // Extras read by these exact keys; each is null when the caller leaves it out.
        circleId = getIntent().getStringExtra("circle_id");
        circleName = getIntent().getStringExtra("CircleName");
        circleLogo = getIntent().getStringExtra("circle_logo");
        Glide.with(this).load(circleLogo).into(ivCircleLogo);
        tvCircleName.setText(circleName);
        initGetUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void initGetUserInfo(){
       // The reply is handled by the EVENT_KEY_CIRCLE_GET_USER_INFO subscriber, which may prefill
       // the whole form.
       mViewModel.getUserInfo(StaticMembers.USER_ID);
    }

    @SuppressLint("NewApi")
    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Submit reply: on success it posts two events so other screens can refresh, closes this
        // one, then shows the success toast; on failure it shows the server message.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_SUBMIT_PERSONAL_CIRCLE_AUTH, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                EventBus.getDefault().post(new CircleAuthSuccessEvent());
                EventBus.getDefault().post(new UpdateUserCircleListEvent());
                finish();
                IToast.show("提交认证成功，等待系统审核");
            } else {
                IToast.show(returnResult.getMessage());
            }
        });
        // Reverse OCR reply: the URL shown here was stored just before the OCR request, so it is
        // present when this runs.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_OCR_ID_CARD_REVERSE, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                idCardReverseInfoEntity = (IdCardReverseInfoEntity) returnResult.getData();
                ImageUtil.showSmallRadius((Activity) context, ivIdentityReverse, idCardReverseImage);
                checkEnableOnClick();
            } else {
                IToast.show(returnResult.getMessage());
            }
        });
        // Front OCR reply: name, sex and number are written into the text views, and
        // initCertificationInfo later reads the name and number back from them.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_OCR_ID_CARD_FRONT, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                idCardFrontInfoEntity = (IdCardFrontInfoEntity) returnResult.getData();
                ImageUtil.showSmallRadius((Activity) context, ivIdentityFront, idCardFrontImage);
                tvLegalPersonName.setText(idCardFrontInfoEntity.getName());
                     tvLegalPersonGender.setText(idCardFrontInfoEntity.getSex());
                tvLegalPersonNum.setText(idCardFrontInfoEntity.getNumber());
                checkEnableOnClick();
            } else {
                IToast.show(returnResult.getMessage());
            }
        });
        // A failed token reply is ignored, which leaves ossToken and ossClient null.
        registerSubscriber(CircleRepository.EVENT_KEY_USER_GET_OSS_TOKEN_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                ossToken = (OssToken) returnResult.getData();
                ossClient = OssUtils.getOssClient(ossToken, context);
            }
        });
        // Profile reply: only when the real-auth flag equals "1" are the form fields filled from
        // the profile, both image taps disabled so no new upload can start, the tips hidden and
        // submit enabled.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_USER_INFO, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                userInfoDetailsEntity=(UserInfoDetailsEntity)returnResult.getData();
                if(userInfoDetailsEntity.getRealAuth().equals("1")){
                    Glide.with(context).load(userInfoDetailsEntity.getCardFront()).into(ivIdentityFront);
                    Glide.with(context).load(userInfoDetailsEntity.getCardBack()).into(ivIdentityReverse);
                    tvLegalPersonName.setText(userInfoDetailsEntity.getRealName());
                    tvLegalPersonNum.setText(userInfoDetailsEntity.getIdCard());
                    tvUserAuthInfoTip.setText("您已实名认证，系统已为您自动填充信息");
                    // Gender is worked out from the ID number by isID.judgeGender rather than
                    // taken from the profile.
                    tvLegalPersonGender.setText(isID.judgeGender(userInfoDetailsEntity.getIdCard()));
                    ivIdentityFront.setEnabled(false);
                    ivIdentityReverse.setEnabled(false);
                    llFrontTips.setVisibility(View.GONE);
                    llReverseTips.setVisibility(View.GONE);
                    btnSubmitCertification.setEnabled(true);
                    btnSubmitCertification.setTextColor(getResources().getColor(R.color.color_orange_cf));
                    btnSubmitCertification.setBackground(getResources().getDrawable(R.mipmap.icon_save_bg_normal));
                }
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate; it fills the @BindView fields and wires @OnClick
        // through PersonalCircleAuthActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Called from both OCR subscribers, so the button turns on once front OCR data and the reverse
     * image URL both exist, whichever finishes last; it never turns the button off.
     */
    private void checkEnableOnClick() {
        if (idCardFrontInfoEntity != null
                && idCardReverseImage != null) {
            btnSubmitCertification.setEnabled(true);
            btnSubmitCertification.setTextColor(getResources().getColor(R.color.color_orange_cf));
            btnSubmitCertification.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
        }
    }

    /**
     * Routes by request code only; resultCode is not checked, and a null data Intent, as when the
     * chooser is cancelled without a result, does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ID_CARD_FRONT) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                uploadImage(pictureBean.getPath(), ID_CARD_FRONT);
            }
        } else if (requestCode == ID_CARD_REVERSE) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                uploadImage(pictureBean.getPath(), ID_CARD_REVERSE);
            }
        }
    }

    /**
     * One handler for all three views: submit builds the request, and the two images open the
     * chooser with the matching request code.
     */
    @OnClick({R.id.btn_submit_certification,R.id.ivIdentityFront, R.id.ivIdentityReverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_certification:
                initCertificationInfo();
                break;
            case R.id.ivIdentityFront:
                ImageChooseUtils.imageChoose((FragmentActivity) context, false, ID_CARD_FRONT);
                break;
            case R.id.ivIdentityReverse:
                ImageChooseUtils.imageChoose((FragmentActivity) context, false, ID_CARD_REVERSE);
                break;
        }
    }
    /**
     * Builds the request from the displayed name and number, so prefilled, OCR or edited text is
     * what gets sent.
     */
    private void initCertificationInfo(){
        submitRealNameAuthEntity=new SubmitRealNameAuthEntity();
        submitRealNameAuthEntity.setRealName(tvLegalPersonName.getText().toString().trim());
        submitRealNameAuthEntity.setIdCard(tvLegalPersonNum.getText().toString().trim());
        // The ID-card path needs front OCR data and both uploaded URLs; the edited name and number
        // are copied back into the OCR entity first.
        if (idCardFrontInfoEntity != null
                && idCardFrontImage != null
                && idCardReverseImage != null) {
            idCardFrontInfoEntity.setNumber(tvLegalPersonNum.getText().toString().trim());
            idCardFrontInfoEntity.setName(tvLegalPersonName.getText().toString().trim());
            submitRealNameAuthEntity.setAddress(idCardFrontInfoEntity.getAddress());
            submitRealNameAuthEntity.setBirthday(idCardFrontInfoEntity.getBirth());
            submitRealNameAuthEntity.setCardFront(idCardFrontImage);
            submitRealNameAuthEntity.setCardBack(idCardReverseImage);
            // OCR sex text maps to a code: "男" becomes "0", "女" becomes "1", and anything else
            // sends null.
            String gender=idCardFrontInfoEntity.getSex();
            if(gender.equals("男")){
                gender="0";
            }
            else if(gender.equals("女")){
                gender="1";
            }
            else {
                gender=null;
            }
            submitRealNameAuthEntity.setGender(gender);
        }
        else {
            // Without complete card data, a verified profile supplies address, birthday, card URLs
            // and gender; otherwise a toast asks for more data and nothing is sent.
            if(userInfoDetailsEntity!=null&&userInfoDetailsEntity.getRealAuth().equals("1")){
                submitRealNameAuthEntity.setAddress(userInfoDetailsEntity.getAddress());
                submitRealNameAuthEntity.setBirthday(userInfoDetailsEntity.getBirthday());
                submitRealNameAuthEntity.setCardFront(userInfoDetailsEntity.getCardFront());
                submitRealNameAuthEntity.setCardBack(userInfoDetailsEntity.getCardBack());
                submitRealNameAuthEntity.setGender(userInfoDetailsEntity.getGender());
            }
            else {
                IToast.show("请完善认证资料");
                return;
            }
        }
        mViewModel.submitPersonalCircleRealNameAuth(circleId, submitRealNameAuthEntity);
    }

    /**
     * The background task only builds and queues the upload, so doInBackground returns true as
     * soon as asyncPutObject is called; a real transfer failure is reported through onFailure, not
     * onPostExecute.
     */
    private void uploadImage(String path, int type) {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    // A random UUID name under the token's prefix gives each upload its own object
                    // key.
                    String ImageFileName = UUIDUtil.getUUID() + ".jpg";
                    PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() +
                            ImageFileName, path);
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                            // The public URL is built from the same bucket and key used for the
                            // upload; this URL is what OCR reads and what the submit request
                            // carries.
                            String imageUrl = ossClient.presignPublicObjectURL
                                    (ossToken.getBucketName(), ossToken.getPrefix() + ImageFileName);
                            // The URL field is set before the OCR call, so the OCR subscriber can
                            // show the image from it.
                            if (type == ID_CARD_FRONT) {
                                idCardFrontImage = imageUrl;
                                mViewModel.ocrIdentityFront(imageUrl);
                            } else if (type == ID_CARD_REVERSE) {
                                idCardReverseImage = imageUrl;
                                mViewModel.ocrIdentityReverse(imageUrl);
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                            // Posted to the UI thread because the toast is shown from the storage
                            // client's callback.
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
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // false only when building or queuing the request threw, for example when no token
                // has arrived yet.
                if (!result) {
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }

}
