/*
 * A runnable that starts one intro animation on the activity's four intro views and makes each
 * visible. The animation is given at construction, so the caller chooses it and when the runnable
 * runs.
 */
package com.melberia.router.config.pro;

import android.view.View;
import android.view.animation.Animation;

class StartAnimationsRunnable implements Runnable {

    final Animation animation;
    final MainActivity activity;

    StartAnimationsRunnable(MainActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    public void run() {
        // All four views share this animation instance and so run together.
        activity.firstIntroView.startAnimation(animation);
        activity.firstIntroView.setVisibility(View.VISIBLE);

        activity.secondIntroView.startAnimation(animation);
        activity.secondIntroView.setVisibility(View.VISIBLE);

        activity.thirdIntroView.startAnimation(animation);
        activity.thirdIntroView.setVisibility(View.VISIBLE);

        activity.fourthIntroView.startAnimation(animation);
        activity.fourthIntroView.setVisibility(View.VISIBLE);
    }
}
