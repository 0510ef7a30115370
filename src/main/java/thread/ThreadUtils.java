/*
 * Static hub that submits BackgroundTasks to one lazily built io TaskExecutor and routes their
 * callbacks to the main thread. executorsByType maps a type key to a map from priority to
 * executor. runningTasks maps each submitted task to its executor, so execute accepts a task once.
 * cancel and the task's own run compete through the task's atomic state.
 */
package thread;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

import listener.ContextAvailableListener;
import app.ui.tasks.SdkResultRunnable;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final HashMap executorsByType = new HashMap();
    public static final ConcurrentHashMap runningTasks = new ConcurrentHashMap();
    public static ContextAvailableListener mainPoster;

    static {
        new Timer();
    }

    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    public static void cancel(BackgroundTask task) {
        if (task != null) {
            AtomicInteger state = task.state;
            // The loop moves a new (0) or running (1) task to cancelled (4); any later state, e.g.
            // 3 after success, returns without interrupting or posting.
            synchronized (state) {
                int current;
                do {
                    current = state.get();
                    if (current > 1) {
                        return;
                    }
                } while (!state.compareAndSet(current, 4));
            }
            // runner is null if the task never started; otherwise the interrupt can end blocking
            // work with InterruptedException, which run turns from 4 into 5.
            if (task.runner != null) {
                task.runner.interrupt();
            }
            ContextAvailableListener poster = BackgroundTask.getMainPoster();
            SdkResultRunnable cancelTask = new SdkResultRunnable(22, task);
            poster.getClass();
            ThreadUtils.runOnMainThread(cancelTask);
        }
    }

    public static void execute(BackgroundTask task) {
        Executor executor = getCachedPool();
        ConcurrentHashMap expectedType = runningTasks;
        // Checking and inserting under one lock keeps two concurrent calls from both submitting
        // one task.
        synchronized (expectedType) {
            if (((Executor) expectedType.get(task)) != null) {
                Log.e("ThreadUtils", "Task can only be executed once.");
                return;
            }
            expectedType.put(task, executor);
        }
        executor.execute(task);
    }

    public static ExecutorService getCachedPool() {
        ExecutorService executorService;
        Integer typeKey = -4;
        Integer priorityKey = 5;
        HashMap hashMap = executorsByType;
        // Both branches create the pool under the lock, so all callers share one executor for key
        // -4 and priority 5.
        synchronized (hashMap) {
            Map map = (Map) hashMap.get(typeKey);
            if (map == null) {
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
                executorService = TaskExecutor.createIoExecutor();
                concurrentHashMap.put(priorityKey, executorService);
                hashMap.put(typeKey, concurrentHashMap);
            } else {
                executorService = (ExecutorService) map.get(priorityKey);
                if (executorService == null) {
                    executorService = TaskExecutor.createIoExecutor();
                    map.put(priorityKey, executorService);
                }
            }
        }
        return executorService;
    }

    public static void runOnMainThread(Runnable runnable) {
        // Off the main thread the runnable is posted; on it, the runnable runs before this
        // returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
