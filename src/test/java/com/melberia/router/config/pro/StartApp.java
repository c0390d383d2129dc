/*
 * Runs the whole app once under Robolectric and prints each screen, driven by system properties
 * rather than assertions. start builds MainActivity on the Wi-Fi that setWifi fakes and may flip
 * the connection with a broadcast. If the fab is shown, it taps it, builds Webview from the intent
 * that the tap started, and plays a page load, an optional error, a followed link and back and
 * forward taps. The other checks reuse setWifi and the print methods, which idle the main looper
 * before reading views.
 */
package com.melberia.router.config.pro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.net.InetAddress;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The start, with Robolectric as the phone: see README.md for its -D values.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String change = System.getProperty("switch");
        // With switch=on the app starts disconnected and then connects. With any other switch
        // value it starts on the ssid property and then disconnects. Without switch it only starts
        // on ssid.
        setWifi(!"on".equals(change) ? System.getProperty("ssid") : null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        printMain(main);
        if (change != null) {
            setWifi("on".equals(change) ? System.getProperty("ssid") : null);
            main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            printMain(main);
        }
        // Without a shown fab there is no gateway page to open, so the run ends here.
        if (main.fab.getVisibility() != View.VISIBLE) {
            return;
        }
        main.fab.performClick();
        // Built from the intent that the fab click recorded, so it carries the sGateway extra.
        Webview webview = Robolectric.buildActivity(Webview.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView page = webview.webView;
        WebViewClient client = shadowOf(page).getWebViewClient();
        String url = shadowOf(page).getLastLoadedUrl();
        printWebview(webview, "started");
        // The start page must be in history before the later back and forward taps can move; with
        // a single entry the buttons do nothing, as WebviewTest checks.
        shadowOf(page).pushEntryToHistory(url);
        // Boolean.getBoolean is true only when the error property is the text true, ignoring case.
        if (Boolean.getBoolean("error")) {
            client.onReceivedError(page, WebViewClient.ERROR_CONNECT, "refused", url);
        }
        client.onPageFinished(page, url);
        printWebview(webview, "page finished");
        client.shouldOverrideUrlLoading(page, url + "/status");
        printWebview(webview, "link followed");
        shadowOf(page).pushEntryToHistory(url + "/status");
        client.onPageFinished(page, url + "/status");
        webview.backButton.performClick();
        printWebview(webview, "back tapped");
        webview.forwardButton.performClick();
        printWebview(webview, "forward tapped");
    }

    /**
     * Connects the Wi-Fi named ssid with the details in the system properties; null disconnects.
     */
    static void setWifi(String ssid) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ssid means a disconnected Wi-Fi, which sends MainActivity's refresh to its
        // no-Wi-Fi branch.
        NetworkInfo.State state = ssid == null ? NetworkInfo.State.DISCONNECTED : NetworkInfo.State.CONNECTED;
        // DetailedState has CONNECTED and DISCONNECTED constants with the same names as State, so
        // valueOf maps one onto the other.
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        DhcpInfo dhcpInfo = new DhcpInfo();
        if (ssid != null) {
            shadowOf(wifiInfo).setSSID(ssid);
            shadowOf(wifiInfo).setBSSID(System.getProperty("bssid"));
            shadowOf(wifiInfo).setMacAddress(System.getProperty("mac"));
            shadowOf(wifiInfo).setInetAddress(InetAddress.getByName(System.getProperty("ip")));
            // An unset speed property gives -1.
            shadowOf(wifiInfo).setLinkSpeed(Integer.getInteger("speed", -1));
            byte[] gateway = InetAddress.getByName(System.getProperty("gateway")).getAddress();
            // DhcpInfo holds addresses with the first byte lowest, as WifiInfo gives them.
            for (int i = 0; i < 4; i++) {
                dhcpInfo.gateway |= (gateway[i] & 0xff) << (8 * i);
            }
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);
    }

    static void printMain(MainActivity main) {
        // Advances the main looper's clock by five seconds so that queued work, such as the posted
        // intro start, runs before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        System.out.println("\n== Main screen\n" + main.infoText.getText() + "\n-- fab " + shown(main.fab)
                + ", primary control " + shown(main.primaryControl) + ", secondary control " + shown(main.secondaryControl));
    }

    static void printWebview(Webview webview, String step) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("\n== Webview, " + step + "\nURL: " + webview.webView.getUrl() + "\nTitle: " + webview.getTitle()
                + "\nProgress bar: " + shown(webview.progressBar));
    }

    static String shown(View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
