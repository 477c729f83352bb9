/*
 * Shows a two-tab friends screen with a title bar and a ViewPager. The title bar shows the
 * logged-in nickname, and its back button closes the activity. The pages come from
 * PersonFriendsFragmentAdapter, and a MagicIndicator tab strip above them is kept in step with the
 * pager. initViews sets up the title bar and then calls initUI, which builds the page list, the
 * tab titles and the navigator. The tab titles and the page keys are two parallel lists, so they
 * must keep the same length and order.
 */
package com.mimenia.network.personalCenter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.personalCenter.adapter.PersonFriendsFragmentAdapter;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
* @功能 好友界面
*/
public class PersonFriendsActivity extends AbsLifecycleActivity<PersonalViewModel> {
    private WeakReference<PersonFriendsActivity> weakReference;

    EasyTitleBar titleBar;
    MagicIndicator magicIndicator;
    ViewPager vp;

    PersonFriendsFragmentAdapter personFriendsFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(PersonFriendsActivity.this);
        // Switches the base class's load state straight to the content, because this screen waits
        // on no request before showing its tabs.
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.setTitle(StaticMembers.LOGIN_NICK_NAME);

        titleBar.getBackLayout().setOnClickListener((v) -> {
            finish();
        });

        initUI();
    }

    private void initUI() {
        // Title at index i labels page i; getTitleView reads it by the same index the navigator
        // passes in.
        List<String> itemTitle = new ArrayList<>();
        itemTitle.add("好友列表");
        itemTitle.add("发现好友");
        personFriendsFragmentAdapter = new PersonFriendsFragmentAdapter(this, getSupportFragmentManager());
        vp.setAdapter(personFriendsFragmentAdapter);
        // Page keys handed to the adapter; their count also drives getCount below, so a new tab
        // needs an entry here and a title in itemTitle.
        List<Integer> datum = new ArrayList<>();
        datum.add(0);
        datum.add(1);
        personFriendsFragmentAdapter.setDatum(datum);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        //设置自适应大小，只适用于不可滑动的模式，即commonNavigator.setScrollPivotX(float)不起作用
        commonNavigator.setAdjustMode(true);

        // These are plain View paddings in raw pixels, not scaled by screen density.
        commonNavigator.setPadding(37, 13, 36, 11);
        //设置自定义title模式
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // With the two keys above this returns 2, so the navigator asks for titles at
                // index 0 and 1.
                return datum == null ? 0 : datum.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Throws IndexOutOfBoundsException if datum ever has more entries than itemTitle.
                simplePagerTitleView.setText(itemTitle.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_gray_71));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_black_1A));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager; the other direction (a swipe moving the
                        // tab highlight) comes from ViewPagerHelper.bind below.
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(context.getResources().getColor(R.color.tab_indicator_yellow_ff));
                indicator.setRoundRadius(2f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selection events to the indicator, so the highlight
        // and selected colour follow swipes.
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_friends;
    }
}
