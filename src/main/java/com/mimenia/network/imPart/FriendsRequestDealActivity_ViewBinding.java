/*
 * Binds the friend-request screen's views to the activity's fields and routes three clicks to that
 * activity. The constructor looks up each id under a root view and fails at once if a view is
 * absent or has the wrong type. The choose-group image, refuse button and agree button all forward
 * their clicks to the same activity method. unbind reverses the work: it nulls every field,
 * detaches the three listeners and can run only once.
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

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object must keep it and call unbind
 * when the views go away.
 */
public class FriendsRequestDealActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private FriendsRequestDealActivity target;

  /**
   * The three click sources are kept in their own fields so unbind can detach their listeners
   * after the target's fields are already nulled.
   */
  private View chooseGroupClickView;
  private View refuseClickView;
  private View agreeClickView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public FriendsRequestDealActivity_ViewBinding(FriendsRequestDealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendsRequestDealActivity_ViewBinding(final FriendsRequestDealActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivContactsHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_contacts_header_image, "field 'ivContactsHeaderImage'", ImageView.class);
    target.tvContactsName = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tvContactsName'", TextView.class);
    target.tvContactCompany = Utils.findRequiredViewAsType(source, R.id.tv_contact_company, "field 'tvContactCompany'", TextView.class);
    target.etRequestInfo = Utils.findRequiredViewAsType(source, R.id.et_request_info, "field 'etRequestInfo'", TextView.class);
    target.etRemarkInfo = Utils.findRequiredViewAsType(source, R.id.et_remark_info, "field 'etRemarkInfo'", EditText.class);
    target.etGroupInfo = Utils.findRequiredViewAsType(source, R.id.et_group_info, "field 'etGroupInfo'", TextView.class);
    View view;
    // One found view serves as both a typed field and a click source, so it is looked up once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.iv_choose_group, "field 'ivChooseGroup' and method 'onViewClicked'");
    target.ivChooseGroup = Utils.castView(view, R.id.iv_choose_group, "field 'ivChooseGroup'", ImageView.class);
    chooseGroupClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked with the tapped view, so the activity
        // must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", SuperButton.class);
    refuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", SuperButton.class);
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendsRequestDealActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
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
    target.btnRefuse = null;
    target.btnAgree = null;

    // Clearing the listeners drops the anonymous listeners that hold the activity, so the views no
    // longer keep it reachable.
    chooseGroupClickView.setOnClickListener(null);
    chooseGroupClickView = null;
    refuseClickView.setOnClickListener(null);
    refuseClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
  }
}
