/*
 * Connects CompanyCircleAuthActivity's annotated view fields and its onViewClicked handler to
 * views in a layout, and can later release them. The constructor finds each view by id under a
 * root view, casts it to the field's type, and gives the four clickable views a
 * DebouncingOnClickListener that forwards to target.onViewClicked. Those four views are also kept
 * in fields of this class so that unbind can remove their listeners. unbind nulls every view field
 * on the target and can succeed only once.
 */
package com.mimenia.network.circlePart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyCircleAuthActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as cleared.
   */
  private CompanyCircleAuthActivity target;

  /**
   * Kept only so that unbind can detach the listener that was set on this view.
   */
  private View ivBusinessLicenseClickView;

  private View ivIdentityFrontClickView;

  private View ivIdentityReverseClickView;

  private View btnSubmitCertificationClickView;

  @UiThread
  public CompanyCircleAuthActivity_ViewBinding(CompanyCircleAuthActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCircleAuthActivity_ViewBinding(final CompanyCircleAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the lookup's failure report. The cast result is
    // checked against the class passed in.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivCircleLogo = Utils.findRequiredViewAsType(source, R.id.ivCircleLogo, "field 'ivCircleLogo'", CircleImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
    // Views that are both a field and a click target are looked up once and then cast, so the same
    // View instance is stored and given the listener.
    view = Utils.findRequiredView(source, R.id.ivBusinessLicense, "field 'ivBusinessLicense' and method 'onViewClicked'");
    target.ivBusinessLicense = Utils.castView(view, R.id.ivBusinessLicense, "field 'ivBusinessLicense'", ImageView.class);
    ivBusinessLicenseClickView = view;
    // The debouncing listener drops rapid repeat taps before doClick runs, so a quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpLoadBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tvUpLoadBusinessLicense, "field 'tvUpLoadBusinessLicense'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivIdentityFront, "field 'ivIdentityFront' and method 'onViewClicked'");
    target.ivIdentityFront = Utils.castView(view, R.id.ivIdentityFront, "field 'ivIdentityFront'", ImageView.class);
    ivIdentityFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdentityFront = Utils.findRequiredViewAsType(source, R.id.tvIdentityFront, "field 'tvIdentityFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivIdentityReverse, "field 'ivIdentityReverse' and method 'onViewClicked'");
    target.ivIdentityReverse = Utils.castView(view, R.id.ivIdentityReverse, "field 'ivIdentityReverse'", ImageView.class);
    ivIdentityReverseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdentityReverse = Utils.findRequiredViewAsType(source, R.id.tvIdentityReverse, "field 'tvIdentityReverse'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyLegalPerson = Utils.findRequiredViewAsType(source, R.id.tvCompanyLegalPerson, "field 'tvCompanyLegalPerson'", TextView.class);
    target.tvCompanyCapital = Utils.findRequiredViewAsType(source, R.id.tvCompanyCapital, "field 'tvCompanyCapital'", TextView.class);
    target.tvCompanyEstablishDate = Utils.findRequiredViewAsType(source, R.id.tvCompanyEstablishDate, "field 'tvCompanyEstablishDate'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyOrganizationCode = Utils.findRequiredViewAsType(source, R.id.tvCompanyOrganizationCode, "field 'tvCompanyOrganizationCode'", TextView.class);
    target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonName, "field 'tvLegalPersonName'", TextView.class);
    target.tvLegalPersonNum = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonNum, "field 'tvLegalPersonNum'", TextView.class);
    // The submit button, like the other three click targets, goes to onViewClicked, which switches
    // on the view id.
    view = Utils.findRequiredView(source, R.id.btn_submit_certification, "field 'btnSubmitCertification' and method 'onViewClicked'");
    target.btnSubmitCertification = Utils.castView(view, R.id.btn_submit_certification, "field 'btnSubmitCertification'", Button.class);
    btnSubmitCertificationClickView = view;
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
    CompanyCircleAuthActivity target = this.target;
    // A second call finds target null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivCircleLogo = null;
    target.tvCircleName = null;
    target.ivBusinessLicense = null;
    target.tvUpLoadBusinessLicense = null;
    target.ivIdentityFront = null;
    target.tvIdentityFront = null;
    target.ivIdentityReverse = null;
    target.tvIdentityReverse = null;
    target.tvCompanyName = null;
    target.tvCompanyLegalPerson = null;
    target.tvCompanyCapital = null;
    target.tvCompanyEstablishDate = null;
    target.tvCompanyAddress = null;
    target.tvCompanyOrganizationCode = null;
    target.tvLegalPersonName = null;
    target.tvLegalPersonNum = null;
    target.btnSubmitCertification = null;

    // Removing the listeners breaks the link from each view to its anonymous listener, which holds
    // the activity.
    ivBusinessLicenseClickView.setOnClickListener(null);
    ivBusinessLicenseClickView = null;
    ivIdentityFrontClickView.setOnClickListener(null);
    ivIdentityFrontClickView = null;
    ivIdentityReverseClickView.setOnClickListener(null);
    ivIdentityReverseClickView = null;
    btnSubmitCertificationClickView.setOnClickListener(null);
    btnSubmitCertificationClickView = null;
  }
}
