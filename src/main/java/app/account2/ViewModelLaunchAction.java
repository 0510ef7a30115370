/*
 * A zero-argument action on a BindMobileViewModel, selected by kind. Kind 0 launches a
 * ClaimMissionReward coroutine in the view model's scope. Any other value sets its loading state
 * to false.
 */
package app.account2;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelLaunchAction implements Function0 {
    public final int kind;
    public final BindMobileViewModel viewModel;

    public ViewModelLaunchAction(BindMobileViewModel bindMobileViewModel, int i) {
        this.kind = i;
        this.viewModel = bindMobileViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BindMobileViewModel bindMobileViewModel = this.viewModel;
                // Calling getClass on a null reference throws, so this fails fast before launch if
                // the view model is missing.
                bindMobileViewModel.getClass();
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(bindMobileViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClaimMissionReward(bindMobileViewModel));
                break;
            default:
                MutableStateFlow loading = this.viewModel.get_loadingState();
                Boolean hidden = false;
                loading.getClass();
                // A StateFlow does not notify collectors again when the value is already false.
                loading.setValue(hidden);
                break;
        }
        return Unit.INSTANCE;
    }
}
