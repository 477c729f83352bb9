/*
 * Shows a paged list of circles linked to the circle given by the "circle_id" extra, with
 * pull-to-refresh, load-more, tap-to-open, and unlinking after a confirm dialog. The page field is
 * shared by the refresh and load-more listeners and by the list observer. Refresh resets it to 1,
 * load-more increments it before asking, and the observer clears the list on page 1 or appends
 * otherwise. A page with fewer than pageSize items adds a footer and turns off load-more. For
 * unlinking, the tapped item is kept in jointlyListEntity so the unlink observer can remove that
 * same item from data.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.adapter.JointlyCircleAdapter;
import com.mimenia.network.circlePart.bean.CircleJointlyListEntity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.ShowDialog;
import com.mimenia.network.utils.RefreshHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LookJointlyCircleActivity extends AbsLifecycleActivity<CircleViewModel> {
    private Context context = this;
    /**
     * page is 1-based, and pageSize is both the request size and the limit for spotting the last
     * page.
     */
    private int page = 1, pageSize = 20;
    /**
     * Click handlers index this list by adapter position, so it must stay in the order the adapter
     * shows.
     */
    private List<CircleJointlyListEntity> data = new ArrayList<>();
    private JointlyCircleAdapter jointlyCircleAdapter;
    private String circleId;
    private WeakReference<LookJointlyCircleActivity> weakReference;
    /**
     * Item picked for unlinking; read by the dialog's positive action and by the unlink observer.
     */
    private CircleJointlyListEntity jointlyListEntity;

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rlNoJointlyCircle)
    LinearLayout rlNoJointlyCircle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        circleId = getIntent().getStringExtra("circle_id");
        initRv();
        // First load always asks for page 1.
        initGetAlreadyJointlyCircle(page, pageSize);

    }

    /**
     * Results come back through the list observer in dataObserver, not as a return value.
     */
    private void initGetAlreadyJointlyCircle(int page, int pageSize) {
        mViewModel.getAlreadyJointlyCircle2(circleId, page, pageSize);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // On success only the stored item is removed. Removing the last remaining item hides the
        // list and shows the empty view.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_JOINTLY_RELIEVE, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                IToast.show(returnResult2.getMessage());
                data.remove(jointlyListEntity);
                if (data.size() > 0) {
                    jointlyCircleAdapter.replaceData(data);
                    rv.setVisibility(View.VISIBLE);
                    rv.requestLayout();
                    rlNoJointlyCircle.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.GONE);
                    rlNoJointlyCircle.setVisibility(View.VISIBLE);
                }
                jointlyCircleAdapter.replaceData(data);
            } else {
                IToast.show(returnResult2.getMessage());
            }
        });
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_JOINTLY_CIRCLE_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<CircleJointlyListEntity> jointlyCircleListEntities = (List<CircleJointlyListEntity>) returnResult.getData();
                // Checks the page field as it is now, not the page of the request, so refresh and
                // load-more must set it before they ask.
                if (page == 1) {
                    data.clear();
                    smartRefresh.finishRefresh(true);
                } else {
                    smartRefresh.finishLoadMore(true);
                }
                // With pageSize 20, a reply of 7 items marks the last page. If the last page has
                // exactly 20, load-more stays on until a later empty reply adds the footer.
                // Existing footers are removed first so repeated refreshes do not stack them.
                if (jointlyCircleListEntities.size() < pageSize) {
                    jointlyCircleAdapter.removeAllFooterView();
                    jointlyCircleAdapter.addFooterView(createFooterView());
                    smartRefresh.setEnableLoadMore(false);
                }
                data.addAll(jointlyCircleListEntities);
                if (data.size() > 0) {
                    jointlyCircleAdapter.replaceData(data);
                    rv.setVisibility(View.VISIBLE);
                    rv.requestLayout();
                    rlNoJointlyCircle.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.GONE);
                    rlNoJointlyCircle.setVisibility(View.VISIBLE);
                }
            } else {
                IToast.show("加载失败");
                // The page counter is replaced by what RefreshHelper.failedPage returns for this
                // failure.
                page = RefreshHelper.failedPage(smartRefresh, page);
            }

        });

    }

    private View createFooterView() {
        // Inflated with rv as parent but not attached, so the recycler's layout params apply while
        // the adapter adds it.
        View footView = getLayoutInflater().inflate(R.layout.footer_show_jointly_num, rv, false);
        return footView;
    }

    private void initRv() {
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        jointlyCircleAdapter = new JointlyCircleAdapter(R.layout.item_jointly_circle_list, new ArrayList<>());
        rv.setAdapter(jointlyCircleAdapter);
        //刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on, since a short page turned it off.
                smartRefresh.setEnableLoadMore(true);
                page = 1;
                initGetAlreadyJointlyCircle(page, pageSize);
            }
        });
        //加载更多
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request so the observer sees a page above 1 and appends.
                page++;
                initGetAlreadyJointlyCircle(page, pageSize);
            }
        });
        jointlyCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes data directly, which relies on data matching the adapter's
                // order.
                CircleJointlyListEntity circleJointlyListEntity = data.get(position);
                Intent intent = new Intent(context, CircleHomepageV2Activity.class);
                intent.putExtra("circle_id", circleJointlyListEntity.getId());
                startActivity(intent);
            }
        });

        jointlyCircleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the dialog opens; confirming sends this circle's id and the linked
                // circle's id.
                jointlyListEntity = data.get(position);
                if (view.getId() == R.id.btnAlreadyJointlyCircle) {
                    new ShowDialog().show6(context, "确定解除与该圈子的联名？", "确定", new ShowDialog.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            mViewModel.relieveCircleJointly(circleId, jointlyListEntity.getId());
                        }

                        @Override
                        public void negative() {

                        }
                    });
                }

            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_look_jointly_circle;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
