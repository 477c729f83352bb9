/*
 * Shows a paged feed of posts from followed accounts in a RecyclerView with pull-to-refresh and
 * load-more. Requests go through initGetAttentionData to the view model, and replies come back to
 * the subscribers set up in dataObserver, keyed by HomePageRepository event keys; these merge each
 * page into dynamicStateList and push it to the adapter. The page and beforeId fields form the
 * paging cursor: each refresh resets them, and each load advances them. EventBus handlers patch
 * single rows when like, comment or vote state changes elsewhere. Row taps are stored in
 * dynamicStateEntity and likeDynamicStateEntity so that later delete, collect and like replies
 * know which item to update.
 */
package com.mimenia.network.homepage.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.ParamsKeys;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicBigImgActivity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.DynamicSyncCircleActivity;
import com.mimenia.network.dynamic.ReportDynamicActivity;
import com.mimenia.network.dynamic.bean.DynamicCollectEntity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.bean.DynamicStateDetailsV2Entity;
import com.mimenia.network.dynamic.event.UpdateListLikeCommentEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.dynamic.fragment.DynamicDeleteBottomDialogFragment;
import com.mimenia.network.dynamic.fragment.DynamicReportBottomDialogFragment;
import com.mimenia.network.dynamic.fragment.VideoCommentFirstBottomDialogFragment;
import com.mimenia.network.eventbus.RefreshHomepageFragmentDataEvent;
import com.mimenia.network.eventbus.UpdateListVoteStatuEnent;
import com.mimenia.network.homepage.HomePageRepository;
import com.mimenia.network.homepage.HomePageViewModel;
import com.mimenia.network.homepage.adapter.Attention2Adapter;
import com.mimenia.network.homepage.bean.Attention2Entity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.DynamicShareUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.NetCheckUtil;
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

