/*
 * Schedules a retry task on the main-thread handler after a delay and counts attempts against the
 * subclass's getMaxRetryCount. Each scheduleRetry first removes any pending task, so at most one
 * retry is queued, and cancel removes it and resets the count.
 */
package com.quariria.nokeeu.key.ble.retry;

import android.os.Handler;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.tools.MainHandler;

import java.util.Observable;

@SuppressWarnings({"UnusedReturnValue", "unused"})
public abstract class AsyncRetryHelper extends Observable {
    /**
     * 重试次数.
     */
    private int retryCount = 0;
    /**
     * 重试任务.
     */
    private Runnable retryTask = new Runnable() {
        /**
         * 由 {@link #scheduleRetry(long)} 延时投递后执行.
         */
        @Override
        public final void run() {
            onRetry();
        }
    };

    /**
     * 最大重试次数.
     *
     * @return 最大重试次数
     */
    public abstract int getMaxRetryCount();

    /**
     * 可执行重试内容.
     */
    public abstract void onRetry();

    /**
     * 停止重试并清空重试次数.
     */
    public final void cancel() {
        try {
            Handler handler = MainHandler.getInstance();
            if (handler == null) {
                throw new QuaririaException("MainHandler is null !!!");
            }
            handler.removeCallbacks(retryTask);
        } catch (Exception e) {
            LogUtils.e(TAG, "init Error " + e.getMessage());
        }
        // The count is reset even when the handler lookup failed.
        this.retryCount = 0;
    }

    /**
     * 延时执行重试任务.
     *
     * @param timeout 延时时间
     * @return 配置定时任务是否成功
     */
    public final boolean scheduleRetry(long timeout) {
        try {
            Handler handler = MainHandler.getInstance();
            if (handler == null) {
                throw new QuaririaException("MainHandler is null !!!");
            }
            handler.removeCallbacks(retryTask);
        } catch (Exception e) {
            LogUtils.e(TAG, "callRetry Error " + e.getMessage());
            // On this path the count is not incremented.
            return false;
        }

        // With a maximum of 3, the first three calls post the task and the fourth returns false;
        // the count then stays above the limit until cancel.
        this.retryCount++;
        if (this.retryCount > getMaxRetryCount()) {
            return false;
        }
        return MainHandler.getInstance().postDelayed(retryTask, timeout);
    }

    private static final String TAG = "AsyncRetryHelper";
}
