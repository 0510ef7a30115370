package app.chatroom3

import com.welvidor.natives.ivp.common.usecase.SendRoomMessageUseCase
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.api.model.CouponProp
import com.welvidor.ivp.core.api.model.CouponPropDetail
import com.welvidor.ivp.core.live.Landscape
import com.welvidor.ivp.core.live.LiveMode
import com.welvidor.natives.ivp.chatroom.entity.RankListBean
import com.welvidor.natives.ivp.chatroom.entity.RedEnvelopeStateResponse
import com.welvidor.natives.ivp.common.bean.RedEnvelopeBean
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse
import app.brarotia.BraroTiaModel
import app.brarotia.BraroTiaResult
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import com.welvidor.natives.ivp.chatroom.live.LiveState
import app.chatroom2.GodDescentInfo
import app.lazy2.OneShot
import android.app.Application
import android.content.SharedPreferences
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.user.Balance
import app.ui2.CommonUtils
import app.cache.UserListBackgroundRepository
import app.solsatix.RoomSettingManager
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.dao.HornDao
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.chatroom.data.RoomLiveInfo
import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo
import com.welvidor.natives.ivp.chatroom.input.InputUser
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.PkInfoResponse
import com.welvidor.natives.ivp.common.bean.response.QueryGameTokenResponse
import com.welvidor.natives.ivp.user.decoration.HornModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.welvidor.natives.ivp.data.HornRepository
import com.welvidor.natives.ivp.message.MessageType
import com.welvidor.natives.ivp.message.MNewUserGuide
import app.router.RouteHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import app.chatroom2.AnnualBuffStore
import app.chatroom2.DelegatingAdapter
import app.chatroom2.EventQueueHolder
import app.chatroom2.ViewStateHolder
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.network.error.handleResult
import kotlinx.coroutines.delay
import androidx.fragment.app.DialogFragment
import com.welvidor.natives.ivp.chatroom.ui.bottomrunway.InteractiveBottomRunWay
import kotlinx.coroutines.withContext
import com.welvidor.natives.ivp.game.token.TokenGameUseCase
import app.config.BalanceRepository
import app.config.CurrencySyncer
import kotlinx.coroutines.CoroutineScope as ApplicationScope
import com.welvidor.natives.ivp.user.decoration.toHornModel
import app.network.error.requestResult
import app.network.error.ifSuccessElseHandle
import gift.TeenagerModeRequest
import com.welvidor.natives.ivp.message.MSender
import com.welvidor.natives.ivp.chatroom.viewmodel.requestGrabRunwayPrize
import app.network.error.RetrofitFactory
import com.welvidor.natives.ivp.common.usecase.FollowUseCase
import app.network3.NetworkHelper
import app.liveroom2.ImSessionHelper
import com.welvidor.natives.ivp.gift.GiftDao
import com.welvidor.ivp.core.util.CombinedLiveData
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import app.ui2.ToastUtils
import app.ui2.stateInScope
import arrow.core.Either
import app.auth.AuthHelper
import app.auth.RoomDataStore
import util.AppUtils
import billing.NewUserPackAction
import billing.NewUserPackClosed
import billing.NewUserPackEvent
import billing.NewUserPackViewModel
import app.coroutine.util.ResultLoader

