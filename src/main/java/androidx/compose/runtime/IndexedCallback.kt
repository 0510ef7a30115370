/*
 * Turns unrelated UI and network result handlers into one (Any?) -> Any? value, so each can be
 * stored and passed wherever a one-argument callback is expected. A caller builds an instance from
 * a kind, an integer index and two references. When the argument arrives, invoke casts the stored
 * references and the argument to the types that kind needs. It then updates view models, adapters,
 * toasts or the event bus. The three constructors assign the same four fields, so a kind reads the
 * same data whichever one built it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.runtime

import ai.style.AiModel
import ai.style.StylePageAdapter
import ai.style.StyleAdapter
import ai.style.StyleListViewHolder
import ai.style.StylePosition
import androidx.compose.foundation.lazy.layout.ViewModelTask
import androidx.lifecycle.viewModelScope
import app.account2.BlockedUsersViewModel
import app.chat4.GiftExpansionUpdateContinuation
import app.chat4.PrivateChatViewModel
import com.welvidor.ivp.core.api.model.IMResult
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.api.model.NetUpdateSendGiftSetting
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.profile.gallery.GalleryUiModel
import com.welvidor.natives.ivp.sdk.R
import app.gift.RefreshPostListEvent
import app.solsatix.LimitType
import app.solsatix.RoomViewModel
import app.solsatix.SendGiftSettings
import app.signin.MultiActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.chatroom3.LiveRoomViewModel
import com.welvidor.natives.ivp.message.MActivity
import app.util.RoomUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.post.Comment
import app.post.Like
import app.post.Liked
import app.post.PostActionListener
import app.post.PostListViewModel
import app.post.adapter.ImageGridAdapter
import app.post.adapter.PostAdapter
import app.post.adapter.PostImageViewHolder
import app.post.adapter.PostItemViewHolder
import app.post.detail.PostDetailViewModel
import app.reward.PostLazyListState
import app.search.SuspendTask
import app.ui2.LogHolder
import app.ui2.ToastUtils
import app.lazy2.OneShot
import java.util.Objects

/**
 * Behaviour is chosen by kind. Each branch casts first, second and the argument to the types its kind
 * expects, so pairing a kind with other values fails with ClassCastException when invoked. Every
 * branch returns Unit. Kinds 0 and 2, library code, are in w1_2LibraryCopies.
 */
class IndexedCallback : (Any?) -> Any? {
    /**
     * Selects the branch in invoke; any value not matched by a numbered case, including negative
     * ones, runs the last branch.
     */
    @JvmField val kind: Int
    /**
     * Integer payload read by every branch: kind 1 uses it as a length limit, kind 3 as the new
     * limit value, kind 5 as a map key, kind 6 as a style group and kind 9 as the gallery start
     * position.
     */
    @JvmField val index: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(index: Int, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.index = index
        this.first = first
        this.second = second
    }

    constructor(first: Any?, index: Int, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.index = index
        this.second = second
    }

