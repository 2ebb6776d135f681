// Stand-in for Log4a (pqpo/Log4a, JitPack only; no registry here serves it).
// The static log entry point: each call goes to the Logger set with setLogger.
package me.pqpo.librarylog4a;

import android.util.Log;

public class Log4a {
    private static Logger sLogger;

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    public static void v(String tag, String msg) {
        println(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        println(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    private static void println(int level, String tag, String msg) {
        Logger logger = sLogger;
        if (logger != null) {
            logger.println(level, tag, msg);
        }
    }

    public static void flush() {
        if (sLogger != null) sLogger.flush();
    }
}
