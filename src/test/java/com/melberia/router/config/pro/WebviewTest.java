package com.melberia.router.config.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebviewTest {

    static final String URL = "http://127.0.0.1";

    static Webview start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Webview.class).putExtra("sGateway", "127.0.0.1");
        return Robolectric.buildActivity(Webview.class, intent).setup().get();
    }

    @Test
    public void routerPageLoadsAndLinksStayInTheWebView() {
        Webview webview = start();
        ShadowWebView page = shadowOf(webview.webView);
        // The gateway extra is expected to be loaded as a plain http URL.
        assertEquals(URL, page.getLastLoadedUrl());
        assertEquals("Connecting to IP 127.0.0.1", webview.getTitle());

        page.getWebViewClient().onPageFinished(webview.webView, URL);
        StartApp.printWebview(webview, "page finished");
        assertEquals("Connected to IP 127.0.0.1", webview.getTitle());
        assertEquals(View.GONE, webview.progressBar.getVisibility());

        // A return of true means the client handles the link itself by loading it in this WebView,
        // which the next assertion checks.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webview.webView, URL + "/status"));
        assertEquals(URL + "/status", page.getLastLoadedUrl());
        assertEquals(View.VISIBLE, webview.progressBar.getVisibility());
        // The progress bar is expected to be visible but to have no animation set on it.
        assertNull(webview.progressBar.getAnimation());
    }

    @Test
    public void loadErrorKeepsTheFailureTitle() {
        Webview webview = start();
        WebViewClient client = shadowOf(webview.webView).getWebViewClient();
        // The error arrives before onPageFinished, and onPageFinished must not overwrite the
        // failure title.
        client.onReceivedError(webview.webView, WebViewClient.ERROR_CONNECT, "refused", URL);
        client.onPageFinished(webview.webView, URL);
        assertEquals("Could not connect to 127.0.0.1", webview.getTitle());
    }

    @Test
    public void buttonsGoBackAndForwardThroughHistoryOnly() {
        Webview webview = start();
        ShadowWebView page = shadowOf(webview.webView);
        // With only one history entry, neither button is expected to call goBack or goForward.
        page.pushEntryToHistory(URL);
        webview.backButton.performClick();
        webview.forwardButton.performClick();
        assertEquals(0, page.getGoBackInvocations() + page.getGoForwardInvocations());

        // A second entry lets back return to the first page and forward return to the second.
        page.pushEntryToHistory(URL + "/status");
        webview.backButton.performClick();
        assertEquals(URL, webview.webView.getUrl());
        webview.forwardButton.performClick();
        assertEquals(URL + "/status", webview.webView.getUrl());
    }
}
