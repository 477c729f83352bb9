/*
 * A WebChromeClient that hands page file-picker requests to the OpenFileChooserCallBack given at
 * construction and accepts JavaScript alerts without showing them. Both the array-based
 * onShowFileChooser and the single-Uri openFileChooser forward to that callback.
 */
package com.mimenia.network.view;

import android.net.Uri;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChromeClient extends WebChromeClient {

    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public MyWebChromeClient(OpenFileChooserCallBack mOpenFileChooserCallBack) {
        this.mOpenFileChooserCallBack = mOpenFileChooserCallBack;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Log.e("hagan" , "onShowFileChooser") ;
        mOpenFileChooserCallBack.openFileChooser5CallBack(webView, filePathCallback, fileChooserParams);
        // Returning true tells WebView that the callback will deliver the result, so
        // filePathCallback must later receive a value, even if that value is null.
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploads, String acceptType) {
        mOpenFileChooserCallBack.openFileChooserCallBack(uploads, acceptType);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Confirms at once and shows nothing, so the page script continues as if the user had
        // pressed OK.
        result.confirm();
        return true;
    }
}
