/*
 * Connects RequestAddFriendActivity to its layout. The constructor looks up each view by id under
 * a root view, stores it in the activity's field, and routes clicks on the choose-group icon and
 * the send button to onViewClicked. unbind reverses this by clearing the fields and listeners, and
 * it may run only once.
 */
package com.mimenia.network.imPart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class RequestAddFriendActivity_ViewBinding implements Unbinder {
  private RequestAddFriendActivity target;

  private View ivChooseGroupView;

  private View btnSendRequestView;

  public RequestAddFriendActivity_ViewBinding(RequestAddFriendActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public RequestAddFriendActivity_ViewBinding(final RequestAddFriendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is not the expected type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivContactsHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_contacts_header_image, "field 'ivContactsHeaderImage'", ImageView.class);
    target.tvContactsName = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tvContactsName'", TextView.class);
    target.tvContactCompany = Utils.findRequiredViewAsType(source, R.id.tv_contact_company, "field 'tvContactCompany'", TextView.class);
    target.etRequestInfo = Utils.findRequiredViewAsType(source, R.id.et_request_info, "field 'etRequestInfo'", EditText.class);
    target.etRemarkInfo = Utils.findRequiredViewAsType(source, R.id.et_remark_info, "field 'etRemarkInfo'", EditText.class);
    target.etGroupInfo = Utils.findRequiredViewAsType(source, R.id.et_group_info, "field 'etGroupInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_choose_group, "field 'ivChooseGroup' and method 'onViewClicked'");
    target.ivChooseGroup = Utils.castView(view, R.id.iv_choose_group, "field 'ivChooseGroup'", ImageView.class);
    // The view is also kept here so unbind can detach its listener after the public field is
    // cleared.
    ivChooseGroupView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_request, "field 'btnSendRequest' and method 'onViewClicked'");
    target.btnSendRequest = Utils.castView(view, R.id.btn_send_request, "field 'btnSendRequest'", SuperButton.class);
    btnSendRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RequestAddFriendActivity target = this.target;
    // target is set to null below, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivContactsHeaderImage = null;
    target.tvContactsName = null;
    target.tvContactCompany = null;
    target.etRequestInfo = null;
    target.etRemarkInfo = null;
    target.etGroupInfo = null;
    target.ivChooseGroup = null;
    target.btnSendRequest = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    ivChooseGroupView.setOnClickListener(null);
    ivChooseGroupView = null;
    btnSendRequestView.setOnClickListener(null);
    btnSendRequestView = null;
  }
}
