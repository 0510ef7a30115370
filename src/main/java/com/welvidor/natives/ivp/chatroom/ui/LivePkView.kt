/*
 * Shows a two-sided PK bar in a live room. bind takes one PkInfoResponse and the viewer's id,
 * decides whether the sides are reversed, then fills the other host's button, the score bar, the
 * winning-streak row, the countdown and the result badge. The reversedSides flag set in bind is
 * read by setupHostView, updateScores and showResult, so it must be set before they run. The
 * countdown goes to a PkCountDownTimer that is given this view; the timer is cancelled when a new
 * duration is set or the observed lifecycle is destroyed. Taps on the host or the streak row go to
 * detailListener, and follow taps go to the room activity's view model.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welvidor.natives.ivp.common.bean.PkInfoResponse
import com.welvidor.natives.ivp.common.util.DivideSettings
import com.welvidor.natives.ivp.common.util.Partition
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.R.drawable
import dagger.hilt.android.AndroidEntryPoint
import app.image2.ImageLoader
import com.welvidor.natives.ivp.sdk.databinding.LayoutLivePkBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import util.logInfo

@AndroidEntryPoint
class LivePkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Hilt_LivePkView(context, attrs, 0), DefaultLifecycleObserver {
    val binding: LayoutLivePkBinding

    @Inject
    lateinit var partitionManager: DivideSettings

    /**
     * The button picked by setupHostView; the follow callback marks it as followed once the
     * request succeeds.
     */
    var hostView: LivePKHostView? = null
    var detailListener: (() -> Unit)? = null

    internal var countdownTimer: PkCountDownTimer? = null
    private var durationStarted = false

    private var hostFlipped = false
    /**
     * Read only when the sides are reversed, to hide the left host slot.
     */
    var hostHidden = false
    private var reversedSides = false

    init {
        binding = LayoutLivePkBinding.inflate(LayoutInflater.from(context), this, true)
            .apply {
                // Matches the 0–1000 scale that updateScores computes.
                pbLivePk.max = 1000
                llLivePkWinningStreak.setOnClickListener {
                    showWinningStreak(this@LivePkView, it.context)
                }
            }
    }

    /**
     * The row is only filled when isRandom is 1. A null victoryType counts as 0 and gets the big
     * icon; only 3 gets the small one. The text reads cvictory/nextVictory, e.g. 2/5.
     */
    private fun setViewByRandomStatus(pkInfoResponse: PkInfoResponse) {
        if (pkInfoResponse.isRandom == 1) {
            val victoryType = pkInfoResponse.victoryType ?: 0
            binding.ivLivePkWinningStreak.setImageResource(
                if (victoryType == 3) {
                    drawable.live_pk_ic_winning_streak_small
                } else {
                    drawable.live_pk_ic_winning_streak_big
                }
            )
            binding.tvLivePkWinningStreak.text =
                String.format(Locale.getDefault(), "%1\$d/%2\$d", pkInfoResponse.cvictory, pkInfoResponse.nextVictory)
        }
    }

    /**
     * Fills the right nav button normally and the left one when reversed, and hides the other, so
     * only one host slot shows.
     */
    private fun setupHostView(pkInfo: PkInfoResponse) {
        val isFollowed = pkInfo.isFollow == 1
        val flipped = reversedSides
        // With reversed sides the other host takes the left slot
        with(if (flipped) binding.btnLivePkNavLeft else binding.btnLivePkNavRight) {
            hostView = this
            visibility = if (flipped && hostHidden) GONE else VISIBLE
            val identify = pkInfo.otherId
            onHostClick = { detailListener?.invoke() }
            onFollow = { showMaxFollowCountToastOrToggleFollow(it, identify) }
            setHost(pkInfo.otherAvatar, pkInfo.otherName, isFollowed)
        }
        if (flipped) {
            binding.btnLivePkNavRight
        } else {
            binding.btnLivePkNavLeft
        }.visibility = GONE
        hostFlipped = flipped
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    fun setCountdownText(text: String) {
        binding.tvLivePkTime.text = "倒计时 $text"
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Stops the countdown so it no longer updates this view after the owner is gone.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        countdownTimer?.cancel()
    }

    /**
     * The host id is the part of pkId before the first '-'; for "12-34" it is 12. If that part is
     * not an integer, toInt throws. With mixOne 1 and a viewer id other than 12, the sides are
     * reversed.
     */
    fun bind(pkInfo: PkInfoResponse, userId: Int) {
        val hostUserId = pkInfo.pkId.split("-")[0].toInt()
        reversedSides = pkInfo.mixOne == 1 && (hostUserId != userId)
        logInfo()
        setupHostView(pkInfo)
        updateScores(pkInfo.score, pkInfo.otherScore)
        setViewByRandomStatus(pkInfo)
        setDuration(pkInfo.time)
        // Hidden first so that fan info from an earlier result does not stay visible; showResult
        // shows it again only when there is something to show.
        binding.clLivePkFan.visibility = GONE
        if (pkInfo.stage == 2) {
            showResult(userId, pkInfo.winUserId.toInt(), pkInfo.fansAvatar, pkInfo.fansName)
        } else {
            binding.ivLivePkResult.visibility = GONE
        }
        this.visibility = View.VISIBLE

    }

    /**
     * With reversed sides the two scores and the two side labels swap. The bar shows mine's share
     * of the total, e.g. mine 30 and other 10 gives 30/40·1000 = 750.
     */
    fun updateScores(score: Int, otherScore: Int) {
        reversedSides.let {
            val mine = if (it) otherScore else score
            val other = if (it) score else otherScore
            val mineSide = if (it) "对方" else "我方"
            val otherSide = if (it.not()) "对方" else "我方"
            binding.tvLivePkScorePrefixA.text = mineSide
            binding.tvLivePkScoreSuffixB.text = otherSide
            binding.tvLivePkScoreA.text = mine.toString()
            binding.tvLivePkScoreB.text = other.toString()
            // Progress is out of 1000; even split when both scores are zero
            binding.pbLivePk.setProgress(if (mine == 0 && other == 0) 500 else (mine.toFloat() / (mine + other) * 1000).toInt())
        }
    }

    fun showResult(userId: Int, winUserId: Int, fanAvatar: String, fanNickname: String) {
        // Unswapped, a win is shown when winUserId matches userId; swapped, when they differ.
        val win = if (reversedSides) userId != winUserId else userId == winUserId

        binding.ivLivePkResult.setImageResource(if (win) drawable.live_pk_ic_win else drawable.live_pk_ic_lose)
        binding.ivLivePkResult.visibility = View.VISIBLE
        // Fan info is only filled for Partition.ONE, and the area appears if either the
        // avatar or the nickname is non-empty.
        if (partitionManager.divide == Partition.ONE) {
            if (!TextUtils.isEmpty(fanAvatar) || !TextUtils.isEmpty(fanNickname)) {
                binding.clLivePkFan.visibility = View.VISIBLE
            }
            // The avatar loads with the default placeholder even when fanAvatar is empty.
            ImageLoader.loadWithPlaceholder(drawable.ivp_common_default_avatar_80, binding.ivLivePkFanAvatar, fanAvatar)
            binding.tvLivePkFanNick.text = fanNickname
        }
    }

    /**
     * The seconds are formatted as mm:ss in UTC, so 125 shows 02:05. Any earlier timer is
     * cancelled first, so only the new one keeps updating this view.
     */
    fun setDuration(secondsUntilFinished: Int) {
        countdownTimer?.cancel()
        val date = Date()
        val dateFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
        date.time = secondsUntilFinished * 1000L
        val latestDuration = dateFormat.format(date)

        setCountdownText(latestDuration)
        durationStarted = true
        countdownTimer = PkCountDownTimer(date, dateFormat, this, secondsUntilFinished * 1000L)
        countdownTimer?.start()
    }

    fun setOnPkViewDetailListener(listener: () -> Unit) {
        detailListener = listener
    }

    /** The streak row opens the PK detail, which shows the streak and its rewards. */
    private fun showWinningStreak(view: LivePkView, context: Context) {
        view.detailListener?.invoke()
    }

    /** Follows the other host from the room; the follow button is shown only while not followed. */
    private fun showMaxFollowCountToastOrToggleFollow(followed: Boolean, userId: Int) {
        if (followed) return
        // Does nothing if the view is not hosted in a RoomLayoutInitActivity.
        val activity = context as? RoomLayoutInitActivity ?: return
        activity.mRoomViewModel.followHost(userId) { hostView?.setFollowed(true) }
    }

}
