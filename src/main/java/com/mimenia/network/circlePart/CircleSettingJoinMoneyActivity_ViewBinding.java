/*
 * Looks up the activity's five views by id under a given root view and stores them in its fields,
 * then clears those fields again on unbind. Each lookup fails with an error naming the field if
 * the view is missing or has another type.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class CircleSettingJoinMoneyActivity_ViewBinding implements Unbinder {
  private CircleSettingJoinMoneyActivity target;

  public CircleSettingJoinMoneyActivity_ViewBinding(CircleSettingJoinMoneyActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CircleSettingJoinMoneyActivity_ViewBinding(CircleSettingJoinMoneyActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.tvFormerJoinMoney = Utils.findRequiredViewAsType(source, R.id.tvFormerJoinMoney, "field 'tvFormerJoinMoney'", TextView.class);
    target.joinMoney = Utils.findRequiredViewAsType(source, R.id.joinMoney, "field 'joinMoney'", EditText.class);
    target.rlJoinmoney = Utils.findRequiredViewAsType(source, R.id.rl_joinmoney, "field 'rlJoinmoney'", RelativeLayout.class);
    target.redOverflow = Utils.findRequiredViewAsType(source, R.id.red_overflow, "field 'redOverflow'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleSettingJoinMoneyActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvFormerJoinMoney = null;
    target.joinMoney = null;
    target.rlJoinmoney = null;
    target.redOverflow = null;
  }
}
