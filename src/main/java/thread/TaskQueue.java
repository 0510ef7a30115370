package thread;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Work queue that can refuse a task to make the pool grow instead of queueing it.
 */
public final class TaskQueue extends LinkedBlockingQueue {
    public volatile TaskExecutor executor;
    public final int capacity;

    public TaskQueue() {
        capacity = Integer.MAX_VALUE;
    }

    public final boolean offerTask(Runnable task) {
        // Refusing the task makes the executor start another thread while it still can.
        if (capacity <= size() && executor != null && executor.getPoolSize() < executor.getMaximumPoolSize()) {
            return false;
        }
        return super.offer(task);
    }

    @Override
    public final boolean offer(Object task) {
        // The pool submits through offer, so every submission goes through offerTask's refusal
        // rule.
        return offerTask((Runnable) task);
    }
}
