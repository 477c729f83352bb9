/*
 * Shows the post results of a global search in a pull-to-refresh list and keeps each row in step
 * with likes, collects, comments, votes and circle joins posted on EventBus. initView registers
 * for events, sends the first search through the view model and wires the refresh, load-more and
 * click listeners. dataObserver takes the search, like and collect replies and writes them into
 * dynamicStateList, which is then handed to the adapter. Paging shares three fields (page,
 * pageSize and beforeId), and refresh or a new keyword resets page and beforeId together. Rows of
 * type "2" with circleType "2" and joinState "3" are gated: most taps only show a toast.
 */
package com.mimenia.network.globalsearch.fragment;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.circlePart.PayCircleIntroduceActivity;
import com.mimenia.network.circlePart.bean.AddCircleSuccessEvent;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.bean.DynamicCollectEntity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.bean.DynamicStateDetailsV2Entity;
import com.mimenia.network.dynamic.event.UpdateListCollectItemEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeCommentEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.eventbus.UpdateListVoteStatuEnent;
import com.mimenia.network.globalsearch.GlobalSearchModel;
import com.mimenia.network.globalsearch.GlobalSearchRepository;
import com.mimenia.network.globalsearch.adapter.GlobalResultDynamicAdapter;
import com.mimenia.network.globalsearch.entity.DynamicSearchEntity;
import com.mimenia.network.globalsearch.even.KeyWordListener;
import com.mimenia.network.globalsearch.even.UpdateLikeDynamicListener;
import com.mimenia.network.globalsearch.even.UpdateListCollectItemListener;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.DynamicShareUtils;
import com.mimenia.network.utils.IToastImage;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.RefreshHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements FeedListener because the adapter is built with this fragment as its listener, so
 * image taps inside a row arrive at onImageClick.
 */
public class GlobalResultDynamicFragment extends AbsLifecycleFragment<GlobalSearchModel> implements FeedListener {
    /**
     * Pull-to-refresh container whose listeners drive page and beforeId; dataObserver ends a
     * refresh with finishRefresh and a load with finishLoadMore.
     */
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Made visible only when a successful search reply leaves dynamicStateList empty, and hidden
     * whenever it holds items.
     */
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Static, so every instance shares one key: the last newInstance call or KeyWordListener event
     * sets the search word for all of them, and refresh and load-more reuse it. initView first
     * reloads it from this instance's "searchWork" argument, which the keyword event also updates.
     */
    private static String searchWord = "";
    /**
     * Id of the last item in dynamicStateList, taken after each successful reply that leaves the
     * list non-empty; sent with the next page request and reset to null on refresh or a new
     * keyword.
     */
    private String beforeId;
    /**
     * Page number starting at 1: refresh and keyword changes set it to 1, load-more adds 1, and a
     * failed reply replaces it with RefreshHelper.failedPage's result. dataObserver reads it when
     * a reply arrives to choose between replacing and appending.
     */
    private int page = 1;
    private int pageSize = 15;

    //动态
    private List<DynamicSearchEntity> dynamicStateList = new ArrayList<DynamicSearchEntity>();
    /**
     * Created in initView with an empty list and given dynamicStateList through replaceData after
     * each successful search; the event handlers edit items in dynamicStateList and then notify
     * this adapter.
     */
    GlobalResultDynamicAdapter dynamicAdapter;
    /**
     * Item behind the last child-view tap; videoShareDynamic and the collect reply observer both
     * act on it.
     */
    DynamicSearchEntity dynamicStateEntity;
    /**
     * Kept apart from dynamicStateEntity and set when a like is sent, so the like reply updates
     * that item even if a later child tap moves dynamicStateEntity to another row.
     */
    private DynamicSearchEntity likeDynamicStateEntity;

