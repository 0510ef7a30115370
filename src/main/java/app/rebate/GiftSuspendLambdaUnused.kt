@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.rebate

import collector.ForwardingCollector
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.data.Gift
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.SelectedGift
import com.welvidor.natives.ivp.chatroom.gift.data.GiftDialogBundle
import conversation.ConversationStore
import gift.GiftViewModel
import gift.NoticeState
import giftpage.toGiftPages
import gift2.FastGift
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import message.MessageViewModel
import org.greenrobot.eventbus.EventBus
import app.chat4.PrivateChatViewModel
import uistate.UiStateCollector
import kotlin.time.Duration.Companion.milliseconds

/**
 * Another version's kinds of [GiftSuspendLambda] (flow forwarding collectors, the private chat's
 * user fetch, message and conversation lists, the gift panel's store pages, selection, status and
 * notices), moved out of it: nothing constructs those kinds, and the types and members they read
 * exist nowhere.
 */
internal class GiftSuspendLambdaUnused(
    private val kind: Int,
    private val capture: Any?,
    private val receiver: Any?
) : suspend (Any?) -> Any? {

    override suspend fun invoke(argument: Any?): Any? {
        when (this.kind) {
            0 -> {
                val viewModel = this.capture as RechargeRebateViewModel
                val flow = viewModel.eventFlow
                flow.collect(ForwardingCollector(5, this.receiver))
                return Unit
            }
            2 -> {
                com.solvirio.loopinglayout.library.SvgaCacheFolder.D(
                    this.capture as h5.k0_2,
                    this.receiver as Function2<*, *, *>
                )
            }
            8 -> {
                (this.capture as SharedFlow<Any?>).collect(ForwardingCollector(6, this.receiver))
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
                            continue
                        }
                        if (giftId == 2542) {
                            giftInfo.displayType = 1
                            giftInfo.giftCategoryType = 12
                            hastGift = giftInfo
                            continue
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
        return Unit
    }
}
