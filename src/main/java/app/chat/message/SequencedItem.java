/*
 * Each item takes the next counter value when it is constructed, so ids are unique and rise in
 * construction order.
 */
package app.chat.message;

import app.border2.MBorder;

public abstract class SequencedItem {
    public final long sequenceId = SequenceIds.nextId.getAndIncrement();

    public abstract int getType();

    public abstract MBorder getPayload();
}
