/*
 * Lets a newly registered user pick an avatar, nickname, birthday and sex, upload the avatar to
 * Alibaba Cloud OSS and submit the profile through the view model. Picking an image returns
 * through onActivityResult, which asks the view model for an upload token. The token event
 * observed in dataObserver builds an OSSClient and starts the upload, whose success callback
 * replaces heardimage with the uploaded image's URL. Pressing the open-main button sends
 * heardimage with the other fields, and the result event stores the nickname and avatar locally,
 * passes the JPush registration id to BindAurora and opens MainActivity. A title-bar menu lets the
 * user skip straight to MainActivity.
 */
package com.mimenia.network.loginRegisterPart;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.utils.ImageChooseUtils;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.wildma.pictureselector.PictureBean;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import top.androidman.SuperButton;

public class SetUserInfoActivity extends AbsLifecycleActivity<LoginRegisterViewModel> {

    EasyTitleBar titleBar;
    ImageView ivUserHeaderImage;
    TextView tvNickName;
    EditText edtNickName;
    RelativeLayout rlNickname;
    TextView tvBirthday;
    RelativeLayout rlBirthday;
    TextView tvXingbei;
    TextView tvSetBirthday;
    RadioButton maleRb;
    RadioButton famaleRb;
    RadioGroup sexRg;
    RelativeLayout rlXingbie;
    SuperButton btnOpenMain;
    /**
     * Last image returned by the picker. It is set in onActivityResult and read by the token
     * observer, which uploads from its path.
     */
    private PictureBean pictureBean;
    private OSSClient ossClient;
    private OssToken ossToken;
    /**
     * Alias of this, used where an inner class needs the activity as a Context.
     */
    private SetUserInfoActivity context = this;
    private PutObjectResult putObjectResult;
    private String avatarFileName;
    /**
     * Avatar URL. It starts from the launching intent's heardimage extra and is replaced only when
     * an upload's async callback succeeds. putUserInfo sends this value, and the success observer
     * stores it.
     */
    private String heardimage;
    /**
     * Kept in a field so the success observer saves the same nickname that was submitted, not
     * whatever the input holds later.
     */
    private String nickName;
    private WeakReference<SetUserInfoActivity> weakReference;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference(this);
        loadManager.showSuccess();
        // Adds a right-hand text menu to the title bar. Tapping it opens MainActivity and finishes
        // this screen, so back does not return here.
        TextView rightTextView = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text(getString(R.string.tiaoguo_set_info))
                .paddingleft(15).paddingright(15)
                .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        startActivity(new Intent(context, MainActivity.class));
                        finish();
                    }
                }).createText();
        titleBar.addRightView(rightTextView);

        heardimage = getIntent().getStringExtra("heardimage");
        ImageUtil.showSmallRadius(context, ivUserHeaderImage, heardimage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and wires onViewClicked through SetUserInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivUserHeaderImage:
                // Request code 21 is the value onActivityResult checks for, so the two must change
                // together.
                ImageChooseUtils.imageChoose(context, true, 21);
                break;
            case R.id.tvSetBirthday:
                //日期选择框
                showDatePickDialog(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // For example, choosing 20 May 1990 gives month 4, which is shown as
                        // 1990年5月20日.
                        tvSetBirthday.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日");//一定要加1
                    }
                }, tvSetBirthday.getText().toString());
                break;
            case R.id.btn_open_main:
                nickName = edtNickName.getText().toString().trim();
                String birthday = tvSetBirthday.getText().toString().trim();
                // Either field being empty after trimming stops the request. The avatar is not
                // checked and may still be the intent value.
                if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(birthday)) {
                    ToastUtil.errorShortToast("请输入昵称或生日");
                } else {
                    // Sex is sent as a string: 0 for male or when neither button is checked, 1 for
                    // female.
                    int sex = 0;
                    if (maleRb.isChecked())
                        sex = 0;
                    else if (famaleRb.isChecked())
                        sex = 1;

                    mViewModel.putUserInfo(heardimage, nickName, birthday, String.valueOf(sex));
                }

                break;
        }
    }

    /**
     * Parses curDate as year-month-day, split at the first and last hyphen: 1990-05-20 gives year
     * 1990, month 4 (zero-based, as DatePickerDialog expects) and day 20. Text not in that form
     * throws inside the try, and the dialog then opens on the current date.
     */
    public void showDatePickDialog(DatePickerDialog.OnDateSetListener listener, String curDate) {
        final Calendar c = Calendar.getInstance();

        int year;
        int month;
        int day;
        try {
            year = Integer.parseInt(curDate.substring(0, curDate.indexOf("-")));
            month = Integer.parseInt(curDate.substring(curDate.indexOf("-") + 1, curDate.lastIndexOf("-"))) - 1;
            day = Integer.parseInt(curDate.substring(curDate.lastIndexOf("-") + 1, curDate.length()));
        } catch (Exception ex) {
            ex.printStackTrace();
            // 解析失败时显示当前系统日期
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog dialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, listener, year, month, day);
        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 21 with non-null data. After previewing the image it requests
        // a token; the upload itself starts when that token event reaches dataObserver, using the
        // pictureBean stored here.
        if (requestCode == 21 && data != null) {
            pictureBean = data.getParcelableExtra("picture_result");
            // A cropped image is decoded from its file path; an uncropped one is shown from its
            // URI.
            if (pictureBean.isCut()) {
                Bitmap bitmap = BitmapFactory.decodeFile(pictureBean.getPath());
                ivUserHeaderImage.setImageBitmap(bitmap);
            } else {
                ivUserHeaderImage.setImageURI(pictureBean.getUri());
            }
            // 获取上传凭证，之后上传头像

            mViewModel.getOSSuploadToken("02");

        }
    }


    @Override
    protected void dataObserver() {
        // Token responses that are not successful are ignored, so no upload starts and the avatar
        // URL stays as it was.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_GET_OSS_TOKEN, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        ossToken = (OssToken) returnResult.getData();
                        // Temporary STS credentials built from the token's key id, secret and
                        // security token authenticate the client created below.
                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossToken.getAccessKeyId(),
                                ossToken.getAccessKeySecret(),
                                ossToken.getSecurityToken()); //生成STS凭证
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时
                        conf.setSocketTimeout(15 * 1000); // socket超时
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数
                        // A new client is created for every token response, pointed at the
                        // endpoint the token names. The upload then starts right away from the
                        // last picked image.
                        ossClient = new OSSClient(context.getApplicationContext(), ossToken.getEndPoint(), credentialProvider);
                        upLoadUserHeardImage(pictureBean.getPath());
                    }

                });

        // On success, the submitted avatar and nickname are written to the Login_File preferences
        // and the static login fields, and MainActivity is opened without finishing this screen.
        // On failure, the server message is shown as a toast.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_PUT_USER_INFO, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        ToastUtil.successShortToast(returnResult2.getMessage());
                        SharedPreferencesUtils.save2SharedPreferences(context, "Login_File", "headImageUrl", heardimage);
                        SharedPreferencesUtils.save2SharedPreferences(context, "Login_File", "user_nick_name", nickName);
                        StaticMembers.LOGIN_HEADER_IMAGE = heardimage;
                        StaticMembers.LOGIN_NICK_NAME = nickName;
                        mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                        startActivity(new Intent(context, MainActivity.class));
                    } else {
                        ToastUtil.errorShortToast(returnResult2.getMessage());
                    }
                });

    }

    /**
     * Runs the upload on an AsyncTask worker thread and reports failure on the main thread in
     * onPostExecute.
     */
    private void upLoadUserHeardImage(String path) {
        // 上传到 OSS
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    // The object key is the token's prefix plus a random UUID and what
                    // OssUtils.getFormatName returns for the path, so repeated uploads get
                    // distinct keys.
                    avatarFileName = UUIDUtil.getUUID() + OssUtils.getFormatName(path);
                    PutObjectRequest putObjectRequest = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + avatarFileName, path);

                    /* 同步上传 */
                    putObjectResult = ossClient.putObject(putObjectRequest);
                    /* 异步上传*/
                    ossClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Only this callback updates heardimage, to a public URL for the
                            // uploaded key. Until it runs, a submit still sends the previous
                            // value, and the empty onFailure leaves that value unchanged.
                            heardimage = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + avatarFileName);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        }
                    });
                    // true means the synchronous putObject returned without throwing; the async
                    // result does not affect it.
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // On failure the generated name is cleared and an error toast is shown, while
                // heardimage keeps its earlier value.
                if (!result) {
                    avatarFileName = null;
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }
}
