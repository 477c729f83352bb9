/*
 * Second step of creating or changing a company homepage: it collects the legal person's identity
 * either from an agent or from the logged-in user's stored data. In agent mode the user uploads
 * both ID-card photos and verifies a phone by SMS code; legal-person mode reuses the name, ID
 * number and card images saved in preferences. A picked photo goes from onActivityResult to
 * uploadImage, which uploads it with the client built from the upload token, stores the resulting
 * URL and asks the view model for OCR. The OCR observers then show the image, and the front one
 * also fills in name and number. onViewClicked writes a LegalInfo into the entity received by
 * intent and submits it, and the result observer opens the company homepage.
 */
package com.mimenia.network.companyCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.parse.ParseException;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.companyCenter.bean.CompanyId;
import com.mimenia.network.companyCenter.bean.CreateCompanyHomepageInfoEntity;
import com.mimenia.network.companyCenter.bean.IdCardFrontInfoEntity;
import com.mimenia.network.companyCenter.bean.IdCardReverseInfoEntity;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.utils.DeviceIdUtil;
import com.mimenia.network.utils.ImageChooseUtils;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.PhoneNumUtils;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.mimenia.network.utils.isID;
import com.mimenia.network.view.CountDownTextView;
import com.wildma.pictureselector.PictureBean;

import java.lang.ref.WeakReference;

import top.androidman.SuperButton;

public class CreateCompanyHomepage2Activity extends AbsLifecycleActivity<CompanyCenterViewModel> {
  EasyTitleBar titleBar;
  RadioButton rbAgent;
  RadioGroup rgIdentity;
  ImageView ivIdentityFront;
  ImageView ivIdentityReverse;
  RadioButton rbLegalPerson;
  TextView tvIdentityFront;
  AppCompatEditText tvLegalPersonName;
  AppCompatEditText tvLegalPersonNum;
  TextView tvIdentityReverse;
  TextView tvCompanyLegalPersonName;
  TextView tvCompanyLegalPersonNum;
  SuperButton btnCreateCompanyHomepage;
  SuperButton btnCreateCompanyLastStep;
  LinearLayout llAgent;
  LinearLayout llLegalPerson;
  AppCompatEditText edtLegalPhone;
  CountDownTextView countDownTextView;
  AppCompatEditText edtLegalPhoneAuthCode;
  private WeakReference<CreateCompanyHomepage2Activity> weakReference;
  private Context context = this;
  /**
   * Request codes passed to the image chooser; onActivityResult matches them and passes the same
   * value to uploadImage as its type, which picks which URL field and OCR call to use.
   */
  private static final int ID_CARD_FRONT = 1000;
  private static final int ID_CARD_REVERSE = 2000;
  /**
   * Entity handed over by the previous step; submission sets its legal info in place, and when it
   * is null no legal info is attached before the view-model call.
   */
  private CreateCompanyHomepageInfoEntity createCompanyHomepageInfo;
  private IdCardFrontInfoEntity idCardFrontInfoEntity;
  private OSSClient ossClient;
  private OssToken ossToken;
  /**
   * URLs of the uploaded card photos, set only in the upload success callback and sent as the card
   * images in agent mode.
   */
  private String idCardFrontImage;
  private String idCardReverseImage;
  /**
   * A non-empty value means an existing company is being changed: it swaps the title and button
   * text and makes submission call changCompanyHomepage instead of createCompanyHomepage.
   */
  private String companyId;
  /**
   * These four come from the "Login_File" preferences in initViews and are used only in
   * legal-person mode.
   */
  private String realName;
  private String idCardNumber;
  private String idCardFront;
  private String idCardBack;

