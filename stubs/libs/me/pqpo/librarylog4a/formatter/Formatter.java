// Stand-in for Log4a (pqpo/Log4a, JitPack only; no registry here serves it).
package me.pqpo.librarylog4a.formatter;

public interface Formatter {
    String format(int logLevel, String tag, String msg);
}
