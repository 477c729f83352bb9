/*
 * Two TopicList helpers, one for each RecyclerView and SmartRefreshLayout pair, each keep their
 * own adapter and page number. The text watcher switches which refresh layout is visible and
 * restarts the search at page 1 on every edit. Requests go through the view model, and each list's
 * answer arrives on its own event key in dataObserver, where the matching TopicList merges it. The
 * static text is shared with the adapter and is cleared on setup and on destroy, so an old query
 * does not carry into a later opening.
 */
package com.mimenia.network.personalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.personalCenter.adapter.AddTopicListAdapter;
import com.mimenia.network.personalCenter.bean.SearchTopicEntity;
import com.mimenia.network.view.ClearEditText;

import java.util.List;

/**
 * Picks the topic of a new dynamic (extras "circleId" and "type" narrow the topics). The full list
 * pages in rv; typing into query searches into rvSearch, highlighting the typed text. A picked topic
 * goes back under result code 9005 as "topicId" and "topicTitle"; rlNotopic returns no topic.
 */
public class AddTopicListActivity extends AbsLifecycleActivity<PersonalViewModel> {
    /**
     * The caller must check this result code; both a picked topic and the no-topic row return
     * under it.
     */
    private static final int RESULT_TOPIC = 9005;
    /**
     * Rows asked for per page; a page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 15;
    /** The search text, read by AddTopicListAdapter to highlight it. */
    public static String text;

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.query)
    ClearEditText query;
    @BindView(R.id.tv_notopic)
    TextView tvNotopic;
    @BindView(R.id.rl_notopic)
    RelativeLayout rlNotopic;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.sm_search)
    SmartRefreshLayout smSearch;

    /**
     * Read once from the extras in initViews and sent with every request from both lists.
     */
    private String type;
    private String circleId;
    /**
     * Created in initViews; both observers in dataObserver hand their answers to these.
     */
    private TopicList allTopics;
    private TopicList searchTopics;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_topic_list;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        // The field is static and outlives the activity, so a query left by an earlier instance is
        // cleared here.
        text = null;
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        type = getIntent().getStringExtra("type");
        circleId = getIntent().getStringExtra("circleId");
        tvNotopic.setText("不参与话题");
        allTopics = new TopicList(rv, sm, false);
        searchTopics = new TopicList(rvSearch, smSearch, true);
        // The search list starts hidden; afterTextChanged switches between the two lists.
        smSearch.setVisibility(View.GONE);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a box holding only spaces counts as no search and brings back the
                // full list.
                text = s.toString().trim();
                boolean searching = !TextUtils.isEmpty(text);
                smSearch.setVisibility(searching ? View.VISIBLE : View.GONE);
                sm.setVisibility(searching ? View.GONE : View.VISIBLE);
                // Each edit restarts the search at page 1. Clearing the box does not reload the
                // full list, which keeps the rows it already had.
                if (searching) {
                    searchTopics.load(1);
                }
            }
        });
        // Loads the first page of all topics; the answer comes back through
        // EVENT_KEY_CIRCLE_SEARCH_TOPIC.
        allTopics.load(1);
    }

    @Override
    protected void dataObserver() {
        // Each list has its own event key, so answers for the full list and for the search never
        // mix.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_CIRCLE_SEARCH_TOPIC, ReturnResult.class)
                .observe(this, result -> allTopics.show(result));
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_CIRCLE_SEARCH_TOPIC1, ReturnResult.class)
                .observe(this, result -> searchTopics.show(result));
    }

    /** "不参与话题": returns an empty topic. */
    @OnClick(R.id.rl_notopic)
    public void onViewClicked() {
        // Uses the same result code as a picked topic, with an empty title and an explicit null
        // id.
        setResult(RESULT_TOPIC, new Intent().putExtra("topicTitle", "").putExtra("topicId", (String) null));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static query, so the adapter does not highlight it on a later screen.
        text = null;
    }

    /** One paged topic list: the whole list, or the search results for {@link #text}. */
    private class TopicList {
        private final SmartRefreshLayout refreshLayout;
        private final boolean search;
        /**
         * Starts with no data; each list gets its own adapter with the search-topic row layout.
         */
        private final AddTopicListAdapter adapter = new AddTopicListAdapter(R.layout.item_global_search_topic, null);
        /**
         * The page of the latest request; show uses it to choose between replace and append, and
         * to undo a failed load more.
         */
        private int page = 1;

        TopicList(RecyclerView recyclerView, SmartRefreshLayout refreshLayout, boolean search) {
            this.refreshLayout = refreshLayout;
            this.search = search;
            recyclerView.setLayoutManager(new LinearLayoutManager(AddTopicListActivity.this));
            recyclerView.setAdapter(adapter);
            // A tap on any row, in either list, returns that topic's title and id under
            // RESULT_TOPIC and closes the screen.
            adapter.setOnItemClickListener((a, view, position) -> {
                SearchTopicEntity topic = adapter.getItem(position);
                setResult(RESULT_TOPIC, new Intent().putExtra("topicTitle", topic.getTitle())
                        .putExtra("topicId", topic.getId()));
                finish();
            });
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(RefreshLayout layout) {
                    // Pull to refresh restarts at page 1, so show replaces the rows.
                    load(1);
                }

                @Override
                public void onLoadMore(RefreshLayout layout) {
                    // Load more asks for the next page; after page 2 it requests page 3, and show
                    // appends the result.
                    load(page + 1);
                }
            });
        }

        void load(int page) {
            // Set before the request, so that show, which gets the answer later, knows which page
            // it holds.
            this.page = page;
            if (search) {
                // The search sends the current static text; the full list sends null in its place.
                mViewModel.getTopiclist1(type, circleId, text, String.valueOf(page), String.valueOf(PAGE_SIZE));
            } else {
                mViewModel.getTopiclist(type, circleId, null, String.valueOf(page), String.valueOf(PAGE_SIZE));
            }
        }

        /**
         * On success the result's data must be a List of SearchTopicEntity, because it is cast
         * without a check.
         */
        @SuppressWarnings("unchecked")
        void show(ReturnResult result) {
            // Both are called, because either a refresh or a load more may be the gesture in
            // progress.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (!result.isSuccess()) {
                // A failed next page steps the page back, from 3 to 2 for example, so the next
                // load more asks for 3 again; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                return;
            }
            List<SearchTopicEntity> topics = (List<SearchTopicEntity>) result.getData();
            // Page 1 replaces the rows, from a first load, a refresh or a new search; later pages
            // append to them.
            if (page == 1) {
                adapter.replaceData(topics);
            } else {
                adapter.addData(topics);
            }
            // With PAGE_SIZE 15, a page of 15 rows keeps load more on, and 14 or fewer turn it
            // off. A full last page is therefore followed by one more request that returns fewer
            // rows.
            refreshLayout.setEnableLoadMore(topics.size() >= PAGE_SIZE);
        }
    }
}
