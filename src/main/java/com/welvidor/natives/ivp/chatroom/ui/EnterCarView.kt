/*
 * Shows a one-line entry notice in a TextView inflated once at construction: the nickname, an
 * inline remote car image and a closing phrase. Each time a notice is set it starts a
 * MultiPurposeCountDownTimer. As a DefaultLifecycleObserver it cancels that timer in onDestroy,
 * which reads the lateinit timer, so setEnterCarInfo has to have run before the owner is
 * destroyed.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.chat4.MultiHolder
import com.welvidor.ivp.core.span.appendRemoteImage
import app.ui.MultiPurposeCountDownTimer
import app.ui2.DimensionUtil
import com.welvidor.natives.ivp.sdk.R

@SuppressLint("ViewConstructor")
class EnterCarView(context: Context) : LinearLayout(context), DefaultLifecycleObserver {

    private val binding: MultiHolder

    private lateinit var timer: CountDownTimer

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.ivp_common_user_car_enter, this, false).apply {
                addView(this)
            }.run {
                val carTv: TextView = findViewById<TextView>(R.id.tv_nickname)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.tv_nickname)
                    )
                binding = MultiHolder(EnterDelegate, carTv)
            }
    }

    internal fun setEnterCarInfo(info: EnterCarInfo) {
        val str = SpannableStringBuilder().apply {
            // A null nickname becomes an empty string, so the text then starts directly with the
            // phrase.
            append("${info.nickname ?: ""}乘着")
            info.carUrl.run {
                // The image span is sized from 25 dp converted to pixels for the current density,
                // and it is given the same TextView that later receives the text.
                this@apply.appendRemoteImage(this, binding.delegate as TextView, 0,
                    DimensionUtil.dpToPx(25))
            }
            append("进来了...")
        }.run {
            SpannedString(this)
        }
        (binding.delegate as TextView).text = str
        timer = MultiPurposeCountDownTimer(1, this).start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        timer.cancel()
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    companion object {
        private const val EnterDelegate = 17
    }
}
