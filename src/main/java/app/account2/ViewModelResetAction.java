/*
 * A zero-argument action on a BindAccountViewModel, chosen by kind. Kind 0 launches a
 * MissionRewardContinuation coroutine in its scope, and kind 1 sets the skip-bind flag to false.
 * Any other value turns both the loading and visible flags off.
 */
package app.account2;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelResetAction implements Function0 {
    public final int kind;
    public final BindAccountViewModel viewModel;

    public ViewModelResetAction(BindAccountViewModel bindAccountViewModel, int i) {
        this.kind = i;
        this.viewModel = bindAccountViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BindAccountViewModel bindAccountViewModel = this.viewModel;
                bindAccountViewModel.getClass();
                // The launch uses the default start and an empty extra context, so it inherits the
                // scope's context and is cancelled when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(bindAccountViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MissionRewardContinuation(bindAccountViewModel));
                break;
            case 1:
                MutableStateFlow skipBind = this.viewModel.get_skipBind();
                Boolean skipValue = false;
                skipBind.getClass();
                skipBind.setValue(skipValue);
                break;
            default:
                BindAccountViewModel model = this.viewModel;
                // One Boolean false serves both flags. Loading is cleared first, then visible.
                MutableStateFlow loading = model.get_loading();
                Boolean hidden = false;
                loading.getClass();
                loading.setValue(hidden);
                MutableStateFlow mutableVisible = model.get_visible();
                mutableVisible.getClass();
                mutableVisible.setValue(hidden);
                break;
        }
        return Unit.INSTANCE;
    }
}
