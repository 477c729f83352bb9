/*
 * Lets the user hand a circle's top role to another member. It pages the circle's member list from
 * CircleViewModel and shows it in a RecyclerView, and a local search shows its matches in a
 * drop-down PopupWindow. Both lists open the same confirmation dialog, which calls goTransfer with
 * the chosen member's id and circleId. Refresh and load-more on the main list and on the popup
 * list share one page counter, and every member-list result finishes both SmartRefreshLayouts.
 * Each result is filtered to drop the current user and members whose real-auth value is "0" before
 * the main adapter is refreshed.
 */
package com.mimenia.network.circlePart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.adapter.CircleTransferAdapter;
import com.mimenia.network.circlePart.bean.CircleMemberEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.DoubleButtonDialog2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CircleLetActivity extends AbsLifecycleActivity<CircleViewModel> {


    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.search_bar_view)
    ClearEditText searchBarView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_let;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    private WeakReference<CircleLetActivity> weakReference;


    private int pageSize = 15;
    /**
     * Current page, starting at 1 and shared by both refresh layouts. The result observer reads it
     * to decide whether to clear or append, so it must be changed before initTransfer is called.
     */
    private int page = 1;
    /**
     * Accumulated, filtered members shown in the main list. The search scans this list, and
     * main-list click positions index into it.
     */
    List<CircleMemberEntity> transferAuthMembersEntityList = new ArrayList<>();
    /**
     * Current search matches, displayed by searchAdapter, whose click positions index into it. It
     * is cleared before every text change.
     */
    List<CircleMemberEntity> searchList = new ArrayList<>();
    CircleTransferAdapter circleTransferAdapter, searchAdapter;
    private String keyWord = "";
    String circleId;


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(view -> finish());
        // Must be read before initTransfer, which sends circleId with the request.
        circleId = getIntent().getStringExtra("circleId");
        //获取转让圈子的接口
        initTransfer(page);
        // Creates searchAdapter and popupWindow, which the text watcher below uses, so this must
        // run before any typing.
        initPopupWindow();
        //成员列表
        rv.setLayoutManager(new LinearLayoutManager(CircleLetActivity.this));
        circleTransferAdapter = new CircleTransferAdapter(R.layout.item_circle_let, transferAuthMembersEntityList);
        rv.setAdapter(circleTransferAdapter);
        //搜索
        searchBarView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit first hides the popup and empties the matches, and afterTextChanged
                // then rebuilds them.
                searchList.clear();
                popupWindow.dismiss();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @SuppressLint("NewApi")
            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = searchBarView.getText().toString().trim();
                searchList.clear();
                //遍历整个数据集合得到搜索的内容并展示出来，
                for (int i = 0; i < transferAuthMembersEntityList.size(); i++) {

                    // Converts the nickname's first character to its short pinyin form, so typing
                    // a single initial letter can match a member by that first character.
                    String firstCharactor = PinyinHelper.getShortPinyin(transferAuthMembersEntityList.get(i).getNickName().substring(0, 1));

                    // A member matches if its nickname contains the keyword, or if the keyword
                    // equals that pinyin initial ignoring case, so a one-letter keyword like "z"
                    // or "Z" matches the same names.
                    if (transferAuthMembersEntityList.get(i).getNickName().contains(keyword) || keyword.equalsIgnoreCase(firstCharactor)) {
                        searchList.add(transferAuthMembersEntityList.get(i));
                    }
                }

                // The popup opens only when something matched; otherwise it stays closed from
                // beforeTextChanged.
                if (searchList.size() > 0) {
                    popupWindow.showAsDropDown(searchBarView,0,30);
                    searchAdapter.replaceData(searchList);
                }
                // An empty keyword is contained in every nickname, so the loop above matched
                // everyone and opened the popup; this undoes that, so clearing the field closes
                // it. Because of trim(), whitespace-only input also counts as empty.
                if (keyword == null || keyword.equals("")) {
                    searchList.clear();
                    popupWindow.dismiss();
                }
            }
        });


        sm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and the observer steps it back with
                // page-- if the request fails.
                page++;
                initTransfer(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the observer replace the accumulated list instead of
                // appending to it.
                page = 1;
                initTransfer(page);
            }
        });

        //转让的点击事件
        circleTransferAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_let) {//转让提醒弹窗
                    DoubleButtonDialog2 doubleButtonDialog = new DoubleButtonDialog2(CircleLetActivity.this);
                    doubleButtonDialog.setTitle("转让圈主");
                    // Here position indexes transferAuthMembersEntityList, the list the main
                    // adapter displays.
                    doubleButtonDialog.setMessage(transferAuthMembersEntityList.get(position).getNickName() + "将成为圈主，确认后你将失去圈主操作权限，成为普通成员");
                    doubleButtonDialog.setNoOnClickListener("取消", new DoubleButtonDialog2.onNoClickListener() {
                        @Override
                        public void onNoClick() {
                            doubleButtonDialog.dismiss();
                        }
                    });
                    doubleButtonDialog.setYesOnClickListener("确认", new DoubleButtonDialog2.onYesOnClickListener() {
                        @Override
                        public void onYesClick() {
                            // Sends the member's getId value, not its userId, together with
                            // circleId. The outcome arrives through the EVENT_KEY_CIRCLE_TRANSFER
                            // observer.
                            mViewModel.goTransfer(String.valueOf(transferAuthMembersEntityList.get(position).getId()), circleId);
                            doubleButtonDialog.dismiss();
                        }
                    });
                    doubleButtonDialog.show();
                }
            }
        });

    }

    RecyclerView rvCircleList;
    SmartRefreshLayout smpop;
    private PopupWindow popupWindow;

    /**
     * Builds the search popup around its own RecyclerView and SmartRefreshLayout. searchAdapter is
     * built on searchList, so afterTextChanged only has to fill that list and call replaceData.
     */
    private void initPopupWindow() {
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.popup_circle_list, null);
        //搜索结果列表
        searchAdapter = new CircleTransferAdapter(R.layout.item_circle_let, searchList);
        rvCircleList = popupWindowView.findViewById(R.id.rvCircleList);
        smpop = popupWindowView.findViewById(R.id.sm);
        rvCircleList.setLayoutManager(new LinearLayoutManager(CircleLetActivity.this));
        rvCircleList.setAdapter(searchAdapter);
        // Full width, with height wrapping the result list. The true focusable argument is
        // overridden by setFocusable(false) below.
        popupWindow = new PopupWindow(popupWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow外部区域是否可触摸
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.PopupWindowLeftAnimation);//设置动画
        popupWindow.setContentView(popupWindowView);


        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_let) {//转让提醒弹窗
                    DoubleButtonDialog2 doubleButtonDialog = new DoubleButtonDialog2(CircleLetActivity.this);
                    doubleButtonDialog.setTitle("转让圈主");
                    // Here position indexes searchList, the popup's data, not the main list.
                    doubleButtonDialog.setMessage(searchList.get(position).getNickName() + "将成为圈主，确认后你将失去圈主操作权限，成为普通成员");
                    doubleButtonDialog.setNoOnClickListener("取消", new DoubleButtonDialog2.onNoClickListener() {
                        @Override
                        public void onNoClick() {
                            doubleButtonDialog.dismiss();
                            // Cancel also closes the popup, unlike the main-list dialog.
                            popupWindow.dismiss();
                        }
                    });
                    doubleButtonDialog.setYesOnClickListener("确认", new DoubleButtonDialog2.onYesOnClickListener() {
                        @Override
                        public void onYesClick() {
                            mViewModel.goTransfer(String.valueOf(searchList.get(position).getId()), circleId);
                            doubleButtonDialog.dismiss();
                            popupWindow.dismiss();
                        }
                    });
                    doubleButtonDialog.show();
                }
            }
        });

        //下拉刷新上拉加载
        smpop.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging from the popup moves the same page counter and reloads the main member
                // list. The popup only shows what afterTextChanged last copied into searchList.
                page++;
                initTransfer(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initTransfer(page);
            }
        });
    }

    /**
     * The parameter shadows the page field, and the page size is always sent as "15". The response
     * reaches the EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST subscriber in dataObserver.
     */
    private void initTransfer(int page) {
        mViewModel.getCircleMemberList(circleId, String.valueOf(page), "15");
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST, ReturnResult.class).observe(this, listReturnResult -> {
            if (listReturnResult.isSuccess()) {
                List<CircleMemberEntity> circleMemberEntityList = (List<CircleMemberEntity>) listReturnResult.getData();
                // Checks the page field at the time the result arrives: page 1 replaces the
                // accumulated list, and later pages append to it. Both layouts are finished
                // because either one may have started the load.
                if (page == 1) {
                    transferAuthMembersEntityList.clear();
                    sm.finishRefresh();
                    smpop.finishRefresh();
                } else {
                    sm.finishLoadMore(true);
                    smpop.finishLoadMore(true);
                }
                transferAuthMembersEntityList.addAll(circleMemberEntityList);
                // 遍历一遍，选出自己，移除，转让哪有转让给自己的
                for (int i = 0; i < transferAuthMembersEntityList.size(); i++) {
                    // Filters the whole accumulated list after every page. i-- after each remove
                    // keeps the index on the element that shifted into slot i; for example,
                    // removing index 2 of 5 moves the old index 3 to 2, and the next pass checks
                    // it.
                    if (StaticMembers.USER_ID.equals(transferAuthMembersEntityList.get(i).getUserId())) {
                        transferAuthMembersEntityList.remove(i);
                        i--;
                        // Skips the realAuth check for the removed slot. Without it, removing
                        // index 0 would leave i at -1, and get(i) would throw.
                        continue;
                    }
                    // Members whose getRealAuth is "0" are left out of the transfer list.
                    if (transferAuthMembersEntityList.get(i).getRealAuth().equals("0")) {
                        transferAuthMembersEntityList.remove(i);
                        i--;
                    }
                }
                circleTransferAdapter.replaceData(transferAuthMembersEntityList);
            } else {
                // On failure, a first-page load only stops the refresh indicators. A load-more
                // also steps page back, so the next load-more asks for the same page again.
                if (page == 1) {
                    sm.finishRefresh(false);
                    smpop.finishRefresh(false);
                } else {
                    page--;
                    sm.finishLoadMore(false);
                    smpop.finishLoadMore(false);
                }
            }
        });

        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_TRANSFER, ReturnResult2.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        IToast.show("转让成功");
                        // On success, opens CircleHomepageV2Activity with this circleId as
                        // "circle_id" and closes this screen. On failure, shows the server's
                        // message.
                        startActivity(new Intent(this, CircleHomepageV2Activity.class).putExtra("circle_id", circleId));
                        finish();
                    } else {
                        IToast.show(returnResult.getMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
