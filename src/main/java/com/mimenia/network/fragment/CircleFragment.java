/*
 * Runs the circle tab: a list of recommended circles whose header holds a banner and a horizontal
 * strip of the user's joined circles. initView builds the list and header, then asks the view
 * model for the banner, the joined circles and the first recommended page, and the subscribers set
 * up in dataObserver receive each result and fill the adapters. Pull-to-refresh resets paging and
 * fetches all three again, while load-more asks for the next page. Join and leave taps remember
 * the tapped item in recommendCircleEntity so that the result subscribers can change its join
 * state, and a sticky EventBus event makes the same change when it comes from elsewhere.
 */
package com.mimenia.network.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.circlePart.CircleRepository;
import com.mimenia.network.circlePart.CircleViewModel;
import com.mimenia.network.circlePart.CreateCircleActivity;
import com.mimenia.network.circlePart.adapter.AddCircleListAdapter;
import com.mimenia.network.circlePart.adapter.RecommendCircleAdapter;
import com.mimenia.network.circlePart.bean.CircleMainBannerEntity;
import com.mimenia.network.circlePart.bean.RecommendCircleEntity;
import com.mimenia.network.dynamic.event.UpdateListLikeAddCircleEvent;
import com.mimenia.network.globalsearch.GlobalSearchResultActivity;
import com.mimenia.network.personalCenter.bean.CircleListShowEntity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.IToastImage;
import com.mimenia.network.view.ShowDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 开屏页面--主页-圈子界面fragment
 */
