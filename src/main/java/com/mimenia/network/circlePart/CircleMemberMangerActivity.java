/*
 * Shows a circle's member list with keyword search, pull-to-refresh and paged loading, and lets
 * the user open a member's profile, toggle a member's admin role or delete a member. initViews
 * reads the circle_id extra, wires the title bar's invite and pending-review entries, builds the
 * list adapter and sends the first member-list and not-reviewed-count requests through the view
 * model. Results come back later through the subscribers registered in dataObserver. The fields
 * page, keyWord and circleMemberEntities are shared state: a search edit, refresh, role change,
 * deletion or audit event resets page to 1 and requests again, while load-more increments it. The
 * EventBus registration made in initViews is released in onDestroy.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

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
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.adapter.CircleMemberMangerAdapter;
import com.mimenia.network.circlePart.bean.CircleMemberEntity;
import com.mimenia.network.circlePart.bean.CircleNotAuditCountEntity;
import com.mimenia.network.circlePart.event.CircleDealWithAuditEvent;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleMemberMangerActivity extends AbsLifecycleActivity<CircleViewModel> {

    EasyTitleBar titleBar;
    EditText query;
    ImageButton searchClear;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private WeakReference<CircleMemberMangerActivity> weakReference;

    private TextView tvUnReadCount;
    private Context context = this;
    private String circleId;

    private CircleMemberMangerAdapter circleMemberMangerAdapter;
    /**
     * Holds the rows of every page loaded so far; each successful response passes this list to the
     * adapter, and item clicks index into it by position.
     */
    private ArrayList<CircleMemberEntity> circleMemberEntities;
    private String keyWord = "";
    /**
     * Page of the latest request, starting at 1; the list subscriber reads it to decide between
     * replacing and appending rows.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * The admin switch tapped last, kept so the role-result subscriber can turn it back off when
     * the server refuses the change.
     */
    private Switch switchAdmin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finds titleBar, query, searchClear, recyclerView and refreshLayout by id and assigns
        // them to the fields above.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        EventBus.getDefault().register(this);
        titleBar.addRightImg(R.mipmap.icon_membermanage_invite, new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
            @Override
            public void OnMenuEvent() {
                // circleId is read when the menu is clicked, so the value set from the intent
                // further down is the one passed on.
                startActivity(new Intent(context, CircleInviteMemberActivity.class).putExtra("circle_id", circleId));
            }
        });
        // The inflated view carries the unread badge; it is added after the invite image, so it is
        // looked up as right layout 1 to receive the pending-review click.
        View menuView = LayoutInflater.from(context).inflate(R.layout.schedule_menu_view, null);
        titleBar.addRightView(menuView);
        titleBar.getRightLayout(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CircleToAuditMemberActivity.class);
                intent.putExtra("circle_id", circleId);
                startActivity(intent);
            }
        });
        titleBar.getRightLayout(1);

        tvUnReadCount = menuView.findViewById(R.id.tvUnReadCount);

        // Read before the first requests below, which send it to the view model.
        circleId = getIntent().getStringExtra("circle_id");

        initRvMemberList();
        initGetCircleMemberList(keyWord, page, pageSize);
        circleMemberEntities = new ArrayList<>();
        initNotReviewedCount();
        initListener();
    }

    private void initListener() {
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field and trims it, so whitespace-only input searches with an empty
                // keyword; each keystroke restarts from page 1.
                String s1 = query.getText().toString().trim();
                if (TextUtils.isEmpty(s1)) {
                    keyWord = "";
                } else {
                    keyWord = s1;
                }
                page = 1;
                initGetCircleMemberList(keyWord, page, pageSize);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initGetCircleMemberList(keyWord, page, pageSize);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances page before requesting; if that request fails, the list subscriber
                // steps it back so the next load-more asks for the same page again.
                page = page + 1;
                initGetCircleMemberList(keyWord, page, pageSize);
            }
        });


    }

    /**
     * 获取未审列表总人数
     */
    private void initNotReviewedCount() {
        // The result arrives on EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT and sets the badge in
        // dataObserver.
        mViewModel.getCircleNotReviewedCount(circleId);
    }

    /**
     * 请求circle成员列表
     */
    private void initGetCircleMemberList(String keyWord, int page, int pageSize) {
        // Page and size travel as strings; the reply arrives on
        // EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST_2.
        mViewModel.getCircleMemberList2(circleId, keyWord, String.valueOf(page), String.valueOf(pageSize));
    }

    /**
     * Runs on the main thread when a CircleDealWithAuditEvent is posted and reloads both the badge
     * count and the first page, so both reflect the audit outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleDealWithAuditEvent(CircleDealWithAuditEvent event) {
        initNotReviewedCount();
        page = 1;
        initGetCircleMemberList(keyWord, page, pageSize);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_DELETE_CIRCLE_MEMBER, ReturnResult2.class).observe(this, returnResult -> {
            // After a deletion succeeds, the first page is requested again so the removed member
            // leaves the list.
            if (returnResult.isSuccess()) {
                page = 1;
                initGetCircleMemberList(keyWord, page, pageSize);
                IToast.show("已删除");
            }

        });

        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_SET_MEMBER_ROLE, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                page = 1;
                initGetCircleMemberList(keyWord, page, pageSize);
            } else {
                // Only the quantity_limit code is handled: the tapped switch is unchecked again
                // because the role change was refused.
                if ((returnResult.getCode()).equals("quantity_limit")) {
                    IToast.show("管理员数量已达到上限");
                    switchAdmin.setChecked(false);
                }

            }

        });

        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                String notReviewedCount = ((CircleNotAuditCountEntity) returnResult.getData()).getNotReviewedCount();
                // The count arrives as a string and is parsed; zero or less hides the badge and
                // over 99 shows "99+", so "7" shows 7 and "120" shows 99+.
                if (Integer.valueOf(notReviewedCount) <= 0) {
                    tvUnReadCount.setVisibility(View.GONE);
                } else {
                    String num = Integer.valueOf(notReviewedCount) > 99 ? "99+" : notReviewedCount;
                    tvUnReadCount.setVisibility(View.VISIBLE);
                    tvUnReadCount.setText(num);
                }

            }

        });

        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<CircleMemberEntity> data = (List<CircleMemberEntity>) returnResult.getData();
                // Page 1 replaces the accumulated rows and later pages append; with pageSize 15, a
                // refresh leaves up to 15 rows and one load-more brings up to 30.
                if (page == 1) {
                    circleMemberEntities.clear();
                }
                circleMemberEntities.addAll(data);
                circleMemberMangerAdapter.replaceData(circleMemberEntities);
                // Both indicators are finished because this one subscriber answers refresh,
                // load-more and search requests alike.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            } else {
                // The failed page is undone so page keeps pointing at the last page loaded; page 1
                // is never stepped below 1.
                if (page > 1) {
                    page = page - 1;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }

        });

    }

    /**
     * 创建circle成员adapter
     */
    private void initRvMemberList() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty; rows arrive through replaceData in the list subscriber.
        circleMemberMangerAdapter = new CircleMemberMangerAdapter(R.layout.item_circle_member_manger, new ArrayList<>());
        recyclerView.setAdapter(circleMemberMangerAdapter);

        circleMemberMangerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position matches circleMemberEntities because that is the only list this
                // class passes to replaceData.
                CircleMemberEntity memberEntity = circleMemberEntities.get(position);
                switch (view.getId()) {
                    case R.id.ivMemberLogo:
                        Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                        // The member's userId is passed as a string under personal_id.
                        intent.putExtra("personal_id", memberEntity.getUserId().toString());
                        startActivity(intent);
                        break;
                    case R.id.switchAdmin:
                        // A Switch has already toggled when its click is reported, so checked
                        // sends role "2" and unchecked sends role "3".
                        switchAdmin = (Switch) view;
                        if (switchAdmin.isChecked() == true) {
                            mViewModel.setCircleMemberRole(memberEntity.getId(), "2");
                        } else {
                            mViewModel.setCircleMemberRole(memberEntity.getId(), "3");
                        }

                        break;
                    case R.id.ivMemberDelete:
                        // Deletion is requested only from the dialog's positive button; the
                        // subscriber for EVENT_KEY_CIRCLE_DELETE_CIRCLE_MEMBER then reloads the
                        // list.
                        new ShowDialog().show6(context, "确定将该成员删除吗？", "确定", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                mViewModel.deleteCircleMember(memberEntity.getId());
                            }

                            @Override
                            public void negative() {

                            }
                        });
                        break;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the destroyed activity no longer receives
        // audit events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_member_manger;
    }
}
