/*
 * Shows a paged feed of posts from the circle home page endpoint in a pull-to-refresh
 * RecyclerView, and keeps entries in step with like, comment, vote, join, follow and delete events
 * posted on EventBus. initView checks connectivity, builds the list in initUI, registers for
 * events and requests page 1. initGetHomePageCircleData is the loader every refresh path uses, and
 * the fields page and beforeId together form the cursor that pull-to-refresh, the retry button and
 * refresh events reset to 1 and null. dynamicStateList backs the adapter, so click positions index
 * straight into it. Like and membership requests patch matching entries in place and then notify
 * the adapter.
 */
package com.mimenia.network.homepage.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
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
import com.mimenia.network.homepage.HomePageViewModel;
import com.mimenia.network.homepage.bean.DynamicListEntity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.searchFind.adapter.HomePageCircleAdapter;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.DynamicShareUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.IToastImage;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.NetCheckUtil;
import com.mimenia.network.utils.ShareUtils;
import com.mimenia.network.utils.ToastUtil;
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
 * Fragment tied to HomePageViewModel through AbsLifecycleFragment. It implements FeedListener and
 * passes itself to the adapter constructor, and its onImageClick opens the photo viewer.
 */
public class CircleHomePageDynamicFragment extends AbsLifecycleFragment<HomePageViewModel> implements FeedListener {
    @BindView(R.id.ll_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    @BindView(R.id.rl_connet)
    RelativeLayout rlconnent;
    @BindView(R.id.tv_connet)
    Button tvconnent;
    private HomePageCircleAdapter homePageCircleAdapter;
    /**
     * Page number sent to the server, starting at 1. The success callback treats page 1 as a full
     * reload and any higher page as an append.
     */
    private int page = 1;
    /**
     * Batch size requested on every call. It is also the threshold for detecting the last page: a
     * batch shorter than this ends paging.
     */
    private int pageSize = 10;
    /**
     * Backing data for the adapter, which receives it through replaceData. Click callbacks read
     * their row from here by position, so its order must match the adapter's rows.
     */
    private List<DynamicListEntity> dynamicStateList = new ArrayList<>();
    /**
     * Row of the most recent child click. The join and exit callbacks read this field when their
     * response arrives; they do not capture the entity at request time.
     */
    private DynamicListEntity dynamicStateEntity;
    /**
     * Id of the last loaded entry, recorded after each successful non-empty load and sent with the
     * next request. Every reset to page 1 clears it to null.
     */
    private String beforeId;

    public CircleHomePageDynamicFragment() {
    }


    /**
     * Builds the fragment with an empty arguments bundle; nothing is read from it.
     */
    public static CircleHomePageDynamicFragment newInstance() {
        Bundle bundle = new Bundle();
        CircleHomePageDynamicFragment fragment = new CircleHomePageDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_homepage_circle;
    }


    /**
     * Order matters here. initUI must create the adapter before initGetHomePageCircleData runs,
     * because the load callback writes into that adapter. The offline panel is chosen before the
     * first request goes out.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvconnent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isConnect();
            }
        });
        // With no network, both the list and the empty view are hidden, and only the retry panel
        // shows. Its button calls isConnect.
        if (NetCheckUtil.checkNet(App.instance())) {
            rlconnent.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            rlconnent.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.GONE);
        }
        initUI();
        //注册EventBus
        EventBus.getDefault().register(this);
        // The first request is sent even when offline. If it fails, onFailure finishes the refresh
        // indicators and shows the error message.
        initGetHomePageCircleData(page, pageSize);
    }

    /**
     * When this tab becomes visible, it writes its own name into a shared static.
     * onRefreshHomepageFragmentDataEvent reacts only to events that carry that same string.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ParamsKeys.REFRESH_HOMEPAGE_RECORD = "CircleHomePageDynamicFragment";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomepageFragmentDataEvent(RefreshHomepageFragmentDataEvent event) {
        // Only refresh events aimed at this fragment by name reset the cursor and reload page 1.
        if (event.getRefreshPage().equals("CircleHomePageDynamicFragment")) {
            page = 1;
            beforeId = null;
            initGetHomePageCircleData(page, pageSize);
        }
    }

    /**
     * The adapter starts with an empty list, and rows arrive only through replaceData in the load
     * callback. Pull-to-refresh and load-more are both wired here.
     */
    private void initUI() {
        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        homePageCircleAdapter = new HomePageCircleAdapter(R.layout.item_homepage_circle, this, new ArrayList<>());

        rv.setAdapter(homePageCircleAdapter);


        homePageCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped row is read from dynamicStateList by the adapter position, so both
                // lists must hold the same entries.
                DynamicListEntity dynamicStateListDataEntity = dynamicStateList.get(position);
                // A row with type, circleType and dynamicSource all "2" and joinState "3" only
                // shows a toast and opens nothing. dynamicSource gets an empty check before
                // equals; the other getters are called without a null check.
                if (dynamicStateListDataEntity.getType().equals("2") && dynamicStateListDataEntity.getCircleType().equals("2") && dynamicStateListDataEntity.getJoinState().equals("3") && !TextUtils.isEmpty(dynamicStateListDataEntity.getDynamicSource()) && dynamicStateListDataEntity.getDynamicSource().equals("2")) {
                    IToastImage.show("加入圈子后才可查看");
                } else if (dynamicStateListDataEntity.getFile() != null && dynamicStateListDataEntity.getFile().size() != 0 && (dynamicStateListDataEntity.getFile().get(0)).getFileType().equals("2")) {
                    Intent intent = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                    intent.putExtra("dynamic_id", dynamicStateListDataEntity.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                    intent.putExtra("dynamic_id", dynamicStateListDataEntity.getId());
                    startActivity(intent);
                }
            }
        });
        homePageCircleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Stored in the field so that applyAddCircle and applyExitCircle can update this
                // entry when their responses arrive.
                dynamicStateEntity = dynamicStateList.get(position);
                // The same gate as the row click. For gated rows, only the publisher area and the
                // join button do anything: both open the paid circle introduction, and every other
                // child shows the toast.
                if (dynamicStateEntity.getType().equals("2") && !TextUtils.isEmpty(dynamicStateEntity.getDynamicSource()) && dynamicStateEntity.getDynamicSource().equals("2") && dynamicStateEntity.getCircleType().equals("2") && dynamicStateEntity.getJoinState().equals("3")) {
                    if (view.getId() == R.id.rlPublishInfo || view.getId() == R.id.tvAddCircle) {
                        Intent intent = new Intent(getContext(), PayCircleIntroduceActivity.class);
                        intent.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                        startActivity(intent);
                    } else {
                        IToastImage.show("加入圈子后才可查看");
                    }
                } else
                    switch (view.getId()) {
                        // The preview receives the whole file list and always opens at index 0.
                        case R.id.ivOneImage://点击图片预览
                            Intent intent = new Intent(getContext(), DynamicBigImgActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("resourceDate", (Serializable) dynamicStateEntity.getFile());
                            intent.putExtras(bundle);
                            intent.putExtra("clickPosition", 0);
                            startActivity(intent);
                            break;
                        // Opens the share flow, then reports the share for this post id through
                        // addDynamicStateComment.
                        case R.id.ivShare:
                            ShareUtils.shareDynamic(getContext(), dynamicStateEntity);
                            DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());
                            break;
                        case R.id.rlPublishInfo:
                            // For type "1", a publisher id equal to the logged-in user's id opens
                            // the user's own center without extras. Any other id opens the visitor
                            // view for that person.
                            if (dynamicStateEntity.getType().equals("1")) {
                                if (StaticMembers.USER_ID.equals(dynamicStateEntity.getPublisherId())) {
                                    Intent intent1 = new Intent(getContext(), MineCenterVisitorActivity.class);
                                    startActivity(intent1);
                                } else {
                                    Intent intent1 = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                                    intent1.putExtra("personal_id", dynamicStateEntity.getPublisherId());
                                    startActivity(intent1);
                                }
                            } else if (dynamicStateEntity.getType().equals("2")) {
                                Intent intent1 = new Intent(getContext(), CircleHomepageV2Activity.class);
                                intent1.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                                startActivity(intent1);
                            }
                            break;
                        // Type "2" rows open the introduction page with the publisher id as
                        // circle_id and break out early. Other types send a join request straight
                        // away through applyAddCircle.
                        case R.id.tvAddCircle:
                            if (dynamicStateEntity.getType().equals("2")) {
                                Intent intent1 = new Intent(getContext(), PayCircleIntroduceActivity.class);
                                intent1.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                                startActivity(intent1);
                                break;
                            } else {
                                applyAddCircle(dynamicStateEntity.getPublisherId());
                            }


                            break;
                        // Only circleType "1" offers leaving, and only after the user confirms in
                        // the dialog. Other circle types ignore the tap.
                        case R.id.tvAlreadyAddCircle:
                            if (dynamicStateEntity.getCircleType().equals("1")) {
                                new ShowDialog().show3(getContext(), "确定要脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                                    @Override
                                    public void positive() {
                                        applyExitCircle(dynamicStateEntity.getPublisherId());
                                    }

                                    @Override
                                    public void negative() {

                                    }
                                });
                            }
                            break;
                        // Old listeners are removed before the animation plays so repeated taps do
                        // not stack callbacks. The post id is captured now, so the request targets
                        // the tapped post even if dynamicStateEntity changes later.
                        case R.id.ivLike:
                            LottieAnimationView view1 = (LottieAnimationView) view;
                            String likeId = dynamicStateEntity.getId();
                            view1.removeAllAnimatorListeners();
                            view1.playAnimation();
                            view1.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    Log.d("执行次数哦", "执行");
                                    // The like request goes out only when the animation ends. The
                                    // listener then removes itself, so each tap triggers at most
                                    // one request.
                                    gotoLikeDynamicStateList(likeId);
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
                        // The second like control sends the request at once, with no animation.
                        case R.id.ivLike2:
                            gotoLikeDynamicStateList(dynamicStateEntity.getId());
                            break;
                    }
            }
        });
        // A short batch disables load-more, so pull-to-refresh turns it back on before reloading
        // page 1 with a cleared cursor.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smartRefresh.setEnableLoadMore(true);
                page = 1;
                beforeId = null;
                initGetHomePageCircleData(page, pageSize);
            }
        });
        // Load-more keeps beforeId from the last successful load and only advances the page
        // number.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initGetHomePageCircleData(page, pageSize);
            }
        });

    }

    /**
     * Sends a like request and applies the server's answer rather than flipping the local flag. A
     * like value of "1" marks the post liked and logs an analytics event; any other value marks it
     * unliked. Every entry with this id gets the new state and count, then all rows redraw.
     * Failures are ignored.
     */
    private void gotoLikeDynamicStateList(String id) {
        HttpHelper.getInstance().create(ApiService.class).gotoLikeDynamicState(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicLikeEntity> dynamicLikeEntityReturnResult) {
                        if (dynamicLikeEntityReturnResult.isSuccess()) {
                            DynamicLikeEntity dynamicLikeEntity = dynamicLikeEntityReturnResult.getData();
                            boolean isLike = dynamicLikeEntity.getLike().equals("1");
                            if (isLike) {
                                MobclickAgent.onEvent(getContext(), "dynamic_onclick_like");
                            }
                            for (DynamicListEntity entity : dynamicStateList) {
                                if (entity.getId().equals(id)) {
                                    entity.setLike(isLike);
                                    entity.setLikeCount(dynamicLikeEntity.getLikeCount());
                                }
                            }
                            homePageCircleAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    /**
     * On success, sets joinState "3" on the clicked entry and on every type "2" entry with the
     * same publisher id, because posts from one circle share its membership state. For example,
     * three posts from one circle all change together.
     */
    private void applyExitCircle(String publisherId) {
        HttpHelper.getInstance().create(ApiService.class).applyExitCircle(StaticMembers.TOKEN, publisherId).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        if (returnResult.isSuccess()) {
                            dynamicStateEntity.setJoinState("3");
                            for (int i = 0; i < dynamicStateList.size(); i++) {
                                if (dynamicStateList.get(i).getType().equals("2") && dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                    dynamicStateList.get(i).setJoinState("3");
                                }
                            }
                            homePageCircleAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });

    }

    /**
     * On success, shows the pending-approval toast and sets joinState "2" on every type "2" entry
     * from that circle. When the result is not successful, only the code apply_limit shows the
     * server's message; other codes stay silent, as do network failures.
     */
    private void applyAddCircle(String publisherId) {
        HttpHelper.getInstance().create(ApiService.class).applyAddCircle(StaticMembers.TOKEN, publisherId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        if (returnResult.isSuccess()) {
                            IToast.show("申请加入圈子成功，等待管理员审核");
                            dynamicStateEntity.setJoinState("2");
                            for (int i = 0; i < dynamicStateList.size(); i++) {
                                if (dynamicStateList.get(i).getType().equals("2") && dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                    dynamicStateList.get(i).setJoinState("2");
                                }
                            }
                            homePageCircleAdapter.notifyDataSetChanged();
                        } else {
                            if (returnResult.getCode().equals("apply_limit"))
                                IToast.show(returnResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });

    }


    /**
     * Starts analytics page tracking before the lifecycle call; onPause ends it under the same
     * page name.
     */
    @Override
    public void onResume() {
        MobclickAgent.onPageStart("RecommendFragment");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("RecommendFragment");
        super.onPause();
    }

    /**
     * Requests news feed data through the view model using the current beforeId. Unlike
     * initGetHomePageCircleData, it handles no response here.
     */
    private void initGetRecommendData(int page, int pageSize) {
        mViewModel.getNewsDynamicData(page, pageSize, beforeId);
    }

    /**
     * 有关企业页面个人数据改变发生变化时----动态页面刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalFeedChangedEvent(OnPersonalFeedChangedEvent event) {
        // Resets paging like a pull-to-refresh and reloads the circle feed.
        page = 1;
        beforeId = null;
        initGetHomePageCircleData(page, pageSize);
    }

    /**
     * 监听投票更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListVoteStatuEnent(UpdateListVoteStatuEnent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            // Only a post that is still unvoted is refetched, and the first match ends the search.
            // The post is captured when the request is made and located again when the response
            // arrives.
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId()) && !dynamicStateList.get(i).getVoting().isIsVote()) {
                // The entry is captured by reference so that it can be located again by indexOf
                // once the details arrive, even if rows have shifted in the meantime.
                DynamicListEntity target = dynamicStateList.get(i);
                RxSubscriber subscriber = HttpHelper.getInstance().create(ApiService.class).getDynamicStateDetails(StaticMembers.TOKEN, event.getDynamicId())
                        .compose(RxSchedulers.<ReturnResult<DynamicStateDetailsV2Entity>>io_main()).subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                            @Override
                            public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> returnResult) {
                                if (returnResult.isSuccess()) {
                                    DynamicStateDetailsV2Entity dynamicStateDetailsV2Entity = returnResult.getData();
                                    int targetIndex = dynamicStateList.indexOf(target);
                                    // If a reload or deletion has removed the entry by the time
                                    // the response arrives, indexOf returns -1 and the response is
                                    // dropped.
                                    if (targetIndex < 0) {
                                        return;
                                    }
                                    dynamicStateList.get(targetIndex).setVoting(dynamicStateDetailsV2Entity.getVoting());
                                    // Only the vote data is copied over, and only that one row
                                    // redraws.
                                    homePageCircleAdapter.notifyItemChanged(targetIndex);
                                }
                            }

                            @Override
                            public void onFailure(String msg, int code) {

                            }
                        });
                return;
            }
        }
    }


    /**
     * 监听动态评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeCommentEvent(UpdateListLikeCommentEvent event) {
        // Refetches the post's details for the first entry whose id matches. The response then
        // replaces that entry's comments and comment count.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                DynamicListEntity target = dynamicStateList.get(i);
                RxSubscriber subscriber = HttpHelper.getInstance().create(ApiService.class).getDynamicStateDetails(StaticMembers.TOKEN, event.getDynamicId())
                        .compose(RxSchedulers.<ReturnResult<DynamicStateDetailsV2Entity>>io_main()).subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                            @Override
                            public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> returnResult) {
                                if (returnResult.isSuccess()) {
                                    DynamicStateDetailsV2Entity dynamicStateDetailsV2Entity = returnResult.getData();
                                    // The entry is found again by reference, since the list may
                                    // have changed while the request was in flight; if it is gone,
                                    // nothing is updated.
                                    int targetIndex = dynamicStateList.indexOf(target);
                                    if (targetIndex < 0) {
                                        return;
                                    }
                                    dynamicStateList.get(targetIndex).setComments(dynamicStateDetailsV2Entity.getComments());
                                    dynamicStateList.get(targetIndex).setCommentCount(dynamicStateDetailsV2Entity.getCommentCount());
                                    homePageCircleAdapter.notifyItemChanged(targetIndex);
                                }
                            }

                            @Override
                            public void onFailure(String msg, int code) {

                            }
                        });
                // Stops at the first match, so at most one details request is sent per event.
                return;
            }
        }
    }


    /**
     * 删除动态后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDeleteDynamicSuccessEvent(DeleteDynamicSuccessEvent event) {
        // The subscription is sticky, so a deletion posted before registration is delivered during
        // register in initView. Each entry whose id matches is removed from the list. replaceData
        // then hands the adapter the whole list, and all rows redraw from it.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getId())) {
                dynamicStateList.remove(i);
            }
            homePageCircleAdapter.notifyItemChanged(i);
        }
        homePageCircleAdapter.replaceData(dynamicStateList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent event) {
        // Applies the like state and count carried by the event, with no network call. Only the
        // first matching row changes and redraws.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setLike(event.isLike());
                dynamicStateList.get(i).setLikeCount(event.getLikeCount());
                homePageCircleAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCircleSuccess(AddCircleSuccessEvent event) {
        // After a successful join elsewhere, every type "2" entry from that circle gets joinState
        // "1", then all rows redraw.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getType().equals("2") && dynamicStateList.get(i).getPublisherId().equals(event.getCircleId())) {
                dynamicStateList.get(i).setJoinState("1");
            }
        }
        homePageCircleAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAttentionEvent(UpdateListLikeAttentionEvent event) {
        // The event's id is compared with each entry's publisher id, with no type check. Every
        // post by that publisher gets attentionState "1" when followed and "0" otherwise.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getPublisherId().equals(event.getDynamicId())) {
                if (event.isAttention()) {
                    dynamicStateList.get(i).setAttentionState("1");
                } else {
                    dynamicStateList.get(i).setAttentionState("0");
                }
            }
        }
        homePageCircleAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateListLikeAddCircleEvent(UpdateListLikeAddCircleEvent event) {
        // Sticky like the delete handler, so a state posted before registration still arrives.
        // Every entry whose publisher id matches gets joinState "2" when the event reports joining
        // and "3" otherwise.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getPublisherId().equals(event.getDynamicId())) {
                if (event.isAddCircle()) {
                    dynamicStateList.get(i).setJoinState("2");
                } else {
                    dynamicStateList.get(i).setJoinState("3");
                }

            }
        }
        homePageCircleAdapter.notifyDataSetChanged();

    }

    /**
     * Handler for the retry button. With a network, or offline but with entries already loaded, it
     * hides the retry panel, re-enables load-more and reloads page 1 with a cleared cursor. Only
     * offline with an empty list does it keep the retry panel showing and a timeout toast. The
     * refresh layout is made visible again only after a successful load.
     */
    public void isConnect() {
        if (NetCheckUtil.checkNet(App.instance())) {
            rlconnent.setVisibility(View.GONE);
            smartRefresh.setEnableLoadMore(true);
            page = 1;
            beforeId = null;
            initGetHomePageCircleData(page, pageSize);
        } else {
            if (dynamicStateList.size() > 0) {
                rlconnent.setVisibility(View.GONE);
                smartRefresh.setEnableLoadMore(true);
                page = 1;
                beforeId = null;
                initGetHomePageCircleData(page, pageSize);
            } else {
                rlEmpty.setVisibility(View.GONE);
                rlconnent.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                IToast.show("网络连接超时");
            }
        }
    }

    /**
     * The page parameter shadows the field, and every caller passes the field. beforeId is always
     * read from the field when the request is built.
     */
    private void initGetHomePageCircleData(int page, int pageSize) {
        HttpHelper.getInstance().create(ApiService.class).getHomePageCircleData(StaticMembers.TOKEN, String.valueOf(page), String.valueOf(pageSize), beforeId).
                compose(RxSchedulers.<ReturnResult<List<DynamicListEntity>>>io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<DynamicListEntity>>>() {
            @Override
            public void onSuccess(ReturnResult<List<DynamicListEntity>> returnResult) {
                if (returnResult.isSuccess()) {
                    // A successful response hides the retry panel, so a later load recovers the
                    // screen after an offline start.
                    rlconnent.setVisibility(View.GONE);
                    smartRefresh.setVisibility(View.VISIBLE);
                    List<DynamicListEntity> dynamicStateListDataEntities = returnResult.getData();
                    // Page 1 replaces the list and scrolls back to the top. The footer is removed
                    // because a new short batch may add it again below.
                    if (page == 1) {
                        dynamicStateList.clear();
                        dynamicStateList.addAll(dynamicStateListDataEntities);
                        homePageCircleAdapter.removeAllFooterView();
                        rv.scrollToPosition(0);
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore(true);
                    } else {
                        // An append happens only when the batch is non-empty and its last entry
                        // differs from the list's current last entry. This way a page returned
                        // twice is not appended twice. For example, if the list ends with post X
                        // and the batch also ends with X, the whole batch is skipped.
                        if (dynamicStateListDataEntities.size() > 0 && !dynamicStateList.get(dynamicStateList.size() - 1).equals(dynamicStateListDataEntities.get(dynamicStateListDataEntities.size() - 1))) {
                            dynamicStateList.addAll(dynamicStateListDataEntities);
                        }
                        smartRefresh.finishLoadMore(true);
                    }

                    // A batch shorter than pageSize marks the end. The footer is removed first so
                    // it appears only once, and load-more stays disabled until a pull-to-refresh or retry
                    // turns it back on. With pageSize 10, a batch of 7 ends paging, while a batch
                    // of exactly 10 keeps it open even if nothing follows.
                    if (dynamicStateListDataEntities.size() < pageSize) {
                        homePageCircleAdapter.removeAllFooterView();
                        homePageCircleAdapter.addFooterView(createFooterView());
                        smartRefresh.setEnableLoadMore(false);
                    }
                    // After a successful non-empty result, the last entry's id becomes the cursor
                    // for the next load-more. An empty list shows the empty view and leaves
                    // beforeId unchanged.
                    if (dynamicStateList.size() > 0) {
                        homePageCircleAdapter.replaceData(dynamicStateList);
                        rv.setVisibility(View.VISIBLE);
                        rlEmpty.setVisibility(View.GONE);
                        beforeId = dynamicStateList.get(dynamicStateList.size() - 1).getId();
                    } else {
                        rv.setVisibility(View.GONE);
                        rlEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Of the unsuccessful result codes, only USER_NOT_LOGIN is handled: it shows
                    // the server message and logs the user out.
                    if (returnResult.getCode().equals("USER_NOT_LOGIN")) {
                        ToastUtil.errorShortToast(returnResult.getMessage());
                        AppUtils.exitLogin(getActivity());
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Both indicators are finished with a failure flag, so a stuck refresh or
                // load-more spinner stops.
                smartRefresh.finishRefresh(false);
                smartRefresh.finishLoadMore(false);
                ToastUtil.errorShortToast(msg);
            }
        });
    }

    private View createFooterView() {
        // Inflated against the RecyclerView for its layout params but not attached, because
        // addFooterView attaches it.
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.footer_show_dynamic_num, rv, false);
        return footer;
    }

    @Override
    public void onImageClick(RecyclerView rv, ArrayList<String> imageUris, int index) {
        // Opens the photo viewer on the tapped index with the given URIs. The RecyclerView serves
        // as the image container, and Glide loads each URL into the viewer's image views.
        LogUtil.d("dynamicList", "onImageClick:," + imageUris.size() + "," + index);
        PhotoViewer.INSTANCE
                .setData(imageUris)
                .setCurrentPage(index)
                .setImgContainer(rv)
                .setShowImageViewInterface((imageView, url) -> {
                    Glide.with(getActivity()).load(url).into(imageView);
                })
                .start(((AppCompatActivity) getActivity()));
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView. EventBus rejects registering the same
        // subscriber twice, so a recreated view would fail if this were skipped.
        EventBus.getDefault().unregister(this);
    }
}
