/*
 * Generated binder that fills titleBar and edtGroupName on ChangUserNickNameActivity and nulls
 * them on unbind. The single-argument constructor searches from the window decor view, and unbind
 * may run only once.
 */
package com.mimenia.network.companyCenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class ChangUserNickNameActivity_ViewBinding implements Unbinder {
  private ChangUserNickNameActivity target;

  @UiThread
  public ChangUserNickNameActivity_ViewBinding(ChangUserNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangUserNickNameActivity_ViewBinding(ChangUserNickNameActivity target, View source) {
    this.target = target;

    // Missing or wrongly typed views fail here immediately instead of surfacing later as null
    // field access.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edtGroupName, "field 'edtGroupName'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangUserNickNameActivity target = this.target;
    // Calling unbind again after clearing throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtGroupName = null;
  }
}
