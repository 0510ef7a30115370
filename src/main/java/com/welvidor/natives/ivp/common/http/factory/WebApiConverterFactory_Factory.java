/*
 * Dagger-generated provider that builds a new WebApiConverterFactory through its no-argument
 * constructor on each get call. The provider itself is one shared object held in a nested holder
 * class.
 */
package com.welvidor.natives.ivp.common.http.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class WebApiConverterFactory_Factory implements Factory<WebApiConverterFactory> {
    @Override
    public WebApiConverterFactory get() {
        return newInstance();
    }

    public static WebApiConverterFactory_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static WebApiConverterFactory newInstance() {
        return new WebApiConverterFactory();
    }

    public static final class InstanceHolder {
        public static final WebApiConverterFactory_Factory INSTANCE = new WebApiConverterFactory_Factory();
    }
}
