/*
 * Builds a bottom gift-sending panel as a ConstraintLayout. During init it inflates its layout,
 * registers on the default EventBus and routes clicks on the send, count, times, recipient, charge
 * and countdown views to private handlers. setupPanel must run before the panel is shown or used,
 * because it stores the room options, fragment manager and host message sender that later paths
 * dereference with !!, and it builds the slide animations. Selection state lives in sendGiftInfo
 * (gift, count, times, page), selectedUser and the recent-recipient list giftUserList; EventBus
 * subscribers update it and sendSelectedGift hands it to a lazily built GiftSender. Host
 * notifications go out as android Message objects through sendMsg, and onDestroy unregisters,
 * cancels timers and removes the recharge tag.
 */
package com.welvidor.natives.ivp.chatroom.gift

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftSelectEvent
import com.welvidor.natives.ivp.chatroom.entity.GiftTabEvent
import com.welvidor.natives.ivp.chatroom.entity.GiftUserInfo
import com.welvidor.natives.ivp.chatroom.entity.NavGiftEvent
import com.welvidor.natives.ivp.chatroom.entity.QuickModeEvent
import com.welvidor.natives.ivp.chatroom.entity.SendGiftInfo
import com.welvidor.natives.ivp.common.bean.event.OnRechargeEvent
import com.welvidor.natives.ivp.common.bean.event.ShowFirstRechargeWebPanelEvent
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse
import com.welvidor.natives.ivp.gift.StoreExtraInfo
import com.welvidor.natives.ivp.sdk.R
import com.umeng.analytics.MobclickAgent

import dagger.hilt.android.AndroidEntryPoint

import com.welvidor.natives.ivp.common.pay.ConchExchangeDialog

import com.welvidor.natives.ivp.sdk.databinding.GiftPanelBinding

import tools.QuickModeStore
import tools.TagAnimator
import tools.TimeFormatter
import tools.WeekCardTracker

import androidx.appcompat.app.AlertDialog as CommonDialog

import javax.inject.Inject

import app.family.GiftSender
import giftkit.NameTruncator
import giftkit.RechargeNavigator

import network.NetworkState

import core.ScreenSize
import core.UserAsset

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import room.GiftOptions

import popup.NumberPopupMenu
import popup.UserListPopup

import store.QuickSendEvent
import store.StoreExtraInfoFinder

import util.DebugLog
import util.DimenUtil
import util.DpConverter
import util.FeatureToggle
import util.Logger
import util.TextViewUtil
import com.welvidor.ivp.core.util.ToastUtil

import listener.MessageSender

/**
 * Hilt fills userAsset by field injection; the balance, exchange and sender code read it with !!,
 * so they expect injection to have happened.
 */
@AndroidEntryPoint
class GiftPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), DefaultLifecycleObserver {

    /**
     * Read with !! by updateGoldBalance, updateConchBalance and the conch exchange listener, and
     * passed unchanged to GiftSender when it is built.
     */
    @Inject
    @JvmField
    var userAsset: UserAsset? = null

    /**
     * Recharge tag popup. createRechargeTag creates it when the slide-in ends, and it is set back
     * to null whenever showGiftPopup(false) runs.
     */
    private var giftPopup: PopupWindow? = null

    private var isStandalone = false

    private val binding: GiftPanelBinding

    /**
     * The gift the send button acts on. Selection and quick-send events set it, and it becomes
     * null when a selection event carries no gift, in which case sendSelectedGift returns at once.
     */
    private var selectedGift: GiftInfo? = null
    private var hideTagRunnable: Runnable? = null
    /**
     * Assigned in bindClickListeners during init, so it is ready before setupPanel or any event
     * handler touches the lateinit field.
     */
    private lateinit var giftView: GiftView
    /**
     * Carries the chosen gift, count, times, selected flag and page index that GiftSender receives
     * through setGiftInfo.
     */
    private val sendGiftInfo: SendGiftInfo
    private var fragmentManager: FragmentManager? = null
    /**
     * Set by setupPanel. initSelectedUser, sendGift, recharge and the week card banner click all
     * dereference it with !!, so those paths need setupPanel to have run first.
     */
    private var userInfo: GiftOptions? = null

    /** 用户面板显示动画  */
    private var slideInAnimation: TranslateAnimation? = null

    /** 用户面板隐藏动画  */
    private var slideOutAnimation: TranslateAnimation? = null

    /** 用户面板显示状态  */
    var show = false

    /** 选择赠送礼物次数的PopupWindow  */
    private var timesPopup: NumberPopupMenu? = null

    /** 选择赠送礼物个数的PopupWindow  */
    private var numPopup: NumberPopupMenu? = null

    /** 赠送用户选择PopupWindow  */
    private var userPopup: UserListPopup? = null

    /**
     * 可选赠送用户列表
     */
    private val giftUserList = ArrayList<GiftUserInfo>()

    /**
     * 当前赠送用户信息
     */
    private var selectedUser: GiftUserInfo? = null

    /**
     * 礼物发送帮助类
     */
    private var giftSender: GiftSender? = null

    /**
     * 主页面消息处理监听
     */
    private var messageListener: MessageSender? = null

    /** 送礼倒计时器  */
    private var giftCountDown: GiftCountDownTimer? = null

    /**
     * 海螺兑换对话框
     */
    private var conchDialog: ConchExchangeDialog? = null
    /**
     * Index from the last GiftTabEvent. The value 2 switches the balance to the conch amount and
     * the charge button to exchange; every other value uses gold and recharge.
     */
    private var tabIndex = 0

