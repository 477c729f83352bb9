/*
 * Shows a two-column staggered feed of posts for one area, whose name arrives as the "location"
 * argument and is passed to the view model with the page, the page size and the id of the last
 * loaded item. Pull-to-refresh and retry reset page to 1 and beforeId to null, and load-more
 * advances page. The result observer in dataObserver either replaces the list (page 1) or appends
 * to it, then stores the last item's id as the next beforeId. When the fragment becomes visible
 * with location switched on, it asks for fine location and runs a one-shot fix; a different
 * province is posted on EventBus. EventBus events from other screens remove deleted posts and
 * update like flags in the shared list.
 */
package com.mimenia.network.homepage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.base.App;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.companyCenter.bean.DynamicStateHomepageEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.event.DeleteDynamicSuccessEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.homepage.HomePageRepository;
import com.mimenia.network.homepage.HomePageViewModel;
import com.mimenia.network.homepage.LocationSuccessEvent;
import com.mimenia.network.homepage.SwitchAreaActivity;
import com.mimenia.network.homepage.adapter.AreaDynamicStateAdapter;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.NetCheckUtil;
import com.mimenia.network.view.DoubleButtonDialog2;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AreaDynamicStateFragment extends AbsLifecycleFragment<HomePageViewModel> {

    private static final int RC_PERMISSIONS = 2000;

    /**
     * View fields filled by ButterKnife.bind in onCreateView and released through unbinder in
     * onDestroyView; code that touches them needs the view to exist.
     */
    RecyclerView rv;
    SmartRefreshLayout smartRefresh;
    TextView tvLocation;
    TextView tvSwitchoverArea;
    ImageView ivEmpty;
    RelativeLayout rlEmpty;

    /**
     * Panel shown in place of the feed when no network is found; its button tvconnent calls
     * isConnect to retry.
     */
    RelativeLayout rlconnent;
    Button tvconnent;


    Unbinder unbinder;


    /**
     * Area name read from the arguments in initView; it keys every list request and is compared
     * with each located province.
     */
    private String location;


    /**
     * Both are replaced by initLocation on each call; the option asks for a single fix.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * Only a successful fix is used: it stores latitude, longitude and province, then posts a
     * LocationSuccessEvent only when the province differs from the area this fragment shows.
     * Failures are just logged.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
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
                    LogUtil.d("AmapSuccess",aMapLocation.toString());

                    // locationArea keeps the latest province even when it matches; location itself
                    // stays as the argument value.
                    locationArea = aMapLocation.getProvince();
                    // Example: if the fragment shows province A and the fix reports A, nothing is
                    // posted; a fix in province B posts LocationSuccessEvent("B").
                    if(!location.equals(aMapLocation.getProvince())){
                        //当前定位区域和原定位区域不是同一个区域
                        EventBus.getDefault().post(new LocationSuccessEvent(aMapLocation.getProvince()));
                    }
                }else {
                    //定位失败
                    LogUtil.d("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
    private double latitude;
    private double longitude;
    private String locationArea;
    /**
     * Item and adapter position of the last row whose child view was tapped; the like-result
     * observer writes to this item, so both are set before gotoLikeDynamicStateList2 is called.
     */
    private DynamicStateHomepageEntity dynamicStateEntity;
    private int dynamicStateEntityPosition;
    /**
     * page is 1 for a fresh load and grows by one per load-more; pageSize 10 is also the threshold
     * used to detect the last page.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Backing list shared with the adapter, which is built on this same list in initUI; changes
     * reach the screen through notifyItemChanged or replaceData.
     */
    private List<DynamicStateHomepageEntity> dynamicStateList = new ArrayList<>();
    private AreaDynamicStateAdapter areaDynamicStateAdapter;
    /**
     * Id of the last loaded item, sent with the next page request; it is set to null whenever page
     * goes back to 1.
     */
    private String beforeId;


    /**
     * Stores the area name under "location", the key initView reads back.
     */
    public static AreaDynamicStateFragment newInstance(String area) {
        Bundle args = new Bundle();
        args.putString("location", area);
        AreaDynamicStateFragment fragment = new AreaDynamicStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered here and unregistered in onDestroyView; the delete and like subscriptions
        // below only receive events in between.
        EventBus.getDefault().register(this);

        location = getArguments().getString("location");
        // Only the label prefix depends on whether automatic location is on; both forms show the
        // same area name.
        if(StaticMembers.LOCATION_OPEN){
            tvLocation.setText(String.format("自动定位：%s", location));
        }else {
            tvLocation.setText(String.format("当前位置：%s", location));
        }
        // Without a network, the empty view and the feed are hidden and only the retry panel
        // shows; the first request below is still sent.
        if(NetCheckUtil.checkNet(App.instance())){
            rlconnent.setVisibility(View.GONE);
        }else {
            rlEmpty.setVisibility(View.GONE);
            rlconnent.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.GONE);
        }
        tvconnent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isConnect();
            }
        });
        // initUI creates the adapter that the result observer and the EventBus handlers use, so it
        // runs before the first request.
        initUI();
        beforeId = null;
        initGetAreaDynamicList(location, page, pageSize);
        tvSwitchoverArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SwitchAreaActivity.class);
                // Opens the area picker with request code 1000.
                startActivityForResult(intent, 1000);
            }
        });
    }


    /**
     * Sticky, so a delete event posted before this fragment registered is still delivered on
     * registration. Items whose id matches are removed, then replaceData hands the whole list to
     * the adapter so every row is redrawn.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateUserCircleListEvent(DeleteDynamicSuccessEvent event) {
        //删除动态后的刷新
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getId())) {
                dynamicStateList.remove(i);
            }
            areaDynamicStateAdapter.notifyItemChanged(i);
        }
        areaDynamicStateAdapter.replaceData(dynamicStateList);
    }

    /**
     * Single path to the view model for list requests; beforeId is read from the field rather than
     * passed, so callers set it before calling.
     */
    private void initGetAreaDynamicList(String location, int page, int pageSize) {
        mViewModel.getAreaDynamicList(location, page, pageSize, beforeId);
    }

    //在list界面的点赞状态刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent event) {

        // Finds the first item with the event's id, sets its like flag and redraws only that row;
        // with no match nothing changes. The like count is left as it was.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setLike(event.isLike());
                areaDynamicStateAdapter.notifyItemChanged(i);
                return;
            }
        }


    }

    @Override
    public void onResume() {
        // Page analytics: this start pairs with the end call in onPause.
        MobclickAgent.onPageStart("AreaDynamicStateFragment"); //统计页面

        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("AreaDynamicStateFragment");
        super.onPause();
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();


        // Result of a like toggle started from a row's like counter. A like value of "1" marks
        // dynamicStateEntity as liked and logs an analytics event; any other value marks it
        // unliked. In both cases the count is taken from the response and only the remembered row
        // is redrawn.
        registerSubscriber(HomePageRepository.EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2, ReturnResult.class).observe(this, returnResult -> {


            if (returnResult.isSuccess()) {
                DynamicLikeEntity data = (DynamicLikeEntity) returnResult.getData();

                //点赞成功
                if (data.getLike().equals("1")) {
                    MobclickAgent.onEvent(getContext(), "dynamic_onclick_like");
                    dynamicStateEntity.setLike(true);
                    dynamicStateEntity.setLikeCount(data.getLikeCount());
                } else {
                    dynamicStateEntity.setLike(false);
                    dynamicStateEntity.setLikeCount(data.getLikeCount());
                }
                areaDynamicStateAdapter.notifyItemChanged(dynamicStateEntityPosition);

            }

        });


        // Only error code -2 is handled, and it just stops the refresh and load-more spinners; the
        // null check skips this when smartRefresh is not bound.
        registerSubscriber(HomePageRepository.EVENT_KEY_HOMEPAGE_GET_AREA_DYNAMIC_ERROR, Integer.class).observe(this, integer -> {
            if (integer == -2) {
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh(); //刷新完了
                    smartRefresh.finishLoadMore(); //加载完成
                }
            }
        });
        // Successful list page: the feed is shown and the retry panel hidden before the data is
        // merged.
        registerSubscriber(HomePageRepository.EVENT_KEY_HOMEPAGE_GET_AREA_DYNAMIC, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                smartRefresh.setVisibility(View.VISIBLE);
                rlconnent.setVisibility(View.GONE);
                List<DynamicStateHomepageEntity> data = (List<DynamicStateHomepageEntity>) returnResult.getData();
                // Page 1 replaces everything and removes the end-of-list footer, so a refresh
                // after reaching the end starts without it.
                if (page == 1) {
                    dynamicStateList.clear();
                    dynamicStateList.addAll(data);
                    areaDynamicStateAdapter.removeAllFooterView();
                    smartRefresh.finishRefresh(); //刷新完了
                } else {
                    if(data.size() > 0){

                        //判断加载出的数据是否已经存在，存在则不再加载
                        if(dynamicStateList.get(dynamicStateList.size() - 1).equals(data.get(data.size() - 1))){

                        }else {
                            dynamicStateList.addAll(data);
                        }
                    }
                    smartRefresh.finishLoadMore(true); //加载完成


                }
                // 判断是否是最后一页
                if (data.size() < pageSize) {
                    areaDynamicStateAdapter.removeAllFooterView();
                    areaDynamicStateAdapter.addFooterView(createFooterView());
                    smartRefresh.setEnableLoadMore(false);
                }

                // The empty view is chosen from the whole list, not the last page, so an empty
                // later page keeps the items already shown.
                if (dynamicStateList.size() > 0) {
                    areaDynamicStateAdapter.replaceData(dynamicStateList);
                    rv.setVisibility(View.VISIBLE);
                    rlEmpty.setVisibility(View.GONE);
                    rv.requestLayout();
                    smartRefresh.setVisibility(View.VISIBLE);
                    // The next load-more continues after this id.
                    beforeId = dynamicStateList.get(dynamicStateList.size() - 1).getId();
                } else {
                    rv.setVisibility(View.GONE);
                    smartRefresh.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Retry for the no-network panel. With a network, or with items already on screen, it restarts
     * from page 1 with load-more on and beforeId cleared; only when offline with an empty list
     * does it keep the panel and show a toast.
     */
    public void isConnect() {
        if(NetCheckUtil.checkNet(App.instance())){
                    rlconnent.setVisibility(View.GONE);
                    smartRefresh.setEnableLoadMore(true);
                    page = 1;
                    beforeId = null;
                    initGetAreaDynamicList(location, 1, pageSize);
        }else {
            if(dynamicStateList.size() > 0){
                        rlconnent.setVisibility(View.GONE);
                        smartRefresh.setEnableLoadMore(true);
                        page = 1;
                        beforeId = null;
                        initGetAreaDynamicList(location, 1, pageSize);
            }else {
                        rlEmpty.setVisibility(View.GONE);
                        rlconnent.setVisibility(View.VISIBLE);
                        smartRefresh.setVisibility(View.GONE);
                        IToast.show("网络连接超时");
            }

        }

    }


    /**
     * Inflated against rv without attaching, so it gets the RecyclerView's layout params; a new
     * footer view is made each time the end is reached.
     */
    private View createFooterView() {
        return getLayoutInflater().inflate(R.layout.footer_show_dynamic_num, rv, false);
    }

    private void initUI(){
        rv.setHasFixedSize(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(staggeredGridLayoutManager);
        // The adapter wraps dynamicStateList itself, so positions in the list and in the adapter
        // line up.
        areaDynamicStateAdapter = new AreaDynamicStateAdapter(R.layout.item_area_dynamic_list,dynamicStateList);
        rv.setAdapter(areaDynamicStateAdapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh re-enables load-more, which the last-page check may have turned off, and
                // restarts paging from page 1 with no beforeId.
                smartRefresh.setEnableLoadMore(true);
                page = 1;
                beforeId = null;
                initGetAreaDynamicList(location, page, pageSize);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, while beforeId still holds the last loaded
                // id from the previous result.
                page++;
                initGetAreaDynamicList(location, page, pageSize);
            }
        });

        areaDynamicStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing by attachments: no files opens the plain detail screen, a first file of
                // type "2" opens the video detail screen, and any other first file type also opens
                // the plain detail screen.
                DynamicStateHomepageEntity dynamicStateHomepageEntity = dynamicStateList.get(position);
                if (dynamicStateHomepageEntity.getFile() == null || dynamicStateHomepageEntity.getFile().size() == 0) {
                    Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                    intent.putExtra("dynamic_id", dynamicStateHomepageEntity.getId());
                    startActivity(intent);
                } else if (dynamicStateHomepageEntity.getFile().get(0).getFileType().equals("2")) {
                    Intent intent = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                    intent.putExtra("dynamic_id", dynamicStateHomepageEntity.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                    intent.putExtra("dynamic_id", dynamicStateHomepageEntity.getId());
                    startActivity(intent);
                }
            }
        });
        areaDynamicStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered for the like observer in dataObserver, which updates this item and
                // redraws this position once the result arrives.
                dynamicStateEntity = dynamicStateList.get(position);
                dynamicStateEntityPosition = position;
                switch (view.getId()) {
                    case R.id.ivPublisherLogo:
                    case R.id.tvPublishName:
                        //个人或者圈子的主页
                        if (dynamicStateEntity.getType().equals("1")) {
                            if (StaticMembers.USER_ID.equals(dynamicStateEntity.getPublisherId())) {
                                Intent intent = new Intent(getContext(), MineCenterVisitorActivity.class);
                                startActivity(intent);

                            } else {
                                Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                                intent.putExtra("personal_id", dynamicStateEntity.getPublisherId());
                                startActivity(intent);

                            }

                        } else if (dynamicStateEntity.getType().equals("2")) {
                            Intent intent = new Intent(getContext(), CircleHomepageV2Activity.class);
                            intent.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                            startActivity(intent);
                        }


                        break;
                    case R.id.tvDynamicLikeNum:
                        // Toggles the like on the server; the result arrives in the
                        // EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2 observer.
                        mViewModel.gotoLikeDynamicStateList2(dynamicStateEntity.getId());
                        break;
                }
            }

        });



    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(StaticMembers.LOCATION_OPEN){
                requestLocationPermission();
            }

        } else {
            Jzvd.releaseAllVideos();
        }
    }




    /**
     * With fine location granted, a fix starts at once; otherwise a two-button dialog is shown
     * first and the permission is requested only when the user agrees. Returns early when the
     * fragment has no context, which can happen when visibility changes before attachment.
     */
    @AfterPermissionGranted(RC_PERMISSIONS)
    private void requestLocationPermission() {

        Context context = getContext();
        if (context == null) return;
        String perm = android.Manifest.permission.ACCESS_FINE_LOCATION;

        if (EasyPermissions.hasPermissions(context, perm)) {
            initLocation();

        } else {
                        //没有权限才tips
                        final DoubleButtonDialog2 doubleButtonDialog = new DoubleButtonDialog2(getActivity());
                        doubleButtonDialog.setTitle("允许访问您的“位置”？");
                        doubleButtonDialog.setMessage("你还没有开启位置权限，开启后， 即可查看身边的内容");
                        doubleButtonDialog.setNoOnClickListener("以后再说", new DoubleButtonDialog2.onNoClickListener() {
                            @Override
                            public void onNoClick() {
                                doubleButtonDialog.dismiss();
                            }
                        });
                        doubleButtonDialog.setYesOnClickListener("开启", new DoubleButtonDialog2.onYesOnClickListener() {
                            @Override
                            public void onYesClick() {
                                doubleButtonDialog.dismiss();
                                // The request is made on the host activity with RC_PERMISSIONS,
                                // the code the @AfterPermissionGranted annotation above waits for.
                                EasyPermissions.requestPermissions((Activity) getContext(), "程序运行需要您允许权限", RC_PERMISSIONS,
                                        android.Manifest.permission.ACCESS_FINE_LOCATION);
                            }
                        });
                        doubleButtonDialog.show();



        }

    }




    /**
     * Destroys any earlier client first, so repeated visibility changes leave at most one client.
     * Each call asks for a single fix with the latest-result option, delivered to
     * mLocationListener; the application context is passed to the client.
     */
    private void initLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the view fields through ButterKnife on the view built by the base class and keeps
        // the Unbinder for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutResId() {
        // Layout inflated by the base class; it must contain every view the fields above are bound
        // to.
        return R.layout.fragment_area_dynamic_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }

    }
}
