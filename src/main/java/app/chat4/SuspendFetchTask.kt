package app.chat4

import app.network.error.RetrofitFactory

internal class SuspendFetchTask(val kind: Int, val owner: PrivateChatViewModel) {
            suspend fun fetch(): Any? {
                // kinds 0 and 1 send the user id as Int, kind 2 asks for the conversation's config
                // (by user id, as the IM service takes it), and any other kind sends the id as a String.
                when (kind) {
                    0 -> return RetrofitFactory.sharedHelper.imService().requestByUserId(owner.targetUser.id.toInt())
                    1 -> return RetrofitFactory.sharedHelper.imService().queryByUserId(owner.targetUser.id.toInt())
                    2 -> return RetrofitFactory.sharedHelper.imService().getConversationConfig(owner.targetUser.id.toInt())
                    else -> return RetrofitFactory.sharedHelper.imService().loadByUserId(owner.targetUser.id.toString())
                }
            }
    }
