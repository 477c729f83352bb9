/*
 * Shows a paged list of posts ("最新"), reloads it when events or user actions ask for that, and
 * patches single rows when other screens report changes. Requests go through mViewModel. Their
 * results come back through the subscribers registered in dataObserver, which rebuild
 * dynamicStateList and pass it to newsDynamicAdapter. Paging state lives in page and beforeId, and
 * every reset path sets them back together. Item child clicks store the tapped entry in
 * dynamicStateEntity, and the attention and circle result handlers then write into that entry.
 * EventBus registration in initView is paired with unregistration in onDestroyView.
 */
package com.mimenia.network.homepage.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.App;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.circlePart.PayCircleIntroduceActivity;
import com.mimenia.network.circlePart.bean.AddCircleSuccessEvent;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.ParamsKeys;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicBigImgActivity;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.bean.DynamicStateDetailsV2Entity;
import com.mimenia.network.dynamic.event.DeleteDynamicSuccessEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeAddCircleEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeAttentionEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeCommentEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.eventbus.OnPersonalFeedChangedEvent;
import com.mimenia.network.eventbus.RefreshHomepageFragmentDataEvent;
import com.mimenia.network.eventbus.UpdateListVoteStatuEnent;
import com.mimenia.network.homepage.HomePageRepository;
import com.mimenia.network.homepage.HomePageViewModel;
import com.mimenia.network.homepage.adapter.NewsDynamicAdapter;
import com.mimenia.network.homepage.bean.DynamicListEntity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.DynamicShareUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.IToastImage;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.NetCheckUtil;
import com.mimenia.network.utils.ShareUtils;
import com.mimenia.network.view.ShowDialog;
import com.umeng.analytics.MobclickAgent;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 最新界面
 */
