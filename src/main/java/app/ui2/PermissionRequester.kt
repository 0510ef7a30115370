package app.ui2

import android.content.Context
import com.welvidor.ivp.core.R
import com.permissionx.guolindev.request.ChainTask as PermissionTask
import com.permissionx.guolindev.request.PermissionBuilder as PermissionRequest
import scopes.VideoStartListener
import text.input.TypedHolder

class PermissionRequester(
    private val context: Context,
    private val title: String,
) {
    fun showRequiredPermissionDialog(
        listener: TypedHolder,
        permissions: List<String>,
    ) {
        // listener.value must be a PermissionRequest and extra a PermissionTask, or the casts
        // throw. true marks the permissions as required.
        with(listener) {
            (value as PermissionRequest).showHandlePermissionDialog(
                extra as PermissionTask,
                true,
                permissions,
                title,
                context.getString(R.string.permission_request_button_positive),
                context.getString(R.string.permission_request_button_negative),
            )
        }
    }

    fun showOptionalPermissionDialog(
        listener: VideoStartListener,
        permissions: ArrayList<String>,
    ) {
        // Same casts as the required dialog; false marks the permissions as optional, with OK and
        // Cancel labels.
        with(listener) {
            (value as PermissionRequest).showHandlePermissionDialog(
                extra as PermissionTask,
                false,
                permissions,
                title,
                context.getString(R.string.imi_common_button_ok),
                context.getString(R.string.imi_common_button_cancel),
            )
        }
    }
}
