package com.quariria.nokey.component.log;

import com.quariria.android.log.ILog;
import com.quariria.android.utils.StringExtKt;

import logging.Logger;

/**
 * 日志记录代理
 * 将 ILog 的日志转接到 Logger
 * */
public final class LogDelegate implements ILog {
    @Override
    public void logd(String tag, String msg) {
        // A null tag or message becomes "--", so Logger always receives non-null text.
        Logger.debug(tag == null ? "--" : tag, msg == null ? "--" : msg);
    }

    @Override
    public void loge(String tag, String msg) {
        Logger.error(tag == null ? "--" : tag, msg == null ? "--" : msg);
    }

    @Override
    public void logi(String tag, String msg) {
        Logger.info(tag == null ? "--" : tag, msg == null ? "--" : msg);
    }

    @Override
    public void logv(String tag, String msg) {
        Logger.verbose(tag == null ? "--" : tag, msg == null ? "--" : msg);
    }

    @Override
    public void logw(String tag, String msg) {
        Logger.warn(tag == null ? "--" : tag, msg == null ? "--" : msg);
    }

    @Override
    public void loge(String tag, String msg, Throwable tr) {
        // Only the tag is defaulted here. A null msg or tr is concatenated as the text "null",
        // with a space between message and throwable text.
        Logger.error(tag == null ? "--" : tag, msg + ' ' + (tr == null ? null : StringExtKt.toLog(tr)));
    }

    @Override
    public void logw(String tag, String msg, Throwable tr) {
        Logger.warn(tag == null ? "--" : tag, msg + ' ' + (tr == null ? null : StringExtKt.toLog(tr)));
    }
}
