package app.screen;

import android.os.LocaleList;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Platform helpers: closing an executor the way AutoCloseable does, and building a LocaleList. */
public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    /**
     * Shuts the executor down and waits until its tasks have finished. An interrupt while waiting
     * cancels the running tasks; the thread's interrupt flag is set again before returning.
     */
    public static void closeExecutor(ExecutorService executor) {
        if (executor.isTerminated()) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        while (!executor.isTerminated()) {
            try {
                executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static LocaleList localeListOf(Locale[] locales) {
        return new LocaleList(locales);
    }
}
