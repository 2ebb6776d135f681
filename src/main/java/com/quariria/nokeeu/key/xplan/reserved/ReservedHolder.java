/*
 * Final class with no members; it only declares a type.
 */
package com.quariria.nokeeu.key.xplan.reserved;

public final class ReservedHolder {
}
