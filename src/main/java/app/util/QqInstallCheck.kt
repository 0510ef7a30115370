package app.util

/**
 * Whether the other-login screen checks that QQ is installed before it shows QQ login (on: QQ
 * login shows only where QQ is installed).
 */
object QqInstallCheck {
    fun isEnabled() = true
}
