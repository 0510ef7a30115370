/*
 * Resumes a suspended fetchRecommendEmcees call for a HostOfflineView: invokeSuspend saves the
 * incoming result, sets the sign bit of state, and calls that function again with this object.
 */
package com.welvidor.natives.ivp.chatroom.ui;

public final class HostOfflineContinuation extends ot.c {
    public final HostOfflineView view;
    public Object result;
    public int state;

    public HostOfflineContinuation(HostOfflineView view, ot.c completion) {
        super(completion);
        this.view = view;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return HostOfflineView.fetchRecommendEmcees(view, null, this);
    }
}
