/*
 * Shows paged NoRenwalEntity rows for the circle named by the "circle_id" intent extra, in two
 * lists: an unfiltered one and a keyword search one, each with its own RecyclerView,
 * SmartRefreshLayout, adapter, backing list and page counter. Typing in the query box swaps which
 * refresh layout is visible and restarts the matching list at page 1. Requests go through the view
 * model's noRenewal and noRenewal1, and the two observers in dataObserver clear their list on page
 * 1 and append otherwise. Tapping a row opens that user's visitor profile, or the own-profile
 * screen when the row is the current user.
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
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.adapter.NotRenewMemberAdapter;
import com.mimenia.network.circlePart.bean.NoRenwalEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.RefreshHelper;
import com.mimenia.network.view.ClearEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 圈子未续费会员管理  类
 */

public class NotRenewMemberActivity extends AbsLifecycleActivity<CircleViewModel> {

    /**
     * Assigned when ButterKnife.bind runs. sm and rv show the unfiltered list and smSearch and
     * rvSearch show the keyword results; the code keeps one of the two refresh layouts visible at
     * a time.
     */
    EasyTitleBar titleBar;
    ClearEditText query;
    RecyclerView rv;
    RecyclerView rvSearch;
    SmartRefreshLayout sm;
    SmartRefreshLayout smSearch;


    /**
     * Each adapter wraps the matching list below, so the observers change that list and then
     * notify or replace data on the adapter.
     */
    NotRenewMemberAdapter notRenewMemberAdapter;
    NotRenewMemberAdapter searchAdapter;

    String circleId;
    private WeakReference<NotRenewMemberActivity> weakReference;
    private Context context = this;

    /**
     * page drives the unfiltered list and page1 drives the search list; both start at 1, and
     * pageSize 15 goes with every request.
     */
    int page = 1;
    int page1 = 1;
    int pageSize = 15;

