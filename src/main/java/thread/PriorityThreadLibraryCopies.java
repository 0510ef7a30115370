package thread;

import buffer.BufferPool;
import graphics.path.NobleRepository;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A decompiled copy of a library internal that the shrinker had merged into PriorityThread as its
 * mode 2 (the String constructor), moved out of it: Okio's AsyncTimeout watchdog loop, which times out
 * expired nodes until the queue's head is reached. Okio holds its own, and nothing in the app makes
 * this mode.
 */
final class PriorityThreadLibraryCopies extends Thread {
    PriorityThreadLibraryCopies(String str) {
        super(str);
    }

    @Override
    public final void run() {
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
