package app.fire;

import android.content.DialogInterface;


public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FireMissionFragment owner;

    public DialogClickListener(FireMissionFragment fireMissionFragment, int i) {
        this.kind = i;
        this.owner = fireMissionFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 refreshes with true as the first flag, any other kind with false; the second flag
        // is always false.
        switch (this.kind) {
            case 0:
                FireViewModel viewModel = this.owner.getViewModel();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FireInfoRefreshJob(viewModel, true, false, null));
                return;
            default:
                FireViewModel viewModel2 = this.owner.getViewModel();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FireInfoRefreshJob(viewModel2, false, false, null));
                return;
        }
    }
}
