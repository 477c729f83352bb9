/*
 * Binds AdvertisPageActivity's four view fields by id and sends clicks on the ad image, the video
 * view and the countdown label to the activity's onViewClicked(View). The one-argument constructor
 * searches the window's decor view. A missing view, or one of another type, makes the lookup throw
 * with the quoted field description. unbind clears the fields and listeners once and throws if it
 * is called again.
 */
package com.mimenia.network.loginRegisterPart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimenia.network.R;

public class AdvertisPageActivity_ViewBinding implements Unbinder {
  private AdvertisPageActivity target;

  /**
   * Kept so that unbind can detach each click listener.
   */
  private View ivAdvertisPageView;

  private View tvCountDownView;

  private View vvAdvertisPageView;

  @UiThread
  public AdvertisPageActivity_ViewBinding(AdvertisPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisPageActivity_ViewBinding(final AdvertisPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivAdvertisPage, "field 'ivAdvertisPage' and method 'onViewClicked'");
    target.ivAdvertisPage = Utils.castView(view, R.id.ivAdvertisPage, "field 'ivAdvertisPage'", ImageView.class);
    ivAdvertisPageView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCountDown, "field 'tvCountDown' and method 'onViewClicked'");
    target.tvCountDown = Utils.castView(view, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    tvCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAdverBottom is only bound; it gets no click listener.
    target.ivAdverBottom = Utils.findRequiredViewAsType(source, R.id.ivAdverBottom, "field 'ivAdverBottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vvAdvertisPage, "field 'vvAdvertisPage' and method 'onViewClicked'");
    target.vvAdvertisPage = Utils.castView(view, R.id.vvAdvertisPage, "field 'vvAdvertisPage'", VideoView.class);
    vvAdvertisPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisPageActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdvertisPage = null;
    target.tvCountDown = null;
    target.ivAdverBottom = null;
    target.vvAdvertisPage = null;

    ivAdvertisPageView.setOnClickListener(null);
    ivAdvertisPageView = null;
    tvCountDownView.setOnClickListener(null);
    tvCountDownView = null;
    vvAdvertisPageView.setOnClickListener(null);
    vvAdvertisPageView = null;
  }
}
