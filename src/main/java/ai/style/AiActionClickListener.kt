/*
 * Routes the AI photo page's button clicks by actionId: 0 and 2 go back, 3 opens the usage guide,
 * and 1 confirms a finished generation. Any other id runs AiGenerateAction with id 1 through a
 * throttled click. Confirming writes a PhotoEditResult to the view model before exitPage runs.
 */
package ai.style

import com.welvidor.natives.ivp.profile.media.editphoto.ai.showUsageInstructions
import android.view.View
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditResult
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditType

/** Click handler of the AI photo page; [actionId] selects which button it serves. */
class AiActionClickListener(
    private val fragment: AiPhotoFragment,
    private val actionId: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> fragment.onBackPressed()
            1 -> {
                // Confirm does nothing until the page state is Generated, and this early return is
                // what lets the cast to Generated below hold.
                if (fragment.photoViewModel.uiStateLive.value !is Generated) return
                // A URL cached on the selected catalog style wins over the state's URL, so
                // switching back to an already generated style confirms that style's image.
                val url = fragment.styleCatalog?.findSelectedStyle()?.generatedUrl
                    ?: (fragment.photoViewModel.uiStateLive.value as Generated).url
                fragment.photoViewModel.editResultLive.value = PhotoEditResult(PhotoEditType.AI, url)
                fragment.exitPage()
            }
            2 -> fragment.onBackPressed()
            // Opens the AI guide
            3 -> {
                if (!com.google.protobuf.SharedHelpers.M(v)) {
                    fragment.requireContext().showUsageInstructions()
                }
            }
            else -> IvpCommonUtils.onThrottledClick(v, AiGenerateAction(fragment, 1))
        }
    }
}
