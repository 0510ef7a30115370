/*
 * Holds a queue of pending items plus a state flow for the item currently shown, where null means
 * nothing is shown. enqueue adds to the queue and moves the head into the flow only while the flow
 * is null. Both flow fields refer to one object.
 */
package app.chatroom2;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EventQueueHolder {
    public final MutableStateFlow _currentState;
    public final MutableStateFlow currentState;
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();

    public EventQueueHolder() {
        // The flow starts at null, which enqueue reads as nothing showing, so the first item
        // enqueued is shown at once.
        MutableStateFlow mutableFlow = StateFlowKt.MutableStateFlow(null);
        this._currentState = mutableFlow;
        this.currentState = mutableFlow;
    }

    /** Queues the item; it is shown at once when nothing is showing, else after emitNextFromQueue. */
    public void enqueue(Object item) {
        queue.offer(item);
        // The offer happens outside the lock. The lock only makes the null check and the
        // poll-and-set one step, so two concurrent enqueue calls cannot both see null.
        synchronized (this) {
            if (_currentState.getValue() == null) {
                _currentState.setValue(queue.poll());
            }
        }
    }
}
