/*
 * Handles the garage guide screen's clicks, chosen by the action number: 0 closes the activity,
 * and any other value asks the view model to start a guard-display update.
 */
package app.car;

import android.view.View;


import com.welvidor.natives.ivp.mainpage.car.GarageGuideActivity;


public final class GarageGuideClickListener implements View.OnClickListener {

  public final int action;

  public final GarageGuideActivity activity;

  public GarageGuideClickListener(final GarageGuideActivity activity, final int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    final GarageGuideActivity activity = this.activity;
    switch (action) {
      case 0: {
        final int stability = GarageGuideActivity.stability;
        activity.finish();
        break;
      }
      default: {
        final int stability = GarageGuideActivity.stability;
        // getValue() creates the view model through the activity's lazy holder on first use and
        // returns the same instance afterwards.
        final GuardViewModel viewModel = (GuardViewModel) activity.viewModelLazy.getValue();
        // Only the first click starts the update.
        if (!viewModel.guardChanged) {
          viewModel.guardChanged = true;
          // Runs in the view model's scope, so the coroutine is cancelled when the view model is
          // cleared, not when the activity finishes.
          kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetGuardDisplayCoroutine(viewModel, null));
        }
        break;
      }
    }
  }
}
