/*
 * Wraps two one-shot suspendable actions keyed by index: index 0 puts LotteryViewModel into
 * LoadingState, and any other index runs a stored Function0. invoke builds a fresh copy through
 * create for the given continuation and runs its body at once with Unit.
 */
package app.norsatia;

import game.norsatia.model.LoadingState;

public final class NorsatiaSuspendLambda extends ot.i_2 implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final Object target;

    public NorsatiaSuspendLambda(int index, Object target, mt.c continuation) {
        super(1, continuation);
        this.index = index;
        this.target = target;
    }

    @Override
    public final mt.c create(mt.c continuation) {
        switch (this.index) {
            case 0:
                // create keeps the index and target but casts target to the type that index needs,
                // so an index that does not match its target throws ClassCastException here.
                return new NorsatiaSuspendLambda(0, (LotteryViewModel) this.target, continuation);
            default:
                return new NorsatiaSuspendLambda(1, (kotlin.jvm.functions.Function0) this.target, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        mt.c continuation = (mt.c) obj;
        switch (index) {
            case 0: {
                NorsatiaSuspendLambda lambda = (NorsatiaSuspendLambda) create(continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // For index 0 the body's result is discarded and Unit is returned; the other index
                // returns whatever the Function0 gives.
                lambda.invokeSuspend(unit);
                return unit;
            }
            default:
                return ((NorsatiaSuspendLambda) create(continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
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
                return kotlin.Unit.INSTANCE;
            default:
                sb.a_2.V(obj);
                return ((kotlin.jvm.functions.Function0) target).invoke();
        }
    }
}
