// Stand-in for Log4a (pqpo/Log4a, JitPack only; no registry here serves it).
// Writes to logcat.
package me.pqpo.librarylog4a.appender;

import android.util.Log;

import me.pqpo.librarylog4a.interceptor.Interceptor;

public class AndroidAppender extends AbsAppender {

    protected AndroidAppender(Builder builder) {
        setLevel(builder.level);
        addInterceptor(builder.interceptors);
    }

    @Override
    protected void doAppend(int logLevel, String tag, String msg) {
        Log.println(logLevel, tag, msg);
    }

    public static class Builder {
        private int level = Log.VERBOSE;
        private final java.util.List<Interceptor> interceptors = new java.util.ArrayList<>();

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public AndroidAppender create() {
            return new AndroidAppender(this);
        }
    }
}
