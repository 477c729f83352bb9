/*
 * Runs the first circle-creation screen as a chain of asynchronous steps that share a few fields.
 * Picking an image stores its cropped path, clears the earlier logo URL and asks the view model
 * for an upload token. When the token arrives, the image is put to object storage, and a
 * successful put sets circleLogo to the public URL. The next button checks that the logo URL, name
 * and area are all present, then asks the server about the name, and only a positive answer opens
 * CircleTypeActivity. The activity stays registered on EventBus from initViews until onDestroy, so
 * the creation event can close it.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.circlePart.bean.CircleNameCheck;
import com.mimenia.network.circlePart.event.CreateCircleSuccess;
import com.mimenia.network.companyCenter.bean.JsonBean;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.utils.GetJsonDataUtil;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.UUIDUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Step 1 of creating a circle: the logo (picked, then uploaded to OSS), a name that the server
 * confirms is not taken, and the home area ("province-city"). "下一步" hands logo, name and
 * address to CircleTypeActivity; the screen closes once the circle is created there.
 */
public class CreateCircleV2Activity extends AbsLifecycleActivity<CircleViewModel> {
    /**
     * Holds this activity for the observer lambdas and the Intent, where `this` would name the
     * lambda's enclosing scope only indirectly.
     */
    private Context context = this;
    private CircleImageView ivCircleLogo;
    private EditText edtCircleName;
    private TextView tvCircleHome;
    /**
     * Cropped path of the latest pick. An upload result is kept only if its path still equals
     * this, so a slower upload of an earlier pick cannot replace a newer one.
     */
    private String localLogoPath;
    /**
     * Public URL of the uploaded logo. It is null from each new pick until that pick's upload
     * succeeds, which blocks the next step in the meantime.
     */
    private String circleLogo;
    private OSSClient ossClient;
    private OssToken ossToken;
    /**
     * provinces and cities are parallel lists: cities.get(i) holds the city names of
     * provinces.get(i), which is the shape the two linked picker columns need.
     */
    private List<JsonBean> provinces = new ArrayList<>();
    private List<List<String>> cities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_circle_v2;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // This registration is matched by the unregister in onDestroy; without it,
        // onCreateCircleSuccess would never be called.
        EventBus.getDefault().register(this);
        loadManager.showSuccess();
        EasyTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        ivCircleLogo = findViewById(R.id.ivCircleLogo);
        edtCircleName = findViewById(R.id.edtCircleName);
        tvCircleHome = findViewById(R.id.tvCircleHome);
        RelativeLayout rlCircleHome = findViewById(R.id.rlCircleHome);
        Button btnNext = findViewById(R.id.btnNext);
        edtCircleName.setHint("请输入圈子名称");
        tvCircleHome.setHint("请选择所在地");
        btnNext.setText("下一步");

