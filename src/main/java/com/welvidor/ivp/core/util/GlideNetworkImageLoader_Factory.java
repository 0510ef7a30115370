/*
 * Dagger factory for GlideNetworkImageLoader. create returns one shared factory, held in a nested
 * holder class so it is built on first use. get and newInstance construct a new loader on every
 * call.
 */
package com.welvidor.ivp.core.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlideNetworkImageLoader_Factory implements Factory<GlideNetworkImageLoader> {
    @Override
    public GlideNetworkImageLoader get() {
        return newInstance();
    }

    public static GlideNetworkImageLoader_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GlideNetworkImageLoader newInstance() {
        return new GlideNetworkImageLoader();
    }

    public static final class InstanceHolder {
        public static final GlideNetworkImageLoader_Factory INSTANCE = new GlideNetworkImageLoader_Factory();
    }
}
