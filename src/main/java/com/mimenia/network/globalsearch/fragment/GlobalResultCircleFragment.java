/*
 * Shows circle search results for a keyword in a paged, pull-to-refresh list and lets the user
 * join, leave or open a circle. Requests go through the view model; their results come back
 * through the repository event keys observed in dataObserver, which fill the shared list and
 * update the adapter. The page field both chooses the request and decides, when a result arrives,
 * whether it replaces or extends the list. EventBus events change the keyword or patch join
 * states, and item clicks record the clicked entity and position so the join and exit results know
 * which row to redraw.
 */
package com.mimenia.network.globalsearch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.circlePart.PayCircleIntroduceActivity;
import com.mimenia.network.globalsearch.GlobalSearchModel;
import com.mimenia.network.globalsearch.GlobalSearchRepository;
import com.mimenia.network.globalsearch.adapter.GlobalResultCircleAdapter;
import com.mimenia.network.globalsearch.entity.CircleSearchEntity;
import com.mimenia.network.globalsearch.even.KeyWordListener;
import com.mimenia.network.globalsearch.even.UpdateAddCircleListener;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.JoinCircleHomepageUtils;
import com.mimenia.network.view.ShowDialog;
import com.mimenia.network.utils.RefreshHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GlobalResultCircleFragment extends AbsLifecycleFragment<GlobalSearchModel> {
    /**
     * Static, so the latest newInstance call or keyword event sets it for every instance; initView
     * first reloads it from this instance's bundle argument.
     */
    private static String searchWord = "";
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    RecyclerView rv;
    SmartRefreshLayout sm;
    ImageView iv;
    RelativeLayout emptyRl;

    GlobalResultCircleAdapter globalResultCircleAdapter;
    /**
     * Entity and adapter position of the last clicked item; the join and exit result observers
     * change and redraw this row, so they act on whichever item was clicked most recently when the
     * result arrives.
     */
    CircleSearchEntity circleSearchEntity;
    int position;
    /**
     * Page of the most recent request, starting at 1; dataObserver reads it when a result arrives
     * to choose between replacing and appending.
     */
    int page = 1;
    private int pageSize = 15;
    /**
     * The adapter is built on this same list and replaceData is later called with it, so changes
     * made here show once a notify call runs.
     */
    private ArrayList<CircleSearchEntity> circleSearchEntityArrayList = new ArrayList<>();

    public GlobalResultCircleFragment() {
    }

    /**
     * Writes the keyword both to the static field and to the arguments under the key "searchWork",
     * which initView and the keyword event read back.
     */
    public static GlobalResultCircleFragment newInstance(String searchWork) {
        searchWord = searchWork;
        Bundle args = new Bundle();
        args.putString("searchWork", searchWork);
        GlobalResultCircleFragment fragment = new GlobalResultCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_global_result_circle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the inflated view's children to this fragment's fields; the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCircleJointlyEvent(KeyWordListener event) {
        String keyword = event.getKeyWord();
        searchWord = keyword;
        if (getArguments() != null) {
            getArguments().putString("searchWork", keyword);
        }
        page = 1;
        goCircleSearch(searchWord, page, pageSize);

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateListLikeAddCircleEvent(UpdateAddCircleListener event) {
        // Every row whose id equals the event id is updated, so duplicates all change; an id not
        // in the list changes nothing.
        for (int i = 0; i < circleSearchEntityArrayList.size(); i++) {
            if (circleSearchEntityArrayList.get(i).getId().equals(event.getDynamicId())) {
                // These values match the result handlers below: "2" after a successful join, "3"
                // after leaving.
                if (event.isAddCircle()) {
                    circleSearchEntityArrayList.get(i).setJoinState("2");
                } else {
                    circleSearchEntityArrayList.get(i).setJoinState("3");
                }
            }
        }
        // a sticky event can arrive on register, before the adapter exists
        if (globalResultCircleAdapter != null) {
            globalResultCircleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registering before the first search lets a sticky join event be delivered right away; it
        // is unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // Falls back to the current static value if the argument is missing.
            searchWord = getArguments().getString("searchWork", searchWord);
        }
        // The request is sent before the adapter exists; its result is handled in dataObserver.
        goCircleSearch(searchWord, page, pageSize);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        globalResultCircleAdapter = new GlobalResultCircleAdapter(R.layout.item_global_search_circle, circleSearchEntityArrayList);
        rv.setAdapter(globalResultCircleAdapter);
        sm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before requesting; on failure the observer reassigns it
                // from RefreshHelper.failedPage.
                page++;
                goCircleSearch(searchWord, page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the arriving result clears the list.
                page = 1;
                goCircleSearch(searchWord, page, pageSize);
            }
        });
        globalResultCircleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                // Saved so the join and exit observers, which run later, know which entity and row
                // to change.
                position = position1;
                circleSearchEntity = circleSearchEntityArrayList.get(position1);
                switch (view.getId()) {
                    case R.id.btnAddCircle:

                        // Type "2" opens the pay introduction screen instead of applying directly;
                        // any other type sends a join request.
                        if (circleSearchEntity.getType().equals("2")) {
                            Intent intent = new Intent(getContext(), PayCircleIntroduceActivity.class);
                            intent.putExtra("circle_id", String.valueOf(circleSearchEntity.getId()));
                            startActivity(intent);
                        } else {
                            mViewModel.applyAddCircle(String.valueOf(circleSearchEntity.getId()));
                        }
                        break;
                    case R.id.btnAlreadyCircle:
                        // Leaving happens only after the dialog's positive button; the negative
                        // button does nothing.
                        new ShowDialog().show6(getContext(), "确定脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                mViewModel.applyExitCircle(circleSearchEntity.getId());
                            }

                            @Override
                            public void negative() {

                            }
                        });
                        break;
                    case R.id.ivLogo:
                        // Type "1" opens the circle homepage; an empty or any other type goes
                        // through JoinCircleHomepageUtils.payCircleJumb.
                        if (!TextUtils.isEmpty(circleSearchEntity.getType()) && circleSearchEntity.getType().equals("1")) {
                            Intent intent = new Intent(getContext(), CircleHomepageV2Activity.class);
                            intent.putExtra("circle_id", String.valueOf(circleSearchEntity.getId()));
                            startActivity(intent);
                        } else {
                            JoinCircleHomepageUtils.payCircleJumb(getContext(), String.valueOf(circleSearchEntity.getId()));
                        }
                        break;
                }
            }
        });
    }

    public void goCircleSearch(String keyword, int page, int pageSize) {

        mViewModel.getCircleSearch(keyword, page, pageSize);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_CIRCLE_SEARCH, ReturnResult.class).observe(this, listReturnResult -> {
            if (listReturnResult.isSuccess()) {
                ArrayList<CircleSearchEntity> data = (ArrayList<CircleSearchEntity>) listReturnResult.getData();
                // The branch uses the field's value at the time the result arrives, not a value
                // carried with the request.
                if (page == 1) {
                    // First page: clear, stop the refresh spinner, show the empty view when no
                    // rows came back, then add the rows.
                    circleSearchEntityArrayList.clear();
                    sm.finishRefresh();
                    if (data.size() > 0) {
                        emptyRl.setVisibility(View.GONE);
                    } else {
                        emptyRl.setVisibility(View.VISIBLE);
                    }
                    circleSearchEntityArrayList.addAll(data);
                } else {
                    // Later pages are appended only if both lists are non-empty and their last ids
                    // differ, which skips a repeated page. Example: the list ends with id "7" and
                    // new data ends with "7", so it is dropped; if it ends with "22", it is
                    // appended. An empty list or empty data appends nothing.
                    if (circleSearchEntityArrayList.size() > 0 && data.size() > 0 && !circleSearchEntityArrayList.get(circleSearchEntityArrayList.size() - 1).getId().equals(data.get(data.size() - 1).getId())) {
                        circleSearchEntityArrayList.addAll(data);
                    }
                    // Load-more is finished as successful even when nothing was appended.
                    sm.finishLoadMore(true);
                }
                // Passes the fragment's own list back to the adapter so it redraws from it.
                globalResultCircleAdapter.replaceData(circleSearchEntityArrayList);
            } else {
                // The page counter is reassigned from failedPage's result for the next request.
                page = RefreshHelper.failedPage(sm, page);
            }
        });
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE, ReturnResult2.class).observe(this, stringReturnResult -> {
            if (stringReturnResult.isSuccess()) {
                IToast.show("申请加入圈子成功，等待管理员审核");
                // Marks the last clicked entity as state "2" and redraws only its row.
                circleSearchEntity.setJoinState("2");
                globalResultCircleAdapter.notifyItemChanged(position);
            } else {
                // Among failures, only the apply_limit code shows the server message; the others
                // are silent.
                if (stringReturnResult.getCode().equals("apply_limit")) {
                    IToast.show(stringReturnResult.getMessage());
                }
            }
        });
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE, ReturnResult2.class).observe(this, stringReturnResult -> {
            if (stringReturnResult.isSuccess()) {
                // Leaving sets state "3" on the last clicked entity and redraws its row.
                circleSearchEntity.setJoinState("3");
                globalResultCircleAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views and stops event delivery after the base class tears down the view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
