/*
 * Chainable inline extensions on HttpResult run a block for one outcome (Success, Error, Failure,
 * or anything that is not Success) and return the same receiver, so several handlers can be
 * chained. The "AndDispatch" variants also pass the matched result to dispatch after the block.
 * The "Else" variants instead send every unmatched result to dispatch. ifSuccess and ifSuccessElse
 * return Unit, so they end a chain, and each has a receiver-style wrapper that delegates to the
 * two-argument form.
 */
package com.welvidor.natives.ivp.common.http

import com.welvidor.natives.ivp.common.bean.HttpResult

inline fun <R> HttpResult<out R>.onError(
    block: (HttpResult.Error) -> Unit,
): HttpResult<R> {
    if (this is HttpResult.Error) {
        block(this)
    }
    return this
}

inline fun <R> HttpResult<out R>.onErrorAndDispatch(
    block: (HttpResult.Error) -> Unit,
): HttpResult<R> {
    if (this is HttpResult.Error) {
        block(this)
        // dispatch runs after the block, so the block always sees the result first.
        dispatch(this)
    }
    return this
}

inline fun <R> HttpResult<out R>.onFailure(
    block: (HttpResult.Failure) -> Unit,
): HttpResult<R> {
    if (this is HttpResult.Failure) {
        block(this)
    }
    return this
}

inline fun <R> HttpResult<out R>.onFailureAndDispatch(
    block: (HttpResult.Failure) -> Unit,
): HttpResult<R> {
    if (this is HttpResult.Failure) {
        block(this)
        dispatch(this)
    }
    return this
}

inline fun <R> HttpResult<out R>.onFailureElse(
    block: (HttpResult.Failure) -> Unit,
): HttpResult<R> {
    // Everything that is not a Failure goes to dispatch, Success included.
    if (this is HttpResult.Failure) {
        block(this)
    } else {
        dispatch(this)
    }
    return this
}

inline fun <R> HttpResult<out R>.onAny(
    block: (HttpResult<out R>) -> Unit,
): HttpResult<R> {
    // Matches Error, Failure and any other subtype that is not Success.
    if (this !is HttpResult.Success) {
        block(this)
    }
    return this
}

inline fun <R> HttpResult<out R>.onAnyAndDispatch(
    block: (HttpResult<out R>) -> Unit,
): HttpResult<R> {
    if (this !is HttpResult.Success) {
        block(this)
        dispatch(this)
    }
    return this
}

inline fun <R> HttpResult<out R>.onSuccess(
    block: (HttpResult.Success<out R>) -> Unit,
): HttpResult<R> {
    if (this is HttpResult.Success) {
        block(this)
    }
    return this
}

/**
 * Being infix allows writing result onSuccessElse { ... } without a dot.
 */
inline infix fun <R> HttpResult<out R>.onSuccessElse(
    block: (HttpResult.Success<out R>) -> Unit,
): HttpResult<R> {
    if (this is HttpResult.Success) {
        block(this)
    } else {
        dispatch(this)
    }
    return this
}

/**
 * Returns Unit, so unlike onSuccess it cannot be followed by more handlers.
 */
inline fun <R> ifSuccess(
    result: HttpResult<out R>,
    onSuccess: (HttpResult.Success<out R>) -> Unit,
) {
    if (result is HttpResult.Success) {
        onSuccess(result)
    }
}

/** The receiver form of [ifSuccess]. */
@JvmName("ifSuccessOn")
inline fun <R> HttpResult<out R>.ifSuccess(onSuccess: (HttpResult.Success<out R>) -> Unit) =
    ifSuccess(this, onSuccess)

/** The receiver form of [ifSuccessElse]. */
@JvmName("ifSuccessElseOn")
inline fun <R> HttpResult<out R>.ifSuccessElse(onSuccess: (HttpResult.Success<out R>) -> Unit) =
    ifSuccessElse(this, onSuccess)

inline fun <R> ifSuccessElse(
    result: HttpResult<out R>,
    onSuccess: (HttpResult.Success<out R>) -> Unit,
) {
    if (result is HttpResult.Success) {
        onSuccess(result)
    } else {
        // Every non-Success result is handed to dispatch.
        dispatch(result)
    }
}
