/*
 * Shows a four-tab feed pager with a scrolling title strip, a search button and a sign-in button
 * whose red dot follows a server check. Tab titles live in itemTitle. The first title is replaced
 * by a province name when a location arrives, either from the AMap callback or from a
 * LocationSuccessEvent, and initUI then rebuilds the pager adapter and title strip. Views are
 * bound in onCreateView. initView registers for EventBus, builds the titles and loads the sign-in
 * state. onDestroyView disposes that request, unbinds the views and unregisters. The province and
 * city fields, set by the location and city-picker code, are handed to the company list shown on
 * page 1.
 */
package com.mimenia.network.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.AddressCityEntity;
import com.mimenia.network.bean.UserSignInEntity;
import com.mimenia.network.config.ParamsValues;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.OnPersonalFeedChangedEvent;
import com.mimenia.network.homepage.LocationSuccessEvent;
import com.mimenia.network.searchFind.SearchFindActivity;
import com.mimenia.network.searchFind.SearchFindViewModel;
import com.mimenia.network.searchFind.adapter.PopupSelectCityAdapter;
import com.mimenia.network.searchFind.adapter.PopupSelectProvinceAdapter;
import com.mimenia.network.searchFind.adapter.SearchFindFragmentAdapter;
import com.mimenia.network.searchFind.fragment.SearchCompanyListFragment;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.PublishDynamicDialog;
import com.mimenia.network.utils.ScaleTransitionPagerTitleView;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.UrlUtils;
import com.mimenia.network.utils.Utility;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能描述：搜索发现
 */
public class SearchFindFragment extends AbsLifecycleFragment<SearchFindViewModel> {

    @BindView(R.id.ivSignIn)
    ImageView ivSignIn;
    /**
     * Red dot beside the sign-in icon. It is shown when the server reports the user has not signed
     * in, and hidden after the sign-in link is opened.
     */
    @BindView(R.id.ivSignRedPoint)
    ImageView ivSignRedPoint;

    Unbinder unbinder;
    @BindView(R.id.ivSearchBtn)
    ImageView ivSearchBtn;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Tab titles by position. initUI reads index 0 for the adapter and getTitleView indexes this
     * list, so it must keep at least as many entries as the four pages in datum.
     */
    private ArrayList<String> itemTitle;
    private SearchFindFragmentAdapter searchFindFragmentAdapter;
    private PopupWindow selectCityPopupWindow;
    private RecyclerView rvProvince;
    private RecyclerView rvCity;
    private PopupSelectProvinceAdapter popupSelectProvinceAdapter;
    private PopupSelectCityAdapter popupSelectCityAdapter;
    /**
     * Lists behind the province and city popup adapters. The click handlers index them by adapter
     * position, so they must stay the same lists the adapters were built with.
     */
    private List<AddressCityEntity> provinceEntities;
    private List<AddressCityEntity> cityEntities;
    /**
     * Filled by the city picker, by setLocation or by the province/city handlers. city is what
     * page 1 receives through setLocationAddress.
     */
    private String province;
    private String city;
    /**
     * Sign-in info from the last successful response. It stays null until then, which makes
     * onViewClicked ignore taps on the sign-in icon.
     */
    private UserSignInEntity data;
    /**
     * Kept so onDestroyView can dispose the request.
     */
    private ResourceSubscriber<ReturnResult<UserSignInEntity>> signInSubscriber;
    protected boolean isVisible;

    /**
     * 定位
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    private static final int RC_PERMISSIONS = 2000;
    private double latitude;
    private double longitude;

    /**
     * Creates the fragment with an empty argument Bundle. No arguments are read anywhere here.
     */
    public static SearchFindFragment newInstance() {
        Bundle args = new Bundle();
        SearchFindFragment fragment = new SearchFindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View views=super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the superclass, so they resolve
        // before initView uses them.
        unbinder= ButterKnife.bind(this,views);
        return views;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with unregister in onDestroyView. Greenrobot EventBus throws if the same
        // subscriber registers twice, so initView must not run again before the view is destroyed.
        EventBus.getDefault().register(this);
        SharedPreferencesUtils.getFromSharedPreferences(getActivity(),"Login_File","user_location");
        // Fixed order of the four tabs. Index 0 is the one later replaced by a province name.
        itemTitle=new ArrayList<>();
        itemTitle.add("关注");
        itemTitle.add("推荐");
        itemTitle.add("圈子");
        itemTitle.add("最新");
        // First build opens on the second tab (index 1).
        initUI(1);
        initSignIn();
    }



