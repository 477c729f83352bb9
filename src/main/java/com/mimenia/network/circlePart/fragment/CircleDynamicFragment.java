/*
 * Shows a circle's post feed in a paged RecyclerView whose header holds the post total, an
 * official-only switch, up to three pinned posts and renewal banners. initDynamicStateDate or
 * initDynamicOfficeCircle fetch pages into the shared dynamicStateList, and the page and
 * officialOnly fields steer load-more between them. Taps open profile, detail, image or share
 * screens, or call mViewModel; those results come back through the observers in dataObserver,
 * which patch the list in place. EventBus events from other screens patch or reload the same list.
 * Renewal goes from payFee to an Alipay or WeChat sign request, and the Alipay outcome returns
 * through mHandler.
 */
package com.mimenia.network.circlePart.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.duma.ld.mylibrary.SwitchView;
import com.mvvm.base.AbsLifecycleFragment;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.alipay.AlipayAuthSignEntity;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.circlePart.CircleRepository;
import com.mimenia.network.circlePart.CircleViewModel;
import com.mimenia.network.circlePart.adapter.CircleDynamicStateAdapter;
import com.mimenia.network.circlePart.bean.AddCircleSuccessEvent;
import com.mimenia.network.circlePart.bean.AlipayOrderInfo;
import com.mimenia.network.circlePart.bean.CircleDetailsEntity;
import com.mimenia.network.circlePart.bean.CircleStickDynamicAdapter;
import com.mimenia.network.circlePart.bean.PayResult;
import com.mimenia.network.circlePart.bean.WechatOrderInfo;
import com.mimenia.network.circlePart.event.RefreshCircleDetailsEvent;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.ParamsValues;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicBigImgActivity;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.event.DeleteDynamicSuccessEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeAttentionEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeCommentEvent;
import com.mimenia.network.dynamic.event.UpdateListLikeItemEvent;
import com.mimenia.network.dynamic.fragment.ShareDeleteBottomDialogFragment;
import com.mimenia.network.dynamic.fragment.TopCancelShareDeleteBottomDialogFragment;
import com.mimenia.network.dynamic.fragment.TopShareDeleteBottomDialogFragment;
import com.mimenia.network.eventbus.OnCircleFeedChangedEvent;
import com.mimenia.network.eventbus.OnPersonalFeedChangedEvent;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.personalCenter.bean.DynamicListResult;
import com.mimenia.network.utils.DynamicShareUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.PublishDynamicDialog;
import com.mimenia.network.view.ShowDialog;
import com.mimenia.network.wxapi.WXPayManager;
import com.mimenia.network.wxapi.WechatSignEntity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses the base fragment's mViewModel, a CircleViewModel, for attention, like, delete and pin
 * requests. It implements FeedListener, whose onImageClick opens a photo viewer, and initUI hands
 * this fragment to the adapter's constructor.
 */
public class CircleDynamicFragment extends AbsLifecycleFragment<CircleViewModel> implements FeedListener {
    /**
     * Shown in place of the list when the circle's dynamicControl flag is false; in that case no
     * feed request is made.
     */
    @BindView(R.id.rlNoSee)
    RelativeLayout rlNoSee;
    @BindView(R.id.tvNoDynamicState)
    TextView tvNoDynamicState;
    /**
     * Empty-feed view for member roles "1" and "2"; the load callbacks show it instead of
     * rlNoDynamicStateVisitor.
     */
    @BindView(R.id.rlNoDynamicStateAdmin)
    RelativeLayout rlNoDynamicStateAdmin;
    /**
     * Empty-feed view for every other member role.
     */
    @BindView(R.id.rlNoDynamicStateVisitor)
    RelativeLayout rlNoDynamicStateVisitor;
    /**
     * Pull-to-refresh is switched off in initUI, so only load-more is used. The load callbacks
     * turn load-more off on a short page and back on after a full one.
     */
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Read from the arguments in initView. It is sent with every feed, pin and payment request and
     * compared with the circle id carried by feed-change events.
     */
    private String circleId;
    /**
     * Circle details passed in newInstance and assigned only in initView. Its cost status, due
     * date, member role, dynamicControl and joining fee drive the header banners, the empty views,
     * the more-menu options and the payment orders.
     */
    private CircleDetailsEntity circlrInfo;
    /**
     * Holds the post last tapped through a child view. The attention and delete observers update
     * or remove this exact object; the like observer updates likeDynamicStateEntity.
     */
    private DynamicStateEntity dynamicStateEntity;
    /**
     * Set when the like icon or like count is tapped, so the like observer updates that post even
     * if another child tap has since replaced dynamicStateEntity.
     */
    private DynamicStateEntity likeDynamicStateEntity;
    /**
     * 1-based page of the current feed. Load-more raises it before the request, a page-1 reload
     * resets it, and a failed request for page 2 or later steps it back.
     */
    private int page = 1;
    /**
     * A response with fewer than 8 posts is treated as the last page: the footer is shown and
     * load-more is disabled.
     */
    private int pageSize = 8;
    /**
     * Picks the endpoint load-more uses: true means initDynamicOfficeCircle. The header switch
     * sets it, and initDynamicStateDate clears it on any page-1 load.
     */
    private boolean officialOnly;
    /**
     * The same list object is given to the adapter in initUI and passed back in replaceData. Click
     * positions index straight into it, and every event handler and observer edits it in place.
     */
    private List<DynamicStateEntity> dynamicStateList = new ArrayList<>();
    /**
     * Created in initUI with dynamicStateList as its data and the header from createHeaderView.
     */
    private CircleDynamicStateAdapter circleDynamicStateAdapter;
    private int position;
    private TextView tvDynamicTotalNum;//共有多少条动态;
    private RecyclerView rvShowStickDynamic;
    private CircleStickDynamicAdapter circleStickDynamicAdapter;
    /**
     * Pinned posts from the last successful initStickDynamic response. Taps in the pinned list
     * look up their post here by position, so it has to stay in step with the adapter's data.
     */
    private List<DynamicStateEntity> dataStickList;
    /**
     * Expired-payment banner in the header; the load callbacks make it visible when the cost
     * status is "1".
     */
    private RelativeLayout rlAlreadyPastDue;
    /**
     * Expiring-soon banner; it is made visible only when the cost status is "2" and
     * circlrInfo.isRemind() is true.
     */
    private LinearLayout llBeAboutPastDue;
    private TextView tvPublishCircleDynamic;
    Unbinder unbinder;
    private Button btnRenew;
    private Button btnRenew2;
    private View btnClosed;

