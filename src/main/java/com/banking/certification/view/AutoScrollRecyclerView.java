/*
 * A RecyclerView that ignores all touch input and, once start is called, scrolls itself on the
 * main thread until stop is called.
 */
package com.banking.certification.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * @function 自动滚动的RecyclerView
 */

public class AutoScrollRecyclerView extends RecyclerView {

  private Disposable mAutoTask;

  public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);

  }

  /**
   * Returning true marks every touch event as handled without passing it on, so neither the list
   * nor its items can be dragged or tapped.
   */
  @Override public boolean dispatchTouchEvent(MotionEvent e) {
    // 禁止手指操作RecyclerView
    return true;
  }

  public void start() {
    // Disposing the running timer first keeps repeated start calls from stacking scroll steps.
    if (mAutoTask != null && !mAutoTask.isDisposed()) {
      mAutoTask.dispose();
    }
    // The first tick comes after 1000 ms and then one every 100 ms; each tick scrolls 20 px down,
    // which is about 200 px per second.
    mAutoTask = Observable.interval(1000, 100, TimeUnit.MILLISECONDS).observeOn(
        AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
      @Override public void accept(Long aLong) throws Exception {
        smoothScrollBy(0, 20);
      }
    });
  }

  public void stop() {
    if (mAutoTask != null && !mAutoTask.isDisposed()) {
      mAutoTask.dispose();
      mAutoTask = null;
    }
  }
}
