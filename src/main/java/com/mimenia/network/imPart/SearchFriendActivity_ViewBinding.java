/*
 * Binds SearchFriendActivity's search box, clear button, result list and status views to its
 * fields. Taps on tvCancel and tvSearchPhone both go to onViewClicked, which tells them apart by
 * view id. The one-argument constructor searches the activity's decor view. unbind clears the
 * eight fields and detaches both click listeners, and it can run only once.
 */
package com.mimenia.network.imPart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class SearchFriendActivity_ViewBinding implements Unbinder {
  private SearchFriendActivity target;

  private View tvCancelClickView;

  private View tvSearchPhoneClickView;

  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view has another type, so the layout
   * must contain all eight ids.
   */
  public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
    this.target = target;

    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // Each clickable view is kept in its own field so unbind can reach it, because the local view
    // is reused for tvSearchPhone below.
    tvCancelClickView = view;
    // ButterKnife's debouncing listener ignores further taps until the main thread has handled the
    // first one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmptyUser = Utils.findRequiredViewAsType(source, R.id.ll_empty_user, "field 'llEmptyUser'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_phone, "field 'tvSearchPhone' and method 'onViewClicked'");
    target.tvSearchPhone = Utils.castView(view, R.id.tv_search_phone, "field 'tvSearchPhone'", TextView.class);
    tvSearchPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.tvMyFriend = Utils.findRequiredViewAsType(source, R.id.tvMyFriend, "field 'tvMyFriend'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFriendActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.searchClear = null;
    target.rlSearch = null;
    target.tvCancel = null;
    target.llEmptyUser = null;
    target.tvSearchPhone = null;
    target.rvSearchResult = null;
    target.tvMyFriend = null;

    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    tvSearchPhoneClickView.setOnClickListener(null);
    tvSearchPhoneClickView = null;
  }
}
