/*
 * Sets FoundGiftActivity's repository field for Dagger. Two create overloads accept either a
 * Dagger or a javax.inject provider and store it as a Dagger provider. injectMembers then takes
 * one repository from that provider on each call and writes it into the activity.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import com.welvidor.natives.ivp.chatroom.data.CyveNixRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated injector that sets FoundGiftActivity.cyveNixRepository from the provider it
 * holds.
 */
@QualifierMetadata
@DaggerGenerated
public final class FoundGiftActivity_MembersInjector implements MembersInjector<FoundGiftActivity> {
    public final Provider<CyveNixRepository> cyveNixRepositoryProvider;

    public FoundGiftActivity_MembersInjector(Provider<CyveNixRepository> cyveNixRepositoryProvider) {
        this.cyveNixRepositoryProvider = cyveNixRepositoryProvider;
    }

    public static MembersInjector<FoundGiftActivity> create(Provider<CyveNixRepository> cyveNixRepositoryProvider) {
        return new FoundGiftActivity_MembersInjector(cyveNixRepositoryProvider);
    }

    /**
     * Providers.asDaggerProvider adapts the javax.inject provider, so both factories build the
     * same injector type.
     */
    public static MembersInjector<FoundGiftActivity> create(javax.inject.Provider<CyveNixRepository> cyveNixRepositoryProvider) {
        return new FoundGiftActivity_MembersInjector(Providers.asDaggerProvider(cyveNixRepositoryProvider));
    }

    @Override
    public void injectMembers(FoundGiftActivity instance) {
        // get() is called on every injection, so whether activities share a repository depends on
        // how the provider is scoped.
        injectCyveNixRepository(instance, cyveNixRepositoryProvider.get());
    }

    /**
     * The annotation records which field this method writes. The method assigns the field
     * directly, so that field cannot be private.
     */
    @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.mine.FoundGiftActivity.cyveNixRepository")
    public static void injectCyveNixRepository(FoundGiftActivity instance,
            CyveNixRepository cyveNixRepository) {
        instance.cyveNixRepository = cyveNixRepository;
    }
}
