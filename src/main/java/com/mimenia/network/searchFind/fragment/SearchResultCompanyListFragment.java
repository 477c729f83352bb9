/*
 * Shows paged company search results for a keyword and lets the user narrow them by region and by
 * search scope through two drop-down popups. Every query goes through initCompanyList, which reads
 * the shared searchWord, scope, city, page and pageSize state and asks the view model. The answer
 * comes back through the list observer registered in dataObserver, which replaces the list when
 * page is 1 and appends otherwise. The region popup works in two stages: a province click requests
 * that province's cities, the city list arrives through a separate observer, and a city click then
 * reloads the results. Callers set page to 1 before any query whose filters changed.
 */
package com.mimenia.network.searchFind.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.AddressCityEntity;
import com.mimenia.network.companyCenter.CompanyHomepageActivity;
import com.mimenia.network.searchFind.SearchFindRepository;
import com.mimenia.network.searchFind.SearchFindViewModel;
import com.mimenia.network.searchFind.adapter.PopupSearchCompanyFiltrateAdapter;
import com.mimenia.network.searchFind.adapter.PopupSelectCityAdapter;
import com.mimenia.network.searchFind.adapter.PopupSelectProvinceAdapter;
import com.mimenia.network.searchFind.adapter.SearchCompanyListAdapter;
import com.mimenia.network.searchFind.bean.FiltrateConditionEntity;
import com.mimenia.network.searchFind.bean.SearchCompanyListEntity;
import com.mimenia.network.utils.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchResultCompanyListFragment extends AbsLifecycleFragment<SearchFindViewModel> {
    /**
     * Bundle key under which newInstance stores the keyword and initView reads it back.
     */
    private static final String ARG_PARAM1 = "search_word";
    /**
     * These view fields are filled in by the view binding created in onCreateView and set back to
     * null when it is unbound.
     */
    RecyclerView rv;
    LinearLayout llNoCompany;
    SmartRefreshLayout smartRefresh;
    TextView tvCity;
    ImageView ivCityArrow;
    TextView tvMoreFiltrate;
    ImageView ivFiltrateArrow;
    LinearLayout llItemSelect;
    Unbinder unbinder;
    //搜索关键字
    private String searchWord;
    //查询范围
    private String scope;
    //位置信息
    private String city;
    private String companyId;
    /**
     * Page of the current request, counted from 1; refresh and every filter change set it to 1,
     * load-more increments it, and the result observer uses page == 1 to decide between replacing
     * and appending.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Backing list for the result adapter; the item click reads company ids from it by position,
     * and the first-page branch clears and refills it.
     */
    private List<SearchCompanyListEntity> companyList = new ArrayList<>();
    private SearchCompanyListAdapter searchCompanyListAdapter;
    private List<SearchCompanyListEntity> searchCompanyListEntityList;
    /**
     * The two scope choices shown in the filter popup, built in initPopupWindowMoreFiltrate;
     * clicks flip their select flags.
     */
    private ArrayList<FiltrateConditionEntity> filtrate;

    private PopupWindow popupWindow;
    private PopupWindow selectCityPopupWindow;
    private RecyclerView rvFiltrate;
    private RecyclerView rvCity;
    private RecyclerView rvProvince;
    private PopupSearchCompanyFiltrateAdapter popupSearchCompanyFiltrateAdapter;
    private PopupSelectProvinceAdapter popupSelectProvinceAdapter;
    private PopupSelectCityAdapter popupSelectCityAdapter;
    /**
     * Currently selected filter entry, kept so that a new click can clear its flag first, which
     * gives single selection.
     */
    private FiltrateConditionEntity filtrateConditionEntity;
    private Animation downAnimation;
    private Animation upAnimation;
    /**
     * Province picked in the region popup; it is the city filter for the whole-province entry and
     * the prefix of the tvCity label, and it is empty after 不限区域 is picked.
     */
    private String province;
    /**
     * Province and city lists for the region popup; each is replaced when its observer delivers
     * data, with one synthetic entry put first.
     */
    private List<AddressCityEntity> provinceEntities;
    private List<AddressCityEntity> cityEntities;

    public static SearchResultCompanyListFragment newInstance(String param1) {
        Bundle args = new Bundle();
        SearchResultCompanyListFragment fragment = new SearchResultCompanyListFragment();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_result_company_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The keyword is read before the first query, so the first request uses it with null
        // scope, null city and page 1.
        searchWord = getArguments().getString(ARG_PARAM1);
        //初始化RecycleView
        initRecycleView();
        //初始化列表数据
        initCompanyList(searchWord, scope, city, page, pageSize);
        //初始化弹窗
        initPopupWindowMoreFiltrate();
        //初始化省份地址数据
        initProvinceData();
        initPopupWindowSelectCity();
        initArrowAnim();
    }

    private void initArrowAnim() {
        // Turns the arrow 180 degrees around its centre in 500 ms; fillAfter keeps the end angle,
        // so the arrow stays down while a popup is open until upAnimation turns it from 180 back
        // to 0.
        downAnimation = new RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        downAnimation.setDuration(500);
        downAnimation.setFillAfter(true);
        upAnimation = new RotateAnimation(180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        upAnimation.setDuration(500);
        upAnimation.setFillAfter(true);
    }

    private void initProvinceData() {
        // The province list comes back through the EVENT_KEY_ORGANIZATION_GET_CHINA_PROIVNCE
        // observer in dataObserver.
        mViewModel.getChinaProvinceData("0");
    }

    //初始化RecycleView
    private void initRecycleView() {
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(linearLayoutManager);
        searchCompanyListAdapter = new SearchCompanyListAdapter(R.layout.item_search_company_list, companyList);
        rv.setAdapter(searchCompanyListAdapter);
        searchCompanyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Positions match companyList because the adapter was built on it; the id reaches
                // the company homepage under the extra key companyId.
                companyId = companyList.get(i).getId();
                Intent intent = new Intent(getActivity(), CompanyHomepageActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page, so the observer clears the list
                // instead of appending.
                page = 1;
                initCompanyList(searchWord, scope, city, page, pageSize);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; if that request fails, the observer replaces
                // page with what RefreshHelper.failedPage returns.
                page++;
                initCompanyList(searchWord, scope, city, page, pageSize);
            }
        });
    }

    /**
     * An empty address keeps the current city, but the list is queried again either way, from
     * page 1.
     */
    public void setLocationAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            city = address;
        }
        page = 1;
        initCompanyList(searchWord, scope, city, page, pageSize);
    }

    public void setSearchWord(String searchWord) {
        // Only a non-empty word replaces the stored keyword, which later refreshes, load-more
        // calls and filter changes reuse.
        if (!TextUtils.isEmpty(searchWord)) {
            this.searchWord = searchWord;
        }
        page = 1;
        initCompanyList(searchWord, scope, city, page, pageSize);
    }

    private void initCompanyList(String searchWord, String scope, String city, int page, int pageSize) {
        // Calls made while mViewModel is null are dropped without sending any request.
        if (null != mViewModel) {
            mViewModel.searchResultCompanyList(searchWord, scope, city, "1", page, pageSize);
        }
    }

    @Override
    protected void dataObserver() {
        //获取省市数据
        registerSubscriber(SearchFindRepository.EVENT_KEY_ORGANIZATION_GET_PROIVNCE_CITY, ReturnResult.class).observe(this, returnResult -> {
            // On success, a synthetic entry with id "00" and the name province + "全省" is put at
            // the top. The city click handler recognises that entry by its id and filters by the
            // whole province. A failure leaves the previous city list shown.
            if (returnResult.isSuccess()) {
                cityEntities = (List<AddressCityEntity>) returnResult.getData();
                AddressCityEntity allProvinceCity = new AddressCityEntity();
                allProvinceCity.setName(province + "全省");
                allProvinceCity.setId("00");
                cityEntities.add(0, allProvinceCity);
                popupSelectCityAdapter.replaceData(cityEntities);
            }
        });

        //获取省数据
        registerSubscriber(SearchFindRepository.EVENT_KEY_ORGANIZATION_GET_CHINA_PROIVNCE, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                provinceEntities = (List<AddressCityEntity>) returnResult.getData();
                // Puts a 不限区域 entry with no id at the top; the province click handler recognises
                // it by its name and clears the region filter.
                AddressCityEntity noLimitProvince = new AddressCityEntity();
                noLimitProvince.setName("不限区域");
                provinceEntities.add(0, noLimitProvince);
                popupSelectProvinceAdapter.replaceData(provinceEntities);
            }
        });
        registerSubscriber(SearchFindRepository.EVENT_KEY_ORGANIZATION_SEARCH_RESULT_COMPANY_LIST, ReturnResult.class).observe(this, returnResult -> {
            // On failure the page number is passed to RefreshHelper.failedPage together with the
            // refresh layout, and page is replaced by its return value; the list is left
            // untouched.
            if (!returnResult.isSuccess()) {
                page = RefreshHelper.failedPage(smartRefresh, page);
                return;
            }
            searchCompanyListEntityList = (List<SearchCompanyListEntity>) returnResult.getData();
            // page == 1 marks a fresh query (first load, refresh or filter change), so the list is
            // rebuilt and the empty-state view shown when nothing matched. For example, a refresh
            // that returns 0 items hides rv and shows llNoCompany.
            if (page == 1) {
                companyList.clear();
                if (searchCompanyListEntityList.size() > 0) {
                    companyList.addAll(searchCompanyListEntityList);
                    searchCompanyListAdapter.replaceData(companyList);
                    rv.setVisibility(View.VISIBLE);
                    llNoCompany.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.GONE);
                    llNoCompany.setVisibility(View.VISIBLE);
                }
                smartRefresh.finishRefresh();
            } else {
                // Later pages are appended to the adapter; an empty page adds nothing but still
                // ends the load-more animation.
                if (searchCompanyListEntityList.size() > 0) {
                    searchCompanyListAdapter.addData(searchCompanyListEntityList);
                }
                smartRefresh.finishLoadMore(true);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields to the inflated view; unbinder keeps the binding so that
        // onDestroyView can clear it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null and removes the two click listeners; a
        // second unbind throws.
        unbinder.unbind();
    }

    private void initPopupWindowSelectCity() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_select_city_list, null);
        rvProvince = contentView.findViewById(R.id.rvProvince);
        rvProvince.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both region adapters are built on provinceEntities and cityEntities, which may still be
        // null at this point; the observers later supply the lists through replaceData.
        popupSelectProvinceAdapter = new PopupSelectProvinceAdapter(R.layout.item_popup_select_province, provinceEntities);
        rvProvince.setAdapter(popupSelectProvinceAdapter);
        popupSelectProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The 不限区域 entry clears both city and province, reloads from page 1 and closes the
                // popup. Any other province only marks itself selected and requests its cities, so
                // the popup stays open for the city column.
                if (provinceEntities.get(i).getName().equals("不限区域")) {
                    selectCityPopupWindow.dismiss();
                    city = "";
                    page = 1;
                    initCompanyList(searchWord, scope, city, page, pageSize);
                    selectCityPopupWindow.dismiss();
                    tvCity.setText("不限区域");
                    province = "";
                    popupSelectProvinceAdapter.setSelectProvince(province);
                    popupSelectProvinceAdapter.notifyDataSetChanged();
                } else {
                    province = provinceEntities.get(i).getName();
                    popupSelectProvinceAdapter.setSelectProvince(province);
                    popupSelectProvinceAdapter.notifyDataSetChanged();
                    mViewModel.getProvinceCityData(provinceEntities.get(i).getId());
                }
            }
        });
        rvCity = contentView.findViewById(R.id.rvCity);
        rvCity.setLayoutManager(new LinearLayoutManager(getActivity()));
        popupSelectCityAdapter = new PopupSelectCityAdapter(R.layout.item_popup_select_city, cityEntities);
        rvCity.setAdapter(popupSelectCityAdapter);
        popupSelectCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The "00" entry filters by the province name itself, and tvCity shows just the
                // province. A real city filters by the city name, and tvCity shows the province
                // followed by the city. Example: choosing province P and then city C sets city to
                // C and the label to PC.
                if (cityEntities.get(i).getId().equals("00")) {
                    popupSelectCityAdapter.setSelectCity(cityEntities.get(i).getName());
                    popupSelectCityAdapter.notifyDataSetChanged();
                    city = province;
                    page = 1;
                    initCompanyList(searchWord, scope, city, page, pageSize);
                    tvCity.setText(province);
                    selectCityPopupWindow.dismiss();
                } else {
                    city = cityEntities.get(i).getName();
                    popupSelectCityAdapter.setSelectCity(city);
                    popupSelectCityAdapter.notifyDataSetChanged();
                    page = 1;
                    initCompanyList(searchWord, scope, city, page, pageSize);
                    tvCity.setText(province + city);
                    selectCityPopupWindow.dismiss();
                }
            }
        });
        // Full-width popup placed below the filter bar; onViewClicked sets its height each time it
        // opens.
        selectCityPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        selectCityPopupWindow.setOutsideTouchable(true);
        selectCityPopupWindow.setFocusable(false);
        selectCityPopupWindow.setAnimationStyle(R.style.PopupWindowLeftAnimation);
        selectCityPopupWindow.setContentView(contentView);
        selectCityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, whether from a choice or from a touch outside, turns the city
                // arrow back up.
                ivCityArrow.startAnimation(upAnimation);
            }
        });


    }

    private void initPopupWindowMoreFiltrate() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_company_list_more_filtrate, null);
        // Two fixed scope conditions, both unselected at the start, shown in a four-column grid.
        filtrate = new ArrayList<>();
        FiltrateConditionEntity filtrateCompanyName = new FiltrateConditionEntity("企业名称", false);
        filtrate.add(filtrateCompanyName);
        FiltrateConditionEntity filtrateCompanyIntroduction = new FiltrateConditionEntity("简介", false);
        filtrate.add(filtrateCompanyIntroduction);
        rvFiltrate = view.findViewById(R.id.rv);
        rvFiltrate.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        popupSearchCompanyFiltrateAdapter = new PopupSearchCompanyFiltrateAdapter(R.layout.item_popup_company_filtrate, filtrate);
        rvFiltrate.setAdapter(popupSearchCompanyFiltrateAdapter);

        //生成popupWindow对象
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.PopupWindowRightAnimation);
        popupWindow.setContentView(view);
        popupSearchCompanyFiltrateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The previous choice is cleared before the new one is marked, so at most one
                // condition is selected. scope becomes "1" for 企业名称 and "2" for 简介, and it takes
                // effect only when Confirm reloads the list.
                if (filtrateConditionEntity != null) {
                    filtrateConditionEntity.setSelect(false);
                }
                filtrateConditionEntity = filtrate.get(i);
                filtrateConditionEntity.setSelect(true);
                scope = null;
                if (filtrateConditionEntity.getCondition().equals("企业名称"))
                    scope = "1";
                if (filtrateConditionEntity.getCondition().equals("简介")) {
                    scope = "2";
                }

                popupSearchCompanyFiltrateAdapter.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.btnReset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset unselects every condition and clears scope without sending a query; the
                // list changes only after Confirm.
                for (int j = 0; j < filtrate.size(); j ++) {
                    filtrate.get(j).setSelect(false);
                }
                scope = null;
                popupSearchCompanyFiltrateAdapter.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes the popup and reloads from page 1 with whatever scope is set,
                // including null after a reset.
                popupWindow.dismiss();
                page = 1;
                initCompanyList(searchWord, scope, city, page, pageSize);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Turns the filter arrow back up whenever this popup closes.
                ivFiltrateArrow.startAnimation(upAnimation);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCity://城市选择
                Rect outRect = new Rect();
                llItemSelect.getGlobalVisibleRect(outRect);
                // The height fills the screen from the bottom of the filter bar downwards. On a
                // display 1920 pixels tall, with the bar ending at y = 400, the popup is 1520
                // pixels tall.
                int h = llItemSelect.getResources().getDisplayMetrics().heightPixels - outRect.bottom;
                //设置popupWindow高度
                selectCityPopupWindow.setHeight(h);
                //设置popupWindow显示的位置，参照对象
                selectCityPopupWindow.showAsDropDown(llItemSelect, 0, 0);
                // Turns the arrow down; the popup's dismiss listener turns it back up.
                ivCityArrow.startAnimation(downAnimation);
                break;
            case R.id.tvMoreFiltrate://更多筛选
                Rect outRectMore = new Rect();
                llItemSelect.getGlobalVisibleRect(outRectMore);
                // Same height rule as the city popup, measured from the same filter bar.
                int hMore = llItemSelect.getResources().getDisplayMetrics().heightPixels - outRectMore.bottom;
                //设置popupWindow高度
                popupWindow.setHeight(hMore);
                //设置popupWindow显示的位置，参照对象
                popupWindow.showAsDropDown(llItemSelect, 0, 0);
                ivFiltrateArrow.startAnimation(downAnimation);
                break;
        }
    }
}
