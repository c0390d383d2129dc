/*
 * When the animation it listens to ends, this hides the floating button and both control areas.
 * Each view is set to GONE and then given an exit animation loaded from resources. The views and
 * context are read straight from the held MainActivity.
 */
package com.melberia.router.config.pro;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class HideControlsAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    HideControlsAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        Animation FabAnimation = AnimationUtils.loadAnimation(activity.context, R.anim.fabanimout);
        activity.fab.setVisibility(View.GONE);
        activity.fab.startAnimation(FabAnimation);

        Animation FadeAnimation = AnimationUtils.loadAnimation(activity.context, R.anim.fadeout);
        activity.secondaryControl.setVisibility(View.GONE);
        activity.secondaryControl.startAnimation(FadeAnimation );


        activity.primaryControl.setVisibility(View.GONE);
        // The same fade-out instance drives both control views, so they fade in step.
        activity.primaryControl.startAnimation(FadeAnimation);
    }
}
