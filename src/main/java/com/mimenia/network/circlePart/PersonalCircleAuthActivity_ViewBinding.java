/*
 * Connects PersonalCircleAuthActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each required view by id under a root view, casts it to the
 * field's type and assigns it; the three clickable views also get a listener that forwards to
 * onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the target until unbind so the cleared state can be detected.
 */
public class PersonalCircleAuthActivity_ViewBinding implements Unbinder {
  private PersonalCircleAuthActivity target;

  /**
   * Kept so unbind can detach exactly the listeners that the constructor attached.
   */
  private View ivIdentityFrontClickView;
  private View ivIdentityReverseClickView;
  private View btnSubmitCertificationClickView;

  public PersonalCircleAuthActivity_ViewBinding(PersonalCircleAuthActivity target) {
    // With no root given, views are searched under the window's decor view, so the content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCircleAuthActivity_ViewBinding(final PersonalCircleAuthActivity target,
      View source) {
    this.target = target;

    // A required lookup fails with the given description if the id is missing or the view has
    // another type, instead of leaving the field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivCircleLogo = Utils.findRequiredViewAsType(source, R.id.ivCircleLogo, "field 'ivCircleLogo'", CircleImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
    View view;
    // Clickable views are fetched once as plain View, then cast for the field and kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.ivIdentityFront, "field 'ivIdentityFront' and method 'onViewClicked'");
    target.ivIdentityFront = Utils.castView(view, R.id.ivIdentityFront, "field 'ivIdentityFront'", ImageView.class);
    ivIdentityFrontClickView = view;
    // Debouncing listener, so a rapid second tap is dropped before reaching onViewClicked.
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
    target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonName, "field 'tvLegalPersonName'", TextView.class);
    target.tvCertificateType = Utils.findRequiredViewAsType(source, R.id.tvCertificateType, "field 'tvCertificateType'", TextView.class);
    target.tvLegalPersonNum = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonNum, "field 'tvLegalPersonNum'", TextView.class);
    target.tvLegalPersonGender = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonGender, "field 'tvLegalPersonGender'", TextView.class);
    target.tvUserAuthInfoTip = Utils.findRequiredViewAsType(source, R.id.tvUserAuthInfoTip, "field 'tvUserAuthInfoTip'", TextView.class);
    // The submit button gets the same forwarding listener; onViewClicked tells the three views
    // apart by id.
    view = Utils.findRequiredView(source, R.id.btn_submit_certification, "field 'btnSubmitCertification' and method 'onViewClicked'");
    target.btnSubmitCertification = Utils.castView(view, R.id.btn_submit_certification, "field 'btnSubmitCertification'", Button.class);
    btnSubmitCertificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFrontTips = Utils.findRequiredViewAsType(source, R.id.llFrontTips, "field 'llFrontTips'", LinearLayout.class);
    target.llReverseTips = Utils.findRequiredViewAsType(source, R.id.llReverseTips, "field 'llReverseTips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalCircleAuthActivity target = this.target;
    // A second unbind throws, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivCircleLogo = null;
    target.tvCircleName = null;
    target.ivIdentityFront = null;
    target.tvIdentityFront = null;
    target.ivIdentityReverse = null;
    target.tvIdentityReverse = null;
    target.tvLegalPersonName = null;
    target.tvCertificateType = null;
    target.tvLegalPersonNum = null;
    target.tvLegalPersonGender = null;
    target.tvUserAuthInfoTip = null;
    target.btnSubmitCertification = null;
    target.llFrontTips = null;
    target.llReverseTips = null;

    // Listeners are removed so the views no longer keep a reference to the activity through the
    // forwarding callbacks.
    ivIdentityFrontClickView.setOnClickListener(null);
    ivIdentityFrontClickView = null;
    ivIdentityReverseClickView.setOnClickListener(null);
    ivIdentityReverseClickView = null;
    btnSubmitCertificationClickView.setOnClickListener(null);
    btnSubmitCertificationClickView = null;
  }
}
