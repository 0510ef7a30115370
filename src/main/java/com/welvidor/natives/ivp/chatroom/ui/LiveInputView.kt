/*
 * Implements the chat input bar of a live room: an edit field with a send button, an emotion
 * panel, fly-message and global-speaker check boxes, and a popup for choosing the recipient,
 * placed over three message lists of which one is visible at a time. Callers open it through
 * resetInput, resetAfterSend or enterGlobalSpeaker. These set the recipient through setUser, clear
 * the mode flags, switch the visible list and show the field and keyboard 400 ms later. Sending
 * never builds a message here: sendMessage, sendText and the emotion panel hand the text, the mode
 * flags and selectedUserInfo to the OnInputViewListener. A tap on any list that stays within touch
 * slop hides the bar, and startShutUpCountdown locks the field for five minutes.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.util.ScreenUtils
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.dpToPx
import com.welvidor.ivp.core.util.setNicknameText
import com.welvidor.ivp.core.util.setViewHeight
import com.welvidor.natives.ivp.chatroom.adapter.ChatUserAdapter
import com.welvidor.natives.ivp.chatroom.emotion.ChatEmotion
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.chatroom.emotion.EmotionView
import com.welvidor.natives.ivp.chatroom.emotion.isVip
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo
import com.welvidor.natives.ivp.common.util.KeyboardUtil
import com.welvidor.natives.ivp.common.util.SystemUtils
import com.welvidor.natives.ivp.resource.R
import com.welvidor.natives.ivp.sdk.R as SdkR
import com.welvidor.natives.ivp.sdk.databinding.ViewLiveInputBinding
import com.welvidor.natives.ivp.user.displayNickname
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

/**
 * Hilt injects into this view. As a DefaultLifecycleObserver it cancels the shut-up timer in
 * onDestroy, but only when it has been registered with a lifecycle owner.
 */
