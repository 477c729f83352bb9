/*
 * Lists the fans of the user whose id arrives in the userId extra, with per-row follow and
 * unfollow buttons and links to profiles. initUI builds one adapter over taFansEntityList for the
 * screen's whole life, and then initFans requests page 1 with a page size of 15. Responses come
 * back through the EVENT_KEY_TA_FANS_DATA observer, which uses the page field to replace or
 * append. A follow or unfollow click stores its row in taFansEntity, and the two attention
 * observers later change that row's mutual-follow code and redraw the list, so a row must be
 * chosen before its result arrives.
 */
package com.mimenia.network.messagePart;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.mimenia.network.messagePart.adapter.TaFansAdapter;
import com.mimenia.network.messagePart.bean.TaFansEntity;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FansTaActivity extends AbsLifecycleActivity<MessageViewModel> {
    @BindView(R.id.fans_rv)
    RecyclerView fansRv;
    TaFansAdapter taFansAdapter;
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.fans_sm)
    SmartRefreshLayout fansSm;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    List<TaFansEntity> taFansEntityList = new ArrayList<>();
    private WeakReference<FansTaActivity> weakReference;
    private int page = 1;
    private int pageSize = 15;
    String userId = "";
    /**
     * The row whose follow or unfollow control was last tapped. It is the same object held in
     * taFansEntityList, so when the observers change it, replaceData shows the new state.
     */
    TaFansEntity taFansEntity;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        this.weakReference = new WeakReference<FansTaActivity>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // If the extra is absent, userId becomes null and is sent to the view model as it is.
        userId = getIntent().getStringExtra("userId");
        initUI();
        initFans(userId, page, pageSize);

    }

    /**
     * Turns page and size into strings for the view model. These parameters shadow the fields of
     * the same name, so callers must update the page field themselves first.
     */
    private void initFans(String userId, int page, int pageSize) {
        mViewModel.getTaFans(userId, String.valueOf(page), String.valueOf(pageSize));
    }

    private void initUI() {
        fansRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given taFansEntityList itself, so later replaceData calls pass it its own
        // backing list.
        taFansAdapter = new TaFansAdapter(R.layout.item_person_fans_list, taFansEntityList);
        fansRv.setAdapter(taFansAdapter);
        fansSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting, so the observer appends. A failed request
                // steps the page back.
                page = page + 1;
                initFans(userId, page, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                finishRefresh();
            }
        });


        taFansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Stores the tapped row before any request, because the attention observers update
                // whatever row is stored here when their result arrives.
                taFansEntity = taFansEntityList.get(i);
                switch (view.getId()) {
                    case R.id.fans_back:
                        mViewModel.addAttention(StaticMembers.TOKEN, taFansEntityList.get(i).getUserId());

                        break;
                    case R.id.fans_close:
                        // Only the dialog's positive button sends cancelAttention, and the
                        // negative button does nothing.
                        new ShowDialog().show3(FansTaActivity.this, "确定不在关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                mViewModel.cancelAttention(StaticMembers.TOKEN, taFansEntityList.get(i).getUserId());
                            }

                            @Override
                            public void negative() {

                            }
                        });

                        break;
                    case R.id.fans_cv:
                        // A tap on the current user's own row opens MineCenterVisitorActivity, and
                        // any other row opens the visitor profile with its userId as personal_id.
                        if (!StaticMembers.USER_ID.equals(taFansEntityList.get(i).getUserId())) {
                            startActivity(new Intent(FansTaActivity.this, PersonalCenterVisitorActivity.class).putExtra("personal_id",taFansEntityList.get(i).getUserId()));
                        } else {
                            startActivity(new Intent(FansTaActivity.this, MineCenterVisitorActivity.class));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Resets to page 1 and requests again, then closes the refresh spinner at once rather than
     * when the response arrives.
     */
    public void finishRefresh() {
        page = 1;
        initFans(userId, page, pageSize);
        fansSm.finishRefresh();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(MessageRepository.EVENT_KEY_TA_FANS_DATA, ReturnResult.class).observe(this, (Observer<ReturnResult<List<TaFansEntity>>>) listReturnResult -> {
            if (listReturnResult.isSuccess()) {
                List<TaFansEntity> fans = listReturnResult.getData();
                // Page 1 refills the list in place and toggles the empty view by its size. Later
                // pages append without touching the empty view.
                if (page == 1) {
                    taFansEntityList.clear();
                    taFansEntityList.addAll(fans);
                    if (taFansEntityList.size() > 0) {
                        rlEmpty.setVisibility(View.GONE);
                        taFansAdapter.replaceData(taFansEntityList);
                    } else {
                        rlEmpty.setVisibility(View.VISIBLE);
                        taFansAdapter.notifyDataSetChanged();
                    }
                } else {
                    taFansEntityList.addAll(fans);
                    taFansAdapter.replaceData(taFansEntityList);
                    fansSm.finishLoadMore(true);
                }

            } else if (page > 1) {
                // A failed load-more drops the page by one, for example 4 to 3, so the next
                // attempt asks for the same page. A failed page-1 request changes nothing.
                page = page - 1;
                fansSm.finishLoadMore(false);
            }
        });

        registerSubscriber(MessageRepository.EVENT_KEY_USER_ATTENTION, ReturnResult.class).observe(this, (Observer<ReturnResult<String>>) listReturnResult -> {
            if (listReturnResult.isSuccess()) {
                // After a successful follow, the mutual-follow code moves from "0" to "2" or from
                // "3" to "1", and any other code is left unchanged.
                if (taFansEntity.getIsMutualConcern().equals("0")) {
                    taFansEntity.setIsMutualConcern("2");
                } else if (taFansEntity.getIsMutualConcern().equals("3")) {
                    taFansEntity.setIsMutualConcern("1");
                }
                taFansAdapter.replaceData(taFansEntityList);

            }
        });
        registerSubscriber(MessageRepository.EVENT_KEY_USER_CANCEL_ATTENTION, ReturnResult.class).observe(this, (Observer<ReturnResult<String>>) listReturnResult -> {
            if (listReturnResult.isSuccess()) {
                // After a successful unfollow, the code moves the other way, from "1" to "3" or
                // from "2" to "0", so a follow followed by an unfollow returns a row to its first
                // code.
                if (taFansEntity.getIsMutualConcern().equals("1")) {
                    taFansEntity.setIsMutualConcern("3");
                } else if (taFansEntity.getIsMutualConcern().equals("2")) {
                    taFansEntity.setIsMutualConcern("0");
                }
                taFansAdapter.replaceData(taFansEntityList);

            }
        });
    }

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
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared list when the screen is destroyed.
        taFansEntityList.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans_ta;
    }

}
