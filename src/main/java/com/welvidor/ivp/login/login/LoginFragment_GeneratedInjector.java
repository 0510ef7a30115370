/*
 * Hilt entry point in the fragment component; calling inject fills an existing LoginFragment's
 * injected members from that component.
 */
package com.welvidor.ivp.login.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = LoginFragment.class
)
public interface LoginFragment_GeneratedInjector {
   void inject(LoginFragment loginFragment);
}
