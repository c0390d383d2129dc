/*
 * When the fade animation finishes, this sets the progress bar to GONE, so the bar stops taking
 * layout space instead of only staying transparent.
 */
package com.melberia.router.config.pro;

import android.view.View;
import android.view.animation.Animation;

class HideProgressAnimationListener implements Animation.AnimationListener {
    final PageLoadClient parent;

    HideProgressAnimationListener(PageLoadClient parent) {
        this.parent = parent;
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        parent.webview.progressBar.setVisibility(View.GONE);
    }
}
