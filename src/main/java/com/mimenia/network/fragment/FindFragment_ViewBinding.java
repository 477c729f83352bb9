/*
 * Connects FindFragment's view fields to the inflated layout and routes taps on four views to
 * onViewClicked. The constructor looks up each required view by id and casts it to the field's
 * type. For the clickable views it also keeps its own reference, so unbind can detach their
 * listeners later. unbind nulls the fragment's fields and listeners, and it works only once.
 */
package com.mimenia.network.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.mimenia.network.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings are already cleared.
   */
  private FindFragment target;

  /**
   * These references are kept apart from the fragment's fields so the listeners can still be
   * removed after those fields are nulled.
   */
  private View searchIconView;

  private View searchBarView;

  private View createCircleView;

  private View lookMoreView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivCircleSearch, "field 'ivCircleSearch' and method 'onViewClicked'");
    target.ivCircleSearch = Utils.castView(view, R.id.ivCircleSearch, "field 'ivCircleSearch'", ImageView.class);
    searchIconView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the current click
    // has finished dispatching, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSearch, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    searchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCreateCircle, "field 'ivCreateCircle' and method 'onViewClicked'");
    target.ivCreateCircle = Utils.castView(view, R.id.ivCreateCircle, "field 'ivCreateCircle'", ImageView.class);
    createCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are looked up and cast in one call, and no reference is
    // kept for them.
    target.circleBanner = Utils.findRequiredViewAsType(source, R.id.circle_banner, "field 'circleBanner'", XBanner.class);
    target.rvHotTopic = Utils.findRequiredViewAsType(source, R.id.rvHotTopic, "field 'rvHotTopic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvLookMoreTopic, "field 'tvLookMoreTopic' and method 'onViewClicked'");
    target.tvLookMoreTopic = Utils.castView(view, R.id.tvLookMoreTopic, "field 'tvLookMoreTopic'", TextView.class);
    lookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llHotTopic = Utils.findRequiredViewAsType(source, R.id.llHotTopic, "field 'llHotTopic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind fails here instead of nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCircleSearch = null;
    target.rlSearch = null;
    target.ivCreateCircle = null;
    target.circleBanner = null;
    target.rvHotTopic = null;
    target.tvLookMoreTopic = null;
    target.collapsingToolbarLayout = null;
    target.magicIndicator = null;
    target.appbarLayout = null;
    target.vp = null;
    target.llHotTopic = null;

    // The listeners are detached through the kept references, because the fragment's fields were
    // nulled just above.
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    searchBarView.setOnClickListener(null);
    searchBarView = null;
    createCircleView.setOnClickListener(null);
    createCircleView = null;
    lookMoreView.setOnClickListener(null);
    lookMoreView = null;
  }
}
