package app.post

/**
 * One entry of the post feed: a post, the official reward list, the empty view or the
 * recommendations. The feed's adapter tells them apart by type.
 */
abstract class FeedItem
