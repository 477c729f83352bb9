/*
 * Binds the personal-centre visitor screen's views from the inflated layout into the activity's
 * fields, and routes taps on 19 of them to the activity's single onViewClicked(View) handler. The
 * constructor looks up each view by resource id, checks its type, assigns it to the matching field
 * on the activity, and for clickable views also attaches a debounced listener and keeps its own
 * reference to that view. unbind() reverses this once: it nulls every activity field, then
 * detaches each stored listener and drops the view references. Construction must happen after the
 * activity's content view exists, and unbind() must be called at most once.
 */
package com.mimenia.network.personalCenter;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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

/**
 * Holds the activity and the clickable views between binding and unbinding. Of the 38 activity
 * fields it fills, 19 are plain lookups and 19 also get click listeners.
 */
public class PersonalCenterVisitorActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(), so a null here means the bindings are gone. A second
   * unbind() call relies on this and fails instead of running again.
   */
  private PersonalCenterVisitorActivity target;

  /**
   * One field per view that received a click listener, kept so unbind() can remove exactly those
   * listeners. Views bound without a listener are not stored here.
   */
  private View ivPersonalCenterBgRef;
  private View ivUserHeaderImageRef;
  private View tvMineIntroRef;
  private View tvConcernNumRef;
  private View tvConcernMeNumRef;
  private View magicIndicatorRef;
  private View vpRef;
  private View btnAddAttentionRef;
  private View btnAlreadyAttentionRef;
  private View btnEachOtherAttentionRef;
  private View btnStartChatRef;
  private View tvAddAttentionRef;
  private View tvBackAttentionRef;
  private View btnBackAttentionRef;
  private View tvAlreadyAddAttentionRef;
  private View tvEachOtherAttentionRef;
  private View ivPersonalShareRef;
  private View rl_attentionRef;
  private View rl_FansRef;

  public PersonalCenterVisitorActivity_ViewBinding(
      PersonalCenterVisitorActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set. Otherwise every required lookup below finds nothing and the first one throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views under source rather than the activity itself, so any root that contains all
   * these ids will work. Lookups run in order, and the first missing or wrongly typed view throws.
   * Fields assigned before that point stay set, but no binding object is returned to unbind them.
   */
  public PersonalCenterVisitorActivity_ViewBinding(
      final PersonalCenterVisitorActivity target,
      View source) {
    // Stored first so unbind() can later reach the same activity whose fields are filled below.
    this.target = target;

    // R.id.fv is bound to mFlexibleLayout, so the id and the field name differ. Renaming one in
    // the layout means changing the id here, not the string. The quoted text only labels the field
    // in the failure message.
    target.mFlexibleLayout = Utils.findRequiredViewAsType(source, R.id.fv, "field 'mFlexibleLayout'", FlexibleLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // Fetched untyped first because the same View is needed three times: for the cast, the stored
    // reference and the listener. The description names both the field and the method so a failure
    // message points at both.
    View view = Utils.findRequiredView(source, R.id.ivPersonalCenterBg, "field 'ivPersonalCenterBg' and method 'onViewClicked'");
    // Fails with a message naming this id and field if the view found is not an ImageView.
    target.ivPersonalCenterBg = Utils.castView(view, R.id.ivPersonalCenterBg, "field 'ivPersonalCenterBg'", ImageView.class);
    // Keeps the untyped view so unbind() can clear its listener even after the activity field is
    // nulled.
    ivPersonalCenterBgRef = view;
    // ButterKnife's debouncing listener drops a tap if another debounced tap was handled and
    // re-enabling has not yet run on the main thread. Its flag is shared across instances, so taps
    // on two bound views in the same instant yield one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, so the view keeps a reference to the
        // activity until unbind() removes this listener. Every clickable view calls this same
        // method, which gets the tapped view to tell them apart.
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so any tap handling for this view has to be set up elsewhere. It
    // has no Ref field and unbind() only nulls it.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    View view2 = Utils.findRequiredView(source, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage' and method 'onViewClicked'");
    target.ivUserHeaderImage = Utils.castView(view2, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage'", CircleImageView.class);
    ivUserHeaderImageRef = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rlBaseInfo, "field 'rlBaseInfo'", RelativeLayout.class);
    target.tvMineNick = Utils.findRequiredViewAsType(source, R.id.tvMineNick, "field 'tvMineNick'", TextView.class);
    target.ivUserGender = Utils.findRequiredViewAsType(source, R.id.ivUserGender, "field 'ivUserGender'", ImageView.class);
    // Both user-state SuperButtons are bound here as plain fields with no click handling. Showing
    // or hiding them is left to the activity.
    target.btnUserStateUnAuther = Utils.findRequiredViewAsType(source, R.id.btnUserStateUnAuther, "field 'btnUserStateUnAuther'", SuperButton.class);
    target.btnUserStateAlreadyAuther = Utils.findRequiredViewAsType(source, R.id.btnUserStateAlreadyAuther, "field 'btnUserStateAlreadyAuther'", SuperButton.class);
    target.tvUserCardInfo = Utils.findRequiredViewAsType(source, R.id.tvUserCardInfo, "field 'tvUserCardInfo'", TextView.class);
    // The layout id uses underscores (fl_user_tag) while the field is camel case. Keep the two in
    // step separately when renaming.
    target.flUserTag = Utils.findRequiredViewAsType(source, R.id.fl_user_tag, "field 'flUserTag'", FlowLayout.class);
    View view3 = Utils.findRequiredView(source, R.id.tvMineIntro, "field 'tvMineIntro' and method 'onViewClicked'");
    target.tvMineIntro = Utils.castView(view3, R.id.tvMineIntro, "field 'tvMineIntro'", TextView.class);
    tvMineIntroRef = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tvPraiseNum, "field 'tvPraiseNum'", TextView.class);
    View view4 = Utils.findRequiredView(source, R.id.tvConcernNum, "field 'tvConcernNum' and method 'onViewClicked'");
    target.tvConcernNum = Utils.castView(view4, R.id.tvConcernNum, "field 'tvConcernNum'", TextView.class);
    tvConcernNumRef = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.tvConcernMeNum, "field 'tvConcernMeNum' and method 'onViewClicked'");
    target.tvConcernMeNum = Utils.castView(view5, R.id.tvConcernMeNum, "field 'tvConcernMeNum'", TextView.class);
    tvConcernMeNumRef = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The indicator itself gets a click listener, so taps on it reach onViewClicked with this view
    // as the argument. This is in addition to whatever tab handling the indicator has.
    View view6 = Utils.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator' and method 'onViewClicked'");
    target.magicIndicator = Utils.castView(view6, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    magicIndicatorRef = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ViewPager also gets a click listener wired to the shared handler. It is cast to
    // ViewPager, so the layout must declare that class or a subclass.
    View view7 = Utils.findRequiredView(source, R.id.vp, "field 'vp' and method 'onViewClicked'");
    target.vp = Utils.castView(view7, R.id.vp, "field 'vp'", ViewPager.class);
    vpRef = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The attention-related buttons from here to view11 are each cast to Button and each report to
    // the same handler. Changing one of them to another widget class in the layout makes its cast
    // throw.
    View view8 = Utils.findRequiredView(source, R.id.btnAddAttention, "field 'btnAddAttention' and method 'onViewClicked'");
    target.btnAddAttention = Utils.castView(view8, R.id.btnAddAttention, "field 'btnAddAttention'", Button.class);
    btnAddAttentionRef = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view9 = Utils.findRequiredView(source, R.id.btnAlreadyAttention, "field 'btnAlreadyAttention' and method 'onViewClicked'");
    target.btnAlreadyAttention = Utils.castView(view9, R.id.btnAlreadyAttention, "field 'btnAlreadyAttention'", Button.class);
    btnAlreadyAttentionRef = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view10 = Utils.findRequiredView(source, R.id.btnEachOtherAttention, "field 'btnEachOtherAttention' and method 'onViewClicked'");
    target.btnEachOtherAttention = Utils.castView(view10, R.id.btnEachOtherAttention, "field 'btnEachOtherAttention'", Button.class);
    btnEachOtherAttentionRef = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view11 = Utils.findRequiredView(source, R.id.btnStartChat, "field 'btnStartChat' and method 'onViewClicked'");
    target.btnStartChat = Utils.castView(view11, R.id.btnStartChat, "field 'btnStartChat'", Button.class);
    btnStartChatRef = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three header views are plain lookups with no listener and no stored reference.
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.ivUserLogo, "field 'ivUserLogo'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tvUserPosition, "field 'tvUserPosition'", TextView.class);
    View view12 = Utils.findRequiredView(source, R.id.tvAddAttention, "field 'tvAddAttention' and method 'onViewClicked'");
    // Despite the tv prefix, this and the next few attention views are cast to Button. The layout
    // must use Button or a subclass, and the activity fields must accept a Button.
    target.tvAddAttention = Utils.castView(view12, R.id.tvAddAttention, "field 'tvAddAttention'", Button.class);
    tvAddAttentionRef = view12;
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view13 = Utils.findRequiredView(source, R.id.tvBackAttention, "field 'tvBackAttention' and method 'onViewClicked'");
    target.tvBackAttention = Utils.castView(view13, R.id.tvBackAttention, "field 'tvBackAttention'", Button.class);
    tvBackAttentionRef = view13;
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view14 = Utils.findRequiredView(source, R.id.btnBackAttention, "field 'btnBackAttention' and method 'onViewClicked'");
    target.btnBackAttention = Utils.castView(view14, R.id.btnBackAttention, "field 'btnBackAttention'", Button.class);
    btnBackAttentionRef = view14;
    view14.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view15 = Utils.findRequiredView(source, R.id.tvAlreadyAddAttention, "field 'tvAlreadyAddAttention' and method 'onViewClicked'");
    target.tvAlreadyAddAttention = Utils.castView(view15, R.id.tvAlreadyAddAttention, "field 'tvAlreadyAddAttention'", Button.class);
    tvAlreadyAddAttentionRef = view15;
    view15.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view16 = Utils.findRequiredView(source, R.id.tvEachOtherAttention, "field 'tvEachOtherAttention' and method 'onViewClicked'");
    target.tvEachOtherAttention = Utils.castView(view16, R.id.tvEachOtherAttention, "field 'tvEachOtherAttention'", Button.class);
    tvEachOtherAttentionRef = view16;
    view16.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share icon is the last ImageView with a listener. Like the others, its tap goes to
    // onViewClicked rather than to a dedicated method.
    View view17 = Utils.findRequiredView(source, R.id.ivPersonalShare, "field 'ivPersonalShare' and method 'onViewClicked'");
    target.ivPersonalShare = Utils.castView(view17, R.id.ivPersonalShare, "field 'ivPersonalShare'", ImageView.class);
    ivPersonalShareRef = view17;
    view17.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivKolMark is bound as a TextView while ivKolMark1 is an ImageView. Each cast must match the
    // widget declared for its id.
    target.ivKolMark = Utils.findRequiredViewAsType(source, R.id.ivKolMark, "field 'ivKolMark'", TextView.class);
    target.ivKolMark1 = Utils.findRequiredViewAsType(source, R.id.ivKolMark1, "field 'ivKolMark1'", ImageView.class);
    // R.id.rlAttention and R.id.rl_attention are separate ids. The first is only looked up, while
    // the second (next lookup) also gets a listener. Mixing them up would attach the tap to the
    // wrong container.
    target.rlAttention = Utils.findRequiredViewAsType(source, R.id.rlAttention, "field 'rlAttention'", RelativeLayout.class);
    View view18 = Utils.findRequiredView(source, R.id.rl_attention, "field 'rl_attention' and method 'onViewClicked'");
    target.rl_attention = Utils.castView(view18, R.id.rl_attention, "field 'rl_attention'", RelativeLayout.class);
    rl_attentionRef = view18;
    view18.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is rl_fans in lower case while the field is rl_Fans. The field-name string must match
    // the field, not the id, for failure messages to read correctly.
    View view19 = Utils.findRequiredView(source, R.id.rl_fans, "field 'rl_Fans' and method 'onViewClicked'");
    target.rl_Fans = Utils.castView(view19, R.id.rl_fans, "field 'rl_Fans'", RelativeLayout.class);
    rl_FansRef = view19;
    view19.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared at once while the rest of the method still has
    // the activity.
    PersonalCenterVisitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, the binding already counts as
    // unbound.
    this.target = null;

    // Nulling the fields stops the activity from holding views after its layout is gone. Any code
    // touching these fields after unbind() gets null.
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
    target.btnAddAttention = null;
    target.btnAlreadyAttention = null;
    target.btnEachOtherAttention = null;
    target.btnStartChat = null;
    target.ivUserLogo = null;
    target.tvUserName = null;
    target.tvUserPosition = null;
    target.tvAddAttention = null;
    target.tvBackAttention = null;
    target.btnBackAttention = null;
    target.tvAlreadyAddAttention = null;
    target.tvEachOtherAttention = null;
    target.ivPersonalShare = null;
    target.ivKolMark = null;
    target.ivKolMark1 = null;
    target.rlAttention = null;
    target.rl_attention = null;
    target.rl_Fans = null;

    // Each listener captured the activity, so detaching it releases that reference from views that
    // may outlive the activity. The stored references exist only for this step and are dropped
    // right after.
    ivPersonalCenterBgRef.setOnClickListener(null);
    ivPersonalCenterBgRef = null;
    ivUserHeaderImageRef.setOnClickListener(null);
    ivUserHeaderImageRef = null;
    tvMineIntroRef.setOnClickListener(null);
    tvMineIntroRef = null;
    tvConcernNumRef.setOnClickListener(null);
    tvConcernNumRef = null;
    tvConcernMeNumRef.setOnClickListener(null);
    tvConcernMeNumRef = null;
    magicIndicatorRef.setOnClickListener(null);
    magicIndicatorRef = null;
    vpRef.setOnClickListener(null);
    vpRef = null;
    btnAddAttentionRef.setOnClickListener(null);
    btnAddAttentionRef = null;
    btnAlreadyAttentionRef.setOnClickListener(null);
    btnAlreadyAttentionRef = null;
    btnEachOtherAttentionRef.setOnClickListener(null);
    btnEachOtherAttentionRef = null;
    btnStartChatRef.setOnClickListener(null);
    btnStartChatRef = null;
    tvAddAttentionRef.setOnClickListener(null);
    tvAddAttentionRef = null;
    tvBackAttentionRef.setOnClickListener(null);
    tvBackAttentionRef = null;
    btnBackAttentionRef.setOnClickListener(null);
    btnBackAttentionRef = null;
    tvAlreadyAddAttentionRef.setOnClickListener(null);
    tvAlreadyAddAttentionRef = null;
    tvEachOtherAttentionRef.setOnClickListener(null);
    tvEachOtherAttentionRef = null;
    ivPersonalShareRef.setOnClickListener(null);
    ivPersonalShareRef = null;
    rl_attentionRef.setOnClickListener(null);
    rl_attentionRef = null;
    // The last clickable view is detached, and the binding then holds no views and no activity.
    rl_FansRef.setOnClickListener(null);
    rl_FansRef = null;
  }
}
