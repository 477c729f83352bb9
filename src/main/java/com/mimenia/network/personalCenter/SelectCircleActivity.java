/*
 * Lets the user pick circles and returns the choice to the caller through setResult, with code
 * 9002 and a "select_circle_list" extra of DynamicBelongCircle items. initViews reads the
 * preselected ids from the launching Intent, builds the lists and a search popup, then requests
 * type "1" circles. dataObserver handles three result streams. Type "1" pages fill data, and the
 * first successful type "1" page triggers the type "2" request that fills data1. Keyword search
 * pages fill circleList, which the popup shows. Tapping a type "1" row or a popup row returns that
 * one circle, bt returns every selected row of data, and tvNoSelectCircle or bt_no returns an
 * empty list.
 */
package com.mimenia.network.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.personalCenter.adapter.PopupWindowCircleListAdapter;
import com.mimenia.network.personalCenter.adapter.SelectCircleIvAdapter;
import com.mimenia.network.personalCenter.adapter.SelectSyncCircleAdapter;
import com.mimenia.network.personalCenter.adapter.SelectSyncCircleAdapter2;
import com.mimenia.network.personalCenter.bean.CircleListShowEntity;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import com.mimenia.network.personalCenter.bean.SelectCircleIvEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Typed on PersonalViewModel, so mViewModel sends the circle requests and registerSubscriber hands
 * their ReturnResult events to the observers set up in dataObserver.
 */
