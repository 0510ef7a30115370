/*
 * Backs a private or system chat screen on the RongIM SDK: the target user, conversation type and
 * originating room come from saved state, and the screen observes LiveData for messages, gifts,
 * follow state and panel visibility. On creation it fetches the conversation config over HTTP; a
 * successful response sets clearTimestamp and then starts loadHistory, whose SDK callback filters
 * and converts each page in setMessagesFromList. Locally built messages from createMessage are put
 * at the front of the same newest-first list, and the shield toggle updates the server, the local
 * blacklist and a system notice in that list. When the ViewModel is cleared it clears unread
 * status and posts EventBus refresh events if a message was sent.
 */
package com.welvidor.rongim.conversation

import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.IMConversationConfig
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.data.BlockUser
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.ivp.core.data.dao.BlacklistDao
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.im.isOfficialAccount
import com.welvidor.ivp.core.util.RoomIdUtil
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.im.IMUserRepository
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.event.RefreshConversationEvent
import com.welvidor.natives.ivp.common.bean.event.RefreshConversationListEvent
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.util.IMUserConverter
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.PushHostTagManager
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.gift.GiftDao
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.natives.ivp.relationship.BlacklistUseCase
import com.welvidor.natives.ivp.relationship.FocusIdDao
import com.welvidor.natives.ivp.sdk.R as SdkR
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.IMShieldEvent
import com.welvidor.rongim.R
import com.welvidor.rongim.clearUnreadStatus
import com.welvidor.rongim.gift.IMGiftHelper
import app.bindings.toSocialGiftItem
import com.welvidor.rongim.message.LocalSystemMessage
import com.welvidor.rongim.message.initialGiftExpansion
import com.welvidor.rongim.message.parse.IMMessageParser
import dagger.hilt.android.lifecycle.HiltViewModel
import io.rong.imlib.IRongCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.HistoryMessageOption
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Hilt supplies the DAO, use case, preferences, repository and LocalSystemMessage; navigation
 * arguments arrive through the SavedStateHandle.
 */
