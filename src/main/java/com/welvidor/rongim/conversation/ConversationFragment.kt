/*
 * Shows one conversation with a single target user, read from the fragment arguments together with
 * a conversation type and an optional room id. An adapter is picked by the user's id, and it
 * renders the message list that ConversationViewModel publishes. Outgoing input comes from text,
 * an emotion panel, voice recordings uploaded through COSManager once a credential arrives, and a
 * gift panel hosted as a child fragment; a PanelSwitchHelper switches between keyboard and panels.
 * EventBus subscriptions run from onStart until onDestroyView and carry incoming messages,
 * expansion updates and navigation requests. Incoming messages are buffered in pendingMessages
 * while the fragment is stopped or a gift status update is in flight, and are flushed on resume or
 * when that update's callback returns.
 */
package com.welvidor.rongim.conversation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.cos.AudioBucket
import com.welvidor.ivp.core.cos.COSManager
import com.welvidor.ivp.core.cos.COSManager.OnUploadListener
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.im.NeedClearUnreadMessageEvent
import com.welvidor.ivp.core.im.isNoticeAccount
import com.welvidor.ivp.core.im.isOfficialAccount
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.util.isValidIndex
import com.welvidor.ivp.core.util.requestRecordAudioPermission
import com.welvidor.ivp.core.util.screenWidth
import com.welvidor.ivp.core.util.setHeight
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.emotion.ChatEmotion
import com.welvidor.natives.ivp.chatroom.emotion.EmotionView
import com.welvidor.natives.ivp.chatroom.emotion.EmotionViewModel
import com.welvidor.natives.ivp.chatroom.emotion.isVip
import com.welvidor.natives.ivp.chatroom.ui.report.ReportViewModel
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.chatroom.util.UmengAnalyticsEvent
import com.welvidor.natives.ivp.common.bean.event.MessageExpansionUpdateEvent
import com.welvidor.natives.ivp.common.bean.event.NavRoomByMessageEvent
import com.welvidor.natives.ivp.common.bean.event.PlayGiftEvent
import com.welvidor.natives.ivp.common.bean.event.ReceiveMessageEvent
import com.welvidor.natives.ivp.common.bean.event.RefreshConversationEvent
import com.welvidor.natives.ivp.common.bean.event.ShowGiftPanelEvent
import com.welvidor.natives.ivp.common.bean.event.VideoPlayEvent
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.KeyboardUtil
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.RechargeUtil
import com.welvidor.natives.ivp.common.util.setOnSingleClickListener
import com.welvidor.natives.ivp.common.widget.BindMobileHintDialog
import com.welvidor.natives.ivp.common.widget.showProfileBottomSheet
import com.welvidor.natives.ivp.common.widget.showReportSuccessDialog
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.R
import com.welvidor.rongim.databinding.FragmentConversationBinding
import com.welvidor.rongim.gift.IMGiftDialogFragment
import com.welvidor.rongim.gift.IMGiftViewModel
import com.welvidor.rongim.message.GiftExpansionStatus
import com.welvidor.rongim.message.IMRouter
import com.welvidor.rongim.message.giftStatusExpansion
import com.welvidor.rongim.message.isGiftExpansion
import com.welvidor.rongim.message.parse.IMMessageParser
import com.welvidor.rongim.widget.IMInputView
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reachable through the ARouter path as well as newInstance. Either way the arguments must carry a
 * target user, because onAttach throws without one.
 */
@AndroidEntryPoint
@Route(path = "/rong/fragment/conversation")
class ConversationFragment : Hilt_ConversationFragment() {

    val conversationViewModel by viewModels<ConversationViewModel>()
    private val reportViewModel by viewModels<ReportViewModel>()
    val giftViewModel by viewModels<IMGiftViewModel>()
    val emotionViewModel by viewModels<EmotionViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so late callbacks must check _binding first.
     */
    private var _binding: FragmentConversationBinding? = null
    val binding get() = _binding!!

    /**
     * Stays null until the coroutine launched from onCreateView runs initMessageList. Code that
     * dereferences it with !! assumes that has already happened.
     */
    var messageAdapter: ListAdapter<MessageUiModel, RecyclerViewHolder>? = null
    /**
     * Set from the arguments in onAttach. The remoteUser observer can replace it later, and it is
     * the sender filter in onReceiveMessage.
     */
    private var targetUser: IMUser? = null
    /**
     * onAttach maps the argument to either SYSTEM or PRIVATE; no other type is kept.
     */
    private var conversationType = Conversation.ConversationType.PRIVATE
    private var roomId: String = ""
    /**
     * True exactly when roomId is non-empty, meaning the fragment is shown inside a room. That
     * flag switches layout style, icons and panel handling.
     */
    private var inRoom: Boolean = false

    private var panelSwitchHelper: PanelSwitchHelper? = null
    private lateinit var inputView: IMInputView
    private var isOfficialAccount = false

    /**
     * Created on the first recorded voice message and then reused for later uploads.
     */
    private var cosManager: COSManager? = null
    private var audioBucket = AudioBucket()
    /**
     * audioPath and audioDurationSeconds hold the last recording until the audio credential
     * arrives and uploadAudio runs.
     */
    private var audioPath = ""
    var audioDurationSeconds = 0

