/*
 * Looks up each view SearchFindActivity needs in a source view and assigns it to the activity's
 * field. Four clickable rows get listeners that forward to onViewClicked. The one-argument
 * constructor searches the window's decor view. unbind reverses everything: it nulls the
 * activity's fields and detaches the four listeners through the views kept in this object's own
 * fields.
 */
package com.mimenia.network.searchFind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.mimenia.network.R;

public class SearchFindActivity_ViewBinding implements Unbinder {
  private SearchFindActivity target;

  /**
   * These clickable views are kept here because unbind clears the activity's fields before it
   * detaches the listeners.
   */
  private View tvCancelView;
  private View llSearchCompanyView;
  private View llSearchProductView;
  private View llSearchDynamicView;

  public SearchFindActivity_ViewBinding(SearchFindActivity target) {
    // Searches the whole window hierarchy, so the layout must already be set on the activity when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFindActivity_ViewBinding(final SearchFindActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type; the description
    // string names the field in that error.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    View view;
    // Views that have both a field and a click method are found once, cast separately, stored, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a rapid double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFindSearch = Utils.findRequiredViewAsType(source, R.id.ll_find_search, "field 'llFindSearch'", LinearLayout.class);
    target.tvSearchWord = Utils.findRequiredViewAsType(source, R.id.tvSearchWord, "field 'tvSearchWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_company, "field 'llSearchCompany' and method 'onViewClicked'");
    target.llSearchCompany = Utils.castView(view, R.id.ll_search_company, "field 'llSearchCompany'", LinearLayout.class);
    llSearchCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchWord2 = Utils.findRequiredViewAsType(source, R.id.tvSearchWord2, "field 'tvSearchWord2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_product, "field 'llSearchProduct' and method 'onViewClicked'");
    target.llSearchProduct = Utils.castView(view, R.id.ll_search_product, "field 'llSearchProduct'", LinearLayout.class);
    llSearchProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchWord3 = Utils.findRequiredViewAsType(source, R.id.tvSearchWord3, "field 'tvSearchWord3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_dynamic, "field 'llSearchDynamic' and method 'onViewClicked'");
    target.llSearchDynamic = Utils.castView(view, R.id.ll_search_dynamic, "field 'llSearchDynamic'", LinearLayout.class);
    llSearchDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_history = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rl_history'", RelativeLayout.class);
    target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
    target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tvClearHistory, "field 'tvClearHistory'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    SearchFindActivity target = this.target;
    // Clearing target first makes a second unbind call fail here with IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so the activity must not touch them once
    // unbind has run.
    target.query = null;
    target.searchClear = null;
    target.tvCancel = null;
    target.llFindSearch = null;
    target.tvSearchWord = null;
    target.llSearchCompany = null;
    target.tvSearchWord2 = null;
    target.llSearchProduct = null;
    target.tvSearchWord3 = null;
    target.llSearchDynamic = null;
    target.rl_history = null;
    target.llSearchType = null;
    target.tvClearHistory = null;
    target.fl = null;

    // Detaches the forwarding listeners so the views no longer call into the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llSearchCompanyView.setOnClickListener(null);
    llSearchCompanyView = null;
    llSearchProductView.setOnClickListener(null);
    llSearchProductView = null;
    llSearchDynamicView.setOnClickListener(null);
    llSearchDynamicView = null;
  }
}
