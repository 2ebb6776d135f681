/*
 * An empty final class with no fields, methods or constructors of its own.
 */
package com.quariria.android.utils;

public final class UtilsPlaceholder {
}
