/*
 * Hilt entry point installed in the fragment component; its one method receives an
 * UncollectedCouponPropDialog and fills that dialog's injected members.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UncollectedCouponPropDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UncollectedCouponPropDialog_GeneratedInjector {
  void injectUncollectedCouponPropDialog(
      UncollectedCouponPropDialog uncollectedCouponPropDialog);
}
