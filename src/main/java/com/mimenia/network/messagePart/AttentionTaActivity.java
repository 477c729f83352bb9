/*
 * Shows a paged list of users for the userId extra, with buttons to follow or unfollow each one
 * and a tap to open their profile. Requests go through MessageViewModel, and three observers
 * handle page data, follow results and unfollow results. The follow observers update opterEntity,
 * the row whose child view was tapped last, by remapping its isMutualConcern code and redrawing
 * the list. The shared page field tells the page observer whether to replace or append, and rolls
 * back when a later page fails.
 */
package com.mimenia.network.messagePart;

import android.content.Intent;
import android.os.Bundle;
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
import com.mimenia.network.messagePart.adapter.TaAttentionAdapter;
import com.mimenia.network.messagePart.bean.TaAttentionEntity;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AttentionTaActivity extends AbsLifecycleActivity<MessageViewModel> {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.attention_rv)
    RecyclerView attentionRv;
    @BindView(R.id.attrention_sm)
    SmartRefreshLayout attrentionSm;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    private WeakReference<AttentionTaActivity> weakReference;
    private int page = 1;
    /**
     * The user whose list is fetched, read from the "userId" extra and reused for every page.
     */
    String userId = "";
    private int pageSize = 15;
    TaAttentionAdapter taAttentionAdapter;
    /**
     * Row of the last child-view tap; the follow and unfollow observers change it in place, and it
     * is the same object held in attentionListEntityList.
     */
    private TaAttentionEntity opterEntity;
    private List<TaAttentionEntity> attentionListEntityList = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });
        userId = getIntent().getStringExtra("userId");
        initUI();

        initGetTaAttention(userId, String.valueOf(page), String.valueOf(pageSize));
    }

    private void initUI() {
        attentionRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given attentionListEntityList itself, so the notifyDataSetChanged call
        // after an empty first page reflects the cleared list.
        taAttentionAdapter = new TaAttentionAdapter(R.layout.item_user_attention_list, attentionListEntityList);
        attentionRv.setAdapter(taAttentionAdapter);
        attrentionSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh delegates to finishRefresh, which restarts from page 1.
                finishRefresh();


            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; a failed response steps it back.
                page += 1;
                initGetTaAttention(userId, String.valueOf(page), String.valueOf(pageSize));
            }
        });
        taAttentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Records the tapped row first, so whichever result arrives later updates this
                // entry.
                opterEntity=attentionListEntityList.get(i);
                switch (view.getId()) {
                    // attention_bt asks for confirmation before unfollowing, while cancel_bt sends
                    // a follow request straight away.
                    case R.id.attention_bt:
                        cancelAttention(i);
                        break;
                    case R.id.cancel_bt:
                        mViewModel.addAttention(StaticMembers.TOKEN,attentionListEntityList.get(i).getUserId());
                        break;
                    case R.id.attention_cv:
                        if (!StaticMembers.USER_ID.equals(attentionListEntityList.get(i).getUserId())) {
                            Intent intent = new Intent(AttentionTaActivity.this, PersonalCenterVisitorActivity.class);
                            intent.putExtra("personal_id", attentionListEntityList.get(i).getUserId());
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(AttentionTaActivity.this, MineCenterVisitorActivity.class));
                        }
                        break;
                }
            }
        });
    }

    public void cancelAttention(int i){
        new ShowDialog().show3(this,"确定不在关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
            @Override
            public void positive() {
                // Only the positive button sends the request; the negative button does nothing and
                // leaves the row as it is.
                mViewModel.cancelAttention(StaticMembers.TOKEN,attentionListEntityList.get(i).getUserId());
            }

            @Override
            public void negative() {

            }
        });

    }

    public void finishRefresh() {
        page = 1;
        // Asks for page 1 and stops the refresh animation at once, without waiting for the
        // response.
        initGetTaAttention(userId, String.valueOf(1), String.valueOf(pageSize));
        attrentionSm.finishRefresh();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(MessageRepository.EVENT_KEY_USER_ATTENTION, ReturnResult.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                // A successful follow maps code "0" to "2" and "3" to "1"; any other code is left
                // unchanged.
                if (opterEntity.getIsMutualConcern().equals("0")) {
                    opterEntity.setIsMutualConcern("2");
                } else if (opterEntity.getIsMutualConcern().equals("3")) {
                    opterEntity.setIsMutualConcern("1");
                }
                taAttentionAdapter.replaceData(attentionListEntityList);

            }
        });
        registerSubscriber(MessageRepository.EVENT_KEY_TA_ATTENTION_DATA, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<TaAttentionEntity> list = (List<TaAttentionEntity>) returnResult.getData();
                // Page 1 replaces all rows; when it comes back empty the rlEmpty placeholder is
                // shown instead.
                if (page == 1) {
                    attentionListEntityList.clear();
                    attentionListEntityList.addAll(list);
                    if (attentionListEntityList.size()>0) {
                        rlEmpty.setVisibility(View.GONE);
                        taAttentionAdapter.replaceData(attentionListEntityList);

                    }else {
                        rlEmpty.setVisibility(View.VISIBLE);
                        taAttentionAdapter.notifyDataSetChanged();

                    }

                } else {
                    // Later pages are appended and the load-more animation ends as successful.
                    attentionListEntityList.addAll(list);

                    taAttentionAdapter.replaceData(attentionListEntityList);

                    attrentionSm.finishLoadMore(true);


                }
            } else if (page > 1) {
                page -= 1;
                attrentionSm.finishLoadMore(false);
            }
        });

        registerSubscriber(MessageRepository.EVENT_KEY_USER_CANCEL_ATTENTION, ReturnResult.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                // A successful unfollow maps "1" to "3" and "2" to "0", undoing the follow mapping
                // above; other codes stay.
                if (opterEntity.getIsMutualConcern().equals("1")) {
                    opterEntity.setIsMutualConcern("3");
                } else if (opterEntity.getIsMutualConcern().equals("2")) {
                    opterEntity.setIsMutualConcern("0");
                }
                taAttentionAdapter.replaceData(attentionListEntityList);

            }
        });

    }


    private void initGetTaAttention(String userId, String page, String pageSize) {
        mViewModel.getTaAttention(userId, page, pageSize);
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
        // Drops the gathered rows when the activity is destroyed.
        attentionListEntityList.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention_ta;
    }
}
