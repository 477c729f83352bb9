/*
 * Assigns ChangRemarkActivity's title bar and remark edit box by looking up their view IDs under a
 * root view and casting them to the field types. unbind clears those fields and drops the
 * reference to the activity. Because the target is set to null on the first call, a second call to
 * unbind throws.
 */
package com.mimenia.network.friendAbout;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class ChangRemarkActivity_ViewBinding implements Unbinder {
  private ChangRemarkActivity target;

  public ChangRemarkActivity_ViewBinding(ChangRemarkActivity target) {
    // With no root given, the lookup runs over the activity window's decor view, which contains
    // the whole layout set by getLayoutId.
    this(target, target.getWindow().getDecorView());
  }

  public ChangRemarkActivity_ViewBinding(ChangRemarkActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtRemarkInfo = Utils.findRequiredViewAsType(source, R.id.edt_remark_info, "field 'edtRemarkInfo'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangRemarkActivity target = this.target;
    // The null target is the marker that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtRemarkInfo = null;
  }
}
