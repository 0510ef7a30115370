/*
 * Builds a two-key map of caller and target uid and sends it through EmptyDataUseCase.doRequest.
 * Follow and unfollow share that map and differ only in the protocol number.
 */
package com.welvidor.natives.ivp.common.usecase

import javax.inject.Inject

class FollowUseCase @Inject constructor(
    private val emptyDataUseCase: EmptyDataUseCase,
) {
    private fun buildParams(uid: Int, targetUid: Int): HashMap<String, Any> {
        return hashMapOf(
            "uid" to uid,
            "followingUid" to targetUid,
        )
    }

    suspend fun follow(uid: Int, targetUid: Int) = emptyDataUseCase.doRequest(
        protocol = 1026,
        params = buildParams(uid, targetUid),
    )

    /**
     * Uses protocol 1025, one below follow's 1026, with the same params.
     */
    suspend fun unfollow(uid: Int, targetUid: Int) = emptyDataUseCase.doRequest(
        protocol = 1025,
        params = buildParams(uid, targetUid),
    )
}
