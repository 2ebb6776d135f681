/*
 * Three notice severities, declared in the order INFO, WARNING, ERROR.
 */
package com.quariria.nokey.common;

public enum NoticeLevel {
    INFO,WARNING,ERROR;
}
