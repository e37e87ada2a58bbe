/*
 * A Scroller that runs every scroll for its own duration, mDuration (300 by default), whatever
 * duration the caller passes. It eases with a quintic ease-out curve unless another interpolator
 * is given.
 */
package com.banking.certification.question.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class MScroller extends Scroller {

    // 插值器
    private static final Interpolator sInterpolator = new Interpolator() {
        public float getInterpolation(float t) {
            t -= 1.0f;
            // This is 1-(1-t)^5. At t=0.5 it gives about 0.97, so motion is fast early and slows
            // near the end.
            return t * t * t * t * t + 1.0f;
        }
    };

    // 控制动画的快慢
    private int mDuration = 300;

    public MScroller(Context context) {
        this(context, sInterpolator);
    }

    public MScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * 开始滚动，传入的duration被忽略，统一使用mDuration
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * The four-argument form is also pinned to mDuration, so both entry points scroll for the same
     * time.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * Only scrolls started after this call use the new value.
     */
    public void setMDuration(int time) {
        mDuration = time;
    }

    public int getMDuration() {
        return mDuration;
    }

}
