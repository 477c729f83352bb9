/*
 * Shows a paged feed of posts for chat topics in a RecyclerView and keeps the fragment's own
 * dynamicStateList in step with actions taken here and on other screens. initView registers with
 * EventBus, builds the list and its click handlers, then requests the first page through the
 * CircleViewModel. Results arrive through the dataObserver observers, which fill or patch
 * dynamicStateList and redraw the adapter. Taps either open other screens or start ViewModel
 * requests whose results return to those observers. EventBus handlers patch entries by post id or
 * publisher id, and onDestroyView unbinds the views and unregisters from EventBus.
 */
package com.mimenia.network.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.mimenia.network.bean.RefreshFindFragmentDataEvent;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.circlePart.CircleRepository;
import com.mimenia.network.circlePart.CircleViewModel;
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
import com.mimenia.network.eventbus.UpdateListVoteStatuEnent;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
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

//聊天话题
public class ChatTopicFragment extends AbsLifecycleFragment<CircleViewModel> implements FeedListener {
    @BindView(R.id.rvChatTopic)
    RecyclerView rvChatTopic;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    /**
     * 1-based page number sent with each request. Load-more increments it, a failed later page
     * decrements it back, and the refresh event resets it to 1.
     */
    private int page = 1;
    /**
     * Items asked for per page; a response with fewer items than this turns load-more off.
     */
    private int pageSize = 8;
    private ChatTopicDynamicStateAdapter chatTopicDynamicStateAdapter;
    /**
     * Id of the last entry in dynamicStateList after each successful load, sent as a cursor with
     * the next request; null on the first load and after a refresh event.
     */
    private String beforeId;
    /**
     * The list every position index in the click and event handlers refers to; the load and delete
     * paths pass it to the adapter through replaceData, so adapter positions match its indices.
     */
    private List<DynamicStateEntity> dynamicStateList = new ArrayList<>();
    /**
     * Entry last touched in onItemChildClick, kept in a field so dialog callbacks and most result
     * observers in dataObserver can reach it after the tap returns.
     */
    private DynamicStateEntity dynamicStateEntity;
    /**
     * Set only when the like icon is tapped, so the like result is applied to the entry that was
     * liked rather than to whatever was tapped last.
     */
    private DynamicStateEntity likeDynamicStateEntity;

    /**
     * Returns a fragment with an empty argument bundle; this class reads no arguments.
     */
    public static ChatTopicFragment newInstance() {
        Bundle args = new Bundle();
        ChatTopicFragment fragment = new ChatTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_chat_topic;
    }

    /**
     * The adapter is created before the first request because the load observer calls replaceData
     * on it. The EventBus registration here is matched by the unregister call in onDestroyView.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);

        initRvHotTopic();

        initGetChatTopicList();
    }

    /**
     * Sends the current page, pageSize and beforeId. The result is not returned here; it arrives
     * in the EVENT_KEY_GET_CHAT_TOPIC observer in dataObserver.
     */
    private void initGetChatTopicList() {
        mViewModel.getChatTopicList(page, pageSize, beforeId);
    }

