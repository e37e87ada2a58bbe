// Stand-in for the Polyv video SDK (com.easefun.polyvsdk): a video view without decoding (a black area) that keeps a
// playback clock, so loading, play, pause, seek, speed, duration and completion behave as with a real video.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

public class PolyvVideoView extends FrameLayout implements PolyvVideoViewListenerEvent {
    /** The stand-in has no video service to ask, so it can't know a video's real length: every vid lasts 10 minutes. */
    private static final int DURATION_MS = 10 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            position = duration;
            playing = false;
            completed = true;
            if (onCompletionListener != null) onCompletionListener.onCompletion();
        }
    };
    private IPolyvOnPreparedListener2 onPreparedListener;
    private IPolyvOnCompletionListener2 onCompletionListener;

    private int duration;
    /** Position (ms) at the time anchor; while playing the clock runs on from there at speed. */
    private int position;
    private long anchor;
    private float speed = 1f;
    private boolean prepared, playing, completed, resumeOnActivityResume;
    private boolean openMarquee;

    // Kept as given; the stand-in has no use for them (it seeks exactly, never stalls, and reports no viewing statistics).
    private int seekType;
    private boolean autoContinue;
    private int loadTimeoutSecond;
    private String viewerId, viewerName;

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(IPolyvOnCompletionListener2 listener) {
        onCompletionListener = listener;
    }

    /** Loads the video: on the main looper it becomes prepared, starts playing from 0 and calls onPrepared. */
    public void setVid(String vid) {
        handler.removeCallbacksAndMessages(null);
        prepared = playing = completed = false;
        position = 0;
        duration = DURATION_MS;
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                start();
                if (onPreparedListener != null) onPreparedListener.onPrepared();
            }
        });
    }

    /** Plays from the current position, or from 0 after completion. */
    public void start() {
        if (!prepared || playing) return;
        if (completed) {
            completed = false;
            position = 0;
        }
        playing = true;
        anchor = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void pause() {
        if (!playing) return;
        position = clock();
        playing = false;
        handler.removeCallbacks(completion);
    }

    public void seekTo(int ms) {
        if (!prepared) return;
        position = Math.max(0, Math.min(ms, duration));
        anchor = SystemClock.uptimeMillis();
        completed = false;
        if (playing) scheduleCompletion();
    }

    public void setSpeed(float speed) {
        if (playing) {
            position = clock();
            anchor = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        if (playing) scheduleCompletion();
    }

    public int getCurrentPosition() {
        return clock();
    }

    /** 0 until a vid is set. */
    public int getDuration() {
        return duration;
    }

    public boolean isInPlaybackState() {
        return prepared;
    }

    public boolean isCompletedState() {
        return completed;
    }

    /** The stand-in never ends playback through an error. */
    public boolean isExceptionCompleted() {
        return false;
    }

    /** Pauses; returns whether it was playing (and then onActivityResume plays on). */
    public boolean onActivityStop() {
        resumeOnActivityResume = playing;
        pause();
        return resumeOnActivityResume;
    }

    public void onActivityResume() {
        if (resumeOnActivityResume) {
            resumeOnActivityResume = false;
            start();
        }
    }

    /** Stops and unloads; the view needs setVid again to play. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        prepared = playing = completed = resumeOnActivityResume = false;
        position = duration = 0;
    }

    private int clock() {
        if (!playing) return position;
        return (int) Math.min(duration, position + (SystemClock.uptimeMillis() - anchor) * speed);
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, (long) Math.ceil((duration - position) / speed));
    }

    /** A tap on the video is reported as one whole gesture. */
    public void setOnGestureClickListener(final IPolyvOnGestureClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.callback(true, true);
            }
        });
    }

    /** Marks the window secure (no screenshots or recording) or clears that. */
    public void disableScreenCAP(Activity activity, boolean disable) {
        if (disable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public void setOpenMarquee(boolean open) {
        openMarquee = open;
    }

    /** With the marquee open (setOpenMarquee(true) first), the marquee view runs the item's text. */
    public void setMarqueeView(PolyvMarqueeView marqueeView, PolyvMarqueeItem item) {
        if (openMarquee && marqueeView != null) marqueeView.setItem(item);
    }

    public void setSeekType(int seekType) {
        this.seekType = seekType;
    }

    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public void setLoadTimeoutSecond(int seconds) {
        loadTimeoutSecond = seconds;
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }
}
