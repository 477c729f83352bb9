/*
 * Binds the eleven views that AlreadyAuthCompanyCircleActivity declares with @BindView from its
 * layout, and clears them on unbind: a title bar, a header image and nine text views. No click
 * listeners are involved, so apart from its target reference the view fields are the only state it
 * touches.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AlreadyAuthCompanyCircleActivity_ViewBinding implements Unbinder {
  private AlreadyAuthCompanyCircleActivity target;

  public AlreadyAuthCompanyCircleActivity_ViewBinding(AlreadyAuthCompanyCircleActivity target) {
    // Searching from the decor view covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public AlreadyAuthCompanyCircleActivity_ViewBinding(AlreadyAuthCompanyCircleActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: an id absent from activity_already_auth_circle, or a view of
    // another type, throws IllegalStateException naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivCircleHeaderImage = Utils.findRequiredViewAsType(source, R.id.ivCircleHeaderImage, "field 'ivCircleHeaderImage'", CircleImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyLegalPerson = Utils.findRequiredViewAsType(source, R.id.tvCompanyLegalPerson, "field 'tvCompanyLegalPerson'", TextView.class);
    target.tvCompanyCapital = Utils.findRequiredViewAsType(source, R.id.tvCompanyCapital, "field 'tvCompanyCapital'", TextView.class);
    target.tvCompanyEstablishDate = Utils.findRequiredViewAsType(source, R.id.tvCompanyEstablishDate, "field 'tvCompanyEstablishDate'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyOrganizationCode = Utils.findRequiredViewAsType(source, R.id.tvCompanyOrganizationCode, "field 'tvCompanyOrganizationCode'", TextView.class);
    target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonName, "field 'tvLegalPersonName'", TextView.class);
    target.tvLegalPersonNum = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonNum, "field 'tvLegalPersonNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AlreadyAuthCompanyCircleActivity target = this.target;
    // Guards against a second unbind. target is nulled before the fields, so a repeat call fails
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so showCircleAuthInfo must not run once the
    // bindings are cleared.
    target.titleBar = null;
    target.ivCircleHeaderImage = null;
    target.tvCircleName = null;
    target.tvCompanyName = null;
    target.tvCompanyLegalPerson = null;
    target.tvCompanyCapital = null;
    target.tvCompanyEstablishDate = null;
    target.tvCompanyAddress = null;
    target.tvCompanyOrganizationCode = null;
    target.tvLegalPersonName = null;
    target.tvLegalPersonNum = null;
  }
}
