/*
 * Contract for fetching a room's common info by room id, written in the Java-visible form of a
 * Kotlin suspend function.
 */
package com.welvidor.natives.ivp.chatroom.data;

import com.welvidor.natives.ivp.common.bean.HttpResult;
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RoomRepository {

    /**
     * The return value is either the finished HttpResult or the coroutine suspended marker, in
     * which case the result arrives later through the continuation.
     */
    @Nullable
    Object getRoomCommonInfo(@NotNull String roomId,
                             @NotNull Continuation<? super HttpResult<RoomCommonInfoResponse>> continuation);

}
