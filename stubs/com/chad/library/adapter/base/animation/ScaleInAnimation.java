/*
 * Stand-in for BaseRecyclerViewAdapterHelper's ScaleInAnimation, which no registry here serves.
 * Written from this project's callers.
 */
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * A row grows from half size to full size.
 */
public class ScaleInAnimation {

    public Animator[] getAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f).setDuration(300),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f).setDuration(300)
        };
    }
}
