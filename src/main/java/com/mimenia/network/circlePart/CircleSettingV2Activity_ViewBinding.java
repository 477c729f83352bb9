/*
 * Connects the circle settings screen's views to the fields of a CircleSettingV2Activity and
 * routes clicks on twelve of those views to its onViewClicked method. The constructor looks up
 * each view by resource id inside a root view and assigns it to the activity. For each clickable
 * view, it also keeps a private reference and attaches a debounced click listener. unbind reverses
 * this once: it clears the activity's view fields, then detaches and drops the twelve listeners. A
 * second unbind throws instead of silently doing nothing.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class CircleSettingV2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, so a null value means the bindings
   * are already released.
   */
  private CircleSettingV2Activity target;

  /**
   * This and the following View fields hold the clicked views themselves. unbind has already
   * nulled the activity's fields by the time it detaches listeners, so it reaches the views
   * through these references.
   */
  private View shareCircleView;

  private View rlEditDataView;

  private View rlCircleMemberView;

  private View rlLabelManagerView;

  private View rlPublishPmsView;

  private View rlCircleCodeView;

  private View rlCircleNameView;

  private View rlInviteAdminView;

  private View rlInviteMemberView;

  private View logoutCircleView;

  private View applyRefundView;

  private View rlChangeJoinMoneyView;

  public CircleSettingV2Activity_ViewBinding(CircleSettingV2Activity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it to forward the click.
   */
  public CircleSettingV2Activity_ViewBinding(final CircleSettingV2Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the activity's field, saved
    // for unbind, and then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The description string only names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.circleLogo = Utils.findRequiredViewAsType(source, R.id.circleLogo, "field 'circleLogo'", ImageView.class);
    target.rlHeaderLogo = Utils.findRequiredViewAsType(source, R.id.rlHeaderLogo, "field 'rlHeaderLogo'", RelativeLayout.class);
    target.circleName = Utils.findRequiredViewAsType(source, R.id.circleName, "field 'circleName'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    // The description names both the field and the handler because this one view supplies the
    // field value and the click target.
    view = Utils.findRequiredView(source, R.id.shareCircle, "field 'shareCircle' and method 'onViewClicked'");
    target.shareCircle = Utils.castView(view, R.id.shareCircle, "field 'shareCircle'", TextView.class);
    shareCircleView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked with the clicked view, so the
        // activity tells them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Non-clickable fields are bound with a single typed lookup and keep no private reference,
    // since unbind has no listener to remove from them.
    target.editCircleName = Utils.findRequiredViewAsType(source, R.id.editCircleName, "field 'editCircleName'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlEditData, "field 'rlEditData' and method 'onViewClicked'");
    target.rlEditData = Utils.castView(view, R.id.rlEditData, "field 'rlEditData'", RelativeLayout.class);
    rlEditDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.circleNumber = Utils.findRequiredViewAsType(source, R.id.circleNumber, "field 'circleNumber'", TextView.class);
    target.next2 = Utils.findRequiredViewAsType(source, R.id.next2, "field 'next2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlCircleMember, "field 'rlCircleMember' and method 'onViewClicked'");
    target.rlCircleMember = Utils.castView(view, R.id.rlCircleMember, "field 'rlCircleMember'", RelativeLayout.class);
    rlCircleMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labelNum = Utils.findRequiredViewAsType(source, R.id.labelNum, "field 'labelNum'", TextView.class);
    target.next3 = Utils.findRequiredViewAsType(source, R.id.next3, "field 'next3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlLabelManager, "field 'rlLabelManager' and method 'onViewClicked'");
    target.rlLabelManager = Utils.castView(view, R.id.rlLabelManager, "field 'rlLabelManager'", RelativeLayout.class);
    rlLabelManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.permissionNum = Utils.findRequiredViewAsType(source, R.id.permissionNum, "field 'permissionNum'", TextView.class);
    target.next4 = Utils.findRequiredViewAsType(source, R.id.next4, "field 'next4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlPublishPms, "field 'rlPublishPms' and method 'onViewClicked'");
    target.rlPublishPms = Utils.castView(view, R.id.rlPublishPms, "field 'rlPublishPms'", RelativeLayout.class);
    rlPublishPmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.next5 = Utils.findRequiredViewAsType(source, R.id.next5, "field 'next5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlCircleCode, "field 'rlCircleCode' and method 'onViewClicked'");
    target.rlCircleCode = Utils.castView(view, R.id.rlCircleCode, "field 'rlCircleCode'", RelativeLayout.class);
    rlCircleCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nicknameId = Utils.findRequiredViewAsType(source, R.id.nicknameId, "field 'nicknameId'", TextView.class);
    target.next6 = Utils.findRequiredViewAsType(source, R.id.next6, "field 'next6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlCircleName, "field 'rlCircleName' and method 'onViewClicked'");
    target.rlCircleName = Utils.castView(view, R.id.rlCircleName, "field 'rlCircleName'", RelativeLayout.class);
    rlCircleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.next7 = Utils.findRequiredViewAsType(source, R.id.next7, "field 'next7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlInviteAdmin, "field 'rlInviteAdmin' and method 'onViewClicked'");
    target.rlInviteAdmin = Utils.castView(view, R.id.rlInviteAdmin, "field 'rlInviteAdmin'", RelativeLayout.class);
    rlInviteAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.next8 = Utils.findRequiredViewAsType(source, R.id.next8, "field 'next8'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlInviteMember, "field 'rlInviteMember' and method 'onViewClicked'");
    target.rlInviteMember = Utils.castView(view, R.id.rlInviteMember, "field 'rlInviteMember'", RelativeLayout.class);
    rlInviteMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource id and the activity field are both LogoutCircle, while the private reference
    // uses a lower-case name; all three must stay in step if the id is renamed.
    view = Utils.findRequiredView(source, R.id.LogoutCircle, "field 'LogoutCircle' and method 'onViewClicked'");
    target.LogoutCircle = Utils.castView(view, R.id.LogoutCircle, "field 'LogoutCircle'", TextView.class);
    logoutCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditData = Utils.findRequiredViewAsType(source, R.id.tvEditData, "field 'tvEditData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applyRefund, "field 'applyRefund' and method 'onViewClicked'");
    target.applyRefund = Utils.castView(view, R.id.applyRefund, "field 'applyRefund'", TextView.class);
    applyRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.joinMoney = Utils.findRequiredViewAsType(source, R.id.joinMoney, "field 'joinMoney'", TextView.class);
    target.next9 = Utils.findRequiredViewAsType(source, R.id.next9, "field 'next9'", ImageView.class);
    // Last of the twelve clickable views; adding another one also needs a new private field here
    // and a matching detach step in unbind.
    view = Utils.findRequiredView(source, R.id.rlChangeJoinMoney, "field 'rlChangeJoinMoney' and method 'onViewClicked'");
    target.rlChangeJoinMoney = Utils.castView(view, R.id.rlChangeJoinMoney, "field 'rlChangeJoinMoney'", RelativeLayout.class);
    rlChangeJoinMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local and clears it before any other work, so a second call hits the
    // null check and throws rather than running twice.
    CircleSettingV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every bound view, including the clickable ones, so the
    // views are no longer reachable through the activity.
    target.titleBar = null;
    target.circleLogo = null;
    target.rlHeaderLogo = null;
    target.circleName = null;
    target.createTime = null;
    target.shareCircle = null;
    target.editCircleName = null;
    target.next = null;
    target.rlEditData = null;
    target.circleNumber = null;
    target.next2 = null;
    target.rlCircleMember = null;
    target.labelNum = null;
    target.next3 = null;
    target.rlLabelManager = null;
    target.permissionNum = null;
    target.next4 = null;
    target.rlPublishPms = null;
    target.view1 = null;
    target.next5 = null;
    target.rlCircleCode = null;
    target.nicknameId = null;
    target.next6 = null;
    target.rlCircleName = null;
    target.next7 = null;
    target.rlInviteAdmin = null;
    target.next8 = null;
    target.rlInviteMember = null;
    target.LogoutCircle = null;
    target.tvEditData = null;
    target.applyRefund = null;
    target.joinMoney = null;
    target.next9 = null;
    target.rlChangeJoinMoney = null;

    // Removing each listener drops the anonymous instance that captured the activity. Nulling the
    // private reference then lets the view go as well.
    shareCircleView.setOnClickListener(null);
    shareCircleView = null;
    rlEditDataView.setOnClickListener(null);
    rlEditDataView = null;
    rlCircleMemberView.setOnClickListener(null);
    rlCircleMemberView = null;
    rlLabelManagerView.setOnClickListener(null);
    rlLabelManagerView = null;
    rlPublishPmsView.setOnClickListener(null);
    rlPublishPmsView = null;
    rlCircleCodeView.setOnClickListener(null);
    rlCircleCodeView = null;
    rlCircleNameView.setOnClickListener(null);
    rlCircleNameView = null;
    rlInviteAdminView.setOnClickListener(null);
    rlInviteAdminView = null;
    rlInviteMemberView.setOnClickListener(null);
    rlInviteMemberView = null;
    logoutCircleView.setOnClickListener(null);
    logoutCircleView = null;
    applyRefundView.setOnClickListener(null);
    applyRefundView = null;
    rlChangeJoinMoneyView.setOnClickListener(null);
    rlChangeJoinMoneyView = null;
  }
}
