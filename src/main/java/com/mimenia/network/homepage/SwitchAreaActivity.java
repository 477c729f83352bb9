/*
 * Lets the user pick the area for the home page: either the location shown in the top row or a
 * province from a list. Picking either one reports the choice and closes the screen. initViews
 * shows the "location" intent extra, builds the list, checks for fine-location permission and asks
 * the view model for provinces with getAreaData(0). dataObserver receives that result and fills
 * the adapter. When permission is held, a single AMap fix replaces the top text with the detected
 * province. Both choices post a LocationSuccessEvent on EventBus and set
 * StaticMembers.LOCATION_OPEN before finish().
 */
package com.mimenia.network.homepage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.AddressCityEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.homepage.adapter.SelectAreaAdapter;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.view.DoubleButtonDialog2;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SwitchAreaActivity extends AbsLifecycleActivity<HomePageViewModel> {

    private static final int RC_PERMISSIONS = 2000;

    LinearLayout llLocation;//切换地区
    RecyclerView rv;//选择地区列表


    /**
     * Holds the activity itself, so the cast to Activity in the permission dialog succeeds.
     */
    private Context context=this;
    private String location;
    /**
     * Stays null until the province result arrives. The item-click handler indexes into it with
     * adapter positions.
     */
    private List<AddressCityEntity> provinceEntities;
    private SelectAreaAdapter selectAreaAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_area;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    private WeakReference<SwitchAreaActivity> weakReference;

    EasyTitleBar titleBar;

    TextView tvLocation;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference=new WeakReference<>(this);
        loadManager.showSuccess();
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_titlebar_cancel);
        // The back icon closes the screen without posting an event or changing LOCATION_OPEN.
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });
        String location = getIntent().getStringExtra("location");
        tvLocation.setText(location);
        // initRv creates selectAreaAdapter, which the dataObserver callback writes into, so it
        // runs before provinces are requested.
        initRv();
        requestLocationPermission();
        mViewModel.getAreaData(0);//获取省级城市

        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever the top row currently shows: the intent extra, or the detected
                // province after a successful fix.
                EventBus.getDefault().post(new LocationSuccessEvent(tvLocation.getText().toString().trim()));
                StaticMembers.LOCATION_OPEN=true;
                finish();
            }
        });
    }


    /**
     *动态权限申请：位置；
     */
    @AfterPermissionGranted(RC_PERMISSIONS)
    private void requestLocationPermission() {
        // If the permission is already held, location starts at once. Otherwise a two-button
        // dialog explains the need first, and only its positive button launches the system request
        // with RC_PERMISSIONS. The @AfterPermissionGranted annotation lets EasyPermissions run
        // this method again after that grant, and it then takes the first branch. The negative
        // button only closes the dialog, so the intent's text stays.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(context, perms)) {
            //获取位置信息；
            initLocation();
        } else {
            DoubleButtonDialog2 doubleButtonDialog2 = new DoubleButtonDialog2(context);
            doubleButtonDialog2.setTitle("允许访问您的“位置”？");
            doubleButtonDialog2.setMessage("你还没有开启位置权限，开启后， 即可查看身边的内容");
            doubleButtonDialog2.setNoOnClickListener("以后再说",new DoubleButtonDialog2.onNoClickListener() {
                @Override
                public void onNoClick() {
                    doubleButtonDialog2.dismiss();
                }
            });
            doubleButtonDialog2.setYesOnClickListener("开启", new DoubleButtonDialog2.onYesOnClickListener() {
                @Override
                public void onYesClick() {
                    doubleButtonDialog2.dismiss();
                    EasyPermissions.requestPermissions((Activity) context, "程序运行需要您允许权限", RC_PERMISSIONS, perms);
                }
            });
            doubleButtonDialog2.show();
        }
    }

    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * 地图定位
     */
    private void initLocation() {
        // The client is built on the application context so that it does not hold this activity.
        // onDestroy releases it.
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();

        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        // In one-shot mode the listener gets a single result, so the province is filled in at most
        // once per request.
        mLocationOption.setOnceLocation(true);

        mLocationOption.setOnceLocationLatest(true);

        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.startLocation();
    }
    private double latitude, longitude;
    /**
     * A null result is ignored. Only LOCATION_SUCCESS changes the UI, by putting the province into
     * tvLocation. Failures are logged with their code and message and leave the text as it was.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //可在其中解析amapLocation获取相应内容。
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    aMapLocation.getAccuracy();//获取精度信息
                    aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    aMapLocation.getCountry();//国家信息
                    aMapLocation.getProvince();//省信息
                    aMapLocation.getCity();//城市信息
                    aMapLocation.getDistrict();//城区信息
                    aMapLocation.getStreet();//街道信息
                    aMapLocation.getStreetNum();//街道门牌号信息
                    aMapLocation.getCityCode();//城市编码
                    aMapLocation.getAdCode();//地区编码
                    aMapLocation.getAoiName();//获取当前定位点的AOI信息
                    aMapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                    aMapLocation.getFloor();//获取当前室内定位的楼层
                    aMapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
                    //获取定位时间
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    df.format(date);

                    LogUtil.d("AmapSuccess", aMapLocation.toString());
                    tvLocation.setText(aMapLocation.getProvince());

                } else {
                    LogUtil.d("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    //定位失败
                }
            }
        }
    };


    /*
    获取中国省级
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Tied to this activity's lifecycle. Failed results are dropped. On success the data is
        // cast to a list of AddressCityEntity and becomes both provinceEntities and the adapter's
        // rows.
        registerSubscriber(HomePageRepository.EVENT_KEY_GET_CHINA_PROIVNCE, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                provinceEntities = (List<AddressCityEntity>) returnResult.getData();
                selectAreaAdapter.replaceData(provinceEntities);
            }
        });
    }

/*
rv列表；
 */
    private void initRv() {
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(linearLayoutManager);
        // provinceEntities is still null at this point. Rows appear once dataObserver calls
        // replaceData.
        selectAreaAdapter = new SelectAreaAdapter(R.layout.item_select_area, provinceEntities);
        rv.setAdapter(selectAreaAdapter);
        selectAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes provinceEntities, so this relies on that list matching the
                // rows on screen.
                AddressCityEntity addressCityEntity = provinceEntities.get(position);

                EventBus.getDefault().post(new LocationSuccessEvent(addressCityEntity.getName()));
                // False marks that a province was chosen from the list rather than the located
                // area.
                StaticMembers.LOCATION_OPEN=false;
                finish();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where permission was never held and initLocation never
        // ran.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
