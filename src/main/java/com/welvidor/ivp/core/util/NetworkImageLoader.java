/*
 * Abstract source of a Drawable for a context and URI, in Kotlin's suspend form. The result comes
 * back either as the returned Object or later through the Continuation.
 */
package com.welvidor.ivp.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class NetworkImageLoader {
    @Nullable
    public abstract Object loadDrawable(@NotNull Context context, @NotNull String uri, @NotNull Continuation<? super Drawable> $completion);
}
