/*
 * Shows a paged recommendation feed with pull-to-refresh and load-more, and keeps each row's like,
 * follow and circle-join state in step with actions taken here or reported by EventBus. Each
 * request goes through the view model with page, page size and beforeId. The reply arrives on the
 * recommend subscriber in dataObserver, which replaces or extends dynamicStateList and copies it
 * into the adapter. Child clicks store the tapped row in dynamicStateEntity, and the follow,
 * unfollow, join and exit replies apply their change to that row and to other rows from the same
 * publisher.
 */
package com.mimenia.network.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicBigImgActivity;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.DynamicSyncCircleActivity;
import com.mimenia.network.dynamic.event.UpdateListLikeAttentionEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.eventbus.OnPersonalFeedChangedEvent;
import com.mimenia.network.homepage.HomePageRepository;
import com.mimenia.network.homepage.HomePageViewModel;
import com.mimenia.network.homepage.adapter.RecommendAdapter;
import com.mimenia.network.homepage.bean.RecommendDynamicEntity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.ShowDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends AbsLifecycleFragment<HomePageViewModel> {
    /**
     * Filled by RecommendFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and set
     * back to null by unbind in onDestroyView.
     */
    RecyclerView rv;
    SmartRefreshLayout smartRefresh;
    RelativeLayout rlEmpty;
    private RecommendAdapter recommendAdapter;
    /**
     * Page counter sent with each request; 1 means a fresh load that replaces the list, anything
     * higher appends. Reset to 1 on refresh and on OnPersonalFeedChangedEvent, incremented by
     * load-more.
     */
    private int page = 1;
    /**
     * Used both as the requested page size and as the end-of-feed threshold: a reply with fewer
     * than 10 items disables load-more.
     */
    private int pageSize = 10;
    /**
     * Row whose child view was tapped last; the attention and circle result handlers read its
     * publisher id, so they act on whichever row was tapped most recently.
     */
    private RecommendDynamicEntity dynamicStateEntity;
    /**
     * Backing list for the feed; the adapter receives it through replaceData, and click positions
     * and notifyItemChanged indices are looked up in it.
     */
    private List<RecommendDynamicEntity> dynamicStateList = new ArrayList<>();
    /**
     * Id of the last row currently loaded, sent with the next request as a cursor; null on a fresh
     * load.
     */
    private String beforeId;
    Unbinder unbinder;

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back in this
     * class.
     */
    public static RecommendFragment newInstance() {
        Bundle args = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Registers with EventBus so like, follow and feed-change events reach this fragment, then
     * sets up the list and asks for page 1 with beforeId still null.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(RecommendFragment.this);
        initUI();
        initGetRecommendData(page, pageSize);
    }

    /**
     * Single entry point for feed requests; the result comes back asynchronously through the
     * EVENT_KEY_HOMEPAGE_GET_DYNAMIC_RECOMMEND subscriber, not as a return value.
     */
    private void initGetRecommendData(int page, int pageSize) {
        mViewModel.getRecommendDynamicData(page, pageSize, beforeId);
    }

    /**
     * 个人动态变更后重新加载推荐列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalFeedChangedEvent(OnPersonalFeedChangedEvent onPersonalFeedChangedEvent) {
        // Same reset as pull-to-refresh: page 1 with no cursor makes the reply replace the whole
        // list.
        page = 1;
        beforeId = null;
        initGetRecommendData(page, pageSize);
    }


    /**
     * 推荐列表点赞成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent updateListLikeItemEvent) {
        // Linear search by dynamic id; only the first matching row is updated, then the loop
        // stops.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(updateListLikeItemEvent.getDynamicId())) {
                dynamicStateList.get(i).setLike(updateListLikeItemEvent.isLike());
                dynamicStateList.get(i).setLikeCount(updateListLikeItemEvent.getLikeCount());
                // The like avatar list is edited in place on the entity rather than replaced.
                List<String> strings = dynamicStateList.get(i).getLikeImg();
                if (updateListLikeItemEvent.isLike()) {
                    if (!strings.contains(StaticMembers.LOGIN_HEADER_IMAGE)) {
                        // The current user's avatar is added only when absent and fewer than four
                        // avatars are listed; with four already present, the like count changes
                        // but the avatars stay as they are.
                        if (strings.size() < 4) {
                            strings.add(StaticMembers.LOGIN_HEADER_IMAGE);
                        }
                    }
                } else {
                    // Unliking removes the current user's avatar if present; remove(Object) takes
                    // out only its first occurrence.
                    if (strings.contains(StaticMembers.LOGIN_HEADER_IMAGE)) {
                        strings.remove(StaticMembers.LOGIN_HEADER_IMAGE);
                    }
                }
                // Redraws just the matched row, relying on the list index matching the adapter
                // position.
                recommendAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 推荐列表关注或取消关注成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAttentionEvent(UpdateListLikeAttentionEvent updateListLikeAttentionEvent) {
        // Matches a single row by dynamic id, unlike the follow results in dataObserver, which
        // update every row from the same publisher.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(updateListLikeAttentionEvent.getDynamicId())) {
                // Attention state is kept as a string: "1" after a follow, "0" after an unfollow,
                // the same values the dataObserver handlers write.
                if (updateListLikeAttentionEvent.isAttention()) {
                    dynamicStateList.get(i).setAttentionState("1");
                } else {
                    dynamicStateList.get(i).setAttentionState("0");
                }
                recommendAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Binds one LiveData observer per repository event key; each observer is tied to this
     * fragment's lifecycle through observe.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        /** 申请退出圈子**/
        registerSubscriber(HomePageRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE, ReturnResult2.class)
                .observe(this, result -> {
                    // On success the tapped row and every circle row with the same publisher id
                    // get join state "3"; the whole adapter is refreshed because several rows may
                    // change.
                    if (result.isSuccess()) {
                        dynamicStateEntity.setJoinState("3");
                        for (int i = 0; i < dynamicStateList.size(); i++) {
                            // Only rows of type "2" are circle posts, whose publisher id is the
                            // circle id passed to applyExitCircle and used to open the circle
                            // page.
                            if (dynamicStateList.get(i).getType().equals("2")) {
                                if (dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                    dynamicStateList.get(i).setJoinState("3");
                                }
                            }
                        }
                        recommendAdapter.notifyDataSetChanged();
                    }
                });

        /** 申请加入圈子**/
        registerSubscriber(HomePageRepository.EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE, ReturnResult2.class)
                .observe(this, result -> {
                    // A successful application marks matching circle rows with join state "2";
                    // failures show nothing except the apply_limit code, whose server message is
                    // displayed.
                    if (result.isSuccess()) {
                        IToast.show("申请加入圈子成功，等待管理员审核");
                        dynamicStateEntity.setJoinState("2");
                        for (int i = 0; i < dynamicStateList.size(); i++) {
                            if (dynamicStateList.get(i).getType().equals("2")) {
                                if (dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                    dynamicStateList.get(i).setJoinState("2");
                                }
                            }
                        }
                        recommendAdapter.notifyDataSetChanged();
                    } else {
                        if (result.getCode().equals("apply_limit")) {
                            IToast.show(result.getMessage());
                        }
                    }
                });
        /**取消关注个人**/
        registerSubscriber(HomePageRepository.EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION, ReturnResult.class)
                .observe(this, result -> {
                    // Clears attention on the tapped row and on every personal row (type "1") from
                    // the same publisher, so all of that user's posts show the same button.
                    if (result.isSuccess()) {
                        dynamicStateEntity.setAttentionState("0");
                        /**更新列表中该用户动态关注状态**/
                        for (int i = 0; i < dynamicStateList.size(); i++) {
                            if (dynamicStateList.get(i).getType().equals("1")) {
                                if (dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                    dynamicStateList.get(i).setAttentionState("0");
                                }
                            }
                        }
                        recommendAdapter.notifyDataSetChanged();
                    }
                });
        /**关注指定个人**/
        registerSubscriber(HomePageRepository.EVENT_KEY_ADD_ATTENTION_PERSONAL, ReturnResult.class)
                .observe(this, result -> {
                    // The analytics event is recorded only after the server confirms the follow;
                    // an attention_is_exists failure shows the server message and leaves the rows
                    // unchanged.
                    if (result.isSuccess()) {
                        /**友盟统计点击关注事件**/
                        MobclickAgent.onEvent(getContext(), "personal_attention_onclick");
                        dynamicStateEntity.setAttentionState("1");
                        /**更新列表中该用户动态关注状态**/
                        for (int i = 0; i < dynamicStateList.size(); i++) {
                            if (dynamicStateList.get(i).getType().equals("1")) {
                                if (dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                    dynamicStateList.get(i).setAttentionState("1");
                                }
                            }
                        }
                        recommendAdapter.notifyDataSetChanged();
                    } else {
                        if (result.getCode().equals("attention_is_exists")) {
                            IToast.show(result.getMessage());
                        }
                    }
                });

        /**获取推荐 **/
        registerSubscriber(HomePageRepository.EVENT_KEY_HOMEPAGE_GET_DYNAMIC_RECOMMEND, ReturnResult.class)
                .observe(RecommendFragment.this, result -> {
                    // Only successful replies are handled; anything else leaves the list and the
                    // refresh layout as they are.
                    if (result.isSuccess()) {
                        List<RecommendDynamicEntity> dynamicStateEntities = (List<RecommendDynamicEntity>) result.getData();
                        // page decides the merge: 1 (initial load, refresh or feed-change event)
                        // replaces the list, anything higher appends.
                        if (page == 1) {
                            /**下拉刷新**/
                            dynamicStateList.clear();
                            dynamicStateList.addAll(dynamicStateEntities);
                            smartRefresh.finishRefresh();
                        } else {
                            if (dynamicStateEntities.size() > 0) {
                                // Append guard: the page is skipped when its last item equals the
                                // current last row by equals, so a repeated reply is not added
                                // twice; e.g. if the list ends with item X and the new page also
                                // ends with X, nothing is appended.
                                if (!dynamicStateList.get(dynamicStateList.size() - 1).equals(dynamicStateEntities.get(dynamicStateEntities.size() - 1))) {
                                    dynamicStateList.addAll(dynamicStateEntities);
                                }
                            }
                            // Stops the load-more spinner whether the page was appended, skipped
                            // or empty.
                            smartRefresh.finishLoadMore(true);
                        }
                        /**数据小于pageSize，禁止上啦加载**/
                        if (dynamicStateEntities.size() < pageSize) {
                            /**显示加载完成**/
                            recommendAdapter.removeAllFooterView();
                            // Removing footers before adding keeps a single end-of-feed footer;
                            // e.g. with pageSize 10 a reply of 7 items adds the footer and turns
                            // load-more off until a pull-to-refresh turns it back on.
                            recommendAdapter.addFooterView(createFooterView());
                            smartRefresh.setEnableLoadMore(false);
                        }
                        // The adapter is refilled from the whole accumulated list each time rather
                        // than fed only the new page.
                        if (dynamicStateList.size() > 0) {
                            recommendAdapter.replaceData(dynamicStateList);
                            rv.setVisibility(View.VISIBLE);
                            rlEmpty.setVisibility(View.GONE);
                            // The last row's id becomes beforeId for the next load-more request.
                            beforeId = dynamicStateList.get(dynamicStateList.size() - 1).getId();
                        } else {
                            // An empty list hides the RecyclerView and shows the empty-state
                            // layout instead.
                            rv.setVisibility(View.GONE);
                            rlEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    /**
     * Inflated with rv as parent but attachToRoot false, so it gets list layout params while the
     * adapter places it as a footer.
     */
    private View createFooterView() {
        View view = getLayoutInflater().inflate(
                R.layout.footer_show_dynamic_num, rv, false);
        return view;
    }

    /**
     * Uses rv and smartRefresh throughout, so it needs the ButterKnife fields already bound.
     */
    private void initUI() {
        // Declares that content changes do not alter the RecyclerView's own size, letting item
        // updates avoid relayout of the list container.
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(layoutManager);
        // Starts empty; rows arrive only through replaceData in the recommend observer.
        recommendAdapter = new RecommendAdapter(R.layout.item_recommend_list, new ArrayList<>());
        rv.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the video detail screen when the first file has type "2", otherwise,
                // including posts with no files, the general detail screen; both receive the post
                // id as dynamic_id.
                RecommendDynamicEntity dynamicStateEntity = dynamicStateList.get(position);
                if (dynamicStateEntity.getFile() != null && dynamicStateEntity.getFile().size() != 0) {
                    if (dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
                        /**视频**/
                        Intent intent = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                        intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                        startActivity(intent);
                    } else {
                        /**非视频**/
                        Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                        intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                    intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                    startActivity(intent);
                }
            }
        });
        // Watches rows leaving the screen so an inline player inside them can be stopped.
        rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // 移出屏幕的视频在非全屏播放时重置
                {
                    // Both player views a row may hold, jz_video and jz_video2, are checked; reset
                    // happens only while some player is current and its screen value is not 1.
                    Jzvd jzvd = view.findViewById(R.id.jz_video);
                    if (jzvd != null && Jzvd.CURRENT_JZVD != null) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                            jzvd.reset();
                        }
                    }
                }
                {
                    Jzvd jzvd = view.findViewById(R.id.jz_video2);
                    if (jzvd != null && Jzvd.CURRENT_JZVD != null) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                            jzvd.reset();
                        }
                    }
                }
            }
        });
        /**下拉刷新**/
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                /**刷新时，恢复上拉加载**/
                smartRefresh.setEnableLoadMore(true);
                // page 1 and a null cursor make the reply replace the list instead of appending.
                page = 1;
                beforeId = null;
                initGetRecommendData(page, pageSize);
            }
        });
        /**上啦加载**/
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; beforeId still holds the last loaded row's
                // id from the previous reply.
                page++;
                initGetRecommendData(page, pageSize);
            }
        });

        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored in the field, not a local, because the result observers and the dialog
                // callbacks read it later.
                dynamicStateEntity = dynamicStateList.get(position);
                switch (view.getId()) {
                    case R.id.rlPublishInfo:
                        // Type "1" rows open a person's page, type "2" rows open the circle page
                        // keyed by the same publisher id; any other type does nothing.
                        if (dynamicStateList.get(position).getType().equals("1")) {
                            // The current user's own posts lead to MainActivity with main_start
                            // instead of the visitor page.
                            if (StaticMembers.USER_ID.equals(dynamicStateEntity.getPublisherId())) {
                                /**个人主页展示**/
                                Intent intent = new Intent(getContext(), MainActivity.class);
                                intent.putExtra("main_start", "4");
                                startActivity(intent);
                            } else {
                                /**访客个人主页**/
                                Intent intent = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                                intent.putExtra("personal_id", dynamicStateEntity.getPublisherId());
                                startActivity(intent);
                            }

                        } else if (dynamicStateList.get(position).getType().equals("2")) {
                            /**圈子主页**/
                            Intent intent = new Intent(getContext(), CircleHomepageV2Activity.class);
                            intent.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                            startActivity(intent);
                        }
                        break;
                    // The first image of the one-, two- and three-image layouts opens the viewer
                    // with the full file list at index 0.
                    case R.id.ivOneImage:
                    case R.id.ivTwoImageOne:
                    case R.id.ivTreeImageOne:
                        /**动态中单张图点击**/
                        Intent intent = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable("resourceDate", (Serializable) dynamicStateEntity.getFile());
                        intent.putExtras(b);
                        intent.putExtra("clickPosition", 0);
                        startActivity(intent);
                        break;
                    case R.id.rlSyncCircle:
                        /**同步到圈子**/
                        Intent intent2 = new Intent(getActivity(), DynamicSyncCircleActivity.class);
                        intent2.putExtra("dynamic_id", dynamicStateEntity.getId());
                        startActivity(intent2);
                        break;
                    // The second image of the two- and three-image layouts opens the viewer at
                    // index 1.
                    case R.id.ivTreeImageTwo:
                    case R.id.ivTwoImageTwo:
                        Intent intent3 = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle b3 = new Bundle();
                        b3.putSerializable("resourceDate", (Serializable) dynamicStateEntity.getFile());
                        intent3.putExtras(b3);
                        intent3.putExtra("clickPosition", 1);
                        startActivity(intent3);
                        break;
                    case R.id.ivTreeImageTree:
                        // The third slot opens the viewer at index 2 only when there are exactly
                        // three files; with any other count, tapping it opens the post detail
                        // instead.
                        if (dynamicStateEntity.getFile().size() == 3) {
                            Intent intent4 = new Intent(getContext(), DynamicBigImgActivity.class);
                            Bundle b4 = new Bundle();
                            b4.putSerializable("resourceDate", (Serializable) dynamicStateEntity.getFile());
                            intent4.putExtras(b4);
                            intent4.putExtra("clickPosition", 2);
                            startActivity(intent4);
                        } else {
                            Intent intent4 = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                            intent4.putExtra("dynamic_id", dynamicStateEntity.getId());
                            startActivity(intent4);
                        }
                        break;

                    // Join, follow, unfollow and exit only send the request; the matching
                    // dataObserver handler updates the rows when the reply arrives.
                    case R.id.tvAddCircle:
                        mViewModel.applyAddCircle(dynamicStateEntity.getPublisherId());
                        break;
                    case R.id.tvAddAttention:
                        mViewModel.addAttention(dynamicStateEntity.getPublisherId());
                        break;
                    case R.id.tvAlreadyAttention:
                        // Unfollow waits for confirmation; the negative button does nothing.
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
                    case R.id.tvAlreadyAddCircle:
                        // Leaving a circle is confirmed the same way and uses the publisher id of
                        // the tapped row.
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
                }
            }
        });

    }

    /**
     * Layout the base class inflates in onCreateView.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recommend;
    }

    /**
     * Binds the ButterKnife fields on the view the base class inflates and keeps the Unbinder for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Releases every video player whenever the fragment becomes invisible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 停止播放
        if (!isVisibleToUser) {
            Jzvd.releaseAllVideos();
        }
    }

    /**
     * Unbinds the views and removes the EventBus registration made in initView, so events stop
     * reaching a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