    /**
     * Main-looper handler used only for the first-recharge tag's delayed runnable;
     * showGiftPopup(false) clears all of its callbacks.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    private var weekCardInfo: RoomCommonInfoResponse? = null
    /**
     * Stays false until onWeekCardInfo receives a tip value of 1 or 3.
     */
    private var showWeekCard = false

    /**
     * Defaults taken from index 1 of the option arrays. Popup picks and the public setters write
     * only sendGiftInfo, not these fields, so resetSelectionIfChanged always restores these
     * initial values.
     */
    private var selectedTimes: String? = null
    private var selectedNum: String? = null
    /**
     * Store extra entries supplied by setExtraInfoList; looked up by gift id to choose the store
     * button label.
     */
    private var storeExtraInfos: List<StoreExtraInfo>? = null

    init {
        // Inflation must happen before bindClickListeners, which finds views under the inflated
        // root, and before registration, because a sticky event delivered on register touches
        // binding.
        binding = GiftPanelBinding.inflate(LayoutInflater.from(context), this, true)
        sendGiftInfo = SendGiftInfo()

        val view = binding.root
        // Setting even a null listener makes the root clickable, so taps on empty panel space are
        // consumed instead of reaching views underneath.
        view.setOnClickListener(null)
        // The isRegistered check avoids EventBus throwing on a second register of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        bindClickListeners(view)
    }

    /**
     * 绑定当前视图的点击事件.
     *
     * @param view 需要绑定点击事件的根视图
     */
    private fun bindClickListeners(view: View) {
        giftView = view.findViewById(R.id.giftview)
        // Sends an analytics event and tracking data from userInfo and weekCardInfo. Both are read
        // with !!, so the click expects setupPanel and a week card event to have arrived first.
        view.findViewById<View>(R.id.iv_week_card_banner).setOnClickListener { view: View ->
            MobclickAgent.onEvent(context, "newuser_week_card_entry_click")
            WeekCardTracker.trackEntry(userInfo!!.roomId, weekCardInfo!!.surplusDay, weekCardInfo!!.regTime)
        }
        binding.tvRayStoneCountdown.setOnClickListener { view: View -> onRayStoneClick(view) }
        binding.layoutCharge.setOnClickListener { view: View -> onChargeClick(view) }
        binding.tvGiftNum.setOnClickListener { view: View -> onNumClick(view) }
        binding.tvGiftTimes.setOnClickListener { view: View -> onTimesClick(view) }
        binding.tvGiftUser.setOnClickListener { view: View -> onUserClick(view) }
        binding.btnSend.setOnClickListener { view: View -> onSendClick(view) }
        binding.tvGodWealthCountdown.setOnClickListener { view: View -> onGodWealthClick(view) }
    }

    private fun onGodWealthClick(view: View) {
        showGodWealthToast()
    }

    private fun onSendClick(view: View) {
        sendSelectedGift(selectedGift)
    }

    private fun onUserClick(view: View) {
        showUserPopup(view)
    }

    private fun onTimesClick(view: View) {
        showTimesPopup(view)
    }

    private fun onNumClick(view: View) {
        showNumPopup(view)
    }

    private fun onChargeClick(view: View) {
        recharge()
    }

    private fun onRayStoneClick(view: View) {
        showRayStoneToast()
    }

    /**
     * userInfo is assigned before initSelectedUser, which dereferences it. The calls restore quick
     * mode, reset count, times and gold balance, add the room user as a recipient and build the
     * animations that showPanel and hidePanel start.
     */
    fun setupPanel(
        info: GiftOptions?,
        fragmentManager: FragmentManager?,
        sender: MessageSender?,
        items: List<String>?,
        isStandalone: Boolean,
    ) {
        this.userInfo = info
        this.fragmentManager = fragmentManager
        this.messageListener = sender
        updateWeekCardVisibility()
        initQuickMode()
        initSelectedTimes()
        initSelectedNum()
        updateGoldBalance()
        initSelectedUser()
        initAnimations()
        giftView.setup(info, fragmentManager, sender, items)
        this.isStandalone = isStandalone
    }

    /**
     * The slide-in's start listener makes the panel visible and its end listener shows the
     * recharge tag. The store request counter on giftView is reset, and message 1029 is sent to
     * the host.
     */
    fun showPanel() {
        startAnimation(slideInAnimation)
        show = true
        giftView.reqGiftStoreTimes = 0
        sendMsg(1029, 0)
    }

    /**
     * show turns false at once, before the slide-out finishes; that animation's start removes the
     * recharge tag and its end sets the panel GONE.
     */
    fun hidePanel() {
        startAnimation(slideOutAnimation)
        userPopup?.dismiss()
        numPopup?.dismiss()
        timesPopup?.dismiss()
        show = false
    }

    fun setExtraInfoList(extraInfoList: List<StoreExtraInfo>) {
        this.storeExtraInfos = extraInfoList
        // Builds the sender if needed so it receives the same list as the panel.
        ensureGiftSender()
        giftSender!!.setExtraInfos(extraInfoList)
    }

