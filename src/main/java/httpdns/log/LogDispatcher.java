/*
 * Passes each formatted log line to every registered sink, starting with a single LogcatSink. Each
 * sink is cast to LogcatSink and writes to Logcat under the HTTPDNS tag.
 */
package httpdns.log;

import android.os.Build;
import android.util.Log;

import java.util.ArrayList;

import app.svg.SvgUtils;

public abstract class LogDispatcher {
    public static final ArrayList sinks = new ArrayList();

    static {
        sinks.add(new LogcatSink());
    }

    /**
     * 消息分发
     */
    public static void dispatch(int level, String format, Throwable throwable) {
        ArrayList sinkSnapshot = sinks;
        // The size is read once, so a sink added while the loop runs is not reached.
        int sinkCount = sinkSnapshot.size();
        int sinkIndex = 0;
        while (sinkIndex < sinkCount) {
            LogcatSink sink = (LogcatSink) sinkSnapshot.get(sinkIndex);
            sinkIndex++;
            sink.getClass();
            // Only levels 2 to 6 are written; any other level is dropped without output.
            if (level == 2 || level == 3 || level == 4 || level == 5 || level == 6) {
                int maxTagLength = 23;
                String tag = "HTTPDNS";
                // The seven-character tag never exceeds 23, so truncation, which applies only
                // below SDK 24, does not happen here.
                if (maxTagLength < tag.length()) {
                    int sdk = Build.VERSION.SDK_INT;
                    if ((maxTagLength + 1) > sdk) {
                        tag = tag.substring(0, maxTagLength);
                    }
                }
                String message = format;
                if (throwable != null) {
                    message = SvgUtils.newBuilderOf(format, "\n").append(Log.getStackTraceString(throwable)).toString();
                }
                if (4000 >= message.length()) {
                    Log.println(level, tag, message);
                } else {
                    // split at line breaks into chunks of at most 4000 chars
                    int length = message.length();
                    int start = 0;
                    // Example: a 9000-character line with no breaks prints characters 0–4000,
                    // 4000–8000 and 8000–9000, and a blank line between two breaks prints one
                    // empty entry.
                    while (start < length) {
                        int newline = message.indexOf('\n', start);
                        if (-1 == newline) newline = length;
                        do {
                            int chunkEnd = Math.min(newline, start + 4000);
                            Log.println(level, tag, message.substring(start, chunkEnd));
                            start = chunkEnd;
                        } while (start < newline);
                        start = newline + 1;
                    }
                }
            }
        }
    }
}
