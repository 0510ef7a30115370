package share

/**
 * A share payload that a screen posts for sending: QQ, or a WeChat page or mini program (ShareBase).
 */
abstract class ShareEvent
