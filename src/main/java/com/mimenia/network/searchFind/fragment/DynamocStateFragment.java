/*
 * Shows a paged, pull-to-refresh list of searched feed posts and handles taps on likes, avatars,
 * whole rows and images. initView sets up the RecyclerView and adapter, then asks the view model
 * for page 1. Refresh resets page to 1, and load-more increments it. dataObserver gets results
 * through registered event keys: the list result replaces or appends to dynamicStateList depending
 * on page, and the like result adjusts the count of the row remembered at tap time. Click
 * callbacks use adapter positions to index into dynamicStateList, and videos are reset or released
 * as rows detach or the fragment is hidden.
 */
package com.mimenia.network.searchFind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalDynamicStateDetailsActivity;
import com.mimenia.network.searchFind.SearchFindRepository;
import com.mimenia.network.searchFind.SearchFindViewModel;
import com.mimenia.network.searchFind.adapter.DynamincStateAdapter;
import com.mimenia.network.searchFind.bean.SearchDynamicStateEntity;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.ToastUtil;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

public class DynamocStateFragment extends AbsLifecycleFragment<SearchFindViewModel> implements FeedListener {

    private DynamincStateAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_no_dynamic_state)
    LinearLayout llNoDynamicState;

    Unbinder unbinder;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Rows shown in the list. Click handlers look up entries here by adapter position, so it must
     * grow in the same order as the adapter's data.
     */
    private List<SearchDynamicStateEntity> dynamicStateList = new ArrayList<>();
    /**
     * Last page received from the view model; it is read only inside the list observer.
     */
    private List<SearchDynamicStateEntity> dynamicStateEntityList;
    /**
     * Page requested most recently. The list observer compares it with 1 to decide between
     * replacing and appending.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * tvLikeNum, likeNum, dynamicStateLike and like_item_index record the like tap in progress.
     * The like observer reads them when the answer arrives, so a second tap before that answer
     * overwrites them.
     */
    private TextView tvLikeNum;
    private int likeNum;
    private SearchDynamicStateEntity dynamicStateLike;
    private SearchDynamicStateEntity searchDynamicStateEntity;
    private int like_item_index;

    public static DynamocStateFragment newInstance() {
        Bundle bundle = new Bundle();
        DynamocStateFragment fragment = new DynamocStateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        // The adapter receives this fragment as its FeedListener, so image taps inside a row come
        // back to onImageClick.
        adapter = new DynamincStateAdapter(R.layout.item_search_dynamic, this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A like tap stores the row, its position and its current count parsed as an int,
                // then asks the view model. The count text must be numeric or parseInt throws. The
                // count itself changes only later, in the like observer.
                if (view.getId() == R.id.tvLikeNum) {
                    like_item_index = position;
                    dynamicStateLike = dynamicStateList.get(position);
                    String likeCount = dynamicStateLike.getLikeCount();
                    likeNum = Integer.parseInt(likeCount);
                    tvLikeNum = (TextView) view;
                    mViewModel.gotoLikeDynamicState(dynamicStateLike.getId());
                }
                // Tapping the logo or first-letter avatar opens a company homepage for source type
                // "2" and a personal visitor page for "1"; any other type opens nothing.
                if (view.getId() == R.id.tvCompanyNameFirstWord || view.getId() == R.id.ivCompanyLogo) {
                    searchDynamicStateEntity = dynamicStateList.get(position);
                    if (searchDynamicStateEntity.getSourceType().equals("2")) {
                        Intent intent = new Intent(getActivity(), CompanyHomepageActivity.class);
                        intent.putExtra("companyId", searchDynamicStateEntity.getSourceId());
                        startActivity(intent);
                    } else if (searchDynamicStateEntity.getSourceType().equals("1")) {
                        Intent intent3 = new Intent(getActivity(), PersonalCenterVisitorActivity.class);
                        intent3.putExtra("personal_id", searchDynamicStateEntity.getSourceId());
                        startActivity(intent3);
                    }
                }
            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                // Opens the details screen that matches the source type, passing the post id, the
                // list position as a string and role "0". Other source types open nothing.
                SearchDynamicStateEntity dynamicStateEntity = dynamicStateList.get(index);
                if (dynamicStateEntity.getSourceType().equals("2")) {
                    Intent intent = new Intent(getActivity(), DynamicStateDetailsActivity.class);
                    intent.putExtra("companyDynamicStateId", dynamicStateEntity.getId());
                    intent.putExtra("dynamicIndex", String.valueOf(index));
                    intent.putExtra("userCompanyRole", "0");
                    startActivity(intent);
                } else if (dynamicStateEntity.getSourceType().equals("1")) {
                    Intent intent2 = new Intent(getActivity(), PersonalDynamicStateDetailsActivity.class);
                    intent2.putExtra("companyDynamicStateId", dynamicStateEntity.getId());
                    intent2.putExtra("dynamicIndex", String.valueOf(index));
                    intent2.putExtra("userCompanyRole", "0");
                    startActivity(intent2);
                }
            }
        });
        rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row detaches, its player is reset only if one exists, a current player is
                // set, and that player's screen value is not 1.
                Jzvd jzvd = view.findViewById(R.id.jz_video);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                    jzvd.reset();
                }
            }
        });
        // First load uses an empty keyword, page 1 and page size 10.
        initDynamicStateDate("", page, pageSize);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. finishRefresh(2000) closes the header after a 2000
                // ms delay, whether or not the observer has answered.
                page = 1;
                initDynamicStateDate("", page, pageSize);
                smartRefresh.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more increments page before asking, for example from 1 to 2 with size 10.
                // The observer then sees a page other than 1 and appends.
                page++;
                initDynamicStateDate("", page, pageSize);
            }
        });
    }

    /**
     * 按关键词分页加载动态
     */
    private void initDynamicStateDate(String keyword, int page, int pageSize) {
        // The result does not come back as a return value; it arrives through the
        // EVENT_KEY_ORGANIZATION_GET_SEARCH_DYNAMIC subscriber in dataObserver.
        mViewModel.getDynamicStateDate(keyword, page, pageSize);
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(SearchFindRepository.EVENT_KEY_SEARCHL_DYNAMIC_ADD_LIKE, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                StateEntity stateEntity = (StateEntity) returnResult.getData();
                // State "0" means the like was removed and "1" that it was added. The count saved
                // at tap time moves by one, for example from 5 to 4 or 6, and is written back as
                // text on the tapped row.
                String state = stateEntity.getState();
                if (state.equals("0")) {
                    //0为取消点赞
                    likeNum--;
                    dynamicStateLike.setLikeCount(String.valueOf(likeNum));
                    dynamicStateLike.setLike("0");
                } else if (state.equals("1")) {
                    //1为点赞
                    likeNum++;
                    dynamicStateLike.setLikeCount(String.valueOf(likeNum));
                    dynamicStateLike.setLike("1");
                }
                // Redraws only the row recorded at tap time; the item is not fetched again.
                adapter.notifyItemChanged(like_item_index);
            }
        });
        registerSubscriber(SearchFindRepository.EVENT_KEY_ORGANIZATION_GET_SEARCH_DYNAMIC, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                dynamicStateEntityList = (List<SearchDynamicStateEntity>) returnResult.getData();
                // Page 1 replaces the list and switches between the list and the empty view. A
                // later page appends when it has rows, and otherwise only ends the load-more
                // animation.
                if (page == 1) {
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

                    smartRefresh.finishRefresh(true);
                } else {
                    if (dynamicStateEntityList.size() > 0) {
                        dynamicStateList.addAll(dynamicStateEntityList);
                        adapter.addData(dynamicStateEntityList);
                        smartRefresh.finishLoadMore(true);
                    } else {
                        smartRefresh.finishLoadMore(true);
                    }
                }
            } else {
                // Every failed list request shows the server message and then calls
                // AppUtils.exitLogin.
                ToastUtil.errorShortToast(returnResult.getMessage());
                AppUtils.exitLogin(getActivity());
            }

        });
    }

    @Override
    public void onImageClick(RecyclerView recyclerView, ArrayList<String> list, int postion) {
        // Opens the full-screen viewer on the tapped image list at the given index, using the
        // row's RecyclerView as the image container and Glide to load each url.
        PhotoViewer.INSTANCE
                .setData(list)
                .setCurrentPage(postion)
                .setImgContainer(recyclerView)
                .setShowImageViewInterface((imageView, url) -> {
                    Glide.with(getActivity()).load(url)
                            .into(imageView);
                })
                .start((AppCompatActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class returned; the unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes hidden, all videos are released so that playback stops.
        if (!isVisibleToUser) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain rv, smartRefresh and ll_no_dynamic_state, or the ButterKnife
        // binding fails.
        return R.layout.fragment_find_dynamic;
    }
}
