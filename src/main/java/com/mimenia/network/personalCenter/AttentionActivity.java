/*
 * Shows a paged list of attention entries fetched for StaticMembers.USER_ID, with pull-to-refresh,
 * load-more, cancelling an entry and opening a user's profile. initViews builds the list and
 * requests page 1 through the view model. Results come back through the subscribers registered in
 * dataObserver, not as return values. The page field is shared between the refresh and load-more
 * listeners and the data observer, which uses it to choose between replacing and appending. A
 * cancel keeps the chosen entry in taAttentionEntity so the cancel observer can remove that object
 * once the server confirms.
 */
package com.mimenia.network.personalCenter;

import android.annotation.SuppressLint;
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
import com.mimenia.network.eventbus.UpDateMineEvent;
import com.mimenia.network.messagePart.bean.TaAttentionEntity;
import com.mimenia.network.personalCenter.adapter.PersonAttentionAdapter;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AttentionActivity extends AbsLifecycleActivity<PersonalViewModel> {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.attention_rv)
    RecyclerView attentionRv;
    @BindView(R.id.attrention_sm)
    SmartRefreshLayout attrentionSm;
    PersonAttentionAdapter personAttentionAdapter;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    /**
     * Backing list shared with the adapter; every page is accumulated here and pushed to the
     * adapter through replaceData.
     */
    List<TaAttentionEntity> attentionListEntityList = new ArrayList<>();
    private TaAttentionEntity taAttentionEntity;

    private WeakReference<AttentionActivity> weakReference;

    /**
     * Starts at 1. Load-more increments it before requesting, refresh resets it to 1, and a failed
     * load-more steps it back.
     */
    private int page = 1;
    /**
     * Entries requested per page; sent to the server as a string.
     */
    int pageSize = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });
        initUI();
        // The response arrives later in the EVENT_KEY_TA_ATTENTION_DATA observer, which takes the
        // page-1 branch.
        initGetAttention(page);
    }


    /**
     * 关注列表
     */
    private void initUI() {
        attentionRv.setLayoutManager(new LinearLayoutManager(this));
        personAttentionAdapter = new PersonAttentionAdapter(R.layout.item_user_attention_list, attentionListEntityList);
        attentionRv.setAdapter(personAttentionAdapter);
        attrentionSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the observer sees page > 1 and appends instead
                // of replacing.
                page++;
                initGetAttention(page);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initGetAttention(page);
                // The spinner is ended here without waiting for the response; on success the
                // observer calls finishRefresh again.
                personAttentionAdapter.notifyDataSetChanged();
                attrentionSm.finishRefresh();
            }
        });
        personAttentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
//                        取消关注
                    case R.id.attention_bt:
                        new ShowDialog().show3(AttentionActivity.this, "确定不在关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                // Read only when the user confirms, from the clicked position, and
                                // stored so the cancel observer removes exactly this object.
                                taAttentionEntity = attentionListEntityList.get(i);
                                mViewModel.cancelAttention(taAttentionEntity.getUserId());
                            }

                            @Override
                            public void negative() {

                            }
                        });
                        break;
//                        跳到个人中心
                    case R.id.attention_cv:
                        Intent intent = new Intent(AttentionActivity.this, PersonalCenterVisitorActivity.class);
                        // The profile screen receives the entry's user id under the "personal_id"
                        // extra.
                        intent.putExtra("personal_id", attentionListEntityList.get(i).getUserId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void initGetAttention(int page) {
        // The user id comes from StaticMembers; page and pageSize are converted to strings for the
        // request.
        mViewModel.getTaAttention(StaticMembers.USER_ID, String.valueOf(page), String.valueOf(pageSize));

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // On success, removes the remembered entry by equality, refreshes the rows and posts
        // UpDateMineEvent on EventBus. On failure the list is left as it was.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_CANCEL_ATTENTION, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                attentionListEntityList.remove(taAttentionEntity);
                personAttentionAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new UpDateMineEvent());
            }
        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_TA_ATTENTION_DATA, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // Unchecked cast of the generic result payload to the entity list.
                List<TaAttentionEntity> data = (List<TaAttentionEntity>) returnResult.getData();
                // For example, a refresh (page 1) replaces the list with the first 15 entries. A
                // load-more of page 3 appends up to 15 more to the 30 already held.
                if (page == 1) {
                    attentionListEntityList.clear();
                    attentionListEntityList.addAll(data);
                    attrentionSm.finishRefresh();
                } else {
                    attentionListEntityList.addAll(data);
                    personAttentionAdapter.replaceData(attentionListEntityList);
                    attrentionSm.finishLoadMore(true);
                }
                // Switches between the list and the rlEmpty view based on the accumulated total,
                // not on the size of the latest page.
                if (attentionListEntityList.size() > 0) {
                    attentionRv.setVisibility(View.VISIBLE);
                    rlEmpty.setVisibility(View.GONE);
                    personAttentionAdapter.replaceData(attentionListEntityList);
                } else {
                    attentionRv.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                }
            } else if (page > 1) {
                page--;
                attrentionSm.finishLoadMore(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared list when the screen is destroyed.
        attentionListEntityList.clear();
    }


}
