package app.settings

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object PreferenceResetAction : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Only the presence of the key (SelectableGroup, the Unit key e) matters. Unit carries no value.
        receiver.set(SemanticsProperties.SelectableGroup, Unit)
    }
}
