// Stand-in for com.king.zxing (ZXingLite library): told the text of each scanned code.
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
