/*
 * Bottom chat input bar of the live room, holding the current send target (everyone or one chosen
 * user), the set of users picked so far, and flags for the flying-text and global speaker modes.
 * initialize must run first: it creates the popup and adapter held by the lateinit fields and
 * hands each control to listener objects built around this bar. Picking a user through selectUser
 * or the popup changes the target via setUser, which rewrites both the hint and the label.
 * switchToTalkToAll goes back to everyone mode. sendMessage reads the flags to send the text as a
 * broadcast, as flying text or to the target id, always through the room listener.
 */
package com.welvidor.natives.ivp.chatroom.input

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.LayoutLiveInputBarBinding
import com.umeng.analytics.MobclickAgent
import java.util.regex.Pattern
import app.ui2.CommonUtils
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.chatroom.input.ChatUserAdapter
import app.live.ui.ChatUserProvider
import app.live.ui.InputConstants
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.chat6.DispatchListener
import app.draw.EditorActionHandler
import app.live.ui.CheckedChangeListener
import app.live.ui.InputBarClickListener
import app.search.SearchInputWatcher
import com.welvidor.natives.ivp.user.HostBasicInfo
import com.welvidor.natives.ivp.resource.R as ResourceR

/**
 * 直播间底部输入框
 */
class LiveInputBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs), DefaultLifecycleObserver {
    /**
     * selectUser clears it and switchToTalkToAll sets it; isPrivateChat is its inverse. It also
     * decides which list the popup gets back when the global speaker is switched off.
     */
    var talk2All = true // 判断当前发送对象为“所有人”还是具体某个人
        private set
    /**
     * Starts with the everyone entry, and selectUser adds each chosen user. As a hash set of a
     * data class, it keeps a single copy of users whose fields are all equal.
     */
    private val selectedUsers = hashSetOf<InputUser>().apply { add(InputConstants.allUsers) } // 被选中的输入框对象
    private var previousUser: InputUser? = null
    /**
     * Created in initialize, so dismissChatUsers or a popup pick before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mChatUsersPopWindow: PopupWindow
    /**
     * Only setUser changes it. A negative userId makes sendMessage refuse a normal message with a
     * toast.
     */
    var targetUser: InputUser = InputConstants.allUsers
        private set

    /**
     * Set when the speaker box is accepted, and while it is true sendMessage returns at once.
     */
    var globalSpeakerActive = false
    /**
     * When true, sendMessage hands the trimmed text straight to the listener. selectUser,
     * switchToTalkToAll and unchecking the speaker box all reset it.
     */
    var isGlobalSpeaker = false
    lateinit var mChatUserAdapter: ChatUserAdapter
    /**
     * Renames the property setter on the JVM so it does not clash with setListener below, which
     * has the same JVM signature.
     */
    @set:JvmName("assignListener")
    var listener: ChatUserProvider? = null

    /**
     * Cancelled in onDestroy, but only after initialize has registered this bar as a lifecycle
     * observer.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Attached to this layout at construction, so the bound views are children of this
     * ConstraintLayout.
     */
    val binding: LayoutLiveInputBarBinding = LayoutLiveInputBarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /** 私聊模式: the bar sends to one chosen user rather than to everyone. */
    var isPrivateChat: Boolean
        get() = !talk2All
        set(value) { talk2All = !value }

    fun setListener(listener: ChatUserProvider) {
        this.listener = listener
    }

