/*
 * Entry point in the fragment component; Hilt_BadgeDetailDialogFragment casts its component to
 * this type and calls the inject method once when attached.
 */
package com.welvidor.natives.ivp.user.badge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = BadgeDetailDialogFragment.class)
@GeneratedEntryPoint
public interface BadgeDetailDialogFragment_GeneratedInjector {
    void injectBadgeDetailDialogFragment(BadgeDetailDialogFragment badgeDetailDialogFragment);
}
