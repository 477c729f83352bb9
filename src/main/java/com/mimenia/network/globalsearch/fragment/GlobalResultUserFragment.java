/*
 * Shows paged user results for a search keyword and lets the user open a profile, follow or
 * unfollow from each row. Searching works as in the topic list: initView requests page 1, and
 * refresh, load-more and keyword events request again after updating page. The search observer
 * replaces or appends to userSearchEntityArrayList. A child click records the row in
 * userSearchEntity and position, and the follow and unfollow observers then change that row's
 * attention state and post an UpdateAttentionListener. onUpdateListLikeAttentionEvent applies such
 * events to matching rows.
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
import com.mimenia.network.globalsearch.adapter.GlobalResultUserAdapter;
import com.mimenia.network.globalsearch.entity.UserSearchEntity;
import com.mimenia.network.globalsearch.even.KeyWordListener;
import com.mimenia.network.globalsearch.even.UpdateAttentionListener;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.ShowDialog;
import com.mimenia.network.utils.RefreshHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GlobalResultUserFragment extends AbsLifecycleFragment<GlobalSearchModel> {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.sm)
    SmartRefreshLayout sm;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.empty_rl)
    RelativeLayout emptyRl;
    GlobalResultUserAdapter globalResultUserAdapter;
    /**
     * The keyword of this instance. newInstance sets it, and initView reads it back from the
     * "searchWork" argument when the fragment was recreated.
     */
    private String searchWord = "";
    /**
     * Backing list for globalResultUserAdapter; click handling and the attention event loop both
     * index into it.
     */
    private ArrayList<UserSearchEntity> userSearchEntityArrayList = new ArrayList<>();
    /**
     * Read by the search observer to choose replace or append, so it is set before each request.
     */
    private int page = 1;
    private  int pageSize = 15;

    public static GlobalResultUserFragment newInstance(String keyWord) {
        Bundle args = new Bundle();
        args.putString("searchWork",keyWord);
        GlobalResultUserFragment fragment = new GlobalResultUserFragment();
        // Stored in the field as well as in the arguments. initView then reads the arguments only
        // when this field is empty, as in a fresh instance created by the system.
        fragment.searchWord = keyWord;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Row chosen by the last child click. The follow and unfollow observers act on this entry and
     * position, so if a second row is clicked before the first reply arrives, that reply is
     * applied to the second row.
     */
    UserSearchEntity userSearchEntity;
    private int position;
    /**
     * Runs on the main thread and compares each row's id with the event's getDynamicId. Each match
     * is updated and redrawn. A follow turns "3" into "1" and "0" into "2", an unfollow does the
     * reverse, and any other state is kept, though the row is still redrawn. This fragment also
     * receives the events it posts itself; by then its row has already been switched, so no branch
     * matches and only notifyItemChanged runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAttentionEvent(UpdateAttentionListener event) {
        for (int i = 0; i < userSearchEntityArrayList.size(); i++) {
            if (userSearchEntityArrayList.get(i).getId().equals(event.getDynamicId())) {
                if (event.isAttention()) {
                    if (userSearchEntityArrayList.get(i).getAttentionState().equals("3")) {
                        userSearchEntityArrayList.get(i).setAttentionState("1");
                    } else if (userSearchEntityArrayList.get(i).getAttentionState().equals("0")) {
                        userSearchEntityArrayList.get(i).setAttentionState("2");
                    }
                } else {
                    if (userSearchEntityArrayList.get(i).getAttentionState().equals("1")) {
                        userSearchEntityArrayList.get(i).setAttentionState("3");
                    } else if (userSearchEntityArrayList.get(i).getAttentionState().equals("2")) {
                        userSearchEntityArrayList.get(i).setAttentionState("0");
                    }
                }
                globalResultUserAdapter.notifyItemChanged(i);
            }
        }
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (searchWord.isEmpty() && getArguments() != null) {
            searchWord = getArguments().getString("searchWork", searchWord);
        }
        // Paired with the unregister in onDestroyView; each new view registers again.
        EventBus.getDefault().register(this);
        // Sent before the adapter is created; the reply is handled by the search observer.
        goUserSearch(searchWord, page, pageSize);
        globalResultUserAdapter = new GlobalResultUserAdapter(R.layout.item_global_search_user, userSearchEntityArrayList);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(globalResultUserAdapter);
        sm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so the observer appends. It is not
                // lowered when a page is dropped, only when the request fails.
                page++;
                goUserSearch(searchWord, page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                goUserSearch(searchWord, page, pageSize);
            }
        });

        // Only child views react; tapping elsewhere on a row does nothing here.
        globalResultUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept so that the attention observers know which row to update once the request
                // answers.
                GlobalResultUserFragment.this.position = position;
                userSearchEntity = userSearchEntityArrayList.get(position);
                switch (view.getId()) {
                    case R.id.ivLogo:
                        Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                        intent.putExtra("personal_id", userSearchEntity.getId());
                        startActivity(intent);

                        break;
                    case R.id.tvAlreadyAttention:
                        // Unfollowing needs confirmation. Only positive sends the request, and
                        // negative leaves everything unchanged.
                        new ShowDialog().show3(getContext(), "确定不在关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {

                            @Override
                            public void positive() {
                                mViewModel.cancelAttention(userSearchEntity.getId());
                            }

                            @Override
                            public void negative() {

                            }
                        });
                        break;
                    case R.id.tvAddAttention:
                        // Following is sent at once, without a dialog.
                        mViewModel.addAttention(userSearchEntity.getId());
                        break;

                }
            }
        });
    }


    /**
     * Unlike the topic list, the arguments are not updated, so the new keyword lives only in
     * searchWord. It still survives a view recreation on the same instance, because initView skips
     * the arguments while the field is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCircleJointlyEvent(KeyWordListener event) {
        searchWord = event.getKeyWord();
        page = 1;
        goUserSearch(searchWord, page, pageSize);
    }


    private void goUserSearch(String keyword, int page, int pageSize) {
        // Page and page size are passed as ints here, not as strings.
        mViewModel.getUserSearch(keyword, page, pageSize);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_USER_SEARCH, ReturnResult.class).observe(this, userResult -> {
            if (userResult.isSuccess()) {
                ArrayList<UserSearchEntity> list = (ArrayList<UserSearchEntity>) userResult.getData();
                // Page 1 replaces the list, and the empty view depends only on this response.
                if (page == 1) {
                    userSearchEntityArrayList.clear();
                    sm.finishRefresh();
                    if (list.size() > 0) {
                        emptyRl.setVisibility(View.GONE);
                    } else {
                        emptyRl.setVisibility(View.VISIBLE);
                    }
                    userSearchEntityArrayList.addAll(list);
                } else {
                    // only append when the page does not end with the item already loaded last
                    if (userSearchEntityArrayList.size() > 0) {
                        if (list.size() > 0) {
                            // Only the final ids are compared, so a page that repeats earlier
                            // items but ends differently is still appended in full.
                            if (!userSearchEntityArrayList.get(userSearchEntityArrayList.size() - 1).getId().equals(list.get(list.size() - 1).getId())) {
                                userSearchEntityArrayList.addAll(list);
                            }
                        }
                    }
                    // This runs even when nothing was appended. A failed search finishes the
                    // refresh or load-more below.
                    sm.finishLoadMore(true);
                }
                // Reached for both branches, so the adapter always shows the backing list.
                globalResultUserAdapter.replaceData(userSearchEntityArrayList);
            } else {
                page = RefreshHelper.failedPage(sm, page);
            }
        });


        // On success, "1" becomes "3" and "2" becomes "0", then an event with false is posted so
        // other subscribers can mirror the unfollow. A failed unfollow changes nothing and shows
        // no message.
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_USER_CANCEL_ATTENTION, ReturnResult.class).observe(this, cancelAttentionResult -> {
            if (cancelAttentionResult.isSuccess()) {
                if (userSearchEntity.getAttentionState().equals("1")) {
                    userSearchEntity.setAttentionState("3");

                } else if (userSearchEntity.getAttentionState().equals("2")) {
                    userSearchEntity.setAttentionState("0");
                }
                EventBus.getDefault().post(new UpdateAttentionListener(userSearchEntity.getId(), false));
                globalResultUserAdapter.notifyItemChanged(position);
            }
        });
        // On success, a toast is shown, "3" becomes "1" and "0" becomes "2", then an event with
        // true is posted. On failure, only the message from the result is shown and the state
        // stays as it was.
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_USER_ATTENTION, ReturnResult.class).observe(this, attentionResult -> {
            if (attentionResult.isSuccess()) {
                IToast.show("关注成功 ");
                if (userSearchEntity.getAttentionState().equals("3")) {
                    userSearchEntity.setAttentionState("1");

                } else if (userSearchEntity.getAttentionState().equals("0")) {
                    userSearchEntity.setAttentionState("2");
                }
                EventBus.getDefault().post(new UpdateAttentionListener(userSearchEntity.getId(), true));
                globalResultUserAdapter.notifyItemChanged(position);
            } else {
                IToast.show(attentionResult.getMessage());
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
        // Undoes the register in initView, so events posted while no view exists are not delivered
        // to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_global_result_user;
    }
}
