/*
 * A splash base whose inject() fills three IvpSplashActivity fields from the app component,
 * reached through the activity component.
 */
package app.di;

import com.welvidor.natives.emotion.IvpSplashActivity;

import com.welvidor.ivp.login.util.PrivacyStatusManager;
import app.init.AppInitializer;
import app.splash.TeenagerSplashActivity;

import com.welvidor.natives.ivp.common.util.LastPayStore;

public abstract class SplashActivityBase extends TeenagerSplashActivity {

  public boolean injected;


  @Override
  public final void inject() {
    // The flag is set before any get(), so later calls do nothing, even if a get() below threw.
    if (!injected) {
      injected = true;
      SplashActivityEntryPoint entryPoint = (SplashActivityEntryPoint) generatedComponent();
      IvpSplashActivity activity = (IvpSplashActivity) this;
      // This cast and the IvpSplashActivity cast above each throw ClassCastException on a type
      // mismatch.
      AppComponent singletonC = ((ActivityComponentImpl) entryPoint).singletonC;
      activity.privacySdkInitializer = (AppInitializer) singletonC.getAppInitializerProvider().get();
      activity.privacyStatusManager = (PrivacyStatusManager) singletonC.getLazyProvider1().get();
      activity.gdtActions = (LastPayStore) singletonC.getLastPayStore().get();
    }
  }
}
