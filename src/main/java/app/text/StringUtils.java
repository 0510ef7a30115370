package app.text;

import java.util.regex.Pattern;

/**
 * Provides null-tolerant emptiness checking, literal text replacement and a string hash.
 */
public abstract class StringUtils {
    public static final int EMPTY_HASH;

    static {
        EMPTY_HASH = 0;
        Pattern.compile("([\t\r\n])+");
    }

    /**
     * Multiplies the running value by 31 and adds each char, with int overflow wrapping; "ab"
     * gives 97 × 31 + 98 = 3105. An empty string gives `EMPTY_HASH`, and a null string throws.
     */
    public static int hashCode(String string) {
        int hashCode = 0;
        if (string.length() <= 0) {
            return EMPTY_HASH;
        }
        for (char c : string.toCharArray()) {
            hashCode = (hashCode * 31) + c;
        }
        return hashCode;
    }

    public static boolean isEmpty(String string) {
        return string == null || string.length() <= 0;
    }

    /** Replaces every occurrence of target in text with replacement. */
    public static String replaceText(String text, String target, String replacement) {
        // `String.replace` matches the target literally, not as a regular expression.
        return text.replace(target, replacement);
    }
}
