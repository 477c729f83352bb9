/*
 * Binds the view fields of CreateCompanyHomepageActivity, the first company-homepage step, from
 * the activity's view tree. Clicks on the licence upload text and the next-step button go to its
 * onViewClicked(View), which switches on the view id. Views are looked up by id under the given
 * root, and a missing view or a view of the wrong type stops binding with an exception. unbind()
 * reverses this once: it clears the activity's fields and listeners, and it throws if called
 * again.
 */
package com.mimenia.network.companyCenter;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import top.androidman.SuperButton;

public class CreateCompanyHomepageActivity_ViewBinding implements Unbinder {
  private CreateCompanyHomepageActivity target;

  /**
   * Held so unbind() can clear this view's listener after the activity's own field has been set to
   * null; tvNextStepView has the same role.
   */
  private View tvUpLoadBusinessLicenseView;

  private View tvNextStepView;

  public CreateCompanyHomepageActivity_ViewBinding(CreateCompanyHomepageActivity target) {
    // Searches from the decor view, so the content layout has to be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCompanyHomepageActivity_ViewBinding(final CreateCompanyHomepageActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ivBusinessLicense, "field 'ivBusinessLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvUpLoadBusinessLicense, "field 'tvUpLoadBusinessLicense' and method 'onViewClicked'");
    target.tvUpLoadBusinessLicense = Utils.castView(view, R.id.tvUpLoadBusinessLicense, "field 'tvUpLoadBusinessLicense'", TextView.class);
    tvUpLoadBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", AppCompatEditText.class);
    target.tvCompanyLegalPerson = Utils.findRequiredViewAsType(source, R.id.tvCompanyLegalPerson, "field 'tvCompanyLegalPerson'", AppCompatEditText.class);
    target.tvCompanyCapital = Utils.findRequiredViewAsType(source, R.id.tvCompanyCapital, "field 'tvCompanyCapital'", AppCompatEditText.class);
    target.tvCompanyEstablishDate = Utils.findRequiredViewAsType(source, R.id.tvCompanyEstablishDate, "field 'tvCompanyEstablishDate'", AppCompatEditText.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", AppCompatEditText.class);
    target.tvCompanyOrganizationCode = Utils.findRequiredViewAsType(source, R.id.tvCompanyOrganizationCode, "field 'tvCompanyOrganizationCode'", AppCompatEditText.class);
    // Binding tvNextStep does not change whether it can be clicked; the activity enables it after
    // a licence has been recognized.
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", SuperButton.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCompanyHomepageActivity target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivBusinessLicense = null;
    target.tvUpLoadBusinessLicense = null;
    target.tvCompanyName = null;
    target.tvCompanyLegalPerson = null;
    target.tvCompanyCapital = null;
    target.tvCompanyEstablishDate = null;
    target.tvCompanyAddress = null;
    target.tvCompanyOrganizationCode = null;
    target.tvNextStep = null;

    // The listeners capture the activity, so they are removed; a view kept elsewhere would
    // otherwise keep the activity alive.
    tvUpLoadBusinessLicenseView.setOnClickListener(null);
    tvUpLoadBusinessLicenseView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
