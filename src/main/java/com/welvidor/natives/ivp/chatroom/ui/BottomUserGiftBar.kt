/*
 * Inflates a small gift bar into this LinearLayout and exposes two setters for its two TextViews,
 * which are found by ID once at construction. The constructor throws a NullPointerException naming
 * the missing ID if either view is absent, so the setters can assume both exist.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.TextPairBinding
import com.welvidor.natives.ivp.sdk.R

@SuppressLint("ViewConstructor")
class BottomUserGiftBar(context: Activity) : LinearLayout(context) {
    private val binding: TextPairBinding

    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.ivp_common_user_gift_show, this, false)
        addView(rootView)

        binding = TextPairBinding(
            rootView.findViewById<TextView>(R.id.tv_content)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_content)
                ),
            rootView.findViewById<TextView>(R.id.tv_lian_song_time)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_lian_song_time)
                ),
        )
    }

    /** The bar's text: who sent which gift. */
    fun setContent(text: CharSequence) {
        binding.firstText?.text = text
    }

    /**
     * A positive count is shown with an x suffix, so 3 becomes "3x"; zero or a negative count
     * clears the text.
     */
    fun setLianSongTime(time: Int) {
        binding.secondText.text =
            if (time > 0) {
                "${time}x"
            } else {
                ""
            }
    }
}
