/*
 * Binds the guide page's agreement checkbox, the protocol text and the enter button to the
 * fragment's fields, and sends taps on the enter button to the fragment's onViewClicked. unbind
 * nulls the three fields, removes the listener, and throws if it is called a second time.
 */
package com.mimenia.network.loginRegisterPart.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import top.androidman.SuperButton;

public class GuideThreeFragment_ViewBinding implements Unbinder {
  private GuideThreeFragment target;

  private View viewbtnEnter;

  /**
   * Takes the root view to search as a parameter, because no constructor here derives it from the
   * target.
   */
  public GuideThreeFragment_ViewBinding(final GuideThreeFragment target, View source) {
    this.target = target;

    View view;
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.tvRegisterProtocol, "field 'tvRegisterProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onViewClicked'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", SuperButton.class);
    viewbtnEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no view here, because btnEnter is the only clickable view that is
        // bound.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuideThreeFragment target = this.target;
    // Guards against a second unbind, which would otherwise null the fields again and dereference
    // the cleared listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvRegisterProtocol = null;
    target.btnEnter = null;

    // Removing the listener drops the reference to the fragment that the anonymous class holds as
    // target.
    viewbtnEnter.setOnClickListener(null);
    viewbtnEnter = null;
  }
}
