package app.liveduration

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import flow.EventFlowHolder
import flow.ModeStateHolder
import javax.inject.Inject
import mode.ChatMode

@HiltViewModel
class LiveDurationViewModel @Inject constructor(
) : ViewModel() {
    val state = ModeStateHolder(ChatMode.DEFAULT)
    /**
     * uiState is built on the same holder instance as state.
     */
    val uiState = EventFlowHolder(state)
}
