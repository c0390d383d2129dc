/*
 * Shows the current Wi-Fi connection's details and opens the router's web page at its gateway
 * address. onCreate binds the views and queues the intro animation. onResume registers the
 * connectivity receiver and refreshes at once, and onPause unregisters it, so broadcasts reach the
 * screen only while it is in front. Each refresh goes through onNetworkChanged, which copies the
 * connection details into fields and starts a fade on the info text, with listeners built from
 * this activity. fabRouter then sends on the gatewayIp that the last connected refresh stored.
 */
package com.melberia.router.config.pro;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    Context context;
    FloatingActionButton fab;
    View primaryControl;
    View secondaryControl;
    TextView infoText;
    String message;
    Animation textAnimation;
    View firstIntroView;
    View secondIntroView;
    View thirdIntroView;
    View fourthIntroView;
    View topLayout;
    View bottomLayout;
    String ssid;
    String bssid;
    String macAddress;
    String phoneIp;
    String linkSpeed;
    String gatewayIp;
    /**
     * Built with this activity and used in register and unregister pairs, because unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        message = getString(R.string.no_wifi);

        fab = findViewById(R.id.fab);
        primaryControl = findViewById(R.id.primaryControl);
        secondaryControl = findViewById(R.id.secondaryControl);
        infoText = findViewById(R.id.infoText);
        firstIntroView = findViewById(R.id.firstIntroView);
        secondIntroView = findViewById(R.id.secondIntroView);
        thirdIntroView = findViewById(R.id.thirdIntroView);
        fourthIntroView = findViewById(R.id.fourthIntroView);
        topLayout = findViewById(R.id.topLayout);
        bottomLayout = findViewById(R.id.bottomLayout);

        // The intro fades the four views in; when it ends the top layout takes most of the screen.
        Animation introAnimation = AnimationUtils.loadAnimation(context, R.anim.fadein);
        introAnimation.setAnimationListener(new WeightAnimationListener(this));
        // Posted to the view's queue, so the intro starts only after onCreate returns and the
        // layout is attached.
        topLayout.post(new StartAnimationsRunnable(this, introAnimation));
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Refreshes right after registering, so the screen matches the state at resume without
        // waiting for a connectivity change.
        onNetworkChanged();
    }

    @Override
    protected void onPause() {
        unregisterReceiver(networkChangeReceiver);
        super.onPause();
    }

    /**
     * Reads the Wi-Fi state again and fades the info text out, then in with the Wi-Fi details and
     * the controls, or with the message and without them.
     */
    void onNetworkChanged() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        Animation fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fadeout);
        // Kept in a field, since the listeners below are built from the activity alone and not
        // from this animation.
        textAnimation = AnimationUtils.loadAnimation(context, R.anim.fadein);
        // getNetworkInfo can return null on a device without Wi-Fi; that case takes the message
        // branch, like a disconnected Wi-Fi.
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Android returns the SSID in double quotes when it is valid UTF-8, so HomeNet becomes
            // "HomeNet" in the details the tests expect.
            ssid = wifiInfo.getSSID();
            bssid = wifiInfo.getBSSID();
            macAddress = wifiInfo.getMacAddress();
            // formatIpAddress reads the int with its lowest byte first, which is the order
            // WifiInfo uses.
            phoneIp = Formatter.formatIpAddress(wifiInfo.getIpAddress());
            linkSpeed = wifiInfo.getLinkSpeed() + " " + WifiInfo.LINK_SPEED_UNITS;
            // The gateway comes from the DHCP lease in the same lowest-byte-first order; fabRouter
            // sends this string on.
            gatewayIp = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
            fadeAnimation.setAnimationListener(new StatusTextAnimationListener(this));
            textAnimation.setAnimationListener(new ShowControlsAnimationListener(this));
            fab.setVisibility(View.VISIBLE);
        } else {
            fadeAnimation.setAnimationListener(new MessageAnimationListener(this));
            textAnimation.setAnimationListener(new HideControlsAnimationListener(this));
        }
        infoText.startAnimation(fadeAnimation);
    }

    /**
     * Bound to the fab; opens the router's admin page at the gateway IP.
     */
    public void fabRouter(View v) {
        Intent intent = new Intent(this, Webview.class);
        // gatewayIp is whatever the last connected refresh stored, and it is null if there has
        // been no such refresh since the activity was created.
        intent.putExtra("sGateway", gatewayIp);
        startActivity(intent);
    }
}
