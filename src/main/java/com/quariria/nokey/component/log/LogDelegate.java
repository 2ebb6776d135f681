/*
 * Implements ILog by forwarding each level to the matching Log4a call and replacing a null tag or
 * message with "--". The variants that take a Throwable append its StringExtKt.toLog text after a
 * space.
 */
package com.quariria.nokey.component.log;

import com.quariria.android.log.ILog;
import com.quariria.android.utils.StringExtKt;

import me.pqpo.librarylog4a.Log4a;

/**
 * 日志记录代理
 * 将 ILog 的日志转接到 Log4a
 * */
public final class LogDelegate implements ILog {
    @Override
    public void logd(String tag, String msg) {
        // A null tag or message becomes "--", so Log4a always receives non-null text.
        Log4a.d(tag == null ? "--" : tag, msg == null ? "--" : msg);
    }

    @Override
    public void loge(String tag, String msg) {
        Log4a.e(tag == null ? "--" : tag, msg == null ? "--" : msg);
    }

    @Override
    public void logi(String tag, String msg) {
        Log4a.i(tag == null ? "--" : tag, msg == null ? "--" : msg);
    }

    @Override
    public void logv(String tag, String msg) {
        Log4a.v(tag == null ? "--" : tag, msg == null ? "--" : msg);
    }

    @Override
    public void logw(String tag, String msg) {
        Log4a.w(tag == null ? "--" : tag, msg == null ? "--" : msg);
    }

    @Override
    public void loge(String tag, String msg, Throwable tr) {
        // Here msg is not replaced: string concatenation turns a null msg or null tr into the text
        // "null", so msg "x" with tr null logs "x null".
        Log4a.e(tag == null ? "--" : tag, msg + ' ' + (tr == null ? null : StringExtKt.toLog(tr)));
    }

    @Override
    public void logw(String tag, String msg, Throwable tr) {
        Log4a.w(tag == null ? "--" : tag, msg + ' ' + (tr == null ? null : StringExtKt.toLog(tr)));
    }
}
