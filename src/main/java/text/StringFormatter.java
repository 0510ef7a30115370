package text;

/**
 * Shared string pieces: resource file paths (directory + id + extension), plain concatenation,
 * and the opening of a data class's toString (prefix, first value, second label, second value,
 * third label), which the caller finishes.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** The path of resource {@code id} in {@code dir}: dir + id + extension; no separator is added. */
    public static String format(int id, String dir, String extension) {
        return dir + id + extension;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** prefix + first + secondLabel + second + thirdLabel, left open for the third value. */
    public static StringBuilder beginBuilder(int first, int second, String prefix, String secondLabel,
                                             String thirdLabel) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(first);
        builder.append(secondLabel);
        builder.append(second);
        builder.append(thirdLabel);
        return builder;
    }

    /** The same opening as {@link #beginBuilder}. */
    public static StringBuilder startBuilder(int first, int second, String prefix, String secondLabel,
                                             String thirdLabel) {
        return beginBuilder(first, second, prefix, secondLabel, thirdLabel);
    }
}
