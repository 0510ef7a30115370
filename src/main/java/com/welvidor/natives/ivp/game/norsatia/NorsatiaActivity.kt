/*
 * Runs a betting-and-battle game room screen. A view model pushes room data, balance, bets, chips,
 * stage, countdown and winner results through LiveData observed in addObserver, and setViewByStage
 * switches the bet, fight, rest and transition layouts and sounds. A winner result starts a chain
 * of frame animations: round one in dealWithWinner, then startRound2, then startRound3, each
 * started by the stop listener of the round before. The last listener schedules the result dialog
 * and a stage resync on mHandler. Chat runs over a ChatConnection opened on a background thread
 * once room data arrives; its callbacks feed the chat fragments and audience list, and input-bar
 * callbacks send messages or open store dialogs.
 */
package com.welvidor.natives.ivp.game.norsatia

import com.welvidor.natives.ivp.game.norsatia.bet.NorsatiaChipAdapter
import app.norsatia.Hilt_NorsatiaBaseActivity
import com.welvidor.natives.ivp.game.norsatia.bet.NorsatiaPrizeAdapter
import com.welvidor.natives.ivp.game.norsatia.bet.NorsatiaHistoryAdapter
import com.welvidor.natives.ivp.game.norsatia.bet.NorsatiaTagAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.welvidor.natives.ivp.game.norsatia.store.NorsatiaPackDialogFragment
import app.chat.ChatConnection
import chat.ChatService
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.welvidor.ivp.core.api.model.NetNorsatiaGiftInfo
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.chatroom.entity.message.WinMsgBean
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo
import com.welvidor.natives.ivp.common.bean.UserInfoEntity
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.bean.response.UserMsgBean
import com.welvidor.natives.ivp.common.widget.StrokeTextView
import com.welvidor.natives.ivp.game.norsatia.role.NorsatiaFightView
import com.welvidor.natives.ivp.game.norsatia.role.NorsatiaOrder
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaInputView
import app.chat6.ChatInputListener
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.common.widget.BindMobileHintDialog
import com.welvidor.natives.ivp.common.pay.ConchExchangeDialog
import com.welvidor.natives.ivp.game.norsatia.role.NorsatiaRoleAdapter
import com.welvidor.natives.ivp.gift.GiftPlayUtil
import com.welvidor.natives.ivp.common.util.AnimationDrawableContainer as FrameAnimation
import com.welvidor.natives.ivp.common.util.RechargeUtil as RechargeHelper
import kotlinx.coroutines.launch
import com.welvidor.natives.ivp.message.MessageType as ChatMessage
import com.welvidor.natives.ivp.message.EnterRoomMessageInfo
import com.welvidor.natives.ivp.message.toEnterRoomMessageInfo
import com.welvidor.natives.ivp.message.toMEnterMessage
import com.welvidor.natives.ivp.game.norsatia.data.NorsatiaStage
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaCarDialog
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaUserDialogFragment
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudienceFragment
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaChatFragment
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaChatAdapter
import room.toAudienceInfo
import app.ui2.WindowUtils
import user.UserUtils
import util.Logger as DebugLogger
import app.ui2.DimensionUtil as DisplayUtil
import com.welvidor.natives.ivp.common.util.LogUtil
import com.welvidor.ivp.core.util.SPUtil as PrefsUtil
import com.welvidor.natives.ivp.common.widget.LiveAlertDialog as CommonDialog
import com.welvidor.ivp.core.util.ToastUtil
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
class NorsatiaActivity() : Hilt_NorsatiaBaseActivity(), ChatService.EventHandler,
    NorsatiaRecMsg.OnMessageDecodedListener,
    ChatInputListener, View.OnClickListener {
    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * and holds the game state the observers render.
     */
    private val viewModel: NorsatiaViewModel by viewModels()

    /**
     * Built with this activity as event handler. connect runs on the chatfms thread started by
     * ChatFmsRunnable, and shutdown runs in releaseChatFms.
     */
    private var mChatConn = ChatConnection(this)
    /**
     * Assigned in initViews. initInputToolBar and initEvents read it, which is why onCreate calls
     * initViews before both.
     */
    lateinit var mInput: NorsatiaInputView
    /**
     * These three stay null until initViewPager runs on the first room data, so the null-safe
     * calls below drop chat and audience updates that arrive earlier.
     */
    private var publicFragment: NorsatiaChatFragment? = null
    private var privateFragment: NorsatiaChatFragment? = null
    private var mAudienceFragment: NorsatiaAudienceFragment? = null
    /**
     * Assigned in initTagView and initBetView. The bets and chips observers call addAll on them,
     * so the views must exist before LiveData delivers.
     */
    private lateinit var mTagAdapter: NorsatiaTagAdapter
    private lateinit var mChipAdapter: NorsatiaChipAdapter
    private lateinit var mRoleAdapter: NorsatiaRoleAdapter
    private var mGiftPlayUtil: GiftPlayUtil? = null
    private lateinit var mGiftContainer: FrameLayout
    private lateinit var mNorsatiaHistoryAdapter: NorsatiaHistoryAdapter
    /**
     * One dialog slot shared by the server-error, VIP-limit and HTTP-error paths. Each caller
     * assigns it before showing, and showFruitQuitDialog dereferences it with !!.
     */
    private var frDialog: NorsatiaDialog? = null
    /**
     * Bound to the main looper, so every delayed task posted here touches views on the UI thread.
     * onDestroy clears all pending tasks.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    @Inject lateinit var badgeDao: BadgeDao
    private var mNorsatiaRecMsg: NorsatiaRecMsg? = null
    private lateinit var mTabLayout: TabLayout
    private lateinit var mPager: ViewPager
    private lateinit var mTvTimer: StrokeTextView
    private lateinit var mIvStatus: ImageView
    private lateinit var mRlArenaStatus: RelativeLayout
    private lateinit var mBetView: LinearLayout
    private lateinit var mTvHistoryAmount: TextView
    private lateinit var mIvRepeat: ImageView
    private var mMediaPlayer: MediaPlayer? = null
    private lateinit var mFightRootView: FrameLayout
    private lateinit var mRlFight: RelativeLayout
    private lateinit var mAnimViewList: MutableList<ImageView>
    private lateinit var mFighterList: MutableList<ImageView>
    private lateinit var mIvWinner1: ImageView
    private lateinit var mIvWinner2: ImageView
    /**
     * Keys used here: round one starts at 0, round two at 4, round three uses 6 for skill
     * animations and 7 for the final one. Each stop listener removes its own key unless stopped is
     * set.
     */
    private val mDrawableContainers = SparseArray<FrameAnimation>() // 存放各轮战斗动画的引用，进入休息阶段时统一停止
    /**
     * Both are set in dealWithWinner from NorsatiaOrder.getCellValue. They are read only when the
     * final animation stops, to pick the winner images.
     */
    private var mWinId1 = 0 // 第一个胜利者id
    private var mWinId2 = 0 // 第二个胜利者id
    private var mWinDialog: AlertDialog? = null
    private var mLostDialog: AlertDialog? = null
    /**
     * Set true in onDestroy and false in onStart. Every animation stop listener checks it, so
     * after destroy no view changes or next rounds are started.
     */
    private var stopped = false
    /**
     * playSound returns early while this is false. onResume and onStart set it, and onPause and
     * onStop clear it.
     */
    private var isForeground = false // activity是否在前台
    /**
     * Written by onPageScrolled and onUserInfoAction. onSendMessage reads it to choose the message
     * type and to require a target.
     */
    var isPrivate = false // 当前是否处于私聊页
    private var mSelectedAudience: RoomAudienceInfo? = null
    /**
     * Read once when the activity is constructed. It is the user id passed to connect, and it
     * filters the user's own join, leave and exit events.
     */
    private val uid: Int = UserUtils.getCurrentUid()

    /**
     * Zero-length array used only as a monitor, so the releasing check and the send in
     * onSendMessage happen under one lock.
     */
    private val mLock = ByteArray(0)
    private var mExchangeDialog: CommonDialog? = null
    /**
     * Time of the last back press that showed the exit toast. dispatchKeyEvent compares it with
     * now to allow the second press through.
     */
    private var mExitTimeStamps = 0.0
    private var mEnterRoomData: EnterRoomData? = null
    /**
     * Last item position chosen in the pack dialog. onClickPack hands it back so the dialog
     * reopens on the same item.
     */
    var mPackItemPos = 0
    private var mBindMobileHintDialog: BindMobileHintDialog? = null
    /**
     * Counts consecutive failed chat connects. onConnectResult restarts the thread while the count
     * is below 3 and resets it to 0 after that.
     */
    private var mChatFmsReconCount = 0

    /**
     * Set by releaseChatFms and cleared when ChatFmsRunnable starts. onSendMessage checks it under
     * mLock and sends nothing while it is true.
     */
    private var chatFmsReleasing = false
    private var mChatFmsThread: Thread? = null
    /**
     * True only between a successful onConnectResult and the next failure. onSendMessage shows a
     * connecting toast while it is false.
     */
    private var chatFMSConnected = false
    /**
     * Mirrors the value last passed to onShutUp. While true, onSendMessage refuses to send.
     */
    private var shutUp = false
    private var muted = false // 游戏音效静音（输入栏的静音开关）

    /**
     * Called in onCreate before initViews. This still works because LiveData delivers to a
     * lifecycle-owner observer only once it is started, and by then initViews has assigned every
     * adapter and view these observers touch.
     */
    @SuppressLint("SetTextI18n")
    private fun addObserver() {
        // Null emissions are ignored, so only real room data triggers onGetRoomData and the chat
        // setup it starts.
        viewModel.roomData.observe(this, Observer { roomData -> roomData?.let { onGetRoomData(it) } })
        viewModel.balance
            .observe(this, Observer { balance -> balance?.let { updateConchAmount(it) } })
        // The same bet list feeds both the tag strip and the role grid, keeping them in sync.
        viewModel.bets.observe(this, Observer {
            mTagAdapter.addAll(it)
            mRoleAdapter.addAll(it)
        })
        viewModel.canBoost.observe(this, Observer { enable ->
            mIvRepeat.isVisible = enable
        })
        // Each event is handled once here. The server-error and VIP branches end in the
        // four-second quit dialog, and the kick branch leaves at once.
        viewModel.event.observe(this, Observer { error ->
            when (error) {
                NorsatiaEvent.ConchInsufficient -> showExchangeDialog()
                NorsatiaEvent.HttpError -> showHttpErrorDialog()
                NorsatiaEvent.ServerError -> {
                    frDialog = NorsatiaDialog(this, R.style.imi_fruitDialog, 4)
                    showFruitQuitDialog()
                }
                is NorsatiaEvent.VipLimited -> {
                    frDialog = NorsatiaDialog(
                        this,
                        R.style.imi_fruitDialog,
                        0,
                        error.vip
                    )
                    showFruitQuitDialog()
                }
                is NorsatiaEvent.Kicked -> {
                    ToastUtil.showToast(
                        getString(
                            R.string.imi_room_tip_my_kick_off,
                            error.nickname
                        )
                    )
                    // finish is called directly rather than through doChatroomExit, so no
                    // RESULT_OK is set. The chat connection is still released in onDestroy.
                    finish()
                }
                NorsatiaEvent.BindMobileRequired -> onNeedBindMobile()
            }
        })
        // The animation chain starts first and the result dialog is only built here. startRound3
        // shows it after the last animation. A null giftInfo means the lost dialog, which is built
        // only if a bet was placed.
        viewModel.winnerInfo.observe(this, Observer { end ->
            dealWithWinner(end.luckyId, end.winnerId)
            if (end.giftInfo == null) {
                createLostDialog()
            } else {
                createWinDialog(end.giftInfo!!)
            }
        })
        viewModel.winnerHistory.observe(this, Observer { latestBet -> mNorsatiaHistoryAdapter.addAll(latestBet) })
        viewModel.stage.observe(this, Observer { stage -> setViewByStage(stage) })
        // Non-positive values leave the old text. For example, after "1S" a value of 0 keeps "1S"
        // on screen.
        viewModel.countdown.observe(this, Observer { time ->
            if (time > 0) {
                mTvTimer.text = "${time}S"
            }
        })
        viewModel.chips.observe(this, Observer { chipList -> mChipAdapter.addAll(chipList) })
    }

    private fun changeToTab(position: Int) {
        // getTabAt returns null for an index out of range, and the call is then skipped. Selecting
        // a tab moves the pager because of setupWithViewPager.
        mTabLayout.getTabAt(position)?.select()
    }

    private fun createLostDialog() {
        // Without a placed bet no dialog is built, and mLostDialog keeps whatever it held. The
        // delayed dismiss in startRound3 sets it back to null.
        if (viewModel.isBetPlaced) {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_norsatia_lost, null)
            view.findViewById<TextView>(R.id.tv_norsatia_hint).text = "运气不好，再来一次！"
            view.findViewById<ImageButton>(R.id.btn_norsatia_hint).setOnClickListener {
                mLostDialog?.dismiss()
            }
            // Built but not shown. showWrapped shows it later with its fixed width and transparent
            // background.
            mLostDialog = AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(true)
                .create()
        }
    }

    /**
     * Builds the win dialog from the prize info: cost is shown as the amount and items fill the
     * prize list. Like the lost dialog, it is shown later from startRound3.
     */
    private fun createWinDialog(giftInfo: NetNorsatiaGiftInfo) {
        val winAmount = giftInfo.cost

        val view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_norsatia_win, null)

        val recyclerWin = view.findViewById<RecyclerView>(R.id.recycler_norsatia_win)
        val tvNorsatiaWin = view.findViewById<StrokeTextView>(R.id.tv_norsatia_win)

        recyclerWin.adapter = NorsatiaPrizeAdapter(giftInfo.items)
        tvNorsatiaWin.text = winAmount.toString()

        mWinDialog = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(true)
            .create()
    }

    /**
     * 依据胜利者id设置并播放第一轮动画
     */
    private fun dealWithWinner(winner: Int, lockId: Int) {
        // These cell values decide the winner images once the final animation stops.
        mWinId1 = NorsatiaOrder.getCellValue(winner)
        mWinId2 = NorsatiaOrder.getCellValue(lockId)

        // Trace: when winner is 0, both finalWinner1 and finalWinner2 equal getCellValue(lockId).
        // Otherwise finalWinner1 is the role slot of winner's cell. finalWinner2 stays equal to it
        // unless it matches the lock cell value, in which case it becomes the role slot of
        // mWinId2.
        val finalWinner1 =
            if (winner == 0) NorsatiaOrder.getCellValue(lockId) else NorsatiaOrder.getRoleSlot(
                mWinId1
            )
        val finalWinner2 =
            if (winner == 0 || finalWinner1 != NorsatiaOrder.getCellValue(lockId)) finalWinner1 else NorsatiaOrder.getRoleSlot(mWinId2)
        // The loop stops at size - 2, so with ten fighters slot 9 keeps no image here. startRound3
        // sets its image later.
        val resList = NorsatiaOrder.getFrameResources(finalWinner2)
        for (i in 0 until mFighterList.size - 1) {
            mFighterList[i].setImageResource(resList[i])
        }
        // A zero entry means no animation in that slot. Each other entry at index i plays on
        // mAnimViewList[i] and gets the next key from 0. For example, table [0,a,0,b] stores slot
        // 1 under key 0 and slot 3 under key 1.
        val animRes = NorsatiaOrder.getAttackTable(finalWinner2)
        var animCount = 0
        for (i in animRes.indices) {
            if (animRes[i] == 0) {
                continue
            }
            val anim = NorsatiaOrder.createRoleAnimation(animRes[i])
            val view = mAnimViewList[i]
            anim.setView(view)
            anim.start()
            val index = animCount++
            mDrawableContainers.put(index, anim)
            view.visibility = View.VISIBLE
            // When an animation ends, its key is removed, its fighter is marked selected and its
            // view is hidden. Only key 0, the first one started, begins round two, and it passes
            // whether winner was non-zero as leftFirst.
            anim.setOnAnimationStoppedListener {
                if (!stopped) {
                    mDrawableContainers.remove(index)
                    mFighterList[i].isSelected = true
                    mAnimViewList[i].visibility = View.INVISIBLE
                    if (index == 0) {
                        startRound2(finalWinner2, winner != 0)
                    }
                }
            }
            LogUtil.d("animCount:$animCount")
        }
    }

    /**
     * 建立聊天连接
     */
    private fun doChatFmsConnect() {
        // Runs on the chatfms thread. Without room data it returns and sets up nothing.
        val data = mEnterRoomData ?: return
        // The same rule string is appended to the message server URL and passed again as its own
        // connect argument.
        val rule = "9009" + "-" + "14" + "-" + "dc91ebdf465a8b3f92f836dbe153bce7"

        var userMessage = data.messageFmsUrl + "/" + rule
        var userMsg: String? = null
        try {
            // userMsg is serialized with Gson and sent in the connect call along with the verify
            // code.
            userMsg = Gson().toJson(data.userMsg)
            DebugLogger.log("chatConnect userMsg: $userMsg")
            mChatConn.connect(
                userMessage,
                uid,
                UserUtils.getUser().nickName,
                9009,
                "view",
                rule,
                1,
                "1", "1", userMsg,
                data.verifyCode
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Releases the chat connection, then reports RESULT_OK to the caller before finishing. The
     * quit dialogs, the HTTP-error dialog and onUserExist all leave this way.
     */
    private fun doChatroomExit() {
        releaseChatFms()
        // 向上返回码，告诉父界面，已经退出直播间
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Binds the chip and role lists and the repeat button. Clicks go to the view model, which then
     * pushes new chip and bet state back through the observers.
     */
    private fun initBetView() {
        mBetView = findViewById(R.id.ll_norsatia_root_bet)
        findViewById<RecyclerView>(R.id.recycler_bet_chips).apply {
            mChipAdapter = NorsatiaChipAdapter().also {
                adapter = it
            }
            mChipAdapter.setOnItemClickListener { _, position ->
                if (position == 3 && UserUtils.getUser().vip <= 5) {
                    ToastUtil.showToast("VIP6及以上等级可选")
                } else {
                    viewModel.selectChip(position)
                }
            }
        }

        findViewById<RecyclerView>(R.id.recycler_bet_role).apply {
            mRoleAdapter = NorsatiaRoleAdapter().also {
                adapter = it
            }
            mRoleAdapter.setOnItemClickListener { _, position ->
                val item = mRoleAdapter.data[position]
                // A bet is sent only for a role that has no chip on it yet. With no chip selected,
                // getSelectedChip is null and the click does nothing.
                if (item.chip == null) {
                    val gold = viewModel.getSelectedChip() ?: return@setOnItemClickListener
                    viewModel.requestBet(item.betId, gold, false)
                }
            }
        }
        mIvRepeat = findViewById(R.id.iv_bet_repeat)
        mIvRepeat.setOnClickListener(this)
    }

    /**
     * Needs mInput, mPager and mGiftContainer from initViews. It also starts the balance query and
     * the gift player.
     */
    private fun initEvents() {
        findViewById<View>(R.id.iv_norsatia_back).setOnClickListener(this)
        queryBalance()
        mInput.inputListener = this
        initGiftPlayer()
        mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // During a drag, position is the leftmost visible page. So isPrivate turns true only
            // once page 1 is the left page, for example when the pager settles on the private tab.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // 根据position修改isPrivate 影响sendMsg
                isPrivate = position == TAB_PRIVATE
            }

            override fun onPageScrollStateChanged(state: Int) {}
            // The input bar is hidden on the audience page and switched between public and private
            // modes on the two chat pages.
            override fun onPageSelected(position: Int) {
                mInput.apply {
                    visibility = if (position == TAB_AUDIENCE) View.GONE else View.VISIBLE
                    when (position) {
                        TAB_PUBLIC -> showPublic()
                        TAB_PRIVATE -> showPrivate()
                    }
                }
            }

        })
    }

    /**
     * Collects the ten animation views and ten fighter views in one order: group1 A and B through
     * group4 A and B, then the final pair at indices 8 and 9. The round methods index these lists
     * by their table positions.
     */
    private fun initFightView() {
        mFightRootView = findViewById(R.id.fl_norsatia_root_fight)
        mRlFight = findViewById(R.id.rl_norsatia_fight)
        val group1 = findViewById<NorsatiaFightView>(R.id.fight_group1)
        val group2 = findViewById<NorsatiaFightView>(R.id.fight_group2)
        val group3 = findViewById<NorsatiaFightView>(R.id.fight_group3)
        val group4 = findViewById<NorsatiaFightView>(R.id.fight_group4)
        val groupFinal = findViewById<NorsatiaFightView>(R.id.fight_group_final)
        mIvWinner1 = findViewById(R.id.iv_norsatia_winner1)
        mIvWinner2 = findViewById(R.id.iv_norsatia_winner2)
        mAnimViewList = mutableListOf(
            group1.getAnimA(),
            group1.getAnimB(),
            group2.getAnimA(),
            group2.getAnimB(),
            group3.getAnimA(),
            group3.getAnimB(),
            group4.getAnimA(),
            group4.getAnimB(),
            groupFinal.getAnimA(),
            groupFinal.getAnimB()
        )
        // Every animation view is drawn with a software layer.
        mAnimViewList.forEach { v -> v.setLayerType(View.LAYER_TYPE_SOFTWARE, null) }
        mFighterList = mutableListOf(
            group1.getFighterA(),
            group1.getFighterB(),
            group2.getFighterA(),
            group2.getFighterB(),
            group3.getFighterA(),
            group3.getFighterB(),
            group4.getFighterA(),
            group4.getFighterB(),
            groupFinal.getFighterA(),
            groupFinal.getFighterB()
        )
    }

    private fun initGiftPlayer() {
        // The gift player is started into mGiftContainer, so initViews must have assigned it.
        // onRestart rebuilds the player if it is null.
        mGiftPlayUtil = GiftPlayUtil(this).also { it.start(mGiftContainer) }
    }

    private fun initInputToolBar() {
        mInput.inputListener = this
        // Each time the soft keyboard opens, the input bar refreshes its list.
        KeyboardVisibilityEvent.setEventListener(this, this@NorsatiaActivity) { open ->
            DebugLogger.log("keyboard open: $open")
            if (open) {
                mInput.refreshList()
            }
        }
    }

    private fun initRecvMsg(userMsg: EnterRoomData) {
        // A new decoder is created for each room data delivery and listens through this activity.
        // onParticipantJoined and onSendMsg pass raw JSON to it.
        mNorsatiaRecMsg = NorsatiaRecMsg(this, userMsg).also { it.setListener(this) }
    }

    private fun initTagView() {
        // The adapter is attached before resetBets so the bets that reset emits have a list to
        // fill.
        mTagAdapter = NorsatiaTagAdapter()
        findViewById<RecyclerView>(R.id.recycler_norsatia_tag).apply {
            adapter = mTagAdapter
        }
        viewModel.resetBets()
    }

    /**
     * 初始化聊天与观众页面，并处理自己的进房消息
     */
    private fun initViewPager(userMsg: UserMsgBean) {
        // Fragment order must match TAB_PUBLIC, TAB_PRIVATE and TAB_AUDIENCE, because the pager
        // callbacks and changeToTab use those indices.
        val fragments: MutableList<Fragment> = ArrayList()
        publicFragment = NorsatiaChatFragment.newInstance()
        privateFragment = NorsatiaChatFragment.newInstance()
        mAudienceFragment = NorsatiaAudienceFragment.newInstance(toAudienceInfo(userMsg))
        fragments.add(publicFragment!!)
        fragments.add(privateFragment!!)
        fragments.add(mAudienceFragment!!)
        val adapter = NorsatiaChatAdapter(supportFragmentManager, this, fragments)
        mPager.adapter = adapter
        mTabLayout.setupWithViewPager(mPager)
        mTabLayout.tabRippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
        mTabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
        // A limit of 3 keeps all three pages alive, so the public and private fragments can take
        // messages while off screen.
        mPager.offscreenPageLimit = 3
        // Runs after setupWithViewPager, since the tab views it resizes exist only then.
        reflex(mTabLayout)
        // The user's own entry is turned into a public chat message.
        onEnterRoomMessage(userMsg.toEnterRoomMessageInfo())
    }

    private fun initViews() {
        // Sets up the views in order: tag list, then bet panel, then fight views, input bar and
        // gift container. addObserver's callbacks rely on all of them.
        mTabLayout = findViewById(R.id.tab_norsatia)
        mPager = findViewById(R.id.pager_norsatia)
        mTvTimer = findViewById(R.id.tv_norsatia_timer)
        mIvStatus = findViewById(R.id.iv_norsatia_status)
        findViewById<RecyclerView>(R.id.recycler_norsatia_history).apply {
            mNorsatiaHistoryAdapter = NorsatiaHistoryAdapter().also { adapter = it }
        }
        mTvHistoryAmount = findViewById(R.id.tv_norsatia_history_amount)
        initTagView()
        mRlArenaStatus = findViewById(R.id.rl_norsatia_status)
        initBetView()
        initFightView()
        mInput = findViewById(R.id.input_norsatia)
        mGiftContainer = findViewById(R.id.container_norsatia_gift)
    }

    // 收到EnterRoomData，初始化聊天界面
    private fun onGetRoomData(data: EnterRoomData) {
        // A delivery that arrives while finishing is ignored, so no chat thread starts for a
        // closing screen.
        if (isFinishing) {
            return
        }
        mEnterRoomData = data
        mInput.roomData = data
        viewModel.requestInitialData()
        initRecvMsg(data)
        // The connect thread starts only while no thread reference is held. releaseChatFms clears
        // that reference so a later connect can start a fresh one.
        if (mChatFmsThread == null) {
            mChatFmsThread = Thread(ChatFmsRunnable(), "chatfms_Thread") // 开辟一个线程进行聊天连接
            mChatFmsThread!!.start()
        }
        setUserAll()
        initViewPager(data.userMsg)
    }

    /**
     * Chat callbacks may come from other threads, so the fragment and the input bar are updated
     * through runOnUiThread.
     */
    fun onPrivateMessage(chatMsg: ChatMessage) {
        runOnUiThread {
            privateFragment?.addMessage(chatMsg)
            mInput.addMessage(chatMsg, true)
        }
    }

    fun onPublicMessage(chatMsg: ChatMessage) {
        runOnUiThread {
            publicFragment?.addMessage(chatMsg)
            mInput.addMessage(chatMsg, false)
        }
    }

    private fun playSound(rawId: Int) {
        // Nothing plays while muted or in the background. Any current player is stopped first, so
        // only one sound plays at a time.
        if (muted || !isForeground) {
            return
        }
        stopSound()
        try {
            // MediaPlayer.create returns null if it cannot create the player, and the null-safe
            // start then does nothing.
            mMediaPlayer = MediaPlayer.create(this, rawId)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        mMediaPlayer?.start()
    }


    private fun queryBalance() {
        viewModel.queryBalance()
    }

    /**
     * Treats the TabLayout's first child as a LinearLayout strip and gives each tab a width of
     * 95dp and a left margin of 4dp.
     */
    private fun reflex(layout: TabLayout) {
        val slidingTabStrip = layout.getChildAt(0) as LinearLayout
        for (i in 0 until slidingTabStrip.childCount) {
            val tab = slidingTabStrip.getChildAt(i)
            val layoutParams = tab
                .layoutParams as LinearLayout.LayoutParams
            layoutParams.width = DisplayUtil.dp2px(95)
            layoutParams.leftMargin = DisplayUtil.dp2px(4)
            tab.layoutParams = layoutParams
            tab.invalidate()
        }
    }

    /**
     * 释放聊天连接资源
     */
    private fun releaseChatFms() {
        // The releasing flag is set before shutdown, so onSendMessage stops sending. The thread
        // reference is cleared so onConnectResult can start a new connect thread.
        chatFmsReleasing = true
        mChatFmsThread = null
        mChatConn.shutdown()
    }

    // 请求聊天室基本数据
    private fun reqEnterChatroom() {
        // Asks the view model again for room data, which comes back through the roomData observer
        // into onGetRoomData.
        viewModel.getRoomData()
    }

    /**
     * 创建发送给所有人的目标对象
     */
    private fun setUserAll() {
        val user = RoomAudienceInfo()
        user.name = getString(R.string.imi_const_allpeople)
    }

    // 根据阶段改变界面元素
    private fun setViewByStage(stage: NorsatiaStage) {
        // Bet shows the bet panel and hides the arena. Fight records its start time. Rest stops
        // animations and clears every fighter and winner image. Transition hides the status bar,
        // shows the arena frame and clears gift playback.
        when (stage) {
            is NorsatiaStage.Bet -> { // 投注
                mRlArenaStatus.visibility = View.VISIBLE
                mTvTimer.visibility = View.VISIBLE
                mIvStatus.visibility = View.VISIBLE
                mIvStatus.setImageResource(R.drawable.ivp_game_norsatia_state_bet)

                mBetView.visibility = View.VISIBLE
                mFightRootView.visibility = View.GONE
                mRlFight.visibility = View.GONE
                playSound(R.raw.norsatia_bet)
            }
            NorsatiaStage.Fight -> { // 战斗
                mRlArenaStatus.visibility = View.VISIBLE
                mTvTimer.visibility = View.INVISIBLE
                mIvStatus.visibility = View.VISIBLE
                mIvStatus.setImageResource(R.drawable.ivp_game_norsatia_state_fighting)

                mRlFight.visibility = View.VISIBLE
                // startRound3 measures the 15-second fight window from this time. For example, if
                // round three ends 11,000 ms after this, dismissal waits 4,000 ms.
                mFightingStartTime = System.currentTimeMillis()
            }
            is NorsatiaStage.Rest -> { // 休息
                mRlArenaStatus.visibility = View.VISIBLE
                mTvTimer.visibility = View.VISIBLE
                mIvStatus.visibility = View.VISIBLE
                mIvStatus.setImageResource(R.drawable.ivp_game_norsatia_state_rest)

                mBetView.visibility = View.GONE
                mFightRootView.visibility = View.VISIBLE
                mRlFight.visibility = View.VISIBLE
                playSound(R.raw.norsatia_bet)
                // do clean
                stopDrawableAnimation()
                // Clears selection and images so the next dealWithWinner starts from blank
                // fighters.
                for (fighter in mFighterList) {
                    fighter.isSelected = false
                    fighter.setImageResource(0)
                }
                mIvWinner1.setImageResource(0)
                mIvWinner2.setImageResource(0)
            }
            NorsatiaStage.Transition -> {
                mRlArenaStatus.visibility = View.INVISIBLE

                mBetView.visibility = View.GONE
                mFightRootView.visibility = View.VISIBLE
                mRlFight.visibility = View.GONE
                playSound(R.raw.norsatia_fight)
                mGiftPlayUtil?.clear()
            }
        }
    }

    /**
     * Shows the exchange dialog. Running short there asks whether to recharge, and a successful
     * exchange updates the balance text.
     */
    fun showConchExchangeDialog() {
        ConchExchangeDialog().apply {
            setInsufficientBalanceListener(object : ConchExchangeDialog.InsufficientBalanceListener {
                override fun onInsufficientBalance() {
                    CommonDialog.Builder(this@NorsatiaActivity)
                        .setMessage(getString(R.string.imi_const_tip_charge))
                        .setNegativeButtonRes(R.string.imi_common_button_cancel, null)
                        .setPositiveButtonRes(R.string.imi_const_tip_yes) { _, _ ->
                        RechargeHelper.openRechargeIfNeeded(
                            "9009-14-dc91ebdf465a8b3f92f836dbe153bce7",
                            31
                        )
                    }.create().show()
                }
            })
            setUpdateAmountListener(object : ConchExchangeDialog.UpdateAmountListener {
                override fun onAmountUpdated(conchAmount: Long, goldAmount: Long) {
                    updateConchAmount(conchAmount)
                }
            })
            show(supportFragmentManager, null)
        }
    }

    private var mFightingStartTime = 0L

    private fun showExchangeDialog() {
        // Built once and reused on later low-balance events.
        if (mExchangeDialog == null) {
            mExchangeDialog = CommonDialog.Builder(this).setTitle("提示").setMessage("贝壳不足，是否马上兑换？")
                .setNegativeButton("稍后兑换") { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton("马上兑换") { _, _ ->
                    showConchExchangeDialog()
                }.create()
        }
        mExchangeDialog?.show()
    }

    private fun showFruitQuitDialog() {
        // Needs frDialog assigned by the caller. After 4000 ms the dialog is dismissed and the
        // screen exits, unless onDestroy has already removed the pending task.
        if (!isFinishing) {
            frDialog!!.setContentView(R.layout.ivp_common_fruit_dialog)
            frDialog!!.show()
            // 4 second auto dismiss
            mHandler.postDelayed({
                frDialog!!.dismiss()
                doChatroomExit()
            }, 4000L)
        }
    }

    private fun showHttpErrorDialog() {
        // Event 1 from the dialog asks for room data again. Any other event exits.
        frDialog = NorsatiaDialog(this, R.style.imi_fruitDialog, 5
        ) { event ->
            when (event) {
                1 -> reqEnterChatroom()
                else -> doChatroomExit()
            }
        }
        if (!isFinishing) {
            frDialog?.setContentView(R.layout.ivp_common_fruit_dialog)
            frDialog?.setCanceledOnTouchOutside(false)
            // Back and search keys are consumed, so the user must use the dialog's own choices.
            frDialog?.setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK
            }
            frDialog?.show()
        }
    }

    /**
     * Shows the dialog, then sets its window to 283dp wide and content height with a transparent
     * background.
     */
    private fun showWrapped(dialog: AlertDialog) {
        dialog.show()
        dialog.window?.apply {
            setLayout(
                DisplayUtil.dp2px(283),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun startRound2(winner: Int, leftFirst: Boolean) {
        // Round two stores keys from 4 upward, and only key 4, the first animation started, moves
        // on to round three. Table indexing matches round one, with zero entries skipped.
        var animCount = 4
        val animRes = NorsatiaOrder.getDefenseTable(winner)
        for (i in animRes.indices) {
            if (animRes[i] == 0) {
                continue
            }
            val anim = NorsatiaOrder.createRoleAnimation(animRes[i])
            val view = mAnimViewList[i]
            anim.setView(view)
            anim.start()
            val index = animCount++
            mDrawableContainers.put(index, anim)
            view.visibility = View.VISIBLE
            anim.setOnAnimationStoppedListener {
                if (!stopped) {
                    mDrawableContainers.remove(index)
                    mFighterList[i].isSelected = true
                    mAnimViewList[i].visibility = View.INVISIBLE
                    if (index == 4) {
                        startRound3(winner, leftFirst)
                    }
                }
            }
        }
    }

    /**
     * Plays the skill animations. When one ends, all fighters except the final pair are marked
     * selected, and slot 9 gets the last frame resource. The final animation then runs on view 9
     * with the lucky target when leftFirst, otherwise on view 8 with the same skill resource,
     * under key 7.
     */
    private fun startRound3(winner: Int, leftFirst: Boolean) {
        val animRes = NorsatiaOrder.getSkillTable(winner)
        for (i in animRes.indices) {
            if (animRes[i] == 0) {
                continue
            }
            val anim = NorsatiaOrder.createRoleAnimation(animRes[i])
            val view = mAnimViewList[i]
            anim.setView(view)
            anim.start()
            mDrawableContainers.put(6, anim)
            view.visibility = View.VISIBLE
            anim.setOnAnimationStoppedListener {
                if (stopped) {
                    return@setOnAnimationStoppedListener
                }
                mDrawableContainers.remove(6)
                mAnimViewList[i].visibility = View.INVISIBLE
                for (fighter in 0 until mFighterList.size - 2) {
                    if (!mFighterList[fighter].isSelected) {
                        mFighterList[fighter].isSelected = true
                    }
                }
                val finalResList = NorsatiaOrder.getFrameResources(winner)
                mFighterList[9].setImageResource(finalResList[finalResList.size - 1])
                val anim1 = if (leftFirst) {
                    NorsatiaOrder.createRoleAnimation(NorsatiaOrder.getLuckyTarget(winner)).also {
                        val view1 = mAnimViewList[9]
                        it.setView(view1)
                        it.start()
                        view1.visibility = View.VISIBLE
                    }
                } else {
                    NorsatiaOrder.createRoleAnimation(animRes[i]).also {
                        val view2 = mAnimViewList[8]
                        it.setView(view2)
                        it.start()
                        view2.visibility = View.VISIBLE
                    }
                }
                mDrawableContainers.put(7, anim1)
                // When the final animation ends, the winner images are shown: mIvWinner2 always,
                // and mIvWinner1 only when leftFirst. The history is refreshed from the winner
                // info and the result dialog is scheduled.
                anim1.setOnAnimationStoppedListener {
                    if (stopped) {
                        return@setOnAnimationStoppedListener
                    }
                    mDrawableContainers.remove(7)
                    mIvWinner2.setImageResource(NorsatiaOrder.getWinnerImage(mWinId2))
                    mIvWinner2.visibility = View.VISIBLE
                    if (leftFirst) {
                        mIvWinner1.setImageResource(NorsatiaOrder.getWinnerImage(mWinId1))
                        mIvWinner1.visibility = View.VISIBLE
                    }

                    if (leftFirst) {
                        mAnimViewList[9].visibility = View.INVISIBLE
                        mFighterList[9].isSelected = true
                    } else {
                        mAnimViewList[8].visibility = View.INVISIBLE
                        mFighterList[8].isSelected = true
                    }

                    viewModel.winnerInfo.value?.let {
                        viewModel.setWinnerHistory(it.historyWinnerList)
                    }
                    // 战斗阶段共15秒，剩余时间结束后关闭结果弹窗
                    val delayMills = 15000 - (System.currentTimeMillis() - mFightingStartTime)
                    LogUtil.d("fighting delayMills: $delayMills")
                    mHandler.postDelayed({
                        mWinDialog?.let {
                            playSound(R.raw.norsatia_win)
                            showWrapped(it)
                        }
                        mLostDialog?.let { showWrapped(it) }
                    }, 2000L)
                    // Dismisses and clears both dialog references so the next round builds fresh
                    // ones, then asks the view model to resync the stage.
                    mHandler.postDelayed({
                        mWinDialog?.let {
                            it.dismiss()
                            mWinDialog = null
                        }
                        mLostDialog?.let {
                            it.dismiss()
                            mLostDialog = null
                        }
                        viewModel.resyncStage()
                    }, delayMills)
                }
            }
        }
    }

    private fun stopDrawableAnimation() {
        // This iterates every entry still stored in the SparseArray, stopping whatever
        // animations are still stored. Finished ones already removed themselves.
        for (i in 0 until mDrawableContainers.size()) {
            mDrawableContainers.valueAt(i)?.stop()
        }
        // The views are hidden with GONE here, while the stop listeners use INVISIBLE. The round
        // methods set them VISIBLE again when they start.
        for (view in mAnimViewList) {
            view.visibility = View.GONE
        }
    }

    private fun stopSound() {
        // The player is stopped, released and set to null, so a later playSound creates a new one.
        mMediaPlayer?.let {
            it.stop()
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }

    private fun updateConchAmount(balance: Long) {
        mTvHistoryAmount.text = balance.toString()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only down events are checked. A first press shows the toast and is consumed. A second
        // press within 2000 ms goes to super. For example, presses at 0 ms and 1,500 ms pass the
        // second, while a press at 2,500 ms shows the toast again.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (System.currentTimeMillis() - mExitTimeStamps > 2000) {
                    ToastUtil.showToastRes(R.string.imi_toast_exit_norsatia)
                    mExitTimeStamps = System.currentTimeMillis().toDouble()
                    return true // 消耗掉这个事件，不再向子View和父View传递了。
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun getLayoutId() = R.layout.activity_norsatia

    /**
     * Turns off light status-bar icons and makes the status bar black.
     */
    override fun initStatusBar() {
        unLightStatusBar()
        WindowUtils.setStatusBarColor(this, Color.BLACK)
    }

    /**
     * Results go to the gift player only while it exists, which is between initGiftPlayer and
     * onDestroy.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mGiftPlayUtil != null) {
            mGiftPlayUtil!!.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * With no selected audience, private sends are refused until a new target is chosen through
     * onUserInfoAction.
     */
    override fun onClearTalkUser() {
        mSelectedAudience = null
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The on-screen back button finishes at once, without the double-press check in
            // dispatchKeyEvent.
            R.id.iv_norsatia_back -> {
                finish()
            }
            R.id.iv_bet_repeat -> {
                viewModel.resendBets()
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onClickConch() {
        showConchExchangeDialog()
    }

    /**
     * Unmuting replays the stage sound: the bet sound for bet and rest, the fight sound for every
     * other stage. playSound still does nothing while in the background.
     */
    override fun onClickMute(mute: Boolean) {
        muted = mute
        if (mute) {
            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                stopSound()
            }
        } else {
            when (viewModel.currentStage) {
                is NorsatiaStage.Bet, is NorsatiaStage.Rest -> {
                    playSound(R.raw.norsatia_bet)
                }
                else -> {
                    playSound(R.raw.norsatia_fight)
                }
            }
        }
    }

    override fun onClickPack() {
        // Needs room data for the secret key. The listener stores the chosen position and passes
        // balance changes and exchange requests back here.
        val data = mEnterRoomData ?: return
        NorsatiaPackDialogFragment.newInstance(data.userSecretKey, mPackItemPos).apply {
            setPackListener(object : NorsatiaPackDialogFragment.OnPackListener {
                override fun onPackSelected(position: Int) {
                    mPackItemPos = position
                }

                override fun onBalanceChanged(balance: Long) {
                    updateConchAmount(balance)
                }

                override fun onClickConch() {
                    showConchExchangeDialog()
                }
            })
        }.show(supportFragmentManager, NorsatiaPackDialogFragment::class.java.canonicalName)
    }

    /**
     * A positive code means connected: messages are fetched after 200 ms unless the screen is
     * finishing. On failure the connection is released and retried, with counts 1, 2 and 3
     * starting new threads. A fourth failure sees 3, resets the count to 0 and does not retry.
     */
    override fun onConnectResult(code: Int) {
        if (code > 0) {
            // 连接成功
            LogUtil.i("chat connect success")
            chatFMSConnected = true
            if (!Thread.currentThread().isInterrupted) {
                if (isFinishing) {
                    releaseChatFms()
                    return
                }
                mHandler.postDelayed({
                    if (!isFinishing) {
                        mChatConn.getMessage()
                    }
                }, 200L)
            }
        } else {
            releaseChatFms()
            // 连接失败,不让它连接的太频繁
            if (mChatFmsReconCount < 3) {
                mChatFmsReconCount++
                if (mChatFmsThread == null) {
                    mChatFmsThread = Thread(ChatFmsRunnable(), "chatfms_Thread")
                    mChatFmsThread!!.start()
                }
            } else {
                mChatFmsReconCount = 0
            }
            chatFMSConnected = false
            LogUtil.e("chat connect failed")
        }
    }

    /**
     * Keeps the screen on. Observers are registered first, then views and input are set up, then
     * room data is requested, and that data drives the rest of the setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        addObserver()
        initViews()
        initInputToolBar()
        initEvents()
        viewModel.getRoomData()
    }

    /**
     * Setting stopped halts every animation chain. Removing all handler callbacks drops any
     * pending dialog show, dismiss or quit tasks.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopped = true
        if (mGiftPlayUtil != null) {
            mGiftPlayUtil!!.stop()
            mGiftPlayUtil = null
        }
        stopSound()
        releaseChatFms()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 处理进房消息
     */
    fun onEnterRoomMessage(enterRoomMessageInfo: EnterRoomMessageInfo) {
        // The conversion runs in lifecycleScope, which is cancelled when the activity is
        // destroyed. A null result posts no message.
        lifecycleScope.launch {
            enterRoomMessageInfo.toMEnterMessage(badgeDao, uid)?.let { onPublicMessage(it) }
        }
    }

    override fun onForceClose() {
        // do nothing
    }

    override fun onGetChatMessages(historyMessages: List<String>) {}

    override fun onGetStreamInfo(streamName: String) {}

    override fun onLiveEnd() {
        // do nothing
    }

    override fun onNeedBindMobile() {
        // Created once and reused for every later bind-mobile prompt.
        if (mBindMobileHintDialog == null) {
            mBindMobileHintDialog = BindMobileHintDialog(this)
        }
        mBindMobileHintDialog?.show()
    }

    override fun onParticipantJoined(uid: Int, joinJsonStr: String) {
        // The user's own joins and leaves are ignored. For other users the audience list is
        // refreshed, and non-empty join JSON is passed to the decoder.
        if (this.uid != uid) {
            mAudienceFragment?.refreshAudience()
            if (!TextUtils.isEmpty(joinJsonStr)) {
                mNorsatiaRecMsg?.dispatchMessages(joinJsonStr)
            }
        }
    }

    override fun onParticipantLeft(uid: Int, clientRole: String) {
        if (this.uid != uid) {
            mAudienceFragment?.refreshAudience()
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtil.i("onPause")
        // Clearing isForeground stops new sounds from starting, and gift playback is paused until
        // onResume.
        isForeground = false
        if (mGiftPlayUtil != null) {
            mGiftPlayUtil!!.pause()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The gift player is rebuilt only if it has been cleared.
        if (mGiftPlayUtil == null) {
            initGiftPlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.i("onResume")
        isForeground = true
        if (mGiftPlayUtil != null) {
            mGiftPlayUtil!!.resume()
        }
    }

    override fun onSeal(uid: Int, sealTime: Int) {
        // Refreshes the balance, then updates the audience fragment's seal state on the UI thread.
        queryBalance()
        runOnUiThread {
            if (mAudienceFragment != null) {
                mAudienceFragment!!.updateAudienceSeal(uid, sealTime)
            }
        }
    }

    override fun onSelfPrize(giftList: List<WinMsgBean.GiftsBean>) {
        viewModel.onSelfPrize(giftList)
    }

    override fun onSetShowBox(boxType: Int) {}

    /**
     * 如果未登录 不允许发消息
     */
    override fun onSendMessage(msg: String) {
        if (!chatFMSConnected) {
            ToastUtil.showToastRes(R.string.imi_toast_common_connecting_server)
            return
        }
        // Checks run in order: connected, private with a target, not a guest (uid < 0), not the
        // user themself, then not shut up or in a punishment window. The first failing check shows
        // its toast and returns.
        val myUid = uid
        val receiverUid = mSelectedAudience?.id ?: 0
        // True only on the public page with a selected target. For example, public with target 42
        // sends 1, and public with no target sends 0.
        val isPublic = !isPrivate && receiverUid > 0

        if (isPrivate && receiverUid == 0) {
            ToastUtil.showToastRes(R.string.imi_const_tip_taklfist)
            return
        }
        if (myUid < 0) {
            /* 游客身份不能发消息 */
            ToastUtil.showToastRes(R.string.imi_const_tip_traveler_nottalk)
            return
        }
        if (receiverUid == uid) {
            /* 不能跟自己聊天 */
            ToastUtil.showToastRes(R.string.imi_const_tip_nottakl_to_yourself)
            return
        }

        // A timestamp stored under this key within the last 300,000 ms blocks sending. For
        // example, one stored 4 minutes ago blocks, and one from 6 minutes ago allows.
        val lastSendTime = PrefsUtil.getInstance().getLong("9009")
        val wasGettingPunished = System.currentTimeMillis() - lastSendTime < 5 * 60 * 1000
        if (!shutUp && !wasGettingPunished) {
            // Type 3 for private messages and 2 for the rest.
            val type = when {
                isPrivate -> 3
                else -> 2
            }
            if (!isFinishing) {
                // Holding mLock keeps the releasing check and the send together, so no send starts
                // once release is seen under the lock.
                synchronized(mLock) {
                    if (!chatFmsReleasing) {
                        viewModel.sendLiveRoomMessage(msg, receiverUid, if (isPublic) 1 else 0, type)
                    }
                }
            }
        } else {
            ToastUtil.showToastRes(R.string.imi_const_tip_nottalk_five_minute)
        }
    }

    override fun onSendMsg(message: String) {
        // Passes the raw message string to the decoder, which reports back through this activity's
        // listener.
        mNorsatiaRecMsg?.dispatchMessages(message)
    }

    override fun onShutUp(shutUp: Boolean) {
        this.shutUp = shutUp
    }

    override fun onSocketException() {
        // do nothing
    }

    override fun onStart() {
        super.onStart()
        // Resetting stopped lets animation chains run again after a restart.
        stopped = false
        isForeground = true
    }

    override fun onStop() {
        super.onStop()
        LogUtil.d("stopped")
        isForeground = false
    }

    override fun onUserExist(uid: Int) {
        // An exit notice for the user's own uid closes the room through doChatroomExit.
        if (this.uid == uid) {
            doChatroomExit()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Receives on the main thread. Type 8003 selects the public tab and 8004 the private tab, each
     * with a matching hint. Any other type only changes the target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoAction(userInfo: UserInfoEntity) {
        // 1.切换 发送对象
        mSelectedAudience = userInfo.audienceInfo
        // 2.根据传入的类型 修改输入框提示文字
        when (userInfo.type) {
            8003 -> { // 对大厅的人说
                isPrivate = false
                changeToTab(TAB_PUBLIC)
                mInput.setHint(
                    getString(
                        R.string.imi_chatroom_chat_to,
                        mSelectedAudience?.name ?: ""
                    )
                )
            }
            8004 -> { // 对某个人说
                isPrivate = true
                changeToTab(TAB_PRIVATE)
                mInput.setHint(
                    getString(
                        R.string.ivp_chatroom_whisper_to,
                        mSelectedAudience?.name ?: ""
                    )
                )
            }
        }
    }

    override fun queryKicked(uid: Int, fNickname: String) {
        // The view model handles the query and reports a kick through the Kicked event.
        viewModel.queryKicked(uid, fNickname)
    }

    fun showCarDialog(carId: Int) {
        NorsatiaCarDialog.newInstance(carId).show(supportFragmentManager, null)
    }

    fun showUserInfoDialog(id: Int) {
        NorsatiaUserDialogFragment.newInstance(id).show(supportFragmentManager, null)
    }

    inner class ChatFmsRunnable : Runnable {
        override fun run() {
            // The releasing flag is cleared before connecting, so sends are allowed again once
            // this connect succeeds.
            chatFmsReleasing = false
            doChatFmsConnect()
        }
    }

    companion object {
        /**
         * Page indices in the order initViewPager adds the fragments.
         */
        private const val TAB_PUBLIC = 0
        private const val TAB_PRIVATE = 1
        private const val TAB_AUDIENCE = 2

        /** The exchange prompt's "later" button (the lambda in showExchangeDialog). */
        @JvmStatic
        fun onDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** The low-balance prompt's "yes" button (the lambda in showConchExchangeDialog). */
        @JvmStatic
        fun onOtherDialogClick(dialog: DialogInterface, which: Int) {
            RechargeHelper.openRechargeIfNeeded("9009-14-dc91ebdf465a8b3f92f836dbe153bce7", 31)
        }
    }
}
