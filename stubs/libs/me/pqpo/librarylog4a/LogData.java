// Stand-in for Log4a (pqpo/Log4a, JitPack only; no registry here serves it).
// One log event as the interceptors see it; they may rewrite tag and msg.
package me.pqpo.librarylog4a;

public class LogData {
    public int logLevel;
    public String tag;
    public String msg;

    public LogData(int logLevel, String tag, String msg) {
        this.logLevel = logLevel;
        this.tag = tag;
        this.msg = msg;
    }
}
