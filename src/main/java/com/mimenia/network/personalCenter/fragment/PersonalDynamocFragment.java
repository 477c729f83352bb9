/*
 * Shows one user's posts as a paged list with a count header, and lets the viewer open, share,
 * pin, hide or delete each post. initView reads the id argument, requests page 1 through the view
 * model and wires the adapter. Results come back through the observers registered in dataObserver,
 * which merge pages into dynamicStateList and hand it to the adapter. Item taps store the tapped
 * entity in fields that those observers later update, so each result applies to the item tapped
 * most recently. The EventBus handlers run between initView and onDestroyView and keep the list in
 * step with changes made elsewhere, either by fetching one post's details through ApiService or by
 * reloading page 1.
 */
package com.mimenia.network.personalCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.mimenia.network.circlePart.event.UpdateUserCircleListEvent;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicBigImgActivity;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.bean.DynamicCollectEntity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.bean.DynamicStateDetailsV2Entity;
import com.mimenia.network.dynamic.event.DeleteDynamicSuccessEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeCommentEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.dynamic.fragment.ShareDeleteHideBottomDialogFragment;
import com.mimenia.network.dynamic.fragment.ShowDeleteBottomDialogFragment;
import com.mimenia.network.dynamic.fragment.TopCancelShareDeleteBottomDialogFragment;
import com.mimenia.network.dynamic.fragment.TopShareDeleteHideBottomDialogFragment;
import com.mimenia.network.eventbus.OnPersonalFeedChangedEvent;
import com.mimenia.network.eventbus.UpdateListVoteStatuEnent;
import com.mimenia.network.homepage.bean.DynamicListEntity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.PublishPersonalFeedActivity;
import com.mimenia.network.personalCenter.adapter.DynamicStateAdapter;
import com.mimenia.network.personalCenter.bean.DynamicListResultV2;
import com.mimenia.network.utils.DynamicShareUtils;
import com.mimenia.network.utils.IToast;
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
 * Implements FeedListener so the adapter built in initUI, which receives this fragment, can report
 * image taps through onImageClick.
 */
public class PersonalDynamocFragment extends AbsLifecycleFragment<PersonalViewModel> implements FeedListener {

