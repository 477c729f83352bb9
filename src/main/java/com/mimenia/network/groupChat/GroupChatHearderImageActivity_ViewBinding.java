/*
 * Binds GroupChatHearderImageActivity's titleBar and photoview fields to views found by id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.mimenia.network.groupChat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.photoview.EasePhotoView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class GroupChatHearderImageActivity_ViewBinding implements Unbinder {
  private GroupChatHearderImageActivity target;

  public GroupChatHearderImageActivity_ViewBinding(GroupChatHearderImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatHearderImageActivity_ViewBinding(GroupChatHearderImageActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", EasePhotoView.class);
  }

  @Override
  public void unbind() {
    GroupChatHearderImageActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.photoview = null;
  }
}
