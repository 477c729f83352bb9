/*
 * Binds the PhotoView with id photoview into PhotoviewActivity's photoview field, using the
 * window's decor view as the root when no view is given, and sets the field back to null on
 * unbind.
 */
package com.mimenia.network.companyCenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimenia.network.R;
import com.wanglu.photoviewerlibrary.photoview.PhotoView;

public class PhotoviewActivity_ViewBinding implements Unbinder {
  private PhotoviewActivity target;

  public PhotoviewActivity_ViewBinding(PhotoviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoviewActivity_ViewBinding(PhotoviewActivity target, View source) {
    this.target = target;

    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PhotoviewActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoview = null;
  }
}
