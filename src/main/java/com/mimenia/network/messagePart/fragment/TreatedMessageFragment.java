/*
 * Shows a paged list of already-handled messages and opens the sender's visitor profile when a
 * card is tapped. Requests go through MessageViewModel.getTreated, and the results come back
 * through the subscriber registered in dataObserver. That subscriber marks each entry, merges it
 * into the list the adapter shares and toggles the empty view. Pull-to-refresh resets the page
 * field to 1 and load-more increments it, and the observer then reads that same field to decide
 * whether to replace or append.
 */
package com.mimenia.network.messagePart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mimenia.network.messagePart.MessageRepository;
import com.mimenia.network.messagePart.MessageViewModel;
import com.mimenia.network.messagePart.adapter.TreatedMessageAdapter;
import com.mimenia.network.messagePart.bean.TreatedMessageEntity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

//已处理
public class TreatedMessageFragment extends AbsLifecycleFragment<MessageViewModel> {

    RecyclerView treatedMsgRv;
    SmartRefreshLayout treatedMsgSm;
    RelativeLayout messageNull;
    Unbinder unbinder;

    TreatedMessageAdapter treatedMessageAdapter;
    /**
     * The same list instance is handed to the adapter, so it is the one store for shown rows that
     * both the observer and the click handler index into.
     */
    List<TreatedMessageEntity> treatedMessageEntities = new ArrayList<>();
    /**
     * One-based page number shared by the request calls and the observer; the observer uses its
     * current value, not the page a response was asked for, to pick replace versus append.
     */
    private int page = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_treated_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initUI();
        // The first load asks for page 1 with a page size of 15, the same size every later request
        // uses.
        mViewModel.getTreated(String.valueOf(page), "15");
    }

    private void initUI() {
        treatedMsgRv.setLayoutManager(new LinearLayoutManager(getContext()));
        treatedMessageAdapter = new TreatedMessageAdapter(treatedMessageEntities);
        treatedMsgRv.setAdapter(treatedMessageAdapter);
        treatedMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.treated_cv:
                        Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                        // The position indexes treatedMessageEntities directly, which matches the
                        // rows because the adapter was built on that list.
                        intent.putExtra("personal_id", treatedMessageEntities.get(position).getFromId());//被看的id
                        startActivity(intent);
                        break;
                }

            }
        });
        treatedMsgSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so the observer sees a page above 1 and appends; on
                // failure dataObserver sets the field from RefreshHelper.failedPage.
                page = page + 1;
                mViewModel.getTreated(String.valueOf(page), "15");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mViewModel.getTreated(String.valueOf(page), "15");
            }
        });
    }

    public static TreatedMessageFragment newInstance() {
        Bundle args = new Bundle();
        TreatedMessageFragment fragment = new TreatedMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(MessageRepository.EVENT_KEY_MESSAGE_GET_TREATED_DATA, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // ReturnResult is registered without a type argument, so the payload is cast to
                // the entity list here.
                List<TreatedMessageEntity> treatedMessageEntityList = (List<TreatedMessageEntity>) returnResult.getData();
                for (int i = 0; i < treatedMessageEntityList.size(); i++) {
                    if (TextUtils.isEmpty(treatedMessageEntityList.get(i).getReason())) {//理由为空说明是同意的
                        treatedMessageEntityList.get(i).setTy(1);
                    } else {//理由不为空说明是拒绝的或过期的
                        treatedMessageEntityList.get(i).setTy(2);
                    }
                }
                // Page 1 means a first load or a refresh, so old rows are dropped and the new ones
                // replace them; for example, a refresh after three loaded pages leaves only the up
                // to 15 rows of page 1.
                if (page == 1) {
                    treatedMessageEntities.clear();
                    treatedMsgSm.finishRefresh();
                } else {
                    treatedMsgSm.finishLoadMore(true);
                }
                treatedMessageEntities.addAll(treatedMessageEntityList);
                treatedMessageAdapter.replaceData(treatedMessageEntities);

                // The placeholder tracks the whole list, not just the page that arrived, so an
                // empty later page keeps the earlier rows visible.
                if (treatedMessageEntities.size() > 0) {
                    messageNull.setVisibility(View.GONE);
                } else {
                    messageNull.setVisibility(View.VISIBLE);
                }
            } else {
                // The page field takes whatever failedPage returns, so the next load-more or
                // refresh builds on that value.
                page = RefreshHelper.failedPage(treatedMsgSm, page);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
