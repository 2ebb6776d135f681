/*
 * A final class with no fields or methods, so it holds nothing.
 */
package com.quariria.nokey.network.entity;

public final class LoveKeyKt {}
