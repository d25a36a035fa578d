package com.gy.mbaselibrary.utils;

import android.os.Handler;
import android.os.Looper;

/** Countdown on the main thread; a new excuse call replaces a running one. */
public class TimeUtil {

    public interface TimeMesListener {
        /** Each tick while time is left. */
        void timeMesListener(long timeAll, long nowLeftTime, long timeLong);

        void timeStartListener(long timeAll);

        void timeFinishListener();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static long getDayLong() {
        return 24L * 60 * 60 * 1000;
    }

    public static long getHourLong() {
        return 60L * 60 * 1000;
    }

    /** Counts total ms down in steps of interval ms: start now, a tick per step, finish at zero. */
    public void excuse(final long interval, final long total, final TimeMesListener listener) {
        handler.removeCallbacksAndMessages(null);
        listener.timeStartListener(total);
        handler.postDelayed(new Runnable() {
            long left = total;

            @Override
            public void run() {
                left -= interval;
                if (left > 0) {
                    listener.timeMesListener(total, left, interval);
                    handler.postDelayed(this, interval);
                } else {
                    listener.timeFinishListener();
                }
            }
        }, interval);
    }
}
