/*
 * The states of AI image generation as a closed set; Generated and Error carry the selected
 * position, which may be null.
 */
package com.welvidor.natives.ivp.profile.media.editphoto.ai

sealed class AIState {

    data object Initialising : AIState()
    data object Initialised : AIState()
    data object StartGenerate : AIState()
    data class Generating(val progress: Int) : AIState()
    data class Generated(val url: String, val position: AISelectedPosition?) : AIState()
    data class Error(
        val position: AISelectedPosition?,
        val message: String? = null,
        val reset: Boolean = false
    ) : AIState()
}
