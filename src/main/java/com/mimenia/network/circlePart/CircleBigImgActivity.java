/*
 * Shows a full-screen, black-backed pager of circle banner items passed in through the intent,
 * starting at the item that was tapped. The list arrives as the serializable extra bannerDate and
 * feeds CirclePhotoPagerAdapter, while clickPosition picks the first page. A page counter in tvNum
 * follows scrolling. The static Jzvd player state is consulted on back and released on pause, so
 * any video in a page stops when the screen leaves the foreground.
 */
package com.mimenia.network.circlePart;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.banner.CirclePhotoPagerAdapter;
import com.mimenia.network.companyCenter.banner.HackyViewPager;
import com.mimenia.network.companyCenter.bean.CircleBannerEntity;

import java.util.ArrayList;

public class CircleBigImgActivity extends AbsLifecycleActivity<CircleViewModel> {

    private HackyViewPager viewPager;
    private TextView tvNum;
    private EasyTitleBar titleBar;
    private ArrayList<CircleBannerEntity> bannerDate;
    private View rlMain;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        loadManager.showSuccess();

        rlMain = findViewById(R.id.RlMain);
        rlMain.setBackgroundColor(getColor(R.color.black));
        initView();
    }

    private void initView() {
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        tvNum = findViewById(R.id.tv_num);
        titleBar = (EasyTitleBar) findViewById(R.id.titleBar);

        titleBar.setBackImageRes(R.mipmap.circle_banner_return);
        titleBar.getBackLayout().setOnClickListener(view -> finish());
        titleBar.setBackgroundColor(getResources().getColor(R.color.black));
        titleBar.setTitleColor(getResources().getColor(R.color.white));

        // The extra must be an ArrayList or this cast throws ClassCastException. An absent
        // clickPosition falls back to page 0.
        bannerDate = (ArrayList<CircleBannerEntity>) getIntent().getSerializableExtra("bannerDate");
        int clickPosition = getIntent().getIntExtra("clickPosition", 0);

        CirclePhotoPagerAdapter mPagerAdapter = new CirclePhotoPagerAdapter(getSupportFragmentManager(), bannerDate);
        viewPager.setAdapter(mPagerAdapter);

        viewPager.setCurrentItem(clickPosition);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The counter is 1-based: with i = 2 and five items the text reads 3/5.
                tvNum.setText((i + 1) + "/" + bannerDate.size());
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 4;
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_img;
    }
}