    /**
     * Sets the shared searchWord at once and also stores the key as the "searchWork" argument,
     * which initView reads back when it builds the view.
     */
    public static GlobalResultDynamicFragment newInstance(String key) {
        searchWord = key;
        Bundle bundle = new Bundle();
        bundle.putString("searchWork", key);
        GlobalResultDynamicFragment fragment = new GlobalResultDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Refreshes the voting data of a post after a vote event. Only an item whose voting is not yet
     * marked as voted is refetched, and only the first item with that id, because of the break.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListVoteStatuEnent(UpdateListVoteStatuEnent enent) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(enent.getDynamicId())
                    && !dynamicStateList.get(i).getVoting().isIsVote()) {
                // The item is captured when the request is sent. The reply writes the voting data
                // to that item and redraws its row if it is still in the list.
                final DynamicSearchEntity finalItem = dynamicStateList.get(i);
                // The returned subscriber is not stored, so the request runs to completion on its
                // own; failures are ignored and the row keeps its old voting data.
                final RxSubscriber rxSubscriber = HttpHelper.getInstance().create(ApiService.class)
                        .getDynamicStateDetails(StaticMembers.TOKEN, enent.getDynamicId())
                        .compose(RxSchedulers.io_main())
                        .subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                            @Override
                            public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> result) {
                                if (result.isSuccess()) {
                                    DynamicStateDetailsV2Entity data = result.getData();
                                    finalItem.setVoting(data.getVoting());
                                    int index = dynamicStateList.indexOf(finalItem);
                                    if (index >= 0) {
                                        dynamicAdapter.notifyItemChanged(index);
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
     * Handles a new search keyword: it is written to the shared searchWord and to this fragment's
     * arguments, so a later initView reloads the new word instead of the one given to newInstance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCircleJointlyEvent(KeyWordListener event) {
        searchWord = event.getKeyWord();
        if (getArguments() != null) {
            getArguments().putString("searchWork", searchWord);
        }
        // Load-more is switched back on, and page and beforeId restart at 1 and null, so the reply
        // replaces the list in dataObserver instead of appending to it.
        sm.setEnableLoadMore(true);
        page = 1;
        beforeId = null;
        goDynamicSearch(searchWord, page, pageSize, beforeId);
    }

    /**
     * Copies a like state and count into the first item with the matching id. dataObserver's like
     * observer posts this event too, so the fragment's own like replies also pass through here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLikeDynamicListener(UpdateLikeDynamicListener listener) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(listener.getDynamicId())) {
                dynamicStateList.get(i).setLike(listener.isLike());
                dynamicStateList.get(i).setLikeCount(listener.getLikeCount());
                dynamicAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Unlike the other handlers this loop has no break, so every item with the id gets the new
     * comments and count, and the whole list is redrawn even when nothing matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeCommentEvent(UpdateListLikeCommentEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setComments(event.getComments());
                dynamicStateList.get(i).setCommentCount(event.getCommentNum());
            }
        }
        dynamicAdapter.notifyDataSetChanged();
    }

    /**
     * Sticky subscriber for the same event type as the handler above, so a normal post reaches
     * both methods. At registration EventBus also hands it the last sticky event; on the first
     * registration the list is still empty, so the loop finds nothing and the adapter is not
     * touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void UpdateListLikeCommentEvent(UpdateListLikeCommentEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setCommentCount(event.getCommentNum());
                dynamicAdapter.notifyItemChanged(i);
                break;
            }
        }

    }


    /**
     * Copies the collect flag and count from the event into the first item with that id and
     * redraws only that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListCollectItemEvent(UpdateListCollectItemEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setCollect(event.isCollect());
                dynamicStateList.get(i).setCollectCount(event.getCollectCount());
                dynamicAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Copies the like flag and count from the event into the first item with that id and redraws
     * only that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setLike(event.isLike());
                dynamicStateList.get(i).setLikeCount(event.getLikeCount());
                dynamicAdapter.notifyItemChanged(i);
                break;

            }

        }
    }

    /**
     * Receives the collect event that dataObserver's collect observer posts, so the collect state
     * written there is set again here and the row redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListCollectItemListener(UpdateListCollectItemListener listener) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(listener.getDynamicId())) {
                dynamicStateList.get(i).setCollect(listener.isCollect());
                dynamicStateList.get(i).setCollectCount(listener.getCollectCount());
                dynamicAdapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * After a circle is joined, every circle post (type "2") whose publisherId equals the circle
     * id gets joinState "1", which lifts the gate on those rows; the click handlers also use
     * publisherId as the circle id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCircleSuccess(AddCircleSuccessEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getType().equals("2") && dynamicStateList.get(i).getPublisherId().equals(event.getCircleId()))
                dynamicStateList.get(i).setJoinState("1");
        }
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rv.setHasFixedSize(true);
        // Registered here and unregistered in onDestroyView, so the event handlers run only while
        // the bound views exist.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // The stored argument wins over the shared static word; the current static value is
            // only the fallback when the argument is missing.
            searchWord = getArguments().getString("searchWork", searchWord);
        }
        // Sends the first search with page 1 and a null beforeId; the list is filled only by the
        // EVENT_KEY_DYNAMIC_SEARCH observer in dataObserver.
        goDynamicSearch(searchWord, page, pageSize, beforeId);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        dynamicAdapter = new GlobalResultDynamicAdapter(R.layout.item_global_search_dynamic, this, new ArrayList<>());
        rv.setAdapter(dynamicAdapter);
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turns load-more back on in case it was switched off, then restarts paging so the
                // reply replaces the list.
                sm.setEnableLoadMore(true);
                page = 1;
                beforeId = null;
                goDynamicSearch(searchWord, page, pageSize, beforeId);
            }
        });
        sm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page but keeps beforeId, which dataObserver set to the id of
                // the last item shown. For example, after a first page of 15 items this asks for
                // page 2 with the 15th item's id.
                page += 1;
                goDynamicSearch(searchWord, page, pageSize, beforeId);
            }
        });

        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes dynamicStateList directly, so the list and the
                // adapter's rows are expected to line up.
                DynamicSearchEntity item = dynamicStateList.get(position);
                // Gated rows only show a toast asking the user to join the circle; no detail
                // screen opens.
                if (item.getType().equals("2") && item.getCircleType().equals("2") && item.getJoinState().equals("3")) {
                    IToastImage.show("加入圈子后才可查看");
                } else {
                    // The first attached file decides the screen: fileType "2" opens the video
                    // details activity, and anything else, including no files, opens the normal
                    // details activity, both given the post id.
                    if (item.getFile() != null && item.getFile().size() != 0 && item.getFile().get(0).getFileType().equals("2")) {
                        Intent intent2 = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                        intent2.putExtra("dynamic_id", item.getId());
                        startActivity(intent2);
                    } else {
                        Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                        intent.putExtra("dynamic_id", item.getId());
                        startActivity(intent);
                    }
                }

            }
        });

        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saves the tapped item in a field so that videoShareDynamic and the collect reply
                // observer can reach it after this method returns.
                dynamicStateEntity = dynamicStateList.get(position);
                if (dynamicStateEntity.getType().equals("2") && dynamicStateEntity.getCircleType().equals("2") && dynamicStateEntity.getJoinState().equals("3")) {
                    // On a gated row the publisher avatar is the one view that still acts, opening
                    // the circle introduction with the publisherId as the circle id.
                    if (view.getId() == R.id.ivPublisherLogo) {
                        Intent intent = new Intent(getContext(), PayCircleIntroduceActivity.class);
                        intent.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                        startActivity(intent);
                    } else {
                        IToastImage.show("加入圈子后才可查看");
                    }
                } else {
                    switch (view.getId()) {
                        case R.id.ivPublisherLogo:
                            if (dynamicStateEntity.getType().equals("1")) {//用户动态
                                // For a user post, the publisher id is compared with the logged-in
                                // user's id: a match opens the user's own center, otherwise the
                                // visitor page of that publisher.
                                if (StaticMembers.USER_ID.equals(dynamicStateEntity.getPublisherId())) {
                                    Intent intent = new Intent(getContext(), MineCenterVisitorActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                                    intent.putExtra("personal_id", dynamicStateEntity.getPublisherId());
                                    startActivity(intent);
                                }
                            } else if (dynamicStateEntity.getType().equals("2")) {//圈子动态
                                Intent intent = new Intent(getContext(), CircleHomepageV2Activity.class);
                                intent.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                                startActivity(intent);
                            }
                            break;
                        case R.id.ivLike://喜欢
                        case R.id.tvLikeNum:
                            // The item is saved before the request so that the reply observer in
                            // dataObserver knows which row to update.
                            likeDynamicStateEntity = dynamicStateEntity;
                            mViewModel.gotoLikeDynamicStateList1(dynamicStateEntity.getId());
                            break;
                        case R.id.tvCommentNum:
                            if (dynamicStateEntity.getType().equals("2") && dynamicStateEntity.getCircleType().equals("2") && dynamicStateEntity.getJoinState().equals("3")) {
                                IToastImage.show("加入圈子后才可查看");
                            } else {
                                if (dynamicStateEntity.getFile() != null && dynamicStateEntity.getFile().size() != 0 && dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
                                    Intent intent2 = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                                    intent2.putExtra("dynamic_id", dynamicStateEntity.getId());
                                    startActivity(intent2);
                                } else {
                                    Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                                    intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                                    startActivity(intent);
                                }
                            }
                            break;
                        case R.id.ivShare:
                            // Sharing reads dynamicStateEntity, which was set at the start of this
                            // method.
                            videoShareDynamic();
                            break;
                    }
                }
            }
        });
    }


    /**
     * Forwards the paging parameters to the view model unchanged; callers pass the current fields,
     * so page and beforeId must be set before this call.
     */
    public void goDynamicSearch(String key, int page, int pageSize, String beforeId) {
        mViewModel.getDynamicSearch(key, page, pageSize, beforeId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Handles each search reply. Page 1 replaces the list and ends the refresh; later pages
        // append and end the load-more. A failure only adjusts page through RefreshHelper.
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_DYNAMIC_SEARCH, ReturnResult.class).observe(GlobalResultDynamicFragment.this, result -> {
            if (result.isSuccess()) {
                List<DynamicSearchEntity> data = (List<DynamicSearchEntity>) result.getData();
                // The field page is read when the reply arrives, not when the request was sent.
                if (page == 1) {
                    dynamicStateList.clear();
                    dynamicStateList.addAll(data);
                    sm.finishRefresh();
                } else {
                    if (data.size() > 0) {
                        // A later page is skipped when its last item equals the last item already
                        // shown, taken as a page already appended. Example: 15 items ending with
                        // item A and a reply ending with item A add nothing; a reply ending with
                        // item B grows the list to 30.
                        if (!dynamicStateList.get(dynamicStateList.size() - 1).equals(data.get(data.size() - 1))) {
                            dynamicStateList.addAll(data);
                        }
                    }
                    sm.finishLoadMore(true);
                }

                // After any successful reply the adapter gets the full list and beforeId moves to
                // the last item's id. An empty later page leaves the list as it was, so the empty
                // view stays hidden.
                if (dynamicStateList.size() > 0) {
                    dynamicAdapter.replaceData(dynamicStateList);
                    beforeId = dynamicStateList.get(dynamicStateList.size() - 1).getId();
                    emptyRl.setVisibility(View.GONE);
                } else {
                    emptyRl.setVisibility(View.VISIBLE);
                }
            } else {
                // The result of failedPage becomes the next page number, which load-more then adds
                // 1 to.
                page = RefreshHelper.failedPage(sm, page);
            }
        });
        // Applies a like reply to likeDynamicStateEntity: a like value of "1" sets the liked flag
        // and counts a "dynamic_onclick_like" analytics event, any other value clears the flag;
        // both take the returned count.
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST1, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                DynamicLikeEntity data = (DynamicLikeEntity) returnResult.getData();
                if (data.getLike().equals("1")) {
                    MobclickAgent.onEvent(getContext(), "dynamic_onclick_like");
                    likeDynamicStateEntity.setLike(true);
                    likeDynamicStateEntity.setLikeCount(data.getLikeCount());
                } else {
                    likeDynamicStateEntity.setLike(false);
                    likeDynamicStateEntity.setLikeCount(data.getLikeCount());
                }
                // Posts the new like state so that this fragment's own handler and any other
                // subscriber of this event type update rows with the same id.
                EventBus.getDefault().post(new UpdateLikeDynamicListener(likeDynamicStateEntity.getId(), likeDynamicStateEntity.getLike(), likeDynamicStateEntity.getLikeCount()));
                dynamicAdapter.notifyDataSetChanged();
            }
        });

        // Applies a collect reply to dynamicStateEntity, the item of the last child tap: collect
        // value "1" sets the collected flag and counts a "dynamic_onclick_collect" analytics
        // event, other values clear it; both take the returned count.
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_DYNAMIC_COLLECT_LIST1, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                DynamicCollectEntity data = (DynamicCollectEntity) returnResult.getData();
                if (data.getCollect().equals("1")) {
                    dynamicStateEntity.setCollect(true);
                    dynamicStateEntity.setCollectCount(data.getCollectCount());
                    MobclickAgent.onEvent(getContext(), "dynamic_onclick_collect");
                } else {
                    dynamicStateEntity.setCollect(false);
                    dynamicStateEntity.setCollectCount(data.getCollectCount());
                }
                // Posts the new collect state to every subscriber of this type, this fragment's
                // onUpdateListCollectItemListener included.
                EventBus.getDefault().post(new UpdateListCollectItemListener(dynamicStateEntity.getId(), dynamicStateEntity.getCollect(), dynamicStateEntity.getCollectCount()));
                dynamicAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the view from the base class; initView and the event
        // handlers use these fields, so the binding must exist before they run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views and stops event delivery together, so no handler touches views after
        // the view is destroyed.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_global_result_dynamic;
    }

