/*
 * Finds the title bar and add button of GroupSelectContactsActivity under a root view and routes
 * button clicks to target.onViewClicked. The button view is kept so that unbind can detach the
 * listener as well as clear the fields.
 */
package com.mimenia.network.friendAbout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class GroupSelectContactsActivity_ViewBinding implements Unbinder {
  private GroupSelectContactsActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View btnAddGroupView;

  @UiThread
  public GroupSelectContactsActivity_ViewBinding(GroupSelectContactsActivity target) {
    // Defaults the search root to the window decor view, so the activity's layout must be in place
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSelectContactsActivity_ViewBinding(final GroupSelectContactsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    // The plain lookup is followed by castView so the same view can serve as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.btn_add_group, "field 'btnAddGroup' and method 'onViewClicked'");
    target.btnAddGroup = Utils.castView(view, R.id.btn_add_group, "field 'btnAddGroup'", SuperButton.class);
    btnAddGroupView = view;
    // A debouncing listener drops rapid repeated taps, so onViewClicked is not run several times
    // by one quick burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSelectContactsActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btnAddGroup = null;

    // The listener is removed before the reference is dropped, so a late click cannot reach the
    // released activity.
    btnAddGroupView.setOnClickListener(null);
    btnAddGroupView = null;
  }
}
