/*
 * A no-argument callback that applies a fixed state to LotteryViewModel and returns Unit. Index 0
 * applies the StoppedState singleton; any other index applies a new CountdownState built with 18
 * on each invocation.
 */
package app.norsatia;

import game.norsatia.model.CountdownState;
import game.norsatia.model.StoppedState;

public final class NorsatiaStateInvoker implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final LotteryViewModel viewModel;

    public NorsatiaStateInvoker(LotteryViewModel lotteryViewModel, int i) {
        this.index = i;
        this.viewModel = lotteryViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.viewModel.applyState(StoppedState.INSTANCE);
                break;
            default: {
                CountdownState countdownState = new CountdownState(18);
                this.viewModel.applyState(countdownState);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
