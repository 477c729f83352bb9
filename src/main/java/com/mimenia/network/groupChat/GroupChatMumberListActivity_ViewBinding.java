/*
 * Binds the group member list screen's title bar, search field, clear button and member list to
 * the activity's fields with ButterKnife. Only the clear button gets a click listener, which
 * forwards the clicked view to the activity's onViewClicked. unbind nulls the fields, detaches
 * that listener and may run only once.
 */
package com.mimenia.network.groupChat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class GroupChatMumberListActivity_ViewBinding implements Unbinder {
  private GroupChatMumberListActivity target;

  /**
   * Kept so unbind can still reach the clear button to detach its listener after the activity's
   * fields are nulled.
   */
  private View viewsearch_clear;

  public GroupChatMumberListActivity_ViewBinding(GroupChatMumberListActivity target) {
    // Searches the window's whole decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatMumberListActivity_ViewBinding(final GroupChatMumberListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onViewClicked'");
    target.searchClear = Utils.castView(view, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    viewsearch_clear = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onViewClicked
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGroupChatMumberList = Utils.findRequiredViewAsType(source, R.id.rvGroupChatMumberList, "field 'rvGroupChatMumberList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupChatMumberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.query = null;
    target.searchClear = null;
    target.rvGroupChatMumberList = null;

    // Detaching the listener drops the view's reference to the activity that the anonymous
    // listener captured.
    viewsearch_clear.setOnClickListener(null);
    viewsearch_clear = null;
  }
}
