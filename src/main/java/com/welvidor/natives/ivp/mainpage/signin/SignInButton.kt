/*
 * A compact MaterialButton with white text whose label, tint, enabled state and click action all
 * come from setStatus for a SignInPeriod. Clicks go out through onSignIn, which is read when the
 * click happens.
 */
package com.welvidor.natives.ivp.mainpage.signin

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import com.google.android.material.button.MaterialButton
import app.signin.SignInPeriod
import app.ui2.DimensionUtil.dip

class SignInButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs) {

    /**
     * Zero insets let the button fill its laid-out height without MaterialButton's default
     * vertical margins.
     */
    init {
        insetTop = 0
        insetBottom = 0
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        cornerRadius = dip(4)
        gravity = Gravity.CENTER
        setPadding(0, 0, 0, 0)
    }

    fun setStatus(status: SignInPeriod) {
        // Disabled only for SIGNED; the other two periods stay clickable.
        isEnabled = status != SignInPeriod.SIGNED

        // Each period maps to a label and a hex tint, for example RETROACTIVE gives "补签" on
        // #FDB55F.
        val params = when (status) {
            SignInPeriod.NOT_SIGNED -> {
                // The callback gets true for NOT_SIGNED and false for RETROACTIVE.
                setOnClickListener {
                    onSignIn?.invoke(true)
                }

                "签到" to "#F73DA2"
            }

            SignInPeriod.RETROACTIVE -> {
                setOnClickListener {
                    onSignIn?.invoke(false)
                }

                "补签" to "#FDB55F"
            }

            // No listener is set here, so one from an earlier status remains, but the button is
            // disabled and so does not fire it.
            SignInPeriod.SIGNED -> "已签到" to "#AEB5C5"
        }

        text = params.first
        backgroundTintList = ColorStateList.valueOf(Color.parseColor(params.second))
    }

    var onSignIn: ((Boolean) -> Unit)? = null

}
