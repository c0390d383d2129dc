/*
 * When the animation it listens to ends, this makes both control areas visible and fades them in,
 * leaving the floating button as it is.
 */
package com.melberia.router.config.pro;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ShowControlsAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    ShowControlsAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {

    }

    public void onAnimationEnd(Animation animation) {
        // The fade is loaded fresh on each call, so every show starts from a new animation
        // instance.
        Animation FadeAnimation = AnimationUtils.loadAnimation(activity.context, R.anim.fadein);
        activity.primaryControl.setVisibility(View.VISIBLE);
        activity.primaryControl.startAnimation(FadeAnimation);
        activity.secondaryControl.setVisibility(View.VISIBLE);
        activity.secondaryControl.startAnimation(FadeAnimation);
    }
}
