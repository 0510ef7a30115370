/*
 * Contract for loading a user's new-noble info and sending a noble request, in the compiled form
 * of Kotlin suspend functions: each method takes a Continuation and returns either its result or a
 * suspension marker, hence the Object return type.
 */
package com.welvidor.natives.ivp.newnoble;

import com.welvidor.natives.ivp.common.bean.HttpResult;
import com.welvidor.natives.ivp.common.bean.NewNobleInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NewNobleDataSource {

    @Nullable
    Object getNewNobleInfo(int uid,
                           @NotNull Continuation<? super HttpResult<NewNobleInfo>> continuation);

    @Nullable
    Object sendNobleRequest(int nobleId,
                            int uid,
                            @NotNull Continuation<? super HttpResult<? extends Object>> continuation);
}
