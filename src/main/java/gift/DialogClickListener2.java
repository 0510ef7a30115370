package gift;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;


/**
 * One listener class serves two dialog buttons, chosen by action: 0 sets confirmResult, any other
 * value launches work.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {

    public final int action;

    public final GiftViewModel viewModel;

    public DialogClickListener2(GiftViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                this.viewModel.confirmResult.setValue(Boolean.TRUE);
                return;
            default: {
                GiftViewModel giftViewModel = this.viewModel;
                // Launched in viewModelScope, so it is cancelled when the view model is cleared.
                // The dialog is dismissed right after launch, without waiting.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(giftViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectFlowsCoroutine(1, giftViewModel, null));
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
