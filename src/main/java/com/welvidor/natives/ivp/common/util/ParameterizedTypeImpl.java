/*
 * Minimal ParameterizedType that tells Gson a generic type built at runtime. It pairs a raw class
 * with its type arguments, turns null arguments into an empty array, and reports no owner type.
 */
package com.welvidor.natives.ivp.common.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {

    public final Class raw;

    public final Type[] args;

    public ParameterizedTypeImpl(Class rawType, Type[] arguments) {
        this.raw = rawType;
        this.args = arguments != null
                ? arguments
                : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return raw;
    }
}
