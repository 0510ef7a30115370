/*
 * Shows a one-to-one chat with a target user as a full-width dialog, optionally layered over a
 * live room. onAttach reads the target user, room id and inset height from the arguments,
 * onCreateView inflates the binding and connects view-model LiveData and flows to listener
 * objects, and onViewCreated wires the input, emotion, voice and gift views. The binding is only
 * usable between onCreateView and onDestroyView, and EventBus registration runs from onStart to
 * onDestroyView. Voice playback state is shared through playingPosition and audioPlayer: the
 * player is stopped on every onStop and released when the view is destroyed.
 */
package app.chat4

import app.chat4.ChatUiObserver as FocusAreaClickListener
import app.love.HiltBaseDialogFragment
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.chat4.CommentMessageAdapter
import cocos.ChatRoomNotifier
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.R as CoreR
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.bean.event.RefreshConversationEvent
import com.welvidor.natives.ivp.common.bean.event.VideoPlayEvent
import com.welvidor.natives.ivp.common.util.setOnSingleClickListener
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.ivp.core.im.isNoticeAccount
import com.welvidor.natives.ivp.resource.R as ResourceR
import com.welvidor.natives.ivp.sdk.R as SdkR
import com.welvidor.rongim.widget.IMInputView
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.rongim.databinding.FragmentConversationBinding
import app.gift2.AnimationPlayer
import app.emotion.EmotionHistoryViewModel
import app.gift.GiftViewModel
import app.unreadcount.SystemUserIds
import app.chatroom.ActivityEventAdapter
import kotlinx.coroutines.launch
import app.ui.BackKeyListener
import app.ui.ViewTouchListener
import upload.BucketHolder
import app.bindings.PostViewUtils
import com.welvidor.ivp.core.cos.AudioBucket
import navigation.BackPressedCallback
import upload.CosUploader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.media3.exoplayer.ExoPlayer
import app.report.ReportViewModel
import app.family.MainThreadTask
import app.ui2.LogHolder as ChatUiLog
import app.ui2.WindowFlags
import app.ui2.CommonUtils.isIndexInBounds
import app.search.SearchInputWatcher

@AndroidEntryPoint
@Route(path = "/rong/fragment/conversation")
class ConversationFragment : HiltBaseDialogFragment() {

    /**
     * Backing field for binding; it is non-null only between onCreateView and onDestroyView.
     */
    var _binding: FragmentConversationBinding? = null
    /**
     * Throws on the !! when read outside the view lifecycle, so code that can run late, like
     * scrollToLatest, checks _binding instead.
     */
    val binding: FragmentConversationBinding get() = _binding!!
    var messageAdapter: ListAdapter<*, *>? = null
    var targetUser: IMUser? = null
    var roomId: String = ""
    lateinit var inputView: IMInputView
    var targetId: String = ""
    var hasRoomId: Boolean = false
    var isSystemUser: Boolean = false
    var eventHandler: CosUploader? = null
    /**
     * Adapter position of the voice item marked as playing; NO_POSITION means none.
     */
    var playingPosition: Int = RecyclerView.NO_POSITION
    var audioPlayer: ExoPlayer? = null
    var roomInsetHeight: Int = 0
    // Cleared when the shield dialog is dismissed.
    var isShowingBlackDialog: Boolean = false

    /**
     * Each viewModels delegate here is scoped to this fragment, so its state lives as long as the
     * fragment, not the view.
     */
    val viewModel by viewModels<PrivateChatViewModel>()
    val contactViewModel by viewModels<EmotionHistoryViewModel>()
    val giftViewModel by viewModels<GiftViewModel>()
    val roomViewModel by viewModels<ReportViewModel>()

    // The COS bucket that recorded voice messages upload to.
    val messageQueue: PostViewUtils = BucketHolder(AudioBucket().bucketName)
    var lastPlayedIndex: Int = 0
    var currentVoiceId: String = ""

