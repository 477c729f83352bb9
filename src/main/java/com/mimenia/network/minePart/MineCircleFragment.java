/*
 * Shows the current user's list of circles and prompts the user to create one. The view model is
 * asked for the list by user id, and dataObserver receives the result under the repository's event
 * key. The result either fills the adapter or shows the empty state, and the pending-review counts
 * are summed to toggle the audit entry here and in MainActivity. EventBus events reload the list
 * or show a delayed guide overlay. The fragment registers with EventBus in initView and
 * unregisters in onDestroyView, where the view bindings are also released.
 */
package com.mimenia.network.minePart;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleFragment;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.CreateCircleV2Activity;
import com.mimenia.network.circlePart.event.UpdateUserCircleListEvent;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.ShowNewCircleHintEvent;
import com.mimenia.network.messagePart.SysActivity;
import com.mimenia.network.minePart.adapter.CircleListShowAdapter;
import com.mimenia.network.personalCenter.PersonalCenterRepository;
import com.mimenia.network.personalCenter.PersonalViewModel;
import com.mimenia.network.personalCenter.bean.CircleListShowEntity;
import com.mimenia.network.utils.HintView;
import com.mimenia.network.utils.JoinCircleHomepageUtils;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.Utility;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Package: com.mimenia.network.minePart
 * @ClassName: MineCircleFragment
 * @Description: 圈子列表显示页面
 */
public class MineCircleFragment extends AbsLifecycleFragment<PersonalViewModel> {

  /**
   * These view fields are filled by MineCircleFragment_ViewBinding and are null again after
   * unbind.
   */
  TextView tvCreateCircle;
  RelativeLayout rlMineCircleHeader;
  RecyclerView rv;
  LinearLayout llCreateCircle;
  RelativeLayout tvNoDynamicState;
  Button btnCreateCircle;
  RelativeLayout rlShowToAudit;

  private CircleListShowAdapter circleListShowAdapter;
  /**
   * Holds the last successful list; it stays null until one arrives, and the item click and the
   * hint event both read it.
   */
  private List<CircleListShowEntity> data;
  RelativeLayout rlCreateCircle;

  /**
   * 圈子列表显示页面实例化对象获取方法
   */
  public static MineCircleFragment newInstance() {

    // Nothing is passed in: the arguments bundle stays empty.
    Bundle args = new Bundle();

    MineCircleFragment fragment = new MineCircleFragment();
    fragment.setArguments(args);
    return fragment;
  }

