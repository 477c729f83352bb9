/*
 * Connects a GroupChatQrCodeActivity to its layout. The constructor finds each required view under
 * the given root, casts it to its field type and stores it in the activity, and sends taps on the
 * save image and the three logo images to the activity's onViewClicked. Those four clickable views
 * are also kept in this binding, so that unbind can detach their listeners after it clears the
 * activity's fields. A binding can be unbound only once.
 */
package com.mimenia.network.groupChat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class GroupChatQrCodeActivity_ViewBinding implements Unbinder {
  private GroupChatQrCodeActivity target;

  private View view2131231492;

  private View view2131231515;

  private View view2131231528;

  private View view2131231488;

  public GroupChatQrCodeActivity_ViewBinding(GroupChatQrCodeActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatQrCodeActivity_ViewBinding(final GroupChatQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or its view has another type, these Utils lookups fail and name the
    // quoted field in the error, so a layout change shows up as soon as the screen binds.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    target.ivGroupChatQr = Utils.findRequiredViewAsType(source, R.id.ivGroupChatQr, "field 'ivGroupChatQr'", ImageView.class);
    target.tvTimeExplian = Utils.findRequiredViewAsType(source, R.id.tvTimeExplian, "field 'tvTimeExplian'", TextView.class);
    target.ivGroupHearderImage = Utils.findRequiredViewAsType(source, R.id.ivGroupHearderImage, "field 'ivGroupHearderImage'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    // The view is found first and cast afterwards because the same instance is needed twice: once
    // as the activity field and once as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.ivSaveQrcode, "field 'ivSaveQrcode' and method 'onViewClicked'");
    target.ivSaveQrcode = Utils.castView(view, R.id.ivSaveQrcode, "field 'ivSaveQrcode'", ImageView.class);
    // Kept only so that unbind can reach this view again to remove its listener.
    view2131231492 = view;
    // The debouncing listener drops rapid repeat taps, and it forwards the tapped view so that
    // onViewClicked can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivToppLogo, "field 'ivToppLogo' and method 'onViewClicked'");
    target.ivToppLogo = Utils.castView(view, R.id.ivToppLogo, "field 'ivToppLogo'", ImageView.class);
    view2131231515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWeChatLogo, "field 'ivWeChatLogo' and method 'onViewClicked'");
    target.ivWeChatLogo = Utils.castView(view, R.id.ivWeChatLogo, "field 'ivWeChatLogo'", ImageView.class);
    view2131231528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQQLogo, "field 'ivQQLogo' and method 'onViewClicked'");
    target.ivQQLogo = Utils.castView(view, R.id.ivQQLogo, "field 'ivQQLogo'", ImageView.class);
    view2131231488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupChatQrCodeActivity target = this.target;
    // A second unbind, or an unbind after the target has been cleared, throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, and that is what marks the binding as used.
    this.target = null;

    target.titleBar = null;
    target.ivGroupChatQr = null;
    target.tvTimeExplian = null;
    target.ivGroupHearderImage = null;
    target.tvGroupName = null;
    target.ivSaveQrcode = null;
    target.ivToppLogo = null;
    target.ivWeChatLogo = null;
    target.ivQQLogo = null;

    // Removing each listener drops the anonymous listener, which holds the activity, so a view
    // that outlives the binding no longer calls into it.
    view2131231492.setOnClickListener(null);
    view2131231492 = null;
    view2131231515.setOnClickListener(null);
    view2131231515 = null;
    view2131231528.setOnClickListener(null);
    view2131231528 = null;
    view2131231488.setOnClickListener(null);
    view2131231488 = null;
  }
}
