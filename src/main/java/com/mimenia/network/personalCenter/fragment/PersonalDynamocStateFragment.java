/*
 * Shows one person's posts in a paged list with a publish header, and keeps like counts and video
 * playback in step with what the user does. initView reads the person's id, name and avatar from
 * the arguments, requests page 1 from the view model, and then builds the list, its header and its
 * listeners. Later pages come from the load-more callback, and a feed-changed event restarts at
 * page 1. Tapping a like count stores the row's index, entity, count and TextView, which the
 * like-result observer in dataObserver later updates in place. Videos are released when their row
 * scrolls away, when the page is hidden and on pause.
 */
package com.mimenia.network.personalCenter.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.bean.StateEntity;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.OnPersonalFeedChangedEvent;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalDynamicStateDetailsActivity;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.PublishPersonalFeedActivity;
import com.mimenia.network.personalCenter.adapter.PersonalDynamicStateAdapter;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.androidman.SuperButton;

/**
 * 个人主页动态
 */
public class PersonalDynamocStateFragment extends AbsLifecycleFragment<PersonalViewModel> implements FeedListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    @BindView(R.id.tvPublishDy)
    TextView tvPublishDy;
    @BindView(R.id.rlNoDynamicStateVisitor)
    RelativeLayout rlNoDynamicStateVisitor;
    @BindView(R.id.rlNoDynamicStateOneself)
    RelativeLayout rlNoDynamicStateOneself;

    /**
     * Page number of the next request, starting at 1. Load-more raises it and a feed-changed event
     * resets it.
     */
    private int page = 1;
    private int pageSize = 15;

    /**
     * Entries are looked up by the adapter position that the click callbacks receive.
     */
    private List<DynamicStateEntity> dynamicStateList = new ArrayList<>();
    private List<DynamicStateEntity> dynamicStateEntityList;
    private PersonalDynamicStateAdapter personalDynamicStateAdapter;//我的动态adapter
    /**
     * Set by the last tap on a like count and changed in place when the like result arrives.
     */
    private DynamicStateEntity dynamicStateLike;//被点赞的指定实体类
    /**
     * Adapter position of the last tapped row, used to refresh that row after a like result.
     */
    private int like_item_index;

    private String personalId;
    private String userCompanyRole;
    private String userName;
    private String userHeardImg;
    /**
     * Like count parsed from the tapped entity. The result observer moves it up or down by one and
     * writes it back as a string.
     */
    private int likeNum;


    /**
     * These three argument keys must match the ones initView reads; a missing key leaves the
     * matching field null.
     */
    public static PersonalDynamocStateFragment newInstance(String personId, String userName, String heardImg) {
        Bundle args = new Bundle();
        args.putString("personalId", personId);
        args.putString("personalName", userName);
        args.putString("personalHeardimg", heardImg);
        PersonalDynamocStateFragment fragment = new PersonalDynamocStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_personal_dynamic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with the unregister in onDestroy. onPersonalFeedChangedEvent only runs while this
        // registration holds.
        EventBus.getDefault().register(this);
        personalId = getArguments().getString("personalId");
        userName = getArguments().getString("personalName");
        userHeardImg = getArguments().getString("personalHeardimg");
        // Only starts the request; nothing here waits for the data.
        initDynamicStateDate(page, pageSize);//先展示第一页数据

        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        /**设置布局管理器*/
        rv.setLayoutManager(linearLayoutManager);
        /**设置adapter*/
        personalDynamicStateAdapter = new PersonalDynamicStateAdapter(R.layout.item_feed, this, userName, userHeardImg);
        // The header is built after personalId is read, because createHeaderView uses it to decide
        // whether the publish area shows.
        personalDynamicStateAdapter.addHeaderView(createHeaderView());
        rv.setAdapter(personalDynamicStateAdapter);
        /**列表单个item被回收的时候*/
        rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.jz_video);
                // Playback is stopped only when the detached row holds the player currently in
                // use, matched by its URL.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // A fullscreen player is left running so that scrolling the list does not end
                    // fullscreen viewing.
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        /**列表Item点击监听*/
        personalDynamicStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                like_item_index = position;
                DynamicStateEntity currentDynamicState = dynamicStateList.get(position);
                Intent intent = new Intent(getActivity(), PersonalDynamicStateDetailsActivity.class);
                intent.putExtra("companyDynamicStateId", currentDynamicState.getId());//动态id
                // The index is sent as a string, e.g. position 3 becomes "3".
                intent.putExtra("dynamicIndex", String.valueOf(position));//动态索引
                // Role "1" marks the signed-in user viewing their own posts; any other person, or
                // a null personalId, gets "0".
                if (StaticMembers.USER_ID.equals(personalId)) {
                    //自己的动态
                    intent.putExtra("userCompanyRole", "1");//用户的权限--访客自己
                } else {
                    intent.putExtra("userCompanyRole", "0");
                }

                startActivity(intent);
            }
        });
        ///**列表Item点赞监听*/
        personalDynamicStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Only the like-count view is handled; taps on other child views of the row do
                // nothing here.
                if (viewId == R.id.tvLikeNum) {
                    like_item_index = position;
                    dynamicStateLike = dynamicStateList.get(position);
                    String likeCount = dynamicStateLike.getLikeCount();
                    // For example, "12" gives 12; a null or non-numeric count makes parseInt
                    // throw.
                    likeNum = Integer.parseInt(likeCount);
                    // Keeping the tapped view lets the result observer change its icon and text
                    // directly.
                    tvLikeNum = (TextView) view;
                }
            }
        });
        ///**动态列表加载更多*/
        personalDynamicStateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the first load-more asks for page 2.
                page++;
                initDynamicStateDate(page, pageSize);
            }
        });
        tvPublishDy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same "type" value, "2", as the header's publish button.
                Intent intent = new Intent(getActivity(), PublishPersonalFeedActivity.class).putExtra("type", "2");
                startActivity(intent);
            }
        });
    }

    /**
     * 个人主页动态
     */
    private void initDynamicStateDate(int page, int pageSize) {
        mViewModel.getPersonalDynamicStateDate(page, pageSize);
    }

    @Override
    protected void dataObserver() {
        /**动态点赞取消点赞*/
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_DYNAMIC_ADD_LIKE, ReturnResult.class).observe(this, (ReturnResult<StateEntity> result) -> {
            if (result.isSuccess()) {
                StateEntity addLikeState = result.getData();
                if (addLikeState.getState().equals("0")) {//取消点赞
                    // Pre-decrement stores the new count, e.g. 5 becomes 4 in both the entity and
                    // the label.
                    dynamicStateLike.setLikeCount(String.valueOf(--likeNum));
                    dynamicStateLike.setLike(false);
                    Drawable likeCancelDrawable = getActivity().getResources().getDrawable(R.mipmap.icon_zan);
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's own minimum size.
                    likeCancelDrawable.setBounds(0, 0, likeCancelDrawable.getMinimumWidth(), likeCancelDrawable.getMinimumHeight());
                    tvLikeNum.setCompoundDrawables(likeCancelDrawable, null, null, null);
                    tvLikeNum.setText(String.valueOf(likeNum));

                } else if (addLikeState.getState().equals("1")) {//点赞
                    // Pre-increment: a count of 5 becomes 6.
                    dynamicStateLike.setLikeCount(String.valueOf(++likeNum));
                    dynamicStateLike.setLike(true);
                    Drawable likeDrawable = getActivity().getResources().getDrawable(R.mipmap.icon_zan_clicked);
                    likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
                    tvLikeNum.setCompoundDrawables(likeDrawable, null, null, null);
                    tvLikeNum.setText(String.valueOf(likeNum));
                }
                // Rebinds the row from the updated entity so the change survives view recycling.
                personalDynamicStateAdapter.refreshNotifyItemChanged(like_item_index);
            }
        });
    }

    private TextView tvLikeNum;

    /**
     * 列表headerView
     */
    private View createHeaderView() {
        // Inflated with rv as parent but not attached, so the list's layout params apply while the
        // adapter adds it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.header_dynamic_state_list_person, rv, false);
        ConstraintLayout clPublishDynamic = headerView.findViewById(R.id.clPublishDynamic);
        SuperButton btnPublishDynamic = headerView.findViewById(R.id.btn_publish_dynamic);
        // The publish area shows only when personalId equals the signed-in user's id; visitors see
        // it hidden.
        if (!StaticMembers.USER_ID.equals(personalId)) {
            clPublishDynamic.setVisibility(View.GONE);
        }
        btnPublishDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PublishPersonalFeedActivity.class).putExtra("type", "2");
                startActivity(intent);
            }
        });
        return headerView;
    }

    /**
     * 个人动态变化后刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalFeedChangedEvent(OnPersonalFeedChangedEvent event) {
        // Resetting to page 1 makes the reload start over from the first page.
        this.page = 1;
        initDynamicStateDate(page, pageSize);//加载第一页的数据
    }

    @Override
    public void onImageClick(RecyclerView recyclerView, ArrayList<String> stringList, int position) {
        // Opens the tapped image in a full-screen viewer at position, with Glide loading each
        // image into the viewer's ImageView.
        PhotoViewer.INSTANCE.setData(stringList)
                .setCurrentPage(position)
                .setImgContainer(recyclerView)
                .setShowImageViewInterface((imageView, url) -> {
                    //用Glide加载图片的ImageView
                    Glide.with(getActivity()).load(url).into(imageView);
                }).start((AppCompatActivity) getActivity());
    }

    //fragment的使用中搭配ViewPager，fragment切换时停止播放视频
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the page stops every player, not only the ones in this list.
        if (!isVisibleToUser) {
            Jzvd.releaseAllVideos();
        }
    }

    //暂停时停止播放视频
    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the fragment pauses, including when the details or publish
        // screens open on top.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // Must pair with the register in initView; otherwise EventBus keeps a reference to this
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the new view; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the view is destroyed so the fragment stops holding them.
        unbinder.unbind();
    }
}
