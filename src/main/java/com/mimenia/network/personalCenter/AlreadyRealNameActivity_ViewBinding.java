/*
 * Binds the views of AlreadyRealNameActivity into its fields and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument constructor
 * looks up each id under the given source view. Lookups go through Utils.findRequiredViewAsType,
 * which fails if a view is missing or of the wrong type. unbind nulls the activity's fields and
 * can run only once per binding; a second call throws IllegalStateException.
 */
package com.mimenia.network.personalCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AlreadyRealNameActivity_ViewBinding implements Unbinder {
  private AlreadyRealNameActivity target;

  public AlreadyRealNameActivity_ViewBinding(AlreadyRealNameActivity target) {
    // Uses the whole window as the search root, so every id below must exist somewhere in the
    // activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  public AlreadyRealNameActivity_ViewBinding(AlreadyRealNameActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description, which appears in the error message when that view is
    // absent or has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivUserHeaderImage = Utils.findRequiredViewAsType(source, R.id.ivUserHeaderImage, "field 'ivUserHeaderImage'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivUserGender = Utils.findRequiredViewAsType(source, R.id.ivUserGender, "field 'ivUserGender'", ImageView.class);
    target.tvIdCardNum = Utils.findRequiredViewAsType(source, R.id.tvIdCardNum, "field 'tvIdCardNum'", TextView.class);
    target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tvUserName2, "field 'tvUserName2'", TextView.class);
    target.tvUserGender = Utils.findRequiredViewAsType(source, R.id.tvUserGender, "field 'tvUserGender'", TextView.class);
    target.tvUserCountry = Utils.findRequiredViewAsType(source, R.id.tvUserCountry, "field 'tvUserCountry'", TextView.class);
    target.tvIdCardNum2 = Utils.findRequiredViewAsType(source, R.id.tvIdCardNum2, "field 'tvIdCardNum2'", TextView.class);
  }

  @Override
  public void unbind() {
    AlreadyRealNameActivity target = this.target;
    // The target reference is the guard against double unbinding: it is cleared right after this
    // check, so a repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivUserHeaderImage = null;
    target.tvUserName = null;
    target.ivUserGender = null;
    target.tvIdCardNum = null;
    target.tvUserName2 = null;
    target.tvUserGender = null;
    target.tvUserCountry = null;
    target.tvIdCardNum2 = null;
  }
}
