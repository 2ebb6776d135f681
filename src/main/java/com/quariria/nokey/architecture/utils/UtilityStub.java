/*
 * Declares an empty final class with no fields or methods.
 */
package com.quariria.nokey.architecture.utils;

public final class UtilityStub {
}
