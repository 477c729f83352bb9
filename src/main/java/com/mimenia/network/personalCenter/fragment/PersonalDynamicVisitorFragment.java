/*
 * Shows another user's posts as a paged list that loads more on demand, for the person id passed
 * in through newInstance. initView reads that id, registers on EventBus and builds the list with a
 * header showing the total count. It then requests page one of posts and the user's basic profile.
 * Each page reply is merged into dynamicStateList, the list object given to the adapter, and
 * load-more is switched off once a page comes back short. Like and collect results arrive through
 * view-model observers that update the post remembered at click time, while bus events patch
 * comments, likes and votes by post id.
 */
package com.mimenia.network.personalCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicBigImgActivity;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.DynamicSyncCircleActivity;
import com.mimenia.network.dynamic.bean.DynamicCollectEntity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.bean.DynamicStateDetailsV2Entity;
import com.mimenia.network.dynamic.event.UpdateListLikeCommentEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.eventbus.UpdateListVoteStatuEnent;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.adapter.DynamicStateVisitorAdapter;
import com.mimenia.network.personalCenter.bean.DynamicListResult;
import com.mimenia.network.personalCenter.bean.UserBaseInfoEntity;
import com.mimenia.network.utils.BottomSheetDialogUtils;
import com.mimenia.network.utils.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements FeedListener so the adapter, which receives this fragment in its constructor, can
 * route image taps to onImageClick.
 */
