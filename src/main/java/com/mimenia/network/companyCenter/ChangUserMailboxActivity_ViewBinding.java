/*
 * Binds the title bar and email field of ChangUserMailboxActivity from its layout and clears them
 * again on unbind. The one-argument constructor delegates to the two-argument one using the
 * window's decor view as the search root.
 */
package com.mimenia.network.companyCenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class ChangUserMailboxActivity_ViewBinding implements Unbinder {
  private ChangUserMailboxActivity target;

  @UiThread
  public ChangUserMailboxActivity_ViewBinding(ChangUserMailboxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangUserMailboxActivity_ViewBinding(ChangUserMailboxActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, naming the
    // field in its error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.edtUserMailbox = Utils.findRequiredViewAsType(source, R.id.edtUserMailbox, "field 'edtUserMailbox'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangUserMailboxActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtUserMailbox = null;
  }
}
