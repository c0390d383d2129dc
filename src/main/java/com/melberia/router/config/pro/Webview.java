/*
 * An activity that opens a WebView on the gateway address passed in its intent and lets the user
 * page back and forward. onCreate sets up the view and a 300 ms progress-bar fade, loads the
 * gateway, then attaches PageLoadClient and ProgressChromeClient. Those clients read and write the
 * gateway, hasError, progressBar and fadeAnimation fields directly.
 */
package com.melberia.router.config.pro;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class Webview extends AppCompatActivity{

    WebView webView;
    ProgressBar progressBar;
    String gateway;
    FloatingActionButton backButton;
    FloatingActionButton forwardButton;
    /**
     * PageLoadClient sets this on a load error and clears it once that page finishes, so the
     * failure title lasts for only one page.
     */
    boolean hasError = false;
    AlphaAnimation fadeAnimation;

    private void loadGateway(){
        Bundle extras = getIntent().getExtras();
        gateway = extras.getString("sGateway");
        webView.loadUrl("http://" + gateway);
        Log.i("WEBVIEW", "gateway " + gateway);
        setTitle("Connecting to IP " + gateway);
    }

    public void fabBack(View v){
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    public void fabForth(View v){
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_webview);

        progressBar = findViewById(R.id.progressBar1);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        fadeAnimation = new AlphaAnimation(1.00f, 0.00f);
        fadeAnimation.setDuration(300);
        // This keeps the final, fully transparent frame after the fade; PageLoadClient clears it
        // before showing the bar again.
        fadeAnimation.setFillAfter(true);

        loadGateway();

        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setWebViewClient(new PageLoadClient(this));

        forwardButton = findViewById(R.id.fabForth);
        forwardButton.setBackgroundTintList(getResources().getColorStateList(R.color.primary_dark));
        backButton = findViewById(R.id.fabBack);
        backButton.setBackgroundTintList(getResources().getColorStateList(R.color.primary_dark));
    }


}
