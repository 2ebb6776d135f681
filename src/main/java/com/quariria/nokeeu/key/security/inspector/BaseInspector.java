/*
 * Base for a chain of environment checks: each subclass computes an int and hands it to finish,
 * where 1 means pass. On pass, finish calls notifySuccess, which subclasses override to run the
 * next inspector with the same callback, so one ResultCallback travels down the chain. Any other
 * value ends the chain with a failure message built from reasonCode and that value.
 */
package com.quariria.nokeeu.key.security.inspector;

import android.content.Context;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.callback.ResultCallback;
import com.quariria.nokeeu.key.tools.MainHandler;

import java.lang.ref.WeakReference;

abstract class BaseInspector {
    /**
     * Held weakly so a pending check does not keep the Context alive; subclasses treat a cleared
     * reference as a pass.
     */
    protected WeakReference<Context> contextRef;
    private ResultCallback callback;
    protected String tag = "BaseInspector";

    public BaseInspector(Context contextRef, ResultCallback callback) {
        this.contextRef = new WeakReference<>(contextRef);
        this.callback = callback;
    }


    public void check() {
        finish(1);
    }

    private String buildMessage(int value) {
        return "\u5b89\u5168\u73af\u5883\u76d1\u6d4b\u4e0d\u901a\u8fc7-" + reasonCode() + "-" + 1 + "-" + value;
    }

    /**
     * 默认模式返回直接通过，如果子类需要实现更复杂的逻辑的需要自行处理
     */
    public void notifySuccess(ResultCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void throwFailure(int value) {
        throw new RuntimeException(buildMessage(value));
    }

    public final void finish(int value) {
        LogUtils.d(tag, "OkValue = 1" + " ReturnValue=" + value + "  ReasonCode:" + reasonCode());
        // Only 1 passes; 0, negatives and any other number all take the failure branch.
        if (value == 1) {
            notifySuccess(callback);
        } else {
            if (callback != null) {
                callback.onFailure(buildMessage(value));
            } else {
                // With no callback, the failure becomes an exception thrown from the main thread's
                // queue instead of on the calling thread.
                MainHandler.getInstance().post(() -> throwFailure(value));
            }
        }
    }

    abstract public int reasonCode();
}
