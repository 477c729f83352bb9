/*
 * Lets the user pick a nearby place and returns it to the calling screen as an activity result.
 * Once location permission is granted, a one-shot AMap fix stores the device's latitude and
 * longitude and starts a POI search within 10000 metres. Typing in the query box restarts that
 * search from page 1 with the trimmed keyword, and load more fetches the next page. The shared
 * page, keyWord, latitude and longitude fields tie these steps together, and onPoiSearched checks
 * each reply against them so that late replies are dropped. Tapping a result finishes with code
 * 9001 and the PoiItem; tapping the header finishes with code 9003 and an empty string under the
 * same extra key.
 */
package com.mimenia.network.personalCenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.adapter.SelectLocationAdapter;
import com.mimenia.network.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SelectLocationActivity extends AbsLifecycleActivity<PersonalViewModel> implements PoiSearch.OnPoiSearchListener, EasyPermissions.PermissionCallbacks {


    /**
     * page is the 1-based page last requested. Load more increments it, a failed load more rolls
     * it back, and every keyword change resets it to 1. pageSize caps each page at 20 items.
     */
    int page=1,pageSize=20;
    private Context context =this;
    private WeakReference<SelectLocationActivity> weakReference;
    private static final int RC_PERMISSIONS = 2000;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    private GeoFenceClient mGeoFenceClient;
    EasyTitleBar titleBar;
    EditText query;
    ImageButton searchClear;
    RecyclerView rv;
    SmartRefreshLayout smartRefresh;
    ArrayList locationList = new ArrayList<>();

    private SelectLocationAdapter selectLocationAdapter;

    /**
     * Receives the single fix requested in initLocation. Only latitude and longitude are stored;
     * the other values read here are not kept. A successful fix starts the nearby search with an
     * empty keyword at the current page. On failure only the error code and text are logged.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //可在其中解析amapLocation获取相应内容。
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    latitude = aMapLocation.getLatitude();//获取纬度
                    longitude = aMapLocation.getLongitude();//获取经度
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
                    searchCircum("", aMapLocation.getLatitude(), aMapLocation.getLongitude(), page, pageSize);
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    LogUtil.d("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * These stay at 0.0 until the first successful fix, so a search typed before then is centred
     * on 0,0.
     */
    private double latitude;
    private double longitude;
    private ArrayList<PoiItem> poiItemList =new ArrayList<>();
    /**
     * Holds the current trimmed search text. onPoiSearched compares each reply's query string with
     * it to discard replies to older keywords.
     */
    private String keyWord ="";

    //搜索周边
    private void searchCircum(String keyword, double latitude, double longitude, int page, int pageSize) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(pageSize);
        query.setPageNum(page);
        PoiSearch poiSearch = new PoiSearch(context, query);

        if (TextUtils.isEmpty(keyword)){
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
        }else {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
        }

        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference =new WeakReference<>(SelectLocationActivity.this);
        loadManager.showSuccess();
        //手动添加
        TextView rightMenu = (TextView) new EasyTitleBar.MenuBuilder(SelectLocationActivity.this, titleBar)
                .text("取消")
                .menuTextSize(16)
                .paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(this, R.color.color_black_1A))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        finish();
                    }
                })
                .createText();
        titleBar.addLeftView(rightMenu);
        query.setHint("搜索附近位置");
        initRv();
        requestLocationPermission();

        initListener();

    }

    private void initListener() {
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including clearing the box, empties the list at once, resets to
                // page 1 and starts a new search, so each keystroke means one request. An empty
                // box falls back to the plain nearby search.
                keyWord = query.getText().toString().trim();
                if (!TextUtils.isEmpty(keyWord)) {
                  poiItemList.clear();
                    selectLocationAdapter.notifyDataSetChanged();
                    selectLocationAdapter.setKeyWord(keyWord);
                  page =1;
                    searchCircum(keyWord, latitude ,longitude , page,pageSize);
                }else {
                    poiItemList.clear();
                    selectLocationAdapter.notifyDataSetChanged();
                    selectLocationAdapter.setKeyWord("");
                    page =1;
                    searchCircum("", latitude ,longitude , page,pageSize);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initPermission() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            //已经得到运行时位置权限
            initLocation();
        } else {
            //获取定位权限
            requestLocationPermission();
        }
    }

    /**
     * EasyPermissions calls this method again after the permission is granted under
     * RC_PERMISSIONS, so granting starts locating with no extra code. Only fine location is
     * requested.
     */
    @AfterPermissionGranted(RC_PERMISSIONS)
    private void requestLocationPermission() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)){
           // 已经得到运行时位置权限
            initLocation();
        }else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, }, RC_PERMISSIONS);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    // 上面定义的方法需要由 EasyPermissions 在下面方法里调用，才能正常回调。
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermission 框架回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    /**
     * Creates a new client on each call, configured for one sign-in style fix that waits for fresh
     * Wi-Fi data, and sends the result to mLocationListener. The geofence client is created here
     * so that onDestroy can remove its fences.
     */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        //设置是否等待设备wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

        //初始化GeoFenceClient
        mGeoFenceClient = new GeoFenceClient(getApplicationContext());
    }

    /**
     * Sets up a fixed-size vertical list backed directly by poiItemList. onPoiSearched edits that
     * list and then passes it to replaceData.
     */
    private void initRv() {
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);

        selectLocationAdapter = new SelectLocationAdapter(R.layout.item_select_location_site, poiItemList);

        selectLocationAdapter.addHeaderView(createHeaderView());

        rv.setAdapter(selectLocationAdapter);


        selectLocationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Reads the position from poiItemList, the same list the adapter shows. The caller
                // reads the PoiItem back from the select_location extra.
                PoiItem poiItem = poiItemList.get(position);
                intent.putExtra("select_location", poiItem);

                setResult(9001, intent);
                finish();
            }
        });

        // Pull-to-refresh is off, so only load more is available. It asks for the next page of the
        // current keyword around the stored point, and onPoiSearched closes the load-more state as
        // success or failure.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page+=1;
                searchCircum(keyWord, latitude , longitude, page,pageSize);
            }
        });


    }

    /**
     * Adds a header row above the results for choosing no place. It finishes with result code 9003
     * and an empty string under the same select_location key that items use.
     */
    private View createHeaderView() {
        View view = LayoutInflater.from(context).inflate(R.layout.header_select_location_list, null);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent();
                intent.putExtra("select_location",  "");
                setResult(9003, intent);
                finish();

                finish();
            }
        });
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills titleBar, query, searchClear, rv and smartRefresh through
        // SelectLocationActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The location client stays null when permission was never granted, hence the null checks.
        // Stopping before onDestroy ends any pending fix.
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if(mLocationClient !=null){
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }

        if (mGeoFenceClient!=null){
            mGeoFenceClient.removeGeoFence();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            if (page > 1) {
                page -= 1;
                smartRefresh.finishLoadMore(false);
            }
            return;
        }
        PoiSearch.Query resultQuery = poiResult.getQuery();
        // Drops replies that no longer match the current keyword or page. For example, typing 'ca'
        // then 'caf' starts two searches; if the 'ca' reply arrives after keyWord has become
        // 'caf', it is ignored.
        if (resultQuery != null && (!keyWord.equals(resultQuery.getQueryString()) || resultQuery.getPageNum() != page))
            return;
        poiResult.getPois().size();
        // Page 1 replaces the list and later pages append to it. For example, the second page of
        // 20 adds up to 20 items after the first 20.
        if(page==1)
            poiItemList.clear();
        else
            smartRefresh.finishLoadMore(true);

        poiItemList.addAll(poiResult.getPois());
        selectLocationAdapter.replaceData(poiItemList);
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * 被拒绝的权限
     *
     * @param requestCode 请求码
     * @param perms       权限名
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial of this request shows the dialog that sends the user to the app
        // settings. A plain denial does nothing.
        if (requestCode == RC_PERMISSIONS && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("应用程序运行缺少必要的定位权限，请前往设置页面打开")
                    .setPositiveButton("去设置")
                    .setNegativeButton("取消")
                    .setRequestCode(RC_PERMISSIONS)
                    .build()
                    .show();
        }
    }
}
