/*
 * Receives an ObservableWebView along with its new and previous scroll offsets.
 */
package com.mimenia.network.view;

public interface IWebViewListener {
   void onScrollChanged(ObservableWebView webView, int x, int y, int oldX, int oldY);
}
