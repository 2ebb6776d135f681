// Stand-in for Log4a (pqpo/Log4a, JitPack only; no registry here serves it).
// Formats a file log line as "<date> <level>/<tag>: <msg>".
package me.pqpo.librarylog4a.formatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFileFormatter implements Formatter {
    private final SimpleDateFormat dateFormat;

    public DateFileFormatter(String pattern) {
        dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
    }

    @Override
    public synchronized String format(int logLevel, String tag, String msg) {
        return dateFormat.format(new Date()) + " " + levelName(logLevel) + "/" + tag + ": " + msg + "\n";
    }

    private static String levelName(int level) {
        switch (level) {
            case 2: return "V";
            case 3: return "D";
            case 4: return "I";
            case 5: return "W";
            case 6: return "E";
            default: return "A";
        }
    }
}
