/*
 * Entry point in the fragment component; Hilt_BadgeFragment casts its component to this type and
 * calls injectBadgeFragment once on first attach.
 */
package com.welvidor.natives.ivp.user.badge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = BadgeFragment.class)
@GeneratedEntryPoint
public interface BadgeFragment_GeneratedInjector {
    void injectBadgeFragment(BadgeFragment badgeFragment);
}
