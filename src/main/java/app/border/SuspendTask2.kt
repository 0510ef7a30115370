/*
 * Runs one of several suspending jobs, chosen by the integer kind, on the untyped slots value,
 * first, second, third and fourth, which each branch casts to the types it needs. The jobs are:
 * building the avatar decoration list, showing an enter-room dialog, prepending or appending chat
 * messages under the store's mutex, loading picked media off the main thread, and tracking which
 * feed post should auto-play its video. The feed branch and the companion function
 * refreshPostVideo share the same play decision, which is first made once after layout and then
 * made again as visible items change.
 */
package app.border

import chat.ChatMessageStore
import app.chat4.MessageMapper
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.decoration.WelnoVoModel
import com.welvidor.rongim.message.parse.IMMessageParser
import decorationlist.DecorationKind
import decorationlist.SectionMore
import decorationlist.SectionTitle
import decorations.DecorationViewModel
import errors.ApiError
import feed.AutoPlay
import feed.PostListState
import feed.VideoPlayer
import feedui.VisibleItemsCollector
import feedui.VisibleItemsSnapshot
import flows.TransformedFlow
import frames.FrameCallback
import io.rong.imlib.model.Message
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import labels.Labels
import lazylist.ListState
import logging.Logger
import mappers.AvatarMappers
import media.MediaTypes
import picker.LoadMediaTask
import pickeroptions.PickOptions
import preload.PreloadUrls
import com.welvidor.natives.ivp.specialeffect.SpecialEffect as ResourceType
import app.roller.Failure
import results.Success
import roomactions.EnterRoomListener
import app.chatroom.RoomClickListener
import urls.ResourceUrls
import app.ui2.LogHolder as Logging
import app.ui2.ToastUtils as Toasts
import app.ui.AlertDialogBuilder as AlertBuilder

