package app.chat4

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.Resource
import com.welvidor.ivp.core.api.model.IMConversationConfig
import com.welvidor.ivp.core.api.model.IMQueryFocusResponse
import com.welvidor.ivp.core.api.model.LiveStatusResponse
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.auth
import com.welvidor.ivp.core.data.dao.BlacklistDao
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.ivp.common.bean.event.RefreshConversationEvent
import com.welvidor.rongim.message.LocalSystemMessage
import com.welvidor.rongim.message.RongMessageHandler
import com.welvidor.rongim.message.initialGiftExpansion
import dagger.hilt.android.lifecycle.HiltViewModel
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.HistoryMessageOption
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.unreadcount.UnreadCountStore
import com.welvidor.rongim.user.IMUserHelper.isSystemUserId
import app.imuser.ResourceProvider
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import app.auth.UserInfoRepository
import javax.inject.Inject
import com.welvidor.natives.ivp.chatroom.im.IMUserRepository
import com.welvidor.natives.ivp.common.util.IMUserConverter
import app.network.error.RetrofitFactory
import app.network.error.handleResult
import app.network.error.requestResult
import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.PushHostTagManager
import com.welvidor.natives.ivp.relationship.FocusIdDao
import app.bindings.toSocialGiftItem
import com.welvidor.natives.ivp.gift.GiftDao
import com.welvidor.natives.ivp.gift.SocialGiftItem

/**
 * Holds one private conversation with targetUser. The message list is kept newest first: incoming
 * messages go to index 0 and older history pages are appended at the end.
 */
