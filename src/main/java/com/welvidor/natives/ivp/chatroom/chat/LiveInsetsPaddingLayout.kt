/*
 * Base layout for a live room's chat area. It sits on PanelSwitchContainer and resizes the message
 * list as the bottom panel opens and closes. initialize must be called once before use: it wires
 * the panel switch to the talk field, stores the heights, asks the subclass for its chat layout
 * and adapter, and hooks up the input bar, emotion view and voice input. The onPanel callback
 * leads to showPanel, which shrinks the list so it ends at the input bar's top. The onNone
 * callback leads to dismissPanel, which restores the full available height. Subclasses supply the
 * chat layout, its adapter and scrolling to the newest message.
 */
package com.welvidor.natives.ivp.chatroom.chat

import app.ui.LambdaDispatcher

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.EmotionClickHandler
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import app.chat2.ChatCallbacks
import privatechat.VoiceInputListener
import app.chat2.TouchListener
import app.account.ViewClickListener
import app.ui2.CommonUtils
import app.ui.binding.LiveBinding
import app.dialog.MultiActionClickListener
import app.live.ui.ChatUserProvider
import com.welvidor.natives.ivp.message.RoomMessageAdapter
import app.ui2.LogHolder
import util.addPaddingConfig
import com.welvidor.ivp.core.util.ScreenUtils

import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer
import com.welvidor.natives.ivp.chatroom.input.LiveInputBar
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.HostBasicInfo