/**
 * A slot's meaning depends on kind, so a slot filled with the wrong type for the chosen kind fails
 * with ClassCastException when invoke runs.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask2(
    var value: Any?,
    var first: Any?,
    var second: Any?,
    var third: Any?,
    val fourth: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Only fourth is set, holding the view model that the kind 4 branch reads.
     */
    constructor(viewModel: DecorationViewModel) : this(null, null, null, null, viewModel, 4)

    /**
     * value stays null here, so this constructor cannot be used for the feed branch, which casts
     * value to PostListState.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(null, first, second, third, fourth, kind)

    /**
     * Leaves value, first and second null, which suits the chat branches (7 and 8) that read only
     * third and fourth.
     */
    constructor(third: Any?, fourth: Any?, kind: Int) : this(null, null, null, third, fourth, kind)

    override suspend fun invoke(param: Any?): Any? {
        return when (kind) {
            4 -> {
                val viewModel = fourth as DecorationViewModel
                val repository = viewModel.repository
                val ownedDecorations = viewModel.ownedDecorations
                // A result that is neither Success nor Failure leaves models empty, so the branch
                // returns before touching ownedDecorations.
                val result = repository.loadAvatars()
                val models = ArrayList<WelnoVoModel>()
                if (result is Success<*>) {
                    val avatars = result.data as List<WelnoVoModel>
                    if (avatars.isNotEmpty()) {
                        viewModel.previewUrls.k(
                            PreloadUrls(avatars.map { ResourceUrls.of(ResourceType.AVATAR, it.id)!! }),
                        )
                    }
                    // The cache is read only after a successful but empty response; a Failure
                    // shows its message and then returns because models stays empty.
                    if (avatars.isNotEmpty()) {
                        models.addAll(avatars)
                    } else {
                        // nothing from the server, fall back to the cached avatars
                        models.addAll(viewModel.avatarDao.getAll().map { AvatarMappers.toModel(it) })
                    }
                }
                if (result is Failure<*>) {
                    viewModel._toast.k((result.error as ApiError).message)
                }
                if (models.isEmpty()) {
                    return Unit
                }
                val modelIds = models.map { it.id }
                val ownedAvatars = repository.loadOwnedAvatars()
                // ownedDecorations is cleared and rebuilt on each run, so it always holds every
                // owned avatar found in models, not just the ones shown.
                ownedDecorations.clear()
                val items = ArrayList<Any>()
                if (ownedAvatars.isNotEmpty()) {
                    items.add(SectionTitle(Labels.ownedTitle(DecorationKind.AVATAR)))
                    for (owned in ownedAvatars) {
                        // An owned avatar whose id is missing from models is dropped, because its
                        // full model is needed for the copy.
                        val index = modelIds.indexOf(owned.id)
                        if (index != -1) {
                            val model = models[index]
                            val ownedModel = model.copy(expireTime = owned.expireTime, isWearing = owned.isWearing)
                            ownedDecorations.add(Decoration(ownedModel, true))
                        }
                    }
                    // At most 6 owned entries go into the list; for example, 9 owned avatars show
                    // 6 followed by the More section.
                    items.addAll(ownedDecorations.subList(0, min(ownedDecorations.size, 6)))
                    items.add(SectionMore(Labels.moreTitle(DecorationKind.AVATAR)))
                }
                val ownedIds = ownedAvatars.map { it.id }
                // Exclusion is by every owned id, including ids that were dropped above, so an
                // avatar is never listed as both owned and other.
                val others = models.filter { it.id !in ownedIds }
                if (others.isNotEmpty()) {
                    items.add(SectionTitle(Labels.otherTitle(DecorationKind.AVATAR)))
                    items.addAll(others.map { Decoration(it, false) })
                }
                viewModel.decorationItems.k(items)
                Unit
            }
            5 -> {
                val roomId = second as String?
                val activity = first as RoomLayoutInitActivity
                var roomName = value as String?
                if (roomName == null || roomName.length == 0) {
                    roomName = activity.mRoomViewModel.loadRoomName(roomId)
                }
                val message = "\u662f\u5426\u8fdb\u5165${roomName}\u7684\u623f\u95f4"
                val builder = AlertBuilder(activity)
                builder.message = message
                builder.setCancelable(true)
                builder.setPositiveButton(
                    R.string.imi_common_button_ok,
                    EnterRoomListener(activity, roomId, third as String?, fourth as String?),
                )
                // The negative button gets its own listener and custom text, apart from the
                // positive enter-room action.
                val negativeListener = RoomClickListener(activity, 3)
                builder.negativeText = "\u53d1\u5e7f\u64ad"
                builder.negativeListener = negativeListener
                builder.create().show()
                Unit
            }
            7 -> {
                val store = third as ChatMessageStore
                val message = fourth as Message
                // The read, copy and submit steps run under the store's mutex, and the history
                // branch uses the same mutex, so a concurrent update cannot be lost by submitting
                // a stale copy.
                store.mutex.withLock {
                    val messages = store.messages()
                    val updated = ArrayList(messages)
                    val uiModel = MessageMapper.toUiModel(
                        message,
                        store.targetUser,
                        messages.firstOrNull()?.sentTime ?: 0L,
                    )
                    if (uiModel != null) {
                        // New messages go to index 0, so the list is ordered newest first and
                        // older history is appended at the end.
                        updated.add(0, uiModel)
                        store.submit(updated)
                    }
                }
                Unit
            }
            8 -> {
                val store = third as ChatMessageStore
                store.mutex.withLock {
                    var history = ArrayList(fourth as List<Message>)
                    // A batch of fewer than 20 messages is taken as the last page of history.
                    if (history.size < 20) {
                        store.reachedEnd = true
                    }
                    val iterator = history.listIterator()
                    while (iterator.hasNext()) {
                        val message = iterator.next()
                        Logger.debug()
                        // keep only messages newer than the history start
                        if (message.sentTime <= store.historyStart) {
                            store.reachedEnd = true
                            // previousIndex() is taken after next(), so the sublist keeps everything
                            // before the message just read and drops it and all later ones.
                            history = ArrayList(history.subList(0, iterator.previousIndex()))
                            Logger.debug()
                            break
                        }
                        val content = IMMessageParser.getContentFromRawMessage(message)
                        // Only system-prefixed messages sent by the current user are removed, and
                        // only those seen before the cutoff stops the loop.
                        if (content?.prefix == MessagePrefix.SYSTEM.value &&
                            message.senderUserId == store.selfUser().uid.toString()
                        ) {
                            // Removing through the iterator shifts later indices, so a later
                            // previousIndex refers to the already shortened list.
                            iterator.remove()
                        }
                    }
                    val uiModels = MessageMapper.toUiModels(history, store.targetUser)
                    // Older history is appended after the messages already shown, which keeps the
                    // newest-first order.
                    store.submit(ArrayList(store.messages() + uiModels))
                }
                Unit
            }
            9 -> {
                // The loader writes any error message into this shared reference, because its only
                // return value is the media list.
                val error = Ref.ObjectRef<String?>()
                // Media loading runs on the IO dispatcher, and the branch resumes on the caller's
                // context before the toast and callback run.
                val media = withContext(
                    Dispatchers.IO,
                    LoadMediaTask(
                        second as List<Any?>,
                        third as androidx.fragment.app.Fragment,
                        fourth as PickOptions,
                        error,
                        1,
                    ),
                ) as List<Any?>
                val errorMessage = error.element
                if (errorMessage != null) {
                    Toasts.show(errorMessage)
                }
                // If some media loaded and an error was also set, both the error toast and the
                // callback happen; the generic toast appears only when nothing loaded and no error
                // was given.
                if (media.isNotEmpty()) {
                    (first as (Any?) -> Any?).invoke(ArrayList(media))
                } else if (error.element == null) {
                    Toasts.show("\u8bfb\u53d6\u6240\u9009\u5a92\u4f53\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
                }
                Unit
            }
            13 -> {
                for (item in third as List<*>) {
                    // the element type no longer exists, so no element can be handled
                    if (item != null) {
                        throw ClassCastException()
                    }
                    throw NullPointerException()
                }
                param
            }
            else -> {
                val postList = value as PostListState
                val list = first as ListState
                val action = second as VideoPlayer?
                val state = third as androidx.compose.runtime.MutableIntState
                val stateHolder = fourth as androidx.compose.runtime.MutableState<Any?>
                // wait frame by frame until the loaded posts are laid out
                while (postList.posts.isNotEmpty() && list.layoutInfo().visibleItems.isEmpty()) {
                    androidx.compose.runtime.b0_2.u(coroutineContext).v(FrameCallback(5))
                }
                // One decision is made right after layout so playback starts before the first
                // visible-item change is seen.
                refreshPostVideo(list, postList, action, state, stateHolder)
                // Collection suspends this call for as long as the flow runs, and
                // distinctUntilChanged skips repeated identical snapshots.
                TransformedFlow(
                    androidx.compose.runtime.b0_2.H(VisibleItemsSnapshot(list, 0)).distinctUntilChanged(),
                    13,
                ).collect(VisibleItemsCollector(list, postList, action, state, stateHolder))
                Unit
            }
        }
    }

    companion object {
        @JvmStatic
        fun refreshPostVideo(
            list: ListState,
            postList: PostListState,
            action: VideoPlayer?,
            state: androidx.compose.runtime.MutableIntState,
            stateHolder: androidx.compose.runtime.MutableState<Any?>,
        ) {
            // found stays -1 when auto-play is off or no visible post qualifies, which marks that
            // nothing should play.
            val index = -1
            var found = index
            if (AutoPlay.isEnabled()) {
                val layoutInfo = list.layoutInfo()
                val posts = postList.posts
                val viewportStart = layoutInfo.viewportStart
                val viewportEnd = layoutInfo.viewportEnd
                // the first post whose first non-image media is a video and fits the visible window
                for (item in layoutInfo.visibleItems) {
                    // Visible items with no matching post, such as an index past the end, are
                    // skipped.
                    val post = posts.getOrNull(item.index) ?: continue
                    // Images are skipped, so a post qualifies only if its first non-image media is
                    // a video.
                    val media = post.mediaList.filter { !MediaTypes.isImage(it) }.firstOrNull()
                    if (media == null || !MediaTypes.isVideo(media)) {
                        continue
                    }
                    val size = item.size
                    // The overlap of the item with the viewport must equal its full size. With a
                    // viewport of 0..1000 and size 300, offset 100 gives 400 - 100 = 300 and
                    // qualifies, while offset -50 gives 250 - 0 = 250 and does not.
                    if (min(item.offset + size, viewportEnd) - max(item.offset, viewportStart) >= size) {
                        found = item.index
                        break
                    }
                }
            }
            state.intValue = found
            Logging.logger.tag("PostVideo")
            Logger.debug()
            // action is played only when state.intValue is non-negative and a player was given.
            if (state.intValue >= 0 && action != null) {
                action.play()
            }
            (stateHolder.value as (Boolean) -> Unit).invoke(state.intValue >= 0)
        }
    }
}
