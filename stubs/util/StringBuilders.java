// Stand-in for a bundled library type StringBuilders (util.StringBuilders): the shrinker's outlined StringBuilder helpers.
package util;

/**
 * Appends text and numbers in argument order.
 */
public class StringBuilders {
    public static String concat(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static StringBuilder appendBetween(StringBuilder builder, String before, long value, String after) {
        return builder.append(before).append(value).append(after);
    }
}
