/*
 * Hilt entry point installed in the fragment component; the component implements
 * injectHomeActivityHintDialogFragment, which Hilt_HomeActivityHintDialogFragment.inject calls to
 * fill the fragment's injected members.
 */
package com.welvidor.natives.ivp.mainpage.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeActivityHintDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeActivityHintDialogFragment_GeneratedInjector {
  void injectHomeActivityHintDialogFragment(HomeActivityHintDialogFragment homeActivityHintDialogFragment);
}
