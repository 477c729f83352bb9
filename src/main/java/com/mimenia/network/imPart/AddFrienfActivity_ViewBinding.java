/*
 * Binds AddFrienfActivity's views with ButterKnife. The constructor finds each required view by id
 * in a source view, assigns it to the activity's field, and routes clicks on three rows to
 * onViewClicked. unbind reverses all of this. It keeps its own references to the clickable views
 * so their listeners can still be removed after the activity's fields are nulled.
 */
package com.mimenia.network.imPart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class AddFrienfActivity_ViewBinding implements Unbinder {
  private AddFrienfActivity target;

  private View llPhoneContactsView;
  private View llSaoYiSaoView;
  private View tvMyCodeView;

  @UiThread
  public AddFrienfActivity_ViewBinding(AddFrienfActivity target) {
    // By default the source is the window's decor view, so each id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFrienfActivity_ViewBinding(final AddFrienfActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes the lookup throw, with an error naming the
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    View view;
    // The view is found and cast in separate steps because the uncast view is also kept for the
    // click listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_phone_contacts, "field 'llPhoneContacts' and method 'onViewClicked'");
    target.llPhoneContacts = Utils.castView(view, R.id.ll_phone_contacts, "field 'llPhoneContacts'", LinearLayout.class);
    llPhoneContactsView = view;
    // A debouncing listener drops rapid repeat clicks, so one quick double tap does not start a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sao_yi_sao, "field 'llSaoYiSao' and method 'onViewClicked'");
    target.llSaoYiSao = Utils.castView(view, R.id.ll_sao_yi_sao, "field 'llSaoYiSao'", LinearLayout.class);
    llSaoYiSaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyCode, "field 'tvMyCode' and method 'onViewClicked'");
    target.tvMyCode = Utils.castView(view, R.id.tvMyCode, "field 'tvMyCode'", TextView.class);
    tvMyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled first. A second call then finds null
    // and throws "Bindings already cleared."
    AddFrienfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.query = null;
    target.searchClear = null;
    target.llPhoneContacts = null;
    target.llSaoYiSao = null;
    target.tvMyCode = null;

    // Listeners are removed through the saved views, because the activity fields pointing at them
    // have just been set to null.
    llPhoneContactsView.setOnClickListener(null);
    llPhoneContactsView = null;
    llSaoYiSaoView.setOnClickListener(null);
    llSaoYiSaoView = null;
    tvMyCodeView.setOnClickListener(null);
    tvMyCodeView = null;
  }
}
