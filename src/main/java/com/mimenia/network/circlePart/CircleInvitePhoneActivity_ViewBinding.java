/*
 * Binds eight views of CircleInvitePhoneActivity from a root view and makes the rl view clickable,
 * forwarding the tapped view to target.onViewClicked(View); unbind reverses this once. Only rl
 * gets a listener from this class.
 */
package com.mimenia.network.circlePart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mimenia.network.R;
import com.mimenia.network.view.ClearEditText;
import com.next.easytitlebar.view.EasyTitleBar;
import de.hdodenhof.circleimageview.CircleImageView;

public class CircleInvitePhoneActivity_ViewBinding implements Unbinder {
  private CircleInvitePhoneActivity target;

  /**
   * Held so unbind can detach the listener from rl after target.rl is nulled.
   */
  private View viewrl;

  public CircleInvitePhoneActivity_ViewBinding(CircleInvitePhoneActivity target) {
    // Roots the lookups at the decor view; the content view must already be set, or each required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CircleInvitePhoneActivity_ViewBinding(final CircleInvitePhoneActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    // searchBarView must be a ClearEditText, not a plain EditText, or the typed lookup throws.
    target.searchBarView = Utils.findRequiredViewAsType(source, R.id.search_bar_view, "field 'searchBarView'", ClearEditText.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    viewrl = view;
    // The debounced listener passes on the clicked view, which here is always rl.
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
    CircleInvitePhoneActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.searchBarView = null;
    target.iv = null;
    target.name = null;
    target.phone = null;
    target.next = null;
    target.rl = null;
    target.rv = null;

    viewrl.setOnClickListener(null);
    viewrl = null;
  }
}
