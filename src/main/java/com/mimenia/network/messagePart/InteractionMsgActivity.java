/*
 * Shows the current user's interaction messages in a paged list, and opens the related post or the
 * sender's profile on tap. initViews requests page 1 with size 15, and the refresh and load-more
 * listeners set the page field before each request. A single observer uses that page to reset or
 * extend interactMsgEntityList and to switch between the list and the empty view. A page shorter
 * than pageSize counts as the last one: a footer is shown and load-more is turned off until the
 * next page-1 result turns it back on.
 */
package com.mimenia.network.messagePart;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.messagePart.adapter.InteractionMessageAdapter;
import com.mimenia.network.messagePart.bean.InteractMsgEntity;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.RefreshHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InteractionMsgActivity extends AbsLifecycleActivity<MessageViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.message_null)
    RelativeLayout message_null;

    private WeakReference<InteractionMsgActivity> weakReference;
    private InteractionMessageAdapter interactionMessageAdapter;
    private int page = 1;
    private int pageSize = 15;
    /**
     * Holds this activity, and is used to build intents and the layout manager.
     */
    private Context context = this;
    /**
     * The rows the screen holds. Both click handlers look up positions given by the adapter in
     * this list, so it must stay in step with what the adapter shows.
     */
    private List<InteractMsgEntity> interactMsgEntityList = new ArrayList<>();


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        this.weakReference = new WeakReference<InteractionMsgActivity>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        initUI();

        getInteractionMessage(page, pageSize);

    }

    private void getInteractionMessage(int page, int pageSize) {
        mViewModel.getInteractionMessage(page, pageSize);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // A failed result ends the spinner and restores the page. Page 1 clears the list and ends
        // the refresh, while later pages end load-more and append.
        registerSubscriber(MessageRepository.EVENT_KEY_INTERACT_MAG_DATA, ReturnResult.class).observe(this, (Observer<ReturnResult<List<InteractMsgEntity>>>) listReturnResult -> {
            if (listReturnResult.isSuccess()) {
                List<InteractMsgEntity> fans = listReturnResult.getData();
                if (page == 1) {
                    interactMsgEntityList.clear();
                    // A fresh first page drops any end-of-list footer and turns load-more back on,
                    // so paging can resume after an earlier last page.
                    interactionMessageAdapter.removeAllFooterView();
                    smartRefresh.setEnableLoadMore(true);
                    smartRefresh.finishRefresh();
                } else {
                    smartRefresh.finishLoadMore(true);
                }
                interactMsgEntityList.addAll(fans);
                // Example with pageSize 15: a reply of 9 rows removes any footer, adds one footer
                // and disables load-more. A reply of exactly 15 rows leaves load-more on, even
                // when nothing more follows.
                if (fans.size() < pageSize) {
                    interactionMessageAdapter.removeAllFooterView();
                    interactionMessageAdapter.addFooterView(createFooterView());
                    smartRefresh.setEnableLoadMore(false);
                }
                // The data is only handed to the adapter when rows exist. Otherwise the list is
                // hidden and the empty view is shown.
                if (interactMsgEntityList.size() > 0) {
                    interactionMessageAdapter.replaceData(interactMsgEntityList);
                    rv.setVisibility(View.VISIBLE);
                    message_null.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.GONE);
                    message_null.setVisibility(View.VISIBLE);
                }
            } else {
                page = RefreshHelper.failedPage(smartRefresh, page);
            }
        });
    }

    private View createFooterView() {
        // The footer is inflated with rv as its parent for layout params but is not attached, so
        // the adapter can add it.
        return getLayoutInflater().inflate(R.layout.footer_show_jointly_num, rv, false);
    }

    private void initUI() {
        // Tells the RecyclerView that content changes do not alter its own size.
        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv.setLayoutManager(manager);
        // The adapter starts with an empty list of its own, and the observer fills it through
        // replaceData.
        interactionMessageAdapter = new InteractionMessageAdapter(R.layout.item_interaction_message_list, new ArrayList<>());
        rv.setAdapter(interactionMessageAdapter);

        interactionMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                InteractMsgEntity entity = interactMsgEntityList.get(i);
                // Only a tap on the avatar reacts. It opens the sender's visitor profile, or
                // MineCenterVisitorActivity when the sender is the current user.
                if (view.getId() == R.id.ivLogo) {
                    if (!StaticMembers.USER_ID.equals(entity.getFromId())) {
                        Intent intent = new Intent(context, PersonalCenterVisitorActivity.class);
                        intent.putExtra("personal_id", entity.getFromId());
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(context, MineCenterVisitorActivity.class));
                    }
                }
            }
        });
        interactionMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                InteractMsgEntity entity = interactMsgEntityList.get(i);
                // A fileType of "1" opens DynamicStateDetailsV2Activity and "2" opens
                // DynamicStateVideoDetailsActivity. Any other non-empty value does nothing, and an
                // empty or null fileType falls back to DynamicStateDetailsV2Activity.
                if (!TextUtils.isEmpty(entity.getFileType())) {
                    if (entity.getFileType().equals("1")) {
                        //图片
                        Intent intent = new Intent(context, DynamicStateDetailsV2Activity.class);
                        intent.putExtra("dynamic_id", entity.getDynamicId());
                        startActivity(intent);
                    } else if (entity.getFileType().equals("2")) {
                        //视频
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

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1, so the observer clears the list and closes the refresh spinner
                // when the reply arrives.
                page = 1;
                getInteractionMessage(page, pageSize);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting, so the observer appends the reply. A failed
                // reply replaces the page with whatever RefreshHelper.failedPage returns.
                page = page + 1;
                getInteractionMessage(page, pageSize);
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_interaction_msg;
    }

}
