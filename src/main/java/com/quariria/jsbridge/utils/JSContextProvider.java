/*
 * Gives static access to the application Context; each get() call delegates to
 * EnvironmentService's app context.
 */
package com.quariria.jsbridge.utils;

import android.content.Context;

import com.quariria.environment.EnvironmentService;

public final class JSContextProvider {

    public static final JSContextProvider INSTANCE = new JSContextProvider();

    private JSContextProvider() {

    }

    public static final Context get() {
        return EnvironmentService.INSTANCE.getAppContext();
    }
}
