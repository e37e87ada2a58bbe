// Stand-in for the Polyv video SDK (com.easefun.polyvsdk): a tap on the video view.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {

    /** start / end: whether the gesture started / ended with this call (a tap does both). */
    void callback(boolean start, boolean end);
}
