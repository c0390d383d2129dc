/*
 * A broadcast receiver that logs each broadcast it receives and forwards it to the activity's
 * onNetworkChanged handler; which broadcasts arrive depends on how it is registered.
 */
package com.melberia.router.config.pro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class NetworkChangeReceiver extends BroadcastReceiver {
    final MainActivity activity;

    NetworkChangeReceiver(MainActivity activity) {
        this.activity = activity;
    }

    public void onReceive(final Context context, final Intent intent) {
        Log.i("KALLE", "ÄNDRADE NÄTVERK");
        activity.onNetworkChanged();
    }
}
