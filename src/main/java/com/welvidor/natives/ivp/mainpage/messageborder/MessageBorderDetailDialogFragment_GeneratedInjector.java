/*
 * Declares the fragment-component entry point that Hilt_MessageBorderDetailDialogFragment.inject()
 * reaches by casting its component to this interface and calling
 * injectMessageBorderDetailDialogFragment.
 */
package com.welvidor.natives.ivp.mainpage.messageborder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MessageBorderDetailDialogFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MessageBorderDetailDialogFragment_GeneratedInjector {
  void injectMessageBorderDetailDialogFragment(
      MessageBorderDetailDialogFragment messageBorderDetailDialogFragment);
}
