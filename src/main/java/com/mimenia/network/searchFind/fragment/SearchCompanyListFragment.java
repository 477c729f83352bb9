/*
 * Shows a paged list of companies from a search filtered by a location string, and opens a company
 * homepage when a row is tapped. initView builds the list and asks for page 1 with no location.
 * setLocationAddress stores a new city and reloads page 1, and both refresh and load-more reuse
 * that city. Results come back through the company list event in dataObserver: page 1 replaces the
 * data or shows the empty view, and later pages append. On failure, the page counter is passed to
 * RefreshHelper.failedPage, and its return value is kept.
 */
package com.mimenia.network.searchFind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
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
import com.mimenia.network.companyCenter.CompanyHomepageActivity;
import com.mimenia.network.searchFind.SearchFindRepository;
import com.mimenia.network.searchFind.SearchFindViewModel;
import com.mimenia.network.searchFind.adapter.SearchCompanyListAdapter;
import com.mimenia.network.searchFind.bean.SearchCompanyListEntity;
import com.mimenia.network.utils.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchCompanyListFragment extends AbsLifecycleFragment<SearchFindViewModel> {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.ll_no_company)
    LinearLayout llNoCompany;

    Unbinder unbinder;
    private SearchCompanyListAdapter searchCompanyListAdapter;
    private List<SearchCompanyListEntity> searchCompanyListEntityList;
    /**
     * Location filter reused by refresh and load-more; it stays empty until setLocationAddress is
     * called.
     */
    private String city = "";
    private int page = 1;
    private int pageSize = 10;
    /**
     * Passed to the adapter at construction; the item click reads the tapped company from it by
     * position.
     */
    private List<SearchCompanyListEntity> companyList = new ArrayList<>();
    private String companyId;

    public static SearchCompanyListFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchCompanyListFragment fragment = new SearchCompanyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRecycleView();
        initCompanyList("", "", page, pageSize);
    }

    private void initRecycleView() {
        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        searchCompanyListAdapter = new SearchCompanyListAdapter(R.layout.item_search_company_list, companyList);
        rv.setAdapter(searchCompanyListAdapter);
        searchCompanyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Takes the id of the tapped row from companyList and opens that company's
                // homepage.
                companyId = companyList.get(i).getId();
                Intent intent = new Intent(getActivity(), CompanyHomepageActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initCompanyList("", city, page, pageSize);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initCompanyList("", city, page, pageSize);
            }
        });
    }

    /**
     * Called with a new location. It resets to page 1 so that the observer replaces the current
     * list instead of appending to it.
     */
    public void setLocationAddress(String address) {
        city = address;
        page = 1;
        initCompanyList("", address, page, pageSize);
    }

    private void initCompanyList(String keyword, String location, int page, int pageSize) {
        // The request is skipped when mViewModel is null. A city stored by setLocationAddress at
        // that point is still used by the next refresh.
        if (mViewModel != null) {
            // Keyword and location come from the caller; the second argument is always empty and
            // the fourth is always "1" here.
            mViewModel.searchCompanyList(keyword, "", location, "1", page, pageSize);
        }
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(SearchFindRepository.EVENT_KEY_ORGANIZATION_SEARCH_COMPANY_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                searchCompanyListEntityList = (List<SearchCompanyListEntity>) returnResult.getData();
                // Page 1 clears companyList, then either fills it and the adapter or, when the
                // page has no rows, shows the empty view.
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
                    // Later pages append to the adapter only when they have rows; an empty page
                    // just closes the load-more footer.
                    if (searchCompanyListEntityList.size() > 0) {
                        searchCompanyListAdapter.addData(searchCompanyListEntityList);
                    }
                    smartRefresh.finishLoadMore(true);
                }
            } else {
                // On failure, the layout and the current page go to RefreshHelper.failedPage, and
                // its return value becomes the new page.
                page = RefreshHelper.failedPage(smartRefresh, page);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain rv, smartRefresh and ll_no_company, or the ButterKnife binding
        // fails.
        return R.layout.fragment_find_company_list;
    }
}
