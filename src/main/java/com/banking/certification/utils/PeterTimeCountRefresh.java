/*
 * Forwards CountDownTimer's tick and finish events to two optional listeners that are set
 * separately. When a listener is unset, its event does nothing. Starting and cancelling come from
 * CountDownTimer itself.
 */
package com.banking.certification.utils;

import android.os.CountDownTimer;

/**
 * CountDownTimer that reports each tick and the end to listeners.
 */
public class PeterTimeCountRefresh extends CountDownTimer {

    private OnTimerProgressListener onTimerProgressListener;
    private OnTimerFinishListener onTimerFinishListener;

    /**
     * Both values are in milliseconds. For example, (5400000, 1000) ticks about once a second for
     * 90 minutes.
     */
    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setOnTimerProgressListener(OnTimerProgressListener listener) {
        this.onTimerProgressListener = listener;
    }

    public void setOnTimerFinishListener(OnTimerFinishListener listener) {
        this.onTimerFinishListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The listener field is read on each tick, so a listener set after start applies from the
        // next tick.
        if (onTimerProgressListener != null) {
            onTimerProgressListener.onTimerProgress(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (onTimerFinishListener != null) {
            onTimerFinishListener.onTimerFinish();
        }
    }

    public interface OnTimerProgressListener {
        void onTimerProgress(long millisUntilFinished);
    }

    public interface OnTimerFinishListener {
        void onTimerFinish();
    }
}
