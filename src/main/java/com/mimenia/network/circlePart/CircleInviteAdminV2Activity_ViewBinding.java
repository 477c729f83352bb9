/*
 * Connects each view field of CircleInviteAdminV2Activity to the widget with the matching id, and
 * disconnects them again. The constructors look up every id under a root view and assign the cast
 * result straight into the activity's package-visible fields, so the activity's content must
 * already be inflated. unbind nulls those same fields and the stored target, so a second call
 * throws.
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

public class CircleInviteAdminV2Activity_ViewBinding implements Unbinder {
  private CircleInviteAdminV2Activity target;

  public CircleInviteAdminV2Activity_ViewBinding(CircleInviteAdminV2Activity target) {
    // When only the activity is given, the search root is its window's decor view, which contains
    // the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public CircleInviteAdminV2Activity_ViewBinding(CircleInviteAdminV2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent, and another when the widget found is not of the given class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivPersonLogo = Utils.findRequiredViewAsType(source, R.id.ivPersonLogo, "field 'ivPersonLogo'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    // view1 is typed as a plain View, so it is looked up without a cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.circleLogo = Utils.findRequiredViewAsType(source, R.id.circleLogo, "field 'circleLogo'", ImageView.class);
    target.circleName = Utils.findRequiredViewAsType(source, R.id.circleName, "field 'circleName'", TextView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tvMemberNum, "field 'tvMemberNum'", TextView.class);
    target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tvDynamicNum, "field 'tvDynamicNum'", TextView.class);
    target.li = Utils.findRequiredViewAsType(source, R.id.li, "field 'li'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tvHint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tvHint2, "field 'tvHint2'", TextView.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tvHint3, "field 'tvHint3'", TextView.class);
    // The layout id bt_next_createcircle is spelled differently from the field name, so renaming
    // either side requires changing this line to match.
    target.btNextCreatecircle = Utils.findRequiredViewAsType(source, R.id.bt_next_createcircle, "field 'btNextCreatecircle'", Button.class);
  }

  @Override
  public void unbind() {
    CircleInviteAdminV2Activity target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind fail immediately instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvHint3 = null;
    target.btNextCreatecircle = null;
  }
}
