package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class CircleFreeInviteMemberActivity_ViewBinding implements Unbinder {
  private CircleFreeInviteMemberActivity target;

  public CircleFreeInviteMemberActivity_ViewBinding(CircleFreeInviteMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleFreeInviteMemberActivity_ViewBinding(CircleFreeInviteMemberActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
  }

  @Override
  public void unbind() {
    CircleFreeInviteMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.bt = null;
  }
}
