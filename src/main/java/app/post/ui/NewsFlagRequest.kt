/*
 * Sends one news flag request as a suspendable two-argument lambda and hands the reply to
 * HttpResultHandler. invoke builds a fresh copy on the given continuation and starts it.
 * invokeSuspend then runs as a two-state machine: on the first pass it sends userId, cmd 14,
 * newsId and the favorite flag, and it picks up the response either directly or on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.post.ui

import com.welvidor.natives.ivp.common.bean.HttpResult

import api.NewsApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import result.HttpResultHandler

class NewsFlagRequest(
    val viewModel: OfficialRewardPostScreenViewModel,
    val newsId: Int,
    val isFavorite: Boolean,
    val userId: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the request is sent and 1 after it; any other value makes invokeSuspend throw.
     */
    var state: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return NewsFlagRequest(viewModel, newsId, isFavorite, userId, completion as Continuation<Any?>)
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return (create(obj, obj2 as Continuation<*>) as NewsFlagRequest).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = state
        // isFavorite travels as 1 or 0, and flag != 0 below turns it back into the same Boolean
        // for the callback.
        val flag = if (isFavorite) 1 else 0
        val newsId = this.newsId
        val viewModel = this.viewModel
        var response = obj
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            response.throwOnFailure()
        } else {
            response.throwOnFailure()
            state = 1
            val params = hashMapOf(
                Pair("userId", userId),
                Pair("cmd", 14),
                Pair("newsId", newsId),
                Pair("flag", flag)
            )
            response = NewsApi.request(2469, params, this)
            // On suspension the method returns here and runs again later with state 1, receiving
            // the response as its argument.
            if (response === suspended) {
                return suspended
            }
        }
        HttpResultHandler.handle(response as HttpResult<*>, NewsFlagResultCallback(viewModel, newsId, flag != 0, 0))
        return Unit
    }
}
