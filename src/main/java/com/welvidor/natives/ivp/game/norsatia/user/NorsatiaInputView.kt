/*
 * Hosts the game room's chat input: an edit box, send and clear buttons, a paged emoji picker and
 * two message lists, public and private, with one visible at a time. The init block inflates the
 * layout, checks that each required view exists and builds the binding. It then wires the
 * adapters, emoji pages and click handlers and hands the container, panel and edit box to
 * setupPanelSwitch. publicListShown is the state that showPanel, refreshList, showPublic and
 * showPrivate share to pick which list is shown and scrolled. sendMessage checks the text and the
 * room's chat state from roomData before passing the stripped text to inputListener.
 */
package com.welvidor.natives.ivp.game.norsatia.user

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.love.LoveHostCallback
import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer
import com.welvidor.ivp.core.widget.NoTouchRecyclerView
import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator
import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityPostVisibilityBinding
import app.draw.EditorActionHandler
import java.util.regex.Pattern
import com.welvidor.natives.ivp.message.RoomMessageAdapter
import com.welvidor.natives.ivp.message.MessageType
import app.ui2.ToastUtils
import app.ui.LambdaDispatcher
import app.ui.RollerEmotionAdapter
import app.chat6.ChatInputListener
import app.chat6.MessageScroller
import app.chat6.PanelCloseClickListener
import app.chat6.NorsatiaInputClickHandler
import binding.ViewLookup

@AndroidEntryPoint
class NorsatiaInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Hilt_NorsatiaInputView(context, attrs) {

    val binding: ActivityPostVisibilityBinding
    lateinit var publicMessageAdapter: RoomMessageAdapter
    lateinit var privateMessageAdapter: RoomMessageAdapter
    val inputEdit: EditText

    var publicListShown = false

    var roomData: EnterRoomData? = null
    var inputListener: ChatInputListener? = null

