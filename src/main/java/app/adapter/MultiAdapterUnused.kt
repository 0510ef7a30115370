package app.adapter

import app.init.FlowTransform
import chatlist.ChatListViewModel
import continuations.FlowContinuation
import flows.FlowUtils
import sources.FlowSource

/**
 * Another version's chat-list flow source that the shrinker had merged into MultiAdapter, moved
 * out of it: nothing constructs MultiAdapter for it (the app makes kinds 16, 19 and 25), and its
 * view model, source and continuation types exist nowhere.
 */
class MultiAdapterUnused(val kind: Int, var target: Any?) : FlowSource {

    override fun collectFlow(continuation: FlowContinuation): Any? {
        val modeState = (target as ChatListViewModel).modeState
        return FlowUtils.awaitValue(FlowTransform(modeState, 1), continuation)
    }
}
