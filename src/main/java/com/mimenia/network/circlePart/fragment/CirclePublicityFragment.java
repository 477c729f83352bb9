/*
 * Shows a circle's banner strip and a paged list of publicity posts in one fragment. initView
 * reads the circle id and member role saved by newInstance, sets up both lists, asks the view
 * model for banners and fetches page 1 of publicity straight from ApiService. Banner and delete
 * results come back through subscribers registered in dataObserver. Load-more advances page and
 * fetches the next page, and a CirclePublicityChangEvent for this circle resets to page 1. The
 * callbacks share publicityList, banner, page and the last tapped post, and roles "1" and "2" get
 * the edit and publish controls.
 */
package com.mimenia.network.circlePart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.AddCirclePublicityActivity;
import com.mimenia.network.circlePart.CircleBigImgActivity;
import com.mimenia.network.circlePart.CircleRepository;
import com.mimenia.network.circlePart.CircleViewModel;
import com.mimenia.network.circlePart.EditBannerVideoAndImageV2Activity;
import com.mimenia.network.circlePart.adapter.CircleBannerAdapter;
import com.mimenia.network.circlePart.adapter.CirclePublicityAdapter;
import com.mimenia.network.circlePart.bean.CirclePublicityEntity;
import com.mimenia.network.circlePart.bean.CirclePublicityResult;
import com.mimenia.network.circlePart.event.CirclePublicityChangEvent;
import com.mimenia.network.companyCenter.bean.CircleBannerEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicBigImgActivity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.view.ShowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CirclePublicityFragment extends AbsLifecycleFragment<CircleViewModel> {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ivNoPublish)
    ImageView ivNoPublish;
    @BindView(R.id.rlNoPublicityStateAdmin)
    RelativeLayout rlNoPublicityStateAdmin;
    @BindView(R.id.rlNoSee)
    RelativeLayout rlNoSee;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvEditBanner)
    TextView tvEditBanner;
    @BindView(R.id.rvCircleBanner)
    RecyclerView rvCircleBanner;
    @BindView(R.id.tvNoBanner)
    TextView tvNoBanner;
    @BindView(R.id.llCircleBanner)
    LinearLayout llCircleBanner;
    Unbinder unbinder;
    /**
     * Read from the fragment arguments in initView; the circle id is sent with every request and
     * compared against change events.
     */
    private String circleId ;
    /**
     * Must be non-null once initView runs, because every role check calls equals on it with "1" or
     * "2".
     */
    private String memberRole ;
    private TextView tvPublicityTotalNum;
    private TextView tvPublishCirclePublicity;
    /**
     * The post whose child view was tapped last; the delete confirmation, the delete observer and
     * the edit screen all read this field.
     */
    private CirclePublicityEntity circlePublicityEntity;
    private CirclePublicityAdapter circlePublicityAdapter;
    /**
     * Backing list for the publicity adapter; each update mutates this list and then passes it to
     * replaceData.
     */
    private List<CirclePublicityEntity> publicityList = new ArrayList<>();
    /**
     * 1-based number of the last requested page; load-more increments it before requesting, and a
     * failed later page can step it back.
     */
    private int page = 1;
    /**
     * Page size sent to the server; a returned page shorter than this is treated as the last page.
     */
    private int pageSize = 15;
    /**
     * Set only by the banner subscriber, which is also the only place the banner adapter gets
     * items, so a tapped banner always has a list here.
     */
    private List<CircleBannerEntity> banner;
    private CircleBannerAdapter circleBannerAdapter;

    /**
     * Stores both values under the keys that initView reads back.
     */
    public static CirclePublicityFragment newInstance(String circleId, String memberRole) {
        Bundle args = new Bundle();
        args.putString("circle_id", circleId);
        args.putString("circle_member_role", memberRole);
        CirclePublicityFragment fragment = new CirclePublicityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_circle_publicity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so change events only arrive while
        // the views exist.
        EventBus.getDefault().register(this);
        circleId = getArguments().getString("circle_id");
        memberRole = getArguments().getString("circle_member_role");
        // Creates the publicity adapter and load-more listener that the load below and its
        // callbacks use.
        initUI();
      if (memberRole.equals("1") || memberRole.equals("2")){ // 初始化轮播图数据；角色 1、2 可编辑轮播图
            initGetCircleBanner();
            llCircleBanner.setVisibility(View.VISIBLE);
            initRvBanner();
        }else{
            initGetCircleBanner();
            initRvBanner();
            tvEditBanner.setVisibility(View.GONE);
            llCircleBanner.setVisibility(View.VISIBLE);
        }

        // 初始化publicity 数据
        initCirclePublicityDate(page, pageSize);

        tvEditBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner editor receives only the circle id.
                Intent intent = new Intent(getContext(), EditBannerVideoAndImageV2Activity.class);
                intent.putExtra("circle_id",circleId);
                startActivity(intent);
            }
        });
    }

    /**
     * Horizontal banner list; its adapter starts empty and is filled by the banner subscriber in
     * dataObserver.
     */
    private void initRvBanner() {
        rvCircleBanner.setHasFixedSize(true);
        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(getContext());
        contentLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCircleBanner.setLayoutManager(contentLayoutManager);
        circleBannerAdapter = new CircleBannerAdapter(R.layout.item_circle_banner_list, new ArrayList<>());
        rvCircleBanner.setAdapter(circleBannerAdapter);
        circleBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CircleBannerEntity data = banner.get(position);
                Intent intent = new Intent(getContext(), CircleBigImgActivity.class);
                Bundle bundle= new Bundle();
                // The whole banner list and the tapped index go to CircleBigImgActivity so it can
                // open at that item; the cast throws unless the list object is Serializable.
                bundle.putSerializable("bannerDate", (Serializable) banner);
                intent.putExtras(bundle);
                intent.putExtra("clickPosition", position);
                startActivity(intent);
            }
        });
    }

    private void initGetCircleBanner() {
        // The answer arrives through the EVENT_KEY_CIRCLE_GET_BANNER subscriber in dataObserver.
        mViewModel.getCircleBanner(circleId);
    }

    /**
     * Loads one page directly from ApiService. The callbacks capture the parameters page and
     * pageSize, which shadow the fields, so the checks below use the page that was requested. On
     * failure of a later page, page is stepped back and the load-more spinner is stopped.
     */
    private void initCirclePublicityDate(int page, int pageSize) {
        // Token, circle id, page and page size are all sent as strings.
        HttpHelper.getInstance().create(ApiService.class)
                .getCirclePublicityList(StaticMembers.TOKEN, circleId, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<CirclePublicityResult>>() {
            @Override
            public void onFailure(String msg, int code) {
                // unbind nulls smartRefresh, so a response that arrives after the view is
                // destroyed is ignored.
                if (smartRefresh == null) return;
                // Only a later page rolls back: if page 3 fails while the field is still 3, it
                // becomes 2 so the next load-more asks for 3 again; if an event has reset the
                // field meanwhile, it is left alone.
                if (page > 1) {
                    if (CirclePublicityFragment.this.page == page) {
                        CirclePublicityFragment.this.page = page - 1;
                    }
                    smartRefresh.finishLoadMore(false);
                }
            }

            @Override
            public void onSuccess(ReturnResult<CirclePublicityResult> returnResult) {
                if (smartRefresh == null) return;
                if (returnResult.isSuccess()){
                    CirclePublicityResult data = returnResult.getData();
                    int count = Integer.parseInt(data.getCount());
                    List<CirclePublicityEntity> circlePublicitys = data.getCirclePublicitys();
                    // A short page marks the end: with 7 items and pageSize 15 the footer replaces
                    // any old one and load-more is turned off. An exactly full last page keeps
                    // load-more on, and the following empty page then triggers this branch.
                    if (circlePublicitys.size() < pageSize) {
                        circlePublicityAdapter.removeAllFooterView();
                        circlePublicityAdapter.addFooterView(createFooterView());
                        smartRefresh.setEnableLoadMore(false);
                    }
                    // This is the requested page, not the field, so a page-1 answer always
                    // replaces the list.
                    if (page == 1){
                        publicityList.clear();
                        publicityList.addAll(circlePublicitys);
                    }else{
                        // Appends only when the new page's last id differs from the current last
                        // id, so the same page delivered twice is not added twice. For page > 1
                        // an empty publicityList takes the new page as is.
                        if (circlePublicitys.size() > 0 && (publicityList.isEmpty() || !publicityList.get(publicityList.size() - 1).getPublicityId().equals(circlePublicitys.get(circlePublicitys.size() - 1).getPublicityId()))) {
                            publicityList.addAll(circlePublicitys);
                        }
                        // Stops the load-more spinner even when the page was skipped as a
                        // duplicate.
                        smartRefresh.finishLoadMore(true);
                    }
                    // With items, the list is shown and handed to the adapter; with none, other
                    // roles hide the list and see the empty panel, while roles 1 and 2 keep the
                    // list view and only lose the footer.
                    if (publicityList.size() > 0) {
                        rv.setVisibility(View.VISIBLE);
                        rlNoPublicityStateAdmin.setVisibility(View.GONE);
                        circlePublicityAdapter.replaceData(publicityList);
                        // initUI sets hasFixedSize, so adapter changes alone do not re-measure the
                        // RecyclerView; this asks for a fresh layout.
                        rv.requestLayout();
                    }else if (!memberRole.equals("1")&&!memberRole.equals("2")){
                        rv.setVisibility(View.GONE);
                        rlNoPublicityStateAdmin.setVisibility(View.VISIBLE);
                    }else{
                        circlePublicityAdapter.removeAllFooterView();
                        rlNoPublicityStateAdmin.setVisibility(View.VISIBLE);
                    }

                }
            }

        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_BANNER, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // Kept in the field so the banner click handler can pass the same list to the
                // big-image screen.
                banner = (List<CircleBannerEntity>) returnResult.getData();
                if (banner.size() > 0) {
                    rvCircleBanner.setVisibility(View.VISIBLE);
                    tvNoBanner.setVisibility(View.GONE);
                    circleBannerAdapter.replaceData(banner);
                } else {
                    rvCircleBanner.setVisibility(View.GONE);
                    tvNoBanner.setVisibility(View.VISIBLE);
                    // Only roles other than 1 and 2 lose the whole banner section; roles 1 and 2
                    // keep it, so the edit button and the no-banner text stay visible.
                    if (!memberRole.equals("1")&&!memberRole.equals("2")){
                        llCircleBanner.setVisibility(View.GONE);
                    }
                }
            }
        });

        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_DELETE_PUBLICITY, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                // Removes the saved post by equals and refreshes the adapter from the same list.
                publicityList.remove(circlePublicityEntity);
                circlePublicityAdapter.replaceData(publicityList);
                // Removing the last post drops the end-of-list footer and shows the empty panel.
                if (publicityList.size() == 0) {
                    circlePublicityAdapter.removeAllFooterView();
                    rlNoPublicityStateAdmin.setVisibility(View.VISIBLE);
                }
            }
        });

        // Handles a publicity page delivered through the view model, using the page and pageSize
        // fields rather than request parameters, with the same footer, append and empty-state
        // rules as the direct request.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_PUBLICITY_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                CirclePublicityResult data = (CirclePublicityResult) returnResult.getData();
                int count = Integer.parseInt(data.getCount());
                List<CirclePublicityEntity> circlePublicitys = data.getCirclePublicitys();
                if (circlePublicitys.size() < pageSize) {
                    circlePublicityAdapter.removeAllFooterView();
                    circlePublicityAdapter.addFooterView(createFooterView());
                    smartRefresh.setEnableLoadMore(false);
                }
                if (page == 1){
                    publicityList.clear();
                    publicityList.addAll(circlePublicitys);
                }else{
                    if (circlePublicitys.size() > 0 && !publicityList.get(publicityList.size() - 1).getPublicityId().equals(circlePublicitys.get(circlePublicitys.size() - 1).getPublicityId())) {
                        publicityList.addAll(circlePublicitys);
                    }
                    smartRefresh.finishLoadMore(true);
                }
                if (publicityList.size() > 0) {
                    rv.setVisibility(View.VISIBLE);
                    rlNoPublicityStateAdmin.setVisibility(View.GONE);
                    circlePublicityAdapter.replaceData(publicityList);
                    rv.requestLayout();
                }else if (!memberRole.equals("1")&&!memberRole.equals("2")){
                    rv.setVisibility(View.GONE);
                    rlNoPublicityStateAdmin.setVisibility(View.VISIBLE);
                }else{
                    circlePublicityAdapter.removeAllFooterView();
                    rlNoPublicityStateAdmin.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Inflated with rv as parent for layout params but not attached; callers add it as the adapter
     * footer when the last page arrives.
     */
    private View createFooterView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.footer_show_jointly_num, rv, false);
        return view;
    }

    /**
     * Vertical publicity list with pull-to-refresh turned off, so data is fetched only on start,
     * on load-more and on a change event.
     */
    private void initUI() {
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(layoutManager);
        circlePublicityAdapter = new CirclePublicityAdapter(R.layout.item_circle_publicity_list,new ArrayList<>(), memberRole);
        rv.setAdapter(circlePublicityAdapter);
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The field is advanced before the request so the failure callback can compare it
                // with the page it asked for.
                page+=1;
                initCirclePublicityDate(page,pageSize);
            }
        });
        circlePublicityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Saved for the delete and edit paths; position indexes publicityList, which
                // matches the adapter because the adapter is filled only from this list.
                circlePublicityEntity = publicityList.get(position);
                // Each image view opens the post's files in DynamicBigImgActivity at a fixed
                // index: first image 0, second 1, third 2, fourth 3, fifth 4.
                switch (view.getId()){
                    case R.id.ivFiveImage:
                        Intent intentFive = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle bundleFive= new Bundle();
                        bundleFive.putSerializable("resourceDate", (Serializable)circlePublicityEntity.getFile());
                        intentFive.putExtras(bundleFive);
                        intentFive.putExtra("clickPosition", 4);
                        startActivity(intentFive);
                        break;
                    case R.id.ivFourImage:
                        Intent intentFour = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle bundleFour= new Bundle();
                        bundleFour.putSerializable("resourceDate", (Serializable) circlePublicityEntity.getFile());
                        intentFour.putExtras(bundleFour);
                        intentFour.putExtra("clickPosition", 3);
                        startActivity(intentFour);
                        break;
                    case R.id.ivMore:
                        // The overflow menu offers delete, which asks for confirmation before
                        // calling the view model, and edit, which opens the editor with the whole
                        // post.
                        EditDeletePublicityBottomDialogFragment.show(getChildFragmentManager(), new EditDeletePublicityBottomDialogFragment.PubliciryListener() {
                            @Override
                            public void onDelete() {
                                new ShowDialog().show2(getContext(), "确定删除这条宣传吗?", "确定", new ShowDialog.OnBottomClickListener() {
                                    @Override
                                    public void positive() {
                                        // The result comes back on the
                                        // EVENT_KEY_CIRCLE_DELETE_PUBLICITY subscriber, which
                                        // removes the saved post from the list.
                                        mViewModel.deletePublicity(circlePublicityEntity.getPublicityId());
                                    }

                                    @Override
                                    public void negative() {
                                    }
                                });
                            }

                            @Override
                            public void onEdit() {
                                Intent intent = new Intent(getContext(), AddCirclePublicityActivity.class);
                                intent.putExtra("circle_publicity",circlePublicityEntity);
                                startActivity(intent);
                            }
                        });
                        break;
                    case R.id.ivOneImage:
                    // Both single-image layouts open the viewer at index 0.
                    case R.id.ivOneImage2:
                        Intent intentOne2 = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle bundleOne2= new Bundle();
                        bundleOne2.putSerializable("resourceDate", (Serializable) circlePublicityEntity.getFile());
                        intentOne2.putExtras(bundleOne2);
                        intentOne2.putExtra("clickPosition", 0);
                        startActivity(intentOne2);
                        break;
                    case R.id.ivThreeImage:
                        Intent intent = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle bundle= new Bundle();
                        bundle.putSerializable("resourceDate", (Serializable) circlePublicityEntity.getFile());
                        intent.putExtras(bundle);
                        intent.putExtra("clickPosition", 2);
                        startActivity(intent);
                        break;
                    case R.id.ivTwoImage:
                        Intent intentTwo = new Intent(getContext(), DynamicBigImgActivity.class);
                        Bundle bundleTwo= new Bundle();
                        bundleTwo.putSerializable("resourceDate", (Serializable) circlePublicityEntity.getFile());
                        intentTwo.putExtras(bundleTwo);
                        intentTwo.putExtra("clickPosition", 1);
                        startActivity(intentTwo);
                        break;
                }
            }
        });
    }

    /**
     * Builds a header holding the total-count text and a publish button, shown only to roles 1 and
     * 2; the button opens the editor with just the circle id, unlike edit, which sends a whole
     * post.
     */
    private View createHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.header_show_circle_publicity_num, rv, false);
        tvPublicityTotalNum = (TextView) headerView.findViewById(R.id.tvPublicityTotalNum);
        tvPublishCirclePublicity = (TextView) headerView.findViewById(R.id.tvPublishCirclePublicity);
        if (memberRole.equals("1") || memberRole.equals("2")) { // 只有角色 1、2 可发布宣传
            tvPublishCirclePublicity.setVisibility(View.VISIBLE);
        }else{
            tvPublishCirclePublicity.setVisibility(View.GONE);
        }
        tvPublishCirclePublicity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddCirclePublicityActivity.class);
                intent.putExtra("circle_id", circleId);
                startActivity(intent);
            }
        });
        return headerView;
    }

    /**
     * Delivered on the main thread, and only events for this circle reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCirclePublicityChangEvent(CirclePublicityChangEvent event) {
        if (circleId.equals(event.getCircleId())) {
            // Resetting page, re-enabling load-more and dropping the footer undoes an earlier
            // end-of-list state before page 1 replaces the list.
            page = 1;
            smartRefresh.setEnableLoadMore(true);
            circlePublicityAdapter.removeAllFooterView();
            initCirclePublicityDate(page,pageSize);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the @BindView fields from the view the base class inflated, and the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the network callbacks detect through
        // smartRefresh.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
