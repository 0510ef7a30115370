/*
 * Declares the fragment-component entry point that Hilt_MessageBorderFragment.inject() casts its
 * component to in order to fill MessageBorderFragment's injected fields.
 */
package com.welvidor.natives.ivp.mainpage.messageborder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MessageBorderFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MessageBorderFragment_GeneratedInjector {
  void injectMessageBorderFragment(MessageBorderFragment messageBorderFragment);
}
