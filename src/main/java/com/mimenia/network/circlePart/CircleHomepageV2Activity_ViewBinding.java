/*
 * Binds views of the circle homepage activity's layout to the activity's fields and sends clicks
 * on 19 of them to the activity's single onViewClicked handler. The constructor finds each view by
 * id under a root view, checks it against the field's declared type and assigns it on the target.
 * Clickable views are also kept in this object's own View fields, so unbind can detach their
 * listeners after it has nulled the target's fields. unbind clears fields first and listeners
 * second, and it may run only once per instance.
 */
package com.mimenia.network.circlePart;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.mimenia.network.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements the Unbinder contract: it holds the activity from construction until unbind, and a
 * null target afterwards marks the bindings as cleared.
 */
public class CircleHomepageV2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; unbind uses this null to refuse a
   * second call.
   */
  private CircleHomepageV2Activity target;

  /**
   * Each of these View fields keeps one clickable view from the constructor for the sole purpose
   * of removing its listener in unbind. Keeping them here matters because unbind nulls the
   * target's matching fields before it touches the listeners.
   */
  private View view2131231398;

  private View view2131231697;

  private View view2131230898;

  private View view2131230899;

  private View view2131230905;

  private View view2131230908;

  private View view2131232447;

  private View view2131232612;

  private View view2131231458;

  private View view2131231397;

  private View view2131232388;

  private View view2131232405;

  private View view2131232422;

  private View view2131230912;

  private View view2131230918;

  private View view2131231401;

  private View view2131231402;

  private View view2131230803;

  private View view2131232240;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content view must therefore already be set when this runs, or the
   * required lookups find nothing and fail.
   */
  public CircleHomepageV2Activity_ViewBinding(CircleHomepageV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view may be the search root, which lets the same binding run against a detached or
   * inflated hierarchy. Every lookup here is required: a missing id or a view of the wrong class
   * stops the constructor with an error, and the description string passed along names the field,
   * and the method for clickable views, so that error points at the failing binding. The bindings
   * run in a fixed order, and a failure leaves the earlier fields already assigned.
   */
  public CircleHomepageV2Activity_ViewBinding(final CircleHomepageV2Activity target, View source) {
    this.target = target;

    View view;
    // Clickable views are bound in four steps: an untyped lookup, a checked cast into the target's
    // field, storing the raw view here for unbind, and attaching the listener.
    view = Utils.findRequiredView(source, R.id.ivCircleLogo2, "field 'ivCircleLogo2' and method 'onViewClicked'");
    target.ivCircleLogo2 = Utils.castView(view, R.id.ivCircleLogo2, "field 'ivCircleLogo2'", ImageView.class);
    view2131231398 = view;
    // ButterKnife's debouncing listener drops a click that arrives before its shared flag is
    // re-enabled on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself as p0 to the same handler, so onViewClicked has to
        // tell the views apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use the combined lookup-and-cast call; they get no listener and
    // no saved reference, so unbind has nothing to detach for them.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.tvCircleName2 = Utils.findRequiredViewAsType(source, R.id.tvCircleName2, "field 'tvCircleName2'", TextView.class);
    target.tvCircleSlogan2 = Utils.findRequiredViewAsType(source, R.id.tvCircleSlogan2, "field 'tvCircleSlogan2'", TextView.class);
    target.rvCircleMemberList = Utils.findRequiredViewAsType(source, R.id.rvCircleMemberList, "field 'rvCircleMemberList'", RecyclerView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tvMemberNum, "field 'tvMemberNum'", TextView.class);
    // The layout id and the field name differ in spelling here; the description string uses the
    // field name, which is what an error for this lookup would report.
    view = Utils.findRequiredView(source, R.id.ll_memberList, "field 'llMemberList' and method 'onViewClicked'");
    target.llMemberList = Utils.castView(view, R.id.ll_memberList, "field 'llMemberList'", LinearLayout.class);
    view2131231697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three button states that follow are all bound and wired to the same handler; which one
    // the user sees is left to the activity.
    view = Utils.findRequiredView(source, R.id.btnAddCircle, "field 'btnAddCircle' and method 'onViewClicked'");
    target.btnAddCircle = Utils.castView(view, R.id.btnAddCircle, "field 'btnAddCircle'", Button.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddCircleApplying, "field 'btnAddCircleApplying' and method 'onViewClicked'");
    target.btnAddCircleApplying = Utils.castView(view, R.id.btnAddCircleApplying, "field 'btnAddCircleApplying'", Button.class);
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAlreadyCircle, "field 'btnAlreadyCircle' and method 'onViewClicked'");
    target.btnAlreadyCircle = Utils.castView(view, R.id.btnAlreadyCircle, "field 'btnAlreadyCircle'", Button.class);
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApplyJointly, "field 'btnApplyJointly' and method 'onViewClicked'");
    target.btnApplyJointly = Utils.castView(view, R.id.btnApplyJointly, "field 'btnApplyJointly'", Button.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is assigned under the exact name the activity declares, capital first letter
    // included.
    target.RlCircleMemberManger = Utils.findRequiredViewAsType(source, R.id.RlCircleMemberManger, "field 'RlCircleMemberManger'", RelativeLayout.class);
    target.flUserTag = Utils.findRequiredViewAsType(source, R.id.fl_user_tag, "field 'flUserTag'", FlowLayout.class);
    // A TextView that also takes clicks goes through the same four steps as the buttons; nothing
    // limits click routing to buttons.
    view = Utils.findRequiredView(source, R.id.tvCircleIntro, "field 'tvCircleIntro' and method 'onViewClicked'");
    target.tvCircleIntro = Utils.castView(view, R.id.tvCircleIntro, "field 'tvCircleIntro'", TextView.class);
    view2131232447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJointlyMore, "field 'tvJointlyMore' and method 'onViewClicked'");
    target.tvJointlyMore = Utils.castView(view, R.id.tvJointlyMore, "field 'tvJointlyMore'", TextView.class);
    view2131232612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The jointly list and its empty-state text are both bound as required, so both must exist in
    // the layout even when only one is shown.
    target.rvJointlyCircle = Utils.findRequiredViewAsType(source, R.id.rvJointlyCircle, "field 'rvJointlyCircle'", RecyclerView.class);
    target.tvNoJointly = Utils.findRequiredViewAsType(source, R.id.tvNoJointly, "field 'tvNoJointly'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivJointlyIntro, "field 'ivJointlyIntro' and method 'onViewClicked'");
    target.ivJointlyIntro = Utils.castView(view, R.id.ivJointlyIntro, "field 'ivJointlyIntro'", ImageView.class);
    view2131231458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCircleLogo, "field 'ivCircleLogo' and method 'onViewClicked'");
    target.ivCircleLogo = Utils.castView(view, R.id.ivCircleLogo, "field 'ivCircleLogo'", ImageView.class);
    view2131231397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
    // Although the field name starts with tv, the checked cast requires a Button; if the layout
    // declared a plain TextView with this id, binding would fail here.
    view = Utils.findRequiredView(source, R.id.tvAddCircle, "field 'tvAddCircle' and method 'onViewClicked'");
    target.tvAddCircle = Utils.castView(view, R.id.tvAddCircle, "field 'tvAddCircle'", Button.class);
    view2131232388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next are also cast to Button, following the same rule as the one above.
    view = Utils.findRequiredView(source, R.id.tvAlreadyAddCircle, "field 'tvAlreadyAddCircle' and method 'onViewClicked'");
    target.tvAlreadyAddCircle = Utils.castView(view, R.id.tvAlreadyAddCircle, "field 'tvAlreadyAddCircle'", Button.class);
    view2131232405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplyingAddCircle, "field 'tvApplyingAddCircle' and method 'onViewClicked'");
    target.tvApplyingAddCircle = Utils.castView(view, R.id.tvApplyingAddCircle, "field 'tvApplyingAddCircle'", Button.class);
    view2131232422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit and fee buttons are wired the same way; any visibility choice between them is left
    // to the activity.
    view = Utils.findRequiredView(source, R.id.btnCircleEdit, "field 'btnCircleEdit' and method 'onViewClicked'");
    target.btnCircleEdit = Utils.castView(view, R.id.btnCircleEdit, "field 'btnCircleEdit'", Button.class);
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContinuedFee, "field 'btnContinuedFee' and method 'onViewClicked'");
    target.btnContinuedFee = Utils.castView(view, R.id.btnContinuedFee, "field 'btnContinuedFee'", Button.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJointlyCircle = Utils.findRequiredViewAsType(source, R.id.llJointlyCircle, "field 'llJointlyCircle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCircleSetting, "field 'ivCircleSetting' and method 'onViewClicked'");
    target.ivCircleSetting = Utils.castView(view, R.id.ivCircleSetting, "field 'ivCircleSetting'", ImageView.class);
    view2131231401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCircleShare, "field 'ivCircleShare' and method 'onViewClicked'");
    target.ivCircleShare = Utils.castView(view, R.id.ivCircleShare, "field 'ivCircleShare'", ImageView.class);
    view2131231402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar, collapsing layout, indicator, app bar, pager and floating button are bound
    // without listeners; any behaviour they have is set up by the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.floatAction = Utils.findRequiredViewAsType(source, R.id.floatAction, "field 'floatAction'", FloatingActionButton.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
    target.addtopic = Utils.findRequiredViewAsType(source, R.id.addtopic, "field 'addtopic'", ImageView.class);
    // A RelativeLayout container receives the click here, so a tap anywhere inside its bounds that
    // no child consumes reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", RelativeLayout.class);
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showTopic, "field 'showTopic' and method 'onViewClicked'");
    target.showTopic = Utils.castView(view, R.id.showTopic, "field 'showTopic'", TextView.class);
    view2131232240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining text views and mark images need only field assignment; each still has to be
    // present, or the constructor fails at that point.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvCircleSlogan = Utils.findRequiredViewAsType(source, R.id.tvCircleSlogan, "field 'tvCircleSlogan'", TextView.class);
    target.ivBrandMark = Utils.findRequiredViewAsType(source, R.id.ivBrandMark, "field 'ivBrandMark'", ImageView.class);
    target.ivOfficialMark = Utils.findRequiredViewAsType(source, R.id.ivOfficialMark, "field 'ivOfficialMark'", ImageView.class);
    target.ivPayMark = Utils.findRequiredViewAsType(source, R.id.ivPayMark, "field 'ivPayMark'", ImageView.class);
    target.ivBrandMark2 = Utils.findRequiredViewAsType(source, R.id.ivBrandMark2, "field 'ivBrandMark2'", ImageView.class);
    target.ivOfficialMark2 = Utils.findRequiredViewAsType(source, R.id.ivOfficialMark2, "field 'ivOfficialMark2'", ImageView.class);
    target.ivPayMark2 = Utils.findRequiredViewAsType(source, R.id.ivPayMark2, "field 'ivPayMark2'", ImageView.class);
  }

  /**
   * Clears every field this binding set and every listener it attached, so that the views no
   * longer call into the activity and the activity's fields no longer point at them.
   */
  @Override
  public void unbind() {
    CircleHomepageV2Activity target = this.target;
    // A second call finds the target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before anything else makes any later unbind call hit the check above.
    this.target = null;

    // All 46 fields assigned in the constructor are reset to null, including the ones that took no
    // listener.
    target.ivCircleLogo2 = null;
    target.ivBg = null;
    target.tvCircleName2 = null;
    target.tvCircleSlogan2 = null;
    target.rvCircleMemberList = null;
    target.tvMemberNum = null;
    target.llMemberList = null;
    target.btnAddCircle = null;
    target.btnAddCircleApplying = null;
    target.btnAlreadyCircle = null;
    target.btnApplyJointly = null;
    target.RlCircleMemberManger = null;
    target.flUserTag = null;
    target.tvCircleIntro = null;
    target.tvJointlyMore = null;
    target.rvJointlyCircle = null;
    target.tvNoJointly = null;
    target.ivBack = null;
    target.ivJointlyIntro = null;
    target.ivCircleLogo = null;
    target.tvCircleName = null;
    target.tvAddCircle = null;
    target.tvAlreadyAddCircle = null;
    target.tvApplyingAddCircle = null;
    target.btnCircleEdit = null;
    target.btnContinuedFee = null;
    target.llJointlyCircle = null;
    target.ivCircleSetting = null;
    target.ivCircleShare = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.magicIndicator = null;
    target.appbarLayout = null;
    target.vp = null;
    target.floatAction = null;
    target.rlTopic = null;
    target.addtopic = null;
    target.add = null;
    target.showTopic = null;
    target.tv1 = null;
    target.tvCircleSlogan = null;
    target.ivBrandMark = null;
    target.ivOfficialMark = null;
    target.ivPayMark = null;
    target.ivBrandMark2 = null;
    target.ivOfficialMark2 = null;
    target.ivPayMark2 = null;

    // The saved references are used because the target's fields were nulled above. Setting each
    // listener to null also drops the anonymous listener, which holds the activity through its
    // captured target.
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
    view2131231697.setOnClickListener(null);
    view2131231697 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131232447.setOnClickListener(null);
    view2131232447 = null;
    view2131232612.setOnClickListener(null);
    view2131232612 = null;
    view2131231458.setOnClickListener(null);
    view2131231458 = null;
    view2131231397.setOnClickListener(null);
    view2131231397 = null;
    view2131232388.setOnClickListener(null);
    view2131232388 = null;
    view2131232405.setOnClickListener(null);
    view2131232405 = null;
    view2131232422.setOnClickListener(null);
    view2131232422 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131231401.setOnClickListener(null);
    view2131231401 = null;
    view2131231402.setOnClickListener(null);
    view2131231402 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131232240.setOnClickListener(null);
    view2131232240 = null;
  }
}
