/*
 * Links the announcement screen's titleBar and edtGroupNotice fields to views found by id under a
 * root view, and unbind sets them back to null.
 */
package com.mimenia.network.groupChat;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class EditGroupChatNoticeActivity_ViewBinding implements Unbinder {
  private EditGroupChatNoticeActivity target;

  @UiThread
  public EditGroupChatNoticeActivity_ViewBinding(EditGroupChatNoticeActivity target) {
    // With no root given, the lookups search the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupChatNoticeActivity_ViewBinding(EditGroupChatNoticeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtGroupNotice = Utils.findRequiredViewAsType(source, R.id.edtGroupNotice, "field 'edtGroupNotice'", EditText.class);
  }

  @Override
  public void unbind() {
    EditGroupChatNoticeActivity target = this.target;
    // unbind can run only once: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtGroupNotice = null;
  }
}
