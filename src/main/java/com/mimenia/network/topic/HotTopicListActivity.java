/*
 * Lists hot topics in a vertical list with pull-to-refresh and paged load-more, and opens a
 * topic's homepage when one is tapped. initViews builds the list, requests page 1 with 15 entries
 * per page through the view model, and makes the back button finish the activity. Answers arrive
 * on an event key registered in dataObserver, which merges them into topicHotList according to the
 * shared page field and hands the whole list to the adapter each time. Load-more is switched off
 * when a page returns fewer than pageSize items and switched back on by a refresh.
 */
package com.mimenia.network.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.TopicHotEntityBean;
import com.mimenia.network.topic.adpater.HotTopicListAdapter;
import com.mimenia.network.utils.RefreshHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HotTopicListActivity extends AbsLifecycleActivity<TopicViewModel> {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private Context context = this;
    /**
     * Accumulates every page loaded since the last refresh and is the source for item clicks.
     */
    private List<TopicHotEntityBean> topicHotList = new ArrayList<>();
    private HotTopicListAdapter hotTopicListAdapter;
    private WeakReference<HotTopicListActivity> weakReference;
    /**
     * One-based page counter shared by both listeners and the observer.
     */
    private int page = 1;
    private int pageSize = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        initUI();
        initGetHotTopicList(page, pageSize);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initGetHotTopicList(int page, int pageSize) {
        mViewModel.getFindHotTopic(page, pageSize);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(TopicRepository.EVENT_KEY_GET_HOT_TOPIC, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<TopicHotEntityBean> topicHotEntityBeanList = (List<TopicHotEntityBean>) returnResult.getData();
                // A short page means there is nothing more to fetch. For example, 9 items against
                // a pageSize of 15 disables load-more.
                if (topicHotEntityBeanList.size() < pageSize) {
                    smartRefresh.setEnableLoadMore(false);
                }
                // Reads the current field, so a refresh that has set page to 1 makes this response
                // replace the list.
                if (page == 1) {
                    topicHotList.clear();
                    topicHotList.addAll(topicHotEntityBeanList);
                    smartRefresh.finishRefresh(true);
                } else {
                    topicHotList.addAll(topicHotEntityBeanList);
                    smartRefresh.finishLoadMore(true);
                }
                // Both branches hand the full accumulated list to the adapter, so the adapter
                // always mirrors topicHotList.
                hotTopicListAdapter.replaceData(topicHotList);
            } else {
                // On failure, page takes whatever RefreshHelper.failedPage returns for the current
                // value and the refresh layout.
                page = RefreshHelper.failedPage(smartRefresh, page);
            }
        });
    }


    private void initUI() {
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(linearLayoutManager);
        // The adapter starts on its own empty list and receives topicHotList on the first
        // successful response.
        hotTopicListAdapter = new HotTopicListAdapter(R.layout.item_hot_topic_list, new ArrayList<>());
        rv.setAdapter(hotTopicListAdapter);
        hotTopicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes topicHotList, which matches the adapter's contents after each
                // replaceData.
                TopicHotEntityBean topicHotEntityBean = topicHotList.get(i);
                Intent intent = new Intent(context,TopicHomepageActivity.class);
                intent.putExtra("topic_id",topicHotEntityBean.getId());
                startActivity(intent);
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Re-enabled before the request, so a list that was cut off by a short page can
                // page again after a refresh.
                smartRefresh.setEnableLoadMore(true);
                initGetHotTopicList(page, pageSize);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 1 has loaded, this requests page 2.
                page++;
                initGetHotTopicList(page, pageSize);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_topic_list;
    }

    @Override
    protected int getScreenMode() {
        return 3;
    }
}
