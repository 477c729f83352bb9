/*
 * Assigns six views from the layout of AlreadyAutPersonalCircleActivity to the activity's fields:
 * a title bar, a circular header image and four text views. unbind nulls them again. No click
 * handlers are attached, so unbind has no listeners to remove.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AlreadyAutPersonalCircleActivity_ViewBinding implements Unbinder {
  private AlreadyAutPersonalCircleActivity target;

  public AlreadyAutPersonalCircleActivity_ViewBinding(AlreadyAutPersonalCircleActivity target) {
    // Uses the decor view as the search root so that any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AlreadyAutPersonalCircleActivity_ViewBinding(AlreadyAutPersonalCircleActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this throw IllegalStateException, so the
    // layout must contain all six views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivCircleHeaderImage = Utils.findRequiredViewAsType(source, R.id.ivCircleHeaderImage, "field 'ivCircleHeaderImage'", CircleImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
    target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonName, "field 'tvLegalPersonName'", TextView.class);
    target.tvLegalPersonGender = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonGender, "field 'tvLegalPersonGender'", TextView.class);
    target.tvLegalPersonNum = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonNum, "field 'tvLegalPersonNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AlreadyAutPersonalCircleActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivCircleHeaderImage = null;
    target.tvCircleName = null;
    target.tvLegalPersonName = null;
    target.tvLegalPersonGender = null;
    target.tvLegalPersonNum = null;
  }
}
