/*
 * Runs one deferred task chosen by kind against payload, which is cast to the type that task
 * expects, with delay as its numeric argument. Kind 0 fails a pending continuation after a wait,
 * kinds 1, 2 and 4 pass delay to calls on the payload, and kind 3 appends a page of conversations
 * to a list view model. Any other kind waits, sets a toast flag and posts an exit event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.liveroom

import androidx.compose.ui.viewinterop.AndroidViewHolder
import com.welvidor.natives.emotion.SimpleLiveActivity
import com.welvidor.natives.ivp.common.bean.event.ExitActivityEvent
import com.welvidor.rongim.conversationlist.ConversationInfo
import conversation.ConversationListViewModel
import app.chatroom3.LiveRoomViewModel
import app.unreadcount.SystemUserIds
import teenager.TeenagerModeContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class RoomCoroutine(
    val kind: Int,
    val delay: Long,
    val payload: Any
) : suspend (CoroutineScope) -> Unit {
    // kind selects which task runs on payload.
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Waits delay - 8 ms, then 8 ms more, before failing the pending continuation.
                delay(delay - 8)
                delay(8)
                val holder = payload as RoomHolder
                // With no continuation stored, the safe call resumes nothing.
                holder.continuation?.resumeWith(Result.failure(AppInfo(delay)))
            }

            1 -> {
                val holder = payload as AndroidViewHolder
                holder.a.b(delay)
            }

            2 -> {
                val viewModel = payload as LiveRoomViewModel
                viewModel.useCase.load(delay)
            }

            3 -> {
                val self = payload as ConversationListViewModel
                // delay is the first loadPage argument; a page shorter than the requested 10 marks
                // the end of the list.
                val newItems = self.repository.dataSource.loadPage(delay, 10)
                self.loadFinished.value = true
                if (newItems.size < 10) {
                    self.noMore.value = true
                }

                val processedItems = mutableListOf<ConversationInfo>().apply {
                    val uncommitted = newItems.toList()
                    // For listType 1, conversations whose imUserId is in
                    // SystemUserIds.ignoredUserIds are dropped.
                    if (self.listType == 1) {
                        addAll(uncommitted.filter { !SystemUserIds.ignoredUserIds.contains(it.user.imUserId) })
                    } else {
                        addAll(uncommitted)
                    }
                }

                // Current items come first, so on a repeated imUserId the existing entry is kept:
                // [A, B] plus [B', C] gives [A, B, C].
                val currentItems = self.currentList() + processedItems
                val addedImIds = mutableSetOf<String>()
                val distinctItems = mutableListOf<ConversationInfo>()
                currentItems.forEach { conversation ->
                    if (addedImIds.add(conversation.user.imUserId)) {
                        distinctItems += conversation
                    }
                }

                self.submitList(distinctItems)
            }

            4 -> {
                val currentResume = payload as x.c
                val target = o1.b_2(delay)
                val spec = q0.a0_2.d
                currentResume.c(target, spec)
            }

            else -> {
                val viewModel = payload as TeenagerModeContentViewModel
                delay(delay.milliseconds)
                // The toast flag is set before the exit event is posted on the default EventBus.
                viewModel.mutableToast.value = true
                org.greenrobot.eventbus.EventBus.getDefault().post(ExitActivityEvent(SimpleLiveActivity::class.java))
            }
        }
    }
}