    ImageView iv;
    PopupWindow popupWindow;

    /**
     * Shows a long toast for a completed, failed or cancelled share; onStart does nothing.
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

    public CircleDynamicFragment() {
    }

    /**
     * Stores the circle id and details under the keys that initView reads back. The details object
     * must not be null, because initView calls isDynamicControl on it straight away.
     */
    public static CircleDynamicFragment newInstance(String circleId, CircleDetailsEntity circlrInfo) {
        Bundle args = new Bundle();
        args.putString("circle_id", circleId);
        args.putSerializable("circle_details", circlrInfo);
        CircleDynamicFragment fragment = new CircleDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        circleId = getArguments().getString("circle_id");
        circlrInfo = (CircleDetailsEntity) getArguments().getSerializable("circle_details");
        getArguments().getBoolean("circle_dynamic_control");
        initUI();
        EventBus.getDefault().register(this);
        // When dynamicControl is false the list is hidden behind rlNoSee and no page is loaded,
        // but the pinned posts are still requested on the next line.
        if (!circlrInfo.isDynamicControl()) {
            rv.setVisibility(View.GONE);
            rlNoSee.setVisibility(View.VISIBLE);
        } else {
            initDynamicStateDate(page, pageSize);
        }
        // The pinned list always asks for page "1" with room for three posts.
        initStickDynamic("1", "3");
    }

