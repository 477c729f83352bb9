/*
 * Shows one category of the homepage feed as a paged list with pull-to-refresh and load-more, and
 * handles taps on its rows. The category entity arrives through the fragment arguments. initView
 * wires the list and EventBus and requests page 1, and every list load goes through
 * initChoicenessDynamicData, which writes into dynamicStateList and then hands that list to the
 * adapter. dynamicStateList is the shared state: tap handlers, network callbacks and EventBus
 * subscribers find rows in it, change their fields and then notify the adapter. Paging state lives
 * in page, beforeId and refresh, which the refresh, load-more, retry and event paths reset before
 * each request.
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
import android.widget.Button;
import android.widget.RelativeLayout;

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
import com.mimenia.network.homepage.adapter.ChoicenessDynamicListAdapter;
import com.mimenia.network.homepage.bean.ChoicenessClassifyEntity;
import com.mimenia.network.homepage.bean.DynamicListEntity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.personalCenter.bean.AttentionMeCount;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements FeedListener so that image taps inside a row, reported by the adapter that receives
 * this fragment, come back to onImageClick.
 */
public class ChoicenessDynamicListFragment extends AbsLifecycleFragment<HomePageViewModel> implements FeedListener {

    /**
     * initView, initUI and the network callbacks dereference these views, so they must be bound
     * before initView runs.
     */
    RelativeLayout rlconnent;
    Button tvconnent;
    RecyclerView rv;
    SmartRefreshLayout smartRefresh;
    RelativeLayout rlEmpty;
    Unbinder unbinder;

    /**
     * One-based number of the page being requested. Load-more increments it, the reset paths set
     * it to 1, and a failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Requested page size. It is also the threshold below which a response is treated as the last
     * page.
     */
    private int pageSize = 10;
    private ChoicenessDynamicListAdapter choicenessDynamicListAdapter;
    /**
     * Backing list for the adapter. Responses are merged here and then passed to replaceData, and
     * row lookups by position or by id read this list.
     */
    private List<DynamicListEntity> dynamicStateList = new ArrayList<>();
    private DynamicListEntity dynamicStateEntity;
    /**
     * Category shown by this fragment. Its id filters the feed request, and its name is matched
     * against refresh events and sent with the analytics events.
     */
    private ChoicenessClassifyEntity choicenessClassifyEntity;
    /**
     * Cursor sent with each list request: the id of the last row loaded so far, or null after any
     * reset to page 1.
     */
    private String beforeId;
    /**
     * Refresh flag forwarded to the server: "1" for a pull-to-refresh or a matching refresh event,
     * and empty otherwise.
     */
    private String refresh = "";

