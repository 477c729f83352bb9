/*
 * Builds the combined "all" search result list as a chain of requests. getRemoteData asks only for
 * companies, and each result observer appends a titled section (title row, items, "more" row) to
 * the shared mItems. The company and product observers then request business dynamics, and the
 * dynamics observer appends last and renders the list. Clicks open detail screens or switch the
 * host activity's tabs, and video players are released when rows leave the screen, the page is
 * hidden or the fragment pauses.
 */
package com.mimenia.network.searchFind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.adapter.adapter.DelegateAdapter;
import com.adapter.listener.OnItemClickListener;
import com.mimenia.network.R;
import com.mimenia.network.base.BaseListFragment;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.companyCenter.CompanyHomepageActivity;
import com.mimenia.network.companyCenter.DynamicStateDetailsActivity;
import com.mimenia.network.personalCenter.PersonalDynamicStateDetailsActivity;
import com.mimenia.network.searchFind.SearchFindRepository;
import com.mimenia.network.searchFind.SearchFindResultActivity;
import com.mimenia.network.searchFind.SearchFindViewModel;
import com.mimenia.network.searchFind.bean.SearchCompanyListEntity;
import com.mimenia.network.searchFind.bean.SearchDynamicStateEntity;
import com.mimenia.network.searchFind.bean.SearchMoreItemEntity;
import com.mimenia.network.searchFind.bean.SearchProductListEntity;
import com.mimenia.network.searchFind.bean.SearchResultEmptyEntity;
import com.mimenia.network.searchFind.bean.SearchTypeTitleEntity;
import com.mimenia.network.utils.AdapterPool;

import java.util.List;

/**
 * 搜索--全部结果
 */
public class SearchResultAllFragment extends BaseListFragment<SearchFindViewModel> implements OnItemClickListener {

    /**
     * Read from the arguments in initView; used for every request and every section title row.
     */
    private String searchWord;
    /**
     * Set only when a company row is clicked, just before it is passed to the company homepage.
     */
    private String companyId;
    private String location;

