package com.melberia.router.config.pro;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Drives the page title and progress bar from page-load events.
 */
class PageLoadClient extends WebViewClient {
    final Webview webview;

    PageLoadClient(Webview webview) {
        this.webview = webview;
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Fades the progress bar on every finished page.
        webview.progressBar.startAnimation(webview.fadeAnimation);
        // The listener is set after the animation starts; it still receives the end callback.
        webview.fadeAnimation.setAnimationListener(new HideProgressAnimationListener(this));
        // An error keeps the failure title for its own page only.
        if (webview.hasError == false) {
            webview.setTitle("Connected to IP " + webview.gateway);
        }
        webview.hasError = false;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        webview.hasError = true;
        webview.setTitle("Could not connect to " + webview.gateway);
    }

    /**
     * Keeps every link inside this WebView and shows the progress bar again for the new load.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Drops the finished fade, whose kept last frame would leave the bar invisible.
        webview.progressBar.clearAnimation();
        webview.progressBar.setVisibility(View.VISIBLE);
        return true;
    }



}
