// Stand-in for Log4a (pqpo/Log4a, JitPack only; no registry here serves it).
// A Logger that hands every event to each of its appenders.
package me.pqpo.librarylog4a.logger;

import java.util.ArrayList;
import java.util.List;

import me.pqpo.librarylog4a.Logger;
import me.pqpo.librarylog4a.appender.Appender;

public class AppenderLogger implements Logger {
    private final List<Appender> appenders;

    protected AppenderLogger(List<Appender> appenders) {
        this.appenders = appenders;
    }

    @Override
    public void println(int logLevel, String tag, String msg) {
        for (Appender appender : appenders) {
            appender.append(logLevel, tag, msg);
        }
    }

    @Override
    public void flush() {
        for (Appender appender : appenders) {
            appender.flush();
        }
    }

    public static class Builder {
        private final List<Appender> appenders = new ArrayList<>();

        public Builder addAppender(Appender appender) {
            appenders.add(appender);
            return this;
        }

        public AppenderLogger create() {
            return new AppenderLogger(appenders);
        }
    }
}
