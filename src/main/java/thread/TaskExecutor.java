/*
 * Thread pool wired to its TaskQueue, whose activeCount counts submitted but unfinished commands.
 * execute adds one before submitting, afterExecute removes one when a command ends, and a submit
 * failure other than rejection removes it at once. After shutdown, execute drops commands without
 * counting them.
 */
package thread;

import android.util.Log;

import app.screen.ExecutorUtils;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutor extends ThreadPoolExecutor implements AutoCloseable {
    public final AtomicInteger activeCount = new AtomicInteger();
    public final TaskQueue queue;

    public TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, TaskQueue workQueue, NamedThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        // The queue reads this back-reference to compare pool size with the maximum before
        // refusing a task.
        workQueue.executor = this;
        this.queue = workQueue;
    }

    public static TaskExecutor createIoExecutor() {
        // Core and maximum are both 2×CPUs+1, e.g. 9 threads on 4 cores.
        int poolSize = (ThreadUtils.cpuCount * 2) + 1;
        return new TaskExecutor(poolSize, poolSize, 30L, TimeUnit.SECONDS, new TaskQueue(), new NamedThreadFactory("io"));
    }


    @Override
    public final void afterExecute(Runnable runnable, Throwable th) {
        this.activeCount.decrementAndGet();
        super.afterExecute(runnable, th);
    }

    @Override
    public final void close() {
        ExecutorUtils.closeExecutor(this);
    }

    @Override
    public final void execute(Runnable command) {
        if (isShutdown()) {
            return;
        }
        AtomicInteger atomicInteger = this.activeCount;
        atomicInteger.incrementAndGet();
        try {
            super.execute(command);
        } catch (RejectedExecutionException e) {
            Log.e("ThreadUtils", "This will not happen!");
            // A rejected command is offered to the queue directly, and activeCount keeps its
            // increment.
            this.queue.offerTask(command);
        } catch (Throwable e) {
            atomicInteger.decrementAndGet();
        }
    }
}
