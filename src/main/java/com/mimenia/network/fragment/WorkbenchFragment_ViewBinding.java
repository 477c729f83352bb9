/*
 * Connects WorkbenchFragment's view fields to the views in its inflated layout and sends their
 * clicks to the fragment. The constructor looks up each required view by id, casts it to the
 * field's type, and assigns it to the fragment. For the seven clickable views it also keeps its
 * own reference and attaches a listener that calls target.onViewClicked. unbind undoes all of this
 * by clearing the fragment's fields, removing the listeners and dropping its references. The
 * target field marks whether that has already happened.
 */
package com.mimenia.network.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class WorkbenchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private WorkbenchFragment target;

  /**
   * Kept only so that unbind can remove the listener from each clickable view.
   */
  private View ivUserHeaderImageView;
  private View ivUserQrCodeView;
  private View tvUserHomePageView;
  private View tvUserSettingView;
  private View ivCreateCompanyView;
  private View rlUserHomePageView;
  private View sbtnInviteTopView;

  @UiThread
  public WorkbenchFragment_ViewBinding(final WorkbenchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and the method and is used in that error message.
    view = Utils.findRequiredView(source, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage' and method 'onViewClicked'");
    target.ivUserHeaderImage = Utils.castView(view, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage'", ImageView.class);
    ivUserHeaderImageView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUserQrCode, "field 'ivUserQrCode' and method 'onViewClicked'");
    target.ivUserQrCode = Utils.castView(view, R.id.ivUserQrCode, "field 'ivUserQrCode'", ImageView.class);
    ivUserQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNickName only displays data, so it is bound without a listener. The same applies to the
    // four views bound further down.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUserHomePage, "field 'tvUserHomePage' and method 'onViewClicked'");
    target.tvUserHomePage = Utils.castView(view, R.id.tvUserHomePage, "field 'tvUserHomePage'", TextView.class);
    tvUserHomePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserSetting, "field 'tvUserSetting' and method 'onViewClicked'");
    target.tvUserSetting = Utils.castView(view, R.id.tvUserSetting, "field 'tvUserSetting'", TextView.class);
    tvUserSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCreateCompany, "field 'ivCreateCompany' and method 'onViewClicked'");
    // ivCreateCompany is cast to TextView to match the fragment field's declared type.
    target.ivCreateCompany = Utils.castView(view, R.id.ivCreateCompany, "field 'ivCreateCompany'", TextView.class);
    ivCreateCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoCompanyContent = Utils.findRequiredViewAsType(source, R.id.tvNoCompanyContent, "field 'tvNoCompanyContent'", TextView.class);
    target.tvCreateCompanyTip = Utils.findRequiredViewAsType(source, R.id.tvCreateCompanyTip, "field 'tvCreateCompanyTip'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvMineCompanyList = Utils.findRequiredViewAsType(source, R.id.rvMineCompanyList, "field 'rvMineCompanyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlUserHomePage, "field 'rlUserHomePage' and method 'onViewClicked'");
    target.rlUserHomePage = Utils.castView(view, R.id.rlUserHomePage, "field 'rlUserHomePage'", RelativeLayout.class);
    rlUserHomePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id sbtn_invate_top binds the field sbtnInvateTop, while the listener reference is
    // kept in sbtnInviteTopView.
    view = Utils.findRequiredView(source, R.id.sbtn_invate_top, "field 'sbtnInvateTop' and method 'onViewClicked'");
    target.sbtnInvateTop = Utils.castView(view, R.id.sbtn_invate_top, "field 'sbtnInvateTop'", SuperButton.class);
    sbtnInviteTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkbenchFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeat call fails at the check above.
    this.target = null;

    target.ivUserHeaderImage = null;
    target.ivUserQrCode = null;
    target.tvNickName = null;
    target.tvUserHomePage = null;
    target.tvUserSetting = null;
    target.ivCreateCompany = null;
    target.tvNoCompanyContent = null;
    target.tvCreateCompanyTip = null;
    target.smartRefresh = null;
    target.rvMineCompanyList = null;
    target.rlUserHomePage = null;
    target.sbtnInvateTop = null;

    // Removing each listener stops these views from calling onViewClicked on the fragment after
    // unbind.
    ivUserHeaderImageView.setOnClickListener(null);
    ivUserHeaderImageView = null;
    ivUserQrCodeView.setOnClickListener(null);
    ivUserQrCodeView = null;
    tvUserHomePageView.setOnClickListener(null);
    tvUserHomePageView = null;
    tvUserSettingView.setOnClickListener(null);
    tvUserSettingView = null;
    ivCreateCompanyView.setOnClickListener(null);
    ivCreateCompanyView = null;
    rlUserHomePageView.setOnClickListener(null);
    rlUserHomePageView = null;
    sbtnInviteTopView.setOnClickListener(null);
    sbtnInviteTopView = null;
  }
}
