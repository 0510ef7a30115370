package com.welvidor.natives.ivp.mainpage.signin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the Hilt fragment component injects {@link SignInDialogFragment}.
 */
@OriginatingElement(
    topLevelClass = SignInDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignInDialogFragment_GeneratedInjector {
  /**
   * Reached from Hilt_SignInDialogFragment.inject(), which lets it run at most once per fragment
   * instance.
   */
  void inject(SignInDialogFragment signInDialogFragment);
}
