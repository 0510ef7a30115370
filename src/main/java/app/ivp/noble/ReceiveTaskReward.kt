/*
 * Sends a noble request for taskId and passes the result to CallbackDispatcher(this, taskId, 13).
 */
package app.ivp.noble

import app.love.CallbackDispatcher
import app.network.error.ifSuccessElseHandle

suspend fun NewNobleViewModel.receiveTaskReward(taskId: Int) {
    repository.sendNobleRequest(userId, taskId).ifSuccessElseHandle { CallbackDispatcher(this, taskId, 13).invoke(it) }
}
