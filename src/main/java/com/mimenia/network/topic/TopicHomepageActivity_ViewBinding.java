/*
 * Connects TopicHomepageActivity's view fields and its click handler to the inflated layout, and
 * detaches them again. The constructor looks up each view by id in the source view, by default the
 * window's decor view, and casts it to the field's type. It wires the sponsor, back and join views
 * to onViewClicked through DebouncingOnClickListener. Those three views are also kept here so
 * unbind can clear their listeners. unbind nulls every field and may run only once.
 */
package com.mimenia.network.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lingkai.library.vote.VoteView;
import com.mimenia.network.R;
import com.mimenia.network.view.ExpandTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicHomepageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  private TopicHomepageActivity target;

  /**
   * Holds the sponsor view so unbind can remove its listener.
   */
  private View view2131232807;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131231385;

  /**
   * Holds the join view so unbind can remove its listener.
   */
  private View view2131231650;

  @UiThread
  public TopicHomepageActivity_ViewBinding(TopicHomepageActivity target) {
    // Convenience form that searches the activity's whole window for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicHomepageActivity_ViewBinding(final TopicHomepageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.ivTopicBg = Utils.findRequiredViewAsType(source, R.id.ivTopicBg, "field 'ivTopicBg'", ImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.tvDiscussNum = Utils.findRequiredViewAsType(source, R.id.tvDiscussNum, "field 'tvDiscussNum'", TextView.class);
    target.ivTopicLogo = Utils.findRequiredViewAsType(source, R.id.ivTopicLogo, "field 'ivTopicLogo'", ImageView.class);
    // Views that also take a click handler are first found as a plain View and then cast, so the
    // same reference can be stored in the field, kept here and given a listener.
    view = Utils.findRequiredView(source, R.id.tvTopicSponsor, "field 'tvTopicSponsor' and method 'onViewClicked'");
    target.tvTopicSponsor = Utils.castView(view, R.id.tvTopicSponsor, "field 'tvTopicSponsor'", TextView.class);
    view2131232807 = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopicInfo = Utils.findRequiredViewAsType(source, R.id.rlTopicInfo, "field 'rlTopicInfo'", RelativeLayout.class);
    target.tvTopicIntro = Utils.findRequiredViewAsType(source, R.id.tvTopicIntro, "field 'tvTopicIntro'", ExpandTextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131231385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopicTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle2, "field 'tvTopicTitle2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.ivUserLogo, "field 'ivUserLogo'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.llJoinTopic, "field 'llJoinTopic' and method 'onViewClicked'");
    target.llJoinTopic = Utils.castView(view, R.id.llJoinTopic, "field 'llJoinTopic'", LinearLayout.class);
    view2131231650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVoteName = Utils.findRequiredViewAsType(source, R.id.tvVoteName, "field 'tvVoteName'", TextView.class);
    target.voteView = Utils.findRequiredViewAsType(source, R.id.vote_view, "field 'voteView'", VoteView.class);
    target.tvParticipationNum = Utils.findRequiredViewAsType(source, R.id.tvParticipationNum, "field 'tvParticipationNum'", TextView.class);
    target.rvFinishTime = Utils.findRequiredViewAsType(source, R.id.rvFinishTime, "field 'rvFinishTime'", TextView.class);
    target.rlVoteInfo = Utils.findRequiredViewAsType(source, R.id.rlVoteInfo, "field 'rlVoteInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicHomepageActivity target = this.target;
    // Fails fast on a second unbind instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopicBg = null;
    target.tvTopicTitle = null;
    target.tvDiscussNum = null;
    target.ivTopicLogo = null;
    target.tvTopicSponsor = null;
    target.rlTopicInfo = null;
    target.tvTopicIntro = null;
    target.ivBack = null;
    target.tvTopicTitle2 = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.magicIndicator = null;
    target.appbarLayout = null;
    target.vp = null;
    target.ivUserLogo = null;
    target.llJoinTopic = null;
    target.tvVoteName = null;
    target.voteView = null;
    target.tvParticipationNum = null;
    target.rvFinishTime = null;
    target.rlVoteInfo = null;

    // The listeners are removed so these views no longer call into the activity after unbinding.
    view2131232807.setOnClickListener(null);
    view2131232807 = null;
    view2131231385.setOnClickListener(null);
    view2131231385 = null;
    view2131231650.setOnClickListener(null);
    view2131231650 = null;
  }
}
