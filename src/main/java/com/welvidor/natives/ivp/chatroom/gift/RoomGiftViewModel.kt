/*
 * Backs the in-room gift dialog: it loads the catalog gift list and the user's store gifts, merges
 * the store list with an optional loot gift, and exposes paged tab data, the selected gift, the
 * receiver and the send num and times to the view. onGiftDialogArgs has to run first, because it
 * stores the GiftDialogBundle that later checks and requests read with !!. Catalog data flows from
 * allGifts, and store data from storeGifts through combinedGiftList, into allGiftsData2, which the
 * pager reads. Selecting a gift writes its isSelected flag back into allGifts or storeGifts. Two
 * CountDownTimers publish remaining seconds for the annual prop and god wealth, and onCleared
 * cancels them.
 */
package com.welvidor.natives.ivp.chatroom.gift

import android.os.CountDownTimer
import android.text.Editable
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkGiftStoreWrapper
import com.welvidor.ivp.core.api.model.NetworkOpenTreasureList
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.Gift
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.CombinedLiveData
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.booleanToInt
import com.welvidor.natives.ivp.chatroom.data.AlertDialogBundle
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftUserInfo
import com.welvidor.natives.ivp.chatroom.entity.SelectedGift
import com.welvidor.natives.ivp.chatroom.entity.StoreGamePropInfo
import com.welvidor.natives.ivp.chatroom.entity.isStore
import com.welvidor.natives.ivp.chatroom.gift.data.CustomSendGiftNum
import com.welvidor.natives.ivp.chatroom.gift.data.FastGift
import com.welvidor.natives.ivp.chatroom.gift.data.GiftDialogBundle
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isBackpackUsable
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isGiftCategory12
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isGiftCategory6
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isPackageStore
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isSpecialGift
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isTreasureStore
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isUseType10
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isUseType11
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isUseType13Gift
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isUseType4Gift
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isUseType5Gift
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isUseType9
import com.welvidor.natives.ivp.chatroom.gift.data.GiftStoreMapper
import com.welvidor.natives.ivp.chatroom.gift.data.GiftTab
import com.welvidor.natives.ivp.chatroom.gift.data.SendGiftBundle
import com.welvidor.natives.ivp.chatroom.gift.data.SendGiftNumType
import com.welvidor.natives.ivp.chatroom.gift.data.WeekCard
import com.welvidor.natives.ivp.chatroom.gift.data.WeekCardMapper
import com.welvidor.natives.ivp.chatroom.gift.data.WeekCardWebViewBundle
import com.welvidor.natives.ivp.chatroom.gift.util.getFirstIndexOfKey
import com.welvidor.natives.ivp.chatroom.gift.util.getIndexInList
import com.welvidor.natives.ivp.chatroom.gift.util.getIndexRanges
import com.welvidor.natives.ivp.chatroom.gift.util.getKeyByIndex
import com.welvidor.natives.ivp.chatroom.gift.util.isGift1934To1942
import com.welvidor.natives.ivp.chatroom.gift.util.isGift1969
import com.welvidor.natives.ivp.chatroom.gift.util.GiftIdExt
import com.welvidor.natives.ivp.chatroom.gift.util.isInBonusSet
import com.welvidor.natives.ivp.chatroom.gift.util.isSpecialGift
import com.welvidor.natives.ivp.chatroom.viewmodel.LootUtil
import com.welvidor.natives.ivp.common.BalanceRepository
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.dispatchRequest
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.common.http.withResponseDispatcher
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import com.welvidor.natives.ivp.common.util.Preferences
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.game.loot.NetworkLootRepository
import com.welvidor.natives.ivp.gift.GiftListUseCase
import com.welvidor.natives.ivp.gift.GiftMapper
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

/**
 * Receives the gift list use case, balance repository, loot repository and a generic result use
 * case by injection, and keeps all dialog state in LiveData fields that the view observes.
 */
