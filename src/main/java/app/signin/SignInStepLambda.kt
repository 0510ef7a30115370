/*
 * Runs one step of the daily sign-in dialog, chosen by `kind`. Kind 0 marks the first day not yet
 * signed in as signed. For days 0 to 5 it refreshes that row and flies five shell images out from
 * the row's prize icon. Day 6 hides the content area and plays a scale-and-wobble animation on the
 * reward image. Both paths then switch the take button to its inactive background. Any other kind
 * shows the unbind dialog when given true.
 */
package app.signin

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.ViewAnimatorListener
import app.ui2.CommonUtils
import app.util.RoomUtils
import com.welvidor.natives.emotion.R

/**
 * 每日签到
 */
class SignInStepLambda(private val dialog: SignInDialog, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The index of the first day not signed in stays -1 when every day is signed, and
                // then nothing below runs.
                var signedIndex = -1
                for (i in dialog.weekList.indices) {
                    if (!dialog.weekList[i].signedIn) {
                        signedIndex = i
                        break
                    }
                }
                if (signedIndex != -1 && signedIndex < dialog.weekList.size) {
                    val week = dialog.weekList[signedIndex]
                    // Indices 0 to 5 match the six rows that SignInAdapter lists.
                    if (signedIndex < 6) {
                        week.signedIn = true
                        // Rebinding the row makes its taken marker visible.
                        dialog.mSignInAdapter.notifyItemChanged(signedIndex)
                        //动画开始
                        val viewAtPosition =
                            dialog.mLayoutManager.findViewByPosition(signedIndex)
                        if (viewAtPosition != null) {
                            //终点Icon
                            val prizeIcon =
                                viewAtPosition.findViewById<ImageView>(R.id.iv_sign_in_prize)
                            if (prizeIcon != null) {
                                val groundWeizhi = IntArray(2)
                                prizeIcon.getLocationInWindow(groundWeizhi)
                                val endX = groundWeizhi[0]
                                val endY = groundWeizhi[1]
                                val shellView = dialog.requireContext().getDrawable(R.drawable.ivp_dialog_sign_in_shell)
                                val shellWidth = shellView!!.intrinsicWidth
                                val shellHeight = shellView.intrinsicHeight
                                // Centers the shell over the prize icon. For example, endX = 100,
                                // prize width 80 and shell width 40 give gemX = 100 + 40 - 20 =
                                // 120.
                                val gemX = endX + prizeIcon.width / 2 - shellWidth / 2
                                val gemY = endY + prizeIcon.height / 2 - shellHeight / 2

                                //最终离开屏幕的位置
                                val width = CommonUtils.getScreenWidth(dialog.requireContext()) - endX - shellWidth / 2
                                val wm = dialog.requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                val dm = DisplayMetrics()
                                wm.defaultDisplay.getMetrics(dm)
                                // The vertical distance, like the horizontal one, runs from the
                                // prize's window position to the display edge, less half a shell.
                                val height = dm.heightPixels - endY - shellHeight / 2
                                val animatorSet = AnimatorSet()
                                // Five shells share one drawable. Their durations of 400, 500,
                                // 600, 700 and 800 ms make them arrive one after another.
                                for (i in 0..4) {
                                    val shell = ImageView(dialog.requireContext())
                                    shell.setImageDrawable(shellView)
                                    val params = RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    params.setMargins(gemX, gemY, 0, 0)
                                    shell.layoutParams = params
                                    val animation1 = ObjectAnimator.ofFloat(
                                        shell,
                                        "translationX",
                                        width.toFloat()
                                    )
                                    val animation2 =
                                        ObjectAnimator.ofFloat(shell, "translationY", height.toFloat())
                                    val set = AnimatorSet()
                                    set.playTogether(animation1, animation2)
                                    set.duration = (i * 100 + 400).toLong()
                                    (dialog.binding!!.signInRoot as RelativeLayout).addView(shell)
                                    // Each play call adds a set without linking it to the others,
                                    // so all five start together when the outer set starts.
                                    animatorSet.play(set)
                                }
                                animatorSet.start()
                            }
                        }
                    } else if (signedIndex == 6) {
                        (dialog.binding!!.llSignInContent as LinearLayout).visibility = View.GONE
                        val animator1 = ObjectAnimator.ofFloat(
                            dialog.binding!!.ivSignInAnim as ImageView, View.SCALE_X,
                            1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f
                        )
                        val animator2 = ObjectAnimator.ofFloat(
                            dialog.binding!!.ivSignInAnim as ImageView, View.SCALE_Y,
                            1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f
                        )
                        val rotateAnim = ObjectAnimator.ofFloat(
                            dialog.binding!!.ivSignInAnim as ImageView, View.ROTATION,
                            0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 0f
                        )
                        val start2 = AnimatorSet()
                        start2.playTogether(animator1, animator2, rotateAnim)
                        // The listener is attached before start so that it receives the set's
                        // start and end events.
                        start2.addListener(ViewAnimatorListener(2, dialog))
                        start2.setDuration(1000).start()
                    }

                    (dialog.binding!!.tvSignInTake as TextView).setBackgroundResource(R.drawable.ivp_dialog_sign_in_take_inactive)
                }
            }
            else -> {
                // Any kind other than 0 lands here, and p1 must be a Boolean or the cast throws.
                val value = p1 as Boolean
                if (value) {
                    RoomUtils.showUnbindDialog(dialog.requireContext())
                }
            }
        }
        return Unit
    }
}
