/*
 * Declares two suspend operations for horns: loadHorns yields an Either with an ArrowError on the
 * left, while loadMyHorns yields a plain List of MyHornModel with no error side.
 */
package com.welvidor.natives.ivp.data;

import arrow.core.Either;

import com.welvidor.natives.ivp.common.http.ArrowError;
import com.welvidor.natives.ivp.user.decoration.HornModel;
import com.welvidor.natives.ivp.user.decoration.MyHornModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HornRepository {
    @Nullable
    Object loadHorns(@NotNull Continuation<? super Either<ArrowError, ? extends List<HornModel>>> continuation);

    @Nullable
    Object loadMyHorns(@NotNull Continuation<? super List<MyHornModel>> continuation);
}
