/*
 * Declares a final class with no fields or methods.
 */
package com.quariria.nokey.component.keepAlive;

public final class KeepAliveUtils {

}
