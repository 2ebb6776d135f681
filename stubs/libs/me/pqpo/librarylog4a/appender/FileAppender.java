// Stand-in for Log4a (pqpo/Log4a, JitPack only; no registry here serves it).
// Appends formatted lines to the log file. The library keeps a memory-mapped buffer file through its native
// part; this stand-in has no native part and writes through a buffered writer instead (bufferFilePath,
// bufferSize and compress are accepted and not used).
package me.pqpo.librarylog4a.appender;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.pqpo.librarylog4a.formatter.Formatter;
import me.pqpo.librarylog4a.interceptor.Interceptor;

public class FileAppender extends AbsAppender {
    private final String logFilePath;
    private final Formatter formatter;
    private BufferedWriter writer;

    protected FileAppender(Builder builder) {
        logFilePath = builder.logFilePath;
        formatter = builder.formatter;
        setLevel(builder.level);
        addInterceptor(builder.interceptors);
    }

    @Override
    protected synchronized void doAppend(int logLevel, String tag, String msg) {
        String line = formatter != null ? formatter.format(logLevel, tag, msg) : msg + "\n";
        try {
            if (writer == null) {
                if (logFilePath == null) return;
                writer = new BufferedWriter(new FileWriter(logFilePath, true));
            }
            writer.write(line);
        } catch (IOException e) {
            Log.w("Log4a", "FileAppender: " + e);
        }
    }

    @Override
    public synchronized void flush() {
        try {
            if (writer != null) writer.flush();
        } catch (IOException e) {
            Log.w("Log4a", "FileAppender: " + e);
        }
    }

    public static class Builder {
        private String logFilePath;
        private int level = Log.VERBOSE;
        private Formatter formatter;
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder setLogFilePath(String logFilePath) {
            this.logFilePath = logFilePath;
            return this;
        }

        public Builder setBufferFilePath(String bufferFilePath) {
            return this;
        }

        public Builder setBufferSize(int bufferSize) {
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setCompress(boolean compress) {
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public FileAppender create() {
            return new FileAppender(this);
        }
    }
}
