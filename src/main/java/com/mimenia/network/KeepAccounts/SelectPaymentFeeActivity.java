/*
 * Shows a paged, pull-to-refresh list of pending fee items for one service circle and returns the
 * item the user confirms. initViews reads the circle id and a result code from the intent, builds
 * the list, and requests page 1 through the view model. The subscriber set up in dataObserver
 * receives each page, replaces the list for page 1 or appends otherwise, and toggles the empty
 * view. Refresh resets the page to 1, and load-more increments it before each request. A row's
 * confirm button sends that item back to the caller and finishes.
 */
package com.mimenia.network.KeepAccounts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.KeepAccounts.adapter.SelectPaymentFeeAdapter;
import com.mimenia.network.KeepAccounts.bean.PaymentFeeEntity;
import com.mimenia.network.KeepAccounts.model.KeepAccountRepository;
import com.mimenia.network.KeepAccounts.model.KeepAccountViewModel;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.utils.RefreshHelper;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelectPaymentFeeActivity extends AbsLifecycleActivity<KeepAccountViewModel> {
    /**
     * Filled by SelectPaymentFeeActivity_ViewBinding when ButterKnife.bind runs in onCreate, and
     * nulled again by its unbind.
     */
    EasyTitleBar titleBar;
    RecyclerView rv;
    LinearLayout llNoDate;
    SmartRefreshLayout smartRefresh;
    private WeakReference<SelectPaymentFeeActivity> weakReference;
    private Context context = SelectPaymentFeeActivity.this;
    private SelectPaymentFeeAdapter paymentFeeAdapter;
    /**
     * Backing list for the adapter; the observer rewrites it and the confirm click indexes into it
     * by position.
     */
    private List<PaymentFeeEntity> paymentFeeList = new ArrayList<>();//待收缴项目列表
    private String circleId;//服务圈 id
    /**
     * One-based page counter shared by the refresh and load-more listeners and the observer, which
     * uses it to decide between replacing and appending.
     */
    private int page = 1;
    private int pageSize = 15;
    private List<PaymentFeeEntity> data;
    private int SELECT_PAYMENT_RESULT_CODE;//选择待收缴项目result code

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_payment_fee;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.back_icon);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        //服务圈 id
        circleId = getIntent().getStringExtra("circle_id");
        //返回选中项目时使用的 result code
        SELECT_PAYMENT_RESULT_CODE=getIntent().getIntExtra("Type",0);
        initUI();
        initData(page, pageSize);
    }

    private void initData(int page, int pageSize) {
        // The response is not returned here; it arrives later through the subscriber that
        // dataObserver registers under the same event key.
        mViewModel.getUnPaymentFeeList(circleId, page, pageSize);
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(KeepAccountRepository.EVENT_KEY_ORGANIZATION_GET_UNPAYMENT_FEE, ReturnResult.class).observe(
                this,
                (returnResult) -> {
                    if (returnResult.isSuccess()) {
                        data = (List<PaymentFeeEntity>) returnResult.getData();
                        // Page 1 replaces everything: after pages 1 and 2 have loaded 30 rows, a
                        // pull-to-refresh leaves only the 15 rows of the new first page.
                        if (page == 1) {
                            paymentFeeList.clear();
                            paymentFeeList.addAll(data);
                            smartRefresh.finishRefresh();
                        } else {
                            // A later page with no rows adds nothing, but load-more is still
                            // closed as successful.
                            if (data.size() > 0) {
                                paymentFeeList.addAll(data);
                            }
                            smartRefresh.finishLoadMore(true);
                        }
                        // The empty-state view depends on the accumulated list, not on the page
                        // just received.
                        if (paymentFeeList.size() > 0) {
                            llNoDate.setVisibility(View.GONE);
                        } else {
                            llNoDate.setVisibility(View.VISIBLE);
                        }
                        paymentFeeAdapter.replaceData(paymentFeeList);
                    } else {
                        // On failure the list and empty view stay as they are; only the page
                        // counter is replaced by what RefreshHelper.failedPage returns.
                        page = RefreshHelper.failedPage(smartRefresh, page);
                    }
                });
    }

    private void initUI() {
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(linearLayoutManager);
        paymentFeeAdapter = new SelectPaymentFeeAdapter(R.layout.item_select_payment_fee_list, paymentFeeList);
        rv.setAdapter(paymentFeeAdapter);
        paymentFeeAdapter.setHeaderView(createHeaderView());
        paymentFeeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.sbtn_confirm_income:
                        Intent intent = new Intent();
                        // The chosen item goes back under the paymentFeeInfo key, so it must be
                        // Serializable, and the result code is the one read from Type.
                        intent.putExtra("paymentFeeInfo", (Serializable) paymentFeeList.get(position));
                        setResult(SELECT_PAYMENT_RESULT_CODE, intent);
                        finish();
                        break;
                }
            }
        });

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData(page, pageSize);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request, so the observer sees a page greater than 1 and
                // appends; for example, page 1 becomes 2.
                page++;
                initData(page, pageSize);
            }
        });
    }

    private View createHeaderView() {
        // Inflated against rv without attaching, so its layout params are resolved for the
        // RecyclerView before the adapter adds it as a header.
        View view = getLayoutInflater().inflate(R.layout.hreader_select_payment_fee_list, rv, false);
        return view;
    }
}
