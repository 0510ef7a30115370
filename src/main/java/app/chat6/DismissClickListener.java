/*
 * Click handler for CarInfoDialogFragment whose action code picks the effect. Code 1 starts a car
 * purchase on the dialog's BadgeAndCarViewModel; 0 and every other code dismiss the dialog,
 * allowing state loss.
 */
package app.chat6;

import android.view.View;



import com.google.protobuf.SharedHelpers;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final CarInfoDialogFragment owner;

    public DismissClickListener(CarInfoDialogFragment carInfoDialogFragment, int action) {
        this.action = action;
        this.owner = carInfoDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // dismissAllowingStateLoss does not throw when the dialog's state was already
                // saved.
                this.owner.dismissAllowingStateLoss();
                break;
            case 1:
                // The purchase runs only when SharedHelpers.M(view) is false, and the dialog stays open
                // either way.
                if (!SharedHelpers.M(view)) {
                    BadgeAndCarViewModel badgeAndCarViewModel = (BadgeAndCarViewModel) this.owner.viewModel.getValue();
                    badgeAndCarViewModel.getClass();
                    // BuyCarTask runs in viewModelScope, so it is tied to the view model's
                    // lifetime rather than this click and is cancelled when the view model is
                    // cleared.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(badgeAndCarViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BuyCarTask(badgeAndCarViewModel, null));
                }
                break;
            // For example, action 2 lands here and dismisses exactly as action 0 does.
            default:
                this.owner.dismissAllowingStateLoss();
                break;
        }
    }
}
