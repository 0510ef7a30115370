package api2

import com.welvidor.natives.ivp.common.bean.ResponseInfo
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The server's configuration calls, made through the shared Retrofit
 * (NetworkHelper.configRepository): the current configuration, a forced refresh of it, and the
 * configuration of the rooms whose ids start with a prefix.
 */
interface ConfigRepository {
    @POST("config/fetch")
    suspend fun fetchConfig(): ResponseInfo<Any>

    @POST("config/refresh")
    suspend fun refresh(): ResponseInfo<Any>

    @POST("config/room")
    suspend fun fetchByRoomPrefix(@Query("roomPrefix") roomPrefix: String): ResponseInfo<Any>
}
