/*
 * Shows dynamic-state search results in a paged list with pull-to-refresh, and handles taps on the
 * like count, the author logo, whole items and images. initView reads the search word from the
 * arguments, builds the RecyclerView and asks the view model for page 1. Refresh and load-more
 * then request further pages. Results do not come back from these calls; they arrive as events
 * observed in dataObserver, which merges them into dynamicStateList and the adapter. A like tap
 * stores the tapped entity, its count and its TextView in fields, so the later like response can
 * update that same row. Video playback is released when the playing row scrolls away, when the
 * fragment is marked not visible, or when it pauses.
 */
package com.mimenia.network.searchFind.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.companyCenter.CompanyHomepageActivity;
import com.mimenia.network.companyCenter.DynamicStateDetailsActivity;
import com.mimenia.network.companyCenter.bean.StateEntity;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.personalCenter.PersonalDynamicStateDetailsActivity;
import com.mimenia.network.personalCenter.PersonalHomepageActivity;
import com.mimenia.network.searchFind.SearchFindRepository;
import com.mimenia.network.searchFind.SearchFindViewModel;
import com.mimenia.network.searchFind.adapter.DynamincStateAdapter;
import com.mimenia.network.searchFind.bean.SearchDynamicStateEntity;
import com.mimenia.network.utils.RefreshHelper;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

public class SearchResultDynamocStateFragment extends AbsLifecycleFragment<SearchFindViewModel> implements FeedListener {
    //搜索动态的数据
    private List<SearchDynamicStateEntity> dynamicStateList = new ArrayList<>();

    /**
     * These views are used from initView onward, so they must be set before initView runs.
     */
    RecyclerView rv;
    SmartRefreshLayout smartRefresh;
    LinearLayout llNoDynamicState;

    Unbinder unbinder;

    /**
     * The most recent page as received; only the result observer reads it.
     */
    private List<SearchDynamicStateEntity> dynamicStateEntityList;
    private String searchWord;
    /**
     * This 1-based page is shared by the first load, refresh and load-more. The result observer
     * reads it to choose between replacing the list (page 1) and appending. The response carries
     * no page number, so the observer relies on this field still holding the page that was
     * requested.
     */
    private int page = 1;
    private int pageSize = 10;

    private int like_item_index; //点赞的位置
    /**
     * These three fields are captured on a like tap and read by the like-response observer. A
     * second tap before the first response arrives overwrites them, so the response then updates
     * the row tapped last.
     */
    private SearchDynamicStateEntity dynamicStateLike;
    private DynamincStateAdapter adapter;
    private int likeNum;//点赞数
    private TextView tvLikeNum;

