/*
 * A Dagger factory for RemoteAppConfigSerializer with no inputs. create hands out one shared
 * factory from a holder class, while get and newInstance construct a new serializer each time.
 */
package com.welvidor.ivp.core.data.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteAppConfigSerializer_Factory implements Factory<RemoteAppConfigSerializer> {

    public static RemoteAppConfigSerializer_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RemoteAppConfigSerializer newInstance() {
        return new RemoteAppConfigSerializer();
    }

    @Override
    public RemoteAppConfigSerializer get() {
        return newInstance();
    }

    /**
     * The JVM initialises this holder, and so INSTANCE, only on the first create call, and does so
     * thread-safely.
     */
    public static final class InstanceHolder {

        static final RemoteAppConfigSerializer_Factory INSTANCE =
                new RemoteAppConfigSerializer_Factory();

        private InstanceHolder() {}
    }
}
