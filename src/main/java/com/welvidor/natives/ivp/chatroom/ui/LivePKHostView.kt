/*
 * Shows the opposing PK host's avatar, nickname and a follow button, and reports taps to
 * callbacks. setHost loads the avatar with Glide using a default placeholder, and it sets the
 * nickname and follow state. A tap on the follow button sends the cached followed flag to
 * onFollow, and a tap on the view itself calls onHostClick. Tapping never changes the state by
 * itself, so the caller must call setFollowed after acting on it.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.ViewLivePkHostBinding
import kotlin.jvm.JvmOverloads

class LivePKHostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val binding: ViewLivePkHostBinding

    /** Called with the current follow state when the follow button is tapped. */
    var onFollow: ((Boolean) -> Unit)? = null

    var onHostClick: (() -> Unit)? = null

    private var followed = false

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.view_live_pk_host, this, false)
        addView(v)
        binding = ViewLivePkHostBinding.bind(v)
        // Sends the cached flag, so until setFollowed is called with the new state, repeated taps
        // keep reporting the old value.
        binding.livePkFollow.setOnClickListener { onFollow?.invoke(followed) }
        setOnClickListener { onHostClick?.invoke() }
    }

    fun setHost(avatar: String?, nick: String?, isFollowed: Boolean) {
        Glide.with(this).load(avatar).placeholder(R.drawable.ivp_common_default_avatar_80).into(binding.livePkHostAvatar)
        binding.livePkHostNick.text = nick
        setFollowed(isFollowed)
    }

    fun setFollowed(isFollowed: Boolean) {
        followed = isFollowed
        // The follow button is shown only while the other host is not followed.
        binding.livePkFollow.visibility = if (isFollowed) GONE else VISIBLE
    }
}
