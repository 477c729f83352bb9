/*
 * Shows the combined search result page: one keyword query returns users, topics, circles and
 * dynamics, and each group fills its own list section or hides it when empty. The keyword comes
 * from newInstance or a KeyWordListener event and goes through goData to the view model, and the
 * answer is applied by the EVENT_KEY_ALL_SEARCH subscriber registered in dataObserver. Row clicks
 * open other screens or send follow, unfollow, join, leave, like and collect requests. Each of
 * these result subscribers updates the row and position that the click handler stored before
 * sending, so that handler must store them before the request goes out. EventBus handlers keep the
 * rows in step with changes made on other screens, and several of them also receive the events
 * this fragment posts itself.
 */
package com.mimenia.network.globalsearch.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.circlePart.PayCircleIntroduceActivity;
import com.mimenia.network.circlePart.bean.AddCircleSuccessEvent;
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
import com.mimenia.network.globalsearch.GlobalSearchResultActivity;
import com.mimenia.network.globalsearch.adapter.GlobalAllCircleAdapter;
import com.mimenia.network.globalsearch.adapter.GlobalAllDynamicAdapter;
import com.mimenia.network.globalsearch.adapter.GlobalAllTopicAdapter;
import com.mimenia.network.globalsearch.adapter.GlobalAllUserAdapter;
import com.mimenia.network.globalsearch.entity.AllSearchEntity;
import com.mimenia.network.globalsearch.even.KeyWordListener;
import com.mimenia.network.globalsearch.even.UpdateAddCircleListener;
import com.mimenia.network.globalsearch.even.UpdateAttentionListener;
import com.mimenia.network.globalsearch.even.UpdateLikeDynamicListener;
import com.mimenia.network.globalsearch.even.UpdateListCollectItemListener;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.MineCenterVisitorActivity;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;
import com.mimenia.network.topic.TopicHomepageActivity;
import com.mimenia.network.utils.DynamicShareUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.IToastImage;
import com.mimenia.network.utils.JoinCircleHomepageUtils;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.view.ShowDialog;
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
 * Also serves as the FeedListener of the dynamic adapter: initView passes this fragment to that
 * adapter, which calls onImageClick.
 */
