/*
 * Connects EditCircleIntroActivity's three view fields to the views in its layout and clears them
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

public class EditCircleIntroActivity_ViewBinding implements Unbinder {
  private EditCircleIntroActivity target;

  @UiThread
  public EditCircleIntroActivity_ViewBinding(EditCircleIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCircleIntroActivity_ViewBinding(EditCircleIntroActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtCircleIntro = Utils.findRequiredViewAsType(source, R.id.edtCircleIntro, "field 'edtCircleIntro'", AppCompatEditText.class);
    target.tvCircleIntroNum = Utils.findRequiredViewAsType(source, R.id.tvCircleIntroNum, "field 'tvCircleIntroNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCircleIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails the null check above with
    // IllegalStateException.
    this.target = null;

    target.titleBar = null;
    target.edtCircleIntro = null;
    target.tvCircleIntroNum = null;
  }
}
