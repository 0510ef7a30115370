/*
 * Shows a new-message alert as a card that slides down from the top of a full-width window, filled
 * from an IMUser and message text passed in the launching intent. onCreate reads the intent first,
 * which assigns cardView, then runs the enter slide, schedules a 3-second auto-dismiss and
 * attaches the swipe listener; a later intent refreshes the card and restarts that timer. Timeout,
 * tapping outside the card and swiping it away each end in an animation that hides the card and
 * finishes, while tapping the card opens the conversation.
 */
package com.welvidor.rongim.message

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.IntentCompat
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.rongim.R
import com.welvidor.rongim.conversation.ConversationActivity
import dagger.hilt.android.AndroidEntryPoint
import app.callback.CallbackHub
import app.ui2.CommonUtils
import app.emotion.EmotionUtils
import app.image2.ImageLoader
import kotlin.math.abs

/**
 * 收到新消息时的悬浮通知动画
 */
@AndroidEntryPoint
class MessageDialogActivity : Hilt_MessageDialogActivity() {

    /**
     * cardWidth is the screen width and sets how far a swipe slides the card; cardHeight is the
     * card's measured height and sets the vertical slides.
     */
    private var cardWidth: Float = 0f
    private var cardHeight: Float = 0f

    private var downX = 0f
    private var downY = 0f

    private val handler: Handler = Handler(Looper.getMainLooper())

    private lateinit var cardView: CardView

    /**
     * Posted with a 3000 ms delay to start the exit slide; it is removed in onDestroy and reposted
     * in onNewIntent.
     */
    private var autoDismissRunnable: Runnable = Runnable { dismiss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.attributes?.gravity = Gravity.TOP
        // Must run before the two calls below, because cardView is assigned only inside
        // setNotification and both of those calls use it.
        intent?.run { handleIntent(this) }
        startCardEnterAnimation()
        handler.postDelayed(autoDismissRunnable, 3000)
        addDragListener()
        findViewById<ConstraintLayout>(R.id.message_root).setOnClickListener {
            // Disabling the root stops a second tap from starting another exit animation while the
            // first is still running.
            it.isEnabled = false
            dismiss()
        }
    }

    /**
     * Gesture state kept across the events of one touch: shouldDismiss marks a mostly horizontal
     * move past the slop, and the two direction flags are read on ACTION_UP.
     */
    private var touchSlop = 0
    private var shouldDismiss = false
    private var shouldDismissLeft = false
    private var shouldDismissRight = false

