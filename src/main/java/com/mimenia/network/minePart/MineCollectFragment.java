/*
 * Shows the user's collected feed posts as a paged list with a count header, and keeps each row in
 * step with likes, comments, follows, circle joins, votes and deletions made on other screens. A
 * page is requested through the view model by page number, and the reply arrives through a
 * repository event watched in dataObserver. That reply replaces or extends dynamicStateList, the
 * one list the adapter renders. Row taps either open detail, profile or circle screens or call the
 * view model, and the result observers patch the matching entries by post id or publisher id
 * before refreshing the adapter. EventBus handlers are registered in initView and removed in
 * onDestroyView, and video playback stops when rows detach, the page hides or the fragment pauses.
 */
package com.mimenia.network.minePart;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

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
import com.mimenia.network.circlePart.event.UpdateUserCircleListEvent;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.listener.FeedListener;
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
import com.mimenia.network.eventbus.UpdateListVoteStatuEnent;
import com.mimenia.network.minePart.adapter.MineCollectDynamicAdapter;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.bean.DynamicListResult;
import com.mimenia.network.utils.DynamicShareUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.IToastImage;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.OnItemEnterOrExitVisibleHelper;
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
 * Uses PersonalViewModel as mViewModel for collect-list, follow and circle requests, and
 * implements FeedListener so the adapter can hand image taps back to onImageClick.
 */
