// Stand-in for Log4a (pqpo/Log4a, JitPack only; no registry here serves it).
// Base appender: drops events below its level, runs the interceptors in order, then doAppend.
package me.pqpo.librarylog4a.appender;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import me.pqpo.librarylog4a.LogData;
import me.pqpo.librarylog4a.interceptor.Interceptor;

public abstract class AbsAppender implements Appender {
    private int level = Log.VERBOSE;
    private final List<Interceptor> interceptors = new ArrayList<>();

    public void setLevel(int level) {
        this.level = level;
    }

    public void addInterceptor(List<Interceptor> interceptors) {
        if (interceptors != null) this.interceptors.addAll(interceptors);
    }

    @Override
    public void append(int logLevel, String tag, String msg) {
        if (logLevel < level) return;
        LogData data = new LogData(logLevel, tag, msg);
        for (Interceptor interceptor : interceptors) {
            if (!interceptor.intercept(data)) return;
        }
        doAppend(data.logLevel, data.tag, data.msg);
    }

    protected abstract void doAppend(int logLevel, String tag, String msg);

    @Override
    public void flush() {
    }
}
