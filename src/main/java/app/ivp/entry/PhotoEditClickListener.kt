/*
 * Handles two clicks on the photo crop screen. Index 0 pops the back stack and finishes the edit
 * activity unless editing started from a post. Any other index crops and saves the image unless
 * SharedHelpers.M(view) returns true.
 */
package app.ivp.entry

import android.view.View
import app.util.BundleUtils
import com.google.protobuf.SharedHelpers

class PhotoEditClickListener(
    private val owner: PhotoCropFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val activity = BundleUtils.requireEditActivity(owner)
                activity.supportFragmentManager.popBackStack()

                val editViewModel = activity.viewModel

                // When fromPost is true, only the back stack is popped.
                if (!editViewModel.fromPost) {
                    activity.finish()
                }
            }
            else -> if (!SharedHelpers.M(view)) {
                owner.uCropFragment.cropAndSaveImage()
            }
        }
    }
}
