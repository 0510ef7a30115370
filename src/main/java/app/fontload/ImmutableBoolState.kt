package app.fontload

import androidx.compose.runtime.State

/** A font-load state that is already settled and never changes. */
class ImmutableBoolState(override val value: Boolean) : State<Boolean>
