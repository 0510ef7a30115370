/*
 * Runs doInBackground once on a pool thread and posts the result or the error to the main thread.
 * State changes only by compare-and-set, so a finish and ThreadUtils.cancel can't both take
 * effect. runner records the worker thread so cancel can interrupt it.
 */
package thread;

import listener.ContextAvailableListener;
import task.DispatchTask;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BackgroundTask implements Runnable {
    public volatile Thread runner;
    // 0 new, 1 running, 2 failed, 3 succeeded, 4 cancelled, 5 interrupted after cancel
    public final AtomicInteger state = new AtomicInteger(0);

    public final void unregister() {
        ThreadUtils.runningTasks.remove(this);
    }

    public static ContextAvailableListener getMainPoster() {
        if (ThreadUtils.mainPoster == null) {
            ThreadUtils.mainPoster = new ContextAvailableListener(2);
        }
        return ThreadUtils.mainPoster;
    }

    @Override
    public final void run() {
        AtomicInteger state = this.state;
        // Only a new task starts; a second run, or a run after cancel, does nothing.
        if (state.compareAndSet(0, 1)) {
            runner = Thread.currentThread();
            Object result;
            try {
                result = doInBackground();
                // The result is posted only while the state is still running, so a task cancelled
                // mid-run delivers nothing.
                if (state.compareAndSet(1, 3)) {
                    ContextAvailableListener postman = getMainPoster();
                    DispatchTask dispatchTask = new DispatchTask(27, this, result);
                    postman.getClass();
                    ThreadUtils.runOnMainThread(dispatchTask);
                }
            } catch (InterruptedException e) {
                // An interrupt after cancel moves 4 to 5; without a prior cancel the state stays 1
                // and nothing is posted.
                state.compareAndSet(4, 5);

            } catch (Throwable error) {
                if (state.compareAndSet(1, 2)) {
                    ContextAvailableListener postman2 = getMainPoster();
                    DispatchTask dispatchTask2 = new DispatchTask(28, this, error);
                    postman2.getClass();
                    ThreadUtils.runOnMainThread(dispatchTask2);
                }
            }
        }
    }

    public abstract Object doInBackground() throws Throwable;

    public abstract void onSuccess(Object result);
}
