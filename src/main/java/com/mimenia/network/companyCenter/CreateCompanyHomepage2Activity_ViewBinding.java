/*
 * Binds the views of the second company-homepage screen into fields of
 * CreateCompanyHomepage2Activity with ButterKnife. Clicks on the two identity images and the two
 * step buttons all go to the activity's single onViewClicked(View) handler, which tells them apart
 * by view id. The constructor looks up each id under the root view and fails at once if a required
 * view is missing or has the wrong type. It keeps the four clickable views in its own fields.
 * unbind() is meant to run once, when the screen is done with its views; it nulls the activity's
 * view fields and removes the click listeners, and a second call throws.
 */
package com.mimenia.network.companyCenter;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.view.CountDownTextView;

import top.androidman.SuperButton;

public class CreateCompanyHomepage2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private CreateCompanyHomepage2Activity target;

  /**
   * Kept only so unbind() can detach the click listener from this view; the other three view
   * fields below serve the same purpose.
   */
  private View ivIdentityFrontView;

  private View ivIdentityReverseView;

  private View btnCreateCompanyHomepageView;

  private View btnCreateCompanyLastStepView;

  public CreateCompanyHomepage2Activity_ViewBinding(CreateCompanyHomepage2Activity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // its content before this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCompanyHomepage2Activity_ViewBinding(final CreateCompanyHomepage2Activity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.rbAgent = Utils.findRequiredViewAsType(source, R.id.rb_agent, "field 'rbAgent'", RadioButton.class);
    target.rbLegalPerson = Utils.findRequiredViewAsType(source, R.id.rb_legal_person, "field 'rbLegalPerson'", RadioButton.class);
    target.tvCompanyLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tvCompanyLegalPersonName, "field 'tvCompanyLegalPersonName'", TextView.class);
    target.tvCompanyLegalPersonNum = Utils.findRequiredViewAsType(source, R.id.tvCompanyLegalPersonNum, "field 'tvCompanyLegalPersonNum'", TextView.class);
    target.llLegalPerson = Utils.findRequiredViewAsType(source, R.id.ll_legal_person, "field 'llLegalPerson'", LinearLayout.class);
    // The description string is what is reported if the id is not found; for clickable views it
    // names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.ivIdentityFront, "field 'ivIdentityFront' and method 'onViewClicked'");
    target.ivIdentityFront = Utils.castView(view, R.id.ivIdentityFront, "field 'ivIdentityFront'", ImageView.class);
    ivIdentityFrontView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the re-enable
    // step posted after the first one, so a quick double tap on an image or button reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdentityFront = Utils.findRequiredViewAsType(source, R.id.tvIdentityFront, "field 'tvIdentityFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivIdentityReverse, "field 'ivIdentityReverse' and method 'onViewClicked'");
    target.ivIdentityReverse = Utils.castView(view, R.id.ivIdentityReverse, "field 'ivIdentityReverse'", ImageView.class);
    ivIdentityReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdentityReverse = Utils.findRequiredViewAsType(source, R.id.tvIdentityReverse, "field 'tvIdentityReverse'", TextView.class);
    target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonName, "field 'tvLegalPersonName'", AppCompatEditText.class);
    target.tvLegalPersonNum = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonNum, "field 'tvLegalPersonNum'", AppCompatEditText.class);
    target.edtLegalPhone = Utils.findRequiredViewAsType(source, R.id.edtLegalPhone, "field 'edtLegalPhone'", AppCompatEditText.class);
    target.edtLegalPhoneAuthCode = Utils.findRequiredViewAsType(source, R.id.edtLegalPhoneAuthCode, "field 'edtLegalPhoneAuthCode'", AppCompatEditText.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.countDownTextView, "field 'countDownTextView'", CountDownTextView.class);
    target.llAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_create_company_homepage, "field 'btnCreateCompanyHomepage' and method 'onViewClicked'");
    target.btnCreateCompanyHomepage = Utils.castView(view, R.id.btn_create_company_homepage, "field 'btnCreateCompanyHomepage'", SuperButton.class);
    btnCreateCompanyHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_company_last_step, "field 'btnCreateCompanyLastStep' and method 'onViewClicked'");
    target.btnCreateCompanyLastStep = Utils.castView(view, R.id.btn_create_company_last_step, "field 'btnCreateCompanyLastStep'", SuperButton.class);
    btnCreateCompanyLastStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group is bound last and gets no listener here; the two radio buttons inside it are
    // bound as separate fields above.
    target.rgIdentity = Utils.findRequiredViewAsType(source, R.id.rg_identity, "field 'rgIdentity'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CreateCompanyHomepage2Activity target = this.target;
    // Reading target first and clearing it before anything else makes a second unbind() fail with
    // this exception instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rbAgent = null;
    target.rbLegalPerson = null;
    target.tvCompanyLegalPersonName = null;
    target.tvCompanyLegalPersonNum = null;
    target.llLegalPerson = null;
    target.ivIdentityFront = null;
    target.tvIdentityFront = null;
    target.ivIdentityReverse = null;
    target.tvIdentityReverse = null;
    target.tvLegalPersonName = null;
    target.tvLegalPersonNum = null;
    target.edtLegalPhone = null;
    target.edtLegalPhoneAuthCode = null;
    target.countDownTextView = null;
    target.llAgent = null;
    target.btnCreateCompanyHomepage = null;
    target.btnCreateCompanyLastStep = null;
    target.rgIdentity = null;

    // Removing the listeners matters because each anonymous listener captures the final target, so
    // a view that outlives the activity would otherwise keep the activity reachable.
    ivIdentityFrontView.setOnClickListener(null);
    ivIdentityFrontView = null;
    ivIdentityReverseView.setOnClickListener(null);
    ivIdentityReverseView = null;
    btnCreateCompanyHomepageView.setOnClickListener(null);
    btnCreateCompanyHomepageView = null;
    btnCreateCompanyLastStepView.setOnClickListener(null);
    btnCreateCompanyLastStepView = null;
  }
}
