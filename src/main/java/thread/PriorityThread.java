package thread;

import android.util.Log;

/**
 * The constructor fixes the mode: (Runnable, String) logs and swallows throwables, (Runnable)
 * lowers priority. (Its third mode, Okio's timeout watchdog, is in PriorityThreadLibraryCopies.)
 */
public final class PriorityThread extends Thread {
    public final int mode;

    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.mode = 1;

    }

    public PriorityThread(Runnable runnable, String str) {
        super(runnable, str);
        this.mode = 0;

    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    super.run();
                    return;
                } catch (Throwable th) {
                    Log.e("ThreadUtils", "Request threw uncaught throwable", th);
                    return;
                }
            default:
                // On Android a larger value means lower priority, so these threads yield to the
                // main thread.
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
        }
    }
}
