/*
 * Hilt entry point installed in the fragment component; the component implements
 * injectDecorationDetailDialogFragment, which its Hilt base class calls on attach to fill the
 * fragment's injected members.
 */
package com.welvidor.natives.ivp.mainpage.decoration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DecorationDetailDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DecorationDetailDialogFragment_GeneratedInjector {
  void injectDecorationDetailDialogFragment(DecorationDetailDialogFragment decorationDetailDialogFragment);
}
