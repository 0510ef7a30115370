/*
 * Supplies one of an activity's view-model inputs, chosen by the type number given at
 * construction.
 */
package app.car;

import com.welvidor.natives.ivp.mainpage.car.GarageGuideActivity;

import kotlin.jvm.functions.Function0;

/**
 * @return ViewModel所需的实现
 */
public final class GarageGuideViewModelSource implements Function0 {

  public final int type;

  public final GarageGuideActivity activity;

  public GarageGuideViewModelSource(
      final GarageGuideActivity activity,
      final int viewModelType
  ) {
    this.type = viewModelType;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // 0 gives the factory, 1 gives the store, and every other value, such as 2 or -1, falls
    // through to the creation extras.
    switch (this.type) {
      case 0:
        return this.activity.getDefaultViewModelProviderFactory();
      case 1:
        return this.activity.getViewModelStore();
      default:
        return this.activity.getDefaultViewModelCreationExtras();
    }
  }
}