    List<NoRenwalEntity> noRenwalEntityList = new ArrayList<>();
    List<NoRenwalEntity> searchList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_renew_member;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields above through NotRenewMemberActivity_ViewBinding, searching the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);

        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        Intent intent = getIntent();
        // circleId is null if the extra is missing, and it is passed unchanged to every request.
        circleId = intent.getStringExtra("circle_id");

        // Requests page 1 with an empty keyword. The result is appended to noRenwalEntityList,
        // which the adapter created just below wraps.
        initNoRenwal(circleId, "", page, pageSize);
        rv.setLayoutManager(new LinearLayoutManager(this));
        notRenewMemberAdapter = new NotRenewMemberAdapter(R.layout.item_renwal_list, noRenwalEntityList);
        rv.setAdapter(notRenewMemberAdapter);

        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new NotRenewMemberAdapter(R.layout.item_renwal_list, searchList);
        rvSearch.setAdapter(searchAdapter);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit first empties the search results and falls back to the unfiltered list;
                // afterTextChanged then decides which list shows.
                searchList.clear();

                sm.setVisibility(View.VISIBLE);
                smSearch.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchList.clear();
                // The latest query is stored in the text field so that the search layout's refresh
                // and load-more reuse it. For example, after typing "ab", pulling up on the
                // results sends page1 2 with keyword "ab".
                text = query.getText().toString();
                if (!TextUtils.isEmpty(text)) {

                    sm.setVisibility(View.GONE);
                    smSearch.setVisibility(View.VISIBLE);

                    page1 = 1;
                    initNoRenwal1(circleId, text, page1, pageSize);
                } else {
                    sm.setVisibility(View.VISIBLE);
                    smSearch.setVisibility(View.GONE);

                    page = 1;
                    initNoRenwal(circleId, "", page, pageSize);
                }
            }
        });

        notRenewMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A row whose user id equals StaticMembers.USER_ID opens
                // MineCenterVisitorActivity. Any other row opens PersonalCenterVisitorActivity
                // with the row's user id as "personal_id".
                if (!StaticMembers.USER_ID.equals(noRenwalEntityList.get(i).getUserId())) {
                    Intent intent1 = new Intent(context, PersonalCenterVisitorActivity.class);
                    intent1.putExtra("personal_id", noRenwalEntityList.get(i).getUserId());
                    startActivity(intent1);
                } else {
                    startActivity(new Intent(context, MineCenterVisitorActivity.class));
                }
            }
        });

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // This applies the same rule, but reads from searchList because the positions
                // refer to the search adapter's rows.
                if (!StaticMembers.USER_ID.equals(searchList.get(i).getUserId())) {
                    Intent intent1 = new Intent(context, PersonalCenterVisitorActivity.class);
                    intent1.putExtra("personal_id", searchList.get(i).getUserId());
                    startActivity(intent1);
                } else {
                    startActivity(new Intent(context, MineCenterVisitorActivity.class));
                }
            }
        });

        sm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the counter before requesting, so after two pulls on a fresh
                // list page is 3 and the request carries "3" and "15".
                page++;
                initNoRenwal(circleId, "", page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the observer empty the list when the result arrives.
                page = 1;
                initNoRenwal(circleId, "", page, pageSize);
            }
        });

        smSearch.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page1++;
                initNoRenwal1(circleId, text, page1, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page1 = 1;
                initNoRenwal1(circleId, text, page1, pageSize);
            }
        });
    }

    /**
     * Holds the current search keyword. The two request helpers take their own text parameter,
     * which hides this field inside them.
     */
    String text = "";

    private void initNoRenwal(String circleId, String text, int page, int pageSize) {
        // Page and size are sent to the view model as strings.
        mViewModel.noRenewal(circleId, text, String.valueOf(page), String.valueOf(pageSize));
    }

    private void initNoRenwal1(String circleId, String text, int page, int pageSize) {
        // Takes the same parameters as initNoRenwal but calls noRenewal1; only the search list
        // calls it.
        mViewModel.noRenewal1(circleId, text, String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer checks the page field as it stands when the result arrives. On page 1 it
        // empties the list and ends the refresh animation; otherwise it ends load-more. Non-empty
        // data is then appended, so two full pages leave 30 rows.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_NORENWAL, ReturnResult.class).observe(this, (returnResult) -> {
                    if (returnResult.isSuccess()) {
                        // The cast is unchecked, and the size() call below requires the payload to
                        // be a non-null list.
                        List<NoRenwalEntity> data = (List<NoRenwalEntity>) returnResult.getData();
                        if (page == 1) {
                            noRenwalEntityList.clear();
                            notRenewMemberAdapter.notifyDataSetChanged();
                            sm.finishRefresh();
                        } else {
                            sm.finishLoadMore();
                        }
                        if (data.size() > 0) {
                            noRenwalEntityList.addAll(data);
                            notRenewMemberAdapter.replaceData(noRenwalEntityList);
                        }
                    } else {
                        IToast.show(returnResult.getMessage());
                        // On failure the message is shown, and RefreshHelper.failedPage receives
                        // the layout and the current page and returns the page value to keep.
                        page = RefreshHelper.failedPage(sm, page);
                    }
                }
        );

        // Mirrors the first observer for the search list, using page1, searchList, searchAdapter
        // and smSearch.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_NORENWAL_1, ReturnResult.class).observe(this, (returnResult) -> {
            if (returnResult.isSuccess()) {
                List<NoRenwalEntity> data = (List<NoRenwalEntity>) returnResult.getData();
                if (page1 == 1) {
                    searchList.clear();
                    searchAdapter.notifyDataSetChanged();
                    smSearch.finishRefresh();
                } else {
                    smSearch.finishLoadMore();
                }
                if (data.size() > 0) {
                    searchList.addAll(data);
                    searchAdapter.replaceData(searchList);
                }
            } else {
                IToast.show(returnResult.getMessage());
                page1 = RefreshHelper.failedPage(smSearch, page1);
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
