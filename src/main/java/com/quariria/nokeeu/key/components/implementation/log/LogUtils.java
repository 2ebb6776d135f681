/*
 * Each call first resolves a tag from whatever caller object is passed. The message then goes to
 * an installed QuaririaLogListener, or, only when none is set and printing is enabled, to the
 * shared Android logging backend. The varargs overloads join their strings with commas before
 * dispatch. The Throwable overload turns the stack trace into text and reuses the String error
 * path.
 */
package com.quariria.nokeeu.key.components.implementation.log;

import android.text.TextUtils;
import android.util.Log;

import com.quariria.nokeeu.key.config.log.QuaririaLogListener;

/**
 * Turns any object into a log tag and forwards the message to
 * com.quariria.android.log.LogUtils.INSTANCE at the matching level.
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "quariria_log";

    /**
     * Volatile so that a change made on one thread is seen by logging calls on other threads. It
     * only gates the default backend and does not silence a proxy.
     */
    private static volatile boolean logPrintEnable = true;

    /**
     * When set, every message goes to this listener instead of com.quariria.android.log.LogUtils.
     */
    private static volatile QuaririaLogListener logProxy;

    public static void setLogPrintEnable(boolean enable) {
        logPrintEnable = enable;
    }

    public static boolean isLogPrintEnable() {
        return logPrintEnable;
    }

    public static void setLogProxy(QuaririaLogListener listener) {
        logProxy = listener;
    }

    public static void d(Object msg1, String msg2) {
        String tag = getTagString(msg1);
        // Reading the volatile field once into a local keeps the null check and the call on the
        // same listener, even if setLogProxy runs in between.
        QuaririaLogListener proxy = logProxy;
        if (proxy != null) {
            proxy.d(tag, msg2);
        } else if (logPrintEnable) {
            com.quariria.android.log.LogUtils.INSTANCE.logd(tag, msg2);
        }
    }

    public static void e(Object msg1, String msg2) {
        String tag = getTagString(msg1);
        QuaririaLogListener proxy = logProxy;
        if (proxy != null) {
            proxy.e(tag, msg2);
        } else if (logPrintEnable) {
            com.quariria.android.log.LogUtils.INSTANCE.loge(tag, msg2);
        }
    }

    /**
     * Examples: a String is used as is, String.class gives "String", an instance of
     * a.b.Outer$Inner gives "Outer", and null gives DEFAULT_TAG.
     */
    private static String getTagString(Object msg1) {
        String tag = DEFAULT_TAG;
        try {
            if (msg1 instanceof String) {
                tag = (String) msg1;
            } else if (msg1 instanceof Class) {
                // Anonymous classes have an empty simple name, which the empty check below turns
                // into DEFAULT_TAG.
                tag = ((Class) msg1).getSimpleName();
            } else if (msg1 != null) {
                String[] strings = msg1.getClass().getName().split("\\.");
                String className = strings[strings.length - 1];
                // Cutting at the first $ makes instances of nested and anonymous classes log under
                // their outer class name.
                className = className.split("\\$")[0];
                tag = className;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(tag)) {
            tag = DEFAULT_TAG;
        }
        return tag;
    }

    public static void i(Object msg1, String msg2) {
        String tag = getTagString(msg1);
        QuaririaLogListener proxy = logProxy;
        if (proxy != null) {
            proxy.i(tag, msg2);
        } else if (logPrintEnable) {
            com.quariria.android.log.LogUtils.INSTANCE.logi(tag, msg2);
        }
    }

    private static String jointMessages(String... msgs) {
        // Example: ("a", "b") builds ", a, b", and dropping the leading two characters gives "a,
        // b". A null element is appended as "null".
        if (null == msgs || msgs.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String msg : msgs) {
            sb.append(", ").append(msg);
        }
        if (sb.length() > 2) {
            return sb.substring(2);
        }
        return sb.toString();
    }

    public static void v(Object msg1, String msg2) {
        String tag = getTagString(msg1);
        QuaririaLogListener proxy = logProxy;
        if (proxy != null) {
            proxy.v(tag, msg2);
        } else if (logPrintEnable) {
            com.quariria.android.log.LogUtils.INSTANCE.logv(tag, msg2);
        }
    }

    public static void w(Object msg1, String msg2) {
        String tag = getTagString(msg1);
        QuaririaLogListener proxy = logProxy;
        if (proxy != null) {
            proxy.w(tag, msg2);
        } else if (logPrintEnable) {
            com.quariria.android.log.LogUtils.INSTANCE.logw(tag, msg2);
        }
    }

    /**
     * A call with exactly one String argument binds to d(Object, String), not to this method,
     * because Java prefers the non-varargs overload.
     */
    public static void d(Object msg1, String... msg2) {
        String tag = getTagString(msg1);
        String log = jointMessages(msg2);
        QuaririaLogListener proxy = logProxy;
        if (proxy != null) {
            proxy.d(tag, log);
        } else if (logPrintEnable) {
            com.quariria.android.log.LogUtils.INSTANCE.logd(tag, log);
        }
    }

    public static void e(Object msg1, Throwable throwable) {
        // A null Throwable logs nothing at all. Any exception while formatting the trace is only
        // printed and never thrown to the caller.
        if (null == throwable) {
            return;
        }
        try {
            e(msg1, Log.getStackTraceString(throwable));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void i(Object msg1, String... msg2) {
        String tag = getTagString(msg1);
        String log = jointMessages(msg2);
        QuaririaLogListener proxy = logProxy;
        if (proxy != null) {
            proxy.i(tag, log);
        } else if (logPrintEnable) {
            com.quariria.android.log.LogUtils.INSTANCE.logi(tag, log);
        }
    }
}
