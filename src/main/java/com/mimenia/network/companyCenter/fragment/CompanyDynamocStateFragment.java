/*
 * Shows one company's posts in a RecyclerView, with paging and likes. It must be created through
 * newInstance, whose bundle supplies the company id and the viewer's role. initView asks the view
 * model for the company's base info; that result builds the FeedAdapter and loads page 1, and the
 * adapter's load-more callback requests each later page. The page field is shared by the loader,
 * the load-more listener and the result observer, which rolls it back when a page fails. EventBus
 * events reload the list or drop a deleted row, and videos are released when the fragment is
 * paused or hidden.
 */
package com.mimenia.network.companyCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.companyCenter.CompanyCenterRepository;
import com.mimenia.network.companyCenter.CompanyCenterViewModel;
import com.mimenia.network.companyCenter.DynamicStateDetailsActivity;
import com.mimenia.network.companyCenter.PublishFeedActivity;
import com.mimenia.network.companyCenter.adapter.FeedAdapter;
import com.mimenia.network.companyCenter.bean.CompanyBaseInfo;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.bean.StateEntity;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.eventbus.OnDeleteDynamicStateEvent;
import com.mimenia.network.eventbus.OnFeedChangedEvent;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A company's posts, 15 a page. The rows carry the company's name and logo, so the list is built
 * once the company's base info has arrived. Company admins (roles "1" and "2") get the publish
 * button.
 */
public class CompanyDynamocStateFragment extends AbsLifecycleFragment<CompanyCenterViewModel> implements FeedListener {
    /**
     * These views are not assigned in this class; they must be bound before initView runs, because
     * initView uses fabAddDynamic and rv.
     */
    RecyclerView rv;
    TextView tvNoDynamicState;
    FloatingActionButton fabAddDynamic;

    private String companyId;
    private String userCompanyRole;
    /**
     * Null until the base info result arrives. The post list observer and the delete handler check
     * for null before using it.
     */
    private FeedAdapter feedAdapter;
    /**
     * Last page requested, starting at 1. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;
    private final int pageSize = 15;
    /** The post whose like was tapped last; the like result applies to it. */
    private DynamicStateEntity likedDynamicState;

