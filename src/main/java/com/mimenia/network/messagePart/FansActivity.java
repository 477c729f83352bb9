/*
 * Shows the current user's fans in a paged, pull-to-refresh list that opens a fan's profile on
 * tap. initViews asks the view model for page 1 with 15 items, and the refresh and load-more
 * listeners set the page field before each new request. Each response comes back through the
 * observer registered in dataObserver, which reads that same page field to decide whether to
 * replace or append to the shared fansEntity list. When the screen was opened with a non-empty
 * startType extra, leaving it by back opens MainActivity first, and every onPause sends a notice
 * request and hides the unread-fans badge.
 */
package com.mimenia.network.messagePart;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.fragment.MessageFragment;
import com.mimenia.network.messagePart.adapter.FansAdapter;
import com.mimenia.network.messagePart.bean.UserFansEntity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FansActivity extends AbsLifecycleActivity<MessageViewModel> {
    @BindView(R.id.fans_rv)
    RecyclerView fansRv;
    @BindView(R.id.fans_sm)
    SmartRefreshLayout fansSm;
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    FansAdapter fansAdapter;
    /**
     * The backing list shared by the adapter and the item-click handler: page-1 results refill it
     * in place and later pages append to it.
     */
    List<UserFansEntity> fansEntity = new ArrayList<>();
    private WeakReference<FansActivity> weakReference;
    private String startType;
    /**
     * The 1-based page of the last request. The observer compares it with 1 to choose between
     * replace and append, so it must change before the matching request is sent.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Calls MainActivity.finishActivity() only the first time the window gains focus, because the
     * flag is cleared right after. Later focus changes, such as coming back from a profile, do
     * nothing.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //界面加载完成后执行
        if (hasFocus) {
            if (isFirstInWindowFocusChanged) {
                isFirstInWindowFocusChanged = false;
                MainActivity.finishActivity();
            }
        }
    }

    private boolean isFirstInWindowFocusChanged = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a non-empty startType, Back opens MainActivity with main_start set to "0" and
        // finishes this screen, and the event still goes on to super.onKeyDown. With an empty or
        // null startType, only the default handling runs.
        if(keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(startType)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("main_start","0");
            startActivity(intent);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Takes startType from the newest intent when this activity is reused, so back handling
        // follows the latest launch.
        startType = intent.getStringExtra("startType");
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        this.weakReference = new WeakReference<FansActivity>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        startType = getIntent().getStringExtra("startType");
        // The title-bar back button follows the same startType rule as the hardware Back key.
        titleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(startType)) {
                    Intent intent = new Intent(FansActivity.this, MainActivity.class);
                    intent.putExtra("main_start","0");
                    startActivity(intent);
                    FansActivity.this.finish();
                }else{
                    FansActivity.this.finish();
                }
            }
        });

        fansRv.setLayoutManager(new LinearLayoutManager(this));
        // The first request is page 1 with a page size of 15, the same size that later requests
        // use.
        mViewModel.getFans(String.valueOf(page), "15");
        fansSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page first, so the observer sees a page above 1 and
                // appends. If the request fails, the observer steps the page back.
                page = page + 1;
                mViewModel.getFans(String.valueOf(page), "15");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1 so the next result replaces the list. The spinner is
                // closed at once rather than when the data arrives.
                page = 1;
                mViewModel.getFans(String.valueOf(page), "15");
                fansSm.finishRefresh();
            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(MessageRepository.EVENT_KEY_MESSAGE_GET_FANS_DATA, ReturnResult.class).observe(this, (Observer<ReturnResult<List<UserFansEntity>>>) listReturnResult -> {
            if (listReturnResult.isSuccess()) {
                List<UserFansEntity> fans = listReturnResult.getData();
                if (page == 1) {
                    fansEntity.clear();
                    fansEntity.addAll(fans);
                    // showFans builds a new adapter on each first-page result, always backed by
                    // the fansEntity field.
                    showFans(fansEntity);
                    if(fansEntity.size() > 0){
                        fansAdapter.replaceData(fansEntity);
                    }
                } else {
                    fansEntity.addAll(fans);
                    // A later page finds no adapter only when no page-1 result has succeeded yet,
                    // so one is built here before the data is handed over.
                    if (fansAdapter == null) {
                        showFans(fansEntity);
                    }
                    fansAdapter.replaceData(fansEntity);
                    fansSm.finishLoadMore(true);
                }
                // The empty view and the list swap visibility based on the total rows held, after
                // either branch above has run.
                if(fansEntity.size() > 0){
                    rlEmpty.setVisibility(View.GONE);
                    fansRv.setVisibility(View.VISIBLE);
                    fansAdapter.replaceData(fansEntity);
                }else{
                    rlEmpty.setVisibility(View.VISIBLE);
                    fansRv.setVisibility(View.GONE);
                }
            } else if (page > 1) {
                page = page - 1;
                fansSm.finishLoadMore(false);
            }
        });
    }

    /**
     * UI展示
     *
     * @param fansEntity
     */
    private void showFans(List<UserFansEntity> fansEntity) {
        // The adapter also receives the view model. The click handler indexes the list passed in
        // by position and sends that fan's fromId as personal_id.
        fansAdapter = new FansAdapter(R.layout.item_fans_list, fansEntity,mViewModel);
        fansRv.setAdapter(fansAdapter);
        fansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(FansActivity.this, PersonalCenterVisitorActivity.class);
                intent.putExtra("personal_id",fansEntity.get(i).getFromId());
                startActivity(intent);
            }
        });

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, not only on finish. It sends the notice request with "2" and hides
        // the unread-fans badge held statically by MessageFragment.
        mViewModel.getNoticeManage("2");
        MessageFragment.unread_fans_number.setVisibility(View.GONE);
    }
    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans;
    }

}
