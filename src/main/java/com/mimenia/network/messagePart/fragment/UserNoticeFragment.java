package com.mimenia.network.messagePart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.messagePart.MessageRepository;
import com.mimenia.network.messagePart.MessageViewModel;
import com.mimenia.network.messagePart.SysActivity;
import com.mimenia.network.messagePart.adapter.NoticeAdapter;
import com.mimenia.network.messagePart.bean.SysNoticeEntity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows notices in two lists: unread (readState "0") on top and read (readState "1") below. Both
 * lists are rebuilt from one accumulated list on every response.
 */
public class UserNoticeFragment extends AbsLifecycleFragment<MessageViewModel> {
   RecyclerView unreadRv;
    RecyclerView readRv;
    RelativeLayout messageNull;
    SmartRefreshLayout niticeSm;
    NoticeAdapter noticeAdapter;
    NoticeAdapter unnoticeAdapter;
    private List<SysNoticeEntity> readlist = new ArrayList<>();
    private List<SysNoticeEntity> unreadlist = new ArrayList<>();
    /**
     * Page numbers start at 1, and every request asks for 15 items. A response that arrives while
     * page is 1 clears all lists before merging.
     */
    int page = 1;
    /**
     * Holds every notice received since the last page-1 load. The unread and read lists are
     * derived from it, never filled directly.
     */
    List<SysNoticeEntity> sysNoticeEntityList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initUI();
    }

    private void initUI() {
        unreadRv.setLayoutManager(new LinearLayoutManager(getContext()));
        readRv.setLayoutManager(new LinearLayoutManager(getContext()));
        unnoticeAdapter=new NoticeAdapter(unreadlist);
        unreadRv.setAdapter(unnoticeAdapter);
        noticeAdapter = new NoticeAdapter(readlist);
        readRv.setAdapter(noticeAdapter);
        View readView = LayoutInflater.from(getContext()).inflate(R.layout.item_message_read_bg, null);
        // Only the read list gets this header.
        noticeAdapter.addHeaderView(readView);
        unnoticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.notice_cv:
                        // fromType "1" opens a person page and fromType "2" opens a circle page,
                        // with fromId as the extra. Any other value does nothing.
                        switch (unreadlist.get(position).getFromType()){
                            case "1":
                                Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                                intent.putExtra("personal_id", unreadlist.get(position).getFromId());
                                startActivity(intent);
                                break;
                            case "2":
                                Intent intent1 = new Intent(getContext(), CircleHomepageV2Activity.class);
                                intent1.putExtra("circle_id",unreadlist.get(position).getFromId());
                                startActivity(intent1);
                                break;
                        }
                        break;
                }
            }
        });
        noticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.notice_cv:
                        switch (readlist.get(position).getFromType()){
                            case "1":
                                Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                                intent.putExtra("personal_id",readlist.get(position).getFromId());
                                startActivity(intent);
                                // Unlike the unread list, a tap here also finishes the host
                                // activity.
                                getActivity().finish();
                                break;
                            case "2":
                                Intent intent1 = new Intent(getContext(), CircleHomepageV2Activity.class);
                                intent1.putExtra("circle_id",readlist.get(position).getFromId());
                                startActivity(intent1);
                                getActivity().finish();
                                break;
                        }
                        break;
                }
            }
        });
        niticeSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes the observer clear all lists when the response
                // arrives.
                page = 1;
                mViewModel.getNotice(String.valueOf(page), "15");
                // 下拉刷新
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // 上拉加载
                page = page + 1;
                mViewModel.getNotice(String.valueOf(page), "15");

            }
        });


    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(MessageRepository.EVENT_KEY_MESSAGE_GET_NOTICE_DATA, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // A notice with a non-null reason gets type 2, and all others get type 1.
                List<SysNoticeEntity> list = (List<SysNoticeEntity>) returnResult.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getReason() != null) {
                        list.get(i).setType(2);
                    } else {
                        list.get(i).setType(1);
                    }
                }
                // The branch depends on the current page number. On page 1 everything is cleared
                // and the refresh spinner stops. On any other page only the load-more spinner
                // stops.
                if (page == 1) {
                    sysNoticeEntityList.clear();
                    readlist.clear();
                    unreadlist.clear();
                    niticeSm.finishRefresh();
                } else {
                    niticeSm.finishLoadMore(true);
                }
                // A page is appended only if its last id differs from the last id already held, so
                // a page delivered twice is not added twice. For example, if the held list ends
                // with id 42 and the response ends with 42, the response is dropped.
                if (sysNoticeEntityList.size() > 0 && list.size() > 0) {
                    if (!sysNoticeEntityList.get(sysNoticeEntityList.size() - 1).getId().equals(list.get(list.size() - 1).getId())) {
                        sysNoticeEntityList.addAll(list);
                    }
                } else {
                    sysNoticeEntityList.addAll(list);
                }
                // Both lists are rebuilt from scratch. A readState other than "0" or "1" lands in
                // neither list.
                unreadlist.clear();
                readlist.clear();
                for (int i = 0; i < sysNoticeEntityList.size(); i++) {
                    switch (sysNoticeEntityList.get(i).getReadState()){
                        case "0":
                            unreadlist.add(sysNoticeEntityList.get(i));
                            break;
                        case "1":
                            readlist.add(sysNoticeEntityList.get(i));
                            break;
                    }
                }
                unnoticeAdapter.replaceData(unreadlist);
                noticeAdapter.replaceData(readlist);
                // The placeholder is hidden whenever the read list has items and shown only when
                // both lists are empty. With unread items alone it keeps its current visibility.
                if (unreadlist.size()>=0&&readlist.size()>0){
                    messageNull.setVisibility(View.GONE);
                }else if (unreadlist.size()<=0&&readlist.size()<=0){
                    messageNull.setVisibility(View.VISIBLE);
                }
            } else {
                page = RefreshHelper.failedPage(niticeSm, page);
            }
        });
    }

    Unbinder unbinder;

    public static UserNoticeFragment newInstance() {
        Bundle args = new Bundle();
        UserNoticeFragment fragment = new UserNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The first load happens here, after binding, so the request uses page 1.
        mViewModel.getNotice(String.valueOf(page), "15");
        return view;
    }



    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_notice;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is set in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page resets to page 1 and requests it again. It also calls
        // getNoticeManage("1"), hides SysActivity's static badge and empties the local lists.
        page = 1;
        mViewModel.getNotice(String.valueOf(page), "15");
        mViewModel.getNoticeManage("1");
        SysActivity.noticeMessage.setVisibility(View.GONE);
        sysNoticeEntityList.clear();
        readlist.clear();
        unreadlist.clear();
    }
}
