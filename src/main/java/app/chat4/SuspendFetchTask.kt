package app.chat4

import app.network.error.RetrofitFactory
import com.welvidor.natives.ivp.common.bean.ResponseInfo

/** One IM request of [owner]'s conversation, as a value that requestResult runs; T is its reply's data. */
internal class SuspendFetchTask<T>(val kind: Int, val owner: PrivateChatViewModel) : suspend () -> ResponseInfo<T> {
            @Suppress("UNCHECKED_CAST")
            override suspend fun invoke(): ResponseInfo<T> = fetch() as ResponseInfo<T>

            suspend fun fetch(): Any? {
                // kind 1 sends the user id as Int, kind 2 asks for the conversation's config
                // (by user id, as the IM service takes it), and any other kind sends the id as a String.
                when (kind) {
                    1 -> return RetrofitFactory.sharedHelper.imService().queryByUserId(owner.targetUser.id.toInt())
                    2 -> return RetrofitFactory.sharedHelper.imService().getConversationConfig(owner.targetUser.id.toInt())
                    else -> return RetrofitFactory.sharedHelper.imService().loadByUserId(owner.targetUser.id.toString())
                }
            }
    }
