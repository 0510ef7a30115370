/*
 * Suspending upload that builds a publish request from the visibility state held in the view
 * model. It collects the checked friend ids for SPECIFIED or EXCLUDED mode and converts each media
 * item to a PublishMedia. It sends a map body through GreetingRequestAction 26, and on success
 * ifSuccessElseReport hands the result to ActionHandler(10, viewModel).
 */
package app.codegen.post

import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.media.isVideo
import com.welvidor.ivp.core.api.model.PublishMedia
import com.welvidor.ivp.core.api.model.PublishMediaType
import app.ai.GreetingRequestAction
import app.callback.CallbackHub
import app.config.UserCache
import app.post.ui.ActionHandler
import app.media2.AppCommonUtils
import app.network.error.requestResult
import app.network.error.ifSuccessElseReport

class UploadVisibilityCoroutine(
    val viewModel: VisibilityViewModel,
    val mediaList: ArrayList<MediaUiModel.Media>,
    val coverMedia: PublishMedia?,
    val newCoverUrl: String
) {
    suspend fun upload() {
        val mode = viewModel.visibilityRepository.mode
        // Any other mode yields null, so the body then carries no userIdList.
        val selectedUids = when (mode) {
            SelectionMode.SPECIFIED ->
                viewModel.visibilityRepository.specifiedFriends
                    .filter { it.checked }
                    .map { it.userId }
            SelectionMode.EXCLUDED ->
                viewModel.visibilityRepository.excludedFriends
                    .filter { it.checked }
                    .map { it.userId }
            else -> null
        }

        val publishMediaList = mediaList.map {
            PublishMedia(
                it.accessUrl,
                it.duration,
                (if (it.isVideo()) PublishMediaType.VIDEO else PublishMediaType.IMAGE).type
            )
        }.toMutableList()

        // The cover goes after all the media, so with two media items it is the third entry.
        coverMedia?.let { publishMediaList.add(it) }

        CallbackHub.logInfo()

        val body = hashMapOf<String, Any?>(
            "userId" to UserCache.currentUser!!.uid,
            "cmd" to 2,
            "content" to newCoverUrl,
            "vaList" to publishMediaList,
            "visible" to mode.value
        )
        if (selectedUids != null) {
            body["userIdList"] = selectedUids.toMutableList()
        }

        val result = requestResult(GreetingRequestAction(26, body, null))
        result.ifSuccessElseReport { ActionHandler(10, viewModel)(it) }
    }
}
