/*
 * Handles LoveHostDialog clicks by a kind fixed at construction: kind 0 dismisses the dialog and
 * opens the guard web view, and any other kind shows loading and launches a purchase coroutine in
 * the view model's scope.
 */
package app.love;

import android.view.View;

import com.welvidor.natives.ivp.common.util.IvpCommonUtils;

public final class DialogClickListener implements View.OnClickListener {
  public final int kind;

  public final LoveHostDialog owner;

  public DialogClickListener(LoveHostDialog owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
    case 0: {
      owner.dismiss();
      IvpCommonUtils.openGuardWebView(0);
      break;
    }    default: {
      LoveHostDialog $this = owner;
  LoveRankViewModel viewModel = $this.viewModel.getValue();
  // The multiplier is copied once here, so a radio change after the click does not alter the
  // purchase already launched.
  int mul = $this.multiplier;
  viewModel.showLoading();
    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new BuyLoveCoroutine(viewModel, mul).invoke(continuation));
      break;
    }  }
  }
}
