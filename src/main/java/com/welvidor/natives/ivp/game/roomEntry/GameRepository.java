package com.welvidor.natives.ivp.game.roomEntry;

import arrow.core.Either;

import com.welvidor.natives.ivp.common.http.ArrowError;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both methods are Kotlin suspend functions seen from Java. Each returns either the result or the
 * coroutine suspension marker, then resumes through the continuation.
 */
public interface GameRepository {
    @Nullable
    Object getSinglePlayerGames(@NotNull final Continuation<? super Either<ArrowError, ? extends List<SinglePlayerGameModel>>> continuation);

    @Nullable
    Object getInteractiveGameInfo(@NotNull
    String roomId, boolean brief, @NotNull
    Continuation<? super InteractiveGameInfo> continuation);
}
