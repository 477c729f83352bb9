/*
 * Connects SingleChatSettingActivity's annotated fields to views in its layout and routes clicks
 * on four of them to onViewClicked. The single-argument constructor uses the window's decor view
 * as the search root. The two-argument constructor looks up each view by id, casts it to the
 * field's type, and keeps the clickable views in private fields so unbind can detach their
 * listeners. unbind nulls every bound field on the activity and those listeners, and works once: a
 * second call throws.
 */
package com.mimenia.network.imPart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class SingleChatSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SingleChatSettingActivity target;

  /**
   * These four fields hold the clickable views only so that unbind can clear their click
   * listeners.
   */
  private View view7f090460;

  private View view7f0909f4;

  private View view7f090940;

  private View view7f0909de;

  public SingleChatSettingActivity_ViewBinding(SingleChatSettingActivity target) {
    // Using the decor view lets every id lookup search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SingleChatSettingActivity_ViewBinding(final SingleChatSettingActivity target, View source
      ) {
    this.target = target;

    View view;
    // The quoted description is used in the error raised when the id is missing or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.ivHearderImage, "field 'ivHearderImage' and method 'onViewClicked'");
    target.ivHearderImage = Utils.castView(view, R.id.ivHearderImage, "field 'ivHearderImage'", ImageView.class);
    view7f090460 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only; no click handler is attached to them.
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", EaseSwitchButton.class);
    target.rlSwitchBlockGroupmsg = Utils.findRequiredViewAsType(source, R.id.rl_switch_block_groupmsg, "field 'rlSwitchBlockGroupmsg'", RelativeLayout.class);
    target.switchBtnStickChat = Utils.findRequiredViewAsType(source, R.id.switch_btn_stick_chat, "field 'switchBtnStickChat'", EaseSwitchButton.class);
    target.rlChatStick = Utils.findRequiredViewAsType(source, R.id.rl_chat_stick, "field 'rlChatStick'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvClearChatLog, "field 'tvClearChatLog' and method 'onViewClicked'");
    target.tvClearChatLog = Utils.castView(view, R.id.tvClearChatLog, "field 'tvClearChatLog'", TextView.class);
    view7f0909f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteChat, "field 'tvDeleteChat' and method 'onViewClicked'");
    target.tvDeleteChat = Utils.castView(view, R.id.tvDeleteChat, "field 'tvDeleteChat'", TextView.class);
    view7f090940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReport, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tvReport, "field 'tvReport'", TextView.class);
    view7f0909de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch gets no listener here; the activity attaches its change listener after the
    // profile loads.
    target.switchSetting = Utils.findRequiredViewAsType(source, R.id.switch_setting, "field 'switchSetting'", Switch.class);
  }

  @Override
  public void unbind() {
    SingleChatSettingActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivHearderImage = null;
    target.switchBtn = null;
    target.rlSwitchBlockGroupmsg = null;
    target.switchBtnStickChat = null;
    target.rlChatStick = null;
    target.tvClearChatLog = null;
    target.tvDeleteChat = null;
    target.tvReport = null;
    target.switchSetting = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the click callbacks.
    view7f090460.setOnClickListener(null);
    view7f090460 = null;
    view7f0909f4.setOnClickListener(null);
    view7f0909f4 = null;
    view7f090940.setOnClickListener(null);
    view7f090940 = null;
    view7f0909de.setOnClickListener(null);
    view7f0909de = null;
  }
}
