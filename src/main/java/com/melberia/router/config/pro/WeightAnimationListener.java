/*
 * When the animation it listens to ends, this animates the LinearLayout weights of the activity's
 * top and bottom layouts over 500 ms. Each goes from its current value to 2.5 and 0.51
 * respectively, shifting space toward the top.
 */
package com.melberia.router.config.pro;

import android.animation.ObjectAnimator;
import android.view.animation.Animation;

class WeightAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    WeightAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // Animate the views weight
        ViewWeightHelper linearTop = new ViewWeightHelper(activity.topLayout);
        // ObjectAnimator drives ViewWeightHelper.setWeight through the "weight" property name; the
        // helper throws IllegalArgumentException if the view lacks LinearLayout layout params.
        ObjectAnimator anim = ObjectAnimator.ofFloat(linearTop, "weight", linearTop.getWeight(), 2.5f );
        anim.setDuration(500);
        anim.start();

        ViewWeightHelper linearBottom = new ViewWeightHelper(activity.bottomLayout);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(linearBottom, "weight", linearBottom.getWeight(), 0.51f );
        anim2.setDuration(500);
        anim2.start();
    }
}
