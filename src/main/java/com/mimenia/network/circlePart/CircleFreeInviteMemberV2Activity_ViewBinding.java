/*
 * Connects each view field of CircleFreeInviteMemberV2Activity to its view in the layout and later
 * releases them. The one-argument constructor searches the activity window's decor view. The
 * two-argument one looks up each ID under the given root, checks its type and assigns the field.
 * unbind clears the target and every field it set, so the activity no longer holds its views.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleFreeInviteMemberV2Activity_ViewBinding implements Unbinder {
  private CircleFreeInviteMemberV2Activity target;

  public CircleFreeInviteMemberV2Activity_ViewBinding(CircleFreeInviteMemberV2Activity target) {
    // The decor view is the window's top view, so the search covers the whole window, not just the
    // content area.
    this(target, target.getWindow().getDecorView());
  }

  public CircleFreeInviteMemberV2Activity_ViewBinding(CircleFreeInviteMemberV2Activity target,
      View source) {
    this.target = target;

    // In ButterKnife a missing ID or a view of the wrong type makes findRequiredViewAsType throw
    // IllegalStateException naming the quoted field, so every ID listed here must exist in the
    // layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivPersonLogo = Utils.findRequiredViewAsType(source, R.id.ivPersonLogo, "field 'ivPersonLogo'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    // view1 is held as a plain View, so only its presence is checked, not its type.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.circleLogo = Utils.findRequiredViewAsType(source, R.id.circleLogo, "field 'circleLogo'", ImageView.class);
    target.circleName = Utils.findRequiredViewAsType(source, R.id.circleName, "field 'circleName'", TextView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tvMemberNum, "field 'tvMemberNum'", TextView.class);
    target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tvDynamicNum, "field 'tvDynamicNum'", TextView.class);
    target.li = Utils.findRequiredViewAsType(source, R.id.li, "field 'li'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tvHint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tvHint2, "field 'tvHint2'", TextView.class);
    // The field name differs from the layout ID bt_next_createcircle; this line is the only place
    // the two are tied.
    target.btNextCreatecircle = Utils.findRequiredViewAsType(source, R.id.bt_next_createcircle, "field 'btNextCreatecircle'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled first, so a second unbind hits the null
    // check and throws instead of running twice.
    CircleFreeInviteMemberV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field, in any order, drops the activity's references to its views.
    target.titleBar = null;
    target.ivPersonLogo = null;
    target.tvNickName = null;
    target.view1 = null;
    target.circleLogo = null;
    target.circleName = null;
    target.tvMemberNum = null;
    target.tvDynamicNum = null;
    target.li = null;
    target.rl = null;
    target.tvHint1 = null;
    target.tvHint2 = null;
    target.btNextCreatecircle = null;
  }
}
