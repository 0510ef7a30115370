package com.welvidor.natives.ivp.chatroom

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.SequencedItem
import app.chatroom.RoomEventListener
import app.chatroom.RoomLayoutBaseActivity
import app.chatroom.RoomMessageHandler
import app.live.adapter.CouponPropsAdapter
import app.ui2.SharedPrefs
import com.welvidor.ivp.core.api.model.CouponProp
import com.welvidor.natives.ivp.chatroom.ui.UncollectedCouponPropDialog
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.libsdl.app.GiftThread
import org.libsdl.app.d_2
import java.util.ArrayList
import java.util.Vector

@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), d_2, RoomEventListener, View.OnClickListener {
    private var couponPropAdapter: CouponPropsAdapter? = null

    private var isOnPostResume = false
    private val mHandler = Handler(Looper.getMainLooper())
    private var mEnterRoomData: EnterRoomData? = null

    lateinit var mRoomRecvMsg: RoomMessageHandler
    private var mRoomId: String = ""
    var mGiftPlayStack: Vector<GiftThread> = Vector()

    /**
     * Creates the message handler for binding.rvMsgs, clears anything cached under its key, and
     * makes mGiftPlayStack the handler's own gift queue.
     */
    private fun addMessageListener() {
        val handler = RoomMessageHandler(this, binding.rvMsgs, mRoomId)
        mRoomRecvMsg = handler
        val prefs = SharedPrefs.getInstance("")
        val key = handler.cacheKey

        // Drop any cached value stored under the handler's key
        if (!TextUtils.isEmpty(prefs.getString(key))) {
            // commit() writes synchronously, so the key is gone before the handler is registered
            // below.
            val editor = SharedPrefs.getInstance("").preferences.edit()
            editor.remove(key)
            editor.commit()
        }

        mRoomRecvMsg.listener = this
        // A lifecycle observer added after ON_CREATE still receives the earlier events up to the
        // current state.
        lifecycle.addObserver(mRoomRecvMsg)
        // The gift views in addObserver are handed this Vector. If this has not run yet, they get
        // the initial empty Vector instead of the handler's.
        mGiftPlayStack = mRoomRecvMsg.giftPlayStack
    }

    @SuppressLint("SetTextI18n")
    private fun addObserver() {
        // it!! throws if the view model posts null. The same applies to the other !! observers
        // below.
        mRoomViewModel.getLoading().observe(this) { toggleLoading(it!!, isFullScreen = true) }
        mRoomViewModel.enterRoomData.observe(this) {
            mEnterRoomData = it
            onGetEnterRoomData(it!!)
        }
        mRoomViewModel.giftBarEvent.observe(this, Observer {
            bottomUserGiftBar.show()
        })
        mRoomViewModel.broadcastText.observe(this, Observer { msg ->
            sendBroadcast(msg)
        })
        mRoomViewModel.attentionEvent.observe(this, Observer {
            delayShowAttentionDialog()
        })
        mRoomViewModel.travelEvent.observe(this, Observer {
            binding.travelPlane.visibility = View.VISIBLE
            carTravelAnim()
        })
        // With CREATED, collection starts once the activity is created and is cancelled only on
        // destroy, so these flows keep being handled while the activity is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mRoomViewModel.couponProps.collect {
                    addCouponProps(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mRoomViewModel.rankPackInfo.collect {
                    handleRankPackInfo(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mRoomViewModel.hostBadges.collect {
                    initHostBadges(it)
                }
            }
        }
        mRoomViewModel.redEnvelope.observe(this) {
            initRedEnvelope(it)
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mRoomViewModel.godDescent.collect {
                    showGodDescentView(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mRoomViewModel.annualTimedGift.collect {
                    initAnnualTimedGift(it)
                }
            }
        }
        mRoomViewModel.firstRechargeAvailable.observe(this) {
            if (it) {
                // Show the first recharge panel later, only if the activity is still resumed
                mHandler.postDelayed({
                    // isOnPostResume is checked when the callback fires, 10 s after posting, not
                    // when the value arrives. Each true value posts a separate callback.
                    if (isOnPostResume) {
                        showFirstRechargeWebPanel()
                    }
                }, 10000L)
            }
        }
        mRoomViewModel.c2dxMessage.observe(this) {
            sendC2dxMessage(it!!)
        }
        emotionViewModel.emotions.observe(this) {
            val emotionView = binding.chatInputView.binding.emotionView
            emotionView.setEmotions(it!!)
        }
        mRoomViewModel.finishEvent.observe(this) {
            if (it.getContentIfNotHandled() == true) {
                finish()
            }
        }

        mRoomViewModel.getToast().observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        mRoomViewModel.svgaAnimation.observe(this) {
            startPlaySvga(it)
        }
        mRoomViewModel.jetStream.observe(this) {
            showJetStreamAnim(it)
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mRoomViewModel.broadcast.collect {
                    initBroadcastView(it)
                }
            }
        }

        // Both gift views get whatever mGiftPlayStack refers to at this moment.
        giftViewModel.floatingGiftEnabled.observe(this) { isOpenFloating: Boolean ->
            if (isOpenFloating) {
                binding.divGiftGdView.addGiftPlay(mGiftPlayStack)
                binding.surfaceGiftCanvas.addGiftPlay(mGiftPlayStack)
            } else {
                closeFloatingGiftView()
            }
        }
        giftViewModel.giftAnimation.observe(this) { msg ->
            startPlayGiftAnimator(msg)
        }
        giftViewModel.boxGift.observe(this) { giftInfo ->
            playLottieAnimation(binding.giftBox, giftInfo.flashXml)
        }
        giftViewModel.svgaGift.observe(this) { giftInfo ->
            playSvgaAnimation(binding.svgaGift, giftInfo.flashXml)
        }
        giftViewModel.guardUnlock.observe(this) { data ->
            showSvgaAnimation(data)
        }
        giftViewModel.gifGift.observe(this) { msg ->
            startPlayGifAnimator(msg)
        }
        giftViewModel.backgroundGift.observe(this) { giftInfo ->
            startPlayDecorationAnimator(giftInfo)
        }
        giftViewModel.worldGift.observe(this) { info ->
            if (info != null) {
                showWorldGiftAnimation(info)
            }
        }

        giftViewModel.knightRoleGift.observe(this) {
            startPlayKnightRoleAnimator(it)
        }

        giftViewModel.closeRoom.observe(this, Observer {
            finish()
        })

        giftViewModel.attentionHost.observe(this, Observer { roomID ->
            showAttentionHostPopup(binding.ivAttention, roomID)
        })
        giftViewModel.superBgGift.observe(this, Observer {
            startSuperBgAnimator(it)
        })
        giftViewModel.svgAnimation.observe(this, Observer {
            startSvgAnimator(it)
        })
        giftViewModel.gameGift.observe(this, Observer {
            startPlayGameGift(it)
        })
        giftViewModel.superNormalGift.observe(this, Observer {
            startSuperNormalAnimation(it)
        })
        giftViewModel.dedicationGift.observe(this, Observer {
            startDedicationGiftAnimation(it)
        })

        giftViewModel.getToast().observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })

        giftViewModel.monopolyGift.observe(this, Observer {
            startMonopolyGiftAnimator(it)
        })

        giftViewModel.backPackGift.observe(this, Observer {
            startBackPackGiftAnimator(it)
        })

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                giftViewModel.giftCombo.collect {
                    onGiftCombo(it)
                }
            }
        }

        shareViewModel.shareInfo.observe(this, Observer {
            showShareDialog(it)
        })

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mRoomViewModel.lastRoom.collect {
                    initLastRoomFromBroadcast(it)
                }
            }
        }

        // A dialog must call setFragmentResult with this exact key for the input panel to hide.
        // The listener is removed when this activity is destroyed.
        supportFragmentManager.setFragmentResultListener("keyboard_dialog_dismiss", this) { _, _ ->
            hideInputPanel()
        }

        addLootObserver()
        addPelnoRexObserver()
    }

    fun addMessage(message: SequencedItem) {
        // lifecycleScope starts on the main thread and stops with the activity. mRoomRecvMsg is
        // lateinit, so this throws if called before addMessageListener. That includes host mission
        // messages arriving through addPelnoRexObserver.
        lifecycleScope.launch {
            mRoomRecvMsg.addMessage(message)
        }
    }

    private fun addCouponProps(props: List<CouponProp>) {
        // The stub is inflated only on the first emission, because a ViewStub can be inflated
        // once. Later emissions reuse the adapter.
        if (couponPropAdapter == null) {
            val categoryList = findViewById<ViewStub>(R.id.coupon_props_stub).inflate()
                .findViewById<RecyclerView>(R.id.prop_category_list)
            val adapter = CouponPropsAdapter(ArrayList())
            adapter.setOnItemClickListener { _, position ->
                val propSn = adapter.data[position].propSn
                val dialog = UncollectedCouponPropDialog()
                val bundle = Bundle()
                bundle.putInt("prop_sn", propSn)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, null)
            }
            categoryList.setAdapter(adapter)
            couponPropAdapter = adapter
        }
        // Each emission is appended to the existing items, not substituted for them.
        couponPropAdapter?.addAll(props)
    }

    private fun addLootObserver() {
        lootViewModel.lootGame.observe(this, Observer {
            playLootGame(it.toString())
        })
        lootViewModel.lootResult.observe(this, Observer {
            onGetLootResult(it!!)
        })
    }

    private fun addPelnoRexObserver() {
        mRoomViewModel.pelnoRex.observe(this, Observer {
            addMessage(it!!)
        })
    }
}
