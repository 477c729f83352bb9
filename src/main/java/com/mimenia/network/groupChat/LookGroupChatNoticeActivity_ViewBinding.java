/*
 * Connects LookGroupChatNoticeActivity's view fields to views in its layout. The constructors look
 * up the title bar, the avatar and three text views by id and assign them; unbind clears them
 * again. Each lookup is required, so a layout without one of these ids fails at bind time instead
 * of leaving a field null.
 */
package com.mimenia.network.groupChat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class LookGroupChatNoticeActivity_ViewBinding implements Unbinder {
  private LookGroupChatNoticeActivity target;

  public LookGroupChatNoticeActivity_ViewBinding(LookGroupChatNoticeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public LookGroupChatNoticeActivity_ViewBinding(LookGroupChatNoticeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivHearderImage = Utils.findRequiredViewAsType(source, R.id.ivHearderImage, "field 'ivHearderImage'", ImageView.class);
    target.tvGroupOwerName = Utils.findRequiredViewAsType(source, R.id.tvGroupOwerName, "field 'tvGroupOwerName'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tvNoticeTime, "field 'tvNoticeTime'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    LookGroupChatNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the check above and throws.
    this.target = null;

    target.titleBar = null;
    target.ivHearderImage = null;
    target.tvGroupOwerName = null;
    target.tvNoticeTime = null;
    target.tvNotice = null;
  }
}
