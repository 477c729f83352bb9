/*
 * A fragment for the circle intro page that lists a few of a circle's posts. newInstance stores
 * the circle id under "circle_id", and initView reads it back. initView then sets up the list and
 * its adapter before requesting data, because the response handler writes into that adapter. An
 * empty result swaps the list for a placeholder layout. A non-empty result adds a footer view and
 * fills the adapter. Tapping any row only shows a toast.
 */
package com.mimenia.network.circlePart.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.R;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.CircleViewModel;
import com.mimenia.network.circlePart.adapter.CircleIntroDynamicAdapter;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.bean.DynamicListResult;
import com.mimenia.network.utils.IToastImage;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :圈子介绍页：圈子动态列表页面
 */

public class CircleIntroduceDynamicFragment extends AbsLifecycleFragment<CircleViewModel> {
    RecyclerView recyclerView;
    RelativeLayout rlNoDynamicStateVisitor;
    Unbinder unbinder;


    private CircleIntroDynamicAdapter dynamicAdapter;
    private String circleId;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_circle_introduce_dynamic;
    }

    public static CircleIntroduceDynamicFragment newInstance(String circleId) {
        Bundle args = new Bundle();
        args.putString("circle_id", circleId);
        CircleIntroduceDynamicFragment fragment = new CircleIntroduceDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // This requires creation through newInstance: without arguments, getArguments() is null
        // and this line throws.
        this.circleId = getArguments().getString("circle_id");

        // The order matters: initUI creates dynamicAdapter, which onSuccess uses, so it must run
        // before the request is sent.
        initUI();
        initGetDynaimicData();
    }

    /**
     * 获取动态数据
     */
    private void initGetDynaimicData() {


        // The request passes the global token, the circle id and the fixed strings "1" and "3".
        // The result comes back through RxSubscriber's onSuccess or onFailure.
        HttpHelper.getInstance().create(ApiService.class)
                .getCircleDynamicStateDate(StaticMembers.TOKEN, circleId
                        , "1", "3")
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicListResult>>() {
                    @Override
                    public	void onSuccess(ReturnResult<DynamicListResult> dynamicListResultReturnResult) {
                        // unbind nulls recyclerView when the view is destroyed. A response that
                        // arrives after that is ignored instead of touching views that are gone.
                        if (recyclerView == null) {
                            return;
                        }
                        // An unsuccessful result leaves the list and the placeholder in their
                        // layout defaults.
                        if (dynamicListResultReturnResult.isSuccess()) {
                            List<DynamicStateEntity> dynamicStateEntities = dynamicListResultReturnResult.getData().getDataList();

                            // For example, zero entries hide the list and show the no-post
                            // placeholder. Three entries hide the placeholder and show three rows
                            // plus the footer.
                            if (dynamicStateEntities.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                rlNoDynamicStateVisitor.setVisibility(View.VISIBLE);
                            } else {

                                // A footer is added on each successful call. The request runs once
                                // per initView, so one footer is added each time the view is set
                                // up.
                                dynamicAdapter.addFooterView(createFootView());
                                dynamicAdapter.replaceData(dynamicStateEntities);
                                rlNoDynamicStateVisitor.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }


                        }
                    }

                    // A failure is ignored, and no error state is shown.
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }


    private void initUI() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list, and replaceData later swaps in the fetched
        // entries.
        dynamicAdapter = new CircleIntroDynamicAdapter(R.layout.item_circle_intro_dynamic, new ArrayList<>());
        recyclerView.setAdapter(dynamicAdapter);

        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row gives the same toast and opens nothing, whatever position was tapped.
                IToastImage.show(getString(R.string.refused_look_circle));
            }
        });


    }

    /**
     * 加载底部布局
     */
    private View createFootView() {

        // Passing recyclerView with attach set to false gives the footer the list's layout params
        // without adding it to the list directly; the adapter places it.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.foot_circle_intro_dynamic, recyclerView, false);
        return inflate;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the view. The binding fills
        // recyclerView and rlNoDynamicStateVisitor, which initUI and the response handler use.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is what the null check in onSuccess relies on.
        unbinder.unbind();
    }
}
