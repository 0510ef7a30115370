/*
 * Makes non-daemon PriorityThreads at priority 5 (NORM_PRIORITY), each named from a per-factory
 * prefix plus a count. poolNumber numbers factories from 1 across the class, and the inherited
 * AtomicLong numbers each factory's threads from 0. The prefix joins SvgUtils.newBuilderOf's
 * output for poolName and "-pool-", the factory number and "-thread-".
 */
package thread;

import app.svg.SvgUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final String namePrefix;
    public final int priority;

    public NamedThreadFactory(String poolName) {
        StringBuilder sb = SvgUtils.newBuilderOf(poolName, "-pool-");
        sb.append(poolNumber.getAndIncrement());
        sb.append("-thread-");
        this.namePrefix = sb.toString();
        this.priority = 5;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        PriorityThread priorityThread = new PriorityThread(runnable, this.namePrefix + getAndIncrement());
        priorityThread.setDaemon(false);
        priorityThread.setUncaughtExceptionHandler((thread, throwable) -> System.out.println(throwable));
        priorityThread.setPriority(this.priority);
        return priorityThread;
    }
}
