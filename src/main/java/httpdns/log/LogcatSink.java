package httpdns.log;

/**
 * The log sink that writes to logcat under the tag "HTTPDNS"; LogDispatcher.dispatch does the
 * writing for each LogcatSink it holds.
 */
public final class LogcatSink {
}
