package com.quariria.nokeeu.key.xplan.placeholder;

/**
 * 占位类
 */
public final class PlaceholderHolder {
}
