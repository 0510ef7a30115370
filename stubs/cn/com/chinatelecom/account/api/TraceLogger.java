// Stand-in for the China Telecom one-key login SDK's log sink: the interface its callers hand a logger through.
package cn.com.chinatelecom.account.api;

public interface TraceLogger {
    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message, Throwable throwable);
}
