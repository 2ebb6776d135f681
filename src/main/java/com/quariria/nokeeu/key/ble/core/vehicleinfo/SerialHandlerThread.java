/*
 * Runs tasks one at a time on a single shared background thread. The constructor starts the
 * thread, and post hands each task to its Handler. Tasks posted before the looper exists wait in
 * pendingTasks until onLooperPrepared drains them. Both paths lock pendingTasks, so tasks run in
 * the order they were posted.
 */
package com.quariria.nokeeu.key.ble.core.vehicleinfo;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.Queue;

public final class SerialHandlerThread
        extends HandlerThread {

    private Handler handler;
    private Queue<Runnable> pendingTasks = new ArrayDeque<>();

    public static final class InstanceHolder {

        /**
         * Created when InstanceHolder is first loaded, which the class loader does once.
         */
        private static SerialHandlerThread instance = new SerialHandlerThread("vehicle_info_thread");

        public static SerialHandlerThread getInstance() {
            return instance;
        }
    }

    private SerialHandlerThread(String name) {
        super(name);
        start();
    }

    /**
     * Posts the task to this thread; tasks arriving before the looper is ready are queued.
     */
    public final void post(Runnable task) {
        synchronized (pendingTasks) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(task);
            } else {
                pendingTasks.offer(task);
            }
        }
    }

    @Override
    public final void onLooperPrepared() {
        super.onLooperPrepared();
        synchronized (pendingTasks) {
            // Creating the handler and draining the queue under one lock means a concurrent post
            // either joins the queue before the drain or finds the handler set afterwards.
            handler = new Handler(getLooper());
            while (!pendingTasks.isEmpty()) {
                handler.post(pendingTasks.poll());
            }
        }
    }

    public static SerialHandlerThread getInstance() {
        return InstanceHolder.getInstance();
    }
}
