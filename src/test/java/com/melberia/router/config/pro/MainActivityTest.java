/*
 * Robolectric checks of MainActivity's screen. Each check sets the Wi-Fi through StartApp.setWifi,
 * lets the main looper run with StartApp.printMain, and then compares the info text with the
 * visibility of the fab and both controls. The details come from the system properties set once in
 * the static block, so DETAILS must change whenever those change. One check sends connectivity
 * broadcasts across the activity's life cycle, and another checks the intent the fab starts.
 */
package com.melberia.router.config.pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Built from the ssid HomeNet and the static block's properties, with the SSID in quotes as
     * WifiInfo gives it. The text must match exactly, including the trailing space.
     */
    static final String DETAILS = "SSID: \"HomeNet\"\n\nBBSSID: aa:bb:cc:dd:ee:ff\n\nMac address: 02:00:00:00:00:01"
            + "\n\nPhone IP: 127.0.0.2\n\nLinkspeed: 72 Mbps\n\nGateway IP: 127.0.0.1 ";
    static final String NO_WIFI = "No Wi-Fi connection";

    static {
        // Set in a static block so they are in place before any check calls setWifi, which reads
        // them.
        System.setProperty("bssid", "aa:bb:cc:dd:ee:ff");
        System.setProperty("mac", "02:00:00:00:00:01");
        System.setProperty("ip", "127.0.0.2");
        System.setProperty("speed", "72");
        System.setProperty("gateway", "127.0.0.1");
    }

    static MainActivity start(String ssid) throws Exception {
        StartApp.setWifi(ssid);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        StartApp.printMain(activity);
        return activity;
    }

    /**
     * controls is the visibility expected of the fab and both controls together: VISIBLE with
     * Wi-Fi and GONE without.
     */
    static void assertScreen(MainActivity activity, String text, int controls) {
        assertEquals(text, activity.infoText.getText().toString());
        assertEquals(controls, activity.fab.getVisibility());
        assertEquals(controls, activity.primaryControl.getVisibility());
        assertEquals(controls, activity.secondaryControl.getVisibility());
    }

    static float weight(View view) {
        return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
    }

    @Test
    public void introShowsTheFourViewsThenGrowsTheTopLayout() throws Exception {
        MainActivity activity = start("HomeNet");
        for (View view : new View[] {activity.firstIntroView, activity.secondIntroView, activity.thirdIntroView, activity.fourthIntroView}) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        // These are the weights the end of the intro is expected to leave on the two layouts, read
        // after printMain has idled the looper.
        assertEquals(2.5f, weight(activity.topLayout), 0.001f);
        assertEquals(0.51f, weight(activity.bottomLayout), 0.001f);
    }

    @Test
    public void wifiShowsItsDetailsAndTheControls() throws Exception {
        assertScreen(start("HomeNet"), DETAILS, View.VISIBLE);
    }

    @Test
    public void noWifiShowsTheMessageWithoutControls() throws Exception {
        assertScreen(start(null), NO_WIFI, View.GONE);
    }

    static void changeWifi(MainActivity activity, String ssid) throws Exception {
        StartApp.setWifi(ssid);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StartApp.printMain(activity);
    }

    @Test
    public void networkChangesRefreshTheScreenWhileItIsUp() throws Exception {
        // buildActivity is used rather than setupActivity so the Wi-Fi can be set before setup
        // runs onCreate and onResume, which read it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = controller.get();
        StartApp.setWifi("HomeNet");
        controller.setup();
        changeWifi(activity, null);
        assertScreen(activity, NO_WIFI, View.GONE);
        changeWifi(activity, "HomeNet");
        assertScreen(activity, DETAILS, View.VISIBLE);
        // After pause the receiver is unregistered, so the disconnect broadcast must leave the
        // connected screen as it was.
        controller.pause();
        changeWifi(activity, null);
        assertScreen(activity, DETAILS, View.VISIBLE);
    }

    @Test
    public void fabOpensTheRouterPageAtTheGateway() throws Exception {
        MainActivity activity = start("HomeNet");
        activity.fab.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Webview.class.getName(), intent.getComponent().getClassName());
        assertEquals("127.0.0.1", intent.getStringExtra("sGateway"));
    }
}
