// Stand-in for the Polyv video SDK (com.easefun.polyvsdk): the video given to setVid is loaded and playing.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
