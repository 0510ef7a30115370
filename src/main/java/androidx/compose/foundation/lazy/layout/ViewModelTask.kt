package androidx.compose.foundation.lazy.layout

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import tagging.TagViewModel

/** The label list's click task (kind 8): selects the clicked tag in the tag view model. */
class ViewModelTask(
    private val viewModel: Any,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            8 -> (viewModel as TagViewModel).selectTag(value as Int)
            else -> throw IllegalStateException("no task of kind $kind")
        }
    }
}
