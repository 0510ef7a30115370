/*
 * Requests noble info for the current user and passes the result to MultiLambda(6, this).
 */
package app.ivp.noble

import app.fire.MultiLambda
import app.network.error.ifSuccessElseHandle

suspend fun NewNobleViewModel.loadNewNobleInfo() {
    repository.getNewNobleInfo(userId)
        .ifSuccessElseHandle(
            MultiLambda(6, this)
        )
}
