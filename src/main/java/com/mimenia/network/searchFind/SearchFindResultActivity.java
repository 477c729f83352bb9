/*
 * Shows search results for one keyword in a ViewPager fed by SearchFindResultAdapter, with a
 * MagicIndicator tab bar bound to that pager. Views are bound with ButterKnife in onCreate.
 * initViews then reads the "search_word" and "type" intent extras, fills the query field, builds
 * the pager and tabs, and selects the tab named by "type". Tapping the query field or the back
 * icon finishes the activity, and Jzvd video playback is released on pause and may consume back
 * presses.
 */
package com.mimenia.network.searchFind;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.mvvm.base.AbsLifecycleActivity;
import com.mimenia.network.R;
import com.mimenia.network.searchFind.adapter.SearchFindResultAdapter;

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

public class SearchFindResultActivity extends AbsLifecycleActivity<SearchFindViewModel> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.ll_find_search)
    LinearLayout llFindSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;
    private SearchFindResultAdapter searchFindResultAdapter;
    private String searchWord;
    private String searchType;
    private WeakReference<SearchFindResultActivity> weakReference;
    private Context context = this;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        // The caller must supply a "type" extra: setSelectShowTab switches on it, and a switch on
        // a null String throws NullPointerException.
        searchWord = getIntent().getStringExtra("search_word");
        searchType = getIntent().getStringExtra("type");
        query.setText(searchWord);
        initUI();

        // A tap on the query field closes this screen instead of editing the text.
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initUI() {
        searchFindResultAdapter = new SearchFindResultAdapter(context, getSupportFragmentManager(), searchWord);
        vp.setAdapter(searchFindResultAdapter);
        // With the three entries added below, an offscreen limit of 3 keeps every page alive, so
        // switching tabs does not recreate any page.
        vp.setOffscreenPageLimit(3);
        List<Integer> datum = new ArrayList<>();
        datum.add(0);
        datum.add(1);
        datum.add(2);
        // The navigator's getCount reads this same list, so an entry added here also adds a tab.
        searchFindResultAdapter.addDatum(datum);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setPadding(15, 0, 15, 0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return datum == null ? 0 : datum.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Tab text comes from the adapter's getPageTitle for the same index, so titles
                // follow the adapter's pages.
                colorTransitionPagerTitleView.setText(searchFindResultAdapter.getPageTitle(index));
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                colorTransitionPagerTitleView.setTextSize(16f);
                colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_666666));
                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.blue_right_word));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final so that the listener can capture it. Clicking a tab moves
                        // the pager, and the ViewPagerHelper binding below moves the indicator
                        // with it.
                        vp.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getResources().getColor(R.color.tab_indicator_yellow));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
        // The initial tab is selected after binding, so the indicator already follows the pager
        // when the starting page is set.
        setSelectShowTab(searchType);
    }

    /**
     * Maps "0" to "3" onto pager positions, and any other non-null value leaves the pager where it
     * is. "3" asks for position 3 although only positions 0 to 2 are added, and ViewPager clamps
     * that request to the last page, position 2.
     */
    public void setSelectShowTab(String searchType) {
        switch (searchType) {
            case "0":
                vp.setCurrentItem(0);
                break;
            case "1":
                vp.setCurrentItem(1);
                break;
            case "2":
                vp.setCurrentItem(2);
                break;
            case "3":
                vp.setCurrentItem(3);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the player handled the press itself, in which case
        // the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all videos on pause stops playback started in any page of the pager once the
        // screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_find_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call, so any code that touches query, vp
        // or magicIndicator must run after it.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