    /**
     * Drops the cursor and goes back to page 1, so the page-1 branch of the load observer replaces
     * the whole list. Load-more is enabled again in case a short page had turned it off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFindFragmentDataEvent(RefreshFindFragmentDataEvent event) {
        page = 1;
        beforeId = null;
        smartRefresh.setEnableLoadMore(true);
        initGetChatTopicList();
    }

    //加入圈子成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCircleSuccess(AddCircleSuccessEvent event) {
        // Every entry of type "2" whose publisher id equals the joined circle id gets join state
        // "1". Several rows can match, so the whole list is redrawn.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getType().equals("2") && dynamicStateList.get(i).getPublisherId().equals(event.getCircleId())) {
                dynamicStateList.get(i).setJoinState("1");
            }
        }
        chatTopicDynamicStateAdapter.notifyDataSetChanged();
    }

    //投票结束后更新投票情况
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListVoteStatuEnent(UpdateListVoteStatuEnent event) {
        // For the first entry with the event's id whose voting is not yet marked as voted, the
        // full details are fetched again and the method returns at once without waiting. Entries
        // already marked as voted are left untouched.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                if (!dynamicStateList.get(i).getVoting().isIsVote()) {
                    int finalI = i;
                    RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>> rxSubscriber = HttpHelper.getInstance()
                            .create(ApiService.class)
                            .getDynamicStateDetails(StaticMembers.TOKEN, event.getDynamicId())
                            .compose(RxSchedulers.io_main())
                            .subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                                @Override
                                public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> returnEntity) {
                                    if (returnEntity.isSuccess()) {
                                        DynamicStateDetailsV2Entity data = returnEntity.getData();
                                        // The item is looked up again by id when the response
                                        // arrives, since the list may have changed meanwhile.
                                        for (int j = 0; j < dynamicStateList.size(); j++) {
                                            if (dynamicStateList.get(j).getId().equals(event.getDynamicId())) {
                                                dynamicStateList.get(j).setVoting(data.getVoting());
                                                chatTopicDynamicStateAdapter.notifyItemChanged(j);
                                                break;
                                            }
                                        }
                                    }
                                }

                                // A failed fetch leaves the entry's voting data as it was.
                                @Override
                                public void onFailure(String message, int code) {

                                }
                            });
                    return;
                }
            }
        }
    }

    /**
     * The adapter starts with an empty list; rows appear only when the load observer calls
     * replaceData.
     */
    private void initRvHotTopic() {
        rvChatTopic.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvChatTopic.setLayoutManager(linearLayoutManager);
        chatTopicDynamicStateAdapter = new ChatTopicDynamicStateAdapter(R.layout.item_topic_dynamic_list, this, new ArrayList<>());
        rvChatTopic.setAdapter(chatTopicDynamicStateAdapter);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if that page fails, the load observer
                // lowers it again so the next load-more asks for the same page.
                page++;
                initGetChatTopicList();
            }
        });
        // Pull-to-refresh is off, so the list restarts from page 1 only through
        // RefreshFindFragmentDataEvent.
        smartRefresh.setEnableRefresh(false);

        chatTopicDynamicStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into dynamicStateList, which
                // holds because the adapter is always fed that same list.
                DynamicStateEntity dynamicStateEntity = dynamicStateList.get(position);
                // An entry of type "2" with circle type "2" and join state "3" is locked: tapping
                // the row only shows a toast and opens nothing.
                if (dynamicStateEntity.getType().equals("2")
                        && dynamicStateEntity.getCircleType().equals("2")
                        && dynamicStateEntity.getJoinState().equals("3")) {
                    IToastImage.show("加入圈子后才可查看");
                    return;
                }
                // If the first attached file has file type "2", the video details screen opens.
                // Otherwise, including when there are no files, the standard details screen opens.
                // Both receive the post id under "dynamic_id".
                if (dynamicStateEntity.getFile() != null
                        && dynamicStateEntity.getFile().size() != 0
                        && dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
                    Intent intent = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                    intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                    intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                    startActivity(intent);
                }
            }
        });

        chatTopicDynamicStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Stored in the field, not a local, because the dialog callbacks and the result
                // observers read it later.
                dynamicStateEntity = dynamicStateList.get(i);
                if (dynamicStateEntity.getType().equals("2")
                        && dynamicStateEntity.getCircleType().equals("2")
                        && dynamicStateEntity.getJoinState().equals("3")) {
                    // For a locked entry, only the publisher header and the join button lead
                    // anywhere: both open PayCircleIntroduceActivity with the circle id. Every
                    // other child view shows the toast.
                    if (view.getId() == R.id.rlPublishInfo || view.getId() == R.id.tvAddCircle) {
                        Intent intent = new Intent(getContext(), PayCircleIntroduceActivity.class);
                        intent.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                        startActivity(intent);
                    } else {
                        IToastImage.show("加入圈子后才可查看");
                    }
                    return;
                }
                switch (view.getId()) {
                    case R.id.rlPublishInfo:
                        // A type "1" entry opens the user's own page when the publisher id equals
                        // StaticMembers.USER_ID, and otherwise the visitor page with
                        // "personal_id". A type "2" entry opens the circle homepage with
                        // "circle_id".
                        if (dynamicStateEntity.getType().equals("1")) {
                            if (StaticMembers.USER_ID.equals(dynamicStateEntity.getPublisherId())) {
                                Intent intent = new Intent(getContext(), MineCenterVisitorActivity.class);
                                startActivity(intent);
                                // Leaves the switch at once so the visitor page is not opened as
                                // well.
                                break;
                            }
                            Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                            intent.putExtra("personal_id", dynamicStateEntity.getPublisherId());
                            startActivity(intent);
                        } else if (dynamicStateEntity.getType().equals("2")) {
                            Intent intent = new Intent(getContext(), CircleHomepageV2Activity.class);
                            intent.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                            startActivity(intent);
                        }
                        break;
                    case R.id.tvAddCircle:
                        //加入圈子
                        mViewModel.applyAddCircle(dynamicStateEntity.getPublisherId());
                        break;
                    case R.id.tvAlreadyAddCircle:
                        // Leaving is sent only after the dialog is confirmed. positive() reads
                        // dynamicStateEntity at confirm time, so it uses the field's value then,
                        // not necessarily the entry tapped here.
                        new ShowDialog().show3(getContext(), "确定要脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                //脱离圈子
                                mViewModel.applyExitCircle(dynamicStateEntity.getPublisherId());
                            }

                            @Override
                            public void negative() {

                            }
                        });

                        break;
                    case R.id.ivLike:
                        //点赞
                        likeDynamicStateEntity = dynamicStateEntity;
                        mViewModel.gotoLikeDynamicStateList2(dynamicStateEntity.getId());
                        break;
                    case R.id.tvAddAttention:
                        //关注用户
                        mViewModel.addAttention2(dynamicStateEntity.getPublisherId());
                        break;
                    case R.id.tvAlreadyAttention:
                        new ShowDialog().show3(getContext(), "确定不再关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                // The outcome arrives in the
                                // EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2 observer.
                                mViewModel.cancelAttention2(dynamicStateEntity.getPublisherId());
                            }

                            @Override
                            public void negative() {

                            }
                        });
                        break;
                    case R.id.ivOneImage:
                        //打开图片详情
                        Intent intent = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole file list is passed as a Serializable extra, and clickPosition
                        // is 0 because this single-image view shows the first file.
                        bundle.putSerializable("resourceDate", (Serializable) dynamicStateEntity.getFile());
                        intent.putExtras(bundle);
                        intent.putExtra("clickPosition", 0);
                        startActivity(intent);
                        break;
                    case R.id.ivShare:
                        //分享
                        ShareUtils.shareDynamic2(getActivity(), dynamicStateEntity);
                        // After the share call, addDynamicStateComment is called with the post id.
                        DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());
                        break;
                }
            }
        });
    }

    //点赞成功后更改列表中对应的点赞状态跟点赞数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent event) {
        // Copies the like flag and count from the event into the first entry with a matching id
        // and redraws only that row.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setLike(event.isLike());
                dynamicStateList.get(i).setLikeCount(event.getLikeCount());
                //刷新此Item
                chatTopicDynamicStateAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    //评论成功回来更改列表中评论数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeCommentEvent(UpdateListLikeCommentEvent event) {
        // This handler and the sticky one below subscribe to the same event type, so a posted
        // event runs both. This one also refetches the details to take the server's comment list
        // and count, and looks the entry up again by id when the response arrives.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setCommentCount(event.getCommentNum());
                int finalI = i;
                RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>> rxSubscriber = HttpHelper.getInstance()
                        .create(ApiService.class)
                        .getDynamicStateDetails(StaticMembers.TOKEN, event.getDynamicId())
                        .compose(RxSchedulers.io_main())
                        .subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                            @Override
                            public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> returnEntity) {
                                if (returnEntity.isSuccess()) {
                                    DynamicStateDetailsV2Entity data = returnEntity.getData();
                                    for (int j = 0; j < dynamicStateList.size(); j++) {
                                        if (dynamicStateList.get(j).getId().equals(event.getDynamicId())) {
                                            dynamicStateList.get(j).setComments(data.getComments());
                                            dynamicStateList.get(j).setCommentCount(data.getCommentCount());
                                            chatTopicDynamicStateAdapter.notifyItemChanged(j);
                                            break;
                                        }
                                    }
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

    //评论成功回来更改列表中评论数量
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void UpdateListLikeCommentEvent(UpdateListLikeCommentEvent event) {
        // Being sticky, this also receives the last sticky UpdateListLikeCommentEvent when the
        // fragment registers. It sets only the count from the event and redraws that row.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setCommentCount(event.getCommentNum());
                //刷新此Item
                chatTopicDynamicStateAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    //更新此用户在列表中的关注状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAttentionEvent(UpdateListLikeAttentionEvent event) {
        // The event's id is compared with publisher ids, so every entry by that user is updated
        // whatever its type: "1" when following, "0" when not.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getPublisherId().equals(event.getDynamicId())) {
                if (event.isAttention()) {
                    dynamicStateList.get(i).setAttentionState("1");
                } else {
                    dynamicStateList.get(i).setAttentionState("0");
                }
            }
        }
        chatTopicDynamicStateAdapter.notifyDataSetChanged();
    }

    //删除动态
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateUserCircleListEvent(DeleteDynamicSuccessEvent event) {
        // Entries whose id equals the deleted post's id are removed, and replaceData then hands
        // the trimmed list to the adapter. Being sticky, this also receives the last posted
        // deletion when the fragment registers.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getId())) {
                dynamicStateList.remove(i);
            }
            //刷新此Item
            chatTopicDynamicStateAdapter.notifyItemChanged(i);
        }
        chatTopicDynamicStateAdapter.replaceData(dynamicStateList);
    }

    //申请加入圈子状态改变
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAddCircleEvent(UpdateListLikeAddCircleEvent event) {
        // Sets join state "2" if the event reports an application, else "3", on every entry whose
        // publisher id matches the event's id, with no check on entry type.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getPublisherId().equals(event.getDynamicId())) {
                if (event.isAddCircle()) {
                    dynamicStateList.get(i).setJoinState("2");
                } else {
                    dynamicStateList.get(i).setJoinState("3");
                }
            }
        }
        chatTopicDynamicStateAdapter.notifyDataSetChanged();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Every observer in this method but the like one applies its result to dynamicStateEntity,
        // the item last touched in onItemChildClick. A response that arrives after another item was
        // tapped lands on that newer item. The like result goes to likeDynamicStateEntity.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    // On success, the touched entry and every type "2" entry from the same circle
                    // get join state "3". A failed leave changes nothing.
                    if (returnResult2.isSuccess()) {
                        dynamicStateEntity.setJoinState("3");
                        for (int i = 0; i < dynamicStateList.size(); i++) {
                            if (dynamicStateList.get(i).getType().equals("2") && dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                dynamicStateList.get(i).setJoinState("3");
                            }
                        }
                        chatTopicDynamicStateAdapter.notifyDataSetChanged();
                    }
                });

        //申请加入圈子
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    // On success, the touched entry and all type "2" entries of that circle get
                    // join state "2". A code of "apply_limit" shows the server's message; any
                    // other failure is silent.
                    if (returnResult2.isSuccess()) {
                        IToast.show("申请加入圈子成功，等待管理员审核");
                        dynamicStateEntity.setJoinState("2");
                        for (int i = 0; i < dynamicStateList.size(); i++) {
                            if (dynamicStateList.get(i).getType().equals("2") && dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                dynamicStateList.get(i).setJoinState("2");
                            }
                        }
                        chatTopicDynamicStateAdapter.notifyDataSetChanged();
                    } else if (returnResult2.getCode().equals("apply_limit")){
                        IToast.show(returnResult2.getMessage());
                    }
                });
        //点赞动态返回
        registerSubscriber(CircleRepository.EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2, ReturnResult.class)
                .observe(this, returnResult -> {
                    // Sets the like flag to whether the server's like value equals "1", takes the
                    // count from the server and logs an analytics event. The update goes to
                    // likeDynamicStateEntity, not the last tapped entry.
                    if (returnResult.isSuccess()) {
                        MobclickAgent.onEvent(getContext(), "dynamic_onclick_like");
                        DynamicLikeEntity likeEntity = (DynamicLikeEntity) returnResult.getData();
                        if (likeEntity.getLike().equals("1")){
                           likeDynamicStateEntity.setLike(true);
                           likeDynamicStateEntity.setLikeCount(likeEntity.getLikeCount());
                        }else {
                            likeDynamicStateEntity.setLike(false);
                            likeDynamicStateEntity.setLikeCount(likeEntity.getLikeCount());
                        }
                        chatTopicDynamicStateAdapter.notifyDataSetChanged();
                    }
                });
        //收藏动态返回
        registerSubscriber(CircleRepository.EVENT_KEY_DYNAMIC_COLLECT_LIST_2, ReturnResult.class)
                .observe(this,returnResult -> {
                    // Sets the collect flag to whether the server's collect value equals "1" and
                    // takes the count from the server, applying both to dynamicStateEntity.
                    if (returnResult.isSuccess()){
                        MobclickAgent.onEvent(getContext(),"dynamic_onclick_collect");
                        DynamicCollectEntity data = (DynamicCollectEntity) returnResult.getData();
                        if (data.getCollect().equals("1")){
                            dynamicStateEntity.setCollect(true);
                            dynamicStateEntity.setCollectCount(data.getCollectCount());
                        }else {
                            dynamicStateEntity.setCollect(false);
                            dynamicStateEntity.setCollectCount(data.getCollectCount());
                        }
                        chatTopicDynamicStateAdapter.notifyDataSetChanged();
                    }
                });
        //申请加入圈子成功/进入审核
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    // Handled the same way as the EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE observer
                    // above: join state "2" for the circle's type "2" entries, with the server
                    // message shown on "apply_limit".
                    if (returnResult2.isSuccess()) {
                        IToast.show("申请加入圈子成功，等待管理员审核");
                        dynamicStateEntity.setJoinState("2");
                        for (int i = 0; i < dynamicStateList.size() ; i++) {
                            if (dynamicStateList.get(i).getType().equals("2") && dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())){
                                dynamicStateList.get(i).setJoinState("2");
                            }
                        }
                        chatTopicDynamicStateAdapter.notifyDataSetChanged();
                    } else if (returnResult2.getCode().equals("apply_limit")){
                        IToast.show(returnResult2.getMessage());
                    }
                });
        //取消关注
        registerSubscriber(CircleRepository.EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2, ReturnResult.class)
                .observe(this,returnResult -> {
                    // Only type "1" entries from the same publisher get attention state "0". On
                    // failure the server's message is shown.
                    if (returnResult.isSuccess()){
                        dynamicStateEntity.setAttentionState("0");
                        for (int i = 0; i<dynamicStateList.size();i++){
                            if (dynamicStateList.get(i).getType().equals("1") && dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())){
                                dynamicStateList.get(i).setAttentionState("0");
                            }
                        }
                        chatTopicDynamicStateAdapter.notifyDataSetChanged();
                    } else {
                        IToast.show(returnResult.getMessage());
                    }
                });
        //关注该用户
        registerSubscriber(CircleRepository.EVENT_KEY_ADD_ATTENTION_PERSONAL_2, ReturnResult.class)
                .observe(this, returnResult -> {
                    // Logs an analytics event, then gives attention state "1" to the touched entry
                    // and to every type "1" entry from the same publisher. On failure the server's
                    // message is shown.
                    if (returnResult.isSuccess()){
                        MobclickAgent.onEvent(getContext(),"personal_attention_onclick");
                        dynamicStateEntity.setAttentionState("1");
                        for (int i = 0; i<dynamicStateList.size();i++){
                            if (dynamicStateList.get(i).getType().equals("1") && dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())){
                                dynamicStateList.get(i).setAttentionState("1");
                            }
                        }
                        chatTopicDynamicStateAdapter.notifyDataSetChanged();
                    } else {
                        IToast.show(returnResult.getMessage());
                    }
                });
        //加载 話題 列表
        registerSubscriber(CircleRepository.EVENT_KEY_GET_CHAT_TOPIC,ReturnResult.class)
                .observe(this,returnResult -> {
                    // Example with pageSize 8: page 1 returns 8 items, which replace the list, and
                    // beforeId becomes the 8th id with load-more still on. Page 2 then returns 3
                    // items, so load-more turns off, the 3 are appended and beforeId becomes the
                    // 11th id. A failed later page lowers page again; a failed page 1 leaves the
                    // list as it was.
                    if (returnResult.isSuccess()){
                        List<DynamicStateEntity> dynamicStateEntityList = (List<DynamicStateEntity>) returnResult.getData();
                        if (dynamicStateEntityList.size() < pageSize){
                            smartRefresh.setEnableLoadMore(false);
                        }
                        if (page == 1){
                            dynamicStateList.clear();
                            dynamicStateList.addAll(dynamicStateEntityList);
                        } else {
                            // The page is not appended when its last entry equals the list's
                            // current last entry, by DynamicStateEntity's own equals, so a
                            // repeated page does not add duplicates.
                            if (dynamicStateEntityList.size() > 0 && !dynamicStateList.get(dynamicStateList.size()-1).equals(dynamicStateEntityList.get(dynamicStateEntityList.size()-1))){
                                dynamicStateList.addAll(dynamicStateEntityList);
                            }
                            // Only later pages end the load-more spinner; page 1 loads are not
                            // started by load-more.
                            smartRefresh.finishLoadMore(true);
                        }
                        chatTopicDynamicStateAdapter.replaceData(dynamicStateList);
                        if (dynamicStateList.size()>0){
                            beforeId = dynamicStateList.get(dynamicStateList.size()-1).getId();
                        }
                    } else if (page > 1) {
                        page--;
                        smartRefresh.finishLoadMore(false);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound after the superclass has inflated the layout. The unbinder is released
        // in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops event handlers from reaching the list and adapter once the view
        // is gone.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onImageClick(@NonNull RecyclerView rv, @NonNull ArrayList<String> imageList, int index) {
        LogUtil.d("dynamicList", "onImageClick:," + imageList.size() + "," + index);
        PhotoViewer.INSTANCE.setData(imageList) //imageList 图片url的集合 List<String>
                .setCurrentPage(index) //要显示第几页
                .setImgContainer(rv)//动画效果的容器，传入RecyclerView会有滚动到屏幕外继续预览的效果
                .setShowImageViewInterface((imageView, url) -> Glide.with(getActivity()).load(url).into(imageView)) //设置加载图片的方式
                .start((AppCompatActivity) getActivity());
    }
}