    /**
     * Wires the bar as the room's chat area sets it up: the lifecycle (stops the mute countdown),
     * the room's listener, the chat user popup and the bar's own controls.
     */
    fun initialize(lifecycle: Lifecycle, hostInfo: HostBasicInfo, listener: ChatUserProvider?) {
        // This registration is what lets onDestroy cancel the countdown when the owner is
        // destroyed.
        lifecycle.addObserver(this)
        this.listener = listener
        // Inflated with a null parent because it is shown in a PopupWindow, not in this view tree.
        val usersView = LayoutInflater.from(context).inflate(R.layout.pop_live_chat_users, null)
        mChatUserAdapter = ChatUserAdapter(ArrayList())
        mChatUserAdapter.setOnItemClickListener(DispatchListener(2, this))
        usersView.findViewById<RecyclerView>(R.id.recycler_chat_users).adapter = mChatUserAdapter
        // The last argument makes the popup not focusable, so it does not take focus from the edit
        // text.
        mChatUsersPopWindow = PopupWindow(usersView, WRAP_CONTENT, WRAP_CONTENT, false)
        binding.tvLiveInputUser.setOnClickListener(InputBarClickListener(this, 0))
        binding.ivLiveInputUnfold.setOnClickListener(InputBarClickListener(this, 0))
        binding.sendButton.setOnClickListener(InputBarClickListener(this, 1))
        binding.cbSpeaker.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        binding.cbFlyText.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        binding.afterInputTalkEdt.addTextChangedListener(SearchInputWatcher(6, this))
        binding.afterInputTalkEdt.setOnEditorActionListener(EditorActionHandler(6, this))
    }

    fun dismissChatUsers() {
        mChatUsersPopWindow.dismiss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        countDownTimer?.cancel()
    }

    /**
     * The arrow's visibility depends only on the size of the list passed in. Both an empty list
     * and a one-item list hide it.
     */
    fun addChatUsers(users: List<InputUser>) {
        mChatUserAdapter.addAll(users)
        binding.ivLiveInputUnfold.isVisible = users.size > 1
    }

    /**
     * Sets fixed angles rather than toggling them, so repeated calls leave the arrow in the same
     * pose.
     */
    fun flipUnfoldIcon() {
        binding.ivLiveInputUnfold.apply {
            rotationY = 180F
            rotationX = 180f
        }
    }

    /**
     * Sending in flying-text or normal mode needs a listener and its provideActivity. With no
     * listener, nothing is sent and the text stays.
     */
    fun sendMessage() {
        if (globalSpeakerActive) return // no sending while the global speaker is being switched on
        binding.afterInputTalkEdt.apply input@{
            if (isGlobalSpeaker) { // global speaker: send as broadcast
                val text = text.toString().trim()
                listener?.onMessageSend(text)
                CommonUtils.clearEditText(this)
            } else listener?.apply {
                val isFlyText = binding.cbFlyText.isChecked
                val targetUserId = targetUser.userId
                with(provideActivity) {
                    val msg = text.toString().trim()
                    if (isFlyText) {
                        // A rejected flying text only hides the keyboard, and the typed text is
                        // kept.
                        if (!allowSendMessage(msg)) {
                            hideKpAfterSendMessage()
                            return
                        }
                        sendFlyText(text.toString().trim())
                        setText("")
                    } else {
                        // Returns before the keyboard is hidden and before the analytics event is
                        // recorded.
                        if (targetUserId < 0) {
                            ToastUtils.showToastText(getString(R.string.imi_const_tip_taklfist))
                            return
                        }

                        // If the text is refused it stays in the box, but the analytics event
                        // below still fires and the keyboard is still hidden.
                        if (allowSendMessage(msg)) {
                            CommonUtils.clearEditText(this@input)
                            var str = msg
                            // Strips every <, >, | and % character, so for example a<b>|c% becomes
                            // abc.
                            str = Pattern.compile("[<>|%]").matcher(str).replaceAll("")
                            str = Pattern.compile("<([^>]*)>").matcher(str)
                                .replaceAll("")
                            qvSendMsg(str, targetUserId)
                        }
                        MobclickAgent.onEvent(this, "entry_live_message")
                    }
                    hideKpAfterSendMessage()
                }
            }
        }
    }

    /**
     * With null, the current target is applied again unless it is the everyone entry; in that case
     * previousUser is used, and if previousUser is null the method returns with nothing changed.
     * With a user, that user becomes the target and joins selectedUsers. Either way, the popup
     * then gets the picked users without the everyone entry, and both check boxes are cleared.
     */
    fun selectUser(user: InputUser?) {
        if (user == null) {
            if (targetUser != InputConstants.allUsers) {
                setUser(targetUser)
            } else setUser(previousUser ?: return)
        } else {
            setUser(user)
            selectedUsers.add(user)
        }
        addChatUsers(getSelectableUsers())
        talk2All = false
        isGlobalSpeaker = false
        binding.cbFlyText.isChecked = false
        binding.cbSpeaker.isChecked = false
        flipUnfoldIcon()
    }

