package com.welvidor.ivp.core.api

import com.welvidor.ivp.core.api.model.IMConversationConfigResponse
import com.welvidor.ivp.core.api.model.IMNearbyListResponse
import com.welvidor.ivp.core.api.model.IMQueryFocusResponse
import com.welvidor.ivp.core.api.model.IMResult
import com.welvidor.ivp.core.api.model.IMSendGiftResponse
import com.welvidor.ivp.core.api.model.IMSendMessageResponse
import com.welvidor.ivp.core.api.model.IMUserListResponse
import com.welvidor.ivp.core.api.model.LiveStatusResponse
import com.welvidor.ivp.core.api.model.NetConversationList
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The IM server's calls: the base-URL interceptor sends them to the IM base URL, and the parameter
 * interceptor adds the common fields and the IM token.
 */
interface IMService {
    @IvpApi(ApiType.IM)
    @POST("message/send")
    suspend fun sendMessage(
        @Query("targetId") targetId: String,
        @Query("content") content: String,
        @Query("userId") userId: Int,
        @Query("messageType") messageType: Int,
        @Query("duration") duration: Int,
    ): ResponseInfo<IMSendMessageResponse>

    @IvpApi(ApiType.IM)
    @POST("user/infoList")
    suspend fun getUserInfoList(@Body body: RequestBody): IMUserListResponse

    @IvpApi(ApiType.IM)
    @POST("gift/send")
    suspend fun sendGift(
        @Query("targetId") targetId: Int,
        @Query("giftId") giftId: String,
    ): ResponseInfo<IMSendGiftResponse>

    @IvpApi(ApiType.IM)
    @POST("conversation/list")
    suspend fun getRemoteConversations(
        @Query("userId") userId: Long,
        @Query("type") type: Int,
    ): NetConversationList

    @IvpApi(ApiType.IM)
    @POST("live/status")
    suspend fun checkLiveStatus(@Query("roomId") roomId: String): ResponseInfo<LiveStatusResponse>

    /** One conversation's settings with targetId: free messages, quick-reply gift, chat lock. */
    @IvpApi(ApiType.IM)
    @POST("conversation/config")
    suspend fun getConversationConfig(@Query("targetId") targetId: Int): ResponseInfo<IMConversationConfigResponse>

    /** Whether the current user follows targetId. */
    @IvpApi(ApiType.IM)
    @POST("focus/query")
    suspend fun queryByUserId(@Query("targetId") targetId: Int): ResponseInfo<IMQueryFocusResponse>

    /** The current user follows targetId. */
    @IvpApi(ApiType.IM)
    @POST("focus/add")
    suspend fun focus(@Query("targetId") targetId: Int): ResponseInfo<IMResult>

    /** Takes the gift sent in the message with this usn. */
    @IvpApi(ApiType.IM)
    @POST("gift/receive")
    suspend fun receiveGift(@Query("usn") usn: String, @Query("giftId") giftId: Int): ResponseInfo<IMResult>

    /** The live status of a user's own room, asked by the user id. */
    @IvpApi(ApiType.IM)
    @POST("live/userStatus")
    suspend fun loadByUserId(@Query("userId") userId: String): ResponseInfo<LiveStatusResponse>

    /**
     * The users located near (lat, lng), nearest first. The tree names no path for this call (nothing
     * called it): "nearby/list" is this build's own, answered by the local server.
     */
    @IvpApi(ApiType.IM)
    @POST("nearby/list")
    suspend fun getNearbyList(@Query("lat") lat: Double, @Query("lng") lng: Double): IMNearbyListResponse
}
