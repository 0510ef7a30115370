package app.imuser

import app.callback.CallbackHub
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.ivp.core.data.dao.IMUserDao
import com.welvidor.natives.ivp.chatroom.im.IMUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.liveroom2.ImSessionHelper
import app.ui2.CommonUtils

class UserRepository(
    private val userDao: IMUserDao,
    private val logger: CallbackHub,
    private val sessionHelper: ImSessionHelper
) : IMUserRepository {

    /**
     * Returns null with nothing cached when the session has no user; otherwise the user is stored
     * before it is returned.
     */
    override suspend fun fetchUserById(id: Int): RIMUser? {
        val result = sessionHelper.fetchUser(id) ?: return null

        withContext(Dispatchers.IO) {
            userDao.insert(result)
        }

        return result
    }

    /**
     * A non-numeric uid returns null without a database query; only the local DAO is read.
     */
    override suspend fun fetchUserByUid(uid: String): RIMUser? {
        val uIntId = CommonUtils.parseIntOrNull(uid)
                ?: return null

        return withContext(Dispatchers.IO) {
            userDao.getUser(uIntId)
        }
    }
}