  Unbinder unbinder;

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // This registration is matched by the unregister call in onDestroyView; without that call,
    // events would keep reaching a fragment whose views are gone.
    EventBus.getDefault().register(this);
    initRvCircleListShow();
    initGetCircleListData();
  }

  @Override
  protected void dataObserver() {
    super.dataObserver();
    // Only successful results are handled; on failure, the views and data keep their current
    // state.
    registerSubscriber(PersonalCenterRepository.EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST,
        ReturnResult.class).observe(this, returnResult -> {
      if (returnResult.isSuccess()) {
        data = (List<CircleListShowEntity>) returnResult.getData();
        if (data.size() > 0) {
          rlMineCircleHeader.setVisibility(View.VISIBLE);
          // The adapter is refilled only when the list is non-empty; on an empty result the old
          // rows stay in the adapter but the list is hidden.
          circleListShowAdapter.replaceData(data);
          tvNoDynamicState.setVisibility(View.GONE);
          rv.setVisibility(View.VISIBLE);
        } else {
          rlMineCircleHeader.setVisibility(View.GONE);
          tvNoDynamicState.setVisibility(View.VISIBLE);
          rv.setVisibility(View.GONE);
        }
        // Only circles with role "1" or "2" count, and a null or empty role is skipped; for roles
        // "1"/3 pending, "2"/2 and "0"/5 the total is 5.
        int notReviewCountTotal = 0;
        for (int i = 0; i < data.size(); i++) {
          if (!TextUtils.isEmpty(data.get(i).getMemberRole())) {
            if (data.get(i).getMemberRole().equals("1") || data.get(i)
                .getMemberRole()
                .equals("2")) {
              notReviewCountTotal += Integer.parseInt(data.get(i).getNotReviewCount());
            }
          }
        }

        // The local audit entry and the MainActivity indicator are always set together from the
        // same total.
        if (notReviewCountTotal > 0) {
          rlShowToAudit.setVisibility(View.VISIBLE);
          ((MainActivity) getActivity()).showMineToAudit(true);
        } else {
          rlShowToAudit.setVisibility(View.GONE);
          ((MainActivity) getActivity()).showMineToAudit(false);
        }
      }
    });
  }

  /**
   * 初始化获取圈子列表
   */
  private void initGetCircleListData() {
    // Nothing is returned here; the list arrives in the observer registered in dataObserver.
    mViewModel.getCircleListData(StaticMembers.USER_ID);
  }

  /**
   * 初始化圈子列列表展示页面
   */
  private void initRvCircleListShow() {
    // Nested scrolling is turned off so the list scrolls with its parent instead of on its own.
    rv.setHasFixedSize(true);
    rv.setNestedScrollingEnabled(false);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    rv.setLayoutManager(linearLayoutManager);
    circleListShowAdapter =
        new CircleListShowAdapter(R.layout.item_circle_list_show, new ArrayList<>());
    rv.setAdapter(circleListShowAdapter);
    circleListShowAdapter.setOnItemClickListener(
        new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes into data, which is the same list last passed to replaceData.
            CircleListShowEntity circleListShowEntity = data.get(position);
            JoinCircleHomepageUtils.payCircleTypeJumb(getContext(), circleListShowEntity.getId());
          }
        });
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onUpdateUserCircleListEvent(
      UpdateUserCircleListEvent event) {

    // Any change to the user's circles is handled by fetching the whole list again.
    initGetCircleListData();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onShowNewCircleHintEvent(
      ShowNewCircleHintEvent event) {
    // A non-empty list anchors the hint on the header's create text; otherwise it uses the
    // empty-state button. Either way it runs 1000 ms later, so view positions are read then rather
    // than when the event arrives.
    if (data != null && data.size() > 0) {
      tvCreateCircle.postDelayed(new Runnable() {
        @Override public void run() {

          showCreateCircleHint();
        }
      }, 1000);
    } else {
      btnCreateCircle.postDelayed(new Runnable() {
        @Override public void run() {

          showCreateCircleHint2();
        }
      }, 1000);
    }
  }

  /**
   * Points the guide overlay at the empty-state create button.
   */
  private void showCreateCircleHint2() {
    View customView = getLayoutInflater().inflate(R.layout.main_mask_hint_3, null, false);
    int[] location = new int[2];
    btnCreateCircle.getLocationInWindow(location);//获取在当前窗口内的绝对坐标

    // The center is taken in window coordinates; for location (100, 800), width 200 and height 80
    // it is (200, 840).
    int centerX = location[0] + btnCreateCircle.getWidth() / 2;
    int centerY = location[1] + btnCreateCircle.getHeight() / 2;
    HintView.Builder builder = HintView.Builder.newInstance(getActivity())
        .setTargetView(btnCreateCircle)
        .setTargetViewCenter(new int[] {centerX, centerY})
        .setCustomGuideView(customView)
        .setOffset(-Utility.dp2px(getActivity(), 12), Utility.dp2px(getContext(), 65))
        .setDirction(HintView.Direction.TOP)
        .setShape(HintView.MyShape.RECTANGULAR)                         //扫光动画Shape(圆形，椭圆，矩形)
        .setOutsideShape(HintView.MyShape.RECTANGULAR)                 //背景变暗区域shape(圆形，矩形)
        .setRadius(Utility.dp2px(getActivity(), 4))
        .setCancelable(true)
        .setOnclickListener(new HintView.OnClickCallback() {                 //mask被点击分发事件处理
          @Override
          public void onClickedGuideView() {
            // Tapping the mask writes "1" under the guide-state key; both hint variants write the
            // same key and file.
            SharedPreferencesUtils.save2SharedPreferences(getContext(), "Guide_File2",
                "GuideViewMineState", "1");
          }
        });
    HintView hintView = builder.build();
    hintView.show();
  }

  /**
   * Same overlay, but anchored on the header's create text, with a 30 dp radius and a vertical
   * offset of half that view's width.
   */
  private void showCreateCircleHint() {
    View customView = getLayoutInflater().inflate(R.layout.main_mask_hint_3, null, false);
    int[] location = new int[2];
    tvCreateCircle.getLocationInWindow(location);//获取在当前窗口内的绝对坐标

    int centerX = location[0] + tvCreateCircle.getWidth() / 2;
    int centerY = location[1] + tvCreateCircle.getHeight() / 2;
    HintView.Builder builder = HintView.Builder.newInstance(getActivity())
        .setTargetView(tvCreateCircle)
        .setTargetViewCenter(new int[] {centerX, centerY})
        .setCustomGuideView(customView)
        .setOffset(Utility.dp2px(getActivity(), 20), tvCreateCircle.getWidth() / 2)
        .setDirction(HintView.Direction.TOP)
        .setShape(HintView.MyShape.RECTANGULAR)                         //扫光动画Shape(圆形，椭圆，矩形)
        .setOutsideShape(HintView.MyShape.RECTANGULAR)                 //背景变暗区域shape(圆形，矩形)
        .setRadius(Utility.dp2px(getActivity(), 30))
        .setCancelable(true)
        .setOnclickListener(new HintView.OnClickCallback() {                 //mask被点击分发事件处理
          @Override
          public void onClickedGuideView() {
            SharedPreferencesUtils.save2SharedPreferences(getContext(), "Guide_File2",
                "GuideViewMineState", "1");
          }
        });
    HintView hintView = builder.build();
    hintView.show();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_mine_circle_list;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Binding runs after the base class has created the view, so the fields are set on that view
    // tree.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the view fields and click listeners, and then stops EventBus delivery to this
    // fragment.
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Called by the click listeners that MineCircleFragment_ViewBinding sets on the four clickable
   * views. The three create controls share one action, and the audit entry opens SysActivity.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnCreateCircle:
      case R.id.llCreateCircle:
      case R.id.tvCreateCircle:
        createCircle();
        break;
      case R.id.rlShowToAudit:
        //我管理的、待审核
        startActivity(new Intent(getActivity(), SysActivity.class));
        break;
    }
  }

  private void createCircle() {
    // The analytics event is recorded before the create screen starts, once per tap.
    MobclickAgent.onEvent(getContext(), "main_mine_create_circle");
    Intent intent = new Intent(getActivity(), CreateCircleV2Activity.class);
    startActivity(intent);
  }
}
