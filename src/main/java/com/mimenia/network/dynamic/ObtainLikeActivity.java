/*
 * Lists the users who liked one dynamic post and pages through them with pull-to-refresh and
 * load-more. initViews reads the post id from the "dynamic_id" extra, sets up the list and its
 * listeners, then asks the view model for page 1. Each refresh or load-more changes the page field
 * and calls initLikeData again. Results come back through the observer registered in dataObserver,
 * which uses the same page field to decide whether to replace or extend likeListEntityList before
 * passing it to the adapter. Tapping an entry opens a profile screen for that user.
 */
package com.mimenia.network.dynamic;

import android.arch.lifecycle.Observer;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.adapter.LikeListAdapter;
import com.mimenia.network.dynamic.bean.LikeListEntity;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.RefreshHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 获赞信息
 */
public class ObtainLikeActivity extends AbsLifecycleActivity<DynamicViewModel> {

    EasyTitleBar titleBar;
    RecyclerView rv;
    SmartRefreshLayout smartRefresh;

    private WeakReference<ObtainLikeActivity> weakReference;
    private Context context = this;

    private String dynamicId;
    /**
     * Current page; refresh sets it to 1 and load-more adds 1, and the observer treats 1 as a
     * fresh load.
     */
    private int page = 1 ;
    private int pageSize = 15;
    private LikeListAdapter likeListAdapter;
    /**
     * Entries loaded so far across all pages; item clicks index into this list by position.
     */
    private List<LikeListEntity> likeListEntityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_obtain_like;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        dynamicId = getIntent().getStringExtra("dynamic_id");
        initRv();
        initLikeData();
    }

    private void initLikeData() {
        // Always requests with the current page field and a page size of 15.
        mViewModel.getDynamicLikeList(dynamicId,page,pageSize);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //动态点赞列表
        registerSubscriber(DynamicRepository.EVENT_KEY_DYNAMIC_LIKE_LIST, ReturnResult.class).observe(this, new Observer<ReturnResult>() {
            @Override
            public void onChanged(ReturnResult result) {
                if (result.isSuccess()) {
                    // The result data is cast directly to a list of LikeListEntity.
                    List<LikeListEntity> likeListEntityS = (List<LikeListEntity>)(result.getData());
                    // Page 1 clears earlier entries and ends the refresh animation; any other page
                    // ends the load-more animation and appends, so two full pages of 15 give 30
                    // entries.
                    if (page == 1){
                        likeListEntityList.clear();
                        smartRefresh.finishRefresh();
                    }else {
                        smartRefresh.finishLoadMore(true);
                    }
                    likeListEntityList.addAll(likeListEntityS);
                    likeListAdapter.replaceData(likeListEntityList);
                } else {
                    // A failed load sets page to the value RefreshHelper.failedPage returns for
                    // the current page.
                    page = RefreshHelper.failedPage(smartRefresh, page);
                }
            }
        });
    }

    private void initRv() {
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and receives likeListEntityList on the first successful load.
        likeListAdapter = new LikeListAdapter(R.layout.item_like_list,new ArrayList<>());
        rv.setAdapter(likeListAdapter);
        //点击条目
        likeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // One's own entry opens MineCenterVisitorActivity; any other entry opens
                // PersonalCenterVisitorActivity with that user's id as "personal_id".
                if (StaticMembers.USER_ID.equals(likeListEntityList.get(position).getUserId())){
                    Intent intent = new Intent(context, MineCenterVisitorActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                    intent.putExtra("personal_id",likeListEntityList.get(position).getUserId());
                    startActivity(intent);
                }
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to 1 so the observer replaces the list instead of appending.
                page = 1;
                initLikeData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the observer appends the returned page.
                page += 1;
                initLikeData();
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