    public static CompanyDynamocStateFragment newInstance(String companyId, String userCompanyRole) {
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        args.putString("userCompanyRole", userCompanyRole);
        CompanyDynamocStateFragment fragment = new CompanyDynamocStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_company_dynamic_state;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Only newInstance fills the arguments, so a fragment created any other way fails here.
        companyId = getArguments().getString("companyId");
        userCompanyRole = getArguments().getString("userCompanyRole");
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        fabAddDynamic.setVisibility("1".equals(userCompanyRole) || "2".equals(userCompanyRole) ? View.VISIBLE : View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only starts the request; the list is created when the base info result reaches
        // dataObserver.
        mViewModel.getOrganizationBaseInfo2(companyId);
    }

    private void initFeedAdapter(CompanyBaseInfo companyBaseInfo) {
        // Passes this fragment as the FeedListener, so image taps in a row come back to
        // onImageClick.
        feedAdapter = new FeedAdapter(R.layout.item_feed, this, companyBaseInfo);
        feedAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), DynamicStateDetailsActivity.class);
            intent.putExtra("companyDynamicStateId", feedAdapter.getItem(position).getId());
            // The index goes out as a string and comes back in OnDeleteDynamicStateEvent, where it
            // is parsed to remove this row.
            intent.putExtra("dynamicIndex", String.valueOf(position));
            intent.putExtra("userCompanyRole", userCompanyRole);
            startActivity(intent);
        });
        feedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvLikeNum) {
                // Kept because the like result carries only the new state, not which post it
                // belongs to.
                likedDynamicState = feedAdapter.getItem(position);
                mViewModel.gotoLikeDynamicState(likedDynamicState.getId());
            }
        });
        feedAdapter.setOnLoadMoreListener(() -> {
            // Raised first so the request asks for the next page; a failed result lowers it again.
            page++;
            loadDynamicStates();
        });
        rv.setAdapter(feedAdapter);
    }

    private void loadDynamicStates() {
        // The observer compares the size of the returned page with pageSize to tell whether more
        // pages exist.
        mViewModel.getCompanyDynamicStateDate(companyId, "", page, pageSize);
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_BASE_INFO_2, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                // Each successful base info result builds a new adapter and starts again from page
                // 1.
                initFeedAdapter((CompanyBaseInfo) result.getData());
                page = 1;
                loadDynamicStates();
            }
        });
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_COMPANY_DYNAMIC, ReturnResult.class).observe(this, result -> {
            // A post list can arrive before the adapter exists, for example after an early
            // onFeedChangedEvent; such a result is ignored.
            if (feedAdapter == null) {
                return;
            }
            if (!result.isSuccess()) {
                // Rollback example: page 3 fails, page drops to 2, and the next load-more asks for
                // page 3 again. A failed first page leaves the current rows as they were.
                if (page > 1) {
                    page--;
                    feedAdapter.loadMoreFail();
                }
                return;
            }
            List<DynamicStateEntity> list = (List<DynamicStateEntity>) result.getData();
            // Page 1 replaces the rows, so a reload after publishing does not duplicate posts.
            if (page == 1) {
                feedAdapter.replaceData(list);
            } else {
                feedAdapter.addData(list);
            }
            // A short page is the last one.
            if (list.size() < pageSize) {
                // With pageSize 15, a page of 9 rows ends paging. A full page of 15 keeps it open,
                // and if the next page comes back empty, 0 < 15 ends paging then.
                feedAdapter.loadMoreEnd();
            } else {
                feedAdapter.loadMoreComplete();
            }
            // Runs after every page, so the empty text shows only when no rows remain.
            showEmptyState();
        });
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_LIKE, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess() && likedDynamicState != null) {
                // State "1" means now liked, "0" means the like was taken back.
                boolean liked = "1".equals(((StateEntity) result.getData()).getState());
                likedDynamicState.setLike(liked);
                // Adds or removes one from the parsed count: "12" becomes "13" on a like and "11"
                // when the like is taken back.
                likedDynamicState.setLikeCount(String.valueOf(Integer.parseInt(likedDynamicState.getLikeCount()) + (liked ? 1 : -1)));
                // Redraws every row, because the position of the changed row is not kept.
                feedAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showEmptyState() {
        // Only reached after feedAdapter has been checked for null or just built.
        boolean empty = feedAdapter.getData().isEmpty();
        tvNoDynamicState.setVisibility(empty ? View.VISIBLE : View.GONE);
        rv.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** A post was published: reload from the first page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedChangedEvent(OnFeedChangedEvent event) {
        page = 1;
        // Reloads even if the adapter is not built yet; that result is then ignored by the null
        // check in the observer.
        loadDynamicStates();
    }

    /** The details screen deleted the post it was opened on, at this list index. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamicStateEvent(OnDeleteDynamicStateEvent event) {
        int index = Integer.parseInt(event.getDynamicIndex());
        // Indexes past the end are skipped: with 3 rows, index 5 removes nothing.
        if (feedAdapter != null && index < feedAdapter.getData().size()) {
            feedAdapter.remove(index);
            showEmptyState();
        }
    }

    /** Bound to fab_add_dynamic. */
    public void onPublishFeedClick() {
        Intent intent = new Intent(getActivity(), PublishFeedActivity.class);
        // Only the company id is passed; the refresh after publishing comes back as an
        // OnFeedChangedEvent.
        intent.putExtra("companyId", companyId);
        startActivity(intent);
    }

    @Override
    public void onImageClick(RecyclerView imgContainer, ArrayList<String> imageUrls, int position) {
        // The cast requires the host activity to be an AppCompatActivity. Each image is loaded
        // into the viewer through Glide, using that activity.
        PhotoViewer.INSTANCE.setData(imageUrls)
                .setCurrentPage(position)
                .setImgContainer(imgContainer)
                .setShowImageViewInterface((imageView, url) -> Glide.with(getActivity()).load(url).into(imageView))
                .start((AppCompatActivity) getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Stops any playing video once the fragment is no longer visible to the user.
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also releases videos on pause, which covers leaving the screen without a change in
        // visibility.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