@HiltViewModel
class ConversationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val blacklistDao: BlacklistDao,
    private val blacklistUseCase: BlacklistUseCase,
    @DefaultPrefs private val sp: SharedPreferences,
    private val imUserRepository: IMUserRepository,
    private val systemMessage: LocalSystemMessage,
) : ViewModel() {
    /**
     * Construction fails with IllegalArgumentException when "target_user" is absent. The property
     * is a var because getRemoteUserInfo replaces it with the fetched profile, and later calls
     * then read the new object.
     */
    var targetUser: IMUser = savedStateHandle.get<IMUser?>("target_user")
        ?: throw IllegalArgumentException("Required value was null.")
    private val conversationTypeValue: Int? = savedStateHandle.get<Int>("conversation_type")
    /**
     * An absent argument or the PRIVATE value gives PRIVATE; any other integer gives SYSTEM, and
     * every SDK call in this class uses the result.
     */
    private val conversationType = conversationTypeValue.let {
        when (it) {
            null, Conversation.ConversationType.PRIVATE.value -> Conversation.ConversationType.PRIVATE
            else -> Conversation.ConversationType.SYSTEM
        }
    }
    /**
     * Empty when no "roomId" argument was passed; navUserPage and onCleared both read it.
     */
    val roomId = savedStateHandle.get<String>("roomId").orEmpty()

    /**
     * Read only by onCleared, which uses it to decide whether to post refresh events;
     * addNewMessage assigns it on every call.
     */
    var hasSentMessage = false
    /**
     * Server cut-off from the conversation config: history messages sent at or before this time
     * are hidden. It stays 0, hiding nothing, until the config arrives.
     */
    private var clearTimestamp: Long = 0

    private val _civilizedVisible = MutableLiveData<Boolean>()
    var civilizedVisible: LiveData<Boolean> = _civilizedVisible

    /** The civilized-chat notice as a View visibility: VISIBLE while the tip shows, else GONE. */
    val noticeVisibility: LiveData<Int> = _civilizedVisible.map { if (it) View.VISIBLE else View.GONE }

    private val _messages = MutableLiveData<List<MessageUiModel>>()
    var messages: LiveData<List<MessageUiModel>> = _messages

    private val _giftCount = MutableLiveData<Int>()
    var giftCount: LiveData<Int> = _giftCount

    private val _giftMessage = MutableLiveData<MessageUiModel.Gift>()
    var giftMessage: LiveData<MessageUiModel.Gift> = _giftMessage

    private val _giftSendEvent = MutableLiveData<MessageUiModel.Gift>()
    var giftSendEvent: LiveData<MessageUiModel.Gift> = _giftSendEvent

    /**
     * Stored as the extra field of every message that createMessage builds.
     */
    private var devicesInfo: String = createVersionJson()

    /**
     * Computed once from the target's IM id at construction and not recomputed when targetUser is
     * later replaced.
     */
    private val isOfficial: Boolean = targetUser.imUserId.isOfficialAccount()

    private val _sending = MutableLiveData<Boolean>()
    var sending: LiveData<Boolean> = _sending

    internal val _focused = MutableLiveData<Boolean>()
    var focused: LiveData<Boolean> = _focused

    private val _audioSecret = MutableLiveData<Credential>()
    var audioSecret: LiveData<Credential> = _audioSecret

    private val _focusRequested = MutableLiveData<Boolean>()
    var focusRequested: LiveData<Boolean> = _focusRequested

    private val _conversationConfig = MutableLiveData<IMConversationConfig?>()
    var conversationConfig: LiveData<IMConversationConfig?> = _conversationConfig

    private val _quickGift = MutableLiveData<SocialGiftItem?>()
    var quickGift: LiveData<SocialGiftItem?> = _quickGift

    private val _quickGiftVisibility = MutableLiveData<Int?>()
    var quickGiftVisibility: LiveData<Int?> = _quickGiftVisibility

    /**
     * Public and mutable: init sets it false, and requestLiveStatus sets it true once the target
     * is reported live.
     */
    var giftPanelFlag = MutableLiveData<Boolean>()
    private val _navRoomId = MutableLiveData<String?>()
    var navRoomId: LiveData<String?> = _navRoomId

    /**
     * Maps the panel flag to a View visibility: true shows the gift panel, false or unset hides
     * it.
     */
    var giftPanelVisibility: LiveData<Int> = giftPanelFlag.map {
        if (giftPanelFlag.value == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Filled by queryHasFocus from the server and set true by a successful focus(); only this
     * class can write it.
     */
    var isFollowing = false
        private set
    /**
     * Becomes true when a page has fewer than 20 messages or reaches clearTimestamp. Nothing here
     * sets it back, so once set, loadMoreHistory stops for the rest of this ViewModel's life.
     */
    private var noMoreHistory: Boolean = false

    private val _remoteUser = MutableLiveData<IMUser?>()
    var remoteUser: LiveData<IMUser?> = _remoteUser

    /**
     * Text and voice go through the server's private-message request (requestSendMessageByIM), not
     * the IM SDK's own sender.
     */
    val usePrivateRCMsgSender = true

    private val _playGift = MutableLiveData<Int>()
    /** A gift whose animation should play; clearGiftRequest sets it back to 0 once played. */
    val playGift: LiveData<Int> = _playGift

    private val _giftReceiveSuccess = MutableLiveData<MessageUiModel.Gift?>()
    val giftReceiveSuccess: LiveData<MessageUiModel.Gift?> = _giftReceiveSuccess

    private val _giftReceiveFail = MutableLiveData<MessageUiModel.Gift?>()
    val giftReceiveFail: LiveData<MessageUiModel.Gift?> = _giftReceiveFail

    private val _needBindMobile = MutableLiveData<Boolean>()
    val needBindMobile: LiveData<Boolean> = _needBindMobile

    private val _navUrl = MutableLiveData<String>()
    val navUrl: LiveData<String> = _navUrl

    private val _isCharged = MutableLiveData<Boolean>()
    val isCharged: LiveData<Boolean> = _isCharged

    private val _showGiftCard = MutableLiveData<Boolean>()
    val showGiftCard: LiveData<Boolean> = _showGiftCard

    /** The local user's VIP state, read once by getVipInfo or loadVipStatus. */
    private var vipStatus: Boolean? = null

    /**
     * Order matters: defaults are set before the config request, and the history load starts from
     * inside that request's callback.
     */
    init {
        Timber.d("Conversation Info: targetId: ${targetUser.id} type: ${conversationType.value}")
        giftPanelFlag.value = false
        _conversationConfig.value = null
        updateCivilizedState()

        // Every conversation fetches the config. That request also triggers the first
        // history load, after clearTimestamp is set.
        requestConfig()

        viewModelScope.launch {
            // If the target is already in the local blacklist, a shield notice is added to the
            // list as a local system message.
            if (blacklistDao.query(targetUser.id.toInt()) != null) {
                showShieldTip()
            }
        }

        // Follow state is fetched only for non-official targets and only when the local user's
        // isAuthenticated is not 1.
        if (!hasRecharged() && !isOfficial) {
            queryHasFocus()
        }

        // Refreshes targetUser from the IM user repository and publishes the result through
        // remoteUser.
        getRemoteUserInfo(targetUser.imUserId)
    }

    /**
     * The civilized-chat tip shows until "im_civilized" is stored, and it never shows for official
     * accounts.
     */
    private fun updateCivilizedState() {
        _civilizedVisible.value = !SPUtil.getDefault()
            .getBoolean("im_civilized") && !isOfficial
    }

    /**
     * True when the local user's isAuthenticated field equals 1. It drives the follow button, the
     * quick gift and the follow query.
     */
    private fun hasRecharged(): Boolean {
        return UserDao.getUser().isAuthenticated == 1
    }

    /**
     * The history load runs whenever the HTTP call succeeds, even if the body's result is
     * non-zero. In that case the config, quick gift and clearTimestamp are left untouched.
     */
    private fun requestConfig() {
        viewModelScope.launch {
            val response = executeRequest { NetManager.imService.getConversationConfig(targetUser.id.toInt()) }
            response.onSuccess {
                val configResponse = it.data
                if (configResponse.result == 0) {
                    val config = configResponse.data
                    // A non-numeric giftSn gives null. A numeric one passes through resolveGiftId,
                    // so "12" yields 12 unless the target qualifies for a free gift.
                    val giftId = config.giftSn.toIntOrNull()?.let { sn -> resolveGiftId(sn) }
                    // Official accounts keep the config at null and never query a quick gift.
                    if (!isOfficial) {
                        _conversationConfig.value = config
                        if (config.isQuickGiftEnabled() && giftId != null) {
                            queryQuickGift(giftId)
                        }
                    }
                    // Visibility is published for every successful result, and isQuickGiftVisible
                    // makes it GONE for official accounts.
                    _quickGiftVisibility.value =
                        if (isQuickGiftVisible(config.quickOpen == 1, giftId)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // Set before loadHistory below, so the very first page is already filtered by
                    // this cut-off.
                    clearTimestamp = config.timestamp
                }
                // 直接获取历史消息
                loadHistory()
            }
        }
    }

    /**
     * All three must hold: quick gifts switched on (quickOpen 1), a non-empty serial, and a
     * matching gift present in GiftDao.
     */
    private fun IMConversationConfig.isQuickGiftEnabled(): Boolean {
        return quickOpen == 1 && giftSn.isNotEmpty() && GiftDao.existsBySn(giftSn)
    }

    /**
     * Shows the quick-gift button only when the local user's isAuthenticated is not 1, the config
     * enables it, the target is not official, and a gift id survived resolveGiftId.
     */
    private fun isQuickGiftVisible(enabled: Boolean, resolvedGiftId: Int?): Boolean {
        return !hasRecharged() && enabled && !isOfficial && resolvedGiftId != null
    }

    /**
     * Returns null when IMGiftHelper judges the target's vip level eligible for a free gift;
     * callers treat null as "no quick gift".
     */
    private fun resolveGiftId(giftId: Int): Int? {
        if (IMGiftHelper.isEligibleForFreeGift(targetUser.vip)) {
            return null
        }
        return giftId
    }

    /**
     * The LiveData gets null when GiftDao has no gift with this id.
     */
    private fun queryQuickGift(giftId: Int) {
        viewModelScope.launch {
            _quickGift.value = GiftDao.findGiftById(giftId)?.toSocialGiftItem(false)
        }
    }

    /**
     * Only hides the button; the stored quick gift and config are kept.
     */
    fun hideQuickGift() {
        _quickGiftVisibility.value = View.GONE
    }

    /**
     * Official targets return at once. Otherwise the panel is shown when the server reports live
     * == 1, and nothing in this method hides it again.
     */
    fun requestLiveStatus() {
        Timber.d("isOfficial: $isOfficial")
        if (isOfficial) {
            return
        }
        viewModelScope.launch {
            val response = executeRequest { NetManager.imService.loadByUserId(targetUser.id.toString()) }
            response.onSuccess {
                if (it.data.result == 0 && it.data.live == 1) {
                    giftPanelFlag.value = true
                }
            }
        }
    }

    /**
     * The SDK TextMessage body is the prefix's value followed by a JSON object: {"msg": text},
     * plus "url" (the same string) and "duration" for VOICE. The message is addressed to
     * targetUser.id, whereas history and read receipts use imUserId.
     */
    fun createMessage(message: String, prefix: MessagePrefix, duration: Int = 0): Message {
        val data = JSONObject().apply {
            put("msg", message)
            if (prefix == MessagePrefix.VOICE) {
                put("url", message)
                put("duration", duration)
            }
        }
        val messageContent: MessageContent = TextMessage.obtain(prefix.value + data)
        messageContent.extra = devicesInfo

        val imMessage = Message.obtain(targetUser.id.toString(), conversationType, messageContent)
        // Gift messages carry an initial expansion map so their receive status can be stored on
        // the message itself.
        if (prefix == MessagePrefix.GIFT) {
            val expansion = initialGiftExpansion()
            imMessage.setCanIncludeExpansion(true)
            imMessage.setExpansion(expansion)
        }
        // The local clock time and local uid are filled in so the bubble can be shown before any
        // server round trip.
        imMessage.sentTime = System.currentTimeMillis()
        imMessage.senderUserId = UserDao.getUidOrNegative().toString()

        return imMessage
    }

    /**
     * Sends a read receipt and syncs the read position up to the given timestamp. Both callbacks
     * are empty, so failures are ignored.
     */
    fun rongReceiptMessage(timestamp: Long) {
        val imUserId = targetUser.imUserId
        RongIMClient.getInstance()
            .sendReadReceiptMessage(
                conversationType,
                imUserId,
                timestamp,
                object : IRongCallback.ISendMessageCallback {
                    override fun onAttached(message: Message?) {
                    }

                    override fun onSuccess(message: Message?) {
                    }

                    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                    }
                }
            )

        RongIMClient.getInstance()
            .syncConversationReadStatus(
                conversationType,
                imUserId,
                timestamp,
                object : RongIMClient.OperationCallback() {
                    override fun onSuccess() {
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    }
                }
            )
    }

    /**
     * Runs on the main dispatcher so the LiveData can be set directly. Because hasSentMessage is
     * assigned rather than OR-ed, a later call with false clears an earlier true.
     */
    fun addNewMessage(message: Message, resetMessageFlag: Boolean = true) {
        viewModelScope.launch {
            appendMessage(message)
            hasSentMessage = resetMessageFlag
        }
    }

    /**
     * On a non-zero result or any non-Success response, the same row goes to giftReceiveFail and
     * nothing plays.
     */
    fun requestReceiveGift(giftId: Int, usn: String) {
        viewModelScope.launch {
            val response = executeRequest { NetManager.imService.receiveGift(usn, giftId) }
            // The gift row with this usn gets the receive status; a received gift also plays.
            val gift = _messages.value?.filterIsInstance<MessageUiModel.Gift>()?.lastOrNull { it.giftUsn == usn }
                ?: MessageUiModel.Gift(giftId, "", usn)
            // The animation is requested only after the server confirms with result 0.
            if (response is HttpResult.Success && response.data.result == 0) {
                _giftReceiveSuccess.value = gift
                _playGift.value = giftId
            } else {
                _giftReceiveFail.value = gift
            }
        }
    }

    fun clearGiftRequest() {
        _playGift.value = 0
    }

    /**
     * Fire-and-forget warm-up of the VIP cache used by loadVipStatus.
     */
    fun getVipInfo() {
        viewModelScope.launch { loadVipStatus() }
    }

    suspend fun loadVipStatus(): Boolean {
        // The first call reads the local user's vip on the IO dispatcher and caches whether it is
        // above 0; later calls return the cached value without touching the DAO.
        return vipStatus ?: withContext(Dispatchers.IO) { UserDao.getUser().vip > 0 }.also { vipStatus = it }
    }

    /**
     * The follow guide shows once per install: the first call answers false and records
     * "im_focus_guide".
     */
    fun hasShownFocusGuide(): Boolean {
        val shown = SPUtil.getDefault().getBoolean("im_focus_guide")
        if (!shown) {
            SPUtil.getDefault().putValue("im_focus_guide", true)
        }
        return shown
    }

    /**
     * focusRequested becomes true immediately, before the server answers and whatever it returns.
     * Only a result of 0 marks the user as followed, stores the follow id and sets the push tag.
     */
    fun focus() {
        viewModelScope.launch {
            val response = executeRequest { NetManager.imService.focus(targetUser.id.toInt()) }
            response.onSuccess {
                if (it.data.result == 0) {
                    isFollowing = true
                    ToastUtil.showShortResource(SdkR.string.imi_string_attention_on_toast)
                    FocusIdDao.addFocusId(targetUser.id.toString())
                    PushHostTagManager.setHostTagForUid(targetUser.id.toString(), true)
                }
            }
        }
        _focusRequested.value = true
    }

    /**
     * The direction comes from the local blacklist: a target already stored there is unblocked,
     * otherwise blocked. On result 0 the local table, the notice in the list and EventBus
     * listeners are updated; any other result only shows the failure toast.
     */
    fun requestToggleBlock() {
        viewModelScope.launch {
            val isShielded = isShield()
            val targetState = !isShielded
            val targetId = targetUser.id.toInt()

            val response = blacklistUseCase.setBlacklistStatus(UserDao.getUserId(), targetState, targetId)
            response.ifSuccessElse {
                if (it.data.result == 0) {
                    if (targetState) {
                        ToastUtil.showShortResource(R.string.shield_success_toast)
                        // The DAO write runs as a separate IO coroutine, so the toast and the
                        // notice do not wait for it.
                        viewModelScope.launch(Dispatchers.IO) {
                            blacklistDao.insert(BlockUser(targetId, targetUser.nickname, targetUser.avatar, targetUser.avatarId))
                        }
                    } else {
                        ToastUtil.showShortResource(R.string.unshielded_success_toast)
                        viewModelScope.launch(Dispatchers.IO) {
                            blacklistDao.delete(targetId)
                        }
                    }
                    onBlockToggled(targetState)
                    EventBus.getDefault()
                        .post(IMShieldEvent(targetState, targetId))
                } else {
                    ToastUtil.showShortResource(SdkR.string.imi_im_defriend_fail)
                }
            }
        }
    }

    private fun onBlockToggled(isShielded: Boolean) {
        if (isShielded) {
            addShieldNotice()
        } else {
            addUnshieldNotice()
        }
    }

    /**
     * Local check only: a row in BlacklistDao for the target's numeric id means shielded.
     */
    suspend fun isShield(): Boolean {
        return withContext(Dispatchers.IO) {
            blacklistDao.query(targetUser.id.toInt()) != null
        }
    }

    /**
     * Only the first shield notice is removed, so the list holds at most one notice of each kind
     * from this toggle before the unshield notice is put at the top.
     */
    private fun addUnshieldNotice() {
        val mutableMessageList = _messages.value?.toMutableList() ?: mutableListOf()
        val index = mutableMessageList.indexOfFirst { systemMessage.isShieldMessage(it) }
        if (index != -1) {
            mutableMessageList.removeAt(index)
        }

        val message = createMessage(systemMessage.unshieldedSystemMessage(), MessagePrefix.SYSTEM)
        // firstOrNull is the newest item shown, because the list is newest-first. It falls back to
        // 0 when the list is empty.
        convertMessage(message, targetUser, mutableMessageList.firstOrNull()?.sentTime ?: 0L)?.let { mutableMessageList.add(0, it) }
        _messages.value = mutableMessageList
    }

    /**
     * Mirror of addUnshieldNotice: drops the first unshield notice, then puts a fresh shield
     * notice at index 0.
     */
    private fun addShieldNotice() {
        val mutableMessageList = _messages.value?.toMutableList() ?: mutableListOf()
        val index = mutableMessageList.indexOfFirst { systemMessage.isUnshieldedMessage(it) }
        if (index != -1) {
            mutableMessageList.removeAt(index)
        }

        val message = createMessage(systemMessage.shieldSystemMessage(), MessagePrefix.SYSTEM)
        convertMessage(message, targetUser, mutableMessageList.firstOrNull()?.sentTime ?: 0L)?.let { mutableMessageList.add(0, it) }
        _messages.value = mutableMessageList
    }

    /**
     * Requests a COS credential with the local uid and cmd 10 in a stamped body; on success the
     * credential is published through audioSecret.
     */
    fun requestCOSAudioSecret() {
        viewModelScope.launch {
            val response = executeRequest { NetManager.mobileService.cosCredential(body = NetManager.createStampedRequestBody(hashMapOf("userId" to UserDao.getUser().uid, "cmd" to 10))) }
            response.onSuccess {
                _audioSecret.value = it.data
            }
        }
    }

    /**
     * When the repository returns a user, the raw record is posted on EventBus and the converted
     * IMUser replaces targetUser. A null result leaves the current target unchanged.
     */
    fun getRemoteUserInfo(imUserId: String) {
        viewModelScope.launch {
            imUserRepository.getUserByName(imUserId)?.let {
                EventBus.getDefault().post(it)
                val newUser = IMUserConverter.toIMUser(it)
                targetUser = newUser
                _remoteUser.postValue(newUser)
            }
        }
    }

    /**
     * The same lookup as getRemoteUserInfo, with no event, no targetUser change and no LiveData
     * update.
     */
    suspend fun queryUser(imUserId: String): RIMUser? {
        return imUserRepository.getUserByName(imUserId)
    }

    /**
     * convertMessage receives the sentTime of the list's last item, or 0 for an empty list. A null
     * conversion is dropped, and a new item goes to index 0 to keep the list newest-first.
     */
    private fun appendMessage(message: Message) {
        val mutableMessageList = _messages.value?.toMutableList() ?: mutableListOf()
        val messageUiModel = convertMessage(message, targetUser, mutableMessageList.lastOrNull()?.sentTime ?: 0L)
        if (messageUiModel == null) return
        mutableMessageList.add(0, messageUiModel)
        _messages.value = mutableMessageList
    }

    /**
     * On an SDK error the list is left as it is and only a log line is written.
     */
    private fun onHistoryLoaded(messages: List<Message>?, errorCode: IRongCoreEnum.CoreErrorCode) {
        if (errorCode == IRongCoreEnum.CoreErrorCode.SUCCESS) {
            Timber.d("RongIM $conversationType load history messages success: ${messages?.size}")
            setMessagesFromList(messages.orEmpty())
        } else {
            Timber.e("RongIM $conversationType load history messages error: $errorCode")
        }
    }

    /**
     * For official targets, text that LocalSystemMessage classifies as a block message is dropped.
     * Local messages pass false, so they clear hasSentMessage.
     */
    fun sendLocalMessage(message: String, prefix: MessagePrefix = MessagePrefix.CHAT, duration: Int = 0) {
        if (isOfficial && systemMessage.isBlockMessage(message)) {
            return
        }
        val localMessage = createMessage(message, prefix, duration)
        Timber.d("local message: $localMessage")
        addNewMessage(localMessage, false)
    }

    /**
     * Empty text shows a toast and sends nothing.
     */
    fun sendTextMessage(message: String) {
        _sending.value = true
        if (message.isEmpty()) {
            ToastUtil.showShortResource(SdkR.string.imi_const_tip_talk_msg_notempty)
            return
        }
        requestSendMessageByIM(message)
    }

    /**
     * A recorded voice clip goes through the same server request as text, as message type 1 with
     * its duration in seconds; the url is the uploaded COS address.
     */
    fun sendVoiceMessage(url: String, duration: Int) {
        _sending.value = true
        requestSendMessageByIM(url, 1, duration)
    }

    /**
     * receiverId is captured before the coroutine starts, so a targetUser swap during the request
     * does not redirect it. Type 0 is text; type 1 is voice with messageValue holding the
     * duration.
     */
    private fun requestSendMessageByIM(message: String, messageType: Int = 0, messageValue: Int = 0) {
        val receiverId = targetUser.id.toString()
        Timber.d("RongIM, send message: target: $receiverId, content: $message")
        viewModelScope.launch {
            requestSendMessageByIM(receiverId, message, messageType, messageValue)
        }
    }

    /**
     * Only persists the flag; civilizedVisible is not updated here and picks it up the next time
     * this ViewModel is created.
     */
    fun markCivilizedTipShown() {
        SPUtil.getDefault().putValue("im_civilized", true)
    }

    /**
     * The gift always goes into the list. The send-back notice appears once per install, tracked
     * by "im_gift_msg", and only while the local user's isAuthenticated is 0. giftCount then gets
     * the id parsed from the message text.
     */
    fun sendGift(message: String) {
        sendLocalMessage(message, MessagePrefix.GIFT)
        if (!SPUtil.getDefault().getBoolean("im_gift_msg") && UserDao.getUser().isAuthenticated == 0) {
            SPUtil.getDefault().putValue("im_gift_msg", true)
            sendLocalMessage(systemMessage.giftSendBackSystemMessage(), MessagePrefix.SYSTEM)
        }
        _giftCount.value = IMGiftHelper.parseGiftId(message)
    }

    private fun showShieldTip() {
        sendLocalMessage(systemMessage.shieldSystemMessage(), MessagePrefix.SYSTEM)
    }

    /**
     * The first report field is passed as an empty string, and the nickname is wrapped as an
     * IvpNickname with false.
     */
    fun getReportUserInfo(): ReportUserInfo {
        return ReportUserInfo(
            "",
            IvpNickname(targetUser.nickname, false),
            targetUser.authentication == 1,
        )
    }

    /**
     * Resets giftCount to 0 after the observer has handled it.
     */
    fun clearGiftCount() {
        _giftCount.value = 0
    }

    /** The gift text from the gift panel has gone out through sendTextMessage. */
    fun inputContentHandled() {
        _sending.value = false
    }

    /** The gift card was closed: it is hidden. */
    fun giveGiftCard() {
        _showGiftCard.value = false
    }

    /** "屏蔽私信" in the more sheet: blocks or unblocks this user's private letters. */
    fun privateLetter() {
        requestToggleBlock()
    }

    /**
     * Clears the unread status for the target's IM id on this conversation type.
     */
    fun clearUnread() {
        clearUnreadStatus(targetUser.imUserId, conversationType, true)
    }

    fun navUserPage() {
        val uid = targetUser.id.toString()
        // Only navigate when the conversation was not opened from this user's own room
        if (RoomIdUtil.normalizeRoomId(roomId) != uid) {
            clearUnread()
            NavUtil.openProfile(uid.toInt(), fromConversation = true)
        }
    }

    /**
     * Follow button visibility uses the same two checks as the follow query in init.
     */
    fun getFollowVisibility(): Int {
        return if (!isOfficial && !hasRecharged()) View.VISIBLE else View.GONE
    }

    fun getNonOfficialVisibility(): Int {
        return if (isOfficial) View.GONE else View.VISIBLE
    }

    /**
     * A dateTime of 0 means the first page: the list is cleared so setMessagesFromList appends to
     * an empty list. Otherwise the SDK returns up to count messages older than dateTime, newest
     * first.
     */
    fun loadHistory(dateTime: Long = 0, count: Int = 20) {
        if (dateTime == 0L) {
            clearConversation()
        }
        val imUserId = targetUser.imUserId
        val historyMessageOption = HistoryMessageOption()
        historyMessageOption.dataTime = dateTime
        historyMessageOption.order = HistoryMessageOption.PullOrder.DESCEND
        historyMessageOption.count = count
        RongCoreClient.getInstance().getMessages(
            conversationType, imUserId,
            historyMessageOption
        ) { messages, errorCode ->
            onHistoryLoaded(messages, errorCode)
        }
    }

    /**
     * Observers receive null, not an empty list.
     */
    private fun clearConversation() {
        _messages.value = null
    }

    /**
     * The check for fewer than 20 results is fixed at 20, whatever count loadHistory was called
     * with.
     */
    private fun setMessagesFromList(messages: List<Message>) {
        var messageList = messages.toMutableList()
        if (messageList.size < 20) {
            noMoreHistory = true
        }
        val iterator = messageList.listIterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            Timber.d("message id: ${message.messageId}, message time: ${message.sentTime}")
            // Pages are in descending time order, so the first message at or below the cut-off
            // ends the page. For example, with clearTimestamp 1000 and times 3000, 2000, 900, 800,
            // only 3000 and 2000 are kept.
            if (message.sentTime <= clearTimestamp) {
                noMoreHistory = true
                messageList = messageList.subList(0, iterator.previousIndex()).toMutableList()
                Timber.d("delete messages from timestamp: $clearTimestamp")
                break
            }
            val content = IMMessageParser.getContentFromRawMessage(message)
            val isImSystem = content?.prefix == MessagePrefix.SYSTEM.value
            val isUserSent = message.senderUserId == UserDao.getUidOrNegative().toString()
            if (isImSystem && isUserSent) { // 删除用户推送的系统消息
                iterator.remove()
            }
        }
        // Converted older messages go after the existing items, keeping the whole list
        // newest-first.
        val messageUiModels = convertMessages(ArrayList(messageList), targetUser)
        val messagesList = _messages.value.orEmpty()

        _messages.value = messagesList + messageUiModels
    }

    /**
     * The oldest shown item's sentTime is the anchor for the next page, and an empty list loads
     * nothing.
     */
    fun loadMoreHistory() {
        if (noMoreHistory) return
        val lastMessage = _messages.value?.lastOrNull() ?: return
        loadHistory(lastMessage.sentTime)
    }

    /**
     * Only a result of 0 updates isFollowing; errors leave it at its current value.
     */
    private fun queryHasFocus() {
        viewModelScope.launch {
            val response = executeRequest { NetManager.imService.queryByUserId(targetUser.id.toInt()) }
            response.onSuccess {
                if (it.data.result == 0) {
                    isFollowing = it.data.isFollow
                }
            }
        }
    }

    /**
     * A live target publishes its roomId for navigation, an offline one shows a toast, and a
     * non-zero result does nothing.
     */
    fun navRoom() {
        viewModelScope.launch {
            val response = executeRequest { NetManager.imService.loadByUserId(targetUser.id.toString()) }
            response.onSuccess {
                if (it.data.result == 0) {
                    if (it.data.live == 1) {
                        _navRoomId.value = it.data.roomId
                    } else {
                        ToastUtil.showShortResource(R.string.host_offline)
                    }
                }
            }
        }
    }

    /**
     * True only when the value is greater than 5000.
     */
    fun checkRoomLive(timeStamp: Long): Boolean {
        return timeStamp > 5 * 1000
    }

    /**
     * The conversation refresh is posted only when a message was sent and the chat was opened from
     * a room; unread status is cleared on every exit; the list refresh follows whenever a message
     * was sent.
     */
    override fun onCleared() {
        super.onCleared()
        SpanUtils()
        Timber.d("roomId: $roomId, sent message: $hasSentMessage")
        if (hasSentMessage && roomId.isNotEmpty()) {
            EventBus.getDefault().post(RefreshConversationEvent(targetUser.imUserId))
        }
        clearUnreadStatus(targetUser.imUserId, conversationType, true)
        if (hasSentMessage) {
            EventBus.getDefault().post(RefreshConversationListEvent())
        }
    }

}
