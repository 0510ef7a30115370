package app.auth;

import app.account2.AccountDialog;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One shared executor with a single thread, so scheduled tasks run one at a time.
 */
public abstract class TaskScheduler2 {
    public static ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);

    public static void scheduleTask(String operator, long delay, AccountDialog dialog, long startTime, long timeout, long deadline) {
        // Check if scheduler is null or shutdown
        if (scheduler == null || scheduler.isShutdown()) {
            // Replaced when shut down, because a shut-down executor rejects new tasks.
            scheduler = new ScheduledThreadPoolExecutor(1);
        }

        // Create the task
        ImageRequest task = new ImageRequest(dialog, delay, operator, startTime, timeout, deadline);

        // Schedule the task to run after the specified delay
        scheduler.schedule(task, delay, TimeUnit.MILLISECONDS);
    }
}