    private void initSignIn() {
        // Fetches whether the current token's user has signed in. The subscriber only updates data
        // and the red dot.
        signInSubscriber = HttpHelper.getInstance().create(ApiService.class)
                .getUserSignInInfo(StaticMembers.TOKEN)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new ResourceSubscriber<ReturnResult<UserSignInEntity>>() {

                    @Override
                    public void onNext(ReturnResult<UserSignInEntity> result) {
                        // Only a successful result replaces data. On a failure data keeps its
                        // previous value, which stays null if no earlier call succeeded.
                        if (result.isSuccess()) {
                            data = result.getData();
                            // Signed in hides the dot, not signed in shows it.
                            if (data.isSignIn()){
                                ivSignRedPoint.setVisibility(View.GONE);
                            }else{
                                ivSignRedPoint.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Errors are swallowed, so the dot keeps whatever visibility it had.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * A personal-feed change rebuilds the pager and jumps to tab 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalFeedChangedEvent(OnPersonalFeedChangedEvent event) {
        initUI(0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_find;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The publish dialog appears only when this fragment is the visible page and the global
        // first-release flag is set.
        if (getUserVisibleHint()) {
            if (ParamsValues.isFirstRelease){
                PublishDynamicDialog.show(getContext());
            }
        }
    }

    /**
     * EasyPermissions calls this method again after the permission with RC_PERMISSIONS is granted.
     * Location starts only if fine-location access is already held, and no permission is requested
     * from here.
     */
    @AfterPermissionGranted(RC_PERMISSIONS)
    private void requestLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // Have permission, do the thing!
            initLocation();
        }
    }

    /**
     * 定位设置
     */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //单次定位时获取最近的定位结果
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // One-shot location result. A null result is ignored and an error code is only logged.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //定位成功回调信息，设置相关消息
                    int locationType = amapLocation.getLocationType();
                    // Latitude and longitude are kept in fields. The other extracted values stay
                    // local to this callback.
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();//获取经度
                    float accuracy = amapLocation.getAccuracy();//获取精度信息
                    String address = amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果
                    String country = amapLocation.getCountry();//国家信息
                    String province = amapLocation.getProvince();//省信息
                    String city = amapLocation.getCity();//城市信息
                    String district = amapLocation.getDistrict();//城区信息
                    String street = amapLocation.getStreet();//街道信息
                    String streetNumber = amapLocation.getStreetNum();//街道门牌号信息
                    String cityCode = amapLocation.getCityCode();//城市编码
                    String adCode = amapLocation.getAdCode();//地区编码
                    String aoiName = amapLocation.getAoiName();//获取当前定位点的AOI信息
                    String buildingId = amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                    String floor = amapLocation.getFloor();//获取当前室内定位的楼层
                    int gpsAccuracyStatus = amapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
                    //获取定位时间
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    String addressPost = df.format(date);
                    LogUtil.d("AmapSuccess",amapLocation.toString());
                    // Replaces the first tab only when the province differs from its current
                    // title. Example: with titles [关注, 推荐, 圈子, 最新] and province P, P is saved
                    // under user_location, the list becomes [P, 推荐, 圈子, 最新], and the pager is
                    // rebuilt on tab 0.
                    if (!itemTitle.get(0).equals(amapLocation.getProvince())) {
                        SharedPreferencesUtils.save2SharedPreferences(getActivity(),"Login_File","user_location",amapLocation.getProvince());
                        itemTitle.remove(0);
                        itemTitle.add(0, amapLocation.getProvince());
                        initUI(0);
                    }
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    LogUtil.d("AmapError","location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Search opens the search screen. Sign-in opens the sign-in link from data.
     */
    @OnClick({R.id.ivSearchBtn, R.id.ivSignIn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSearchBtn:
                startActivity(new Intent(getActivity(), SearchFindActivity.class));
                break;
            case R.id.ivSignIn:
                // The stored login mobile is appended to the link as a phone query parameter.
                String mobile = SharedPreferencesUtils.getFromSharedPreferences(getContext(),"Login_File","Login_Mobile");
                // 签到信息尚未加载或加载失败时不处理
                if (data == null || TextUtils.isEmpty(data.getLink())){
                    return;
                }

                // Only links carrying a fullScreen parameter open anything. Its value "0" opens a
                // normal WebView, and any other value also passes ShowFullScreen=true. Example:
                // ...?fullScreen=1 becomes the JumpAddr ...?fullScreen=1&phone=<mobile> opened
                // full screen. A link without the parameter does nothing and leaves the dot as is.
                if (data.getLink().contains("fullScreen")) {
                    if (UrlUtils.getValueByName(data.getLink(),"fullScreen").equals("0")){
                        startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("type", "UserInvolvement").putExtra("JumpAddr", data.getLink() + "&phone=" + mobile));
                    }else{
                        startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("type", "UserInvolvement").putExtra("ShowFullScreen", true).putExtra("JumpAddr", data.getLink() + "&phone=" + mobile));
                    }
                    // The dot is hidden as soon as the link is opened, without waiting for a new
                    // server check.
                    ivSignRedPoint.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 定位
     */
    private void setLocation(Location location) {
        // Reverse-geocodes at most one address. An IOException leaves the list null, so nothing
        // changes.
        if (location != null) {
            Geocoder gc = new Geocoder(getActivity());

            List<Address> locationList = null;
            try {
                locationList = gc.getFromLocation(
                        location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (locationList != null && locationList.size() > 0) {
                // Each result sets city and posts a UI update. The runnable reads the city field
                // when it runs, not the value at posting time.
                for (int a = 0; a < locationList.size(); a++) {
                    //获取城市名称
                    city = locationList.get(a).getAdminArea();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            itemTitle.remove(0);
                            itemTitle.add(0, city);
                            initUI(0);
                        }
                    });

                }
            }
        }
    }

    /**
     * Rebuilds the pager from scratch on each call: a new adapter keyed by the first title, a new
     * page listener and a new title navigator, then selects position.
     */
    private void initUI(int position) {
        searchFindFragmentAdapter = new SearchFindFragmentAdapter(getActivity(), getActivity().getSupportFragmentManager(), itemTitle.get(0));
        vp.setAdapter(searchFindFragmentAdapter);

        // Four entries set both the page data and the navigator's tab count, so they must match
        // the length of itemTitle.
        List<Object> datum=new ArrayList();
        datum.add(0);
        datum.add(1);
        datum.add(2);
        datum.add(3);
        // A limit of 3 with four pages keeps every page alive while swiping.
        vp.setOffscreenPageLimit(3);
        searchFindFragmentAdapter.setDatum(datum);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page 1 pushes the current city into the company list, but only when
                // the adapter's item there is a SearchCompanyListFragment.
                if (position==1){
                    Fragment item = searchFindFragmentAdapter.getItem(1);
                    if (item instanceof SearchCompanyListFragment){
                        ((SearchCompanyListFragment) item).setLocationAddress(city);
                    }
                }
                // Any page change stops every Jzvd video player, so playback from another tab does
                // not continue.
                Jzvd.releaseAllVideos();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Skim-over mode is on. Adjust mode is off, so tabs keep their natural width and the strip
        // scrolls. The padding of 15 is in pixels on the left only.
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setPadding(15, 0, 0, 0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // datum is always the four-entry list built above, so the count is 4.
                return datum == null ? 0 : datum.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(itemTitle.get(index));
                titleView.setSelectedTextStyle(Typeface.DEFAULT_BOLD);
                titleView.setNormalTextStyle(Typeface.DEFAULT);
                titleView.setTextSize(18);
                titleView.setNormalColor(context.getResources().getColor(R.color.text_gray_b3));
                titleView.setSelectedColor(context.getResources().getColor(R.color.color_black_1A));
                // Tapping a title moves the pager to that tab's index.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width of 28dp, 7dp tall and 10dp from
                // the bottom edge.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(Utility.dp2px(context, 10));
                indicator.setLineHeight(Utility.dp2px(context, 7));
                indicator.setLineWidth(Utility.dp2px(context, 28));
                indicator.setColors(context.getResources().getColor(R.color.tab_indicator_yellow_ff_v2));
                indicator.setRoundRadius(2);
                return indicator;
            }
        });
        // The navigator is attached and bound to the pager before position is selected, so the
        // indicator starts on the chosen tab.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
        vp.setCurrentItem(position);
    }


    /**
     * Unlike the AMap callback, this handler replaces the first tab and rebuilds on tab 0 even
     * when the province is unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccessEvent(LocationSuccessEvent event){
        SharedPreferencesUtils.save2SharedPreferences(getActivity(),"Login_File","user_location",event.getProvince());
        itemTitle.remove(0);
        itemTitle.add(0,event.getProvince());
        initUI(0);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment is hidden, or shown while not resumed, all video players are released.
        if (isVisibleToUser && isResumed()) {
        } else {
            Jzvd.releaseAllVideos();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before unbinding keeps a late onNext from touching views that are being
        // unbound.
        if (signInSubscriber != null) {
            signInSubscriber.dispose();
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 城市列表
     */
    private void initPopupWindowSelectCity() {
        // Builds the two-column province/city picker. Picking a province loads its cities, and
        // picking a city updates page 1 and closes the popup.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_select_city_list, null);
        rvProvince = contentView.findViewById(R.id.rvProvince);
        rvProvince.setLayoutManager(new LinearLayoutManager(getActivity()));
        popupSelectProvinceAdapter = new PopupSelectProvinceAdapter(R.layout.item_popup_select_province, provinceEntities);
        rvProvince.setAdapter(popupSelectProvinceAdapter);
        popupSelectProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The 不限区域 entry clears both city and province, sends an empty city to page 1 and
                // clears the province highlight. It casts page 1 to SearchCompanyListFragment
                // without checking.
                if (provinceEntities.get(position).getName().equals("不限区域")) {
                    selectCityPopupWindow.dismiss();
                    city = "";

                    ((SearchCompanyListFragment) searchFindFragmentAdapter.getItem(1)).setLocationAddress(city);
                    selectCityPopupWindow.dismiss();
                    province = "";
                    popupSelectProvinceAdapter.setSelectProvince(province);
                    popupSelectProvinceAdapter.notifyDataSetChanged();

                    return;
                }

                // Any other province is highlighted, and its cities are requested from the
                // ViewModel by id. The city list is filled from that response, not here.
                province = provinceEntities.get(position).getName();
                popupSelectProvinceAdapter.setSelectProvince(province);
                popupSelectProvinceAdapter.notifyDataSetChanged();
                mViewModel.getProvinceCityData2(provinceEntities.get(position).getId());

            }
        });

        rvCity = contentView.findViewById(R.id.rvCity);
        rvCity.setLayoutManager(new LinearLayoutManager(getActivity()));
        popupSelectCityAdapter = new PopupSelectCityAdapter(R.layout.item_popup_select_city, cityEntities);
        rvCity.setAdapter(popupSelectCityAdapter);
        popupSelectCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The city entry with id "00" stands for the whole province, so city becomes the
                // province name. Example: province P, entry "00" makes setLocationAddress(P).
                if (cityEntities.get(position).getId().equals("00")) {
                    popupSelectCityAdapter.setSelectCity(cityEntities.get(position).getName());
                    popupSelectCityAdapter.notifyDataSetChanged();

                    city = province;
                    ((SearchCompanyListFragment) searchFindFragmentAdapter.getItem(1)).setLocationAddress(city);
                    selectCityPopupWindow.dismiss();
                    return;
                }
                // A specific city is highlighted, sent to page 1, and the popup closes.
                city = cityEntities.get(position).getName();
                popupSelectCityAdapter.setSelectCity(city);
                popupSelectCityAdapter.notifyDataSetChanged();
                ((SearchCompanyListFragment) searchFindFragmentAdapter.getItem(1)).setLocationAddress(city);
                selectCityPopupWindow.dismiss();
            }
        });

        //创建选择城市的弹窗
        selectCityPopupWindow = new PopupWindow(contentView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT,true);
        // Outside touches dismiss the popup, and focus lets it receive back presses.
        selectCityPopupWindow.setOutsideTouchable(true);
        selectCityPopupWindow.setFocusable(true);
        // 设置动画
        selectCityPopupWindow.setAnimationStyle(R.style.PopupWindowLeftAnimation);
        selectCityPopupWindow.setContentView(contentView);
    }
}
