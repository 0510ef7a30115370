/*
 * Resume point for LotteryViewModel.sendRoomRequest. On resumption it saves the result, sets the
 * sign bit of label by OR-ing Integer.MIN_VALUE, and re-enters sendRoomRequest with both int
 * arguments 0 and with itself.
 */
package app.norsatia;

public final class NorsatiaLoadContinuation extends ot.c {
    public Object result;
    public int label;
    public final LotteryViewModel owner;

    public NorsatiaLoadContinuation(LotteryViewModel lotteryViewModel, ot.c suspendContinuation) {
        super(suspendContinuation);
        this.owner = lotteryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object sendRoomRequest;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        sendRoomRequest = LotteryViewModel.sendRoomRequest(this.owner, 0, 0, this);
        return sendRoomRequest;
    }
}
