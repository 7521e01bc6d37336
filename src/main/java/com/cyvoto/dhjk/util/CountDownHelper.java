/*
 * Keeps one shared CountDownTimer wrapper. setTime builds a new timer that forwards ticks and the
 * finish call to the given listener, and start, stop and finish then act on that stored timer.
 * setTime replaces the stored timer without cancelling the old one, so stop and finish reach only
 * the timer stored last.
 */
package com.cyvoto.dhjk.util;

import android.os.CountDownTimer;

/**
 * <b>CountDownHelper(倒计时帮助类)</b>
 */
public class CountDownHelper {

    /**
     * Stored here, but the timer's callbacks use the listener captured in setTime.
     */
    private CountDownListener listener;
    private CountDownTimer timer;
    private static CountDownHelper instance;

    private CountDownHelper() {
    }

    public static synchronized CountDownHelper getInstance() {
        if (instance == null) {
            instance = new CountDownHelper();
        }
        return instance;
    }

    public void finish() {
        if (timer != null) {
            // This stops the timer and calls the listener's onFinish at once.
            timer.cancel();
            timer.onFinish();
        }
    }

    public CountDownHelper setTime(CountDownListener countDownListener, long time) {
        // One-second ticks; for example, 60000 ms calls onTick about every 1000 ms with the time
        // left, then onFinish.
        return setTime(countDownListener, time, 1000);
    }

    public void start() {
        if (timer != null) {
            timer.start();
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * time and interval are in milliseconds. The timer is only created here; start() must be
     * called to run it.
     */
    public CountDownHelper setTime(final CountDownListener countDownListener, long time, long interval) {
        this.listener = countDownListener;
        timer = new CountDownTimer(time, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownListener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                countDownListener.onFinish();
            }
        };
        // Returns the singleton, the same object as this one since getInstance is the only
        // creator, so calls chain as setTime(...).start().
        return instance;
    }

    public interface CountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
