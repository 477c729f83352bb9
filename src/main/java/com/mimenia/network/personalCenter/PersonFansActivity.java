/*
 * Shows a paged, pull-to-refresh list of the fans of StaticMembers.USER_ID. initViews sets up the
 * list and asks the view model for page 1. Refresh resets page and load-more raises it, and each
 * then calls initFans. The result arrives later on the EVENT_KEY_TA_FANS_DATA subscription in
 * dataObserver, which reads the shared page field to decide whether to replace or append. Tapping
 * a row's card opens that fan's visitor page.
 */
package com.mimenia.network.personalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.messagePart.bean.TaFansEntity;
import com.mimenia.network.personalCenter.adapter.PersonFansAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PersonFansActivity extends AbsLifecycleActivity<PersonalViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @BindView(R.id.fans_sm)
    SmartRefreshLayout fansSm;

    @BindView(R.id.fans_rv)
    RecyclerView fansRv;

    /**
     * The same list object is handed to the adapter and filled by the observer, so adapter
     * positions index straight into it.
     */
    List<TaFansEntity> personFansEntityList = new ArrayList<>();
    PersonFansAdapter personFansAdapter;
    private WeakReference<PersonFansActivity> weakReference;
    /**
     * One-based page number shared by the request side and the observer. On a failed load-more it
     * steps back by one: a failure on page 3 leaves page at 2, so the next load-more asks for page
     * 3 again.
     */
    private int page = 1;

    /**
     * Sent as a string with each request, so each page holds up to fifteen entries.
     */
    int pageSize = 15;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_fans;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<PersonFansActivity>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        initUI();
        initFans(page);
    }

    private void initUI() {
        fansRv.setLayoutManager(new LinearLayoutManager(PersonFansActivity.this));
        personFansAdapter = new PersonFansAdapter(R.layout.item_person_fans_list, personFansEntityList, mViewModel);
        fansRv.setAdapter(personFansAdapter);
        fansSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initFans(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initFans(page);
                fansSm.finishRefresh();
            }
        });
        // Only clicks on the child with id fans_cv open a page. The position indexes
        // personFansEntityList, and the user id there goes out as the "personal_id" extra.
        personFansAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {

            switch (view.getId()) {
                case R.id.fans_cv:
                    Intent intent = new Intent(PersonFansActivity.this, PersonalCenterVisitorActivity.class);
                    intent.putExtra("personal_id", personFansEntityList.get(position).getUserId());
                    startActivity(intent);
                    break;

                default:
                    break;
            }
        });
    }


    private void initFans(int page) {
        // Always asks for the fans of StaticMembers.USER_ID. Both numbers are passed to the view
        // model as strings.
        mViewModel.getTaFans(StaticMembers.USER_ID, String.valueOf(page), String.valueOf(pageSize));
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_TA_FANS_DATA, ReturnResult.class).observe(this, returnResult -> {
            // On a failed result the list and the empty view stay as they are. A failed
            // load-more steps the page back and ends its spinner.
            if (returnResult.isSuccess()) {
                // Assumes the payload is a non-null List of TaFansEntity. ArrayList.addAll throws
                // on a null argument.
                List<TaFansEntity> data = (List<TaFansEntity>) returnResult.getData();
                // Page 1 replaces the list and any other page appends to it. For example, a full
                // page 2 grows a fifteen-row list to thirty.
                if (page == 1) {
                    personFansEntityList.clear();
                    personFansEntityList.addAll(data);
                    fansSm.finishRefresh();
                } else {
                    personFansEntityList.addAll(data);
                    fansSm.finishLoadMore(true);
                }
                // The empty view depends on the whole accumulated list, so an empty later page
                // leaves the rows already shown in place.
                if (personFansEntityList.size() > 0) {
                    rlEmpty.setVisibility(View.GONE);
                    fansRv.setVisibility(View.VISIBLE);
                    personFansAdapter.replaceData(personFansEntityList);
                } else {
                    rlEmpty.setVisibility(View.VISIBLE);
                    fansRv.setVisibility(View.GONE);
                }
            } else if (page > 1) {
                page--;
                fansSm.finishLoadMore(false);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        personFansEntityList.clear();
    }
}
