package com.welvidor.natives.ivp.common.usecase;

import com.welvidor.ivp.core.api.model.NetVersionInfo;
import com.welvidor.natives.ivp.common.http.NetManager;
import com.welvidor.natives.ivp.common.http.networkapi.MobileService;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QueryVersionInfoUseCase {
    @Inject
    public QueryVersionInfoUseCase() {}

    /**
     * This is a Kotlin suspend function called from Java. The Object returned is either the
     * NetVersionInfo or the coroutine suspension marker, and the continuation receives the
     * deferred result.
     */
    @Nullable
    public final Object query(@NotNull HashMap<String, Object> parameters,
            @NotNull Continuation<? super NetVersionInfo> continuation) {
        NetManager.Companion companion = NetManager.Companion;
        // Only the request body is passed; the first argument keeps its default (mask 1)
        return MobileService.DefaultImpls.versionInfo$default(companion.getMobileService(), 0,
                companion.createStampedRequestBody(parameters), continuation, 1, null);
    }
}
