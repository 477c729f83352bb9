/*
 * Binds the withdrawal screen's views to the activity and sends clicks on tvBind, close and
 * tvProtocol to its one onViewClicked(View) handler, which tells them apart by the view passed in.
 * The three clickable views are also kept here so that unbind can detach their listeners. The
 * constructor must run after the layout is set. unbind releases everything once and throws on a
 * second call.
 */
package com.mimenia.network.personalCenter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;
import com.next.easytitlebar.view.EasyTitleBar;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Kept only so unbind can remove the listener after the activity's own field has been nulled.
   */
  private View viewtvbind;

  private View viewclose;

  private View viewtvprotocol;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    // One local is reused for each clickable view. The view is found untyped, cast to its field's
    // class, remembered here, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvBind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tvBind, "field 'tvBind'", TextView.class);
    viewtvbind = view;
    // Debounced: while one click is being handled, further clicks on debounced views are dropped
    // until the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The real view is passed so the handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    viewclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    // bt and checkbox are bound without a click listener, unlike tvBind, close and tvProtocol.
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvProtocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    viewtvprotocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvBind = null;
    target.tvPhone = null;
    target.close = null;
    target.tvHint = null;
    target.bt = null;
    target.checkbox = null;
    target.tvProtocol = null;
    target.view = null;
    target.view1 = null;

    // These references stay valid after the activity's fields are nulled, so they are used to drop
    // the anonymous listeners that hold the activity.
    viewtvbind.setOnClickListener(null);
    viewtvbind = null;
    viewclose.setOnClickListener(null);
    viewclose = null;
    viewtvprotocol.setOnClickListener(null);
    viewtvprotocol = null;
  }
}