  @Override
  protected int getScreenMode() {
    return 0;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_create_company_homepage2;
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    weakReference = new WeakReference<>(this);
    loadManager.showSuccess();
    titleBar.setBackImageRes(R.mipmap.black);
    titleBar.getBackLayout().setOnClickListener(v -> finish());
    createCompanyHomepageInfo = (CreateCompanyHomepageInfoEntity) getIntent().getSerializableExtra("createCompanyHomepageInfo");
    companyId = getIntent().getStringExtra("companyId");
    if (!TextUtils.isEmpty(companyId)) {
      titleBar.setTitle("变更企业信息");
      btnCreateCompanyHomepage.setText("提交变更");
    }
    // The stored name and number read in this listener are loaded further down in initViews; that
    // is in time because the listener runs only when the user changes the selection.
    rgIdentity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb_agent:
            llAgent.setVisibility(View.VISIBLE);
            llLegalPerson.setVisibility(View.GONE);
            break;
          case R.id.rb_legal_person:
            llAgent.setVisibility(View.GONE);
            llLegalPerson.setVisibility(View.VISIBLE);
            tvCompanyLegalPersonName.setText(realName);
            tvCompanyLegalPersonNum.setText(idCardNumber);
            // These locals re-read the text just set, so the button is enabled only when both
            // stored values are non-empty; if either is empty, the button keeps whatever state it
            // had.
            String realName = tvCompanyLegalPersonName.getText().toString().trim();
            String idCardNumber = tvCompanyLegalPersonNum.getText().toString().trim();
            if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCardNumber)) {
              btnCreateCompanyHomepage.setButtonClickable(true);
              btnCreateCompanyHomepage.setColorNormal(getResources().getColor(R.color.btn_blue_normal));
            }
            break;
          default:
            break;
        }
      }
    });
    // Requests an upload token at start so a client exists before a photo is picked; ossToken and
    // ossClient are set only by the token observer in dataObserver.
    mViewModel.getOSSuploadToken2("04");

    realName = SharedPreferencesUtils.getFromSharedPreferences(context, "Login_File", "realName");
    idCardNumber = SharedPreferencesUtils.getFromSharedPreferences(context, "Login_File", "idCard");
    idCardFront = SharedPreferencesUtils.getFromSharedPreferences(context, "Login_File", "cardFront");
    idCardBack = SharedPreferencesUtils.getFromSharedPreferences(context, "Login_File", "cardBack");

    initListener();
  }

  private void initListener() {
    //获取验证码
    countDownTextView.setOnClickListener(v -> {
      String phone = edtLegalPhone.getText().toString().trim();
      if (!TextUtils.isEmpty(phone)) {
        if (PhoneNumUtils.isPhone(context, phone)) {
          countDownTextView.start();
          mViewModel.sendSmsVerification(phone, DeviceIdUtil.getDeviceId(context));
        } else {
          countDownTextView.reset();
          ToastUtil.errorShortToast("请填写正确格式的法人手机号");
        }
      } else {
        countDownTextView.reset();
        ToastUtil.errorShortToast("请填写法人手机号");
      }
    });

    edtLegalPhoneAuthCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a code of exactly six characters enables the submit button, so five or seven
        // characters leave it disabled; the watcher runs whichever identity option is selected.
        if (s.length() == 6) {
          btnCreateCompanyHomepage.setColorNormal(getResources().getColor(R.color.btn_blue_normal));
          btnCreateCompanyHomepage.setButtonClickable(true);
        } else {
          btnCreateCompanyHomepage.setColorNormal(getResources().getColor(R.color.btn_blue_pressed));
          btnCreateCompanyHomepage.setButtonClickable(false);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override
  protected void dataObserver() {
    // On success, opens the homepage of the company whose ID the server returned, with role "1",
    // and finishes this screen so Back does not return to the form.
    registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_CREATE_HOMPAGE, ReturnResult.class).observe(this, returnResult -> {
      if (returnResult.isSuccess()) {
        ToastUtil.successShortToast(returnResult.getMessage());
        CompanyId companyId = (CompanyId) returnResult.getData();
        Intent createComanyHomepageIntent = new Intent(context, CompanyHomepageActivity.class);
        createComanyHomepageIntent.putExtra("companyId", companyId.getId());
        createComanyHomepageIntent.putExtra("userCompanyRole", "1");
        startActivity(createComanyHomepageIntent);
        finish();
      } else {
        ToastUtil.errorShortToast(returnResult.getMessage());
      }
    });

    registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_OCR_SMS, ReturnResult2.class).observe(this, returnResult -> {
      if (returnResult.isSuccess()) {
        ToastUtil.successShortToast(returnResult.getMessage());
      } else {
        ToastUtil.errorShortToast(returnResult.getMessage());
      }
    });

    // Reverse-side OCR is used only as confirmation that the image is accepted; the photo is
    // shown, and the extracted data is not copied anywhere.
    registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_OCR_ID_CARD_REVERSE, ReturnResult.class).observe(this, returnResult -> {
      if (returnResult.isSuccess()) {
        IdCardReverseInfoEntity idCardReverseInfoEntity = (IdCardReverseInfoEntity) returnResult.getData();
        ImageUtil.showSmallRadius((Activity) context, ivIdentityReverse, idCardReverseImage);
      } else {
        ToastUtil.errorShortToast(returnResult.getMessage());
      }
    });

    // Front-side OCR fills the editable name and number fields, which the user can still correct
    // before submitting.
    registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_OCR_ID_CARD_FRONT, ReturnResult.class).observe(this, returnResult -> {
      if (returnResult.isSuccess()) {
        idCardFrontInfoEntity = (IdCardFrontInfoEntity) returnResult.getData();
        ImageUtil.showSmallRadius((Activity) context, ivIdentityFront, idCardFrontImage);
        tvLegalPersonName.setText(idCardFrontInfoEntity.getName());
        tvLegalPersonNum.setText(idCardFrontInfoEntity.getNumber());
      } else {
        ToastUtil.errorShortToast(returnResult.getMessage());
      }
    });

    // If the token request fails, both fields stay null, and the next click in onViewClicked
    // requests a token again.
    registerSubscriber(CompanyCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN_2, ReturnResult.class).observe(this, returnResult -> {
      if (returnResult.isSuccess()) {
        ossToken = (OssToken) returnResult.getData();
        ossClient = OssUtils.getOssClient(ossToken, context);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  public void onViewClicked(View view) {
    // Any click on a handled view first re-requests the token when no client exists yet; this does
    // not wait for the result before going on.
    if (ossToken == null || ossClient == null) {
      mViewModel.getOSSuploadToken("04");
    }
    switch (view.getId()) {
      case R.id.btn_create_company_homepage:
        if (rbAgent.isChecked()) {
          // A null ConstantState on either image is treated as no photo shown yet.
          Drawable.ConstantState ivIdentityFrontDrawable = ivIdentityFront.getDrawable().getCurrent().getConstantState();
          Drawable.ConstantState ivIdentityReverseDrawable = ivIdentityReverse.getDrawable().getCurrent().getConstantState();
          if (ivIdentityFrontDrawable == null || ivIdentityReverseDrawable == null) {
            ToastUtil.errorShortToast("请上传身份证图片");
            return;
          }
          // If validation throws ParseException, its message is shown and the remaining checks
          // still run.
          try {
            if (!isID.IDCardValidate(tvLegalPersonNum.getText().toString().trim())) {
              ToastUtil.errorShortToast("身份证号码格式错误");
              return;
            }
          } catch (ParseException e) {
            e.printStackTrace();
            ToastUtil.errorShortToast(e.getMessage());
          }
          // The phone and code are checked only for being non-empty here; the six-character rule
          // is applied through the button state.
          String phone = edtLegalPhone.getText().toString().trim();
          String phoneAuthCode = edtLegalPhoneAuthCode.getText().toString().trim();
          if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phoneAuthCode)) {
            ToastUtil.errorShortToast("请填写法人手机号或验证码");
            return;
          }
          if (createCompanyHomepageInfo != null) {
            CreateCompanyHomepageInfoEntity.LegalInfo legalInfo = new CreateCompanyHomepageInfoEntity.LegalInfo();
            legalInfo.setIdcard(tvLegalPersonNum.getText().toString().trim());
            legalInfo.setIdcardFront(idCardFrontImage);
            legalInfo.setIdcardBack(idCardReverseImage);
            legalInfo.setName(tvLegalPersonName.getText().toString().trim());
            legalInfo.setPhone(phone);
            legalInfo.setEquipmentCode(DeviceIdUtil.getDeviceId(context));
            legalInfo.setVerificationCode(phoneAuthCode);
            createCompanyHomepageInfo.setLegal(legalInfo);
          }
        }
        // Legal-person mode sends the stored identity with no phone, device code or verification
        // code.
        if (rbLegalPerson.isChecked()) {
          if (createCompanyHomepageInfo != null) {
            CreateCompanyHomepageInfoEntity.LegalInfo legalInfo = new CreateCompanyHomepageInfoEntity.LegalInfo();
            legalInfo.setIdcard(idCardNumber);
            legalInfo.setIdcardFront(idCardFront);
            legalInfo.setIdcardBack(idCardBack);
            legalInfo.setName(realName);
            createCompanyHomepageInfo.setLegal(legalInfo);
          }
        }
        if (!TextUtils.isEmpty(companyId)) {
          mViewModel.changCompanyHomepage(companyId, createCompanyHomepageInfo);
        } else {
          mViewModel.createCompanyHomepage(createCompanyHomepageInfo);
        }
        break;
      case R.id.btn_create_company_last_step:
        finish();
        break;
      case R.id.ivIdentityFront:
        // Opens the image chooser with the side's request code; the picked picture comes back in
        // onActivityResult.
        ImageChooseUtils.imageChoose((FragmentActivity) context, false, ID_CARD_FRONT);
        break;
      case R.id.ivIdentityReverse:
        ImageChooseUtils.imageChoose((FragmentActivity) context, false, ID_CARD_REVERSE);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result is handled only when an Intent came back; its "picture_result" extra supplies the
    // local file path to upload.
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

  private void uploadImage(String path, int type) {
    // doInBackground only builds and queues the upload through asyncPutObject, so true means the
    // request was queued, not that the upload finished.
    new AsyncTask<String, Void, Boolean>() {

      @Override
      protected Boolean doInBackground(String... strings) {
        try {
          // A fresh UUID plus the extension-derived format name, under the token's prefix, gives
          // each upload its own object key.
          String ImageFileName = UUIDUtil.getUUID() + OssUtils.getFormatName(path);
          PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + ImageFileName, path);
          ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
              // The public URL of the uploaded object is stored for the chosen side and sent to
              // OCR; the OCR observer later shows the image from that stored URL.
              String resultUrl = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + ImageFileName);
              if (type == ID_CARD_FRONT) {
                idCardFrontImage = resultUrl;
                mViewModel.ocrIdentityFront(resultUrl);
              } else if (type == ID_CARD_REVERSE) {
                idCardReverseImage = resultUrl;
                mViewModel.ocrIdentityReverse(resultUrl);
              }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
              // Posted to the UI thread so the toast is shown there, whatever thread the SDK calls
              // back on.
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
      protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // False only if building or queueing the request threw. An OSS failure reported later to
        // onFailure shows the same error from there.
        if (!success) {
          ToastUtil.errorShortToast(R.string.error_upload_image);
        }
      }
    }.execute(path);
  }
}
