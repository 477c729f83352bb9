/*
 * Binds the view fields of MineCenterVisitorActivity to views found by id under one root view, and
 * sends clicks on ten of those views to the activity's single onViewClicked(View) handler. The
 * constructor does every lookup and listener hookup in one pass. A missing id or a view of the
 * wrong class makes the ButterKnife lookup throw, so the layout must contain every id used here.
 * Each clickable view is also kept in a private field, so unbind() can clear the activity's fields
 * and remove every listener. unbind() may succeed only once per binding object.
 */
package com.mimenia.network.personalCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gavin.view.flexible.FlexibleLayout;
import com.nex3z.flowlayout.FlowLayout;
import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import top.androidman.SuperButton;

public class MineCenterVisitorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind() sets this to null, and that is how a second
   * unbind() call is caught.
   */
  private MineCenterVisitorActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener. Every other ...ClickView field
   * below has the same role.
   */
  private View ivPersonalCenterBgClickView;

  private View ivUserHeaderImageClickView;

  private View tvMineIntroClickView;

  private View tvConcernNumClickView;

  private View tvConcernMeNumClickView;

  private View magicIndicatorClickView;

  private View vpClickView;

  private View ivPersonalShareClickView;

  private View rlAttentionClickView;

  private View rlFansClickView;

  /**
   * Searches under the activity window's decor view, so the activity's content layout must already
   * be set when this runs. Otherwise the required lookups throw.
   */
  @UiThread
  public MineCenterVisitorActivity_ViewBinding(MineCenterVisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread. Plain fields use findRequiredViewAsType. A view that also takes clicks
   * is fetched once with findRequiredView, cast into its field, stored for unbind() and given a
   * listener, so the field, the stored reference and the listener all point at one view object.
   */
  @UiThread
  public MineCenterVisitorActivity_ViewBinding(final MineCenterVisitorActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn. Its value is copied into the matching ...ClickView
    // field before the next lookup overwrites it.
    View view;
    target.mFlexibleLayout = Utils.findRequiredViewAsType(source, R.id.fv, "field 'mFlexibleLayout'", FlexibleLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // The description names both the field and the method, so a lookup failure message shows every
    // use of this id.
    view = Utils.findRequiredView(source, R.id.ivPersonalCenterBg, "field 'ivPersonalCenterBg' and method 'onViewClicked'");
    target.ivPersonalCenterBg = Utils.castView(view, R.id.ivPersonalCenterBg, "field 'ivPersonalCenterBg'", ImageView.class);
    ivPersonalCenterBgClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still waiting on the main thread, so a quick double tap reaches onViewClicked
    // once. Every listener passes in the clicked view, so the activity tells the ten sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage' and method 'onViewClicked'");
    target.ivUserHeaderImage = Utils.castView(view, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage'", CircleImageView.class);
    ivUserHeaderImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rlBaseInfo, "field 'rlBaseInfo'", RelativeLayout.class);
    target.tvMineNick = Utils.findRequiredViewAsType(source, R.id.tvMineNick, "field 'tvMineNick'", TextView.class);
    target.ivUserGender = Utils.findRequiredViewAsType(source, R.id.ivUserGender, "field 'ivUserGender'", ImageView.class);
    target.btnUserStateUnAuther = Utils.findRequiredViewAsType(source, R.id.btnUserStateUnAuther, "field 'btnUserStateUnAuther'", SuperButton.class);
    target.btnUserStateAlreadyAuther = Utils.findRequiredViewAsType(source, R.id.btnUserStateAlreadyAuther, "field 'btnUserStateAlreadyAuther'", SuperButton.class);
    target.tvUserCardInfo = Utils.findRequiredViewAsType(source, R.id.tvUserCardInfo, "field 'tvUserCardInfo'", TextView.class);
    target.flUserTag = Utils.findRequiredViewAsType(source, R.id.fl_user_tag, "field 'flUserTag'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMineIntro, "field 'tvMineIntro' and method 'onViewClicked'");
    target.tvMineIntro = Utils.castView(view, R.id.tvMineIntro, "field 'tvMineIntro'", TextView.class);
    tvMineIntroClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tvPraiseNum, "field 'tvPraiseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConcernNum, "field 'tvConcernNum' and method 'onViewClicked'");
    target.tvConcernNum = Utils.castView(view, R.id.tvConcernNum, "field 'tvConcernNum'", TextView.class);
    tvConcernNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConcernMeNum, "field 'tvConcernMeNum' and method 'onViewClicked'");
    target.tvConcernMeNum = Utils.castView(view, R.id.tvConcernMeNum, "field 'tvConcernMeNum'", TextView.class);
    tvConcernMeNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // magicIndicator and vp are bound as fields and also get click listeners, so a tap handled by
    // these views reaches onViewClicked like the header and counter views.
    view = Utils.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator' and method 'onViewClicked'");
    target.magicIndicator = Utils.castView(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    magicIndicatorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vp, "field 'vp' and method 'onViewClicked'");
    target.vp = Utils.castView(view, R.id.vp, "field 'vp'", ViewPager.class);
    vpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.ivUserLogo, "field 'ivUserLogo'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tvUserPosition, "field 'tvUserPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPersonalShare, "field 'ivPersonalShare' and method 'onViewClicked'");
    target.ivPersonalShare = Utils.castView(view, R.id.ivPersonalShare, "field 'ivPersonalShare'", ImageView.class);
    ivPersonalShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_attention and rl_fans have no field on the activity. Their description names only the
    // method, and the view is stored only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_attention, "method 'onViewClicked'");
    rlAttentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fans, "method 'onViewClicked'");
    rlFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target and clears it before anything else, so a second call throws IllegalStateException
   * instead of touching released views. It then nulls every activity field bound above and removes
   * the ten listeners, so the views no longer reach the activity through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineCenterVisitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlexibleLayout = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.ivPersonalCenterBg = null;
    target.ivBack = null;
    target.ivUserHeaderImage = null;
    target.rlBaseInfo = null;
    target.tvMineNick = null;
    target.ivUserGender = null;
    target.btnUserStateUnAuther = null;
    target.btnUserStateAlreadyAuther = null;
    target.tvUserCardInfo = null;
    target.flUserTag = null;
    target.tvMineIntro = null;
    target.tvPraiseNum = null;
    target.tvConcernNum = null;
    target.tvConcernMeNum = null;
    target.collapsingToolbarLayout = null;
    target.magicIndicator = null;
    target.vp = null;
    target.ivUserLogo = null;
    target.tvUserName = null;
    target.tvUserPosition = null;
    target.ivPersonalShare = null;

    // These references are non-null only between construction and this call. The target check
    // above makes sure this block runs at most once.
    ivPersonalCenterBgClickView.setOnClickListener(null);
    ivPersonalCenterBgClickView = null;
    ivUserHeaderImageClickView.setOnClickListener(null);
    ivUserHeaderImageClickView = null;
    tvMineIntroClickView.setOnClickListener(null);
    tvMineIntroClickView = null;
    tvConcernNumClickView.setOnClickListener(null);
    tvConcernNumClickView = null;
    tvConcernMeNumClickView.setOnClickListener(null);
    tvConcernMeNumClickView = null;
    magicIndicatorClickView.setOnClickListener(null);
    magicIndicatorClickView = null;
    vpClickView.setOnClickListener(null);
    vpClickView = null;
    ivPersonalShareClickView.setOnClickListener(null);
    ivPersonalShareClickView = null;
    rlAttentionClickView.setOnClickListener(null);
    rlAttentionClickView = null;
    rlFansClickView.setOnClickListener(null);
    rlFansClickView = null;
  }
}
