/*
 * Appends the int's decimal digits and the character, then returns the builder's whole text.
 */
package app.util;

public final class TextBuilder {
    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
