package app.auth

import app.network.error.RetrofitFactory
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.ivp.core.api.Resource
import com.welvidor.ivp.core.api.model.IMQueryFocusResponse
import com.welvidor.ivp.core.api.model.LiveStatusResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import javax.inject.Inject
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.relationship.BlacklistUseCase

/** The private chat's questions about its peer, asked of the IM server; a failed call is handled and gives null. */
class UserInfoRepository @Inject constructor(
    private val blacklistUseCase: BlacklistUseCase,
) {
    /** Whether the current user follows the peer. */
    suspend fun getFollowInfo(imUserId: String): Resource<IMQueryFocusResponse>? =
        fetch { RetrofitFactory.sharedHelper.imService().queryByUserId(imUserId.toInt()) }

    /** The live status of the peer's own room. */
    suspend fun getFocusedStatus(imUserId: String): Resource<LiveStatusResponse>? =
        fetch { RetrofitFactory.sharedHelper.imService().loadByUserId(imUserId) }

    /** The live status of the room the chat was opened from. */
    suspend fun getRoomInfo(roomId: String): Resource<LiveStatusResponse?>? =
        fetch { RetrofitFactory.sharedHelper.imService().checkLiveStatus(roomId) }

    /** Shields (open) or unshields the peer fid for the user uid. */
    suspend fun sendUserFlag(uid: Int, open: Boolean, fid: Int): HttpResult<SimpleResult> =
        blacklistUseCase.setBlacklistStatus(uid, open, fid)

    private suspend fun <T> fetch(call: suspend () -> ResponseInfo<T>): Resource<T>? {
        val result = requestResult { call() }
        if (result is HttpResult.Success) return Resource(result.data)
        handleResult(result)
        return null
    }
}
