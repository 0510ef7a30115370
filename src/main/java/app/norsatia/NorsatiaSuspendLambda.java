package app.norsatia;

import game.norsatia.model.LoadingState;

/**
 * One-argument suspend lambda. Index 0 moves the view model to LoadingState, and any other index
 * runs the wrapped callback.
 */
public final class NorsatiaSuspendLambda extends ot.i_2 implements wt.c {
    public final int index;
    public final Object target;

    public NorsatiaSuspendLambda(int index, Object target, mt.c continuation) {
        super(1, continuation);
        this.index = index;
        this.target = target;
    }

    @Override
    public final mt.c create(mt.c continuation) {
        // Each call gets a fresh instance with the same index and target, bound to the given
        // continuation.
        switch (this.index) {
            case 0:
                return new NorsatiaSuspendLambda(0, (LotteryViewModel) this.target, continuation);
            default:
                return new NorsatiaSuspendLambda(1, (wt.a_2) this.target, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        mt.c continuation = (mt.c) obj;
        switch (index) {
            case 0: {
                NorsatiaSuspendLambda lambda = (NorsatiaSuspendLambda) create(continuation);
                gt.p_2 unit = gt.p_2.a;
                // Index 0 returns unit whatever invokeSuspend returned. The other index returns
                // the callback's own result.
                lambda.invokeSuspend(unit);
                return unit;
            }
            default:
                return ((NorsatiaSuspendLambda) create(continuation)).invokeSuspend(gt.p_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                sb.a_2.V(obj);
                ((LotteryViewModel) target).applyState(LoadingState.INSTANCE);
                return gt.p_2.a;
            default:
                sb.a_2.V(obj);
                return ((wt.a_2) target).invoke();
        }
    }
}
