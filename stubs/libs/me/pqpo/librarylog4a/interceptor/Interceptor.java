// Stand-in for Log4a (pqpo/Log4a, JitPack only; no registry here serves it).
// An interceptor may rewrite the event; returning false drops it.
package me.pqpo.librarylog4a.interceptor;

import me.pqpo.librarylog4a.LogData;

public interface Interceptor {
    boolean intercept(LogData logData);
}