public class CircleFragment extends AbsLifecycleFragment<CircleViewModel> {
    @BindView (R.id.ivCircleSearch)
    ImageView ivCircleSearch; // 搜索
    @BindView (R.id.ivCreateCircle)
    ImageView ivCreateCircle; // 创建圈子
    @BindView (R.id.rvCommendCircle)
    RecyclerView rvCommendCircle;
    @BindView (R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView (R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Lives in the list header; auto-play starts in onResume and stops in onStop.
     */
    private XBanner circleBanner;


    private RecyclerView rvAddCircle;
    /**
     * Backs the horizontal strip in the header; its rows come from the data field.
     */
    private AddCircleListAdapter addCircleListAdapter;  //我加入的圈子
    private RecommendCircleAdapter recommendCircleAdapter;
    /**
     * Backing list for the recommended adapter, grown page by page; both click listeners index
     * into it by adapter position.
     */
    private List<RecommendCircleEntity> recommendCircleList = new ArrayList<>();

    /**
     * The item whose join or leave button was tapped last; the join and exit result subscribers
     * read it, so it has to be set before either response arrives.
     */
    private RecommendCircleEntity recommendCircleEntity;

    /**
     * Shown in place of rvAddCircle when the joined-circle list comes back empty.
     */
    private TextView tvAddCircleEmpty;

    /**
     * Passes an empty arguments bundle.
     */
    public static CircleFragment newInstance() {
        Bundle args = new Bundle();
        CircleFragment fragment = new CircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The header and adapters must exist before the requests below, because their results are
        // written straight into those views.
        super.initView(savedInstanceState);
        // Registered after the list and adapter are built. The subscriber is sticky, so an event
        // that was already posted reaches onUpdateListLikeAddCircleEvent during this call.
        initRvCommendCircle();
        EventBus.getDefault().register(this);
        initBanner();
        initAddCircle();
        initCommendCircleData(page, pageSize);
    }

    private void initCommendCircleData(int page, int pageSize) {
        mViewModel.getRecommendCircleData(page, pageSize);
    }


    // 获取我加入的圈子列表
    private void initAddCircle() {
        mViewModel.getAddCircleList();
    }

    /**
     * One-based page counter: reset to 1 on refresh, raised on load-more and lowered again if that
     * load fails; page == 1 tells the result subscriber to replace the list rather than append to
     * it.
     */
    private int page = 1;
    /**
     * Also the threshold below which a page counts as the last one.
     */
    private int pageSize = 10;

    private void initRvCommendCircle() {
        rvCommendCircle.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvCommendCircle.setLayoutManager(linearLayoutManager);
        // Starts empty; the recommended-list subscriber fills it through replaceData.
        recommendCircleAdapter = new RecommendCircleAdapter(R.layout.item_commend_circle, new ArrayList<>());
        // The header carries the banner and the joined-circle strip, so they scroll with the
        // recommended list.
        View headView = createHeaderView();
        recommendCircleAdapter.addHeaderView(headView);
        rvCommendCircle.setAdapter(recommendCircleAdapter);
        // 跳转详情
        recommendCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendCircleEntity recommendCircleEntity = recommendCircleList.get(position);
                // type 类型的圈子 1公开 2私密
                if (!TextUtils.isEmpty(recommendCircleEntity.getType())) {
                    if (recommendCircleEntity.getType().equals("2") && recommendCircleEntity.getJoinState().equals("3")) {
                        IToastImage.show("加入圈子后才可查看");
                        return;
                    }
                }
                Intent intent = new Intent(getContext(), CircleHomepageV2Activity.class);
                intent.putExtra("circle_id",recommendCircleEntity.getId());
                startActivity(intent);
            }
        });
        // 点击按钮
        recommendCircleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in the field rather than a local, because the join and exit subscribers
                // look it up when their responses come back.
                recommendCircleEntity = recommendCircleList.get(position);
                // 未加入的私密圈子不可操作
                if (!TextUtils.isEmpty(recommendCircleEntity.getType())) {
                    if (recommendCircleEntity.getType().equals("2") && recommendCircleEntity.getJoinState().equals("3")) {
                        IToastImage.show("加入圈子后才可查看");
                        return;
                    }
                }
                switch (view.getId()) {
                    case R.id.tvAddCircle:
                        // Success or failure arrives in the EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_3
                        // subscriber.
                        mViewModel.applyAddCircle3(recommendCircleEntity.getId());
                        break;
                    case R.id.tvAlreadyAddCircle:
                        // 退出圈子
                        new ShowDialog().show3(getContext(), "确定要脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                // 则退出圈子
                                mViewModel.applyExitCircle4(recommendCircleEntity.getId());
                            }

                            @Override
                            public void negative() {

                            }
                        });
                        break;

                }
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched back on because a short last page turns it off.
                smartRefresh.setEnableLoadMore(true);
                // 刷新顶部圈子列表
                initBanner();
                initAddCircle();
                smartRefresh.setEnableLoadMore(true);
                // The page is reset before the request, so the subscriber takes the response as
                // page 1 and replaces the list.
                page = 1;
                initCommendCircleData(page, pageSize);

            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; if the request fails, the subscriber takes it back
                // down.
                page++;
                initCommendCircleData(page, pageSize);
            }
        });
    }
    /**
     * Marks every item whose id equals the event's id as applied ("2") when the event is a join
     * and as not applied ("3") otherwise, then redraws the whole list. Being sticky, it also
     * receives an event posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateListLikeAddCircleEvent(UpdateListLikeAddCircleEvent event) {
        for (int i = 0; i < recommendCircleList.size(); i++) {
            if (recommendCircleList.get(i).getId().equals(event.getDynamicId())) {
                if (event.isAddCircle()) {
                    recommendCircleList.get(i).setJoinState("2");// 加入圈子 已申请
                } else {
                    recommendCircleList.get(i).setJoinState("3");// 退出圈子  未申请
                }
            }
        }
        recommendCircleAdapter.notifyDataSetChanged();
    }

    private View createHeaderView() {
        // The list is passed as the parent only to supply layout params; false keeps the header
        // from being attached to it directly.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_main_circle, rvCommendCircle, false);
        circleBanner = (XBanner) headView.findViewById(R.id.circle_banner);
        tvAddCircleEmpty = (TextView) headView.findViewById(R.id.tvAddCircleEmpty);
        rvAddCircle = (RecyclerView) headView.findViewById(R.id.rvAddCircle);
        initAddCircleUI(rvAddCircle);
        return headView;
    }

    /**
     * Horizontal list of the circles the user has joined; tapping one opens that circle's
     * homepage.
     */
    private void initAddCircleUI(RecyclerView rvAddCircle) {
        rvAddCircle.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAddCircle.setLayoutManager(linearLayoutManager);

        addCircleListAdapter = new AddCircleListAdapter(R.layout.item_add_circle_list, new ArrayList<>());
        rvAddCircle.setAdapter(addCircleListAdapter);

        addCircleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // data is filled by the joined-circle subscriber.
                CircleListShowEntity allProjectDataEntity = data.get(position);
                Intent intent = new Intent(getContext(), CircleHomepageV2Activity.class);
                intent.putExtra("circle_id", allProjectDataEntity.getId());
                startActivity(intent);
            }
        });
    }


    private void initBanner() {
        mViewModel.getCircleFragmentBannerData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // A successful exit sets the remembered item and every list entry with the same id to "3"
        // (not applied).
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_4, ReturnResult2.class).observe(this, result -> {
            if (result.isSuccess()) {
                // 直接更新状态
                recommendCircleEntity.setJoinState("3");//未申请
                for (int i = 0; i < recommendCircleList.size(); i++) {
                    if (recommendCircleList.get(i).getId().equals(recommendCircleEntity.getId())) {
                        recommendCircleList.get(i).setJoinState("3");//未申请
                    }
                }
                recommendCircleAdapter.notifyDataSetChanged();
            }
        });
        // A successful join sets matching entries to "2" (applied, waiting for admin review).
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_3, ReturnResult2.class).observe(this, result -> {
            if (result.isSuccess()) {
                IToast.show("申请加入圈子成功，等待管理员审核");

                recommendCircleEntity.setJoinState("2");//已申请
                for (int i = 0; i < recommendCircleList.size(); i++) {
                    if (recommendCircleList.get(i).getId().equals(recommendCircleEntity.getId())) {
                        recommendCircleList.get(i).setJoinState("2");//已申请
                    }

                }
                recommendCircleAdapter.notifyDataSetChanged();
            } else {
                // 加入资格受限
                if (result.getCode().equals("apply_limit")) {
                    IToast.show(result.getMessage());
                }
            }
        });
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_RECOMMEND_CIRCLE_LIST, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                List<RecommendCircleEntity> recommendCircleEntities = (List<RecommendCircleEntity>) result.getData();  // result.getData()：接口返回的数据
                // On the first page the list is replaced and the refresh spinner stops.
                if (page == 1) {
                    recommendCircleList.clear();
                    recommendCircleList.addAll(recommendCircleEntities);
                    //结束刷新
                    smartRefresh.finishRefresh();
                } else {
                    if (recommendCircleEntities.size() > 0) {
                        // A page is appended only when its last id differs from the current list's
                        // last id, so the same page delivered twice is not added again. For
                        // example, if the list ends with id "x" and the response also ends with
                        // "x", the response is dropped.
                        if(!recommendCircleList.get(recommendCircleList.size()-1).getId().equals(recommendCircleEntities.get(recommendCircleEntities.size()-1).getId())){
                            recommendCircleList.addAll(recommendCircleEntities);
                        }
                    }
                    smartRefresh.finishLoadMore(true);


                }
                // A short page marks the end. With pageSize 10, a page of 7 adds the "no more"
                // footer and turns load-more off, while a page of exactly 10 leaves load-more on.
                if (recommendCircleEntities.size() < pageSize) {
                    // 隐藏刷新 显示没有更多
                    recommendCircleAdapter.removeAllFooterView();
                    recommendCircleAdapter.addFooterView(createFooterView());
                    smartRefresh.setEnableLoadMore(false);

                } else {
                    recommendCircleAdapter.removeAllFooterView();
                }
                // An empty list shows no footer.
                if (recommendCircleList.size()==0){
                    recommendCircleAdapter.removeAllFooterView();
                }
                recommendCircleAdapter.replaceData(recommendCircleList);

            } else if (page > 1) {
                page--;
                smartRefresh.finishLoadMore(false);
            } else {
                smartRefresh.finishRefresh(false);
            }
        });

        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST, ReturnResult.class).observe(this, result -> {
            // Toggles between the horizontal strip and the empty-state text depending on whether
            // any joined circles came back.
            if (result.isSuccess()) {
                data = (List<CircleListShowEntity>) result.getData();
                if (data.size() >0){
                    addCircleListAdapter.replaceData(data);
                    tvAddCircleEmpty.setVisibility(View.GONE);
                    rvAddCircle.setVisibility(View.VISIBLE);
                }else {
                    rvAddCircle.setVisibility(View.GONE);
                    tvAddCircleEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
        // 获取圈子banner 图
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_MAIN_BANNER, ReturnResult.class).observe(this, result -> {
            // Each successful response resets the banner data, transformer, image loader and click
            // target.
            if(result.isSuccess()){
                List<CircleMainBannerEntity> circleMainBannerEntities = (List<CircleMainBannerEntity>) result.getData();
                circleBanner.setData(circleMainBannerEntities, null);

                circleBanner.setPageTransformer(Transformer.Scale);
                circleBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        CircleMainBannerEntity bean = (CircleMainBannerEntity) model;
                        // RoundedCorners takes its radius in pixels, here 20.
                        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                        Glide.with(getActivity())
                                .load(bean.getUrl())
                                .apply(requestOptions)
                                .into((ImageView) view);
                        // Runs for every page as it loads, setting the page switch animation to
                        // 1000 ms each time.
                        banner.setPageChangeDuration(1000);
                    }
                });
                circleBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        CircleMainBannerEntity bean = (CircleMainBannerEntity) model;
                        Intent intent = new Intent(getContext(), CircleHomepageV2Activity.class);
                        // A banner tap opens the circle named by the entry's circleId, not by its
                        // id.
                        intent.putExtra("circle_id", bean.getCircleId());
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * The "no more" footer, inflated fresh each time it is added.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_show_dynamic_num, rvCommendCircle, false);
        return footerView;
    }

    /**
     * 开始播放
     */
    @Override
    public void onResume() {
        super.onResume();
        circleBanner.startAutoPlay();
    }

    /**
     * 结束播放
     */
    @Override
    public void onStop() {
        super.onStop();
        circleBanner.stopAutoPlay();
    }

    /**
     * 拾取View的映射关系
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView, which inflates the layout that holds the bound
        // views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 解订ButterKnife
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in initView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_circle;
    }

    @OnClick ({R.id.rlSearch,R.id.ivCreateCircle,R.id.ivCircleSearch})
    public void onViewClicked(View view) {
        Intent intent;
        // The search icon and the search bar both open the same search screen.
        switch (view.getId()) {
            case R.id.ivCircleSearch:
                intent = new Intent(getContext(), GlobalSearchResultActivity.class);
                startActivity(intent);
                break;
            case R.id.ivCreateCircle:
                // Logs an analytics event before opening the create-circle screen.
                MobclickAgent.onEvent(getContext(), "main_circle_create_circle");
                startActivity(new Intent(getActivity(), CreateCircleActivity.class));
                break;
            case R.id.rlSearch:
                intent = new Intent(getContext(), GlobalSearchResultActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Joined circles from the last successful response; null until that first response arrives.
     */
    private List<CircleListShowEntity> data;
}
