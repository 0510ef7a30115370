package com.welvidor.rongim.user

import com.welvidor.ivp.core.data.RIMUser

/**
 * A source of IM users by id: the local database answers the query* calls and the network the
 * get* calls. Each pair answers through the other one, so a source implements one of each pair.
 */
interface IMUserDataSource {

    suspend fun queryUserById(id: Int): RIMUser? = getUser(id)

    suspend fun queryUsersByIds(ids: List<Int>): List<RIMUser> = getUsers(ids)

    suspend fun getUser(uid: Int): RIMUser? = queryUserById(uid)

    suspend fun getUsers(uids: List<Int>): List<RIMUser> = queryUsersByIds(uids)
}
