/*
 * Injects the partitionManager field of QQLoginActivity from a stored provider. injectMembers asks
 * the provider for a value on each call and passes it to the static injectPartitionManager, which
 * writes the field directly, so the field must be reachable from this package. The two create
 * overloads differ only in the provider type they accept.
 */
package com.welvidor.ivp.login.login;

import com.welvidor.natives.ivp.common.util.PartitionManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class QQLoginActivity_MembersInjector implements MembersInjector<QQLoginActivity> {
    public final Provider<PartitionManager> partitionManagerProvider;

    public QQLoginActivity_MembersInjector(Provider<PartitionManager> partitionManagerProvider) {
        this.partitionManagerProvider = partitionManagerProvider;
    }

    public static MembersInjector<QQLoginActivity> create(
            Provider<PartitionManager> partitionManagerProvider) {
        return new QQLoginActivity_MembersInjector(partitionManagerProvider);
    }

    /**
     * The javax.inject provider is adapted to Dagger's Provider before it is stored, so
     * injectMembers behaves the same for both overloads.
     */
    public static MembersInjector<QQLoginActivity> create(
            javax.inject.Provider<PartitionManager> partitionManagerProvider) {
        return new QQLoginActivity_MembersInjector(Providers.asDaggerProvider(partitionManagerProvider));
    }

    @Override
    public void injectMembers(QQLoginActivity instance) {
        injectPartitionManager(instance, partitionManagerProvider.get());
    }

    @InjectedFieldSignature("com.welvidor.ivp.login.login.QQLoginActivity.partitionManager")
    public static void injectPartitionManager(QQLoginActivity instance,
            PartitionManager partitionManager) {
        instance.partitionManager = partitionManager;
    }
}
