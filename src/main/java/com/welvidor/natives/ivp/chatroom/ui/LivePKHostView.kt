package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.ViewLivePkHostBinding
import kotlin.jvm.JvmOverloads

class LivePKHostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding: ViewLivePkHostBinding

    var onFollow: (() -> Unit)? = null

    init {
        // Inflated unattached and then added as the only child; binding.root is that child.
        val v = LayoutInflater.from(context).inflate(R.layout.view_live_pk_host, this, false)
        addView(v)
        binding = ViewLivePkHostBinding.bind(v)
    }
}
