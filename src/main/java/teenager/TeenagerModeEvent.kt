package teenager

/**
 * What the teenager-mode password flow reports to its screen: the mode was switched on
 * ([TeenagerModeStateSwitch]), or a password check passed ([VerifyPasswordSuccess]) or failed
 * ([VerifyPasswordFail]).
 */
abstract class TeenagerModeEvent

/** Teenager mode was switched on with the new password. */
object TeenagerModeStateSwitch : TeenagerModeEvent()
