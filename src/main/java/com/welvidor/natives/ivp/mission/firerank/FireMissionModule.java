/*
 * Dagger module, installed per activity, that binds requests for the abstract
 * FireMissionRepository to the FireMissionRepositoryImpl instance the graph can build.
 */
package com.welvidor.natives.ivp.mission.firerank;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ActivityComponent.class)
public abstract class FireMissionModule {

    @Binds
    @NotNull
    public abstract FireMissionRepository bindRepository(@NotNull FireMissionRepositoryImpl impl);
}
