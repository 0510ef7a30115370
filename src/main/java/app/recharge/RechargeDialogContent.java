/*
 * Two content lambdas for the balance screen, chosen by opcode. Opcode 0 draws
 * ConchPackKt.buyButton with a remembered ActionHandler bound to the view model. Any other opcode
 * draws ConchPackKt.screen for the same view model. Both use the incoming changed word to decide
 * whether to run or to skip to the group end.
 */
package app.recharge;

import app.post.ui.ActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RechargeDialogContent implements Function2 {
    public final int opcode;
    public final BalanceViewModel $viewModel;

    public RechargeDialogContent(BalanceViewModel viewModel, int opcode) {
        this.opcode = opcode;
        this.$viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        int opcode = this.opcode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int changed = (Integer) changedObj;
        switch (opcode) {
            case 0: {
                // Low two bits equal to 2 mean the caller reported no change, which allows
                // skipping. For example, changed 6 gives 6&3=2, so shouldExecute may skip, while 7
                // gives 3 and runs.
                boolean nonSkipping = (changed & 3) != 2;
                int defaultsInvalid = changed & 1;
                androidx.compose.runtime.Composer impl = composer;
                if (impl.shouldExecute(nonSkipping, defaultsInvalid)) {
                    BalanceViewModel viewModel = this.$viewModel;
                    boolean enabled1 = impl.changedInstance(viewModel);
                    Object obj1 = impl.rememberedValue();
                    // The handler is rebuilt only when the view model instance differs from the
                    // last composition or nothing has been remembered yet, so the button keeps a
                    // stable callback across recompositions.
                    if (enabled1 || obj1 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        obj1 = new ActionHandler(27, viewModel);
                        impl.updateRememberedValue(obj1);
                    }
                    ConchPackKt.buyButton((Function1) obj1, impl, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean nonSkipping = (changed & 3) != 2;
                int defaultsInvalid = changed & 1;
                androidx.compose.runtime.Composer impl = composer;
                if (impl.shouldExecute(nonSkipping, defaultsInvalid)) {
                    // These flags come from BalanceViewModel.$stable, not the incoming word. The
                    // incoming word only decides skipping.
                    int flags = BalanceViewModel.$stable;
                    ConchPackKt.screen(this.$viewModel, impl, flags);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
