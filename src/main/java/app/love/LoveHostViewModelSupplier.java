/*
 * Supplies one of LoveHostActivity's view model inputs on each invoke, chosen by kind: 0 gives the
 * default factory, 1 the view model store, and any other value the default creation extras.
 */
package app.love;

import com.welvidor.natives.ivp.love.LoveHostActivity;

import kotlin.jvm.functions.Function0;

public final class LoveHostViewModelSupplier implements Function0 {
  public final int kind;

  public final LoveHostActivity activity;

  public LoveHostViewModelSupplier(LoveHostActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    switch (kind) {
    case 0: {
      return activity.getDefaultViewModelProviderFactory();
    }    case 1: {
      return activity.getViewModelStore();
    }    default: {
      return activity.getDefaultViewModelCreationExtras();
    }
  }
  }
}