    init {
        // Injection is skipped in layout editors, where isInEditMode is true.
        if (!isInEditMode) {
            inject()
        }

        // Inflated without attaching and then added explicitly, so view refers to the inflated
        // root rather than to this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_norsatia_input, this, false)
        addView(view)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val clear = ViewLookup.findViewByIdRecursive(R.id.after_input_btn_clear, view) as ImageView?
            ?: missingView(R.id.after_input_btn_clear)
        val emoji = ViewLookup.findViewByIdRecursive(R.id.after_input_btn_emoji, view) as ImageView?
            ?: missingView(R.id.after_input_btn_emoji)
        val edit = ViewLookup.findViewByIdRecursive(R.id.after_input_talk_edt, view) as EditText?
            ?: missingView(R.id.after_input_talk_edt)
        val send = ViewLookup.findViewByIdRecursive(R.id.after_send_talk_btn, view) as Button?
            ?: missingView(R.id.after_send_talk_btn)
        val parent = ViewLookup.findViewByIdRecursive(R.id.chatParent, view) as ConstraintLayout?
            ?: missingView(R.id.chatParent)
        val emptyArea = ViewLookup.findViewByIdRecursive<View>(R.id.empty_area, view)
            ?: missingView(R.id.empty_area)
        ViewLookup.findViewByIdRecursive(R.id.inputBar, view) as RelativeLayout?
            ?: missingView(R.id.inputBar)
        val inputEmo = ViewLookup.findViewByIdRecursive(R.id.input_emo_show_flip_view, view) as ConstraintLayout?
            ?: missingView(R.id.input_emo_show_flip_view)
        val viewFlow = ViewLookup.findViewByIdRecursive(R.id.input_emo_viewflow, view) as ViewFlow?
            ?: missingView(R.id.input_emo_viewflow)
        val flowIndicator = ViewLookup.findViewByIdRecursive(R.id.input_emo_viewflowindic, view) as ChgCircleFlowIndicator?
            ?: missingView(R.id.input_emo_viewflowindic)
        // The inflated root itself must be a PanelSwitchContainer; any other root throws
        // ClassCastException here.
        val panelSwitchContainer = view as PanelSwitchContainer
        val messageListContainer = ViewLookup.findViewByIdRecursive(R.id.messageListContainer, view) as ConstraintLayout?
            ?: missingView(R.id.messageListContainer)
        val panelContainer = ViewLookup.findViewByIdRecursive(R.id.panelContainer, view) as FrameLayout?
            ?: missingView(R.id.panelContainer)
        val privateMessageList = ViewLookup.findViewByIdRecursive(R.id.private_message_display_list, view) as NoTouchRecyclerView?
            ?: missingView(R.id.private_message_display_list)
        val publicMessageList = ViewLookup.findViewByIdRecursive(R.id.public_message_display_list, view) as NoTouchRecyclerView?
            ?: missingView(R.id.public_message_display_list)
        binding = ActivityPostVisibilityBinding(
            clear,
            emoji,
            edit,
            send,
            parent,
            emptyArea,
            inputEmo,
            viewFlow,
            flowIndicator,
            messageListContainer,
            panelContainer,
            privateMessageList,
            publicMessageList,
        )
        inputEdit = edit

        messageListContainer.setOnClickListener(PanelCloseClickListener(this, 0))
        publicMessageAdapter = RoomMessageAdapter(whiteText = false)
        publicMessageAdapter.currentListChangedListener = NorsatiaInputClickHandler(this, 2)
        privateMessageAdapter = RoomMessageAdapter(whiteText = false)
        privateMessageAdapter.currentListChangedListener = NorsatiaInputClickHandler(this, 3)
        // Item animations are turned off on both lists, so appended messages appear without
        // animating.
        binding.publicList.itemAnimator = null
        binding.publicList.setAdapter(publicMessageAdapter)
        binding.privateList.itemAnimator = null
        binding.privateList.setAdapter(privateMessageAdapter)

        var pageCount = 0
        binding.flowIndicator.run {
            highlightBitmap = BitmapFactory.decodeResource(resources, R.drawable.ivp_common_room_gift_highlight)
            normalBitmap = BitmapFactory.decodeResource(resources, R.drawable.ivp_common_room_gift_normal)
            bitmapWidth = highlightBitmap.width
            // Spacing is two and a half bitmap widths in integer math. For example, a 10 px bitmap
            // gives 50 / 2 = 25, and a 7 px one gives 35 / 2 = 17.
            itemSpacing = bitmapWidth * 5 / 2
        }
        val typedArray = resources.obtainTypedArray(R.array.old_emoji_icons)
        // 24 emoticons per page
        pageCount = typedArray.length() / 24
        // Rounds up so a partial last page still gets its own page. For example, 50 icons give 50
        // / 24 = 2, plus one for the 2 left over, so 3 pages.
        if (typedArray.length() % 24 != 0) {
            pageCount++
        }
        binding.viewFlow.setmSideBuffer(pageCount) //实际图片数
        binding.flowIndicator.viewCount = pageCount
        binding.viewFlow.setFlowIndicator(binding.flowIndicator)

        val pages = (0 until pageCount).map { page ->
            val start = page * 24
            // end is a count, not an index. With 50 icons, the last page starts at 48 and takes 50
            // - 48 = 2 ids, while full pages take 24. Ids that are not resources read as 0.
            val end = if (typedArray.length() - start >= 24) 24 else typedArray.length() - start
            (0 until (end)).map { index -> typedArray.getResourceId((start + index), 0) }
        }
        val rollerAdapter = RollerEmotionAdapter()
        rollerAdapter.addList(pages)
        rollerAdapter.owner = LoveHostCallback(pageCount, this, viewFlow)
        binding.viewFlow.setAdapter(rollerAdapter)
        // Recycling must stay after the page lists are built; map is eager, so every getResourceId
        // call has already finished at this point.
        typedArray.recycle()

        binding.emptyArea.setOnClickListener(PanelCloseClickListener(this, 1))
        IvpCommonUtils.setOnSingleClickListener(binding.emojiBtn, NorsatiaInputClickHandler(this, 4))
        binding.talkEdt.setOnEditorActionListener(EditorActionHandler(4, this))
        IvpCommonUtils.setOnSingleClickListener(binding.clearBtn, NorsatiaInputClickHandler(this, 5))
        IvpCommonUtils.setOnSingleClickListener(binding.sendBtn, NorsatiaInputClickHandler(this, 6))
        setupPanelSwitch(binding.chatParent, binding.panelContainer, binding.talkEdt, true)
        // The keyboard callback ignores its two arguments and forwards nulls.
        onKeyboard = { _, _ -> LambdaDispatcher(27, this)(null, null) }
        onPanel = NorsatiaInputClickHandler(this, 0)
        onNone = NorsatiaInputClickHandler(this, 1)
        // The public list is the one shown first.
        publicListShown = true
    }

