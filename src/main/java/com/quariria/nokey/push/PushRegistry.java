/*
 * A final class that declares nothing, so it has no fields or methods.
 */
package com.quariria.nokey.push;

public final class PushRegistry {}
