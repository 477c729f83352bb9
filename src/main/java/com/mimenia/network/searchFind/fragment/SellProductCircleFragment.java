/*
 * Shows a paged, two-column staggered grid of product entries and opens a web view with the
 * details of a tapped entry. initView sets up the list and requests page 1 through the view model.
 * Pull-to-refresh and load-more change the shared page field and request again. Results arrive
 * asynchronously on an event key registered in dataObserver, which reads page to decide whether to
 * replace the list or append to it, and switches between the grid and an empty-state layout.
 * ButterKnife binds the view fields in onCreateView and unbinds them in onDestroyView.
 */
package com.mimenia.network.searchFind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

public class SellProductCircleFragment extends AbsLifecycleFragment<SearchFindViewModel> {


    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.llNoProduct)
    LinearLayout llNoProduct;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private SellProductCircleAdapter sellProductCircleAdapter;
    /**
     * Holds only the most recent page received, not the accumulated list.
     */
    private List<ProductCircleEntity> productCircleEntityList;
    /**
     * One-based page counter shared by the refresh and load-more listeners and the result
     * observer.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The adapter is built on this list, and item clicks look entries up in it by position.
     */
    private List<ProductCircleEntity> productList = new ArrayList<>();

    /**
     * The arguments bundle is empty, so nothing is passed in.
     */
    public static SellProductCircleFragment newInstance() {
        Bundle args = new Bundle();

        SellProductCircleFragment fragment = new SellProductCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initRecycleView();
        initSellProductData(page, pageSize);
    }

    private void initSellProductData(int page, int pageSize) {
        // Only page and pageSize vary; the first two arguments are the same for every request.
        mViewModel.getSellProductList("","3", page, pageSize);
    }

    private void initRecycleView() {
        rv.setHasFixedSize(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 15));
        rv.setLayoutManager(staggeredGridLayoutManager);
        sellProductCircleAdapter = new SellProductCircleAdapter(R.layout.item_sell_product_circle, productList);
        rv.setAdapter(sellProductCircleAdapter);
        sellProductCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes productList, the list the adapter was constructed with.
                ProductCircleEntity productCircleEntity = productList.get(i);
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The web view receives the id, title, cover and introduction directly, along with
                // a fixed type string.
                intent.putExtra("companyProductId", productCircleEntity.getId());
                intent.putExtra("type", "company_product_details_");
                intent.putExtra("companyProductName", productCircleEntity.getTitle());
                intent.putExtra("companyProductCover", productCircleEntity.getCoverImg());
                intent.putExtra("companyProductIntroduction", productCircleEntity.getIntroduction());
                startActivity(intent);
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes the observer treat the answer as a first page
                // and replace the list.
                page = 1;
                initSellProductData(page, pageSize);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 2 has loaded, this requests page 3.
                page = page + 1;
                initSellProductData(page, pageSize);
            }
        });
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(SearchFindRepository.EVENT_KEY_SEARCHL_USER_GET_SELL_PRODUCT_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()){
                productCircleEntityList = (List<ProductCircleEntity>) returnResult.getData();
                // This tests the current field value, not the page the response was requested for,
                // so it assumes one request is in flight at a time.
                if (page==1){
                    productList.clear();
                    if (productCircleEntityList.size()>0){
                        productList.addAll(productCircleEntityList);
                        sellProductCircleAdapter.replaceData(productList);
                        rv.setVisibility(View.VISIBLE);
                        llNoProduct.setVisibility(View.GONE);
                    }else {
                        rv.setVisibility(View.GONE);
                        llNoProduct.setVisibility(View.VISIBLE);
                    }
                    smartRefresh.finishRefresh();
                }else {
                    // An empty later page appends nothing, but load-more still finishes as
                    // successful and stays enabled.
                    if (productCircleEntityList.size()>0){
                        sellProductCircleAdapter.addData(productCircleEntityList);
                    }
                    smartRefresh.finishLoadMore(true);
                }
            }else {
                // On failure, page takes whatever RefreshHelper.failedPage returns for the current
                // value and the refresh layout.
                page = RefreshHelper.failedPage(smartRefresh, page);
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by the base class, so the annotated fields point into
        // that layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the view is gone, while the fragment itself may
        // live on.
        unbinder.unbind();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sell_product_circle;
    }


}
