/*
 * Time helpers that share static SimpleDateFormat instances: the gap in seconds between now and a
 * given time, a signed clock-style duration string, and a prefix with the current time appended.
 */
package app.util2;

import app.bindings.UiHelper;
import app.chat.message.RongUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

@SuppressWarnings("DataFlowIssue")
public abstract class TimeUtils {
    /**
     * These formatters are built once with the default locale and are shared by every caller.
     */
    public static final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

    /**
     * 返回当前到指定时间的相差时间(秒)
     */
    public static int diffFromNow(long time) {
        try {
            String s = UiHelper.numberToStringOrEmpty(System.currentTimeMillis());
            // A 13-digit millisecond count keeps only its first 10 digits, that is whole seconds,
            // so time is compared as seconds and the absolute gap is cast to int.
            if (s.length() > 10) {
                s = s.substring(0, 10);
            }
            return (int) Math.abs(UiHelper.parseLongOrZero(s) - time);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return -1;
        }
    }

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String formatDuration(long ms) {
        final String sign;
        if (ms < 0) {
            sign = "-";
        } else {
            sign = "";
        }
        ms = Math.abs(ms);
        // Milliseconds are truncated to whole seconds. E.g. -3725400 gives sign "-" and 3725 s,
        // which is hour 1, minute 2, second 5, printed as -1:02:05, while 65000 prints 01:05 with
        // no hour field.
        ms /= 1000;
        long second = ms % 60;
        long minute = ms / 60 % 60;
        long hour = ms / 3600;
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%s%d:%02d:%02d", sign, hour, minute, second);
        } else {
            return String.format(Locale.getDefault(), "%s%02d:%02d", sign, minute, second);
        }
    }

    public static String appendTimestamp(String prefix) {
        long nowTs = System.currentTimeMillis();
        return RongUtils.newBuilder(prefix)
                .append(fileNameFormat.format(nowTs))
                .toString();
    }
}