    /**
     * Created lazily by playAudio and reused across rows. onDestroyView releases it.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Adapter position of the voice row now playing, or -1 when none is.
     */
    var playingIndex = -1
    var baseUrl = ""
    /**
     * Computed once in initLayoutStyle after the root has been measured. applyMessageListHeight
     * restores this value when a panel closes in a room.
     */
    private var messageListHeight = 0
    /**
     * True from onStop until the next onResume. While it is set, incoming messages go to
     * pendingMessages.
     */
    private var stopped = false
    private var pendingMessages = ArrayList<Message>()
    /**
     * Set by updateGiftMessage before a remote expansion update, and cleared in either callback of
     * updateGiftStatus. While set, incoming messages are buffered so the list does not shift under
     * the pending update.
     */
    private var giftUpdatePending = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // API 33 and later use the typed getParcelable overload. Older releases cast the untyped
        // result and get null when it is not an IMUser.
        targetUser = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_TARGET_USER, IMUser::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(KEY_TARGET_USER) as? IMUser
        }

        // Throws IllegalArgumentException when the argument is missing or of the wrong type.
        requireNotNull(targetUser) { "should pass target user info" }

        isOfficialAccount = targetUser!!.imUserId.isOfficialAccount()
        // Bundle.getInt returns 0 for a missing key, so the PRIVATE fallback applies only when
        // arguments itself is null.
        val type = arguments?.getInt(KEY_CONVERSATION_TYPE) ?: Conversation.ConversationType.PRIVATE.value
        // Any value other than SYSTEM's, including an unknown one, becomes PRIVATE.
        conversationType = if (type == Conversation.ConversationType.SYSTEM.value) {
            Conversation.ConversationType.SYSTEM
        } else {
            Conversation.ConversationType.PRIVATE
        }
        Timber.k("conversation type: $type")

        // The "roomId" key literal must match the one written in newInstance.
        roomId = arguments?.getString("roomId").orEmpty()
        inRoom = roomId.isNotEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observers are registered before initMessageList runs. The messages observer skips
        // lists while the adapter is null, and initMessageList then submits the current value
        // itself.
        _binding = FragmentConversationBinding.inflate(LayoutInflater.from(requireActivity()), container, false)

        observeViewModels()
        initViews()
        observeGiftCardVisibility()
        // initMessageList suspends, because choosing the notice adapter queries a user, so it runs
        // in the lifecycle scope.
        lifecycleScope.launch { initMessageList() }
        // Official accounts get neither the VIP lookup nor the gift panel child fragment.
        if (!isOfficialAccount) {
            conversationViewModel.getVipInfo()
            showGiftDialog()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInputView()
        // The gift play view is set up only outside a room. Inside one, the room styling and
        // spacer sizing are applied instead.
        if (roomId.isEmpty()) {
            initGiftPlayView()
        } else {
            initLayoutStyle()
        }
        initClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in onStart but removal happens here. Between onStop and this point,
        // events still arrive and are handled under the stopped flag.
        EventBus.getDefault().unregister(this)
        // Playback is released and room audio is resumed, so a voice row that was playing does not
        // leave the room muted.
        resumeAudio()
        mediaPlayer?.release()
        mediaPlayer = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times per view. EventBus rejects a second registration of the same
        // subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Builds the helper only once, because initPanelSwitchHelper returns early when it already
        // exists.
        initPanelSwitchHelper()
    }

    override fun onStop() {
        super.onStop()
        stopped = true
        // Clears the playing flag on the current voice row and stops the player while the fragment
        // is not visible.
        stopAudio()
    }

    override fun onResume() {
        super.onResume()
        stopped = false
        // Delivers messages buffered while stopped. Any that arrived during a pending gift update
        // are delivered here as well.
        flushPendingMessages()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.k("request: $requestCode, result: $resultCode, data: $data")
        // Forwards results to the gift play view.
        binding.giftPlayView.onActivityResult(requestCode, resultCode, data)
    }

    fun isSystemConversation(): Boolean {
        // Only the literal imUserId "100" counts, whatever conversationType is. initMessageList
        // instead selects adapters by the numeric id.
        return targetUser?.imUserId == "100"
    }

    fun pauseAudio() {
        // Does nothing unless RoomUtil finds a room activity for this fragment. The same holds for
        // resumeAudio.
        RoomUtil.getRoomActivity(this)?.pauseAudio()
    }

    fun resumeAudio() {
        RoomUtil.getRoomActivity(this)?.resumeAudio()
    }

    fun flushPendingMessages() {
        // Removing through the iterator empties the buffer in arrival order as each message is
        // handed to the view model. No stopped or pending check is made here; callers decide when
        // to flush.
        val iterator = pendingMessages.iterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            conversationViewModel.addNewMessage(message)
            iterator.remove()
        }
    }

    fun scrollToBottom() {
        // With the reversed layout used for ordinary chats, position 0 is the newest message at
        // the bottom edge. Notice accounts use a top-down layout, where position 0 is at the top.
        binding.recyclerMessageList.smoothScrollToPosition(0)
    }

    fun updatePanelState(isGiftVisible: Boolean, isKeyboardVisible: Boolean = false) {
        // A panel with the keyboard flag hides the input row, and a panel without it leaves the
        // row as it is. No panel at all shows the row again.
        if (isGiftVisible) {
            if (isKeyboardVisible) {
                hideInputView()
            }
        } else {
            showInputView()
        }
        scrollToBottom()
        // In a room, a non-system conversation shrinks the spacer to the top bar height while a
        // panel or keyboard is open.
        if (inRoom && !isSystemConversation()) {
            applyTopBarHeight()
        }
    }

    private fun showInputView() {
        binding.imInput.visibility = View.VISIBLE
    }

    private fun hideInputView() {
        binding.imInput.visibility = View.GONE
    }

    fun sendTextMessage(content: String) {
        conversationViewModel.sendTextMessage(content)
    }

    fun sendSystemMessage(content: String) {
        // Adds a local entry marked with the SYSTEM prefix, built from the gift view model's UI
        // text.
        conversationViewModel.sendLocalMessage(content, MessagePrefix.SYSTEM)
    }

    fun playAudio(position: Int, path: String) {
        if (mediaPlayer == null) {
            // The player is reused, so reset returns it to the idle state before each new data
            // source.
            mediaPlayer = MediaPlayer()
        }
        mediaPlayer?.let { player ->
            try {
                player.reset()
                player.setDataSource(path)
                // Room audio is paused before preparing, and every exit path resumes it:
                // completion, error, or view destruction.
                pauseAudio()
                // The listeners capture this call's position, so completion and start update the
                // row that was tapped.
                player.setOnCompletionListener { p -> onAudioCompleted(position, p) }
                player.setOnPreparedListener { p -> onAudioPrepared(position, p) }
                player.setOnInfoListener { _, what, extra ->
                    Timber.k("$what, extra: $extra")
                    false
                }
                // Errors from setDataSource or prepare are logged and activity audio is resumed,
                // and no row is marked as playing.
                player.prepare()
            } catch (e: Exception) {
                Timber.d(e.message)
                resumeAudio()
            }
        }
    }

    private fun onAudioCompleted(position: Int, player: MediaPlayer) {
        // Clears the row flag and the index, then hands audio focus back to the room.
        setVoicePlaying(position, false)
        playingIndex = -1
        resumeAudio()
    }

    private fun onAudioPrepared(position: Int, player: MediaPlayer) {
        // Playback starts only after preparation finishes, and only then is the row marked
        // playing.
        player.start()
        setVoicePlaying(position, true)
        playingIndex = position
    }

    fun setVoicePlaying(index: Int, playing: Boolean) {
        // Guarded by isValidIndex on the current list, so stopAudio can pass playingIndex when it
        // is -1. Rows that are not Voice are left untouched.
        if (messageAdapter?.currentList.isValidIndex(index)) {
            (messageAdapter!!.currentList[index] as? MessageUiModel.Voice)?.let { voice ->
                voice.playing = playing
                // The model object is mutated in place. A diff would see no change, so the row is
                // refreshed with notifyItemChanged.
                messageAdapter!!.notifyItemChanged(index)
            }
        }
    }

    fun stopAudio() {
        // Clears the row flag but leaves playingIndex as it is.
        setVoicePlaying(playingIndex, false)
        stopVoicePlaybackAudio()
    }

    fun stopVoicePlaybackAudio() {
        mediaPlayer?.let { player ->
            if (player.isPlaying) {
                player.stop()
            }
            // Detaching the completion listener keeps onAudioCompleted from running for this
            // playback. Callers therefore handle the row flag and room audio themselves.
            player.setOnCompletionListener(null)
        }
    }

    /**
     * The index refers to the adapter list as it was when the request went out. The success
     * callback looks the row up again by message id, and incoming messages are held back until it runs.
     */
    fun updateGiftStatus(index: Int, messageId: String, success: Boolean) {
        // The expansion map records the receive result, success or failure, for the gift message.
        val expansion = giftStatusExpansion(
            if (success) GiftExpansionStatus.RECEIVE_SUCCESS else GiftExpansionStatus.RECEIVE_FAIL
        )

        // The remote update is keyed by the message uId. Its callbacks may arrive after the list
        // has changed or after the view is gone.
        RongIMClient.getInstance().updateMessageExpansion(
            expansion,
            messageId,
            object : RongIMClient.OperationCallback() {
                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    Timber.d("updateMessageExpansion onError: $errorCode")
                    // Clearing the flag and flushing on error keeps buffered messages from waiting
                    // forever on a failed update.
                    giftUpdatePending = false
                    flushPendingMessages()
                }

                override fun onSuccess() {
                    Timber.k("updateMessageExpansion onSuccess")
                    // Looks the row up again by uId, because the index captured when the request
                    // was sent may be stale. If the row is gone, only the flag is cleared.
                    val currentIndex = messageAdapter?.currentList
                        ?.indexOfFirst { it.rongMessage?.uId == messageId } ?: -1
                    if (currentIndex != -1) {
                        val rongMessage = messageAdapter!!.currentList[currentIndex].rongMessage!!
                        // Writes the new expansion into the Message held by the row, so the
                        // adapter can render the received state.
                        rongMessage.expansion = expansion

                        messageAdapter?.notifyItemChanged(currentIndex)
                        // scrollToBottom goes through the binding, which throws after
                        // onDestroyView. The adapter refresh above does not need the view.
                        if (_binding != null) {
                            scrollToBottom()
                        }
                    }
                    giftUpdatePending = false
                    flushPendingMessages()
                }
            }
        )
    }

    fun updateGiftMessage(gift: MessageUiModel.Gift, success: Boolean) {
        // Nothing happens before the adapter exists.
        val models = messageAdapter?.currentList ?: return

        models.forEachIndexed { index, model ->
            if (model is MessageUiModel.Gift) {
                // Each Gift row with a matching giftUsn triggers its own request. With two
                // matching rows, two requests go out, and the first callback to return clears
                // giftUpdatePending and flushes while the second is still running.
                if (model.giftUsn == gift.giftUsn) {
                    val uid = model.rongMessage!!.uId
                    Timber.k("index: $index, uid: $uid, usn: ${gift.giftUsn}")
                    giftUpdatePending = true

                    updateGiftStatus(index, uid!!, success)
                }
            }
        }
    }

    /**
     * Finds the row whose text, after IMMessageParser converts the stored local content, equals
     * the incoming message's text. If rows 2 and 5 both match, the loop keeps going and index 5 is
     * refreshed. A non-text incoming message matches nothing.
     */
    fun updateMessageExpansion2(message: Message, it: Map<String, String>) {
        var needRefreshIndex = -1
        messageAdapter
            ?.currentList
            ?.forEachIndexed { index, model ->
                val content = (message.content as? TextMessage)?.content
                val content2 = IMMessageParser.localMessageContentToMessageContent(
                    (model.rongMessage?.content as? TextMessage)?.content
                )
                Timber.k("index $index $content |||| $content2")
                if (content != null && content == content2) {
                    needRefreshIndex = index
                }
            }

        if (needRefreshIndex != -1) {
            val model = messageAdapter!!.currentList[needRefreshIndex]
            // The expansion is written into the matched row's own Message, not into the one passed
            // in.
            model.rongMessage?.expansion = it as HashMap<String, String>
            messageAdapter!!.notifyItemChanged(needRefreshIndex)
            scrollToBottom()
        }
    }

    fun onMessageExpansionChanged(it: Map<String, String>, message: Message) {
        // Only gift-related expansions are applied; other expansion changes are ignored.
        if (isGiftExpansion(it)) {
            updateMessageExpansion2(message, it)
        }
    }

    fun uploadAudio(manager: COSManager) {
        // The URL is baseUrl plus the uploaded path. Duration comes from the last recording.
        manager.upload(audioPath, audioBucket, ConversationAudioUploadListener(manager, this))
    }

    suspend fun initMessageList() {
        val userId = targetUser!!.id.toString()
        // The adapter is chosen by the numeric id as a string. Ids "100" and "106" share the
        // notice adapter, which needs the queried user, and unmatched ids get the regular
        // MessageAdapter.
        messageAdapter = when (userId) {
            "100", "106" -> SystemNoticeAdapter(inRoom, conversationViewModel.queryUser(userId))
            "103" -> CommentMessageAdapter()
            "104" -> LikeMessageAdapter()
            else -> MessageAdapter()
        }
        // Voice, gift, image and video taps come back to this fragment through the listener.
        (messageAdapter as? MessageAdapter)?.setListener(ConversationMessageListener(this))

        val layoutManager = (binding.recyclerMessageList.layoutManager as LinearLayoutManager)
        binding.recyclerMessageList.let {
            it.adapter = messageAdapter
            // Without an item animator, refreshes from notifyItemChanged redraw without animation.
            it.itemAnimator = null
            (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            // Notice accounts list from the top down. Other conversations are reversed and stacked
            // from the end, so index 0 sits at the bottom.
            val stackFromEnd = !userId.isNoticeAccount()
            layoutManager.stackFromEnd = stackFromEnd
            layoutManager.reverseLayout = stackFromEnd

            // Loads older messages once the list is scrolled to its top edge
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(-1) is false at the top edge. The view model is asked
                    // for older history only once scrolling has come to rest there.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                        conversationViewModel.loadMoreHistory()
                    }
                }
            })
        }
        // Lists that the messages observer skipped while the adapter was null are submitted here.
        // The empty hint is updated once the diff is applied.
        conversationViewModel.messages.value?.let { list ->
            messageAdapter?.submitList(list) { updateEmptyHint() }
        }
    }

    fun showGiftDialog() {
        // The child fragment manager keeps the gift fragment across view recreation, so an
        // existing one in the container is not added a second time.
        if (childFragmentManager.findFragmentById(R.id.im_gift_container) != null) {
            return
        }
        val user = targetUser!!
        val fragment = IMGiftDialogFragment.newInstance(user, roomId)
        childFragmentManager.beginTransaction()
            .add(R.id.im_gift_container, fragment)
            .commit()
    }

    fun addMessageExpansionListener() {
        // Registers a listener on the RongIMClient instance and reposts each non-null update to
        // EventBus. Handling then runs in onMessageExpansionUpdate on the main thread, and only
        // while this fragment is registered.
        lifecycleScope.launch {
            RongIMClient.getInstance().setMessageExpansionListener(object : RongIMClient.MessageExpansionListener {
                override fun onMessageExpansionUpdate(expansion: Map<String, String>?, message: Message?) {
                    if (expansion != null && message != null) {
                        EventBus.getDefault().post(MessageExpansionUpdateEvent(expansion, message))
                    }
                }

                // Removal of expansion keys is ignored.
                override fun onMessageExpansionRemove(keyArray: List<String>?, message: Message?) {
                }
            })
        }
    }

    fun openVideoPlayer(path: String) {
        // Starts the video route through the host activity with request code 1000, passing the URL
        // and a flag to count duration.
        ARouter.getInstance()
            .build("/app/activity/video_play")
            .withString("video_url", path)
            .withBoolean("count_duration", true)
            .navigation(activity, 1000)
    }

    fun handleBackPress(): Boolean {
        // Returns true when the panel helper consumed back, for example by closing a panel.
        // Returns false when no helper was built, as for official accounts.
        val handled = panelSwitchHelper?.hookSystemBackByPanelSwitcher() ?: false
        Timber.k("onBackPress handled: $handled")
        return handled
    }

    fun applyTopBarHeight() {
        // The top bar height is the spacer height used while a panel or keyboard is open in a
        // room.
        binding.spacer.layoutParams = (binding.spacer.layoutParams as RelativeLayout.LayoutParams).apply {
            height = resources.getDimensionPixelSize(com.welvidor.natives.ivp.sdk.R.dimen.room_top_bar_height)
        }
    }

    fun applyMessageListHeight() {
        // Restores the spacer to the height measured in initLayoutStyle.
        binding.spacer.layoutParams = (binding.spacer.layoutParams as RelativeLayout.LayoutParams).apply {
            height = messageListHeight
        }
    }

    fun initLayoutStyle() {
        binding.let {
            // Room styling uses a rounded dialog background with transparent title and list, so
            // the room shows through.
            it.rootContainer.setBackgroundResource(com.welvidor.natives.ivp.sdk.R.drawable.room_dialog_bg_whole)
            it.conversationTitleLayout.setBackgroundColor(Color.TRANSPARENT)
            it.recyclerMessageList.setBackgroundColor(Color.TRANSPARENT)

            if (isSystemConversation()) {
                // A system conversation collapses its title bar to a height of 1.
                it.conversationTitleLayout.setHeight(1)
            } else {
                it.root.post {
                    // Posted so the root has been laid out. With a root 2000 px high and
                    // screenWidth 1080, 1080 / 1.07 = 1009.3, truncated to 1009, which leaves 991
                    // for the spacer.
                    messageListHeight = binding.root.height - (screenWidth / 1.07).toInt()
                    applyMessageListHeight()
                }
            }
        }
    }

    fun updateEmotionIcon() {
        // Light icons are used outside a room and dark ones inside it.
        val icon = if (roomId.isEmpty()) {
            com.welvidor.natives.ivp.resource.R.drawable.input_emoji_light
        } else {
            com.welvidor.natives.ivp.resource.R.drawable.input_emoji_dark
        }
        // updateEmotionIcon and updateKeyboardIcon both set emotionIconView, so that one button
        // shows either the emoji or the keyboard glyph.
        inputView.emotionIconView.setImageResource(icon)
    }

    fun updateKeyboardIcon() {
        val icon = if (roomId.isEmpty()) {
            com.welvidor.natives.ivp.resource.R.drawable.input_keyboard_light
        } else {
            com.welvidor.natives.ivp.resource.R.drawable.input_keyboard_dark
        }
        inputView.emotionIconView.setImageResource(icon)
    }

    private fun initViews() {
        binding.conversationBack.setOnClickListener {
            KeyboardUtil.hideKeyboard(binding.root)
            // The keyboard is hidden before dismissing, so it does not stay open over the host.
            dismiss()
        }
        setPayButtonText()

        binding.titleAvatar.let { view ->
            if (!isOfficialAccount) {
                targetUser?.let { user ->
                    if (!user.avatar.isNullOrEmpty()) {
                        view.loadAvatar(targetUser!!.avatarId, targetUser!!.avatar)
                    }
                }
            }
        }

        binding.conversationMoreButton!!.let { btn ->
            btn.visibility = if (!isOfficialAccount) View.VISIBLE else View.GONE
            btn.setOnClickListener { showSelectBottomSheet() }
        }
    }

    fun initGiftPlayView() {
        // Observing the lifecycle lets the gift play view follow the fragment's start and stop.
        lifecycle.addObserver(binding.giftPlayView)
        binding.giftPlayView.init(requireActivity())
    }

    private fun initInputView() {
        inputView = binding.imInput

        val domain = conversationViewModel.getNonOfficialVisibility()
        // When the view model reports GONE, the input row is hidden and nothing else is wired: no
        // voice input, emotion listener or text watcher.
        if (domain == View.GONE) {
            inputView.visibility = View.GONE
            return
        }

        lifecycle.addObserver(binding.voiceInput)

        inputView.init(binding.imEmotionView, conversationViewModel.usePrivateRCMsgSender)

        binding.imInput.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty field switches the input to text action mode, and any text switches it to
            // emotion action mode.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.imInput.setSendTextActionMode()
                } else {
                    binding.imInput.setSendEmotionActionMode()
                }
            }
        })
        inputView.setOnIMInputListener(object : IMInputView.OnIMInputListener {
            override fun onSendMessage(message: String) {
                conversationViewModel.sendTextMessage(message)
            }
        })
        binding.imEmotionView.setEmotionListener { category, position ->
            val emotion = category.emotions[position]
            // A VIP emotion is sent at once as its own text message, while others are inserted
            // into the field as a spannable. Both are recorded in the emotion history.
            if (category.isVip) {
                conversationViewModel.sendTextMessage(emotion)
            } else {
                inputView.addEmotion(ChatEmotion.buildSpannable(requireContext().resources, emotion))
            }
            emotionViewModel.addToHistory(category, position)
        }
        if (!inRoom) {
            binding.imEmotionView.lightTheme = false
        }
        binding.imEmotionView.setOnRecharge { openRecharge() }

        // Starting a recording stops voice playback and pauses room audio, and stopping resumes
        // room audio. A finished recording starts the upload flow in onAudioRecorded.
        binding.voiceInput.apply {
            onRequestAudioPermission = { reqAudioPermission() }
            onRecording = { prepareRecordingOf() }
            onStopRecording = { resumeAudio() }
            onSendVoice = { path, duration ->
                onAudioRecorded(path, duration)
            }
        }
    }

    private fun openRecharge() {
        val user = targetUser!!
        RechargeUtil.openRechargeForTarget(user.imUserId)
    }

    private fun reqAudioPermission() {
        // Requests the record-audio permission through PermissionX's builder for this fragment.
        PermissionX.init(this)
            .requestRecordAudioPermission(requireContext())
    }

    fun prepareRecordingOf() {
        stopAudio()
        pauseAudio()
    }

    private fun onAudioRecorded(path: String, duration: Long) {
        this.audioPath = path
        // Converts milliseconds to whole seconds by truncation, so 2999 ms becomes 2.
        this.audioDurationSeconds = (duration / 1000).toInt()

        if (cosManager == null) {
            cosManager = COSManager(requireContext(), UserDao.getUidOrNegative())
        }

        // The upload continues in the audioSecret observer once the credential arrives. The path
        // and duration stored above are read there.
        conversationViewModel.requestCOSAudioSecret()
    }

    private fun initPanelSwitchHelper() {
        // Built once per fragment instance and skipped for official accounts, which leaves
        // handleBackPress returning false.
        if (panelSwitchHelper == null && !isOfficialAccount) {
            val helper = PanelSwitchHelper.Builder(this)
                .addViewClickListener {
                    onViewClick { view ->
                        when (view?.id) {
                            R.id.im_input_emoji -> {
                                // The emotion panel is attached lazily on the first tap of the
                                // emoji trigger.
                                binding.imEmotionView.attach(childFragmentManager, lifecycle)
                            }

                            R.id.input_type_voice -> {
                                binding.voiceInput.bindViews()
                            }
                        }
                    }
                }
                .addPanelChangeListener {
                    onKeyboard {
                        // Showing the keyboard brings back the input row and the emoji icon.
                        updatePanelState(false)
                        updateEmotionIcon()
                    }

                    onPanel { view ->
                        val isIMGiftPanelVisible = view?.bindingTriggerViewId == R.id.im_gift
                        val isKeyboardVisible =
                            view?.bindingTriggerViewId == R.id.input_type_voice
                        updatePanelState(isIMGiftPanelVisible || isKeyboardVisible, isIMGiftPanelVisible)
                        updateKeyboardIcon()

                        if (isIMGiftPanelVisible) {
                            // The VIP tip shows with the gift panel and is hidden again in onNone.
                            emotionViewModel.showVipTip()
                        }
                    }

                    onNone {
                        onPanelHidden()
                        emotionViewModel.hideVipTip()
                    }
                }
                .addContentScrollMeasurer(
                    object : ContentScrollMeasurer {
                        // Returns the default distance minus the gap between the first attached
                        // child's bottom and the list's inner bottom. With height 1500, padding 0,
                        // bottom 1400 and default 800, the gap is 100 and the result is 700. An
                        // empty list returns 0, so the content does not move.
                        override fun getScrollDistance(defaultDistance: Int): Int {
                            val y = binding.recyclerMessageList
                            if (y.childCount > 0) {
                                val childAt = y.getChildAt(0)
                                val bottom = childAt.bottom
                                val hiddenOffset = y.paddingBottom
                                val keyboardHeight = y.height - hiddenOffset - bottom
                                return defaultDistance - keyboardHeight
                            }
                            return 0
                        }

                        override fun getScrollViewId(): Int {
                            return R.id.recycler_message_list
                        }
                    }
                )
                .addPanelHeightMeasurer {
                    // Panels triggered by im_gift have a fixed height of 268 dp, which is not
                    // synced to the keyboard height.
                    getPanelHeight { 268.intDpToPx() }
                    getPanelTriggerId { R.id.im_gift }
                    synchronizeKeyboardHeight { false }
                }
                .build()
            panelSwitchHelper = helper
            // The list itself gets the helper as well.
            binding.recyclerMessageList.setPanelSwitchHelper(helper)
        }
    }

    private fun onPanelHidden() {
        showInputView()
        updateEmotionIcon()
        if (inRoom && !isSystemConversation()) {
            // In a room the spacer first returns to the measured list height. The 100 ms delay
            // lets that change take effect before scrolling.
            applyMessageListHeight()
            binding.recyclerMessageList.postDelayed({
                scrollToBottom()
            }, 100L)
        } else {
            scrollToBottom()
        }
    }

    private fun observeViewModels() {
        // The living icon animation is started on true; a false value does not stop it.
        conversationViewModel.giftPanelFlag.observe(viewLifecycleOwner) { living ->
            if (living) {
                (binding.livingIcon.background as AnimationDrawable).start()
            }
        }
        conversationViewModel.giftPanelVisibility.observe(viewLifecycleOwner) { visibility ->
            binding.livingIcon.visibility = visibility
        }
        conversationViewModel.messages.observe(viewLifecycleOwner) { list ->
            if (list == null) {
                return@observe
            }
            // Lists emitted before initMessageList has set an adapter are submitted there instead.
            val currentList = messageAdapter?.currentList ?: return@observe
            // Scrolls only when the list grew and its first (newest) element changed. Growth that
            // keeps the same first item does not move the view.
            val addedNewMessage = list.size > currentList.size && list.firstOrNull() != currentList.firstOrNull()

            // The callback runs after the diff has been applied to the adapter, so the hint and
            // scroll see the new list.
            messageAdapter?.submitList(list) {
                updateEmptyHint()
                if (addedNewMessage) {
                    scrollToBottom()
                }
            }
        }
        conversationViewModel.playGift.observe(viewLifecycleOwner) { giftId ->
            Timber.k("playGiftEvent")
            // Only positive ids play. The request is then cleared in the view model.
            if (giftId > 0) {
                playGiftAnimation(giftId)
                conversationViewModel.clearGiftRequest()
            }
        }
        conversationViewModel.giftReceiveSuccess.observe(viewLifecycleOwner) { gift ->
            if (gift != null) {
                updateGiftMessage(gift, true)
            }
        }
        conversationViewModel.giftReceiveFail.observe(viewLifecycleOwner) { gift ->
            if (gift != null) {
                updateGiftMessage(gift, false)
            }
        }
        conversationViewModel.needBindMobile.observe(viewLifecycleOwner) { show ->
            if (show) {
                BindMobileHintDialog(requireContext()).show()
            }
        }
        conversationViewModel.audioSecret.observe(viewLifecycleOwner) { credential ->
            baseUrl = credential.baseUrl!!
            cosManager?.let { manager ->
                manager.initService(credential)
                uploadAudio(manager)
            }
        }
        conversationViewModel.focusRequested.observe(viewLifecycleOwner) {
            binding.focusGuide.visibility = View.GONE
        }
        reportViewModel.reportSuccessLiveData.observe(viewLifecycleOwner) {
            requireContext().showReportSuccessDialog()
        }
        conversationViewModel.quickGift.observe(viewLifecycleOwner) { gift ->
            val imageView = binding.quickGift
            val url = UrlHelper.giftPngUrl(gift!!.giftId)
            Timber.k("gift url: $url")
            BitmapHelper.loadImage(context, imageView, url)
            // Tapping the quick gift sends that particular gift without opening the panel.
            imageView.setOnClickListener { giftViewModel.requestSendGift(gift) }
        }
        conversationViewModel.noticeVisibility.observe(viewLifecycleOwner) { visibility ->
            binding.civilizedLayout.root.visibility = visibility
        }
        conversationViewModel.navUrl.observe(viewLifecycleOwner) { url ->
            IMRouter.onNavigation(requireContext(), url, { emceeId -> NavUtil.enterRoom(emceeId) })
        }
        conversationViewModel.remoteUser.observe(viewLifecycleOwner) { user ->
            targetUser = user
            Timber.k("${user?.nickname}, ${targetUser?.nickname}")
            setPayButtonText()
        }
        giftViewModel.message.observe(viewLifecycleOwner) { text ->
            sendTextMessage(text!!)
            conversationViewModel.inputContentHandled()
        }
        giftViewModel.uiText.observe(viewLifecycleOwner) { uiText ->
            sendSystemMessage(uiText.asString(requireContext()))
        }
        giftViewModel.sentGifts.observe(viewLifecycleOwner) {
            // A sent gift reloads the history, so the new gift message appears.
            conversationViewModel.loadHistory()
        }
        giftViewModel.rewardEvent.observe(viewLifecycleOwner) { event ->
            if (event.peekContent() == true) {
                BitmapHelper.clearMemory(requireContext())
            }
        }
        emotionViewModel.history.observe(viewLifecycleOwner) { history ->
            @Suppress("UNCHECKED_CAST")
            EmotionView.postEmotionsEvent(history!! as HashMap<String, MutableList<Int>>)
        }
        // Registered each time a view is created, so expansion updates reach this fragment through
        // EventBus.
        addMessageExpansionListener()
        observeConversationEvents()
    }

    fun observeConversationEvents() {
        conversationViewModel.isCharged.observe(viewLifecycleOwner) { isCharged ->
            if (isCharged) {
                // Reports an analytics event when the view model flags a recharge.
                UmengAnalyticsEvent.trackSweetRecharge(context)
            }
        }
    }

    fun observeGiftCardVisibility() {
        conversationViewModel.showGiftCard.observe(viewLifecycleOwner) { show ->
            binding.giftCard.root.visibility = if (show) View.VISIBLE else View.GONE
        }
        binding.giftCard.close.setOnClickListener {
            // Closing the card hides it and also tells the view model to give the gift card.
            binding.giftCard.root.visibility = View.GONE
            conversationViewModel.giveGiftCard()
        }
    }

    private fun initClickListeners() {
        // Both buttons use single-click listeners to filter repeated taps.
        binding.livingIcon.setOnSingleClickListener { conversationViewModel.navRoom() }
        binding.focus.setOnSingleClickListener { conversationViewModel.focus() }
    }

    private fun dismiss() {
        // Hosts other than these two activities are left untouched.
        when (val activity = activity) {
            is ConversationActivity -> {
                activity.finish()
            }
            is RoomLayoutInitActivity -> {
                val fragment =
                    (parentFragment as? ConversationDialogFragment)
                fragment?.dismissAllowingStateLoss()
            }
        }
    }

    fun showSelectBottomSheet() {
        lifecycleScope.launch {
            // The VIP status is loaded before the sheet opens, so the sheet can reflect it.
            val isVip = conversationViewModel.loadVipStatus()
            showProfileBottomSheet(requireContext(), isVip, { reason ->
                reportViewModel.saveReportTarget(targetUser!!.id.toInt(), conversationViewModel.getReportUserInfo())
                reportViewModel.requestReport(reason)
            }) {
                conversationViewModel.privateLetter()
            }
        }
    }

    private fun setPayButtonText() {
        // Sets the title and avatar from the current user, and does nothing when none is set.
        val user = targetUser ?: return
        binding.let {
            it.conversationTitle.text = user.nickname
            it.titleAvatar.loadAvatar(user.avatarId, user.avatar)
        }
    }

    fun playGiftAnimation(giftId: Int) {
        binding.giftPlayView.playGiftById(giftId)
        // Besides playing locally, the gift id is broadcast so other subscribers can react to it.
        EventBus.getDefault().post(PlayGiftEvent(giftId))
    }

    fun updateEmptyHint() {
        binding.conversationEmptyHint.visibility =
            if (messageAdapter !is MessageAdapter && (messageAdapter?.currentList?.isEmpty() ?: true)) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearUnreadCount(event: NeedClearUnreadMessageEvent) {
        conversationViewModel.clearUnread()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageExpansionUpdate(event: MessageExpansionUpdateEvent) {
        onMessageExpansionChanged(event.expansion, event.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNavRoom(event: NavRoomByMessageEvent) {
        // Unread count is cleared before navigating into the room.
        conversationViewModel.clearUnread()
        conversationViewModel.navRoom()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayVideoFinished(event: VideoPlayEvent) {
        Timber.k("hasFocus: ${conversationViewModel.isFollowing}")
        // The follow guide appears only when the played duration passes checkRoomLive, the user
        // does not follow, and the guide has not been shown yet.
        if (conversationViewModel.checkRoomLive(event.playDuration)
            && !conversationViewModel.isFollowing
            && !conversationViewModel.hasShownFocusGuide()
        ) {
            binding.focusGuide.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMessage(event: ReceiveMessageEvent) {
        Timber.k("Receive new message on conversation")
        val message = event.message
        // Messages from other senders are dropped here.
        if (message.senderUserId == targetUser!!.imUserId) {
            // Added now only while visible and no gift update is pending; otherwise the message
            // waits in pendingMessages.
            if (!stopped && !giftUpdatePending) {
                conversationViewModel.addNewMessage(message)
            } else {
                pendingMessages.add(message)
            }
        }
        // Removed as a sticky event whether or not it matched, so later subscribers do not receive
        // it again.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshList(event: RefreshConversationEvent) {
        Timber.k("${event.targetId}, ${targetUser?.imUserId}")
        // Reloads only when the refresh names this conversation's target.
        if (event.targetId == targetUser?.imUserId) {
            conversationViewModel.loadHistory()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowGiftPanel(event: ShowGiftPanelEvent) {
        // Clicking the gift trigger lets the panel helper open the gift panel as if the user had
        // tapped it.
        binding.imInput.giftView.performClick()
    }

    companion object {
        /**
         * These keys, together with the "roomId" literal, form the argument contract read in
         * onAttach.
         */
        const val KEY_TARGET_USER = "target_user"
        const val KEY_CONVERSATION_TYPE = "conversation_type"

        fun newInstance(
            target: IMUser,
            type: Int = Conversation.ConversationType.PRIVATE.value,
            roomId: String = "",
        ): ConversationFragment = ConversationFragment().apply {
            // IMUser goes into the bundle as a Parcelable, matching the getParcelable read. An
            // empty roomId means the fragment is not in a room.
            arguments = bundleOf(
                KEY_TARGET_USER to target,
                KEY_CONVERSATION_TYPE to type,
                "roomId" to roomId
            )
        }
    }
}
