package privatechat

/**
 * What the room chat's voice input reaches: a recorded clip to send to a user, the recording's
 * start and stop, and the record-audio permission request.
 */
interface VoiceInputListener {
    fun onSendVoice(path: String, duration: Long, userId: Int)

    fun onRequestVoicePermission()

    fun onVoiceRecording()

    fun onStopRecordingVoice()
}
