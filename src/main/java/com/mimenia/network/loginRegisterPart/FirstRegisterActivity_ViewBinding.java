/*
 * Attaches FirstRegisterActivity's views through ButterKnife helpers. The constructor looks up
 * five views by id and casts each to its field's type. It also wires bt and next to onViewClicked
 * through a DebouncingOnClickListener, which collapses rapid repeat taps. unbind clears the fields
 * and both listeners and may run only once.
 */
package com.mimenia.network.loginRegisterPart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;

public class FirstRegisterActivity_ViewBinding implements Unbinder {
  private FirstRegisterActivity target;

  private View viewbt;

  private View viewnext;

  public FirstRegisterActivity_ViewBinding(FirstRegisterActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FirstRegisterActivity_ViewBinding(final FirstRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.choice = Utils.findRequiredViewAsType(source, R.id.choice, "field 'choice'", TextView.class);
    // A required lookup throws if the id is absent from the layout, and the string names the field
    // in that error.
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    // Keeps the view so unbind can remove its click listener later.
    viewbt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.find = Utils.findRequiredViewAsType(source, R.id.find, "field 'find'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    viewnext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FirstRegisterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choice = null;
    target.bt = null;
    target.find = null;
    target.next = null;
    target.rv = null;

    viewbt.setOnClickListener(null);
    viewbt = null;

    viewnext.setOnClickListener(null);
    viewnext = null;
  }
}