    fun addMessage(message: MessageType, private: Boolean) {
        // MessageScroller index 0 goes with the private list and 1 with the public one, here and
        // in showPanel and refreshList.
        if (private) {
            privateMessageAdapter.addMessage(message)
            // The scroll is posted, so it runs on a later pass of the UI thread, after the new
            // message has been handed to the adapter.
            binding.privateList.post(MessageScroller(this, 0))
        } else {
            publicMessageAdapter.addMessage(message)
            binding.publicList.post(MessageScroller(this, 1))
        }
    }

    internal fun sendMessage() {
        // Leading and trailing whitespace is dropped first, so input made only of spaces counts as
        // empty.
        val message = inputEdit.text.toString().trim()
        if (message.isEmpty()) {
            ToastUtils.showToastResource(R.string.imi_const_tip_talk_msg_notempty)
            return
        }

        // Without room data nothing is sent, and the typed text stays in the box.
        val roomData = roomData ?: return
        val isAdmin = roomData.isAdmin
        val talkState = roomData.pubChatState

        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToastResource(R.string.imi_const_tip_talk_msg_notempty)
            return
        }

        // When isAdmin is 0 and pubChatState is 1, the message is refused with a toast and the
        // text stays in the box.
        if (isAdmin == 0 && talkState == 1) {
            ToastUtils.showToastResource(
                R.string.imi_room_speech_restrict,
            )
            return
        }

        inputEdit.setText("")
        // Every <, >, | and % is removed, so "a<b>|c%" becomes "abc". Input made only of these
        // characters reaches the listener as an empty string.
        var encodeMessage = Pattern.compile("[<>|%]").matcher(message).replaceAll("")
        encodeMessage = Pattern.compile("<([^>]*)>").matcher(encodeMessage).replaceAll("")
        // With no listener set, the text is dropped, but the box is still cleared and the panel
        // hidden.
        inputListener?.onSendMessage(encodeMessage)
        hidePanel()
    }

    fun showPanel() {
        visibility = VISIBLE
        // Each show resets the emoji button icon, restores whichever list publicListShown names
        // and posts a scroll for that list.
        resetPanelState()
        binding.emojiBtn.setImageResource(R.drawable.live_input_ic_emotion)
        if (publicListShown) {
            binding.publicList.visibility = VISIBLE
            binding.privateList.visibility = INVISIBLE
            binding.publicList.post(MessageScroller(this, 1))
        } else {
            binding.publicList.visibility = INVISIBLE
            binding.privateList.visibility = VISIBLE
            binding.privateList.post(MessageScroller(this, 0))
        }
    }

    /** After a list update, scrolls the list shown to its newest message. */
    fun refreshList() {
        if (publicListShown) {
            binding.publicList.post(MessageScroller(this, 1))
        } else {
            binding.privateList.post(MessageScroller(this, 0))
        }
    }

    /**
     * Shows the clear button, whose click puts the default hint back.
     */
    fun setHint(hint: String) {
        inputEdit.hint = hint
        binding.clearBtn.visibility = VISIBLE
    }

    /**
     * Switches to the public list; showPanel restores the list chosen last.
     */
    fun showPublic() {
        publicListShown = true
        binding.publicList.visibility = VISIBLE
        binding.privateList.visibility = INVISIBLE
    }

    /**
     * Unlike showPanel, this method and showPublic change only the visibility and the stored
     * choice; they post no scroll.
     */
    fun showPrivate() {
        publicListShown = false
        binding.publicList.visibility = INVISIBLE
        binding.privateList.visibility = VISIBLE
    }
}
