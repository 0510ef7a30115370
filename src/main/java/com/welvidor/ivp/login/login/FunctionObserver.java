/*
 * Turns a Kotlin one-argument function into a LiveData Observer and passes each changed value to
 * that function. Equality and hash code come from the wrapped function, so two wrappers around the
 * same function count as the same observer.
 */
package com.welvidor.ivp.login.login;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.Function;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // The other object can be any Observer that also exposes a function delegate, not only
        // this class, and it is equal when the delegates match.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
