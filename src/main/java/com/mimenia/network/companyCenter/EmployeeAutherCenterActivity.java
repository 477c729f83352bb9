/*
 * Shows employee certification statistics as three tabbed pages and keeps them current when
 * employee records change. initData asks the view model for classified counts for the company id
 * taken from the intent. dataObserver passes each successful result to initUI, which builds a new
 * EmployeeAutherCenterAdapter for the ViewPager and a new CommonNavigator for the MagicIndicator.
 * The activity is subscribed to EventBus from initViews until onDestroy. Each
 * UpdateEmployeeStateEvent, such as the one LookDimissionEmployeeActivity posts after a delete or
 * recover succeeds, repeats the fetch, so the pages and tab titles are rebuilt from the new
 * counts.
 */
package com.mimenia.network.companyCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.companyCenter.adapter.EmployeeAutherCenterAdapter;
import com.mimenia.network.companyCenter.bean.EmployeeClassify;
import com.mimenia.network.eventbus.UpdateEmployeeStateEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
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

/**
 * 员工认证中心
 */
public class EmployeeAutherCenterActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {
    EasyTitleBar titleBar;
    private Context context = this;
    private WeakReference<EmployeeAutherCenterActivity> weakReference;
    private String companyId;
    MagicIndicator magicIndicator;
    ViewPager vp;
    private EmployeeAutherCenterAdapter employeeAutherCenterAdapter;
    private String companyName;
    /**
     * False until the first initUI call binds the indicator to the pager. It never returns to
     * false, so later refreshes replace only the adapter and the navigator.
     */
    private boolean pagerBound;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        // Paired with unregister in onDestroy; EventBus finds the handler only because it is
        // public and carries @Subscribe.
        EventBus.getDefault().register(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // As with any click listener, companyId and companyName are read at click time, so
        // assigning them after the menu is built is fine.
        TextView itemTV = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar).text("邀请员工").paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15)).menuTextColor(ContextCompat.getColor(this, R.color.blue_right_word))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        Intent in = new Intent(context, InviteEmployeesActivity.class);
                        in.putExtra("companyId", companyId);
                        in.putExtra("companyName", companyName);
                        startActivity(in);
                    }
                }).createText();
        titleBar.addRightView(itemTV);
        companyId = getIntent().getStringExtra("companyId");
        companyName = getIntent().getStringExtra("companyName");
        initData();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whichever thread posted it. The
     * handler only refetches; the rebuild happens later in the observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEmployeeStateEvent(UpdateEmployeeStateEvent eventBus) {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        mViewModel.statisticsCompanyEmployeeClassify(companyId);
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_EMPLOYEE_STATISTICS_CLASSIFY, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        EmployeeClassify employeeClassify = (EmployeeClassify) returnResult.getData();
                        initUI(employeeClassify);
                    }
                });
    }

    private void initUI(EmployeeClassify employeeClassify) {
        // A new adapter is made for every successful result and gets the company id and the
        // statistics; the tab titles below are read back from it through getPageTitle.
        employeeAutherCenterAdapter = new EmployeeAutherCenterAdapter(context, getSupportFragmentManager(), companyId, employeeClassify);
        vp.setAdapter(employeeAutherCenterAdapter);
        // Adding 0, 1 and 2 gives three entries, so getCount reports 3 tabs; the same list reaches
        // the pager adapter through addDatum, so tabs and pages line up.
        List<Integer> datum = new ArrayList<>();
        datum.add(0);
        datum.add(1);
        datum.add(2);
        employeeAutherCenterAdapter.addDatum(datum);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // Adjust mode spreads the tabs evenly across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        // setPadding takes pixels, so this 15 is raw pixels, unlike the menu text padding that is
        // converted with dip2px.
        commonNavigator.setPadding(15, 0, 15, 0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return datum == null ? 0 : datum.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(employeeAutherCenterAdapter.getPageTitle(index));
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setTextSize(16);
                titleView.setNormalColor(context.getResources().getColor(R.color.color_666666));
                titleView.setSelectedColor(context.getResources().getColor(R.color.blue_right_word));
                // Each title keeps its own index in the closure, so tapping it moves the pager to
                // that page.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(context.getResources().getColor(R.color.tab_indicator_yellow));
                return linePagerIndicator;
            }
        });
        // Setting the navigator replaces any earlier one, so a refresh swaps in titles built from
        // the new statistics.
        magicIndicator.setNavigator(commonNavigator);
        // The pager is bound once. Its listener forwards page swipes to whichever navigator
        // the indicator currently holds.
        if (!pagerBound) {
            ViewPagerHelper.bind(magicIndicator, vp);
            pagerBound = true;
        }
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_auther_center;
    }
}