    /**
     * Stores the category under the argument key that initView and setUserVisibleHint read back,
     * so it survives the fragment being recreated from its arguments.
     */
    public static ChoicenessDynamicListFragment newInstance(ChoicenessClassifyEntity choicenessClassifyEntity) {
        Bundle args = new Bundle();
        args.putSerializable("ChoicenessClassifyEntity", choicenessClassifyEntity);
        ChoicenessDynamicListFragment fragment = new ChoicenessDynamicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_choicenss_dynamic_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Read before initUI and the first request, because initChoicenessDynamicData uses the
        // category id.
        choicenessClassifyEntity = (ChoicenessClassifyEntity) getArguments().getSerializable("ChoicenessClassifyEntity");
        tvconnent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isConnect();
            }
        });
        // An offline start hides the list and the empty view and shows the retry panel. The first
        // request below is still sent, and if it succeeds its callback hides the panel again.
        if (NetCheckUtil.checkNet(App.instance())) {
            rlconnent.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            rlconnent.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.GONE);
        }
        initUI();
        // Registered here and unregistered in onDestroyView. Sticky delete and circle events posted
        // before this point are delivered during register, after the adapter exists.
        EventBus.getDefault().register(this);
        // Initial load: page 1 with no refresh flag and no cursor, since beforeId is still null.
        refresh = "";
        initChoicenessDynamicData(page, pageSize, "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the page becomes visible. The argument is read again here instead of
        // relying on the field, so this works even if initView has not run yet.
        if (isVisibleToUser) {
            choicenessClassifyEntity = (ChoicenessClassifyEntity) getArguments().getSerializable("ChoicenessClassifyEntity");
            // Publishes the name of the visible category to a shared static field.
            ParamsKeys.REFRESH_HOMEPAGE_RECORD = choicenessClassifyEntity.getName();
            Map<String, String> map = new HashMap<>();
            map.put("choiceness_type", choicenessClassifyEntity.getName());//动态类型
            // Sends two analytics events each time the page becomes visible: one carrying the
            // category name, and one named by the category's own point value.
            MobclickAgent.onEvent(getContext(), "choiceness_list", map);
            MobclickAgent.onEvent(getContext(), choicenessClassifyEntity.getPoint());
        }
    }

    private void initUI() {
        // Vertical linear list. Fixed size tells RecyclerView that adapter changes do not change
        // the size of the RecyclerView itself.
        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);

        // The adapter starts empty and receives this fragment as its FeedListener. Rows arrive
        // later through replaceData.
        choicenessDynamicListAdapter = new ChoicenessDynamicListAdapter(R.layout.item_choiceness_dynamic_list, this, new ArrayList<>());
        rv.setAdapter(choicenessDynamicListAdapter);


        choicenessDynamicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i is used directly as an index into dynamicStateList. No header view is
                // added here, so adapter positions and list indexes line up.
                DynamicListEntity dynamicListEntity = dynamicStateList.get(i);
                // Rows with type "2", circleType "2" and joinState "3" are locked: a toast is
                // shown and no detail screen opens.
                if (dynamicListEntity.getType().equals("2") && dynamicListEntity.getCircleType().equals("2") && dynamicListEntity.getJoinState().equals("3")) {
                    IToastImage.show("加入圈子后才可查看");
                } else {
                    // The first attached file picks the screen. A fileType of "2" opens the video
                    // detail; any other type, or no files at all, opens the regular detail. Both
                    // screens receive only the row id.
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
            }
        });

        choicenessDynamicListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped row is kept in dynamicStateEntity. The follow and circle
                // callbacks below update that field when their response arrives, so they act on
                // whichever row was tapped most recently. Like responses find their row by id.
                dynamicStateEntity = dynamicStateList.get(i);
                // On locked rows only the publisher block and the join button respond. Both open
                // the paid-circle introduction with publisherId as circle_id; any other child
                // shows the toast.
                if (dynamicStateEntity.getType().equals("2") && dynamicStateEntity.getCircleType().equals("2") && dynamicStateEntity.getJoinState().equals("3")) {
                    if (view.getId() == R.id.rlPublishInfo || view.getId() == R.id.tvAddCircle) {
                        Intent intent = new Intent(getContext(), PayCircleIntroduceActivity.class);
                        intent.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                        startActivity(intent);
                    } else {
                        IToastImage.show("加入圈子后才可查看");
                    }
                } else {
                    switch (view.getId()) {
                        case R.id.tvAddCircle://加入圈子
                            // Sends a join request. Its callback marks matching circle rows with
                            // joinState "2".
                            applyAddCircle(dynamicStateEntity.getPublisherId());
                            break;
                        case R.id.tvAlreadyAddCircle://退出圈子
                            // Leaving asks for confirmation only when circleType is "1". For other
                            // circle types the tap does nothing.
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
                        case R.id.tvAddAttention://关注
                            addAttention(dynamicStateEntity.getPublisherId());
                            break;
                        case R.id.tvAlreadyAttention://已关注
                            // Unfollowing is confirmed through a dialog, while following sends its
                            // request at once.
                            new ShowDialog().show3(getContext(), "确定不再关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                                @Override
                                public void positive() {
                                    cancelAttention(dynamicStateEntity.getPublisherId());
                                }

                                @Override
                                public void negative() {

                                }
                            });
                            break;
                        case R.id.rlPublishInfo://头像（我的，圈子，访客）
                            // Type "1" rows open a person page, which is the own-profile screen
                            // when the publisher is the signed-in user. Type "2" rows open the
                            // circle homepage with publisherId as circle_id. Other types do
                            // nothing.
                            if (dynamicStateEntity.getType().equals("1")) {
                                if (StaticMembers.USER_ID.equals(dynamicStateEntity.getPublisherId())) {
                                    Intent intent = new Intent(getContext(), MineCenterVisitorActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                                    intent.putExtra("personal_id", dynamicStateEntity.getPublisherId());
                                    startActivity(intent);
                                }
                            } else if (dynamicStateEntity.getType().equals("2")) {
                                Intent intent = new Intent(getContext(), CircleHomepageV2Activity.class);
                                intent.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                                startActivity(intent);
                            }
                            break;
                        case R.id.ivOneImage://一张图片

                            // Passes the whole file list and starts the viewer at index 0, since
                            // this view shows a single image.
                            Intent intent = new Intent(getContext(), DynamicBigImgActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("resourceDate", (Serializable) dynamicStateEntity.getFile());
                            intent.putExtras(bundle);
                            intent.putExtra("clickPosition", 0);
                            startActivity(intent);
                            break;
                        case R.id.ivLike://点赞，切换成点赞
                            // The like request is sent only when the animation ends. Earlier
                            // listeners are removed before a new one is added, so a second tap does
                            // not stack a second listener and send the request twice.
                            LottieAnimationView ivLike = (LottieAnimationView) view;
                            // The id is captured now, so the request uses the tapped row even if
                            // another tap changes dynamicStateEntity before the animation ends.
                            String likeId = dynamicStateEntity.getId();
                            ivLike.removeAllAnimatorListeners();
                            ivLike.playAnimation();
                            ivLike.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    Log.d("执行次数哦", "执行");
                                    gotoLikeDynamicStateList(likeId);
                                    // Listeners are dropped after firing, so replaying the
                                    // animation later does not send this request again.
                                    ivLike.clearAnimation();
                                    ivLike.removeAllAnimatorListeners();
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            break;
                        case R.id.ivLike2://点赞，切换成点赞
                            // The second like control sends the request at once, without an
                            // animation.
                            gotoLikeDynamicStateList(dynamicStateEntity.getId());
                            break;
                        case R.id.ivShare://分享
                            // Both calls use the same row. The second is made right after starting
                            // the share and does not wait for the share to finish.
                            ShareUtils.shareDynamic(getContext(), dynamicStateEntity);
                            DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());
                            break;
                    }
                }
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is re-enabled because a short page may have turned it off. The cursor
                // is cleared so that page 1 starts from the top of the feed.
                smartRefresh.setEnableLoadMore(true);
                page = 1;
                beforeId = null;
                refresh = "1";
                initChoicenessDynamicData(page, pageSize, refresh);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page keeps the beforeId from the last successful load as its cursor. If
                // the request fails, onFailure rolls page back.
                page = page + 1;
                refresh = "";
                initChoicenessDynamicData(page, pageSize, refresh);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalFeedChangedEvent(OnPersonalFeedChangedEvent event) {
        // Reloads page 1 with a cleared cursor and no refresh flag, whichever category the change
        // came from.
        page = 1;
        beforeId = null;
        refresh = "";
        initChoicenessDynamicData(page, pageSize, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomepageFragmentDataEvent(RefreshHomepageFragmentDataEvent event) {
        // Only the fragment whose category name equals the event's page reloads. It sends refresh
        // "1", just as a pull-to-refresh does.
        if (event.getRefreshPage().equals(choicenessClassifyEntity.getName())) {
            page = 1;
            beforeId = null;
            refresh = "1";
            initChoicenessDynamicData(page, pageSize, refresh);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListVoteStatuEnent(UpdateListVoteStatuEnent updateListVoteStatuEnent) {
        // A detail fetch starts for the first matching row that is not yet voted, and the method
        // then returns. Matching rows that are already voted are skipped.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if ((dynamicStateList.get(i).getId().equals(updateListVoteStatuEnent.getDynamicId()))) {
                if (!dynamicStateList.get(i).getVoting().isIsVote()) {
                    // The row object is kept rather than its index, because the list can be
                    // reloaded before the response arrives.
                    DynamicListEntity target = dynamicStateList.get(i);
                    RxSubscriber subscriber = HttpHelper.getInstance().create(ApiService.class).getDynamicStateDetails(StaticMembers.TOKEN, updateListVoteStatuEnent.getDynamicId())
                            .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                                @Override
                                public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> dynamicStateDetailsV2EntityReturnResult) {
                                    if (dynamicStateDetailsV2EntityReturnResult.isSuccess()) {
                                        DynamicStateDetailsV2Entity dynamicStateDetail = dynamicStateDetailsV2EntityReturnResult.getData();
                                        // The position is looked up again when the response
                                        // arrives. A row that is no longer in the list is ignored,
                                        // so a late response after a refresh changes nothing.
                                        int targetIndex = dynamicStateList.indexOf(target);
                                        if (targetIndex < 0) {
                                            return;
                                        }
                                        dynamicStateList.get(targetIndex).setVoting(dynamicStateDetail.getVoting());
                                        choicenessDynamicListAdapter.notifyItemChanged(targetIndex);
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
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeCommentEvent(UpdateListLikeCommentEvent listLikeCommentEvent) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(listLikeCommentEvent.getDynamicId())) {
                // The comment count from the event is applied at once. The detail fetch then
                // replaces both the comment list and the count with the server's values.
                dynamicStateList.get(i).setCommentCount(listLikeCommentEvent.getCommentNum());
                DynamicListEntity target = dynamicStateList.get(i);
                RxSubscriber subscriber = HttpHelper.getInstance().create(ApiService.class).getDynamicStateDetails(StaticMembers.TOKEN, listLikeCommentEvent.getDynamicId())
                        .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                            @Override
                            public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> dynamicStateDetailsV2EntityReturnResult) {
                                if (dynamicStateDetailsV2EntityReturnResult.isSuccess()) {
                                    DynamicStateDetailsV2Entity dynamicStateDetail = dynamicStateDetailsV2EntityReturnResult.getData();
                                    // Same re-lookup as in the vote handler: a row that has left
                                    // the list is skipped.
                                    int targetIndex = dynamicStateList.indexOf(target);
                                    if (targetIndex < 0) {
                                        return;
                                    }
                                    dynamicStateList.get(targetIndex).setComments(dynamicStateDetail.getComments());
                                    dynamicStateList.get(targetIndex).setCommentCount(dynamicStateDetail.getCommentCount());
                                    choicenessDynamicListAdapter.notifyItemChanged(targetIndex);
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

    //删除我的动态
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeleteDynamicSuccessEvent(DeleteDynamicSuccessEvent deleteDynamicSuccessEvent) {
        // Rows whose id matches the deleted id are removed from the list. After the loop,
        // replaceData hands the changed list to the adapter so that rows and positions agree
        // again.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(deleteDynamicSuccessEvent.getId())) {
                dynamicStateList.remove(i);
            }
            choicenessDynamicListAdapter.notifyItemChanged(i);
        }
        choicenessDynamicListAdapter.replaceData(dynamicStateList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent event) {
        // Copies the like state and count from the event into the first matching row and redraws
        // only that row.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setLike(event.isLike());
                dynamicStateList.get(i).setLikeCount(event.getLikeCount());
                choicenessDynamicListAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    //成功加入圈子
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCircleSuccess(AddCircleSuccessEvent addCircleSuccessEvent) {
        // Each circle row (type "2") whose publisherId equals the event's circle id gets joinState
        // "1". The whole list is redrawn because several rows can match.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getType().equals("2") && dynamicStateList.get(i).getPublisherId().equals(addCircleSuccessEvent.getCircleId())) {
                dynamicStateList.get(i).setJoinState("1");
            }
        }
        choicenessDynamicListAdapter.notifyDataSetChanged();
    }

    //关注用户后
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAttentionEvent(UpdateListLikeAttentionEvent updateListLikeAttentionEvent) {
        // The event's getDynamicId value is compared with publisherId, so each row by that
        // publisher, of any type, takes the new attention state: "1" when followed and "0"
        // otherwise.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getPublisherId().equals(updateListLikeAttentionEvent.getDynamicId())) {
                if (updateListLikeAttentionEvent.isAttention()) {
                    dynamicStateList.get(i).setAttentionState("1");
                } else {
                    dynamicStateList.get(i).setAttentionState("0");
                }
            }
        }
        choicenessDynamicListAdapter.notifyDataSetChanged();
    }

    //加入或退出圈子
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAddCircleEvent(UpdateListLikeAddCircleEvent updateListLikeAddCircleEvent) {
        // Sticky, like the delete event. Rows whose publisherId matches get joinState "2" when the
        // event reports joining and "3" when it reports leaving. Unlike the join-success handler,
        // the row type is not checked.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getPublisherId().equals(updateListLikeAddCircleEvent.getDynamicId())) {
                if (updateListLikeAddCircleEvent.isAddCircle()) {
                    dynamicStateList.get(i).setJoinState("2");
                } else {
                    dynamicStateList.get(i).setJoinState("3");
                }
            }
        }
        choicenessDynamicListAdapter.notifyDataSetChanged();
    }

    /**
     * 点赞
     */
    private void gotoLikeDynamicStateList(String dynamicId) {
        // The server decides the new state. The same call serves taps on liked and unliked rows,
        // and the like value and count in the response are written back to the row.
        HttpHelper.getInstance().create(ApiService.class).gotoLikeDynamicState(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
            @Override
            public void onSuccess(ReturnResult<DynamicLikeEntity> dynamicLikeEntityReturnResult) {
                if (dynamicLikeEntityReturnResult.isSuccess()) {
                    DynamicLikeEntity dynamicLikeEntity = dynamicLikeEntityReturnResult.getData();
                    DynamicListEntity likedEntity = null;
                    // The row is found by id when the response arrives, not by position, so
                    // changes to the list in the meantime do no harm. If the row is gone, the
                    // response is dropped.
                    for (DynamicListEntity item : dynamicStateList) {
                        if (item.getId().equals(dynamicId)) {
                            likedEntity = item;
                            break;
                        }
                    }
                    if (likedEntity == null) {
                        return;
                    }
                    if (dynamicLikeEntity.getLike().equals("1")) {
                        // The analytics event is sent only for a like, not for an unlike.
                        MobclickAgent.onEvent(getContext(), "dynamic_onclick_like");
                        likedEntity.setLike(true);
                        likedEntity.setLikeCount(dynamicLikeEntity.getLikeCount());
                    } else {
                        likedEntity.setLike(false);
                        likedEntity.setLikeCount(dynamicLikeEntity.getLikeCount());
                    }
                    choicenessDynamicListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }


    /**
     * 取消关注
     */
    private void cancelAttention(String publisherId) {
        // On success the tapped row, and each other type "1" row by the same publisher, is set to
        // attention "0". An unsuccessful result shows the server message.
        HttpHelper.getInstance().create(ApiService.class).cancelAttention(StaticMembers.TOKEN, publisherId).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> attentionMeCountReturnResult) {
                        if (attentionMeCountReturnResult.isSuccess()) {
                            dynamicStateEntity.setAttentionState("0");
                            for (int i = 0; i < dynamicStateList.size(); i++) {
                                if (dynamicStateList.get(i).getType().equals("1")) {
                                    if (dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                        dynamicStateList.get(i).setAttentionState("0");
                                    }
                                }
                            }
                            choicenessDynamicListAdapter.notifyDataSetChanged();
                        } else {
                            IToast.show(attentionMeCountReturnResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    /**
     * 关注
     */
    private void addAttention(String publisherId) {
        // Mirrors cancelAttention with state "1". Among unsuccessful results, only the
        // attention_is_exists code shows its message; the others are silent.
        HttpHelper.getInstance().create(ApiService.class).addAttention(StaticMembers.TOKEN, publisherId).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> attentionMeCountReturnResult) {
                        if (attentionMeCountReturnResult.isSuccess()) {
                            MobclickAgent.onEvent(getContext(), "personal_attention_onclick");
                            dynamicStateEntity.setAttentionState("1");
                            for (int i = 0; i < dynamicStateList.size(); i++) {
                                if (dynamicStateList.get(i).getType().equals("1")) {
                                    if (dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                        dynamicStateList.get(i).setAttentionState("1");
                                    }
                                }
                            }
                            choicenessDynamicListAdapter.notifyDataSetChanged();
                        } else if (attentionMeCountReturnResult.getCode().equals("attention_is_exists")) {
                            IToast.show(attentionMeCountReturnResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    /**
     * 退出圈子
     */
    private void applyExitCircle(String circleId) {
        // On success the tapped row, and each circle row with the same publisherId, gets joinState
        // "3". Unsuccessful results are silent.
        HttpHelper.getInstance().create(ApiService.class).applyExitCircle(StaticMembers.TOKEN, circleId).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        if (returnResult2.isSuccess()) {
                            dynamicStateEntity.setJoinState("3");

                            for (int i = 0; i < dynamicStateList.size(); i++) {
                                if (dynamicStateList.get(i).getType().equals("2")) {
                                    if (dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                        dynamicStateList.get(i).setJoinState("3");
                                    }
                                }
                            }
                            choicenessDynamicListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    /**
     * 申请加入圈子
     */
    private void applyAddCircle(String circleId) {
        // Same update as applyExitCircle but with joinState "2", plus a confirmation toast. An
        // apply_limit result shows the server message.
        HttpHelper.getInstance().create(ApiService.class).applyAddCircle(StaticMembers.TOKEN, circleId).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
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
                            choicenessDynamicListAdapter.notifyDataSetChanged();
                        } else if (returnResult2.getCode().equals("apply_limit")) {
                            IToast.show(returnResult2.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }


    public void isConnect() {
        // Retry button handler. When online, or offline with rows already shown, it hides the
        // retry panel and requests page 1 again with a cleared cursor. Only an offline, empty list
        // keeps the retry panel up and shows a timeout toast.
        if (NetCheckUtil.checkNet(App.instance())) {
            rlconnent.setVisibility(View.GONE);
            smartRefresh.setEnableLoadMore(true);
            page = 1;
            beforeId = null;
            refresh = "";
            initChoicenessDynamicData(page, pageSize, "");
        } else {
            if (dynamicStateList.size() > 0) {
                rlconnent.setVisibility(View.GONE);
                smartRefresh.setEnableLoadMore(true);
                page = 1;
                beforeId = null;
                refresh = "";
                initChoicenessDynamicData(page, pageSize, "");
            } else {
                rlEmpty.setVisibility(View.GONE);
                rlconnent.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                IToast.show("网络连接超时");
            }
        }
    }

    private void initChoicenessDynamicData(int page, int pageSize, String refresh) {
        // The parameters shadow the fields, so the callbacks below see the page of this request,
        // while ChoicenessDynamicListFragment.this.page is the live field. The request sends the
        // token, page and size as strings, the beforeId cursor, the category id and the refresh
        // flag.
        HttpHelper.getInstance().create(ApiService.class).getChoicenessDynamicData(StaticMembers.TOKEN, String.valueOf(page), String.valueOf(pageSize), beforeId, choicenessClassifyEntity.getId(), String.valueOf(refresh))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<DynamicListEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<DynamicListEntity>> listReturnResult) {
                        if (listReturnResult.isSuccess()) {
                            // Any successful response hides the retry panel and shows the refresh
                            // layout, undoing the offline state set by initView or isConnect.
                            rlconnent.setVisibility(View.GONE);
                            smartRefresh.setVisibility(View.VISIBLE);

                            List<DynamicListEntity> dynamicListEntityList = listReturnResult.getData();
                            // Page 1 replaces the list: old rows and footers are cleared, the list
                            // scrolls to the top, and both the refresh and load-more indicators
                            // are finished.
                            if (page == 1) {
                                dynamicStateList.clear();
                                choicenessDynamicListAdapter.removeAllFooterView();
                                rv.scrollToPosition(0);
                                dynamicStateList.addAll(dynamicListEntityList);
                                smartRefresh.finishRefresh();
                                smartRefresh.finishLoadMore(true);
                            } else {
                                smartRefresh.finishLoadMore(true);
                                if (dynamicListEntityList.size() > 0) {
                                    // A later page is appended unless its last item equals the
                                    // current last row, which keeps a page returned twice from
                                    // being added twice. Example: if the list ends with row X and
                                    // the response also ends with X, nothing is appended.
                                    if (!dynamicStateList.get(dynamicStateList.size() - 1).equals(dynamicListEntityList.get(dynamicListEntityList.size() - 1))) {
                                        dynamicStateList.addAll(dynamicListEntityList);
                                    }
                                }
                            }
                            // A page shorter than pageSize is taken as the end of the feed. For
                            // example, with pageSize 10 a response of 7 items adds the footer and
                            // turns load-more off. Only onRefresh and the retry turn load-more back on.
                            if (dynamicListEntityList.size() < pageSize) {
                                // The footer is removed before it is added, so repeated short
                                // pages leave only one footer. It is added only while an activity
                                // is attached, because inflation needs a context.
                                choicenessDynamicListAdapter.removeAllFooterView();
                                if (getActivity() != null) {
                                    choicenessDynamicListAdapter.addFooterView(createFooterView());
                                }
                                smartRefresh.setEnableLoadMore(false);
                            }
                            // beforeId advances to the last row, so the next load-more asks for
                            // rows after it. An empty list shows the empty view and leaves
                            // beforeId unchanged.
                            if (dynamicStateList.size() > 0) {
                                choicenessDynamicListAdapter.replaceData(dynamicStateList);
                                rv.setVisibility(View.VISIBLE);
                                rlEmpty.setVisibility(View.GONE);
                                beforeId = dynamicStateList.get(dynamicStateList.size() - 1).getId();
                            } else {
                                rv.setVisibility(View.GONE);
                                rlEmpty.setVisibility(View.VISIBLE);
                            }
                        } else if (listReturnResult.getCode().equals("USER_NOT_LOGIN")) {
                            ToastUtil.errorShortToast(listReturnResult.getMessage());
                            AppUtils.exitLogin(getActivity());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Both indicators are finished as failed, whichever kind of load this was.
                        smartRefresh.finishRefresh(false);
                        smartRefresh.finishLoadMore(false);
                        // Rolls back a failed load-more so the next attempt asks for the same
                        // page. Example: the field is 3 and the request for page 3 fails, so the
                        // field becomes 2. If a refresh has already set the field to 1, the values
                        // differ and nothing is rolled back.
                        if (page > 1 && ChoicenessDynamicListFragment.this.page == page) {
                            ChoicenessDynamicListFragment.this.page = page - 1;
                        }
                        IToast.show(msg);
                    }
                });
    }

    private View createFooterView() {
        // Inflated against rv so it gets the RecyclerView's layout params, but not attached,
        // because the adapter adds it as a footer.
        return LayoutInflater.from(getContext()).inflate(R.layout.footer_show_dynamic_num, rv, false);
    }

    /**
     * FeedListener callback from the adapter for a tap on one of a row's images. Opens the photo
     * viewer at the tapped index, with the row's RecyclerView as the image container, and loads
     * each URL through Glide.
     */
    @Override
    public void onImageClick(RecyclerView recyclerView, ArrayList<String> imageUrls, int index) {
        LogUtil.d("dynamicList", "onImageClick:," + imageUrls.size() + "," + index);
        PhotoViewer.INSTANCE
                .setData(imageUrls)
                .setCurrentPage(index)
                .setImgContainer(recyclerView)
                .setShowImageViewInterface((iv, url) -> Glide.with(getActivity()).load(url).into(iv))
                .start((AppCompatActivity) getActivity());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the registration made in initView. EventBus throws if a subscriber that is already
        // registered registers again.
        EventBus.getDefault().unregister(this);
    }
}
