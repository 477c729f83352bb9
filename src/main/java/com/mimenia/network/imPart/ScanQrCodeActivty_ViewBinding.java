/*
 * Binds the QR scan screen's title bar, code button, toolbar, camera SurfaceView and viewfinder
 * overlay to the fields of ScanQrCodeActivty, and sends taps on the bt_code view to its
 * onCodeClick method. The one-argument constructor looks the views up under the activity window's
 * decor view. unbind reverses the binding and may run only once.
 */
package com.mimenia.network.imPart;

import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.ViewfinderView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

public class ScanQrCodeActivty_ViewBinding implements Unbinder {
  private ScanQrCodeActivty target;

  private View btCodeClickView;

  public ScanQrCodeActivty_ViewBinding(ScanQrCodeActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source or the view has another type, so
   * the layout must contain all five ids.
   */
  public ScanQrCodeActivty_ViewBinding(final ScanQrCodeActivty target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    View view = Utils.findRequiredView(source, R.id.bt_code, "field 'bt_code' and method 'onCodeClick'");
    target.bt_code = Utils.castView(view, R.id.bt_code, "field 'bt_code'", TextView.class);
    // Saved so that unbind can detach the click listener after the target's fields are cleared.
    btCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
  }

  @Override
  public void unbind() {
    ScanQrCodeActivty target = this.target;
    // The first call clears target, so a second unbind throws here instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.bt_code = null;
    target.toolbar = null;
    target.surfaceView = null;
    target.viewfinderView = null;

    btCodeClickView.setOnClickListener(null);
    btCodeClickView = null;
  }
}
