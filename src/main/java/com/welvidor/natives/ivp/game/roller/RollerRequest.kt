/*
 * Builds roller endpoint URLs and turns network responses into RollerResult values. The chainable
 * helpers run their block only for the matching outcome. A result code of 1 gives Success with the
 * data, and any other code gives Failure with the code, message and position.
 */
package com.welvidor.natives.ivp.game.roller

import com.welvidor.ivp.core.api.model.NetRollerResponse
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * Plain concatenation with no separator added, so each path is appended directly to the base.
 */
fun buildUrl(path: String) = UrlHelper.gameRollerBaseUrl() + path

// Roller API endpoint paths
const val loadInitDataPath = "user/loadInitData"
const val refreshPath = "user/refresh"
const val lotteryPath = "prize/lottery"

const val prizeTimePath = "prize/gettime"
const val prizeOneTimePath = "prize/getonetime"

@OptIn(ExperimentalContracts::class)
internal inline fun <R> RollerResult<R>.onFailure(block: (value: RollerResult.Failure) -> Unit): RollerResult<R> {
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }
    if (this is RollerResult.Failure) {
        block(this)
    }
    return this
}

@OptIn(ExperimentalContracts::class)
internal inline fun <R> RollerResult<R>.onSuccess(block: (value: RollerResult.Success<R>) -> Unit): RollerResult<R> {
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }
    if (this is RollerResult.Success<R>) {
        block(this)
    }
    return this
}

internal fun <T> NetRollerResponse<T>.toRollerResult(): RollerResult<T> {
    return if (result == 1) {
        RollerResult.Success(data)
    } else {
        RollerResult.Failure(result, msg, position)
    }
}
