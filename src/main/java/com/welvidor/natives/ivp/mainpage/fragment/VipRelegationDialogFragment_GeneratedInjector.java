/*
 * Entry-point interface installed in the fragment component. The base class casts the component to
 * it and calls inject to supply this fragment's dependencies.
 */
package com.welvidor.natives.ivp.mainpage.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = VipRelegationDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VipRelegationDialogFragment_GeneratedInjector {
    void inject(VipRelegationDialogFragment vipRelegationDialogFragment);
}
