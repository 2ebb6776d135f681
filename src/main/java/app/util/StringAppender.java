/*
 * Appends both to the caller's builder, which keeps them, and returns its whole text.
 */
package app.util;

public final class StringAppender {
    public static String appendStringAndChar(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