    /**
     * Opens the photo viewer at the tapped image, with the list as the container view, and loads
     * each URL into the viewer's image views through Glide.
     */
    @Override
    public void onImageClick(RecyclerView rv, ArrayList<String> imageUris, int position) {
        LogUtil.d("dynamicList", "onImageClick:," + imageUris.size() + "," + position);
        PhotoViewer.INSTANCE
                .setData(imageUris)
                .setCurrentPage(position)
                .setImgContainer(rv)
                .setShowImageViewInterface((imageView, url) ->
                        Glide.with(getActivity())
                                .load(url)
                                .into(imageView))
                .start((AppCompatActivity) getActivity());
    }

    /**
     * 动态分享
     */
    private void videoShareDynamic() {
        // Share type: a user post (type "1") without voting gives "1", a user post with voting
        // stays null, a circle post (type "2") gives "2", and any other type stays null.
        String type = null;
        if (dynamicStateEntity.getType().equals("1")) {
            if (dynamicStateEntity.getVoting() == null) {
                type = "1";
            }
        } else if (dynamicStateEntity.getType().equals("2")) {
            type = "2";
        }
        // With files, the first one decides the media: fileType "1" shares its fileUrl, fileType
        // "2" shares its coverUrl, and any other fileType makes no share call. Without files the
        // share gets null media.
        if (dynamicStateEntity.getFile() != null && dynamicStateEntity.getFile().size() > 0) {
            if (dynamicStateEntity.getFile().get(0).getFileType().equals("1")) {
                DynamicShareUtils.goShare(getContext(), dynamicStateEntity.getId(), type, dynamicStateEntity.getPublisherName(),
                        dynamicStateEntity.getFile().get(0).getFileType(), dynamicStateEntity.getFile().get(0).getFileUrl(), dynamicStateEntity.getContent());
            } else if (dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
                DynamicShareUtils.goShare(getContext(), dynamicStateEntity.getId(), type, dynamicStateEntity.getPublisherName(),
                        dynamicStateEntity.getFile().get(0).getFileType(), dynamicStateEntity.getFile().get(0).getCoverUrl(), dynamicStateEntity.getContent());
            }
        } else {
            DynamicShareUtils.goShare(getContext(), dynamicStateEntity.getId(), type, dynamicStateEntity.getPublisherName(),
                    null, null, dynamicStateEntity.getContent());
        }
        // Runs after every branch above, including the one that skips the share call.
        DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());

    }


    /**
     * Shows a long toast when a share finishes, fails or is cancelled, and does nothing when a
     * share starts.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getContext(), "成功了", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getContext(), "失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getContext(), "取消", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };
}