@StabilityInferred(parameters = 0)
abstract class LiveInsetsPaddingLayout(
    context: Context,
    attrs: AttributeSet?,
) : PanelSwitchContainer(context, attrs) {

    /**
     * Height passed to initialize; combined with keyboardHeight to place the input bar.
     */
    private var totalHeight: Int = 0
    /**
     * Screen height minus the top and bottom insets; this is the message list height while no
     * panel is open.
     */
    private var availableHeight: Int = 0
    /**
     * Top of the input bar and the list height while a panel is open. For example, totalHeight
     * 2000, keyboardHeight 800 and a 120 px bar give 1080.
     */
    private var inputBarTop: Int = 0
    /**
     * Applied as the message list's bottom margin each time its height changes.
     */
    private var bottomInset: Int = 0
    /**
     * Adapter for the broadcast list, created in initialize and separate from the adapter handed
     * to setupAdapter.
     */
    private var messageAdapter: RoomMessageAdapter? = null

    val binding: LiveBinding

    val inputBar: LiveInputBar

    /**
     * Invoked from showPanel each time a panel opens.
     */
    var onKeyboardOrPanelShow: (() -> Unit)? = null

    /**
     * Set by the subclasses in setupChatLayout; shown by showChatLayout and hidden while the
     * speaker tips view is up.
     */
    var chatLayout: View? = null

    /**
     * Inflates the shared layout into this container, so binding and inputBar exist before any
     * other member uses them.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_live_insets_padding, this, false)
        addView(view)
        binding = LiveBinding.bind(view)
        inputBar = binding.inputBar
    }

    /**
     * Read once when the view is constructed; the private subclass passes it to
     * ChatUiUtils.hasTypeId.
     */
    val uid = CommonUtils.getCurrentUid()

    /**
     * Recomputes the input bar's top from the current keyboardHeight, using the same formula as
     * initialize.
     */
    override fun onPanelHide() {
        inputBarTop = totalHeight - keyboardHeight - resources.getDimensionPixelSize(R.dimen.live_input_bar_height)
    }

    abstract fun setupChatLayout(lifecycle: Lifecycle)

    fun showChatLayout() {
        binding.broadcastList.isGone = true
        chatLayout?.isVisible = true
    }

    abstract fun setupAdapter(messageAdapter: RoomMessageAdapter?)

    private fun onPanel(panel: View) {
        showPanel()
    }

    private fun onNone(hideKeyboard: Boolean) {
        dismissPanel()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initialize(
        fragmentManager: FragmentManager?,
        lifecycle: Lifecycle,
        totalHeight: Int,
        screenHeight: Int,
        bottomInset: Int,
        topInset: Int,
        hostInfo: HostBasicInfo,
        messageAdapter: RoomMessageAdapter?,
        contextAvailableListener: ChatUserProvider?,
        chatCallback: ChatCallbacks?,
        roomCallback: VoiceInputListener?,
    ) {
        // Connects the padding container, the panel area and the talk field to the panel switch
        // logic, and the callbacks it calls are assigned right after.
        setupPanelSwitch(
            binding.insetsPaddingContainer,
            binding.panelContainer,
            inputBar.binding.afterInputTalkEdt,
            true,
        )
        onPanel = ::onPanel
        onKeyboard = LambdaDispatcher(16, this@LiveInsetsPaddingLayout)::invoke
        onNone = ::onNone

        this.totalHeight = totalHeight
        // For example, screenHeight 2400, bottomInset 100 and topInset 80 give an availableHeight
        // of 2220.
        this.availableHeight = screenHeight - bottomInset - topInset
        this.bottomInset = bottomInset

        // Uses whatever keyboardHeight the container holds at this point; onPanelHide computes it
        // again later.
        inputBarTop = totalHeight - keyboardHeight - resources.getDimensionPixelSize(R.dimen.live_input_bar_height)
        ScreenUtils.getStatusBarHeight(context)
        LogHolder.logger.info()
        // Must run before setupAdapter, because the subclasses create their binding here and
        // setupAdapter dereferences that binding.
        setupChatLayout(lifecycle)
        applyChatLayoutHeight(availableHeight)

        binding.messageListContainer.apply {
            // The system touch slop is passed to the list's touch listener as its movement
            // threshold.
            val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            setOnTouchListener(TouchListener(this@LiveInsetsPaddingLayout, touchSlop))
        }

        // With a null adapter, the subclasses skip their list setup.
        setupAdapter(messageAdapter)

        // The broadcast list always gets its own white-text adapter, whatever adapter was passed
        // in.
        this.messageAdapter = RoomMessageAdapter(whiteText = true)
        binding.broadcastList.adapter = this.messageAdapter

        inputBar.initialize(
            lifecycle,
            hostInfo,
            contextAvailableListener,
        )

        inputBar.binding.moreButton.setOnClickListener(MultiActionClickListener(this, fragmentManager, lifecycle, 1))
        inputBar.binding.emoji.setOnClickListener(ViewClickListener(15, this))

        binding.emotionView.apply {
            setEmotionListener(EmotionClickHandler(10, this@LiveInsetsPaddingLayout, chatCallback)::invoke)
            setOnRecharge { chatCallback?.onRechargeClick() }
        }

        // The target user id is read when a voice message is sent, so it follows the input bar's
        // current target.
        binding.voiceInputView.apply {
            onSendVoice = { path, duration ->
                val selectedChatUserUserId = this@LiveInsetsPaddingLayout.inputBar.targetUser.userId
                roomCallback?.onSendVoice(path, duration, selectedChatUserUserId)
            }
            // Permission requests and recording state changes are forwarded to roomCallback;
            // nothing happens when it is null.
            onRequestAudioPermission = { roomCallback?.onRequestVoicePermission() }
            onRecording = { roomCallback?.onVoiceRecording() }
            onStopRecording = { roomCallback?.onStopRecordingVoice() }
        }
    }

    abstract fun scrollToLatest()

    fun applyChatLayoutHeight(height: Int) {
        // Layout params are replaced only when the height differs, so the bottom margin is
        // refreshed only then too. For example, showPanel with inputBarTop 1080 on a 2220 list
        // sets the height to 1080 with bottomInset as the margin.
        if (binding.messageListContainer.height != height) {
            (binding.messageListContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.height = height
                this.bottomMargin = bottomInset
            }.also {
                LogHolder.logger.info()
                // Assigning the layout params again requests a new layout, so the change takes
                // effect.
                binding.messageListContainer.layoutParams = it
            }
        }
    }

    fun showPanel() {
        // Raises this layout above its siblings while a panel is open; dismissPanel sets it back
        // to 0.
        setTranslationZ(5f)
        inputBar.isVisible = true
        onKeyboardOrPanelShow?.invoke()
        // The list is shrunk to end at the input bar before the scroll, so the newest message
        // lands above the bar.
        applyChatLayoutHeight(inputBarTop)
        scrollToLatest()
        LogHolder.logger.info()
        binding.messageListContainer.addPaddingConfig()
    }

    fun dismissPanel() {
        setTranslationZ(0f)
        inputBar.apply {
            // Resets the emoji icon, hides the bar and closes the chat user list, then restores
            // the full height and shows the chat layout again.
            setEmojiIcon(true)
            isVisible = false
            dismissChatUsers()
        }
        applyChatLayoutHeight(availableHeight)
        showChatLayout()
    }

    /**
     * Switches to global speaker mode. It shows the broadcast list instead of the chat layout,
     * turns private chat off, clears the chat users, opens the keyboard and puts the gold cost in
     * the hint.
     */
    fun showSpeakerTipsView(gold: Int) {
        binding.broadcastList.isVisible = true
        chatLayout?.isGone = true
        inputBar.apply {
            isGlobalSpeaker = true
            isPrivateChat = false
            addChatUsers(emptyList())
            CommonUtils.showKeyboard(binding.afterInputTalkEdt)
            // gold is formatted into the string resource, so 50 yields the tips text with 50 in
            // it.
            binding.afterInputTalkEdt.hint = context.getString(R.string.imi_global_speaker_cost_gold_tips, gold)
            binding.globalSpeakerHint.text = "\u5168\u7ad9"
            dismissChatUsers()
        }
    }
}