public class GlobalResultAllFragment extends AbsLifecycleFragment<GlobalSearchModel> implements FeedListener {
    /**
     * Static, so every instance shares it. newInstance and the KeyWordListener handler write it,
     * and initView first loads it from the argument bundle when one is present. The last keyword
     * set wins for any instance created later without arguments.
     */
    private static String searchWord=" ";
    /**
     * Each section has a wrapper (rl_*) whose visibility dataObserver toggles, a list (rv_*) and a
     * "more" button (*_more) handled by onViewClicked.
     */
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.topic_more)
    RelativeLayout topicMore;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.circle_more)
    RelativeLayout circleMore;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R.id.dynamic_more)
    RelativeLayout dynamicMore;
    @BindView(R.id.rv_dynamic)
    RecyclerView rvDynamic;
    @BindView(R.id.rl_dynamic)
    RelativeLayout rlDynamic;
    @BindView(R.id.user_more)
    RelativeLayout userMore;
    ImageView next;
    ImageView next1;
    ImageView next2;
    ImageView next3;

    Unbinder unbinder;
    /**
     * Row index of the last user or circle child click. Both click handlers write it, and the
     * follow, unfollow, join and leave result subscribers use it to redraw one row, so it always
     * refers to whichever of the two lists was clicked last.
     */
    int position;
    GlobalAllUserAdapter userAdapter;
    GlobalAllTopicAdapter topicAdapter;
    GlobalAllCircleAdapter circleAdapter;
    GlobalAllDynamicAdapter dynamicAdapter;

    /**
     * Passed to the user adapter at construction and refilled in place by dataObserver. The click
     * handlers index it with the adapter position, so it must hold the same rows in the same order
     * as the adapter.
     */
    private ArrayList<AllSearchEntity.UsersBean> userSearchEntityArrayList = new ArrayList<>();
    List<AllSearchEntity.TopicsBean> topicEntityList = new ArrayList<>();
    /**
     * Row of the most recent user child click; the follow and unfollow result subscribers change
     * its attention state directly.
     */
    AllSearchEntity.UsersBean usersBean;
    /**
     * Row of the most recent circle child click; the join and leave result subscribers change its
     * join state directly.
     */
    AllSearchEntity.CirclesBean circlesBean;
    private ArrayList<AllSearchEntity.CirclesBean> circleSearchEntityArrayList = new ArrayList<>();
    /**
     * Rows of the dynamic section. The adapter starts on its own empty list and gets these rows
     * through replaceData. The click and EventBus handlers index this list with adapter positions,
     * so both must stay in the same order.
     */
    private List<AllSearchEntity.DynamicsBean> dynamicStateList = new ArrayList<>();
    /**
     * Set by the dynamic child-click handler. The collect and share code read it, so it must point
     * at the row whose request is in flight. The like result goes to likeDynamicStateEntity.
     */
    AllSearchEntity.DynamicsBean dynamicStateEntity;
    /**
     * Set just before the like request is sent, so the like result updates the row that was liked
     * even if another child click has moved dynamicStateEntity by then.
     */
    private AllSearchEntity.DynamicsBean likeDynamicStateEntity;
    /**
     * Writes the keyword to the static field and to the "searchWork" argument. initView prefers
     * the argument, so the key spelling must match here, in initView and in the KeyWordListener
     * handler.
     */
    public static GlobalResultAllFragment newInstance(String keyword) {
        searchWord=keyword;
        Bundle args = new Bundle();
        args.putString("searchWork",keyword);
        GlobalResultAllFragment fragment = new GlobalResultAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with unregister in onDestroyView; the @Subscribe methods below run only between
        // the two calls.
        EventBus.getDefault().register(this);
        if (getArguments() != null && getArguments().getString("searchWork") != null) {
            searchWord = getArguments().getString("searchWork");
        }
        // The query is sent here, and its result is applied by the EVENT_KEY_ALL_SEARCH subscriber
        // from dataObserver.
        goData(searchWord);

        // Each section needs its own LayoutManager, because one LayoutManager cannot be attached
        // to two RecyclerViews. Returning false from canScrollVertically stops each list from
        // handling vertical scrolling itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvUser.setLayoutManager(linearLayoutManager);
        userAdapter = new GlobalAllUserAdapter(R.layout.item_global_search_user, userSearchEntityArrayList);
        rvUser.setAdapter(userAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTopic.setLayoutManager(linearLayoutManager2);
        topicAdapter = new GlobalAllTopicAdapter(R.layout.item_add_toplic_list,topicEntityList);
        rvTopic.setAdapter(topicAdapter);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCircle.setLayoutManager(linearLayoutManager3);
        circleAdapter = new GlobalAllCircleAdapter(R.layout.item_global_search_circle, circleSearchEntityArrayList);
        rvCircle.setAdapter(circleAdapter);

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvDynamic.setLayoutManager(linearLayoutManager4);
        // Unlike the other three adapters, this one starts on a new empty list. It receives this
        // fragment so that image taps come back through onImageClick.
        dynamicAdapter = new GlobalAllDynamicAdapter(R.layout.item_global_search_dynamic, this, new ArrayList<>());
        rvDynamic.setAdapter(dynamicAdapter);

        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before any request, so the result subscribers in dataObserver redraw this
                // row.
                GlobalResultAllFragment.this.position = position;
                usersBean = userSearchEntityArrayList.get(position);
                switch (view.getId()) {
                    case R.id.tvAddAttention:
                        mViewModel.addAttention2(String.valueOf(usersBean.getId()));
                        break;
                    case R.id.tvAlreadyAttention:
                        // Unfollowing asks for confirmation first and only positive sends the
                        // request. usersBean is read when positive runs, not when the dialog
                        // opens.
                        new ShowDialog().show3(getContext(), "确定不在关注该用户？", "确定", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                mViewModel.cancelAttention2(String.valueOf(usersBean.getId()));
                            }

                            @Override
                            public void negative() {
                            }
                        });
                        break;
                    // The avatar opens the visitor profile with the user id as "personal_id" and
                    // sends no request.
                    case R.id.ivLogo:
                        Intent intent2 = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                        intent2.putExtra("personal_id", String.valueOf(usersBean.getId()));
                        startActivity(intent2);
                        break;
                    default:
                        break;
                }
            }
        });

        circleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GlobalResultAllFragment.this.position = position;
                circlesBean = circleSearchEntityArrayList.get(position);
                switch (view.getId()) {
                    // Type "2" circles open PayCircleIntroduceActivity and send nothing. Every
                    // other type sends applyAddCircle2, whose result marks the row as pending.
                    // getType must not be null here, because it is compared without the isEmpty
                    // check used in the ivLogo case.
                    case R.id.btnAddCircle:
                        //判断是否为免费圈子 为false的话则是付费圈子免费不走申请加入 付费圈子需走缴纳会费加入
                        if (circlesBean.getType().equals("2")) {
                            Intent intent = new Intent(getContext(), PayCircleIntroduceActivity.class);
                            intent.putExtra("circle_id", String.valueOf(circlesBean.getId()));
                            startActivity(intent);
                        } else {
                            mViewModel.applyAddCircle2(String.valueOf(circlesBean.getId()));
                        }
                        break;
                    case R.id.btnAlreadyCircle:
                        // Leaving asks for confirmation first; circlesBean is read when positive
                        // runs.
                        new ShowDialog().show6(getContext(),"确定脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                mViewModel.applyExitCircle2(String.valueOf(circlesBean.getId()));
                            }

                            @Override
                            public void negative() {

                            }
                        });
                        break;
                    case R.id.ivLogo:
                        // Only type "1" opens the circle homepage directly. A null, empty or other
                        // type goes through JoinCircleHomepageUtils.payCircleJumb, since
                        // TextUtils.isEmpty treats null as empty.
                        if (!TextUtils.isEmpty(circlesBean.getType()) && circlesBean.getType().equals("1")) {
                            Intent intent1 = new Intent(getContext(), CircleHomepageV2Activity.class);
                            intent1.putExtra("circle_id", String.valueOf(circlesBean.getId()));
                            startActivity(intent1);
                        } else {
                            JoinCircleHomepageUtils.payCircleJumb(getContext(), String.valueOf(circlesBean.getId()));
                        }
                        break;
                    default:
                        break;
                }
            }
        });


        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The topic id is passed as a String extra "topic_id"; a topic row click never
                // changes position.
                startActivity(new Intent(getContext(), TopicHomepageActivity.class).
                        putExtra("topic_id", String.valueOf(topicEntityList.get(position).getId())));
            }
        });

        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local shadows the field of the same name, so a plain row tap does not
                // change the row that share and collect use.
                AllSearchEntity.DynamicsBean dynamicStateEntity = dynamicStateList.get(position);
                // Gated rows only show a toast. Example: a row with type "2", circle type "2" and
                // join state "3" stays closed; after onAddCircleSuccess sets its join state to
                // "1", the same tap opens the details. Short-circuit evaluation means
                // getCircleType and getJoinState are read only for type "2" rows.
                if (dynamicStateEntity.getType().equals("2") && dynamicStateEntity.getCircleType().equals("2") && dynamicStateEntity.getJoinState().equals("3")){
                    IToastImage.show("加入圈子后才可查看");
                }else {

                    // Only the first file decides. A first file of type "2" opens the video
                    // details screen, while no files or any other first type opens the regular
                    // details screen.
                    if(dynamicStateEntity.getFile()!=null&& dynamicStateEntity.getFile().size()!=0&& dynamicStateEntity.getFile().get(0).getFileType().equals("2")){//视频
                        Intent intent = new Intent(getActivity(), DynamicStateVideoDetailsActivity.class);
                        intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), DynamicStateDetailsV2Activity.class);
                        intent.putExtra("dynamic_id", dynamicStateEntity.getId());
                        startActivity(intent);
                    }

                }
            }
        });

        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Written for every child click, including gated ones, before any branch below
                // reads it.
                dynamicStateEntity = dynamicStateList.get(position);
                if (dynamicStateEntity.getType().equals("2") && dynamicStateEntity.getCircleType().equals("2") && dynamicStateEntity.getJoinState().equals("3")) {
                    // On a gated row only the publisher logo responds, opening the introduce
                    // screen with the publisher id used as the circle id; any other child shows
                    // the toast.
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
                            // For type "1" the publisher id is a user id. When it equals
                            // StaticMembers.USER_ID the own-profile screen opens with no extras,
                            // and otherwise the visitor profile opens with that id.
                            if (dynamicStateEntity.getType().equals("1")) {
                                //跳到个人中心
                                if (StaticMembers.USER_ID.equals(dynamicStateEntity.getPublisherId())){
                                    Intent intent1 = new Intent(getContext(), MineCenterVisitorActivity.class);
                                    startActivity(intent1);
                                }else {
                                    Intent intent1 = new Intent(getContext(), PersonalCenterVisitorActivity.class);
                                    intent1.putExtra("personal_id", dynamicStateEntity.getPublisherId());
                                    startActivity(intent1);
                                }
                            } else if (dynamicStateEntity.getType().equals("2")) {
                                //跳到圈子
                                Intent intent1 = new Intent(getContext(), CircleHomepageV2Activity.class);
                                intent1.putExtra("circle_id", dynamicStateEntity.getPublisherId());
                                startActivity(intent1);
                            }
                            break;
                        case R.id.ivShare:
                            // Shares the row just stored in dynamicStateEntity at the top of this
                            // handler.
                            videoShareDynamic();

                            break;
                        case R.id.ivLike:
                        // The icon and the count both send the same request, and the server's
                        // answer decides the new like state, not this click.
                        case R.id.tvLikeNum:
                            likeDynamicStateEntity = dynamicStateEntity;
                            mViewModel.gotoLikeDynamicStateList(dynamicStateEntity.getId());

                            break;
                        // Child ids with no case here do nothing.
                        case R.id.tvDynamicCollectNum:
                            mViewModel.gotoCollectDynamicDetails(dynamicStateEntity.getId());
                            break;
                    }
                }
            }
        });

    }

    /**
     * Refreshes the voting data of a dynamic that another screen reports as voted. Only the first
     * row with that id whose voting is still not voted triggers a detail fetch, and the loop stops
     * there; rows already marked voted are left alone. getVoting must be non-null on any row whose
     * id matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListVoteStatuEnent(UpdateListVoteStatuEnent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId()) && !dynamicStateList.get(i).getVoting().isIsVote()) {

                //网络请求
                AllSearchEntity.DynamicsBean target = dynamicStateList.get(i);
                // The fetch bypasses the view model and calls ApiService directly with the stored
                // token, so its result does not pass through dataObserver.
                RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>> subscriber = HttpHelper.getInstance().create(ApiService.class).getDynamicStateDetails(StaticMembers.TOKEN, event.getDynamicId())
                        .compose(RxSchedulers.io_main())
                        .subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {

                            @Override
                            public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> t) {
                                if (t.isSuccess()) {
                                    DynamicStateDetailsV2Entity dynamicStateDetailsV2Entity = t.getData();

                                    // The row is looked up again because a new search may have
                                    // cleared and refilled dynamicStateList while the request was
                                    // in flight. If the row is gone, the answer is dropped rather
                                    // than written into whatever row now sits at the old index.
                                    int targetIndex = dynamicStateList.indexOf(target);
                                    if (targetIndex < 0) {
                                        return;
                                    }
                                    dynamicStateList.get(targetIndex).setVoting(dynamicStateDetailsV2Entity.getVoting());
                                    dynamicAdapter.notifyItemChanged(targetIndex);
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
     * Copies the new comment list and count into every row with that id, then redraws the whole
     * list even when nothing matched.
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
     * Updates only the first row with the id. This fragment's own like result posts this event
     * type, so that post arrives here as well and applies the same values again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLikeDynamicListener(UpdateLikeDynamicListener event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setLike(event.isLike());
                dynamicStateList.get(i).setLikeCount(event.getLikeCount());
                dynamicAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Every type "2" row whose publisher is the joined circle gets join state "1", which opens the
     * gate in both dynamic click handlers for those rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCircleSuccess(AddCircleSuccessEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getType().equals("2") && dynamicStateList.get(i).getPublisherId().equals(event.getCircleId())) {
                dynamicStateList.get(i).setJoinState("1");
            }
        }
        dynamicAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCircleJointlyEvent(KeyWordListener event) {
        searchWord=event.getKeyWord();
        // Storing the keyword in the arguments makes a later initView, for example after the view
        // is rebuilt, search this keyword instead of the one given to newInstance.
        if (getArguments() != null) {
            getArguments().putString("searchWork", searchWord);
        }
        goData(searchWord);
    }

    /**
     * Receives the same event type as onUpdateListLikeCommentEvent, so each post reaches both
     * methods. This one updates only the count of the first match, and because it is sticky it
     * also gets the last event of this type posted with postSticky.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void UpdateListLikeCommentEvent(UpdateListLikeCommentEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setCommentCount(event.getCommentNum());
                dynamicAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Updates only the first row with the id and redraws just that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListCollectItemEvent(UpdateListCollectItemEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setCollect(event.isCollect());
                dynamicStateList.get(i).setCollectCount(event.getCollectCount());
                dynamicAdapter.notifyItemChanged(i);
                return;
            }
        }

    }
    /**
     * Same update as onUpdateLikeDynamicListener, for a different event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeItemEvent(UpdateListLikeItemEvent event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setLike(event.isLike());
                dynamicStateList.get(i).setLikeCount(event.getLikeCount());
                dynamicAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Follow moves "3" to "1" and "0" to "2", while unfollow moves "1" to "3" and "2" to "0"; any
     * other state is left as it is. The id compared here is a user id, even though the getter is
     * named getDynamicId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAttentionEvent(UpdateAttentionListener event) {
        //关注监听更新
        for (int i = 0; i < userSearchEntityArrayList.size(); i++) {
            if (String.valueOf(userSearchEntityArrayList.get(i).getId()).equals(event.getDynamicId())) {
                // Example: this fragment's own follow result turns "3" into "1" and then posts
                // this event. The handler then finds "1", which matches neither follow case, so
                // the echo does not apply the change twice.
                if (event.isAttention()) {
                    if (userSearchEntityArrayList.get(i).getAttentionState().equals("3")) {
                        userSearchEntityArrayList.get(i).setAttentionState("1");
                    } else if (userSearchEntityArrayList.get(i).getAttentionState().equals("0")) {
                        userSearchEntityArrayList.get(i).setAttentionState("2");
                    }
                } else {
                    if (userSearchEntityArrayList.get(i).getAttentionState().equals("1")) {
                        userSearchEntityArrayList.get(i).setAttentionState("3");
                    } else if (userSearchEntityArrayList.get(i).getAttentionState().equals("2")) {
                        userSearchEntityArrayList.get(i).setAttentionState("0");
                    }
                }
                userAdapter.notifyItemChanged(i);
            }
        }
    }
    /**
     * Sets join state "2" on join and "3" on leave, following the legend in the join result
     * subscriber. Sticky, so it also gets the last such event posted with postSticky, and it
     * redraws the circle list even when no row matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onUpdateListLikeAddCircleEvent(UpdateAddCircleListener event) {
        //加入圈子状态更新
        for (int i = 0; i < circleSearchEntityArrayList.size(); i++) {
            if (String.valueOf(circleSearchEntityArrayList.get(i).getId()).equals(event.getDynamicId())) {
                if (event.isAddCircle()) {
                    circleSearchEntityArrayList.get(i).setJoinState("2");
                } else {
                    circleSearchEntityArrayList.get(i).setJoinState("3");
                }
            }
        }
        circleAdapter.notifyDataSetChanged();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListCollectItemListener(UpdateListCollectItemListener event) {
        for (int i = 0; i < dynamicStateList.size(); i++) {
            if (dynamicStateList.get(i).getId().equals(event.getDynamicId())) {
                dynamicStateList.get(i).setCollect(event.isCollect());
                dynamicStateList.get(i).setCollectCount(event.getCollectCount());
                dynamicAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * 全部内容搜索
     */
    private void goData(String searchWord) {
        mViewModel.getAllSearch(searchWord);
    }

    /**
     * Registers one subscriber per view-model request. Each one reads the row fields and the
     * position stored by the click that sent that request.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_ALL_SEARCH, ReturnResult.class).observe(this, listReturnResult -> {
            if (listReturnResult.isSuccess()) {
                // Each of the four group lists must be non-null, because size is called on all of
                // them.
                AllSearchEntity  returnList = (AllSearchEntity) listReturnResult.getData();
                List<AllSearchEntity.UsersBean> allSearchUserList = returnList.getUsers();
                // A non-empty group replaces the rows and shows its section. An empty group only
                // hides the section, and the backing list keeps its previous rows.
                if (allSearchUserList.size()>0) {
                    userSearchEntityArrayList.clear();
                    rlUser.setVisibility(View.VISIBLE);
                    userSearchEntityArrayList.addAll(allSearchUserList);
                    userAdapter.replaceData(userSearchEntityArrayList);
                }else {
                    rlUser.setVisibility(View.GONE);
                }
                List<AllSearchEntity.CirclesBean> allSearchCircleList = returnList.getCircles();
                if (allSearchCircleList.size()>0) {
                    circleSearchEntityArrayList.clear();
                    rlCircle.setVisibility(View.VISIBLE);
                    circleSearchEntityArrayList.addAll(allSearchCircleList);
                    circleAdapter.replaceData(circleSearchEntityArrayList);
                }else {
                    rlCircle.setVisibility(View.GONE);

                }
                List<AllSearchEntity.TopicsBean> allSearchTopicList = returnList.getTopics();
                if (allSearchTopicList.size()>0){
                    topicEntityList.clear();
                    rlTopic.setVisibility(View.VISIBLE);
                    topicEntityList.addAll(allSearchTopicList);
                    topicAdapter.replaceData(topicEntityList);
                }else {
                    rlTopic.setVisibility(View.GONE);
                }
                List<AllSearchEntity.DynamicsBean> allSearchDynamicList = returnList.getDynamics();
                if (allSearchDynamicList.size()>0){
                    dynamicStateList.clear();
                    rlDynamic.setVisibility(View.VISIBLE);
                    dynamicStateList.addAll(allSearchDynamicList);
                    dynamicAdapter.replaceData(dynamicStateList);
                }else {
                    rlDynamic.setVisibility(View.GONE);
                }
                // The empty view belongs to the host activity and is shown only
                // when all four sections came back empty. On failure the branch below hides the
                // sections but leaves the empty view as it was.
                if (allSearchUserList.size()>0 || allSearchCircleList.size()>0 || allSearchTopicList.size()>0 || allSearchDynamicList.size()>0){
                    ((GlobalSearchResultActivity) getActivity()).emptyRl.setVisibility(View.GONE);
                }else {
                    ((GlobalSearchResultActivity) getActivity()).emptyRl.setVisibility(View.VISIBLE);
                }
            }else {
                // A failed search hides all four sections.
                rlUser.setVisibility(View.GONE);
                rlCircle.setVisibility(View.GONE);
                rlTopic.setVisibility(View.GONE);
                rlDynamic.setVisibility(View.GONE);
            }
        });

        // Unfollow result: "1" becomes "3" and "2" becomes "0". Nothing is shown on failure.
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_USER_CANCEL_ATTENTION2, ReturnResult.class).
                observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        if (usersBean.getAttentionState().equals("1")) {
                            usersBean.setAttentionState("3");
                        } else if (usersBean.getAttentionState().equals("2")) {
                            usersBean.setAttentionState("0");
                        }
                        // The post also reaches onUpdateListLikeAttentionEvent here, but the state
                        // has already moved, so that handler changes nothing.
                        EventBus.getDefault().post(new UpdateAttentionListener(String.valueOf(usersBean.getId()),false));
                        userAdapter.notifyItemChanged(position);
                    }
                });

        //关注请求结果
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_USER_ATTENTION2, ReturnResult.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                IToast.show("关注成功 ");
                // "3" becomes "1" and "0" becomes "2"; any other state is only redrawn.
                if (usersBean.getAttentionState().equals("3")) {
                    //未关注变为以关注
                    usersBean.setAttentionState("1");
                } else if (usersBean.getAttentionState().equals("0")) {
                    usersBean.setAttentionState("2");
                }
                // The echo through onUpdateListLikeAttentionEvent finds the state already moved
                // and leaves it as it is.
                EventBus.getDefault().post(new UpdateAttentionListener(String.valueOf(usersBean.getId()),true));
                userAdapter.notifyItemChanged(position);
            } else {
                // A failed follow shows the server's message.
                IToast.show(returnResult2.getMessage());
            }
        });
        //申请加入圈子
        registerSubscriber(GlobalSearchRepository. EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE2, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                IToast.show("申请加入圈子成功，等待管理员审核");
                //0未申请1已加入2待审核3未申请
                circlesBean.setJoinState("2");
                circleAdapter.notifyItemChanged(position);
            } else if (returnResult2.getCode().equals("apply_limit")) {
                IToast.show(returnResult2.getMessage());
            }
        });
        //圈子脱离
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE2, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                // "3" matches the join state that a leave event sets in
                // onUpdateListLikeAddCircleEvent.
                circlesBean.setJoinState("3");
                circleAdapter.notifyItemChanged(position);
            }
        });
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST, ReturnResult.class).observe(this, listReturnResult -> {
            if (listReturnResult.isSuccess()) {
                //点赞/取消点赞
                DynamicLikeEntity likeEntity = (DynamicLikeEntity) listReturnResult.getData();
                // Reads the row saved at like click time, not dynamicStateEntity, which a later
                // child click may have changed.
                AllSearchEntity.DynamicsBean dynamicStateEntity = likeDynamicStateEntity;
                //1为点赞0为取消
                if (likeEntity.getLike().equals("1")) {
                    MobclickAgent.onEvent(getContext(),"dynamic_onclick_like");

                    dynamicStateEntity.setLike(true);
                    dynamicStateEntity.setLikeCount(likeEntity.getLikeCount());
                } else {
                    dynamicStateEntity.setLike(false);
                    dynamicStateEntity.setLikeCount(likeEntity.getLikeCount());
                }
                // Also delivered to onUpdateLikeDynamicListener in this fragment, which writes the
                // same values again.
                EventBus.getDefault().post(new UpdateLikeDynamicListener(dynamicStateEntity.getId(), dynamicStateEntity.isLike(), dynamicStateEntity.getLikeCount()));
                // Redraws the whole dynamic list rather than one row, since no index for the liked
                // row is kept.
                dynamicAdapter.notifyDataSetChanged();
            }
        });
        registerSubscriber(GlobalSearchRepository.EVENT_KEY_DYNAMIC_COLLECT_LIST, ReturnResult.class).observe(this, listReturnResult -> {
            if (listReturnResult.isSuccess()) {
                //收藏/取消收藏
                DynamicCollectEntity collectEntity = (DynamicCollectEntity) listReturnResult.getData();
                //1收藏0取消收藏
                if (collectEntity.getCollect().equals("1")) {
                    // dynamicStateEntity must still be the row whose collect request this answers.
                    dynamicStateEntity.setCollect(true);
                    dynamicStateEntity.setCollectCount(collectEntity.getCollectCount());
                    MobclickAgent.onEvent(getContext(),"dynamic_onclick_collect");

                } else {
                    dynamicStateEntity.setCollect(false);
                    dynamicStateEntity.setCollectCount(collectEntity.getCollectCount());
                }
                // Also delivered to onUpdateListCollectItemListener in this fragment, which writes
                // the same values again.
                EventBus.getDefault().post(new UpdateListCollectItemListener(dynamicStateEntity.getId(), dynamicStateEntity.isCollect(), dynamicStateEntity.getCollectCount()));
                dynamicAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_global_result_all;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @BindView fields are set here and cleared by unbind in onDestroyView, so code that
        // touches them must run between the two.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here stops events from reaching a fragment whose views are already
        // unbound.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Opens the full-screen viewer on the tapped image of a dynamic. rv is given as the image
     * container, and Glide loads each page through the getActivity context, so the host must be an
     * AppCompatActivity.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onImageClick(RecyclerView rv, ArrayList<String> uri, int pos) {
        LogUtil.d("dynamicList", "onImageClick:," + uri.size() + "," + pos);
        PhotoViewer.INSTANCE
                .setData(uri)
                .setCurrentPage(pos)
                .setImgContainer(rv)
                .setShowImageViewInterface((imageView, url) -> Glide.with(getActivity()).load(url).into(imageView))

                .start((AppCompatActivity) getActivity());
    }

    /**
     * Chooses the share type and media from the row in dynamicStateEntity. Example: a type "1" row
     * with voting data gets a null share type, while the same row without voting gets "1", and
     * type "2" gets "2". With no files, the type and media are null; a first file of type "1"
     * shares its fileUrl and type "2" its coverUrl. For any other first file type no share screen
     * opens.
     */
    private void videoShareDynamic() {
        String shareType = null;
        if (dynamicStateEntity.getType().equals("1")) {
            if (dynamicStateEntity.getVoting()==null){
                shareType = "1";
            }
        } else if (dynamicStateEntity.getType().equals("2")) {
            shareType = "2";
        }

        if (dynamicStateEntity.getFile()==null ||dynamicStateEntity.getFile().size()<=0){
            DynamicShareUtils.goShare(getContext(),dynamicStateEntity.getId(),shareType,dynamicStateEntity.getPublisherName(),null,null,dynamicStateEntity.getContent());
        }else {
            if (dynamicStateEntity.getFile().get(0).getFileType().equals("1")){
                DynamicShareUtils.goShare(getContext(),dynamicStateEntity.getId(),shareType,dynamicStateEntity.getPublisherName(),dynamicStateEntity.getFile().get(0).getFileType(),dynamicStateEntity.getFile().get(0).getFileUrl(),dynamicStateEntity.getContent());
            }else if (dynamicStateEntity.getFile().get(0).getFileType().equals("2")){
                DynamicShareUtils.goShare(getContext(),dynamicStateEntity.getId(),shareType,dynamicStateEntity.getPublisherName(),dynamicStateEntity.getFile().get(0).getFileType(),dynamicStateEntity.getFile().get(0).getCoverUrl(),dynamicStateEntity.getContent());
            }
        }
        // Runs after every branch, including the one where no share screen was opened.
        DynamicShareUtils.addDynamicStateComment(dynamicStateEntity.getId());

    }


    /**
     * Shows a long toast for success, failure and cancel, and does nothing on start.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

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
    };
    /**
     * Each "more" button switches the host's tab: "1" users, "2" topics, "3" circles, "4"
     * dynamics. Like dataObserver, this requires the host to be GlobalSearchResultActivity.
     */
    @OnClick({ R.id.topic_more, R.id.circle_more, R.id.dynamic_more,R.id.user_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_more:
                ((GlobalSearchResultActivity)getActivity()).setSelectShowTab("1");
                break;
            case R.id.topic_more:
                ((GlobalSearchResultActivity)getActivity()).setSelectShowTab("2");
                break;
            case R.id.circle_more:
                ((GlobalSearchResultActivity)getActivity()).setSelectShowTab("3");
                break;
            case R.id.dynamic_more:
                ((GlobalSearchResultActivity)getActivity()).setSelectShowTab("4");
                break;
        }
    }


}
