// Stand-in for com.king.zxing (ZXingLite library): the camera scanner, a device. Here the camera
// "sees" the text named by the system property "stub.scan.result": each onResume (while the helper
// is not paused) reports that text once to the OnCaptureCallback, and nothing when the property is
// unset. Without continuous scanning only the first result is reported. The camera, its zoom
// gestures and the callback's return value have no effect here.
package com.king.zxing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;

public class CaptureHelper {
    private static final String SCAN_RESULT_PROPERTY = "stub.scan.result";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCaptureCallback onCaptureCallback;
    private boolean continuousScan;
    private boolean resumed;
    private boolean delivered;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public void onCreate() {
    }

    public void onResume() {
        resumed = true;
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            String result = System.getProperty(SCAN_RESULT_PROPERTY);
            if (resumed && onCaptureCallback != null && result != null && (continuousScan || !delivered)) {
                delivered = true;
                onCaptureCallback.onResultCallback(result);
            }
        });
    }

    public void onPause() {
        resumed = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        onPause();
        onCaptureCallback = null;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
