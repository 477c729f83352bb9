/*
 * Shows recommended circles in a paged list and lets the user join or leave them. initView builds
 * the list, registers with EventBus and asks the view model for page 1. Results return through the
 * observers set up in dataObserver, which merge each page into recommendCircleList and hand that
 * list to the adapter. Scrolling to the end bumps page and requests the next page, and a failed
 * request rolls it back. Join and exit taps also go through the view model, and their observers
 * update the join state of the last tapped item.
 */
package com.mimenia.network.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.RefreshFindFragmentDataEvent;
import com.mimenia.network.circlePart.CircleHomepageV2Activity;
import com.mimenia.network.circlePart.CircleRepository;
import com.mimenia.network.circlePart.CircleViewModel;
import com.mimenia.network.circlePart.PayCircleIntroduceActivity;
import com.mimenia.network.circlePart.adapter.RecommendCircleAdapter;
import com.mimenia.network.circlePart.bean.RecommendCircleEntity;
import com.mimenia.network.dynamic.event.UpdateListLikeAddCircleEvent;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.IToastImage;
import com.mimenia.network.utils.JoinCircleHomepageUtils;
import com.mimenia.network.view.ShowDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendCircleFragment extends AbsLifecycleFragment<CircleViewModel> {

	RecyclerView rvCommendCircle;
	SmartRefreshLayout smartRefresh;
	Unbinder unbinder;
	private RecommendCircleAdapter recommendCircleAdapter;
	/**
	 * The fragment's own copy of all loaded items. Adapter positions index into it, and every
	 * change is pushed to the adapter by replaceData or notifyDataSetChanged.
	 */
	private List<RecommendCircleEntity> recommendCircleList = new ArrayList<>();
	/**
	 * The page most recently requested. When a result arrives while it is 1, the list is replaced
	 * rather than appended.
	 */
	private int page = 1;
	private int pageSize = 10;
	/**
	 * The item whose child view was tapped last. The join and exit observers assume the response
	 * they receive belongs to this item.
	 */
	private RecommendCircleEntity recommendCircleEntity;

	public static RecommendCircleFragment newInstance() {
		Bundle args = new Bundle();
		RecommendCircleFragment fragment = new RecommendCircleFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_recommend_circle;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		initRvCommendCircle();
		EventBus.getDefault().register(this);
		initCommendCircleData(page, pageSize);
	}

	private void initCommendCircleData(int page, int pageSize) {
		mViewModel.getRecommendCircleData(page, pageSize);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshFindFragmentDataEvent(RefreshFindFragmentDataEvent event) {
		// A refresh event starts over at page 1 and undoes the end-of-list state, removing the
		// footer and re-enabling the load-more that a short page had disabled.
		page = 1;
		recommendCircleAdapter.removeAllFooterView();
		smartRefresh.setEnableLoadMore(true);
		initCommendCircleData(page, pageSize);
	}

	/**
	 * Because the subscription is sticky, the last posted event is also delivered at registration.
	 * Matching is by circle id, and every entry with that id is changed: "2" after a join, "3"
	 * after a leave.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onUpdateListLikeAddCircleEvent(UpdateListLikeAddCircleEvent event) {
		for (int i = 0; i < recommendCircleList.size(); i++) {
			if (recommendCircleList.get(i).getId().equals(event.getDynamicId())) {
				if (event.isAddCircle()) {
					recommendCircleList.get(i).setJoinState("2");
				} else {
					recommendCircleList.get(i).setJoinState("3");
				}
			}
		}
		recommendCircleAdapter.notifyDataSetChanged();
	}


	@Override
	protected void dataObserver() {
		super.dataObserver();
		registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_4, ReturnResult2.class)
				.observe(this, (ReturnResult2 returnResult2) -> {
					if (returnResult2.isSuccess()) {
						// The tapped entity comes from the list, but the loop also updates any
						// other entry that shares its id.
						recommendCircleEntity.setJoinState("3");
						for (int i = 0; i < recommendCircleList.size(); i++) {
							if (recommendCircleList.get(i).getId().equals(recommendCircleEntity.getId())) {
								recommendCircleList.get(i).setJoinState("3");
							}
						}
						recommendCircleAdapter.notifyDataSetChanged();

					}
				});
		registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_3, ReturnResult2.class)
				.observe(this, (ReturnResult2 returnResult2) -> {
					if (returnResult2.isSuccess()) {
						IToast.show("申请加入圈子成功，等待管理员审核");
						recommendCircleEntity.setJoinState("2");

						for (int i = 0; i < recommendCircleList.size(); i++) {
							if (recommendCircleList.get(i).getId().equals(recommendCircleEntity.getId())) {
								recommendCircleList.get(i).setJoinState("2");
							}
						}
						recommendCircleAdapter.notifyDataSetChanged();
					} else if (returnResult2.getCode().equals("apply_limit")) {
						IToast.show(returnResult2.getMessage());
					}
				});
		registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_GET_RECOMMEND_CIRCLE_LIST, ReturnResult.class)
				.observe(this, (ReturnResult returnResult) -> {
					if (returnResult.isSuccess()) {
						List<RecommendCircleEntity> data = (List<RecommendCircleEntity>) returnResult.getData();
						// On page 1 the list is replaced and the refresh indicator is finished.
						// Later pages are appended and the load-more indicator is finished as a
						// success.
						if (page == 1) {
							recommendCircleList.clear();
							recommendCircleList.addAll(data);
							smartRefresh.finishRefresh();
						} else {
							if (data.size() > 0) {
								// skip a page whose last item is already at the end of the list
								if (!recommendCircleList.get(recommendCircleList.size() - 1).getId().equals(data.get(data.size() - 1).getId())) {
									recommendCircleList.addAll(data);
								}
							}
							smartRefresh.finishLoadMore(true);
						}
						// A page shorter than pageSize marks the end of the data. With pageSize
						// 10, a third page returning 4 items adds the footer once and turns off
						// load-more.
						if (data.size() < pageSize) {
							recommendCircleAdapter.removeAllFooterView();
							recommendCircleAdapter.addFooterView(createFooterView());
							smartRefresh.setEnableLoadMore(false);
						}
						// When even page 1 returned nothing, the footer just added is removed
						// again, so an empty list shows no end marker.
						if (recommendCircleList.size() == 0) {
							recommendCircleAdapter.removeAllFooterView();
						}
						recommendCircleAdapter.replaceData(recommendCircleList);
					} else if (page > 1) {
						page--;
						smartRefresh.finishLoadMore(false);
					}
				});
	}

	private View createFooterView() {
		// Inflated against the list so it gets layout parameters, but not attached; the adapter
		// adds it as a footer.
		return LayoutInflater.from(getActivity()).inflate(R.layout.footer_show_dynamic_num, rvCommendCircle, false);
	}

	private void initRvCommendCircle() {
		rvCommendCircle.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		rvCommendCircle.setLayoutManager(layoutManager);
		recommendCircleAdapter = new RecommendCircleAdapter(R.layout.item_commend_circle, new ArrayList<>());
		rvCommendCircle.setAdapter(recommendCircleAdapter);
		recommendCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
				// Positions match recommendCircleList because the adapter data is always replaced
				// from it and no header is added.
				RecommendCircleEntity commendCircleEntity = recommendCircleList.get(position);
				// Type "1" opens the circle homepage directly; any other type is routed through
				// JoinCircleHomepageUtils.
				if (commendCircleEntity.getType().equals("1")) {
					Intent intent = new Intent(getContext(), CircleHomepageV2Activity.class);
					intent.putExtra("circle_id", commendCircleEntity.getId());
					startActivity(intent);
				} else {//付费圈子
					JoinCircleHomepageUtils.payCircleJumb(getContext(), commendCircleEntity.getId());
				}
			}
		});
		recommendCircleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
				recommendCircleEntity = recommendCircleList.get(position);

				// For a type "2" item in join state "3", tapping tvAddCircle opens the
				// introduction screen instead of sending a join request. Any other child view only
				// shows a toast. Both paths return before the switch.
				if (recommendCircleEntity.getType().equals("2") && recommendCircleEntity.getJoinState().equals("3")) {

					if (view.getId() == R.id.tvAddCircle) {
						Intent intent = new Intent(getContext(), PayCircleIntroduceActivity.class);
						intent.putExtra("circle_id", recommendCircleEntity.getId());
						startActivity(intent);
					} else {
						IToastImage.show("加入圈子后才可查看");
						return;

					}
					return;
				}
				switch (view.getId()) {
					case R.id.tvAddCircle:
						// Sends the join request; the result arrives in the
						// EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_3 observer.
						mViewModel.applyAddCircle3(recommendCircleEntity.getId());
						break;
					case R.id.tvAlreadyAddCircle:
						// Leaving needs confirmation. Only the positive button sends the exit
						// request, and the negative button does nothing.
						new ShowDialog().show3(getContext(), "确定要脱离该圈子？", "确定", new ShowDialog.OnBottomClickListener() {
							@Override
							public void positive() {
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
		// Pull-to-refresh is off, so page 1 is reloaded only through RefreshFindFragmentDataEvent.
		smartRefresh.setEnableRefresh(false);
		smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// The page is advanced before the request, and the list observer decrements it
				// again if the request fails.
				page++;
				initCommendCircleData(page, pageSize);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The view fields are bound to the view returned by the base class.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls the view fields, and EventBus is then unregistered so later events
		// cannot reach handlers that use those fields.
		unbinder.unbind();
		//反注册EventBus
		EventBus.getDefault().unregister(this);
	}
}