    /**
     * Replaces any typed text and disables the field. For example, 5 shows 禁言中，剩余5分钟, centered.
     */
    fun showMutedHint(minutes: Int) {
        binding.afterInputTalkEdt.apply {
            isCursorVisible = false
            setText("禁言中，剩余" + minutes + "分钟")
            gravity = Gravity.CENTER
            isEnabled = false
        }
    }

    fun setEmojiIcon(isEmoji: Boolean) {
        if (isEmoji) {
            binding.emoji.setImageResource(ResourceR.drawable.input_emoji_light)
        } else {
            binding.emoji.setImageResource(ResourceR.drawable.input_keyboard_light)
        }
    }

    /**
     * Keeps the current target and only refreshes its label. Unlike selectUser, it passes the
     * popup the whole selectedUsers set, everyone entry included.
     */
    fun switchToTalkToAll() {
        setUser(targetUser)
        addChatUsers(selectedUsers.toList())
        talk2All = true
        isGlobalSpeaker = false
        binding.cbFlyText.isChecked = false
        binding.cbSpeaker.isChecked = false
        flipUnfoldIcon()
    }

    /** 设置输入对象 */
    private fun setUser(info: InputUser) {
        targetUser = info
        val target = info.displayText.resolveString(context)

        binding.afterInputTalkEdt.apply {
            hint = context.getString(
                R.string.imi_chatroom_chat_to,
                target
            )
        }

        binding.tvLiveInputUser.text = target
    }

    /**
     * Returns a new list each time. If the set holds nothing but the everyone entry, the list is
     * empty and addChatUsers hides the arrow.
     */
    private fun getSelectableUsers(): ArrayList<InputUser> {
        val users = arrayListOf<InputUser>()
        selectedUsers.forEach {
            if (it != InputConstants.allUsers) users.add(it)
        }
        return users
    }

    companion object {
        /**
         * setUser runs first, because it rewrites the hint; otherwise the barrage hint would be
         * overwritten. Checking flying text also unchecks the speaker box, and unchecking it
         * brings back the target hint.
         */
        @JvmStatic
        fun onBarrageToggled(view: LiveInputBar, compoundButton: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                view.setUser(view.targetUser)
                view.binding.cbSpeaker.isChecked = false
                view.binding.afterInputTalkEdt.hint = view.context.getString(R.string.imi_mob_live_barrage_on)
            } else {
                view.setUser(view.targetUser)
            }
        }

        /** popupwindow点击的回调 点击切换user */
        @JvmStatic
        fun onChatUserSelected(view: LiveInputBar, position: Int) = with(view) {
            mChatUsersPopWindow.dismiss()
            val user = mChatUserAdapter.data[position]
            setUser(user)
            if (!talk2All) {
                listener?.provideActivity?.mRoomViewModel?.inputUser = user
            }
            CommonUtils.setNickname(
                binding.tvLiveInputUser,
                user.displayText.resolveString(context)
            )
            flipUnfoldIcon()
        }

        @JvmStatic
        fun onGlobalSpeakerToggled(view: LiveInputBar, compoundButton: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                if (CommonUtils.getCurrentVip() < 4) {
                    ToastUtils.showToastText(compoundButton.context.getString(R.string.global_speaker_vip_limit_hint))
                    view.binding.cbSpeaker.isChecked = false
                    return
                } else {
                    view.binding.cbFlyText.isChecked = false
                    view.globalSpeakerActive = true
                    view.listener?.provideActivity?.onClickGlobalSpeaker(true)
                }
            } else {
                // Brings back the target hint and the popup list that matches the current mode,
                // then asks the room to turn the speaker off.
                view.isGlobalSpeaker = false
                view.setUser(view.targetUser)
                if (view.talk2All)
                    view.addChatUsers(view.selectedUsers.toList())
                else
                    view.addChatUsers(view.getSelectableUsers())
                view.listener?.provideActivity?.onClickGlobalSpeaker(false)
            }
        }
    }
}
