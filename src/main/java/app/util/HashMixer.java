/*
 * Adds base to the string's hash and multiplies, wrapping on int overflow.
 */
package app.util;

public final class HashMixer {
    public static int mixHash(String value, int base, int multiplier) {
        return (value.hashCode() + base) * multiplier;
    }
}
