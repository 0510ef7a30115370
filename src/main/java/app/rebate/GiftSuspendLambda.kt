/*
 * Runs one of three suspend blocks chosen by kind, with capture and receiver cast to the types
 * that block expects: refreshing a view model's host list from its repository, requesting deletion
 * of a contact's impression and publishing the outcome as a one-shot event, or collecting a flow
 * into a collector. The argument is ignored and every path returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.rebate

import com.welvidor.natives.ivp.common.bean.HttpResult
import app.profile.impression.ContactDetailViewModel
import app.profile.impression.Impression
import app.lazy2.OneShot
import syvorio.SyvoRioViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.network.error.handleResult

/**
 * Suspend blocks selected by [kind]; [capture] and [receiver] are the values each block works on.
 */
internal class GiftSuspendLambda(
    private val kind: Int,
    private val capture: Any?,
    private val receiver: Any?
) : suspend (Any?) -> Any? {

    override suspend fun invoke(argument: Any?): Any? {
        // Kinds other than 1, 4 and 23 do nothing and fall through to return Unit.
        when (this.kind) {
            1 -> {
                val vm = this.receiver as SyvoRioViewModel
                val live = vm.mutableHosts
                // The live value is assigned only after fetchHosts returns, so if it throws the
                // previous hosts stay visible.
                val hosts = vm.repository.fetchHosts()
                live.value = hosts
                return Unit
            }
            4 -> {
                val impression = this.receiver as Impression
                val p = this.capture as ContactDetailViewModel
                // 好友印象删除结果
                val map = hashMapOf<String, Any?>("userId" to p.currentUser.uid, "cmd" to 2, "impressionDesc" to impression.content)
                // Only an HttpResult.Success result counts as a completed delete.
                val derp = p.repository.awaitResult<Any>(2481, map)
                if (derp is HttpResult.Success) {
                    // On success the event carries the removed impression so observers know which
                    // one to drop.
                    p.deleteResultEvents.value = OneShot(impression)
                } else {
                    handleResult(derp)
                    // A OneShot holding null signals failure after handleResult has processed the
                    // error.
                    p.deleteResultEvents.value = OneShot(null)
                }
                return Unit
            }
            // collect suspends until the flow completes, handing each value to the receiver
            // collector.
            23 -> {
                (this.capture as Flow<Any?>).collect(this.receiver as FlowCollector<Any?>)
                return Unit
            }
            // Another version's kinds are in GiftSuspendLambdaUnused.
        }
        return Unit
    }
}
