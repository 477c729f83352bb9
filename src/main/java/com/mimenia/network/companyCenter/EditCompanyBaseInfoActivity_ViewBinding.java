/*
 * Connects the edit screen's views to its fields and clicks. The constructor looks up each bound
 * view in the source view, casts it and stores it on the target activity. It also wires five
 * clickable views to the activity's onViewClicked. unbind reverses this by clearing the target's
 * fields and removing those listeners, and it can run only once per binding.
 */
package com.mimenia.network.companyCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

/**
 * Holds the clickable views in its own fields so unbind can remove their listeners even where the
 * activity keeps no field for them.
 */
public class EditCompanyBaseInfoActivity_ViewBinding implements Unbinder {
  private EditCompanyBaseInfoActivity target;

  private View tvCompanyNameFirstWordView;

  private View ivCompanyLogoView;

  private View rlCompanyAddressView;

  private View btnChangCompanyBaseInfoView;

  private View btnSaveChangeView;

  @UiThread
  public EditCompanyBaseInfoActivity_ViewBinding(EditCompanyBaseInfoActivity target) {
    // With no source given, the activity window's decor view is used, so the lookups search the
    // whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyBaseInfoActivity_ViewBinding(final EditCompanyBaseInfoActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EasyTitleBar.class);
    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // from this description string in its message.
    view = Utils.findRequiredView(source, R.id.tvCompanyNameFirstWord, "field 'tvCompanyNameFirstWord' and method 'onViewClicked'");
    target.tvCompanyNameFirstWord = Utils.castView(view, R.id.tvCompanyNameFirstWord, "field 'tvCompanyNameFirstWord'", TextView.class);
    tvCompanyNameFirstWordView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo' and method 'onViewClicked'");
    target.ivCompanyLogo = Utils.castView(view, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    ivCompanyLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCompanyLogo = Utils.findRequiredViewAsType(source, R.id.rlCompanyLogo, "field 'rlCompanyLogo'", RelativeLayout.class);
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edtCompanyName'", AppCompatEditText.class);
    target.rlCompanyName = Utils.findRequiredViewAsType(source, R.id.rlCompanyName, "field 'rlCompanyName'", RelativeLayout.class);
    target.edtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edt_company_address, "field 'edtCompanyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCompanyAddress, "field 'rlCompanyAddress' and method 'onViewClicked'");
    target.rlCompanyAddress = Utils.castView(view, R.id.rlCompanyAddress, "field 'rlCompanyAddress'", RelativeLayout.class);
    rlCompanyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCompanyIntro = Utils.findRequiredViewAsType(source, R.id.edtCompanyIntro, "field 'edtCompanyIntro'", AppCompatEditText.class);
    target.tvSurplusWordNum = Utils.findRequiredViewAsType(source, R.id.tvSurplusWordNum, "field 'tvSurplusWordNum'", TextView.class);
    // The two buttons have no field on the activity; only the click listener is wired, and the
    // view is kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.btn_chang_company_base_info, "method 'onViewClicked'");
    btnChangCompanyBaseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_change, "method 'onViewClicked'");
    btnSaveChangeView = view;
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
    EditCompanyBaseInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before the fields, so the binding no longer refers to the activity once
    // unbinding starts.
    this.target = null;

    target.titleBar = null;
    target.tvCompanyNameFirstWord = null;
    target.ivCompanyLogo = null;
    target.rlCompanyLogo = null;
    target.edtCompanyName = null;
    target.rlCompanyName = null;
    target.edtCompanyAddress = null;
    target.rlCompanyAddress = null;
    target.edtCompanyIntro = null;
    target.tvSurplusWordNum = null;

    // Removing each listener drops the anonymous listener's reference to the activity held through
    // the final target parameter.
    tvCompanyNameFirstWordView.setOnClickListener(null);
    tvCompanyNameFirstWordView = null;
    ivCompanyLogoView.setOnClickListener(null);
    ivCompanyLogoView = null;
    rlCompanyAddressView.setOnClickListener(null);
    rlCompanyAddressView = null;
    btnChangCompanyBaseInfoView.setOnClickListener(null);
    btnChangCompanyBaseInfoView = null;
    btnSaveChangeView.setOnClickListener(null);
    btnSaveChangeView = null;
  }
}
