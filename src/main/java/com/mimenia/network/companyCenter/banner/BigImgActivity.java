/*
 * Full-screen pager for banner items. It reads a list of CompanyBannerInfo and a start index from
 * the launching Intent and gives the list to PhotoPagerAdapter, which turns each item into a photo
 * or video page. A "current/total" counter follows the pages as they move, and the title bar's
 * back control just closes the activity.
 */
package com.mimenia.network.companyCenter.banner;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CompanyBannerInfo;

import java.util.ArrayList;

public class BigImgActivity extends AppCompatActivity {
    private HackyViewPager viewPager;
    private TextView tvNum;
    private EasyTitleBar titleBar;
    private ArrayList<CompanyBannerInfo> bannerDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img);
        initView();
    }

    private void initView() {
        viewPager = findViewById(R.id.viewpager);
        tvNum = findViewById(R.id.tv_num);
        titleBar = findViewById(R.id.titleBar);

        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });

        // The launcher must put a serializable ArrayList under "bannerDate". The cast is
        // unchecked, and the same list later gives the counter its total.
        bannerDate = (ArrayList<CompanyBannerInfo>) getIntent().getSerializableExtra("bannerDate");
        // A missing extra defaults to 0, the first page.
        int clickPosition = getIntent().getIntExtra("clickPosition", 0);
        PhotoPagerAdapter companyPhotoPagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), bannerDate);
        viewPager.setAdapter(companyPhotoPagerAdapter);
        viewPager.setCurrentItem(clickPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position is zero-based, so the third of five pages shows "3/5".
                tvNum.setText((position+1)+"/"+bannerDate.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
