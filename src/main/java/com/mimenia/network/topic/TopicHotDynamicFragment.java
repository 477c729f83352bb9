/*
 * Shows a paged list of a topic's hot dynamics and keeps each item's like, comment, attention and
 * circle-join state in step with the server. Pages are fetched straight from ApiService and kept
 * in dynamicStateList, the list the adapter is built on, so in-place edits followed by notify
 * calls redraw the rows. Item clicks open detail, profile or circle screens. Child clicks record
 * the touched item in a field and call the ViewModel, whose replies come back through the
 * observers in dataObserver and patch that item and its siblings. EventBus subscribers, registered
 * in initView and unregistered in onDestroyView, apply changes made on other screens to matching
 * items.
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
import com.mimenia.network.dynamic.event.UpdateListLikeAddCircleEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeAttentionEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeCommentEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.eventbus.OnTopicChangedEvent;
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
 * Implements FeedListener because the adapter is given this fragment as its listener, so image
 * taps in a row arrive in onImageClick.
 */
public class TopicHotDynamicFragment extends AbsLifecycleFragment<TopicViewModel> implements FeedListener {

    /**
     * These view fields are set by ButterKnife in onCreateView; unbinder is kept so onDestroyView
     * can release them.
     */
    RecyclerView rv;
    SmartRefreshLayout smartRefresh;
    RelativeLayout rlNoDynamicState;
    Unbinder unbinder;
    //动态内容列表
    private List<DynamicStateEntity> dynamicStateList = new ArrayList<>();
    /**
     * Built in initUI over dynamicStateList, and used by every network reply and event handler
     * that redraws rows.
     */
    private TopicDynamicStateAdapter topicDynamicStateAdapter;
    /**
     * One-based page number: load-more raises it before each request and onFailure lowers it again
     * when that request fails.
     */
    private int page = 1;
    /**
     * A reply with fewer items than this ends paging; for example, a reply of 5 items with size 8
     * turns off load-more and adds the end footer.
     */
    private int pageSize = 8;
    private String topicId;
    /**
     * Id of the last item in the list after a successful load, sent with the next request as the
     * cursor; after a first page of 8 items it holds the 8th item's id.
     */
    private String beforeId;
    /**
     * Holds the item last touched by a child click. Every ViewModel result observer in
     * dataObserver but the like one updates this item, so it must be set before any ViewModel call
     * is made. The like observer updates likeDynamicStateEntity.
     */
    private DynamicStateEntity dynamicStateEntity;
    /**
     * Set only by the like and like-count clicks, so a like reply updates the item that was liked
     * even if another child click has since replaced dynamicStateEntity.
     */
    private DynamicStateEntity likeDynamicStateEntity;

    /**
     * The topic id is stored under "topic_id", the key initView reads back; the fragment can't
     * load anything without it.
     */
    public static TopicHotDynamicFragment newInstance(String topicId) {
        Bundle args = new Bundle();
        args.putString("topic_id",topicId);
        TopicHotDynamicFragment fragment = new TopicHotDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_topic_hot_dynamic;
    }

    @Override
    public void initView(Bundle state) {
        // Registration comes before the first load. topicId must be read before the request is
        // built, and initUI must run before it because the reply handler uses the adapter.
        super.initView(state);
        EventBus.getDefault().register(this);
        topicId = getArguments().getString("topic_id");
        initUI();
        initTopicHotDynamic(page,pageSize);
    }