    /**
     * Set in onCreateView and released in onDestroyView, so each bind is paired with exactly one
     * unbind.
     */
    private Unbinder unbinder;
    RecyclerView rv;
    SmartRefreshLayout smartRefresh;
    RelativeLayout rlNoDynamicStateOneself;
    RelativeLayout rlNoDynamicStateVisitor;
    TextView tvPublishDy;
    Button btnPublishDynamic;
    /**
     * Found in the inflated header rather than in the fragment layout, so it exists only after
     * createHeaderView runs inside initUI; the list observer writes the total count here.
     */
    private TextView tvDynamicTotalNum;
    private DynamicStateAdapter dynamicStateAdapter;
    /**
     * Written by newInstance into the arguments and read back in initView.
     */
    private String personalId;
    /**
     * Page numbers start at 1. Load-more increments page before requesting, a failed later page
     * steps it back, and every full reload resets it to 1. pageSize 15 is also the threshold the
     * list observer uses to decide that no more pages exist.
     */
    private int page = 1, pageSize = 15;
    /**
     * The adapter is constructed with this same list instance, and every handler edits it
     * directly; list index i sits at adapter position i + 1 because of the single header view.
     */
    private List<DynamicListEntity> dynamicStateList = new ArrayList<>();
    /**
     * Holds the item that was tapped last. The collect and delete observers in dataObserver act on
     * this field, not on an item carried in the response. The like observer acts on
     * likeDynamicStateEntity, the item whose like was tapped last.
     */
    private DynamicListEntity dynamicStateEntity;
    private DynamicListEntity likeDynamicStateEntity;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_personal_dynamic;
    }


    /**
     * Fragments must be created through here, because initView calls
     * getArguments().getString("personalId") and needs the bundle set on this line under the same
     * key.
     */
    public static PersonalDynamocFragment newInstance(String personId) {
        Bundle bundle = new Bundle();
        bundle.putString("personalId", personId);
        PersonalDynamocFragment fragment = new PersonalDynamocFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        personalId = getArguments().getString("personalId");
        initDynamicStateDate(page, pageSize);
        initUI();
        // Paired with the unregister in onDestroyView. Because onDeleteDynamicSuccessEvent is a
        // sticky subscriber, registering also delivers any sticky DeleteDynamicSuccessEvent at
        // once.
        EventBus.getDefault().register(this);
        //发表
        tvPublishDy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PublishPersonalFeedActivity.class).putExtra("type", "2");
                startActivity(intent);
            }
        });
        //发表动态
        btnPublishDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PublishPersonalFeedActivity.class).putExtra("type", "2");
                startActivity(intent);
            }
        });
    }


    /**
     * Pull-to-refresh is turned off, so the list grows only through load-more. It returns to page
     * 1 only through the reload paths in the event handlers and the pin, hide and delete
     * observers.
     */
    private void initUI() {
        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        // Passes this fragment as the FeedListener and the shared dynamicStateList as the data, so
        // the later replaceData calls hand the adapter back the same list object.
        dynamicStateAdapter = new DynamicStateAdapter(R.layout.item_user_dynamic_state,this,dynamicStateList);
        // The header occupies adapter position 0. That is why the vote handler notifies pos + 1
        // for list index pos.
        dynamicStateAdapter.addHeaderView(createHeaderView());
        rv.setAdapter(dynamicStateAdapter);
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page at 1, reaching the end requests page 2. If that response is
                // unsuccessful, the list observer sets page back to 1, so the next attempt asks
                // for page 2 again.
                page++;
                initDynamicStateDate(page, pageSize);
            }
        });

        dynamicStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped item is stored before any branch runs, so the dialog callbacks and
                // the collect and delete observers all act on it. The position is used directly as
                // an index into dynamicStateList.
                dynamicStateEntity = dynamicStateList.get(position);
                switch (view.getId()) {
                    // Opens the big-image screen at index 0 with the item's file list. The
                    // Serializable cast requires getFile to return a list that implements
                    // Serializable.
                    case R.id.ivOneImage:
                        Intent intent = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("resourceDate", ((Serializable) dynamicStateEntity.getFile()));
                        intent.putExtras(bundle);
                        intent.putExtra("clickPosition", 0);
                        startActivity(intent);
                        break;
                    // Picks one of four menus from the pin flag and the visibility code. If top is
                    // "0": viewRights "3" gives show/delete, "4" gives share/delete/hide, and
                    // anything else gives share/delete/hide/pin. Any other top value, including
                    // empty or null, takes the pinned branch: "3" gives show/delete, "4" gives
                    // share/delete/hide, and anything else gives share/delete/unpin. Example: top
                    // null with viewRights "1" opens the share/delete/unpin menu.
                    case R.id.ivShare: {
                        if (!TextUtils.isEmpty(dynamicStateEntity.getTop()) && dynamicStateEntity.getTop().equals("0")) {
                            //未置顶
                            if (dynamicStateEntity.getViewRights().equals("3")) {  //仅自己可见
                                // The show action calls hideDynamic, the same request the hide
                                // actions use. The hide observer then reloads page 1 instead of
                                // changing the item locally.
                                ShowDeleteBottomDialogFragment.show(getFragmentManager(), new ShowDeleteBottomDialogFragment.DynamicListener() {
                                    @Override
                                    public void onShow() {
                                        //设为公开
                                        mViewModel.hideDynamic(dynamicStateEntity.getId());
                                    }

                                    @Override
                                    public void onDelete() {
                                        // The delete request is sent only after the confirm
                                        // button. The delete observer then removes
                                        // dynamicStateEntity, which is this item unless another
                                        // item was tapped before the response arrived.
                                        new ShowDialog().show2(getContext(), "确定删除这条动态吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                            @Override
                                            public void positive() {
                                                //删除
                                                mViewModel.deleteDynamic(dynamicStateEntity.getId());
                                            }

                                            @Override
                                            public void negative() {
                                            }
                                        });
                                    }
                                });
                            } else if (!TextUtils.isEmpty(dynamicStateEntity.getViewRights()) && dynamicStateEntity.getViewRights().equals("4")) {  //仅商友可见
                                ShareDeleteHideBottomDialogFragment.show(getChildFragmentManager(), new ShareDeleteHideBottomDialogFragment.DynamicListener() {
                                    @Override
                                    public void onShare() {
                                        // The share report by id runs right after shareDynamic
                                        // returns and does not depend on whether the share
                                        // completed.
                                        ShareUtils.shareDynamic(getContext(), dynamicStateEntity);
                                        //分享完，调用一下动态接口，用与计数
                                        DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());
                                    }

                                    @Override
                                    public void onDelete() {
                                        new ShowDialog().show2(getContext(), "确定删除这条动态吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                            @Override
                                            public void positive() {
                                                //删除
                                                mViewModel.deleteDynamic(dynamicStateEntity.getId());
                                            }

                                            @Override
                                            public void negative() {
                                            }
                                        });
                                    }

                                    @Override
                                    public void onHide() {
                                        //仅自己可见
                                        mViewModel.hideDynamic(dynamicStateEntity.getId());
                                    }
                                });
                            } else {
                                // Only unpinned posts outside visibility codes "3" and "4" get a
                                // pin action. The pin observer then reloads page 1 and scrolls to
                                // the top.
                                TopShareDeleteHideBottomDialogFragment.show(getChildFragmentManager(), new TopShareDeleteHideBottomDialogFragment.DynamicListener() {
                                    @Override
                                    public void onHide() {
                                        //仅自己可见
                                        mViewModel.hideDynamic(dynamicStateEntity.getId());
                                    }

                                    @Override
                                    public void onDelete() {
                                        new ShowDialog().show2(getContext(), "确定删除这条动态吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                            @Override
                                            public void positive() {
                                                //删除
                                                mViewModel.deleteDynamic(dynamicStateEntity.getId());
                                            }

                                            @Override
                                            public void negative() {
                                            }
                                        });
                                    }

                                    @Override
                                    public void onStick() {
                                        //置顶
                                        mViewModel.dynamicStick(dynamicStateEntity.getId());
                                    }

                                    @Override
                                    public void onShare() {
                                        ShareUtils.shareDynamic(getContext(), dynamicStateEntity);
                                        //分享完，调用一下动态接口，用与计数
                                        DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());
                                    }
                                });
                            }
                        } else {
                            //已置顶
                            if (!TextUtils.isEmpty(dynamicStateEntity.getViewRights()) && dynamicStateEntity.getViewRights().equals("3")) { //仅自己可见
                                // Pinned self-only posts get the same show/delete menu and the
                                // same calls as unpinned ones.
                                ShowDeleteBottomDialogFragment.show(getFragmentManager(), new ShowDeleteBottomDialogFragment.DynamicListener() {
                                    @Override
                                    public void onShow() {
                                        //设为公开
                                        mViewModel.hideDynamic(dynamicStateEntity.getId());
                                    }

                                    @Override
                                    public void onDelete() {
                                        new ShowDialog().show2(getContext(), "确定删除这条动态吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                            @Override
                                            public void positive() {
                                                //删除
                                                mViewModel.deleteDynamic(dynamicStateEntity.getId());
                                            }

                                            @Override
                                            public void negative() {
                                            }
                                        });
                                    }
                                });
                            } else if (!TextUtils.isEmpty(dynamicStateEntity.getViewRights()) && dynamicStateEntity.getViewRights().equals("4")) { //仅商友可见
                                // Pinned posts with viewRights "4" get the same share/delete/hide
                                // menu as unpinned ones. Neither offers pin or unpin.
                                ShareDeleteHideBottomDialogFragment.show(getChildFragmentManager(), new ShareDeleteHideBottomDialogFragment.DynamicListener() {
                                    @Override
                                    public void onHide() {
                                        //仅自己可见
                                        mViewModel.hideDynamic(dynamicStateEntity.getId());
                                    }

                                    @Override
                                    public void onDelete() {
                                        new ShowDialog().show2(getContext(), "确定删除这条动态吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                            @Override
                                            public void positive() {
                                                //删除
                                                mViewModel.deleteDynamic(dynamicStateEntity.getId());
                                            }

                                            @Override
                                            public void negative() {
                                            }
                                        });
                                    }

                                    @Override
                                    public void onShare() {
                                        ShareUtils.shareDynamic(getContext(), dynamicStateEntity);
                                        //分享完，调用一下动态接口，用与计数
                                        DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());
                                    }
                                });
                            } else {
                                //都可以
                                TopCancelShareDeleteBottomDialogFragment.show(getFragmentManager(), new TopCancelShareDeleteBottomDialogFragment.DynamicListener() {
                                    @Override
                                    public void onDelete() {
                                        new ShowDialog().show2(getContext(), "确定删除这条动态吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                            @Override
                                            public void positive() {
                                                //删除
                                                mViewModel.deleteDynamic(dynamicStateEntity.getId());
                                            }

                                            @Override
                                            public void negative() {
                                            }
                                        });
                                    }

                                    // Unpinning goes through dynamicStickCancel. Its observer
                                    // reloads page 1 and scrolls to the top instead of editing the
                                    // item.
                                    @Override
                                    public void onStickCancel() {
                                        //取消置顶
                                        mViewModel.dynamicStickCancel(dynamicStateEntity.getId());
                                    }

                                    @Override
                                    public void onShare() {
                                        ShareUtils.shareDynamic(getContext(), dynamicStateEntity);
                                        //分享完，调用一下动态接口，用与计数
                                        DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());
                                    }
                                });
                            }
                        }
                    }
                    break;
                    // The like icon and the like count both send the same request.
                    case R.id.ivLike:
                    case R.id.tvLikeNum: {
                        // Copied into its own field so that tapping another part of the list
                        // before the response, such as opening a share menu, does not move the
                        // like result to that other item.
                        likeDynamicStateEntity = dynamicStateEntity;
                        // The like observer in dataObserver applies a successful response to
                        // likeDynamicStateEntity, not to an item looked up by id.
                        mViewModel.gotoLikeDynamicStateList(dynamicStateEntity.getId());
                    }
                    break;
                }
            }
        });

        dynamicStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Routing looks at the first file only. A non-empty file list whose first entry
                // has file type "2" opens the video details screen. A null or empty list, or any
                // other type, opens the regular details screen. Both screens receive the post id
                // under "dynamic_id".
                DynamicListEntity entity = dynamicStateList.get(i);
                if (entity.getFile() != null && entity.getFile().size() != 0 && entity.getFile().get(0).getFileType().equals("2")) {  //视频_动态详情
                    Intent intent = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                    intent.putExtra("dynamic_id", entity.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                    intent.putExtra("dynamic_id", entity.getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Inflated with rv as parent and attachToRoot false, so the view gets list layout params but
     * is added only once, by addHeaderView.
     */
    private View createHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.header_show_dynamic_num, rv, false);
        tvDynamicTotalNum = view.findViewById(R.id.tvDynamicTotalNum);
        return view;
    }

    /**
     * Every list load goes through here. The response does not come back as a return value; it
     * goes to the EVENT_KEY_PERSONAL_GET_USER_DYNAMIC observer. That observer reads the field
     * page, not currentPage, to choose between replacing and appending, so callers must set page
     * first.
     */
    private void initDynamicStateDate(int currentPage, int pageSize) {
        mViewModel.getPersonalDynamicStateDate(currentPage, pageSize);
    }


    /**
     * 更新圈子列表事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCircleListEvent(UpdateUserCircleListEvent event) {
        // This handler turns load-more back on before going back to page 1. The other page-1
        // reloads have it turned back on when their response arrives.
        smartRefresh.setEnableLoadMore(true);
        page = 1;
        initDynamicStateDate(page, pageSize);
    }

    /**
     * 更改个人动态事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalFeedChangedEvent(OnPersonalFeedChangedEvent event) {
        page = 1;
        initDynamicStateDate(page, pageSize);
    }

    /**
     * 更新投票列表事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListVoteStatuEnent(UpdateListVoteStatuEnent event) {
        // Looks at the first post with this id and fetches its details only if that post is not
        // yet marked as voted. getVoting must be non-null for the matching item, because the id
        // check runs first.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            //相等
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId()) && !dynamicStateList.get(i).getVoting().isIsVote()) {
                // Copied into an effectively final local because the anonymous subscriber cannot
                // capture the changing loop variable i.
                int pos = i;
                HttpHelper.getInstance().create(ApiService.class)
                        .getDynamicStateDetails(StaticMembers.TOKEN, event.getDynamicId())
                        .compose(RxSchedulers.io_main())
                        .subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                            // An unsuccessful fetch is ignored, and the item's vote state stays as
                            // it was.
                            @Override
                            public void onFailure(String message, int code) {

                            }

                            @Override
                            public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> returnResult) {
                                if (returnResult.isSuccess()) {
                                    DynamicStateDetailsV2Entity data = returnResult.getData();
                                    dynamicStateList.get(pos).setVoting(data.getVoting());
                                    // Converts the list index to an adapter position to account
                                    // for the header. For example, the third post, at index 2, is
                                    // adapter item 3.
                                    dynamicStateAdapter.notifyItemChanged(pos + 1);
                                }
                            }
                        });
                return;
            }
        }
    }

    /**
     * 更新点赞-评论列表事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeCommentEvent(UpdateListLikeCommentEvent event) {
        // Unlike the vote handler, any post with a matching id is refreshed. Only the comments and
        // the comment count are copied from the fetched details, and then the whole list is
        // redrawn.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                int pos = i;
                HttpHelper.getInstance().create(ApiService.class)
                        .getDynamicStateDetails(StaticMembers.TOKEN, event.getDynamicId())
                        .compose(RxSchedulers.io_main())
                        .subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                            // A failed fetch is ignored, and the old comments stay on screen.
                            @Override
                            public void onFailure(String message, int code) {

                            }

                            @Override
                            public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> returnResult) {
                                if (returnResult.isSuccess()) {
                                    DynamicStateDetailsV2Entity data = returnResult.getData();
                                    dynamicStateList.get(pos).setComments(data.getComments());
                                    dynamicStateList.get(pos).setCommentCount(data.getCommentCount());
                                    dynamicStateAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                return;
            }
        }
    }

    /**
     * Sticky, so a delete posted while this fragment was not registered is still applied when
     * initView registers it. This handler does not remove the sticky event, so each later
     * registration receives it again, and an id already gone from the list then matches nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeleteDynamicSuccessEvent(DeleteDynamicSuccessEvent event) {
        // Checks each index and removes entries whose id equals the event id, then hands the list
        // to replaceData so the adapter redraws from it.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getId())) {
                dynamicStateList.remove(i);
            }
            dynamicStateAdapter.notifyDataSetChanged();
        }
        dynamicStateAdapter.replaceData(dynamicStateList);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent event) {
        // Applies the liked flag and count carried in the event directly to the first post with
        // that id. No network call is made, unlike the vote and comment handlers.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setLike(event.isLike());
                dynamicStateList.get(i).setLikeCount(event.getLikeCount());
                dynamicStateAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //收藏或取消收藏
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_DYNAMIC_COLLECT_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                DynamicCollectEntity data = (DynamicCollectEntity) returnResult.getData();
                if (data.getCollect().equals("1")) { //已收藏
                    dynamicStateEntity.setCollect(true);
                    dynamicStateEntity.setCollectCount(data.getCollectCount());
                } else {
                    dynamicStateEntity.setCollect(false);
                    dynamicStateEntity.setCollectCount(data.getCollectCount());
                }
                dynamicStateAdapter.notifyDataSetChanged();
            }
        });
        //点赞或取消点赞
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                DynamicLikeEntity data = (DynamicLikeEntity) returnResult.getData();
                if (data.getLike().equals("1")) { //已点赞
                    likeDynamicStateEntity.setLike(true);
                    likeDynamicStateEntity.setLikeCount(data.getLikeCount());
                    //友盟统计
                    MobclickAgent.onEvent(getContext(), "dynamic_onclick_like");

                } else {
                    likeDynamicStateEntity.setLike(false);
                    likeDynamicStateEntity.setLikeCount(data.getLikeCount());
                }
                dynamicStateAdapter.notifyDataSetChanged();
            }
        });

        //个人动态隐藏
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_DYNAMIC_HIDE, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                IToast.show("设置成功");
                page = 1;
                initDynamicStateDate(page, pageSize);
                // The scroll runs right away, before the reload's response arrives.
                rv.scrollToPosition(0);
            }
        });

        //取消个人动态置顶
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_DYNAMIC_STAIC_CANCEL, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                IToast.show("取消置顶成功");
                page = 1;
                initDynamicStateDate(page, pageSize);
                rv.scrollToPosition(0);
            }
        });

        //置顶
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_DYNAMIC_STAIC, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                IToast.show("置顶成功");
                page = 1;
                initDynamicStateDate(page, pageSize);
                rv.scrollToPosition(0);
            }
        });

        // 删除
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_DYNAMIC_DELETE, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                IToast.show("删除成功");
                // Removes by object identity, then reloads from page 1, which replaces the whole
                // list.
                dynamicStateList.remove(dynamicStateEntity);
                page = 1;
                initDynamicStateDate(page, pageSize);
            }
        });

        //获取个人动态事件
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_USER_DYNAMIC, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                DynamicListResultV2 data = (DynamicListResultV2) returnResult.getData();
                // getTotal must hold a decimal integer string, because parseInt throws
                // NumberFormatException otherwise. For a total of 23, the header reads "全部动态（23）".
                int parseInt = Integer.parseInt(data.getTotal());
                tvDynamicTotalNum.setText(String.format("全部动态（%d）", parseInt));
                List<DynamicListEntity> dataList = data.getDataList();
                // For page 1 this branch clears any footer, re-enables load-more and replaces the
                // whole list. Later pages are appended, and the load-more spinner is stopped.
                if (this.page == 1) {
                    dynamicStateAdapter.removeAllFooterView();
                    smartRefresh.setEnableLoadMore(true);
                    dynamicStateList.clear();
                    dynamicStateList.addAll(dataList);
                } else {
                    if (dataList.size() > 0) {
                        // The list's current last item is compared with the new page's last item
                        // using DynamicListEntity.equals. If they are equal, the page is treated
                        // as already appended and skipped. An empty later page appends nothing,
                        // but still finishes load-more, and the short-page check below then adds
                        // the footer.
                        DynamicListEntity dynamicListEntity = dynamicStateList.get(dynamicStateList.size() - 1);
                        DynamicListEntity dynamicListEntity1 = dataList.get(dataList.size() - 1);
                        // 避免重复追加同一页数据
                        if (!dynamicListEntity.equals(dynamicListEntity1)) {
                            dynamicStateList.addAll(dataList);
                        }
                    }
                    smartRefresh.finishLoadMore(true);
                }
                dynamicStateAdapter.replaceData(dynamicStateList);
                // A short page means no more data. The old footer is removed first so repeated
                // short pages do not stack footers. Load-more stays off until the next
                // page-1 response turns it back on. For example, 15 then 7 items stops
                // after page 2.
                if (dataList.size() < pageSize) {
                    dynamicStateAdapter.removeAllFooterView();
                    dynamicStateAdapter.addFooterView(createFooterView());
                    smartRefresh.setEnableLoadMore(false);
                }

                // Only rlNoDynamicStateOneself is toggled. With zero posts the RecyclerView is
                // hidden, and the header count inside it is hidden too.
                if (dynamicStateList.size() > 0) {
                    rv.setVisibility(View.VISIBLE);
                    rlNoDynamicStateOneself.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.GONE);
                    rlNoDynamicStateOneself.setVisibility(View.VISIBLE);
                }

            } else if (this.page > 1) {
                // An unsuccessful later page steps page back so the next load-more retries the
                // same number; for example, a failed page 3 returns page to 2. An unsuccessful
                // page 1 changes nothing.
                page--;
                smartRefresh.finishLoadMore(false);
            }
        });
    }

    /**
     * A new footer is inflated for each short page. The list observer removes any existing footer
     * before adding this one.
     */
    private View createFooterView() {
        return getLayoutInflater().inflate(R.layout.footer_show_dynamic_num, rv, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds views to this fragment once the base class has created the root view. The returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the view bindings and unregisters from EventBus, matching the register in
        // initView, so later events are not delivered to handlers that use the released views.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onImageClick(RecyclerView rv, ArrayList<String> imageUris, int index) {
        LogUtil.d("dynamicList", "onImageClick:," + imageUris.size() + "," + index);
        PhotoViewer.INSTANCE.setData(imageUris)
                .setCurrentPage(index)
                .setImgContainer(rv)
                .setShowImageViewInterface((imageView, url) -> Glide.with(getActivity()).load(url).into(imageView))
                .start(((AppCompatActivity) getActivity()));
    }

}
