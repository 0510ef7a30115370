/*
 * Backs a room's gift panel. It loads the gift list into category pages and the user's store items
 * into a separate list, merges them into the pages the panel shows, and turns a send tap into a
 * prompt, a use event or a gift request. State lives mostly in LiveData pairs (a private mutable
 * holder and a public read-only view), with conflated channels for one-off messages and three
 * countdown timers that onCleared cancels. giftDialogBundle must be set before initData or
 * sendGift, since both read room and host data from it. In sendGift the first failed check sets a
 * LiveData and returns; a gift that passes them all reaches sendGiftRequest, which builds the
 * request parameters and runs SendGiftCoroutine.
 */
package gift

import com.welvidor.natives.ivp.user.Balance
import android.content.Context
import android.content.SharedPreferences
import android.os.CountDownTimer
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.welvidor.ivp.core.pay.CURRENCY_CONCH
import com.welvidor.ivp.core.pay.getCurrencyType
import app.config.BalanceRepository
import app.chatroom2.AlertDialogBundle
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkGiftStoreWrapper
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftStoreType
import com.welvidor.natives.ivp.chatroom.entity.GiftUserInfo
import com.welvidor.natives.ivp.chatroom.gift.data.GiftTab
import com.welvidor.natives.ivp.gift.GiftMapper
import com.welvidor.natives.ivp.chatroom.entity.SelectedGift
import com.welvidor.natives.ivp.chatroom.entity.StoreGamePropInfo
import com.welvidor.natives.ivp.chatroom.entity.isStore
import com.welvidor.natives.ivp.chatroom.gift.data.GiftDialogBundle
import com.welvidor.natives.ivp.chatroom.gift.data.WeekCardWebViewBundle
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.util.UserLevelUtils as RichLevelUtils
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.TipDialogBundle
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import gift2.FastGift
import gift2.toGiftInfoList
import entity.GiftStoreRepo
import gift2.SendGiftBundle
import gift2.WeekCard
import com.welvidor.ivp.core.Event
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.chatroom.loot.LootApi
import com.welvidor.natives.ivp.chatroom.gift.requestGiftStoreResult
import com.welvidor.natives.ivp.common.http.withResponseDispatcher
import com.welvidor.ivp.core.data.Gift
import app.gift2.GiftListLoader
import app.router.RouteHelper
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.ivp.core.util.CombinedLiveData
import app.ui2.ToastUtils
import util.logInfo

/**
 * Injected by Hilt. preferences holds the store-point, store-package, pay-currency and guide
 * flags. The quick-mode and loot flags go to a separate "parenting" preferences file reached
 * through ToastUtils.application().
 */