    /**
     * Restarts paging when the topic changes. The cursor is cleared so the request is not
     * continued from the old list, load-more is turned back on after a short page may have turned
     * it off, and the end footer is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
     public void onTopicChangedEvent(OnTopicChangedEvent event) {
        page = 1;
        beforeId = null;
        smartRefresh.setEnableLoadMore(true);
        topicDynamicStateAdapter.removeAllFooterView();
        // The literal 1 sends the reply down the page-1 branch, which replaces the list instead of
        // appending.
        initTopicHotDynamic(1,pageSize);
    }

    /**
     * Fetches one page of hot dynamics for topicId with the fixed argument "1". The parameters
     * shadow the fields: page here is the requested page, while the page field is advanced by
     * load-more. A failed later page steps the page field back and closes the load-more
     * indicator; the list stays as it was.
     */
    private void initTopicHotDynamic(final int page, final int pageSize) {
        // The third argument is always "1" and beforeId is passed as the cursor, null on the first
        // load and after a topic change.
        HttpHelper.getInstance().create(ApiService.class)
                .getTopicDynamicList(StaticMembers.TOKEN,topicId,"1",String.valueOf(page),String.valueOf(pageSize),beforeId)
                .compose(RxSchedulers.<ReturnResult<List<DynamicStateEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<DynamicStateEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<DynamicStateEntity>> listReturnResult) {
                        if (listReturnResult.isSuccess()){
                            List<DynamicStateEntity> data = listReturnResult.getData();
                            // A short page counts as the end even on page 1; an empty first reply
                            // also turns off load-more and adds the footer.
                            if (data.size()<pageSize&&smartRefresh!=null){
                                smartRefresh.setEnableLoadMore(false);
                                topicDynamicStateAdapter.addFooterView(createFooterView());
                            }

                            // Tests the parameter, not the field, so a reply is treated as page 1
                            // only when page 1 was asked for.
                            if (page == 1) {
                                dynamicStateList.clear();
                                dynamicStateList.addAll(data);
                            } else {
                                // A later page is appended only when it is not empty and its last
                                // item does not equal the list's current last item, as judged by
                                // DynamicStateEntity.equals, so a reply that repeats the page just
                                // shown is not added twice.
                                if (data.size() > 0 && !dynamicStateList.get(dynamicStateList.size() - 1).equals(data.get(data.size() - 1))) {
                                    dynamicStateList.addAll(data);
                                }
                                if (smartRefresh != null) {
                                    // Only load-more opens the loading indicator, so only later
                                    // pages close it here.
                                    smartRefresh.finishLoadMore(true);
                                }
                            }
                            if (dynamicStateList.size()>0){
                                if (rv!=null||rlNoDynamicState!=null){
                                    rv.setVisibility(View.VISIBLE);
                                    rlNoDynamicState.setVisibility(View.GONE);
                                }
                                // The adapter gets the whole list again after both the replace and
                                // the append paths.
                                topicDynamicStateAdapter.replaceData(dynamicStateList);
                                // Advancing the cursor here makes the next load-more continue
                                // after the last item now shown.
                                beforeId = dynamicStateList.get(dynamicStateList.size() - 1).getId();
                            }else {
                                // An empty list after a successful reply hides the RecyclerView
                                // and shows the empty-state layout in its place.
                                rv.setVisibility(View.GONE);
                                rlNoDynamicState.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // A failed first page gives no toast and leaves the list and the page
                        // field as they were.
                        if (page != 1) {
                            // The field is stepped back only if no later load-more has moved it.
                            // For example, if the field is 3 and the request for page 3 fails, it
                            // drops to 2 and the next load-more asks for page 3 again.
                            if (TopicHotDynamicFragment.this.page == page) {
                                TopicHotDynamicFragment.this.page--;
                            }
                            if (smartRefresh != null) {
                                smartRefresh.finishLoadMore(false);
                            }
                            IToast.show(msg);
                        }
                    }
                });
    }

    /**
     * The footer is inflated with rv as parent so it gets that parent's layout params, but it is
     * not attached; the adapter adds it as a footer.
     */
    private View createFooterView() {
        return getLayoutInflater().inflate(R.layout.footer_show_jointly_num, rv, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCircleSuccess(AddCircleSuccessEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getType().equals("2")&&
                    dynamicStateList.get(i).getPublisherId().equals(event.getCircleId())){
                dynamicStateList.get(i).setJoinState("1");
            }
        }
        topicDynamicStateAdapter.notifyDataSetChanged();
    }

