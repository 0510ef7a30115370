package app.decoration.ui

import app.car.LambdaDispatcher
import app.ui2.CommonUtils
import app.ui.SuspendRequestFunction
import app.network.error.ifSuccessCheck
import app.network.error.requestResult

internal class UserIdRequestCoroutine(private val owner: DecorationViewModel) {
    // Requests data for the current user and passes a successful result on to the owner.
    suspend fun run() {
        // The uid is read on each run, so a change of user shows up on the next call.
        val userId = CommonUtils.getCurrentUid()
        val resource = requestResult(SuspendRequestFunction(11, hashMapOf("userId" to userId)))
        ifSuccessCheck(resource) { LambdaDispatcher(5, owner).invoke(it) }
    }
}
