/*
 * Entry point installed in the fragment component. Hilt_GiftFragment.inject() casts the component
 * to this type and calls injectGiftFragment once per fragment.
 */
package com.welvidor.natives.ivp.chatroom.gift;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GiftFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GiftFragment_GeneratedInjector {
  void injectGiftFragment(GiftFragment giftFragment);
}
