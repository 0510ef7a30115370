/*
 * Process-wide counter starting at 0 that hands out sequence ids atomically.
 */
package app.chat.message;

import java.util.concurrent.atomic.AtomicLong;

public abstract class SequenceIds {
    public static final AtomicLong nextId = new AtomicLong(0L);
}
