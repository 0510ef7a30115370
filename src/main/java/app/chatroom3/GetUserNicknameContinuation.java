/*
 * Continuation for LiveRoomViewModel.getUserNickname. On resume it records the incoming value in
 * result, sets the top bit of state and calls getUserNickname again with null and itself.
 */
package app.chatroom3;

import app.core.SuspendContinuation;

public final class GetUserNicknameContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final LiveRoomViewModel viewModel;

    public GetUserNicknameContinuation(LiveRoomViewModel liveRoomViewModel, SuspendContinuation suspendContinuation) {
        this.viewModel = liveRoomViewModel;
        super(suspendContinuation);
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.getUserNickname(null, this);
    }
}
