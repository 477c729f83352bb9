/*
 * Fills twenty-one CircleHomePageActivity view fields from a root view and attaches a debounced
 * listener to six of them, each forwarding the tapped view to the same onViewClicked(View).
 * Because one handler serves all six, the passed view is what tells them apart. The six clickable
 * views are also kept in this class's own fields, so unbind can detach their listeners after
 * nulling the activity's fields; unbind may be called only once.
 */
package com.mimenia.network.circlePart;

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
import com.mimenia.network.R;
import com.nex3z.flowlayout.FlowLayout;
import com.youth.banner.Banner;
import de.hdodenhof.circleimageview.CircleImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class CircleHomePageActivity_ViewBinding implements Unbinder {
  private CircleHomePageActivity target;

  /**
   * View references for the six click targets; each is set in the constructor and read by unbind,
   * which needs them to clear listeners.
   */
  private View viewbtnEditCircle;

  private View viewbtnExitCircle;

  private View viewivEditBanner;

  private View viewivCircleLogo;

  private View viewtvCircleIntro;

  private View viewbtnAddCircle;

  public CircleHomePageActivity_ViewBinding(CircleHomePageActivity target) {
    // Roots the lookups at the decor view, so the activity's content view must be in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CircleHomePageActivity_ViewBinding(final CircleHomePageActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw lookup result, which is then cast, stored
    // in the target field and copied into the matching view field.
    View view;
    // ivBack is bound but gets no listener here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnEditCircle, "field 'btnEditCircle' and method 'onViewClicked'");
    target.btnEditCircle = Utils.castView(view, R.id.btnEditCircle, "field 'btnEditCircle'", Button.class);
    viewbtnEditCircle = view;
    // Every click handler below repeats this pattern; ButterKnife's debounce flag is static, so a
    // tap on one clickable view briefly blocks taps on all the others too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnExitCircle, "field 'btnExitCircle' and method 'onViewClicked'");
    target.btnExitCircle = Utils.castView(view, R.id.btnExitCircle, "field 'btnExitCircle'", Button.class);
    viewbtnExitCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Of banner, ivPlayVideo and ivEditBanner, only ivEditBanner gets a listener.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivPlayVideo = Utils.findRequiredViewAsType(source, R.id.ivPlayVideo, "field 'ivPlayVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivEditBanner, "field 'ivEditBanner' and method 'onViewClicked'");
    target.ivEditBanner = Utils.castView(view, R.id.ivEditBanner, "field 'ivEditBanner'", ImageView.class);
    viewivEditBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The collapsing toolbar and app bar are only bound; no behaviour is set on them here.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCircleLogo, "field 'ivCircleLogo' and method 'onViewClicked'");
    target.ivCircleLogo = Utils.castView(view, R.id.ivCircleLogo, "field 'ivCircleLogo'", CircleImageView.class);
    viewivCircleLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
    target.tvCircleSlogan = Utils.findRequiredViewAsType(source, R.id.tvCircleSlogan, "field 'tvCircleSlogan'", TextView.class);
    target.ivCircleAuthMark = Utils.findRequiredViewAsType(source, R.id.ivCircleAuthMark, "field 'ivCircleAuthMark'", ImageView.class);
    // tvCircleIntro is a TextView that still routes taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvCircleIntro, "field 'tvCircleIntro' and method 'onViewClicked'");
    target.tvCircleIntro = Utils.castView(view, R.id.tvCircleIntro, "field 'tvCircleIntro'", TextView.class);
    viewtvCircleIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flUserTag = Utils.findRequiredViewAsType(source, R.id.flUserTag, "field 'flUserTag'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAddCircle, "field 'btnAddCircle' and method 'onViewClicked'");
    target.btnAddCircle = Utils.castView(view, R.id.btnAddCircle, "field 'btnAddCircle'", Button.class);
    viewbtnAddCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnAddCircleApplying is bound without a listener, unlike btnAddCircle, so this class gives
    // it no tap handling.
    target.btnAddCircleApplying = Utils.findRequiredViewAsType(source, R.id.btnAddCircleApplying, "field 'btnAddCircleApplying'", Button.class);
    target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rlBaseInfo, "field 'rlBaseInfo'", RelativeLayout.class);
    // The indicator and pager are bound separately; this class does not link them.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CircleHomePageActivity target = this.target;
    // Throws on a second call, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first; the listeners are detached afterwards through this class's
    // own view references, which stay valid after the target fields are gone.
    target.ivBack = null;
    target.btnEditCircle = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.btnExitCircle = null;
    target.banner = null;
    target.ivPlayVideo = null;
    target.ivEditBanner = null;
    target.collapsingToolbarLayout = null;
    target.appbarLayout = null;
    target.ivCircleLogo = null;
    target.tvCircleName = null;
    target.tvCircleSlogan = null;
    target.ivCircleAuthMark = null;
    target.tvCircleIntro = null;
    target.flUserTag = null;
    target.btnAddCircle = null;
    target.btnAddCircleApplying = null;
    target.rlBaseInfo = null;
    target.magicIndicator = null;
    target.vp = null;

    // Each clickable view gets a null listener, so it no longer holds the anonymous listener and,
    // through it, the activity.
    viewbtnEditCircle.setOnClickListener(null);
    viewbtnEditCircle = null;

    viewbtnExitCircle.setOnClickListener(null);
    viewbtnExitCircle = null;

    viewivEditBanner.setOnClickListener(null);
    viewivEditBanner = null;

    viewivCircleLogo.setOnClickListener(null);
    viewivCircleLogo = null;

    viewtvCircleIntro.setOnClickListener(null);
    viewtvCircleIntro = null;

    viewbtnAddCircle.setOnClickListener(null);
    viewbtnAddCircle = null;
  }
}
