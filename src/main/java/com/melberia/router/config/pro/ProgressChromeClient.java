/*
 * A WebChromeClient that holds a reference to the Webview activity it serves.
 */
package com.melberia.router.config.pro;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final Webview webview;

    ProgressChromeClient(Webview webview) {
        this.webview = webview;
    }

    public void onProgressChanged(WebView view, int newProgress) {

    }
}
