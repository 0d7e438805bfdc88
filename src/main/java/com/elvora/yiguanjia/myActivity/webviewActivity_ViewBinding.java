/*
 * Looks up webviewActivity's title bar and WebView by id and stores them in its fields, using the
 * window's decor view when no source is given; unbind nulls both fields and throws on a second
 * call because the target reference is cleared first.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

/**
 * Binds webviewActivity's title bar and web view.
 */
public class webviewActivity_ViewBinding implements Unbinder {
  private webviewActivity target;

  @UiThread
  public webviewActivity_ViewBinding(webviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public webviewActivity_ViewBinding(webviewActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // Required lookup: a layout without this id, or with a view that is not a WebView, makes
    // binding throw.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    webviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.webview = null;
  }
}
