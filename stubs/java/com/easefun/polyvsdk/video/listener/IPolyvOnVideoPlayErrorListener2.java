// Stand-in for the Polyv video SDK (com.easefun.polyvsdk): a playback error; true when the listener handled it.
// The stand-in player never fails, so nothing calls this.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int errorType);
}
