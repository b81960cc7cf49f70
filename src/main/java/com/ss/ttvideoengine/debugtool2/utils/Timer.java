/*
 * Calls a listener repeatedly on the main thread: start posts a runnable that calls onTrigger and
 * then reposts itself after mInterval milliseconds, until stop removes the pending callbacks.
 */
package com.ss.ttvideoengine.debugtool2.utils;

import android.os.Handler;
import android.os.Looper;

public class Timer {

    private final TimerListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mInterval = 1000;
    private final Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            mListener.onTrigger();

            // mInterval is read at each repost, so setInterval takes effect from the next
            // scheduling onward; it defaults to 1000.
            mMainHandler.postDelayed(this, mInterval);
        }
    };

    public Timer(TimerListener listener) {
        mListener = listener;
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }

    public void start() {
        // Each start call begins a separate repost chain; calling it twice doubles the trigger
        // rate until stop.
        mMainHandler.post(mRunnable);
    }

    public void stop() {
        // A null token removes everything pending on this private handler, which only ever holds
        // mRunnable.
        mMainHandler.removeCallbacksAndMessages(null);
    }

    public interface TimerListener {
        void onTrigger();
    }
}
