package com.welvidor.natives.ivp.common.http.networkapi

import com.welvidor.ivp.core.api.ApiType
import com.welvidor.ivp.core.api.IvpApi
import com.welvidor.ivp.core.api.model.NetRollerDrawResult
import com.welvidor.ivp.core.api.model.NetRollerInitialInfo
import com.welvidor.ivp.core.api.model.NetRollerResponse
import com.welvidor.ivp.core.api.model.NetRollerTimeInfo
import com.welvidor.ivp.core.api.model.NetworkAudienceList
import com.welvidor.ivp.core.api.model.NetworkIPConfig
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.bean.response.ShareMiniConfigResponse
import com.welvidor.natives.ivp.common.http.factory.StringConverter
import com.welvidor.natives.ivp.common.http.factory.WebConverter

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface WebService {
    /**
     * userSecretKey travels as a query parameter in the URL, here and on the other roller calls.
     */
    @IvpApi(ApiType.WEB)
    @WebConverter
    @GET
    suspend fun getRollerInitialInfo(
        @Url url: String,
        @Query("userId") uid: String,
        @Query("roomId") roomId: String,
        @Query("userSecretKey") userSecretKey: String,
    ): NetRollerResponse<NetRollerInitialInfo>

    /**
     * No converter annotation, so GsonOrStringConvertFactory hands this body to Gson.
     */
    @IvpApi(ApiType.WEB)
    @GET
    suspend fun getShareMiniConfig(
        @Url url: String,
    ): ShareMiniConfigResponse

    /**
     * @param url           URL
     * @param uid           用户id
     * @param roomId        房间 id
     * @param userSecretKey 用户私钥
     */
    @IvpApi(ApiType.WEB)
    @WebConverter
    @GET
    suspend fun getRollerTimeInfo(
        @Url url: String,
        @Query("userId") uid: String,
        @Query("roomId") roomId: String,
        @Query("userSecretKey") userSecretKey: String,
    ): NetRollerResponse<NetRollerTimeInfo>

    /**
     * Also has no converter annotation, so Gson parses the body into ResponseInfo.
     */
    @IvpApi(ApiType.WEB)
    @GET
    suspend fun getIpConfig(
        @Url url: String,
    ): ResponseInfo<NetworkIPConfig>

    /**
     * 获取用户 token
     * <p>
     * 注意：返回的是纯文本，未返回 json
     *
     * @param url URL
     * @param uid 用户id
     */
    @IvpApi(ApiType.WEB)
    @StringConverter
    @POST
    suspend fun postUserToken(
        @Url url: String,
        @Query("userId") uid: Int,
        @Query("userSecretKey") userSecretKey: String,
    ): String

    /**
     * 购买座驾
     *
     * @param url           URL
     * @param roomId        房间 id
     * @param uid           用户 id
     * @param carId         座驾 id
     * @param userSecretKey 用户私钥
     */
    @IvpApi(ApiType.WEB)
    @StringConverter
    @POST
    suspend fun postRoomCar(
        @Url url: String,
        @Query("roomId") roomId: String,
        @Query("userId") uid: Int,
        @Query("carSerialNo") carId: String,
        @Query("userSecretKey") userSecretKey: String,
    ): String

    /**
     * 抽奖
     *
     * @param url           URL
     * @param uid           用户id
     * @param roomId        房间 id
     * @param userSecretKey 用户私钥
     */
    @IvpApi(ApiType.WEB)
    @WebConverter
    @GET
    suspend fun getRollerDraw(
        @Url url: String,
        @Query("userId") uid: String,
        @Query("roomId") roomId: String,
        @Query("userSecretKey") userSecretKey: String,
    ): NetRollerResponse<NetRollerDrawResult>

    /**
     * 领取抽奖奖励
     *
     * @param url           URL
     * @param uid           用户id
     * @param roomId        房间 id
     * @param userSecretKey 用户私钥
     */
    @IvpApi(ApiType.WEB)
    @WebConverter
    @GET
    suspend fun getRollerAward(
        @Url url: String,
        @Query("userId") uid: String,
        @Query("roomId") roomId: String,
        @Query("userSecretKey") userSecretKey: String,
        @Query("awardType") rollerPrizeId: Int,
        @Query("nextValue") lotteryIndex: Int,
    ): NetRollerResponse<NetRollerTimeInfo>

    /**
     * 获取用户转盘信息
     *
     * @param url           URL
     * @param uid           用户id
     * @param userSecretKey 用户私钥
     */
    @IvpApi(ApiType.WEB)
    @WebConverter
    @GET
    suspend fun getRollerInitialInfoByUser(
        @Url url: String,
        @Query("userId") uid: String,
        @Query("userSecretKey") userSecretKey: String,
    ): NetRollerResponse<NetRollerInitialInfo>

    /**
     * 获取房间观众列表。
     *
     * @param url  URL
     * @param time 时间
     */
    @IvpApi(ApiType.WEB)
    @POST
    suspend fun getAudienceList(
        @Url webUrl: String,
        @Query("time") roomId: Int,
    ): NetworkAudienceList

    /**
     * 设置用户会话。
     *
     * @param url           URL
     * @param uid           用户 id
     * @param userSecretKey 用户私钥
     */
    @IvpApi(ApiType.WEB)
    @StringConverter
    @POST
    suspend fun postUserSession(
        @Url url: String,
        @Query("userId") uid: Int,
        @Query("userSecretKey") userSecretKey: String,
    ): String

    /**
     * Each map entry becomes one query parameter, and Retrofit throws on a null key or value. The
     * body comes back as plain text.
     */
    @IvpApi(ApiType.WEB)
    @StringConverter
    @GET
    suspend fun getWithParams(
        @Url function: String,
        @QueryMap params: HashMap<String, String>,
    ): String
}
