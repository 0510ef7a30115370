/*
 * Shows PermissionX reason and settings dialogs for a set of permissions, using the title given at
 * construction and button labels read from string resources through the context.
 */
package app.ui2

import android.content.Context
import com.welvidor.ivp.core.R
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class PermissionRequester(
    private val context: Context,
    private val title: String,
) {
    /**
     * Neither method checks or requests permissions itself; each only hands the list and labels to
     * the scope passed in, which shows the dialog.
     */
    fun showRequiredPermissionDialog(
        listener: ExplainScope,
        permissions: List<String>,
    ) {
        // The reason dialog marks the permissions as required.
        listener.showRequestReasonDialog(
            permissions,
            title,
            context.getString(R.string.permission_request_button_positive),
            context.getString(R.string.permission_request_button_negative),
        )
    }

    fun showOptionalPermissionDialog(
        listener: ForwardScope,
        permissions: ArrayList<String>,
    ) {
        // The forward-to-settings dialog marks the permissions as optional, with OK and Cancel
        // labels.
        listener.showForwardToSettingsDialog(
            permissions,
            title,
            context.getString(R.string.imi_common_button_ok),
            context.getString(R.string.imi_common_button_cancel),
        )
    }
}
