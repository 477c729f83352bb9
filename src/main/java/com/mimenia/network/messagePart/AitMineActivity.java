/*
 * Shows a paged list of messages that mention the user, fetched through MessageViewModel into a
 * RecyclerView with pull-to-refresh and load-more. initViews wires the back button and the list,
 * then requests page 1. Each response arrives later on the observer registered in dataObserver,
 * which reads the shared page field to decide whether to replace or append. Tapping a row opens a
 * dynamic detail screen chosen by file type, and tapping the avatar opens a profile. When the
 * startType extra is non-empty, leaving the screen reopens MainActivity with main_start "2"
 * instead of only finishing.
 */
package com.mimenia.network.messagePart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.messagePart.adapter.AitMineAdapter;
import com.mimenia.network.messagePart.bean.AitMsgEntity;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.RefreshHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The MessageViewModel type argument supplies mViewModel, through which every request is made.
 */
public class AitMineActivity extends AbsLifecycleActivity<MessageViewModel> {

    @BindView(R.id.message_null)
    RelativeLayout messageNull;
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    /**
     * Captures the activity itself, so the anonymous listeners below can build intents without
     * naming the outer class.
     */
    private Context context = this;
    /**
     * 1-based index of the page most recently requested; the observer uses it to tell a first page
     * (replace) from a later one (append).
     */
    private int page = 1;
    /**
     * A response with fewer rows than this is treated as the last page, e.g. 9 rows on page 3 ends
     * loading.
     */
    private int pageSize = 15;
    private WeakReference<AitMineActivity> weakReference;
    /**
     * Rows gathered across all pages; click listeners index into it by adapter position, so it
     * must match what the adapter shows.
     */
    private List<AitMsgEntity> aitMsgEntityList = new ArrayList<>();
    private AitMineAdapter aitMineAdapter;
    private String startType;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        startType = getIntent().getStringExtra("startType");
        titleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty startType means back goes to MainActivity with main_start "2";
                // otherwise the screen only closes.
                if (!TextUtils.isEmpty(startType)) {
                    Intent intent=new Intent(context,MainActivity.class);
                    intent.putExtra("main_start","2");
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
        // initUI must run before the first request so the adapter and listeners exist when the
        // response reaches the observer.
        initUI();
        getAitMessage(page, pageSize);
    }


    private void getAitMessage(int page, int pageSize) {
        // Nothing is returned here; the rows come back through the EVENT_KEY_USER_AIT_MSG
        // subscription in dataObserver.
        mViewModel.getAitMsg(page, pageSize);
    }

    private View createFooterView() {
        // Passing rv as parent with attachToRoot false gives the footer proper layout params while
        // leaving it to the adapter to attach.
        View footer = getLayoutInflater().inflate(R.layout.footer_show_dynamic_num, rv, false);
        return footer;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the list and refetches from the first page. startType is re-read
        // afterwards, so both back handlers use the new intent's value.
        initUI();
        page = 1;
        getAitMessage(page, pageSize);
        startType = intent.getStringExtra("startType");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the back key with startType set; the event is still passed to the
        // superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(startType)) {
            Intent intent=new Intent(context,MainActivity.class);
            intent.putExtra("main_start","2");
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initUI() {
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        // The adapter starts with its own empty list; rows are handed to it later through
        // replaceData in the observer.
        aitMineAdapter = new AitMineAdapter(R.layout.item_interaction_message_list, new ArrayList<>());
        rv.setAdapter(aitMineAdapter);

        aitMineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes aitMsgEntityList, which the observer keeps equal to the
                // adapter data.
                AitMsgEntity entity = aitMsgEntityList.get(i);
                switch (view.getId()) {
                    case R.id.ivLogo:
                        // The sender's id is compared with the current user's: another user opens
                        // the visitor profile, one's own id opens the own center.
                        if (!StaticMembers.USER_ID.equals(entity.getFromId())) {
                            Intent intent1 = new Intent(context, PersonalCenterVisitorActivity.class);
                            intent1.putExtra("personal_id", entity.getFromId());
                            startActivity(intent1);
                        } else {
                            startActivity(new Intent(context, MineCenterVisitorActivity.class));
                        }
                        break;
                }
            }
        });

        aitMineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                AitMsgEntity entity = aitMsgEntityList.get(i);
                // File type "1" opens DynamicStateDetailsV2Activity and "2" opens
                // DynamicStateVideoDetailsActivity; an empty type also opens
                // DynamicStateDetailsV2Activity, and any other value opens nothing.
                if (!TextUtils.isEmpty(entity.getFileType())) {
                    if (entity.getFileType().equals("1")) {
                        Intent intent = new Intent(context, DynamicStateDetailsV2Activity.class);
                        intent.putExtra("dynamic_id", entity.getDynamicId());
                        startActivity(intent);
                    } else if (entity.getFileType().equals("2")) {
                        Intent intent = new Intent(context, DynamicStateVideoDetailsActivity.class);
                        intent.putExtra("dynamic_id", entity.getDynamicId());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, DynamicStateDetailsV2Activity.class);
                    intent.putExtra("dynamic_id", entity.getDynamicId());
                    startActivity(intent);
                }


            }
        });

        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, removes the end footer and re-enables load-more, so
                // a list that was exhausted can page again.
                page = 1;
                aitMineAdapter.removeAllFooterView();
                sm.setEnableLoadMore(true);
                getAitMessage(page, pageSize);
            }
        });
        sm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it fails, the observer recomputes it
                // via RefreshHelper.failedPage.
                page = page + 1;
                getAitMessage(page, pageSize);
            }
        });

    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(MessageRepository.EVENT_KEY_USER_AIT_MSG, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // The data is cast without a check; the event key is what fixes its element type.
                List<AitMsgEntity> entityList = (List<AitMsgEntity>) returnResult.getData();
                // Page 1 discards the old rows and ends the refresh animation; any later page ends
                // the load-more animation instead.
                if (page == 1) {
                    aitMsgEntityList.clear();
                    sm.finishRefresh();
                } else {
                    sm.finishLoadMore(true);
                }


                aitMsgEntityList.addAll(entityList);
                // A short page marks the end: old footers are removed first so only one stays,
                // e.g. 9 rows with pageSize 15 adds the footer and disables load-more.
                if (entityList.size() < pageSize) {
                    aitMineAdapter.removeAllFooterView();
                    aitMineAdapter.addFooterView(createFooterView());
                    sm.setEnableLoadMore(false);
                }
                // The empty placeholder is shown only when no rows have been gathered at all.
                if (aitMsgEntityList.size() > 0) {
                    aitMineAdapter.replaceData(aitMsgEntityList);
                    rv.setVisibility(View.VISIBLE);
                    messageNull.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.GONE);
                    messageNull.setVisibility(View.VISIBLE);
                }
            } else {
                // On failure the page counter is handed to RefreshHelper, which returns the value
                // to keep.
                page = RefreshHelper.failedPage(sm, page);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);

    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ait_mine;
    }
}