public class MineCollectFragment extends AbsLifecycleFragment<PersonalViewModel> implements FeedListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ivNoPublish)
    ImageView ivNoPublish;
    @BindView(R.id.rlNoCollect)
    RelativeLayout rlNoCollect;

    /**
     * Count label inside the list header; it is set in createHeaderView, so it stays null until
     * initUI has run.
     */
    private TextView tvDynamicTotalNum;
    /**
     * Server-reported total from the latest page reply; the like callback writes it back into the
     * header unchanged.
     */
    private int dynamicTotalNum;
    /**
     * 1-based page number sent with each list request; reset to 1 on becoming visible or on a
     * circle-list update, and increased by one on each load-more.
     */
    private int page=1;
    private int pageSize=10;
    /**
     * The adapter's backing list, shared by every handler here; the page-reply observer clears or
     * extends it, and the remove and patch paths change it in place.
     */
    private List<DynamicStateEntity> dynamicStateList=new ArrayList<>();
    private MineCollectDynamicAdapter mineCollectDynamicAdapter;
    /**
     * Row most recently tapped through a child view; the follow, unfollow, join and exit result
     * observers read it when the reply arrives, so a later tap replaces the target.
     */
    private DynamicStateEntity dynamicStateEntity;
    /**
     * Row whose like request is in flight, kept apart from dynamicStateEntity so the like reply
     * updates the row that was tapped.
     */
    private DynamicStateEntity likeDynamicStateEntity;

    Unbinder unbinder;
    /**
     * Builds the fragment with an empty arguments bundle; no values are read from it here.
     */
    public static MineCollectFragment newInstance() {

        Bundle bundle = new Bundle();

        MineCollectFragment fragment = new MineCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sends the first page request before initUI builds the adapter. The reply comes back later
     * through the observer, so the adapter exists by the time replaceData runs.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initCollectList();
        initUI();
        // Registration must come after initUI, because every handler calls
        // mineCollectDynamicAdapter, and sticky events are delivered as soon as registration
        // happens.
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCircleSuccess(AddCircleSuccessEvent event){
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if(dynamicStateList.get(i).getType().equals("2")&&dynamicStateList.get(i).getPublisherId().equals(event.getCircleId())){
                dynamicStateList.get(i).setJoinState("1");
            }
        }
        mineCollectDynamicAdapter.notifyDataSetChanged();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeCommentEvent(UpdateListLikeCommentEvent event){
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if(dynamicStateList.get(i).getId().equals(event.getDynamicId())){
                dynamicStateList.get(i).setComments(event.getComments());
                dynamicStateList.get(i).setCommentCount(event.getCommentNum());
            }
        }
        mineCollectDynamicAdapter.notifyDataSetChanged();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent event){
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if(dynamicStateList.get(i).getId().equals(event.getDynamicId())){
                dynamicStateList.get(i).setLike(event.isLike());
                dynamicStateList.get(i).setLikeCount(event.getLikeCount());
            }
        }
        mineCollectDynamicAdapter.notifyDataSetChanged();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAttentionEvent(UpdateListLikeAttentionEvent event){
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if(dynamicStateList.get(i).getPublisherId().equals(event.getDynamicId())){
                if(event.isAttention()){
                    dynamicStateList.get(i).setAttentionState("1");
                }else{
                    dynamicStateList.get(i).setAttentionState("0");
                }
            }
        }
        mineCollectDynamicAdapter.notifyDataSetChanged();
    }
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAddCircleEvent(UpdateListLikeAddCircleEvent event){
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if(dynamicStateList.get(i).getPublisherId().equals(event.getDynamicId())){
                if(event.isAddCircle()){
                    dynamicStateList.get(i).setJoinState("2");
                }else{
                    dynamicStateList.get(i).setJoinState("3");
                }
            }
        }
        mineCollectDynamicAdapter.notifyDataSetChanged();
    }
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onDeleteDynamicSuccessEvent(DeleteDynamicSuccessEvent event){
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if(dynamicStateList.get(i).getId().equals(event.getId())){
                dynamicStateList.remove(i);
            }
            mineCollectDynamicAdapter.notifyItemChanged(i);
        }
        mineCollectDynamicAdapter.replaceData(dynamicStateList);
    }
    private void initUI() {
        // The adapter row layout is fixed, and the single header holds the count label that
        // several callbacks update.
        rv.setHasFixedSize(true);;
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        mineCollectDynamicAdapter = new MineCollectDynamicAdapter(R.layout.item_user_dynamic_state_collect, this, dynamicStateList);
        mineCollectDynamicAdapter.addHeaderView(createHeaderView());
        rv.setAdapter(mineCollectDynamicAdapter);
        // Child-view clicks. The position is used directly as an index into dynamicStateList, and
        // the tapped row is stored in dynamicStateEntity for the result observers in dataObserver.
        mineCollectDynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            dynamicStateEntity=dynamicStateList.get(position);
            // Locked case: a circle post with circle type "2" and join state "3". Only the
            // publisher area and the join button go anywhere, to the paid-circle intro screen, and
            // any other child tap shows a toast saying the content can be viewed only after
            // joining.
            if(dynamicStateEntity.getType().equals("2")&&dynamicStateEntity.getCircleType().equals("2")&&dynamicStateEntity.getJoinState().equals("3")){
                if(view.getId()==R.id.rlPublishInfo||view.getId()==R.id.tvAddCircle){
                    Intent intent=new Intent(getContext(), PayCircleIntroduceActivity.class);
                    intent.putExtra("circle_id",dynamicStateEntity.getPublisherId());
                    startActivity(intent);
                }else{
                    IToastImage.show("加入圈子后才可查看");
                }
                return;
            }
            switch (view.getId()){
                case R.id.ivShare:
                    // Opens sharing for the post, then calls addDynamicStateComment with the post
                    // id.
                    ShareUtils.shareDynamic2(getContext(),dynamicStateEntity);
                    DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());
                    break;
                case R.id.ivLike:
                case R.id.tvLikeNum:
                    // The like target is stored before the request, because the reply updates
                    // likeDynamicStateEntity and not whatever row is tapped later.
                    likeDynamicStateEntity = dynamicStateEntity;
                    gotoLikeDynamicStateList(dynamicStateEntity.getId());
                    break;
                case R.id.ivOneImage:
                    // A single-image row opens the big-image viewer on the post's file list,
                    // starting at index 0.
                    Intent intent = new Intent(getContext(), DynamicBigImgActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("resourceDate", (Serializable) dynamicStateEntity.getDynamicFiles());
                    intent.putExtras(bundle);
                    intent.putExtra("clickPosition", 0);
                    startActivity(intent);
                    break;
                case R.id.tvAddAttention:
                    // Follows the publisher; the EVENT_KEY_USER_ATTENTION observer then marks
                    // every type "1" post by that publisher as followed.
                    mViewModel.addAttention(StaticMembers.TOKEN,dynamicStateEntity.getPublisherId());
                    break;
                case R.id.tvAlreadyAttention:
                    // Unfollow asks for confirmation first, and only the positive button sends the
                    // request; the negative button does nothing.
                    new ShowDialog().show3(getContext(), "确定不再关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            mViewModel.cancelAttention2(StaticMembers.TOKEN,dynamicStateEntity.getPublisherId());
                        }

                        @Override
                        public void negative() {

                        }
                    });
                    break;
                case R.id.tvAddCircle:
                    // Sends a join request for the circle; on success the observer sets join state
                    // "2" and shows a toast that the request awaits admin review.
                    mViewModel.applyAddCircle(dynamicStateEntity.getPublisherId());
                    break;
                case R.id.tvAlreadyAddCircle:
                    // Leaving is offered only for circle type "1"; for other circle types a tap on
                    // this button does nothing.
                    if(dynamicStateEntity.getCircleType().equals("1")){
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
                case R.id.rlPublishInfo:
                    // Publisher area: type "1" opens a person's page, which is the user's own
                    // visitor page when USER_ID matches the publisher; type "2" opens the circle
                    // homepage with publisherId as the circle id.
                    if(dynamicStateEntity.getType().equals("1")){
                        if(StaticMembers.USER_ID.equals(dynamicStateEntity.getPublisherId())){
                            Intent intent1 = new Intent(getContext(), MineCenterVisitorActivity.class);
                            intent1.putExtra("main_start", "4");
                            startActivity(intent1);
                        }else{
                            Intent intent1 = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                            intent1.putExtra("personal_id",dynamicStateEntity.getPublisherId());
                            startActivity(intent1);
                        }
                    }else if(dynamicStateEntity.getType().equals("2")){
                        Intent intent1 = new Intent(getContext(), CircleHomepageV2Activity.class);
                        intent1.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                        startActivity(intent1);
                    }
                    break;
            }
        });
        // Whole-row clicks. Locked circle posts only show the toast; otherwise the first attached
        // file decides the screen, and file type "2" goes to the video detail screen while all
        // others, including posts with no files, go to the standard detail screen.
        mineCollectDynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
            DynamicStateEntity dynamicStateEntity = dynamicStateList.get(position);
            if(dynamicStateEntity.getType().equals("2")&&dynamicStateEntity.getCircleType().equals("2")&&dynamicStateEntity.getJoinState().equals("3")){
                IToastImage.show("加入圈子后才可查看");
                return;
            }
            if (dynamicStateEntity.getDynamicFiles() != null && dynamicStateEntity.getDynamicFiles().size() != 0 && dynamicStateEntity.getDynamicFiles().get(0).getFileType().equals("2")) {
                Intent intent1 = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                intent1.putExtra("dynamic_id", dynamicStateEntity.getId());
                startActivity(intent1);
            } else {
                Intent intent2 = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                intent2.putExtra("dynamic_id", dynamicStateEntity.getId());
                startActivity(intent2);
            }
        });
        // Pull-to-refresh is off; the list reloads by resetting page to 1 on visibility or
        // circle-list events, and load-more asks for the next page.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                initCollectList();
            }
        });
        // When a row scrolls out of the window, any player in it (jz_video or jz_video2) is reset
        // so playback does not go on off screen. A player that is currently fullscreen is left
        // running, so leaving the list in fullscreen does not stop it.
        rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd videoPlayer = view.findViewById(R.id.jz_video);
                if (videoPlayer != null) {
                    if (Jzvd.CURRENT_JZVD != null) {
                        if (Jzvd.CURRENT_JZVD != null) {
                            if (Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                                videoPlayer.reset();
                            }
                        }
                    }
                }
                videoPlayer = view.findViewById(R.id.jz_video2);
                if (videoPlayer != null) {
                    if (Jzvd.CURRENT_JZVD != null) {
                        if (Jzvd.CURRENT_JZVD != null) {
                            if (Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                                videoPlayer.reset();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 动态点赞
     */
    private void gotoLikeDynamicStateList(String dynamicId) {
        // Toggles the like on the server; the reply reports the new state, so the same call serves
        // both like and unlike.
        HttpHelper.getInstance().create(ApiService.class).gotoLikeDynamicState(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {

                    @Override
                    public void onFailure(String msg, int errorCode) {

                    }

                    @Override
                    public void onSuccess(ReturnResult<DynamicLikeEntity> returnResult) {
                        if (returnResult.isSuccess()) {
                            DynamicLikeEntity dynamicLikeEntity = returnResult.getData();
                            // A reply like value of "1" means the post is now liked, and only that
                            // case logs the analytics event. Both cases take the server's like
                            // count instead of adding or subtracting locally.
                            if (dynamicLikeEntity.getLike().equals("1")) {
                                //动态点赞
                                MobclickAgent.onEvent(getContext(), "dynamic_onclick_like");
                                likeDynamicStateEntity.setLike(true);
                                likeDynamicStateEntity.setLikeCount(dynamicLikeEntity.getLikeCount());
                            } else {
                                likeDynamicStateEntity.setLike(false);
                                likeDynamicStateEntity.setLikeCount(dynamicLikeEntity.getLikeCount());
                            }
                            tvDynamicTotalNum.setText(String.format("全部收藏(%d)",dynamicTotalNum));
                            mineCollectDynamicAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            page = 1;
            if (smartRefresh != null) {
                smartRefresh.setEnableLoadMore(true);
                // Removes the end-of-list footer that an earlier short page may have added, since
                // more pages may exist again.
                mineCollectDynamicAdapter.removeAllFooterView();
            }
            initCollectList();
        } else {
            // Hiding the page stops every video so audio does not continue in the background.
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also releases players on pause, which covers leaving the screen without a visibility
        // change.
        Jzvd.releaseAllVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListVoteStatuEnent(UpdateListVoteStatuEnent event) {
        for (int i = 0; i<dynamicStateList.size(); i++){
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId()) && !dynamicStateList.get(i).getVoting().isIsVote()){
                // The item is kept so the callback can locate it again, as the list may change
                // before the reply. The return below stops the loop after the first match, so only
                // one detail request is sent per event.
                DynamicStateEntity target = dynamicStateList.get(i);
                HttpHelper.getInstance().create(ApiService.class).getDynamicStateDetails(StaticMembers.TOKEN, event.getDynamicId())
                        .compose(RxSchedulers.io_main())
                        .subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                            @Override
                            public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> returnResult) {
                                if(returnResult.isSuccess()){
                                    DynamicStateDetailsV2Entity dynamicStateDetailsEntity = returnResult.getData();
                                    int finalI = dynamicStateList.indexOf(target);
                                    if (finalI < 0) {
                                        return;
                                    }
                                    dynamicStateList.get(finalI).setVoting(dynamicStateDetailsEntity.getVoting());
                                    // The +1 skips the header view, which takes adapter position
                                    // 0; list index 0 is adapter position 1.
                                    mineCollectDynamicAdapter.notifyItemChanged(finalI+1);
                                }
                            }

                            @Override
                            public void onFailure(String msg, int errorCode) {
                            }
                        });
                return;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCircleListEvent(UpdateUserCircleListEvent event){
        smartRefresh.setEnableLoadMore(true);
        page = 1;
        initCollectList();
    }
    private View createHeaderView() {
        // Inflated with rv as parent for layout params but not attached; the adapter adds it as
        // the header.
        View headerView = getLayoutInflater().inflate(R.layout.header_show_dynamic_num, rv, false);
        tvDynamicTotalNum=headerView.findViewById(R.id.tvDynamicTotalNum);
        return headerView;
    }
    private void initCollectList() {
        // Only sends the request; the result arrives asynchronously through the
        // EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_COLLECT observer.
        mViewModel.getMineCollectList(page,pageSize);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //取消收藏
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_DYNAMIC_COLLECT_CANCEL, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                dynamicStateList.remove(dynamicStateEntity);
                mineCollectDynamicAdapter.notifyDataSetChanged();
                tvDynamicTotalNum.setText(String.format("全部收藏(%d)",dynamicStateList.size()));
                if(dynamicStateList.size()>0){
                    rv.setVisibility(View.VISIBLE);
                    rlNoCollect.setVisibility(View.GONE);
                    mineCollectDynamicAdapter.replaceData(dynamicStateList);
                }else{
                    rv.setVisibility(View.GONE);
                    rlNoCollect.setVisibility(View.VISIBLE);
                    mineCollectDynamicAdapter.removeAllFooterView();
                }
            }
        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_COLLECT, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                DynamicListResult dynamicListResult = (DynamicListResult) returnResult.getData();
                // The total comes as a string and is parsed with Integer.parseInt, so a
                // non-numeric value throws NumberFormatException here.
                dynamicTotalNum =Integer.parseInt(dynamicListResult.getTotal());
                tvDynamicTotalNum.setText(String.format("全部收藏(%d)",dynamicTotalNum));
                List<DynamicStateEntity> dynamicList = dynamicListResult.getDataList();
                // Page 1 replaces the list. Later pages are appended only when their last item
                // differs from the current last item, which stops the same page from being added
                // twice; load-more is finished only in that append case.
                if (page == 1) {
                    dynamicStateList.clear();
                    dynamicStateList.addAll(dynamicList);
                } else {
                    if (dynamicList.size() > 0) {
                        if (!dynamicStateList.get(dynamicStateList.size() - 1).equals(dynamicList.get(dynamicList.size() - 1))) {
                            dynamicStateList.addAll(dynamicList);
                            smartRefresh.finishLoadMore(true);
                        }
                    }
                }
                // A page shorter than pageSize is taken as the last one: with 23 items and
                // pageSize 10, page 3 returns 3 items, so the end footer is added once and
                // load-more is turned off.
                if (dynamicList.size() < pageSize) {
                    mineCollectDynamicAdapter.removeAllFooterView();
                    mineCollectDynamicAdapter.addFooterView(createFooterView());
                    smartRefresh.setEnableLoadMore(false);
                }
                // Empty results show rlNoCollect and drop the footer; otherwise replaceData
                // redraws from the shared list.
                if(dynamicStateList.size()>0){
                    rv.setVisibility(View.VISIBLE);
                    rlNoCollect.setVisibility(View.GONE);
                    mineCollectDynamicAdapter.replaceData(dynamicStateList);
                }else{
                    rv.setVisibility(View.GONE);
                    rlNoCollect.setVisibility(View.VISIBLE);
                    mineCollectDynamicAdapter.removeAllFooterView();
                }
            }
        });
        //申请退出圈子
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE, ReturnResult2.class).observe(this, returnResult2 -> {
            if(returnResult2.isSuccess()){
                // Leaving a circle changes every post from that circle, not only the tapped one,
                // so all type "2" entries with the same publisherId get join state "3".
                dynamicStateEntity.setJoinState("3");
                for (int i = 0; i < dynamicStateList.size(); i++) {
                    if(dynamicStateList.get(i).getType().equals("2")&&dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())){
                        dynamicStateList.get(i).setJoinState("3");
                    }
                }
                mineCollectDynamicAdapter.notifyDataSetChanged();
            }
        });
        //申请加入圈子
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE, ReturnResult2.class).observe(this, returnResult2 -> {
            if(returnResult2.isSuccess()){
                IToast.show("申请加入圈子成功，等待管理员审核");
                dynamicStateEntity.setJoinState("2");
                for (int i = 0; i < dynamicStateList.size(); i++) {
                    if(dynamicStateList.get(i).getType().equals("2")&&dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())){
                        dynamicStateList.get(i).setJoinState("2");
                    }
                }
                mineCollectDynamicAdapter.notifyDataSetChanged();
            }else if(returnResult2.getCode().equals("apply_limit")){
                IToast.show(returnResult2.getMessage());
            }
        });
        //取消关注
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_CANCEL_ATTENTION_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                MobclickAgent.onEvent(getContext(), "personal_attention_onclick");
                // Only type "1" entries, person posts, are changed, so a circle with the same id
                // string is left as it is. The null check covers a result arriving before any row
                // was tapped.
                if(dynamicStateEntity!=null){
                    dynamicStateEntity.setAttentionState("0");
                    for (int i = 0; i < dynamicStateList.size(); i++) {
                        if(dynamicStateList.get(i).getType().equals("1")&&dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())){
                            dynamicStateList.get(i).setAttentionState("0");
                        }
                    }
                }
                mineCollectDynamicAdapter.notifyDataSetChanged();
            }
        });
        //关注
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_USER_ATTENTION, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                MobclickAgent.onEvent(getContext(), "personal_attention_onclick");
                if(dynamicStateEntity!=null){
                    dynamicStateEntity.setAttentionState("1");
                    for (int i = 0; i < dynamicStateList.size(); i++) {
                        if(dynamicStateList.get(i).getType().equals("1")&&dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())){
                            dynamicStateList.get(i).setAttentionState("1");
                        }
                    }
                }
                mineCollectDynamicAdapter.notifyDataSetChanged();
            }else if(returnResult.getCode().equals("attention_is_exists")){
                IToast.show(returnResult.getMessage());
            }
        });
    }

    private View createFooterView() {
        // Footer shown once the last page is reached; it is inflated fresh each time because
        // removeAllFooterView runs first.
        View footerView = getLayoutInflater().inflate(R.layout.footer_show_jointly_num, rv, false);
        return footerView;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_collect;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields to the view the base class inflated; the Unbinder
        // is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregisters from EventBus together with the view teardown, to match the registration in
        // initView.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onImageClick(RecyclerView imgContainer, ArrayList<String> dynamicImgList, int position) {
        LogUtil.d("dynamicList", "onImageClick:," + dynamicImgList.size() + "," + position);
        PhotoViewer.INSTANCE
                .setData(dynamicImgList)
                .setCurrentPage(position)
                .setImgContainer(imgContainer)
                .setShowImageViewInterface((imageView, url) -> {
                    Glide.with(getActivity()).load(url).into(imageView);
                })
                .start((AppCompatActivity) getActivity());
    }
    /**
     * Scroll-status listener that logs each position entering or leaving view under the "topp"
     * tag.
     */
    private OnItemEnterOrExitVisibleHelper.OnScrollStatusListener listener=new OnItemEnterOrExitVisibleHelper.OnScrollStatusListener() {
        @Override
        public void onSelectEnterPosition(int position) {
            Log.d("topp","进入Enter："+position);
        }

        @Override
        public void onSelectExitPosition(int position) {
            Log.d("topp","退出Exit："+position);
        }
    };
}
