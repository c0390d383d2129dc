package com.melberia.router.config.pro;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Exposes a LinearLayout child's weight as a "weight" property for ObjectAnimator.
 */
public class ViewWeightHelper {

    private View view;

    /**
     * Rejects any view whose layout params are not LinearLayout params, so the cast in getWeight
     * cannot fail.
     */
    public ViewWeightHelper(View view) { // The view should be part of a LinearLayout.
        if (!(view.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view should have LinearLayout as parent");
        }
        this.view = view;
    }

    public float getWeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        return params.weight;
    }

    /**
     * Called by ObjectAnimator for the "weight" property; lays the view out again.
     */
    public void setWeight(float weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.requestLayout();
    }
}
