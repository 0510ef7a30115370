/*
 * Entry point in the activity component, through which Hilt fills the injected fields of
 * BadgeListActivity with one inject call.
 */
package com.welvidor.natives.ivp.user.badge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = BadgeListActivity.class)
@GeneratedEntryPoint
public interface BadgeListActivity_GeneratedInjector {
    void injectBadgeListActivity(BadgeListActivity badgeListActivity);
}
