/*
 * Declares an empty final class that has no members or behavior.
 */
package com.quariria.jsbridge.utils;

public final class EmptyJSUtils {
}
