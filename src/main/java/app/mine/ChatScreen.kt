package app.mine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The block that MineFragment launches for each of its flows: collects [flow] into the
 * MineFlowCollector branch that [index] picks. [completion] is unused (null from every caller).
 */
class ChatScreen(
    private val fragment: MineFragment,
    private val flow: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val target: MineFragment,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collectX(index, target)
    }
}
