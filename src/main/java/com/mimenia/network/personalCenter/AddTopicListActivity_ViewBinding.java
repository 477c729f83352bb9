/*
 * Connects an AddTopicListActivity to its layout. The constructor finds each required view by id
 * under a root view and stores it in the activity's fields, then sends clicks on the no-topic row
 * to the activity's onViewClicked. unbind clears those fields and removes the listener, and it can
 * run only once per binding.
 */
package com.mimenia.network.personalCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;

public class AddTopicListActivity_ViewBinding implements Unbinder {
  private AddTopicListActivity target;

  /**
   * Kept so that unbind removes the click listener from the same view it was set on.
   */
  private View rlNotopicView;

  @UiThread
  public AddTopicListActivity_ViewBinding(AddTopicListActivity target) {
    // The window's decor view is the root, so any view in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTopicListActivity_ViewBinding(final AddTopicListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", ClearEditText.class);
    target.tvNotopic = Utils.findRequiredViewAsType(source, R.id.tv_notopic, "field 'tvNotopic'", TextView.class);
    View view;
    // Found as a plain View first so that one instance can both fill the field and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_notopic, "field 'rlNotopic' and method 'onViewClicked'");
    target.rlNotopic = Utils.castView(view, R.id.rl_notopic, "field 'rlNotopic'", RelativeLayout.class);
    rlNotopicView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread resets it, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.smSearch = Utils.findRequiredViewAsType(source, R.id.sm_search, "field 'smSearch'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTopicListActivity target = this.target;
    // target is cleared first, so a second unbind fails here and never touches the fields of a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.query = null;
    target.tvNotopic = null;
    target.rlNotopic = null;
    target.rv = null;
    target.sm = null;
    target.rvSearch = null;
    target.smSearch = null;

    rlNotopicView.setOnClickListener(null);
    rlNotopicView = null;
  }
}
