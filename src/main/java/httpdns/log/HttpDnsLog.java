package httpdns.log;

import android.util.Log;

import java.util.Locale;

/**
 * HttpDns内部日志.
 */
public abstract class HttpDnsLog {
    /**
     * Worked example: if the tag is loggable at 6, 5 and 4 but not at 3, minLevel becomes 4, so
     * verbose and debug calls are dropped.
     */
    public static int minLevel;

    static {
        // lowest level at which the tag is loggable, counting down from ERROR; 7 means none
        int level = 7;
        for (int candidate = 6; candidate >= 2 && Log.isLoggable("HTTPDNS", candidate); candidate--) {
            level = candidate;
        }

        minLevel = level;
    }

    public static void verbose(String format, Object... args) {
        log(2, (Throwable)null, format, args);
    }

    public static void debug(String format, Object... args) {
        log(3, (Throwable)null, format, args);
    }

    public static void info(String format, Object... args) {
        log(4, (Throwable)null, format, args);
    }

    public static void warn(String format, Object... args) {
        log(5, (Throwable)null, format, args);
    }

    public static void error(String format, Object... args) {
        log(6, (Throwable)null, format, args);
    }

    public static void log(int level, Throwable throwable, String format, Object... argArray) {
        try {
            // Formatting happens only after the level check, so dropped calls never format their
            // arguments.
            if (level >= minLevel) {
                String formattedMessage = String.format(Locale.US, format, argArray);
                LogDispatcher.dispatch(level, formattedMessage, throwable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
