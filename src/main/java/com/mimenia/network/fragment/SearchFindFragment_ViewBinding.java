/*
 * Connects SearchFindFragment's views to its fields and routes taps on the sign-in and search
 * icons to onViewClicked. The constructor looks up each view by id in source and throws at once if
 * one is missing or has the wrong type. unbind undoes all of this and may run only once.
 */
package com.mimenia.network.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchFindFragment_ViewBinding implements Unbinder {
  private SearchFindFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View viewivSignIn;

  private View viewivSearchBtn;

  public SearchFindFragment_ViewBinding(final SearchFindFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ivSignIn, "field 'ivSignIn' and method 'onViewClicked'");
    target.ivSignIn = Utils.castView(view, R.id.ivSignIn, "field 'ivSignIn'", ImageView.class);
    viewivSignIn = view;
    // The debouncing listener ignores a tap that follows too closely after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both icons call the same handler, which has to tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.ivSignRedPoint = Utils.findRequiredViewAsType(source, R.id.ivSignRedPoint, "field 'ivSignRedPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivSearchBtn, "field 'ivSearchBtn' and method 'onViewClicked'");
    target.ivSearchBtn = Utils.castView(view, R.id.ivSearchBtn, "field 'ivSearchBtn'", ImageView.class);
    viewivSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchFindFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after they are unbound.
    target.ivSignIn = null;
    target.ivSignRedPoint = null;
    target.ivSearchBtn = null;
    target.magicIndicator = null;
    target.vp = null;

    // Removing the listeners drops the views' references back to the fragment through the click
    // handlers.
    viewivSignIn.setOnClickListener(null);
    viewivSignIn = null;

    viewivSearchBtn.setOnClickListener(null);
    viewivSearchBtn = null;
  }
}
