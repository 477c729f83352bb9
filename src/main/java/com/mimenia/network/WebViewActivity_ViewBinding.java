/*
 * Binds WebViewActivity's title bar and ObservableWebView fields by id from a source view, by
 * default the window's decor view, and nulls both on unbind, which throws if called twice.
 */
package com.mimenia.network;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.view.ObservableWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    // The lookup fails if the view at wvHref is not an ObservableWebView.
    target.wvHref = Utils.findRequiredViewAsType(source, R.id.wvHref, "field 'wvHref'", ObservableWebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.wvHref = null;
  }
}
