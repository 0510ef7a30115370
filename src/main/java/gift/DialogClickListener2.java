package gift;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import coroutine.CoroutineLauncher;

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
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(giftViewModel), null, null,
                        new CollectFlowsCoroutine(1, giftViewModel, null), 3);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
