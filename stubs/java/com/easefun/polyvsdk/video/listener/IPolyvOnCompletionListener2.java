// Stand-in for the Polyv video SDK (com.easefun.polyvsdk): playback reached the end of the video.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnCompletionListener2 {
    void onCompletion();
}