@AndroidEntryPoint
class LiveInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_LiveInputView(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    /**
     * Holds the ids of chatUsers as strings and is kept in step with that list, so addUserToList
     * can skip a user whose id is already present. Every id-0 entry maps to the same key, "0".
     */
    private val userIds: ArrayList<String> = ArrayList()
    /**
     * Passed to the listener as-is on each send. resetInput sets it to true and resetAfterSend
     * sets it to false.
     */
    private var privateChat: Boolean = true
    /**
     * Records which list was shown last: true after showPublicList, false after showPrivateList.
     * showBroadcastList leaves it alone, so unchecking the speaker box can return to the earlier
     * list.
     */
    private var broadcastMode: Boolean = true
    private lateinit var afterEditText: EditText
    private lateinit var sendButton: ImageButton
    private lateinit var emotionIcon: ImageView
    private lateinit var flyMsgCheckBox: CheckBox
    private lateinit var speakerCheckBox: CheckBox
    private lateinit var emotionPanel: EmotionView
    private lateinit var paddingView: View
    private lateinit var userSelector: LinearLayout
    private lateinit var chatUserText: TextView
    private lateinit var chatUsersPopup: PopupWindow
    private var listener: OnInputViewListener? = null
    private lateinit var chatUserAdapter: ChatUserAdapter
    private lateinit var allUserInfo: RoomAudienceInfo
    private lateinit var globalInfo: RoomAudienceInfo
    private var defaultUserInfo: RoomAudienceInfo? = null
    /**
     * Created on the first setUser call and then overwritten field by field on every later call. A
     * reference handed to the listener therefore changes when the recipient changes.
     */
    private var selectedUserInfo: RoomAudienceInfo? = null
    /**
     * Backs the recipient popup in insertion order. onChatUserSelected indexes into it with the
     * adapter position, so the adapter must be filled from this list.
     */
    private val chatUsers = ArrayList<RoomAudienceInfo>()
    private var globalSpeakerMode = false
    /**
     * Written by the shared list touch listener: cleared on ACTION_DOWN and set once the finger
     * moves past touch slop, so that ACTION_UP hides the bar only for a tap.
     */
    private var touchMoved = false
    private var shutUpTimer: CountDownTimer? = null

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so the
     * layout is inflated before initViews reads binding.
     */
    val binding: ViewLiveInputBinding = ViewLiveInputBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // initViews must run first, because initListeners attaches to the lateinit views it
        // assigns.
        initViews()
        initListeners()
    }

    private fun initViews() {
        val bind = binding.root
        sendButton = bind.findViewById<View>(SdkR.id.after_send_talk_btn) as ImageButton
        flyMsgCheckBox = bind.findViewById<View>(SdkR.id.after_input_cb) as CheckBox
        speakerCheckBox = bind.findViewById<View>(SdkR.id.cb_speaker) as CheckBox
        afterEditText = bind.findViewById<View>(SdkR.id.after_input_talk_edt) as EditText
        emotionIcon = bind.findViewById<View>(SdkR.id.after_input_btn_emoji) as ImageView
        userSelector = bind.findViewById<View>(SdkR.id.ll_live_input_selector) as LinearLayout
        chatUserText = bind.findViewById<View>(SdkR.id.tv_live_input_user) as TextView
        emotionPanel = bind.findViewById<View>(SdkR.id.emotion_view) as EmotionView
        paddingView = bind.findViewById<View>(SdkR.id.padding_view)

        initTouchListener()
        initPaddingView()
        initAllUserInfo()
        initGlobalInfo()
        // This comes after the user-info setup and creates chatUserAdapter. addUserToList and
        // onUserSelectorClick both need the adapter.
        initChatUsersPopup()

        userSelector.setOnClickListener { v: View -> onUserSelectorClick(v) }
        bind.findViewById<View>(
            SdkR.id.after_send_talk_btn,
        ).setOnClickListener { v: View -> onSendClick(v) }
    }

    /**
     * Sizes the popup from the data. For example, with three users whose longest name has 10
     * characters, the length is capped at 7, so the width is 7*9+24 = 87 dp. The vertical offset
     * is -(3*25+4) dp minus the selector height, which places the popup above the selector at 25
     * dp per row. The x offset lines up the popup's right edge with the selector's. With no data,
     * nothing happens.
     */
    private fun onUserSelectorClick(v: View) {
        val data = chatUserAdapter.data
        if (data.size > 0) {
            var maxLen = data.maxBy { it.name.length }.name.length
            maxLen = if (maxLen > 7) 7 else maxLen
            val popupMargin = 4.dpToPx()
            val popupVerticalOffset =
                (data.size * -25.dpToPx() - popupMargin) - userSelector.height
            val popupWidth = (maxLen * 9 + 24).dpToPx()
            chatUsersPopup.width = popupWidth
            listener?.onUserSelectorOpen()
            chatUsersPopup.showAsDropDown(
                userSelector,
                -(popupWidth - userSelector.width),
                popupVerticalOffset,
            )
            restoreArrow()
        }
    }

    private fun onSendClick(v: View) {
        sendMessage()
    }

    /**
     * 显示输入视图
     * 400 毫秒后执行
     */
    private fun showInputDelayed() {
        // Run through the postDelayed in showInputView, so it executes on the view's handler 400
        // ms after the request.
        binding.root.visibility = VISIBLE
        KeyboardUtil.showKeyboard(afterEditText)
    }

    /**
     * 清除输入内容
     */
    private fun clearInputText() {
        // Undoes every change made by showShutUpText, so the field can be edited again.
        afterEditText.isCursorVisible = true
        afterEditText.setText("")
        afterEditText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        afterEditText.isEnabled = true
    }

    /**
     * 隐藏输入视图
     */
    fun hideInputView() {
        Timber.i("hideInputView")
        KeyboardUtil.hideKeyboard(afterEditText)
        binding.root.visibility = GONE
        // The popup is a separate window, so hiding the bar does not remove it; it is dismissed
        // here explicitly.
        chatUsersPopup.dismiss()
        listener?.onInputHidden()
    }

    private fun initChatUsersPopup() {
        val usersView = LayoutInflater.from(context).inflate(SdkR.layout.pop_live_chat_users, null)
        chatUserAdapter = ChatUserAdapter(ArrayList())
        usersView.findViewById<RecyclerView>(SdkR.id.recycler_chat_users).adapter = chatUserAdapter
        chatUsersPopup = PopupWindow(
            usersView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true,
        )
        // The constructor passes true for focusable, and this line overrides it, so the popup does
        // not take focus from the window.
        chatUsersPopup.isFocusable = false
        chatUserAdapter.setOnItemClickListener { view1: View?, position: Int ->
            onChatUserSelected(
                view1,
                position,
            )
        }
    }

    private fun onChatUserSelected(view: View?, position: Int) {
        chatUsersPopup.dismiss()
        // The position comes from the adapter and indexes chatUsers directly; it relies on both
        // lists being in the same order.
        val userInfo = chatUsers[position]
        setUser(userInfo)
        // Replaces the label that setUser just wrote, which came from formatName, with the display
        // nickname.
        chatUserText.setNicknameText(
            displayNickname(
                context,
                userInfo.name,
                userInfo.isMystery,
            ),
        )
        flipArrow()
    }

    private fun initGlobalInfo() {
        globalInfo = RoomAudienceInfo()
        globalInfo.id = 0
        globalInfo.name = "全站"
        globalInfo.level = 0
        globalInfo.richLevel = 0
        globalInfo.vip = 0
    }

    private fun initAllUserInfo() {
        allUserInfo = RoomAudienceInfo()
        allUserInfo.id = 0
        allUserInfo.name = context.getString(SdkR.string.imi_const_allpeople)
        allUserInfo.level = 0
        allUserInfo.richLevel = 0
        allUserInfo.vip = 0
    }

    /**
     * Only stores the user; resetInput and resetAfterSend add it to the popup list. The richid
     * value goes into level, not richLevel, and a null name becomes "".
     */
    fun setDefaultUser(toId: Int, toName: String?, richid: Int) {
        val userInfo = RoomAudienceInfo()
        userInfo.id = toId
        userInfo.name = toName ?: ""
        userInfo.level = richid
        this.defaultUserInfo = userInfo
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        shutUpTimer?.cancel()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListener() {
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        val onTouchListener: OnTouchListener = object : OnTouchListener {
            var startX: Float = 0f
            var startY: Float = 0f

            // Always returns false, so the lists still receive the events and keep scrolling. A
            // tap is ACTION_DOWN followed by ACTION_UP with no move beyond touchSlop.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        val distanceX = event.x - startX
                        val distanceY = event.y - startY
                        if (abs(distanceX) > touchSlop || abs(distanceY) > touchSlop) {
                            touchMoved = true
                        }
                    }

                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                        touchMoved = false
                        val distanceX = event.x - startX
                        val distanceY = event.y - startY
                        if (abs(distanceX) > touchSlop || abs(distanceY) > touchSlop) {
                            touchMoved = true
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        if (!touchMoved) {
                            hideInputView()
                        }
                    }
                }
                return false
            }
        }
        // One listener object is shared by all three lists, so startX and startY belong to
        // whichever list saw the last ACTION_DOWN.
        binding.publicMessageDisplayList.setOnTouchListener(onTouchListener)
        binding.privateMessageDisplayList.setOnTouchListener(onTouchListener)
        binding.broadcastList.setOnTouchListener(onTouchListener)
    }

    /**
     * 显示输入视图
     * 设置箭头状态 延迟显示
     * 400 毫秒后执行 [showInputDelayed]
     */
    fun showInputView() {
        // The arrow flips at once, while the view is shown and the keyboard opened only after 400
        // ms.
        postDelayed({ this.showInputDelayed() }, 400)
        flipArrow()
    }

    /**
     * 恢复箭头状态
     */
    private fun restoreArrow() {
        binding.ivLiveInputUnfold.rotationY = 0f
        binding.ivLiveInputUnfold.rotationX = 0f
    }

    /**
     * 改变箭头状态
     */
    private fun flipArrow() {
        binding.ivLiveInputUnfold.rotationY = 180f
        binding.ivLiveInputUnfold.rotationX = 180f
    }

    /**
     * 插入表情
     */
    private fun insertEmotion(sequence: CharSequence) {
        // Inserts at the cursor position rather than appending. The emotion text is turned into a
        // spannable before insertion.
        val selectionStart = afterEditText.selectionStart
        val oldContent = afterEditText.text
        val newContent =
            ChatEmotion.buildSpannable(context.resources, sequence.toString())
        oldContent.insert(selectionStart, newContent)
    }

    @SuppressLint("SetTextI18n")
    fun showShutUpText(minute: Int) {
        afterEditText.isCursorVisible = false
        afterEditText.setText("禁言中，剩余" + minute + "分钟")
        afterEditText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        afterEditText.isEnabled = false
    }

    fun setListener(listener: OnInputViewListener) {
        this.listener = listener
    }

    fun getBroadcastList(): RecyclerView {
        return binding.broadcastList
    }

    fun setEmojiIcon(isChecked: Boolean) {
        if (isChecked) {
            emotionIcon.setImageResource(R.drawable.input_emoji_light)
        } else {
            emotionIcon.setImageResource(R.drawable.input_keyboard_light)
        }
    }

    fun getEmotionView(): EmotionView {
        return binding.emotionView
    }

    /**
     * A null argument keeps the current recipient or, if none exists yet, falls back to everyone.
     * setUser runs before the check boxes are cleared, so their change listeners find
     * selectedUserInfo already set.
     */
    fun resetInput(userInfo: RoomAudienceInfo?) {
        if (userInfo == null) {
            setUser(selectedUserInfo ?: allUserInfo)
        } else {
            setUser(userInfo)
        }
        // The everyone entry and the default user are added after the recipient, so the popup
        // lists the recipient first on a first open.
        addUserToList(allUserInfo)
        addUserToList(defaultUserInfo)

        privateChat = true
        globalSpeakerMode = false
        flyMsgCheckBox.isChecked = false
        speakerCheckBox.isChecked = false
        emotionIcon.setImageResource(R.drawable.input_emoji_light)
        showInputView()
        showPublicList()
    }

    /**
     * With a null info, this picks the current recipient when its id is not 0; otherwise it uses
     * the default user, which requires setDefaultUser to have been called. A non-mystery recipient
     * with byTransaction set goes to onPrivateSend, and the bar is not shown in that case.
     */
    fun resetAfterSend(info: RoomAudienceInfo?, byTransaction: Boolean) {
        var userInfo: RoomAudienceInfo? = info
        if (info == null) {
            val selectedUserInfo: RoomAudienceInfo? = selectedUserInfo
            if (selectedUserInfo != null && selectedUserInfo.id != 0) {
                setUser(selectedUserInfo)
                userInfo = this.selectedUserInfo
            } else {
                setUser(defaultUserInfo!!)
                userInfo = defaultUserInfo
            }
        } else {
            setUser(info)
        }
        if (userInfo != null && !userInfo.isMystery && byTransaction) {
            listener?.onPrivateSend(userInfo)
            return
        }
        addUserToList(defaultUserInfo)

        // Removes every id-0 entry, such as the everyone item, from both userIds and chatUsers, so
        // the popup offers only individual users in this mode.
        userIds.remove("0")
        val iterator = chatUsers.iterator()
        while (iterator.hasNext()) {
            val userInfo2 = iterator.next()
            if (userInfo2.id == 0) {
                iterator.remove()
            }
        }
        chatUserAdapter.addAll(chatUsers)

        privateChat = false
        globalSpeakerMode = false
        flyMsgCheckBox.isChecked = false
        speakerCheckBox.isChecked = false
        emotionIcon.setImageResource(R.drawable.input_emoji_light)
        showInputView()
        showPrivateList()
    }

    fun setAfterEditText(afterEditText: EditText) {
        this.afterEditText = afterEditText
    }

    fun getAfterEditText(): EditText {
        return afterEditText
    }

    fun getPrivateMessageList(): RecyclerView {
        return binding.privateMessageDisplayList
    }

    fun getPublicMessageList(): RecyclerView {
        return binding.publicMessageDisplayList
    }

    private fun initPaddingView() {
        val height = resources.getDimensionPixelSize(SdkR.dimen.room_top_bar_height)
        val layoutParams = paddingView.layoutParams
        layoutParams.height = height
        paddingView.layoutParams = layoutParams
    }

    /**
     * 输入是否显示
     *
     * @return true: 显示 反之 false
     */
    fun isInputShowing(): Boolean {
        return binding.root.visibility == VISIBLE
    }

    /**
     * setUser
     *
     * @param userInfo user.
     */
    private fun setUser(userInfo: RoomAudienceInfo) {
        // Copies the given user into the single selectedUserInfo object, but stores the display
        // nickname instead of the raw name. The original object, not the copy, is added to the
        // popup list.
        val name = displayNickname(context, userInfo.name, userInfo.isMystery)
        val temp = selectedUserInfo ?: RoomAudienceInfo().also { selectedUserInfo = it }
        temp.id = userInfo.id
        temp.name = name
        temp.level = userInfo.level
        temp.richLevel = userInfo.richLevel
        temp.vip = userInfo.vip
        temp.isMystery = userInfo.isMystery
        addUserToList(userInfo)
        val tempName = SystemUtils.formatName(name)
        // Both the hint and the selector label use the formatted name.
        afterEditText.hint = context.getString(SdkR.string.imi_chatroom_chat_to, tempName)
        chatUserText.text = tempName
    }

    /**
     * addUserToList
     *
     * @param userInfo [RoomAudienceInfo]
     */
    private fun addUserToList(userInfo: RoomAudienceInfo?) {
        // Skips null and duplicate ids. For example, once the everyone item (id 0) has been added,
        // a default user that also has id 0 is ignored.
        if (userInfo == null) return
        val userKey: String = userInfo.id.toString()
        if (!userIds.contains(userKey)) {
            userIds.add(userKey)
            chatUsers.add(userInfo)
            chatUserAdapter.addAll(chatUsers)
        }
    }

    /**
     * enterGlobalSpeaker
     * 进入全站发言模式
     *
     * @param goldEarnCount 提示中显示的金币数
     */
    fun enterGlobalSpeaker(goldEarnCount: Int) {
        // Neither setUser nor selectedUserInfo is touched here; the flag only routes the next
        // sendMessage to onTextSubmit. The label is set directly to the fixed text.
        globalSpeakerMode = true
        afterEditText.hint =
            context.getString(SdkR.string.imi_global_speaker_cost_gold_tips, goldEarnCount)
        chatUserText.text = "全站"
        showInputView()
        showBroadcastList()
    }

    /**
     * 发送文字消息
     */
    fun sendText(text: CharSequence) {
        // Called for VIP emotions, so they are sent at once instead of being typed into the field.
        listener?.onTextSend(text.toString(), privateChat, selectedUserInfo)
    }

    /**
     * Outside fullscreen, the spacer also covers the status bar, for example a 48 px top bar plus
     * a 24 px status bar gives 72 px.
     */
    fun updatePadding(fullscreen: Boolean) {
        val paddingTopHeight =
            resources.getDimensionPixelSize(SdkR.dimen.room_top_bar_height)
        val statusBarHeight = ScreenUtils.getStatusBarHeight(binding.topBar.context)
        if (fullscreen) {// 如果是全屏模式
            paddingView.setViewHeight(paddingTopHeight)
        } else {
            paddingView.setViewHeight(paddingTopHeight + statusBarHeight)
        }
    }

    private fun showBroadcastList() {
        binding.publicMessageDisplayList.visibility = INVISIBLE
        binding.privateMessageDisplayList.visibility = INVISIBLE
        binding.broadcastList.visibility = VISIBLE
    }

    private fun showPrivateList() {
        binding.publicMessageDisplayList.visibility = INVISIBLE
        binding.privateMessageDisplayList.visibility = VISIBLE
        binding.broadcastList.visibility = INVISIBLE
        broadcastMode = false
    }

    private fun showPublicList() {
        binding.publicMessageDisplayList.visibility = VISIBLE
        binding.privateMessageDisplayList.visibility = INVISIBLE
        binding.broadcastList.visibility = INVISIBLE
        broadcastMode = true
    }

    fun startShutUpCountdown() {
        showShutUpText(5)
        // The timer runs for five minutes with a tick each minute. The first tick shows about
        // 300000 ms as 5. The last tick is under 60000 ms, giving minute 0, which is skipped, and
        // onFinish then restores the field.
        shutUpTimer = object : CountDownTimer(5 * 60 * 1000, 60000) {
            override fun onTick(millisUntilFinished: Long) {
                val minute = millisUntilFinished / 1000 / 60
                if (minute > 0) {
                    Timber.i("InputView: shutUp $millisUntilFinished")
                    showShutUpText(minute.toInt())
                }
            }

            override fun onFinish() {
                Timber.i("InputView: to default")
                clearInputText()
            }
        }.start()
    }

    private fun initListeners() {
        // 表情输入监听
        emotionPanel.setEmotionListener { category, position ->
            val text = category.emotions[position]
            // VIP categories are sent directly; every other emotion is inserted at the cursor. The
            // listener is notified in both cases.
            if (category.isVip) {
                sendText(text)
            } else {
                insertEmotion(text)
            }
            listener?.onEmotionPicked(category, position)
        }
        emotionPanel.setOnRecharge {
            listener?.onRecharge()
        }
        flyMsgCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {// 如果选中飞屏
                // Calling setUser first puts the normal hint back, and the barrage hint then
                // overrides it. Unchecking only calls setUser, which restores the normal hint.
                // Both branches expect a recipient to be set already.
                setUser(selectedUserInfo!!)
                speakerCheckBox.isChecked = false
                afterEditText.hint =
                    context.getString(SdkR.string.imi_mob_live_barrage_on)
            } else {
                setUser(selectedUserInfo!!)
            }
        }
        speakerCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {// 如果选中全站发言
                // Only VIP level 4 and above may turn on the speaker. For lower levels, the box is
                // unchecked again, which runs the else branch below and restores the recipient and
                // list.
                val vipLevel = UserDao.getVip2()
                if (vipLevel >= 4) {
                    flyMsgCheckBox.isChecked = false
                    listener?.onSpeakerOpen()
                    showBroadcastList()
                } else {
                    ToastUtil.show(
                        buttonView.context.getString(SdkR.string.global_speaker_vip_limit_hint),
                    )
                    speakerCheckBox.isChecked = false
                }
            } else {
                // globalSpeakerMode is cleared only here and in the reset methods; checking the
                // box does not set it.
                globalSpeakerMode = false
                setUser(selectedUserInfo!!)
                if (broadcastMode) {
                    showPublicList()
                } else {
                    showPrivateList()
                }
            }
        }
        afterEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Updates the send button's background after every edit, including the programmatic
            // text from the shut-up countdown.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    sendButton.setBackgroundResource(R.drawable.input_send_default)
                } else {
                    sendButton.setBackgroundResource(SdkR.drawable.input_send_active)
                }
            }
        })
        afterEditText.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    fun sendMessage() {
        // In global speaker mode, this sends trimmed text through onTextSubmit. Otherwise the
        // EditText itself goes to onMessageSend, together with the fly flag, privateChat and the
        // recipient, so the listener reads the content itself.
        if (globalSpeakerMode) {
            // Note: 去掉非空白起的首尾空白字符
            val text = afterEditText.text.toString().trim { it <= ' ' }
            listener?.onTextSubmit(text, afterEditText)
        } else {
            listener?.onMessageSend(
                flyMsgCheckBox.isChecked,
                privateChat,
                afterEditText,
                selectedUserInfo,
            )
        }
    }

    /**
     * Receives every outgoing action of the bar. Every callback is optional in effect, because
     * each call site uses a null-safe call on the listener.
     */
    interface OnInputViewListener {
        fun onSpeakerOpen()
        fun onUserSelectorOpen()
        fun onTextSubmit(toString: String, afterEditText: EditText)
        fun onMessageSend(
            flyMsgChecked: Boolean,
            privateChat: Boolean,
            afterEditText: EditText,
            selectedUserInfo: RoomAudienceInfo?
        )
        fun onTextSend(text: String, privateChat: Boolean, selectedUserInfo: RoomAudienceInfo?)
        fun onInputHidden()
        fun onEmotionPicked(category: EmotionCategory, position: Int)
        fun onPrivateSend(userInfo: RoomAudienceInfo?)
        fun onRecharge()
    }
}
