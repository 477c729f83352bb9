/*
 * Looks up eight views under a root view and stores them in CircleCodeActivity's fields; unbind
 * nulls the same fields. No click listeners are attached, so unbinding needs no extra view
 * references.
 */
package com.mimenia.network.circlePart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.mimenia.network.R;
import com.next.easytitlebar.view.EasyTitleBar;
import de.hdodenhof.circleimageview.CircleImageView;

public class CircleCodeActivity_ViewBinding implements Unbinder {
  private CircleCodeActivity target;

  /**
   * Roots the lookups at the activity's decor view, so setContentView must have run first or the
   * required lookups throw.
   */
  public CircleCodeActivity_ViewBinding(CircleCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleCodeActivity_ViewBinding(final CircleCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the stated
    // type; fields assigned before a failing lookup stay set.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.cm = Utils.findRequiredViewAsType(source, R.id.cm, "field 'cm'", CommonTabLayout.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", RelativeLayout.class);
    target.circleMainNick = Utils.findRequiredViewAsType(source, R.id.circleMainNick, "field 'circleMainNick'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleCodeActivity target = this.target;
    // Clearing target first makes a second call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.name = null;
    target.ivHeader = null;
    target.ivCode = null;
    target.cm = null;
    target.download = null;
    target.circleMainNick = null;
    target.share = null;
  }
}
