/*
 * Shows one month's income bill for a circle in three lists: unreceived fees, received fees and
 * other income. initView reads the circle id and month from the arguments, builds the three lists,
 * then asks the view model for the first 3 unreceived rows. Every answer comes back through one of
 * the three event keys observed in dataObserver, which refill that list's backing ArrayList and
 * hand it to its adapter. The received and other-income lists load only when their title is
 * tapped, up to 100 rows each. Tapping a row, or the confirm button of an unreceived row, opens
 * KeepAccountsActivity with the circle id and that row's entity.
 */
package com.mimenia.network.KeepAccounts.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.KeepAccounts.KeepAccountsActivity;
import com.mimenia.network.KeepAccounts.adapter.OtherIncomeAdapter;
import com.mimenia.network.KeepAccounts.adapter.ReceivedFeeAdapter;
import com.mimenia.network.KeepAccounts.adapter.UnreceivedFeeAdapter;
import com.mimenia.network.KeepAccounts.bean.UnreceviedFeeEntity;
import com.mimenia.network.KeepAccounts.model.KeepAccountRepository;
import com.mimenia.network.KeepAccounts.model.KeepAccountViewModel;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MonthIncomeBillFragment extends AbsLifecycleFragment<KeepAccountViewModel> {

    /**
     * These unannotated, package-private view fields are filled by
     * MonthIncomeBillFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and are set
     * back to null by unbind in onDestroyView.
     */
    RecyclerView rv;
    RelativeLayout rlBillTitle;
    TextView tvLoadMore;
    RelativeLayout rlReceivedFeeTitle;
    RecyclerView rvReceivedFee;
    RelativeLayout rlOtherReceivedTitle;
    RecyclerView rvOtherIncome;
    ImageView ivReceivedArrow;
    ImageView ivOtherArrow;
    ImageView ivLoadMore;
    Unbinder unbinder;
    private String circleId;
    private String yearMonth;
    /**
     * Backing list of the unreceived adapter. It is created in initUI, so the observers in
     * dataObserver need initUI to have run before a result is delivered.
     */
    private ArrayList<UnreceviedFeeEntity> unreceviedFeeEntities;
    private UnreceivedFeeAdapter unreceivedFeeAdapter;
    /**
     * page and pageSize hold the unreceived list's expand state. Page 1 with 3 rows is collapsed,
     * and each "more" tap adds 1 to page and sets pageSize to 100. The observer compares the row
     * count with pageSize to pick the label.
     */
    private int page = 1;
    private int pageSize = 3;

    private ReceivedFeeAdapter receivedFeeAdapter; //已收费用适配器、

    private ArrayList<UnreceviedFeeEntity> otherIncomeEntities; //其他收入集合
    private OtherIncomeAdapter otherIncomeAdapter; //其他收入适配器
    private ArrayList<UnreceviedFeeEntity> receivedFeeEntities; //已收费用集合
    /**
     * True while the received list is shown; the title click reads it to choose between expand and
     * collapse, then flips it. isShowOther does the same for the other-income list.
     */
    private boolean isShowReceived = false;
    private boolean isShowOther = false;

    /**
     * Stores both values under the keys "circle_id" and "yearMonth", which initView reads back.
     * The fragment has to be made through this method, or getArguments() returns no bundle there.
     */
    public static MonthIncomeBillFragment newInstance(String circleId, String yearMonth) {
        Bundle args = new Bundle();
        args.putString("circle_id", circleId);
        args.putString("yearMonth", yearMonth);
        MonthIncomeBillFragment fragment = new MonthIncomeBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        circleId = getArguments().getString("circle_id");
        yearMonth = getArguments().getString("yearMonth");
        // The lists and adapters are created before the first request, so the unreceived result
        // has a list and an adapter to fill.
        initUI();
        initUI2();
        initUI3();

        initData(page, pageSize);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_keep_account_month_income_bill;
    }

    /**
     * Returns nothing; the rows arrive later through the UNPAIDDUES subscription in dataObserver.
     * A failed result is ignored there, leaving the shown rows as they were.
     */
    private void initData(int page, int pageSize) {
        mViewModel.getMonthUnreceivedFeeList(circleId, yearMonth, page, pageSize);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //月度收入账单 未收费用
        registerSubscriber(KeepAccountRepository.EVENT_KEY_ORGANIZATION_KEEP_ACCOUNT_MONTH_BILL_UNPAIDDUES, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // Unchecked cast: the repository has to post a List<UnreceviedFeeEntity>
                        // under this key.
                        List<UnreceviedFeeEntity> unreceviedFeeEntities = (List<UnreceviedFeeEntity>) returnResult.getData();
                        // Every answer starts at the first row (see tvLoadMore), so it replaces
                        // the rows shown.
                        MonthIncomeBillFragment.this.unreceviedFeeEntities.clear();
                        MonthIncomeBillFragment.this.unreceviedFeeEntities.addAll(unreceviedFeeEntities);
                        unreceivedFeeAdapter.replaceData(MonthIncomeBillFragment.this.unreceviedFeeEntities);

                        //改文案和箭头方向
                        if (page == 1 || unreceviedFeeEntities.size() >= pageSize) { //第1页、满页
                            tvLoadMore.setText("点击查看更多");
                            ivLoadMore.animate().rotation(0).setDuration(300);
                        } else { //不是第1页、不满页：改为收起
                            tvLoadMore.setText("点击收起更多");
                            ivLoadMore.animate().rotation(180).setDuration(300);
                        }

                    }
                });

        //月度已收费用
        registerSubscriber(KeepAccountRepository.EVENT_KEY_ORGANIZATION_KEEP_ACCOUNT_MONTH_BILL_PAIDDUES, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // Same replacement as for the unreceived list: the received list shows
                        // only the latest answer.
                        List<UnreceviedFeeEntity> unreceviedFeeEntities = (List<UnreceviedFeeEntity>) returnResult.getData();
                        receivedFeeEntities.clear();
                        receivedFeeEntities.addAll(unreceviedFeeEntities);
                        receivedFeeAdapter.replaceData(receivedFeeEntities);
                    }
                });

        //月度其他收入
        registerSubscriber(KeepAccountRepository.EVENT_KEY_ORGANIZATION_KEEP_ACCOUNT_MONTH_BILL_OTHER, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        List<UnreceviedFeeEntity> unreceviedFeeEntities = (List<UnreceviedFeeEntity>) returnResult.getData();
                        otherIncomeEntities.clear();
                        otherIncomeEntities.addAll(unreceviedFeeEntities);
                        otherIncomeAdapter.replaceData(otherIncomeEntities);
                    }
                });
    }

    /**
     * Sets up the received-fee list with a header row; its rows are requested only when
     * rlReceivedFeeTitle expands it.
     */
    private void initUI2() {
        rvReceivedFee.setHasFixedSize(true);
        //组件
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvReceivedFee.setLayoutManager(layoutManager);
        receivedFeeEntities = new ArrayList<>();
        receivedFeeAdapter = new ReceivedFeeAdapter(R.layout.item_month_bill_income_list, receivedFeeEntities);
        rvReceivedFee.setAdapter(receivedFeeAdapter);
        receivedFeeAdapter.setHeaderView(createHeaderView());
        receivedFeeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), KeepAccountsActivity.class);
                intent.putExtra("circle_id", circleId);
                // The clicked entity goes out as a Serializable extra, so UnreceviedFeeEntity has
                // to implement Serializable or this cast throws.
                intent.putExtra("incomeBillInfo", (Serializable) receivedFeeEntities.get(position));
                startActivity(intent);
            }
        });

        //交互
        rlReceivedFeeTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing hides the list and empties its backing list; expanding always reloads
                // from the first row.
                if (isShowReceived) {
                    rvReceivedFee.setVisibility(View.GONE);
                    receivedFeeEntities.clear();
                    ivReceivedArrow.animate().rotation(0).setDuration(500);
                } else {
                    rvReceivedFee.setVisibility(View.VISIBLE);
                    // One request of up to 100 rows starting at row 1; rows past the 100th are not
                    // requested.
                    initDataReceived(1, 100);
                    ivReceivedArrow.animate().rotation(180).setDuration(500);
                }
                isShowReceived = !isShowReceived;
            }
        });
    }

    private void initUI3() {
        rvOtherIncome.setHasFixedSize(true);
        //组件
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvOtherIncome.setLayoutManager(layoutManager);
        otherIncomeEntities = new ArrayList<>();
        otherIncomeAdapter = new OtherIncomeAdapter(R.layout.item_month_bill_other_income_list, otherIncomeEntities);
        rvOtherIncome.setAdapter(otherIncomeAdapter);
        otherIncomeAdapter.setHeaderView(createHeaderView2());
        otherIncomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), KeepAccountsActivity.class);
                intent.putExtra("circle_id", circleId);
                intent.putExtra("incomeBillInfo", (Serializable) otherIncomeEntities.get(position));
                startActivity(intent);
            }
        });

        //交互
        rlOtherReceivedTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowOther) {
                    rvOtherIncome.setVisibility(View.GONE);
                    otherIncomeEntities.clear();
                    ivOtherArrow.animate().rotation(0).setDuration(500);
                } else {
                    rvOtherIncome.setVisibility(View.VISIBLE);
                    otherIncomeEntities.clear();
                    initDataOtherIncome(1, 100);
                    ivOtherArrow.animate().rotation(180).setDuration(500);
                }
                isShowOther = !isShowOther;
            }
        });

    }

    /**
     * The answer arrives through the MONTH_BILL_OTHER subscription in dataObserver.
     */
    private void initDataOtherIncome(int page, int pageSize) {
        mViewModel.getMonthOtherIncome(circleId, yearMonth, page, pageSize);
    }

    private View createHeaderView2() {
        // attachToRoot is false: the parent only supplies layout params, and the adapter adds the
        // header itself.
        View view = getLayoutInflater().inflate(R.layout.hreader_month_other_income_list, rvReceivedFee, false);
        return view;
    }

    private View createHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.hreader_received_payment_fee_list, rvReceivedFee, false);
        return view;
    }

    private void initDataReceived(int page, int pageSize) {
        mViewModel.getMonthreceivedFeeList(circleId, yearMonth, page, pageSize);
    }

    /**
     * Sets up the unreceived list. Unlike the other two lists, it reacts to a button inside a row
     * rather than to a whole-row click, and its length is driven by tvLoadMore.
     */
    private void initUI() {
        rv.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);

        unreceviedFeeEntities = new ArrayList<>();
        unreceivedFeeAdapter = new UnreceivedFeeAdapter(R.layout.item_select_payment_fee_list, unreceviedFeeEntities);
        rv.setAdapter(unreceivedFeeAdapter);
        unreceivedFeeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the confirm button opens the bill screen; clicks on any other child view of
                // the row do nothing here.
                if (view.getId() == R.id.sbtn_confirm_income) {
                    Intent intent = new Intent(getContext(), KeepAccountsActivity.class);
                    intent.putExtra("circle_id", circleId);
                    intent.putExtra("incomeBillInfo", (Serializable) unreceviedFeeEntities.get(position));
                    startActivity(intent);
                }
            }
        });

        tvLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the only record of whether the list is expanded, so this string
                // must match exactly the collapse text the observer sets.
                if (tvLoadMore.getText().toString().equals("点击收起更多")) {
                    // Collapsing goes back to page 1 with 3 rows, which the observer then labels
                    // "more" again.
                    page = 1;
                    pageSize = 3;
                    initData(page, pageSize);
                } else {
                    // page only marks the expanded state for the label; the rows are asked
                    // from the first one, as page 2 of 100 would skip the first 100 rows.
                    page = page + 1;
                    pageSize = 100;
                    initData(1, pageSize);
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the view fields to the view returned by the base class and keeps the Unbinder for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the view fields; a second call on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

}
