/*
 * Connects CircleTypeActivity's fields and clicks to its layout. The constructor finds each
 * required view by id under the given root, casts it to the field's type and stores it in the
 * activity; circletype, moneyday and the create button also get listeners that forward to
 * onViewClicked. unbind clears every field and detaches those three listeners, and works only
 * once.
 */
package com.mimenia.network.circlePart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class CircleTypeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected and rejected.
   */
  private CircleTypeActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View circletypeSource;

  private View moneydaySource;

  private View btNextSource;

  @UiThread
  public CircleTypeActivity_ViewBinding(CircleTypeActivity target) {
    // Binding against the decor view searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleTypeActivity_ViewBinding(final CircleTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the description string when the id is
    // absent, and castView throws on a different view type, so a layout mismatch fails here at
    // once.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.circletype, "field 'circletype' and method 'onViewClicked'");
    target.circletype = Utils.castView(view, R.id.circletype, "field 'circletype'", TextView.class);
    circletypeSource = view;
    // DebouncingOnClickListener drops a click that arrives in the same main-thread pass as the one
    // before, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyday, "field 'moneyday' and method 'onViewClicked'");
    target.moneyday = Utils.castView(view, R.id.moneyday, "field 'moneyday'", TextView.class);
    moneydaySource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.tvRegisterProtocol, "field 'tvRegisterProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next_createcircle, "field 'btNextCreatecircle' and method 'onViewClicked'");
    target.btNextCreatecircle = Utils.castView(view, R.id.bt_next_createcircle, "field 'btNextCreatecircle'", Button.class);
    btNextSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCircletype = Utils.findRequiredViewAsType(source, R.id.tv_circletype, "field 'tvCircletype'", TextView.class);
    target.rlCircletype = Utils.findRequiredViewAsType(source, R.id.rl_circletype, "field 'rlCircletype'", RelativeLayout.class);
    target.tvJoinmoney = Utils.findRequiredViewAsType(source, R.id.tv_joinmoney, "field 'tvJoinmoney'", TextView.class);
    target.rlJoinmoney = Utils.findRequiredViewAsType(source, R.id.rl_joinmoney, "field 'rlJoinmoney'", RelativeLayout.class);
    target.tvMoneyday = Utils.findRequiredViewAsType(source, R.id.tv_moneyday, "field 'tvMoneyday'", TextView.class);
    target.rlMoneyday = Utils.findRequiredViewAsType(source, R.id.rl_moneyday, "field 'rlMoneyday'", RelativeLayout.class);
    target.noChange = Utils.findRequiredViewAsType(source, R.id.noChange, "field 'noChange'", TextView.class);
    // Stored as a plain View, so no cast is needed.
    target.noChangeView = Utils.findRequiredView(source, R.id.noChangeView, "field 'noChangeView'");
    target.circlemoney = Utils.findRequiredViewAsType(source, R.id.circlemoney, "field 'circlemoney'", EditText.class);
    target.redOverflow = Utils.findRequiredViewAsType(source, R.id.red_overflow, "field 'redOverflow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.circletype = null;
    target.moneyday = null;
    target.checkbox = null;
    target.tvRegisterProtocol = null;
    target.btNextCreatecircle = null;
    target.tvCircletype = null;
    target.rlCircletype = null;
    target.tvJoinmoney = null;
    target.rlJoinmoney = null;
    target.tvMoneyday = null;
    target.rlMoneyday = null;
    target.noChange = null;
    target.noChangeView = null;
    target.circlemoney = null;
    target.redOverflow = null;

    // Listeners are removed through the saved views, since the activity fields above are already
    // null.
    circletypeSource.setOnClickListener(null);
    circletypeSource = null;
    moneydaySource.setOnClickListener(null);
    moneydaySource = null;
    btNextSource.setOnClickListener(null);
    btNextSource = null;
  }
}
