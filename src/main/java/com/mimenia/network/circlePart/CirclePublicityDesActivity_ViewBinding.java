/*
 * Assigns the publicity-description activity's title bar, editor and counter fields by id, looking
 * under the given root or the window's decor view. unbind nulls those fields and drops the target,
 * so calling it a second time throws IllegalStateException.
 */
package com.mimenia.network.circlePart;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class CirclePublicityDesActivity_ViewBinding implements Unbinder {
  private CirclePublicityDesActivity target;

  public CirclePublicityDesActivity_ViewBinding(CirclePublicityDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CirclePublicityDesActivity_ViewBinding(CirclePublicityDesActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    // Each lookup is required and typed, so a missing view id or a different view class fails here
    // instead of leaving a field null.
    target.edtPublicityDes = Utils.findRequiredViewAsType(source, R.id.edtPublicityDes, "field 'edtPublicityDes'", AppCompatEditText.class);
    target.tvPublicityDesNum = Utils.findRequiredViewAsType(source, R.id.tvPublicityDesNum, "field 'tvPublicityDesNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CirclePublicityDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtPublicityDes = null;
    target.tvPublicityDesNum = null;
  }
}
