package com.welvidor.natives.ivp.mainpage.rank.more;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DalneRaFragment.class)
@GeneratedEntryPoint
public interface DalneRaFragment_GeneratedInjector {
    /**
     * Invoked only from Hilt_DalneRaFragment.injectInternal, at most once per fragment instance.
     */
    void injectDalneRaFragment(DalneRaFragment dalneRaFragment);
}
