/*
 * Fills the three view fields of the company-name activity from its layout. unbind nulls them
 * again, and a second unbind call throws.
 */
package com.mimenia.network.personalCenter;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class EditWorkExperienceNameActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null state is the guard against unbinding twice.
   */
  private EditWorkExperienceNameActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public EditWorkExperienceNameActivity_ViewBinding(EditWorkExperienceNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditWorkExperienceNameActivity_ViewBinding(EditWorkExperienceNameActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. There are no click
    // listeners, so unbind clears only fields.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edtCompanyName, "field 'edtCompanyName'", AppCompatEditText.class);
    target.tvCompanyNameNum = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameNum, "field 'tvCompanyNameNum'", TextView.class);
  }

  @Override
  public void unbind() {
    EditWorkExperienceNameActivity target = this.target;
    // The target is read into a local and nulled first, so a repeated unbind call throws.
    if (target == null)  {
      throw new  IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.edtCompanyName = null;
    target.tvCompanyNameNum = null;
  }
}
