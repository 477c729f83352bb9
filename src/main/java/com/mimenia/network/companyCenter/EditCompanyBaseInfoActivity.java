/*
 * Lets the user edit a company's base info: the fields are filled from the CompanyBaseInfo passed
 * in the intent, and a counter shows how many of 500 introduction characters remain. Picking a
 * logo takes this path: onActivityResult shows the image and asks the view model for an OSS token.
 * The token observer then builds ossClient and calls upLoadImage. On success, upLoadImage stores
 * the object's public URL in logo. The save button sends companyId, logo and the trimmed
 * introduction through the view model, and a successful save result closes the screen. Province,
 * city and area names are read from an asset into three index-aligned lists for a picker.
 */
package com.mimenia.network.companyCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.companyCenter.bean.CompanyBaseInfo;
import com.mimenia.network.companyCenter.bean.JsonBean;
import com.mimenia.network.utils.GetJsonDataUtil;
import com.mimenia.network.utils.ImageChooseUtils;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.wildma.pictureselector.PictureBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;

public class EditCompanyBaseInfoActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {


    @BindView(R.id.title_bar)
    EasyTitleBar titleBar;
    @BindView(R.id.ivCompanyLogo)
    ImageView ivCompanyLogo;
    @BindView(R.id.rlCompanyLogo)
    RelativeLayout rlCompanyLogo;
    @BindView(R.id.edt_company_name)
    AppCompatEditText edtCompanyName;
    @BindView(R.id.rlCompanyName)
    RelativeLayout rlCompanyName;
    @BindView(R.id.edt_company_address)
    TextView edtCompanyAddress;
    @BindView(R.id.rlCompanyAddress)
    RelativeLayout rlCompanyAddress;
    @BindView(R.id.edtCompanyIntro)
    AppCompatEditText edtCompanyIntro;
    @BindView(R.id.tvSurplusWordNum)
    TextView tvSurplusWordNum;
    @BindView(R.id.tvCompanyNameFirstWord)
    TextView tvCompanyNameFirstWord;

    /**
     * Read from the "companyId" extra; sent with the save request and passed on to
     * CreateCompanyHomepageActivity.
     */
    private String companyId;
    private WeakReference<EditCompanyBaseInfoActivity> weakReference;
    private Context context = this;

    //选择地址(省份、城市、区县)
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the city names of province i in options1Items, and
     * options3Items.get(i).get(c) holds the areas of city c. The three lists must stay aligned
     * index for index, because the picker and onOptionsSelect look them up by the same positions.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Null when the intent carries no "companyBaseInfo" extra; the fields then keep whatever the
     * layout shows.
     */
    private CompanyBaseInfo companyBaseInfo;

