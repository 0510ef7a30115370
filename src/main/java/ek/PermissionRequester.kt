package ek

import androidx.fragment.app.Fragment
import com.permissionx.guolindev.PermissionX

/**
 * Asks a fragment's user for runtime permissions (PermissionX): [permissions] names them, onResult sets what runs
 * with the answer (true when all are granted), request asks.
 */
class PermissionRequester(private val fragment: Fragment) {
    private var onResult: ((Boolean) -> Unit)? = null

    fun permissions(vararg permissions: String) = Request(permissions.toList())

    inner class Request(private val permissions: List<String>) {
        fun onResult(onResult: (Boolean) -> Unit): Request {
            this@PermissionRequester.onResult = onResult
            return this
        }

        fun request() {
            PermissionX.init(fragment).permissions(permissions).request { allGranted, _, _ ->
                onResult?.invoke(allGranted)
            }
        }
    }
}
