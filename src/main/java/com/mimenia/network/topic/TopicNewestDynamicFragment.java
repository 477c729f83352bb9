/*
 * Shows a paged feed of dynamics for one topic and keeps it in step with changes made on other
 * screens. initView registers with the EventBus, reads the topic id, builds the RecyclerView and
 * adapter in initUI, then requests page 1. Load-more requests the next page, sending the id of the
 * last loaded entry as a cursor. Child taps store the tapped entry and call ViewModel actions
 * whose results come back through the observers set up in dataObserver. Those observers and the
 * EventBus subscribers all edit the shared dynamicStateList in place and then notify the adapter;
 * onDestroyView unbinds the views and unregisters from the bus.
 */
package com.mimenia.network.topic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.circlePart.PayCircleIntroduceActivity;
import com.mimenia.network.circlePart.bean.AddCircleSuccessEvent;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicBigImgActivity;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.bean.DynamicCollectEntity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.bean.DynamicStateDetailsV2Entity;
import com.mimenia.network.dynamic.event.DeleteDynamicSuccessEvent;
import com.mimenia.network.dynamic.event.UpdateListCollectItemEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeAddCircleEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeAttentionEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeCommentEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.eventbus.OnTopicChangedEvent;
import com.mimenia.network.eventbus.UpdateListVoteStatuEnent;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.topic.adpater.TopicDynamicStateAdapter;
import com.mimenia.network.utils.DynamicShareUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.IToastImage;
import com.mimenia.network.utils.LogUtil;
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
 * Implements FeedListener so the adapter, which receives this fragment in initUI, can hand image
 * taps back to onImageClick.
 */
