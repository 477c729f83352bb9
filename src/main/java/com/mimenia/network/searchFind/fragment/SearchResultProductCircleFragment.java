/*
 * Shows product search results as a two-column staggered grid with pull-to-refresh and paging, and
 * opens a web view with a product's details on tap. Requests go through the view model's
 * getSearchSellProductList. Replies come back through the subscriber in dataObserver, which checks
 * the page field to decide whether to replace or append. The parent screen can push a new keyword
 * through setSearchWord, which restarts at page 1.
 */
package com.mimenia.network.searchFind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.searchFind.SearchFindRepository;
import com.mimenia.network.searchFind.SearchFindViewModel;
import com.mimenia.network.searchFind.adapter.SellProductCircleAdapter;
import com.mimenia.network.searchFind.adapter.StaggeredDividerItemDecoration;
import com.mimenia.network.searchFind.bean.ProductCircleEntity;
import com.mimenia.network.utils.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchResultProductCircleFragment extends AbsLifecycleFragment<SearchFindViewModel> {

    RecyclerView rv;
    SmartRefreshLayout smartRefresh;
    LinearLayout llNoProduct;
    Unbinder unbinder;

    private String searchWord;
    /**
     * This 1-based page is shared by the first load, setSearchWord, refresh and load-more. The
     * result observer reads it to choose between replacing and appending.
     */
    private int page = 1;
    private int pageSize = 10;

    private List<ProductCircleEntity> productCircleEntityList;

    /**
     * The adapter is built with this list, and item taps index it by position, so it must match
     * the adapter's rows.
     */
    private List<ProductCircleEntity> productList = new ArrayList<>();
    private SellProductCircleAdapter sellProductCircleAdapter;

    public static SearchResultProductCircleFragment newInstance(String searchWord) {
        Bundle args = new Bundle();
        args.putString("search_word", searchWord);
        SearchResultProductCircleFragment fragment = new SearchResultProductCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initView(Bundle state) {
        super.initView(state);
        searchWord = getArguments().getString("search_word");
        initRecycleView();
        // The first request always asks for page 1.
        initSellProductData(page,pageSize);
    }
    //获取搜索的产品数据
    private void initSellProductData(int page, int pageSize) {
        // The second argument is always "3" here. The word used is whatever searchWord holds when
        // the call is made.
        mViewModel.getSearchSellProductList(searchWord,"3",page,pageSize);
    }
    //给fragment传值，父级的搜索关键字
    public void setSearchWord(String searchWord) {
        if(!TextUtils.isEmpty(searchWord)){
            this.searchWord = searchWord;
        }
        page = 1;
        initSellProductData(page,pageSize);
    }

    private void initRecycleView() {
        rv.setHasFixedSize(true);
        // Two vertical columns. The decoration is given 15 as its spacing argument.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(),15));
        rv.setLayoutManager(layoutManager);
        sellProductCircleAdapter = new SellProductCircleAdapter(R.layout.item_sell_product_circle, productList);
        rv.setAdapter(sellProductCircleAdapter);
        sellProductCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
                // The tapped product's id, title, cover image and introduction go to
                // WebViewActivity with type "company_product_details_".
                ProductCircleEntity SellProductCircleEntity = productList.get(index);
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("companyProductId",SellProductCircleEntity.getId());
                intent.putExtra("type","company_product_details_");
                intent.putExtra("companyProductName",SellProductCircleEntity.getTitle());
                intent.putExtra("companyProductCover",SellProductCircleEntity.getCoverImg());
                intent.putExtra("companyProductIntroduction",SellProductCircleEntity.getIntroduction());
                startActivity(intent);
            }
        });
        //刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the observer clear and replace rather than append.
                page =1;
                initSellProductData(page,pageSize);
            }
        });
        //加载刷新
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, and it stays incremented if the
                // response is empty.
                page++;
                initSellProductData(page,pageSize);
            }
        });
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(SearchFindRepository.EVENT_KEY_SEARCHL_SEARCH_SELL_PRODUCT_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                productCircleEntityList = (List<ProductCircleEntity>) returnResult.getData();
                // Clearing first means an empty first page shows llNoProduct instead of stale
                // results. The refresh indicator is finished either way.
                if (page ==1) {
                    productList.clear();
                    if(productCircleEntityList.size() >0){
                        productList.addAll(productCircleEntityList);
                        sellProductCircleAdapter.replaceData(productList);
                        rv.setVisibility(View.VISIBLE);
                        llNoProduct.setVisibility(View.GONE);
                    }else{
                        rv.setVisibility(View.GONE);
                        llNoProduct.setVisibility(View.VISIBLE);
                    }
                    smartRefresh.finishRefresh();
                } else {
                    // Later pages go to the adapter through addData. An empty page still ends
                    // loading as successful.
                    if(productCircleEntityList.size() >0){
                        sellProductCircleAdapter.addData(productCircleEntityList);
                    }
                    smartRefresh.finishLoadMore(true);
                }
            } else {
                // On failure, page takes whatever RefreshHelper.failedPage returns for the failed
                // page.
                page = RefreshHelper.failedPage(smartRefresh, page);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept for onDestroyView to release.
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
        return R.layout.fragment_search_result_sell_product_circle;
    }
}
