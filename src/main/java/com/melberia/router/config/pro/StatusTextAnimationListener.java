/*
 * When the animation it listens to ends, this fills the info text with the activity's current
 * network details and shows it with the shared text animation.
 */
package com.melberia.router.config.pro;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

class StatusTextAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    StatusTextAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        activity.infoText.startAnimation(activity.textAnimation);
        // The text is left-aligned, unlike the centered message view, because the text below is a
        // list of labeled values with a blank line between each pair.
        activity.infoText.setGravity(Gravity.START);
        activity.infoText.setVisibility(View.VISIBLE);
        activity.infoText.setText("SSID: "+activity.ssid+"\n\nBBSSID: "+activity.bssid+"\n\nMac address: "+activity.macAddress+"\n\nPhone IP: "+activity.phoneIp+"\n\nLinkspeed: "+activity.linkSpeed+"\n\nGateway IP: "+activity.gatewayIp+" ");
    }
}
