/*
 * Runs a two-page screen for recording a bill in a service circle: page 0 is the income fragment
 * and page 1 the expenditure fragment, and both are created with the circle id from the launching
 * intent. The title bar's right button sends a save to whichever fragment is on screen. An
 * activity result carrying the income fragment's selection code is handed to page 0. Optional bill
 * extras in the intent preselect a page and preload the matching fragment. initUI needs the
 * fragment list already built, because the pager adapter and the tab navigator both read it.
 */
package com.mimenia.network.KeepAccounts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.KeepAccounts.adapter.KeepAccountAdapter;
import com.mimenia.network.KeepAccounts.bean.BillInfoEntity;
import com.mimenia.network.KeepAccounts.bean.UnreceviedFeeEntity;
import com.mimenia.network.KeepAccounts.fragment.KeepAccountExpenditureFragment;
import com.mimenia.network.KeepAccounts.fragment.KeepAccountIncomeFragment;
import com.mimenia.network.KeepAccounts.model.KeepAccountViewModel;
import com.mimenia.network.R;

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

/**
 * 记一笔
 */
public class KeepAccountsActivity extends AbsLifecycleActivity<KeepAccountViewModel> {
    /**
     * Not assigned in this class; initViews and initUI dereference them, so they must be set
     * before initViews runs.
     */
    EasyTitleBar titleBar;
    MagicIndicator magicIndicator;
    ViewPager vp;
    /**
     * Captured when the instance is constructed and later passed to the pager adapter as its
     * context.
     */
    private Context context = KeepAccountsActivity.this;
    private WeakReference<KeepAccountsActivity> weakReference;
    private KeepAccountAdapter keepAccountAdapter;//账单适配器
    /**
     * Order matters: index 0 must be the income fragment and index 1 the expenditure fragment,
     * because the save handler and onActivityResult cast by index and the tab count reads this
     * list's size.
     */
    private List<Fragment> datum;
    private String circleId;//服务圈 id
    private UnreceviedFeeEntity incomeBillInfo;//收入数据
    private BillInfoEntity billInfo;//支出数据

    @Override
    public int getLayoutId() {
        return R.layout.activity_keep_accounts;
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
        //初始化标题栏
        titleBar.setBackImageRes(R.mipmap.icon_cancel_false);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        titleBar.addRightImg(R.mipmap.icon_save_true, new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
            @Override
            public void OnMenuEvent() {
                // The save goes to the visible page; any position other than 0 or 1 does nothing.
                int position = vp.getCurrentItem();
                if (position == 0) {
                    KeepAccountIncomeFragment keepAccountIncomeFragment =
                            (KeepAccountIncomeFragment) datum.get(0);
                    keepAccountIncomeFragment.onSaveBill();
                }
                if (position == 1) {
                    KeepAccountExpenditureFragment keepAccountExpenditureFragment =
                            (KeepAccountExpenditureFragment) datum.get(1);
                    keepAccountExpenditureFragment.onSaveBill();
                }
            }
        });
        // getStringExtra returns null when circle_id is absent, and that null is passed on to both
        // fragments.
        Intent intent = getIntent();
        //服务圈 id
        circleId = intent.getStringExtra("circle_id");
        //构建数据
        datum = new ArrayList<>();
        KeepAccountIncomeFragment keepAccountIncomeFragment = KeepAccountIncomeFragment.newInstance(circleId);
        KeepAccountExpenditureFragment keepAccountExpenditureFragment = KeepAccountExpenditureFragment.newInstance(circleId);
        datum.add(keepAccountIncomeFragment);
        datum.add(keepAccountExpenditureFragment);
        //支出账单数据
        billInfo = (BillInfoEntity) getIntent().getSerializableExtra("billInfo");
        //收入账单数据
        incomeBillInfo = (UnreceviedFeeEntity) getIntent().getSerializableExtra("incomeBillInfo");
        // Called before setCurrentItem so the pager already has an adapter holding both pages when
        // a page is preselected.
        initUI();//初始化 UI
        //设置选中页
        if (billInfo!=null && billInfo.getBillingType().equals("2")){
            vp.setCurrentItem(1);
            keepAccountExpenditureFragment.setBillInfo(billInfo);
        }
        if (incomeBillInfo!=null && incomeBillInfo.getBillingType().equals("1")){
            vp.setCurrentItem(0);
            keepAccountIncomeFragment.setBillInfo(incomeBillInfo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //收入页 -- 选择待收缴项目的返回
        if (resultCode == KeepAccountIncomeFragment.SELECT_PAYMENT_FEE) {
            KeepAccountIncomeFragment keepAccountIncomeFragment = (KeepAccountIncomeFragment) datum.get(0);
            keepAccountIncomeFragment.onSelectPaymentFee(data);
        }
    }

    private void initUI() {
        //初始化 ViewPager
        keepAccountAdapter = new KeepAccountAdapter(context, getSupportFragmentManager());
        vp.setAdapter(keepAccountAdapter);
        keepAccountAdapter.addDatum(datum);
        //初始化 magicIndicator
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(true);//让每一个导航栏的item平均分
        commonNavigator.setPadding(15, 0, 15, 0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count mirrors the fragment list, two here, so tabs and pages stay one to
                // one.
                return datum == null ? 0 : datum.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Tab text comes from the pager adapter, so each tab shows the same title as its
                // page.
                simplePagerTitleView.setText(keepAccountAdapter.getPageTitle(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);  //加粗
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.common_text_3));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.yellow));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager; the reverse direction, where swipes move
                        // the highlight, comes from the bind call at the end of initUI.
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(context.getResources().getColor(R.color.yellow));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline and
        // title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, vp);

    }

}
