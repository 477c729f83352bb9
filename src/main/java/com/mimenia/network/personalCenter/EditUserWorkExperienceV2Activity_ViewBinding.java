/*
 * Connects the work-experience edit screen's layout to its activity: the constructor looks up
 * sixteen views by id, stores each in a field of the target activity, and gives eleven of them
 * debounced click listeners. Every one of those listeners forwards the clicked view to the same
 * target.onViewClicked, so that method has to tell the sources apart by the view it receives. The
 * eleven clickable views are also kept in this object's own fields. That lets unbind detach their
 * listeners without looking them up again. unbind may run only once, because a second call throws.
 */
package com.mimenia.network.personalCenter;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class EditUserWorkExperienceV2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how unbind detects that the
   * bindings were already cleared.
   */
  private EditUserWorkExperienceV2Activity target;

  /**
   * Kept only so unbind can remove this view's listener; one such field exists for each view that
   * forwards clicks.
   */
  private View edtCompanyNameClickable;

  private View tvCompanyPositionClickable;

  private View tvBelongTradeClickable;

  private View btnSaveUserInfoClickable;

  private View tvDeleteClickable;

  private View tvSelectStartTimeClickable;

  private View tvSelectEndTimeClickable;

  private View tvSelectWorkStateClickable;

  private View llCompanyPositionClickable;

  private View llBelongTradeClickable;

  private View llSelectWorkStateClickable;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups will throw.
   */
  public EditUserWorkExperienceV2Activity_ViewBinding(EditUserWorkExperienceV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it and call onViewClicked on it after
   * this constructor returns.
   */
  public EditUserWorkExperienceV2Activity_ViewBinding(final EditUserWorkExperienceV2Activity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    // Reused for each clickable view: find it, cast it into the target's typed field, remember it
    // for unbind, then attach the listener.
    View view;
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // click method. The uncast View is kept for the listener, while castView checks that the view
    // is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.edtCompanyName, "field 'edtCompanyName' and method 'onViewClicked'");
    target.edtCompanyName = Utils.castView(view, R.id.edtCompanyName, "field 'edtCompanyName'", TextView.class);
    edtCompanyNameClickable = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has re-enabled clicks after the previous one, so a rapid double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompanyPosition, "field 'tvCompanyPosition' and method 'onViewClicked'");
    target.tvCompanyPosition = Utils.castView(view, R.id.tvCompanyPosition, "field 'tvCompanyPosition'", TextView.class);
    tvCompanyPositionClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBelongTrade, "field 'tvBelongTrade' and method 'onViewClicked'");
    target.tvBelongTrade = Utils.castView(view, R.id.tvBelongTrade, "field 'tvBelongTrade'", TextView.class);
    tvBelongTradeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description editor and its counter are bound as fields only and get no click listener.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatEditText.class);
    target.tvWorkDesCount = Utils.findRequiredViewAsType(source, R.id.tvWorkDesCount, "field 'tvWorkDesCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSaveUserInfo, "field 'btnSaveUserInfo' and method 'onViewClicked'");
    target.btnSaveUserInfo = Utils.castView(view, R.id.btnSaveUserInfo, "field 'btnSaveUserInfo'", Button.class);
    btnSaveUserInfoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectStartTime, "field 'tvSelectStartTime' and method 'onViewClicked'");
    target.tvSelectStartTime = Utils.castView(view, R.id.tvSelectStartTime, "field 'tvSelectStartTime'", TextView.class);
    tvSelectStartTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectEndTime, "field 'tvSelectEndTime' and method 'onViewClicked'");
    target.tvSelectEndTime = Utils.castView(view, R.id.tvSelectEndTime, "field 'tvSelectEndTime'", TextView.class);
    tvSelectEndTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectWorkState, "field 'tvSelectWorkState' and method 'onViewClicked'");
    target.tvSelectWorkState = Utils.castView(view, R.id.tvSelectWorkState, "field 'tvSelectWorkState'", TextView.class);
    tvSelectWorkStateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCompanyPosition, "field 'llCompanyPosition' and method 'onViewClicked'");
    target.llCompanyPosition = Utils.castView(view, R.id.llCompanyPosition, "field 'llCompanyPosition'", RelativeLayout.class);
    llCompanyPositionClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBelongTrade, "field 'llBelongTrade' and method 'onViewClicked'");
    target.llBelongTrade = Utils.castView(view, R.id.llBelongTrade, "field 'llBelongTrade'", RelativeLayout.class);
    llBelongTradeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are display-only and have no listener, unlike their tvSelect and llSelect
    // counterparts.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvWorkState = Utils.findRequiredViewAsType(source, R.id.tvWorkState, "field 'tvWorkState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSelectWorkState, "field 'llSelectWorkState' and method 'onViewClicked'");
    target.llSelectWorkState = Utils.castView(view, R.id.llSelectWorkState, "field 'llSelectWorkState'", RelativeLayout.class);
    llSelectWorkStateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any cleanup means a second unbind
    // call finds null and throws.
    EditUserWorkExperienceV2Activity target = this.target;
    if (target == null)  {
      throw new  IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing every bound field means the activity keeps no references to views after unbind.
    target.titleBar = null;
    target.edtCompanyName = null;
    target.tvCompanyPosition = null;
    target.tvBelongTrade = null;
    target.tvDescription = null;
    target.tvWorkDesCount = null;
    target.btnSaveUserInfo = null;
    target.tvDelete = null;
    target.tvSelectStartTime = null;
    target.tvSelectEndTime = null;
    target.tvSelectWorkState = null;
    target.llCompanyPosition = null;
    target.llBelongTrade = null;
    target.tvStartTime = null;
    target.tvWorkState = null;
    target.llSelectWorkState = null;

    // Each listener captures target, so removing the listeners stops the views from keeping the
    // activity reachable. The view references are then dropped as well.
    edtCompanyNameClickable.setOnClickListener(null);
    edtCompanyNameClickable = null;
    tvCompanyPositionClickable.setOnClickListener(null);
    tvCompanyPositionClickable = null;
    tvBelongTradeClickable.setOnClickListener(null);
    tvBelongTradeClickable = null;
    btnSaveUserInfoClickable.setOnClickListener(null);
    btnSaveUserInfoClickable = null;
    tvDeleteClickable.setOnClickListener(null);
    tvDeleteClickable = null;
    tvSelectStartTimeClickable.setOnClickListener(null);
    tvSelectStartTimeClickable = null;
    tvSelectEndTimeClickable.setOnClickListener(null);
    tvSelectEndTimeClickable = null;
    tvSelectWorkStateClickable.setOnClickListener(null);
    tvSelectWorkStateClickable = null;
    llCompanyPositionClickable.setOnClickListener(null);
    llCompanyPositionClickable = null;
    llBelongTradeClickable.setOnClickListener(null);
    llBelongTradeClickable = null;
    llSelectWorkStateClickable.setOnClickListener(null);
    llSelectWorkStateClickable = null;
  }
}
