/*
 * Shows and edits the user's profile. initViews and onResume ask the view model for the profile
 * details, and the EVENT_KEY_USER_GET_PERSONAL_INFO observer fills the screen when they arrive.
 * Gender, birthday, area and image edits are each sent to changUserInfoDetials as a one-key JSON
 * object. A successful change result shows a toast, posts a RealNameAuthEvent and reloads the
 * details. Picking a header or background image sets imageType and requests an OSS token; when the
 * token arrives, the picked file is uploaded in a background task and its URL is saved as
 * headerImg or personalImage.
 */
package com.mimenia.network.companyCenter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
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
import com.baidu.location.LocationClient;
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
import com.mimenia.network.companyCenter.bean.JsonBean;
import com.mimenia.network.eventbus.RealNameAuthEvent;
import com.mimenia.network.ossUtils.OssUtils;
import com.mimenia.network.personalCenter.GenderChooseBottomDialogFragment;
import com.mimenia.network.utils.GetJsonDataUtil;
import com.mimenia.network.utils.ImageChooseUtils;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.LocationUtils;
import com.mimenia.network.utils.TimeUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.utils.UUIDUtil;
import com.wildma.pictureselector.PictureBean;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息中心
 */
public class MineInfoSettingActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {
  /**
   * Activity context used to start activities, build the Geocoder and, cast to FragmentActivity,
   * open the image chooser.
   */
  private Context context = this;
  public LocationClient mLocationClient = null;
  /**
   * 1 means header image, 2 means home page background. It is read again when the OSS token
   * arrives and kept per upload from then on, so each upload updates the field it was started for.
   */
  private int imageType = 1; // 修改图片的类型；


  private String heardimage;
  /**
   * heardimage takes the URL of the latest finished upload. avatarFileName takes the object name
   * built for the latest upload and is reset to null when that task fails before queueing.
   */
  private String avatarFileName;
  //上传OSS
  private OSSClient ossClient;
  private PutObjectResult putObjectResult;
  private OssToken ossToken;
  private WeakReference<MineInfoSettingActivity> weakReference;
  /**
   * Replaced on every successful details result.
   */
  private UserInfoDetailsEntity data; // 个人信息
  @BindView(R.id.titleBar)
  EasyTitleBar titleBar;
  @BindView(R.id.ivUserHeaderImage)
  ImageView ivUserHeaderImage;
  @BindView(R.id.ivUserHomePageBg)
  ImageView ivUserHomePageBg;
  @BindView(R.id.tvUserNick)
  TextView tvUserNick;
  @BindView(R.id.tvUserGender)
  TextView tvUserGender;
  @BindView(R.id.tvUserBirthday)
  TextView tvUserBirthday;
  @BindView(R.id.tvPhoneNumber)
  TextView tvPhoneNumber;
  @BindView(R.id.tvUserMailbox)
  TextView tvUserMailbox;
  @BindView(R.id.tvUserArea)
  TextView tvUserArea;
  /**
   * Picked file for the header image (request 1001). pictureBean2 holds the background pick
   * (request 1002). The token observer reads their paths.
   */
  private PictureBean pictureBean;
  private PictureBean pictureBean2;

  /**
   * The three lists run in parallel. options2Items.get(p) holds the city names of province p, and
   * options3Items.get(p).get(c) holds the area names of city c in that province. This is the
   * nesting that setPicker takes.
   */
  private ArrayList<JsonBean> options1Items = new ArrayList<>();
  private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
  private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


  @Override
  public int getLayoutId() {
    return R.layout.activity_mine_info_setting;
  }


