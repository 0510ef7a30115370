package app.post.ui

import com.welvidor.natives.ivp.post.Post

/** Emits a [FollowedEvent] carrying [post]'s author, [Post.userId]. */
suspend fun RecommendedEmceeViewModel.emitFollowed(post: Post) {
    // As a suspend call, this can wait until the event stream accepts the event.
    eventFlow.emit(FollowedEvent(post.userId))
}
