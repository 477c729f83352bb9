/*
 * Shows the resources passed in the launching Intent as a swipeable pager on a black background.
 * The pager opens at the "clickPosition" extra, which defaults to the first page. While the user
 * scrolls, a counter shows the current page and the total, and it is hidden when there is only one
 * resource. Video playback through Jzvd is tied to the activity: back presses go to Jzvd first,
 * and every video is released on pause.
 */
package com.mimenia.network.dynamic;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.banner.HackyViewPager;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.dynamic.adapter.DynamicPhotoPagerAdapter;

import java.util.ArrayList;

/**
 * 动态大图展示
 */
public class DynamicBigImgActivity extends AbsLifecycleActivity<DynamicViewModel> {

    private HackyViewPager viewPager;
    private TextView tvNum;
    private EasyTitleBar titleBar;
    private ArrayList<Resource> resourceDate;
    private RelativeLayout rlMain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_img;
    }

    @Override
    protected int getScreenMode() {
        return 4;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Nothing is fetched here, so the load state is switched straight to success.
        loadManager.showSuccess();
        rlMain = findViewById(R.id.RlMain);
        rlMain.setBackgroundColor(getColor(R.color.black));
        initView();
    }

    private void initView() {
        viewPager = findViewById(R.id.viewpager);
        tvNum = findViewById(R.id.tv_num);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setBackImageRes(R.mipmap.circle_banner_return);
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });

        titleBar.setBackgroundColor(getResources().getColor(R.color.black));
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        // The extra must be an ArrayList of Resource for this cast to hold. If it is absent,
        // resourceDate is null and the size() calls in the scroll listener will throw.
        resourceDate = (ArrayList<Resource>) getIntent().getSerializableExtra("resourceDate");
        int position = getIntent().getIntExtra("clickPosition", 0);
        Log.e("resourceDate", resourceDate + "");
        DynamicPhotoPagerAdapter photoPagerAdapter = new DynamicPhotoPagerAdapter(getSupportFragmentManager(), resourceDate);
        viewPager.setAdapter(photoPagerAdapter);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires many times during a drag, and position is the leftmost
                // visible page. For example, with 5 resources, dragging from index 2 toward index
                // 3 shows "3/5".
                if (resourceDate.size() == 1) {
                    tvNum.setVisibility(View.GONE);
                } else {
                    tvNum.setText(String.valueOf(position + 1) + "/" + resourceDate.size());
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onBackPressed() {
        // When Jzvd handles the back press itself, for example by leaving fullscreen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all videos here keeps playback from going on after the activity leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }
}
