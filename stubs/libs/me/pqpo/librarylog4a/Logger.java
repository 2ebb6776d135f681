// Stand-in for Log4a (pqpo/Log4a, JitPack only; no registry here serves it).
package me.pqpo.librarylog4a;

public interface Logger {
    void println(int logLevel, String tag, String msg);

    void flush();
}