@HiltViewModel
class LiveRoomViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sp: SharedPreferences,
    private val userSp: SharedPreferences,
    val giftRepository: FollowUseCase,
    val balanceRepository: BalanceRepository,
    val roomRepository: ImSessionHelper,
    val requestClient: NetworkHelper,
    val configRepository: RoomDataStore,
    val chatRepository: SendRoomMessageUseCase,
    val listPager: TokenGameUseCase,
    val hostPager: TokenGameUseCase,
    val gameConfigRepository: RoomDataStore,
    private val hornDao: HornDao,
    private val propRepository: HornRepository,
    val levelRepository: AuthHelper,
    val walletRepository: CurrencySyncer,
    val liveRepository: NetworkHelper,
    val bannerRepository: DelegatingAdapter,
    private val giftService: FollowUseCase,
    val userCardRepository: ResultLoader,
    val seatRepository: RouteHelper,
    val buffRepository: AnnualBuffStore,
    private val runwayRepository: ViewStateHolder,
    private val pkRepository: ViewStateHolder,
    val starRepository: ViewStateHolder,
    private val roomSettingManager: RoomSettingManager,
    val godDescentRepository: EventQueueHolder,
    private val userListBgRepository: UserListBackgroundRepository,
    private val pendingTaskRepository: ApplicationScope,
    loggedInUserRepository: LoggedInUserRepository,
    val eventSource: NewUserPackViewModel,
) : BaseViewModel() {

    private var reportToServer = false

    var isMicMuted = false

    var pkInfo: PkInfoResponse? = null

    var reportJob: Job? = null

    var countdownTimer: CountDownTimer? = null

    var inputUser: InputUser? = null

    // A missing "roomId" becomes an empty string.
    var roomId: String = savedStateHandle.get<String>("roomId").orEmpty()

    private val application: Application = ToastUtils.application()

    val currentUser: User = CommonUtils.getUser()

    val userPreferencesState = loggedInUserRepository.userPreferencesState

    private val _liveInfo = MutableLiveData(
        savedStateHandle.get<RoomLiveInfo>("live_info") ?: RoomLiveInfo()
    )
    val liveInfo: LiveData<RoomLiveInfo> = _liveInfo

    private val _roomStatus = MutableLiveData<Int>()
    val roomStatus: LiveData<Int> = _roomStatus

    // Emits the pair only when either the info or the status differs from the previous pair.
    val statusCombined = CombinedLiveData(liveInfo, roomStatus) { info, status ->
        info to status
    }.distinctUntilChanged()

    val isLive = liveInfo.map { it.isLive }

    // A uid of 0 keeps this false even while the room is live.
    val liveReady = liveInfo.map { it.isLive && currentUser.uid != 0 }.distinctUntilChanged()

    private val _taskCode = MutableLiveData<Int>()
    val taskCode: LiveData<Int> = _taskCode

    // True only when the room is live-ready and the task code is exactly 1; repeated equal values
    // are not re-emitted.
    val showTaskEntry = CombinedLiveData(liveReady, taskCode) { ready, code ->
        ready == true && code == 1
    }.distinctUntilChanged()

    val personasMap = MutableLiveData<List<InputUser>>()

    val bannerMap = MutableLiveData<List<String>>()

    val giftMsgMap = MutableLiveData<String>()

    val honorBadgeMap = MutableLiveData<ArrayList<HonorBadgeResponseInfo>>()

    val runwayM = MutableLiveData<String>()

    val newUserPackState = eventSource.uiState.toState(null)

    val newUserPackEvents = eventSource.eventFlow

    // A capacity of Int.MAX_VALUE makes the buffer unbounded, so trySend does not fail for lack of
    // space.
    private val eventChannel = Channel<NewUserPackEvent>(Int.MAX_VALUE)

    // Random background index per honor badge position, kept stable across parses
    private val honorBadgeList = ArrayList<Int>()

    private val _hornFlow = MutableLiveData<HornModel?>()
    val hornFlow: LiveData<HornModel?> = _hornFlow

    private val _notifyFlow = MutableLiveData<String>()
    val notifyFlow: LiveData<String> = _notifyFlow

    private val _notifyM = MutableLiveData<Boolean>()
    val notifyM: LiveData<Boolean> = _notifyM
    // RoomInfoMapper sets whether the room shows the new-user welfare here.
    val welfareMutable: MutableLiveData<Boolean> get() = _notifyM

    private val _seatFlow = MutableLiveData<Int>()
    val seatFlow: LiveData<Int> = _seatFlow

    // The upstream stays active for 5 s after the last collector leaves.
    val buffListFlow = buffRepository._buffs.asStateFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    private val runMap = ConcurrentHashMap<String, Job>()

    /** The running countdown of each annual buff type (AnnualBuffTimerCoroutine). */
    val sessionMap = HashMap<app.chatroom2.Event, Job>()
    /** The last annual buff list, against which the next one is compared. */
    var sessionList: List<com.welvidor.natives.ivp.chatroom.data.RoomAnnualBuff> = emptyList()

    var queueGiftList: List<Any> = emptyList()

    val runwayFlow = combine(
        runwayRepository.state.asStateFlow(),
        roomSettingManager.enabledState,
    ) { runway, config ->
        runway to config
    }.stateInScope(viewModelScope)

    val pkFlow = pkRepository.state.asStateFlow().stateInScope(viewModelScope)

    val starFlow = starRepository.state.asStateFlow().stateInScope(viewModelScope)

    val roomSettingFlow = roomSettingManager.windowLiveState

    /** The gift-effect switch of the live settings; off, the room drops queued gift effects and hints. */
    val roomFeatures = roomSettingManager.enabledState

    val eventFlow = MutableSharedFlow<Any>()

    val eventStateFlow = eventFlow.asSharedFlow()

    init {
        // Any non-zero value posts the message once, when the view model is created.
        if (currentUser.is2WeekUser != 0) {
            sendMessage(MNewUserGuide())
        }
        buffListFlow.onEach { buffs ->
            LogHolder.logger.d("buff list changed: ${buffs.size}")
        }.launchIn(viewModelScope)
        viewModelScope.launch {
            refreshUserList()
        }
        // The new-user pack's events come to handleEvent for as long as the room lasts.
        viewModelScope.launch { RoomDispatchTask(0, this@LiveRoomViewModel).execute() }
    }

    val godDescentFlow = godDescentRepository.currentState

    val seatInfoMap = MutableLiveData<Int>()

    private val _giftTip = MutableLiveData<String>()
    val giftTip: LiveData<String> = _giftTip

    private val _balanceTip = MutableLiveData<String>()
    val balanceTip: LiveData<String> = _balanceTip

    // Shows Balance(0, 0) until the repository emits its first update.
    val walletFlow = balanceRepository.balanceFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Balance(0L, 0L))

    val walletStateFlow = balanceRepository.balanceFlow

    private val _showRecommend = MutableLiveData<Boolean>()
    val showRecommend: LiveData<Boolean> = _showRecommend

    private val _recommendUser = MutableLiveData<InputUser>()
    val recommendUser: LiveData<InputUser> = _recommendUser

    private val _gameToken = MutableLiveData<QueryGameTokenResponse?>()
    val gameToken: LiveData<QueryGameTokenResponse?> = _gameToken

    private val _userNickname = MutableLiveData<String>()
    val userNickname: LiveData<String> = _userNickname

    private val _pkInfoData = MutableLiveData<PkInfoResponse>()
    val pkInfoData: LiveData<PkInfoResponse> = _pkInfoData

    var currentTaskCount = 1

    var recommendShowTime = 4000

    private val _countdownText = MutableLiveData<String>()
    val countdownText: LiveData<String> = _countdownText

    private val _starTaskProgress = MutableLiveData<Int>()
    val starTaskProgress: LiveData<Int> = _starTaskProgress

    suspend fun sendRunway(runwaySn: String) = run {
        val uid = currentUser.uid
        val requestParams = ImiRequestMap()
        requestParams.put("userId", uid)
        requestParams.put("runwaySn", runwaySn)
        requestResult {
            RetrofitFactory.sharedHelper.getOpenApi().saveSimpleResult(2197, NetworkHelper.buildRequestBody(requestParams))
        }
    }

    /** The bottom runway's button: an SN runway is grabbed, a lucky egg is opened. */
    fun onRunwayClick(runway: InteractiveBottomRunWay) {
        viewModelScope.launch {
            when (runway) {
                is InteractiveBottomRunWay.SnRunWay -> sendRunway(runway.sn)
                is InteractiveBottomRunWay.LuckyEgg -> CongratulationLuckyEggTask(
                    hashMapOf("userId" to currentUser.uid, "roomId" to roomId, "onlyKey" to runway.onlyKey),
                    this@LiveRoomViewModel,
                ).execute()
            }
        }
    }

    /** A bottom runway stays up for ten seconds. */
    suspend fun onRunwayShown(dialog: DialogFragment) {
        delay(10000)
        dialog.dismissAllowingStateLoss()
    }

    fun getFriendTimesToday(): Int {
        var times = 0
        // The date is compared as text, so it must match the stored format exactly; it uses the
        // device's default time zone.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        val friendTimes = SharedPrefs.getInstance("").getString("frd_times")
        LogHolder.logger.d("frd_times=$friendTimes")
        // Stored as "<date>,<count>"
        val split = friendTimes!!.split(",")
        // Any value not in exactly two comma-separated parts counts as zero. For example,
        // "<today>,3" gives 3, while an earlier date gives 0.
        if (split.size == 2) {
            times = if (split[0] == today) {
                Integer.parseInt(split[1])
            } else {
                0
            }
        }
        return times
    }

    fun sendMessage(item: MessageType) {
        pkRepository.addMessage(item)
    }

    /** A message for the current user alone: the room's private list ([runwayFlow]), which the private chat panel shows. */
    fun addPrivateMessage(item: MessageType) {
        runwayRepository.addMessage(item)
    }

    /** A pushed user buff (room message 107) replaces the user's buff; the list stays sorted by type, as loaded. */
    fun updateUserAnnualBuff(buff: com.welvidor.ivp.core.api.model.NetRoomAnnualBuff) {
        val userBuff = app.util.RoomUtils.toRoomAnnualBuff(buff, app.chatroom2.Event.USER) ?: return
        buffRepository._buffs.value = (buffRepository._buffs.value.filter { it.type != app.chatroom2.Event.USER } + userBuff)
            .sortedWith(compareBy { it.type })
    }

    /** Room message 74 (type 0) hands its msg back to the server (ACID 2473); the reply is not read. */
    fun onRequest2473(msg: String) {
        viewModelScope.launch { RouteHelper.runWithMap(2473, hashMapOf("msg" to msg)) }
    }

    /**
     * Sends [message] to the room's chat (ACID 2362), addressed to [toUserId] (0: everyone), after
     * muteUserCheck's bind-phone check.
     */
    fun sendMessage(message: String, toUserId: Int) {
        viewModelScope.launch { muteUserCheck(userPreferencesState.value, message, toUserId) }
    }

    /** Sends an uploaded voice clip ([url], [duration]) to [toUserId] in the room's chat (ACID 2362, message type 1). */
    fun sendVoiceMessage(toUserId: Int, url: String, duration: Int) {
        viewModelScope.launch {
            val result = chatRepository.sendMessageWithUrl(roomId, currentUser.uid, toUserId, url, duration)
            if (result !is HttpResult.Success) result.handleResult()
        }
    }

    /** Fetches the host's star missions (ACID 2395) for a shared-mission message; LambdaDispatcher 13 posts them to [pelnoRex] from [sender]. */
    fun sharePelnoRex(hostId: Int, sender: MSender) {
        val request = AppUtils.buildEmceeRequest(currentUser.uid, hostId)
        viewModelScope.launch {
            requestResult(TeenagerModeRequest(request, null, 8)).ifSuccessElseHandle(rebate.LambdaDispatcher(13, this@LiveRoomViewModel, sender)::invoke)
        }
    }

    /** Requests the host's badges; the reply fills [honorBadgeMap] (CallbackDispatcher kind 10). */
    fun getHostBadges(hostId: Int) {
        val request = AppUtils.buildEmceeRequest(CommonUtils.getCurrentUid(), hostId)
        viewModelScope.launch { RequestResultHandler(hostId, request, this@LiveRoomViewModel)() }
    }

    // Entries are separated by '#', each entry is "type|giftSn|num"
    fun parseHonorBadges(liveType: Int, honorStr: String?): ArrayList<HonorBadgeResponseInfo> {
        // honorStr must be non-null and every entry needs three integer fields, or this throws. An
        // empty string gives one empty entry, which fails the integer parse.
        val honorItems = honorStr!!.split("#")
        val count = honorItems.size
        val bgIndices = honorBadgeList
        // Indices only ever grow and are never cleared, so each position keeps the same background
        // across calls; Random.nextInt(8) yields 0 to 7. For example, a first call with 3 entries
        // draws 3 indices, and a later call with 5 entries draws only 2 more.
        for (i in bgIndices.size until count) {
            bgIndices.add(Random.nextInt(8))
        }
        val result = ArrayList<HonorBadgeResponseInfo>()
        honorItems.forEachIndexed { index, item ->
            val fields = item.split("|")
            // Only entries whose type equals liveType are returned; the others still reserve a
            // background index.
            if (fields[0].toInt() == liveType) {
                val giftSn = fields[1].toInt()
                val num = fields[2].toInt()
                val honor = HonorBadgeResponseInfo()
                honor.type = 9
                honor.badgeName = GiftDao.getGiftNameById(giftSn)
                honor.giftSn = giftSn
                honor.num = num
                // The index follows the entry's position in the full string, not in the filtered
                // result, so a badge keeps its background whatever other types sit beside it.
                honor.giftBgIndex = bgIndices[index]
                result.add(honor)
            }
        }
        return result
    }

    fun emitNextFromQueue() {
        val repository = godDescentRepository
        val current = repository._currentState
        // The slot is set to null before the next queued item is written, so observers of current
        // never see one item replaced directly by another.
        current.value = null
        current.value = repository.queue.poll()
    }

    suspend fun refreshUserList() {
        if (reportToServer) return
        try {
            userListBgRepository.fetchUserListBackgrounds()
            // Set only after a successful fetch, so a failure leaves it false and a later call
            // fetches again.
            reportToServer = true
        } catch (e: Throwable) {
            LogHolder.logger.e(e.toString())
        }
    }

    fun launchAction(index: Int, action: () -> Unit) {
        viewModelScope.launch {
            // The action is dropped without notice when no horn with this id is found, either
            // locally or remotely.
            if (findHornModel(index) != null) {
                action()
            }
        }
    }

    suspend fun findHornModel(hornId: Int): HornModel? {
        // The DB read runs on IO; the remote horn list is fetched only when there is no local row.
        val horn = withContext(Dispatchers.IO) { hornDao.findById(hornId) }
        if (horn != null) {
            return horn.toHornModel()
        }
        return when (val result = propRepository.loadHorns()) {
            is Either.Right -> {
                (result.value as List<HornModel>).find { it.id == hornId }
            }

            else -> null
        }
    }

    fun buildStarTaskMessage(hostNick: String): String {
        // With hostNick "X" and currentTaskCount 3, this gives "主播X正在进行3星任务，速来相助!".
        return "主播$hostNick" + "正在进行" + currentTaskCount + "星任务，速来相助!"
    }

    fun handleEvent(event: NewUserPackEvent) {
        if (event is NewUserPackClosed) {
            // A close event cancels the pending report before it is queued.
            reportJob?.cancel()
        }
        eventChannel.trySend(event)
    }

    suspend fun queryGameToken(binding: TokenGameUseCase): QueryGameTokenResponse? {
        return when (val result = binding.queryToken()) {
            is HttpResult.Success -> result.data
            else -> null
        }
    }

    suspend fun getUserNickname(targetUserId: String): String {
        return try {
            // A non-numeric id returns "" without sending a request, and any failure also yields
            // "".
            val targetUserIdNumber = targetUserId.toIntOrNull() ?: return ""
            val requestParams = AppUtils.buildZUserRequest(currentUser.uid, targetUserIdNumber)
            val response = RetrofitFactory.sharedHelper.getOpenApi().getUserInfo(
                1005,
                NetworkHelper.buildRequestBody(requestParams),
            )
            response.data?.userNickname ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    fun updateRoomStatus(status: Int) {
        val params = ImiRequestMap().apply {
            addUserId()
            put("roomId", roomId)
            put("status", status)
        }
        viewModelScope.launch {
            val result = requestResult {
                RetrofitFactory.sharedHelper.getOpenApi().saveSimpleResult(2198, NetworkHelper.buildRequestBody(params))
            }
            if (result is HttpResult.Success<*>) {
                // The status LiveData changes only after the server accepts it, so a failed
                // request leaves the previous value.
                _roomStatus.value = status
            }
        }
    }

    /** Accepts a guard summon: grabs runway [sn]'s prize in [roomId]; RoomInfoMapper shows what it gave. */
    fun doLoad(sn: String, roomId: String) {
        val params = ImiRequestMap().apply {
            addUserId()
            put("runwaySn", sn)
            put("roomId", roomId)
        }
        viewModelScope.launch {
            val result = requestResult { requestGrabRunwayPrize(params) }
            if (result is HttpResult.Success) {
                RoomInfoMapper(this@LiveRoomViewModel, 1)(result)
            }
        }
    }

    fun notifyStatus(status: Int) {
        viewModelScope.launch {
            _taskCode.value = status
        }
    }


    // State and actions of the room screen (RoomLayoutInitActivity observes and calls these).

    val enterRoomData = MutableLiveData<EnterRoomData?>()

    // The entered room's data, as enterRoom and PkInfoTask name it.
    val statusMutable: MutableLiveData<EnterRoomData?> get() = enterRoomData
    val statusSource: LiveData<EnterRoomData?> get() = enterRoomData

    val giftBarEvent = MutableLiveData<Boolean>()

    val broadcastText = MutableLiveData<String>()

    val attentionEvent = MutableLiveData<Boolean>()

    val travelEvent = MutableLiveData<Boolean>()

    val couponProps = MutableSharedFlow<List<CouponProp>>(replay = 1)

    val couponPropList = MutableLiveData<List<CouponProp>>()

    // CouponPropDetailTask posts an uncollected coupon prop's detail; its dialog observes it.
    val rankMutable = MutableLiveData<CouponPropDetail>()
    val rankSource: LiveData<CouponPropDetail> = rankMutable

    val rankPackInfo = MutableStateFlow(false)

    // Each emits once the room's data for that part of the screen is ready to be set up.
    val hostBadges = MutableSharedFlow<Unit>(replay = 1)
    val redEnvelope = MutableLiveData<Unit>()
    val annualTimedGift = MutableSharedFlow<Unit>(replay = 1)
    val broadcast = MutableSharedFlow<Unit>(replay = 1)
    val lastRoom = MutableSharedFlow<Unit>(replay = 1)

    // The god descent shown now: the head of godDescentRepository's queue (emitNextFromQueue moves on).
    val godDescent = godDescentFlow.filterIsInstance<GodDescentInfo>()

    val c2dxMessage = MutableLiveData<JSONObject?>()

    val finishEvent = MutableLiveData<Event<Boolean>>()

    val jetStream = MutableLiveData<String>()

    val pelnoRex = MutableLiveData<MessageType?>()

    /** The outcome of a grab-gift (red packet or moon cake) grab, shown by the room screen. */
    val braroTiaResultMutable = MutableLiveData<BraroTiaResult>()

    /** Fires once the global-speaker price is loaded, for the speaker input to show it. */
    val progressMutable = MutableLiveData<Event<Boolean>>()

    val mutableAnimationCar = MutableLiveData<List<RankListBean>>()

    // PkInfoTask posts the PK info here once a status is known.
    val bannerMutable = MutableLiveData<PkInfoResponse>()

    // FetchRedirectTask posts whether the room redirects.
    val balanceMutable = MutableLiveData<Boolean>()

    // LimitedActivityIconCoroutine posts the first limited activity's icon.
    val notifyMutable = MutableLiveData<String>()
    val notifyMessages: LiveData<String> = notifyMutable

    // RoomInfoMapper decides whether the first-recharge panel may show.
    val firstChargeMutable = MutableLiveData<Boolean>()
    val firstRechargeAvailable: LiveData<Boolean> = firstChargeMutable

    // RoomInfoMapper keeps the room's common info here.
    val roomInfoState = MutableLiveData<RoomCommonInfoResponse>()
    val getRoomInfoResult: LiveData<RoomCommonInfoResponse> = roomInfoState

    val closeRoomCountDownTimer = MutableLiveData<Long>()

    // A seat to move to and whether to offer a recharge, each handled once.
    val seatSource = MutableLiveData<OneShot<Any>>()
    // SendBroadcastCoroutine asks for a recharge here when the balance is too low.
    val _runwayMutable = MutableLiveData<OneShot<Any>>()
    val runwaySource: LiveData<OneShot<Any>> = _runwayMutable

    // RedEnvelopeDetailLoader posts the envelope's state, or null when the request failed.
    val errorMutable = MutableLiveData<RedEnvelopeStateResponse?>()
    val redEnvelopeState: LiveData<RedEnvelopeStateResponse?> = errorMutable

    // The live info as the screen reads and edits it.
    val liveInfoState: MutableLiveData<RoomLiveInfo> get() = _liveInfo

    // The stream URL of the current live info.
    val liveInfoMapped = liveInfo.map { it.playUrl }

    // The layout mode that the current live info asks for.
    val liveInfoFlow = liveInfo.map { RoomInfoMapper(this, 0)(it) as LiveMode }
        .asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, Landscape.FullWidth(false))

    // The live phase that the current live info stands for.
    val liveInfoDerived: LiveState
        get() = if (liveInfo.value?.isLive == true) LiveState.Living else LiveState.End

    // Set once the live info has been loaded.
    val liveInfoSource = MutableLiveData<Boolean>()
    val liveInfoMutable: MutableLiveData<Boolean> get() = liveInfoSource

    val preferences: SharedPreferences get() = sp

    val userSharedPrefs: SharedPreferences get() = userSp

    // The price of a global speaker message, in gold.
    var retryDelay = 0

    var refreshJob: Job? = null

    fun followHost(targetId: Int, success: () -> Any?) {
        viewModelScope.launch { followAnchor(targetId) { success() } }
    }

    /** The new-user dialog's "不开启": the host stops collecting fire wood on this user's behalf. */
    fun cancelDelegateCollectFireWood() {
        viewModelScope.launch { requestRoomCommand() }
    }

    /** Hands a tap on the new-user pack entry to the pack's view model. */
    fun dispatch(action: NewUserPackAction) {
        viewModelScope.launch { eventSource.handleAction(action) }
    }

    fun grabRedPacketReceived(model: BraroTiaModel) {
        viewModelScope.launch { grabRedPacket(model) }
    }

    fun moonCakeRewardReceived(receiverId: String, code: String) {
        viewModelScope.launch { robMoonCake(receiverId, code) }
    }

    fun sendGlobalSpeaker(message: String) {
        viewModelScope.launch { sendSystemBroadcast(message) }
    }

    fun fetchCouponProps(userId: Int) {
        viewModelScope.launch { loadCouponProps(userId) }
    }

    fun fetchKicked(targetUserId: Int, targetNickname: String) {
        viewModelScope.launch { KickOffAction(this@LiveRoomViewModel, targetUserId, targetNickname)() }
    }

    fun sendUserRoomTask(roomId: String) {
        viewModelScope.launch { SendUserRoomTask(this@LiveRoomViewModel, roomId).execute() }
    }

    fun fetchRedirect(userId: Int, roomId: String, sjId: Int, fromRid: String?) {
        viewModelScope.launch { FetchRedirectTask(userId, roomId, sjId, fromRid.orEmpty(), this@LiveRoomViewModel).execute() }
    }

    // Fetches the PK info (PkInfoTask); named apart from the pkInfo property on the JVM.
    @JvmName("requestPkInfo")
    fun getPkInfo() {
        viewModelScope.launch { PkInfoTask(this@LiveRoomViewModel).execute() }
    }

    fun loadRoomConfigTask() {
        viewModelScope.launch { RoomInfoLoader(this@LiveRoomViewModel)() }
    }

    fun requestLiveInfo() {
        loadRoomConfigTask()
    }

    fun animationCarListTask() {
        viewModelScope.launch { AnimationCarListTask().execute() }
    }

    fun limitedActivityIconCoroutine(userId: Int) {
        viewModelScope.launch { LimitedActivityIconCoroutine(this@LiveRoomViewModel, userId).run() }
    }

    fun loadRedEnvelopeDetail(envelope: RedEnvelopeBean, index: Int) {
        viewModelScope.launch { RedEnvelopeDetailLoader(envelope, index, this@LiveRoomViewModel)() }
    }

    fun loadFastFans() {
        viewModelScope.launch { FastFansLoader(this@LiveRoomViewModel)() }
    }

    // Whether the current user follows this host (a local follow record exists).
    suspend fun isFollowingHost(hostId: Int): Boolean =
        withContext(Dispatchers.IO) { BackgroundPollCoroutine(0, hostId).run() as Boolean }

    // Adds the gold that a game handed out to the wallet.
    fun diamondGained(gold: Int) {
        modifyGiftGoldBean(gold)
    }

    fun modifyGiftGoldBean(num: Int) {
        viewModelScope.launch {
            val balance = balanceRepository.balanceFlow.first()
            balanceRepository.updateBalance(balance.gold + num, null)
        }
    }

    fun reqBalanceAndPackageStatus() {
        viewModelScope.launch { RoomDispatchTask(1, this@LiveRoomViewModel).execute() }
    }

    override fun onCleared() {
        LogHolder.logger.d("onCleared")
        countdownTimer?.cancel()
        // Jobs in runMap are cancelled and removed here.
        runMap.values.forEach { it.cancel() }
        runMap.clear()
    }
}
