package app.chatroom2;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.flow.FlowUtils;
import app.flow.MutableFlow;

/**
 * currentState and _currentState are the same flow instance, starting at null. queue is a
 * thread-safe non-blocking queue.
 */
public final class EventQueueHolder {
    public final MutableFlow _currentState;
    public final MutableFlow currentState;
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();

    public EventQueueHolder() {
        MutableFlow mutableFlow = FlowUtils.mutableFlowOf(null);
        this._currentState = mutableFlow;
        this.currentState = mutableFlow;
    }
}
