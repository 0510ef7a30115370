/*
 * Declares suspend operations, seen from Java as methods taking a Continuation and returning
 * Object, that load lists of DalvoTecModel or set one by id, each yielding an Either with an
 * ArrowError on the left.
 */
package com.welvidor.natives.ivp.data;

import arrow.core.Either;

import com.welvidor.ivp.core.api.model.SimpleResult;
import com.welvidor.natives.ivp.common.http.ArrowError;
import com.welvidor.natives.ivp.user.decoration.DalvoTecModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DalvoTecRepository {
    @Nullable
    Object loadRoomBgs(@NotNull Continuation<? super Either<ArrowError, ? extends List<DalvoTecModel>>> continuation);

    @Nullable
    Object loadOwnedRoomBgs(@NotNull Continuation<? super Either<ArrowError, ? extends List<DalvoTecModel>>> continuation);

    /**
     * Takes no continuation and returns nothing, so unlike the other members it is not a suspend
     * call.
     */
    void clear();

    @Nullable
    Object setDalvoTec(int id, @NotNull Continuation<? super Either<ArrowError, SimpleResult>> continuation);
}
