package app.blacklist

import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.user.UserDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the current user's blacklist (cmd 16 with flag 0 asks for the list) and, on success,
 * replaces the stored rows. Any failure keeps the stored rows as they were.
 */
suspend fun BlacklistViewModel.refresh() {
    val params = hashMapOf<String, Any?>(
        "userId" to UserDao.getUser().uid,
        "cmd" to 16,
        "flag" to 0,
    )
    // 2469 is MobileService.blackList's ACID.
    val result = requestResult {
        NetManager.getMobileService().blackList(2469, NetManager.createStampedRequestBody(params))
    }
    if (result is HttpResult.Success) {
        withContext(Dispatchers.IO) {
            ReplaceBlacklistJob(this@refresh, result).invoke()
        }
    }
}
