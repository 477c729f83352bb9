/*
 * Shows the members waiting for approval to join one circle, loaded fifteen at a time with
 * pull-to-refresh and load-more. The page counter and the member list are shared between the
 * request code, the result observer and the adapter. Agree and reject taps on an item send a
 * decision through the view model. Their result observer then reloads from page 1 and posts
 * EventBus events. The list observer replaces or appends items depending on the page, and it
 * toggles the empty-state view.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.adapter.ToAuditMemberAdapter;
import com.mimenia.network.circlePart.bean.CircleMemberEntity;
import com.mimenia.network.circlePart.bean.ResultEntity;
import com.mimenia.network.circlePart.event.CircleDealWithAuditEvent;
import com.mimenia.network.circlePart.event.UpdateUserCircleListEvent;
import com.mimenia.network.utils.IToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CircleToAuditMemberActivity extends AbsLifecycleActivity<CircleViewModel> {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlEmptyMember)
    RelativeLayout rlEmptyMember;
    private WeakReference<CircleToAuditMemberActivity> weakReference;
    /**
     * One-based page number: refresh resets it to 1 and load-more increments it before requesting.
     * A failed load past page 1 steps it back so the next load-more asks for the same page again.
     */
    private int page = 1;
    private int pageSize = 15;

    private Context context = this;
    private ToAuditMemberAdapter toAuditMemberAdapter;
    private String circleId;
    /**
     * The same list instance is given to the adapter, so adapter positions index straight into it.
     */
    private ArrayList<CircleMemberEntity> circleMemberEntities;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        // Read before the first request because every list request sends it as the circle id.
        circleId = getIntent().getStringExtra("circle_id");
        circleMemberEntities = new ArrayList<>();
        initGetToAuditMember();
        initRvToAuditMemberList();
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the list observer clear the old items instead of
                // appending to them.
                page = 1;
                initGetToAuditMember();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the list observer sees a page above 1 and
                // appends the results.
                page++;
                initGetToAuditMember();
            }
        });

    }

    /**
     * RecyclerView加载
     */
    private void initRvToAuditMemberList() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        toAuditMemberAdapter = new ToAuditMemberAdapter(R.layout.item_circle_toaduit_member, circleMemberEntities);
        recyclerView.setAdapter(toAuditMemberAdapter);
        toAuditMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes circleMemberEntities, the list the adapter was built on.
                CircleMemberEntity entity = circleMemberEntities.get(position);
                if (view.getId() == R.id.ivAuditReject) {
                    // Sends "2" for the view with id ivAuditReject and "1" for ivAuditAgree. Taps
                    // on any other child view are ignored, and the outcome arrives in the decision
                    // observer in dataObserver.
                    mViewModel.dealWithToAuditMember(entity.getId(),"2");
                } else if (view.getId() == R.id.ivAuditAgree) {
                    mViewModel.dealWithToAuditMember(entity.getId(),"1");
                }
            }
        });

    }

    private void initGetToAuditMember() {
        // Page and size are sent as strings; on the third load-more after opening, this sends "4"
        // and "15".
        mViewModel.getToAuditMember(circleId, "" + page, "" + pageSize);
    }

    /**
     * 两个接口一个获取待审核人列表
     * 一个处理
     * 处理完成后重新获取待处理列表
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_DEAL_WITH_TO_AUDIT_MEMBER, ReturnResult.class).observe(this, returnResult -> {
            // After a successful decision, the list reloads from page 1 so the handled member
            // disappears. The two events let other listeners refresh their own data.
            if (returnResult.isSuccess()) {
                ResultEntity resultEntity = (ResultEntity) returnResult.getData();
                IToast.show(resultEntity.getResult());
                page = 1;
                initGetToAuditMember();
                EventBus.getDefault().post(new CircleDealWithAuditEvent());
                EventBus.getDefault().post(new UpdateUserCircleListEvent());

            } else {
                // A failed decision also reloads from page 1, so the list matches the server
                // either way.
                IToast.show(returnResult.getMessage());
                page = 1;
                initGetToAuditMember();
            }
        });
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_TO_AUDIT_MEMBER, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<CircleMemberEntity> data = (List<CircleMemberEntity>) returnResult.getData();
                // Page 1 replaces the list and later pages append to it. For example, two full
                // loads hold 30 items, and a refresh brings the list back to the first 15.
                if (page == 1) {
                    circleMemberEntities.clear();
                }
                circleMemberEntities.addAll(data);
                toAuditMemberAdapter.replaceData(circleMemberEntities);
                // The empty view depends on the merged list, so a later page with no data leaves
                // earlier items showing and the placeholder hidden.
                if (circleMemberEntities.size() > 0) {
                    rlEmptyMember.setVisibility(View.GONE);
                } else {
                    rlEmptyMember.setVisibility(View.VISIBLE);
                }
                // Both finish calls run whichever gesture started the load, which stops the
                // refresh or load-more indicator that is active.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);

            } else {
                IToast.show(returnResult.getMessage());
                // For example, if page 3 fails, page becomes 2 and the next load-more retries 3. A
                // failed page 1 keeps page at 1 and leaves the list as it was.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_to_audit_member;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and searches the window's decor view, so the layout
        // must be in place by then.
        ButterKnife.bind(this);
    }

}
