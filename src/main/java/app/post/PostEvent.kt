package app.post

/** An event on one post of the list (a like or a follow), which the list screen applies. */
interface PostEvent

/** Asks the list to show its empty page again without the invite entry. */
object PostRefreshEvent : PostEvent
