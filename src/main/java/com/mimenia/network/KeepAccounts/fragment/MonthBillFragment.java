/*
 * Shows one circle's income and expenditure bills for a chosen month as two swipeable tabs, each
 * titled with that month's formatted total. initView takes the year and month from the arguments,
 * or from the current calendar when none is given, asks the view model for the month totals, and
 * lets the user pick another month from a bottom dialog. The totals arrive through the subscriber
 * registered in dataObserver, which fills mDataList and calls initUI to rebuild the pager and the
 * indicator. An UpdateBillEvent from EventBus repeats the totals request for the stored year and
 * month.
 */
package com.mimenia.network.KeepAccounts.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.KeepAccounts.adapter.MonthBillAdapter;
import com.mimenia.network.KeepAccounts.bean.MonthBillTotalEntity;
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
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MonthBillFragment extends AbsLifecycleFragment<KeepAccountViewModel> {
    /**
     * These views are bound by ButterKnife in onCreateView, so they are null before that and must
     * not be used after unbind in onDestroyView.
     */
    MagicIndicator magicIndicator;
    TextView tvYearMonth;
    ViewPager vp;
    Unbinder unbinder;




    private String circleId;
    private String yearMonth;
    /**
     * Together, year and monthStr form the "year-MM" key sent with every request and passed to the
     * child pages; month is set only on the calendar and picker paths.
     */
    private int year;
    private int month;

    private ArrayList<Fragment> datum;
    private MonthBillAdapter monthBillAdapter;

    /**
     * Holds the tab titles in page order, income first and expenditure second; the navigator's
     * getCount reads its size.
     */
    private List<String> mDataList = new ArrayList<>();
    private String monthStr;

    /**
     * initView reads the arguments back under the same keys; a null yearMonth selects the current
     * month.
     */
    public static MonthBillFragment newInstance(String circleId,String yearMonth) {
        Bundle args = new Bundle();
        args.putString("circle_id",circleId);
        args.putString("yearMonth",yearMonth);
        MonthBillFragment fragment = new MonthBillFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Registered here and unregistered in onDestroyView, so update events reach the fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        circleId = getArguments().getString("circle_id");
        yearMonth = getArguments().getString("yearMonth");
        if (yearMonth!=null){
            // The year is the text before the first '-' and the month is the text after it; if
            // there is no '-', indexOf returns -1 and the year substring throws.
            year = Integer.valueOf(yearMonth.substring(0, yearMonth.indexOf("-")));

            monthStr = yearMonth.substring(yearMonth.indexOf("-") + 1, yearMonth.length());
            // Parsing to int drops any leading zero, so "7" and "07" both give 7 and both end up
            // as "07".
            int monthInt = Integer.valueOf(monthStr);
            // pad single-digit months to two digits
            if (monthInt<=9){
                monthStr = "0"+monthInt;
            }
            initData(circleId,year+"-"+monthStr);
            tvYearMonth.setText(year+"年"+monthStr+"月");
        }else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so index 6 becomes month 7 and then monthStr "07".
            month = calendar.get(Calendar.MONTH)+1;
            if (month<=9){
                monthStr = "0"+month;
            }else {
                monthStr = String.valueOf(month);
            }
            initData(circleId,year+"-"+monthStr);
            tvYearMonth.setText(year+"年"+monthStr+"月");
        }

        tvYearMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection callback overwrites year, month and monthStr, so later
                // UpdateBillEvent reloads and the child pages built by initUI use the picked
                // month.
                DateSelectUtil.selectDataBottomDialog3(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH) + 1;
                        if (month<=9){
                            monthStr = "0"+String.valueOf(month);
                        }else {
                            monthStr = String.valueOf(month);
                        }

                        // The label here comes from DateSelectUtil.getTime5, not from the
                        // year/month concatenation used in initView.
                        tvYearMonth.setText(DateSelectUtil.getTime5(date));
                        initData(circleId,year+"-"+monthStr);
                        ((keepAccountMainActivity) getActivity()).setYearMonth(year+"-"+monthStr);
                    }
                }, new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                });
            }
        });

    }

    /**
     * This only starts the request; the result comes back asynchronously to the subscriber in
     * dataObserver.
     */
    private void initData(String circleId ,String yearMonth) {
        mViewModel.getMonthBillTotal(circleId,yearMonth);
    }

    /**
     * The event is delivered on the main thread, and the reload uses the stored year and monthStr,
     * not anything carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBillEvent(UpdateBillEvent updateBillEvent){
        initData(circleId,year+"-"+monthStr);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
       // Every successful totals result rebuilds the titles and, through initUI, the whole pager;
       // a failed result leaves the current tabs as they are.
       registerSubscriber(KeepAccountRepository.EVENT_KEY_ORGANIZATION_KEEP_ACCOUNT_MONTH_BILL_TOTAL, ReturnResult.class).observe(this,returnResult -> {
           if(returnResult.isSuccess()){
              MonthBillTotalEntity monthBillTotal = (MonthBillTotalEntity) returnResult.getData();
              // The list is cleared first so that repeated results replace the two titles instead
              // of appending to them.
              mDataList.clear();
              // The pattern groups thousands and keeps two decimals: 1234.5 gives "1,234.50" and 0
              // gives "0.00".
              DecimalFormat decimalFormat = new DecimalFormat("##,##0.00");
              mDataList.add("月收入 ¥"+decimalFormat.format(new BigDecimal(monthBillTotal.getMonthRevenue())));
              mDataList.add("月支出 ¥"+decimalFormat.format(new BigDecimal(monthBillTotal.getMonthExpenditure())));
              initUI();
           }
       });
    }

    private void initUI() {
        // A fresh adapter and fresh child fragments are created on every call, so each page loads
        // its list again for the current year and monthStr.
        monthBillAdapter = new MonthBillAdapter(getContext(),getChildFragmentManager());
        vp.setAdapter(monthBillAdapter);
        datum = new ArrayList<Fragment>();
        datum.clear();
        // The page order must match mDataList, because clicking a title calls setCurrentItem with
        // that title's index: 0 is income and 1 is expenditure.
        datum.add(MonthIncomeBillFragment.newInstance(circleId,year+"-"+monthStr));
        datum.add(MonthExpenditureBillFragment.newInstance(circleId,year+"-"+monthStr));

        monthBillAdapter.addDatum(datum);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.common_text_3));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.common_navigator_height));
                indicator.setColors(Color.parseColor("#FF7B3B"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection to the indicator, so swiping moves the
        // line and changes the title colours.
        ViewPagerHelper.bind(magicIndicator, vp);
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
        // Both calls undo what onCreateView and initView set up: the ButterKnife view binding and
        // the EventBus registration.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_keep_account_month_bill;
    }
}