    private void initUI() {
        // Items are then drawn one under another by a vertical LinearLayoutManager.
        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        // The adapter receives dynamicStateList itself, which is why the handlers can change that
        // list and then only call notify.
        topicDynamicStateAdapter = new TopicDynamicStateAdapter(R.layout.item_topic_dynamic_list,this,dynamicStateList);
        rv.setAdapter(topicDynamicStateAdapter);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page field is raised before the request; if it fails, onFailure lowers it
                // again.
                page++;
                initTopicHotDynamic(page, pageSize);
            }
        });
        // Pull-to-refresh is off, so page 1 is loaded again only by initView or by a topic change
        // event.
        smartRefresh.setEnableRefresh(false);
        topicDynamicStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            /**
             * 动态详情
             * @param adapter
             * @param view
             * @param position
             */
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are blocked for circle items with type "2", circleType "2" and joinState
                // "3": these show a toast and open nothing.
                DynamicStateEntity dynamicStateDetails = dynamicStateList.get(position);

                if (dynamicStateDetails.getType().equals("2") && dynamicStateDetails.getCircleType().equals("2")
                        && dynamicStateDetails.getJoinState().equals("3")) {
                    IToastImage.show("加入圈子后才可查看");
                    return;
                }

                // A first attachment of file type "2" opens the video details screen. No
                // attachments, or any other first type, opens the regular details screen. Both get
                // the id under "dynamic_id".
                if (dynamicStateDetails.getFile() != null && dynamicStateDetails.getFile().size() != 0
                        && dynamicStateDetails.getFile().get(0).getFileType().equals("2")) {
                    Intent intent = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                    intent.putExtra("dynamic_id", dynamicStateDetails.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                    intent.putExtra("dynamic_id", dynamicStateDetails.getId());
                    startActivity(intent);
                }
            }
        });
        topicDynamicStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The only place dynamicStateEntity is assigned; the ViewModel reply observers
                // later read it.
                dynamicStateEntity = dynamicStateList.get(i);
                // For a blocked circle item, the publisher header and the join button open the
                // paid circle introduction with the circle id. Any other child only shows a toast,
                // and the switch below is skipped.
                if (dynamicStateEntity.getType().equals("2") && dynamicStateEntity.getCircleType().equals("2")
                        && dynamicStateEntity.getJoinState().equals("3")) {
                    if (view.getId()==R.id.rlPublishInfo||view.getId()==R.id.tvAddCircle){
                        Intent intent = new Intent(getContext(), PayCircleIntroduceActivity.class);
                        intent.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                        startActivity(intent);
                    }else {
                        IToastImage.show("加入圈子后才可查看");

                    }
                    return;
                }
                switch (view.getId()) {
                    // The item's whole file list goes to the big-image screen as a Serializable
                    // extra, with the viewer opened at the first file.
                    case R.id.ivOneImage:
                        //查看大图
                        Intent intent = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("resourceDate", (Serializable) dynamicStateEntity.getFile());
                        intent.putExtras(bundle);
                        intent.putExtra("clickPosition", 0);
                        startActivity(intent);
                        break;
                    case R.id.tvAddAttention:
                        //加关注
                        mViewModel.addAttention(dynamicStateEntity.getPublisherId());
                        break;
                    case R.id.tvAlreadyAttention:
                        //取消关注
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
                    case R.id.ivLike:
                    case R.id.tvLikeNum:
                        //点赞
                        likeDynamicStateEntity = dynamicStateEntity;
                        mViewModel.gotoLikeDynamicStateList(dynamicStateEntity.getId());
                        break;
                    case R.id.tvAlreadyAddCircle:
                        //退出圈子
                        new ShowDialog().show3(getContext(), "确定要脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                mViewModel.applyExitCircle(dynamicStateEntity.getPublisherId());
                            }

                            @Override
                            public void negative() {

                            }
                        });
                        break;
                    case R.id.tvAddCircle:
                        //加入圈子
                        mViewModel.applyAddCircle(dynamicStateEntity.getPublisherId());
                        break;
                    case R.id.rlPublishInfo:
                        // A type "1" publisher is matched against StaticMembers.USER_ID: the
                        // current user's own items open MineCenterVisitorActivity with no extras,
                        // and other users' items pass "personal_id". Type "2" opens the circle
                        // home page. Any other type opens nothing.
                        if (dynamicStateEntity.getType().equals("1")) {
                            if (StaticMembers.USER_ID.equals(dynamicStateEntity.getPublisherId())) {
                                Intent intent2 = new Intent(getContext(), MineCenterVisitorActivity.class);
                                startActivity(intent2);
                            } else {
                                Intent intent2 = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                                intent2.putExtra("personal_id", dynamicStateEntity.getPublisherId());
                                startActivity(intent2);
                            }
                        } else if (dynamicStateEntity.getType().equals("2")) {
                            Intent intent2 = new Intent(getContext(), CircleHomepageV2Activity.class);
                            intent2.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                            startActivity(intent2);
                        }
                        break;
                    case R.id.ivShare:
                        // DynamicShareUtils.addDynamicStateComment is called with the item id
                        // right after the share screen starts, whatever the share's outcome.
                        ShareUtils.shareDynamic2(getActivity(), dynamicStateEntity);
                        DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(TopicRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()){
                        // The touched item is also in the list, so the loop sets it again; the
                        // direct set covers it even if the list no longer holds it.
                        dynamicStateEntity.setJoinState("3");
                        for (int i = 0; i < dynamicStateList.size(); i++) {
                            if (dynamicStateList.get(i).getType().equals("2")&&
                                    dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())){
                                dynamicStateList.get(i).setJoinState("3");
                            }
                        }
                        topicDynamicStateAdapter.notifyDataSetChanged();
                    }
                });

        registerSubscriber(TopicRepository.EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE, ReturnResult2.class)
                .observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()){
                // joinState "2" is set on the touched item and on all its circle's items, the same
                // value UpdateListLikeAddCircleEvent sets for an added circle.
                IToast.show("申请加入圈子成功，等待管理员审核");
                dynamicStateEntity.setJoinState("2");
                for (int i = 0; i < dynamicStateList.size(); i++) {
                    if (dynamicStateList.get(i).getType().equals("2")&&
                            dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())){
                        dynamicStateList.get(i).setJoinState("2");
                    }
                }
                topicDynamicStateAdapter.notifyDataSetChanged();
            }else if (returnResult2.getCode().equals("apply_limit")){
                IToast.show(returnResult2.getMessage());
            }
        });

        registerSubscriber(TopicRepository.EVENT_KEY_DYNAMIC_COLLECT_LIST, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        MobclickAgent.onEvent(getContext(), "dynamic_onclick_collect");
                        DynamicCollectEntity dynamicCollectEntity = (DynamicCollectEntity) returnResult.getData();
                        // The server returns the flag as the string "1" for collected and anything
                        // else for not; the count is copied from the reply in both branches.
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

        registerSubscriber(TopicRepository.EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        MobclickAgent.onEvent(getContext(), "dynamic_onclick_like");
                        DynamicLikeEntity dynamicLikeEntity = (DynamicLikeEntity) returnResult.getData();
                        // Like state comes from the string "1" and the count from the reply, so
                        // the row shows the server's numbers rather than a local increment.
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

        registerSubscriber(TopicRepository.EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // Attention is by user, so "0" is applied to every type "1" item from the
                        // same publisher.
                        dynamicStateEntity.setAttentionState("0");
                        for (int i = 0; i < dynamicStateList.size(); i++) {
                            if (dynamicStateList.get(i).getType().equals("1")&&
                                    dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())){
                                dynamicStateList.get(i).setAttentionState("0");
                            }
                        }
                        topicDynamicStateAdapter.notifyDataSetChanged();
                    }
                });

        registerSubscriber(TopicRepository.EVENT_KEY_ADD_ATTENTION_PERSONAL, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        MobclickAgent.onEvent(getContext(), "personal_attention_onclick");
                        // The same spread for following: every type "1" item by this publisher
                        // gets attentionState "1".
                        dynamicStateEntity.setAttentionState("1");
                        for (int i = 0; i < dynamicStateList.size(); i++) {
                            if (dynamicStateList.get(i).getType().equals("1")&&
                                    dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())){
                                dynamicStateList.get(i).setAttentionState("1");
                            }
                        }
                        topicDynamicStateAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent event) {
        // A dynamic id is expected to appear once, so the loop stops at the first match and
        // redraws just that row.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setLike(event.isLike());
                dynamicStateList.get(i).setLikeCount(event.getLikeCount());
                topicDynamicStateAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeCommentEvent(UpdateListLikeCommentEvent event) {
        // The count is updated at once, then the details are fetched to refresh the shown
        // comments. The item is captured when the request is made and located again on reply.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setCommentCount(event.getCommentNum());
                DynamicStateEntity target = dynamicStateList.get(i);
                HttpHelper.getInstance().create(ApiService.class)
                        .getDynamicStateDetails(StaticMembers.TOKEN, event.getDynamicId())
                        .compose(RxSchedulers.<ReturnResult<DynamicStateDetailsV2Entity>>io_main())
                        .subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                            @Override
                            public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> returnResult) {
                                if (returnResult.isSuccess()) {
                                    DynamicStateDetailsV2Entity data = returnResult.getData();
                                    // The target is found again by reference because the list may
                                    // have been cleared or extended while the request ran; it is
                                    // not found if page 1 was reloaded, and then the reply is
                                    // dropped.
                                    int targetIndex = dynamicStateList.indexOf(target);
                                    if (targetIndex < 0) {
                                        return;
                                    }
                                    dynamicStateList.get(targetIndex).setComments(data.getComments());
                                    dynamicStateList.get(targetIndex).setCommentCount(data.getCommentCount());
                                    topicDynamicStateAdapter.notifyItemChanged(targetIndex);
                                }
                            }

                            // A failed details fetch leaves the count set from the event.
                            @Override
                            public void onFailure(String msg, int code) {

                            }
                        });
                // Only the first match is handled, so each event makes at most one details
                // request.
                return;
            }
        }
    }

    /**
     * A second, sticky subscriber for the same event type updates only the count. Being sticky, it
     * also gets the last sticky UpdateListLikeCommentEvent when initView registers, when the list
     * may still hold none of the matching items.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void UpdateListLikeCommentEvent(UpdateListLikeCommentEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setCommentCount(event.getCommentNum());
                topicDynamicStateAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAttentionEvent(UpdateListLikeAttentionEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            // The event's id is compared with each item's publisher id, not the dynamic id, and
            // every item by that publisher is updated, whatever its type.
            if (dynamicStateList.get(i).getPublisherId().equals(event.getDynamicId())) {
                if (event.isAttention()) {
                    dynamicStateList.get(i).setAttentionState("1");
                } else {
                    dynamicStateList.get(i).setAttentionState("0");
                }
            }
        }
        topicDynamicStateAdapter.notifyDataSetChanged();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateUserCircleListEvent(DeleteDynamicSuccessEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getId())) {
                dynamicStateList.remove(i);
            }
            topicDynamicStateAdapter.notifyItemChanged(i);
        }
        topicDynamicStateAdapter.replaceData(dynamicStateList);
    }

    //动态列表圈子加入状态变化
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAddCircleEvent(UpdateListLikeAddCircleEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            // Matches on publisher id as well: an added circle sets joinState "2" on all its
            // items, and anything else sets "3", the same values the ViewModel observers use.
            if (dynamicStateList.get(i).getPublisherId().equals(event.getDynamicId())) {
                if (event.isAddCircle()) {
                    dynamicStateList.get(i).setJoinState("2");
                } else {
                    dynamicStateList.get(i).setJoinState("3");
                }
            }
        }
        topicDynamicStateAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields are set only after the base class has built the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields are null, which the smartRefresh null checks in the
        // network callbacks allow for; unregistering then stops EventBus handlers from reaching
        // the released views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onImageClick(RecyclerView rv, ArrayList<String> imageUris, int index) {
        LogUtil.d("dynamicList", "onImageClick:," + imageUris.size() + "," + index);
        PhotoViewer.INSTANCE.setData(imageUris)
                .setCurrentPage(index)
                .setImgContainer(rv)
                .setShowImageViewInterface((imageView, url) -> {
                    Glide.with(getActivity()).load(url).into(imageView);
                }).start((AppCompatActivity) getActivity());


    }
}
