/*
 * Holds the result of loading a relationship list: a response with its size and index, or an error
 * with no data.
 */
package com.welvidor.rongim.contact

import com.welvidor.ivp.core.api.model.IMContactListResponse

sealed class RelationshipState {
    data class Success(
        val data: IMContactListResponse,
        val size: Int,
        val index: Int
    ) : RelationshipState()

    data object Error : RelationshipState()
}
