package thread;

import android.util.Log;

import buffer.BufferPool;
import graphics.path.NobleRepository;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The constructor fixes the mode: (Runnable, String) logs and swallows throwables, (Runnable)
 * lowers priority, (String) runs the buffer loop.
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

    public PriorityThread(String str) {
        super(str);
        this.mode = 2;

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
            case 1:
                // On Android a larger value means lower priority, so these threads yield to the
                // main thread.
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
            default:
                while (true) {
                    BufferPool expired = null;
                    try {
                        // The poll and the current-pool check happen under BufferPool.lock, so
                        // both see the same current value.
                        ReentrantLock reentrantLock = BufferPool.lock;
                        reentrantLock.lock();
                        try {
                            expired = NobleRepository.poll();
                            // Receiving the current pool ends the loop and clears
                            // BufferPool.current.
                            if (expired == BufferPool.current) {
                                BufferPool.current = null;
                                return;
                            }
                        } finally {
                            reentrantLock.unlock();
                        }
                    } catch (InterruptedException e) {
                        // interrupted while waiting; keep looping
                    }
                    // process runs after the lock is released, so it never holds up other lock
                    // users.
                    if (expired != null) {
                        expired.process();
                    }
                }
        }
    }
}