public class NewsDynamicFragment extends AbsLifecycleFragment<HomePageViewModel> implements FeedListener {
    /**
     * Cursor sent with each request: the id of the last entry in dynamicStateList, or null to ask
     * for the newest data. A successful non-empty response moves it to the new last entry. Each
     * reset sets it back to null together with page = 1.
     */
    private String beforeId;
    /**
     * Only the value 1 matters to the result handler: it means replace the list, and any larger
     * value means append. Load more increments it before sending the request.
     */
    private int page = 1;
    /**
     * Also the end-of-data threshold: a response with fewer than 10 entries adds the footer and
     * turns load more off.
     */
    private int pageSize = 10;
    /**
     * The fragment's own copy of the feed. Each replaceData call in this class passes this list,
     * so adapter positions index it directly. The event handlers patch entries in place and then
     * notify the adapter.
     */
    private List<DynamicListEntity> dynamicStateList = new ArrayList<>();
    private NewsDynamicAdapter newsDynamicAdapter;
    //当前操作的动态信息
    private DynamicListEntity dynamicStateEntity;
    RecyclerView rv;
    SmartRefreshLayout smartRefresh;
    RelativeLayout rlEmpty, rlconnent;
    /**
     * Created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    Button tvconnent;

    /**
     * Attaches an empty argument bundle; the fragment takes no parameters.
     */
    public static NewsDynamicFragment newInstance() {
        Bundle args = new Bundle();
        NewsDynamicFragment fragment = new NewsDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the first visibility from a network check. Offline, it hides the empty view and the
     * refresh container and shows the reconnect panel. Online, it only hides the reconnect panel.
     * initUI runs before the first request, so newsDynamicAdapter and the listeners exist when a
     * result is handled.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The reconnect button retries through the same logic as isConnect, including the case
        // where entries are already shown.
        tvconnent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isConnect();
            }
        });
        if (NetCheckUtil.checkNet(App.instance())) {
            rlconnent.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            rlconnent.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.GONE);
        }
        initUI();
        // Registered here and unregistered in onDestroyView. The sticky subscribers below receive
        // the last posted event of their type at this call.
        EventBus.getDefault().register(this);
        initGetRecommendData(page, pageSize);
    }

    /**
     * When this page becomes visible, records the same name string that
     * onRefreshHomepageFragmentDataEvent compares against.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //"最近" 界面记录
            ParamsKeys.REFRESH_HOMEPAGE_RECORD = "NewsDynamicFragment";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomepageFragmentDataEvent(RefreshHomepageFragmentDataEvent event){
        // Reacts only when the event names this fragment. Page 1 with a null cursor makes the
        // result handler replace the whole list.
        if (event.getRefreshPage().equals("NewsDynamicFragment")) {
            page = 1;
            beforeId = null;
            initGetRecommendData(1, pageSize);
        }
    }

    @Override
    public void onResume() {
        // Page timing is reported under the name "RecommendFragment". onPause ends the page under
        // the same name, so the start and end calls match.
        MobclickAgent.onPageStart("RecommendFragment"); //统计页面
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("RecommendFragment");
        super.onPause();
    }

    /**
     * The parameters shadow the fields of the same name, but beforeId is always read from the
     * field. Nothing is returned here: the answer arrives in the
     * EVENT_KEY_HOMEPAGE_GET_DYNAMIC_NEW or the error subscriber in dataObserver.
     */
    private void initGetRecommendData(int page, int pageSize) {
        mViewModel.getNewsDynamicData(page, pageSize, beforeId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalFeedChangedEvent(OnPersonalFeedChangedEvent event){
        // Any change to the personal feed reloads from the first page and drops the current
        // cursor.
        page = 1;
        beforeId = null;
        initGetRecommendData(1, pageSize);
    }

    //更新单个动态条目评论信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeCommentEvent(UpdateListLikeCommentEvent event) {
        // Only the first entry with this id is refreshed. The entry is captured now and located
        // again when the details arrive.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                DynamicListEntity target = dynamicStateList.get(i);
                //获取一条动态的详细信息
                RxSubscriber rxSubscriber = HttpHelper.getInstance().create(ApiService.class).getDynamicStateDetails(StaticMembers.TOKEN, event.getDynamicId())
                        .compose(RxSchedulers.io_main())
                        .subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                            @Override
                            public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> returnResult) {
                                if (returnResult.isSuccess()) {
                                    DynamicStateDetailsV2Entity dynamicStateDetailsEntity = returnResult.getData();
                                    // If the list was cleared or rebuilt before the response
                                    // arrived and indexOf finds no match, the response is dropped.
                                    // The row is notified at the index found now, not at i,
                                    // because its position may have changed in the meantime.
                                    int targetIndex = dynamicStateList.indexOf(target);
                                    if (targetIndex < 0) {
                                        return;
                                    }
                                    //更新评论内容
                                    dynamicStateList.get(targetIndex).setComments(dynamicStateDetailsEntity.getComments());
                                    dynamicStateList.get(targetIndex).setCommentCount(dynamicStateDetailsEntity.getCommentCount());
                                    newsDynamicAdapter.notifyItemChanged(targetIndex);
                                }
                            }

                            @Override
                            public void onFailure(String message, int code) {
                            }
                        });
                return;
            }
        }
    }

    //更新删除动态条目信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeleteDynamicSuccessEvent(DeleteDynamicSuccessEvent event) {
        // Sticky, so a deletion posted before this fragment registered is still applied when it
        // registers. Every entry whose id matches the event is removed, and replaceData then
        // passes the shortened list to the adapter.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getId())) {
                dynamicStateList.remove(i);
            }
            newsDynamicAdapter.notifyItemChanged(i);
        }
        newsDynamicAdapter.replaceData(dynamicStateList);
    }

    //更新单个动态条目点赞信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent event) {
        // The event already carries the final like state and count, so no request is made. Only
        // the first entry with that id is changed, while gotoLikeDynamicStateList updates every
        // entry with the id.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setLike(event.isLike());
                dynamicStateList.get(i).setLikeCount(event.getLikeCount());
                newsDynamicAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    //更新单个动态条目投票的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListVoteStatuEnent(UpdateListVoteStatuEnent event) {
        // Only the first matching entry that has not voted yet starts a request. The whole voting
        // object is taken from a fresh details call and not from the event. As in the comment
        // handler, the captured entry is found again with indexOf when the answer arrives.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            // 只处理尚未投票的条目
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())
                    && !dynamicStateList.get(i).getVoting().isIsVote()) {
                DynamicListEntity target = dynamicStateList.get(i);
                HttpHelper.getInstance().create(ApiService.class).getDynamicStateDetails(StaticMembers.TOKEN, event.getDynamicId())
                        .compose(RxSchedulers.io_main())
                        .subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                            @Override
                            public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> returnResult) {
                                if (returnResult.isSuccess()) {
                                    DynamicStateDetailsV2Entity dynamicStateDetailsEntity = returnResult.getData();
                                    int targetIndex = dynamicStateList.indexOf(target);
                                    if (targetIndex < 0) {
                                        return;
                                    }
                                    //更新投票内容
                                    dynamicStateList.get(targetIndex).setVoting(dynamicStateDetailsEntity.getVoting());
                                    newsDynamicAdapter.notifyItemChanged(targetIndex);
                                }
                            }

                            @Override
                            public void onFailure(String message, int code) {
                            }
                        });
                return;
            }
        }
    }

    //申请加入圈子成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCircleSuccess(AddCircleSuccessEvent event) {
        // Scans every row because several type "2" entries can share the circle's publisher id.
        // All of them get joinState "1", so the whole list is redrawn.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getType().equals("2")) {
                if (dynamicStateList.get(i).getPublisherId().equals(event.getCircleId()))
                    dynamicStateList.get(i).setJoinState("1");
            }
        }
        newsDynamicAdapter.notifyDataSetChanged();
    }

    //修改关注状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAttentionEvent(UpdateListLikeAttentionEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            // Compares publisherId with the event's getDynamicId value for entries of any type.
            // The attention result handlers in dataObserver only touch type "1" entries.
            if (dynamicStateList.get(i).getPublisherId().equals(event.getDynamicId())) {
                if (event.isAttention())
                    dynamicStateList.get(i).setAttentionState("1");
                else
                    dynamicStateList.get(i).setAttentionState("0");
            }
        }
        newsDynamicAdapter.notifyDataSetChanged();
    }

    /**
     * Sticky, like the delete handler. true sets joinState "2" and false sets "3" on every entry
     * with the matching publisher, whatever its type.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAddCircleEvent(UpdateListLikeAddCircleEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getPublisherId().equals(event.getDynamicId())) {
                if (event.isAddCircle())
                    dynamicStateList.get(i).setJoinState("2");
                else
                    dynamicStateList.get(i).setJoinState("3");
            }
        }
        newsDynamicAdapter.notifyDataSetChanged();
    }

    /**
     * Each subscriber is keyed by a HomePageRepository event key and observed with this fragment
     * as lifecycle owner. The four action handlers answer requests sent from the item child click
     * listener in initUI.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        //申请退出圈子的反馈
        registerSubscriber(HomePageRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                // Writing dynamicStateEntity directly covers the tapped entry even if it is no
                // longer in the list. The loop then applies "3" to every other type "2" row of the
                // same circle.
                dynamicStateEntity.setJoinState("3");
                for (int i = 0; i < dynamicStateList.size(); i++) {
                    if (dynamicStateList.get(i).getType().equals("2")) {
                        if (dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                            dynamicStateList.get(i).setJoinState("3");
                        }
                    }
                }
                newsDynamicAdapter.notifyDataSetChanged();
            }
        });
        //申请加入圈子的反馈
        registerSubscriber(HomePageRepository.EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE, ReturnResult2.class).observe(this, returnResult2 -> {
            // On success every type "2" row of that circle gets joinState "2" and a toast is
            // shown. The failure code "apply_limit" shows the server message, and other failures
            // show nothing.
            if (returnResult2.isSuccess()) {
                IToast.show("申请加入圈子成功，等待管理员审核");
                dynamicStateEntity.setJoinState("2");
                for (int i = 0; i < dynamicStateList.size(); i++) {
                    if (dynamicStateList.get(i).getType().equals("2")) {
                        if (dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                            dynamicStateList.get(i).setJoinState("2");
                        }
                    }
                }
                newsDynamicAdapter.notifyDataSetChanged();
            } else if (returnResult2.getCode().equals("apply_limit")) {
                IToast.show(returnResult2.getMessage());
            }
        });
        //取消关注的反馈
        registerSubscriber(HomePageRepository.EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION, ReturnResult.class).observe(this, returnResult -> {
            // Cancelling sets attentionState "0" on the tapped entry and on every type "1" row
            // from the same publisher.
            if (returnResult.isSuccess()) {
                dynamicStateEntity.setAttentionState("0");
                for (int i = 0; i < dynamicStateList.size(); i++) {
                    if (dynamicStateList.get(i).getType().equals("1")) {
                        if (dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                            dynamicStateList.get(i).setAttentionState("0");
                        }
                    }
                }
                newsDynamicAdapter.notifyDataSetChanged();
            }
        });
        //添加关注的反馈
        registerSubscriber(HomePageRepository.EVENT_KEY_ADD_ATTENTION_PERSONAL, ReturnResult.class).observe(this, returnResult -> {
            // On success an analytics event is also sent, and state "1" spreads to the publisher's
            // type "1" rows. The failure code "attention_is_exists" shows the server message.
            if (returnResult.isSuccess()) {
                //用户主动关注个人+1
                MobclickAgent.onEvent(getContext(), "personal_attention_onclick");
                dynamicStateEntity.setAttentionState("1");
                for (int i = 0; i < dynamicStateList.size(); i++) {
                    if (dynamicStateList.get(i).getType().equals("1")) {
                        if (dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                            dynamicStateList.get(i).setAttentionState("1");
                        }
                    }
                }
                newsDynamicAdapter.notifyDataSetChanged();
            } else if (returnResult.getCode().equals("attention_is_exists")) {
                IToast.show(returnResult.getMessage());
            }
        });
        //获取最新动态数据出错
        registerSubscriber(HomePageRepository.EVENT_KEY_HOMEPAGE_GET_DYNAMIC_RECOMMEND_ERROR, Integer.class).observe(this, integer -> {
            // Only the value -2 stops the refresh and load-more indicators; any other value leaves
            // them running. The null check allows for smartRefresh not being set.
            if (integer == -2) {
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
            }
        });
        //获取最新动态的数据
        registerSubscriber(HomePageRepository.EVENT_KEY_HOMEPAGE_GET_DYNAMIC_NEW, ReturnResult.class).observe(this, returnResult -> {
            // Example: a refresh (page 1) returns 10 entries. The list is replaced, the view
            // scrolls to the top, the cursor becomes the 10th id and load more stays on. The next
            // load more (page 2) returns 7: they are appended to make 17, and since 7 < 10 the
            // footer is added, load more is turned off and the cursor becomes the 17th id.
            if (returnResult.isSuccess()) {
                rlconnent.setVisibility(View.GONE); //屏蔽点击连接按钮
                smartRefresh.setVisibility(View.VISIBLE);
                List<DynamicListEntity> list = (List<DynamicListEntity>) returnResult.getData();
                if (page == 1) {
                    dynamicStateList.clear();
                    dynamicStateList.addAll(list);
                    newsDynamicAdapter.removeAllFooterView();
                    rv.scrollToPosition(0);
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore(true);
                } else {
                    if (list.size() > 0) {
                        //当数据未重复的时候才添加进列表
                        if (!dynamicStateList.get(dynamicStateList.size() - 1).equals(list.get(list.size() - 1))) {
                            dynamicStateList.addAll(list);
                        }
                    }
                    smartRefresh.finishLoadMore(true);
                }
                //当一页个数不足一页个数时，则说明没有更多了
                if (list.size() < pageSize) {
                    newsDynamicAdapter.removeAllFooterView();
                    newsDynamicAdapter.addFooterView(createFooterView());
                    smartRefresh.setEnableLoadMore(false);
                }
                // beforeId changes only when the list is not empty. An empty result shows rlEmpty
                // and keeps the old cursor.
                if (dynamicStateList.size() > 0) {
                    newsDynamicAdapter.replaceData(dynamicStateList);
                    rv.setVisibility(View.VISIBLE);
                    rlEmpty.setVisibility(View.GONE);
                    beforeId = dynamicStateList.get(dynamicStateList.size() - 1).getId();
                } else {
                    rv.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reloads from page 1 with load more turned back on when the network is up, or when entries
     * are already shown even while offline. Only offline with an empty list does it show the
     * reconnect panel and a toast. smartRefresh is made visible again only by a successful load.
     */
    public void isConnect() {
        if (NetCheckUtil.checkNet(App.instance())) {
            rlconnent.setVisibility(View.GONE);
            smartRefresh.setEnableLoadMore(true);
            page = 1;
            beforeId = null;
            initGetRecommendData(1, pageSize);
        } else {
            if (dynamicStateList.size() > 0) {
                rlconnent.setVisibility(View.GONE);
                smartRefresh.setEnableLoadMore(true);
                page = 1;
                beforeId = null;
                initGetRecommendData(1, pageSize);
            } else {
                rlEmpty.setVisibility(View.GONE);
                rlconnent.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                IToast.show("网络连接超时");
            }
        }
    }

    private View createFooterView() {
        // rv is passed only to get layout parameters; attachToRoot is false because addFooterView
        // attaches the view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.footer_show_dynamic_num, rv, false);
        return view;
    }

    private void initUI() {
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(layoutManager);
        // The adapter starts with an empty list and gets this fragment as its FeedListener, which
        // routes image taps to onImageClick. Rows appear only once a result handler calls
        // replaceData.
        newsDynamicAdapter = new NewsDynamicAdapter(R.layout.item_recommend_list, this, new ArrayList<DynamicListEntity>());
        rv.setAdapter(newsDynamicAdapter);

        //点击事件
        newsDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes dynamicStateList directly, which holds because each replaceData
                // call in this class passes that same list.
                DynamicListEntity dynamicListEntity = dynamicStateList.get(position);
                if (dynamicListEntity.getType().equals("2")) { //圈子动态
                    if (dynamicListEntity.getCircleType().equals("2")) { //付费圈
                        if (dynamicListEntity.getJoinState().equals("3")) { // 未加入付费圈子
                            IToastImage.show("加入圈子后才可查看");
                            return;
                        }
                    }
                }
                // An entry whose first file has type "2" opens the video details screen. Any other
                // entry, including one with a null or empty file list, opens the general details
                // screen. Both screens receive the id under "dynamic_id".
                if (dynamicListEntity.getFile() != null && dynamicListEntity.getFile().size() != 0 && dynamicListEntity.getFile().get(0).getFileType().equals("2")) {
                    Intent intent = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                    intent.putExtra("dynamic_id", dynamicListEntity.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                    intent.putExtra("dynamic_id", dynamicListEntity.getId());
                    startActivity(intent);
                }
            }
        });

        //刷新加载
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load more has to be turned back on because a short page turned it off; the
                // cursor is cleared so the first page is requested again.
                smartRefresh.setEnableLoadMore(true);
                page = 1;
                beforeId = null;
                initGetRecommendData(page, pageSize);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment only switches the result handler to append mode; where the next
                // page starts comes from beforeId.
                page++;
                initGetRecommendData(page, pageSize);
            }
        });
        //item内部触发事件
        newsDynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before any checks, so the result handlers can find which entry a later
                // ViewModel answer belongs to.
                dynamicStateEntity = dynamicStateList.get(position);
                if (dynamicStateEntity.getType().equals("2")) { //圈子动态
                    if (dynamicStateEntity.getCircleType().equals("2")) { //付费圈
                        if (dynamicStateEntity.getJoinState().equals("3")) { //未加入付费圈子
                            // For a locked paid-circle entry, only the publisher area and the join
                            // button lead anywhere: to the circle introduction with the publisher
                            // id as circle_id. Every other child shows a toast, and the return
                            // keeps the switch below from running.
                            if (view.getId() == R.id.rlPublishInfo || view.getId() == R.id.tvAddCircle) {
                                Intent intent = new Intent(getContext(),PayCircleIntroduceActivity.class);
                                intent.putExtra("circle_id",dynamicStateEntity.getPublisherId());
                                startActivity(intent);
                            } else {
                                IToastImage.show("加入圈子后才可查看");
                            }
                            return;
                        }
                    }
                }
                switch (view.getId()) {
                    case R.id.rlPublishInfo: //发布者信息
                        if (dynamicStateEntity.getType().equals("1")) { //动态作者为个人
                            // Your own posts open your own visitor page with no extras; anyone
                            // else's open the personal page with personal_id.
                            if (StaticMembers.USER_ID.equals(dynamicStateEntity.getPublisherId())) {
                                Intent intent = new Intent(getContext(), MineCenterVisitorActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                                intent.putExtra("personal_id", dynamicStateEntity.getPublisherId());
                                startActivity(intent);
                            }
                        } else if (dynamicStateEntity.getType().equals("2")) { //动态作者为圈子
                            Intent intent = new Intent(getContext(), CircleHomepageV2Activity.class);
                            intent.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                            startActivity(intent);
                        }
                        break;
                    case R.id.tvAddAttention: //添加关注
                        // The result comes back through the EVENT_KEY_ADD_ATTENTION_PERSONAL
                        // subscriber, which reads dynamicStateEntity.
                        mViewModel.addAttention(dynamicStateEntity.getPublisherId());
                        break;
                    case R.id.tvAlreadyAttention: //取消关注
                        // The unfollow request is sent only after the positive button; negative
                        // does nothing.
                        new ShowDialog().show3(getContext(), "确定不再关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                mViewModel.cancelAttention(dynamicStateEntity.getPublisherId());
                            }

                            @Override
                            public void negative() {
                            }
                        });
                        break;
                    case R.id.tvAddCircle:
                        // The answer is handled by the EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE
                        // subscriber, which sets joinState "2" on success.
                        mViewModel.applyAddCircle(dynamicStateEntity.getPublisherId());
                        break;
                    case R.id.tvAlreadyAddCircle:
                        // Leaving is offered only for circleType "1"; for any other type the tap
                        // does nothing.
                        if (dynamicStateEntity.getCircleType().equals("1")) { //普通圈
                            new ShowDialog().show3(getContext(), "确定要脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                                @Override
                                public void positive() {
                                    mViewModel.applyExitCircle(dynamicStateEntity.getPublisherId());
                                }

                                @Override
                                public void negative() {
                                }
                            });
                        }
                        break;
                    case R.id.ivOneImage:
                        Intent intent = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole file list is passed, serialised, and the viewer opens at index
                        // 0. The cast requires the list returned by getFile to be Serializable.
                        bundle.putSerializable("resourceDate", (Serializable) dynamicStateEntity.getFile());
                        intent.putExtras(bundle);
                        intent.putExtra("clickPosition", 0);
                        startActivity(intent);
                        break;
                    case R.id.ivLike: //点赞
                        LottieAnimationView view1 = (LottieAnimationView) view;
                        // Captured locally because dynamicStateEntity may be replaced by another
                        // tap before the animation ends. Old listeners are removed first, so each
                        // finished animation sends exactly one like request and not one per
                        // earlier tap.
                        DynamicListEntity likedEntity = dynamicStateEntity;
                        view1.removeAllAnimatorListeners();
                        view1.playAnimation();
                        view1.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                Log.d("执行次数哦", "执行");
                                gotoLikeDynamicStateList(likedEntity.getId());
                                ((LottieAnimationView) view).clearAnimation();
                                ((LottieAnimationView) view).removeAllAnimatorListeners();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });
                        break;
                    case R.id.ivLike2://点赞
                        // Sends the like request at once, without the animation.
                        gotoLikeDynamicStateList(dynamicStateEntity.getId());
                        break;
                    case R.id.ivShare: //分享
                        // Opens the share sheet and then reports the share for this entry's id.
                        ShareUtils.shareDynamic(getContext(), dynamicStateEntity);
                        DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());
                        break;
                }
            }
        });
    }

    /**
     * Sends one like request for the id. The server answers with the new state, where "1" means
     * liked, and the new count. Every entry with that id is updated and the whole list redrawn.
     * The analytics event is sent only when the result is a like.
     */
    private void gotoLikeDynamicStateList(String id) {
        HttpHelper.getInstance().create(ApiService.class).gotoLikeDynamicState(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
            @Override
            public void onSuccess(ReturnResult<DynamicLikeEntity> returnResult) {
                if (returnResult.isSuccess()) {
                    DynamicLikeEntity dynamicLikeEntity = returnResult.getData();
                    boolean isLike = dynamicLikeEntity.getLike().equals("1");
                    if (isLike) {
                        //用户主动点赞+1
                        MobclickAgent.onEvent(getContext(), "dynamic_onclick_like");
                    }
                    for (DynamicListEntity entity : dynamicStateList) {
                        if (entity.getId().equals(id)) {
                            entity.setLike(isLike);
                            entity.setLikeCount(dynamicLikeEntity.getLikeCount());
                        }
                    }
                    newsDynamicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String message, int code) {
            }
        });
    }

    /**
     * Binds the view built by the base class. The Unbinder is kept so onDestroyView can release
     * it.
     */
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
        // Pairs with the registration in initView. After this no events reach the fragment, and a
        // later registration gets the sticky events again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recommend;
    }

    /**
     * FeedListener callback from the adapter. Opens PhotoViewer on the given URIs at index i, uses
     * rv as the image container and loads each URL with Glide. The cast requires the host activity
     * to be an AppCompatActivity.
     */
    @Override
    public void onImageClick(RecyclerView rv, ArrayList<String> imageUris, int i) {
        LogUtil.d("dynamicList", "onImageClick:," + imageUris.size() + "," + i);
        PhotoViewer.INSTANCE.setData(imageUris)
                .setCurrentPage(i)
                .setImgContainer(rv)
                .setShowImageViewInterface((imageView, url) -> Glide.with(getActivity()).load(url).into(imageView))
                .start((AppCompatActivity) getActivity());
    }
}
