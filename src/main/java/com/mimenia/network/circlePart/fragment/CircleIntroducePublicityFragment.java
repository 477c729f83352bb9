/*
 * Shows a circle's banner strip and a paged list of its publicity posts. initView reads the circle
 * id, sets up both RecyclerViews, asks the view model for banners and fetches page 1 of posts
 * directly through the API service. The banner result arrives through the subscription registered
 * in dataObserver. Load-more bumps page and fetches again, and the callback replaces or extends
 * publicityList, rolls page back on failure and switches between the list and the empty-state
 * view. Taps on post images open a big-image screen at the tapped index, and the more button
 * offers edit or delete through a bottom dialog.
 */
package com.mimenia.network.circlePart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.mimenia.network.circlePart.AddCirclePublicityActivity;
import com.mimenia.network.circlePart.CircleBigImgActivity;
import com.mimenia.network.circlePart.CircleRepository;
import com.mimenia.network.circlePart.CircleViewModel;
import com.mimenia.network.circlePart.adapter.CircleBannerAdapter;
import com.mimenia.network.circlePart.adapter.CirclePublicityAdapter;
import com.mimenia.network.circlePart.bean.CirclePublicityEntity;
import com.mimenia.network.circlePart.bean.CirclePublicityResult;
import com.mimenia.network.companyCenter.bean.CircleBannerEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicBigImgActivity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.view.ShowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：圈子简介中的宣传界面</p>
 */
public class CircleIntroducePublicityFragment extends AbsLifecycleFragment<CircleViewModel> {
    Unbinder unbinder;

    private CircleBannerAdapter circleBannerAdapter;

    /**
     * One-based page counter: it is raised before each load-more request and lowered again when
     * that request fails, so it names the last page that loaded.
     */
    private int page = 1;
    /**
     * Also the end-of-data test: a page that returns fewer items than this turns load-more off.
     */
    private int pageSize = 15;
    private String circleId;
    /**
     * Backing list shared by the paging callback and the item-click handler, which indexes it by
     * adapter position, so it must stay in the same order as the adapter data.
     */
    private List<CirclePublicityEntity> publicityList = new ArrayList<>();
    private CirclePublicityAdapter circlePublicityAdapter;
    /**
     * Post from the most recent tap; the edit and delete callbacks read this field rather than a
     * position.
     */
    private CirclePublicityEntity circlePublicityEntity;
    /**
     * Set only from a successful banner response; the banner click handler indexes it by position.
     */
    private List<CircleBannerEntity> banner;

    RecyclerView rv;
    RelativeLayout rlNoPublicityStateAdmin;
    SmartRefreshLayout smartRefresh;
    TextView tvEditBanner;
    RecyclerView rvCircleBanner;
    TextView tvNoBanner;
    LinearLayout llCircleBanner;

    /**
     * Stores the id under "circle_id", which initView reads back.
     */
    public static CircleIntroducePublicityFragment newInstance(String circleId) {
        Bundle args = new Bundle();
        args.putString("circle_id", circleId);
        CircleIntroducePublicityFragment fragment = new CircleIntroducePublicityFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_circle_introduce_publicity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class has inflated the layout fills the view fields that initView
        // uses; onDestroyView releases them.
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment has to be built through
        // newInstance.
        circleId = getArguments().getString("circle_id");
        //控件UI初始化
        initUI();
        //圈子banner
        initGetCircleBanner();
        initRvBanner();
        // The edit control stays hidden and the banner block stays shown until a banner result
        // reports an empty list.
        tvEditBanner.setVisibility(View.GONE);
        llCircleBanner.setVisibility(View.VISIBLE);
        //获取圈子宣传数据
        initCirclePublicityDate(page, pageSize);

    }


