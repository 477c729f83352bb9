/*
 * Connects GlobalSearchResultActivity's view fields to views found by id under a root view, and
 * routes clicks on the back, clear-history and search views to the activity's onViewClicked. The
 * constructor looks up every view and fails if an id is missing or has the wrong type. unbind
 * reverses this by nulling the activity's fields and detaching the three click listeners. The
 * three clickable views are also kept in this object's own fields, so unbind can still reach them
 * after the activity's fields are cleared.
 */
package com.mimenia.network.globalsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GlobalSearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public GlobalSearchResultActivity_ViewBinding(GlobalSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalSearchResultActivity_ViewBinding(final GlobalSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a checked cast to the field's type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvClearHistory, "field 'tvClearHistory' and method 'onViewClicked'");
    target.tvClearHistory = Utils.castView(view, R.id.tvClearHistory, "field 'tvClearHistory'", TextView.class);
    viewTvClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlowLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.tvsay = Utils.findRequiredViewAsType(source, R.id.tvsay, "field 'tvsay'", TextView.class);
    target.flSay = Utils.findRequiredViewAsType(source, R.id.fl_say, "field 'flSay'", FlowLayout.class);
    target.rlSay = Utils.findRequiredViewAsType(source, R.id.rl_say, "field 'rlSay'", RelativeLayout.class);
    target.tvhotdoor = Utils.findRequiredViewAsType(source, R.id.tvhotdoor, "field 'tvhotdoor'", TextView.class);
    target.flHotdoor = Utils.findRequiredViewAsType(source, R.id.fl_hotdoor, "field 'flHotdoor'", FlowLayout.class);
    target.rlHotdoor = Utils.findRequiredViewAsType(source, R.id.rl_hotdoor, "field 'rlHotdoor'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'viewSearch'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFindSearch = Utils.findRequiredViewAsType(source, R.id.ll_find_search, "field 'llFindSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalSearchResultActivity target = this.target;
    // target is nulled on the first call, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.back = null;
    target.iv = null;
    target.magicIndicator = null;
    target.vp = null;
    target.tvClearHistory = null;
    target.fl = null;
    target.rlHistory = null;
    target.tvsay = null;
    target.flSay = null;
    target.rlSay = null;
    target.tvhotdoor = null;
    target.flHotdoor = null;
    target.rlHotdoor = null;
    target.view = null;
    target.viewSearch = null;
    target.rlContent = null;
    target.query = null;
    target.tvSearch = null;
    target.llFindSearch = null;

    // Listeners are removed through the kept views, because the activity's fields were nulled
    // above and the listeners still reference the target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvClearHistory.setOnClickListener(null);
    viewTvClearHistory = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }

  private GlobalSearchResultActivity target;

  private View viewBack;
  private View viewTvClearHistory;
  private View viewTvSearch;
}
