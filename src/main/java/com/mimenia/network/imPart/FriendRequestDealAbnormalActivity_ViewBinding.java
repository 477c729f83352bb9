/*
 * Connects FriendRequestDealAbnormalActivity's view fields to their layout ids, and clears them
 * again through the Unbinder contract.
 */
package com.mimenia.network.imPart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class FriendRequestDealAbnormalActivity_ViewBinding implements Unbinder {
  private FriendRequestDealAbnormalActivity target;

  public FriendRequestDealAbnormalActivity_ViewBinding(FriendRequestDealAbnormalActivity target) {
    // Uses the window's decor view as the root, so views are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FriendRequestDealAbnormalActivity_ViewBinding(FriendRequestDealAbnormalActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has a different type, and the
    // field name in the message shows which one failed.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivContactsHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_contacts_header_image, "field 'ivContactsHeaderImage'", ImageView.class);
    target.tvContactsName = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tvContactsName'", TextView.class);
    target.tvContactCompany = Utils.findRequiredViewAsType(source, R.id.tv_contact_company, "field 'tvContactCompany'", TextView.class);
    target.etRequestInfo = Utils.findRequiredViewAsType(source, R.id.et_request_info, "field 'etRequestInfo'", TextView.class);
    target.tvShowStateInfo = Utils.findRequiredViewAsType(source, R.id.tvShowStateInfo, "field 'tvShowStateInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendRequestDealAbnormalActivity target = this.target;
    // A second unbind call throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivContactsHeaderImage = null;
    target.tvContactsName = null;
    target.tvContactCompany = null;
    target.etRequestInfo = null;
    target.tvShowStateInfo = null;
  }
}
