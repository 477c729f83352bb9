/*
 * Connects EditCircleNameActivity's three view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the activity's window decor view. Each lookup finds
 * a view by id and casts it, and throws with the field name in the message if the view is missing
 * or has the wrong type. unbind sets the fields to null and can succeed only once.
 */
package com.mimenia.network.circlePart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class EditCircleNameActivity_ViewBinding implements Unbinder {
  private EditCircleNameActivity target;

  @UiThread
  public EditCircleNameActivity_ViewBinding(EditCircleNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCircleNameActivity_ViewBinding(EditCircleNameActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtCircleName = Utils.findRequiredViewAsType(source, R.id.edtCircleName, "field 'edtCircleName'", AppCompatEditText.class);
    target.tvCircleNameNum = Utils.findRequiredViewAsType(source, R.id.tvCircleNameNum, "field 'tvCircleNameNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCircleNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails the null check above with
    // IllegalStateException.
    this.target = null;

    target.titleBar = null;
    target.edtCircleName = null;
    target.tvCircleNameNum = null;
  }
}
