/*
 * Shows paged topic results for a search keyword and opens a topic's homepage when a row is
 * tapped. initView reads the keyword, registers on the EventBus and asks the view model for page
 * 1. Pull-to-refresh, load-more and keyword-change events call goSearchTopic again after updating
 * page. Results arrive through the observer set up in dataObserver, which replaces or appends to
 * topicEntityList depending on page and hands the list to the adapter. onDestroyView undoes both
 * the view binding and the EventBus registration made in initView.
 */
package com.mimenia.network.globalsearch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.globalsearch.GlobalSearchModel;
import com.mimenia.network.globalsearch.GlobalSearchRepository;
import com.mimenia.network.globalsearch.adapter.GlobalResultTopicAdapter;
import com.mimenia.network.globalsearch.even.KeyWordListener;
import com.mimenia.network.personalCenter.bean.SearchTopicEntity;
import com.mimenia.network.topic.TopicHomepageActivity;
import com.mimenia.network.utils.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GlobalResultTopicFragment extends AbsLifecycleFragment<GlobalSearchModel> {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.sm)
    SmartRefreshLayout sm;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.empty_rl)
    RelativeLayout emptyRl;
    /**
     * Per instance. initView reads it from the "searchWork" argument, which a keyword change
     * event also updates.
     */
    private String searchWord = "";
    /**
     * Current page, counted from 1. The observer reads this field, not the page that was
     * requested, to choose between replacing and appending, so each caller sets it before calling
     * goSearchTopic.
     */
    int page = 1;
    private  int pageSize = 15;
    /**
     * Backing list shared with topicAdapter; the click listener indexes into it by adapter
     * position.
     */
    List<SearchTopicEntity> topicEntityList = new ArrayList<>();
    GlobalResultTopicAdapter topicAdapter;

    /**
     * Unlike the user list, the searchWord field is not set here; the keyword travels only in the
     * arguments until initView reads it.
     */
    public static GlobalResultTopicFragment newInstance(String keyWord) {
        Bundle args = new Bundle();
        args.putString("searchWork",keyWord);
        GlobalResultTopicFragment fragment = new GlobalResultTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread. Writing the keyword back into the arguments means a view recreated
     * later searches for it instead of the keyword given to newInstance. Resetting page to 1 makes
     * the observer clear the old results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCircleJointlyEvent(KeyWordListener event) {
        searchWord  = event.getKeyWord();
        if (getArguments() != null) {
            getArguments().putString("searchWork", searchWord);
        }
        page=1;
        goSearchTopic(searchWord,page,pageSize );
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        rv.setHasFixedSize(true);
        // Paired with the unregister in onDestroyView, so events arrive only while a view exists.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            searchWord = getArguments().getString("searchWork", "");
        }
        // The request is sent before the adapter exists; its result is handled in the observer
        // from dataObserver.
        goSearchTopic(searchWord,page,pageSize);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        topicAdapter = new GlobalResultTopicAdapter(R.layout.item_global_search_topic,topicEntityList);
        rv.setAdapter(topicAdapter);
        sm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                goSearchTopic(searchWord,page,pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                goSearchTopic(searchWord,page,pageSize);
            }
        });

        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes topicEntityList, which replaceData keeps in step with the
                // adapter.
                startActivity(new Intent(getContext(), TopicHomepageActivity.class).putExtra("topic_id",topicEntityList.get(position).getId()));
            }
        });


    }

    public void goSearchTopic(String keyword,int page,int pageSize){
        // Page and page size are sent as strings, and the first two arguments are passed as null.
        mViewModel.getTopiclist(null,null,keyword,String.valueOf(page),String.valueOf(pageSize));
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        registerSubscriber(GlobalSearchRepository.EVENT_KEY_CIRCLE_SEARCH_TOPIC, ReturnResult.class).observe(this,topicResult->{
            if (topicResult.isSuccess()) {
                List<SearchTopicEntity> list = (List<SearchTopicEntity>) topicResult.getData();
                // Example: after a pull-to-refresh, page is 1, so the list is cleared, the refresh
                // indicator stops, and the empty view shows only if this response has no items.
                if (page == 1) {
                    topicEntityList.clear();
                    sm.finishRefresh();
                    if(list.size()>0){
                        emptyRl.setVisibility(View.GONE);
                    }else {
                        emptyRl.setVisibility(View.VISIBLE);
                    }
                    topicEntityList.addAll(list);
                } else {
                    // only append when the page does not end with the item already loaded last
                    if(topicEntityList.size()>0){
                        if(list.size()>0){
                            // Example: the loaded items end with id "42" and the new page also
                            // ends with "42", so the whole page is treated as a repeat and
                            // dropped. An empty page or an empty current list appends nothing.
                            if(!topicEntityList.get(topicEntityList.size() - 1).getId().equals(list.get(list.size() - 1).getId())){
                                topicEntityList.addAll(list);
                            }
                        }
                    }
                    // This runs even when nothing was appended. A failed result is handled
                    // below.
                    sm.finishLoadMore(true);
                }
                // Reached for both page 1 and later pages, so the adapter always shows
                // topicEntityList.
                topicAdapter.replaceData(topicEntityList);
            } else {
                // The page counter is replaced by whatever RefreshHelper.failedPage returns.
                page = RefreshHelper.failedPage(sm, page);
            }
        });
    }

    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding made here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_global_result_topic;
    }

}
