/*
 * Shows the descent view with the user's avatar, a level-based border and a light image, and runs
 * one ValueAnimator along a circular path for the descent's duration. setGodDescentInfo makes the
 * view visible, loads the avatar, and picks the border and start margin from canSummon and the
 * richLevel style. It then replaces any running animator with a new one whose update listener
 * receives the path measure and the light view. The end of the run is handled by
 * ViewAnimatorListener, and onDestroy cancels the animator if one was ever created.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.chatroom2.GodDescentInfo
import app.chatroom2.GodDescentStyle
import app.chatroom2.LevelTable
import com.welvidor.natives.ivp.sdk.databinding.ViewGodDescentBinding
import app.image2.ImageLoader
import app.ui.ViewAnimatorListener
import app.ui2.DimensionUtil
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.R

@SuppressLint("ViewConstructor")
class GodDescentView(activity: RoomLayoutInitActivity) :
    FrameLayout(activity, null),
    DefaultLifecycleObserver {
    private val binding: ViewGodDescentBinding

    private lateinit var valueAnimator: ValueAnimator
    val pathPosition = FloatArray(2)
    /**
     * Defaults to 30 but is overwritten from the info on every setGodDescentInfo call, before the
     * animator is built.
     */
    private var durationSeconds: Long = 30

    var onDismiss: (() -> Unit)? = null

    init {
        LayoutInflater.from(activity)
            .inflate(R.layout.view_god_descent, this, false)
            .apply {
                addView(this)
            }.run {
                val avatarView: ImageView = findViewById<ImageView>(R.id.iv_god_descent_avatar)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.iv_god_descent_avatar)
                    )
                val borderView: ImageView = findViewById<ImageView>(R.id.iv_god_descent_border)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.iv_god_descent_border)
                    )
                val lightView = findViewById<ImageView>(R.id.iv_god_descent_light)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.iv_god_descent_light)
                    )
                binding = ViewGodDescentBinding(this as ConstraintLayout, avatarView, borderView, lightView)
            }
    }

    fun setGodDescentInfo(info: GodDescentInfo) {
        // An unknown richLevel has no style: the border is left as it is, and the animation still
        // runs, so the view is hidden and onDismiss notified at its end.
        isVisible = true
        durationSeconds = info.durationInSeconds
        (info.godUserInfo).run {
            binding.apply {
                ImageLoader.load(ivGodDescentAvatar, avatar)
                val style = LevelTable.levelMap.get(richLevel) as GodDescentStyle?

                val params = ivGodDescentAvatar.layoutParams as ConstraintLayout.LayoutParams
                // Summonable users get a 2 dp start margin and the style's summon border, if it
                // has one; all others get 6 dp and the regular border.
                if (canSummon) {
                    params.marginStart = DimensionUtil.dpToPx(2)
                    style?.summonBorderRes?.let {
                        ivGodDescentBorder.setImageResource(it)
                    }
                } else {
                    params.marginStart = DimensionUtil.dpToPx(6)
                    style?.let { ivGodDescentBorder.setImageResource(it.borderRes) }
                }

                val radius = DimensionUtil.dpToPxFloat(22)
                // A full circle of radius 22 dp centred on the origin, starting at 90 degrees,
                // which is the bottom point since the screen's y axis points down, and sweeping
                // all 360 degrees.
                val path = Path().apply {
                    addArc(
                        RectF((-radius), (-radius), (radius), (radius)),
                        90f,
                        360f
                    )
                }
                // Its length is the circumference, 2πr: if 22 dp comes out as 66 px, the length is
                // about 414.7 px, which becomes the end value of the animator.
                val pathMeasure = PathMeasure(path, true)

                if (::valueAnimator.isInitialized) {
                    // Listeners are removed before cancel because cancel still calls
                    // onAnimationCancel and onAnimationEnd on attached listeners. Without this,
                    // the old run's end handling would act on the new descent.
                    valueAnimator.removeAllUpdateListeners()
                    valueAnimator.removeAllListeners()
                    valueAnimator.cancel()
                }

                valueAnimator = ValueAnimator.ofFloat(0f, pathMeasure.length).apply {
                    // Seconds become milliseconds here, so a 30 second descent runs for 30000 ms.
                    duration = durationSeconds * 1000
                    addUpdateListener(PathAnimationListener(pathMeasure,
                        this@GodDescentView,
                        ivGodDescentLight))
                    addListener(ViewAnimatorListener(25, this@GodDescentView))
                }.also {
                    it.start()
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // valueAnimator is assigned only once a descent was shown.
        if (::valueAnimator.isInitialized) {
            valueAnimator.cancel()
        }
    }
}
