package com.welvidor.natives.ivp.mainpage

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetMainTabs
import com.welvidor.ivp.core.api.model.SimpleStatus
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.ivp.core.data.Gift
import com.welvidor.ivp.core.data.dao.FollowMsgDao
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.util.ObjectBox
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.LivePlayer
import com.welvidor.natives.ivp.chatroom.LivePlayerConfig
import com.welvidor.natives.ivp.chatroom.data.CyveNixRepository
import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoTokenMapper
import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoTokenUseCase
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.onAny
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.pay.WXPayStatusManager
import com.welvidor.natives.ivp.common.usecase.MyGiftPackUseCase
import com.welvidor.natives.ivp.gift.GiftListUseCase
import com.welvidor.natives.ivp.mainpage.model.ReturnInfo
import com.welvidor.natives.ivp.mainpage.model.ReturnPrize
import app.maintab.MainTabConfig
import app.maintab.toMainTabConfig
import com.welvidor.natives.ivp.user.BadgeAndCarRepository
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.config.RongConnectionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MainViewModel @Inject constructor(
    private val cyveNixRepository: CyveNixRepository,
    @Suppress("unused") private val badgeAndCarRepository: BadgeAndCarRepository,
    @DefaultPrefs private val sharedPreferences: SharedPreferences,
    private val followMsgDao: FollowMsgDao,
    private val livePlayerConfig: LivePlayerConfig,
    private val zegoTokenUseCase: ZegoTokenUseCase,
    loggedInUserRepository: LoggedInUserRepository,
    private val giftListUseCase: GiftListUseCase,
    val wxPayStatusManager: WXPayStatusManager,
    private val myGiftPackListUseCase: MyGiftPackUseCase,
    val rongIMGlobalManager: RongConnectionManager,
) : ViewModel() {

    private val user = UserDao.getUser()

    val userPrefs = loggedInUserRepository.userPreferencesState.asLiveData()

    val uid = userPrefs.map {
        it.uid
    }.distinctUntilChanged()

    val returnInfo = userPrefs.map {
        val info = it.returnInfo
        if (info.desc.isNullOrEmpty() || info.returnPrizeList.isNullOrEmpty()) {
            return@map null
        }
        val returnInfo = ReturnInfo(info.desc,
            ArrayList(info.returnPrizeList.map { prize ->
                ReturnPrize(
                    desc = prize.desc,
                    type = prize.type,
                )
            })
        )
        // Clearing the stored info makes the flow emit again with empty data, which maps to null,
        // so the dialog data is delivered once per stored value. distinctUntilChanged keeps the
        // repeated nulls from re-emitting.
        viewModelScope.launch {
            loggedInUserRepository.clearReturnInfo()
        }
        returnInfo
    }.distinctUntilChanged()

    val shareHostId = userPrefs.map {
        val shareHostId = it.loggedInInfo.shareHostId
        if (shareHostId.isNullOrEmpty()) {
            return@map ""
        }
        // Same one-shot pattern as returnInfo. After clearing, later emissions map to "" until a
        // new share host id is stored.
        viewModelScope.launch {
            loggedInUserRepository.clearShareHostId()
        }
        shareHostId
    }.distinctUntilChanged()

    private val mutableHasCyveNix = MutableLiveData<Boolean>()
    val hasCyveNix = mutableHasCyveNix as LiveData<Boolean>

    private val mutableTabConfig = MutableLiveData<MainTabConfig>()
    val tabConfig: LiveData<MainTabConfig> = mutableTabConfig

    // A channel, as the VIP greeting below: the main page shows the notice once per query, not again each time it returns to the front.
    private val cyveNixChannel = Channel<Boolean>(Channel.BUFFERED)
    val hasCyveNixState: Flow<Boolean> = cyveNixChannel.receiveAsFlow()

    val tabsLiveDataAlias: LiveData<MainTabConfig>
        get() = tabConfig

    /** Whether the logged-in user is a VIP (a VIP level above 0). */
    val vipState: StateFlow<Boolean> = loggedInUserRepository.userPreferencesState
        .map { it.basicInfo.vipLevel > 0 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The live lists' shared state: whether the logged-in user is an anchor (authenticated). */
    val stateFlow: StateFlow<MainPageState> = loggedInUserRepository.userPreferencesState
        .map { MainPageState(it.basicInfo.auth) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MainPageState(false))

    /**
     * The home tab bar's state: state1 is the share of the top banner in view (0 to 1). Nothing
     * reports a scroll yet, so it stays 0 and the tab bar keeps its background.
     */
    val combinedState = MutableStateFlow(HomeTabState(0f))

    private val vipGreetChannel = Channel<Pair<Boolean, String?>>(Channel.BUFFERED)

    /** Once per main page: (the user is a VIP, the name to greet). */
    val showVipVisitingGreetState: Flow<Pair<Boolean, String?>> = vipGreetChannel.receiveAsFlow()

    /** The IM messages' unread count, shown on the message tab. */
    val unreadCountState = MutableStateFlow(0)

    /** Whether the message page's conversation tab shows its red point: any unread IM message. */
    val redPointFlow: Flow<Boolean> = unreadCountState.map { it > 0 }

    private val mutableZoneChanged = MutableStateFlow(false)
    val zoneChangedState: StateFlow<Boolean> = mutableZoneChanged

    private val toastChannel = Channel<String>(Channel.BUFFERED)
    val toastEvent: Flow<String> = toastChannel.receiveAsFlow()

    private val selectTabChannel = Channel<Int>(Channel.BUFFERED)
    val selectTabEvent: Flow<Int> = selectTabChannel.receiveAsFlow()

    init {
        checkUpdateFollowMsgTime()
        queryGiftList()
        viewModelScope.launch {
            val info = loggedInUserRepository.userPreferencesState.first { it.uid > 0 }.basicInfo
            if (info.vipLevel > 0) {
                vipGreetChannel.send(true to info.nickname.ifEmpty { null })
            }
        }
    }

    /**
     * Syncs what the main page shows from the server: the tab config, the user's new gift packs
     * and the Zego token; [zoneChanged] also reloads the gift list and reports the new zone.
     */
    fun syncMobClientData(zoneChanged: Boolean = false) {
        loadTabConfig()
        val uid = UserDao.userId()
        if (uid > 0) {
            queryCyveNixList(uid)
        }
        queryZegoToken()
        RongCoreClient.getInstance().getTotalUnreadCount(object : IRongCoreCallback.ResultCallback<Int>() {
            override fun onSuccess(count: Int) {
                unreadCountState.value = count
            }

            override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {}
        })
        if (zoneChanged) {
            viewModelScope.launch(Dispatchers.IO) {
                giftListUseCase.queryGiftList()
            }
            mutableZoneChanged.value = true
        }
    }

    private fun queryGiftList() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val box = ObjectBox.boxStore.boxFor(Gift::class.java)
                // The remote gift list is fetched only when the local ObjectBox gift box is empty.
                // The box is read on IO because the check is a blocking query.
                if (box.isEmpty) {
                    giftListUseCase.queryGiftList()
                }
            }
        }
    }

    fun queryCyveNixList(userId: Int) {
        viewModelScope.launch {
            myGiftPackListUseCase.myGiftPackList(userId).onSuccess {
                with((it.data as FoundGiftResponse).result) {
                    // A null or empty result means no new gift package. The repository flag and
                    // the LiveData are kept in step.
                    val hasNewGift = !isNullOrEmpty()
                    cyveNixRepository.hasNew = hasNewGift
                    mutableHasCyveNix.value = hasNewGift
                    cyveNixChannel.trySend(hasNewGift)
                }
            }
        }
    }

    fun requestThirdPartyWXPayResult() {
        // Nothing is queried unless a WeChat recharge is pending.
        val rechargeParams = wxPayStatusManager.getRechargeParams() ?: return
        requestWxPayStatus(UserDao.getUidOrNegative(), rechargeParams.orderId)
    }

    fun requestWxPayStatus(userId: Int, orderId: String) {
        val params = hashMapOf(
            "userId" to userId,
            "orderId" to orderId,
        )

        viewModelScope.launch {
            dispatchResponse {
                NetManager.mobileService.payOrderStatus(
                    header = NetManager.createStampedRequestBody(params)
                )
            }.onSuccess {
                // Only status 1 posts recharge success. Any other status drops the pending order.
                if ((it.data as SimpleStatus).status == 1) {
                    wxPayStatusManager.postRechargeSuccess()
                } else {
                    wxPayStatusManager.clearRechargeParams()
                }
            }.onAny {
                wxPayStatusManager.clearRechargeParams()
            }
        }
    }

    private fun checkUpdateFollowMsgTime() {
        viewModelScope.launch {
            // 5 * 60 * 1000 = 300,000 ms, so the cleanup waits five minutes after the ViewModel is
            // created before touching the database.
            delay(5 * 60 * 1000L)

            val newDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            // The -1 default never matches a real DAY_OF_YEAR (1..366), so the first run always
            // deletes expired messages.
            val oldDay = sharedPreferences.getInt(FOLLOW_MSG_KEY, -1)
            if (newDay != oldDay) {
                withContext(Dispatchers.IO) {
                    deleteExpiredFollowMsg()
                    // The day is saved only after the deletion finishes, so the cleanup runs at
                    // most once per calendar day.
                    sharedPreferences.edit {
                        putInt(FOLLOW_MSG_KEY, newDay)
                    }
                }
            }
        }
    }

    private suspend fun deleteExpiredFollowMsg() {
        Timber.d("doing delete follow message work")
        val msgList = followMsgDao.all()
        val deleteList = arrayListOf<FollowMsg>()
        // 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which stays within Int range before being
        // compared with the Long difference.
        msgList.forEach {
            // 保留 3 天内的内容
            if (System.currentTimeMillis() - it.timestamp > 3 * 24 * 60 * 60 * 1000) {
                deleteList.add(it)
            }
        }
        val deleteCount = followMsgDao.delete(deleteList)
        Timber.d("delete $deleteCount rows follow message")
    }

    suspend fun fetchTabConfig(): NetMainTabs? {
        // Any failure, including network or parsing errors, yields null instead of throwing to the
        // caller.
        return runCatching {
            NetManager.mobileService.mainTabs(
                header = NetManager.createStampedRequestBody(hashMapOf<String, Any>())
            ).data
        }.getOrNull()
    }

    fun loadTabConfig() {
        viewModelScope.launch {
            // If the fetch or the mapping gives null, the previous tab config stays as it is.
            val tabs = fetchTabConfig() ?: return@launch
            mutableTabConfig.value = tabs.toMainTabConfig() ?: return@launch
        }
    }

    fun queryZegoToken() {
        // A token is requested only when Zego is the configured player. It is stored on the shared
        // config for later playback.
        if (livePlayerConfig.player == LivePlayer.Zego) {
            viewModelScope.launch {
                zegoTokenUseCase.requestZegoToken(user.uid).ifSuccess {
                    val zegoToken = ZegoTokenMapper().map(it.data)
                    livePlayerConfig.token = zegoToken.token
                }
            }
        }
    }

    companion object {
        const val FOLLOW_MSG_KEY = "follow_msg"
    }
}

data class MainPageState(val isAnchor: Boolean)

data class HomeTabState(val state1: Float)
