// Stand-in for the QQ open SDK's com.tencent.open.web.security.JniInterface: whether its secure native library loaded.
package com.tencent.open.web.security

object JniInterface {
    /** True once the secure library is loaded; no native library ships here, so it stays false. */
    @JvmField
    var a: Boolean = false
}
