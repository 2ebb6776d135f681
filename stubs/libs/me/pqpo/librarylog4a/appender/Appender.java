// Stand-in for Log4a (pqpo/Log4a, JitPack only; no registry here serves it).
package me.pqpo.librarylog4a.appender;

public interface Appender {
    void append(int logLevel, String tag, String msg);

    void flush();
}