    //获取圈子宣传数据
    private void initCirclePublicityDate(int page, int pageSize) {
        // The method parameters shadow the fields, so the callback compares against the page this
        // request asked for, while writes go to the field through the qualified name.
        HttpHelper.getInstance().create(ApiService.class).getCirclePublicityList(StaticMembers.TOKEN, circleId, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CirclePublicityResult>>() {
                    @Override
                    public void onSuccess(ReturnResult<CirclePublicityResult> result) {

                        if (result.isSuccess()) {
                            CirclePublicityResult data = result.getData();
                            // parseInt throws NumberFormatException if the count is not numeric.
                            int count = Integer.parseInt(data.getCount());
                            List<CirclePublicityEntity> list = data.getCirclePublicitys();
                            // Example with pageSize 15: page 3 returns 7 items, so any old footer
                            // is removed before the end footer is added, which avoids duplicates,
                            // and load-more is disabled so no page 4 is requested.
                            if (list.size() < pageSize) {
                                //数据全部加载完毕
                                circlePublicityAdapter.removeAllFooterView();
                                circlePublicityAdapter.addFooterView(createFootView());
                                smartRefresh.setEnableLoadMore(false);
                            }
                            // Page 1 replaces the whole list.
                            if (page == 1) {
                                publicityList.clear();
                                publicityList.addAll(list);

                            } else {
                                // A later page is dropped when its last id equals the current last
                                // id, which treats a repeated answer to the same page as a
                                // duplicate; only the last ids are compared.
                                if (list.size() > 0) {
                                    String publicityId = publicityList.get(publicityList.size() - 1).getPublicityId();
                                    String newPushId = list.get(list.size() - 1).getPublicityId();
                                    if (!publicityId.equals(newPushId)) {
                                        publicityList.addAll(list);
                                    }
                                }
                                // Ends the load-more spinner as successful even when the page
                                // added nothing.
                                smartRefresh.finishLoadMore(true);
                            }

                            // An empty list after merging shows the no-publicity view in place of
                            // the RecyclerView.
                            if (publicityList.size() > 0) {
                                rv.setVisibility(View.VISIBLE);
                                rlNoPublicityStateAdmin.setVisibility(View.GONE);
                                circlePublicityAdapter.replaceData(publicityList);
                                rv.requestLayout();
                            } else {
                                rv.setVisibility(View.GONE);
                                rlNoPublicityStateAdmin.setVisibility(View.VISIBLE);
                            }
                        } else if (page > 1) {
                            // Only later pages roll back, so the next load-more retries the same
                            // page; a failed page 1 leaves the views as they were.
                            CircleIntroducePublicityFragment.this.page--;
                            smartRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int status) {
                        // A transport failure is handled the same way as an unsuccessful result.
                        if (page > 1) {
                            CircleIntroducePublicityFragment.this.page--;
                            smartRefresh.finishLoadMore(false);
                        }
                    }
                });

    }

    /**
     * 获取圈子头部轮播图
     */
    private void initGetCircleBanner() {
        // The result comes back asynchronously through the EVENT_KEY_CIRCLE_GET_BANNER
        // subscription in dataObserver.
        mViewModel.getCircleBanner(circleId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // getData is cast unchecked to a banner list; the fragment is the lifecycle owner, and an
        // unsuccessful result leaves the banner views unchanged.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_BANNER, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                banner = (List<CircleBannerEntity>) result.getData();
                if (banner.size() > 0) {
                    rvCircleBanner.setVisibility(View.VISIBLE);
                    tvNoBanner.setVisibility(View.GONE);
                    circleBannerAdapter.replaceData(banner);
                } else {
                    rvCircleBanner.setVisibility(View.GONE);
                    tvNoBanner.setVisibility(View.VISIBLE);
                    // An empty list hides the whole banner block.
                    llCircleBanner.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化轮播图recyclerview
     */
    private void initRvBanner() {
        rvCircleBanner.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCircleBanner.setLayoutManager(linearLayoutManager);
        // Starts empty; dataObserver fills it with replaceData.
        circleBannerAdapter = new CircleBannerAdapter(R.layout.item_circle_banner_list, new ArrayList<>());
        rvCircleBanner.setAdapter(circleBannerAdapter);
        circleBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击轮播图
                CircleBannerEntity bannerEntity = banner.get(position);
                Intent intent = new Intent(getContext(), CircleBigImgActivity.class);
                Bundle bundle = new Bundle();
                // The full banner list and the tapped index go to the big-image screen, so it can
                // open at the tapped image.
                bundle.putSerializable("bannerDate", (Serializable) banner);
                intent.putExtras(bundle);
                intent.putExtra("clickPosition", position);
                startActivity(intent);

            }
        });

    }


    /**
     * 初始化控件UI
     */
    private void initUI() {
        //初始化圈子宣传recyclerview
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(linearLayoutManager);
        circlePublicityAdapter = new CirclePublicityAdapter(R.layout.item_circle_publicity_list, new ArrayList<>(), "");
        rv.setAdapter(circlePublicityAdapter);
        // Pull-to-refresh is off; only load-more drives paging.
        smartRefresh.setEnableRefresh(false);

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, and the callback rolls it back if the
                // request fails.
                page++;
                //获取圈子宣传数据
                initCirclePublicityDate(page, pageSize);
            }
        });
        circlePublicityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight into publicityList, which mirrors the adapter data
                // after replaceData.
                circlePublicityEntity = publicityList.get(position);
                //按钮
                switch (view.getId()) {
                    // Both single-image views open the post's file list at index 0.
                    case R.id.ivOneImage:
                    case R.id.ivOneImage2:
                        Intent intent = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("resourceDate", (Serializable) circlePublicityEntity.getFile());
                        intent.putExtras(bundle);
                        intent.putExtra("clickPosition", 0);
                        startActivity(intent);
                        break;
                    // ivTwoImage through ivFiveImage open the same file list at indexes 1 to 4.
                    case R.id.ivTwoImage:
                        intent = new Intent(getContext(), DynamicBigImgActivity.class);
                        bundle = new Bundle();
                        bundle.putSerializable("resourceDate", (Serializable) circlePublicityEntity.getFile());
                        intent.putExtras(bundle);
                        intent.putExtra("clickPosition", 1);
                        startActivity(intent);
                        break;
                    case R.id.ivThreeImage:
                        intent = new Intent(getContext(), DynamicBigImgActivity.class);
                        bundle = new Bundle();
                        bundle.putSerializable("resourceDate", (Serializable) circlePublicityEntity.getFile());
                        intent.putExtras(bundle);
                        intent.putExtra("clickPosition", 2);
                        startActivity(intent);
                        break;
                    case R.id.ivFourImage:
                        intent = new Intent(getContext(), DynamicBigImgActivity.class);
                        bundle = new Bundle();
                        bundle.putSerializable("resourceDate", (Serializable) circlePublicityEntity.getFile());
                        intent.putExtras(bundle);
                        intent.putExtra("clickPosition", 3);
                        startActivity(intent);
                        break;
                    case R.id.ivFiveImage:
                        intent = new Intent(getContext(), DynamicBigImgActivity.class);
                        bundle = new Bundle();
                        bundle.putSerializable("resourceDate", (Serializable) circlePublicityEntity.getFile());
                        intent.putExtras(bundle);
                        intent.putExtra("clickPosition", 4);
                        startActivity(intent);
                        break;
                    case R.id.ivMore:
                        // Both callbacks act on circlePublicityEntity as set by this tap.
                        EditDeletePublicityBottomDialogFragment.show(getChildFragmentManager(), new EditDeletePublicityBottomDialogFragment.PubliciryListener() {
                            @Override
                            public void onEdit() {
                                //编辑

                                Intent intent = new Intent(getContext(), AddCirclePublicityActivity.class);
                                // The whole entity goes to the edit screen as the
                                // "circle_publicity" extra.
                                intent.putExtra("circle_publicity", circlePublicityEntity);
                                startActivity(intent);

                            }

                            @Override
                            public void onDelete() {
                                //删除
                                new ShowDialog().show2(getContext(), "确定删除这条宣传吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                    @Override
                                    public void positive() {
                                        // The delete request goes to the view model only after
                                        // confirmation; publicityList is not changed here.
                                        mViewModel.deletePublicity(circlePublicityEntity.getPublicityId());

                                    }

                                    @Override
                                    public void negative() {

                                    }
                                });

                            }
                        });

                        break;
                }


            }
        });

    }

    /**
     * 创建footview
     *
     * @return foot
     */
    private View createFootView() {
        // Inflating against rv with attachToRoot false takes layout params from the RecyclerView
        // and leaves attaching to the adapter's footer.
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.foot_circle_intro_dynamic, rv, false);
        return footView;
    }


}
