/*
 * Holds a single Handler on the main looper, created lazily, and runs tasks on the main thread:
 * inline when the caller is already on it, otherwise posted to its queue.
 */
package com.quariria.nokeeu.key.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler单例
 */
public class MainHandler extends Handler {

    private static volatile MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler getInstance() {
        if (instance == null) {
            synchronized (MainHandler.class) {
                // Rechecked under the lock so two threads that both saw null build only one
                // handler.
                if (instance == null) {
                    instance = new MainHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 在主线程执行任务：已在主线程时直接执行，否则投递到主线程
     */
    public void postTask(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }
}
