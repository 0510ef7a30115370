package org.greenrobot.eventbus

// The app's async poster (DispatchTask kind 3) and its queue (TypedHolder kind 9) hold EventBus's
// package-private PendingPost as Any; these reach its link and the subscriber call from outside.

/** Delivers a pending post taken from the async queue to its subscriber, then releases the post. */
fun EventBus.invokeSubscriber(pendingPost: Any) {
    invokeSubscriber(pendingPost as PendingPost)
}

/** The post queued after [pendingPost], or null when it is the tail. */
fun nextPendingPost(pendingPost: Any): Any? = (pendingPost as PendingPost).next

/** Queues [pendingPost] after [tail]. */
fun linkPendingPost(tail: Any, pendingPost: Any) {
    (tail as PendingPost).next = pendingPost as PendingPost
}
