@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), org.libsdl.app.d_2, RoomEventListener,
    View.OnClickListener {

    lateinit var mRoomRecvMsg: RoomMessageHandler

    lateinit var giftTrackView: LiveGiftTrackView

    private lateinit var mHighValueGiftView: HighValueGiftView
    @JvmField
    var mHostId: Int = 0
    lateinit var mHostAvatar: String
    private var mLastRoomId: String? = null
    private var mLastHostAvatar: String? = null

    private var handlingBraroTia = false

    lateinit var persistentInsets: Insets

    private var isOnPostResume = false

    var pkResultDialog: Dialog? = null

    var mp4Playing = false // 是否有mp4动画
    var svgaPlaying = false

    private val processLifecycleObserver = RoomLifecycleObserver(this)

    private var couponPropAdapter: CouponPropsAdapter? = null

    var playError = false

    // 运营相关
    private lateinit var limitedActivityEntry: ImageView
    @JvmField
    var spotActivityCountdownTimer: CountDownTimer? = null


    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets,
    ): WindowInsetsCompat {
        val topInset = persistentInsets.top
        val bottomInset = persistentInsets.bottom
        LogHolder.i(persistentInsets.toString())
        // The field keeps the insets read from windowInsets, but the margins and paddings below
        // use the persistentInsets parameter, which has the same name.
        val updateWindowInsets = windowInsets.getInsets(647)
        this.persistentInsets = updateWindowInsets

        binding.constraintTwo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = topInset
        }

        DimensionUtil.setMargin(
            marginBottom = topInset + resources.getDimensionPixelSize(R.dimen.room_top_bar_height),
            view = binding.viewTopContent,
        )

        // Re-apply the live mode layout with the new insets. This is skipped until live info has
        // loaded.
        val liveInfoValue = mRoomViewModel.liveInfoFlow.value
        if (liveInfoValue != null) {
            onLiveModeChanged(liveInfoValue)
        }

        binding.constraintBottom.updatePaddingRelative(bottom = bottomInset)
        binding.imageBottom.updatePaddingRelative(bottom = bottomInset)
        binding.frameBottom.updatePaddingRelative(
            bottom = bottomInset
        )
        DimensionUtil.updateMargins(
            binding.viewStub,
            bottomMargin = 66.dp + bottomInset
        )
        binding.insetsLayout.updatePersistentInsets(persistentInsets)
        return windowInsets
    }

    override fun onBroadcast(message: BroadcastMessage) {
        mRoomViewModel.starRepository.addBroadcast(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyGuardian(event: BuyGuardianSuccessEvent) {
        mRoomViewModel.updateRoomStatus(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyWeekCardSuccess(weekCard: WeekCard) {
        giftViewModel.handleWeekCardInfo(weekCard)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.live_tab_private) {
            MobclickAgent.onEvent(this, "entry_live_private")
            whisper()
            // 点击私聊取消最小化小红点
            binding.imageTen.visibility = View.GONE
        } else if (id == R.id.live_tab_game) {
            showGameDialogFragment()
            SqlExecutor.logEvent(this, "newuser_entry_game")
        } else if (id == R.id.live_tab_more) {
            showMoreDialogFragment()
        } else if (id == R.id.live_tab_gift) {
            showGiftFragment()
        } else if (id == R.id.iv_live_close) {
            onExit()
        } else if (id == R.id.rl_fast_gift) {
            // The gift is sent right away if the user has recharged or the "fast_gift" flag is
            // set. Otherwise a confirmation dialog is shown first.
            if (CommonUtils.hasRecharged() || SharedPrefs.getInstance("")
                    .getBoolean("fast_gift")
            ) {
                sendFastGift()
            } else {
                showSendFastGiftDialog()
            }
            MobclickAgent.onEvent(this, "entry_live_fastgift")
        } else if (id == R.id.iv_live_tab_sweet) {
            val connectionStatus = RongCloud.instance.connectionStatus.value
            // The conversation list opens only once the IM connection is up. Until then only a
            // toast is shown.
            if (ConnectionStatusChecker.isConnected(connectionStatus)) {
                showConversationLitFragment()
            } else {
                ToastUtils.showToastText(getString(R.string.im_connecting))
            }
        }
    }

    fun onClickGlobalSpeaker(isChecked: Boolean) {
        if (isChecked) {
            // 发送喇叭, 显示对应dialog
            mRoomViewModel.loading.value = true
            mRoomViewModel.launch(BroadcastPriceLoader(mRoomViewModel, null))
        } else {
            // 关闭喇叭, 显示原有输入框
            val dialog = findPrivateDialogFragment()
            // When the private chat dialog is not usable, the room's own chat layout is shown
            // instead.
            if (FragmentUtil.isFragmentUsable(dialog)) {
                dialog?.binding?.bgView?.showChatLayout()
            } else {
                binding.insetsLayout.showChatLayout()
            }
        }
    }

    fun onCollectPropSuccess(propSn: Int) {
        // Nothing is removed until the coupon adapter has been created.
        val adapter = couponPropAdapter ?: return
        // Only the first item with a matching propSn is removed. The return right after removeAt
        // stops iterating a list that has just changed, and the removed index matches the one
        // passed to notifyItemRemoved.
        adapter.data.forEachIndexed { index, item ->
            if (item.propSn == propSn) {
                adapter.data.removeAt(index)
                adapter.notifyItemRemoved(index)
                return
            }
        }
    }

    /**
     * 采集道具特效回调
     */
    open fun onCollectibleEffect(text: String) {
        runOnUiThread(
            ActivityActionRunnable(
                this,
                effectUrl = text,
                type = 2
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogHolder.i("RoomLayoutInitActivity onCreate")
        initIntent()
        initView()
        initEvent()
        readNetworkAvailability()
        // Entering the room and the balance request start only after the intent, views and events
        // are set up.
        mRoomViewModel.launch(EnterRoomContinuation(mRoomViewModel, null))
        reqBalanceAndPackageStatus()
    }

    override fun onDestroy() {
        // The PK result dialog is dismissed before onRelease runs.
        pkResultDialog?.dismiss()
        onRelease()
        val accountStorage = SharedPrefs.getInstance("")
        val lastCheckTime = accountStorage.preferences.getLong("check_notification", 0L)
        val currentTime = System.currentTimeMillis()
        // 259200000 ms is 72 hours, so NotificationCheckEvent is posted at most once every three
        // days. The new time is stored before posting, so a repeat destroy inside that window
        // posts nothing.
        if (currentTime - lastCheckTime > 259200000) {
            accountStorage.putLong("check_notification", currentTime)
            EventBus.getDefault().post(NotificationCheckEvent())
        }
        giftTrackView.onDestroyView()
        super.onDestroy()
        unregisterDataChangeReceiver()
        spotActivityCountdownTimer?.cancel()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(processLifecycleObserver)
        cancelDelayShowNetworkDisconnectedDialogJob()
        braroTiaHandler.removeCallbacksAndMessages(null)
        cancelAutoDismissInteractiveGamePopupJob()
    }

    override fun onEnterRoom(info: EnterRoomMessageInfo, index: Int) {
        handleEnterMessage(info, index)
    }

    override fun onExclusiveEffect(effectId: Int) {
        showEnterRoomExclusiveEffect(effectId)
    }

    /**
     * 节日礼物灯光效果
     */
    open fun onFestivalGiftLuminous(text: String) {
        runOnUiThread(
            ActivityActionRunnable(
                this,
                effectUrl = text,
                type = 0
            )
        )
    }

    override fun onFlyText(text: String) {
        displayMarqueeFlyText(text)
    }

    fun onFollow() {
        mRoomViewModel.launchAction(mHostId, RoomLayoutSupplier(this, 23))
    }

    open fun onGetFirstFrame() {
        // A first frame clears any earlier play error and marks the stream as showing.
        playError = false
        LogHolder.i("onGetFirstFrame")
        mRoomViewModel.liveInfoMutable.value = true
    }

    override fun onGetSpotMsg(spotMessage: SpotMessage) {
        binding.liveSpotView.bindSpot(spotMessage)
        LogHolder.i("onGetSpotMsg message: $spotMessage")
        spotViewModel.pendingSpot = spotMessage
        spotViewModel.resultReady = false
        // The spot is stored and resultReady is reset every time. The lucky spot data reloads only
        // while its dialog is open.
        if (findLuckSpotDialog() != null) {
            spotViewModel.pendingSpot?.let { pendingSpot ->
                spotViewModel.launch(LoadBrataBexJob(spotViewModel, pendingSpot, null, 1))
            }
        }
        onSpotActivity(
            spotMessage.activityUrl,
            spotMessage.avatar,
            spotMessage.activityStartTime,
            spotMessage.activityRemainTime,
            spotMessage.serverCurrentTime
        )
    }


    override fun onGiftPlayOver() {
        // Both animation flags are cleared before the message handler is told that playback has
        // ended.
        svgaPlaying = false
        mp4Playing = false
        mRoomRecvMsg.onGiftPlayOver()
    }

    override fun onGiftStar(msg: String) {
        updateGiftStarList(msg)
    }

    override fun onGiftTrack(bean: LiveGiftTrackBean) {
        runOnUiThread(ActionRunnable(this, bean))
    }

    override fun onGlobalSpeaker(message: HornMessage) {
        lifecycleScope.launch {
            CommonUtils.displaySpeakerMessage(
                this@RoomLayoutInitActivity,
                message.toSpannableString()
            )
        }
    }

    fun onGodDescentMessage(info: GodDescentInfo) {
        mRoomViewModel.godDescentRepository.enqueue(info)
    }

    fun onGodDescentResult(score: Int, godUserInfo: GodUserInfo) {
        // Results that arrive while isOnPostResume is false are dropped, and no prize dialog is
        // shown for them.
        if (!isOnPostResume) return
        GodDescentPrizeDialog().apply {
            arguments = Bundle().apply {
                putInt("gold_amount", score)
                putParcelable("god_user", godUserInfo)
            }
        }.show(supportFragmentManager, null)
    }

    override fun onBraroTia(item: BraroTiaModel) {
        LogHolder.i("onRoomBraroTia: $item")
        braroTiaQueue.add(item)
        // Only the first item starts processing while none is running. Later items wait in
        // braroTiaQueue until the handler takes them.
        if (!handlingBraroTia) {
            notifyBraroTia()
            handlingBraroTia = true
        }
    }

    override fun onHighValueGift(model: SendGift) {
        // Gifts are queued in arrival order, and every arrival calls playNext.
        mHighValueGiftView.queue.offer(model)
        mHighValueGiftView.playNext()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHonorShow(event: HonorShowEvent) {
        // A null showText throws here, before any message is sent or counted.
        val content = event.showText!!
        if (allowSendMessage(content)) {
            qvSendMsg(content, 0)
        }
        MobclickAgent.onEvent(this, "entry_live_honor_show")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHostFollow(event: FollowEvent) {
        onFollowed(event.isFollow)
    }

    override fun onInteractiveGameMessage(message: GameEvent) {
        when (message) {
            is RequestResultEvent -> {
                // A toast appears only when the request is refused. The popup's auto-dismiss job
                // is cancelled either way.
                if (!message.agreed) {
                    com.bumptech.glide.e_2.K(
                        this,
                        "主播拒绝了您的游戏请求，请稍后再试着发起游戏请求，我们不会扣除您账号的金豆。"
                    )
                }
                cancelAutoDismissInteractiveGamePopupJob()
            }

            is GameStart -> {
                val gameUrl = message.url
                val playerUid = message.playerUid
                val liveInfoState = mRoomViewModel.liveInfoState
                // If liveInfoState is still null, copy is not called and the value stays null.
                liveInfoState.value = liveInfoState.value?.copy(
                    interactiveGameUrl = gameUrl,
                    interactiveGamePlayerUid = playerUid
                )
            }

            is GameEndEvent -> {
                onInteractiveGameEnd()
            }

            // This is matched by equality, not with is, because InsufficientFundsEvent is used as
            // a single value.
            InsufficientFundsEvent -> {
                ToastUtils.showToastText("余额不足")
                cancelAutoDismissInteractiveGamePopupJob()
                onRecharge()
            }
        }
    }

    fun onKickShut(type: Int, fn: String, tn: String) {
        binding.kickShutView.showKickShut(type, fn, tn)
    }

    fun onLimitedActivity(url: String, entryImgUrl: String, available: Boolean) {
        limitedActivityEntry.visibility =
            if (url.isNotEmpty() && available) View.VISIBLE else View.GONE
        ImageLoader.loadQuietly(limitedActivityEntry.context, limitedActivityEntry, entryImgUrl)
        limitedActivityEntry.setOnClickListener(RoomTextClickListener(this, url, 1))
    }

    override fun onLiveStartOrEnd(live: Boolean, landscape: Boolean) {
        val liveInfoState = mRoomViewModel.liveInfoState
        // As above, nothing changes while liveInfoState is null.
        liveInfoState.value = liveInfoState.value?.copy(
            isLive = live,
            landscape = landscape
        )
    }

    override fun onLoveHint(giftValue: Int) {
        showLoveJoinDialog(giftValue)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getStringExtra returns null when an extra is missing, so roomId and the last-room values
        // may be null.
        val roomId = intent.getStringExtra("roomId")
        mLastRoomId = intent.getStringExtra("last_room_id")
        mLastHostAvatar = intent.getStringExtra("last_host_avatar")
        // The current mHostAvatar is passed here, while mLastHostAvatar is only stored.
        reEnterRoom(roomId, mLastRoomId, mHostAvatar)
    }
}
