/*
 * Feed entry for a comment, carrying its text and id, labelled comment.
 */
package app.post

import app.bindings.PostViewUtils

data class Comment(
    val content: String,
    val commentId: Int,
) : PostViewUtils() {
    override val label: String get() = "comment"
}
