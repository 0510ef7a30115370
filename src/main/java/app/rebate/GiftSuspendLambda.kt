@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.rebate

import android.view.View
import androidx.compose.ui.R
import androidx.compose.ui.window.PopupLayout
import collector.ForwardingCollector
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.data.Gift
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.SelectedGift
import com.welvidor.natives.ivp.chatroom.gift.data.GiftDialogBundle
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.profile.impression.ContactDetailViewModel
import contact.ImpressionDialog
import conversation.ConversationStore
import app.lazy2.OneShot
import gift.GiftViewModel
import gift.NoticeState
import giftpage.toGiftPages
import gift2.FastGift
import syvorio.SyvoRioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import message.MessageViewModel
import app.network.error.handleResult
import org.greenrobot.eventbus.EventBus
import app.chat4.PrivateChatViewModel
import uistate.UiStateCollector
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds

/**
 * Suspend blocks selected by [kind]; [capture] and [receiver] are the values each block works on.
 */
internal class GiftSuspendLambda(
    private val kind: Int,
    private val capture: Any?,
    private val receiver: Any?
) : suspend (Any?) -> Any? {

    /**
     * Each branch casts capture, receiver or argument to the types it needs, so a mismatched kind
     * throws ClassCastException before any work is done.
     */
    override suspend fun invoke(argument: Any?): Any? {
        when (this.kind) {
            0 -> {
                val viewModel = this.capture as RechargeRebateViewModel
                val flow = viewModel.eventFlow
                flow.collect(ForwardingCollector(5, this.receiver))
                return Unit
            }
            1 -> {
                val vm = this.receiver as SyvoRioViewModel
                val live = vm.mutableHosts
                // The live value changes only after the fetch returns; if the fetch throws,
                // observers keep the previous hosts.
                val hosts = vm.repository.fetchHosts()
                live.value = hosts
                return Unit
            }
            2 -> {
                com.solvirio.loopinglayout.library.a_2.D(
                    this.capture as h5.k0_2,
                    this.receiver as Function2<*, *, *>
                )
            }
            3 -> {
                return h9.g_2.a(this.capture as h9.g_2, this.receiver as s9.i_2, 1)
            }
            4 -> {
                val dialog = this.receiver as ImpressionDialog
                val p = this.capture as ContactDetailViewModel
                // 好友印象添加结果
                val map = hashMapOf("userId" to p.currentUser.uid, "cmd" to 2, "impressionDesc" to dialog.content)
                val response = p.resultLoader.awaitResult(2481, map)
                // The failure path still emits an event, with OneShot(null), so observers see a
                // result either way; handleResult runs first.
                val derp = response as HttpResult
                if (derp is HttpResult.Success) {
                    p.addResultEvents.value = OneShot(dialog)
                } else {
                    handleResult(derp)
                    p.addResultEvents.value = OneShot(null)
                }
                return Unit
            }
            5 -> {
                a0.n2_2.c(this.capture as b2.z_2, i0.g_2(0, this.receiver as i0.b0_2, null))
                return Unit
            }
            6 -> {
                val scope = argument as i2.u1_2
                val owner = this.receiver as i2.n0_2
                // The continuation is typed Nothing, so this block can only end by cancellation or
                // an exception; the handler registered below runs on cancellation.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val holder = owner.b
                    val current = holder.a
                    current.a()
                    holder.b.set(x2.c0_2(holder, current))
                    continuation.invokeOnCancellation(a0.a_2(19, scope, owner))
                }
            }
            7 -> {
                val recomposer = this.capture as androidx.compose.runtime.c2_2
                val view = this.receiver as View
                try {
                    ju.n_2.p(recomposer.t, androidx.compose.runtime.z1_2(2, 0, null))
                } finally {
                    // The tag is cleared only if the view still points at this recomposer, so a
                    // composition context set on the view meanwhile is left in place.
                    if (i2.h3_2.b(view) == recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                return Unit
            }
            8 -> {
                (this.capture as SharedFlow<Any?>).collect(ForwardingCollector(6, this.receiver))
            }
            9 -> {
                val scope = argument as CoroutineScope
                val popupLayout = this.receiver as PopupLayout
                // Polls until the scope is cancelled. The popup is re-laid out only when the
                // anchor's screen position changed.
                while (scope.isActive) {
                    if (coroutineContext[i2.t1_2.a] != null) {
                        throw ClassCastException()
                    }
                    androidx.compose.runtime.b0_2.u(coroutineContext).v(i3.b_2.h)
                    // re-layout the popup when its anchor moved on screen
                    val location = popupLayout.A
                    // The previous coordinates must be read first, because getLocationOnScreen
                    // overwrites the same array in place.
                    val previousX = location[0]
                    val previousY = location[1]
                    popupLayout.l_2.getLocationOnScreen(location)
                    if (previousX != location[0] || previousY != location[1]) {
                        popupLayout.l()
                    }
                }
                return Unit
            }
            10 -> {
                val painter = this.receiver as i9.k_2
                val request = argument as s9.i_2
                val imageLoader = (painter.r as androidx.compose.runtime.MutableState).value as h9.g_2
                val builder = s9.i_2.a(request)
                builder.d = sr.a_2(painter)
                builder.s = null
                builder.t = null
                builder.u = null
                val defined = request.A
                // These values are set only when the incoming request left a undefined, so values
                // the caller defined are kept.
                if (defined.a == null) {
                    builder.q = bw.i_2(29, painter)
                    builder.s = null
                    builder.t = null
                    builder.u = null
                }
                if (defined.b == null) {
                    val contentScale = painter.m
                    // Content scales other than b and d resolve to FILL, and those two resolve to
                    // FIT.
                    builder.r = if (contentScale != f2.i_2.b && contentScale != f2.i_2.d) t9.g_2.FILL else t9.g_2.FIT
                }
                // Precision is forced to INEXACT unless the request asked for EXACT.
                if (defined.d != t9.d_2.EXACT) {
                    builder.e = t9.d_2.INEXACT
                }
                val updatedRequest = builder.a()
                // Runs branch 3 with the rebuilt request and maps its result: s9.p_2 becomes
                // i9.g_2, and s9.e_2 becomes i9.e_2, with a null a passed through as null.
                val result = withContext(lu.n_2.a.e, GiftSuspendLambda(3, imageLoader, updatedRequest))
                return when (val imageResult = result as s9.j_2) {
                    is s9.p_2 -> i9.g_2(painter.j(imageResult.a), imageResult)
                    is s9.e_2 -> i9.e_2(imageResult.a?.let { painter.j(it) }, imageResult)
                }
            }
            11 -> {
                (this.capture as Flow<Any?>).collect(ForwardingCollector(7, this.receiver))
                return Unit
            }
            12 -> {
                // fetch + EventBus post + mutableUserInfo.postValue
                val p = this.capture as PrivateChatViewModel
                val targetId = this.receiver as String
                // A non-numeric targetId skips the fetch. When no user is found, nothing is posted
                // and targetUser keeps its old value.
                val user = targetId.toIntOrNull()?.let { p.userInfoRepository.fetchUserById(it) } as RIMUser?
                if (user != null) {
                    EventBus.getDefault().post(user)
                    val info = IMUser(
                        user.userId,
                        user.userId.toString(),
                        user.level,
                        user.nickname,
                        user.avatar,
                        user.avatarFrameId,
                        user.vip,
                        user.goodnum,
                        user.richLevel,
                        user.authentication,
                    )
                    p.targetUser = info
                    p.mutableUserInfo.postValue(info)
                }
                return Unit
            }
            13 -> {
                (this.capture as Flow<Any?>).collect(ForwardingCollector(9, this.receiver))
                return Unit
            }
            14 -> {
                sb.a_2.h(this.capture as j0.e_2, this.receiver as a0.j_2)
                return Unit
            }
            15 -> {
                val viewModel = this.capture as MessageViewModel
                val map = hashMapOf("msg" to (this.receiver as String))
                // The response is not read; only completion of the call matters here.
                viewModel.resultLoader.awaitResult(2473, map)
                return Unit
            }
            16 -> {
                (this.capture as Flow<Any?>).collect(ForwardingCollector(11, this.receiver))
                return Unit
            }
            17 -> {
                (this.capture as Flow<Any?>).collect(UiStateCollector(this.receiver, 0))
                return Unit
            }
            18 -> {
                val imUserId = this.receiver as String
                val store = this.capture as ConversationStore
                val conversation = store.repository.dataSource.fetchConversation(imUserId)
                if (conversation != null) {
                    // Edits a copy of currentList(). An existing entry is replaced in place, so
                    // [A, B] with an update to B gives [A, B']. A new one goes first, so C gives
                    // [C, A, B]. A null fetch leaves the list unchanged.
                    val conversations = ArrayList(store.currentList())
                    val index = conversations.indexOfFirst { it.user.imUserId == imUserId }
                    if (index != -1) {
                        conversations[index] = conversation
                        store.submitList(conversations)
                        return Unit
                    }
                    store.submitList(listOf(conversation) + store.currentList())
                    return Unit
                }
                return Unit
            }
            19 -> {
                val collector = argument as FlowCollector<Any?>
                val ref = kotlin.jvm.internal.r_2()
                (this.receiver as SharedFlow<Any?>).collect(androidx.room.v_2(ref, collector))
            }
            20 -> {
                (this.capture as Flow<Any?>).collect(ForwardingCollector(12, this.receiver))
                return Unit
            }
            21 -> {
                (this.receiver as ku.e_2).d(argument as iu.v_2)
                return Unit
            }
            22 -> {
                (this.receiver as ku.f_2).i(argument as FlowCollector<Any?>)
                return Unit
            }
            23 -> {
                (this.capture as Flow<Any?>).collect(this.receiver as FlowCollector<Any?>)
                return Unit
            }
            24 -> {
                a0.f3_2.d(this.capture as b2.z_2, null, m0.x_2(this.receiver as q0.k0_2, 1), 7)
                return Unit
            }
            25 -> {
                // store gifts list → group by页签
                val p = this.capture as GiftViewModel
                val bundle = this.receiver as GiftDialogBundle
                val gifts = p.fetchStoreGifts() as List<Gift>
                val currentUser = p.currentUser
                val overrides = HashMap<Int, Int>()
                bundle.categoryOverrides?.forEach {
                    // Entries have the form "sn-category", so "105-2" moves gift 105 to category
                    // 2. Trailing empty parts are dropped first. An entry without a second part
                    // throws IndexOutOfBoundsException, and a non-number throws
                    // NumberFormatException.
                    val giftSn = it.split("-".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()[0].toInt()
                    val categoryId = it.split("-".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()[1].toInt()
                    overrides[giftSn] = categoryId
                }
                // A topGiftSn that is not numeric becomes -1.
                val exclId = bundle.topGiftSn.toIntOrNull() ?: -1
                val roomGifts = ArrayList<GiftInfo>()
                val downstream = ArrayList<GiftInfo>()
                val hisGifts = ArrayList<GiftInfo>()
                val vipGifts = ArrayList<GiftInfo>()
                val sportsGifts = ArrayList<GiftInfo>()
                val warGifts = ArrayList<GiftInfo>()
                var hastGift: GiftInfo? = null
                var firstPayGift: GiftInfo? = null
                for (gift in gifts) {
                    val giftId = gift.giftSn.toInt()
                    if (overrides.containsKey(giftId)) {
                        si.e0_2.a.f()
                        gift.setCategoryId(overrides[giftId]!!)
                        gift.setDisplayType(1)
                    }
                    // This runs after the override, so the top gift always ends in category 1 with
                    // display type 1, even when it is also overridden.
                    if (exclId == giftId) {
                        gift.setCategoryId(1)
                        gift.setDisplayType(1)
                    }
                    val giftInfo = GiftInfo(
                        giftId = giftId,
                        giftName = gift.giftName,
                        giftPrice = gift.giftSenderCurrency,
                        displayType = gift.displayType,
                        giftType = gift.giftType,
                        giftCategoryType = gift.categoryId,
                        vipLevel = gift.vipLevel,
                        richLevel = gift.richLevel,
                        isnew = gift.isNewUserGift,
                        desc = gift.desc,
                        tribeLevel = gift.deamonLevel,
                        loyalLevel = gift.achieveLevel,
                        loveLevel = gift.loveLevel,
                        isBackpackGift = bundle.backpackGiftSns.contains(gift.giftSn),
                    )
                    // When showFirstPayGifts is off, gifts 1017 and 2542 are skipped entirely.
                    // They reach neither the room list nor any tab.
                    if (bundle.showFirstPayGifts) {
                        if (giftId == 1017) {
                            giftInfo.displayType = 1
                            giftInfo.giftCategoryType = 1
                            firstPayGift = giftInfo
                        }
                        if (giftId == 2542) {
                            giftInfo.displayType = 1
                            giftInfo.giftCategoryType = 12
                            hastGift = giftInfo
                        }
                    } else if (giftId == 1017 || giftId == 2542) {
                        si.e0_2.a.A()
                        continue
                    }
                    // Room gifts are picked regardless of displayType, but only while their
                    // category is 0.
                    if (bundle.roomGiftSns.contains(giftInfo.giftId.toString()) && giftInfo.giftCategoryType == 0) {
                        roomGifts.add(giftInfo)
                    }
                    // Gifts with displayType 0, or with a category not listed below, get no tab.
                    if (giftInfo.displayType != 0) {
                        when (giftInfo.giftCategoryType) {
                            // The top gift is placed at the front of tab 0.
                            1 -> if (giftInfo.giftId == exclId) {
                                downstream.add(0, giftInfo)
                            } else {
                                downstream.add(giftInfo)
                            }
                            2 -> hisGifts.add(giftInfo)
                            5 -> warGifts.add(giftInfo)
                            // New-user gifts are shown only to users whose is2WeekUser is 1.
                            12 -> if (gift.isNewUserGift == 1) {
                                if (currentUser.is2WeekUser == 1) vipGifts.add(giftInfo)
                            } else {
                                vipGifts.add(giftInfo)
                            }
                            // Gifts with a positive userId are shown only to that user; the others
                            // go to everyone.
                            13 -> if (gift.userId > 0) {
                                if (currentUser.uid == gift.userId) sportsGifts.add(giftInfo)
                            } else {
                                sportsGifts.add(giftInfo)
                            }
                        }
                    }
                }
                if (firstPayGift != null) {
                    si.e0_2.a.A()
                    // The gift is inserted at the index of the last free gift, which puts it just
                    // before that gift. With prices [0, 0, 10] it lands at index 1. Without a free
                    // gift it goes first.
                    val index = downstream.indexOfLast { it.giftPrice == 0 }
                    downstream.add(if (index == -1) 0 else index, firstPayGift)
                }
                if (hastGift != null) {
                    si.e0_2.a.A()
                    vipGifts.add(0, hastGift)
                }
                // distinct by giftId on roomGifts then add to sports
                val seen = HashSet<Int>()
                val distinctRoom = ArrayList<GiftInfo>()
                // Keeps the first occurrence of each giftId. The room gifts are appended after the
                // category 13 gifts in tab 3.
                for (g in roomGifts) if (seen.add(g.giftId)) distinctRoom.add(g)
                sportsGifts.addAll(distinctRoom)

                // Keys 0 to 4 are tab indexes, and each value is that tab's list of pages.
                val store = HashMap<Int, List<List<GiftInfo>>>()
                store[0] = toGiftPages(downstream)
                store[1] = toGiftPages(hisGifts)
                store[2] = toGiftPages(vipGifts)
                store[3] = toGiftPages(sportsGifts)
                store[4] = toGiftPages(warGifts)
                val first = store[0]
                if (first != null) {
                    val firstTabGifts = first.flatten()
                    if (firstTabGifts.isNotEmpty()) {
                        val heartIndex = firstTabGifts.indexOfFirst { it.giftId == 1106 }
                        val offset = android.support.v4.media.LiveRoomUtils.indexOfKey(store, 0)
                        // Gift 1106 is preselected if present in tab 0, otherwise the first gift
                        // is. The index splits into 8 gifts per page: index 13 gives position 5 on
                        // page 1 + offset.
                        val selected = if (heartIndex == -1) {
                            firstTabGifts[0].setSelected(true)
                            SelectedGift(firstTabGifts[0], true, false, 0, offset, 0)
                        } else {
                            firstTabGifts[heartIndex].setSelected(true)
                            SelectedGift(firstTabGifts[heartIndex], true, false, heartIndex % 8, heartIndex / 8 + offset, 0)
                        }
                        p.selectedGiftLive.value = selected
                        p.giftEvents.value = FastGift(selected.giftInfo, 1, 1)
                        p.pageIndex = selected.pageIndex
                    }
                }
                // The selection is set before the store.
                p.giftStoreLive.value = store
                return Unit
            }
            26 -> {
                // load current status
                val p = this.receiver as GiftViewModel
                val live = p.statusLive
                val status = p.fetchCurrentStatus()
                live.value = status
                return Unit
            }
            27 -> {
                val channel = (this.capture as GiftViewModel).noticeChannel
                // The notice is cleared by sending a default NoticeState after 5 seconds. If the
                // coroutine is cancelled during the delay, that second send does not happen.
                channel.send(NoticeState(true, this.receiver as UiText))
                delay(5000.milliseconds)
                channel.send(NoticeState())
                return Unit
            }
            28 -> {
                (this.capture as Flow<Any?>).collect(ForwardingCollector(13, this.receiver))
                return Unit
            }
            else -> {
                (this.capture as Flow<Any?>).collect(ForwardingCollector(14, this.receiver))
                return Unit
            }
        }
    }
}
