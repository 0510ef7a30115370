/*
 * Hilt entry point installed in the fragment component; its one method receives a
 * SpritePropExchangeDialogFragment and fills that fragment's injected members.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpritePropExchangeDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SpritePropExchangeDialogFragment_GeneratedInjector {
  void injectSpritePropExchangeDialogFragment(
      SpritePropExchangeDialogFragment spritePropExchangeDialogFragment);
}
