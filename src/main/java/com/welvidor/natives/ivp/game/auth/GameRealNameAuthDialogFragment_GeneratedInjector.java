/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * GameRealNameAuthDialogFragment gets its fields injected; its Hilt base class casts the component
 * to this type and calls injectFragment.
 */
package com.welvidor.natives.ivp.game.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GameRealNameAuthDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GameRealNameAuthDialogFragment_GeneratedInjector {
  void injectFragment(GameRealNameAuthDialogFragment fragment);
}
