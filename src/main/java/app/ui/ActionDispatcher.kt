/*
 * Turns one numeric kind into one of several UI reactions: forwarding a sign-in result, storing a
 * positive height as a count, switching a gift-limit dialog between preset and custom entry,
 * forwarding a host click, filling a coupon dialog, and sending the app back to its splash screen.
 * The dispatcher is built with its kind and target up front and then handed out as an ordinary
 * one-argument function, so the value only arrives when the host calls it. A kind with no branch
 * does nothing and still returns Unit.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.ivp.core.api.model.CouponPropDetail
import com.welvidor.natives.emotion.IvpSplashActivity
import com.welvidor.natives.emotion.SimpleLiveActivity
import com.welvidor.natives.ivp.chatroom.ui.UncollectedCouponPropAdapter
import com.welvidor.natives.ivp.chatroom.ui.UncollectedCouponPropDialog
import com.welvidor.natives.ivp.chatroom.ui.LivePKHostView
import com.welvidor.natives.ivp.mainpage.signin.SignInView
import app.solsatix.SendGiftValueLimitDialog as SolsaTixDialog
import app.solsatix.SendGiftValueLimitSettingItem as LimitOption
import app.image2.ImageLoader
import app.ui2.ActivityStack
import com.welvidor.natives.ivp.common.util.KeyboardUtil
import com.welvidor.natives.ivp.common.util.LogUtil

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the
 * object the callback acts on.
 */
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts target and value to the types that kind expects, so a mismatched pair
     * throws ClassCastException. Every kind returns Unit; another version's kinds are in
     * ActionDispatcherUnused.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            11 -> {
                val signInView = target as SignInView
                val signedIn = value as Boolean
                // When no onSignIn callback is set, the result is dropped.
                signInView.onSignIn?.invoke(signedIn)
            }
            13 -> {
                val state = target as MutableIntState
                val size = value as IntSize
                // The height, the lower 32 bits of the packed value
                val pkMessageCount = size.height
                // Values at or above 2^31 turn negative, so they are skipped along with zero. For
                // example, a packed 21474836483 (5 shl 32 or 3) gives 3.
                if (pkMessageCount > 0) {
                    state.intValue = pkMessageCount
                }
            }
            17 -> {
                val that = target as SolsaTixDialog
                val quantity = value as LimitOption
                // -2 marks the custom limit option
                if (quantity.value == -2) {
                    (that._binding!!.customLimitLayout as ConstraintLayout).setVisibility(View.VISIBLE)
                    // The editor gets focus and keyboard only when the custom option is picked;
                    // picking any other option hides both again.
                    KeyboardUtil.showKeyboard(that._binding!!.customLimitEditor as EditText)
                } else {
                    (that._binding!!.customLimitLayout as ConstraintLayout).setVisibility(View.GONE)
                    KeyboardUtil.hideKeyboard(that._binding!!.customLimitEditor as EditText)
                }
                // The adapter's list is rebuilt with the selection flag recomputed, so exactly the
                // items whose value equals the picked one are marked. For example, values 1, 5 and
                // -2 with 5 picked become false, true, false.
                val selectedQuantity = quantity.value
                val selectedQuantityAdapter = that.selectAdapter
                val list = selectedQuantityAdapter.currentList as List<LimitOption>
                val options = list.map { element ->
                    LimitOption(
                        element.value,
                        element.displayValue,
                        element.value == selectedQuantity
                    )
                }
                // A new list object is submitted rather than changing the current items in place,
                // so the adapter sees a different list and rebinds.
                that.selectAdapter.submitList(options)
            }
            22 -> {
                val hostView = target as LivePKHostView
                // The value is only cast, which throws if the click did not come with a View.
                value as View
                hostView.onHostClick?.invoke()
            }
            24 -> {
                val invoke = target as UncollectedCouponPropDialog
                val gift = value as CouponPropDetail?
                if (gift != null) {
                    LogUtil.debug(gift.toString())
                    val adapter = UncollectedCouponPropAdapter(arrayListOf())
                    // Every item click in this new adapter goes to a SwitchLambda of kind 20 that
                    // is given the dialog and this same adapter.
                    adapter.setOnItemClickListener2 { SwitchLambda(20, invoke, adapter).invoke(it) }
                    adapter.addAll(gift.list)
                    // The non-null assertion throws if the dialog has no binding at the time the
                    // value arrives.
                    val binding = invoke.binding!!
                    ImageLoader.load(binding.icon, gift.imgUrl)
                    binding.star.rating = gift.star.toFloat()
                    binding.title.text = gift.propName + "奖励"
                    binding.hint.visibility =
                        if (gift.propSn == 8805) View.GONE else View.VISIBLE
                    binding.list.adapter = adapter
                }
            }
            27 -> {
                val that = target as SimpleLiveActivity
                value as View
                // The splash activity is started before the stack is cleared.
                that.startActivity(
                    Intent(
                        that,
                        IvpSplashActivity::class.java
                    )
                )
                ActivityStack.getInstance()
                val list = ActivityStack.activities
                if (list != null) {
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        // Each tracked entry is cast to Activity, so anything else in the list
                        // throws here.
                        val activity = iterator.next() as Activity
                        // Only entries of the splash class stay in the list. Every other activity
                        // is removed through the iterator, which keeps the loop valid while the
                        // list shrinks, and is then finished.
                        if (activity.javaClass != IvpSplashActivity::class.java) {
                            iterator.remove()
                            activity.finish()
                        }
                    }
                }
            }
        }
        return Unit
    }
}
