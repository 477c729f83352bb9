/*
 * Binds the edit-education screen's views and click handlers onto an
 * EditUserEduExperienceV2Activity, and later clears them. The two-argument constructor looks up
 * each view by resource id in a source view and assigns it to the activity's field. For six
 * clickable views it also installs a debouncing listener that forwards to the activity's single
 * onViewClicked(View) handler, which must tell the views apart by the view it receives. Those six
 * views are also kept in fields of this object so unbind() can detach their listeners. unbind()
 * may run once; a second call throws.
 */
package com.mimenia.network.personalCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class EditUserEduExperienceV2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private EditUserEduExperienceV2Activity target;

  /**
   * Clickable views are held here, apart from the activity's fields, because unbind() nulls the
   * activity fields first and still needs these references to remove the listeners.
   */
  private View edtSchoolNameView;

  private View tvEducationBgView;

  private View tvSelectStartTimeView;

  private View tvSelectEndTimeView;

  private View btnSaveUserInfoView;

  private View tvDeleteView;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * be set before this runs or the required lookups fail.
   */
  @UiThread
  public EditUserEduExperienceV2Activity_ViewBinding(
      EditUserEduExperienceV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserEduExperienceV2Activity_ViewBinding(
      final EditUserEduExperienceV2Activity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is first found untyped so that the same instance
    // can be cast into the activity field, stored here, and given a listener.
    View view;
    // A required lookup throws if the id is missing from source or the view is not of the given
    // class; the string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edtSchoolName, "field 'edtSchoolName' and method 'onViewClicked'");
    target.edtSchoolName = Utils.castView(view, R.id.edtSchoolName, "field 'edtSchoolName'", TextView.class);
    edtSchoolNameView = view;
    // The debouncing listener collapses rapid repeated taps before calling doClick, so
    // onViewClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEducationBg, "field 'tvEducationBg' and method 'onViewClicked'");
    target.tvEducationBg = Utils.castView(view, R.id.tvEducationBg, "field 'tvEducationBg'", TextView.class);
    tvEducationBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlProfession = Utils.findRequiredViewAsType(source, R.id.rlProfession, "field 'rlProfession'", RelativeLayout.class);
    target.tvProfessionName = Utils.findRequiredViewAsType(source, R.id.tvProfessionName, "field 'tvProfessionName'", TextView.class);
    target.edtEduProfession = Utils.findRequiredViewAsType(source, R.id.edtEduProfession, "field 'edtEduProfession'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectStartTime, "field 'tvSelectStartTime' and method 'onViewClicked'");
    target.tvSelectStartTime = Utils.castView(view, R.id.tvSelectStartTime, "field 'tvSelectStartTime'", TextView.class);
    tvSelectStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectEndTime, "field 'tvSelectEndTime' and method 'onViewClicked'");
    target.tvSelectEndTime = Utils.castView(view, R.id.tvSelectEndTime, "field 'tvSelectEndTime'", TextView.class);
    tvSelectEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description is bound as an AppCompatEditText while edtEduProfession is bound as
    // EditText, so each activity field must have a type the view can be cast to.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatEditText.class);
    target.tveEduDesCount = Utils.findRequiredViewAsType(source, R.id.tveEduDesCount, "field 'tveEduDesCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSaveUserInfo, "field 'btnSaveUserInfo' and method 'onViewClicked'");
    target.btnSaveUserInfo = Utils.castView(view, R.id.btnSaveUserInfo, "field 'btnSaveUserInfo'", Button.class);
    btnSaveUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing this.target first means any later call stops at the null check with
   * IllegalStateException instead of touching released views.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditUserEduExperienceV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSchoolName = null;
    target.edtSchoolName = null;
    target.tvPosition = null;
    target.tvEducationBg = null;
    target.rlProfession = null;
    target.tvProfessionName = null;
    target.edtEduProfession = null;
    target.tvStartTime = null;
    target.tvSelectStartTime = null;
    target.tvSelectEndTime = null;
    target.tvDescription = null;
    target.tveEduDesCount = null;
    target.btnSaveUserInfo = null;
    target.tvDelete = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, and then the stored view is dropped.
    edtSchoolNameView.setOnClickListener(null);
    edtSchoolNameView = null;
    tvEducationBgView.setOnClickListener(null);
    tvEducationBgView = null;
    tvSelectStartTimeView.setOnClickListener(null);
    tvSelectStartTimeView = null;
    tvSelectEndTimeView.setOnClickListener(null);
    tvSelectEndTimeView = null;
    btnSaveUserInfoView.setOnClickListener(null);
    btnSaveUserInfoView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
