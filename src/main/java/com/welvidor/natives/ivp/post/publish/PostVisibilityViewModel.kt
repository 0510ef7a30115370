/*
 * Gives the visibility screen the shared repository's mode, saving, summaries and pending reset.
 * Setting visibility here changes the mode that the friend chooser edits.
 */
package com.welvidor.natives.ivp.post.publish

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.codegen.post.SelectionMode as PostVisibility

@HiltViewModel
class PostVisibilityViewModel @Inject constructor(
    private val visibilityRepository: PostVisibilityRepository,
) : ViewModel() {

    /**
     * Can differ from visibility until saveVisibility runs.
     */
    fun getSavedVisibility() = visibilityRepository.savedVisibility

    var visibility: PostVisibility
        get() = visibilityRepository.visibility
        set(value) {
            visibilityRepository.visibility = value
        }

    fun saveVisibility() {
        visibilityRepository.saveVisibility()
    }

    /**
     * Falls back to fixed prompt text when no friend is checked.
     */
    fun getSpecifiedSummary() = visibilityRepository.getSpecifiedSummary()
        .ifEmpty { "选中的朋友可见" }

    fun getExcludedSummary() = visibilityRepository.getExcludedSummary()
        .ifEmpty { "选中的朋友不可见" }

    fun clearPending() {
        visibilityRepository.clearPending()
    }
}