@HiltViewModel
class PrivateChatViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val blacklistDao: BlacklistDao,
    val userInfoRepository: UserInfoRepository,
    private val preferences: SharedPreferences,
    private val resourceProvider: ResourceProvider,
    val localSystemMessage: LocalSystemMessage,
    val imUnreadRepository: UnreadCountStore,
    val rongMessageHandler: RongMessageHandler,
    private val loggedInUserRepository: LoggedInUserRepository,
    val repository: IMUserRepository,
) : ViewModel() {
    val isAuthorized: Boolean = getUserPrefs().auth
    /**
     * Creating the view model throws if "target_user" is missing from the saved state.
     */
    var targetUser: IMUser = requireNotNull(savedStateHandle.get<IMUser>("target_user"))
    /**
     * Empty when absent. The refresh event in onCleared is posted only for a non-empty roomId.
     */
    val roomId: String = savedStateHandle.get<String>("roomId") ?: ""
    private val mutableCivilizedHint = MutableLiveData<Boolean>()
    val civilizedHint: LiveData<Boolean> = mutableCivilizedHint
    private val mutableMessages = MutableLiveData<List<MessageUiModel>>(emptyList())
    val messages: LiveData<List<MessageUiModel>> = mutableMessages
    // The id of the gift just sent, which the gift player plays; 0 once it has played.
    val mutableMessageSent = MutableLiveData<Int>()
    val messageSent: LiveData<Int> = mutableMessageSent
    private val extraInfo: String

    init {
        val extraInfoObj = JSONObject()
        try {
            extraInfoObj.put("version", "6.0")
        } catch (e: JSONException) {
            LogHolder.logger.logWarn()
        }
        // Attached as the extra of every outgoing TextMessage, e.g. {"version":"6.0"}.
        extraInfo = extraInfoObj.toString()
    }

    val isSystemUser: Boolean = isSystemUserId(targetUser.imUserId)
    val isNormalUser: Boolean = !isSystemUser

    val mutableFollowState = MutableLiveData<Resource<IMQueryFocusResponse>>()
    val followState: LiveData<Resource<IMQueryFocusResponse>> = mutableFollowState
    // True once the server answers a message with result 4.
    val mutableGiftState = MutableLiveData<Boolean>()
    val giftState: LiveData<Boolean> = mutableGiftState

    val mutableAnchorState = MutableLiveData<Resource<LiveStatusResponse>>()
    val anchorState: LiveData<Resource<LiveStatusResponse>> = mutableAnchorState
    val mutableRoomState = MutableLiveData<Resource<LiveStatusResponse?>>()
    val roomState: LiveData<Resource<LiveStatusResponse?>> = mutableRoomState

    // The conversation's config from the IM server, once it has answered.
    val errorState = MutableLiveData<IMConversationConfig?>()
    /** The loaded conversation config locks the chat (lockChat 1); false until it arrives. */
    val isRestricted: Boolean get() = errorState.value?.lockChat == 1
    private val mutableVoiceState = MutableLiveData<com.welvidor.ivp.core.Event<String>>()
    val voiceState: LiveData<com.welvidor.ivp.core.Event<String>> = mutableVoiceState
    // The visibility of the quick-reply gift view (View.VISIBLE or View.GONE).
    val mutableUploadState = MutableLiveData<Int>()
    val uploadState: LiveData<Int> = mutableUploadState

    val mutableTypingState = MutableLiveData<Boolean>()
    // The quick-reply gift, once the config names one that is stored locally.
    val quickGift = MutableLiveData<SocialGiftItem?>()
    // The live icon's visibility (View.VISIBLE or View.GONE), from the live flag.
    val giftPanelVisibility: LiveData<Int> = mutableTypingState.map { ConversationConfigCallback(this, 0)(it) as Int }
    // True once the follow request has started.
    val focusRequested = MutableLiveData<Boolean>()
    // True once a text goes out through the IM server.
    val sending = MutableLiveData<Boolean>()
    // The peer as the IM server knows it, once fetched; it replaces targetUser.
    val remoteUser = MutableLiveData<IMUser>()
    // The COS credential for uploading a recorded voice message.
    val audioCredential = MutableLiveData<Credential>()
    private val mutableNetworkState = MutableLiveData<com.welvidor.ivp.core.Event<Boolean>>()
    val networkState: LiveData<com.welvidor.ivp.core.Event<Boolean>> = mutableNetworkState
    /**
     * True only while typing and the target is not a system user. Typing starts false, so canSend
     * starts false.
     */
    val canSend: LiveData<Boolean> = mutableTypingState.map { typing ->
        typing && isNormalUser
    }

    private val mutableUnreadCount = MutableLiveData<Int>()
    val unreadCount: LiveData<Int> = mutableUnreadCount

    var shouldRefreshConversation = false
    private var lastFetchTime = 0L
    var isLoading = false
    var isFetching = false
    var configTimestamp = 0L
    val messageListMutex = Mutex()

    /**
     * Kotlin runs initializers in declaration order. This block reads isSystemUser and the
     * LiveData fields declared above, so it must stay below them.
     */
    init {
        targetUser.id
        LogHolder.logger.logInfo()
        mutableTypingState.value = false
        errorState.value = null
        // Shown until the "im_civilized" flag is set, and never for a system user.
        mutableCivilizedHint.value = !SharedPrefs.getInstance("").getBoolean("im_civilized") && !isSystemUser
        if (isSystemUser) {
            viewModelScope.launch {
                // The config answer also loads the first page of history.
                ObserveResultLambda()
            }
        }
        if (!this.isAuthorized && !isSystemUser) {
            viewModelScope.launch {
                mutableAnchorState.value = userInfoRepository.getFocusedStatus(targetUser.imUserId)
            }
        }
        val imUserId = targetUser.imUserId
        viewModelScope.launch {
            mutableFollowState.value = userInfoRepository.getFollowInfo(imUserId)
        }
        viewModelScope.launch {
            repository.getUserByName(imUserId)?.let {
                val user = IMUserConverter.toIMUser(it)
                targetUser = user
                remoteUser.value = user
            }
        }
        val receiveMessageEvent = rongMessageHandler.receiveMessageEvent
        viewModelScope.launch {
            // Only messages for this conversation are kept. A new list is built with the message
            // first, which keeps the newest-first order and gives observers a fresh instance.
            receiveMessageEvent.collect { (message) ->
                if (message.targetId == targetUser.imUserId) {
                    val list = ArrayList<MessageUiModel>()
                    list.add(rongMessageHandler.toUiModel(message))
                    list.addAll(messageList)
                    postMessages(list)
                    shouldRefreshConversation = true
                }
            }
        }
    }

    val messageList: List<MessageUiModel>
        get() = mutableMessages.value ?: emptyList()

    // A dataTime of 0 starts from the newest message and also refreshes the side data.
    fun loadHistory(dataTime: Long = 0L) {
        // Unread count and room info are fetched only for the first page, not for older pages.
        if (dataTime == 0L) {
            LogHolder.logger.logInfo()
            viewModelScope.launch {
                mutableUnreadCount.value = imUnreadRepository.getUnreadCount(targetUser.imUserId)
            }
            viewModelScope.launch {
                mutableRoomState.value = userInfoRepository.getRoomInfo(roomId)
            }
        }
        val imUserId = targetUser.imUserId
        val option = HistoryMessageOption()
        option.setDataTime(dataTime)
        // Newest first, 20 per page, starting before dataTime. The page is appended after the
        // current list, so older messages stay at the end.
        option.setOrder(HistoryMessageOption.PullOrder.DESCEND)
        option.setCount(20)
        LogHolder.logger.logInfo()
        RongCoreClient.getInstance().getMessages(
            Conversation.ConversationType.PRIVATE,
            imUserId,
            option,
            IRongCoreCallback.IGetMessageCallback { history, _ ->
                val list = ArrayList(messageList)
                // A null result still reposts the current list unchanged.
                history?.mapTo(list) { rongMessageHandler.toUiModel(it) }
                postMessages(list)
            }
        )
    }

    /**
     * Content is prefix.value followed by JSON. For a voice message of 5 seconds this gives
     * {"msg":url,"url":url,"duration":5}, with the URL passed as content.
     */
    fun buildMessage(content: String, prefix: MessagePrefix, voiceDuration: Int): Message {
        val json = JSONObject()
        json.put("msg", content)
        if (prefix == MessagePrefix.VOICE) {
            json.put("url", content)
            json.put("duration", voiceDuration)
        }
        val textMessage = TextMessage.obtain(prefix.value + json)
        textMessage.setExtra(extraInfo)
        val message = Message.obtain(targetUser.id.toString(), Conversation.ConversationType.PRIVATE, textMessage)
        if (prefix == MessagePrefix.GIFT) {
            message.setCanIncludeExpansion(true)
            // Only gift messages allow an expansion, and they start from initialGiftExpansion().
            message.setExpansion(initialGiftExpansion())
        }
        message.setSentTime(System.currentTimeMillis())
        message.setSenderUserId(getUserPrefs().uid.toString())
        return message
    }

    fun getUserPrefs(): LoggedInUserPrefs {
        // Reads the current snapshot. isAuthorized, by contrast, is captured once when the view
        // model is built.
        return loggedInUserRepository.userPreferencesState.value
    }

    fun sendQuickReply(giftId: Int) {
        quickGift.value = GiftDao.findGiftById(giftId)?.toSocialGiftItem(false)
    }

    /** Follows the peer; isFetching holds whether the peer is followed. */
    suspend fun focus() {
        val result = requestResult { RetrofitFactory.sharedHelper.imService().focus(targetUser.id.toInt()) }
        if (result !is HttpResult.Success) {
            handleResult(result)
        } else if (result.data.result == 0) {
            isFetching = true
            ToastUtils.showToastResource(com.welvidor.natives.ivp.sdk.R.string.imi_string_attention_on_toast)
            FocusIdDao.addFocusId(targetUser.id.toString())
            PushHostTagManager.setHostTagForUid(targetUser.id.toString(), true)
        }
    }

    suspend fun isInBlacklist(): Boolean {
        return blacklistDao.query(targetUser.id.toInt()) != null
    }

    /**
     * Replaces the whole list through setValue, so it must be called on the main thread.
     */
    fun postMessages(messages: ArrayList<MessageUiModel>) {
        mutableMessages.value = messages
    }

    fun sendSystemMessage(messageId: Int, subMessageId: Int, title: String) {
        val targetUserId = targetUser.id.toString()
        LogHolder.logger.logInfo()
        viewModelScope.launch {
            sendRequestCoroutine(targetUserId, title, this@PrivateChatViewModel, messageId, subMessageId)
        }
    }

    fun sendMessage(
        content: String,
        prefix: MessagePrefix = MessagePrefix.CHAT,
        voiceDuration: Int = 0,
    ) {
        // For a system user, blocked content is dropped without building or sending anything.
        if (isSystemUser && localSystemMessage.isBlockMessage(content)) {
            return
        }

        val message = buildMessage(content, prefix, voiceDuration)

        message.toString()
        LogHolder.logger.logInfo()
        viewModelScope.launch {
            rongMessageHandler.sendMessage(message)
            // Set only after sendMessage returns, so a send cut short by cancellation does not
            // mark the conversation.
            shouldRefreshConversation = true
        }
    }

    override fun onCleared() {
        LogHolder.logger.logInfo()
        // The refresh event needs both a sent or received message and a roomId. Unread is cleared
        // on every close.
        if (shouldRefreshConversation && roomId.isNotEmpty()) {
            EventBus.getDefault().post(RefreshConversationEvent(targetUser.imUserId))
        }
        imUnreadRepository.clearUnreadForUser(targetUser.imUserId)
    }
}
