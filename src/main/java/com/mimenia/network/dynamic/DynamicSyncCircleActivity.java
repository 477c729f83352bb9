/*
 * Screen listing the circles a dynamic was synced to. initViews reads the "dynamic_id" extra, asks
 * DynamicViewModel to fetch the list, and then builds the RecyclerView and adapter. The result
 * arrives through the subscription registered in dataObserver, which stores it in belongCircles
 * and hands it to the adapter. Tapping a row looks up belongCircles by position and opens either
 * CircleHomepageV2Activity or the JoinCircleHomepageUtils route, depending on the circle type.
 */
package com.mimenia.network.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.dynamic.adapter.DynamicSyncCircleAdapter;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import com.mimenia.network.utils.JoinCircleHomepageUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class DynamicSyncCircleActivity extends AbsLifecycleActivity<DynamicViewModel> {
    RecyclerView rv;
    EasyTitleBar titleBar;
    private String dynamicId;
    private Context context = this;
    /**
     * Stays null until the first successful result; row clicks index into it, so it must match the
     * adapter's order.
     */
    private List<DynamicBelongCircle> belongCircles;
    private DynamicSyncCircleAdapter dynamicSyncCircleAdapter;

    private WeakReference<DynamicSyncCircleActivity> weakReference;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener((v -> {
            finish();
        }));

        dynamicId = getIntent().getStringExtra("dynamic_id");
        // Issued before initRv creates the adapter. The observer calls replaceData on that
        // adapter, so the adapter has to exist by the time the result is posted.
        mViewModel.getDynamicSnycCircleList(dynamicId);

        initRv();

    }


    private void initRv(){
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);

        // belongCircles is still null at this point, so the adapter starts with no rows and is
        // filled later by replaceData.
        dynamicSyncCircleAdapter = new DynamicSyncCircleAdapter(R.layout.item_dynamic_sync_circle,belongCircles);

        rv.setAdapter(dynamicSyncCircleAdapter);

        dynamicSyncCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                DynamicBelongCircle dynamicBelongCircle = belongCircles.get(i);
                // The type "1" opens the circle homepage directly with "circle_id". Every other
                // type value goes through payCircleJumb with the same belong id.
                if(dynamicBelongCircle.getCircleType().equals("1")){
                    Intent intent = new Intent(context,CircleHomepageV2Activity.class);
                    intent.putExtra("circle_id",dynamicBelongCircle.getBelongId());
                    context.startActivity(intent);
                }else {
                    JoinCircleHomepageUtils.payCircleJumb(context,dynamicBelongCircle.getBelongId());
                }

            }
        });

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The subscription is tied to this activity's lifecycle. The data is cast unchecked to a
        // list of DynamicBelongCircle. A failed result is ignored, so the previous list and rows
        // stay as they were.
        registerSubscriber(DynamicRepository.EVENT_KEY_GET_DYNAMIC_SYNC_CIRCLE, ReturnResult.class).observe(this,returnResult -> {
            if(returnResult.isSuccess()){
                belongCircles = (List<DynamicBelongCircle>) returnResult.getData();
                dynamicSyncCircleAdapter.replaceData(belongCircles);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_sync_circle;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }


}