  @Override
  public void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    weakReference = new WeakReference<>(this);
    loadManager.showSuccess();
    titleBar.setBackImageRes(R.mipmap.black);
    // Tapping the title bar's back area closes the screen.
    titleBar.getBackLayout().setOnClickListener(v -> {
      finish();
    });
    initAreaData();//解析本地的Json文件
    initData();
  }

  //解析本地的Json文件
  private void initAreaData() {
    //从本地读取城市列表
    GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
    // parseData returns only the beans built before any parse failure, so a bad file leaves the
    // picker with fewer provinces or none.
    String json = getJsonDataUtil.getJson(this, "province.json");//获取assets目录下的json文件数据
    //解析json数据
    options1Items = parseData(json);//用Gson 转成实体

    /**
     * 添加省份数据
     * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
     * PickerView会通过getPickerViewText方法获取字符串显示出来。
     */
    for (int i = 0; i < options1Items.size(); i++) {//遍历省份
      ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
      ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

      //city
      for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
        String CityName = options1Items.get(i).getCityList().get(c).getName();//获取城市名字
        cityList.add(CityName);//添加城市

        // For example, a city with no areas gets the list [""], so options3Items still has one
        // inner list per city and area index 0 is always valid.
        ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表（第三极）

        //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
        if (options1Items.get(i).getCityList().get(c).getArea() == null
            || options1Items.get(i).getCityList().get(c).getArea().size() == 0) {
          city_AreaList.add("");
        } else {
          city_AreaList.addAll(options1Items.get(i).getCityList().get(c).getArea());
        }
        province_AreaList.add(city_AreaList);//添加该省所有地区数据
      }
      /**
       * 添加城市数据
       */
      options2Items.add(cityList);
      /**
       * 添加地区数据
       */
      options3Items.add(province_AreaList);
    }
  }

  /**
   * 显示城市选择器
   */
  private void showPickerView() {// 弹出选择器
    OptionsPickerView pvOptions = new OptionsPickerBuilder(MineInfoSettingActivity.this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String tx = options1Items.get(options1).getPickerViewText()
            + "-" + options2Items.get(options1).get(options2)
            + "-" + options3Items.get(options1).get(options2).get(options3);
        tvUserArea.setText(tx);
        JSONObject json = new JSONObject();
        try {
          json.put("province", options1Items.get(options1).getPickerViewText());
          json.put("city", options2Items.get(options1).get(options2));
        } catch (JSONException e) {
          e.printStackTrace();
        }
        // After a successful update, the change observer reloads the details, which shows the area
        // as "province - city".
        mViewModel.changUserInfoDetials(json.toString());
      }
    }).setTitleText("城市选择")
        .setTitleBgColor(Color.WHITE)
        .setDividerColor(Color.BLACK)
        .setTextColorCenter(Color.BLACK)
        .setContentTextSize(20)
        .build();
    // Needs the three parallel lists built by initAreaData, with their indices matching.
    pvOptions.setPicker(options1Items, options2Items, options3Items);
    pvOptions.show();
  }

  //Json数据转JavaBean  但必须用Gson 这个就是实体的数据
  public ArrayList<JsonBean> parseData(String result) {
    ArrayList<JsonBean> detail = new ArrayList<>();
    try {
      // Each element is turned back into text so Gson can map it onto JsonBean. An element that is
      // not an object makes optJSONObject return null, and the resulting exception is caught
      // below, ending the loop.
      JSONArray data = new JSONArray(result);
      Gson gson = new Gson();
      for (int i = 0; i < data.length(); i++) {
        JsonBean entity = gson.fromJson((data.optJSONObject(i)).toString(), JsonBean.class);
        detail.add(entity);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return detail;
  }

  @Override
  protected void onResume() {//当页面可见时走的方法  退出页面是走的 OnDestroy 方法
    super.onResume();
    // Because onResume runs on the first show as well as on every return, details edited in
    // ChangUserNickNameActivity or ChangUserMailboxActivity appear when the user comes back.
    initData();
  }

  private void initData() {
    mViewModel.getUserInfoDetails();
  }

  // 初始化定位
  private void initLocation() {
    // Used only when the profile has no city. setLocation turns the reported location into a
    // province-level name for display.
    LocationUtils.LocationResult locationResult = new LocationUtils.LocationResult() {
      @Override
      public void gotLocation(Location location) {
        setLocation(location);

      }
    };
    LocationUtils myLocation = new LocationUtils();
    myLocation.getLocation(context, locationResult);
  }

  // 设置定位信息
  private void setLocation(Location location) {
    if (location != null) {
      List<Address> addList = null; //解析经纬度所获得的地址
      Geocoder ge = new Geocoder(context);
      try {
        // Asks for at most one address. An IOException leaves addList null, and the label is then
        // left unchanged.
        addList = ge.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
      } catch (IOException e) {
        e.printStackTrace();
      }
      if (addList != null && addList.size() > 0) {
        for (int i = 0; i < addList.size(); i++) {
          String finalMfeatureName = addList.get(i).getAdminArea();
          // runOnUiThread lets the label be updated whichever thread delivered the location
          // callback.
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              tvUserArea.setText(finalMfeatureName);
            }
          });
        }
      }
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);// 初始化控件与点击事件
  }

  @Override
  protected int getScreenMode() {
    return 0;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // These request codes match the ones onViewClicked passes to ImageChooseUtils.imageChoose:
    // 1001 for the header, 1002 for the background. A null Intent skips both blocks.
    if (requestCode == 1001 && null != data) {
      pictureBean = data.getParcelableExtra("picture_result");
      // A cropped result is read from its file path; otherwise the URI is shown directly. Either
      // way the preview appears before the upload.
      if (pictureBean.isCut()) {//是否裁剪
        ivUserHeaderImage.setImageBitmap(BitmapFactory.decodeFile(pictureBean.getPath()));//裁剪后返回path
      } else {
        ivUserHeaderImage.setImageURI(pictureBean.getUri());//不裁剪返回uri
      }
      // Set before the token request so the token observer knows which picked file to upload.
      imageType = 1;
      mViewModel.getOSSuploadToken("02");
    }
    if (requestCode == 1002 && null != data) {
      pictureBean2 = data.getParcelableExtra("picture_result");
      if (pictureBean2.isCut()) {//是否裁剪
        ivUserHomePageBg.setImageBitmap(BitmapFactory.decodeFile(pictureBean2.getPath()));//裁剪后返回path
      } else {
        ivUserHomePageBg.setImageURI(pictureBean2.getUri());//不裁剪返回uri
      }
      imageType = 2;
      mViewModel.getOSSuploadToken("02");
    }
  }

  @Override
  protected void dataObserver() {     // 监听个人信息返回
    registerSubscriber(CompanyCenterRepository.EVENT_KEY_USER_GET_PERSONAL_INFO, ReturnResult.class)
        .observe(this, userInfoDetailsEntityReturnResult -> {
          // A failed details result changes nothing on screen.
          if (userInfoDetailsEntityReturnResult.isSuccess()) {
            data = (UserInfoDetailsEntity) userInfoDetailsEntityReturnResult.getData();
            if (!TextUtils.isEmpty(data.getPersonalImage())) {
              ImageUtil.showSmallRadius(MineInfoSettingActivity.this, ivUserHomePageBg, data.getPersonalImage());
            }
            ImageUtil.showSmallRadius(MineInfoSettingActivity.this, ivUserHeaderImage, data.getHeaderImg());
            tvUserNick.setText(data.getNickName());
            tvUserBirthday.setText(data.getBirthday());
            // Gender codes: "0" is man, "1" is woman, and anything else shows as unknown. The
            // gender dialog below sends the same codes back.
            if (data.getGender().equals("0")) {
              tvUserGender.setText(R.string.man);
            } else if (data.getGender().equals("1")) {
              tvUserGender.setText(R.string.woman);
            } else {
              tvUserGender.setText(R.string.unkown);
            }
            tvUserBirthday.setText(data.getBirthday());
            tvPhoneNumber.setText(data.getPhone());
            tvUserMailbox.setText(data.getEmail());
            // An empty city falls back to the device location for display only. Nothing from that
            // path is saved to the server.
            if (!TextUtils.isEmpty(data.getCity())) {
              tvUserArea.setText(data.getProvince() + " - " + data.getCity());
            } else {
              initLocation();
            }
          }

        });
    // EVENT_KEY_USER_INFO_CHANGE
    registerSubscriber(CompanyCenterRepository.EVENT_KEY_USER_INFO_CHANGE, ReturnResult2.class)
        .observe(this, basebaen -> {
          if (basebaen.isSuccess()) {
            ToastUtil.successShortToast(basebaen.getMessage());
            // Posts on the default EventBus so subscribers to RealNameAuthEvent learn that the
            // profile changed. initData then reloads this screen's values.
            EventBus.getDefault().post(new RealNameAuthEvent());
            initData();
          } else {
            ToastUtil.errorShortToast(basebaen.getMessage());
          }
        });
    // EVENT_KEY_USER_GET_OSS_TOKEN
    registerSubscriber(CompanyCenterRepository.EVENT_KEY_USER_GET_OSS_TOKEN, ReturnResult.class)
        .observe(this, basebaen -> {
          if (basebaen.isSuccess()) {
            // A fresh client is built from each token, so every upload uses the credentials of the
            // token that started it.
            ossToken = (OssToken) basebaen.getData();
            ossClient = OssUtils.getOssClient(ossToken, MineInfoSettingActivity.this);
            // Picks the file that matches the image kind chosen last in onActivityResult.
            if (imageType == 1) {
              upLoadUserHeardImage(pictureBean.getPath());
            } else if (imageType == 2) {
              upLoadUserHeardImage(pictureBean2.getPath());
            }
          }
        });
  }

  private void upLoadUserHeardImage(String imgUrl) {
    final int type = imageType;
    AsyncTask<String, Void, Boolean> updateTask = new AsyncTask<String, Void, Boolean>() {
      @Override
      protected Boolean doInBackground(String... strings) {
        try {
          // The object key is the token's prefix plus UUIDUtil.getUUID() plus
          // OssUtils.getFormatName of the local path.
          final String fileName = UUIDUtil.getUUID() + OssUtils.getFormatName(imgUrl);
          avatarFileName = fileName;
          // Client and token are copied into locals so the callback uses the pair that started
          // this upload, even if a later token replaces the fields.
          final OSSClient client = ossClient;
          final OssToken token = ossToken;
          // 构造上传请求
          PutObjectRequest put = new PutObjectRequest(token.getBucketName(), token.getPrefix() + fileName, imgUrl);
          // asyncPutObject returns at once, so doInBackground returns true as soon as the request
          // is queued. The real outcome arrives in onSuccess or onFailure. Only exceptions thrown
          // while building or queueing the request lead to false.
          client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
              // The URL is built from the same bucket and key the file was put under, and it is
              // then stored on the profile.
              String imageUrl = client.presignPublicObjectURL(token.getBucketName(), token.getPrefix() + fileName);
              heardimage = imageUrl;
              // Type 1 saves the URL as headerImg and type 2 as personalImage. Each is sent alone
              // through changUserInfoDetials.
              if (type == 1) {
                JSONObject json = new JSONObject();
                try {
                  json.put("headerImg", imageUrl);
                } catch (JSONException e) {
                  e.printStackTrace();
                }
                mViewModel.changUserInfoDetials(json.toString());
              } else if (type == 2) {
                JSONObject json = new JSONObject();
                try {
                  json.put("personalImage", imageUrl);
                } catch (JSONException e) {
                  e.printStackTrace();
                }
                mViewModel.changUserInfoDetials(json.toString());
              }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
              // The completion callback may run off the main thread, so the toast is posted to the
              // UI thread.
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
      protected void onPostExecute(Boolean state) {
        super.onPostExecute(state);
        // False means the upload never got queued, so no callback will follow; the name is cleared
        // and the error is shown here instead.
        if (!state) {
          avatarFileName = null;
          ToastUtil.errorShortToast(R.string.error_upload_image);
        }

      }
    };
    updateTask.execute(imgUrl);
  }


  @OnClick({R.id.ivUserHeaderImage, R.id.ivUserHomePageBg, R.id.rlUserGender, R.id.rlUserBirthday,
      R.id.rl_mailbox, R.id.tvUserGender, R.id.tvUserBirthday, R.id.tvUserMailbox, R.id.tvUserArea, R.id.tvUserNick})
  public void onViewClicked(View view) {
    // The layout row and its text view share a case for gender, birthday and mailbox, so a tap on
    // either opens the same editor.
    switch (view.getId()) {
      case R.id.tvUserNick:
        startActivity(new Intent(context, ChangUserNickNameActivity.class));
        break;//昵称
      case R.id.ivUserHeaderImage:
        // The request code 1001 comes back in onActivityResult, which routes the result to the
        // header image.
        ImageChooseUtils.imageChoose((FragmentActivity) context, true, 1001);
        break; // 头像
      case R.id.ivUserHomePageBg:
        ImageChooseUtils.imageChoose((FragmentActivity) context, true, 1002);
        break; // 个人中心背景

      case R.id.rlUserGender:
      case R.id.tvUserGender:
        GenderChooseBottomDialogFragment.show(getSupportFragmentManager(), new GenderChooseBottomDialogFragment.GenderChooseListener() {
          @Override
          public void onGenderChoose(String gender) {
            tvUserGender.setText(gender);
            //0：男 1：女
            String genderStr = gender;
            // The dialog returns display text. It is compared with the localized man and woman
            // strings to get codes "0" and "1"; any other text is sent unchanged.
            if (gender.equals(getResources().getString(R.string.man))) {
              genderStr = "0";
            } else if (gender.equals(getResources().getString(R.string.woman))) {
              genderStr = "1";
            }
            JSONObject json = new JSONObject();
            try {
              json.put("gender", genderStr);
            } catch (JSONException e) {
              e.printStackTrace();
            }
            mViewModel.changUserInfoDetials(json.toString());
          }
        });
        break;// 性别选择弹框
      case R.id.rlUserBirthday:
      case R.id.tvUserBirthday:
        TimeUtil.showDatePickDialog(MineInfoSettingActivity.this, new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months run 0 to 11, hence month + 1. Picking 5 March 1990 gives month 2
            // and the text 1990年3月5日, which is also the value sent as birthday.
            tvUserBirthday.setText(year + "年" + (month + 1) + "月" + day + "日");
            JSONObject json = new JSONObject();
            try {
              json.put("birthday", year + "年" + (month + 1) + "月" + day + "日");
            } catch (JSONException e) {
              e.printStackTrace();
            }
            mViewModel.changUserInfoDetials(json.toString());
          }
        }, tvUserBirthday.getText().toString());
        break;// 显示生日选择
      case R.id.rl_mailbox:
      case R.id.tvUserMailbox:
        // Mailbox and nickname are edited in their own activities. onResume reloads the details
        // when the user returns.
        startActivity(new Intent(context, ChangUserMailboxActivity.class));

        break;//修改邮箱
      case R.id.tvUserArea:
        // Shows the three-level picker built from the assets data; a choice saves the province and
        // city.
        showPickerView();
        break;//修改地区
    }
  }
}
