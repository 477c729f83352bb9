/*
 * Binds thirty-six view fields of PayCircleIntroduceActivity by resource id. It also wires four of
 * them, the circle-master avatar, the share icon and both join buttons, to the activity's single
 * onViewClicked method. The four clickable views are also kept in this object's own fields, so
 * unbind can remove their listeners after it has nulled the activity's fields. All four share one
 * handler, so onViewClicked has to tell them apart by the view it receives.
 */
package com.mimenia.network.circlePart;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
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
import com.mimenia.network.view.ExpandTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PayCircleIntroduceActivity_ViewBinding implements Unbinder {
  private PayCircleIntroduceActivity target;

  /**
   * Each of these four fields holds the raw view found for a clickable id, separate from the
   * activity's field, so unbind can still reach it after that field is set to null.
   */
  private View viewIvCircleMaster;

  private View viewIvCircleShare;

  private View viewBtnJoinNew;

  private View viewBtnJoinNew2;

  public PayCircleIntroduceActivity_ViewBinding(PayCircleIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it directly; they go on calling
   * the activity until unbind removes them.
   */
  public PayCircleIntroduceActivity_ViewBinding(final PayCircleIntroduceActivity target,
      View source) {
    this.target = target;

    // This variable is reused for each clickable lookup: findRequiredView returns a plain View,
    // which is then cast into the activity field and also kept for listener removal.
    View view;
    // Every lookup is required: a missing id or a view of another class throws, naming the quoted
    // field, so the layout must contain all thirty-six views.
    target.ivCircleLogo2 = Utils.findRequiredViewAsType(source, R.id.ivCircleLogo2, "field 'ivCircleLogo2'", ImageView.class);
    target.tvCircleName2 = Utils.findRequiredViewAsType(source, R.id.tvCircleName2, "field 'tvCircleName2'", TextView.class);
    // Here the field name differs from the id (fl_user_tag becomes flUserTag), as with
    // collapsing_toolbar_layout and magic_indicator below. Renaming such an id means changing the
    // id passed here.
    target.flUserTag = Utils.findRequiredViewAsType(source, R.id.fl_user_tag, "field 'flUserTag'", FlowLayout.class);
    target.tvRecentUpdate = Utils.findRequiredViewAsType(source, R.id.tvRecentUpdate, "field 'tvRecentUpdate'", TextView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tvMemberCount, "field 'tvMemberCount'", TextView.class);
    target.tvDynamicCount = Utils.findRequiredViewAsType(source, R.id.tvDynamicCount, "field 'tvDynamicCount'", TextView.class);
    target.tvCircleIntro = Utils.findRequiredViewAsType(source, R.id.tvCircleIntro, "field 'tvCircleIntro'", ExpandTextView.class);
    view = Utils.findRequiredView(source, R.id.ivCircleMaster, "field 'ivCircleMaster' and method 'onViewClicked'");
    target.ivCircleMaster = Utils.castView(view, R.id.ivCircleMaster, "field 'ivCircleMaster'", CircleImageView.class);
    viewIvCircleMaster = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one, so rapid taps don't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can branch on its id; the same call is made for
        // all four views.
        target.onViewClicked(p0);
      }
    });
    target.tvCircleMasterNickName = Utils.findRequiredViewAsType(source, R.id.tvCircleMasterNickName, "field 'tvCircleMasterNickName'", TextView.class);
    target.tvPayIntroduce = Utils.findRequiredViewAsType(source, R.id.tvPayIntroduce, "field 'tvPayIntroduce'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivCircleLogo = Utils.findRequiredViewAsType(source, R.id.ivCircleLogo, "field 'ivCircleLogo'", ImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
    target.tvCircleSlogan = Utils.findRequiredViewAsType(source, R.id.tvCircleSlogan, "field 'tvCircleSlogan'", TextView.class);
    target.llCircleIntro = Utils.findRequiredViewAsType(source, R.id.llCircleIntro, "field 'llCircleIntro'", LinearLayout.class);
    target.tvAddCircle = Utils.findRequiredViewAsType(source, R.id.tvAddCircle, "field 'tvAddCircle'", Button.class);
    target.tvAlreadyAddCircle = Utils.findRequiredViewAsType(source, R.id.tvAlreadyAddCircle, "field 'tvAlreadyAddCircle'", Button.class);
    target.tvApplyingAddCircle = Utils.findRequiredViewAsType(source, R.id.tvApplyingAddCircle, "field 'tvApplyingAddCircle'", Button.class);
    // The share icon follows the same steps as the avatar: find the view, cast it into the field,
    // keep it, and attach the debounced listener.
    view = Utils.findRequiredView(source, R.id.ivCircleShare, "field 'ivCircleShare' and method 'onViewClicked'");
    target.ivCircleShare = Utils.castView(view, R.id.ivCircleShare, "field 'ivCircleShare'", ImageView.class);
    viewIvCircleShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvCirclePrice = Utils.findRequiredViewAsType(source, R.id.tvCirclePrice, "field 'tvCirclePrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvPriceUnit, "field 'tvPriceUnit'", TextView.class);
    // btnJoinNew and btnJoinNew2 are separate views that both reach onViewClicked; which of them
    // is on screen is left to the activity.
    view = Utils.findRequiredView(source, R.id.btnJoinNew, "field 'btnJoinNew' and method 'onViewClicked'");
    target.btnJoinNew = Utils.castView(view, R.id.btnJoinNew, "field 'btnJoinNew'", Button.class);
    viewBtnJoinNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCirclePrice = Utils.findRequiredViewAsType(source, R.id.llCirclePrice, "field 'llCirclePrice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnJoinNew2, "field 'btnJoinNew2' and method 'onViewClicked'");
    target.btnJoinNew2 = Utils.castView(view, R.id.btnJoinNew2, "field 'btnJoinNew2'", Button.class);
    viewBtnJoinNew2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups only fill fields, and these views get no listener from this class.
    target.llCircleAdd = Utils.findRequiredViewAsType(source, R.id.llCircleAdd, "field 'llCircleAdd'", RelativeLayout.class);
    target.ivBrandMark = Utils.findRequiredViewAsType(source, R.id.ivBrandMark, "field 'ivBrandMark'", ImageView.class);
    target.ivOfficialMark = Utils.findRequiredViewAsType(source, R.id.ivOfficialMark, "field 'ivOfficialMark'", ImageView.class);
    target.ivPayMark = Utils.findRequiredViewAsType(source, R.id.ivPayMark, "field 'ivPayMark'", ImageView.class);
    target.ivBrandMark2 = Utils.findRequiredViewAsType(source, R.id.ivBrandMark2, "field 'ivBrandMark2'", ImageView.class);
    target.ivOfficialMark2 = Utils.findRequiredViewAsType(source, R.id.ivOfficialMark2, "field 'ivOfficialMark2'", ImageView.class);
    target.ivPayMark2 = Utils.findRequiredViewAsType(source, R.id.ivPayMark2, "field 'ivPayMark2'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayCircleIntroduceActivity target = this.target;
    // A second unbind throws here because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields from the activity sees null.
    target.ivCircleLogo2 = null;
    target.tvCircleName2 = null;
    target.flUserTag = null;
    target.tvRecentUpdate = null;
    target.tvMemberCount = null;
    target.tvDynamicCount = null;
    target.tvCircleIntro = null;
    target.ivCircleMaster = null;
    target.tvCircleMasterNickName = null;
    target.tvPayIntroduce = null;
    target.ivBack = null;
    target.ivCircleLogo = null;
    target.tvCircleName = null;
    target.tvCircleSlogan = null;
    target.llCircleIntro = null;
    target.tvAddCircle = null;
    target.tvAlreadyAddCircle = null;
    target.tvApplyingAddCircle = null;
    target.ivCircleShare = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.magicIndicator = null;
    target.appbarLayout = null;
    target.vp = null;
    target.tvCirclePrice = null;
    target.tvPriceUnit = null;
    target.btnJoinNew = null;
    target.llCirclePrice = null;
    target.btnJoinNew2 = null;
    target.llCircleAdd = null;
    target.ivBrandMark = null;
    target.ivOfficialMark = null;
    target.ivPayMark = null;
    target.ivBrandMark2 = null;
    target.ivOfficialMark2 = null;
    target.ivPayMark2 = null;

    // Listeners are removed through the saved views because the activity fields were nulled above.
    // Without this, a click after unbind would still call target.onViewClicked.
    viewIvCircleMaster.setOnClickListener(null);
    viewIvCircleMaster = null;
    viewIvCircleShare.setOnClickListener(null);
    viewIvCircleShare = null;
    viewBtnJoinNew.setOnClickListener(null);
    viewBtnJoinNew = null;
    viewBtnJoinNew2.setOnClickListener(null);
    viewBtnJoinNew2 = null;
  }
}
