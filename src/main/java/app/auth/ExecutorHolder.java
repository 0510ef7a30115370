/*
 * Holds one process-wide scheduled executor backed by a single thread, so tasks queued on it run
 * one at a time.
 */
package app.auth;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ExecutorHolder {
    public static ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    
}
