// Stand-in for the StringBuilder helpers that the shrinker outlined, under the short name the app uses.
package text;

/**
 * Appends parts in order; each method creates a new builder except concatInto, which extends the
 * caller's.
 */
public final class TextBuilder {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends each part in turn to a builder of the given starting capacity.
     */
    public static StringBuilder newBuilder(int capacity, Object... parts) {
        StringBuilder builder = new StringBuilder(capacity);
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder newBuilderWith(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concatInto(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
