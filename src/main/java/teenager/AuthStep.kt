package teenager

/**
 * The steps of the teenager-mode password screen: set a password, enter it again, verify the
 * existing one, and the guardian check after 40 minutes of use. PwdVerifyCoroutine picks its
 * prompt by this declaration order.
 */
enum class AuthStep {
    SET,
    SET_CONFIRM,
    VERIFY,
    CHECK_AUTH,
}
