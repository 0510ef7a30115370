package ek

import androidx.fragment.app.Fragment
import com.permissionx.guolindev.PermissionX

/**
 * Asks a fragment's user for runtime permissions (PermissionX): [q] names them, C5 sets what runs
 * with the answer (true when all are granted), B5 asks.
 */
class c_2(private val fragment: Fragment) {
    private var onResult: ((Boolean) -> Unit)? = null

    fun q(vararg permissions: String) = Request(permissions.toList())

    inner class Request(private val permissions: List<String>) {
        fun C5(onResult: (Boolean) -> Unit): Request {
            this@c_2.onResult = onResult
            return this
        }

        fun B5() {
            PermissionX.init(fragment).permissions(permissions).request { allGranted, _, _ ->
                onResult?.invoke(allGranted)
            }
        }
    }
}
