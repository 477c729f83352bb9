/*
 * Connects FriendDataSettingActivity's views to its fields and sends clicks on the remark, group,
 * complain and delete views to its onViewClicked. Each clickable view is found once, cast to its
 * field type and stored in a private field of this class. unbind uses those private fields to
 * remove the listeners after it has nulled the activity's fields.
 */
package com.mimenia.network.friendAbout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class FriendDataSettingActivity_ViewBinding implements Unbinder {
  private FriendDataSettingActivity target;

  /**
   * These hold the clicked views separately from the activity's fields, so unbind can still detach
   * the listeners after it has nulled the activity's references.
   */
  private View tvRemarkClick;

  private View ivChangRemarkClick;

  private View tvGroupNameClick;

  private View ivSelectGroupClick;

  private View rlComplainClick;

  private View tvDeleteFriendClick;

  public FriendDataSettingActivity_ViewBinding(FriendDataSettingActivity target) {
    // With no root given, the decor view of the activity's window is searched, which covers the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public FriendDataSettingActivity_ViewBinding(final FriendDataSettingActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    // One local variable is reused for each lookup. Each view is then cast to its field type and
    // also kept in its own click field.
    View view;
    // findRequiredView throws if the id is missing from the layout; the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.tvRemark, "field 'tvRemark' and method 'onViewClicked'");
    target.tvRemark = Utils.castView(view, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    tvRemarkClick = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled. This keeps a double tap from opening two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChangRemark, "field 'ivChangRemark' and method 'onViewClicked'");
    target.ivChangRemark = Utils.castView(view, R.id.ivChangRemark, "field 'ivChangRemark'", ImageView.class);
    ivChangRemarkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGroupName, "field 'tvGroupName' and method 'onViewClicked'");
    target.tvGroupName = Utils.castView(view, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    tvGroupNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelectGroup, "field 'ivSelectGroup' and method 'onViewClicked'");
    target.ivSelectGroup = Utils.castView(view, R.id.ivSelectGroup, "field 'ivSelectGroup'", ImageView.class);
    ivSelectGroupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The complain row is bound and routed to onViewClicked like the others, even though that
    // method has no case for its id.
    view = Utils.findRequiredView(source, R.id.rlComplain, "field 'rlComplain' and method 'onViewClicked'");
    target.rlComplain = Utils.castView(view, R.id.rlComplain, "field 'rlComplain'", RelativeLayout.class);
    rlComplainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteFriend, "field 'tvDeleteFriend' and method 'onViewClicked'");
    target.tvDeleteFriend = Utils.castView(view, R.id.tvDeleteFriend, "field 'tvDeleteFriend'", TextView.class);
    tvDeleteFriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendDataSettingActivity target = this.target;
    // Calling unbind a second time fails here, because the first call already set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvRemark = null;
    target.ivChangRemark = null;
    target.tvGroupName = null;
    target.ivSelectGroup = null;
    target.rlComplain = null;
    target.tvDeleteFriend = null;

    // Removing the listeners frees the anonymous click handlers, which hold the activity through
    // the final target parameter.
    tvRemarkClick.setOnClickListener(null);
    tvRemarkClick = null;
    ivChangRemarkClick.setOnClickListener(null);
    ivChangRemarkClick = null;
    tvGroupNameClick.setOnClickListener(null);
    tvGroupNameClick = null;
    ivSelectGroupClick.setOnClickListener(null);
    ivSelectGroupClick = null;
    rlComplainClick.setOnClickListener(null);
    rlComplainClick = null;
    tvDeleteFriendClick.setOnClickListener(null);
    tvDeleteFriendClick = null;
  }
}
