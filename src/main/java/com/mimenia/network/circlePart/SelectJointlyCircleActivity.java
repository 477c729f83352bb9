/*
 * Lets the user pick a circle to link with the circle whose id arrives in the "circle_id" extra,
 * and returns the choice to the caller. Start-up asks the view model for the first page of
 * selectable circles, and each successful response to that request then asks for the list of
 * circles that cannot be chosen, so those two requests run in that order. Typing in the search box
 * requests matching circles and shows them in a drop-down popup, while clearing the box hides it.
 * Responses arrive through the event subscribers in dataObserver, which fill the shared lists and
 * use the page counters to decide between replacing and appending.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.mimenia.network.circlePart.adapter.SelectJointlyCircleAdapter;
import com.mimenia.network.circlePart.bean.CircleJointlyListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelectJointlyCircleActivity extends AbsLifecycleActivity<CircleViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.rvEnableJointlyCircle)
    RecyclerView rvEnableJointlyCircle;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ivDownArrow)
    ImageView ivDownArrow;
    @BindView(R.id.rlUnApplyCircle)
    RelativeLayout rlUnApplyCircle;
    @BindView(R.id.rvUnableApplyCircle)
    RecyclerView rvUnableApplyCircle;
    @BindView(R.id.smartRefresh2)
    SmartRefreshLayout smartRefresh2;
    @BindView(R.id.llNoSelectCircle)
    LinearLayout llNoSelectCircle;

    /**
     * Set during construction, so the popups and layout managers below are built with the activity
     * itself as their context.
     */
    private Context context = this;
    private WeakReference<SelectJointlyCircleActivity> weakReference;

    /**
     * Separate page counters: page for the selectable list, page2 for the non-selectable list and
     * page3 for search results, where a value of 1 means the next response replaces the list
     * instead of appending to it.
     */
    private int page = 1;
    private int page2 = 1;
    private int page3 = 1;
    /**
     * A response shorter than pageSize is taken as the last page of that list, while pageSize3
     * limits each search request to 5 rows.
     */
    private int pageSize = 20;
    private int pageSize3 = 5;

    /**
     * data backs the main list, data1 the non-selectable list and circleList the search popup; the
     * click handlers read these lists by adapter position, so each must hold exactly what its
     * adapter shows.
     */
    private List<CircleJointlyListEntity> data = new ArrayList<>();
    private List<CircleJointlyListEntity> data1 = new ArrayList<>();
    private List<CircleJointlyListEntity> circleList = new ArrayList<>();
    private SelectJointlyCircleAdapter JointlyCircleAdapter;
    private SelectJointlyCircleAdapter popupWindowCircleListAdapter;
    private SelectJointlyCircleAdapter unApplySyncCircleAdapter;
    private String circleId;
    private PopupWindow popupWindow;
    private RecyclerView rvCircleList;
    private SmartRefreshLayout sm;
    /**
     * Whether the non-selectable list is expanded; the arrow toggles it, and an empty selectable
     * list forces it to true.
     */
    private boolean isShowUnPublishCircle = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_jointly_circle;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        query.setHint("输入名称搜索圈子");
        // Sent with every list and search request, so all results are relative to this circle.
        circleId = getIntent().getStringExtra("circle_id");
        // The adapters and the popup must exist before initData, because the response handlers
        // write straight into them.
        initRv();
        initPopupWindow();
        initData();
        ivDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the section open or closed: the first tap expands the list and turns the
                // arrow to 180 degrees, and the next tap hides the list and turns it back to 0;
                // both branches reload the adapter from data1.
                isShowUnPublishCircle = !isShowUnPublishCircle;
                rlUnApplyCircle.setVisibility(View.VISIBLE);
                if (isShowUnPublishCircle) {
                    unApplySyncCircleAdapter.replaceData(data1);
                    rvUnableApplyCircle.setVisibility(View.VISIBLE);
                    ivDownArrow.animate().rotation(180).setDuration(300);
                } else {
                    unApplySyncCircleAdapter.replaceData(data1);
                    rvUnableApplyCircle.setVisibility(View.GONE);
                    ivDownArrow.animate().rotation(0).setDuration(300);
                }
            }
        });
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole trimmed field instead of the changed chunk, so text made only of
                // spaces counts as empty; every keystroke that leaves text fires a fresh search of
                // up to 5 rows.
                String searchCircleName = query.getText().toString().trim();
                if (!TextUtils.isEmpty(searchCircleName)) {
                    mViewModel.getSearchEnableJointlyCircleList(circleId, searchCircleName, "1", page3, pageSize3);
                } else {
                    // An empty box hides the popup, drops the old results and resets page3, so the
                    // next search starts again from page 1.
                    popupWindow.dismiss();
                    circleList.clear();
                    page3 = 1;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_circle_list, null);
        popupWindowCircleListAdapter = new SelectJointlyCircleAdapter(R.layout.item_select_jointly_circle, new ArrayList<>());
        rvCircleList = (RecyclerView) view.findViewById(R.id.rvCircleList);
        sm = (SmartRefreshLayout) view.findViewById(R.id.sm);
        rvCircleList.setLayoutManager(new LinearLayoutManager(context));
        rvCircleList.setAdapter(popupWindowCircleListAdapter);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        // This overrides the focusable value passed to the constructor, so the shown popup does
        // not take input focus away from the search field and typing can go on.
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.PopupWindowLeftAnimation);
        popupWindow.setContentView(view);

        popupWindowCircleListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Valid because the popup adapter was last filled from circleList, so position i
                // matches both lists.
                CircleJointlyListEntity item = circleList.get(i);
                if (view.getId() == R.id.btnJointlyCircle) {
                    Intent intent = new Intent();
                    intent.putExtra("jointly_circle", item);
                    // The chosen entity goes back under "jointly_circle" with result code 10003,
                    // the same reply the main list gives.
                    setResult(10003, intent);
                    finish();
                }
            }
        });
    }

    private void initData() {
        // First page of selectable circles: an empty keyword, type "1" and 20 rows.
        mViewModel.getEnableJointlyCircleList(circleId, "", "1", page, pageSize);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_SEARCH_ENABLE_JOINTLY_LIST, ReturnResult.class)
                .observe(this, returnResult -> {
                    // A response that arrives after the box was cleared is dropped, so a late
                    // reply cannot reopen the popup over an empty search.
                    if (returnResult.isSuccess() && !TextUtils.isEmpty(query.getText().toString().trim())) {
                        List<CircleJointlyListEntity> list = (List<CircleJointlyListEntity>) returnResult.getData();
                        if (page3 == 1) {
                            circleList.clear();
                            sm.finishRefresh();
                        } else {
                            sm.finishLoadMore(true);
                        }
                        circleList.addAll(list);
                        // The popup opens 30 pixels below the search field only when there are
                        // results; an empty result set closes it.
                        if (circleList.size() > 0) {
                            popupWindowCircleListAdapter.replaceData(circleList);
                            popupWindow.showAsDropDown(query, 0, 30);
                        } else {
                            popupWindow.dismiss();
                        }
                    }
                });

        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_ENABLE_JOINTLY_LIAST, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        List<CircleJointlyListEntity> list = (List<CircleJointlyListEntity>) returnResult.getData();
                        // A short page, for example 12 rows against 20, turns off both load-more
                        // and refresh on the main list.
                        if (list.size() < pageSize) {
                            smartRefresh.setEnableLoadMore(false);
                            smartRefresh.setEnableRefresh(false);
                        }
                        if (page == 1) {
                            data.clear();
                            smartRefresh.finishRefresh();
                        } else {
                            smartRefresh.finishLoadMore();
                            smartRefresh2.finishLoadMore();
                        }
                        data.addAll(list);
                        if (data.size() > 0) {
                            JointlyCircleAdapter.replaceData(data);
                        } else {
                            // With no selectable circles, the non-selectable section is marked
                            // expanded before its request goes out, so its handler opens it
                            // straight away.
                            isShowUnPublishCircle = true;
                        }

                        // Requested only after a successful selectable response, so the
                        // non-selectable list always loads second.
                        mViewModel.getUnableJointlyCircleList(circleId, "", "2", page2, pageSize);
                    } else if (page > 1) {
                        // Undoes the increment made by the load-more listener, so a failed page 3
                        // sets page back to 2 and the next load-more asks for page 3 again.
                        page -= 1;
                        smartRefresh.finishLoadMore(false);
                    }
                });

        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_UNABLE_JOINTLY_LIST, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        List<CircleJointlyListEntity> list = (List<CircleJointlyListEntity>) returnResult.getData();
                        if (list.size() < pageSize) {
                            smartRefresh2.setEnableLoadMore(false);
                            smartRefresh2.setEnableRefresh(false);
                        }
                        if (page2 == 1) {
                            data1.clear();
                            smartRefresh2.finishRefresh();
                        } else {
                            smartRefresh2.finishLoadMore();
                            smartRefresh.finishLoadMore();
                        }
                        data1.addAll(list);

                        // With rows present, the section is shown, and the flag decides whether
                        // the list inside is expanded with the arrow turned or kept collapsed.
                        if (data1.size() > 0) {
                            if (isShowUnPublishCircle) {
                                rlUnApplyCircle.setVisibility(View.VISIBLE);
                                ivDownArrow.animate().rotation(180).setDuration(300);
                                unApplySyncCircleAdapter.replaceData(data1);
                                rvUnableApplyCircle.setVisibility(View.VISIBLE);
                            } else {
                                rlUnApplyCircle.setVisibility(View.VISIBLE);
                                unApplySyncCircleAdapter.replaceData(data1);
                                rvUnableApplyCircle.setVisibility(View.GONE);
                            }
                        } else {
                            // With no rows, the section is hidden, and when the flag is set the
                            // empty-state view is shown instead.
                            rlUnApplyCircle.setVisibility(View.GONE);
                            if (isShowUnPublishCircle) {
                                llNoSelectCircle.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    private void initRv() {
        rvEnableJointlyCircle.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvEnableJointlyCircle.setLayoutManager(layoutManager);
        JointlyCircleAdapter = new SelectJointlyCircleAdapter(R.layout.item_select_jointly_circle, new ArrayList<>());
        rvEnableJointlyCircle.setAdapter(JointlyCircleAdapter);
        // Pull-to-refresh starts disabled, so at first only load-more can request further pages.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mViewModel.getEnableJointlyCircleList(circleId, "", "1", page, pageSize);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and the failure branch of the response
                // handler steps it back.
                page += 1;
                mViewModel.getEnableJointlyCircleList(circleId, "", "1", page, pageSize);
            }
        });
        JointlyCircleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Valid because the main adapter is filled from data, so positions match.
                CircleJointlyListEntity item = data.get(i);
                if (view.getId() == R.id.btnJointlyCircle) {
                    Intent intent = new Intent();
                    intent.putExtra("jointly_circle", item);
                    setResult(10003, intent);
                    finish();
                }
            }
        });

        rvUnableApplyCircle.setHasFixedSize(true);
        rvUnableApplyCircle.setLayoutManager(new LinearLayoutManager(context));
        unApplySyncCircleAdapter = new SelectJointlyCircleAdapter(R.layout.item_select_jointly_circle, new ArrayList<>());
        rvUnableApplyCircle.setAdapter(unApplySyncCircleAdapter);
    }

    @Override
    protected void onDestroy() {
        // Closes the popup before the activity goes, so its window is not left attached to a
        // destroyed activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
