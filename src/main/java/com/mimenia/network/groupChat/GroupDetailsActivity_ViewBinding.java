/*
 * Binds the group details screen's views to GroupDetailsActivity with ButterKnife and routes their
 * clicks. The constructor finds twenty-one views under source, stores each in the activity's
 * matching field, and gives eleven of them a debouncing click listener that passes the clicked
 * view to the single handler onViewClicked. Each of those eleven views is also kept in a private
 * view* field so unbind can detach its listener. unbind nulls the activity's fields, then clears
 * the listeners, and throws if called a second time.
 */
package com.mimenia.network.groupChat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class GroupDetailsActivity_ViewBinding implements Unbinder {
  private GroupDetailsActivity target;

  /**
   * Each view* field below holds one clickable view for unbind; the anonymous listeners capture
   * target, so a view left with its listener would keep the activity reachable.
   */
  private View viewtvGroupNum;

  private View viewtvMyGroupName;

  private View viewtvGroupHearImg;

  private View viewtvGroupName;

  private View viewtvGroupNotice;

  private View viewtvGroupNoticeShow;

  private View viewtvDissolveGroupChat;

  private View viewivShowAdd;

  private View viewivShowRemove;

  private View viewtvGroupQrcode;

  private View viewtvLogoutGroupChat;

  /**
   * Searches the activity's whole window from its decor view, so it needs the content view to be
   * set first.
   */
  public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is where every id is looked up; the activity-only constructor passes the decor view
   * here.
   */
  public GroupDetailsActivity_ViewBinding(final GroupDetailsActivity target, View source) {
    this.target = target;

    // One scratch variable serves every clickable view in turn: looked up, cast into the
    // activity's field, remembered in its view* field, then given a listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    // The description string names both the field and the method, and ends up in the exception
    // text if the id is absent.
    view = Utils.findRequiredView(source, R.id.tvGroupNum, "field 'tvGroupNum' and method 'onViewClicked'");
    // castView checks that the found view is a TextView; a view of another type fails with an
    // exception naming the field.
    target.tvGroupNum = Utils.castView(view, R.id.tvGroupNum, "field 'tvGroupNum'", TextView.class);
    viewtvGroupNum = view;
    // All eleven listeners call the same onViewClicked and pass the clicked view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyGroupName, "field 'tvMyGroupName' and method 'onViewClicked'");
    target.tvMyGroupName = Utils.castView(view, R.id.tvMyGroupName, "field 'tvMyGroupName'", TextView.class);
    viewtvMyGroupName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGroupHearImg, "field 'tvGroupHearImg' and method 'onViewClicked'");
    // This view is cast to ImageView, as is tvGroupQrcode below, so the layout must hold image
    // views under these ids.
    target.tvGroupHearImg = Utils.castView(view, R.id.tvGroupHearImg, "field 'tvGroupHearImg'", ImageView.class);
    viewtvGroupHearImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGroupName, "field 'tvGroupName' and method 'onViewClicked'");
    target.tvGroupName = Utils.castView(view, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    viewtvGroupName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGroupNotice, "field 'tvGroupNotice' and method 'onViewClicked'");
    target.tvGroupNotice = Utils.castView(view, R.id.tvGroupNotice, "field 'tvGroupNotice'", TextView.class);
    viewtvGroupNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGroupNoticeShow, "field 'tvGroupNoticeShow' and method 'onViewClicked'");
    target.tvGroupNoticeShow = Utils.castView(view, R.id.tvGroupNoticeShow, "field 'tvGroupNoticeShow'", TextView.class);
    viewtvGroupNoticeShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDissolveGroupChat, "field 'tvDissolveGroupChat' and method 'onViewClicked'");
    target.tvDissolveGroupChat = Utils.castView(view, R.id.tvDissolveGroupChat, "field 'tvDissolveGroupChat'", TextView.class);
    viewtvDissolveGroupChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four preview images are bound without a click listener and so have no view* field.
    target.ivShowOne = Utils.findRequiredViewAsType(source, R.id.ivShowOne, "field 'ivShowOne'", ImageView.class);
    target.ivShowTwo = Utils.findRequiredViewAsType(source, R.id.ivShowTwo, "field 'ivShowTwo'", ImageView.class);
    target.ivShowThree = Utils.findRequiredViewAsType(source, R.id.ivShowThree, "field 'ivShowThree'", ImageView.class);
    target.ivShowFour = Utils.findRequiredViewAsType(source, R.id.ivShowFour, "field 'ivShowFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivShowAdd, "field 'ivShowAdd' and method 'onViewClicked'");
    target.ivShowAdd = Utils.castView(view, R.id.ivShowAdd, "field 'ivShowAdd'", ImageView.class);
    viewivShowAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShowRemove, "field 'ivShowRemove' and method 'onViewClicked'");
    target.ivShowRemove = Utils.castView(view, R.id.ivShowRemove, "field 'ivShowRemove'", ImageView.class);
    viewivShowRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGroupQrcode, "field 'tvGroupQrcode' and method 'onViewClicked'");
    target.tvGroupQrcode = Utils.castView(view, R.id.tvGroupQrcode, "field 'tvGroupQrcode'", ImageView.class);
    viewtvGroupQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two rows, their EaseSwitchButton controls and the clear-log text get no listener from
    // this binding.
    target.rlChatStick = Utils.findRequiredViewAsType(source, R.id.rlChatStick, "field 'rlChatStick'", RelativeLayout.class);
    target.switchBtnStickChat = Utils.findRequiredViewAsType(source, R.id.switchBtnStickChat, "field 'switchBtnStickChat'", EaseSwitchButton.class);
    target.rlSwitchBlockGroupmsg = Utils.findRequiredViewAsType(source, R.id.rlSwitchBlockGroupmsg, "field 'rlSwitchBlockGroupmsg'", RelativeLayout.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", EaseSwitchButton.class);
    target.tvClearChatLog = Utils.findRequiredViewAsType(source, R.id.tvClearChatLog, "field 'tvClearChatLog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLogoutGroupChat, "field 'tvLogoutGroupChat' and method 'onViewClicked'");
    target.tvLogoutGroupChat = Utils.castView(view, R.id.tvLogoutGroupChat, "field 'tvLogoutGroupChat'", TextView.class);
    viewtvLogoutGroupChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the activity's twenty-one fields, then the eleven
   * listeners.
   */
  @Override
  public void unbind() {
    GroupDetailsActivity target = this.target;
    // target is nulled before anything else, so a second call finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so code touching them after unbind would
    // hit a NullPointerException.
    target.titleBar = null;
    target.tvGroupNum = null;
    target.tvMyGroupName = null;
    target.tvGroupHearImg = null;
    target.tvGroupName = null;
    target.tvGroupNotice = null;
    target.tvGroupNoticeShow = null;
    target.tvDissolveGroupChat = null;
    target.ivShowOne = null;
    target.ivShowTwo = null;
    target.ivShowThree = null;
    target.ivShowFour = null;
    target.ivShowAdd = null;
    target.ivShowRemove = null;
    target.tvGroupQrcode = null;
    target.rlChatStick = null;
    target.switchBtnStickChat = null;
    target.rlSwitchBlockGroupmsg = null;
    target.switchBtn = null;
    target.tvClearChatLog = null;
    target.tvLogoutGroupChat = null;

    // Clearing each listener drops the view's hold on the activity through the anonymous class;
    // then the view* field is released.
    viewtvGroupNum.setOnClickListener(null);
    viewtvGroupNum = null;

    viewtvMyGroupName.setOnClickListener(null);
    viewtvMyGroupName = null;

    viewtvGroupHearImg.setOnClickListener(null);
    viewtvGroupHearImg = null;

    viewtvGroupName.setOnClickListener(null);
    viewtvGroupName = null;

    viewtvGroupNotice.setOnClickListener(null);
    viewtvGroupNotice = null;

    viewtvGroupNoticeShow.setOnClickListener(null);
    viewtvGroupNoticeShow = null;

    viewtvDissolveGroupChat.setOnClickListener(null);
    viewtvDissolveGroupChat = null;

    viewivShowAdd.setOnClickListener(null);
    viewivShowAdd = null;

    viewivShowRemove.setOnClickListener(null);
    viewivShowRemove = null;

    viewtvGroupQrcode.setOnClickListener(null);
    viewtvGroupQrcode = null;

    // Last listener cleared; the binding now keeps no views.
    viewtvLogoutGroupChat.setOnClickListener(null);
    viewtvLogoutGroupChat = null;
  }
}
