package com.welvidor.natives.ivp.mainpage.signin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the Hilt activity component injects {@link SignInActivity}.
 */
@OriginatingElement(
    topLevelClass = SignInActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SignInActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields and methods from the activity component.
   */
  void inject(SignInActivity signInActivity);
}
