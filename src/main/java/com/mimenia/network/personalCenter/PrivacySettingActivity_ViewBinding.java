/*
 * Generated ButterKnife binding for PrivacySettingActivity: the constructor looks up each bound
 * view by id, stores it in the activity's fields and wires the blacklist row's click to
 * onViewClicked, and unbind clears those fields and the listener once.
 */
package com.mimenia.network.personalCenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  private View rlBlackListView;

  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.switchSetting = Utils.findRequiredViewAsType(source, R.id.switch_setting, "field 'switchSetting'", Switch.class);
    View view = Utils.findRequiredView(source, R.id.rlBlackList, "field 'rlBlackList' and method 'onViewClicked'");
    target.rlBlackList = Utils.castView(view, R.id.rlBlackList, "field 'rlBlackList'", RelativeLayout.class);
    rlBlackListView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so fast double taps do not start the
    // blacklist screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.switchSetting = null;
    target.rlBlackList = null;

    rlBlackListView.setOnClickListener(null);
    rlBlackListView = null;
  }
}
