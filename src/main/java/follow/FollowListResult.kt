package follow

/**
 * What one load of the follow list gave: [PageSuccess] (a page of rows) or [FollowEmpty] (a failed
 * load, which shows the empty view). Abstract rather than sealed, since PageSuccess is Java.
 */
abstract class FollowListResult

/** A failed load: the list shows its empty view and the refresh ends. */
object FollowEmpty : FollowListResult()