public class Attention2Fragment extends AbsLifecycleFragment<HomePageViewModel> implements FeedListener {


    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.smartRefresh)
    com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The fragment's own copy of every loaded item. Click handlers index it by adapter position,
     * so its order must match the adapter's data, which is replaced from this list after each load
     * or delete.
     */
    private List<Attention2Entity> dynamicStateList = new ArrayList<>();
    //动态id
    private String beforeId;
    //页数
    int page = 1;
    /**
     * Number of items asked for per request.
     */
    private int pageSize = 15;
    Attention2Adapter attention2Adapter;
    /**
     * The item whose child view was tapped most recently. The delete, collect and report actions
     * read it when they run, not when they were queued.
     */
    private Attention2Entity dynamicStateEntity;
    /**
     * The item whose like button was tapped most recently. The like reply in dataObserver writes
     * its like flag and count here.
     */
    private Attention2Entity likeDynamicStateEntity;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_connect)
    TextView tvconnect;
    @BindView(R.id.iv_connect)
    ImageView ivconnect;
    @BindView(R.id.tv_connect_1)
    Button tvconnent;
    @BindView(R.id.rl_onconnect)
    RelativeLayout rlconnent;

    /**
     * The argument bundle is empty, so the fragment takes all of its state from network replies
     * and events.
     */
    public static Attention2Fragment newInstance() {
        Bundle args = new Bundle();
        Attention2Fragment fragment = new Attention2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_attention2;
    }

    /**
     * Wires the retry button, sets up the panels from the current network state, registers for
     * EventBus, builds the list and asks for page 1 with a null cursor.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        tvconnent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isConnect();
            }
        });

        // When offline, only the connection panel is shown and the empty and refresh views are
        // hidden. The request at the end of this method is still made.
        if (NetCheckUtil.checkNet(App.instance())) {
            rlconnent.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            rlconnent.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.GONE);
        }

        // Paired with the unregister in onDestroyView, so the @Subscribe handlers below only run
        // while the view exists.
        EventBus.getDefault().register(this);
        initUI();
        // The first request uses page 1 and a null beforeId, so its reply takes the replace
        // branch.
        initGetAttentionData(page, pageSize);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        if (dynamicStateList.isEmpty()) {
                            return;
                        }
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        break;
                    }

                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListVoteStatuEnent(UpdateListVoteStatuEnent onUpdateListVoteStatuEnent) {
        //查询动态的投票状态
        for (int i = 0; i < dynamicStateList.size(); i++) {
            // Only the first item with a matching id is handled; the return after the request
            // stops the loop, so each event sends at most one details request.
            if (dynamicStateList.get(i).getId().equals(onUpdateListVoteStatuEnent.getDynamicId())) {
                // The item is captured when the request is made. The response writes to that
                // item.
                Attention2Entity voteItem = dynamicStateList.get(i);
                RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>> subscriber = HttpHelper.getInstance().create(ApiService.class)
                        .getDynamicStateDetails(StaticMembers.TOKEN, onUpdateListVoteStatuEnent.getDynamicId())
                        .compose(RxSchedulers.io_main())
                        .subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                            @Override
                            public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> returnResult) {
                                if (returnResult.isSuccess()) {
                                    DynamicStateDetailsV2Entity data = returnResult.getData();
                                    voteItem.setVoting(data.getVoting());
                                    // The position is looked up again when the reply arrives
                                    // because a refresh may have cleared or reloaded the list in
                                    // the meantime. If the item is gone, indexOf returns -1 and no
                                    // row is redrawn.
                                    int pos = dynamicStateList.indexOf(voteItem);
                                    if (pos >= 0) {
                                        attention2Adapter.notifyItemChanged(pos);
                                    }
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent updateListLikeItemEvent) {
        //修改列表动态的点赞状态
        for (int i = 0; i < dynamicStateList.size(); i++) {
            // A like change needs no request: the event already carries the new flag and count, so
            // row i is patched and redrawn at once.
            if (dynamicStateList.get(i).getId().equals(updateListLikeItemEvent.getDynamicId())) {
                dynamicStateList.get(i).setLike(updateListLikeItemEvent.isLike());
                dynamicStateList.get(i).setLikeCount(updateListLikeItemEvent.getLikeCount());
                attention2Adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeCommentEvent(UpdateListLikeCommentEvent updateListLikeCommentEvent) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            // A comment change refetches the post's details and copies its comments and comment
            // count onto the row that was captured when the event arrived.
            if (dynamicStateList.get(i).getId().equals(updateListLikeCommentEvent.getDynamicId())) {
                Attention2Entity commentItem = dynamicStateList.get(i);
                RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>> subscriber = HttpHelper.getInstance().create(ApiService.class)
                        .getDynamicStateDetails(StaticMembers.TOKEN, updateListLikeCommentEvent.getDynamicId())
                        .compose(RxSchedulers.io_main())
                        .subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                            @Override
                            public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> returnResult) {
                                if (returnResult.isSuccess()) {
                                    DynamicStateDetailsV2Entity data = returnResult.getData();
                                    // Only the element at index 2 is removed. A three-comment
                                    // reply becomes two, and a five-comment reply becomes four.
                                    if (data.getComments().size() >= 3) {
                                        data.getComments().remove(2);
                                    }
                                    commentItem.setComments(data.getComments());
                                    commentItem.setCommentCount(data.getCommentCount());
                                    // As with the vote reply, the position is found again when the
                                    // reply arrives, and nothing is redrawn if the item has left
                                    // the list.
                                    int pos = dynamicStateList.indexOf(commentItem);
                                    if (pos >= 0) {
                                        attention2Adapter.notifyItemChanged(pos);
                                    }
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

    //页面可见时记录当前需要刷新的页面
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This string must equal the one compared in onRefreshHomepageFragmentDataEvent;
            // otherwise a homepage refresh event would not reach this fragment.
            ParamsKeys.REFRESH_HOMEPAGE_RECORD = "Attention2Fragment";
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomepageFragmentDataEvent(RefreshHomepageFragmentDataEvent refreshHomepageFragmentDataEvent) {
        // Other homepage fragments share this event, and only the one named here reloads. The page
        // and cursor are reset before the request, so the reply replaces the list and is not
        // appended.
        if (refreshHomepageFragmentDataEvent.getRefreshPage().equals("Attention2Fragment")) {
            page = 1;
            beforeId = null;
            initGetAttentionData(1, pageSize);
        }
    }

    private void initUI() {
        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        // The adapter starts with its own empty list. Items reach it only through replaceData in
        // the load and delete replies.
        attention2Adapter = new Attention2Adapter(R.layout.item_attention2_list, this, new ArrayList<Attention2Entity>());
        rv.setAdapter(attention2Adapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is re-enabled before reloading from page 1 with a cleared cursor.
                smartRefresh.setEnableLoadMore(true);
                page = 1;
                beforeId = null;
                initGetAttentionData(page, pageSize);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so that the reply appends. beforeId still
                // holds the last loaded id from the previous reply.
                page++;
                initGetAttentionData(page, pageSize);
            }
        });
        attention2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A tap on a whole row acts only when the first attached file has type "2". For
                // example, a video post opens its detail screen by id, while text or image rows do
                // nothing here.
                Attention2Entity attention2Entity = dynamicStateList.get(position);
                if (attention2Entity.getFile() != null) {
                    if (attention2Entity.getFile().size() != 0) {
                        if (attention2Entity.getFile().get(0).getFileType().equals("2")) {
                            //视频
                            Intent intent = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                            intent.putExtra("dynamic_id", attention2Entity.getId());
                            startActivity(intent);
                        }

                    }
                }
            }
        });
        attention2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The clicked item is kept in this field. The delete and collect responses act on
                // it, so a response updates whichever item was tapped most recently. The like
                // response acts on likeDynamicStateEntity, the item whose like was tapped.
                dynamicStateEntity = dynamicStateList.get(i);
                Intent intent;
                switch (view.getId()) {
                    case R.id.rlSyncCircle:
                        intent = new Intent(getActivity(), DynamicSyncCircleActivity.class);
                        intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                        startActivity(intent);
                        break;
                    // Both the loading area and the comment count open the same comment sheet for
                    // this post, with the like count passed as text.
                    case R.id.liLoading:
                    case R.id.tvAttentionCommentNum:
                        VideoCommentFirstBottomDialogFragment.show(getActivity().getSupportFragmentManager(), dynamicStateEntity.getId(), String.valueOf(dynamicStateEntity.getLikeCount()), new VideoCommentFirstBottomDialogFragment.DynamicListener() {
                        }, "2");
                        break;
                    case R.id.ivLike:
                        // The id is copied into a final local, so the request sent when the
                        // animation ends targets the post tapped here, even if another row is
                        // tapped before the animation finishes.
                        final String likeDynamicId = dynamicStateEntity.getId();
                        likeDynamicStateEntity = dynamicStateEntity;
                        ((LottieAnimationView) view).removeAllAnimatorListeners();
                        ((LottieAnimationView) view).playAnimation();
                        ((LottieAnimationView) view).addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                Log.d("执行次数哦", "执行");
                                mViewModel.gotoLikeDynamicStateList(likeDynamicId);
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
                    case R.id.ivLike2:
                        // The second like button sends the request at once, with no animation. It
                        // still records which item the reply must update.
                        likeDynamicStateEntity = dynamicStateEntity;
                        mViewModel.gotoLikeDynamicStateList(dynamicStateEntity.getId());
                        break;
                    case R.id.ivMore:
                        // The delete sheet appears when the post belongs to the current user or
                        // the item carries the isDelete flag. In every other case the report sheet
                        // opens.
                        if (dynamicStateEntity.getPublisherId().equals(StaticMembers.USER_ID) || dynamicStateEntity.isIsDelete()) {
                            DynamicDeleteBottomDialogFragment.show(getActivity().getSupportFragmentManager(), new DynamicDeleteBottomDialogFragment.DynamicListener() {
                                @Override
                                public void onDelete() {
                                    new ShowDialog().show2(getContext(), "确定删除这条动态吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                        @Override
                                        public void positive() {
                                            // The id is read from dynamicStateEntity when the user
                                            // confirms. The delete reply then removes that same
                                            // field's item from the list.
                                            mViewModel.deleteDynamic(dynamicStateEntity.getId());
                                        }

                                        @Override
                                        public void negative() {

                                        }
                                    });
                                }
                            });
                        } else {
                            //举报
                            DynamicReportBottomDialogFragment.show(getActivity().getSupportFragmentManager(), new DynamicReportBottomDialogFragment.DynamicListener() {
                                @Override
                                public void onReport() {
                                    Intent intent = new Intent(getContext(), ReportDynamicActivity.class);
                                    intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                                    startActivity(intent);
                                }
                            });
                        }
                        break;
                    case R.id.ivPublisherLogo:
                        // Type "1" opens a person page: the user's own center when the publisher
                        // id equals the logged-in id, otherwise the visitor page for that id. Type
                        // "2" treats the publisher id as a circle id. Any other type opens
                        // nothing.
                        if (dynamicStateEntity.getType().equals("1")) {
                            if (StaticMembers.USER_ID.equals(dynamicStateEntity.getPublisherId())) {
                                intent = new Intent(getContext(), MineCenterVisitorActivity.class);
                                startActivity(intent);
                            } else {
                                intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                                intent.putExtra("personal_id", dynamicStateEntity.getPublisherId());
                                startActivity(intent);
                            }


                        } else if (dynamicStateEntity.getType().equals("2")) {
                            intent = new Intent(getContext(), CircleHomepageV2Activity.class);
                            intent.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                            startActivity(intent);
                        }
                        break;
                    case R.id.ivShare:
                        MobclickAgent.onEvent(getContext(), "homepage_attention_share");
                        // The share type stays null for posts that have a vote. Otherwise it is
                        // "1" when the post type is "1" and "2" for any other type.
                        String type = null;
                        if (dynamicStateEntity.getVoting() != null) {
                            type = null;
                        } else {
                            if (dynamicStateEntity.getType().equals("1")) {
                                type = "1";
                            } else {
                                type = "2";
                            }
                        }
                        if (dynamicStateEntity.getFile() != null && dynamicStateEntity.getFile().size() > 0) {
                            if (dynamicStateEntity.getFile().get(0).getFileType().equals("1")) {
                                //动态是图片
                                DynamicShareUtils.goShare(getContext(), dynamicStateEntity.getId(), type, dynamicStateEntity.getPublisherName(), dynamicStateEntity.getFile().get(0).getFileType(), dynamicStateEntity.getFile().get(0).getFileUrl(), dynamicStateEntity.getContent());
                            } else if (dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
                                //动态是视频
                                DynamicShareUtils.goShare(getContext(), dynamicStateEntity.getId(), type, dynamicStateEntity.getPublisherName(), dynamicStateEntity.getFile().get(0).getFileType(), dynamicStateEntity.getFile().get(0).getCoverUrl(), dynamicStateEntity.getContent());
                            }
                        } else {
                            //动态是文字
                            DynamicShareUtils.goShare(getContext(), dynamicStateEntity.getId(), type, dynamicStateEntity.getPublisherName(), null, null, dynamicStateEntity.getContent());
                        }
                        DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());
                        break;
                    case R.id.ivOneImage:
                        intent = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole file list is passed with index 0, so the viewer opens on the
                        // first image but can page through the rest.
                        bundle.putSerializable("resourceDate", (Serializable) dynamicStateEntity.getFile());
                        intent.putExtras(bundle);
                        intent.putExtra("clickPosition", 0);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Retry handler. When online, it hides the offline panel and reloads page 1. When offline with
     * items already shown, it still reloads page 1 and keeps the list. Only an empty list shows
     * the offline panel and the toast.
     */
    public void isConnect() {
        if (NetCheckUtil.checkNet(App.instance())) {
            rlconnent.setVisibility(View.GONE);
            page = 1;
            beforeId = null;
            initGetAttentionData(1, pageSize);
        } else {
            if (dynamicStateList.size() > 0) {
                rlconnent.setVisibility(View.GONE);
                page = 1;
                beforeId = null;
                initGetAttentionData(1, pageSize);
                return;
            }
            rlEmpty.setVisibility(View.GONE);
            rlconnent.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.GONE);
            IToast.show("网络连接超时");
        }
    }

    private void initGetAttentionData(int page, int pageSize) {
        // The page argument shadows the field, but beforeId is read from the field, so callers set
        // or clear the cursor before calling.
        mViewModel.getGetAttentionData(page, pageSize, beforeId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //网络数据异常，公用数据异常事件
        registerSubscriber(HomePageRepository.EVENT_KEY_HOMEPAGE_GET_DYNAMIC_ATTENTION_ERROR, Integer.class).observe(this, integer -> {
            int imStatus = integer.intValue();
            if (imStatus == -2) {
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
            }
        });

        //删除动态返回的监听试图刷新
        registerSubscriber(HomePageRepository.EVENT_KEY_DYNAMIC_DELETE, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {

                IToast.show("删除成功");
                // The item is removed from the list, and the list is pushed to the adapter again.
                // If this empties the list, the list view is hidden and the empty panel is left
                // unchanged.
                dynamicStateList.remove(dynamicStateEntity);
                if (dynamicStateList.size() > 0) {
                    rv.setVisibility(View.VISIBLE);
                    attention2Adapter.replaceData(dynamicStateList);
                } else {
                    rv.setVisibility(View.GONE);
                }
            }
        });
        //请求收藏返回的监听试图刷新
        registerSubscriber(HomePageRepository.EVENT_KEY_DYNAMIC_COLLECT_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {

                DynamicCollectEntity collectEntity = (DynamicCollectEntity) returnResult.getData();
                // A collect value of "1" marks the tapped item as collected, and any other value
                // clears the mark. The whole list is redrawn because the item's position is not
                // looked up.
                if (collectEntity.getCollect().equals("1")) {
                    //收藏
                    dynamicStateEntity.setCollect(true);
                    MobclickAgent.onEvent(getContext(), "dynamic_onclick_collect");

                } else {
                    //取消收藏
                    dynamicStateEntity.setCollect(false);
                }
                attention2Adapter.notifyDataSetChanged();
            }
        });
        //请求点赞返回的监听试图刷新
        registerSubscriber(HomePageRepository.EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {

                DynamicLikeEntity likeEntity = (DynamicLikeEntity) returnResult.getData();
                // The count always comes from the server reply, not from a local increment. The
                // like flag follows whether the value is "1".
                if (likeEntity.getLike().equals("1")) {
                    //点赞
                    MobclickAgent.onEvent(getContext(), "dynamic_onclick_like");
                    likeDynamicStateEntity.setLike(true);
                    likeDynamicStateEntity.setLikeCount(likeEntity.getLikeCount());
                } else {
                    //取消点赞
                    likeDynamicStateEntity.setLike(false);
                    likeDynamicStateEntity.setLikeCount(likeEntity.getLikeCount());
                }
                attention2Adapter.notifyDataSetChanged();
            }
        });
        //获取关注页面的动态加载
        registerSubscriber(HomePageRepository.EVENT_KEY_HOMEPAGE_GET_DYNAMIC_ATTENTION, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                rlconnent.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);
                List<Attention2Entity> list = (List<Attention2Entity>) returnResult.getData();
                // Refresh or first load: the list is replaced, scrolled back to the top, and both
                // spinners are stopped. finishLoadMore(true) resets a footer that may still be
                // loading.
                if (page == 1) {
                    this.dynamicStateList.clear();
                    this.dynamicStateList.addAll(list);
                    rv.scrollToPosition(0);
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore(true);
                } else {
                    if (list.size() > 0) {
                        // A later page is appended only when its last item differs (by equals)
                        // from the current last item. If a page repeats and ends with the same
                        // item, the whole page is dropped and no duplicates appear.
                        if (!this.dynamicStateList.get(this.dynamicStateList.size() - 1).equals(list.get(list.size() - 1))) {
                            this.dynamicStateList.addAll(list);
                        }
                    }
                    smartRefresh.finishLoadMore(true);
                }

                if (dynamicStateList.size() > 0) {
                    attention2Adapter.replaceData(dynamicStateList);
                    rv.setVisibility(View.VISIBLE);
                    // The next load-more cursor. For example, if the list now ends with item X,
                    // the next request sends X's id as beforeId.
                    beforeId = dynamicStateList.get(dynamicStateList.size() - 1).getId();
                    rlEmpty.setVisibility(View.GONE);
                } else {
                    // An empty result hides the list and shows the empty panel. The cursor keeps
                    // its previous value.
                    rv.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                // A USER_NOT_LOGIN code shows the server message and logs the user out. Other
                // failure codes change nothing on screen.
                if (returnResult.getCode().equals("USER_NOT_LOGIN")) {
                    ToastUtil.errorShortToast(returnResult.getMessage());
                    AppUtils.exitLogin(getActivity());
                }
            }
        });
    }

    private View createFooterView() {

        // Passing the list as parent with attachToRoot false gives the footer the list's layout
        // params without adding it to the list.
        return LayoutInflater.from(getActivity()).inflate(R.layout.footer_show_jointly_num,
                rv, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by the base class. The unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife unbinds the views first, then the EventBus registration made in initView is
        // removed, so no event handler runs against a destroyed view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onImageClick(RecyclerView rv, ArrayList<String> imageUris, int i) {
        LogUtil.d("dynamicList", "onImageClick:," + imageUris.size() + "," + i);
        PhotoViewer.INSTANCE
                .setData(imageUris)
                .setCurrentPage(i)
                .setImgContainer(rv)
                .setShowImageViewInterface((imageView, url) -> {
                    Glide.with(getActivity())
                            .load(url)
                            .into(imageView);
                })
                .start((AppCompatActivity) getActivity());
    }
}
