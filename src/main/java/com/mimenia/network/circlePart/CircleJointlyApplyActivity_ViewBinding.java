/*
 * Binds the title bar, the selected-circle text, the description field and its counter from the
 * given root view into the apply page. Tapping the selected-circle text calls onViewClicked, which
 * opens the circle picker. unbind nulls those fields and detaches the click listener, and throws
 * if it is called again.
 */
package com.mimenia.network.circlePart;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class CircleJointlyApplyActivity_ViewBinding implements Unbinder {
  private CircleJointlyApplyActivity target;

  /**
   * Kept so unbind can remove the picker listener after the activity's field is cleared.
   */
  private View tvSelectCircleView;

  public CircleJointlyApplyActivity_ViewBinding(CircleJointlyApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleJointlyApplyActivity_ViewBinding(final CircleJointlyApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tvSelectCircle, "field 'tvSelectCircle' and method 'onViewClicked'");
    target.tvSelectCircle = Utils.castView(view, R.id.tvSelectCircle, "field 'tvSelectCircle'", TextView.class);
    tvSelectCircleView = view;
    // A debounced click on the selected-circle text calls the no-argument onViewClicked, so a fast
    // double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.edtApplyDes = Utils.findRequiredViewAsType(source, R.id.edtApplyDes, "field 'edtApplyDes'", AppCompatEditText.class);
    target.tvApplyDesNum = Utils.findRequiredViewAsType(source, R.id.tvApplyDesNum, "field 'tvApplyDesNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleJointlyApplyActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSelectCircle = null;
    target.edtApplyDes = null;
    target.tvApplyDesNum = null;

    // Detaching the listener stops the selected-circle text opening the picker for an unbound
    // activity.
    tvSelectCircleView.setOnClickListener(null);
    tvSelectCircleView = null;
  }
}