    /**
     * 加入圈子成功后关闭当前页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCircleSuccess(AddCircleSuccessEvent event) {
        ((Activity) getContext()).finish();
    }

    /**
     * Replaces the pinned posts with the server's first page. An unsuccessful result or a network
     * failure changes nothing, so the previous pinned rows stay as they were.
     */
    private void initStickDynamic(String page, String pageSize) {
        HttpHelper.getInstance().create(ApiService.class)
                .getCircleStickDynamic(StaticMembers.TOKEN, circleId, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicListResult>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicListResult> listReturnResult) {
                        if (listReturnResult.isSuccess()) {
                            DynamicListResult data = listReturnResult.getData();
                            // Assigned before the adapter is updated so that taps on the new rows
                            // find their posts by position.
                            dataStickList = data.getDataList();

                            // An empty result hides the pinned list; the header then collapses to
                            // the total and the banners.
                            if (data.getDataList().size() > 0) {
                                rvShowStickDynamic.setVisibility(View.VISIBLE);
                                circleStickDynamicAdapter.replaceData(data.getDataList());
                                // The pinned list is set to a fixed size, and with a fixed size an
                                // adapter change does not trigger a new layout. This call makes
                                // the header measure again to fit the new rows.
                                rvShowStickDynamic.requestLayout();
                            } else {
                                rvShowStickDynamic.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    /**
     * 动态发布成功动态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleFeedChangedEvent(OnCircleFeedChangedEvent event) {
        // Only events for this circle count. Its feed is reloaded from page 1, and that reload
        // also switches back to all posts.
        if (circleId.equals(event.getCircleId())) {
            page = 1;
            initDynamicStateDate(page, pageSize);
            //首次发布动态
            if (event.isFirstRelease()) {
                // After a first-ever post is published, the publish dialog is shown once the fresh
                // feed request has been sent.
                PublishDynamicDialog.show(getContext());
            }
        }
    }

    /**
     * 动态的推荐和关注状态发生变化
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAttentionEvent(UpdateListLikeAttentionEvent event) {
        // Compares each post's publisher id with the event's getDynamicId value, so every post by
        // that publisher gets attention state "1" or "0". The whole list is then redrawn.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getPublisherId().equals(event.getDynamicId())) {
                if (event.isAttention()) {
                    dynamicStateList.get(i).setAttentionState("1");
                } else {
                    dynamicStateList.get(i).setAttentionState("0");
                }
            }
        }
        circleDynamicStateAdapter.notifyDataSetChanged();
    }

    /**
     * 删除动态
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateUserCircleListEvent(DeleteDynamicSuccessEvent event) {
        // A sticky subscriber, so a deletion posted before this fragment registered is still
        // delivered at registration. Posts whose id matches the event's id are taken out of the
        // list, and the adapter is refreshed through replaceData.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getId())) {
                dynamicStateList.remove(i);
            }
            circleDynamicStateAdapter.notifyItemChanged(i);
        }
        circleDynamicStateAdapter.replaceData(dynamicStateList);
    }

    /**
     * 动态评论数量发生变化
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeCommentEvent(UpdateListLikeCommentEvent event) {
        // Copies the event's comment list and comment count onto every post with the same id, then
        // redraws the whole list.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setComments(event.getComments());
                dynamicStateList.get(i).setCommentCount(event.getCommentNum());
            }
        }
        circleDynamicStateAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPersonalFeedChangedEvent(OnPersonalFeedChangedEvent event) {
        // Any personal-feed change reloads this circle's feed from page 1, whatever the circle,
        // and the reload also clears officialOnly.
        page = 1;
        initDynamicStateDate(page, pageSize);
    }

    /**
     * 点赞事件变化
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent event) {
        // Copies the like flag and like count from another screen onto the matching post, then
        // redraws.
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setLike(event.isLike());
                dynamicStateList.get(i).setLikeCount(event.getLikeCount());
            }
        }
        circleDynamicStateAdapter.notifyDataSetChanged();
    }

    /**
     * 圈子动态展示页会显示
     */
    @Override
    public void onResume() {
        // The first-release dialog depends on a static flag that is not cleared here, so it is
        // shown again on every resume for as long as that flag stays true.
        super.onResume();
        //首次发布动态
        if (ParamsValues.isFirstRelease) {
            PublishDynamicDialog.show(getContext());
        }
    }

    private void initUI() {
        // Adding or removing items does not change the list's own size, so the RecyclerView can
        // skip a full layout pass on item changes.
        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        circleDynamicStateAdapter = new CircleDynamicStateAdapter(R.layout.item_circle_dynamic_list, CircleDynamicFragment.this, dynamicStateList);
        // The header has to be added before the first page arrives, because the load callbacks
        // write to the text view and banners it contains.
        circleDynamicStateAdapter.addHeaderView(createHeaderView());
        rv.setAdapter(circleDynamicStateAdapter);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and the failure callbacks undo the raise.
                // For example, 2 becomes 3, and a failed request brings it back to 2, so the next
                // load-more tries page 3 again.
                page = page + 1;
                if (officialOnly) {
                    initDynamicOfficeCircle(page, pageSize);
                } else {
                    initDynamicStateDate(page, pageSize);
                }
            }
        });
        // Only load-more is used; reloads come from the switch, events and pin changes.
        smartRefresh.setEnableRefresh(false);
        circleDynamicStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A post whose first file has type "2" opens the video detail screen; a post with
                // no files or another file type opens the standard detail screen. Either way only
                // the post id is passed.
                DynamicStateEntity dynamicStateEntity = dynamicStateList.get(position);
                if (dynamicStateEntity.getFile() != null && dynamicStateEntity.getFile().size() != 0 && dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
                    Intent intent1 = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                    intent1.putExtra("dynamic_id", dynamicStateEntity.getId());
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                    intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                    startActivity(intent);
                }
            }
        });
        circleDynamicStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Stored in the field rather than in a local, because the dialogs and observers
                // below act on it later. Whatever post was tapped most recently is the one they
                // update or remove.
                dynamicStateEntity = dynamicStateList.get(i);
                position = i;
                switch (view.getId()) {
                    case R.id.rlPublishInfo://点击都前往个人中心
                        // Type "1" posts come from users: the current user's own posts open their
                        // own center, and anyone else's open a visitor profile with the publisher
                        // id. Type "2" posts come from a circle, which is opened unless it is this
                        // circle. Other types do nothing.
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
                            if (!dynamicStateEntity.getPublisherId().equals(circleId)) {
                                Intent intent = new Intent(getContext(), CircleHomepageV2Activity.class);
                                intent.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                                startActivity(intent);
                            }
                        }

                        break;
                    case R.id.tvAlreadyAttention://取消关注
                        // Unfollowing needs confirmation. The result arrives through the
                        // EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION observer, which updates every
                        // post by that publisher.
                        new ShowDialog().show3(getContext(), "确定不再关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                //取消关注
                                mViewModel.cancelAttention(dynamicStateEntity.getPublisherId());
                            }

                            @Override
                            public void negative() {

                            }
                        });
                        break;
                    case R.id.tvAddAttention://添加关注
                        //调取关注接口
                        mViewModel.addAttention(dynamicStateEntity.getPublisherId());
                        break;
                    case R.id.ivLike://动态点赞
                    case R.id.tvLikeNum://动态点赞
                        // The like response is matched to this snapshot and not to the post tapped
                        // last.
                        likeDynamicStateEntity = dynamicStateEntity;
                        mViewModel.gotoLikeDynamicStateList(dynamicStateEntity.getId());
                        break;
                    case R.id.ivMore://更多
                        // The sheet depends on isDelete, then on whether the post is pinned (top
                        // "0" means not pinned), then on member role "1" or "2". Only those roles
                        // are offered pin or unpin. Every sheet offers share and a confirmed
                        // delete, and the delete result is handled by the EVENT_KEY_DYNAMIC_DELETE
                        // observer.
                        if (!dynamicStateEntity.isDelete()) {
                            //不允许删除改动态
                            ShareDeleteBottomDialogFragment.show(getChildFragmentManager(), new ShareDeleteBottomDialogFragment.DynamicListener() {
                                @Override
                                public void onDelete() {
                                    new ShowDialog().show2(getContext(), "确定删除这条动态吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                        @Override
                                        public void positive() {
                                            mViewModel.deleteDynamic(dynamicStateEntity.getId());
                                        }

                                        @Override
                                        public void negative() {
                                        }
                                    });
                                }

                                @Override
                                public void onShare() {
                                    shareDynamic();
                                }
                            });
                        } else {
                            //允许删除,1、判断是否置顶
                            if (dynamicStateEntity.getTop().equals("0")) {
                                //圈主可以置顶别人的动态，置顶动态可以删除
                                if (circlrInfo.getMemberRole().equals("1") || circlrInfo.getMemberRole().equals("2")) {
                                    TopShareDeleteBottomDialogFragment.show(getChildFragmentManager(), new TopShareDeleteBottomDialogFragment.DynamicListener() {
                                        @Override
                                        public void onDelete() {
                                            new ShowDialog().show2(getContext(), "确定删除这条动态吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                                @Override
                                                public void positive() {
                                                    mViewModel.deleteDynamic(dynamicStateEntity.getId());
                                                }

                                                @Override
                                                public void negative() {
                                                }
                                            });
                                        }

                                        @Override
                                        public void onShare() {
                                            shareDynamic();
                                        }

                                        @Override
                                        public void onStick() {
                                            // On success the pin observer reloads both the feed
                                            // and the pinned list from page 1.
                                            mViewModel.addDynamicStick(circleId, dynamicStateEntity.getId());
                                        }
                                    });
                                } else {
                                    //普通成员无法置顶别人的动态
                                    ShareDeleteBottomDialogFragment.show(getChildFragmentManager(), new ShareDeleteBottomDialogFragment.DynamicListener() {
                                        @Override
                                        public void onDelete() {
                                            new ShowDialog().show2(getContext(), "确定删除这条动态吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                                @Override
                                                public void positive() {
                                                    mViewModel.deleteDynamic(dynamicStateEntity.getId());
                                                }

                                                @Override
                                                public void negative() {

                                                }
                                            });
                                        }

                                        @Override
                                        public void onShare() {
                                            shareDynamic();
                                        }
                                    });
                                }
                            } else {
                                //动态已置顶
                                if (circlrInfo.getMemberRole().equals("1") || circlrInfo.getMemberRole().equals("2")) {
                                    //圈主添加过置顶
                                    TopCancelShareDeleteBottomDialogFragment.show(getFragmentManager(), new TopCancelShareDeleteBottomDialogFragment.DynamicListener() {
                                        @Override
                                        public void onDelete() {
                                            new ShowDialog().show2(getContext(), "确定删除这条动态吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                                @Override
                                                public void positive() {
                                                    mViewModel.deleteDynamic(dynamicStateEntity.getId());
                                                }

                                                @Override
                                                public void negative() {

                                                }
                                            });
                                        }

                                        @Override
                                        public void onShare() {
                                            shareDynamic();
                                        }

                                        @Override
                                        public void onStickCancel() {
                                            // On success the cancel-pin observer reloads the feed
                                            // and the pinned list, the same as after pinning.
                                            mViewModel.dynamicStickCancel(circleId, dynamicStateEntity.getId());
                                        }
                                    });
                                } else {
                                    //普通成员无法取消置顶，只能分享或删除
                                    ShareDeleteBottomDialogFragment.show(getChildFragmentManager(), new ShareDeleteBottomDialogFragment.DynamicListener() {
                                        @Override
                                        public void onDelete() {
                                            new ShowDialog().show2(getContext(), "确定删除这条动态吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                                @Override
                                                public void positive() {
                                                    mViewModel.deleteDynamic(dynamicStateEntity.getId());
                                                }

                                                @Override
                                                public void negative() {
                                                }
                                            });
                                        }

                                        @Override
                                        public void onShare() {
                                            shareDynamic();
                                        }
                                    });
                                }
                            }
                        }
                        break;
                    case R.id.ivOneImage://查看头图
                        Intent intent = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle bundle = new Bundle();
                        // Opens the image viewer at the first image and passes the post's whole
                        // file list, cast to Serializable.
                        bundle.putSerializable("resourceDate", (Serializable) dynamicStateEntity.getFile());
                        intent.putExtras(bundle);
                        intent.putExtra("clickPosition", 0);
                        startActivity(intent);
                        break;
                    case R.id.ivShare://分享动态
                        shareDynamic();
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Shares the post in dynamicStateEntity. The share type is "1" for a type "1" post without a
     * vote, "2" for a type "2" post, and null otherwise. A first file of type "1" shares its file
     * URL and one of type "2" shares its cover URL; with no files no media is sent. If the first
     * file has another type, no share is started, but addDynamicStateComment is still called with
     * the post id.
     */
    private void shareDynamic() {
        String shareType = null;
        if (dynamicStateEntity.getType().equals("1")) {
            if (dynamicStateEntity.getVoting() == null) {
                shareType = "1";
            }
        } else if (dynamicStateEntity.getType().equals("2")) {
            shareType = "2";//官方分享
        }
        if (dynamicStateEntity.getFile() != null && dynamicStateEntity.getFile().size() > 0) {
            if (dynamicStateEntity.getFile().get(0).getFileType().equals("1")) {
                DynamicShareUtils.goShare(getContext(), dynamicStateEntity.getId(), shareType, dynamicStateEntity.getPublisherName(), dynamicStateEntity.getFile().get(0).getFileType(), dynamicStateEntity.getFile().get(0).getFileUrl(), dynamicStateEntity.getContent());
            } else if (dynamicStateEntity.getFile().get(0).getFileType().equals("2")) {
                DynamicShareUtils.goShare(getContext(), dynamicStateEntity.getId(), shareType, dynamicStateEntity.getPublisherName(), dynamicStateEntity.getFile().get(0).getFileType(), dynamicStateEntity.getFile().get(0).getCoverUrl(), dynamicStateEntity.getContent());
            }
        } else {
            DynamicShareUtils.goShare(getContext(), dynamicStateEntity.getId(), shareType, dynamicStateEntity.getPublisherName(), null, null, dynamicStateEntity.getContent());
        }
        DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());
    }

    /**
     * 创建显示动态数量、置顶动态和续费提示的头部视图
     */
    private View createHeaderView() {

        // Inflated with rv as the parent only to get layout params, and not attached, because the
        // adapter adds it as its header.
        final View headerView = getLayoutInflater().inflate(R.layout.header_show_circle_dynamic_num, rv, false);
        tvDynamicTotalNum = headerView.findViewById(R.id.tvDynamicTotalNum);
        SwitchView switchView = headerView.findViewById(R.id.switchView);
        // Each switch change resets to page 1 and records an analytics event. Checked loads
        // official posts only and makes load-more follow that endpoint; unchecked goes back to all
        // posts.
        switchView.setOnClickCheckedListener(new SwitchView.onClickCheckedListener() {
            @Override
            public void onClick() {
                if (switchView.isChecked()) {
                    MobclickAgent.onEvent(getContext(), "circle_look_offcial_dynamic");

                    officialOnly = true;
                    page = 1;
                    initDynamicOfficeCircle(page, pageSize);
                } else {
                    MobclickAgent.onEvent(getContext(), "circle_look_all_dynamic");
                    officialOnly = false;
                    page = 1;
                    initDynamicStateDate(page, pageSize);
                }
            }
        });
        rvShowStickDynamic = headerView.findViewById(R.id.rvShowStickDynamic);
        rvShowStickDynamic.setHasFixedSize(true);
        rvShowStickDynamic.setNestedScrollingEnabled(false);
        // Vertical scrolling is turned off, and nested scrolling above, so the pinned rows lay out
        // at full height inside the header and scroll with the outer feed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvShowStickDynamic.setLayoutManager(linearLayoutManager);
        // Starts empty; initStickDynamic fills it.
        circleStickDynamicAdapter = new CircleStickDynamicAdapter(R.layout.layout_item_circle_stick_dynamic, new ArrayList<>());
        rvShowStickDynamic.setAdapter(circleStickDynamicAdapter);
        circleStickDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Pinned taps are resolved through dataStickList and check getFile2 rather than
                // getFile for the video type "2".
                DynamicStateEntity dynamicStateEntity = dataStickList.get(position);
                if (dynamicStateEntity.getFile2() != null && dynamicStateEntity.getFile2().size() != 0 && dynamicStateEntity.getFile2().get(0).getFileType().equals("2")) {
                    Intent intent1 = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                    intent1.putExtra("dynamic_id", dynamicStateEntity.getId());
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                    intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                    startActivity(intent);
                }
            }
        });

        // The banners' visibility is decided later by the load callbacks; only their text is
        // filled in here.
        rlAlreadyPastDue = headerView.findViewById(R.id.RlAlreadyPastDue);
        llBeAboutPastDue = headerView.findViewById(R.id.llBeAboutPastDue);
        TextView tvPastDueTip = headerView.findViewById(R.id.tvPastDueTip);
        TextView tvPastDueTime = headerView.findViewById(R.id.tvPastDueTime);
        TextView tvRecentUpdate = headerView.findViewById(R.id.tvRecentUpdate);
        TextView tvPastDueDay = headerView.findViewById(R.id.tvPastDueDay);

        // The banner text is filled once from the details snapshot. Cost status "2" gets the
        // upcoming due date. Status "1" gets the past due date, the last update time and the
        // number of overdue days. Text is set only when a due date is present.
        if (!TextUtils.isEmpty(circlrInfo.getCostStatus()) && circlrInfo.getCostStatus().equals("2")) {
            if (!TextUtils.isEmpty(circlrInfo.getDueDate())) {
                tvPastDueTip.setText(String.format("你购买本圈子的付费将于%s到期，请及时续费，以免影响精彩内容", circlrInfo.getDueDate()));
            }
        }
        if (!TextUtils.isEmpty(circlrInfo.getCostStatus()) && circlrInfo.getCostStatus().equals("1")) {
            if (!TextUtils.isEmpty(circlrInfo.getDueDate())) {
                tvPastDueTime.setText("你购买本圈子的付费已于" + circlrInfo.getDueDate() + "到期，请及时续费");
                tvRecentUpdate.setText("最近更新：" + circlrInfo.getRecentlyUpdatedTime());
                tvPastDueDay.setText("已过期" + circlrInfo.getDays() + "天");

            }
        }

        btnRenew = headerView.findViewById(R.id.btnRenew);
        btnRenew2 = headerView.findViewById(R.id.btnRenew2);
        btnClosed = headerView.findViewById(R.id.btnClosed);
        // Both renew buttons, one in each banner, start the same payment flow.
        btnRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payFee();
            }
        });
        btnRenew2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payFee();
            }
        });

        // Asks the server not to show the renewal reminder for the rest of the day. On success it
        // posts RefreshCircleDetailsEvent for this circle and shows a toast; the banner here is
        // not hidden directly. A network failure is ignored.
        btnClosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭当天不再提醒
                HttpHelper.getInstance().create(ApiService.class)
                        .onCircleContinuousFeeNoReminder(StaticMembers.TOKEN, circleId)
                        .compose(RxSchedulers.io_main())
                        .subscribeWith(new RxSubscriber<ReturnResult2>() {
                            @Override
                            public void onSuccess(ReturnResult2 returnResult2) {
                                if (returnResult2.isSuccess()) {
                                    EventBus.getDefault().post(new RefreshCircleDetailsEvent(circleId));
                                    IToast.show("关闭成功，当天不在提醒");
                                } else {
                                    IToast.show(returnResult2.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(String msg, int code) {

                            }
                        });
            }
        });

        return headerView;
    }

    private void payFee() {
        // The chooser shows the joining fee. An order is built only for the Alipay or WeChat
        // labels; any other choice does nothing. Both orders use the joining fee as the actual and
        // the total amount, and the valid period as the buy type.
        PayChooseBottomDialogFragment.show(getFragmentManager(), circlrInfo.getJoiningFees(), new PayChooseBottomDialogFragment.PayChooseListener() {
            @Override
            public void onPayChoose(String payMode) {
                if ("支付宝".equals(payMode)) {
                    AlipayOrderInfo alipayOrderInfo = new AlipayOrderInfo();
                    alipayOrderInfo.setCircleId(circleId);
                    // Payment method "2" goes with the Alipay order, and "1" with the WeChat order
                    // below.
                    alipayOrderInfo.setPaymentMethod("2");
                    alipayOrderInfo.setActualPayment(circlrInfo.getJoiningFees());
                    alipayOrderInfo.setTotalCost(circlrInfo.getJoiningFees());
                    alipayOrderInfo.setBuyType(circlrInfo.getValidPeriod());
                    requestAlipayPay(alipayOrderInfo);

                } else if ("微信".equals(payMode)) {
                    WechatOrderInfo wechatOrderInfo = new WechatOrderInfo();
                    wechatOrderInfo.setCircleId(circleId);
                    wechatOrderInfo.setPaymentMethod("1");
                    wechatOrderInfo.setActualPayment(circlrInfo.getJoiningFees());
                    wechatOrderInfo.setTotalCost(circlrInfo.getJoiningFees());
                    wechatOrderInfo.setBuyType(circlrInfo.getValidPeriod());
                    wechatOrderInfo.setTradeType("APP");
                    requestWeChatPay(wechatOrderInfo);
                }
            }
        });
    }

    /**
     * 请求微信支付
     *
     * @param wechatOrderInfo
     */
    private void requestWeChatPay(WechatOrderInfo wechatOrderInfo) {
        // Requests a signed WeChat order. If WeChat can pay, the prepay id, nonce, timestamp,
        // signature and circle id are handed to WXPayManager.toPay; otherwise nothing happens. The
        // payment outcome is not handled in this method. A server error shows its message, and a
        // network failure is ignored.
        RxSubscriber wechatSignEntityRxSubscriber = HttpHelper.getInstance().create(ApiService.class)
                .getWeChatPaySign(StaticMembers.TOKEN, wechatOrderInfo)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<WechatSignEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<WechatSignEntity> wechatSignEntityReturnResult) {
                        if (wechatSignEntityReturnResult.isSuccess()) {
                            WechatSignEntity wechatSignEntity = wechatSignEntityReturnResult.getData();
                            //微信支付
                            if (WXPayManager.chechWXCanPay(getContext())) {
                                WXPayManager.toPay((Activity) getContext(), "WECHAT_APP_ID", "WECHAT_PARTNER_ID",
                                        wechatSignEntity.getPrepayid(), wechatSignEntity.getNonceStr(), wechatSignEntity.getTimeStamp(),
                                        "Sign=WXPay", wechatSignEntity.getPaySign(), circleId);
                            }

                        } else {
                            IToast.show(wechatSignEntityReturnResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    /**
     * 请求支付宝支付
     *
     * @param alipayOrderInfo
     */
    private void requestAlipayPay(AlipayOrderInfo alipayOrderInfo) {
        // Requests a signed Alipay order string. payV2 blocks until the user finishes, so it runs
        // on a new thread, and its result map goes back to the main thread through mHandler. A
        // server error shows its message, and a network failure shows an order-creation failure
        // toast.
        RxSubscriber alipayAuthSignEntityRxSubscriber = HttpHelper.getInstance().create(ApiService.class)
                .getAlipayPaySign(StaticMembers.TOKEN, alipayOrderInfo)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AlipayAuthSignEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<AlipayAuthSignEntity> alipayAuthSignEntityReturnResult) {
                        if (alipayAuthSignEntityReturnResult.isSuccess()) {
                            final String orderInfo = alipayAuthSignEntityReturnResult.getData().getSign();
                            //支付宝支付
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(getActivity());
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    // The what code lets mHandler tell this message apart from any
                                    // other message it gets.
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            IToast.show(alipayAuthSignEntityReturnResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        IToast.show("订单生成失败，请稍后再试。");
                    }
                });
    }

    /**
     * Message code for Alipay results; 1 is the only case mHandler handles.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw result map from payV2. Only the status string is checked; the
                    // result text is just logged.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.d("支付成功", payResult.getResult());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        IToast.show("支付成功");
                        // After a success status it opens the circle homepage for the same circle
                        // and finishes the host activity, so the user leaves this feed.
                        Intent intent = new Intent(getContext(), CircleHomepageV2Activity.class);
                        intent.putExtra("circle_id", circleId);
                        startActivity(intent);
                        ((Activity) getContext()).finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        IToast.show("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 获取圈子官方动态
     *
     * @param page
     * @param pageSize
     */
    private void initDynamicOfficeCircle(int page, int pageSize) {
        // Loads a page of official posts, with an extra "2" argument on the request, and fills the
        // same list and header as initDynamicStateDate. It differs in three ways. The expired
        // branch leaves rv and load-more as they are. Load-more is never re-enabled here. An empty
        // result keeps rv visible and drops the footer.
        HttpHelper.getInstance().create(ApiService.class)
                .getDynamicOfficeCircle(StaticMembers.TOKEN, circleId, String.valueOf(page), String.valueOf(pageSize), "2")
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<DynamicListResult>>() {
            @Override
            public void onSuccess(ReturnResult<DynamicListResult> returnResult) {
                if (returnResult.isSuccess()) {
                    DynamicListResult data = returnResult.getData();
                    // The total arrives as a string and is parsed, so a total of "23" shows as
                    // 共23条动态. A non-numeric total would throw here.
                    int DynamicTotalNum = Integer.parseInt(data.getTotal());
                    String totalNum = String.format("共%d条动态", DynamicTotalNum);
                    tvDynamicTotalNum.setText(totalNum);
                    List<DynamicStateEntity> dataList = data.getDataList();
                    // For an expired circle only the expired banner shows and the pinned list is
                    // hidden. The method returns before the post list is touched, so the posts
                    // already shown stay.
                    if (!TextUtils.isEmpty(circlrInfo.getCostStatus()) && circlrInfo.getCostStatus().equals("1")) {
                        //显示已经过期的视图
                        rlAlreadyPastDue.setVisibility(View.VISIBLE);
                        rvShowStickDynamic.setVisibility(View.GONE);
                        return;
                    } else if (!TextUtils.isEmpty(circlrInfo.getCostStatus()) && circlrInfo.getCostStatus().equals("2")) {
                        if (circlrInfo.isRemind()) {
                            llBeAboutPastDue.setVisibility(View.VISIBLE);
                        }
                        rv.setVisibility(View.VISIBLE);
                    }

                    // A short page ends paging. For example, page 3 bringing 5 posts, fewer than
                    // 8, replaces any footer with a new one and disables load-more. The footer is
                    // only added while the fragment is attached to an activity.
                    if (dataList.size() < pageSize) {
                        circleDynamicStateAdapter.removeAllFooterView();
                        //最后一页
                        if (getActivity() != null) {
                            circleDynamicStateAdapter.addFooterView(createFooterView());
                        }
                        smartRefresh.setEnableLoadMore(false);
                    }
                    // Page 1 replaces the list. A later page is appended only if it is non-empty
                    // and its last post is not equal, by DynamicStateEntity.equals, to the current
                    // last post. That check keeps a repeated page from being added twice.
                    if (page == 1) {
                        dynamicStateList.clear();
                        dynamicStateList.addAll(dataList);
                    } else {
                        if (dataList.size() > 0 && !(dynamicStateList.get(dynamicStateList.size() - 1).equals(dataList.get(dataList.size() - 1)))) {
                            dynamicStateList.addAll(dataList);
                        }
                        // Ends the load-more spinner as successful; page-1 loads never started
                        // one.
                        smartRefresh.finishLoadMore(true);
                    }
                    if (dynamicStateList.size() > 0) {
                        if (rv != null || rlNoDynamicStateAdmin != null || rlNoDynamicStateVisitor != null) {
                            rv.setVisibility(View.VISIBLE);
                            rlNoDynamicStateAdmin.setVisibility(View.GONE);
                            rlNoDynamicStateVisitor.setVisibility(View.GONE);
                        }
                        circleDynamicStateAdapter.replaceData(dynamicStateList);
                    } else {
                        //显示没有动态
                        circleDynamicStateAdapter.replaceData(dynamicStateList);
                        circleDynamicStateAdapter.removeAllFooterView();
                        rv.setVisibility(View.VISIBLE);
                        // Roles "1" and "2" see the admin empty view, and everyone else the
                        // visitor one.
                        if (circlrInfo.getMemberRole().equals("1") || circlrInfo.getMemberRole().equals("2")) {
                            rlNoDynamicStateAdmin.setVisibility(View.VISIBLE);
                        } else {
                            rlNoDynamicStateVisitor.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Here page is the parameter, the page that failed. The field is set to one less,
                // and the spinner is stopped as failed. A failed page-1 load changes nothing.
                if (page > 1) {
                    CircleDynamicFragment.this.page = page - 1;
                    smartRefresh.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Main feed loader: loads one page of all posts for the circle and updates the header total,
     * the banners, the footer, the load-more state and the empty views.
     */
    private void initDynamicStateDate(int page, int pageSize) {
        // A page-1 reload of all posts (events, pin changes) means load-more continues all posts.
        if (page == 1) {
            officialOnly = false;
        }
        HttpHelper.getInstance().create(ApiService.class)
                .getCircleDynamicStateDate(StaticMembers.TOKEN, circleId, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<DynamicListResult>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicListResult> returnResult) {
                        if (returnResult.isSuccess()) {
                            DynamicListResult data = returnResult.getData();
                            int DynamicTotalNum = Integer.parseInt(data.getTotal());
                            String totalNum = String.format("共%d条动态", DynamicTotalNum);
                            tvDynamicTotalNum.setText(totalNum);
                            List<DynamicStateEntity> dataList = data.getDataList();
                            // An expired circle (cost status "1") shows the expired banner, keeps
                            // rv visible so the header stays on screen, and disables load-more. It
                            // returns before the post list is changed.
                            if (!TextUtils.isEmpty(circlrInfo.getCostStatus()) && circlrInfo.getCostStatus().equals("1")) {
                                //显示已经过期的视图
                                rlAlreadyPastDue.setVisibility(View.VISIBLE);
                                rvShowStickDynamic.setVisibility(View.GONE);
                                rv.setVisibility(View.VISIBLE);
                                if (smartRefresh != null) {
                                    smartRefresh.setEnableLoadMore(false);
                                }
                                return;
                            } else if (!TextUtils.isEmpty(circlrInfo.getCostStatus()) && circlrInfo.getCostStatus().equals("2")) {
                                if (circlrInfo.isRemind()) {
                                    llBeAboutPastDue.setVisibility(View.VISIBLE);
                                }
                                rv.setVisibility(View.VISIBLE);
                            }

                            // A page shorter than pageSize is the last one: the footer is replaced
                            // and load-more is switched off. A full page removes the footer and,
                            // while attached, switches load-more back on, which undoes an earlier
                            // last-page state after a reload.
                            if (dataList.size() < pageSize) {
                                circleDynamicStateAdapter.removeAllFooterView();
                                //最后一页
                                if (getActivity() != null) {
                                    circleDynamicStateAdapter.addFooterView(createFooterView());
                                }
                                if (smartRefresh != null) {
                                    smartRefresh.setEnableLoadMore(false);
                                }
                            } else {
                                circleDynamicStateAdapter.removeAllFooterView();
                                if (getActivity() != null) {
                                    if (smartRefresh != null) {
                                        smartRefresh.setEnableLoadMore(true);
                                    }
                                }
                            }
                            if (page == 1) {
                                dynamicStateList.clear();
                                dynamicStateList.addAll(dataList);
                            } else {
                                // Same append guard as in the official loader: an empty page, or
                                // one whose last post equals the current last post, adds nothing.
                                if (dataList.size() > 0 && !(dynamicStateList.get(dynamicStateList.size() - 1).equals(dataList.get(dataList.size() - 1)))) {
                                    dynamicStateList.addAll(dataList);
                                }
                                smartRefresh.finishLoadMore(true);
                            }
                            if (dynamicStateList.size() > 0) {
                                if (rv != null || rlNoDynamicStateAdmin != null || rlNoDynamicStateVisitor != null) {
                                    rv.setVisibility(View.VISIBLE);
                                    rlNoDynamicStateAdmin.setVisibility(View.GONE);
                                    rlNoDynamicStateVisitor.setVisibility(View.GONE);
                                }
                                circleDynamicStateAdapter.replaceData(dynamicStateList);
                            } else {
                                //显示没有动态
                                if (!TextUtils.isEmpty(circlrInfo.getCostStatus()) && circlrInfo.getCostStatus().equals("2")) {
                                    if (circlrInfo.isRemind()) {
                                        llBeAboutPastDue.setVisibility(View.VISIBLE);
                                    }
                                    rv.setVisibility(View.VISIBLE);
                                } else {
                                    rv.setVisibility(View.GONE);
                                }
                                if (circlrInfo.getMemberRole().equals("1") || circlrInfo.getMemberRole().equals("2")) {
                                    rlNoDynamicStateAdmin.setVisibility(View.VISIBLE);
                                } else {
                                    rlNoDynamicStateVisitor.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Rolls page back to one less than the failed page and stops the spinner
                        // as failed; a failed page-1 load is ignored.
                        if (page > 1) {
                            CircleDynamicFragment.this.page = page - 1;
                            smartRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * 订阅观察者，实现了MVVM框架view层-ViewModel交互实现注册与反注册的时候，有一种订阅-发布的模式处理
     */
    @Override
    protected void dataObserver() {
        // Registers observers for the CircleViewModel results, keyed by CircleRepository event
        // names and bound to this fragment as lifecycle owner. The like, attention and delete
        // results act on the likeDynamicStateEntity and dynamicStateEntity fields set by the tap
        // that started them.
        super.dataObserver();
        // After a successful pin, the footer is dropped, and both the feed (from page 1) and the
        // pinned list are fetched again, so the pinned post moves to the header.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_DYNAMIC_ADD_STICK, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        IToast.show("置顶成功");
                        page = 1;
                        circleDynamicStateAdapter.removeAllFooterView();
                        initDynamicStateDate(page, pageSize);
                        initStickDynamic("1", "3");
                    }
                });

        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_DYNAMIC_CANCEL_STICK, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        IToast.show("已取消置顶");
                        page = 1;
                        circleDynamicStateAdapter.removeAllFooterView();
                        initDynamicStateDate(page, pageSize);
                        initStickDynamic("1", "3");
                    }
                });

        //动态删除
        registerSubscriber(CircleRepository.EVENT_KEY_DYNAMIC_DELETE, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    // Removes the most recently tapped post object from the list. If the list is
                    // then empty, rv is hidden and the admin empty view is shown, whatever the
                    // member role.
                    if (returnResult2.isSuccess()) {
                        IToast.show("删除成功");
                        dynamicStateList.remove(dynamicStateEntity);
                        if (dynamicStateList.size() > 0) {
                            rv.setVisibility(View.VISIBLE);
                            rlNoDynamicStateAdmin.setVisibility(View.GONE);
                            circleDynamicStateAdapter.replaceData(dynamicStateList);
                        } else {
                            rv.setVisibility(View.GONE);
                            rlNoDynamicStateAdmin.setVisibility(View.VISIBLE);
                        }
                    }
                });

        //动态赞或者取消赞
        registerSubscriber(CircleRepository.EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST, ReturnResult.class)
                .observe(this, ret -> {

                    // A like value of "1" marks the post as liked, and anything else as not liked.
                    // Both cases take the server's like count, so the shown count follows the
                    // server and not a local count.
                    if (ret.isSuccess()) {
                        MobclickAgent.onEvent(getContext(), "dynamic_onclick_like");
                        DynamicLikeEntity data = (DynamicLikeEntity) ret.getData();
                        DynamicStateEntity dynamicStateEntity = likeDynamicStateEntity;
                        if (data.getLike().equals("1")) {
                            dynamicStateEntity.setLike(true);
                            dynamicStateEntity.setLikeCount(data.getLikeCount());
                        } else {
                            dynamicStateEntity.setLike(false);
                            dynamicStateEntity.setLikeCount(data.getLikeCount());
                        }
                        circleDynamicStateAdapter.notifyDataSetChanged();
                    }
                });

        registerSubscriber(CircleRepository.EVENT_KEY_ADD_ATTENTION_PERSONAL, ReturnResult.class)
                .observe(this, ret -> {

                    // Marks the tapped post and every user-type ("1") post by the same publisher
                    // as followed, so all of that user's posts show the new state.
                    if (ret.isSuccess()) {
                        MobclickAgent.onEvent(getContext(), "personal_attention_onclick");

                        dynamicStateEntity.setAttentionState("1");
                        for (int i = 0; i < dynamicStateList.size(); i++) {
                            if (dynamicStateList.get(i).getType().equals("1")) {
                                if (dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                    dynamicStateList.get(i).setAttentionState("1");
                                }
                            }
                        }
                        circleDynamicStateAdapter.notifyDataSetChanged();
                    }
                });

        //取消关注用户
        registerSubscriber(CircleRepository.EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION, ReturnResult.class)
                .observe(this, returnResult -> {

                    // Same pass as for following, setting state "0" on the tapped post and on
                    // every user-type post by the same publisher.
                    if (returnResult.isSuccess()) {
                        dynamicStateEntity.setAttentionState("0");
                        for (int i = 0; i < dynamicStateList.size(); i++) {
                            if (dynamicStateList.get(i).getType().equals("1")) {
                                if (dynamicStateList.get(i).getPublisherId().equals(dynamicStateEntity.getPublisherId())) {
                                    dynamicStateList.get(i).setAttentionState("0");
                                }
                            }
                        }
                        circleDynamicStateAdapter.notifyDataSetChanged();
                    }
                });


    }

    /**
     * 创建底部视图
     */
    private View createFooterView() {
        // Each call inflates a new footer; callers remove the old footers first so that only one
        // shows.
        final View footerView = getLayoutInflater().inflate(R.layout.footer_show_jointly_num, rv, false);
        return footerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views after the base class has created the content view; initView relies on
        // these bindings, and onDestroyView releases them.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views and unregisters from EventBus, ending the registration made in
        // initView, so no event handler runs against a destroyed view.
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
                .setShowImageViewInterface((imageView, url) -> {
                    Glide.with(getActivity()).load(url).into(imageView);
                })
                .start((AppCompatActivity) getActivity());
    }

    @Override
    public int getLayoutResId() {
        // The root layout holds the views bound above; it is inflated by the base class in
        // onCreateView.
        return R.layout.fragment_circle_dynamic;
    }
}
