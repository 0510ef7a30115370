/*
 * Looks up user profiles over the network and converts them to RIMUser. Both public lookups send
 * string ids through one private request, and any thrown failure there ends up as null.
 */
package com.welvidor.rongim.user

import com.welvidor.ivp.core.api.model.NetIMUser
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.natives.ivp.common.http.NetManager
import javax.inject.Inject

/**
 * Provides user data from network interface.
 */
class RemoteUserDataSource @Inject constructor() : IMUserDataSource {

    override suspend fun getUser(uid: Int): RIMUser? {
        // Only the first returned entry is used; an empty or failed response gives null.
        return fetchRemoteUsers(arrayListOf(uid.toString()))?.getOrNull(0)?.toRIMUser()
    }

    override suspend fun getUsers(uids: List<Int>): List<RIMUser> {
        // On a failed request this falls back to an empty list.
        return fetchRemoteUsers(ArrayList(uids.map { it.toString() }))?.mapNotNull { it.toRIMUser() }
            ?: emptyList()
    }

    private suspend fun fetchRemoteUsers(uids: ArrayList<String>): List<NetIMUser>? {
        return runCatching {
            hashMapOf<String, Any>("userIds" to uids).let { map ->
                NetManager.getImService().getUserInfoList(NetManager.createRequestBody(map))
            }
        }.getOrNull()?.data
    }
}