    /**
     * 上传图片至OSS需要的相关参数
     **/
    private OssToken ossToken;
    /**
     * Null until the OSS token observer builds it. upLoadImage and the upload callback both use
     * it.
     */
    private OSSClient ossClient;
    private PutObjectResult putObjectResult;
    /**
     * logo stays null until an upload succeeds and is replaced by "" at save time if still empty.
     * avatarFileName holds the last generated object name, which the success callback reuses to
     * build the URL.
     */
    private String logo, avatarFileName;
    /**
     * Set in onActivityResult and read later in the token observer, so a token result arriving
     * before any pick has no path to upload.
     */
    private PictureBean pictureBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_company_base_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(EditCompanyBaseInfoActivity.this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();

        });
        companyId = getIntent().getStringExtra("companyId");
        companyBaseInfo = (CompanyBaseInfo) getIntent().getSerializableExtra("companyBaseInfo");
        // With no base info passed, the logo, name, address and counter views are left untouched.
        if (companyBaseInfo != null) {
            if (TextUtils.isEmpty(companyBaseInfo.getLogo())) {//logo空，显示企业名称首字
                tvCompanyNameFirstWord.setVisibility(View.VISIBLE);
                // Shows the first character of the name in place of a logo, so the name must hold
                // at least one character here.
                tvCompanyNameFirstWord.setText(companyBaseInfo.getName().substring(0,1));
                ivCompanyLogo.setVisibility(View.GONE);
            } else {//logo不空，显示logo
                tvCompanyNameFirstWord.setVisibility(View.GONE);
                ivCompanyLogo.setVisibility(View.VISIBLE);
                ImageUtil.showSmallRadius((Activity) context, ivCompanyLogo, companyBaseInfo.getLogo());
            }
            edtCompanyName.setText(companyBaseInfo.getName());
            // Shows a placeholder text when no address is stored, so the field is never blank.
            if (TextUtils.isEmpty(companyBaseInfo.getAddress())) {
                edtCompanyAddress.setText("暂无");
            } else {
                edtCompanyAddress.setText(companyBaseInfo.getAddress());
            }
            edtCompanyIntro.setText(companyBaseInfo.getIntroduction());
            // Counter shows characters left out of 500; for example, a 120-character introduction
            // shows 380, and none shows 500.
            tvSurplusWordNum.setText(String.valueOf(500 - edtCompanyIntro.length()));
        }

        //初始化地址数据集(省市区)
        initAreaData();

        //监听企业简介输入剩余字数
        edtCompanyIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Gives the characters left; for example, 480 characters give 20. Past 500 (say
                // 501, giving -1), only a toast is shown. The text is not cut, and the counter
                // keeps its last non-negative value.
                int count500 = 500 - s.length();
                if (count500 >= 0) {
                    tvSurplusWordNum.setText(String.valueOf(count500));
                } else {
                    ToastUtil.errorShortToast("您输入的字数已超出500个字。");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds the three picker lists from province.json in assets. If parsing fails, parseData
     * returns an empty list and all three lists stay empty.
     */
    private void initAreaData() {
        //选择地址(省份、城市、区县)
        String JsonData = new GetJsonDataUtil().getJson(EditCompanyBaseInfoActivity.this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // Gives an area-less city one empty entry, so every city has at least one
                    // third-level item and the picker never indexes an empty list.
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Receives every click wired by the binding class and routes it by view id.
     */
    @OnClick({R.id.btn_chang_company_base_info, R.id.btn_save_change, R.id.ivCompanyLogo, R.id.rlCompanyAddress, R.id.tvCompanyNameFirstWord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chang_company_base_info://变更企业信息
                Intent intent = new Intent(context, CreateCompanyHomepageActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
                break;
            case R.id.btn_save_change://保存变更
                String name = edtCompanyName.getText().toString().trim();
                String introduction = edtCompanyIntro.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.errorShortToast("企业名称不能为空");
                    return;
                }
                // Turns a null logo into "", so the view model gets a non-null string; when no new
                // logo was uploaded, "" is sent.
                if (TextUtils.isEmpty(logo)){
                    logo = "";
                }
                mViewModel.changCompanyBaseInfo(companyId, logo, introduction);
                break;
            case R.id.ivCompanyLogo://选择公司logo
            case R.id.tvCompanyNameFirstWord:
                // Request code 21 must match the check in onActivityResult, or the picked image is
                // never handled.
                ImageChooseUtils.imageChoose((FragmentActivity) context, true, 21);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, for example when the picker is cancelled, leaves the logo and
        // upload state unchanged.
        if (requestCode == 21 && data != null) {
            pictureBean = data.getParcelableExtra("picture_result");
            ivCompanyLogo.setVisibility(View.VISIBLE);
            tvCompanyNameFirstWord.setVisibility(View.GONE);
            // A cropped image is decoded from its file path, and an uncropped one is shown from
            // its URI. The upload always uses getPath either way.
            if (pictureBean.isCut()) {
                ivCompanyLogo.setImageBitmap(BitmapFactory.decodeFile(pictureBean.getPath()));
            } else {
                ivCompanyLogo.setImageURI(pictureBean.getUri());
            }
            // Only requests a token; the upload itself starts when the token observer below
            // receives it.
            mViewModel.getOSSuploadToken("04");
        }
    }

    @Override
    protected void dataObserver() {
        // A successful save shows the server message and closes the screen; a failure shows the
        // message and keeps the edits on screen.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_CHANG_BASE_INFO, ReturnResult2.class).observe(this, (ReturnResult2 returnResult2) -> {
            if (returnResult2.isSuccess()) {
                ToastUtil.successShortToast(returnResult2.getMessage());
                finish();
            } else {
                ToastUtil.errorShortToast(returnResult2.getMessage());
            }
        });

        // Only a successful token result is handled. It builds an STS credential provider from the
        // token's key id, secret and security token, then creates ossClient on the token's
        // endpoint and uploads the picked file.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN, ReturnResult.class).observe(this,  (ReturnResult result) -> {
            if (result.isSuccess()) {
                ossToken = (OssToken) result.getData();
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                        ossToken.getAccessKeyId(), ossToken.getAccessKeySecret(), ossToken.getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                ossClient = new OSSClient(context.getApplicationContext(), ossToken.getEndPoint(), credentialProvider);
                upLoadImage(pictureBean.getPath());
            }
        });
    }

    /**
     * 上传图片到OSS
     *
     * @param path 图片路径
     */
    private void upLoadImage(String path) {
        // Runs the upload off the main thread. The object key is the token prefix plus a random
        // UUID plus ".jpg"; for example, prefix "a/" and UUID "x1" give "a/x1.jpg".
        new AsyncTask<String, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    // Kept in a field because the completion callback rebuilds the same key from
                    // it.
                    avatarFileName = UUIDUtil.getUUID() + ".jpg";
                    // 实例化
                    PutObjectRequest put = new PutObjectRequest(ossToken.getBucketName(), ossToken.getPrefix() + avatarFileName,
                            path);

                    // putObject blocks until the upload finishes or throws. Any exception jumps to
                    // the catch, which returns false.
                    putObjectResult = ossClient.putObject(put);

                    // 异步上传回调方法
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Runs on an OSS callback thread. logo becomes the object's public
                            // URL, so a save pressed before this point still sends the old value.
                            logo = ossClient.presignPublicObjectURL(ossToken.getBucketName(), ossToken.getPrefix() + avatarFileName);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // The failure callback is not on the main thread, so the toast is
                            // posted through runOnUiThread.
                            runOnUiThread(() -> ToastUtil.errorShortToast(R.string.error_upload_image));
                        }
                    });

                    // True only means the requests were issued; the outcome of the asynchronous
                    // put comes through the callback above.
                    return true;

                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // onPostExecute runs on the main thread. A false result clears avatarFileName and
                // shows the upload error.
                if (!result) {
                    avatarFileName = null;
                    ToastUtil.errorShortToast(R.string.error_upload_image);
                }
            }
        }.execute(path);
    }

    /**
     * 弹出地址选择器
     */
    private void showPickerView() {
        // The selected positions index the aligned lists. For example, (0, 1, 0) gives province
        // 0's name, city 1 of that province and that city's first area, joined by single spaces.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditCompanyBaseInfoActivity.this, new OnOptionsSelectListener() {//条件选择器初始化
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + " "
                        + options2Items.get(options1).get(options2)
                        + " " +
                        options3Items.get(options1).get(options2).get(options3);
                edtCompanyAddress.setText(tx);
            }
        }).setTitleText("城市选择")//标题
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setDividerColor(0xFF000000)//设置分割线的颜色
                .setTextColorCenter(0xFF000000)//设置选中项的颜色
                .setContentTextSize(20)//设置滚轮文字大小
                .build();
        // Needs the three lists in the shape initAreaData builds, with every city having at least
        // one area entry.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Parses a JSON array and converts each element to a JsonBean with Gson. Any exception stops
     * parsing and returns the beans read so far, so invalid JSON gives an empty list. An element
     * that is not an object makes optJSONObject return null, and the following toString throws.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
