/*
 * Resends the verify request (call 2170) for the current uid; the handler lambda resets _loading
 * to false.
 */
package app.account2

import app.network.error.ifSuccessElseHandle

suspend fun BindAccountViewModel.bindRequestCoroutine(
    verifyCode: String
) {
    val params = buildVerifyRequest(
        userRepository.uid(), verifyCode
    )
    val result = networkApi.awaitResult<Any>(
        2170, params
    )
    result.ifSuccessElseHandle {
        _loading.value = false
    }
}
