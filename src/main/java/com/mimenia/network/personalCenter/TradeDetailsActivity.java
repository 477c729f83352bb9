/*
 * Shows the user's trade records as a paged list with pull-to-refresh and load-more. initViews
 * sets up the title bar, the list and both refresh listeners, then asks the view model for page 1.
 * Every result comes back through the subscriber registered in dataObserver, which reads the
 * shared page counter to decide whether to replace tradeList or append to it. The whole
 * accumulated list is then handed to the adapter again, or the empty-state layout is shown. On a
 * failed load, RefreshHelper.failedPage gets the page counter and returns the value to keep.
 */
package com.mimenia.network.personalCenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.personalCenter.adapter.TradeDetailsAdapter;
import com.mimenia.network.personalCenter.bean.TradeDetailsEntity;
import com.mimenia.network.utils.RefreshHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TradeDetailsActivity extends  AbsLifecycleActivity<PersonalViewModel> {

    private Context context = this;
    EasyTitleBar titleBar;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefresh;
    LinearLayout llRecordEmpty;
    private TradeDetailsAdapter tradeDetailsAdapter;
    private WeakReference<TradeDetailsActivity> weakReference;
    private List<TradeDetailsEntity> data;
    private List<TradeDetailsEntity> tradeList = new ArrayList<>();
    /**
     * One-based number of the page last requested. The refresh and load-more listeners set it
     * before calling the view model, and the observer reads it to tell a first page from a later
     * one.
     */
    private int page = 1; //当前页
    private int pageSize = 15; //每页显示的大小

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(view -> {
            finish();
        });

        initUI();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills titleBar, recyclerView, smartRefresh and llRecordEmpty through
        // TradeDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    //获取数据
    private void initData() {
        //获取交易记录
        mViewModel.getUserTradeDetails(page,pageSize);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();

        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_GET_TRADE_DETAILS, ReturnResult.class)
                .observe(this,returnResult -> {
                    if (returnResult.isSuccess()){
                        // Unchecked cast: getData is taken to carry a List<TradeDetailsEntity>. A
                        // null list would make the addAll calls below throw.
                        data = (List<TradeDetailsEntity>) returnResult.getData();
                        // Page 1 means an initial load or a pull-to-refresh, so old rows are
                        // dropped and the refresh indicator is closed. Any later page is appended
                        // and the load-more indicator is closed. For example, page 3 adds its rows
                        // after those of pages 1 and 2.
                        if (page == 1){
                            tradeList.clear();
                            tradeList.addAll(data);
                            smartRefresh.finishRefresh(true);
                        }else{
                            tradeList.addAll(data);
                            smartRefresh.finishLoadMore(true);
                        }

                        // tradeList is the full accumulated list and goes to the adapter on each
                        // successful load. When it is empty, the adapter is left as it is and the
                        // empty-state layout takes the list's place.
                        if (tradeList.size() > 0) {
                            tradeDetailsAdapter.replaceData(tradeList);
                            llRecordEmpty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            llRecordEmpty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        // The value returned by RefreshHelper.failedPage replaces page, so the
                        // next refresh or load-more counts from it.
                        page = RefreshHelper.failedPage(smartRefresh, page);
                    }
        });
    }

    private void initUI() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty, and rows arrive only through replaceData in the observer.
        tradeDetailsAdapter = new TradeDetailsAdapter(R.layout.item_trade_details_list, new ArrayList());
        recyclerView.setAdapter(tradeDetailsAdapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 is what makes the observer clear tradeList before adding the new
                // rows.
                page = 1;
                mViewModel.getUserTradeDetails(page,pageSize);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, so the observer sees page > 1 and appends.
                page += 1;
                mViewModel.getUserTradeDetails(page,pageSize);
            }
        });


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_details;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
