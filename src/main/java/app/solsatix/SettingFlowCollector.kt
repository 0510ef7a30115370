package app.solsatix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Runs the value collector for the given variant within the fragment's view lifecycle
internal suspend fun SettingFlowCollector(
    fragment: LiveSettingFragment,
    flow: Flow<*>,
    hostFragment: LiveSettingFragment,
    variant: Int,
): Unit
{
    // Uses the view lifecycle owner, which exists only between onCreateView and onDestroyView, not
    // the fragment itself.
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    val destroyedState = Lifecycle.State.DESTROYED
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { ValueCollector(flow, hostFragment, variant).collect() }
}
