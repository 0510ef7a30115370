package app.settings

import compose.semantics.merge.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object PreferenceResetAction : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Only the presence of key e matters. Unit carries no value.
        receiver.set(SemanticsProperties.e, Unit)
    }
}
