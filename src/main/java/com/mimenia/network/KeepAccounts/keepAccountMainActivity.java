/*
 * Hosts the bill screens: the circle id and year-month from the launching intent feed a bottom
 * navigation bar that holds a month-bill fragment and a year-bill fragment, and its middle entry
 * opens KeepAccountsActivity. Closing is routed through the event bus: back actions post
 * CloseBillActivityEvent, and this activity's main-thread subscriber finishes it.
 */
package com.mimenia.network.KeepAccounts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easynavigation.view.EasyNavigationBar;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.KeepAccounts.fragment.MonthBillFragment;
import com.mimenia.network.KeepAccounts.fragment.YearBillFragment;
import com.mimenia.network.KeepAccounts.model.KeepAccountViewModel;
import com.mimenia.network.R;
import com.mimenia.network.eventbus.CloseBillActivityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class keepAccountMainActivity extends AbsLifecycleActivity<KeepAccountViewModel> {
    private WeakReference<keepAccountMainActivity> weakReference;
    private Context context = this;

    EasyTitleBar titleBar;
    private EasyNavigationBar navigitionBar;
    private ArrayList<Fragment> fragments;
    /**
     * Three tab entries for two fragments: the empty middle title and its matching normal and
     * selected icon belong to the entry that launches an activity instead of switching pages.
     */
    private String[] tabText = {"月度账单", "", "年度账单"};
    private int[] normalIcon = {R.mipmap.icon_monthlist, R.mipmap.icon_newanote, R.mipmap.icon_yearlist};
    private int[] selectIcon = {R.mipmap.icon_monthlist_select, R.mipmap.icon_newanote, R.mipmap.icon_yearlist_select};

    private String yearMonth;
    private String circleId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_keep_account_main;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        // 注册事件总线
        EventBus.getDefault().register(this);

        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        // The back arrow does not finish directly; it posts the close event, and the subscriber
        // below finishes this activity along with any other subscriber to that event.
        titleBar.getBackLayout().setOnClickListener((v) -> {
            closeActivity();
        });

        // Both extras are read before initUI because the month fragment is created with them; a
        // missing extra arrives as null.
        circleId = getIntent().getStringExtra("circle_id");
        yearMonth = getIntent().getStringExtra("yearMonth");

        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // super already starts finishing this activity; the posted event also reaches any other
        // subscriber to it.
        super.onBackPressed();
        closeActivity();
    }

    private void closeActivity() {
        EventBus.getDefault().post(new CloseBillActivityEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeBillActivityEvent(CloseBillActivityEvent closeBillActivityEvent) {
        finish();
    }

    private void initUI() {
        navigitionBar = findViewById(R.id.mNavigitionBar);
        fragments = new ArrayList<>();
        // Index 0 is the month bill for the launching circle and year-month, index 1 the year bill
        // for the circle.
        fragments.add(MonthBillFragment.newInstance(circleId, yearMonth));
        fragments.add(YearBillFragment.newInstance(circleId));
        navigitionBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .mode(1)
                .fragmentManager(getSupportFragmentManager())
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        // Position 1 is the middle entry; it starts KeepAccountsActivity with the
                        // same circle id.
                        if (position == 1) {
                            Intent intent = new Intent(context, KeepAccountsActivity.class);
                            intent.putExtra("circle_id", circleId);
                            startActivity(intent);
                        }
                        return false;
                    }
                })
                .addAsFragment(false)
                .build();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in initViews; the bus keeps registered subscribers, so
        // without this the finished activity would stay reachable and keep receiving close events.
        super.onDestroy();
        // 事件总线解绑
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only replaces the field; the month fragment already received the value read in initViews, so
     * a later call does not reach it.
     */
    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
