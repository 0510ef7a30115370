package app.ui

/**
 * The voice input's recording state: nothing recorded, recording, or stopped with a recording.
 */
enum class RecordState {
    IDLE,
    RECORDING,
    STOP,
}
