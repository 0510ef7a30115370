/*
 * Pairs a network comment with its post's publisher id; the adapter uses the pair for ownership
 * checks and diffing.
 */
package app.postcomment

import com.welvidor.ivp.core.api.model.NetworkPostComment

data class PostComment(val publisherId: Int, val comment: NetworkPostComment)