public class TopicNewestDynamicFragment extends AbsLifecycleFragment<TopicViewModel> implements FeedListener {
    /**
     * The three views are bound by ButterKnife in onCreateView and cleared again by unbind in
     * onDestroyView, which is why the request callbacks check rv for null before touching the UI.
     */
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rlNoDynamicState)
    RelativeLayout rlNoDynamicState;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Holds the binding created in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;

    /**
     * Entry of the last child click. The ViewModel observers other than the like one and the
     * dialog callbacks apply their results to whichever entry this holds when they run, so a
     * second click before a response arrives redirects that response. The like result goes to
     * likeDynamicStateEntity.
     */
    private DynamicStateEntity dynamicStateEntity;
    /**
     * Set only by the like and like-count taps, just before the like request is sent.
     */
    private DynamicStateEntity likeDynamicStateEntity;
    private TopicDynamicStateAdapter topicDynamicStateAdapter;
    /**
     * The adapter is built over this same list instance, and every handler below edits this list
     * and then notifies the adapter, either for one row or for the whole set.
     */
    private List<DynamicStateEntity> dynamicStateList = new ArrayList<>();
    private String topicId;
    /**
     * Id of the last entry in the list after each successful non-empty load, sent as the cursor
     * with the next request; null until the first load and again after a topic change.
     */
    private String beforeId;

    /**
     * Number of the next page to request, starting at 1; any response shorter than pageSize (8)
     * ends paging.
     */
    private int page = 1;
    private int pageSize = 8;

    /**
     * Stores the topic id under "topic_id", which initView reads back.
     */
    public static TopicNewestDynamicFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("topic_id",id);
        TopicNewestDynamicFragment fragment = new TopicNewestDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_topic_newest_dynamic;
    }

    /**
     * Order matters: initUI must create the adapter before the first request is made, because the
     * response callback writes to that adapter.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        topicId = getArguments().getString("topic_id");
        initUI();
        initTopicNewestDynamic(page,pageSize);
    }

    /**
     * Restarts paging for the new topic. The page is reset to 1, the cursor is cleared, load-more
     * is enabled again and the footer that a short page may have added is removed. The page-1
     * request then clears the list and replaces it on success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicChangedEvent(OnTopicChangedEvent onTopicChangedEvent) {
        page = 1;
        beforeId = null;
        smartRefresh.setEnableLoadMore(true);
        topicDynamicStateAdapter.removeAllFooterView();
        initTopicNewestDynamic(1,pageSize);
    }

    /**
     * The page parameter shadows the field. The failure callback compares the two to tell whether
     * this request is still the newest one.
     */
    private void initTopicNewestDynamic(int page, int pageSize) {
        HttpHelper.getInstance().create(ApiService.class).getTopicDynamicList(StaticMembers.TOKEN,topicId,"2",String.valueOf(page),String.valueOf(pageSize),beforeId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<DynamicStateEntity>>>(){
                    @Override
                    public void onSuccess(ReturnResult<List<DynamicStateEntity>> listReturnResult) {
                        // The view has been destroyed since the request was sent, so there is
                        // nothing to update.
                        if (null == rv) {
                            return;
                        }
                        if (listReturnResult.isSuccess()) {
                            List<DynamicStateEntity> dataList = listReturnResult.getData();
                            // A short page means there is no more data. For example, with pageSize
                            // 8 a response of 5 items disables load-more and appends the footer.
                            // This also happens when page 1 returns no items at all.
                            if (dataList.size()<pageSize && null!=smartRefresh) {
                                smartRefresh.setEnableLoadMore(false);
                                topicDynamicStateAdapter.addFooterView(createFooterView());
                            }
                            // Page 1 replaces the whole list; any later page is appended to it.
                            if(page == 1) {
                                dynamicStateList.clear();
                                dynamicStateList.addAll(dataList);
                            }  else {
                                // A later page is appended only when its last entry differs, by
                                // equals, from the list's current last entry. A response ending in
                                // the entry already at the tail is therefore not added a second
                                // time.
                                if (dataList.size() > 0 && !dynamicStateList.get(dynamicStateList.size() -1).equals(dataList.get(dataList.size() -1))){
                                    dynamicStateList.addAll(dataList);
                                }
                                // Ends the load-more animation; only later pages get here, since
                                // page 1 is not started by the load-more listener.
                                smartRefresh.finishLoadMore(true);
                            }
                            // A non-empty list shows the RecyclerView and hides the empty
                            // placeholder.
                            if (dynamicStateList.size() > 0) {
                                if (null != rv || null != rlNoDynamicState) {
                                    rv.setVisibility(View.VISIBLE);
                                    rlNoDynamicState.setVisibility(View.GONE);
                                }
                                topicDynamicStateAdapter.replaceData(dynamicStateList);
                                // Advances the cursor to the last entry. For example, after two
                                // full pages of 8 it holds the id of the 16th entry, which the
                                // third request sends.
                                beforeId = dynamicStateList.get(dynamicStateList.size() - 1).getId();
                            } else {
                                // Nothing to show, so the placeholder replaces the list.
                                rv.setVisibility(View.GONE);
                                rlNoDynamicState.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Rolls the page field back only if this request was for a later page and
                        // the field still holds that number. If load-more for page 3 fails, the
                        // field returns to 2 and the next load-more asks for 3 again. If a topic
                        // change has since reset the field to 1, no rollback happens.
                        if (page > 1 && TopicNewestDynamicFragment.this.page == page) {
                            TopicNewestDynamicFragment.this.page--;
                        }
                        if (null != smartRefresh) {
                            smartRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Inflated with rv as the parent for its layout params but not attached (false); the adapter
     * attaches it as a footer.
     */
    private View createFooterView() {
        View footerView = getLayoutInflater().inflate(R.layout.footer_show_jointly_num,rv,false);
        return footerView;
    }

    /**
     * Each observer receives the result of one ViewModel call made from the child-click handler in
     * initUI. Each observer, the like one excepted, applies its result to the entry held in
     * dynamicStateEntity.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Leaving a circle: on success, the tapped entry and every type "2" entry with the same
        // publisher id get join state "3". Several listed posts can share one circle, so the whole
        // list is refreshed.
        registerSubscriber(TopicRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2, ReturnResult2.class)
                .observe(this,returnResult2->{
                    if (returnResult2.isSuccess()) {
                        dynamicStateEntity.setJoinState("3");
                        for (int i = 0; i < dynamicStateList.size(); i++) {
                            if (dynamicStateList.get(i).getType().equals("2") && dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                dynamicStateList.get(i).setJoinState("3");
                            }
                        }
                        topicDynamicStateAdapter.notifyDataSetChanged();
                    }
                });

        // Joining a circle: on success, matching type "2" entries get join state "2" and a toast
        // is shown. A failure with code "apply_limit" shows the server's message, and any other
        // failure shows nothing.
        registerSubscriber(TopicRepository.EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2, ReturnResult2.class)
                .observe(this,returnResult2->{
                    if (returnResult2.isSuccess()) {
                        IToast.show("申请加入圈子成功，等待管理员审核");
                        dynamicStateEntity.setJoinState("2");
                        for (int i = 0; i < dynamicStateList.size(); i++) {
                            if (dynamicStateList.get(i).getType().equals("2") && dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                dynamicStateList.get(i).setJoinState("2");
                            }
                        }
                        topicDynamicStateAdapter.notifyDataSetChanged();
                    } else if (returnResult2.getCode().equals("apply_limit")) {
                        IToast.show(returnResult2.getMessage());
                    }
                });

        // Copies the collect flag and count from the response onto the tapped entry. A collect
        // value of "1" sets the flag to true; anything else sets it to false.
        registerSubscriber(TopicRepository.EVENT_KEY_DYNAMIC_COLLECT_LIST_2, ReturnResult.class)
                .observe(this,returnResult -> {
                    if (returnResult.isSuccess()) {
                        MobclickAgent.onEvent(getContext(),"dynamic_onclick_collect");
                        DynamicCollectEntity dynamicCollectEntity = (DynamicCollectEntity) returnResult.getData();
                        if (dynamicCollectEntity.getCollect().equals("1")) {
                            dynamicStateEntity.setCollect(true);
                            dynamicStateEntity.setCollectCount(dynamicCollectEntity.getCollectCount());
                        } else {
                            dynamicStateEntity.setCollect(false);
                            dynamicStateEntity.setCollectCount(dynamicCollectEntity.getCollectCount());
                        }
                        topicDynamicStateAdapter.notifyDataSetChanged();
                    }
                });

        // Like state and count come from the response and go only to the entry whose like was
        // tapped. A like value of "1" means liked.
        registerSubscriber(TopicRepository.EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2, ReturnResult.class)
                .observe(this,returnResult -> {
                    if (returnResult.isSuccess()) {
                        MobclickAgent.onEvent(getContext(),"dynamic_onclick_like");
                        DynamicLikeEntity dynamicLikeEntity = (DynamicLikeEntity) returnResult.getData();
                        if (dynamicLikeEntity.getLike().equals("1")) {
                            likeDynamicStateEntity.setLike(true);
                            likeDynamicStateEntity.setLikeCount(dynamicLikeEntity.getLikeCount());
                        } else {
                            likeDynamicStateEntity.setLike(false);
                            likeDynamicStateEntity.setLikeCount(dynamicLikeEntity.getLikeCount());
                        }
                        topicDynamicStateAdapter.notifyDataSetChanged();
                    }
                });

        // Unfollowing: the tapped entry and every type "1" entry by the same publisher get
        // attention state "0", so all of that user's posts in the list update together.
        registerSubscriber(TopicRepository.EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2, ReturnResult.class)
                .observe(this,returnResult -> {
                    if (returnResult.isSuccess()) {
                        dynamicStateEntity.setAttentionState("0");
                        for (int i = 0; i < dynamicStateList.size(); i++) {
                            if (dynamicStateList.get(i).getType().equals("1") && dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                dynamicStateList.get(i).setAttentionState("0");
                            }
                        }
                        topicDynamicStateAdapter.notifyDataSetChanged();
                    }
                });

        // Following: the same matching rule as unfollowing, setting attention state "1" after an
        // analytics event is logged.
        registerSubscriber(TopicRepository.EVENT_KEY_ADD_ATTENTION_PERSONAL_2, ReturnResult.class)
                .observe(this,returnResult -> {
                    if (returnResult.isSuccess()) {
                        MobclickAgent.onEvent(getContext(),"personal_attention_onclick");
                        dynamicStateEntity.setAttentionState("1");
                        for (int i = 0; i < dynamicStateList.size(); i++) {
                            if (dynamicStateList.get(i).getType().equals("1") && dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                dynamicStateList.get(i).setAttentionState("1");
                            }
                        }
                        topicDynamicStateAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Marks as joined (join state "1") every type "2" entry whose publisher id equals the event's
     * circle id, so for those entries the publisher id is a circle id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCircleSuccess(AddCircleSuccessEvent addCircleSuccessEvent) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getType().equals("2") && dynamicStateList.get(i).getPublisherId().equals(addCircleSuccessEvent.getCircleId())) {
                dynamicStateList.get(i).setJoinState("1");
            }
        }
        topicDynamicStateAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the new comment count on the first entry with the event's id right away, then fetches
     * that dynamic's details to replace its comments and count. The row is looked up again with
     * indexOf when the response arrives, because the list may have been reloaded or shortened
     * meanwhile. If the entry is gone (-1), only the detached object is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeCommentEvent(UpdateListLikeCommentEvent updateListLikeCommentEvent) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(updateListLikeCommentEvent.getDynamicId())) {
                dynamicStateList.get(i).setCommentCount(updateListLikeCommentEvent.getCommentNum());
                final DynamicStateEntity target = dynamicStateList.get(i);
                RxSubscriber subscriber = HttpHelper.getInstance().create(ApiService.class).
                        getDynamicStateDetails(StaticMembers.TOKEN, updateListLikeCommentEvent.getDynamicId()).
                        compose(RxSchedulers.io_main()).
                        subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                            @Override
                            public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> returnResult) {
                                if (returnResult.isSuccess()) {
                                    DynamicStateDetailsV2Entity dynamicStateDetailsEntity = returnResult.getData();
                                    target.setComments(dynamicStateDetailsEntity.getComments());
                                    target.setCommentCount(dynamicStateDetailsEntity.getCommentCount());
                                    int targetIndex = dynamicStateList.indexOf(target);
                                    if (targetIndex >= 0) {
                                        topicDynamicStateAdapter.notifyItemChanged(targetIndex);
                                    }
                                }
                            }
                            @Override
                            public void onFailure(String msg, int code) {
                            }
                        });
                break;
            }
        }
    }

    /**
     * Sticky, so a deletion posted before this fragment registered is still delivered when it
     * registers. Matching entries are removed by id, and replaceData then hands the edited list
     * back to the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeleteDynamicSuccessEvent(DeleteDynamicSuccessEvent deleteDynamicSuccessEvent){
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(deleteDynamicSuccessEvent.getId())) {
                dynamicStateList.remove(i);
            }
            topicDynamicStateAdapter.notifyItemChanged(i);
        }
        topicDynamicStateAdapter.replaceData(dynamicStateList);
    }

    /**
     * Sets up the list and adapter and the load-more listener, disables pull-to-refresh, and
     * installs the item and child click handlers.
     */
    private void initUI() {
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(linearLayoutManager);
        topicDynamicStateAdapter = new TopicDynamicStateAdapter(R.layout.item_topic_dynamic_list,this,dynamicStateList);
        rv.setAdapter(topicDynamicStateAdapter);

        // The field is incremented before the request. The failure callback in
        // initTopicNewestDynamic undoes this when the page fails to load.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page ++;
                initTopicNewestDynamic(page,pageSize);
            }
        });

        // Pull-to-refresh is off, so new data comes only from load-more or from a topic change
        // event.
        smartRefresh.setEnableRefresh(false);

        // A tap on a gated entry (type "2", circle type "2", join state "3") only shows a toast.
        // Otherwise a first file of type "2" opens the video detail screen, and everything else,
        // including entries with no files, opens the standard detail screen. Both screens receive
        // "dynamic_id".
        topicDynamicStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicStateEntity dynamicStateEntity = dynamicStateList.get(position);
                if (dynamicStateEntity.getType().equals("2") && dynamicStateEntity.getCircleType().equals("2") && dynamicStateEntity.getJoinState().equals("3")) {
                    IToastImage.show("加入圈子后才可查看");
                } else {
                    if (null != dynamicStateEntity.getFile() && dynamicStateEntity.getFile().size() != 0 && dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
                        Intent intent = new Intent(getActivity(),DynamicStateVideoDetailsActivity.class);
                        intent.putExtra("dynamic_id",dynamicStateEntity.getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(),DynamicStateDetailsV2Activity.class);
                        intent.putExtra("dynamic_id",dynamicStateEntity.getId());
                        startActivity(intent);
                    }
                }
            }
        });

        // The tapped entry is stored in the field first, because the observers in dataObserver and
        // the dialog callbacks read that field when they run later.
        topicDynamicStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                dynamicStateEntity = dynamicStateList.get(i);
                // For gated entries, only the publisher area and the join button do anything: both
                // open the paid circle introduction with the publisher id as circle_id. Every
                // other child shows a toast.
                if (dynamicStateEntity.getType().equals("2") && dynamicStateEntity.getCircleType().equals("2") && dynamicStateEntity.getJoinState().equals("3")) {
                    if (view.getId() == R.id.rlPublishInfo || view.getId() == R.id.tvAddCircle) {
                        Intent intent = new Intent(getContext(), PayCircleIntroduceActivity.class);
                        intent.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                        startActivity(intent);
                    } else {
                        IToastImage.show("加入圈子后才可查看");
                    }
                }else {
                    switch (view.getId()) {
                        case R.id.ivLike:
                        case R.id.tvLikeNum:
                            // Kept separately so that the like result still reaches this entry
                            // even if another child tap replaces dynamicStateEntity before the
                            // response arrives.
                            likeDynamicStateEntity = dynamicStateEntity;
                            mViewModel.gotoLikeDynamicStateList2(dynamicStateEntity.getId());
                            break;
                        case R.id.ivShare:
                            // Opens the share sheet, then reports the share for this dynamic's id.
                            ShareUtils.shareDynamic2(getActivity(), dynamicStateEntity);
                            DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());
                            break;
                        case R.id.tvAddAttention:
                            mViewModel.addAttention2(dynamicStateEntity.getPublisherId());
                            break;
                        case R.id.ivOneImage:
                            Intent intent = new Intent(getContext(), DynamicBigImgActivity.class);
                            Bundle bundle = new Bundle();
                            // The file list is put in the bundle as Serializable, so its runtime
                            // list type must implement Serializable for this to work. The position
                            // is 0 because this view shows a single image.
                            bundle.putSerializable("resourceDate", (Serializable) dynamicStateEntity.getFile());
                            intent.putExtras(bundle);
                            intent.putExtra("clickPosition", 0);
                            startActivity(intent);
                            break;
                        case R.id.tvAlreadyAttention:
                            ShowDialog showDialog1 = new ShowDialog();
                            // Unfollowing needs confirmation; only the positive button sends the
                            // request.
                            showDialog1.show3(getContext(), "确定不再关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                                @Override
                                public void positive() {
                                    mViewModel.cancelAttention2(dynamicStateEntity.getPublisherId());
                                }
                                @Override
                                public void negative() {
                                }
                            });
                            break;
                        case R.id.tvAddCircle:
                            mViewModel.applyAddCircle2(dynamicStateEntity.getPublisherId());
                            break;
                        case R.id.tvAlreadyAddCircle:
                            ShowDialog showDialog2 = new ShowDialog();
                            // Leaving a circle also needs confirmation; the negative button does
                            // nothing.
                            showDialog2.show3(getContext(), "确定要脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                                @Override
                                public void positive() {
                                    mViewModel.applyExitCircle2(dynamicStateEntity.getPublisherId());
                                }
                                @Override
                                public void negative() {
                                }
                            });
                            break;
                        // Publisher taps: a type "1" entry posted by the current user opens the
                        // user's own center with no extras, and other users open the visitor page
                        // with personal_id. A type "2" entry opens the circle homepage. Any other
                        // type does nothing.
                        case R.id.rlPublishInfo:
                            if (dynamicStateEntity.getType().equals("1")) {
                                if (StaticMembers.USER_ID.equals(dynamicStateEntity.getPublisherId())) {
                                    Intent intentEnterprise = new Intent(getContext(), MineCenterVisitorActivity.class);
                                    startActivity(intentEnterprise);
                                } else {
                                    Intent intentEnterprise = new Intent(getContext(),PersonalCenterVisitorActivity.class);
                                    intentEnterprise.putExtra("personal_id",dynamicStateEntity.getPublisherId());
                                    startActivity(intentEnterprise);
                                }
                            } else if (dynamicStateEntity.getType().equals("2")) {
                                Intent intentCircle = new Intent(getContext(), CircleHomepageV2Activity.class);
                                intentCircle.putExtra("circle_id",dynamicStateEntity.getPublisherId());
                                startActivity(intentCircle);
                            }
                            break;
                    }
                }
            }
        });

    }

    /**
     * Applies a like change made on another screen to the first entry with that id, redrawing only
     * its row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent updateListLikeItemEvent) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(updateListLikeItemEvent.getDynamicId())) {
                dynamicStateList.get(i).setLike(updateListLikeItemEvent.isLike());
                dynamicStateList.get(i).setLikeCount(updateListLikeItemEvent.getLikeCount());
                topicDynamicStateAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Applies a collect change made on another screen to the first matching entry, redrawing only
     * its row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListCollectItemEvent(UpdateListCollectItemEvent updateListCollectItemEvent) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(updateListCollectItemEvent.getDynamicId())) {
                dynamicStateList.get(i).setCollect(updateListCollectItemEvent.isCollect());
                dynamicStateList.get(i).setCollectCount(updateListCollectItemEvent.getCollectCount());
                topicDynamicStateAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * A second, sticky subscriber for the same event type as onUpdateListLikeCommentEvent, so both
     * run for every post. This one only sets the count and makes no request, and it also receives
     * an event posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void UpdateListLikeCommentEvent(UpdateListLikeCommentEvent updateListLikeCommentEvent) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(updateListLikeCommentEvent.getDynamicId())) {
                dynamicStateList.get(i).setCommentCount(updateListLikeCommentEvent.getCommentNum());
                topicDynamicStateAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Refreshes voting data only when the matched entry has not been voted on yet, replacing its
     * voting object with the one from the details response. The loop stops only after a request
     * has been sent, so an entry that is already voted on lets the scan continue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListVoteStatuEnent(UpdateListVoteStatuEnent updateListVoteStatuEnent) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(updateListVoteStatuEnent.getDynamicId())) {
                if (!dynamicStateList.get(i).getVoting().isIsVote()) {
                    final DynamicStateEntity target = dynamicStateList.get(i);
                    RxSubscriber subscriber = HttpHelper.getInstance().create(ApiService.class).
                            getDynamicStateDetails(StaticMembers.TOKEN, updateListVoteStatuEnent.getDynamicId()).
                            compose(RxSchedulers.io_main()).
                            subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                                @Override
                                public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> returnResult) {
                                    if (returnResult.isSuccess()) {
                                        DynamicStateDetailsV2Entity dynamicStateDetailsEntity = returnResult.getData();
                                        target.setVoting(dynamicStateDetailsEntity.getVoting());
                                        int targetIndex = dynamicStateList.indexOf(target);
                                        if (targetIndex >= 0) {
                                            topicDynamicStateAdapter.notifyItemChanged(targetIndex);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(String msg, int code) {
                                }
                            });
                    break;
                }
            }
        }
    }

    /**
     * Matches on the publisher id against the event's getDynamicId value, setting attention state
     * "1" or "0" on every matching entry regardless of type, then refreshes the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAttentionEvent(UpdateListLikeAttentionEvent updateListLikeAttentionEvent) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getPublisherId().equals(updateListLikeAttentionEvent.getDynamicId())) {
                if (updateListLikeAttentionEvent.isAttention()) {
                    dynamicStateList.get(i).setAttentionState("1");
                } else {
                    dynamicStateList.get(i).setAttentionState("0");
                }
            }
        }
        topicDynamicStateAdapter.notifyDataSetChanged();
    }

    /**
     * Another sticky subscriber for DeleteDynamicSuccessEvent with the same body as
     * onDeleteDynamicSuccessEvent; both run for each such event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateUserCircleListEvent(DeleteDynamicSuccessEvent deleteDynamicSuccessEvent){
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(deleteDynamicSuccessEvent.getId())) {
                dynamicStateList.remove(i);
            }
            topicDynamicStateAdapter.notifyItemChanged(i);
        }
        topicDynamicStateAdapter.replaceData(dynamicStateList);
    }

    /**
     * Sticky: every entry whose publisher id matches gets join state "2" when the event reports
     * joining and "3" otherwise, regardless of entry type.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAddCircleEvent(UpdateListLikeAddCircleEvent updateListLikeAddCircleEvent) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getPublisherId().equals(updateListLikeAddCircleEvent.getDynamicId())) {
                if (updateListLikeAddCircleEvent.isAddCircle()) {
                    dynamicStateList.get(i).setJoinState("2");
                } else {
                    dynamicStateList.get(i).setJoinState("3");
                }
            }
        }
        topicDynamicStateAdapter.notifyDataSetChanged();
    }

    /**
     * The base class inflates the view, then ButterKnife binds the fields to it; initView needs
     * those fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding clears the view fields checked by pending request callbacks. Unregistering pairs
     * with the register call in initView, so events stop reaching a fragment without views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the adapter through FeedListener. It opens the photo viewer over rv at the tapped
     * index and loads each url into the viewer's ImageView with Glide. The host activity must be
     * an AppCompatActivity for the cast to succeed.
     */
    @Override
    public void onImageClick(RecyclerView rv, ArrayList<String> imageUris, int currentClickImgIndex) {
        LogUtil.d("dynamicList","onImageClick:," + imageUris.size()+"," + currentClickImgIndex );
        PhotoViewer.INSTANCE.setData(imageUris)
                .setCurrentPage(currentClickImgIndex)
                .setImgContainer(rv)
                .setShowImageViewInterface((imageView, url) -> Glide.with(getActivity()).load(url).into(imageView))
                .start((AppCompatActivity) getActivity());
    }
}
