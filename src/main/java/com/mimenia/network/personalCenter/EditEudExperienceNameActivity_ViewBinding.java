/*
 * Connects the three view fields of EditEudExperienceNameActivity to views looked up by id in a
 * source view, and sets them back to null on unbind.
 */
package com.mimenia.network.personalCenter;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class EditEudExperienceNameActivity_ViewBinding implements Unbinder {
  private EditEudExperienceNameActivity target;

  @UiThread
  public EditEudExperienceNameActivity_ViewBinding(EditEudExperienceNameActivity target) {
    // With no source given, the lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEudExperienceNameActivity_ViewBinding(EditEudExperienceNameActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, naming
    // the quoted field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtSchoolName = Utils.findRequiredViewAsType(source, R.id.edtSchoolName, "field 'edtSchoolName'", AppCompatEditText.class);
    target.tvSchoolNameNum = Utils.findRequiredViewAsType(source, R.id.tvSchoolNameNum, "field 'tvSchoolNameNum'", TextView.class);
  }

  @Override
  public void unbind() {
    EditEudExperienceNameActivity target = this.target;
    // unbind works once only; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtSchoolName = null;
    target.tvSchoolNameNum = null;
  }
}
