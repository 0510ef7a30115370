/*
 * Routes clicks on a RankPackDialog to one of two actions, chosen by an integer fixed at
 * construction: 0 closes the dialog, and any other value starts a pack purchase coroutine in the
 * dialog's view model.
 */
package app.dialog;

import android.view.View;

import androidx.lifecycle.ViewModelKt;


public final class DialogActionClickListener implements View.OnClickListener {
    public final int dialog_pk_buy_rank_pack_fallback_c$flag;
    public final RankPackDialog dialog_pk_buy_rank_pack_fallback_c$this_that;

    public DialogActionClickListener(RankPackDialog rankPackDialog, int i) {
        this.dialog_pk_buy_rank_pack_fallback_c$flag = i;
        this.dialog_pk_buy_rank_pack_fallback_c$this_that = rankPackDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.dialog_pk_buy_rank_pack_fallback_c$flag;
        RankPackDialog rankPackDialog = this.dialog_pk_buy_rank_pack_fallback_c$this_that;
        // Only 0 is matched explicitly, so any other flag, e.g. 1 or -1, falls to the purchase
        // branch, which does not dismiss the dialog.
        switch (i) {
            case 0:
                rankPackDialog.dismissAllowingStateLoss();
                return;
            default:
                RankPackViewModel rankPackViewModel = (RankPackViewModel) rankPackDialog.viewModel$delegate.getValue();
                // Launching in the view model's scope ties the purchase's lifetime to that view
                // model, not to the dialog's views.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(rankPackViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BuyPackCoroutine(rankPackViewModel, null));
                return;
        }
    }
}
