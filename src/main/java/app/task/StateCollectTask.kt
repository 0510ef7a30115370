package app.task

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.StateCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] for as long as [fragment]'s view is started. Kind 6 (NewUserPackDialog): each
 * new-user pack state goes to StateCollector kind 0, which binds it into [target]'s dialog.
 */
class StateCollectTask(
    private val fragment: Fragment,
    private val flow: Flow<*>,
    completion: Continuation<*>?,
    private val target: Any,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(StateCollector(0, target))
        }
    }
}