    /**
     * 初始化面板对应的动画
     */
    private fun initAnimations() {
        // Travel distance for both animations: screen height minus three quarters of screen width,
        // in integer math. On a 1080 by 2340 screen that is 2340 - 810 = 1530 px.
        val panelHeight = ScreenSize.height - ScreenSize.width * 3 / 4
        slideInAnimation = TranslateAnimation(0f, 0f, panelHeight.toFloat(), 0f)
        slideInAnimation!!.interpolator = LinearInterpolator()
        slideInAnimation!!.duration = 200
        slideInAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Made visible at the start so the panel is seen while it slides up from below.
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // The tag appears only after the slide-in ends, so it anchors to the add button at
                // its final position; the connection state picks which tag is built.
                val isConnected = NetworkState.isConnected()
                showGiftPopup(true, isConnected)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        slideOutAnimation = TranslateAnimation(0f, 0f, 0f, panelHeight.toFloat())
        slideOutAnimation!!.interpolator = LinearInterpolator()
        slideOutAnimation!!.duration = 200
        slideOutAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The tag is removed as soon as the slide-out begins, so it does not float in
                // place while the panel leaves.
                showGiftPopup(false)
            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * 初始化默认礼物数量（个数）
     */
    private fun initSelectedNum() {
        selectedNum = GiftOptions.NUM_OPTIONS[1]
        sendGiftInfo.setCurrentSelectedNum(selectedNum)
        // The label falls back to "0" only when the default entry is null.
        binding.tvGiftNum.text = selectedNum ?: "0"
    }

    /**
     * 初始化默认送礼次数
     */
    @SuppressLint("SetTextI18n")
    private fun initSelectedTimes() {
        selectedTimes = GiftOptions.TIMES_OPTIONS[1]
        sendGiftInfo.setCurrentSelectedTimes(selectedTimes)
        // The label gets the one-character 次 suffix, which showTimesPopup strips again before
        // opening the popup.
        binding.tvGiftTimes.text = selectedTimes + "次"
    }

    /**
     * 初始化当前赠送用户状态
     */
    private fun initSelectedUser() {
        // A userId of 0 adds no one, leaving selectedUser null until selectGiftUser picks a
        // recipient; sendSelectedGift returns without sending in that state.
        if (userInfo!!.userId != 0) {
            val info = GiftUserInfo()
            // The name limit is 12 plus three per unit of nameScale above nameScaleBase, truncated
            // toward zero. With values 1.5 and 1.0 that is 12 + 1.5 = 13.5, which gives 13
            // characters.
            info.userName = NameTruncator.truncate(
                userInfo!!.nickName,
                (12 + 3 * (ScreenSize.nameScale - ScreenSize.nameScaleBase)).toInt()
            )
            info.nickName = userInfo!!.nickName
            info.userId = userInfo!!.userId
            info.isAuthenticated = true
            giftUserList.add(info)
            selectedUser = info
        }
        if (selectedUser != null) {
            TextViewUtil.setText(binding.tvGiftUser, selectedUser!!.userName)
        }
    }

    /**
     * 创建礼物数量选择的popupWindow
     */
    private fun createNumPopup() {
        val dataArray = resources.getStringArray(R.array.imi_popmenu_item_gift_num_name_array)
        // The popup width is taken from the count label's width at the moment it is first created.
        numPopup = NumberPopupMenu(context, binding.tvGiftNum.width, dataArray)
        numPopup!!.setOnItemSelectListener(object :
                NumberPopupMenu.ItemSelectListener {
            override fun onItemSelected(position: Int) {
                // Row 0 does not pick a count; it sends 1035 to the host instead. Other rows map
                // by the same position into NUM_OPTIONS, so the string array and NUM_OPTIONS must
                // stay index-aligned.
                if (position == 0) {
                    sendMsg(1035, 0)
                } else {
                    sendGiftInfo.setCurrentSelectedNum(GiftOptions.NUM_OPTIONS[position])
                    binding.tvGiftNum.text =
                        sendGiftInfo.currentSelectedNum
                }
            }
        })
    }

    /**
     * 创建赠送对象选择的popupWindow
     */
    private fun createUserPopup() {
        // The popup gets the live giftUserList; selectGiftUser reorders that list and passes it
        // again through setUsers.
        userPopup = UserListPopup(context, binding.tvGiftUser.width, giftUserList)
        userPopup!!.setOnItemSelectListener(object : UserListPopup.ItemSelectListener {
            override fun onItemSelected(position: Int) {
                // The row position indexes giftUserList directly, so the popup's order must match
                // the list's order.
                val user = giftUserList[position]
                selectGiftUser(user.userId, user.userName, user.isAuthenticated)
            }
        })
    }

    /**
     * 初始化快捷送礼的开关
     */
    private fun initQuickMode() {
        // The listener is detached while the switch is set from storage. Otherwise setQuickMode
        // would run and could show the dialog, toast and post a QuickModeEvent. Passing false
        // means nothing is saved or toasted.
        binding.switchQuickMode.setOnCheckedChangeListener(null)
        val isQuickMode = QuickModeStore.getBoolean("quickMode")
        if (isQuickMode) {
            enableQuickMode(false)
            binding.switchQuickMode.isChecked = true
        } else {
            disableQuickMode(false)
            binding.switchQuickMode.isChecked = false
        }
        binding.switchQuickMode.setOnCheckedChangeListener(checkedListener)
    }

    /**
     * 创建送礼次数选择的popupWindow
     */
    @SuppressLint("SetTextI18n")
    private fun createTimesPopup() {
        val dataArray = resources.getStringArray(R.array.imi_popmenu_item_send_times_array)
        timesPopup = NumberPopupMenu(context, binding.tvGiftTimes.width, dataArray)
        timesPopup!!.setOnItemSelectListener(object :
                NumberPopupMenu.ItemSelectListener {
            override fun onItemSelected(position: Int) {
                // As with the count popup, row 0 sends 1041 to the host, and other rows index
                // TIMES_OPTIONS by position.
                if (position == 0) {
                    sendMsg(1041, 0)
                } else {
                    sendGiftInfo.setCurrentSelectedTimes(GiftOptions.TIMES_OPTIONS[position])
                    binding.tvGiftTimes.text =
                        sendGiftInfo.currentSelectedTimes + "次"
                }
            }
        })
    }

    /**
     * 切换礼物送礼的个数
     */
    fun setCurrentSelectedNum(selectedNum: String?) {
        // The label shows the value sendGiftInfo reports back after storing. No range check is
        // made here, unlike setGiftNum.
        sendGiftInfo.setCurrentSelectedNum(selectedNum)
        binding.tvGiftNum.text =
            sendGiftInfo.currentSelectedNum
    }

    /**
     * 切换礼物送礼的次数
     */
    @SuppressLint("SetTextI18n")
    fun setCurrentSelectedTimes(selectedTimes: String?) {
        sendGiftInfo.setCurrentSelectedTimes(selectedTimes)
        binding.tvGiftTimes.text = sendGiftInfo.currentSelectedTimes + "次"
    }

    /**
     * 设置选中的礼物对象
     */
    fun selectGiftUser(selectedUserId: Int, selectedUserName: String?, isAuthenticated: Boolean = true) {
        // An id of 0 is ignored entirely, so the list, the count, the times and the label stay as
        // they are.
        if (selectedUserId == 0) {
            return
        }
        var isExist = false
        var existIndex = 0
        val truncatedName = NameTruncator.truncate(
            selectedUserName,
            (12 + 3 * (ScreenSize.nameScale - ScreenSize.nameScaleBase)).toInt()
        )
        // Linear search by id; the first match gives existIndex.
        run {
            var i = 0
            val len = giftUserList.size
            while (i < len) {
                if (giftUserList[i].userId == selectedUserId) {
                    isExist = true
                    existIndex = i
                    break
                }
                i++
            }
        }
        // Switching to a different recipient resets count and times to "1", not to the defaults in
        // selectedNum and selectedTimes.
        if (selectedUser != null) {
            if (selectedUser!!.userId != selectedUserId) {
                setCurrentSelectedNum("1")
                setCurrentSelectedTimes("1")
            }
        }
        // An existing entry moves to the end by shifting the later entries left, so selecting A in
        // [A, B, C] gives [B, C, A]. With a one-entry list nothing moves and selectedUser is left
        // as it was.
        if (isExist) {
            if (giftUserList.size > 1) {
                val selectedItem = giftUserList[existIndex]
                run {
                    var i = existIndex
                    val len = giftUserList.size - 1
                    while (i < len) {
                        giftUserList[i] = giftUserList[i + 1]
                        i++
                    }
                }
                giftUserList[giftUserList.size - 1] = selectedItem
                selectedUser = selectedItem
            }
        } else {
            val newSelectedUser = GiftUserInfo()
            newSelectedUser.nickName = selectedUserName
            newSelectedUser.userName = truncatedName
            newSelectedUser.userId = selectedUserId
            newSelectedUser.isAuthenticated = isAuthenticated
            selectedUser = newSelectedUser
            // A new user is appended while fewer than 6 entries exist. At 6, index 0 stays, index
            // 1 is dropped and the rest shift left, so adding G to [A, B, C, D, E, F] gives [A, C,
            // D, E, F, G] and the list never passes 6.
            if (giftUserList.size < 6) {
                giftUserList.add(newSelectedUser)
            } else {
                // 保留首位用户，其余依次前移，新用户放在末尾
                for (i in 1 until giftUserList.size - 1) {
                    giftUserList[i] = giftUserList[i + 1]
                }
                giftUserList[giftUserList.size - 1] = newSelectedUser
            }
        }
        // Only a popup that already exists needs refreshing; createUserPopup reads the current
        // list when it first runs.
        if (userPopup != null) {
            userPopup!!.setUsers(giftUserList)
        }
        if (selectedUser != null) {
            binding.tvGiftUser.text = selectedUser!!.userName
        }
    }

    /**
     * 更新赠送用户选择框的宽度.
     */
    fun updateUserPopupWidth() {
        // Re-read each time the user popup opens, so the popup matches the label's current width.
        val width = binding.tvGiftUser.width
        userPopup?.updateWidth(width)
    }

    /**
     * 设置发送按钮文案
     */
    fun setBtnSendText(text: String) {
        // Unchanged text is skipped, so repeated calls with the same label cause no text update.
        val currentText = binding.btnSend.text.toString()
        if (currentText == text) {
            return
        }
        binding.btnSend.text = text
    }

    /**
     * 关闭快捷送礼
     */
    fun disableQuickMode(saveStatus: Boolean) {
        // Quick mode is reflected only through the send button's visibility. saveStatus false,
        // used when restoring from storage, skips both the save and the toast.
        binding.btnSend.visibility = View.VISIBLE
        if (saveStatus) {
            QuickModeStore.setBoolean("quickMode", false)
            ToastUtil.show(context.getString(R.string.imi_toast_gift_quick_close))
        }
    }

    /**
     * 开启快捷送礼
     */
    fun enableQuickMode(saveStatus: Boolean) {
        binding.btnSend.visibility = View.GONE
        if (saveStatus) {
            QuickModeStore.setBoolean("quickMode", true)
            ToastUtil.show(context.getString(R.string.imi_toast_gift_quick_start))
        }
    }

    /**
     * 设置礼物的数量
     */
    fun setGiftNum(number: Int) {
        // Zero or negative counts are ignored and keep the previous value.
        if (number > 0) {
            sendGiftInfo.setCurrentSelectedNum("" + number)
            binding.tvGiftNum.text = number.toString()
        }
    }

    /**
     * 设置礼物的送礼次数
     */
    @SuppressLint("SetTextI18n")
    fun setSendTimes(times: Int) {
        // Zero or negative times are ignored and keep the previous value.
        if (times > 0) {
            sendGiftInfo.setCurrentSelectedTimes("" + times)
            binding.tvGiftTimes.text = times.toString() + "次"
        }
    }

    /**
     * 快捷送礼开启弹窗的确认事件.
     */
    private fun onQuickModeConfirm(dialog: DialogInterface, which: Int) {
        // Same effect as the direct path in setQuickMode once the tip has already been shown.
        enableQuickMode(true)
        EventBus.getDefault().postSticky(QuickModeEvent(true))
    }

    /**
     * 快捷送礼开启弹窗取消事件.
     */
    private fun onQuickModeCancel(dialog: DialogInterface, which: Int) {
        // The switch is turned back off with the listener detached, so setQuickMode(false) does
        // not run, which would save false, toast and post an event.
        binding.switchQuickMode.setOnCheckedChangeListener(null)
        binding.switchQuickMode.isChecked = false
        binding.switchQuickMode.setOnCheckedChangeListener(checkedListener)
    }

    /**
     * 快捷送礼开关状态变化.
     */
    fun setQuickMode(isChecked: Boolean) {
        // Turning quick mode off always saves, toasts and posts a sticky QuickModeEvent(false).
        if (isChecked) {
            val openTip = QuickModeStore.getBoolean("quickTip")
            if (!openTip) {
                // The dialog cannot be cancelled, so only the two buttons close it.
                CommonDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(R.string.imi_const_tip_tip)
                    .setMessage(R.string.imi_gift_quick_message)
                    .setPositiveButton(
                        R.string.imi_common_button_ok
                    ) { dialog, which -> onQuickModeConfirm(dialog, which) }
                    .setNegativeButton(
                        R.string.imi_common_button_cancel
                    ) { dialog, which -> onQuickModeCancel(dialog, which) }
                    .create()
                    .show()
                // quickTip is saved right after show(), before the user answers, so later
                // switch-ons skip the dialog even if this one was cancelled.
                QuickModeStore.setBoolean("quickTip", true)
            } else {
                enableQuickMode(true)
                EventBus.getDefault().postSticky(QuickModeEvent(true))
            }
        } else {
            disableQuickMode(true)
            EventBus.getDefault().postSticky(QuickModeEvent(false))
        }
    }

    /**
     * 显示或隐藏充值标签弹窗.
     *
     * @param show 是否显示
     */
    private fun showGiftPopup(show: Boolean, isNetworkConnected: Boolean = false) {
        // When showing, the connected case builds the regular tag only if the recharge_gift toggle
        // is on, and the offline case always builds the first-recharge tag. The popup sits below
        // the add button, offset 34 dp right and 35 dp up; the ?. call does nothing if no popup
        // exists.
        val giftAddButton = findViewById<View>(R.id.btn_live_gift_add)
        if (show) {
            if (isNetworkConnected) {
                if (FeatureToggle.get().isEnabled("recharge_gift")) {
                    createRechargeTag(false)
                }
            } else {
                createRechargeTag(true)
            }
            giftPopup?.showAsDropDown(
                giftAddButton, DimenUtil.dp(34), -DimenUtil.dp(35), Gravity.BOTTOM
            )
        } else {
            giftPopup?.dismiss()
            giftPopup = null

            // uiHandler only holds the tag runnable, so clearing all of its callbacks ends the
            // first-recharge tag's repeating animation loop.
            uiHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * The sender is built once, with userInfo, messageListener and userAsset as they are at that
     * moment. Later changes to those fields do not reach an existing sender.
     */
    private fun ensureGiftSender() {
        if (giftSender == null) {
            giftSender = GiftSender(context, userInfo, messageListener, userAsset)
        }
    }

    /**
     * 赠送当前选中礼物.
     *
     * @param giftId  礼物 id
     * @param price   礼物价格
     * @param number  礼物数量
     * @param combo   是否为连击
     * @param effect  特殊效果
     */
    fun sendGift(giftId: Int, price: Int, number: Int, combo: Boolean, effect: Int) {
        // A balance of zero or less sends 1004 with arg 2333 to the host and sends nothing. Unlike
        // sendSelectedGift, this path hands the gift fields straight to the sender without
        // sendGiftInfo.
        if (userInfo!!.balance <= 0) {
            sendMsg(1004, 2333)
            return
        }
        ensureGiftSender()
        giftSender!!.setSelectedUser(selectedUser)
        giftSender!!.send(
            giftId,
            price,
            number,
            combo,
            effect
        )
    }

    /**
     * 展示礼物个数选择弹窗.
     */
    private fun showNumPopup(view: View) {
        // Created on first open; the current label text is passed to showAt.
        if (numPopup == null) {
            createNumPopup()
        }
        numPopup!!.showAt(view, binding.tvGiftNum.text.toString())
    }

    /**
     * 展示赠送人选择弹窗.
     */
    private fun showUserPopup(view: View) {
        if (userPopup == null) {
            createUserPopup()
        }
        updateUserPopupWidth()
        // selectedUser!! needs a recipient, which is missing when the room user id was 0 and no
        // selectGiftUser call has succeeded.
        userPopup!!.showAt(view, selectedUser!!.userId)
    }

    /**
     * 展示赠送次数选择弹窗.
     */
    private fun showTimesPopup(view: View) {
        if (timesPopup == null) {
            createTimesPopup()
        }
        var times = binding.tvGiftTimes.text.toString()
        // The label always ends with the one-character 次 suffix, so dropping the last character
        // gives the bare number: "10次" becomes "10".
        times = times.substring(0, times.length - 1)
        timesPopup!!.showAt(view, times)
    }

    /**
     * 创建充值标签弹窗.
     */
    @SuppressLint("InflateParams")
    private fun createRechargeTag(isFirstRecharge: Boolean) {
        val iv = ImageView(getContext())
        iv.setImageResource(
            if (isFirstRecharge) R.drawable.room_first_recharge_tag else R.drawable.recharge_gift_tag
        )
        // Only the first-recharge tag is clickable and timed. After 12 s, restoreTagAfterDelay
        // plays TagAnimator on the image and reposts itself every 10 s until uiHandler callbacks
        // are removed.
        if (isFirstRecharge) {
            iv.setOnClickListener { view: View ->
                onFirstRechargeClick(
                    view
                )
            }
            hideTagRunnable = Runnable { restoreTagAfterDelay(iv) }
            uiHandler.postDelayed(hideTagRunnable!!, 12 * 1000L)
        }
        giftPopup = PopupWindow(iv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Outside touches do not dismiss the tag; only showGiftPopup(false) removes it.
        giftPopup!!.isOutsideTouchable = false
    }

    private fun onFirstRechargeClick(view: View) {
        // The panel is hidden before the web panel event is posted, which also removes this tag
        // and stops its timer.
        hidePanel()
        EventBus.getDefault().post(ShowFirstRechargeWebPanelEvent())
    }

    private fun restoreTagAfterDelay(iv: ImageView) {
        // Reposts the same runnable, which keeps the animation repeating every 10 s.
        TagAnimator.play(iv)
        hideTagRunnable?.let {
            uiHandler.postDelayed(it, 10 * 1000L)
        }
    }

    private fun recharge() {
        // A user id of zero or less sends the same 1004/2333 message as an empty balance instead
        // of navigating.
        if (userInfo!!.userId <= 0) {
            sendMsg(1004, 2333)
        } else {
            RechargeNavigator.toRecharge(context)
            EventBus.getDefault().post(OnRechargeEvent())
            hidePanel()
        }
    }

    fun getGiftView(): GiftView {
        return giftView
    }

    fun refreshBalance() {
        // Uses the same tab rule as onGiftViewPageSelected, where tab 2 shows conch and the rest
        // show gold.
        if (tabIndex == 2) {
            updateConchBalance()
        } else {
            updateGoldBalance()
        }
    }

    private fun onExchangeClick(view: View) {
        showConchExchangeDialog()
    }

    private fun onRechargeClick(view: View) {
        recharge()
    }

    private fun showConchExchangeDialog() {
        // The dialog is built once and reused. Its listener passes afterExchange then
        // beforeExchange to updateBalance and sends 1010 to the host. fragmentManager!! needs
        // setupPanel.
        if (conchDialog == null) {
            conchDialog = ConchExchangeDialog().also {
                it.setConchExchangeListener { beforeExchange: Long, afterExchange: Long ->
                    userAsset!!.updateBalance(afterExchange, beforeExchange)
                    sendMsg(1010, 0)
                }
            }
        }
        conchDialog!!.show(fragmentManager!!, "ConchExchangeDialog")
    }

    fun showRayStoneToast() {
        ToastUtil.showRes(R.string.toast_use_ray_stone)
    }

    fun showGodWealthToast() {
        ToastUtil.showRes(R.string.imi_godwealth)
    }

    private var useStoneCountDown: CountDownTimer? = null
    fun startUseRayStoneCountDownTimer(duration: Long) {
        // The duration is in seconds; 90 becomes 90000 ms, ticking once per second. A running
        // timer is cancelled first, so only one timer writes the label.
        val millisInFuture = duration * 1000L
        if (useStoneCountDown != null) {
            cancelRechargeTimer()
        }
        useStoneCountDown = RechargeCountDownTimer(millisInFuture, this)
        useStoneCountDown!!.start()
    }

    /**
     * A nested class holding an explicit panel reference, through which it reaches binding and
     * clears useStoneCountDown.
     */
    private class RechargeCountDownTimer(
        millisInFuture: Long,
        private val panel: GiftPanel
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, truncated: 89500 ms becomes 89 before formatting.
            val str = TimeFormatter.formatSeconds(millisUntilFinished / 1000)
            panel.binding.tvRayStoneCountdown.text = str
        }

        override fun onFinish() {
            panel.binding.tvRayStoneCountdown.visibility = View.GONE
            // Clearing the field lets startRechargeCountDownIfIdle start a new timer.
            panel.useStoneCountDown = null
        }
    }

    private fun cancelRechargeTimer() {
        if (useStoneCountDown != null) {
            useStoneCountDown!!.cancel()
            useStoneCountDown = null
        }
    }

    fun showRechargeCountDown(duration: Long, increase: Boolean = true) {
        // Hides the other countdown label. Since startGiftCountDown returns while this label is
        // visible, this countdown takes priority; increase only decides the toast.
        binding.tvGodWealthCountdown.visibility = View.GONE
        binding.tvRayStoneCountdown.visibility = View.VISIBLE
        startUseRayStoneCountDownTimer(duration)
        if (increase) showRayStoneToast()
    }

    fun hideRechargeCountDown() {
        binding.tvRayStoneCountdown.visibility = View.GONE
        cancelRechargeTimer()
    }

    fun startRechargeCountDownIfIdle(duration: Long) {
        // Starts only when no timer is running, and without the toast.
        if (useStoneCountDown == null) {
            showRechargeCountDown(duration, false)
        }
    }

    fun updateGoldBalance() {
        binding.tvBalance.text = userAsset!!.goldBalance.toString()
        val img = ContextCompat.getDrawable(
            context, R.drawable.icon_gold
        )
        val size = DpConverter.dpToPx(context, 10f)
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to a 10 dp
        // square first.
        img?.setBounds(0, 0, size, size)
        binding.tvBalance.setCompoundDrawables(img, null, null, null)
    }

    fun updateConchBalance() {
        binding.tvBalance.text = userAsset!!.conchBalance.toString()
        val img = ContextCompat.getDrawable(
            context, R.drawable.ivp_common_conch
        )
        val size = DpConverter.dpToPx(context, 10f)
        // Same 10 dp bounds as the gold icon, needed by setCompoundDrawables.
        img?.setBounds(0, 0, size, size)
        binding.tvBalance.setCompoundDrawables(img, null, null, null)
    }

    /**
     * 结束面板显示逻辑及资源.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // This runs only if the panel is added as an observer of a lifecycle. showGiftPopup(false)
        // also clears uiHandler callbacks, ending any tag loop.
        super.onDestroy(owner)
        DebugLog.i("destroy GiftPanel")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        cancelGiftCountDown()
        cancelRechargeTimer()
        showGiftPopup(false)
    }

    /**
     * 选中单个礼物事件.
     *
     * @param event 包含选中的礼物信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftItemSelected(event: GiftSelectEvent) {
        Logger.i("Selected gift info: " + event.giftInfo)
        // The previous gift is read before it is overwritten, so switching to a different gift id
        // restores the default count and times.
        val selectedGift = sendGiftInfo.currentGift
        val chosenGift = event.giftInfo
        resetSelectionIfChanged(selectedGift, chosenGift)
        // A null gift clears the selection, and sendSelectedGift will then return without sending.
        if (chosenGift == null) {
            sendGiftInfo.currentGift = null
            sendGiftInfo.giftSelected = false
            this.selectedGift = null
        } else {
            sendGiftInfo.currentGift = chosenGift
            sendGiftInfo.giftSelected = true
            this.selectedGift = chosenGift
            // Store gifts get the use label, or the game label when storeExtraInfos has an entry
            // for the gift id; other tabs get the send label. The text goes to giftView and to the
            // host as message 1013 with the text in obj.
            val storeGift = giftView.isStoreTab
            val extraInfo = StoreExtraInfoFinder.find(storeExtraInfos, chosenGift.giftId)
            Logger.i("storeSelected: " + storeGift + ", gameProp: " + extraInfo)
            if (storeGift) {
                var btnText: String = context.getString(R.string.imi_gift_use)
                if (extraInfo != null) {
                    btnText = context.getString(R.string.imi_gift_nav_game)
                }
                giftView.currentSendButtonText = btnText
                sendMsgWithObj(1013, 0, btnText)
            } else {
                val btnText = context.getString(R.string.imi_gift_send)
                giftView.currentSendButtonText = btnText
                sendMsgWithObj(1013, 0, btnText)
            }
        }
        // Default selections skip the header; user selections pass the gift to it, even when null.
        if (!event.isDefaultSelected) {
            binding.giftHeader.updateSelection(chosenGift)
        }
    }

    /**
     * Tab 切换.
     *
     * @param event 包含当前 Tab 索引
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftViewPageSelected(event: GiftTabEvent) {
        // The charge button's listener is replaced on every tab event. It switches between the
        // conch exchange dialog and recharge, and the label and balance icon change with it.
        tabIndex = event.tabIndex
        if (tabIndex == 2) {
            updateConchBalance()
            binding.tvCharge.setText(R.string.imi_exchange)
            binding.layoutCharge.setOnClickListener { view: View -> onExchangeClick(view) }
        } else {
            updateGoldBalance()
            binding.tvCharge.setText(R.string.imi_common_button_charge)
            binding.layoutCharge.setOnClickListener { view: View -> onRechargeClick(view) }
        }
    }

    /**
     * 跳转到指定 Tab 的指定礼物.
     *
     * @param event 包含目标 Tab 和页面索引
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNavGift(event: NavGiftEvent) {
        // Forwards category and index to giftView unchanged.
        giftView.selectPageByOffset(event.categoryIndex, event.index)
    }

    /**
     * 快捷送礼.
     *
     * @param event 包含要快捷发送的礼物信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftQuickMode(event: QuickSendEvent) {
        // Events without a gift are dropped. The change check uses the panel's selectedGift rather
        // than sendGiftInfo.currentGift, and the gift is sent at once.
        val giftInfo = event.giftInfo ?: return
        val selectedGift = selectedGift
        resetSelectionIfChanged(selectedGift, giftInfo)
        this.selectedGift = giftInfo
        sendGiftInfo.giftSelected = true
        sendSelectedGift(this.selectedGift)
    }

    /**
     * 新人周卡信息.
     *
     * @param event 包含周卡信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onWeekCardInfo(event: RoomCommonInfoResponse) {
        // Removing the sticky event right away means it is delivered once and not again to later
        // registrations. Because registration happens in init, it can arrive before setupPanel;
        // this handler only touches binding and its own fields.
        EventBus.getDefault().removeStickyEvent(event)
        weekCardInfo = event
        DebugLog.d("onWeekCardInfo: $event")
        val weekGiftTip = event.weekGiftTip
        showWeekCard = weekGiftTip == 1 || weekGiftTip == 3
        updateWeekCardVisibility()
    }

    /**
     * 当前礼物发生更改时重置礼物数量和次数.
     */
    private fun resetSelectionIfChanged(selectedItem: GiftInfo?, chosenItem: GiftInfo?) {
        // Acts only when both gifts are non-null and their ids differ.
        if (selectedItem != null && chosenItem != null && selectedItem.giftId != chosenItem.giftId) {
            setCurrentSelectedNum(selectedNum)
            setCurrentSelectedTimes(selectedTimes)
        }
    }

    /**
     * 更新新人周卡显示状态.
     */
    private fun updateWeekCardVisibility() {
        binding.giftHeader.setWeekCardVisibility(showWeekCard)
    }

    /**
     * 发送当前选中礼物.
     *
     * @param giftInfo 当前选中的礼物信息对象
     */
    private fun sendSelectedGift(giftInfo: GiftInfo?) {
        // Returns quietly when there is no gift or recipient; a gift without the giftSelected flag
        // gets a toast instead.
        if (giftInfo == null || selectedUser == null) {
            return
        }
        if (!sendGiftInfo.giftSelected) {
            ToastUtil.show(context.getString(R.string.imi_const_tip_choosegiftFirst))
            return
        }
        sendGiftInfo.currentGift = giftInfo
        // The page index is read from giftView at send time, not at selection time.
        sendGiftInfo.pageIndex = giftView.currentPageIndex
        ensureGiftSender()
        giftSender!!.setGiftInfo(sendGiftInfo)
        giftSender!!.setSelectedUser(selectedUser)
        // Sender state is refreshed with the current gift, page and recipient before the send and
        // reset, and the recharge tag is dismissed afterwards.
        giftSender!!.send()
        giftSender!!.reset()
        showGiftPopup(false)
    }

    /** 启动礼物倒计时  */
    fun startGiftCountDown(giftCountDown: Int) {
        // The value is in seconds. A positive value starts a new timer unless the ray stone label
        // is visible, in which case nothing changes. Zero or less cancels the timer and hides the
        // label but keeps the field set, unlike cancelGiftCountDown, which nulls it.
        if (giftCountDown > 0) {
            if (binding.tvRayStoneCountdown.visibility == View.VISIBLE) {
                return
            }
            val millisInFuture = giftCountDown * 1000L
            this.giftCountDown?.cancel()
            this.giftCountDown = GiftCountDownTimer(millisInFuture, 1000)
            this.giftCountDown!!.start()
            binding.tvGodWealthCountdown.visibility = View.VISIBLE
            showGodWealthToast()
        } else {
            this.giftCountDown?.cancel()
            binding.tvGodWealthCountdown.visibility = View.GONE
        }
    }

    /** 停止礼物倒计时  */
    fun stopGiftCountDown() {
        // Hides the label first, then sends 1017 to the host.
        startGiftCountDown(0)
        sendMsg(1017, 0)
    }

    /**
     * 取消礼物倒计时.
     */
    fun cancelGiftCountDown() {
        if (giftCountDown != null) {
            giftCountDown!!.cancel()
            giftCountDown = null
        }
    }

    /**
     * 信息发送给主页面进行处理.
     *
     * @param what 消息类型
     * @param arg1 传递的整型参数
     */
    fun sendMsg(what: Int, arg1: Int) {
        // A new Message is passed straight to messageListener.onSendMsg rather than queued on a
        // Handler; messageListener!! requires setupPanel.
        val msg = Message()
        msg.what = what
        msg.arg1 = arg1
        msg.obj = null
        messageListener!!.onSendMsg(msg)
    }

    fun sendMsgWithObj(what: Int, arg1: Int, obj: Any?) {
        val msg = Message()
        msg.what = what
        msg.arg1 = arg1
        msg.obj = obj
        messageListener!!.onSendMsg(msg)
    }

    /** 礼物倒计时器  */
    private inner class GiftCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Formats the remaining milliseconds and also prints them to standard output.
            val str = TimeFormatter.formatMillis(millisUntilFinished)
            println(str)
            binding.tvGodWealthCountdown.text = str
            // The label is shown again only when neither countdown label is visible, so a visible
            // ray stone label keeps priority.
            if (binding.tvGodWealthCountdown.visibility != View.VISIBLE &&
                binding.tvRayStoneCountdown.visibility != View.VISIBLE
            ) {
                binding.tvGodWealthCountdown.visibility = View.VISIBLE
            }
        }

        override fun onFinish() {
            binding.tvGodWealthCountdown.visibility = View.GONE
        }
    }

    private fun onQuickModeChecked(buttonView: CompoundButton, isChecked: Boolean) {
        setQuickMode(isChecked)
    }

    /**
     * One shared instance, so initQuickMode and onQuickModeCancel can detach and reattach the same
     * listener. Declared after init, it is initialized only after the init block runs, and init
     * never uses it.
     */
    private val checkedListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onQuickModeChecked(
                buttonView,
                isChecked
            )
        }
}
