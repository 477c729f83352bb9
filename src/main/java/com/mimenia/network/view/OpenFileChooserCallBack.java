/*
 * Receiver for MyWebChromeClient's two file-chooser paths, one taking a single-Uri callback with
 * an accept type and the other a Uri-array callback with chooser parameters.
 */
package com.mimenia.network.view;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface OpenFileChooserCallBack {

    /**
     * openFileChooser 回调
     */
    void openFileChooserCallBack(ValueCallback<Uri> uploads, String acceptType);

    /**
     * onShowFileChooser 回调
     */
    void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
