/*
 * Runs one DNS prefetch, then reschedules itself through its TaskScheduler owner. It recreates the
 * owner's shared pool when it is absent or shut down and submits a PrefetchCallable wrapped in a
 * FutureTask. It then raises this thread's priority and asks the owner to schedule again with the
 * stored delay and period.
 */
package app.auth;

import app.identifier.DnsResolver;
import prefetch.PrefetchCallable;

import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DnsPrefetchTask implements Runnable {

    public final TaskScheduler owner;

    public final long delay;
    public final long period;

    public DnsPrefetchTask(TaskScheduler owner, long delay, long period) {
        this.owner = owner;
        this.delay = delay;
        this.period = period;
    }

    @Override
    public final void run() {
        if (owner.executor == null || ((ThreadPoolExecutor) owner.executor).isShutdown()) {
            // Eight core threads serve an unbounded deque, so the pool never grows past eight
            // threads despite its maximum size.
            owner.executor = new ThreadPoolExecutor(8, Integer.MAX_VALUE, 120L, TimeUnit.SECONDS,
                    new LinkedBlockingDeque());
        }
        ThreadPoolExecutor executor = (ThreadPoolExecutor) owner.executor;
        DnsResolver resolver = new DnsResolver();
        FutureTask task;
        try {
            task = new FutureTask<>(new PrefetchCallable(3, resolver));
        } catch (Exception e) {
            LogUtil.logThrowable("PreFetchDnsShanYanLogger", "preFetchDns Exception", e);
            task = null;
        }
        executor.execute(task);
        android.os.Process.setThreadPriority(-20);
        owner.schedule(1, delay, period);
    }
}
