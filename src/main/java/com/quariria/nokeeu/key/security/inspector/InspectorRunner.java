/*
 * Entry point: start2 runs the inspector chain, starting with DebugInspector, on a new thread, so
 * every check and each ResultCallback call run on that thread, not the caller's.
 */
package com.quariria.nokeeu.key.security.inspector;

import android.content.Context;

import com.quariria.nokeeu.key.security.callback.ResultCallback;

/**
 * 安全环境探测器入口.
 */
public final class InspectorRunner {

    private static void runInspector(Context context, ResultCallback callback) {
        //第一个探测器  Debug身份探测器
        new DebugInspector(context, callback)
                .check();
    }

    public static void start2(final Context context, final ResultCallback callback) {
        new Thread(() -> runInspector(context, callback)).start();
    }
}
