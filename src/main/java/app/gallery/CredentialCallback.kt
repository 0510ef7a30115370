/*
 * Callback that receives a result and, by kind, either starts an upload with a freshly fetched
 * Credential or passes a chosen media type on to the matching permission request. Kind 0 and any
 * kind other than 1 follow the same steps. They store the credential on the host, initialise its
 * uploader with it, then upload the path held in arg under the credential's bucket. Kind 1 treats
 * the result as a selection index and passes the held callback on to the picker or permission
 * helper. The four-argument constructor fixes kind 1, and the five-argument one takes the kind and
 * a path.
 */
package app.gallery

import android.os.Build
import com.permissionx.guolindev.PermissionX
import androidx.fragment.app.FragmentActivity
import app.chatroom.util.ChatRoomUtils
import app.permission.mediaPermissions
import app.permission.requestMediaPermission
import app.permission.requestStoragePermission
import com.welvidor.ivp.core.api.model.PublishMediaType
import app.ui.DispatchingAction
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.natives.ivp.post.publish.PublishPostActivity

// 依 kind 在取得 COS 憑證後開始上傳，或依選擇的媒體類型處理權限
class CredentialCallback private constructor(
    private val kind: Int,
    private val target: Any?,
    private val requestCode: Int,
    private val flag: Boolean,
    private val arg: Any?,
) : Function1<Any?, Unit> {
    /**
     * kind 0 expects a GalleryFragment target, 1 a FragmentActivity with a callback arg, and any other kind a
     * PublishPostActivity. A target or arg of the wrong type throws ClassCastException.
     */
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val host = target as GalleryFragment
                val path = arg as String
                val credential = result as Credential
                host.credential = credential
                host.getUploadManager().init(credential)
                // The credential is stored and the manager initialised before uploadItem runs.
                // bucketName!! throws NullPointerException when the credential has no bucket name.
                host.uploadItem(requestCode, path, flag, credential.bucketName!!)
            }

            1 -> {
                val host = target as FragmentActivity
                val lambda = arg as Function1<Any?, Unit>
                // Only selections 0 and 1 are handled, and any other Int does nothing.
                when (result as Int) {
                    0 -> ChatRoomUtils.pickMediaWithPermission(host, requestCode, flag, lambda)
                    1 -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            val entry = PublishMediaType.VIDEO
                            // On API 33 and above, a true result ends invoke here. A false result
                            // falls through to the storage request, which is also the only request
                            // made below API 33.
                            if (requestMediaPermission(host, mediaPermissions(entry, 1), entry, lambda)) {
                                return@invoke
                            }
                        }
                        requestStoragePermission(
                            PermissionX.init(host),
                            host,
                            DispatchingAction(23, host, lambda),
                        )
                    }
                }
            }

            else -> {
                val host = target as PublishPostActivity
                val path = arg as String
                val credential = result as Credential
                host.credential = credential
                host.cosManager!!.init(credential)
                host.uploadMedia(requestCode, path, flag, credential.bucketName!!)
            }
        }
    }

    constructor(activity: FragmentActivity, requestCode: Int, flag: Boolean, callback: Function1<*, Unit>) :
        this(1, activity, requestCode, flag, callback)

    constructor(target: Any?, requestCode: Int, path: String, flag: Boolean, kind: Int) :
        this(kind, target, requestCode, flag, path)
}
