package follow

/**
 * What one load of the follow list gave: [PageSuccess] (a page of rows) or [FollowEmpty] (a failed
 * load, which shows the empty view when no rows are shown). Abstract rather than sealed, since PageSuccess is Java.
 */
abstract class FollowListResult

/** A failed load: the refresh ends, and the list shows its empty view if it has no rows. */
object FollowEmpty : FollowListResult()
