/*
 * Runs the first step of creating or changing a company homepage: the user picks a business
 * licence image, the image is uploaded to Alibaba Cloud OSS, and the uploaded image's URL is sent
 * for licence recognition. The recognized fields fill the form and are then passed on to
 * CreateCompanyHomepage2Activity. Control moves through events: onViewClicked opens the picker
 * with request code 21, onActivityResult stores the picture and asks the view model for an upload
 * token, the token observer builds the OSS client and calls uploadImage, and the upload callback
 * requests recognition, whose result observer fills the form. The fields pictureBean, ossToken,
 * ossClient, imageUrl and data carry state between these steps, and each is set before the step
 * that reads it.
 */
package com.mimenia.network.companyCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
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
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.companyCenter.bean.CreateCompanyHomepageInfoEntity;
import com.mimenia.network.companyCenter.bean.LicenseInfoEntity;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.utils.ImageChooseUtils;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.wildma.pictureselector.PictureBean;

import java.lang.ref.WeakReference;

import top.androidman.SuperButton;

/**
 * 创建企业首页 step 1
 */

public class CreateCompanyHomepageActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {
    // ============ EasyTitleBar ============
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;

    // ============ 营业执照 ============
    @BindView(R.id.ivBusinessLicense)
    ImageView ivBusinessLicense;
    @BindView(R.id.tvUpLoadBusinessLicense)
    TextView tvUpLoadBusinessLicense;

    // ============ 各种 EditText ============
    @BindView(R.id.tvCompanyName)
    AppCompatEditText tvCompanyName;
    @BindView(R.id.tvCompanyLegalPerson)
    AppCompatEditText tvCompanyLegalPerson;
    @BindView(R.id.tvCompanyCapital)
    AppCompatEditText tvCompanyCapital;
    @BindView(R.id.tvCompanyEstablishDate)
    AppCompatEditText tvCompanyEstablishDate;
    @BindView(R.id.tvCompanyAddress)
    AppCompatEditText tvCompanyAddress;
    @BindView(R.id.tvCompanyOrganizationCode)
    AppCompatEditText tvCompanyOrganizationCode;

    @BindView(R.id.tvNextStep)
    SuperButton tvNextStep;


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_company_homepage;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    /**
     * Activity context used for the picker, the intent and image loading; it is assigned when the
     * object is built, so every callback can use it.
     */
    private Context context = this;


    private String companyId;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        // A non-empty companyId switches the title to the change-information text; the id,
        // possibly null, is forwarded unchanged to step 2 when Next is tapped.
        companyId = getIntent().getStringExtra("companyId");
        if (!TextUtils.isEmpty(companyId)) {
            titleBar.setTitle("变更企业信息");
        }