    /**
     * Needs onAttach to have set targetUser, otherwise the !! below throws; it picks an adapter
     * type by the target's id string.
     */
    suspend fun setupMessageList() {
        val userId = targetUser!!.id.toString()
        messageAdapter = when (userId) {
            // These accounts need their profile loaded before the list can be built.
            "100", "106" -> {
                // These ids need a repository lookup before the adapter exists, which is why this
                // method suspends; the user may be null.
                val user: RIMUser? = viewModel.repository.getUserByName(userId)
                SystemNoticeAdapter(hasRoomId, user, this::onNavRoomByMessage)
            }

            "103" -> CommentMessageAdapter()
            "104" -> LikeMessageAdapter()
            else -> MessageListAdapter(
                viewModel.getUserPrefs(),
                this::onNavRoomByMessage,
                this::showGiftPanel
            )
        }
        (messageAdapter as? MessageListAdapter)?.listener = MessageItemListener(0, this)

        // The layout must already provide a LinearLayoutManager, or this cast throws.
        val manager = binding.recyclerMessageList.layoutManager as LinearLayoutManager
        binding.recyclerMessageList.apply {
            adapter = messageAdapter
            itemAnimator = null
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // For accounts that are not notice accounts the list is reversed and stacked from the
            // end, so the newest message sits at the bottom beside the input; notice accounts read
            // top-down.
            val reverse = !userId.isNoticeAccount()
            manager.stackFromEnd = reverse
            manager.reverseLayout = reverse
            addOnScrollListener(ChatScrollListener(this@ConversationFragment))
        }
    }

    /**
     * Clears the unread count for the target before leaving for the room, so the badge is already
     * reset when the user returns.
     */
    fun onNavRoomByMessage(roomId: String) {
        viewModel.imUnreadRepository.clearUnreadForUser(viewModel.targetUser.imUserId)
        IvpCommonUtils.openLiveRoom(roomId)
    }