    constructor(first: Any?, second: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.index = index
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                val onChange = first as Function1<Any?, Any?>
                val onComplete = second as Function1<Any?, Any?>
                val text = arg as String
                // Text longer than index is ignored. With index = 6, "12345" reaches only onChange,
                // "123456" reaches both callbacks, and "1234567" reaches neither.
                if (text.length <= index) {
                    onChange.invoke(text)
                    if (text.length == index) {
                        onComplete.invoke(text)
                    }
                }
            }
            3 -> {
                val viewModel = first as RoomViewModel
                val limitType = second as LimitType
                val value = index
                val response = arg as NetUpdateSendGiftSetting
                // Only result 0 changes state; any other result shows the server message and
                // leaves the settings untouched.
                if (response.result == 0) {
                    // update reapplies the lambda if the state changes concurrently, so the lambda
                    // must only compute a copy and have no other effects.
                    viewModel.uiStateFlow.update {
                        when (limitType) {
                            // The when is the lambda's value and covers every LimitType constant,
                            // so it needs no else; each type writes value into a different
                            // argument slot and passes its own final number (14, 13 or 11).
                            LimitType.SINGLE_LIMIT -> SendGiftSettings.copy(it, value, 0, 0, false, 14)
                            LimitType.DAILY_LIMIT -> SendGiftSettings.copy(it, 0, value, 0, false, 13)
                            LimitType.REMIND -> SendGiftSettings.copy(it, 0, 0, value, false, 11)
                        }
                    }
                    // Started only after the state update, in the view model's scope, so it runs
                    // after this callback returns and is cancelled with the view model.
                    viewModel.viewModelScope.launch(block = SuspendTask(9, viewModel, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    ToastUtils.showToastText(response.message)
                }
            }
            4 -> {
                val item = first as String
                val viewModel = second as PrivateChatViewModel
                val gift = index
                // Precondition: the argument is a successful HttpResult whose data is an IMResult;
                // any other shape throws here, before any toast.
                val response = (arg as HttpResult.Success<*>).data as IMResult
                // Built before the result is checked so that the success and the expired branches
                // pass the same gift model to the expansion update.
                val messageUiModel = MessageUiModel.Gift(gift, "", item)
                // Results other than -1, 0 and 1 are ignored without feedback.
                when (response.result) {
                    -1 -> ToastUtils.showToastResource(R.string.imi_toast_common_server_error)
                    0 -> {
                        // Success publishes the index to mutableMessageSent and launches the
                        // expansion update with true; result 1 launches it with false after its
                        // toast.
                        viewModel.mutableMessageSent.value = gift
                        viewModel.viewModelScope.launch(block = GiftExpansionUpdateContinuation(viewModel, true, messageUiModel))
                    }
                    1 -> {
                        ToastUtils.showToastResource(R.string.imi_im_gift_outofdata_or_received)
                        viewModel.viewModelScope.launch(block = GiftExpansionUpdateContinuation(viewModel, false, messageUiModel))
                    }
                }
            }
            5 -> {
                val item = first as String
                val viewModel = second as LiveRoomViewModel
                val part1 = index
                val response = (arg as HttpResult.Success<*>).data as JSONObject
                // The non-null assertion throws if parsing the JSON text yields null.
                val data = IvpCommonUtils.parseJsonToHashMap(response.toString())!!
                // The map is keyed by the decimal string of index.
                if (data.containsKey(part1.toString())) {
                    val stringList = data[part1.toString()] as String?
                    if (stringList != null && stringList.length >= 3) {
                        // Field 0 is dropped, field 1 becomes the icon, field 2 the emphasis and
                        // every later field the parts: "a||b||c||d||e" gives icon b, emphasis c
                        // and parts [d, e], while "a||b||c" gives empty parts.
                        val stringLength = stringList.split("||")
                        val key = stringLength[1]
                        val replacement = stringLength[2]
                        val replacement1 = stringLength.subList(3, stringLength.size)
                        val entity = MActivity(icon = key, emphasis = replacement, parts = replacement1, nickname = item)
                        // The activity carries item as its nickname and is handed to the view
                        // model's runway repository.
                        viewModel.runwayRepository.addMessage(entity)
                    }
                }
            }
            6 -> {
                val adapter = first as StylePageAdapter
                val styleListViewHolder = second as StyleListViewHolder
                val part1 = index
                val position = arg as Int
                // The tapped (group, position) pair; it is compared with the current selection
                // through StylePosition.equals.
                val part2 = StylePosition(part1, position)
                Objects.toString(adapter.selected)
                part2.toString()
                LogHolder.logger.log()
                // Inner list adapter of this holder's group, used for refreshes of single rows.
                val adapter2 = styleListViewHolder.styleList.adapter as StyleAdapter
                if (adapter.selected != part2) {
                    val selected = adapter.selected
                    // A previous selection in the same group is refreshed by its row index in the
                    // inner list; one in another group is refreshed by its group index in the
                    // outer adapter, because its row lives in a different inner list.
                    if (selected != null && selected.group == part1) {
                        adapter.clearSelection(selected)
                        adapter2.notifyItemChanged(selected.index)
                    } else if (selected != null) {
                        adapter.clearSelection(selected)
                        adapter.notifyItemChanged(selected.group)
                    }
                    val styles = adapter.styles
                    // The chosen item is replaced in place by a copy marked selected, then its row
                    // is refreshed and the listener, if set, gets the new pair.
                    val group = styles[part1] as ArrayList<AiModel>
                    val style = (styles[part1] as ArrayList<AiModel>)[position]
                    group[position] = style.copy(selected = true)
                    adapter2.notifyItemChanged(position)
                    adapter.listener?.invoke(part2)
                }
                // Assigned even when nothing changed, so tapping the current item again refreshes
                // no rows and calls no listener.
                adapter.selected = StylePosition(part1, position)
            }
            7 -> {
                val viewModel = first as PostListViewModel
                val post = second as Post
                val breakdown = index
                val response = arg as HttpResult.Success<*>
                // Result 0 records a Liked event for the index, result 3 sets a scroll event and
                // stores a Like for the post as pageLoader, and any other result only shows the
                // adapted message.
                when ((response.data as SimpleResult).result) {
                    0 -> {
                        viewModel.mutableRewardEvent.value = Liked(breakdown)
                        // Only on the detail list is success also broadcast on the default
                        // EventBus for RefreshPostListEvent subscribers.
                        if (viewModel.listType == PostLazyListState.DETAIL) {
                            EventBus.getDefault().post(RefreshPostListEvent(59))
                        }
                    }
                    3 -> {
                        viewModel.mutableScrollEvent.value = OneShot(true)
                        viewModel.pageLoader = Like(post)
                    }
                    else -> {
                        val rawMessage = (response.data as SimpleResult).adaptedMessage()
                        ToastUtils.showToastText(rawMessage)
                    }
                }
            }
            8 -> {
                val holder = first as PostItemViewHolder
                val viewModel = second as PostActionListener?
                val value = index
                val pausedState = arg as Boolean
                val postAdapter = holder.bindingAdapter as PostAdapter
                // The argument is the paused flag; the adapter stores it as hasPendingUpdate and,
                // through the holder's position, as pausedPosition, which is -1 when not paused.
                postAdapter.hasPendingUpdate = pausedState
                val postListAdapter = holder.bindingAdapter as PostAdapter
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) for a holder with no
                // adapter position, so a paused holder without one also stores -1.
                val bindp = holder.bindingAdapterPosition
                val pausedPosition = if (pausedState) {
                    bindp
                } else {
                    -1
                }
                postListAdapter.pausedPosition = pausedPosition
                // The listener is nullable; without it, only the adapter state changes.
                viewModel?.onItemStateChanged(value, pausedState)
            }
            9 -> {
                val binding = first as PostImageViewHolder
                val adapter = second as ImageGridAdapter
                val part1 = index
                val context = binding.imageView.context
                // Mapping keeps the order of adapter.urls, so index points to the same entry in
                // the gallery list.
                val imageList = adapter.urls.map { GalleryUiModel(it) }
                // The gallery opens at that index over every URL in the adapter.
                RoomUtils.openGallery(context, part1, ArrayList(imageList))
            }
            10 -> {
                val viewModel = first as PostDetailViewModel
                val item = second as String
                val value = index
                val response = arg as HttpResult.Success<*>
                val rawMessage = (response.data as SimpleResult).adaptedMessage()
                // The adapted message is shown for every result, success included, before the
                // result picks any follow-up.
                ToastUtils.showToastText(rawMessage)
                when ((response.data as SimpleResult).result) {
                    // Results other than 0 and 7 have no effect beyond the toast.
                    0 -> EventBus.getDefault().post(RefreshPostListEvent(61))
                    // Result 7 shows the keyboard and keeps a Comment for item and index as the
                    // pending reply.
                    7 -> {
                        viewModel.keyboardShowState.value = OneShot(true)
                        viewModel.pendingReply = Comment(item, value)
                    }
                }
            }
            else -> {
                // Fallback for every kind without its own case; it expects a MultiActionHandler, a
                // BlockedUsersViewModel and a successful SimpleResult.
                val blackList = first as MultiActionHandler
                val viewModel = second as BlockedUsersViewModel
                val value = index
                val response = (arg as HttpResult.Success<*>).data as SimpleResult
                // On result 0 the success toast is shown, the handler runs with no arguments, and
                // a ViewModelTask of kind 11 for index runs on the IO dispatcher; any other result
                // only shows the failure toast.
                if (response.result == 0) {
                    ToastUtils.showToastResource(com.welvidor.rongim.R.string.unshielded_success_toast)
                    blackList.invoke()
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = ViewModelTask(viewModel, value, null, 11))
                } else {
                    ToastUtils.showToastResource(R.string.imi_im_defriend_fail)
                }
            }
        }
        // Every kind returns Unit, so the return value never reports an outcome.
        return Unit
    }
}