    /**
     * Stores the word in the arguments bundle, under the key that initView reads back.
     */
    public static SearchResultAllFragment newInstance(String searchWord) {
        Bundle args = new Bundle();
        args.putString("search_word", searchWord);
        SearchResultAllFragment fragment = new SearchResultAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The list is a fixed summary built once per load, so paging further is turned off.
        refreshHelper.setEnableLoadMore(false);

        searchWord = getArguments().getString("search_word");

        loadManager.showSuccess();

        // A row with a player can scroll off while still playing, so detaching it must stop
        // playback.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only rows with a player whose sources contain the globally current player's URL
                // qualify; detaching any other row leaves playback alone.
                Jzvd jzVd = view.findViewById(R.id.jz_video);
                if (jzVd != null && Jzvd.CURRENT_JZVD != null
                        && jzVd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // screen 1: fullscreen playback is kept
                    if (Jzvd.CURRENT_JZVD != null
                            && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    protected DelegateAdapter createAdapter() {
        // Registers this fragment as the click listener, so every row click arrives in
        // onItemClick.
        return AdapterPool.newInstance()
                .getSearchResultAllAdapter(getActivity())
                .setOnItemClickListener(this)
                .build();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hiding the page, for example by swiping to another tab, stops playback from both player
        // classes.
        if (!isVisibleToUser) {
            Jzvd.releaseAllVideos();
            JzvdStd.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Playback also stops whenever the fragment is paused.
        Jzvd.releaseAllVideos();
    }

    /**
     * Only the company request starts here; the dynamics request follows from the company
     * observer.
     */
    @Override
    protected void getRemoteData() {

        //获取搜索结果--全部--企业
        mViewModel.getSearchResultCompany(searchWord, "", location, "1", 1, 3);

    }

    @Override
    protected void dataObserver() {
        // Clearing mItems here starts a fresh list, since the later observers only append.
        registerSubscriber(SearchFindRepository.EVENT_KEY_ORGANIZATION_SEARCH_RESULT_COMPANY_ALL, ReturnResult.class).observe(this, returnResult -> {

            // The dynamics request below runs even when this result failed, so the remaining
            // sections still load.
            if (returnResult.isSuccess()) {
                mItems.clear();

                List<SearchCompanyListEntity> dataParent = (List<SearchCompanyListEntity>) returnResult.getData();

                // An empty result adds no title or "more" row, so no section appears.
                if (dataParent.size() > 0) {
                    mItems.add(new SearchTypeTitleEntity(searchWord, "企业"));
                    mItems.addAll(dataParent);
                    mItems.add(new SearchMoreItemEntity("企业"));
                }
            }

            //获取搜索结果--全部--商务动态
            mViewModel.getSearchResultAllDynamicStateDate(searchWord, 1, 3);
        });

        //获取搜索结果--全部--带货
        registerSubscriber(SearchFindRepository.EVENT_KEY_SEARCHL_SEARCH_SELL_PRODUCT_ALL, ReturnResult.class).observe(this, returnResult -> {

            if (returnResult.isSuccess()) {
                // All products go into one SearchProductListEntity, so the section is three rows:
                // title, one product row, "more".
                List dataParent = (List) returnResult.getData();

                if (dataParent.size() > 0) {
                    mItems.add(new SearchTypeTitleEntity(searchWord, "带货圈"));
                    mItems.add(new SearchProductListEntity(dataParent));
                    mItems.add(new SearchMoreItemEntity("带货圈"));
                }

                //获取搜索结果--全部--商务动态
                mViewModel.getSearchResultAllDynamicStateDate(searchWord, 1, 3);
            }

        });

        //获取搜索结果--全部--商务动态
        registerSubscriber(SearchFindRepository.EVENT_KEY_ORGANIZATION_GET_SEARCH_RESULT_DYNAMIC_ALL, ReturnResult.class).observe(this, returnResult -> {

            // This observer finishes the chain. It appends its section, then renders everything
            // collected so far.
            if (returnResult.isSuccess()) {
                List<SearchDynamicStateEntity> dataParent = (List<SearchDynamicStateEntity>) returnResult.getData();

                if (dataParent.size() > 0) {
                    mItems.add(new SearchTypeTitleEntity(searchWord, "商务动态"));
                    mItems.addAll(dataParent);
                    mItems.add(new SearchMoreItemEntity("商务动态"));
                }
            }

            // If no section added rows, one empty-result entry is shown. With 2 companies and 0
            // dynamics the list holds 4 rows (title, 2 companies, "more") and no placeholder.
            if (mItems.size() == 0){
                mItems.add(new SearchResultEmptyEntity());
            }

            setData();
        });
    }

    @Override
    public void onItemClick(View view, int position, Object data) {

        // The target screen is chosen by the clicked row's data type; title and product rows do
        // nothing here.
        if (data instanceof SearchCompanyListEntity) {
            companyId = ((SearchCompanyListEntity) data).getId();

            Intent goCompanyHomeIntent = new Intent(getActivity(), CompanyHomepageActivity.class);
            goCompanyHomeIntent.putExtra("companyId", companyId);
            startActivity(goCompanyHomeIntent);
        } else if (data instanceof SearchDynamicStateEntity) {
            SearchDynamicStateEntity model = (SearchDynamicStateEntity) data;

            // Source type "2" opens the company detail and "1" the personal detail; any other
            // value does nothing.
            if(model.getSourceType().equals("2")){
                //企业动态详情
                Intent state = new Intent(getActivity(), DynamicStateDetailsActivity.class);
                state.putExtra("companyDynamicStateId", model.getId());
                // The adapter position counts title and "more" rows too. For example, the first
                // dynamic after a 3-company section has position 5.
                state.putExtra("dynamicIndex", String.valueOf(position));
                state.putExtra("userCompanyRole","0");
                startActivity(state);
            }else if(model.getSourceType().equals("1")){
                //个人动态详情
                Intent state = new Intent(getActivity(), PersonalDynamicStateDetailsActivity.class);
                state.putExtra("companyDynamicStateId", model.getId());
                state.putExtra("dynamicIndex", String.valueOf(position));
                state.putExtra("userCompanyRole","0");
                startActivity(state);
            }

        } else if (data instanceof SearchMoreItemEntity) {
            //查看更多

            SearchMoreItemEntity model = (SearchMoreItemEntity) data;
            // Each "more" label selects a tab ("1", "2" or "3"). The cast requires the host
            // activity to be SearchFindResultActivity.
            if (model.getSearchType().equals("企业")) {
                ((SearchFindResultActivity) getActivity()).setSelectShowTab("1");
            }else if(model.getSearchType().equals("带货圈")){
                ((SearchFindResultActivity) getActivity()).setSelectShowTab("2");
            }else if (model.getSearchType().equals("商务动态")) {
                ((SearchFindResultActivity) getActivity()).setSelectShowTab("3");
            }

        }
    }
}