    @SuppressLint("ClickableViewAccessibility")
    private fun addDragListener() {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        cardView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val diffX = event.rawX - downX
                    val diffY = event.rawY - downY
                    val absDiffX = abs(diffX)
                    val absDiffY = abs(diffY)
                    // A move counts only when the horizontal distance beats both the slop and the
                    // vertical distance; for example, down at x=500 and now at x=380 with 20 px of
                    // vertical drift gives diffX=-120, so the left flag is set.
                    shouldDismiss = (absDiffX > touchSlop && absDiffX > absDiffY)
                    shouldDismissLeft = shouldDismiss && diffX < 0
                    shouldDismissRight = shouldDismiss && diffX > 0
                }
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    if (shouldDismissLeft) startDragLeftAnimation()
                    if (shouldDismissRight) startDragRightAnimation()
                }
            }
            // Returning true consumes the event once a horizontal swipe is seen, so the card's
            // click listener does not also fire on release.
            shouldDismiss
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending auto-dismiss so it cannot start an animation after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    override fun finish() {
        super.finish()
        // Zero animations skip the window transition, since the card slides already show the exit.
        overridePendingTransition(0, 0)
    }

    private fun dismiss() {
        startCardExitAnimation()
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        CallbackHub.info(intent.toString())
        handleIntent(intent)
        // Clearing the queue before reposting restarts the countdown from the newest message
        // instead of stacking timers.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(autoDismissRunnable, 3000)
    }

    private fun handleIntent(intent: Intent) {
        // A missing or mistyped extra comes back as null, and setNotification then returns without
        // touching the views.
        val target = IntentCompat.getParcelableExtra(intent, ARG_TARGET, IMUser::class.java)
        val content = intent.getStringExtra(ARG_CONTENT)
        CallbackHub.i()
        setNotification(target, content)
    }

    private fun setNotification(imUser: IMUser?, content: String?) {
        imUser ?: return
        ImageLoader.load(findViewById(R.id.avatar), imUser.avatar)
        findViewById<TextView>(R.id.nickname).text = imUser.nickname.ifEmpty { "" }
        val messageTextView = findViewById<TextView>(R.id.tv_message)
        // Non-empty content is read as a six-character type prefix followed by text: the video
        // prefix shows a fixed video description, and any other prefix shows the remaining text
        // with emotion markup.
        messageTextView.text = if (!content.isNullOrEmpty()) {
            val isNoticeFlag = content.substring(0, 6)
            val messageText = content.removePrefix(isNoticeFlag)
            if (isNoticeFlag == MessagePrefix.VIDEO.value) {
                RichMessageGenerator.generateVideoMessageDesc().build()
            } else {
                EmotionUtils.buildEmotionText(context.resources, messageText)
            }
        } else {
            ""
        }
        // Reassigned on every intent; the click listener opens this user's conversation and
        // finishes the activity without the exit slide.
        cardView = findViewById(R.id.message_card)
        cardView.setOnClickListener {
            val intent = Intent(this, ConversationActivity::class.java).apply {
                putExtra("target_user", imUser)
            }
            startActivity(intent)
            finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_messsage

    private fun startCardEnterAnimation() {
        cardWidth = CommonUtils.getScreenWidth(context).toFloat()
        // Unspecified measure specs give the card's natural height before layout, so the slide
        // starts fully off-screen; for example, a 120 px card starts at translationY -120 and
        // reaches 0 after 200 ms.
        cardView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        cardHeight = cardView.measuredHeight.toFloat()

        CallbackHub.info("cardHeight=$cardHeight")
        val cardEnterAnimator = ObjectAnimator.ofFloat(cardView, "translationY", -cardHeight, 0f).apply {
            duration = 200
        }
        cardEnterAnimator.start()
    }

    private fun startCardExitAnimation() {
        // Slides the card up by cardHeight, and only hides it and finishes once the animation
        // ends.
        val cardEnterAnimator = ObjectAnimator.ofFloat(cardView, "translationY", 0f, -cardHeight).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
        }
        cardEnterAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                cardView.visibility = View.GONE
                finish()
            }
        })
        cardEnterAnimator.start()
    }

    private fun startDragLeftAnimation() {
        // Slides the card a full screen width off the left edge, then hides it and finishes.
        val cardEnterAnimator = ObjectAnimator.ofFloat(cardView, "translationX", 0f, -cardWidth).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
        }
        cardEnterAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                cardView.visibility = View.GONE
                finish()
            }
        })
        cardEnterAnimator.start()
    }

    private fun startDragRightAnimation() {
        // Same as the left swipe, but it moves toward positive x.
        val cardEnterAnimator = ObjectAnimator.ofFloat(cardView, "translationX", 0f, cardWidth).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
        }
        cardEnterAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                cardView.visibility = View.GONE
                finish()
            }
        })
        cardEnterAnimator.start()
    }

    companion object {

        const val ARG_TARGET = "notification_target"
        const val ARG_CONTENT = "notification_content"

        @JvmStatic
        fun start(context: Context, imUser: IMUser, msg: String) {
            val intent = Intent(context, MessageDialogActivity::class.java).apply {
                // NEW_TASK lets a context that is not an activity start this screen.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(ARG_TARGET, imUser)
                putExtra(ARG_CONTENT, msg)
            }
            context.startActivity(intent)
        }

        /** A tap on the card: opens the conversation with [imUser] and closes the overlay. */
        @JvmStatic
        fun onNotificationClicked(activity: MessageDialogActivity, imUser: IMUser, view: View?) {
            activity.startActivity(Intent(activity, ConversationActivity::class.java).putExtra("target_user", imUser))
            activity.finish()
        }

    }

}
