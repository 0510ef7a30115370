/*
 * Reads RIMUser rows straight from IMUserDao, giving the repository its cache lookups by a single
 * id or by a list of ids.
 */
package com.welvidor.rongim.user

import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.ivp.core.data.dao.IMUserDao
import javax.inject.Inject

class LocalIMUserDataSource @Inject constructor(private val userDao: IMUserDao) : IMUserDataSource {

    override suspend fun queryUserById(id: Int) =
        userDao.queryById(id)

    override suspend fun queryUsersByIds(ids: List<Int>) =
        userDao.queryByIds(ids)
}