public class PersonalDynamicVisitorFragment extends AbsLifecycleFragment<PersonalViewModel> implements FeedListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rlNoDynamicStateVisitor)
    RelativeLayout rlNoDynamicStateVisitor;
    /**
     * Set in onCreateView and released in onDestroyView; ButterKnife's unbind nulls the bound
     * views, which is why the page callbacks check rv and smartRefresh before using them.
     */
    Unbinder unbinder;
    private DynamicStateVisitorAdapter dynamicStateAdapter;
    /**
     * The 1-based page most recently requested; onLoadMore bumps it before the request, and a
     * failed page above 1 steps it back so that page is asked for again.
     */
    private int page = 1;
    /**
     * Sent as the page size and also used as the last-page test: a reply holding fewer than 10
     * posts ends paging.
     */
    private int pageSize = 10;
    /**
     * Backing list handed to the adapter in initUI; every event handler and observer edits entries
     * in this list in place and then notifies the adapter.
     */
    private List<DynamicStateEntity> dynamicStateList = new ArrayList<>();
    /**
     * Header count label, assigned when createHeaderView runs inside initUI; the page callback
     * writes to it, so initUI has to run before the first load.
     */
    private TextView tvDynamicTotalNum;
    private String personalId;
    /**
     * Post behind the last child-view tap; the collect observer in dataObserver writes its reply
     * to this entity.
     */
    private DynamicStateEntity dynamicStateEntity;
    /**
     * Post whose like request is pending; the like observer applies the server reply to this
     * entry.
     */
    private DynamicStateEntity likeDynamicStateEntity;
    /**
     * Profile of the viewed user, null until initUserBaseData succeeds; while it is null, tapping
     * share does nothing.
     */
    UserBaseInfoEntity userBaseInfoEntity;

    public PersonalDynamicVisitorFragment() {
    }

    /**
     * Stores the id under the key personalId, where initView reads it back; both requests send
     * that id.
     */
    public static PersonalDynamicVisitorFragment newInstance(String personId) {
        Bundle arguments = new Bundle();
        arguments.putString("personalId", personId);
        PersonalDynamicVisitorFragment fragment = new PersonalDynamicVisitorFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Read before the requests below, since both of them send personalId.
        personalId = getArguments().getString("personalId");
        EventBus.getDefault().register(this);//注册事件订阅
        initUI();
        // Uses the field values, which are still page 1 and 10 here, so the reply replaces the
        // list instead of appending to it.
        initDynamicStateDate(page, pageSize);
        // Independent of the page request; its reply only fills userBaseInfoEntity, so the order
        // in which the two replies arrive does not matter.
        initUserBaseData();
    }

    /**
     * Every entry whose id matches the event takes the new comments and comment count, then the
     * whole list is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeCommentEvent(UpdateListLikeCommentEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setComments(event.getComments());
                dynamicStateList.get(i).setCommentCount(event.getCommentNum());
            }
        }
        dynamicStateAdapter.notifyDataSetChanged();
    }

    /**
     * Same id scan as the comment handler: each matching entry takes the liked flag and like count
     * from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//更新点赞状态
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setLike(event.isLike());
                dynamicStateList.get(i).setLikeCount(event.getLikeCount());
            }
        }
        dynamicStateAdapter.notifyDataSetChanged();
    }

    /**
     * A detail request is sent only for a matching post that the list still shows as not voted;
     * break stops the loop after that first request, so one event sends at most one request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//投票状态
    public void onUpdateListVoteStatuEnent(UpdateListVoteStatuEnent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                if (!dynamicStateList.get(i).getVoting().isIsVote()) {
                    // The post is kept so the subscriber can locate it again, as the list may
                    // change before the reply.
                    DynamicStateEntity target = dynamicStateList.get(i);
                    RxSubscriber subscriber = HttpHelper.getInstance().create(ApiService.class)
                            .getDynamicStateDetails(StaticMembers.TOKEN, event.getDynamicId())
                            .compose(RxSchedulers.io_main())
                            .subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                                @Override
                                public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> returnResult) {
                                    if (returnResult.isSuccess()) {
                                        DynamicStateDetailsV2Entity data = returnResult.getData();
                                        // Looks the kept post up again by indexOf; if the list no
                                        // longer holds it, as after page 1 has been reloaded, the
                                        // reply is dropped.
                                        int finalI = dynamicStateList.indexOf(target);
                                        if (finalI < 0) {
                                            return;
                                        }
                                        dynamicStateList.get(finalI).setVoting(data.getVoting());
                                        // Adapter positions count the single header added in
                                        // initUI, so list index 3 is redrawn at adapter position
                                        // 4.
                                        dynamicStateAdapter.notifyItemChanged(finalI + 1);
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
     * 初始化UI
     */
    private void initUI() {
        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        // The adapter receives this fragment as its FeedListener and the same list object that the
        // loaders fill.
        dynamicStateAdapter = new DynamicStateVisitorAdapter(R.layout.item_user_dynamic_state_visitor, this, dynamicStateList);
        // The header takes adapter position 0, which moves every post down by one adapter
        // position.
        dynamicStateAdapter.addHeaderView(createHeaderView());
        rv.setAdapter(dynamicStateAdapter);

        // Pull-to-refresh is off; the layout only pages forward through load-more.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; initDynamicStateDate steps it back if that page
                // fails or is rejected.
                page++;
                initDynamicStateDate(page, pageSize);
            }
        });

        /*item点击事件*/
        dynamicStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                DynamicStateEntity dynamicStateEntity = dynamicStateList.get(i);
                // Routing follows the first attached file: type "2" opens the video detail screen,
                // and anything else, including no files, opens the regular detail screen; every
                // branch passes the post id as dynamic_id.
                List<Resource> videoList = dynamicStateEntity.getFile();
                if (videoList == null || videoList.size() == 0) { //代表发的是 纯文字动态
                    Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                    intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                    startActivity(intent);
                } else {
                    if (videoList.get(0).getFileType().equals("2")) { //代表发的是 视频动态
                        Intent intent = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                        intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                        startActivity(intent);
                    } else { //代表发的是 文字+图片
                        Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                        intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                        startActivity(intent);
                    }
                }
            }
        });

        /*item子控件点击事件*/
        dynamicStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Stored in a field because the collect result in dataObserver is applied to
                // this entity, not looked up by id. The like target has its own field.
                dynamicStateEntity = dynamicStateList.get(i);
                switch (view.getId()) {
                    case R.id.ivOneImage:
                        // Opens the big-image screen with the post's whole file list, starting at
                        // the first file.
                        Intent intent = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle bundle = new Bundle();
                        // The cast requires the file list's runtime class to implement
                        // Serializable, or it throws ClassCastException.
                        bundle.putSerializable("resourceDate", (Serializable) dynamicStateEntity.getFile());
                        intent.putExtras(bundle);
                        intent.putExtra("clickPosition", 0);
                        startActivity(intent);
                        break;

                    case R.id.rlLikeNum: //左下点赞
                        // The result comes back through the EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2
                        // observer, which updates likeDynamicStateEntity.
                        likeDynamicStateEntity = dynamicStateEntity;
                        mViewModel.gotoLikeDynamicStateList2(dynamicStateEntity.getId());
                        break;

                    case R.id.rlSyncCircle: //同步到圈子
                        Intent intentSync = new Intent(getActivity(), DynamicSyncCircleActivity.class);
                        intentSync.putExtra("dynamic_id", dynamicStateEntity.getId());
                        startActivity(intentSync);
                        break;

                    case R.id.rlCommentNum:
                        // Same routing as the item click: the video detail screen opens only when
                        // the first file has type "2".
                        List<Resource> videoList = dynamicStateEntity.getFile();
                        if (videoList == null || videoList.size() == 0) { //代表发的是 纯文字动态
                            Intent intent2 = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                            intent2.putExtra("dynamic_id", dynamicStateEntity.getId());
                            startActivity(intent2);
                        } else {
                            if (videoList.get(0).getFileType().equals("2")) { //代表发的是 视频动态
                                Intent intent2 = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                                intent2.putExtra("dynamic_id", dynamicStateEntity.getId());
                                startActivity(intent2);
                            } else { //代表发的是 文字+图片
                                Intent intent2 = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                                intent2.putExtra("dynamic_id", dynamicStateEntity.getId());
                                startActivity(intent2);
                            }
                        }
                        break;

                    //分享点击事件
                    case R.id.ivShare:
                        // The share title needs the profile nickname; until initUserBaseData
                        // succeeds this case exits without opening the dialog.
                        if (userBaseInfoEntity == null) break;
                        // The share link is built from the post id, with idname fixed to 2.
                        String toPath = "http://admin.app.example/#/Home?id=" + dynamicStateEntity.getId() + "&idname=" + "2";
                        final UMWeb share = new UMWeb(toPath);
                        share.setTitle(userBaseInfoEntity.getUserInfo().getNickName() + " 的 奶酪社交动态");
                        // The thumbnail follows the first file: no files uses the app logo, type
                        // "1" uses its file URL, and type "2" its cover URL; any other type leaves
                        // no thumbnail set.
                        if (dynamicStateEntity.getFile() == null || dynamicStateEntity.getFile().size() <= 0) {
                            UMImage image = new UMImage(getContext(), R.mipmap.deflut_logo);
                            share.setThumb(image);
                        } else if (dynamicStateEntity.getFile().get(0).getFileType().equals("1")) {   //1代表图片，2代表视频
                            UMImage image = new UMImage(getContext(), dynamicStateEntity.getFile().get(0).getFileUrl());
                            share.setThumb(image);
                        } else if (dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
                            UMImage image = new UMImage(getContext(), dynamicStateEntity.getFile().get(0).getCoverUrl());
                            share.setThumb(image);
                        }
                        share.setDescription(dynamicStateEntity.getContent());
                        //调用封装好的分享面板
                        BottomSheetDialogUtils bottomSheetDialogUtils = new BottomSheetDialogUtils(getContext(), toPath, share, shareListener);
                        bottomSheetDialogUtils.show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //创建RecyclerView第一个头部布局
    private View createHeaderView() {
        // Inflated with rv as the parent but not attached, so it gets RecyclerView layout params
        // while the adapter does the placing.
        View headerView = getLayoutInflater().inflate(R.layout.header_show_dynamic_num, rv, false);
        tvDynamicTotalNum = headerView.findViewById(R.id.tvDynamicTotalNum);
        return headerView;
    }

    /*获取别人的综合动态列表--接口*/
    private void initDynamicStateDate(int page, int pageSize) {
        // The page and pageSize parameters shadow the fields, so the callbacks below test the page
        // that was requested and must use PersonalDynamicVisitorFragment.this.page to roll the
        // field back.
        HttpHelper.getInstance().create(ApiService.class).getPersonalDynamicStateVisitor(StaticMembers.TOKEN, personalId, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<DynamicListResult>>() {
            @Override
            public void onSuccess(ReturnResult<DynamicListResult> returnResult) {
                if (returnResult.isSuccess()) {
                    DynamicListResult data = returnResult.getData();
                    // The total arrives as a string and is independent of how many posts are
                    // loaded; "23" is shown as 全部动态(23).
                    int total = Integer.parseInt(data.getTotal());
                    tvDynamicTotalNum.setText(String.format("全部动态(%d)", total)); //头条显示总条数
                    List<DynamicStateEntity> dataList = data.getDataList();
                    // Page 1 replaces the list; later pages are appended.
                    if (page == 1) {
                        dynamicStateList.clear();
                        dynamicStateList.addAll(dataList);
                    } else {
                        // Appends only when the new page's last post differs from the list's
                        // current last post, so the same page delivered twice is not added again.
                        if (dataList.size() > 0 && !dynamicStateList.get(dynamicStateList.size() - 1).equals(dataList.get(dataList.size() - 1))) {
                            dynamicStateList.addAll(dataList);
                        }
                        // The load-more spinner is closed only for later pages, because page 1 is
                        // not started by load-more.
                        if (smartRefresh != null) smartRefresh.finishLoadMore(true);
                    }
                    // With pageSize 10, a page of 7 ends paging: the footer is shown and load-more
                    // is disabled; a full page of 10 leaves load-more on, and a following empty
                    // page also ends it.
                    if (dataList.size() < pageSize) { //代表数据加载完毕 底部显示全部加载完了
                        // Removing first keeps a single footer even if this branch runs more than
                        // once.
                        dynamicStateAdapter.removeAllFooterView();//清除尾部之前的布局
                        // createFooterView inflates from getActivity(), so the footer is skipped
                        // once the fragment has no activity.
                        if (getActivity() != null)
                            dynamicStateAdapter.addFooterView(createFooterView());//创建尾部布局
                        if (smartRefresh != null) smartRefresh.setEnableLoadMore(false);
                    }
                    // An empty list after merging hides the RecyclerView and shows the no-posts
                    // view instead.
                    if (dynamicStateList.size() > 0) { //大于0 显示list数据，等于不显示
                        if (rv != null) rv.setVisibility(View.VISIBLE);
                        // Hands the merged list to the adapter for display.
                        dynamicStateAdapter.replaceData(dynamicStateList);
                    } else {
                        if (rv != null) rv.setVisibility(View.GONE);
                        if (rlNoDynamicStateVisitor != null) rlNoDynamicStateVisitor.setVisibility(View.VISIBLE);
                    }
                } else if (page > 1) {
                    PersonalDynamicVisitorFragment.this.page--;
                    if (smartRefresh != null) smartRefresh.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Same rollback for request failures; a failed page 1 leaves the list and the
                // header unchanged.
                if (page > 1) {
                    PersonalDynamicVisitorFragment.this.page--;
                    if (smartRefresh != null) smartRefresh.finishLoadMore(false);
                }
            }
        });
    }

    //用户信息返回
    private void initUserBaseData() {
        // Requested once in initView; only a successful reply is stored, so after a failure
        // sharing stays unavailable.
        HttpHelper.getInstance().create(ApiService.class).getUserBaseData(StaticMembers.TOKEN, personalId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserBaseInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserBaseInfoEntity> returnResult) {
                        if (returnResult.isSuccess()) {
                            userBaseInfoEntity = returnResult.getData();
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                });
    }

    /**
     * 数据返回监听
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        /*动态收藏 刷新列表*/
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_DYNAMIC_COLLECT_LIST_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                DynamicCollectEntity data = (DynamicCollectEntity) returnResult.getData();
                if (data.getCollect().equals("1")) { //收藏状态
                    dynamicStateEntity.setCollect(true);
                    dynamicStateEntity.setCollectCount(data.getCollectCount());
                } else { //取消收藏状态
                    dynamicStateEntity.setCollect(false);
                    dynamicStateEntity.setCollectCount(data.getCollectCount());
                }
                dynamicStateAdapter.notifyDataSetChanged();
            }
        });

        /*动态点赞 刷新列表*/
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                DynamicLikeEntity data = (DynamicLikeEntity) returnResult.getData();
                if (data.getLike().equals("1")) { //点赞状态
                    likeDynamicStateEntity.setLike(true);
                    likeDynamicStateEntity.setLikeCount(data.getLikeCount());
                    MobclickAgent.onEvent(getContext(), "dynamic_onclick_like");
                } else { //取消点赞状态
                    likeDynamicStateEntity.setLike(false);
                    likeDynamicStateEntity.setLikeCount(data.getLikeCount());
                }
                dynamicStateAdapter.notifyDataSetChanged();
            }
        });
        /*获取别人的动态列表*/
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_VISITOR, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                DynamicListResult data = (DynamicListResult) returnResult.getData();
                int total = Integer.parseInt(data.getTotal());
                tvDynamicTotalNum.setText(String.format("全部动态(%d)", total)); //头条显示总条数
                List<DynamicStateEntity> dataList = data.getDataList();
                if (page == 1) {
                    dynamicStateList.clear();
                    dynamicStateList.addAll(dataList);
                } else {
                    // Same last-post comparison as the direct request, so the same page is not
                    // appended twice.
                    if (dataList.size() > 0 && !dynamicStateList.get(dynamicStateList.size() - 1).equals(dataList.get(dataList.size() - 1))) {
                        dynamicStateList.addAll(dataList);
                    }
                    smartRefresh.finishLoadMore(true);
                }
                if (dataList.size() < pageSize) { //代表数据加载完毕 底部显示全部加载完了
                    dynamicStateAdapter.removeAllFooterView();//清除尾部之前的布局
                    if (getActivity() != null)
                        dynamicStateAdapter.addFooterView(createFooterView());//创建尾部布局
                    smartRefresh.setEnableLoadMore(false);
                }
                if (dynamicStateList.size() > 0) { //大于0 显示list数据，等于不显示
                    rv.setVisibility(View.VISIBLE);
                    dynamicStateAdapter.replaceData(dynamicStateList);
                } else {
                    rv.setVisibility(View.GONE);
                    rlNoDynamicStateVisitor.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    private View createFooterView() {
        // Inflated with rv as the parent but not attached; the caller checks getActivity() first
        // because the inflater is taken from it.
        return LayoutInflater.from(getActivity()).inflate(R.layout.footer_show_dynamic_num, rv, false);
    }

    @Override
    public int getLayoutResId() {
        // Layout that the base class inflates; it must contain the rv, smartRefresh and
        // rlNoDynamicStateVisitor ids, since ButterKnife requires each bound view to exist.
        return R.layout.fragment_personal_dynamic_visitor;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class created, and keeps the unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views are null; unregistering stops bus events from reaching
        // a list whose views are gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);//取消事件订阅
    }

    @Override
    public void onImageClick(RecyclerView rv, ArrayList<String> imageUris, int index) {
        LogUtil.d("dynamicList", "onImageClick:" + "," + imageUris.size() + "," + index);
        // Opens the full-screen viewer at index within imageUris; rv is passed as the image
        // container for returning to the list position, and each page's url is loaded through
        // Glide.
        PhotoViewer.INSTANCE
                .setData(imageUris)
                .setCurrentPage(index)
                .setImgContainer(rv) //setImgContainer  为恢复RecycleView中原来位置
                .setShowImageViewInterface((imageView, url) -> { //url:RecyclerView中
                    Glide.with(getActivity())
                            .load(url)
                            .into(imageView);
                })
                .start((AppCompatActivity) getActivity());
    }

    //分享回调监听
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {            }
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Each outcome of the share dialog shows a long toast, for success, failure or cancel,
            // while onStart does nothing.
            Toast.makeText(getContext(),"成功了",Toast.LENGTH_LONG).show();
        }
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getContext(),"失败",Toast.LENGTH_LONG).show();
        }
        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getContext(),"取消",Toast.LENGTH_LONG).show();
        }
    };
}
