/*
 * Shows the circles of the user whose id the fragment receives. It uses the same view-model
 * request and repository event key as MineCircleVisitor2Fragment, but with its own layout.
 * initView reads the id from the arguments, builds the list and then requests data. The observer
 * fills the adapter on a successful, non-empty reply, or otherwise shows the empty-state view.
 * Item taps branch on the entry's type: type "1" opens the circle homepage directly, and any other
 * type is passed with the circle id to JoinCircleHomepageUtils.payCircleJumb.
 */
package com.mimenia.network.personalCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.minePart.adapter.CircleListShowVisitorAdapter;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.bean.CircleListShowEntity;
import com.mimenia.network.utils.JoinCircleHomepageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：圈子
 */
public class MineCircleVisitorFragment extends AbsLifecycleFragment<PersonalViewModel> {




    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_no_circle)
    RelativeLayout rlNoCircle;
    Unbinder unbinder;
    private CircleListShowVisitorAdapter circleListShowAdapter;
    private String personalId;//他人主页的个人id
    private List<CircleListShowEntity> data;

    /**
     * The id is passed in the arguments Bundle under "personal_id", so initView can read it after
     * the fragment is created.
     */
    public static MineCircleVisitorFragment newInstance(String personalId) {
        Bundle bundle = new Bundle();
        bundle.putString("personal_id", personalId);
        MineCircleVisitorFragment fragmentTransFlag = new MineCircleVisitorFragment();
        fragmentTransFlag.setArguments(bundle);
        return fragmentTransFlag;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragmrent_mine_circel_visitor;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        personalId = getArguments().getString("personal_id");
        // The adapter is created before the request, so the observer has somewhere to put the
        // reply.
        initRvCircleListShow();
        initGetCircleListData();//初始化获取圈子列表
    }

    //获取圈子数据
    private void initGetCircleListData() {
        mViewModel.getCircleListData2(personalId);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                data = (List<CircleListShowEntity>) returnResult.getData();
                // On an empty list only the placeholder is shown, and the existing adapter rows
                // are left as they were.
                if (data.size() > 0) {
                    circleListShowAdapter.replaceData(data);
                    rlNoCircle.setVisibility(View.GONE);
                } else {
                    rlNoCircle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //recyclerView展示
    private void initRvCircleListShow() {
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        // Rows come only from the observer; the adapter is created here with an empty list.
        circleListShowAdapter = new CircleListShowVisitorAdapter(R.layout.item_circle_list_show_visitor, new ArrayList<>());
        rv.setAdapter(circleListShowAdapter);
        circleListShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CircleListShowEntity circleListShowEntity = data.get(i);
                // This is an exact String comparison: only "1" takes the direct route, while for
                // example "2" or "01" goes to the else branch.
                if (circleListShowEntity.getType().equals("1")) {
                    Intent intent = new Intent(getContext(), CircleHomepageV2Activity.class);
                    intent.putExtra("circle_id", circleListShowEntity.getId());
                    startActivity(intent);
                } else {
                    // Every type other than "1" is routed through the helper, with the context and
                    // the circle id.
                    JoinCircleHomepageUtils.payCircleJumb(getContext(), circleListShowEntity.getId() );
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the inflated view, and the unbinder is released in onDestroyView
        // after the base class tears down.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
