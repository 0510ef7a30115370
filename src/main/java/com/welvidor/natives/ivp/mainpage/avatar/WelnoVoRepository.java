/*
 * Declares the avatar data source as two suspend-style calls, each taking a Continuation and
 * returning an Object. getMyAvatarList yields a plain list, and getAvatarList yields an Either
 * whose left side carries an ArrowError.
 */
package com.welvidor.natives.ivp.mainpage.avatar;

import arrow.core.Either;

import com.welvidor.natives.ivp.common.http.ArrowError;
import com.welvidor.natives.ivp.user.decoration.WelnoVoModel;
import com.welvidor.natives.ivp.user.decoration.MyWelnoVoModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WelnoVoRepository {

    @Nullable
    Object getMyAvatarList(@NotNull Continuation<? super List<MyWelnoVoModel>> $completion);

    @Nullable
    Object getAvatarList(@NotNull Continuation<? super Either<ArrowError, ? extends List<WelnoVoModel>>> $completion);
}
