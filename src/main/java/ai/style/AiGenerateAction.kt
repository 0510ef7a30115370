/*
 * Carries out the deferred steps of generation: id 1 starts generating the submitted style, id 0
 * leaves the page, and any other id reports a failed credential request through emitError.
 * Starting needs a submitted style. It reuses a URL already generated for the catalog's selected
 * style. Otherwise it shows progress and either fetches an upload credential or starts at once
 * with the stored bucket. A successful fetch is handled by AiStateObserver id 2.
 */
package ai.style

import app.ui2.showToastText
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditResult
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditType

/** Deferred actions of the AI photo page; [actionId] selects which one runs. */
class AiGenerateAction(
    private val fragment: AiPhotoFragment,
    private val actionId: Int,
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            // Generate with the selected style, or return an already generated image
            1 -> {
                val style = fragment.photoViewModel.submittingLive.value
                if (style == null) {
                    showToastText("请先选择模板")
                    return
                }
                // An existing non-empty URL short-circuits generation, so a style is rendered at
                // most once while its catalog entry keeps the result.
                val existingUrl = fragment.styleCatalog?.findSelectedStyle()?.generatedUrl
                if (!existingUrl.isNullOrEmpty()) {
                    fragment.photoViewModel.editResultLive.value = PhotoEditResult(PhotoEditType.AI, existingUrl)
                    fragment.exitPage()
                    return
                }
                // pendingEdit is stored, and the state steps through Loading to Progress(0) before
                // any network work, so the page blurs the photo and shows zero from the start.
                fragment.photoViewModel.let { viewModel ->
                    viewModel.pendingEdit = style
                    viewModel.uiState.value = Loading
                    viewModel.uiState.value = Progress(0)
                }
                // The fragment keeps the credential after the first fetch, so later generations
                // skip the request; the stored credential's bucketName must be non-null or the !!
                // throws.
                if (fragment.credential == null) {
                    fragment.editViewModel.fetchCosCredential(onSuccess = AiStateObserver(fragment, 2), onError = AiGenerateAction(fragment, 2))
                } else {
                    fragment.startGeneration(fragment.credential!!.bucketName!!)
                }
            }
            0 -> {
                fragment.exitPage()
            }
            // Credential request failed
            else -> fragment.photoViewModel.emitError()
        }
    }
}