    /**
     * Opens the gift panel through the same click path as the input bar's gift icon.
     */
    private fun showGiftPanel() {
        binding.imInput.getGiftView().performClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ChatUiLog.logger.d("cocos: $data")
        // The animation player is only created when there is no room id, so in a room the result
        // is just logged.
        binding.giftPlayView.cocosHolder?.let {
            it.engineManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Reads the target user as a Parcelable with BundleCompat, which handles the API-level
        // differences of Bundle.getParcelable.
        val user = arguments?.let {
            BundleCompat.getParcelable(it, "target_user", IMUser::class.java)
        }
        targetUser = user
        if (user == null) {
            // Failing at attach means every later targetUser!! in this class can rely on the user
            // being present.
            throw IllegalArgumentException("should pass target user info")
        }
        isSystemUser = SystemUserIds.isSystemUser(user.imUserId)
        roomId = arguments?.getString("roomId").orEmpty()
        hasRoomId = roomId.isNotEmpty()
        // getInt already yields 0 for a missing key; the ?: 0 only covers absent arguments. The
        // value becomes the window height in onStart.
        roomInsetHeight = arguments?.getInt("room_inset_height") ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the dialog frame so the layout controls the whole window.
        setStyle(DialogFragment.STYLE_NO_FRAME, CoreR.style.Theme_Dialog_NotFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConversationBinding.inflate(inflater, container, false)

        // All these observers use the same listener class; the integer passed with this fragment
        // is the only thing that distinguishes each registration.
        viewModel.mutableTypingState.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 1)))
        viewModel.giftPanelVisibility.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 7)))
        viewModel.messages.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 8)))
        viewModel.messageSent.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 9)))
        viewModel.giftState.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 10)))
        viewModel.audioCredential.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 12)))
        viewModel.focusRequested.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 13)))
        val contactEvents = roomViewModel.toastEventsFlow
        // Launched in the view lifecycle's scope, so collection is cancelled when the view is
        // destroyed and cannot touch a null binding.
        viewLifecycleOwner.lifecycleScope.launch(
            block = ViewLifecycleCollectContinuation(this, contactEvents, this, 0)
        )
        viewModel.quickGift.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 14)))
        viewModel.uploadState.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 15)))
        viewModel.remoteUser.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 2)))
        giftViewModel.sentGift.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 3)))
        giftViewModel.toast.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 4)))
        val accountFlow = giftViewModel.items
        viewLifecycleOwner.lifecycleScope.launch(
            block = ViewLifecycleCollectContinuation(this, accountFlow, this, 2)
        )
        giftViewModel.sendGiftLiveData.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 5)))
        val giftEvents = giftViewModel.eventFlow
        viewLifecycleOwner.lifecycleScope.launch(
            block = ViewLifecycleCollectContinuation(this, giftEvents, this, 1)
        )
        contactViewModel.history.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 6)))

        // Tied to viewLifecycleOwner, so the callback is removed automatically with the view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            BackPressedCallback(2, this)
        )

        // The dialog window receives key events before the activity dispatcher does, so back
        // handling is also attached here.
        dialog?.setOnKeyListener(BackKeyListener(this, 2))

        viewModel.sending.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 16)))

        binding.conversationBack.setOnClickListener(ChatInputClickListener(this, 1))
        bindTargetUser()

        val avatarView = binding.titleAvatar
        // Loads the avatar again only for non-system users with a non-empty avatar.
        if (!isSystemUser && !targetUser?.avatar.isNullOrEmpty()) {
            avatarView.loadAvatar(targetUser!!.avatarId, targetUser!!.avatar)
        }

        binding.conversationMoreButton.isVisible = !isSystemUser
        binding.conversationMoreButton.setOnClickListener(ChatInputClickListener(this, 2))

        viewModel.civilizedHint.observe(viewLifecycleOwner, Observer(FocusAreaClickListener(this, 0)))

        binding.civilizedLayout.civilizedCloseIcon.setOnClickListener(ChatInputClickListener(this, 3))

        // Runs in the fragment's scope, not the view's, so it outlives a single view instance.
        lifecycleScope.launch { ShieldDialogCoroutine(this@ConversationFragment, 0).invokeSuspend() }

        // History is loaded only for non-system users; other refreshes come through onRefreshList.
        if (!isSystemUser) {
            viewModel.loadHistory()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onStart; onStart checks isRegistered because it runs
        // again after each onStop while unregistering only happens here.
        EventBus.getDefault().unregister(this)

        resumeAudioPlayback()
        // Nulled after release so later calls such as releaseAudioPlayer skip the released
        // instance.
        audioPlayer?.release()
        audioPlayer = null
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posts an empty result under this key so the host activity learns the dialog has closed.
        activity?.supportFragmentManager?.setFragmentResult("keyboard_dialog_dismiss", Bundle(0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayVideoFinished(event: VideoPlayEvent) {
        ChatUiLog.logger.d("## onPlayVideoFinished $viewModel  ${event.playDuration}")
        // Play duration is compared in milliseconds and strictly: 6000 shows the focus layout,
        // while exactly 5000 does not; fetching or system-user conversations never show it.
        if (event.playDuration > 5000L && !viewModel.isFetching && !viewModel.isSystemUser) {
            binding.focusLayout.isVisible = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshList(event: RefreshConversationEvent) {
        ChatUiLog.logger.d("## onRefreshList ${event.targetId} ${targetUser?.imUserId}")
        // Ignores refresh events for other conversations.
        if (event.targetId == targetUser?.imUserId) {
            viewModel.loadHistory()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        dialog?.window?.let {
            WindowFlags.apply(it)
            // Full width, with the height taken from the room_inset_height argument read in
            // onAttach.
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, roomInsetHeight)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops playback and clears the playing flag on every stop, but keeps the player so it can
        // be reused until onDestroyView releases it.
        releaseAudioPlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.inputView = binding.imInput

        // Users who are not normal users get no input bar; the voice, emotion and text listeners
        // below are then never attached.
        if (!viewModel.isNormalUser) {
            inputView.isVisible = false
        } else {
            lifecycle.addObserver(binding.voiceInput)
            inputView.bindEmotionView(
                binding.imEmotionView,
                if (viewModel.isRestricted || viewModel.isSystemUser) View.GONE else View.VISIBLE
            )
            binding.imInput.getEdit().addTextChangedListener(SearchInputWatcher(2, this))
            inputView.setOnIMInputListener { viewModel.sendMessage(it) }
            binding.imEmotionView.setEmotionListener(ChatInputCallback(this, 0))
            // Outside a room the emotion panel uses its non-light theme.
            if (!hasRoomId) binding.imEmotionView.lightTheme = false
            binding.imEmotionView.setOnRecharge(ChatRoomAction(0, this))
            binding.voiceInput.onRequestAudioPermission = ChatRoomAction(1, this)
            binding.voiceInput.onRecording = ChatRoomAction(2, this)
            binding.voiceInput.onStopRecording = ChatRoomAction(3, this)
            binding.voiceInput.onSendVoice = ChatInputCallback(this, 1)
        }

        // Without a room the fragment runs its own gift animation player; inside a room the list
        // becomes transparent so the room shows through.
        if (roomId.isEmpty()) {
            lifecycle.addObserver(binding.giftPlayView)
            val hostActivity = requireActivity()
            binding.giftPlayView.cocosHolder = AnimationPlayer(hostActivity).also {
                it.engineManager.start(
                    hostActivity,
                    binding.giftPlayView,
                    1,
                    ""
                )
                it.engineManager
                    .setEventListener(ChatRoomNotifier(it))
            }
        } else {
            binding.recyclerMessageList.setBackgroundColor(Color.TRANSPARENT)
            // For this id the title bar is hidden and the background removed; every other id keeps
            // a transparent title over the room dialog background.
            if (targetUser?.imUserId == "100") {
                binding.conversationTitleLayout.isVisible = false
                binding.background.setBackgroundDrawable(null)
            } else {
                binding.conversationTitleLayout.setBackgroundColor(Color.TRANSPARENT)
                binding.background.setBackgroundResource(SdkR.drawable.room_dialog_bg_whole)
            }
        }

        binding.livingIcon.setOnSingleClickListener(FocusAreaClickListener(this, 11))
        binding.focus.setOnSingleClickListener(FocusAreaClickListener(this, 17))

        binding.imInput.getGiftView().setOnClickListener(ChatInputClickListener(this, 5))

        giftViewModel.loadGiftList()

        binding.recyclerMessageList.setOnTouchListener(ViewTouchListener(8, this))
        binding.imInput.getEmotionIconView().setOnClickListener(ChatInputClickListener(this, 0))
        binding.imInput.getVoiceIconView().setOnClickListener(ChatInputClickListener(this, 4))

        val isNormalUser = viewModel.isNormalUser
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            ActivityEventAdapter(this, isNormalUser)
        )

        // The container switches between keyboard, emotion panel and no panel around the edit
        // text; the three callbacks below fire for each of those states.
        binding.insetPaddingContainer.setupPanelSwitch(
            binding.conversationParent,
            binding.imKbPanel,
            inputView.getEdit(),
            viewModel.isNormalUser
        )
        binding.insetPaddingContainer.onPanel = FocusAreaClickListener(this, 18)
        binding.insetPaddingContainer.onKeyboard = ChatInputCallback(this, 2)
        binding.insetPaddingContainer.onNone = FocusAreaClickListener(this, 19)
    }

    fun scrollToLatest() {
        val currentBinding = _binding
        // Skipped while the panel container is animating or after the view is gone; posting waits
        // until the list has laid out its latest items.
        if (currentBinding != null && !currentBinding.insetPaddingContainer.isAnimating()) {
            binding.recyclerMessageList.post(MainThreadTask(9, this))
        }
    }

    fun releaseAudioPlayer() {
        // Clears the playing flag on the current item before stopping, so the row stops showing as
        // playing.
        setVoicePlaying(playingPosition, false)
        audioPlayer?.let {
            it.stop()
            it.clearMediaItems()
        }
    }

    /**
     * Only acts when hosted by a RoomLayoutInitActivity; in any other activity this does nothing.
     */
    fun resumeAudioPlayback() {
        (activity as? RoomLayoutInitActivity)?.resumeAudio()
    }

    fun updateEmotionIcon() {
        val imageRes =
            if (roomId.isEmpty()) ResourceR.drawable.input_emoji_light else ResourceR.drawable.input_emoji_dark
        inputView.getEmotionIconView().setImageResource(imageRes)
    }

    fun setVoicePlaying(index: Int, isPlaying: Boolean) {
        // Out-of-range indexes are ignored by the bounds check, as are items that are not voice
        // messages.
        if (isIndexInBounds(index, messageAdapter?.currentList)) {
            val voice = messageAdapter!!.currentList[index] as? MessageUiModel.Voice
            if (voice != null) {
                // The item is changed in place, and ListAdapter's diffing would not notice that,
                // so the row is refreshed explicitly with notifyItemChanged.
                voice.playing = isPlaying
                messageAdapter!!.notifyItemChanged(index)
            }
        }
    }

    /**
     * Does nothing when targetUser is null; otherwise it sets the title text and avatar from the
     * target user.
     */
    fun bindTargetUser() {
        targetUser?.let {
            binding.conversationTitle.text = it.nickname
            binding.titleAvatar.loadAvatar(it.avatarId, it.avatar)
        }
    }
}