@HiltViewModel
class GiftViewModel @Inject constructor(
    val giftRepository: GiftListLoader,
    val balanceRepository: BalanceRepository,
    val lootRepository: LootApi,
    private val resourceProvider: RouteHelper,
    val preferences: SharedPreferences,
    val eventRepository: CyveNixPutter,
) : BaseViewModel() {

    /**
     * Exposes the repository's balance as a StateFlow that starts from a zero Balance. It keeps
     * collecting upstream for 5000 ms after the last subscriber leaves, so a short configuration
     * change does not restart the collection.
     */
    val balanceState = balanceRepository.balanceFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Balance(0L, 0L))

    /**
     * Maps a category index to that category's pages, each page a nullable list of nullable gifts.
     * loadGiftPages fills it, and updateSelectedState flags items in place and posts the same map
     * again.
     */
    private val giftsByCategory = MutableLiveData<HashMap<Int, List<List<GiftInfo?>?>>>()
    val giftList: LiveData<HashMap<Int, List<List<GiftInfo?>?>>> = giftsByCategory
    /**
     * Store items as loaded by loadGiftStore; updateGiftStoreNum publishes a whole new list so
     * observers see a new value.
     */
    val storeGifts = MutableLiveData<List<GiftInfo>>()
    val storeGiftList: LiveData<List<GiftInfo>> = storeGifts.distinctUntilChanged()
    private val storeGiftsTrigger = MutableLiveData<Unit>()
    val menuReady: LiveData<Unit> = storeGiftsTrigger.distinctUntilChanged()
    /**
     * Combines the store list with the menu trigger and yields the store list, or an empty one
     * when it is null. updateSelectedState writes straight into this combiner's value to flip one
     * item's selection.
     */
    private val storeGiftsSource = CombinedLiveData(storeGiftList, menuReady) { gifts, _ -> gifts.orEmpty() }
    val sourceStoreGifts: LiveData<List<GiftInfo>> = storeGiftsSource.distinctUntilChanged()
    /** The panel's pages: the category pages, then the pack's as the store tab; null until the gift list is in. */
    val allGifts = CombinedLiveData(giftList, sourceStoreGifts) { gifts, storeGifts ->
        gifts?.let { HashMap(it).apply { put(GiftTab.STORE.index, with(GiftMapper) { storeGifts.orEmpty().paginate() }) } }
    }

    /**
     * Receivers picked recently, oldest first, capped at six by addRecentUser. It is a plain list,
     * not observable, so readers must read it again after a change.
     */
    val recentUsers = ArrayList<GiftUserInfo>()

    /**
     * The gift receiver; it is written only through setCurrentUser, which addRecentUser and
     * loadGiftPages call.
     */
    private val selectedUserLive = MutableLiveData<GiftUserInfo>()
    val selectedUserLiveData: LiveData<GiftUserInfo> = selectedUserLive

    /**
     * Holds the selected gift as a SelectedGift. Null means nothing is chosen, and sendGift then
     * toasts and stops.
     */
    val currentUserLive = MutableLiveData<SelectedGift?>()
    val selectedGift: LiveData<SelectedGift?> = currentUserLive.distinctUntilChanged()

    /**
     * The last configuration sent (gift, count, times); quick and repeated sends reuse it instead
     * of the current selection.
     */
    private val sendGiftState = MutableLiveData<FastGift>()
    val selectedConfig: LiveData<FastGift> = sendGiftState.distinctUntilChanged()
    private val sendGiftEvent = MutableLiveData<SendGiftBundle>()
    val sendGiftEventLiveData: LiveData<SendGiftBundle> = sendGiftEvent

    private val tipDialogLive = MutableLiveData<TipDialogBundle>()
    val tipDialog: LiveData<TipDialogBundle> = tipDialogLive
    private val specialGiftBlockedLive = MutableLiveData<Boolean>()
    val specialGiftBlocked: LiveData<Boolean> = specialGiftBlockedLive

    /**
     * A conflated channel keeps only the newest unread value, so a burst of messages shows just
     * the last one. receiveAsFlow hands each value to one collector once.
     */
    private val messageChannel = Channel<UiText>(Channel.CONFLATED)
    val messageFlow = messageChannel.receiveAsFlow()
    private val sendResultChannel = Channel<Boolean>(Channel.CONFLATED)
    val sendResultFlow = sendResultChannel.receiveAsFlow()

    /**
     * Read once when the view model is built; the rich-level and VIP checks in sendGift use this
     * snapshot.
     */
    val currentUser: User = UserDao.getUser()

    private val normalSendLive = MutableLiveData<Boolean>()
    val normalSend: LiveData<Boolean> = normalSendLive
    private val goodNumGiftLive = MutableLiveData<Int>()
    val goodNumGift: LiveData<Int> = goodNumGiftLive
    private val propCardLive = MutableLiveData<Boolean>()
    val propCardEvent: LiveData<Boolean> = propCardLive
    /** The items an opened treasure gave (TreasureListHandler posts them). */
    val treasureGifts = MutableLiveData<ArrayList<GiftItemInfo>>()
    private val gamePropLive = MutableLiveData<StoreGamePropInfo>()
    val gamePropEvent: LiveData<StoreGamePropInfo> = gamePropLive
    private val sealLive = MutableLiveData<Boolean>()
    val sealEvent: LiveData<Boolean> = sealLive
    private val openLinkLive = MutableLiveData<String>()
    val openLink: LiveData<String> = openLinkLive
    private val propGiftLive = MutableLiveData<GiftInfo>()
    val propGift: LiveData<GiftInfo> = propGiftLive
    private val specialUseLive = MutableLiveData<Boolean>()
    val specialUseEvent: LiveData<Boolean> = specialUseLive
    private val sendSuccessLive = MutableLiveData<Boolean>()
    val sendSuccess: LiveData<Boolean> = sendSuccessLive
    private val comboCountLive = MutableLiveData<Int>()
    val comboCount: LiveData<Int> = comboCountLive
    private val sendErrorLive = MutableLiveData<String>()
    val sendError: LiveData<String> = sendErrorLive
    /**
     * Public mutable flag, observed by the panel as rechargeEvent.
     */
    val insufficientFlag = MutableLiveData<Boolean>()
    val rechargeEvent: LiveData<Boolean> = insufficientFlag
    /** Set by SendGiftCoroutine: the alert a send result asks for, the room-attribute flag and the wood prompts. */
    val dialogState = MutableLiveData<AlertDialogBundle>()
    val roomAttrFlag = MutableLiveData<Boolean>()
    val woodState = MutableLiveData<Event<Boolean>>()
    val woodDelegateState = MutableLiveData<Event<Boolean>>()
    val confirmResult = MutableLiveData<Boolean>()
    /** Events the room screen handles (RoomStateCollector kind 6: RoomLayoutInitActivity.handleGiftEvent). */
    val giftEventChannel = Channel<GiftEvent>(Channel.CONFLATED)
    val giftEvents = giftEventChannel.receiveAsFlow()
    /** True when a ray stone or a god-wealth gift was used: the panel toasts and puts it back to false. */
    val rayStoneLive = MutableLiveData<Boolean>()
    val godWealthLive = MutableLiveData<Boolean>()
    private val loginLive = MutableLiveData<Boolean>()
    val loginEvent: LiveData<Boolean> = loginLive
    private val specialSendLive = MutableLiveData<SendGiftBundle>()
    val specialSendEvent: LiveData<SendGiftBundle> = specialSendLive
    private val giftCountdownLive = MutableLiveData<Long>()
    val giftCountdown: LiveData<Long> = giftCountdownLive
    private val giftCountdownNotifyLive = MutableLiveData<Boolean>()
    val giftCountdownNotify: LiveData<Boolean> = giftCountdownNotifyLive
    private val quickCountdownLive = MutableLiveData<Long>()
    val quickCountdown: LiveData<Long> = quickCountdownLive
    private val quickCountdownNotifyLive = MutableLiveData<Boolean>()
    val quickCountdownNotify: LiveData<Boolean> = quickCountdownNotifyLive

    /**
     * Both start at 1 and are written by sendGift, setCurrentUser and confirmGiftNum; a plain send
     * reads the count and times from them.
     */
    val pageIndexLive = MutableLiveData(1)
    val pageIndex: LiveData<Int> = pageIndexLive
    val pageIndexLiveDistinct = MutableLiveData(1)
    val pageIndexDistinct: LiveData<Int> = pageIndexLiveDistinct

    /** The loot storage (user_storage/query JSON) the panel offers; receiveGiftLoot clears it once claimed. */
    val lootState = MutableLiveData<org.json.JSONObject?>()
    private val lootReceivedLive = MutableLiveData<Boolean>()
    val lootReceived: LiveData<Boolean> = lootReceivedLive

    /**
     * Null until the first real toggle and read as off; toggleQuickMode is the only writer.
     */
    private val quickModeLive = MutableLiveData<Boolean>()
    val isQuickModeLive: LiveData<Boolean> = quickModeLive.distinctUntilChanged()
    private val quickModeEvent = MutableLiveData<Event<Boolean>>()
    val quickModeLiveData: LiveData<Event<Boolean>> = quickModeEvent

    /**
     * Posted by handleWeekCardInfo with the week card's showBanner value.
     */
    private val lootLive = MutableLiveData<Boolean>()
    val lootLiveDistinct: LiveData<Boolean> = lootLive

    /**
     * Set by handleWeekCardInfo only when a room bundle exists; the banner tap opens its urlExtra.
     */
    var weekCardBundle: WeekCardWebViewBundle? = null

    /**
     * The pending send started by showMessage; it is cancelled when a newer message or
     * resetSendMessage comes.
     */
    private var messageJob: Job? = null

    /**
     * Room data (uid, roomId, host, daemon type, special gifts, secret key). It must be assigned
     * before initData and before any send.
     */
    var giftDialogBundle: GiftDialogBundle? = null

    var giftCountDownTimer: CountDownTimer? = null

    var quickCountDownTimer: CountDownTimer? = null

    var selectedCategory: Int = 0

    var giftStoreRepo: GiftStoreRepo? = null

    /**
     * Loads the gift list from GiftListLoader with a null argument; loadGiftPages groups the
     * result into pages.
     */
    suspend fun fetchStoreGifts(): List<Gift> {
        return giftRepository.loadGiftList(null)
    }

    /**
     * With both flags false the call is a plain tap, which first posts false to normalSend. Quick
     * and repeat sends take the gift, count and times from the last FastGift. A plain send takes
     * them from the selection and the two page-index values.
     */
    fun sendGift(isQuick: Boolean = false, isLianSong: Boolean = false) {
        if (!isQuick && !isLianSong) {
            normalSendLive.value = false
        }
        // Without a selected gift nothing is sent, even for a quick send, because this check runs
        // before the FastGift is read.
        val selected = currentUserLive.value
        if (selected == null) {
            ToastUtils.showToastResource(R.string.imi_const_tip_choosegiftFirst)
            return
        }
        // 快捷发送与连送使用上一次的礼物配置
        val useFastGift = isQuick || isLianSong
        // A quick send with no previous FastGift returns here silently.
        val gift = (if (useFastGift) selectedConfig.value?.giftInfo else selected.giftInfo) ?: return

        // Rich-level and VIP-level gates: a user below either level gets a tip dialog naming the
        // required level, and the send stops.
        if (currentUser.richLevel < gift.richLevel) {
            tipDialogLive.value = TipDialogBundle(
                UiText.DynamicString(
                    "您的财富等级需要达到" + RichLevelUtils.getRichLevelName(gift.richLevel) + ", 才可以使用本礼物哦。"
                ),
                R.string.imi_positive_btn_text_known
            )
            return
        }
        if (currentUser.vip < gift.vipLevel) {
            tipDialogLive.value = TipDialogBundle(
                UiText.DynamicString("您的VIP等级需要达到VIP" + gift.vipLevel + ", 才可以使用本礼物哦。"),
                R.string.imi_positive_btn_text_known
            )
            return
        }
        // Category type 12 needs an authenticated receiver. getSelectedUser() must not be null
        // here, as !! throws.
        if (gift.giftCategoryType == 12) {
            if (!getSelectedUser()!!.isAuthenticated) {
                tipDialogLive.value = TipDialogBundle(
                    UiText.StringResource(R.string.imi_gift_super_nova),
                    R.string.imi_positive_btn_text_known
                )
                return
            }
        }

        // The room bundle's daemonType must reach the gift's daemonLevel. Levels 2 and 3 get their
        // own tips, and any other higher level stops with no dialog. Example: daemonType 1 and
        // daemonLevel 2 shows the silver tip.
        val daemonLevel = gift.daemonLevel
        if (giftDialogBundle!!.daemonType < daemonLevel) {
            if (daemonLevel == 2) {
                tipDialogLive.value = TipDialogBundle(
                    UiText.StringResource(R.string.imi_gift_guard_need_silver),
                    R.string.imi_positive_btn_text_known
                )
            } else if (daemonLevel == 3) {
                tipDialogLive.value = TipDialogBundle(
                    UiText.StringResource(R.string.imi_gift_guard_need_gold),
                    R.string.imi_positive_btn_text_known
                )
            }
            return
        }

        // Ids 8001 to 8004 (until excludes 8005) reset the count and times to 1 before they are
        // read below. A plain send of such a gift therefore always goes out with 1 and 1.
        if (gift.giftId in 8001 until 8005) {
            pageIndexLive.value = 1
            pageIndexLiveDistinct.value = 1
        }
        // Gifts 2718 and 3129 are blocked unless the dialog bundle's special gifts list them.
        if (gift.giftId == 2718 || gift.giftId == 3129) {
            // The id is looked up as a string, so the list must hold ids in that form; a null list
            // blocks the gift as well.
            if (giftDialogBundle!!.specialGifts?.contains(gift.giftId.toString()) != true) {
                specialGiftBlockedLive.value = true
                return
            }
        }

        // Example: a plain send with count 10 and times 3 gives giftNum 10 and cycle 3. A quick
        // send with no stored num or time falls back to 1 and 1.
        val (giftNum, cycle) = if (useFastGift) {
            Pair(selectedConfig.value?.num ?: 1, selectedConfig.value?.time ?: 1)
        } else {
            Pair(pageIndex.value ?: 1, pageIndexDistinct.value ?: 1)
        }
        val userInfo = getSelectedUser()!!

        // Gift 1957 skips the checks below and goes out through specialSendEvent rather than a
        // request. It consumes storage when its category type is 6 or isSpecialGift holds.
        if (gift.giftId == 1957) {
            val isConsumeStorage =
                if (gift.giftCategoryType == 6 || com.welvidor.natives.ivp.chatroom.gift.util.isSpecialGift(gift.giftId)) 1 else 0
            specialSendLive.value = SendGiftBundle(
                gift.giftId, userInfo.userId, giftNum, isConsumeStorage, false, cycle, 0, 1, useFastGift
            )
            return
        }

        // Gifts for which isVipGift holds and whose id is not 1969 need a storeNum above zero.
        // They are then routed by store type, package type, id and use type, and most routes end
        // in an event or dialog rather than a send; id 1969 goes straight to the normal send.
        if (android.support.v4.media.LiveRoomUtils.isVipGift(gift)) {
            val storeGiftId = gift.giftId
            if (storeGiftId != 1969) {
                if (gift.storeNum <= 0) {
                    ToastUtils.showToastResource(R.string.imi_toast_gift_zero)
                    return
                }
                // For treasure items, a game prop opens its own flow. A single treasure is opened
                // by id through loadTreasure, and more than one goes as the id list through
                // GiftIdsRequest.
                if (gift.storeType == GiftStoreType.TREASURE) {
                    val gamePropInfo = gift.gamePropInfo
                    if (gamePropInfo != null) {
                        gamePropLive.value = gamePropInfo
                        return
                    }
                    if (gift.storeNum == 1) {
                        val treasureId = gift.treasureId
                        // Without a room bundle the single treasure is not opened.
                        val dialogBundle = giftDialogBundle ?: return
                        val params = ImiRequestMap()
                        params.put("userId", currentUser.uid)
                        params.put("id", treasureId)
                        params.put("roomId", dialogBundle.roomId)
                        params.addFromType()
                        viewModelScope.launch {
                            loadTreasure(params)
                        }
                        return
                    }
                    val treasureIdList = gift.treasureIdList
                    viewModelScope.launch {
                        GiftIdsRequest(this@GiftViewModel, treasureIdList).send()
                    }
                    return
                }
                val packageType = gift.packageType
                // Package types 11 and 12 need VIP 5 or higher; the gift id then goes to
                // goodNumGift for its own flow.
                if (packageType == 11 || packageType == 12) {
                    if (currentUser.vip < 5) {
                        tipDialogLive.value = TipDialogBundle(UiText.StringResource(R.string.imi_good_num_limit))
                        return
                    }
                    goodNumGiftLive.value = storeGiftId
                    return
                }
                // Ids 1934 to 1941 raise the prop card event instead of sending.
                if (storeGiftId in 1934 until 1942) {
                    propCardLive.value = true
                    return
                }
                if (gift.gamePropInfo != null) {
                    gamePropLive.value = gift.gamePropInfo
                    return
                }
                val useType = gift.useType
                // Use types 1, 6 and 7 are refused with a tip. Type 4 with id 4001 and type 5 with
                // id 5001 also stop at a tip, and only the 4001 tip's positive button raises
                // sealEvent.
                if (useType == 1 || useType == 6 || useType == 7) {
                    tipDialogLive.value = TipDialogBundle(
                        UiText.StringResource(R.string.imi_gift_computer_only),
                        R.string.imi_positive_btn_text_known
                    )
                    return
                }
                if (useType == 4 && gift.giftId == 4001) {
                    tipDialogLive.value = TipDialogBundle(
                        UiText.StringResource(R.string.imi_seal_message),
                        R.string.imi_positive_btn_text_known,
                        { sealLive.value = true }
                    )
                    return
                }
                if (useType == 5 && gift.giftId == 5001) {
                    tipDialogLive.value = TipDialogBundle(
                        UiText.StringResource(R.string.imi_flyscreen_message),
                        R.string.imi_positive_btn_text_known
                    )
                    return
                }
                // Use type 9 needs an authenticated receiver and is then sent like a normal gift.
                if (useType == 9) {
                    if (!getSelectedUser()!!.isAuthenticated) {
                        tipDialogLive.value = TipDialogBundle(
                            UiText.StringResource(R.string.imi_gift_super_nova),
                            R.string.imi_positive_btn_text_known
                        )
                        return
                    }
                } else if (useType == 10) {
                    openLinkLive.value = gift.linkUrl
                } else {
                    // Use type 11 hands the gift to propGift, and type 13 with id 9999 raises
                    // specialUseEvent. Other types fall through to a normal send.
                    if (useType == 11) {
                        propGiftLive.value = gift
                        return
                    }
                    if (useType == 13 && gift.giftId == 9999) {
                        specialUseLive.value = true
                        return
                    }
                }
            }
        }

        // A repeat send goes with lianSong 1 and lianSongTime 3, any other send with 0 and 1.
        // isConsumeStorage is 1 whenever isVipGift holds, which includes id 1969 and the use types
        // that fall through.
        val lianSongTime = if (isLianSong) 3 else 1
        val isConsumeStorage = if (android.support.v4.media.LiveRoomUtils.isVipGift(gift)) 1 else 0
        val bundle = SendGiftBundle(
            gift.giftId, userInfo.userId, giftNum, isConsumeStorage, isLianSong, cycle,
            if (isLianSong) 1 else 0, lianSongTime, useFastGift
        )
        // Stored before any confirmation, so the next quick send repeats this gift, count and
        // times even if the 6796 dialog is cancelled.
        sendGiftState.value = FastGift(gift, giftNum, cycle)
        // Gift 6796 needs a confirm dialog: only its positive button sends, and cancel drops the
        // request.
        if (gift.giftId == 6796) {
            tipDialogLive.value = TipDialogBundle(
                UiText.DynamicString("确认使用" + gift.giftName + "对本房间施放“丰泽灵佑”效果？"),
                onPositive = { sendGiftRequest(bundle) },
                negativeText = R.string.imi_common_button_cancel
            )
            return
        }
        sendGiftRequest(bundle)
    }

    /**
     * Selects the receiver and appends them to the recent list if absent, using GiftUserInfo's
     * equals. At six entries the oldest is removed first, so the list never holds more than six.
     */
    fun addRecentUser(giftUserInfo: GiftUserInfo) {
        setCurrentUser(giftUserInfo)
        if (!recentUsers.contains(giftUserInfo)) {
            if (recentUsers.size == 6) {
                recentUsers.removeAt(0)
            }
            recentUsers.add(giftUserInfo)
        }
    }

    /**
     * Clears only the gift selection; the receiver, count and times stay as they are.
     */
    fun clearSelection() {
        logInfo()
        currentUserLive.value = null
    }

    fun getSelectedUser(): GiftUserInfo? {
        return selectedUserLive.value
    }

    /**
     * Adds one to the stock of the store item with this id by publishing a new list holding a
     * copied item; for example, storeNum 2 becomes 3. An unknown id or an unloaded list leaves
     * storeGifts untouched.
     */
    fun updateGiftStoreNum(giftId: Int) {
        logInfo()
        val stores = storeGifts.value
        if (stores != null) {
            var index = stores.indexOfFirst {
                it.giftId == giftId
            }
            if (index != -1) {
                var gift = stores[index]
                val storeNum = gift.storeNum + 1
                logInfo()
                storeGifts.value = stores.map {
                    if (it.giftId == giftId) {
                        it.copy(storeNum = storeNum)
                    } else {
                        it
                    }
                }
            }
        }
    }

    /**
     * Keeps the week-card link only when a room bundle exists, but shows or hides the banner
     * either way.
     */
    fun handleWeekCardInfo(weekCard: WeekCard) {
        val bundle = giftDialogBundle
        if (bundle != null) {
            weekCardBundle = WeekCardWebViewBundle(bundle.roomId, weekCard.urlExtra)
        }
        val needShowBanner = weekCard.showBanner
        lootLive.value = needShowBanner
    }

    /**
     * Clearing the selection first means loadGiftStore finds no selected store item to mark in the
     * reloaded list.
     */
    fun refreshAll() {
        clearSelection()
        requestRefresh()
    }

    /**
     * Returns the store items when the call succeeds with code 200, and also pushes the reply's
     * amount and conchAmount into the balance repository. Any other result gives an empty list. A
     * selected store item is flagged isSelected in the new list, so the mark survives the reload.
     */
    suspend fun loadGiftStore(): List<GiftInfo> {
        val response = requestGiftStoreHttp()
        val list = ArrayList<GiftInfo>()
        if (response is HttpResult.Success && response.data.code == 200) {
            val body = response.data
            balanceRepository.updateBalance(body.amount, body.conchAmount)
            list.addAll(
                response.data.data.toGiftInfoList()
            )
            val selected = currentUserLive.value
            if (selected != null && selected.isStore()) {
                val gift = list.firstOrNull {
                    it.giftId == selected.giftInfo.giftId
                }
                gift?.isSelected = true
            }
        }
        // Until the store tab has been opened (store_point true), store_package records whether
        // the store holds any category-6 item, and initData reads both flags for the red point. A
        // failed load writes false here.
        if (!preferences.getBoolean("store_point", false)) {
            preferences.edit {
                putBoolean("store_package", list.any {
                    it.giftCategoryType == 6
                })
            }
        }
        return list
    }

    /**
     * Claims loot only for a uid above zero whose LootStorage<uid> flag in the parenting
     * preferences is unset. The claim runs in the view model scope.
     */
    fun claimLootIfNeeded(userSecretKey: String) {
        val currentUid = currentUser.uid
        if (currentUid > 0) {
            val keyEntrance = "LootStorage$currentUid"
            val prefs = ToastUtils.application().getSharedPreferences("parenting", Context.MODE_PRIVATE)
            val receivedFlag = prefs.getBoolean(keyEntrance, false)
            if (!receivedFlag) {
                viewModelScope.launch {
                    lootRepository.receiveLoot(currentUid, userSecretKey)
                }
            }
        }
    }

    /** Loads the user's loot storage (user_storage/query) into [lootState]. */
    fun reqGetLootStorage() {
        // Without a room bundle there is no secret key, so nothing is queried.
        val giftDialogBundle = giftDialogBundle ?: return
        viewModelScope.launch {
            lootState.value = lootRepository.queryUserStorage(currentUser.uid, giftDialogBundle.userSecretKey)
        }
    }

    /**
     * Replaces storeGifts with whatever loadGiftStore returns, which is an empty list on failure.
     */
    private fun requestRefresh() {
        viewModelScope.launch {
            storeGifts.value = loadGiftStore()
        }
    }

    suspend fun requestGiftStoreHttp(): HttpResult<NetworkGiftStoreWrapper> {
        return withResponseDispatcher { requestGiftStoreResult() }
    }

    /**
     * Builds the send parameters from this bundle and the room bundle, then runs SendGiftCoroutine
     * in the view model scope. With no room bundle the send is dropped. type and giftLevel are
     * always 1, and a missing password goes as an empty command.
     */
    fun sendGiftRequest(sendGiftBundle: SendGiftBundle) {
        logInfo(sendGiftBundle.toString())
        val giftDialogBundle = giftDialogBundle ?: return
        val giftId = sendGiftBundle.giftId
        val uid = giftDialogBundle.uid
        val roomId = giftDialogBundle.roomId
        val command = sendGiftBundle.password ?: ""
        val params = ImiRequestMap()

        params.put("uid", uid)
        params.put("giftId", giftId)
        params.put("receiveUid", sendGiftBundle.receiverUid)
        params.put("roomId", roomId)
        params.put("type", 1)
        params.put("giftNum", sendGiftBundle.giftNum)
        params.put("giftLevel", 1)
        params.addFromType()
        params.put("isConsumeStorage", sendGiftBundle.store)
        params.put("isLianSong", sendGiftBundle.lianSong)
        params.put("lianSongTime", sendGiftBundle.lianSongTime)
        params.put("command", command)
        params.put("cycle", sendGiftBundle.time)

        viewModelScope.launch {
            SendGiftCoroutine(this@GiftViewModel, giftId, sendGiftBundle, params)()
        }
    }

    /**
     * Cancels any running quick timer first, so only one runs; zero or negative seconds just stop
     * it without posting. Each tick posts the seconds left, rounded down, about once a second, and
     * the finish posts 0; isNotify raises quickCountdownNotify after a start.
     */
    fun startQuickCountdown(seconds: Long, isNotify: Boolean) {
        quickCountDownTimer?.cancel()
        quickCountDownTimer = null
        if (seconds <= 0) {
            return
        }
        quickCountDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                quickCountdownLive.value = millisUntilFinished / 1000
            }

            override fun onFinish() {
                quickCountdownLive.value = 0L
            }
        }
        quickCountDownTimer?.start()
        if (isNotify) {
            quickCountdownNotifyLive.value = true
        }
    }

    /**
     * Flips quick mode and saves it synchronously under quickMode. Example: off with quickTip
     * unset shows the tip and stays off. Off with quickTip set saves and posts true and toasts the
     * start text, and on saves false and toasts the close text.
     */
    fun toggleQuickMode() {
        val currentQuickMode = quickModeLive.value ?: false
        val newQuickMode = !currentQuickMode
        // 当快捷模式关闭时，检查是否需要提醒
        if (!currentQuickMode) {
            if (!ToastUtils.application().getSharedPreferences("parenting", Context.MODE_PRIVATE)
                    .getBoolean("quickTip", false)
            ) {
                quickModeEvent.value = Event(true)

                ToastUtils.application()
                    .getSharedPreferences("parenting", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("quickTip", true)
                    .commit()

                // 首次提醒时并不开启快捷模式
                return
            }
        }
        // 存储到本地
        ToastUtils.application()
            .getSharedPreferences("parenting", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("quickMode", newQuickMode)
            .commit()

        quickModeLive.value = newQuickMode

        if (!currentQuickMode) {
            ToastUtils.showToastResource(R.string.imi_toast_gift_quick_start)
        } else {
            ToastUtils.showToastResource(R.string.imi_toast_gift_quick_close)
        }
    }

    /**
     * Stops all three timers so their callbacks no longer post to LiveData after the view model is
     * gone.
     */
    override fun onCleared() {
        giftCountDownTimer?.cancel()
        giftCountDownTimer = null
        godWealthCountDown?.cancel()
        godWealthCountDown = null
        quickCountDownTimer?.cancel()
        quickCountDownTimer = null
    }

    /**
     * Marks or unmarks the selected gift's item. A store selection is copied into a new list on
     * the combined source. A category selection is flagged in place on the gift object, and the
     * same map is posted again so observers refresh.
     */
    fun updateSelectedState(isSelect: Boolean) {
        val selected = currentUserLive.value ?: return
        if (selected.isStore()) {
            storeGiftsSource.value = storeGiftsSource.value?.map {
                if (it.giftId == selected.giftInfo.giftId) {
                    it.copy(isSelected = isSelect)
                } else {
                    it
                }
            }
            return
        }
        val items = giftsByCategory.value ?: return
        val pages = items[selected.categoryIndex]
        if (pages != null) {
            // 将所有分类连续计数的页码换算为所在分类内的页码
            val pageIndex = selected.pageIndex
            // Counts pages across all categories in the HashMap's iteration order until the count
            // equals selected.pageIndex, and keeps that page's index inside its own category as
            // localIndex. Example: 2 pages, then 3, with pageIndex 3 stops at the second page of
            // the second category, so localIndex is 1.
            var globalIndex = 0
            var localIndex = -1
            search@ for ((_, categoryPages) in items) {
                for (index in categoryPages.indices) {
                    if (globalIndex == pageIndex) {
                        localIndex = index
                        break@search
                    }
                    globalIndex++
                }
            }
            // position picks the item within the page; a null page or item leaves every flag
            // unchanged.
            pages[localIndex]?.get(selected.position)?.isSelected = isSelect
        }
        giftsByCategory.value = items
    }

    /**
     * Cancels a send still waiting and sends the new text. Since the channel is conflated, an
     * unread older text is replaced and the collector sees only the latest.
     */
    fun showMessage(text: UiText) {
        messageJob?.cancel()
        messageJob = viewModelScope.launch {
            messageChannel.send(text)
        }
    }

    /** The limit hint's settings button was used: a queued, unread send message is dropped. */
    fun resetSendMessage() {
        messageJob?.cancel()
        // tryReceive takes and discards the single value the conflated channel may hold.
        messageChannel.tryReceive()
    }

    /**
     * Works like startQuickCountdown, except that zero or negative seconds post 0 so the panel
     * clears the count. isRefresh raises giftCountdownNotify after a real start.
     */
    fun startGiftCountdown(seconds: Long, isRefresh: Boolean) {
        giftCountDownTimer?.cancel()
        giftCountDownTimer = null

        if (seconds <= 0) {
            giftCountdownLive.value = 0L
            return
        }

        giftCountDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                giftCountdownLive.value = millisUntilFinished / 1000
            }

            override fun onFinish() {
                giftCountdownLive.value = 0L
            }
        }
        giftCountDownTimer?.start()
        if (isRefresh) {
            giftCountdownNotifyLive.value = true
        }
    }

    /**
     * Only a different receiver (by equals) resets the count and times to 1; choosing the same one
     * again keeps them.
     */
    fun setCurrentUser(giftUserInfo: GiftUserInfo) {
        logInfo("$giftUserInfo ${getSelectedUser()}")
        if (giftUserInfo != getSelectedUser()) {
            selectedUserLive.value = giftUserInfo
            pageIndexLive.value = 1
            pageIndexLiveDistinct.value = 1
        }
    }

    // The panel's own state and taps (GiftPanelFragment observes these and hands its clicks here).

    /** The balance the panel shows; `balanceFlow` carries the repository's updates as they come. */
    val balance: LiveData<Balance> = balanceState.asLiveData()
    val balanceFlow = balanceRepository.balanceFlow

    /** 2 when the user pays in conch (the saved pay currency), 1 for gold. */
    private val currencyTypeLive = MutableLiveData<Int>()
    val currencyType: LiveData<Int> = currencyTypeLive

    /** A week-star gift counts on the room's rank, so the panel shows the rank hint for it. */
    val canSendSatisfiedCustomGift: LiveData<Boolean> = selectedGift.map { it?.giftInfo?.giftStar == true }

    /**
     * Follows the selected receiver's displayName.
     */
    val currentReceiver: LiveData<String> = selectedUserLiveData.map { it.displayName }

    /** The gift count (pageIndex) and how many times it is sent in a row (pageIndexDistinct). */
    val giftNum: LiveData<Int> = pageIndex
    val sendTimesFlow = pageIndexDistinct.asFlow()

    /** The quick-mode checkbox's state. */
    val clearChecked: LiveData<Boolean> = quickModeLive

    /** The typed gift count editor. */
    private val textDialogLive = MutableLiveData(false)
    val textDialogShown: LiveData<Boolean> = textDialogLive
    /**
     * Last text typed in the count editor. confirmGiftNum falls back to it when the confirmed text
     * is empty, and each opening of the editor clears it.
     */
    private var typedGiftNum: String? = null

    /** Which of the panel's pop menus is open (null: none). */
    val popMenuShown = MutableLiveData<Int?>()

    /**
     * Flipped by the swell-ticket tap to show or hide the value-limit menu.
     */
    private val giftValueLimitLive = MutableLiveData(false)
    val showGiftValueLimitPopMenuEvent: LiveData<Boolean> = giftValueLimitLive
    private val solsaTixLive = MutableLiveData<String>()
    val solsaTix: LiveData<String> = solsaTixLive
    private val swellTicketLive = MutableLiveData<String>()
    val swellTicket: LiveData<String> = swellTicketLive

    /** The in-room gift guide: shown once, then removed for good. */
    private val notShowGuideLive = MutableLiveData<Event<Unit>>()
    val notShowInRoomGuideEvent: LiveData<Event<Unit>> = notShowGuideLive
    private val showGuideLive = MutableLiveData<Event<Unit>>()
    val showNewestInRoomGuideEvent: LiveData<Event<Unit>> = showGuideLive

    private val godWealthTimerLive = MutableLiveData<String>()
    val godWealthTimer: LiveData<String> = godWealthTimerLive
    /**
     * Started by initData from the bundle's godWealthRemainSecond and cancelled in onCleared.
     */
    private var godWealthCountDown: CountDownTimer? = null

    /** The store tab's red point: the store holds a package and the user has not opened it yet. */
    private val storePointLive = MutableLiveData(false)
    val storePoint: LiveData<Boolean> = storePointLive

    /**
     * Call after giftDialogBundle is set. It reads the saved currency and store flags, shows the
     * in-room guide on first run, starts the god-wealth timer, reloads the store and loads the
     * category pages. Example: store_package true and store_point false lights the store red
     * point.
     */
    fun initData() {
        currencyTypeLive.value = if (getCurrencyType(preferences) == CURRENCY_CONCH) 2 else 1
        storePointLive.value = preferences.getBoolean("store_package", false) &&
            !preferences.getBoolean("store_point", false)
        if (preferences.getBoolean(KEY_IN_ROOM_GUIDE, false)) {
            notShowGuideLive.value = Event(Unit)
        } else {
            showGuideLive.value = Event(Unit)
            preferences.edit { putBoolean(KEY_IN_ROOM_GUIDE, true) }
        }
        giftDialogBundle?.let { startGodWealthTimer(it.godWealthRemainSecond) }
        refreshAll()
        loadGiftPages()
    }

    /**
     * The gift list (1090) in pages by category as the room's bundle places them; the host is the
     * receiver until another is picked.
     */
    private fun loadGiftPages() {
        // Without a room bundle nothing loads. Otherwise the host becomes the receiver when none
        // is picked, before the list arrives.
        val bundle = giftDialogBundle ?: return
        if (getSelectedUser() == null) addRecentUser(GiftUserInfo(bundle.hostId, bundle.hostNick, true))
        viewModelScope.launch {
            // The cast checks only that the result is a HashMap; its key and element types are not
            // checked at runtime.
            @Suppress("UNCHECKED_CAST")
            giftsByCategory.value = GiftMapper.groupGifts(fetchStoreGifts(), bundle, currentUser) as HashMap<Int, List<List<GiftInfo?>?>>
        }
    }

    /**
     * Formats the time left as minutes and seconds; for example, 125 seconds left shows 02:05, and
     * the finish posts an empty string. Zero or negative seconds cancel any running timer and post
     * nothing.
     */
    private fun startGodWealthTimer(seconds: Long) {
        godWealthCountDown?.cancel()
        if (seconds <= 0) return
        godWealthCountDown = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val left = millisUntilFinished / 1000
                godWealthTimerLive.value = "%02d:%02d".format(left / 60, left % 60)
            }

            override fun onFinish() {
                godWealthTimerLive.value = ""
            }
        }.start()
    }

    fun onCheckedChangeListener(isChecked: Boolean) {
        // Only a change from the current mode toggles, so a checkbox update that echoes the state
        // does nothing; a null mode counts as off.
        if (isChecked != (quickModeLive.value ?: false)) toggleQuickMode()
    }

    /** The typed count editor closes with the keyboard. */
    fun onImeVisibilityChanged(imeVisible: Boolean) {
        if (!imeVisible) textDialogLive.value = false
    }

    fun onWeekCardBannerClick() {
        // Opens the week card's urlExtra through openLink; nothing happens before
        // handleWeekCardInfo has built the bundle.
        weekCardBundle?.let { openLinkLive.value = it.urlExtra }
    }

    fun onSwellTicketClick() {
        // Flips the value-limit menu flag, reading null as false.
        giftValueLimitLive.value = !(giftValueLimitLive.value ?: false)
    }

    fun onGiftNumClick() {
        // Opens the count editor with no typed text kept.
        typedGiftNum = null
        textDialogLive.value = true
    }

    fun onSendTimesClick() {
        // Each pop menu tap posts its constant to popMenuShown, and the panel opens that menu.
        popMenuShown.value = POP_MENU_SEND_TIMES
    }

    fun onReceiverClick() {
        popMenuShown.value = POP_MENU_RECEIVER
    }

    fun onGodWealthClick() {
        // Shows the god-wealth text through the conflated message channel.
        showMessage(UiText.StringResource(R.string.imi_godwealth))
    }

    fun onGiftNumInput(text: String?) {
        typedGiftNum = text
    }

    /** A count that is no positive number is ignored; the editor closes either way. */
    fun confirmGiftNum(text: String) {
        // The confirmed text wins, and when it is empty the last typed text is used. Example:
        // empty text with '66' typed sets the count to 66, while '0', '-5' or 'abc' keep the old
        // count.
        val num = text.ifEmpty { typedGiftNum.orEmpty() }.toIntOrNull()
        if (num != null && num > 0) pageIndexLive.value = num
        textDialogLive.value = false
    }

    /**
     * Pop menu ids posted to popMenuShown, and the preference key that records that the in-room
     * guide has been shown.
     */
    companion object {
        const val POP_MENU_SEND_TIMES = 1
        const val POP_MENU_RECEIVER = 2
        private const val KEY_IN_ROOM_GUIDE = "gift_in_room_guide_shown"
    }
}
