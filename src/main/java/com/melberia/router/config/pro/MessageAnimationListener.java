/*
 * Once the animation it listens to ends, this shows the activity's pending message: the text is
 * set, centered, animated with the shared text animation and made visible.
 */
package com.melberia.router.config.pro;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

class MessageAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    MessageAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // The message is read at end time, so the latest value set on the activity is shown.
        activity.infoText.setText(activity.message);
        activity.infoText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        activity.infoText.startAnimation(activity.textAnimation);
        activity.infoText.setVisibility(View.VISIBLE);
    }
}
