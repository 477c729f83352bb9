// Stand-in for com.wildma.pictureselector (single picture picker). The gallery is a device here:
// selectPicture starts PictureSelectActivity, which returns the first image file named by the
// system property "stub.picker.files" (comma-separated paths) as a PictureBean under
// "picture_result", or RESULT_CANCELED with no data when none is set.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public final class PictureSelector {
    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /** The crop size and ratio are not applied: the stand-in gallery hands back the file as picked. */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int ratioWidth, int ratioHeight) {
        activity.startActivityForResult(new Intent(activity, PictureSelectActivity.class)
                .putExtra(PictureSelectActivity.CROP, cropEnabled), requestCode);
    }
}
