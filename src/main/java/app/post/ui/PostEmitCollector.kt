package app.post.ui

import com.welvidor.natives.ivp.post.Post

/** Emits a [FollowedEvent] carrying [post]'s [Post.authorId]. */
suspend fun RecommendedEmceeViewModel.emitFollowed(post: Post) {
    // As a suspend call, this can wait until the event stream accepts the event.
    _events.emit(FollowedEvent(post.authorId))
}
