/*
 * Binds ScanQrCodeAddGroupChatActivity's fields to layout views and connects the add button to the
 * activity's onViewClicked. Each view is looked up by id as a required view, so a missing id fails
 * at bind time. The button's view is also kept in this binding so that unbind can remove its click
 * listener after clearing the activity's fields. Calling unbind twice throws.
 */
package com.mimenia.network.groupChat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class ScanQrCodeAddGroupChatActivity_ViewBinding implements Unbinder {
  private ScanQrCodeAddGroupChatActivity target;

  /**
   * Held so that unbind can remove the listener set below; the activity's own button field is
   * cleared separately.
   */
  private View btnAddGroupChatView;

  public ScanQrCodeAddGroupChatActivity_ViewBinding(ScanQrCodeAddGroupChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanQrCodeAddGroupChatActivity_ViewBinding(final ScanQrCodeAddGroupChatActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivGroupHearderImage = Utils.findRequiredViewAsType(source, R.id.ivGroupHearderImage, "field 'ivGroupHearderImage'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.ivheardimage = Utils.findRequiredViewAsType(source, R.id.ivheardimage, "field 'ivheardimage'", ImageView.class);
    target.tvGroupOwnerMark = Utils.findRequiredViewAsType(source, R.id.tvGroupOwnerMark, "field 'tvGroupOwnerMark'", TextView.class);
    target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tvGroupNumber, "field 'tvGroupNumber'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    // Looked up as a plain View first, so one reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnAddGroupChat, "field 'btnAddGroupChat' and method 'onViewClicked'");
    target.btnAddGroupChat = Utils.castView(view, R.id.btnAddGroupChat, "field 'btnAddGroupChat'", SuperButton.class);
    btnAddGroupChatView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself after the current
    // one. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScanQrCodeAddGroupChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivGroupHearderImage = null;
    target.tvGroupName = null;
    target.ivheardimage = null;
    target.tvGroupOwnerMark = null;
    target.tvGroupNumber = null;
    target.tvContactName = null;
    target.btnAddGroupChat = null;

    // Removing the listener drops its reference to the activity, which it holds through the final
    // target parameter.
    btnAddGroupChatView.setOnClickListener(null);
    btnAddGroupChatView = null;
  }
}