public class SelectCircleActivity extends AbsLifecycleActivity<PersonalViewModel> {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.tvAlreadyCircle)
    TextView tvAlreadyCircle;
    @BindView(R.id.tvNoSelectCircle)
    TextView tvNoSelectCircle;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.rvEnableSyncCircle)
    RecyclerView rvEnableSyncCircle;
    @BindView(R.id.rvUnableSyncCircle)
    RecyclerView rvUnableSyncCircle;
    @BindView(R.id.ivDownArrow)
    ImageView ivDownArrow;
    @BindView(R.id.rlUnPublishCircle)
    RelativeLayout rlUnPublishCircle;
    @BindView(R.id.llNoSelectCircle)
    LinearLayout llNoSelectCircle;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.smartRefresh2)
    SmartRefreshLayout smartRefresh2;
    @BindView(R.id.rv_select)
    RecyclerView rvSelect;
    @BindView(R.id.bt_no)
    Button btNo;
    @BindView(R.id.bt)
    Button bt;
    @BindView(R.id.li)
    LinearLayout li;
    @BindView(R.id.rl)
    NestedScrollView rl;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    /**
     * The activity itself, used as the Context for inflating the popup and building layout
     * managers.
     */
    private Context context = this;
    private SelectSyncCircleAdapter syncCircleAdapter;
    private SelectSyncCircleAdapter2 selectSyncCircleAdapter2;
    private SelectCircleIvAdapter selectCircleIvAdapter;
    /**
     * Type "1" circles gathered across pages. The row click handler and saveSelectCircle both
     * index into this list, so its order must match the rows last given to syncCircleAdapter.
     */
    private List<CircleListShowEntity> data = new ArrayList<CircleListShowEntity>();
    /**
     * Type "2" circles gathered across pages. They are shown in rvUnableSyncCircle, which has no
     * click handler.
     */
    private List<CircleListShowEntity> data1 = new ArrayList<CircleListShowEntity>();
    /**
     * Static, so it is shared by every instance. It backs rvSelect directly, and entries build up
     * until onDestroy clears it.
     */
    public static List<SelectCircleIvEntity> ivEntityList = new ArrayList<>();

    private WeakReference<SelectCircleActivity> weakReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the onViewClicked listeners through
        // SelectCircleActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        query.setHint("输入名称搜索圈子");
        // Ids the caller already chose. dataObserver checks each arriving type "1" row against
        // them to mark it selected.
        selectCircleIds = getIntent().getStringArrayListExtra("selectCircleId");

        // With at least one preselected id, bt is shown before any data arrives. dataObserver
        // later sets both buttons again from ivEntityList.
        if (selectCircleIds.size() > 0) {
            bt.setVisibility(View.VISIBLE);
            btNo.setVisibility(View.GONE);
        }

        // Returns every row of data marked selected, not only the one last tapped.
        bt.setOnClickListener(v -> saveSelectCircle());
        // initRv and initPopupWindow create the adapters and popup that the result handlers and
        // the text watcher write to, so they run before initData sends the first request.
        initRv();
        initPopupWindow();
        initData();
        ivDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches pass the same data1 to the adapter. Only rvUnableSyncCircle's
                // visibility and the arrow angle change: 180 when expanded, 0 when collapsed. The
                // header row is made visible either way.
                isShowUnPublishCircle = !isShowUnPublishCircle;
                rlUnPublishCircle.setVisibility(View.VISIBLE);
                if (isShowUnPublishCircle){
                    selectSyncCircleAdapter2.replaceData(data1);
                    rvUnableSyncCircle.setVisibility(View.VISIBLE);
                    ivDownArrow.animate().rotation(180).setDuration(300);
                } else {
                    selectSyncCircleAdapter2.replaceData(data1);
                    rvUnableSyncCircle.setVisibility(View.GONE);
                    ivDownArrow.animate().rotation(0).setDuration(300);
                }
            }
        });

        // The trimmed text is kept in keyWord so the popup's refresh and load-more requests search
        // with the same keyword.
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. A non-empty trimmed keyword searches type "1" circles
                // from page 1. An empty field hides the popup, resets page3 to 1 and
                // shows the normal lists again.
                keyWord = query.getText().toString().trim();
                if(!TextUtils.isEmpty(keyWord)){
                    page3 = 1;
                    mViewModel.getUserCircleListData3(keyWord,"1",page3,pageSize3);
                } else {
                    popupWindow.dismiss();
                    circleList.clear();
                    page3 = 1;
                    tvNoSelectCircle.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Walks data in order and copies each selected row, so the result keeps list order. This
     * includes rows marked from selectCircleIds in dataObserver. With none selected, the extra is
     * an empty list.
     */
    private void saveSelectCircle() {
        ArrayList<DynamicBelongCircle> dynamicBelongCircles = new ArrayList<>();
        CircleListShowEntity showEntity;
        for (int i = 0; i < data.size(); i++) {
            showEntity = data.get(i);
            if (showEntity.isSelect()) {
                dynamicBelongCircles.add(new DynamicBelongCircle(showEntity.getId(), showEntity.getName(), showEntity.getLogo()));
            }
        }
        Intent intent = new Intent();
        intent.putExtra("select_circle_list", dynamicBelongCircles);
        // Every exit path uses this same result code and extra key, so the caller reads the result
        // the same way whichever path was taken.
        setResult(9002, intent);
        finish();
    }

    private void initData() {
        // First type "1" request: empty keyword, page 1, 100 rows per page.
        mViewModel.getUserCircleListData("", "1",page,pageSize);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();

        //注册事件
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_USER_ADD_CIRCLE, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<CircleListShowEntity> list = (List<CircleListShowEntity>) returnResult.getData();
                //判断数据是否全部加载完成
                if (list.size() < pageSize) {
                    // A page shorter than pageSize, for example 40 rows when pageSize is 100, is
                    // treated as the last one, so both pull gestures on smartRefresh are turned
                    // off for good.
                    smartRefresh.setEnableLoadMore(false);
                    smartRefresh.setEnableRefresh(false);
                }
                // Page 1 replaces data; later pages append. On later pages both layouts have
                // load-more finished, because either one may have started the load.
                if (page == 1) {
                    data.clear();
                    smartRefresh.finishRefresh();
                } else {
                    smartRefresh.finishLoadMore();
                    smartRefresh2.finishLoadMore();
                }
                data.addAll(list);
                if(data.size()>0){
                    tvAlreadyCircle.setVisibility(View.VISIBLE);

                    // Visits only the rows this page appended. With 100 rows already held and a
                    // 30-row page, i runs from 100 to 129. Each row whose id is in selectCircleIds
                    // is marked selected and copied into ivEntityList.
                    for (int i=data.size()-list.size();i<data.size();i++){
                        boolean select = selectCircleIds.contains(data.get(i).getId());
                        if (select) {
                            data.get(i).setSelect(true);
                            SelectCircleIvEntity entity = new SelectCircleIvEntity();
                            entity.setSelect_iv(data.get(i).getLogo());
                            entity.setSelect_id(data.get(i).getId());
                            entity.setSelect_name(data.get(i).getName());
                            ivEntityList.add(entity);
                        }
                    }
                    // The bt label is the fixed text plus the count in parentheses; with 3 entries
                    // it ends in "(3)". With no entries, btNo is shown instead.
                    if(ivEntityList.size()>0){
                        bt.setVisibility(View.VISIBLE);
                        btNo.setVisibility(View.INVISIBLE);
                        bt.setText("确定("+ivEntityList.size()+")");
                    } else {
                        bt.setVisibility(View.INVISIBLE);
                        btNo.setVisibility(View.VISIBLE);
                    }

                    selectCircleIvAdapter.notifyDataSetChanged();
                    syncCircleAdapter.replaceData(data);
                }else {
                    // With no type "1" circles, the header is hidden and isShowUnPublishCircle is
                    // set, so the type "2" handler opens that list expanded.
                    tvAlreadyCircle.setVisibility(View.GONE);
                    isShowUnPublishCircle = true;
                }
                // Requests type "2" circles after a successful first type "1" page, using page2 as
                // it stands.
                if (page == 1) {
                    mViewModel.getUserCircleListData2("","2",page2,pageSize);
                }
            }
        });

        //注册事件
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_USER_ADD_CIRCLE_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<CircleListShowEntity> list = (List<CircleListShowEntity>) returnResult.getData();
                //判断数据是否全部加载完成
                if (list.size() < pageSize) {
                    // Same short-page rule as the type "1" handler, applied to smartRefresh2 and
                    // compared against the shared pageSize.
                    smartRefresh2.setEnableLoadMore(false);
                    smartRefresh2.setEnableRefresh(false);
                }
                // Page 1 replaces data1; later pages append and finish load-more on both layouts.
                if (page2 == 1) {
                    data1.clear();
                    smartRefresh2.finishRefresh();
                } else {
                    smartRefresh2.finishLoadMore();
                    smartRefresh.finishLoadMore();
                }
                data1.addAll(list);
                if(data1.size()>0){
                    // When expanded, the arrow is turned to 180 and the list is shown. Otherwise
                    // only the header shows, with the list collapsed until the arrow is tapped.
                    if (isShowUnPublishCircle){
                        rlUnPublishCircle.setVisibility(View.VISIBLE);
                        ivDownArrow.animate().rotation(180).setDuration(300);
                        selectSyncCircleAdapter2.replaceData(data1);
                        rvUnableSyncCircle.setVisibility(View.VISIBLE);
                    } else {
                        rlUnPublishCircle.setVisibility(View.VISIBLE);
                        selectSyncCircleAdapter2.replaceData(data1);
                        rvUnableSyncCircle.setVisibility(View.GONE);
                    }
                }else {
                    // No type "2" circles: that header is hidden. llNoSelectCircle appears only
                    // while isShowUnPublishCircle is true, as it is after an empty type "1"
                    // result.
                    tvAlreadyCircle.setVisibility(View.VISIBLE);
                    rlUnPublishCircle.setVisibility(View.GONE);
                    if (isShowUnPublishCircle){
                        llNoSelectCircle.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        //注册事件
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_USER_ADD_CIRCLE_3, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<CircleListShowEntity> list = (List<CircleListShowEntity>) returnResult.getData();

                // Search results: page 1 replaces circleList, later pages append. Either way the
                // popup's own refresh layout sm is finished.
                if(page3 == 1){
                    circleList.clear();
                    circleList.addAll(list);
                    sm.finishRefresh();
                }else {
                    circleList.addAll(list);
                    sm.finishLoadMore(true);
                }
                // When there are matches, the popup opens under query, offset 100 px right and 30
                // px down, and the main content is hidden. When there are none, the popup closes
                // and the main content comes back.
                if(circleList.size() > 0){
                    popupWindowCircleListAdapter.replaceData(circleList);
                    popupWindow.showAsDropDown(query,100,30);
                    tvNoSelectCircle.setVisibility(View.GONE);
                    rl.setVisibility(View.GONE);
                }else {
                    popupWindow.dismiss();
                    tvNoSelectCircle.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Whether the type "2" list is expanded. It starts false, and the arrow toggles it.
     */
    private boolean isShowUnPublishCircle = false;
    /**
     * Search results. The popup's click handler reads this list by row position.
     */
    private List<CircleListShowEntity> circleList = new ArrayList<>();
    private PopupWindow popupWindow;
    private PopupWindowCircleListAdapter popupWindowCircleListAdapter;
    private RecyclerView rvCircleList;
    private SmartRefreshLayout sm;

    private void initPopupWindow(){
        View view = LayoutInflater.from(context).inflate(R.layout.popup_circle_list, null);
        popupWindowCircleListAdapter = new PopupWindowCircleListAdapter(R.layout.item_circle_list_popuyp,new ArrayList<>());
        rvCircleList = view.findViewById(R.id.rvCircleList);
        sm = view.findViewById(R.id.sm);
        rvCircleList.setLayoutManager(new LinearLayoutManager(context));
        rvCircleList.setAdapter(popupWindowCircleListAdapter);

        // setFocusable(false) below overrides the true passed here, so the popup does not take
        // focus from query and typing can go on while it shows.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.PopupWindowLeftAnimation);
        popupWindow.setContentView(view);

        popupWindowCircleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A popup tap returns only the tapped circle, ignoring any rows selected in data.
                CircleListShowEntity showEntity = circleList.get(position);
                ArrayList<DynamicBelongCircle> dynamicBelongCircles = new ArrayList<>();
                dynamicBelongCircles.add(new DynamicBelongCircle(showEntity.getId(), showEntity.getName(), showEntity.getLogo()));
                //返回选择的圈子，并跳转页面
                Intent intent = new Intent();
                intent.putExtra("select_circle_list", dynamicBelongCircles);
                setResult(9002, intent);
                finish();
                popupWindow.dismiss();
                tvNoSelectCircle.setVisibility(View.VISIBLE);
                rl.setVisibility(View.VISIBLE);
            }
        });

        // Popup paging reuses the current keyWord and moves only page3. Refresh goes back to page
        // 1.
        sm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page3 = page3 + 1;
                mViewModel.getUserCircleListData3(keyWord,"1",page3,pageSize3);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page3 = 1;
                mViewModel.getUserCircleListData3(keyWord,"1",page3,pageSize3);
            }

        });
    }

    /**
     * 初始化列表
     */
    private void initRv() {
        // Type "1" list, vertical, with a click handler that returns the tapped circle.
        rvEnableSyncCircle.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvEnableSyncCircle.setLayoutManager(linearLayoutManager);
        syncCircleAdapter = new SelectSyncCircleAdapter(R.layout.item_select_sync_dynamic, new ArrayList<>());
        rvEnableSyncCircle.setAdapter(syncCircleAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelect.setLayoutManager(linearLayoutManager2);
        // The adapter is built over the static ivEntityList itself. dataObserver adds to that list
        // and then calls notifyDataSetChanged rather than replacing the data.
        selectCircleIvAdapter = new SelectCircleIvAdapter(R.layout.item_circle_invite_friends_img_list, ivEntityList);
        rvSelect.setAdapter(selectCircleIvAdapter);

        // Pull-to-refresh is off from the start. Load-more stays on until a short page arrives.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mViewModel.getUserCircleListData("", "1",page,pageSize);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, because the result handler uses page to
                // choose between clearing and appending.
                page = page + 1;
                mViewModel.getUserCircleListData("", "1",page,pageSize);
            }
        });
        syncCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // data.get(position) assumes the adapter rows are in data's order, as last passed
                // to replaceData.
                CircleListShowEntity showEntity = data.get(position);
                ArrayList<DynamicBelongCircle> dynamicBelongCircles = new ArrayList<>();
                dynamicBelongCircles.add(new DynamicBelongCircle(showEntity.getId(), showEntity.getName(), showEntity.getLogo()));
                //返回选择的圈子，并跳转页面
                Intent intent = new Intent();
                intent.putExtra("select_circle_list", dynamicBelongCircles);
                setResult(9002, intent);
                finish();
            }
        });

        // Type "2" list. It is filled by the second handler and shown or hidden by the arrow.
        rvUnableSyncCircle.setHasFixedSize(true);
        rvUnableSyncCircle.setLayoutManager(new LinearLayoutManager(context));
        selectSyncCircleAdapter2 = new SelectSyncCircleAdapter2(R.layout.item_select_sync_dynamic_2, new ArrayList<>());
        rvUnableSyncCircle.setAdapter(selectSyncCircleAdapter2);
        smartRefresh2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page2 = 1;
                mViewModel.getUserCircleListData2("", "2",page2,pageSize);
            }
        });
        smartRefresh2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so the type "2" handler appends instead
                // of clearing.
                page2 = page2 + 1;
                mViewModel.getUserCircleListData2("", "2",page2,pageSize);
            }
        });
    }

    /**
     * Bound to both tvNoSelectCircle and bt_no. It returns an empty list under the same result
     * code, so the caller receives a result with no circles.
     */
    @OnClick({R.id.tvNoSelectCircle, R.id.bt_no})
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("select_circle_list", new ArrayList<DynamicBelongCircle>());
        setResult(9002, intent);
        finish();
    }

    private int page = 1;
    private int page2 = 1;
    private int page3 = 1;
    /**
     * Shared by the type "1" and type "2" requests and by their short-page checks. pageSize3 sizes
     * the search pages.
     */
    private int pageSize = 100;
    private int pageSize3 = 100;
    /**
     * The last trimmed query text, reused by the popup's refresh and load-more.
     */
    String keyWord = "";
    private ArrayList<String> selectCircleIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_circle;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static list so the next instance starts without this screen's entries.
        ivEntityList.clear();
    }
}