    /**
     * initView reads the word back under the same "search_word" key, so the fragment needs these
     * arguments.
     */
    public static SearchResultDynamocStateFragment newInstance(String searchWord) {
        Bundle args = new Bundle();
        args.putString("search_word", searchWord);
        SearchResultDynamocStateFragment fragment = new SearchResultDynamocStateFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(Bundle state) {
        super.initView(state);
        searchWord = getArguments().getString("search_word");
        initRecycleView();
        // The first request always uses page 1; its result arrives asynchronously through
        // dataObserver.
        initDynamicStateDate(searchWord, page, pageSize);
        //刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the observer clear and replace the list instead of
                // appending.
                page =1;
                initDynamicStateDate(searchWord, page, pageSize);
            }
        });
        //加载刷新
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, and it stays incremented if the
                // response is empty; a failed page steps it back.
                page++;
                initDynamicStateDate(searchWord, page, pageSize);
            }
        });
    }

    private void initRecycleView() {
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(layoutManager);
        adapter = new DynamincStateAdapter(R.layout.item_search_dynamic, this);
        //点赞
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.tvLikeNum){
                    // Integer.parseInt throws if the stored count is null or not a number.
                    // Example: a count of "7" gives likeNum 7, which the response then turns into
                    // 6 or 8.
                    dynamicStateLike = dynamicStateList.get(position);
                    String likeCount = dynamicStateLike.getLikeCount();
                    likeNum = Integer.parseInt(likeCount);
                    tvLikeNum = (TextView)view;
                    // Only the id is sent. The new like state comes back in the response, and that
                    // state decides whether the count goes down or up.
                    mViewModel.gotoLikeDynamicState2(dynamicStateLike.getId());
                }
                if(view.getId() == R.id.tvCompanyNameFirstWord || view.getId() == R.id.ivCompanyLogo){
                    SearchDynamicStateEntity SearchDynamicState = dynamicStateList.get(position);
                    // A sourceType of "2" opens the company homepage with sourceId as companyId.
                    // "1" opens the personal homepage with name, id and avatar. Any other value
                    // does nothing.
                    if(SearchDynamicState.getSourceType().equals("2")){
                        Intent intent = new Intent(getActivity(), CompanyHomepageActivity.class);
                        intent.putExtra("companyId", SearchDynamicState.getSourceId());
                        startActivity(intent);
                    }else if(SearchDynamicState.getSourceType().equals("1")){
                        Intent intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                        intent.putExtra("personalName",SearchDynamicState.getName());
                        intent.putExtra("personalId",SearchDynamicState.getSourceId());
                        intent.putExtra("personalHeardimg",SearchDynamicState.getAvatar());

                        startActivity(intent);
                    }

                }
            }
        });
        rv.setAdapter(adapter);
        //动态的视频需要
        rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.jz_video);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // A fullscreen player is kept, so scrolling behind fullscreen playback does
                    // not stop it.
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
                like_item_index = index;
                SearchDynamicStateEntity dynamicStateEntity = dynamicStateList.get(index);
                //企业的动态
                if(dynamicStateEntity.getSourceType().equals("2")){
                    Intent intent = new Intent(getActivity(), DynamicStateDetailsActivity.class);
                    intent.putExtra("companyDynamicStateId", dynamicStateEntity.getId());
                    // Both branches send the same extras, including the index as a string. Only
                    // the target activity differs.
                    intent.putExtra("dynamicIndex", String.valueOf(index));
                    intent.putExtra("userCompanyRole","0");
                    startActivity(intent);
                }else if(dynamicStateEntity.getSourceType().equals("1")){
                    Intent intent = new Intent(getActivity(), PersonalDynamicStateDetailsActivity.class);
                    intent.putExtra("companyDynamicStateId", dynamicStateEntity.getId());
                    intent.putExtra("dynamicIndex", String.valueOf(index));
                    intent.putExtra("userCompanyRole","0");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //动态的视频需要
        if (!isVisibleToUser) {
            // Stops any playing video when this fragment is marked not visible, as happens when a
            // pager switches away.
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    //搜索完成之后动态的数据
    private void initDynamicStateDate(String searchWord, int page, int pageSize) {
        // Results do not come back from this call. They arrive as an event on
        // EVENT_KEY_ORGANIZATION_GET_SEARCH_RESULT_DYNAMIC, handled in dataObserver.
        mViewModel.getSearchResultDynamicStateDate(searchWord, page, pageSize);
    }

    @Override
    protected void dataObserver() {

        // State "0" means the post is now unliked: the count drops and a grey icon is shown. State
        // "1" means liked: the count rises and a highlighted icon is shown. Example: count 7 and
        // state "1" give 8. A failure or any other state leaves the row unchanged. The entity and
        // the stored TextView are changed directly, without notifying the adapter.
        registerSubscriber(SearchFindRepository.EVENT_KEY_SEARCHL_DYNAMIC_ADD_LIKE_2, ReturnResult.class).observe(this, returnResult -> {
            if(returnResult.isSuccess()){
                StateEntity data = (StateEntity) returnResult.getData();
                if (data.getState().equals("0")){
                    --likeNum;
                    dynamicStateLike.setLikeCount(String.valueOf(likeNum));
                    dynamicStateLike.setLike("0");
                    Drawable nav_up = getActivity().getResources().getDrawable(R.mipmap.icon_zan);
                    // setCompoundDrawables draws with the drawable's own bounds, so without
                    // setBounds the icon would have zero size.
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tvLikeNum.setCompoundDrawables(nav_up, null, null, null);
                    tvLikeNum.setTextColor(getResources().getColor(R.color.color_999999));
                }else if(data.getState().equals("1")){
                    ++likeNum;
                    dynamicStateLike.setLikeCount(String.valueOf(likeNum));
                    dynamicStateLike.setLike("1");
                    Drawable nav_up = getActivity().getResources().getDrawable(R.mipmap.icon_zan_clicked);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tvLikeNum.setCompoundDrawables(nav_up, null, null, null);
                    tvLikeNum.setTextColor(getResources().getColor(R.color.blue_right_word));
                }
            }
        });

        registerSubscriber(SearchFindRepository.EVENT_KEY_ORGANIZATION_GET_SEARCH_RESULT_DYNAMIC, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                dynamicStateEntityList = (List<SearchDynamicStateEntity>) returnResult.getData();
                // Page 1 clears the list before adding, so an empty first page hides the list and
                // shows llNoDynamicState. The refresh indicator is finished in both cases.
                if (page ==1) {
                    dynamicStateList.clear();
                    dynamicStateList.addAll(dynamicStateEntityList);
                    if (dynamicStateList.size() > 0) {
                        adapter.replaceData(dynamicStateList);
                        rv.setVisibility(View.VISIBLE);
                        llNoDynamicState.setVisibility(View.GONE);
                    } else {
                        rv.setVisibility(View.GONE);
                        llNoDynamicState.setVisibility(View.VISIBLE);
                    }
                    smartRefresh.finishRefresh();
                } else {
                    if(dynamicStateEntityList.size() >0){
                        // Adding the same page to both the list and the adapter keeps positions
                        // aligned for the click handlers.
                        dynamicStateList.addAll(dynamicStateEntityList);
                        adapter.addData(dynamicStateEntityList);
                        smartRefresh.finishLoadMore(true);
                    }else{
                        // An empty later page still ends loading as successful, and page stays
                        // advanced.
                        smartRefresh.finishLoadMore(true);
                    }
                }
            } else {
                // On failure, page takes whatever RefreshHelper.failedPage returns for the failed
                // page.
                page = RefreshHelper.failedPage(smartRefresh, page);
            }
        });
    }

//点击原来放大图片
    @Override
    public void onImageClick(RecyclerView rv, ArrayList<String> urls, int position) {
        // Opens the viewer at the tapped position over all urls, with rv as the image container.
        // Glide loads each url into the viewer's ImageView. The cast requires the host activity to
        // be an AppCompatActivity.
        PhotoViewer.INSTANCE.setData(urls)
                .setCurrentPage(position)
                .setImgContainer(rv)
                .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(ImageView iv, String url) {
                        Glide.with(getActivity()).load(url).into(iv);
                    }
                })
                .start((AppCompatActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_result_dynamic;
    }
}