@HiltViewModel
class RoomGiftViewModel @Inject constructor(
    private val giftListUseCase: GiftListUseCase,
    private val balanceRepository: BalanceRepository,
    private val lootRepository: NetworkLootRepository,
    private val simpleResultUseCase: SimpleResultUseCase,
) : BaseViewModel() {

    // region Dialog args
    private var weekCardWebViewBundle: WeekCardWebViewBundle? = null
    /**
     * Only onGiftDialogArgs assigns this. Until then it stays null, and methods either return
     * early on null or dereference it with !!.
     */
    private var giftDialogBundle: GiftDialogBundle? = null
    fun getGiftDialogBundle(): GiftDialogBundle? = giftDialogBundle
    fun getWeekCardWebViewBundle(): WeekCardWebViewBundle? = weekCardWebViewBundle
    /**
     * Entry point for a new dialog. It stores the bundle, recomputes the recharge flag and adds
     * the host as receiver, which also resets the send counts. It then launches the catalog and
     * store loads, fetches loot storage, restores quick mode from preferences, and restarts the
     * god wealth countdown from the bundle's remaining seconds without the success tip.
     */
    fun onGiftDialogArgs(args: GiftDialogBundle) {
        Timber.d("gift dialog args: $args")
        giftDialogBundle = args
        updateRechargeGiftFlag()
        addReceiverFromBundle(args)
        initNotStoreCategory(args)
        refreshGiftStore()
        queryLootStorage(args.userSecretKey)
        loadQuickMode()
        startGodWealthTimer(args.godWealthRemainSecond, false)
    }
    // endregion

    private var annualTimer: CountDownTimer? = null
    /**
     * Each timer field holds the running countdown so that a restart or onCleared can cancel it.
     * It is null when no countdown runs.
     */
    private var godWealthTimer: CountDownTimer? = null

    // region Page navigation
    private var pageIndex = 0
    /**
     * Wraps pageIndex with a debug log on writes. selectDefaultHotGift writes pageIndex directly,
     * so that change is not logged.
     */
    var navPage: Int
        get() = pageIndex
        set(value) {
            Timber.d("nav page to: $value")
            pageIndex = value
        }

    /**
     * Returns the page index, in the same global page numbering clickGift uses, where the given
     * tab begins according to getFirstIndexOfKey. Returns 0 while the combined data are still
     * null.
     */
    fun getPageStartIndex(index: Int) = allGiftsData2.value?.let { it.getFirstIndexOfKey(index) } ?: 0

    /**
     * Gives the page ranges per tab from getIndexRanges over the combined data. The list is empty
     * until both the catalog and the store have loaded.
     */
    fun getGiftPageRanges() = allGiftsData2.value?.let { it.getIndexRanges() } ?: emptyList()
    // endregion

    private var customSendGiftNum: CustomSendGiftNum? = null

    // region Gift data
    /**
     * Gifts grouped by tab and page, raw data without any changes.
     */
    val allGifts = MutableLiveData<HashMap<Int, List<List<GiftInfo>>>>()
    /**
     * Read-only view of allGifts that feeds allGiftsData2 and selectGiftById. Through this view
     * those readers see no store or loot entries.
     */
    private val allGiftsData: LiveData<HashMap<Int, List<List<GiftInfo>>>> = allGifts

    /**
     * Store gifts in a linear list.
     */
    private val storeGifts = MutableLiveData<List<GiftInfo>?>()
    /**
     * distinctUntilChanged drops equal lists, so posting a store list equal to the current one
     * does not recompute the merged data.
     */
    private val storeGiftsData = storeGifts.distinctUntilChanged()

    /**
     * Holds the raw loot storage JSON from lootRepository. A successful collect sets it back to
     * null, which removes the loot gift from the merged list.
     */
    private val lootStorage = MutableLiveData<JSONObject?>()
    val lootStorageData = lootStorage.distinctUntilChanged()

    /**
     * Store gifts with the loot gift put in front of them.
     */
    private val combinedGiftList = CombinedLiveData(storeGiftsData, lootStorageData) { list, lootJson ->
        if (list == null) {
            // With no store list there is no merged list, which keeps allGiftsData2 null until the
            // store loads, even when loot data exist.
            null
        } else {
            // LootUtil.parseLootGift may yield null. Only a parsed gift is placed at index 0,
            // ahead of the store items.
            val lootGift = lootJson?.let { LootUtil.parseLootGift(it) }
            if (lootGift != null) listOf(lootGift) + list else list
        }
    }
    /**
     * This is the merged store list that the view and allGiftsData2 observe. Equal recomputations
     * are dropped here.
     */
    val giftListData = combinedGiftList.distinctUntilChanged()

    /**
     * Gift in list of pages with store update, free gift update and loot revenue changed.
     */
    val allGiftsData2 = CombinedLiveData(allGiftsData, giftListData) { giftMap, giftStore ->
        if (giftMap != null && giftStore != null) {
            // Both the catalog map and the store list must be present. The map's plus returns a
            // new LinkedHashMap, a HashMap subclass, so the unchecked cast holds. That map keeps
            // the catalog entries and sets the store tab key to the paginated store list.
            Timber.d("update all gifts")

            // Sync the store count of free gifts into the first page
            val freeGifts = giftStore.filter { isSpecialGift(it.giftId) }
            // Collects the pages of all tabs in map iteration order. Only pages[0], the first page
            // in that order, is searched, and it requires the catalog map to hold at least one
            // page.
            val pages = giftMap.values.flatten()
            for (gift in freeGifts) {
                // Matches by giftId alone, so a free store gift absent from that first page is
                // skipped.
                val indexV = pages[0].indexOfFirst { it.giftId == gift.giftId }
                if (indexV != -1) {
                    Timber.d("freeGift: $gift")
                    // Assigns storeNum on the GiftInfo object held inside allGifts, so the catalog
                    // map itself now carries the store count. Example: a free store gift with
                    // storeNum 3 sitting at index 2 of the first page makes pages[0][2].storeNum
                    // equal 3.
                    pages[0][indexV].storeNum = gift.storeNum
                }
            }
            // Store gifts go to the store tab
            @Suppress("UNCHECKED_CAST")
            (giftMap + hashMapOf(GiftTab.STORE.index to with(GiftMapper) { giftStore.paginate() })) as HashMap<Int, List<List<GiftInfo>>>
        } else {
            // Reached while either source is still loading. Readers of allGiftsData2 then fall
            // back to defaults or return early.
            null
        }
    }

    /**
     * Recently selected receivers
     */
    val recentReceivers = ArrayList<GiftUserInfo>()

    private val _receiver = MutableLiveData<GiftUserInfo>()
    val receiverLiveData: LiveData<GiftUserInfo> = _receiver
    fun getReceiver(): GiftUserInfo? = _receiver.value
    /**
     * Publishes the receiver only when it differs from the current one, and that change resets num
     * and times to 1. Setting the same receiver again keeps the counts.
     */
    fun setReceiver(info: GiftUserInfo) {
        Timber.d("receiver: $info, old: ${getReceiver()}")
        if (info != getReceiver()) {
            _receiver.value = info
            resetSendCount()
        }
    }

    /**
     * Holds the current selection with its tab, global page index and position. It is null before
     * the catalog loads and after clearSelectedGift.
     */
    private val selectedGift = MutableLiveData<SelectedGift?>()
    /**
     * Observers see only changes, so posting an equal SelectedGift again is swallowed.
     */
    val selectedGiftData = selectedGift.distinctUntilChanged()
    fun getSelectedGift(): SelectedGift? = selectedGift.value
    fun clearSelectedGift() {
        Timber.d("clearSelectedGift")
        selectedGift.value = null
    }

    /**
     * Holds the gift last sent through the normal path, with its num and times, or the default hot
     * gift. Quick send and all-send reuse it.
     */
    private val fastGift = MutableLiveData<FastGift>()
    val fastGiftData = fastGift.distinctUntilChanged()

    /**
     * Whether the gift list has been loaded
     */
    private val isGiftListLoaded = MutableLiveData<Event<Boolean>>()
    val isGiftListLoadedData: LiveData<Event<Boolean>> = isGiftListLoaded

    private val alertDialog = MutableLiveData<AlertDialogBundle>()
    val alertDialogData: LiveData<AlertDialogBundle> = alertDialog

    private val needAuth = MutableLiveData<Boolean>()
    val needAuthLiveData: LiveData<Boolean> = needAuth

    /**
     * User object fetched once at construction. The level, VIP and uid checks read this object,
     * while showTipOnce2 asks UserDao again.
     */
    private val user: User = UserDao.getUser()

    private val showRechargeGiftFlag = MutableLiveData<Boolean>()
    val showRechargeGiftFlagData: LiveData<Boolean> = showRechargeGiftFlag

    private val showGiftId = MutableLiveData<Int>()
    val showGiftIdData: LiveData<Int> = showGiftId

    private val showSpecialGift = MutableLiveData<Boolean>()
    val showSpecialGiftData: LiveData<Boolean> = showSpecialGift

    private val gameProp = MutableLiveData<StoreGamePropInfo?>()
    val gameProptData: LiveData<StoreGamePropInfo?> = gameProp

    private val openSeal = MutableLiveData<Boolean>()
    val openSealData: LiveData<Boolean> = openSeal

    private val showLinkUrl = MutableLiveData<String?>()
    val showLinkUrlData: LiveData<String?> = showLinkUrl

    private val showGiftInfo = MutableLiveData<GiftInfo>()
    val showGiftInfoData: LiveData<GiftInfo> = showGiftInfo

    private val superNova = MutableLiveData<Boolean>()
    val superNovaData: LiveData<Boolean> = superNova

    private val storeList = MutableLiveData<ArrayList<GiftItemInfo>>()
    val storeListData: LiveData<ArrayList<GiftItemInfo>> = storeList

    private val giftLoading = MutableLiveData<Boolean>()
    val giftLoadingData: LiveData<Boolean> = giftLoading

    private val storeUpdated = MutableLiveData<Boolean>()
    val storeUpdatedData: LiveData<Boolean> = storeUpdated

    private val tipGiftLiveData = MutableLiveData<Event<Boolean>>()
    val tipGiftData: LiveData<Event<Boolean>> = tipGiftLiveData

    private val tipDelegateLiveData = MutableLiveData<Event<Boolean>>()
    val tipDelegateData: LiveData<Event<Boolean>> = tipDelegateLiveData

    private val storeFlag = MutableLiveData<Boolean>()
    val storeFlagData: LiveData<Boolean> = storeFlag

    private val sendGiftLive = MutableLiveData<SendGiftBundle>()
    val sendGiftData: LiveData<SendGiftBundle> = sendGiftLive
    // endregion

    // region Annual timer
    val annualPropTime = MutableLiveData<Long>()
    val annualPropTimeData: LiveData<Long> = annualPropTime

    private val annualPropSuccessTip = MutableLiveData<Boolean>()
    val annualPropSuccessTipData: LiveData<Boolean> = annualPropSuccessTip
    // endregion

    // region God wealth timer
    val godWealthTime = MutableLiveData<Long>()
    val godWealthTimeData: LiveData<Long> = godWealthTime

    private val godWealthSuccessTip = MutableLiveData<Boolean>()
    val godWealthSuccessTipData: LiveData<Boolean> = godWealthSuccessTip
    // endregion

    // region Historical send gift quantity/times
    private val sendNum = MutableLiveData(DEFAULT_SEND_NUM)
    val sendNumData: LiveData<Int> = sendNum

    private val sendTimes = MutableLiveData(DEFAULT_SEND_TIMES)
    val sendTimesData: LiveData<Int> = sendTimes
    // endregion

    // region Gift count
    private val customSendGiftNumLive = MutableLiveData<CustomSendGiftNum?>()
    val customSendGiftNumData: LiveData<CustomSendGiftNum?> = customSendGiftNumLive
    // endregion

    // region Quick mode
    private val quickMode = MutableLiveData<Boolean>()
    val quickModeData = quickMode.distinctUntilChanged()

    private val isQuickTip = MutableLiveData<Event<Boolean>>()
    val isQuickTipData: LiveData<Event<Boolean>> = isQuickTip
    // endregion

    private val hasRecharged = MutableLiveData<Boolean>()
    val hasRechargedLiveData: LiveData<Boolean> = hasRecharged

    /**
     * Writes the selection flag into the source the selected gift came from. For store gifts it
     * maps to a new list with copied items, so distinctUntilChanged sees a change. For catalog
     * gifts it sets the flag on the object inside the existing map.
     */
    fun updateSelectedGiftState(selected: Boolean) {
        val gift = getSelectedGift() ?: return

        if (gift.isStore()) {
            storeGifts.value = storeGifts.value?.map {
                if (it.giftId == gift.giftInfo.giftId) {
                    it.copy(isSelected = selected)
                } else {
                    it
                }
            }
        } else {
            // With no catalog loaded there is nothing to flag.
            val giftMap = allGifts.value ?: return
            val gifts = giftMap[gift.categoryIndex]
            if (gifts != null) {
                // Converts the global page index with getIndexInList before indexing this tab's
                // page list. position indexes within that page.
                gifts[giftMap.getIndexInList(gift.pageIndex)][gift.position].isSelected = selected
            }
            // Posting the same map instance again is what notifies observers, because the change
            // was made inside it.
            allGifts.value = giftMap
        }
    }

    /**
     * @param duration Annual timer duration(s)
     */
    fun updateAnnualExtraPropTimer(duration: Long, showSuccessTip: Boolean = false) {
        // Cancels any running countdown first, so two timers never write annualPropTime at once.
        stopAnnualTimer()

        @Suppress("NAME_SHADOWING")
        val duration = duration * 1000
        // Converts seconds to milliseconds. Zero or a negative value publishes 0 and starts no
        // timer: 0 s gives 0 at once, while 90 s gives a 90000 ms countdown that ticks every
        // second.
        if (duration <= 0) {
            annualPropTime.value = 0L
            return
        }

        annualTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Publishes whole seconds, truncated, so 89500 ms remaining shows as 89.
                annualPropTime.value = millisUntilFinished / 1000
            }

            override fun onFinish() {
                annualPropTime.value = 0L
            }
        }.run { start() }
        // Sets the tip flag right after the timer starts. It stays true until
        // hideAnnualPropSuccessTip.
        if (showSuccessTip) annualPropSuccessTip.value = true
    }

    /**
     * Wraps the bundle's host id and nick in a GiftUserInfo with true as its third argument, then
     * routes it through addRecentReceiver, so the host also becomes the selected receiver.
     */
    fun addReceiverFromBundle(bundle: GiftDialogBundle) {
        addRecentReceiver(GiftUserInfo(bundle.hostId, bundle.hostNick, true))
    }

    /**
     * Always selects the receiver, then keeps recentReceivers at no more than 6 distinct entries
     * by dropping the oldest. Example: with 6 stored, a new seventh receiver removes index 0
     * before it is appended.
     */
    fun addRecentReceiver(info: GiftUserInfo) {
        setReceiver(info)
        if (!recentReceivers.contains(info)) {
            if (recentReceivers.size == 6) {
                recentReceivers.removeAt(0)
            }
            recentReceivers.add(info)
        }
    }

    /**
     * Parses the typed text into the pending custom value. Empty or non-numeric text becomes 0,
     * which confirmCustomSendNum ignores. Nothing is stored unless showCustomSendNum created a
     * pending value first, because copy on null yields null.
     */
    fun setinputSendNum(editable: Editable?) {
        if (editable != null) {
            var customNum = 0
            try {
                customNum = editable.toString().toInt()
            } catch (e: Exception) {
                // Ignored
            }

            customSendGiftNum =
                customSendGiftNum?.copy(num = customNum)
        }
    }

    fun stopAnnualTimer() {
        annualTimer?.cancel()
        annualTimer = null
    }

    fun stopGodWealthTimer() {
        godWealthTimer?.cancel()
        godWealthTimer = null
    }

    fun setSendNum(gift: Int) {
        sendNum.value = gift
    }

    fun setSendTimes(times: Int) {
        sendTimes.value = times
    }

    fun isLoggedIn() = UserDao.isLogin()

    /**
     * Subtracts the sent count from the store gift with this id. A result of zero or below removes
     * every entry with that id; otherwise matching entries are replaced by copies with the new
     * count. Examples: storeNum 5 minus 2 gives 3, and storeNum 2 minus 2 removes the gift. An
     * unknown id leaves the list untouched.
     */
    private fun updateGiftStore(giftId: Int, selectStoreNum: Int) {
        val gifts = storeGifts.value ?: return
        val indexInList = gifts.indexOfFirst { it.giftId == giftId }
        if (indexInList != -1) {
            val newStoreNum = gifts[indexInList].storeNum - selectStoreNum
            storeGifts.value = if (newStoreNum <= 0) {
                gifts.filter { it.giftId != giftId }
            } else {
                gifts.map {
                    if (it.giftId == giftId) {
                        it.copy(storeNum = newStoreNum)
                    } else {
                        it
                    }
                }
            }
        }
    }

    /**
     * Adds one to a store gift already in the list, taking the base count from the first match. It
     * never creates an entry for an absent id.
     */
    fun increaseFreeGiftNum(giftId: Int) {
        Timber.d("increaseFreeGiftNum: $giftId")
        val gifts = storeGifts.value ?: return
        val indexInList = gifts.indexOfFirst { it.giftId == giftId }
        if (indexInList != -1) {
            val newStoreNum = gifts[indexInList].storeNum + 1
            Timber.d("storeNum: $newStoreNum")
            storeGifts.value = gifts.map {
                if (it.giftId == giftId) {
                    it.copy(storeNum = newStoreNum)
                } else {
                    it
                }
            }
        }
    }

    /**
     * Writes into the stored bundle object and does nothing before onGiftDialogArgs.
     */
    fun setDialogTreasureIndex(ranges: Int) {
        giftDialogBundle?.treasureIndex = ranges
    }

    /**
     * Stays true until toggleQuickMode has shown the tip once and saved the quickTip preference.
     */
    val isQuickModeTipNeeded get() = !Preferences.getBoolean2("quickTip")

    /**
     * Request the gift list, and initialize it.
     */
    fun initNotStoreCategory(bundle: GiftDialogBundle) {
        // Runs in viewModelScope, so it is cancelled with the ViewModel. The default hot gift is
        // chosen before allGifts is posted, so the first map observers receive already has the
        // isSelected flag set.
        viewModelScope.launch {
            val giftList = queryGiftList()
            val hashMap = GiftMapper.groupGifts(giftList, bundle, user)
            selectDefaultHotGift(hashMap)
            allGifts.value = hashMap
        }
    }

    /**
     * Posts the tip at most once per calendar day, and only when getVip2() is below 4. The saved
     * wood_time timestamp is what DateUtils.isToday compares against.
     */
    private fun showTipOnce() {
        if (!DateUtils.isToday(SPUtil.getDefault().getLong("wood_time")) && UserDao.getVip2() < 4) {
            tipGiftLiveData.value = Event(true)
            SPUtil.getDefault().putValue("wood_time", System.currentTimeMillis())
        }
    }

    /**
     * True when user.hasRecharged is 0 or the recharge_gift preference is set. onSendGiftClick
     * later forces it to false on a normal send.
     */
    fun updateRechargeGiftFlag() {
        showRechargeGiftFlag.value = user.hasRecharged == 0 || SPUtil.getDefault()
            .getBoolean("recharge_gift")
    }

    /**
     * Posts the delegate tip once, guarded by the wood_delegate preference, for users whose
     * is2WeekUser is 1.
     */
    private fun showTipOnce2() {
        if (UserDao.getUser().is2WeekUser == 1 && !SPUtil.getDefault().getBoolean("wood_delegate")) {
            tipDelegateLiveData.value = Event(true)
            SPUtil.getDefault().putValue("wood_delegate", true)
        }
    }

    /**
     * Select gift 1106 in the hot tab if present, otherwise the first hot gift.
     */
    private fun selectDefaultHotGift(hashMap: HashMap<Int, List<List<GiftInfo>>>) {
        // Flattens all hot-tab pages into one list. A missing or empty hot tab leaves no default
        // selection at all.
        val hotGiftList = hashMap[GiftTab.HOT.index]?.flatten() ?: return
        if (hotGiftList.isEmpty()) return

        // Despite its name, indexInPage is the position of gift 1106 in the flattened list of all
        // hot pages, or -1 when absent.
        val indexInPage = hotGiftList.indexOfFirst { gift -> gift.giftId == 1106 }
        val firstIndex = hashMap.getFirstIndexOfKey(GiftTab.HOT.index)
        // Page and position treat each page as 8 gifts: flattened index 10 gives position 2 on
        // page firstIndex + 1. The fallback takes index 0 on the first hot page.
        val finalSelectedGift = if (indexInPage == -1) {
            hotGiftList[0].isSelected = true
            SelectedGift(
                giftInfo = hotGiftList[0],
                defaultSelected = true,
                position = 0,
                pageIndex = firstIndex,
                categoryIndex = GiftTab.HOT.index
            )
        } else {
            hotGiftList[indexInPage].isSelected = true
            SelectedGift(
                giftInfo = hotGiftList[indexInPage],
                defaultSelected = true,
                position = indexInPage % 8,
                pageIndex = firstIndex + indexInPage / 8,
                categoryIndex = GiftTab.HOT.index
            )
        }
        // Sets the selection, the fast gift and pageIndex together, so the dialog opens on the
        // page that holds the default gift.
        selectedGift.value = finalSelectedGift
        fastGift.value = FastGift(finalSelectedGift.giftInfo)
        pageIndex = finalSelectedGift.pageIndex
    }

    /**
     * Restores the quickMode preference that toggleQuickMode saves.
     */
    private fun loadQuickMode() {
        quickMode.value = Preferences.getBoolean2("quickMode")
    }

    /**
     * Needs the bundle for the secret key. Result 1 shows a toast chosen by gift count and clears
     * lootStorage. Result -9 shows a not-reachable message built with rich level name 6. Any other
     * result, including a null response, does nothing. A null data body returns before lootStorage
     * is cleared.
     */
    fun collectLootStorage() {
        if (giftDialogBundle == null) return

        viewModelScope.launch {
            val response = lootRepository.collectLootStorage(
                user.uid,
                getGiftDialogBundle()!!.userSecretKey
            )
            when (response?.result) {
                1 -> {
                    val data = response?.data ?: return@launch
                    if (data.giftCount > 0) {
                        ToastUtil.showShortResource(R.string.imi_loot_gift_receive_ok)
                        // Drops the current selection and reloads the store so collected gifts
                        // appear.
                        resetSelectionAndRefreshStore()
                    } else {
                        ToastUtil.showShortResource(R.string.imi_loot_gift_receive_none)
                    }
                    if (lootStorage.value != null) {
                        lootStorage.value = null
                    }
                }

                -9 -> {
                    _toast.value = UiText.StringResource(
                        R.string.imi_loot_gift_receive_not_reachable,
                        UserLevelUtils.getRichLevelName(6)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Defaults to false until loadQuickMode has run.
     */
    fun isQuickMode() = quickMode.value ?: false

    /**
     * Falls back to a count of 1 when no fast gift exists.
     */
    fun getFastGiftNum() = fastGiftData.value?.num ?: 1

    val fastGiftTimes get() = fastGiftData.value?.time ?: 1

    fun markBundleFlag() {
        giftDialogBundle?.flag = true
    }

    fun getSendNum() = sendNum.value ?: DEFAULT_SEND_NUM

    /**
     * pageIndex is the global page index over every tab's pages in map order. Clicking the same
     * gift on the same page keeps num and times. Any other click unflags the previous gift and
     * resets the counts to 1. In quick mode the click sends at once instead of flagging the item.
     */
    fun clickGift(pageIndex: Int, position: Int) {
        val hashMap = allGiftsData2.value ?: return
        // Indexing throws when pageIndex or position falls outside the combined data.
        val clickedGift = hashMap.values.flatten()[pageIndex][position]
        val lastSelectedGift = getSelectedGift()
        Timber.d("click gift [$clickedGift] at page $pageIndex, position $position\n last gift: $lastSelectedGift")

        if (lastSelectedGift == null ||
            pageIndex != lastSelectedGift.pageIndex ||
            clickedGift.giftId != lastSelectedGift.giftInfo.giftId
        ) {
            // Unselect last gift
            if (lastSelectedGift != null) {
                // Must run before selectedGift is overwritten, because updateSelectedGiftState
                // reads the current selection to find which item to unflag.
                updateSelectedGiftState(false)
            }
            resetSendCount()
        }
        // Select gift by click event
        selectedGift.value = SelectedGift(
            giftInfo = clickedGift,
            defaultSelected = false,
            position = position,
            pageIndex = pageIndex,
            categoryIndex = hashMap.getKeyByIndex(pageIndex)
        )
        if (isQuickMode()) {
            onSendGiftClick()
        } else {
            // Select gift at ui
            updateSelectedGiftState(true)
        }
    }

    fun getSendTimes() = sendTimes.value ?: DEFAULT_SEND_TIMES

    /**
     * Applies a positive pending value to num or to times, depending on the pending type. A value
     * of 0, from no input or unparsable input, leaves the counts unchanged. The pending value is
     * cleared in every case.
     */
    fun confirmCustomSendNum() {
        customSendGiftNum?.let {
            val num = it.num
            if (num > 0) {
                when (it.type) {
                    SendGiftNumType.SEND_NUM -> sendNum.value = num
                    SendGiftNumType.SEND_TIME -> sendTimes.value = num
                }
            }
        }
        resetCustomSendGiftNum()
    }

    /**
     * Starts a pending value of 0 for the given type and publishes it to the view.
     */
    fun showCustomSendNum(type: SendGiftNumType) {
        val num = CustomSendGiftNum(type, 0)
        customSendGiftNum = num
        customSendGiftNumLive.value = num
    }

    /**
     * Sends request code 2365 with the room id and randomX. Any server message is shown as a
     * toast, and only result 1 clears the selection and reloads the store. Returns early before
     * onGiftDialogArgs has run.
     */
    fun exchangeSpriteProp(randomX: Int) {
        val bundle = giftDialogBundle ?: return
        val map = Mobile.roomTypeRequest(bundle.roomId, randomX)
        viewModelScope.launch {
            val response = simpleResultUseCase.doRequest(2365, map!!)
            ifSuccess(response) { success ->
                ToastUtil.showShortIfNotEmpty(success.data.adaptedMessage())
                if (success.data.result == 1) {
                    resetSelectionAndRefreshStore()
                }
            }
        }
    }

    /**
     * Builds the web view bundle only when the dialog bundle exists, but hasRecharged always
     * follows the card's showBanner.
     */
    fun onWeekCardLoaded(weekCard: WeekCard) {
        giftDialogBundle?.let {
            weekCardWebViewBundle = with(WeekCardMapper) { weekCard.toWebViewBundle(it.roomId) }
        }

        hasRecharged.value = weekCard.showBanner
    }

    /**
     * Returns 0 when no fast gift exists.
     */
    val fastGiftId: Int
        get() {
            return fastGiftData.value?.giftInfo?.giftId ?: 0
        }

    /**
     * Searches the catalog map only, not the store list. The page counter advances after each
     * non-matching page across tabs, so it ends up as the global page index of the match. Example:
     * a match on the first page of the second tab, after a first tab with 2 pages, gives page 2.
     * The match is selected without flagging the item or resetting counts, and an id found nowhere
     * leaves the selection as it was.
     */
    fun selectGiftById(giftId: Int) {
        val giftMap = allGiftsData.value ?: return
        var page = 0
        for ((key, pages) in giftMap) {
            for (gifts in pages) {
                val index = gifts.indexOfFirst { it.giftId == giftId }
                if (index != -1) {
                    selectedGift.value = SelectedGift(gifts[index], false, true, index, page, key)
                    return
                }
                page++
            }
        }
    }

    /**
     * Entering quick mode unflags the selected gift and leaving it flags the gift again, matching
     * clickGift, which sends in quick mode instead of flagging.
     */
    fun onQuickModeChanged(isQuickMode: Boolean) {
        Timber.d("onQuickModeChanged: $isQuickMode")
        updateSelectedGiftState(!isQuickMode)
    }

    /**
     * Only a normal send hides the recharge gift flag; quick send and all-send leave it as it is.
     */
    fun onSendGiftClick(isQuickGift: Boolean = false, isAllSend: Boolean = false) {
        if (!isQuickGift && !isAllSend) {
            showRechargeGiftFlag.value = false
        }
        sendGift(isQuickGift, isAllSend)
    }

    fun resetSelectionAndRefreshStore() {
        clearSelectedGift()
        refreshGiftStore()
    }

    /**
     * Opens one treasure by id and publishes the returned items as GiftItemInfo. It then clears
     * the selection and reloads the store. Returns early without a bundle.
     */
    fun openTreasure(treasureId: Int) {
        if (giftDialogBundle == null) return

        val map = Mobile.treasureRequest(user.uid, treasureId, giftDialogBundle!!.roomId)
        viewModelScope.launch {
            val response = executeRequest { openTreasureResult(map) }
            ifSuccess(response) { success ->
                storeList.value = ArrayList(success.data.list.map { with(GiftStoreMapper) { it.toGiftItemInfo() } })
                resetSelectionAndRefreshStore()
            }
        }
    }

    /**
     * Batch form for several treasure ids. The nested lists in the response are flattened into one
     * item list. Reads the bundle's roomId with !!.
     */
    fun openTreasureList(ids: List<Int>) {
        viewModelScope.launch {
            val result = requestTreasureList(ids, getGiftDialogBundle()!!.roomId)
            ifSuccess(result) { response ->
                val list = response.data.allList.flatten().map { with(GiftStoreMapper) { it.toGiftItemInfo() } }
                storeList.value = ArrayList(list)
                resetSelectionAndRefreshStore()
            }
        }
    }

    /**
     * Returns true when the send must stop, after posting the reason. Checks run in this order and
     * the first failure wins: rich level, VIP level, receiver authentication for isGiftCategory12
     * gifts, guard level against the bundle's daemonType, then isInBonusSet gifts on an unverified
     * bundle. Gifts matched by isGift1934To1942 reset the send counts even when every check
     * passes.
     */
    fun checkGiftRequirements(giftInfo: GiftInfo): Boolean {
        if (user.richLevel < giftInfo.richLevel) {
            alertDialog.value = AlertDialogBundle(
                UiText.DynamicString(
                    "您的财富等级需要达到${UserLevelUtils.getRichLevelName(giftInfo.richLevel)}, 才可以使用本礼物哦。"
                ),
                R.string.imi_positive_btn_text_known
            )
            return true
        }

        if (user.vip < giftInfo.vipLevel) {
            alertDialog.value = AlertDialogBundle(
                UiText.DynamicString(
                    "您的VIP等级需要达到VIP${giftInfo.vipLevel}, 才可以使用本礼物哦。"
                ),
                R.string.imi_positive_btn_text_known
            )
            return true
        }

        // getReceiver()!! needs a receiver, which onGiftDialogArgs provides through the host.
        if (giftInfo.isGiftCategory12() && !getReceiver()!!.isAuthenticated) {
            alertDialog.value = AlertDialogBundle(
                UiText.StringResource(R.string.imi_gift_super_nova),
                R.string.imi_positive_btn_text_known
            )
            return true
        }

        // A daemonLevel above daemonType that is neither 2 nor 3 still blocks the send, but posts
        // no alert. Example: daemonType 1 with daemonLevel 3 shows the gold alert.
        if (giftDialogBundle!!.daemonType < giftInfo.daemonLevel) {
            if (giftInfo.daemonLevel == 2) {
                alertDialog.value = AlertDialogBundle(
                    UiText.StringResource(R.string.imi_gift_guard_need_silver),
                    R.string.imi_positive_btn_text_known
                )
            } else if (giftInfo.daemonLevel == 3) {
                alertDialog.value = AlertDialogBundle(
                    UiText.StringResource(R.string.imi_gift_guard_need_gold),
                    R.string.imi_positive_btn_text_known
                )
            }
            return true
        }

        if (isGift1934To1942(giftInfo.giftId)) {
            resetSendCount()
        }
        if (isInBonusSet(giftInfo.giftId) && !giftDialogBundle!!.isVerified) {
            needAuth.value = true
            return true
        }

        return false
    }

    /**
     * Routes store gifts that need their own handling; true means this method has taken over the
     * send. Zero stock stops first. The remaining kinds are checked in order and the first match
     * wins.
     */
    fun handleSpecialGift(giftInfo: GiftInfo): Boolean {
        if (giftInfo.storeNum <= 0) {
            ToastUtil.showShortResource(R.string.imi_toast_gift_zero)
            return true
        }

        val giftId = giftInfo.giftId

        if (giftInfo.isTreasureStore()) {
            // A count of 1 opens that treasure directly; a larger count opens every id in
            // treasureIdList.
            if (giftInfo.storeNum == 1) {
                openTreasure(giftInfo.treasureId)
            } else {
                openTreasureList(giftInfo.treasureIdList)
            }
            return true
        }
        if (giftInfo.isPackageStore()) {
            // VIP below 5 gets a limit alert; otherwise the gift id is published for the view.
            if (user.vip < 5) {
                alertDialog.value = AlertDialogBundle(
                    UiText.StringResource(R.string.imi_good_num_limit)
                )
            } else {
                showGiftId.value = giftId
            }
            return true
        }
        // Ids 1934 through 1941 publish the special gift flag.
        if (giftId in 1934..1941) {
            showSpecialGift.value = true
            return true
        }
        if (giftInfo.gamePropInfo != null) {
            gameProp.value = giftInfo.gamePropInfo
            return true
        }
        if (giftInfo.isBackpackUsable()) {
            alertDialog.value = AlertDialogBundle(
                UiText.StringResource(R.string.imi_gift_computer_only),
                R.string.imi_positive_btn_text_known
            )
            return true
        }
        if (giftInfo.isUseType4Gift()) {
            alertDialog.value = AlertDialogBundle(
                UiText.StringResource(R.string.imi_seal_message),
                R.string.imi_positive_btn_text_known
            ) { _, _ ->
                openSeal.value = true
            }
            return true
        }
        if (giftInfo.isUseType13Gift()) {
            alertDialog.value = AlertDialogBundle(
                UiText.StringResource(R.string.imi_flyscreen_message),
                R.string.imi_positive_btn_text_known
            )
            return true
        }
        // A use-type-5 gift with an authenticated receiver, and a use-type-10 gift after its link
        // is published, both fall through to false, so the normal send goes on.
        if (giftInfo.isUseType5Gift()) {
            if (!getReceiver()!!.isAuthenticated) {
                alertDialog.value = AlertDialogBundle(
                    UiText.StringResource(R.string.imi_gift_super_nova),
                    R.string.imi_positive_btn_text_known
                )
                return true
            }
        } else if (giftInfo.isUseType10()) {
            showLinkUrl.value = giftInfo.linkUrl
        } else if (giftInfo.isUseType11()) {
            showGiftInfo.value = giftInfo
            return true
        } else if (giftInfo.isUseType9()) {
            superNova.value = true
            return true
        }
        return false
    }

    /**
     * The callback posts the loaded event; when it fires is decided inside GiftListUseCase.
     */
    private suspend fun queryGiftList(): List<Gift> {
        return giftListUseCase.queryGiftList {
            isGiftListLoaded.value = Event(true)
        }
    }

    /**
     * Starts the list with the optional given gift, then appends the server store items when the
     * result succeeds with code 200, which also updates balances and raises storeFlag. On failure
     * the list holds only the given gift, or nothing, and refreshGiftStore still replaces
     * storeGifts with it.
     */
    private suspend fun queryGiftStore(selectedGiftInfo: GiftInfo? = null): ArrayList<GiftInfo> {
        val giftStore = requestGiftStore()
        val packageAndKeyList = ArrayList<GiftInfo>().apply {
            // Put the given gift first
            selectedGiftInfo?.let { add(it) }
        }
        if (giftStore is HttpResult.Success && giftStore.data.code == 200) {
            balanceRepository.setBalances(giftStore.data.amount, giftStore.data.conchAmount)
            storeFlag.value = true
            packageAndKeyList += with(GiftStoreMapper) { giftStore.data.data.toGiftInfoList() }
            // Flags the current store selection again in the fresh list so the highlight survives
            // a reload. find marks only the first item with that id.
            getSelectedGift()?.let { selectedGift ->
                if (selectedGift.isStore()) {
                    packageAndKeyList.find { it.giftId == selectedGift.giftInfo.giftId }?.isSelected = true
                }
            }
        }

        // While store_point is unset, store_package records whether any isGiftCategory6 gift is in
        // the list.
        SPUtil.getDefault().run {
            if (!getBoolean("store_point")) {
                putValue("store_package", packageAndKeyList.find { it.isGiftCategory6() } != null)
            }
        }

        return packageAndKeyList
    }

    /**
     * Skipped when the repository reports loot unavailable for this uid. Otherwise the fetched
     * JSON, possibly null, replaces lootStorage.
     */
    fun queryLootStorage(userSecretKey: String) {
        if (!lootRepository.isLootAvailable(user.uid)) return

        viewModelScope.launch {
            lootStorage.value = lootRepository.fetchLootInfo(user.uid, userSecretKey)
        }
    }

    /**
     * Replaces storeGifts with a fresh query. No gift is passed, so the list holds only server
     * items.
     */
    fun refreshGiftStore() {
        viewModelScope.launch {
            storeGifts.value = queryGiftStore()
        }
    }

    /**
     * Calls the package endpoint with UserDao.getUidOrNegative() and the gift id. On code 200 it
     * shows a toast, updates balances, replaces the store list with the response and clears the
     * selection. Any other result does nothing.
     */
    fun reqCyveNix(giftId: Int) {
        val map = Mobile.packageUserRequest(UserDao.getUidOrNegative(), giftId)
        viewModelScope.launch {
            val giftStore = withResponseDispatcher { reqCyveNixResult(map) }
            if (giftStore is HttpResult.Success && giftStore.data.code == 200) {
                ToastUtil.showShortResource(R.string.imi_toast_cyvenix_put)
                balanceRepository.setBalances(giftStore.data.amount, giftStore.data.conchAmount)
                storeFlag.value = true
                storeGifts.value = with(GiftStoreMapper) { giftStore.data.data.toGiftInfoList() }
                clearSelectedGift()
            }
        }
    }

    /**
     * Runs the store request through withResponseDispatcher and returns the HttpResult as it came
     * back.
     */
    private suspend fun requestGiftStore(): HttpResult<NetworkGiftStoreWrapper> = withResponseDispatcher {
        requestGiftStoreResult()
    }

    /**
     * Restarts the god wealth countdown from the server value, or 0 when absent, with the success
     * tip. A value of 0 stops the timer and starts nothing.
     */
    private fun requestGodWealthInfo() {
        val map = Mobile.uidRequest(user.uid)
        viewModelScope.launch {
            val response = executeRequest { godWealthInfoResult(map) }
            ifSuccess(response) { success ->
                startGodWealthTimer(success.data.userGodWealth ?: 0L, true)
            }
        }
    }

    /**
     * The timers are not tied to viewModelScope, so they are cancelled here to stop ticks into
     * LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        stopAnnualTimer()
        stopGodWealthTimer()
    }

    /**
     * Builds the send request from the bundle plus the dialog's uid and roomId, using an empty
     * password when none is given. giftDialogBundle must already be set.
     */
    fun requestSendGift(bundle: SendGiftBundle) {
        Timber.d("bundle: $bundle")
        val giftId = bundle.giftId
        val map = Mobile.giftSendDetailRequest(
            giftDialogBundle!!.uid,
            giftDialogBundle!!.roomId,
            giftId,
            bundle.receiverUid,
            1,
            bundle.giftNum,
            1,
            bundle.store,
            bundle.lianSong,
            bundle.lianSongTime,
            bundle.password ?: "",
            bundle.time
        )
        viewModelScope.launch {
            // giftLoading brackets the suspend call, so it reads true while sendGiftAndHandle
            // runs.
            giftLoading.value = true
            sendGiftAndHandle(giftId, this@RoomGiftViewModel, bundle, map)
            giftLoading.value = false
        }
    }

    // What the send body (sendGiftAndHandle) reads and calls.
    private val giftSent = MutableLiveData<Boolean>()
    /**
     * These accessors give sendGiftAndHandle the LiveData and helpers it updates after a send,
     * such as the store count decrement, the god wealth refresh and the tip checks, while the
     * members they wrap stay private.
     */
    fun getGiftSentLiveOf() = giftSent
    fun getBalanceRepositoryOf() = balanceRepository
    fun getStoreFlagLiveOf() = storeFlag
    fun getStoreUpdatedLiveOf() = storeUpdated
    fun updateStoreGiftCountFor(giftId: Int, num: Int) = updateGiftStore(giftId, num)
    fun requestGodWealthInfoFor() = requestGodWealthInfo()
    fun checkWoodTipFor() = showTipOnce()
    fun checkWoodDelegateFor() = showTipOnce2()

    /**
     * Joins the ids with commas, so [3, 7] is sent as "3,7".
     */
    private suspend fun requestTreasureList(ids: List<Int>, roomId: String): HttpResult<NetworkOpenTreasureList> {
        val map = hashMapOf<String, Any>(
            "userId" to user.uid,
            "ids" to ids.joinToString(","),
            "roomId" to roomId
        )
        return dispatchRequest { requestTreasureList(map) }
    }

    /**
     * Clears the pending value and publishes null to its observers.
     */
    fun resetCustomSendGiftNum() {
        customSendGiftNum = null
        customSendGiftNumLive.value = null
    }

    fun resetSendCount() {
        sendNum.value = DEFAULT_SEND_NUM
        sendTimes.value = DEFAULT_SEND_TIMES
    }

    /**
     * Needs a selection even for quick send and all-send, which then use the fast gift with its
     * saved num and times. Requirement checks run first. Gifts in GiftIdExt's 1700 range are only
     * published as a bundle for the view. Special store gifts not matched by isGift1969 may be
     * taken over by handleSpecialGift, and the rest are sent.
     */
    fun sendGift(isQuickGift: Boolean = false, isAllSend: Boolean = false) {
        val selectedGiftV: SelectedGift? = selectedGift.value
        if (selectedGiftV == null) {
            ToastUtil.showShortResource(R.string.imi_const_tip_choosegiftFirst)
            return
        }

        val isFastSend = isQuickGift || isAllSend
        val giftInfo = if (isFastSend) {
            fastGiftData.value?.giftInfo
        } else {
            selectedGiftV.giftInfo
        }

        giftInfo ?: return

        val (num, times) = if (isFastSend) {
            getFastGiftNum() to fastGiftTimes
        } else {
            getSendNum() to getSendTimes()
        }

        if (checkGiftRequirements(giftInfo)) return

        // A receiver must exist, and addReceiverFromBundle supplies one after onGiftDialogArgs.
        val selectedReceiver = getReceiver()!!

        if (GiftIdExt.isGiftIdInRange1700(giftInfo.giftId)) {
            sendGiftLive.value = SendGiftBundle(
                giftInfo.giftId,
                selectedReceiver.userId,
                num,
                giftInfo.isSpecialGift().booleanToInt(),
                false,
                times,
                0,
                1,
                isFastSend
            )
            return
        }

        if (giftInfo.isSpecialGift() &&
            !isGift1969(giftInfo.giftId) &&
            handleSpecialGift(giftInfo)
        ) return

        // Example values: all-send gives gType 3, an all-send flag of 1 and store true. Quick send
        // gives 1, 0 and true. A normal send gives 1, 0 and false.
        val gType = if (isAllSend) 3 else 1

        val lianSong = giftInfo.isSpecialGift().booleanToInt()
        val store = isQuickGift || isAllSend
        val isAllSnedV = if (isAllSend) 1 else 0

        SendGiftBundle(
            giftInfo.giftId,
            selectedReceiver.userId,
            num,
            lianSong,
            isAllSend,
            times,
            isAllSnedV,
            gType,
            store
        ).also {
            // Only a real send reaches here and updates fastGift, so the next quick send repeats
            // this gift with the same num and times.
            fastGift.value = FastGift(giftInfo, num, times)
            requestSendGift(it)
        }
    }

    fun hideGodWealthSuccessTip() {
        godWealthSuccessTip.value = false
    }

    fun hideAnnualPropSuccessTip() {
        annualPropSuccessTip.value = false
    }

    /**
     * @param duration God wealth timer duration(s)
     */
    fun startGodWealthTimer(duration: Long, showSuccessTip: Boolean = false) {
        // Follows the annual timer pattern, except that a non-positive duration leaves
        // godWealthTime at its last value instead of publishing 0.
        stopGodWealthTimer()

        @Suppress("NAME_SHADOWING")
        val duration = duration * 1000
        if (duration <= 0) {
            return
        }

        godWealthTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                godWealthTime.value = millisUntilFinished / 1000
            }

            override fun onFinish() {
                godWealthTime.value = 0L
            }
        }.run { start() }
        if (showSuccessTip) godWealthSuccessTip.value = true
    }

    /**
     * The first attempt to turn quick mode on only shows the tip and saves quickTip, so a second
     * toggle is needed to enable it. Turning it off never shows the tip. The new state is saved
     * before it is published.
     */
    fun toggleQuickMode() {
        val isQuickMode = isQuickMode()
        val newQuickModeState = !isQuickMode
        if (!isQuickMode && isQuickModeTipNeeded) {
            // Show the tip dialog
            isQuickTip.value = Event(true)
            // Never show the tip dialog anymore
            Preferences.putBoolean("quickTip", true)
            // Do not change the state
            return
        }
        Preferences.putBoolean("quickMode", newQuickModeState)
        quickMode.value = newQuickModeState
        // The toast follows the previous state: going from off to on shows the start toast.
        if (!isQuickMode) {
            ToastUtil.showShortResource(R.string.imi_toast_gift_quick_start)
        } else {
            ToastUtil.showShortResource(R.string.imi_toast_gift_quick_close)
        }
    }

    /**
     * These defaults are restored by resetSendCount and used as fallbacks when the count LiveData
     * are null.
     */
    companion object {
        /**
         * Default gift count to send
         */
        const val DEFAULT_SEND_NUM = 1

        /**
         * Default gift times to send
         */
        const val DEFAULT_SEND_TIMES = 1
    }
}
