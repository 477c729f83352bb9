/*
 * Binds a search screen's back button, clear button, query box, search bar, tab indicator and
 * ViewPager into the activity, and hooks the back button to onViewClicked(). The one-argument
 * constructor binds against the window's decor view, so the content view must already be set, or
 * the required lookups throw. unbind nulls the six fields, detaches the back listener, and throws
 * when called twice.
 */
package com.mimenia.network.searchFind;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchFindResultActivity_ViewBinding implements Unbinder {
  private SearchFindResultActivity target;

  private View viewivback;

  /**
   * Uses the decor view as root so ids anywhere in the activity's window can be found.
   */
  public SearchFindResultActivity_ViewBinding(SearchFindResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchFindResultActivity_ViewBinding(final SearchFindResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewivback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked is called, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    // searchClear and query get no listeners here; any click or text handling for them has to be
    // set up by the activity itself.
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.llFindSearch = Utils.findRequiredViewAsType(source, R.id.ll_find_search, "field 'llFindSearch'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchFindResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.searchClear = null;
    target.query = null;
    target.llFindSearch = null;
    target.magicIndicator = null;
    target.vp = null;

    viewivback.setOnClickListener(null);
    viewivback = null;
  }
}
