package com.welvidor.natives.ivp.game.loot;

import com.welvidor.ivp.core.api.model.NetworkLootResultResponse;
import com.welvidor.ivp.core.api.model.NetworkReceiveLoot;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * The methods with a Continuation are Kotlin suspend functions that return either the result or a
 * suspension marker. isLootAvailable does not suspend.
 */
public interface LootRepository {

    @Nullable
    Object getLootResult(
            @NotNull String appId, int type, @NotNull String sign, @NotNull String timestamp,
            @NotNull Continuation<? super NetworkLootResultResponse> continuation
    );

    @Nullable
    Object fetchLootInfo(
            int flag,
            @NotNull String uid,
            @NotNull Continuation<? super JSONObject> $completion
    );

    boolean isLootAvailable(int flag);

    @Nullable
    Object collectLootStorage(
            int flag,
            @NotNull String uid,
            @NotNull Continuation<? super NetworkReceiveLoot> $completion
    );
}
