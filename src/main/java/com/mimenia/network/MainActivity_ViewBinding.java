/*
 * Binds MainActivity's fields to views from a source view, by default the window's decor view. Ten
 * views are looked up by id and cast to their field types, and eight LinearLayout rows also get a
 * DebouncingOnClickListener that calls target.onViewClicked with the clicked view. Every row
 * shares that one handler, so it has to tell rows apart by the view's id. The views that carry
 * listeners are also kept in private fields, so unbind can null the activity's fields and then
 * detach each listener; unbind may run only once.
 */
package com.mimenia.network;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each of these eight fields keeps one clicked row after binding, the only reference unbind can
   * use to remove its listener once the activity's fields are nulled.
   */
  private View view2131231678;

  private View view2131231684;

  private View view2131231704;

  private View view2131231690;

  private View view2131231677;

  private View view2131231679;

  private View view2131231696;

  private View view2131231703;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same view is both stored in the field and given the
    // click listener; the message names both, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_account_safe, "field 'llAccountSafe' and method 'onViewClicked'");
    target.llAccountSafe = Utils.castView(view, R.id.ll_account_safe, "field 'llAccountSafe'", LinearLayout.class);
    view2131231678 = view;
    // The anonymous listener captures target, so the activity stays reachable from the view until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode' and method 'onViewClicked'");
    target.llCode = Utils.castView(view, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view2131231684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onViewClicked'");
    target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    view2131231704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback_help, "field 'llFeedbackHelp' and method 'onViewClicked'");
    target.llFeedbackHelp = Utils.castView(view, R.id.ll_feedback_help, "field 'llFeedbackHelp'", LinearLayout.class);
    view2131231690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    view2131231677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_wallet, "field 'llAccountWallet' and method 'onViewClicked'");
    target.llAccountWallet = Utils.castView(view, R.id.ll_account_wallet, "field 'llAccountWallet'", LinearLayout.class);
    view2131231679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    view2131231696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The navigation bar and the drawer layout are bound without click listeners.
    target.mNavigitionBar = Utils.findRequiredViewAsType(source, R.id.mNavigitionBar, "field 'mNavigitionBar'", EasyNavigationBar.class);
    view = Utils.findRequiredView(source, R.id.ll_privacy_setting, "field 'llPrivacySetting' and method 'onViewClicked'");
    target.llPrivacySetting = Utils.castView(view, R.id.ll_privacy_setting, "field 'llPrivacySetting'", LinearLayout.class);
    view2131231703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these before detaching listeners is fine because the listener-bearing views are
    // still held in this object's own fields.
    target.llAccountSafe = null;
    target.llCode = null;
    target.llRecommend = null;
    target.llFeedbackHelp = null;
    target.llAbout = null;
    target.llAccountWallet = null;
    target.llLogout = null;
    target.mNavigitionBar = null;
    target.llPrivacySetting = null;
    target.dl = null;

    // Removing each listener drops the view's hold on the activity; the stored view reference is
    // then nulled too.
    view2131231678.setOnClickListener(null);
    view2131231678 = null;
    view2131231684.setOnClickListener(null);
    view2131231684 = null;
    view2131231704.setOnClickListener(null);
    view2131231704 = null;
    view2131231690.setOnClickListener(null);
    view2131231690 = null;
    view2131231677.setOnClickListener(null);
    view2131231677 = null;
    view2131231679.setOnClickListener(null);
    view2131231679 = null;
    view2131231696.setOnClickListener(null);
    view2131231696 = null;
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
  }
}