        // A fresh entity each time the views are initialized; it is filled only on Next, so the
        // fields are read as they stand at that moment.
        createCompanyHomepageInfoEntity = new CreateCompanyHomepageInfoEntity();

    }

    private WeakReference<CreateCompanyHomepageActivity> weakReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * 创建组织 step 2 需要的
     */
    private CreateCompanyHomepageInfoEntity createCompanyHomepageInfoEntity;


    @OnClick({R.id.tvNextStep, R.id.tvUpLoadBusinessLicense})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNextStep:
                // Name, address, capital, date, legal person and organization code come from the
                // edit fields, trimmed, so user edits are kept. Type and credit code come from the
                // recognition result in data. For example, if the user edits the code field after
                // recognition, code holds the edited text while creditCode still holds the
                // recognized value. data is assigned only by a successful recognition event.
                createCompanyHomepageInfoEntity.setOrgType("1");//企业认证
                createCompanyHomepageInfoEntity.setAddress(tvCompanyAddress.getText().toString().trim());
                createCompanyHomepageInfoEntity.setCapital(tvCompanyCapital.getText().toString().trim());
                createCompanyHomepageInfoEntity.setName(tvCompanyName.getText().toString().trim());

                createCompanyHomepageInfoEntity.setType(data.getCompanyType());
                createCompanyHomepageInfoEntity.setCreditCode(data.getCreditCode());
                createCompanyHomepageInfoEntity.setEstablishDate(tvCompanyEstablishDate.getText().toString().trim());
                createCompanyHomepageInfoEntity.setLegalPerson(tvCompanyLegalPerson.getText().toString().trim());
                createCompanyHomepageInfoEntity.setCode(tvCompanyOrganizationCode.getText().toString().trim());
                // imageUrl is set when an upload succeeds, which happens before recognition is
                // requested for that image.
                createCompanyHomepageInfoEntity.setLicense(imageUrl);

                Intent intent = new Intent(context, CreateCompanyHomepage2Activity.class);
                intent.putExtra("createCompanyHomepageInfo", createCompanyHomepageInfoEntity);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
                break;
            case R.id.tvUpLoadBusinessLicense:
                // Request code 21 is what onActivityResult matches to pick up the chosen picture.
                ImageChooseUtils.imageChoose((FragmentActivity) context, false, 21);
                break;
        }
    }

    private PictureBean pictureBean;

    /**
     * 选择营业执照图片后，先获取 oss 上传权限
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 21 is handled and resultCode is not checked, so any return carrying data
        // stores picture_result and starts the token request.
        switch (requestCode) {
            case 21:
                if (data != null) {
                    pictureBean = data.getParcelableExtra("picture_result");
                    // The upload begins only when the token event arrives in dataObserver, which
                    // reads the pictureBean stored just above.
                    mViewModel.getOSSuploadToken("04");
                }
                break;
        }
    }

    private LicenseInfoEntity data;

    @Override
    protected void dataObserver() {
        // A successful recognition shows the uploaded image, fills the form fields from the result
        // and makes the Next button clickable and blue; an unsuccessful result leaves the form and
        // button as they were.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_GET_LICENSE_INFO, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                data = (LicenseInfoEntity) result.getData();
                ImageUtil.showSmallRadius((Activity) context, ivBusinessLicense, imageUrl);
                tvUpLoadBusinessLicense.setText("重新上传营业执照");
                tvCompanyName.setText(data.getCompanyName());
                tvCompanyAddress.setText(data.getAddress());
                tvCompanyCapital.setText(data.getCapital());
                tvCompanyEstablishDate.setText(data.getEstablishDate());
                tvCompanyLegalPerson.setText(data.getLegalPerson());
                // The organization code field is filled with the credit code, and whatever the
                // user leaves there is sent as code on Next.
                tvCompanyOrganizationCode.setText(data.getCreditCode());
                tvNextStep.setButtonClickable(true);
                tvNextStep.setColorNormal(getResources().getColor(R.color.btn_blue_normal));
            }
        });

        //获取oss上传权限
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN, ReturnResult.class).observe(this, returnResult -> {
            // A new OSS client is built from every token, then the stored picture's path is
            // uploaded; a failed token result stops the chain here with no upload and no message.
            if (returnResult.isSuccess()) {
                ossToken = (OssToken) returnResult.getData();
                ossClient = OssUtils.getOssClient(ossToken, context);
                uploadImage(pictureBean.getPath());
            }
        });
    }

    private OSSClient ossClient;

    private OssToken ossToken;

    private String imageUrl;

    private String type;

    /**
     * Starts the upload from a background thread; on success the object's URL is stored in
     * imageUrl and sent for licence recognition, whose result arrives in the licence info
     * observer.
     */
    private void uploadImage(String path) {

        new AsyncTask<String, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    // The object key is the token's prefix followed by a random UUID and the
                    // format name OssUtils takes from the path, so two uploads of the same file
                    // get different keys.
                    String fileName = UUIDUtil.getUUID() + OssUtils.getFormatName(path);
                    PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + fileName, path);
                    // asyncPutObject returns at once. A true result only means the request was
                    // queued, so the toast in onPostExecute reports only exceptions thrown while
                    // queuing; a failed upload shows the same toast from onFailure.
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Runs on an OSS callback thread, not the main thread; the URL is
                            // built from the same bucket and key as the put request.
                            imageUrl = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + fileName);
                            mViewModel.ocrDetectionBusinessLicense(imageUrl);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // Failure callbacks also arrive off the main thread, so the toast is
                            // posted with runOnUiThread.
                            runOnUiThread(() -> ToastUtil.errorShortToast(R.string.error_upload_image));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);

                // onPostExecute runs on the main thread, so this toast can be shown directly.
                if (!result) {
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }

}
