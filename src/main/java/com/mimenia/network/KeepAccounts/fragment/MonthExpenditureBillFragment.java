/*
 * Lists one circle's expenditure bills for a given month, with paged loading, pull-to-refresh and
 * load-more. initView reads the circle and month from the arguments, builds the RecyclerView and
 * its adapter, and requests page 1; the listeners then move the page counter and request again.
 * Results arrive through the subscriber in dataObserver, which either replaces or extends the
 * shared billInfoEntities list depending on the page counter, and shows or hides an empty-state
 * view. Tapping a bill opens KeepAccountsActivity with that bill and the circle id.
 */
package com.mimenia.network.KeepAccounts.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.mimenia.network.KeepAccounts.KeepAccountsActivity;
import com.mimenia.network.KeepAccounts.adapter.MonthExpenditureBillAdapter;
import com.mimenia.network.KeepAccounts.bean.BillInfoEntity;
import com.mimenia.network.KeepAccounts.model.KeepAccountRepository;
import com.mimenia.network.KeepAccounts.model.KeepAccountViewModel;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.utils.RefreshHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MonthExpenditureBillFragment extends AbsLifecycleFragment<KeepAccountViewModel> {
    RecyclerView rv;
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;


    private MonthExpenditureBillAdapter billAdapter;
    private ArrayList<BillInfoEntity> billInfoEntities;
    /**
     * This is a 1-based page counter shared by the listeners and the result subscriber; while it
     * is 1, the next result replaces the list instead of extending it.
     */
    private int page = 1;
    private int pageSize = 10;
    private String circleId;
    private String yearMonth;
    LinearLayout llNoDate;

    public static MonthExpenditureBillFragment newInstance(String circleId,String yearMonth) {
        Bundle args = new Bundle();
        args.putString("circle_id",circleId);
        args.putString("yearMonth",yearMonth);
        MonthExpenditureBillFragment fragment = new MonthExpenditureBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        circleId = getArguments().getString("circle_id");
        yearMonth = getArguments().getString("yearMonth");
        initUI();
        initData(page,pageSize);
        // Load-more advances the counter before requesting, so the subscriber sees a page above 1
        // and appends.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page+=1;
                initData(page,pageSize);
            }
        });


        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets to page 1, so the arriving result clears the list and ends the
                // refresh animation.
                page = 1;
                initData(page,pageSize);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // The list is reloaded only while the counter is still on the first page, so rows
            // already appended by load-more are kept when the tab becomes visible again.
            if (page==1){
                initData(page,pageSize);
            }
        }
    }

    private void initData(int page,int pageSize) {
        mViewModel.getMonthExpendItrueBillList(circleId,yearMonth,page,pageSize);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(KeepAccountRepository.EVENT_KEY_ORGANIZATION_KEEP_ACCOUNT_MONTH_BILL_EXPENDITURE, ReturnResult.class).observe(this,returnResult -> {
            if (returnResult.isSuccess()){
                List<BillInfoEntity> expenditrueBillList = (List<BillInfoEntity>) returnResult.getData();
                // The counter's value when the result arrives decides the branch: page 1 clears
                // the list and finishes the refresh, and any other page finishes the load-more.
                if (page == 1) {
                    billInfoEntities.clear();
                    smartRefresh.finishRefresh(true);
                } else {
                    smartRefresh.finishLoadMore(true);
                }
                billInfoEntities.addAll(expenditrueBillList);
                // The adapter receives the same list object it was created with, after that list
                // has been updated.
                billAdapter.replaceData(billInfoEntities);

                // The empty-state view shows only when the accumulated list, not just the latest
                // page, has no bills.
                if (billInfoEntities.size()==0){
                    llNoDate.setVisibility(View.VISIBLE);
                }else {
                    llNoDate.setVisibility(View.GONE);
                }
            } else {
                // The counter is replaced by whatever RefreshHelper.failedPage returns for the
                // failed request, and the next load-more computes its page from that value.
                page = RefreshHelper.failedPage(smartRefresh, page);
            }
        });
    }

    private void initUI() {
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        // The adapter and the subscriber share this list, so initUI must run before the first
        // result arrives; otherwise clear and addAll would operate on null.
        billInfoEntities = new ArrayList<>();
        billAdapter = new MonthExpenditureBillAdapter(R.layout.item_month_expenditure_bill_list,billInfoEntities);
        rv.setAdapter(billAdapter);
        billAdapter.setHeaderView(createHeaderView());
        billAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bill at the clicked position is passed as a Serializable extra, together
                // with the circle id.
                Intent intent = new Intent(getContext(), KeepAccountsActivity.class);
                intent.putExtra("circle_id",circleId);
                intent.putExtra("billInfo",(Serializable) billInfoEntities.get(position));
                startActivity(intent);
            }
        });
    }

    private View createHeaderView() {
        // The header is inflated with rv as its parent only for layout parameters; it is not
        // attached there, because the adapter adds it as its header.
        return getLayoutInflater().inflate(R.layout.hreader_month_expenditrue_bill_list,rv,false);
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
        return R.layout.fragment_keep_account_month_expenditure_bill;
    }
}
