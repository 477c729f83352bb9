// Stand-in for com.luck.picture.lib.photoview.OnPhotoTapListener: told where a PhotoView was
// tapped, x and y as fractions of the view's width and height.
package com.luck.picture.lib.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
