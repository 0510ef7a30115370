package app.service

import com.welvidor.ivp.core.api.model.NetUserRelation
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.usecase.FollowUseCase
import com.welvidor.natives.ivp.post.comment.PostCommentUseCase
import javax.inject.Inject

/**
 * The post screens' requests that their view models reach through one injected repository: a
 * page of a post's comments, and following the author before a reply is sent.
 */
class CarService @Inject constructor(
    private val commentUseCase: PostCommentUseCase,
    private val followUseCase: FollowUseCase,
) {
    /** One page (20 comments) of the post [postId]. */
    suspend fun loadPostComments(userId: Int, postId: Int, page: Int) =
        commentUseCase.requestCommentList(userId, postId, page)

    /** [uid] follows [targetUid]; the reply is sent once this succeeds. */
    suspend fun replyComment(uid: Int, targetUid: Int) = followUseCase.follow(uid, targetUid)

    /**
     * The viewer's relation to a profile's user (type 1 for oneself, type 3 with zUserId). The
     * tree gives no request id for it: it answers a failure.
     */
    suspend fun requestUserInfo(map: Map<String, Any>): ResponseInfo<NetUserRelation> =
        ResponseInfo(-1, "no request id for requestUserInfo in this build")
}