        // Allows a single image with a square crop and compression; the result comes back to
        // onActivityResult under CHOOSE_REQUEST.
        ivCircleLogo.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST));
        rlCircleHome.setOnClickListener(v -> showAreaPicker());
        btnNext.setOnClickListener(v -> {
            String name = circleName();
            // circleLogo is also empty while an upload is still running, so an early tap shows the
            // same incomplete-data toast.
            if (TextUtils.isEmpty(circleLogo) || TextUtils.isEmpty(name)
                    || TextUtils.isEmpty(tvCircleHome.getText().toString())) {
                IToast.show("请完善圈子资料");
                return;
            }
            // The answer arrives in the EVENT_KEY_CIRCLE_CHECK_REPEAT_NAME observer, which decides
            // whether to move on.
            mViewModel.repeatCheckCircleName(name);
        });

        // assets/province.json: provinces with their cities.
        List<JsonBean> parsed = new Gson().fromJson(new GetJsonDataUtil().getJson(this, "province.json"),
                new TypeToken<List<JsonBean>>() {
                }.getType());
        // Gson returns null for empty input. In that case provinces stays the empty list and the
        // area picker offers nothing.
        if (parsed != null) {
            provinces = parsed;
        }
        // Builds cities in the same order as provinces, so index i in one list matches index i in
        // the other.
        for (JsonBean province : provinces) {
            List<String> names = new ArrayList<>();
            for (JsonBean.CityBean city : province.getCityList()) {
                names.add(city.getName());
            }
            cities.add(names);
        }
    }

    /** The name as sent: all spaces removed, as EditCircleNameActivity does. */
    private String circleName() {
        // trim drops leading and trailing whitespace, and then every inner ' ' is removed, so "
        // My Circle " becomes "MyCircle". Tabs inside the name stay.
        return edtCircleName.getText().toString().trim().replace(" ", "");
    }

    private void showAreaPicker() {
        // options1 is the province index and option2 is the city index within it. For example,
        // province "P" and its second city "C2" give the text "P-C2", which the next step sends as
        // the address.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) ->
                tvCircleHome.setText(provinces.get(options1).getPickerViewText() + "-" + cities.get(options1).get(option2)))
                .build();
        // The first column shows each JsonBean's picker text, the same text the callback writes.
        pvOptions.setPicker(provinces, cities);
        pvOptions.show();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Token replies are ignored when no image has been picked, and a failed token request is
        // silent.
        registerSubscriber(CircleRepository.EVENT_KEY_USER_GET_OSS_TOKEN, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess() && localLogoPath != null) {
                ossToken = (OssToken) returnResult.getData();
                // A fresh client is built from every token, so each pick uploads with the token
                // fetched for it.
                ossClient = OssUtils.getOssClient(ossToken, context);
                uploadLogo(localLogoPath);
            }
        });
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_CHECK_REPEAT_NAME, ReturnResult.class).observe(this, returnResult -> {
            // A failed check shows the server's message and leaves the user on this screen.
            if (!returnResult.isSuccess()) {
                IToast.show(returnResult.getMessage());
            } else if (((CircleNameCheck) returnResult.getData()).isResult()) {
                // Same reading of the check as EditCircleNameActivity: true lets the name through.
                startActivity(new Intent(context, CircleTypeActivity.class)
                        .putExtra("logo", circleLogo)
                        .putExtra("name", circleName())
                        .putExtra("address", tvCircleHome.getText().toString()));
            } else {
                // The name is taken, so nothing is opened.
                IToast.show("圈子名称已存在不能重复，请修改");
            }
        });
    }

    private void uploadLogo(String path) {
        // The key is the token's prefix, a random UUID and the suffix that OssUtils derives from
        // the path, so every upload, including a repeat of the same file, gets a new object.
        String objectKey = ossToken.getPrefix() + UUIDUtil.getUUID() + OssUtils.getFormatName(path);
        PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), objectKey, path);
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The stored logo is the object's public URL, not the local file path.
                String url = ossClient.presignPublicObjectURL(ossToken.getBucketName(), objectKey);
                // Both callbacks hand their work to the UI thread, so circleLogo is written on the
                // same thread where the click handler reads it.
                runOnUiThread(() -> {
                    // This drops the result of an earlier pick whose upload finished after a newer
                    // image was chosen.
                    if (path.equals(localLogoPath)) {
                        circleLogo = url;
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // circleLogo stays null after a failure, so the next step is blocked until the
                // user picks again.
                runOnUiThread(() -> IToast.show("圈子LOGO上传失败，请重新选择"));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the picker's request code, and only when result data came back.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            // Takes the cropped file of the single selected item, matching the one-image crop set
            // up in initViews.
            localLogoPath = PictureSelector.obtainMultipleResult(data).get(0).getCutPath();
            // Cleared so the previous URL cannot be submitted under the new preview while this
            // upload is pending.
            circleLogo = null;
            Glide.with(this).load(localLogoPath).into(ivCircleLogo);
            // Starts the token → upload chain. The reply is handled by the
            // EVENT_KEY_USER_GET_OSS_TOKEN observer.
            mViewModel.getOSSuploadToken("02");
        }
    }

    /** Posted by CircleTypeActivity once the circle exists. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateCircleSuccess(CreateCircleSuccess event) {
        // Closing here keeps Back from returning to a form for a circle that already exists.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initViews so the bus no longer holds the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
