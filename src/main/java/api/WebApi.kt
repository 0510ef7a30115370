/*
 * Declares the suspending Retrofit calls to the web server, each taking its full target address
 * through @Url, so the caller picks the endpoint per call. Roller calls send userId and
 * userSecretKey as query parameters, most also roomId, and return NetRollerResponse wrappers.
 * Calls marked @StringConverter return the body as a String, and the rest return model types. No
 * call carries a request body: even the POST calls send their data as query parameters.
 */
package api

import com.welvidor.ivp.core.api.IvpApi
import com.welvidor.ivp.core.api.model.NetGuestModeHostList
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

import com.welvidor.ivp.core.api.ApiType as ServerType

interface WebApi {
    /**
     * Takes no roomId, unlike getRollerRoomInfo, which returns the same NetRollerInitialInfo for
     * one room.
     */
    @IvpApi(ServerType.WEB)
    @WebConverter
    @GET
    suspend fun getRollerInitialInfo(
        @Url url: String,
        @Query("userId") userId: String,
        @Query("userSecretKey") userSecretKey: String,
    ): NetRollerResponse<NetRollerInitialInfo>

    /**
     * Same parameters and result type as drawRoller.
     */
    @IvpApi(ServerType.WEB)
    @WebConverter
    @GET
    suspend fun getRollerAwardTime(
        @Url url: String,
        @Query("userId") userId: String,
        @Query("roomId") roomId: String,
        @Query("userSecretKey") userSecretKey: String,
        @Query("awardType") awardType: Int,
        @Query("nextValue") nextValue: Int,
    ): NetRollerResponse<NetRollerTimeInfo>

    /**
     * userId is an Int here, while the roller calls send it as a String; the reply comes back
     * unparsed.
     */
    @IvpApi(ServerType.WEB)
    @StringConverter
    @POST
    suspend fun postUserSecret(
        @Url url: String,
        @Query("userId") userId: Int,
        @Query("userSecretKey") userSecretKey: String,
    ): String

    /**
     * Only the time value goes out, as a query parameter; the reply is parsed into
     * NetworkAudienceList.
     */
    @IvpApi(ServerType.WEB)
    @POST
    suspend fun getAudienceList(
        @Url url: String,
        @Query("time") time: Int,
    ): NetworkAudienceList

    /**
     * Every value, including userSecretKey, travels in the query string of this POST, and the
     * reply comes back as plain text.
     */
    @IvpApi(ServerType.WEB)
    @StringConverter
    @POST
    suspend fun sendCar(
        @Url url: String,
        @Query("roomId") roomId: String,
        @Query("userId") userId: Int,
        @Query("carSerialNo") carSerialNo: String,
        @Query("userSecretKey") userSecretKey: String,
    ): String

    /**
     * Same shape as postUserSecret; the two differ only by the URL the caller passes.
     */
    @IvpApi(ServerType.WEB)
    @StringConverter
    @POST
    suspend fun postUserAction(
        @Url url: String,
        @Query("userId") userId: Int,
        @Query("userSecretKey") userSecretKey: String
    ): String


    /**
     * The result arrives inside a ResponseInfo wrapper with NetworkIPConfig as its data type.
     */
    @IvpApi(ServerType.WEB)
    @GET
    suspend fun getIpConfig(
        @Url url: String,
    ): ResponseInfo<NetworkIPConfig>

    /**
     * Needs no awardType or nextValue, unlike drawRoller.
     */
    @IvpApi(ServerType.WEB)
    @WebConverter
    @GET
    suspend fun getRollerDraw(
        @Url url: String,
        @Query("userId") userId: String,
        @Query("roomId") roomId: String,
        @Query("userSecretKey") userSecretKey: String,
    ): NetRollerResponse<NetRollerDrawResult>

    /** Takes a draw-count task's reward (prize/getonetime): [awardType] and the count [nextValue]. */
    @IvpApi(ServerType.WEB)
    @WebConverter
    @GET
    suspend fun drawRoller(
        @Url url: String,
        @Query("userId") userId: String,
        @Query("roomId") roomId: String,
        @Query("userSecretKey") userSecretKey: String,
        @Query("awardType") awardType: Int,
        @Query("nextValue") nextValue: Int,
    ): NetRollerResponse<NetRollerTimeInfo>

    @IvpApi(ServerType.WEB)
    @WebConverter
    @GET
    suspend fun getRollerRoomInfo(
        @Url url: String,
        @Query("userId") userId: String,
        @Query("roomId") roomId: String,
        @Query("userSecretKey") userSecretKey: String,
    ): NetRollerResponse<NetRollerInitialInfo>

    //访客模式游戏---获取房间主播列表
    @IvpApi(ServerType.WEB)
    @GET
    suspend fun getGuestModeHostList(
        @Url url: String,
    ): ResponseInfo<NetGuestModeHostList>

    /**
     * Generic GET: each map entry becomes one query parameter, and the body is returned as a
     * String for the caller to parse.
     */
    @IvpApi(ServerType.WEB)
    @StringConverter
    @GET
    suspend fun getWithQueryMap(
        @Url url: String,
        @QueryMap map: HashMap<String, String>,
    ): String

    /**
     * Returns the same NetRollerTimeInfo type as getRollerAwardTime but is keyed only by user,
     * room and secret key.
     */
    @IvpApi(ServerType.WEB)
    @WebConverter
    @GET
    suspend fun getRollerRoomTime(
        @Url url: String,
        @Query("userId") userId: String,
        @Query("roomId") roomId: String,
        @Query("userSecretKey") userSecretKey: String,
    ): NetRollerResponse<NetRollerTimeInfo>

    /**
     * Returns ShareMiniConfigResponse directly, with no ResponseInfo wrapper around it.
     */
    @IvpApi(ServerType.WEB)
    @GET
    suspend fun getShareMiniConfig(
        @Url url: String,
    ): ShareMiniConfigResponse

}
