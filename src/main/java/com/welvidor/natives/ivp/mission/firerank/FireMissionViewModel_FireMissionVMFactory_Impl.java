/*
 * Implements FireMissionVMFactory by handing each create call's SavedStateHandle to a
 * FireMissionViewModel_Factory and returning the FireMissionViewModel it yields. Each static
 * provide method wraps one new instance in an InstanceFactory, so every lookup through the
 * returned provider gets that same factory object.
 */
package com.welvidor.natives.ivp.mission.firerank;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class FireMissionViewModel_FireMissionVMFactory_Impl implements FireMissionViewModel.FireMissionVMFactory {
    public final FireMissionViewModel_Factory delegateFactory;

    public FireMissionViewModel_FireMissionVMFactory_Impl(FireMissionViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public FireMissionViewModel create(SavedStateHandle savedStateHandle) {
        // No state is kept here, so each call passes its own handle straight through and returns
        // whatever the delegate builds.
        return delegateFactory.get(savedStateHandle);
    }

    public static Provider<FireMissionViewModel.FireMissionVMFactory> provideFactory(
            FireMissionViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new FireMissionViewModel_FireMissionVMFactory_Impl(delegateFactory));
    }

    public static dagger.internal.Provider<FireMissionViewModel.FireMissionVMFactory> providePlainFactory(
            FireMissionViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new FireMissionViewModel_FireMissionVMFactory_Impl(delegateFactory));
    }
}
