// Stand-in for the QQ open SDK's auth agent (com.tencent.connect.auth.AuthAgent): its QQToken and the install prompt text.
package auth

import com.tencent.connect.auth.QQToken

/** Holds the token of one login request and the text that asks to install QQ. */
class AuthAgent(@JvmField val a: QQToken?) {

    /** The message shown when the secure library failed to load and QQ must be installed. */
    fun b(): String = "QQ is not installed or is too old; install the latest QQ to log in."

    companion object {
        @JvmField
        var moduleName: String = "openSDK_LOG.AuthAgent"
    }
}
