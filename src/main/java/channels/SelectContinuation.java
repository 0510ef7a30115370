/*
 * Resumption frame for doSelect that keeps the selector and the resume value and re-enters
 * selection.
 */
package channels;

import app.core.SuspendContinuation;

public final class SelectContinuation extends SuspendContinuation {
    public final Select selector;
    public Select owner;
    public Object result;
    public int state;

    public SelectContinuation(Select selector, SuspendContinuation uCont) {
        super(uCont);
        this.selector = selector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of state marks this frame as resumed before doSelect runs again.
        this.state |= Integer.MIN_VALUE;
        return this.selector.doSelect(this);
    }
}
