/*
 * An empty final class; because it is final, it cannot be subclassed.
 */
package com.quariria.jsbridge.utils;

public final class EmptyJSUtilsHolder {
}
