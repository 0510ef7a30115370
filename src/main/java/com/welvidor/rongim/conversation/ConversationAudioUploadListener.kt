/*
 * Handles upload callbacks for recorded audio. On completion, the returned access URL and the
 * fragment's baseUrl are passed to manager.rebaseAccessUrl, and the result is sent as a voice
 * message.
 */
package com.welvidor.rongim.conversation

import com.welvidor.ivp.core.cos.COSManager
import com.welvidor.ivp.core.util.Timber

class ConversationAudioUploadListener(
    val manager: COSManager,
    val fragment: ConversationFragment
) : COSManager.OnUploadListener {

    override fun onProgress(progress: Int) {
    }

    override fun onComplete(accessUrl: String) {
        val fastAccessUrl = manager.rebaseAccessUrl(accessUrl, fragment.baseUrl)
        Timber.d("upload audio success: $accessUrl, fast url: $fastAccessUrl")
        // The duration is read from the fragment when the upload finishes, so it must still belong
        // to this recording.
        fragment.conversationViewModel
            .sendVoiceMessage(fastAccessUrl, fragment.audioDurationSeconds)
    }

    /**
     * A failure is only logged, and no message is sent.
     */
    override fun onError() {
        Timber.d("upload audio failed.")
    }
}
