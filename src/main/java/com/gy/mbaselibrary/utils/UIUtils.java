/*
 * Queues Runnables on the main thread's message loop, now or after a delay. Each call makes its
 * own Handler on the main Looper.
 */
package com.gy.mbaselibrary.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public class UIUtils {

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Same as postDelayed.
     */
    public static void post(Runnable r, long delayMs) {
        postDelayed(r, delayMs);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }
}
