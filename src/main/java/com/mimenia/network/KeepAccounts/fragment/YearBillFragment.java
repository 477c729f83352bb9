/*
 * Shows a circle's yearly bill: five formatted yearly amounts, a member count and two lists built
 * from the same per-month rows. initView reads the circle id, sets year to the current calendar
 * year, registers on EventBus and asks the view model for that year. The answer arrives through
 * the YEAR_BILL event key in dataObserver, and showData fills the texts and replaces both lists.
 * Picking another year behind tvYear, or receiving an UpdateBillEvent, requests year again, and
 * tapping a statistics row opens keepAccountMainActivity for that month.
 */
package com.mimenia.network.KeepAccounts.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.KeepAccounts.adapter.MonthNameListAdapter;
import com.mimenia.network.KeepAccounts.adapter.MonthStatisticcsDataAdapter;
import com.mimenia.network.KeepAccounts.bean.YearBillEntity;
import com.mimenia.network.KeepAccounts.keepAccountMainActivity;
import com.mimenia.network.KeepAccounts.model.KeepAccountRepository;
import com.mimenia.network.KeepAccounts.model.KeepAccountViewModel;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.eventbus.UpdateBillEvent;
import com.mimenia.network.utils.DateSelectUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YearBillFragment extends AbsLifecycleFragment<KeepAccountViewModel> {

    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvAnnualTotalRevenue)
    TextView tvAnnualTotalRevenue;
    @BindView(R.id.tvAnnualBalance)
    TextView tvAnnualBalance;
    @BindView(R.id.tvAnnualPaidDues)
    TextView tvAnnualPaidDues;
    @BindView(R.id.tvAnnualTotalExpenditure)
    TextView tvAnnualTotalExpenditure;
    @BindView(R.id.tvAnnualUnPaidDues)
    TextView tvAnnualUnPaidDues;
    @BindView(R.id.tvMemberCount)
    TextView tvMemberCount;
    @BindView(R.id.rvMonthList)
    RecyclerView rvMonthList; //月度流水
    @BindView(R.id.rvStatisticsData)
    RecyclerView rvStatisticsData; //月度统计数据
    Unbinder unbinder;
    private String circleId;
    /**
     * One list handed to both adapters; the row click reads the tapped month from it by position.
     */
    private ArrayList<YearBillEntity.MonthsStatisticsEntity> monthsStatisticsEntities;
    /**
     * The year being shown. The picker changes it, and UpdateBillEvent and the month-row clicks
     * reuse it.
     */
    private int year;
    private MonthNameListAdapter monthNameListAdapter;
    private MonthStatisticcsDataAdapter monthStatisticcsDataAdapter;

    public static YearBillFragment newInstance(String circleId) {
        Bundle args = new Bundle();
        args.putString("circle_id", circleId);
        YearBillFragment fragment = new YearBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // getArguments() holds a bundle only when the fragment was made through newInstance.
        circleId = getArguments().getString("circle_id");
        Calendar instance = Calendar.getInstance();
        year = instance.get(Calendar.YEAR);
        // 注册订阅者
        EventBus.getDefault().register(this);
        initData(year);
        initUI();
    }

    /**
     * Runs on the main thread and reloads whichever year is currently selected, not the current
     * calendar year.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBillEvent(UpdateBillEvent updateBillEvent) {
        initData(year);
    }

    private void initUI() {
        rvMonthList.setHasFixedSize(true);
        // Vertical scrolling is turned off for this list and for the statistics list below, so
        // touches do not scroll either list itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvMonthList.setLayoutManager(layoutManager);
        monthsStatisticsEntities = new ArrayList<>();
        monthNameListAdapter = new MonthNameListAdapter(R.layout.item_year_bill_month_list, monthsStatisticsEntities);
        rvMonthList.setAdapter(monthNameListAdapter);
        monthNameListAdapter.setHeaderView(createHeardView());

        //月度贷方借方等支出收入统计数据
        rvStatisticsData.setHasFixedSize(true);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvStatisticsData.setLayoutManager(layoutManager1);
        monthStatisticcsDataAdapter = new MonthStatisticcsDataAdapter(R.layout.item_year_bill_month_statistics_list, monthsStatisticsEntities);
        rvStatisticsData.setAdapter(monthStatisticcsDataAdapter);
        monthStatisticcsDataAdapter.setHeaderView(createHeardView2());
        monthStatisticcsDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Worked case: month "3月" gives indexOf 1 and substring "3", so yearMonth becomes
                // the year followed by "-3", with no zero padding. A month text without "月" gives
                // -1, and substring then throws StringIndexOutOfBoundsException.
                String monthValue = monthsStatisticsEntities.get(position).getMonth();
                int monthIndex = monthValue.indexOf("月");
                //截取“月”之前的月份数字
                String month = monthsStatisticsEntities.get(position).getMonth().substring(0, monthIndex);
                Intent intent = new Intent(getActivity(), keepAccountMainActivity.class);
                intent.putExtra("circle_id",circleId);
                intent.putExtra("yearMonth",year+"-"+month);
                getActivity().startActivity(intent);
            }
        });
    }

    private View createHeardView2() {
        View view = getLayoutInflater().inflate(R.layout.hreader_year_bill_month_statistics_list, rvStatisticsData, false);
        return view;
    }

    private View createHeardView() {
        View view = getLayoutInflater().inflate(R.layout.hreader_year_bill_month_list, rvMonthList, false);
        return view;
    }

    /**
     * The answer arrives later through the YEAR_BILL subscription in dataObserver, not as a return
     * value.
     */
    private void initData(int year) {
        mViewModel.getYearBillTotal(circleId, year);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //年账单汇总
        registerSubscriber(KeepAccountRepository.EVENT_KEY_ORGANIZATION_KEEP_ACCOUNT_YEAR_BILL, ReturnResult.class)
                .observe(this, returnResult -> {
                    // A failed or empty answer leaves the current texts and lists unchanged.
                    if (returnResult.isSuccess() && returnResult.getData() != null) {
                        YearBillEntity data = (YearBillEntity) returnResult.getData();
                        showData(data);
                    }
                });
    }

    private void showData(YearBillEntity data) {
        // The pattern groups digits by three and keeps two fixed decimals: 1234567.5 prints as
        // 1,234,567.50 and 0 as 0.00. Each amount is wrapped in a BigDecimal before formatting and
        // shown after a ¥ sign.
        DecimalFormat decimalFormat = new DecimalFormat("##,##0.00");
        tvAnnualTotalRevenue.setText("¥" + decimalFormat.format(new BigDecimal(data.getAnnualTotalRevenue())));
        tvAnnualBalance.setText("¥" + decimalFormat.format(new BigDecimal(data.getAnnualBalance())));
        tvAnnualPaidDues.setText("¥" + decimalFormat.format(new BigDecimal(data.getAnnualPaidDues())));
        tvAnnualTotalExpenditure.setText("¥" + decimalFormat.format(new BigDecimal(data.getAnnualExpenditure())));
        tvAnnualUnPaidDues.setText("¥" + decimalFormat.format(new BigDecimal(data.getAnnualUnpaidDues())));
        tvMemberCount.setText(data.getMemberCount());
        // Both adapters receive the same months list, so the name column and the statistics column
        // show the same rows in the same order.
        monthNameListAdapter.replaceData(data.getMonths());
        monthStatisticcsDataAdapter.replaceData(data.getMonths());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_keep_account_year_bill;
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
        // Unbinds the views, then stops EventBus delivery, so updateBillEvent no longer runs for a
        // destroyed view.
        unbinder.unbind();
        // 解除注册
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tvYear)
    public void onViewClicked() {
        OnTimeSelectListener onTimeSelectListener = new OnTimeSelectListener() {

            // Keeps only the year of the picked date. The label gets "年" appended, and that year
            // is requested again.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                year = instance.get(Calendar.YEAR);
                tvYear.setText(year + "年");
                initData(year);
            }
        };

        OnTimeSelectChangeListener onTimeSelectChangeListener = new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        };
        DateSelectUtil.selectDataBottomDialog4(getContext(), onTimeSelectListener, onTimeSelectChangeListener);
    }

}
