/*
 * Handles a click in a single-choice list dialog, and both branches dismiss the dialog first. Type
 * 0 turns the zero-based position into a one-based index. Only when that index differs from the
 * current one does it set loading and launch the update in the view model scope. Other types send
 * the avatar source choice either to media picking or to a camera permission request.
 */
package app.di

import android.Manifest
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.R
import com.welvidor.natives.emotion.IvpSettingActivity
import kotlinx.coroutines.launch
import media.pickMediaWithPermission
import dialog.ThemedDialog
import utils.requestPermissions

class ChoiceItemClickListener(
    private val dialog: ThemedDialog,
    private val activity: IvpSettingActivity,
    private val type: Int,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            0 -> {
                dialog.dismiss()
                val old = activity.selectedIndex
                // Position 2 maps to index 3; clicking the row already selected only closes the
                // dialog.
                if (old != position + 1) {
                    val viewModel = activity.viewModel()
                    // Loading is set before the launch, so it is on before the update coroutine
                    // starts.
                    viewModel.loading.k(true)
                    viewModel.viewModelScope.launch {
                        viewModel.updateSelectedIndex(position + 1)
                    }
                }
            }

            else -> {
                dialog.dismiss()
                if (position == 1) {
                    // Picking media reports its result to a SettingCallback of type 17.
                    pickMediaWithPermission(activity, 1, true, SettingCallback(activity, 17))
                } else {
                    // Takes the photo once the camera permission is granted
                    requestPermissions(
                        com.permissionx.guolindev.PermissionX.init(activity),
                        activity,
                        Manifest.permission.CAMERA,
                        activity.getString(R.string.permission_reason_camera),
                        activity.getString(R.string.permission_forward_setting_message_camera),
                        AvatarSourceSupplier(activity, 1),
                    )
                }
            }
        }
    }
}
